/*
 * Lists exchanges with an integer priority, where a lower number ranks higher, picks the
 * top-ranked one from a list, and maps Euronext names to constants.
 */
package com.lanvotix.stockmarket.model;

import java.util.List;

public enum Exchange {
	NASDAQ(1), NYSE(3), NYSEMKT(2), NYSEARCA(4), OTCMKTS(5), EPA(1), EBR(2),
	ELI(4), AMS(3), HKG(1), NSE(1), BOM(2), LON(1), TSE(1);
	
	private int priority;

	private Exchange(int priority) {
		this.priority = priority;
	}
	
	public int getPriority() {
		return priority;
	}

	/**
	 * Replaces the pick only on a strictly smaller priority, so ties keep the earlier one:
	 * [NYSE(3), NASDAQ(1), EPA(1)] gives NASDAQ. An empty list gives null.
	 */
	public static Exchange getHighPriorityExchange(List<Exchange> exchanges) {
		Exchange exchange = null;
		for (Exchange ex : exchanges) {
			if (exchange == null) {
				exchange = ex;
			} else if (ex.getPriority() < exchange.getPriority()) {
				exchange = ex;
			}
		}
		return exchange;
	}
	
	/**
	 * Exact, case-sensitive match; any other name gives null.
	 */
	public static Exchange getEuroExchange(String arg){        
		if(arg.equals("Euronext Paris")) return EPA;
		if(arg.equals("Euronext Brussels")) return EBR;
		if(arg.equals("Euronext Lisbon")) return ELI;
		if(arg.equals("Euronext Amsterdam")) return AMS;
		return null;        
	}    
}
