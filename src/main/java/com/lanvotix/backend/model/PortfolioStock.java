/*
 * Serializable, JAXB root-element row for one held position: ticker, position type, quantity,
 * average price and last price, each set separately through setters.
 */
package com.lanvotix.backend.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class PortfolioStock implements Serializable {
	private static final long serialVersionUID = 1L;

	private String ticker;
	private PositionType positionType;
	private Integer quantity;
	/**
	 * In AdminJobsTest a 2.5 split turns 10 shares bought at 30.0 into 25 shares, and this value
	 * then reads back as 12.0 (30.0 / 2.5).
	 */
	private Double avgPrice;
	private Double lastPrice;

	public PortfolioStock() {
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public PositionType getPositionType() {
		return positionType;
	}

	public void setPositionType(PositionType positionType) {
		this.positionType = positionType;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Double getAvgPrice() {
		return avgPrice;
	}

	public void setAvgPrice(Double avgPrice) {
		this.avgPrice = avgPrice;
	}

	public Double getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(Double lastPrice) {
		this.lastPrice = lastPrice;
	}
}
