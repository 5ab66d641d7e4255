/*
 * Serializable, JAXB root-element status of one stock market: which market it is, whether it is
 * open, and the date the status refers to.
 */
package com.lanvotix.stockmarket.model;

import com.lanvotix.commons.model.StockMarketType;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class MarketInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private StockMarketType market;
	/**
	 * Boxed Boolean, so it is null until set, and unboxing it straight into a boolean test would
	 * throw NullPointerException.
	 */
	private Boolean open;
	private Date date;

	public MarketInfo() {
	}

	public StockMarketType getMarket() {
		return market;
	}

	public void setMarket(StockMarketType market) {
		this.market = market;
	}

	public Boolean getOpen() {
		return open;
	}

	public void setOpen(Boolean open) {
		this.open = open;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
