package com.lanvotix.stockmarket.model;

import com.lanvotix.commons.model.StockMarketType;

import java.io.Serializable;
import java.util.List;

/**
 * Captures the event of when one or more stocks split or merge.
 *
 */
public class SplitMergeEvent implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Expected values of event. Compare them with equals rather than ==, since event may come from
	 * deserialization.
	 */
	public static String SPLIT = "SPLIT";
	
	public static String MERGE = "MERGE";
	
	
	/**
	 * One event can cover several tickers. With no constructor defined, all fields start null.
	 */
	private List<String> tickers;
	
	private String event;

	private StockMarketType market;

	
	/**
	 * @return the tickers
	 */
	public List<String> getTickers() {
		return tickers;
	}

	/**
	 * @param tickers the tickers to set
	 */
	public void setTickers(List<String> tickers) {
		this.tickers = tickers;
	}

	/**
	 * @return the event
	 */
	public String getEvent() {
		return event;
	}

	/**
	 * @param event the event to set
	 */
	public void setEvent(String event) {
		this.event = event;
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
}
