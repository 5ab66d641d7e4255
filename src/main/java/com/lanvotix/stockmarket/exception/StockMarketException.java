package com.lanvotix.stockmarket.exception;

import com.lanvotix.commons.exception.LanvotixException;

/**
 * Thrown for errors in reading market/stock data.
 *
 */
public class StockMarketException extends LanvotixException {
	private static final long serialVersionUID = 1L;

	/**
	 * Carries only a message, such as the unknown index name from MarketIndex.fromString.
	 */
	public StockMarketException(String msg) {
		super(msg);
	}
}
