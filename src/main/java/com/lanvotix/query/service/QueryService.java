package com.lanvotix.query.service;

import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.query.model.QueryRequest;
import com.lanvotix.stockmarket.model.Metric;
import com.lanvotix.stockmarket.model.RiserFaller;
import com.lanvotix.stockmarket.model.ScreenerRequest;
import com.lanvotix.stockmarket.model.ScreenerResult;
import com.lanvotix.stockmarket.model.StockBase;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screener results are sorted and filtered by screenerRequestUuid, whereas getScreenerResultPage
 * takes no id and works on the current result.
 */
public interface QueryService {
	
	/**
	 * @return query id assigned to the given query
	 */
	public int addQuery(QueryRequest query);
	
	/**
	 * The int ids here and in the methods below are the ones addQuery assigns.
	 */
	public QueryRequest getQuery(int queryId);
	
	public List<QueryRequest> searchQuery(String term, String fields, String destination);
	
	public boolean removeQuery(int queryId);
	
	/**
	 * Takes the whole QueryRequest, whose equals and hashCode depend only on queryId.
	 */
	public void updateQuery(QueryRequest query);
	
	/**
	 * Only the ticker list is passed, so the query is named by id rather than by a QueryRequest.
	 */
	public void updateQueryTickers(int queryId, List<String> tickerList);
	
	/**
	 * Answers by id alone, without a QueryRequest being loaded.
	 */
	public boolean queryExists(int queryId);
	
	/**
	 * Runs given screener request
	 * @param screenerReq request to run
	 * @return query result
	 */
	public ScreenerResult runScreenerQuery(ScreenerRequest screenerReq);
	
	/**
	 * Select set of stocks from current query result
	 * @param startIndex starting index for pagination
	 * @param limit number of stocks (size)
	 * @return query result
	 */
	public ScreenerResult getScreenerResultPage(int startIndex, int limit);
	
	/**
	 * Sort a screener result in ascending or descending order by given field
	 * @param sortBy sorting by which field
	 * @param isAscending true for ascending, false for descending
	 */
	public ScreenerResult sortScreenerResult(int screenerRequestUuid, String sortBy, boolean isAscending);
	
	/**
	 * Filter a screener result by given screener model
	 */
	public ScreenerResult filterScreenerResult(int screenerRequestUuid, String screenerModelName);
	
	/**
	 * @return a stock metric for the given name and market
	 */
	public Metric getMetric(String metricName, StockMarketType market);
	
	/**
	 * @return risers or fallers of the given market
	 */
	public List<RiserFaller> getRiserFallers(StockMarketType market, boolean advancerDecliner);
	
	/**
	 * Validates list of tickers if all exist in given market
	 * @param queryTickers list of tickers
	 * @param market expected market
	 * @return Valid or not
	 */
	public boolean validateMarketTickers(List<String> queryTickers, StockMarketType market);
	
	/**
	 * Searches and returns a list of StockBase
	 * @param matchExact true-only EXACT match is returned false-prefix matches are returned
	 */
	public List<StockBase> searchStocks(String keyword, StockMarketType market, boolean matchExact);
	
	/**
	 * @param tickers valid tickers of a market
	 * @return map of ticker to URL
	 */
	public Map<String, String> getTickerUrls(Set<String> tickers, StockMarketType market);
}
