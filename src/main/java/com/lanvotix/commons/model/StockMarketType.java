package com.lanvotix.commons.model;

import com.lanvotix.common.util.InvestflyClientUtil;
import com.lanvotix.commons.exception.LanvotixException;

import java.io.Serializable;
import java.util.TimeZone;

public enum StockMarketType implements Serializable {

	US(TimeZone.getTimeZone("America/New_York")), // NYSE, NASDAQ, AMEX

	/**
	 * TMX shares the New York zone with US because Toronto keeps Eastern time.
	 */
	TMX(TimeZone.getTimeZone("America/New_York")), // Toronto
	LSE(TimeZone.getTimeZone("Europe/London")), // London
	EURO(TimeZone.getTimeZone("Europe/Paris")), // Market includes Paris, Brussels, Amsterdam and Lisbon
	HKE(TimeZone.getTimeZone("Asia/Hong_Kong")), // Hong Kong
	INDIA(TimeZone.getTimeZone("Asia/Calcutta")); // Bombay, National, etc..

	private TimeZone timeZone;

	private StockMarketType(TimeZone timeZone) {
		this.timeZone = timeZone;
	}

	public TimeZone getTimeZone() {
		return timeZone;
	}

	/**
	 * Every constant has a branch here. The final throw is reached only if a constant is added
	 * without one.
	 */
	public String getDescription() {
		if (this == StockMarketType.US) {
			return "US Stock Exchange (NYSE, NASDAQ, AMEX)";
		} else if (this == StockMarketType.TMX) {
			return "Toronto Stock Exchange";
		} else if (this == StockMarketType.LSE) {
			return "London Stock Exchange";
		} else if (this == StockMarketType.EURO) {
			return "Euronext (Paris, Brussels, Amsterdam, Libson)";
		} else if (this == StockMarketType.HKE) {
			return "Hong Kong Stock Exchange";
		} else if(this == StockMarketType.INDIA) {
			return "Indian Stock Exchanges (BSE, NSE)";
		} else {
			throw new RuntimeException("We Do not support the provided Stock Market");
		}
	}
   /**
    * Matches the constant name exactly and is case-sensitive. An unknown name becomes a
    * LanvotixException listing all markets. A null name throws NullPointerException, which is
    * not caught.
    */
   public static  StockMarketType fromString(String market){ 
	   try {
	       return valueOf(market);
	   } catch (IllegalArgumentException e) {
		   throw new LanvotixException(market + " is not one of the supported markets [" + InvestflyClientUtil.expandWithSeparator(',', StockMarketType.values()) + "]");
	   }
   }

	/**
	 * Equals the constant name, since toString is not overridden.
	 */
	public String getName() {
		return toString();
	}
}
