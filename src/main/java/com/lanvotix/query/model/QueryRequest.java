/*
 * Carries a stored query: an id, the market, the screener query or a ticker list, a destination,
 * free-form string parameters, requested fields and a market index. Both equals and hashCode read
 * only queryId, so two requests with different content but the same id count as the same entry in
 * a hash set or as the same map key.
 */
package com.lanvotix.query.model;

import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.screener.model.StockQuery;
import com.lanvotix.stockmarket.model.MarketIndex;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class QueryRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Null until an id is given, and every request with a null id equals every other such request.
	 */
	private Integer queryId;
	private StockMarketType market;
	private StockQuery query;
	private List<String> queryTickers;
	private String destination;
	private Map<String, String> params;
	private List<String> desiredFields;
	private MarketIndex marketIndex;

	public Integer getQueryId() {
		return queryId;
	}

	public void setQueryId(Integer queryId) {
		this.queryId = queryId;
	}

	public StockMarketType getMarket() {
		return market;
	}

	public void setMarket(StockMarketType market) {
		this.market = market;
	}

	public StockQuery getQuery() {
		return query;
	}

	public void setQuery(StockQuery query) {
		this.query = query;
	}

	public List<String> getQueryTickers() {
		return queryTickers;
	}

	public void setQueryTickers(List<String> queryTickers) {
		this.queryTickers = queryTickers;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}
	
	/**
	 * Creates the params map on first use and returns this so calls can be chained; for example,
	 * addProperty("a","1").addProperty("b","2") leaves params holding both entries, and a repeated
	 * key overwrites the earlier value.
	 */
	public QueryRequest addProperty(String key, String value) {
		if(params == null) {
			params = new HashMap<String, String>();
		}
		params.put(key, value);
		return this;
	}

	/**
	 * A null queryId hashes as 0, so requests not yet given an id, which equals treats as equal,
	 * hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (queryId == null ? 0 : queryId);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		QueryRequest other = (QueryRequest) obj;
		if (!Objects.equals(queryId, other.queryId))
			return false;
		return true;
	}

	public List<String> getDesiredFields() {
		return desiredFields;
	}

	public void setDesiredFields(List<String> desiredFields) {
		this.desiredFields = desiredFields;
	}

	public MarketIndex getMarketIndex() {
		return marketIndex;
	}

	public void setMarketIndex(MarketIndex marketIndex) {
		this.marketIndex = marketIndex;
	}

	@Override
	public String toString() {
		// Each part is printed only when it is non-null; market, tickers, destination, desired
		// fields and index are never printed.
		return "QueryReq [" + (queryId != null ? "queryId=" + queryId + ", " : "") + (query != null ? "query=" + query + ", " : "") + (params != null ? "params=" + params : "") + "]";
	}
	
	
}
