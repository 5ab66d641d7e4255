package com.lanvotix.stockmarket.model;

import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.screener.model.StockQuery;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A query to retrieve stocks for which alerts should be sent. There are several ways to find stocks:
 * <ul>
 * 	<li>The stocks of specific ticker symbols.</li>
 * 	<li>All stocks within a market.</li>
 * 	<li>All stocks within a market index.</li>
 * </ul>
 * A screener query can be given in addition.
 *
 */
@XmlRootElement
public class StockAlertQuery implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * tickers, market and marketIndex are alternative selectors. toString checks them in that
	 * order.
	 */
	private List<String> tickers;
	
	private StockMarketType market;
	
	private MarketIndex marketIndex;
	
	/**
	 * Optional. When it is null, toString starts with "NO QUERY".
	 */
	private StockQuery screenerQuery;


	/**
	 * The other constructors each set exactly one selector and leave the rest null.
	 */
	public StockAlertQuery() {
		
	}
	public StockAlertQuery(List<String> tickers) {
		this.tickers = tickers;
	}
	
	public StockAlertQuery(StockMarketType market) {
		this.market = market;
	}

	public StockAlertQuery(MarketIndex marketIndex) {
		this.marketIndex = marketIndex;
	}
	/**
	 * @return the tickers
	 */
	public List<String> getTickers() {
		return tickers;
	}

	/**
	 * @param tickers the tickers to set
	 */
	public void setTickers(List<String> tickers) {
		this.tickers = tickers;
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
	 * @return the marketIndex
	 */
	public MarketIndex getMarketIndex() {
		return marketIndex;
	}
	/**
	 * @param marketIndex the marketIndex to set
	 */
	public void setMarketIndex(MarketIndex marketIndex) {
		this.marketIndex = marketIndex;
	}
	/**
	 * @return the screenerQuery
	 */
	public StockQuery getScreenerQuery() {
		return screenerQuery;
	}
	/**
	 * @param screenerQuery the screenerQuery to set
	 */
	public void setScreenerQuery(StockQuery screenerQuery) {
		this.screenerQuery = screenerQuery;
	}
	
	/**
	 * Only the first non-null selector is printed, so if several are set, the later ones are left
	 * out.
	 */
	public String toString() {
		StringBuilder str = new StringBuilder(screenerQuery != null ? screenerQuery.toString() : "NO QUERY");
		if (tickers != null) {
			str.append(" && tickers=="+tickers);
		} else if (market != null) {
			str.append(" && market=="+market);
		} else if (marketIndex != null) {
			str.append(" && stockcategory=="+marketIndex);
		}
		return str.toString();
	}
}
