/*
 * Choice of stock source: a market index, a named stock list or explicit tickers. Each constructor
 * sets just one of them, and with no setters the other two stay null.
 */
package com.lanvotix.executor.model;

import com.lanvotix.stockmarket.model.MarketIndex;

import java.io.Serializable;
import java.util.List;

public class FilterMethod implements Serializable {


	private static final long serialVersionUID = 1L;
	private MarketIndex marketIndex;
	private String stockList;
	private List<String> tickers;
	
	public FilterMethod() {}
	
	public FilterMethod(List<String> tickers) {
		this.tickers = tickers;
	}
	
	public FilterMethod(String stockList) {
		this.stockList = stockList;
	}
	
	public FilterMethod(MarketIndex marketIndex) {
		this.marketIndex = marketIndex;
	}

	public String getStockList() {
		return stockList;
	}

	public List<String> getTickers() {
		return tickers;
	}

	public MarketIndex getMarketIndex() {
		return marketIndex;
	}
	
	/**
	 * Prints only the non-null fields, each followed by a separator, then a closing bracket.
	 */
	@Override
	public String toString() { 
		return (marketIndex != null ? "marketIndex=" + marketIndex + ", " : "")
				+ (stockList != null ? "stockList=" + stockList + ", " : "")
				+ (tickers != null ? "tickers=" + tickers : "") + "]";
	}
}
