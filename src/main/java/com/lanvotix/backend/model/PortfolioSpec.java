/*
 * Holds the values used to describe a portfolio before it has an id: name, description, market,
 * starting capital, visibility, and optional automation settings. The five-argument constructor
 * sets everything except automation, which stays null unless setAutomation is called. toString
 * includes only the name, capital, market and visibility.
 */
package com.lanvotix.backend.model;

import com.lanvotix.common.util.InvestflyClientUtil;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.executor.model.AutomationSettings;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class PortfolioSpec implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private StockMarketType market;
	private Double startingCapital;
	/**
	 * Boolean, not boolean, so visibility can be left unset as null.
	 */
	private Boolean visible;
	
	private AutomationSettings automation;
	
	public PortfolioSpec() {
	}
	
	/**
	 * The super() call is the implicit Object constructor, and automation is not set here.
	 */
	public PortfolioSpec(String name, String description, StockMarketType market, Double startingCapital,
			Boolean visible) {
		super();
		this.name = name;
		this.description = description;
		this.market = market;
		this.startingCapital = startingCapital;
		this.visible = visible;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public StockMarketType getMarket() {
		return market;
	}

	public void setMarket(StockMarketType market) {
		this.market = market;
	}

	public Double getStartingCapital() {
		return startingCapital;
	}

	public void setStartingCapital(Double startingCapital) {
		this.startingCapital = startingCapital;
	}

	/**
	 * Returns the Boolean wrapper, so it is null when unset, and using it directly in a condition
	 * would throw on unboxing.
	 */
	public Boolean isVisible() {
		return visible;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}
	
	
	public AutomationSettings getAutomation() {
		return automation;
	}

	public void setAutomation(AutomationSettings automation) {
		this.automation = automation;
	}

	@Override
	public String toString() {
		return InvestflyClientUtil.stringifyModel("StrategySpec", name, startingCapital, market, visible);
	}
}
