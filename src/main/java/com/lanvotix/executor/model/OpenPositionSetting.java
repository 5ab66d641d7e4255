/*
 * Serializable rule for opening positions: how many stocks, how much to trade, which field to rank
 * by, where candidates come from, and a stock query. filterType, customList and marketIndex are
 * stored independently, and nothing here checks that the list or index matches the chosen filter
 * type.
 */
package com.lanvotix.executor.model;

import com.lanvotix.common.util.InvestflyClientUtil;
import com.lanvotix.screener.model.StockQuery;
import com.lanvotix.stockmarket.model.MarketIndex;

import java.io.Serializable;
import java.util.List;

public class OpenPositionSetting  implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer desiredNumberOfStocks;
	private Double tradeAmount;
	/**
	 * Default ranking field name; the constructor keeps it, and only setPriorityField changes it.
	 */
	private String priorityField = "avgvolume";

	private FilterType filterType;
	
	private List<String> customList; 
	
	private MarketIndex marketIndex;

	private StockQuery query;
	
	public OpenPositionSetting() {}
	
	/**
	 * Sets only the filter type, query and stock count; trade amount, custom list and market index
	 * stay null until their setters run.
	 */
	public OpenPositionSetting(FilterType filterType, StockQuery query, Integer desiredNumberOfStocks) {
		this.filterType = filterType;
		this.query = query;
		this.desiredNumberOfStocks = desiredNumberOfStocks;
	}
	
	public Integer getDesiredNumberOfStocks() {
		return desiredNumberOfStocks;
	}

	public void setDesiredNumberOfStocks(Integer desiredNumberOfStocks) {
		this.desiredNumberOfStocks = desiredNumberOfStocks;
	}	

	public Double getTradeAmount() {
		return tradeAmount;
	}

	public void setTradeAmount(Double tradeAmount) {
		this.tradeAmount = tradeAmount;
	}

	public String getPriorityField() {
		return priorityField;
	}

	public void setPriorityField(String priorityField) {
		this.priorityField = priorityField;
	}

	public FilterType getFilterType() {
		return filterType;
	}

	public void setFilterType(FilterType filterType) {
		this.filterType = filterType;
	}

	public List<String> getCustomList() {
		return customList;
	}

	public void setCustomList(List<String> customList) {
		this.customList = customList;
	}

	public MarketIndex getMarketIndex() {
		return marketIndex;
	}

	public void setMarketIndex(MarketIndex marketIndex) {
		this.marketIndex = marketIndex;
	}

	public StockQuery getQuery() {
		return query;
	}

	public void setQuery(StockQuery query) {
		this.query = query;
	}

	public enum FilterType implements Serializable {
		ALL_TICKERS,
		MARKET_INDEX,
		CUSTOM_LIST;
	}
	
	/**
	 * Renders only the query, under the label "MultiStockOpenCondition", through the shared
	 * stringifyModel helper; counts, amounts and filter fields are left out.
	 */
	@Override
	public String toString() {
		return InvestflyClientUtil.stringifyModel("MultiStockOpenCondition", query);
	}
}
