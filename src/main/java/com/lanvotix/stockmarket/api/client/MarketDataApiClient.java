/*
 * Implements MarketDataService by issuing one HTTP request per call to the server's /stockmarket
 * endpoints through the given RestUtil. Tickers, market types, day counts and series names are
 * concatenated into query strings, and the market enum is rendered through its string form. Array
 * replies are unboxed or wrapped as lists. The class holds no state besides the RestUtil.
 */
package com.lanvotix.stockmarket.api.client;

import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.stockmarket.model.MarketIndex;
import com.lanvotix.stockmarket.model.MarketInfo;
import com.lanvotix.stockmarket.model.Metric;
import com.lanvotix.stockmarket.model.Quote;
import com.lanvotix.stockmarket.model.QuotesRequest;
import com.lanvotix.stockmarket.model.QuotesResult;
import com.lanvotix.stockmarket.model.RiserFallersList;
import com.lanvotix.stockmarket.model.StockBase;
import com.lanvotix.stockmarket.service.MarketDataService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Market Data Api Client for consuming common interface
 *
 */
public class MarketDataApiClient implements MarketDataService {
	private static final String STOCKMARKET_NAMESPACE = "/stockmarket"; 
	private RestUtil restUtil;
	
	public MarketDataApiClient(RestUtil restUtil) {
		this.restUtil = restUtil;
	}

	@Override
	public Quote getQuote(String ticker, StockMarketType market,
			boolean realtime) {
		String url = STOCKMARKET_NAMESPACE+"/quote?ticker="+ticker+"&market="+market+"&realtime="+realtime;
		return restUtil.get(url, Quote.class);
	}

	@Override
	public QuotesResult getQuotes(QuotesRequest request) {
		String url = STOCKMARKET_NAMESPACE+"/quotes";
		return restUtil.post(url, request, QuotesResult.class);
	}


	/**
	 * Unboxes each element into a new primitive array, so {1.5, 2.0} as Double becomes {1.5, 2.0}
	 * as double; a null element would throw NullPointerException during unboxing.
	 */
	private static double[] primitize(Double[] d){
		double[] result = new double[d.length];
		for(int i=0; i<d.length; i++){
			result[i] = d[i];
		}
		return result;
	}

	@Override
	public double[] getHistoricalSeries(String ticker, StockMarketType market,
			int numDays, String series) {
		Double[] result = restUtil.get(STOCKMARKET_NAMESPACE+"/series?ticker="+ticker+"&market="+market+"&days="+numDays+"&series="+series, Double[].class);
		return primitize(result);
	}

	@Override
	public List<StockBase> searchCompany(String searchString, StockMarketType market, boolean matchOnlySymbol) {
		// Only the search text goes through the {exp} placeholder, filled by the extra argument to
		// get; market and the symbol-only flag are concatenated directly.
		String url = STOCKMARKET_NAMESPACE+"/company?exp={exp}&market="+market+"&symbolOnly="+matchOnlySymbol;
		StockBase[] stocks = restUtil.get(url, StockBase[].class, searchString);
		return Arrays.asList(stocks);
	}

	@Override
	public MarketInfo getMarketInfo(StockMarketType market) {
		return restUtil.get(STOCKMARKET_NAMESPACE+"/marketinfo?market="+market, MarketInfo.class);
	}
	
	@Override
	public List<MarketInfo> getAllMarketInfo() {
		MarketInfo[] marketInfoList = restUtil.get(STOCKMARKET_NAMESPACE+"/marketinfo/all", MarketInfo[].class);
		return Arrays.asList(marketInfoList);
	}

	@Override
	public RiserFallersList getRisersFallers(StockMarketType market) {
		return restUtil.get(STOCKMARKET_NAMESPACE+"/risersfallers?market="+market, RiserFallersList.class);
	}

	@Override
	public List<String> getShortableStocks(StockMarketType market) {
		String[] result = restUtil.get(STOCKMARKET_NAMESPACE+"/shortablestocks?market="+market, String[].class);
			return Arrays.asList(result);
	}

	@Override
	public boolean validateShortableStocks(List<String> tickers, StockMarketType market) {
		// Appends each ticker with a trailing comma and then drops the last comma, so
		// ["AAPL","MSFT"] gives AAPL,MSFT. An empty list makes deleteCharAt(-1) throw
		// StringIndexOutOfBoundsException.
		StringBuilder tickerCSV = new StringBuilder();
		for(String ticker : tickers) {
			tickerCSV.append(ticker+",");
		}
		tickerCSV.deleteCharAt(tickerCSV.length()-1);
		return restUtil.get(STOCKMARKET_NAMESPACE+"/shortablestocks/validate?tickers="+tickerCSV.toString()+"&market="+market, Boolean.class);
	}

	@Override
	public List<Metric> getHistoricalMetrics(String ticker,
			StockMarketType market, int days) {
		Metric[] metrics = restUtil.get(STOCKMARKET_NAMESPACE+"/bars?ticker="+ticker+"&market="+market+"&days="+days, Metric[].class);
		return Arrays.asList(metrics);
	}

	@Override
	public Metric getStockMetric(String ticker, StockMarketType market) {
		return restUtil.get(STOCKMARKET_NAMESPACE+"/metric?ticker="+ticker+"&market="+market, Metric.class);
	}

	@Override
	public List<String> getMarketIndexStocks(MarketIndex marketIndex) {
		String[] indexStocks = restUtil.get(STOCKMARKET_NAMESPACE+"/indexstocks?marketIndex="+marketIndex, String[].class);
		// Copied into an ArrayList so the caller gets a list it can grow or shrink, unlike the
		// fixed-size lists returned by the other methods here.
		return new ArrayList<>(Arrays.asList(indexStocks));
	}

	@Override
	public Map<String, String> getTickerUrls(Set<String> tickers, StockMarketType market) {
		// Collectors.joining lists the tickers in the set's iteration order, and an empty set
		// gives an empty parameter with no exception.
		String csv = tickers.stream().collect(Collectors.joining(","));
		// The raw Map.class reply is returned as Map<String, String> through an unchecked
		// conversion, so the value types are not checked here.
		return restUtil.get(STOCKMARKET_NAMESPACE+"/tickerurls?tickers="+csv+"&market="+market, Map.class);
	}
	
	

}
