package com.lanvotix.stockmarket.exception;

import com.lanvotix.commons.exception.LanvotixException;
import com.lanvotix.commons.model.StockMarketType;

/**
 * Thrown when a quote for a stock could not be found.
 * 
 */
public class QuoteNotFoundException extends LanvotixException {
	private static final long serialVersionUID = 1L;

	private String ticker;

	private StockMarketType market;

	/**
	 * @return the ticker
	 */
	public String getTicker() {
		return ticker;
	}

	/**
	 * @param ticker the ticker to set
	 */
	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	/**
	 * @return the market
	 */
	public StockMarketType getMarket() {
		return market;
	}

	/**
	 * @param market the market to set
	 */
	public void setMarket(StockMarketType market) {
		this.market = market;
	}

	/**
	 * Both values are kept as fields as well as in the message, so handlers can read them without
	 * parsing text. A null argument shows up as "null" in the message.
	 */
	public QuoteNotFoundException(String ticker, StockMarketType market) {
		super("Quote not found for stock " + ticker + " in market " + market);
		this.ticker = ticker;
		this.market = market;
	}
}
