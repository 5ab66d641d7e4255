package com.lanvotix.stockmarket.model;

import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.model.StockMarketType;

import java.io.Serializable;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Request for the quotes of a set of tickers in a market.
 *
 */
@XmlRootElement
public class QuotesRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Market of the tickers.
	 */
	private StockMarketType market;

	/**
	 * Whether real time quotes are requested.
	 */
	private boolean realTime;
	
	/**
	 * List of tickers to fetch quotes for.
	 */
	private Set<String> tickers;
	
	/**
	 * For serializers. market and tickers stay null and realTime stays false until set.
	 */
	public QuotesRequest() {
		
	}
	
	/**
	 * Being a Set, tickers holds each symbol once. The caller's set is kept by reference, so later
	 * changes to it show up in this request.
	 */
	public QuotesRequest(StockMarketType market, Set<String> tickers,
			boolean realTime) {
		this.market = market;
		this.tickers = tickers;
		this.realTime = realTime;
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
	 * @return the realTime
	 */
	public boolean isRealTime() {
		return realTime;
	}

	/**
	 * @param realTime the realTime to set
	 */
	public void setRealTime(boolean realTime) {
		this.realTime = realTime;
	}

	/**
	 * @return list of tickers.
	 */
	public Set<String> getTickers() {
		return tickers;
	}

	/**
	 * @param tickers list of tickers
	 */
	public void setTickers(Set<String> tickers) {
		this.tickers = tickers;
	}
	
	/**
	 * Lists market, realTime and tickers in that order.
	 */
	public String toString() {
		return RestUtil.stringifyModel("QuotesRequest", market, realTime, tickers);
	}
}
