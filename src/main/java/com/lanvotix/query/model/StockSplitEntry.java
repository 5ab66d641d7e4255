/*
 * Records a stock split for one ticker in a market: the ratio, the date it takes effect, and a
 * detection state. Both constructors start that state at NOT_DETECTED, and the other codes can
 * only be set through setDetected, which accepts any int without checking it against the
 * constants.
 */
package com.lanvotix.query.model;

import com.lanvotix.commons.model.StockMarketType;

import java.io.Serializable;
import java.util.Date;

public class StockSplitEntry implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Possible values for detected, running from none through low confidence to a split or a
	 * merge.
	 */
	public static final int NOT_DETECTED = -1;
	public static final int LESS_CONFIDENT = 0;
	public static final int SPLIT_DETECTED = 1;
	public static final int MERGE_DETECTED = 2;
	
	private StockMarketType market;
	private String ticker;
	private double ratio;
	private Date executableDate;
	private int detected;
	
	public StockSplitEntry() {
		this.detected = NOT_DETECTED;
	}

	public StockSplitEntry(StockMarketType market, String ticker, double ratio, Date executableDate) {
		this.market = market;
		this.ticker = ticker;
		this.ratio = ratio;
		this.executableDate = executableDate;
		this.detected = NOT_DETECTED;
	}

	public StockMarketType getMarket() {
		return market;
	}

	public void setMarket(StockMarketType market) {
		this.market = market;
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public double getRatio() {
		return ratio;
	}

	public void setRatio(double ratio) {
		this.ratio = ratio;
	}

	public Date getExecutableDate() {
		return executableDate;
	}

	public void setExecutableDate(Date executableDate) {
		this.executableDate = executableDate;
	}

	public int getDetected() {
		return detected;
	}

	public void setDetected(int detected) {
		this.detected = detected;
	}
	
}
