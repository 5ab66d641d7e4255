/*
 * Holds one stock matched by a query: its ticker, market, optional exchange and name, plus a map
 * of metric values keyed by field name. Every constructor leads into the three-argument one, so
 * the metric map always exists and values can be added straight away; name is set only through its
 * setter.
 */
package com.lanvotix.query.model;

import com.lanvotix.commons.model.StockMarketType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MatchedStock implements Serializable {
	private static final long serialVersionUID = 1L;

	private String ticker;

	private StockMarketType market;

	private String exchange;

	private String name;

	private Map<String, Number> metricValues;

	public MatchedStock() {
		this(null, null);
	}

	public MatchedStock(String ticker, StockMarketType market) {
		this(ticker, market, null);
	}

	public MatchedStock(String ticker, StockMarketType market, String exchange) {
		this.ticker = ticker;
		this.market = market;
		this.exchange = exchange;
		this.metricValues = new HashMap<String, Number>();
	}

	/**
	 * Stores or replaces the value for a field, so adding the same field twice keeps only the
	 * second value.
	 */
	public void addMetricValue(String field, Number value) {
		this.metricValues.put(field, value);
	}

	public Number getMetricValue(String screenerField) {
		return metricValues.get(screenerField);
	}

	/**
	 * Returns the live map, so changes made through it show up in this object.
	 */
	public Map<String, Number> getMetricValues() {
		return metricValues;
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public StockMarketType getMarket() {
		return market;
	}

	public void setMarket(StockMarketType market) {
		this.market = market;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "StockUpdate [ticker=" + ticker + ", market=" + market + "]";
	}

}
