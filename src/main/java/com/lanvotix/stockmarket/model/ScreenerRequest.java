package com.lanvotix.stockmarket.model;

import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.screener.model.StockQuery;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ScreenerRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Applies to every constructor, so pageSize is 20 unless setPageSize is called.
	 */
	private static final int DEFAULT_PAGE_SIZE = 20;

	/**
	 * Market for stocks of interest.
	 */
	private StockMarketType market;

	/**
	 * Query to find stocks with specific metrics.
	 */
	private StockQuery query;

	/**
	 * The view that groups features that the user is interested in.
	 */
	private String viewname;

	/**
	 * The metrics the user is interested in when querying stocks.
	 */
	private Set<String> viewFields;

	/**
	 * Changes the sort order of the stocks seen for each page. 
	 */
	private String sortBy;

	/**
	 * Number of results to return.
	 */
	private int pageSize = DEFAULT_PAGE_SIZE;

	/**
	 * Constructor - for serializers.
	 */
	public ScreenerRequest() {

	}

	/**
	 * Sets only market and query. viewFields, viewname and sortBy stay null.
	 */
	public ScreenerRequest(StockMarketType market, StockQuery screenerQuery) {
		this.market = market;
		this.query = screenerQuery;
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
	 * @return the query
	 */
	public StockQuery getQuery() {
		return query;
	}

	/**
	 * @param screenerQuery the query to set
	 */
	public void setQuery(StockQuery screenerQuery) {
		this.query = screenerQuery;
	}

	/**
	 * @return the viewname
	 */
	public String getViewname() {
		return viewname;
	}

	/**
	 * @param viewname the viewname to set
	 */
	public void setViewname(String viewname) {
		this.viewname = viewname;
	}

	/**
	 * @return the viewFields
	 */
	public Set<String> getViewFields() {
		return viewFields;
	}

	/**
	 * @param viewFields the viewFields to set
	 */
	public void setViewFields(Set<String> viewFields) {
		// Replaces the whole set and keeps the caller's instance, so a later addViewFields writes
		// into that same set.
		this.viewFields = viewFields;
	}

	/**
	 * @return the pageSize
	 */
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * @param pageSize the pageSize to set
	 */
	public void setPageSize(int pageSize) {
		// Any int is kept as given, including zero or negative values.
		this.pageSize = pageSize;
	}

	/**
	 * Append to the current list of fields the user wants to query on.
	 * @param fields List of fields of interest to the user.
	 */
	public void addViewFields(String... fields) {
		// Creates the set on first use so this works after the no-arg constructor. Later calls add
		// to the existing fields rather than replace them, and duplicates collapse.
		if (this.viewFields == null) {
			this.viewFields = new HashSet<>();
		}

		for (String field: fields) {
			this.viewFields.add(field);
		}
	}

	/**
	 * @return the sortBy
	 */
	public String getSortBy() {
		return sortBy;
	}

	/**
	 * @param sortBy the sortBy to set
	 */
	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	/**
	 * Each call returns a new builder with its own new request.
	 */
	public static QueryBuilder getQueryBuilder() {
		return new QueryBuilder();
	}
}
