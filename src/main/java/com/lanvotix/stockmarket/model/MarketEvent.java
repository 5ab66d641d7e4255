package com.lanvotix.stockmarket.model;

import com.lanvotix.commons.model.StockMarketType;

import java.io.Serializable;

/**
 * Capture data to be transmitted upon open/close of market.
 *
 */
public class MarketEvent implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * These are the expected values of event. Compare them with equals rather than ==, since event
	 * may come from deserialization.
	 */
	public static String OPEN = "OPEN";
	public static String CLOSE = "CLOSE";
	
	private StockMarketType market;
	
	private String event;
	
	private int minuteOffSet;

	
	/**
	 * For serializers. market and event stay null and minuteOffSet stays 0 until set.
	 */
	public MarketEvent() {
		
	}

	public MarketEvent(StockMarketType market, String event, int minuteOffSet) {
		this.market = market;
		this.event = event;
		this.minuteOffSet = minuteOffSet;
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
	 * @return the minuteOffSet
	 */
	public int getMinuteOffSet() {
		return minuteOffSet;
	}

	/**
	 * @param minuteOffSet the minuteOffSet to set
	 */
	public void setMinuteOffSet(int minuteOffSet) {
		this.minuteOffSet = minuteOffSet;
	}
	
	public String toString() {
		return "[market=" + market +
				",event="+ event+
				",offset=" + minuteOffSet + "]";
	}
}
