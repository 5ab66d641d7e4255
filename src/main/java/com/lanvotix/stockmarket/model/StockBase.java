package com.lanvotix.stockmarket.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.lanvotix.common.util.InvestflyClientUtil;
import com.lanvotix.commons.model.StockMarketType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Metadata of the stock. Fields may be left uninitialized, so clients should check
 * for null value when using any fields.
 *
 */
@XmlRootElement
public class StockBase implements Serializable {
	/**
	 * getColumns is hidden from JSON and XML by its annotations.
	 */
	private String[] columns = { "ticker" };
	private static final long serialVersionUID = 1L;
	
	/**
	 * Ticker symbol of the stock.
	 */
    protected String ticker;
    
    protected StockMarketType market;
	
    protected String exchange;
    
    protected String name;
	
	/**
	 * Constructor - for Serializers.
	 */
	public StockBase() {
		
	}
	
	public StockBase(String ticker, StockMarketType market) {
		this.ticker = ticker;
		this.market = market;
		
	}
	public StockBase(String ticker, StockMarketType market, String exchange) {
		this.ticker = ticker;
		this.market = market;
		this.exchange = exchange;
		
	}
	
	public StockBase(String ticker, StockMarketType market, String exchange, String name) {
		this.ticker = ticker;
		this.market = market;
		this.exchange = exchange;
		this.name	= name;
		
	}
	/**
	 * @return the ticker
	 */
	public String getTicker() {
		return ticker;
	}

	/**
	 * @param ticker the ticker to set
	 */
	public void setTicker(String ticker) {
		this.ticker = ticker;
	}
	/**
	 * @return the exchange
	 */
	public String getExchange() {
		return exchange;
	}

	/**
	 * @param exchange the exchange to set
	 */
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @param csv "ticker,market,exchange" where the exchange is optional.
	 * @return new instance of {@link StockBase} with data from the csv string.
	 */
	public static StockBase fromCsv(String csv) {
		// Splits on every comma without trimming or quoting. "ABC,US" gives a null exchange, and
		// so does "ABC,US," because split drops the trailing empty field. Fields after the third
		// are ignored. One field throws ArrayIndexOutOfBoundsException, and an unknown or padded
		// market name throws IllegalArgumentException.
		String[] fields = csv.split(",");
		return new StockBase(fields[0], StockMarketType.valueOf(fields[1]), fields.length < 3 ? null : fields[2]);
	}
	
	public String toString() {
		return InvestflyClientUtil.expandWithSeparator('-', ticker, market, exchange);
	}
	/**
	 * Identity is the ticker alone. Market, exchange and name are ignored, so the same ticker in
	 * two markets is equal and collapses in sets. With ticker "A" the hash is 31 + 65 = 96, and
	 * with a null ticker it is 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ticker == null) ? 0 : ticker.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Class equality rather than instanceof means a Quote never equals a plain StockBase with
		// the same ticker.
		if (getClass() != obj.getClass())
			return false;
		StockBase other = (StockBase) obj;
		if (ticker == null) {
			if (other.ticker != null)
				return false;
		} else if (!ticker.equals(other.ticker))
			return false;
		return true;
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
	 * Helper method to convert list of tickers to stock info. Use it sparingly as the strings are
	 * not very useful by themselves.
	 * @param tickers to be converted to {@link StockBase}
	 * @return list of stock wrapping the tickers
	 */
	public static List<StockBase> fromTickers(StockMarketType market, List<String> tickers) {
		// Each element becomes a StockBase with only ticker and market set, so exchange and name
		// stay null. Order and duplicates are kept.
		List<StockBase> stocks = new ArrayList<>();
		for (String ticker: tickers) {
			StockBase stock = new StockBase(ticker, market);
			stock.setTicker(ticker);
			stocks.add(stock);
		}
		return stocks;
	}
	
	/**
	 * Util method to get tickers for a stock list.
	 * @param stocks - a collection of {@link StockBase}
	 * @return set of tickers for stocks 
	 */
	public static <T extends StockBase> Set<String> getListOfTickers(Collection<T> stocks) {
		// Keeps first-seen order and drops repeated tickers. A null ticker becomes one null entry.
		Set<String> result = new LinkedHashSet<String>();
        for (StockBase s: stocks) {
            result.add(s.getTicker());
        }
        return result;
		
	}
	/**
	 * Holds only ticker, exchange and name, in that key order. market is not included, and null
	 * values are put as null.
	 */
	public LinkedHashMap<String, Object> toMap() {
		LinkedHashMap<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("ticker", getTicker());
		row.put("exchange", getExchange());
		row.put("name", getName());
		return row;
	}
	
	/**
	 * Reads back the three keys that toMap writes. Null values are skipped so they don't clear
	 * fields, and other keys are ignored. A non-String value throws ClassCastException.
	 */
	public void setDataFromMap(Map<String, Object> data) {
		for (String key: data.keySet()) {
			Object value = data.get(key);
			if (value == null)
				continue;
			if (key.equals("ticker")) {
				this.setTicker((String) value);
			} else if (key.equals("exchange")) {
				this.setExchange((String) value);
			} else if (key.equals("name")) {
				this.setName((String) value);
			}
			
		}
	}
	
	@JsonIgnore
	@XmlTransient
	public String[] getColumns() {
		return columns;
	}
}
