/*
 * Holds a stock's last traded price and the time of that quote, on top of the ticker, market and
 * exchange kept by StockBase.
 */
package com.lanvotix.stockmarket.model;

import com.lanvotix.common.util.InvestflyClientUtil;
import com.lanvotix.commons.model.StockMarketType;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Status of the stock price.
 *
 */
@XmlRootElement
public class Quote extends StockBase implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Timestamp of the quote.
	 */
	private Date date;
	
	/**
	 * Price of the stock the last time it was traded.
	 */
	private double lastPrice;
	
	public Quote() {
		
	}


	/**
	 * Stamps the quote with the current time. The calendar's zone comes from the market, but
	 * getTime yields an absolute instant, so the stored Date does not depend on that zone.
	 */
	public Quote(String ticker, StockMarketType market, String exchange, double price) {
		super(ticker, market, exchange);
		Calendar cal = Calendar.getInstance(market.getTimeZone());
		this.lastPrice = price;
		this.date = cal.getTime();
	}


	public Quote(String ticker, StockMarketType market, String exchange, Date timeStamp,
			double price) {
		super(ticker, market, exchange);
		this.lastPrice = price;
		this.date = timeStamp;
	}

	public double getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(double price) {
		this.lastPrice = price;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date timestamp) {
		this.date = timestamp;
	}
	
	/**
	 * Comma-joins ticker, exchange, price and date; market and name are left out.
	 */
	public String toString() {
		return InvestflyClientUtil.expandWithSeparator(',', ticker, exchange, lastPrice, date);
	}
}
