package com.lanvotix.stockmarket.model;

import com.lanvotix.common.util.InvestflyClientUtil;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.stockmarket.exception.StockMarketException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * A market index, each belonging to one of the markets in {@link StockMarketType}.
 * </p>
 * 
 *
 */
public enum MarketIndex implements Serializable {
	/**
	 * Each index belongs to exactly one market, and several indices may share one market.
	 */
	SP_500(StockMarketType.US),
	DOW_JONES(StockMarketType.US),
	FTSE_100(StockMarketType.LSE),
	FTSE_250(StockMarketType.LSE),
	CNX_MIDCAP(StockMarketType.INDIA),
	CNX_SMALLCAP(StockMarketType.INDIA),
	BSE_SMALL_CAP(StockMarketType.INDIA),
	BSE_500(StockMarketType.INDIA),
	TSX_CONSTITUENTS(StockMarketType.TMX),
	HANG_SENG_INDEX(StockMarketType.HKE),
	EURONEXT_100(StockMarketType.EURO),
	NEXT_BIOTECH(StockMarketType.EURO),
	EURONEXT_FAS_IAS(StockMarketType.EURO),
	NEXT_150(StockMarketType.EURO);
	
	private StockMarketType market;

	/**
	 * Constructor.
	 * @param market The market type.
	 */
	private MarketIndex(StockMarketType market) {
		this.market = market;
	}

	/**
	 * Get the market type.
	 * @return The market type.
	 */
	public StockMarketType getMarket() {
		return market;
	}

	/**
	 * Get the market indices for the given market type.
	 * @param market The market type.
	 * @return List of market indices for the given market type.
	 */
	public static List<MarketIndex> getMarketIndices(StockMarketType market) {
		// The result follows declaration order. A market with no indices, or a null market, gives
		// an empty list, never null. Every constant has a non-null market, so equals is always
		// safe here.
		List<MarketIndex> marketIndices = new ArrayList<>();
		for (MarketIndex index: values()) {
			if (index.getMarket().equals(market)) {
				marketIndices.add(index);
			}
		}
		return marketIndices;
	}
	
	/**
	 * Gets the market index from its string representation.
	 * @param marketIndex String representation market index.
	 * @return The enum form of the given market index.
	 */
	public static MarketIndex fromString(String marketIndex) {
		// valueOf needs the exact constant name, such as "SP_500". "sp_500" fails and is rethrown
		// with the list of supported names. A null name throws NullPointerException, which is not
		// caught here.
		try {
			return valueOf(marketIndex);
		} catch(IllegalArgumentException e) {
			throw new StockMarketException(marketIndex + " is not one of the supported market indices [" +
					InvestflyClientUtil.expandWithSeparator(',', values()) + "]");
		}
	}
}
