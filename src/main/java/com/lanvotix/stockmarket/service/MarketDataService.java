/*
 * Contract for reading market data: single and batched quotes, historical price series and
 * metrics, the latest metric, company search, market info, risers and fallers, shortable stocks,
 * index members and ticker URLs. Most calls are scoped by a StockMarketType argument. Fields
 * declared in an interface are implicitly public static final, so the constants here are shared by
 * every implementation and caller.
 */
package com.lanvotix.stockmarket.service;

import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.stockmarket.model.MarketIndex;
import com.lanvotix.stockmarket.model.MarketInfo;
import com.lanvotix.stockmarket.model.Metric;
import com.lanvotix.stockmarket.model.Quote;
import com.lanvotix.stockmarket.model.QuotesRequest;
import com.lanvotix.stockmarket.model.QuotesResult;
import com.lanvotix.stockmarket.model.RiserFallersList;
import com.lanvotix.stockmarket.model.StockBase;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Service to retrieve market data for stocks.
 */
public interface MarketDataService {

    /**
     *  Return all the data available for days passed.
     */
    final int DAYS_ALL = -1;
    /**
     * Series name constants; note that the volume series is named "vol", not "volume".
     */
    final String SERIES_OPEN = "open";
    final String SERIES_LOW = "low";
    final String SERIES_HIGH = "high";
    final String SERIES_CLOSE = "close";
    final String SERIES_VOLUME = "vol";

    Quote getQuote(String symbol, StockMarketType market, boolean realtime);

    QuotesResult getQuotes(QuotesRequest quotesRequest);

    /**
     * Returns a primitive array with one value per point; days may be DAYS_ALL (-1) to request all
     * available history.
     */
    double[] getHistoricalSeries(String symbol, StockMarketType market, int days, String field);

    List<Metric> getHistoricalMetrics(String symbol, StockMarketType market, int days);

    Metric getStockMetric(String symbol, StockMarketType market);

    List<StockBase> searchCompany(String query, StockMarketType market, boolean matchOnlySymbol);

    MarketInfo getMarketInfo(StockMarketType market);

    List<MarketInfo> getAllMarketInfo();

    RiserFallersList getRisersFallers(StockMarketType marketLabel);

    List<String> getShortableStocks(StockMarketType marketType);

    /**
     * Returns a single result for the whole list, so a false answer does not say which symbol
     * failed.
     */
    boolean validateShortableStocks(List<String> symbols, StockMarketType market);

    List<String> getMarketIndexStocks(MarketIndex marketIndex);

    /**
     * Result is keyed by ticker string.
     */
    Map<String, String> getTickerUrls(Set<String> tickers, StockMarketType marketType);

}
