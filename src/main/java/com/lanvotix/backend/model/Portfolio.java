/*
 * Carries the state of one portfolio: owner, id, name, description, market, creation date,
 * starting and cash amounts, visibility, and automation settings. The values for current value,
 * percent change, invested amount and buying power use Double wrappers that stay null until set,
 * while the primitive amounts default to 0. The class only stores values and works nothing out
 * from them.
 */
package com.lanvotix.backend.model;

import com.lanvotix.common.util.InvestflyClientUtil;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.executor.model.AutomationSettings;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Portfolio implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private String userName;
	private double cashBalance;

	private Date dateCreated;

	private String description;

	private double initialAmount;

	private String portfolioName;

	private StockMarketType market;

	/**
	 * Visibility is kept as an int rather than a boolean, and the setter accepts any value.
	 */
	private int isPublic;

	/**
	 * These wrappers can be null, unlike cashBalance and initialAmount, so callers that unbox them
	 * must check first.
	 */
	private Double currentValue;
	private Double percentChange;
	private Double investedAmount;
	private Double buyingPower;
	
	/**
	 * Automation settings for the portfolio, stored as given; null when unset.
	 */
	private AutomationSettings automation;

	public int getId() {
		return id;
	}

	public void setId(int portfolioId) {
		this.id = portfolioId;
	}

	public double getCashBalance() {
		return cashBalance;
	}

	public void setCashBalance(double cashBalance) {
		this.cashBalance = cashBalance;
	}

	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date dateCreated) {
		this.dateCreated = dateCreated;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getInitialAmount() {
		return initialAmount;
	}

	public void setInitialAmount(double initialAmount) {
		this.initialAmount = initialAmount;
	}

	public String getPortfolioName() {
		return portfolioName;
	}

	/**
	 * The parameter name differs, but the value is stored as the portfolio name.
	 */
	public void setPortfolioName(String strategyName) {
		this.portfolioName = strategyName;
	}

	public StockMarketType getMarket() {
		return market;
	}

	public void setMarket(StockMarketType market) {
		this.market = market;
	}

	public int getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}

	public Double getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(Double currentValue) {
		this.currentValue = currentValue;
	}

	public Double getPercentChange() {
		return percentChange;
	}

	public void setPercentChange(Double percentChange) {
		this.percentChange = percentChange;
	}

	public Double getInvestedAmount() {
		return investedAmount;
	}

	public void setInvestedAmount(Double investedAmount) {
		this.investedAmount = investedAmount;
	}

	public Double getBuyingPower() {
		return buyingPower;
	}

	public void setBuyingPower(Double buyingPower) {
		this.buyingPower = buyingPower;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public AutomationSettings getAutomation() {
		return automation;
	}

	public void setAutomation(AutomationSettings automation) {
		this.automation = automation;
	}

	@Override
	public String toString() {
		// Cash balance, creation date, description, percent change and automation are left out of
		// the text.
		return InvestflyClientUtil.stringifyModel("Portfolio", userName, id, portfolioName, market, isPublic, initialAmount,
				investedAmount, currentValue, buyingPower);
		
	}
}
