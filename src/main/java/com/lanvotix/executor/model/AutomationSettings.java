/*
 * Serializable, JAXB-bindable settings for one automation: a position type, optional open and
 * close rules, a minimum investment, an enabled flag, a sell/buy gap and a market. Each
 * three-argument constructor fills one of the two rules and delegates to the four-argument one.
 * That constructor sets only the type, rules and flag, so the defaulted fields keep their initial
 * values.
 */
package com.lanvotix.executor.model;

import com.lanvotix.backend.model.PositionType;
import com.lanvotix.commons.model.StockMarketType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Groups the automation settings passed by the user.
 */

@XmlRootElement
public class AutomationSettings implements Serializable { 

	private static final long serialVersionUID = 1L;

	/**
	 * Default for minInvestmentAmount. Field initializers run before every constructor body and no
	 * constructor overrides the field, so each new instance starts at 2000.0 until the setter
	 * changes it.
	 */
	public static final double MIN_INVESTMENT_AMOUNT =  2000.00d;
	private PositionType positionType;
	private OpenPositionSetting openPositionSetting;
	private ClosePositionSetting closePositionSetting;
	private Double minInvestmentAmount = MIN_INVESTMENT_AMOUNT;
	private Boolean enabled;
	
	/**
	 * Starts at 1 for every instance; only the setter changes it.
	 */
	private Integer sellBuyGap = 1;
	/**
	 * No constructor sets the market, so it stays null until setMarket is called.
	 */
	private StockMarketType market;
	
	/**
	 * JAXB needs this no-arg constructor; positionType, both rules and enabled stay null.
	 */
	public AutomationSettings() {
	}
	
	/**
	 * A bare null as the second argument matches both three-argument overloads and does not
	 * compile; cast it to the intended setting type.
	 */
	public AutomationSettings(PositionType positionType, ClosePositionSetting closePositionSetting, 
			Boolean enabled) {
		this(positionType, null, closePositionSetting, enabled);
	}

	public AutomationSettings(PositionType positionType, OpenPositionSetting multiStockOpenCondition, Boolean enabled) {
		this(positionType, multiStockOpenCondition, null, enabled);
	}
	
	public AutomationSettings(PositionType positionType, OpenPositionSetting multiStockOpenCondition, 
			ClosePositionSetting closePositionSetting, Boolean enabled) {
		this.positionType = positionType;
		this.openPositionSetting = multiStockOpenCondition;
		this.closePositionSetting = closePositionSetting;
		this.enabled = enabled;
	}

	public Integer getSellBuyGap() {
		return sellBuyGap;
	}

	public void setSellBuyGap(Integer sellBuyGap) {
		this.sellBuyGap = sellBuyGap;
	}
	
	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public Double getMinInvestmentAmount() {
		return minInvestmentAmount;
	}

	public void setMinInvestmentAmount(Double minInvestmentAmount) {
		this.minInvestmentAmount = minInvestmentAmount;
	}

	public OpenPositionSetting getOpenPositionSetting() {
		return openPositionSetting;
	}

	public void setOpenPositionSetting(OpenPositionSetting multiStockOpenCondition) {
		this.openPositionSetting = multiStockOpenCondition;
	}

	public ClosePositionSetting getClosePositionSetting() {
		return closePositionSetting;
	}

	public void setClosePositionSetting(ClosePositionSetting closePositionSetting) {
		this.closePositionSetting = closePositionSetting;
	}

	public PositionType getPositionType() {
		return positionType;
	}

	public void setPositionType(PositionType positionType) {
		this.positionType = positionType;
	}

	public StockMarketType getMarket() {
		return market;
	}

	public void setMarket(StockMarketType market) {
		this.market = market;
	}
	
}
