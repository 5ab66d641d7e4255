/*
 * Enumerates seven order kinds, from market and limit orders through pair trades.
 */
package com.lanvotix.executor.model;

public enum OrderType {

	MARKET_ORDER,
	LIMIT_ORDER,
	STOP_ORDER,
	STOP_LIMIT_ORDER,
	ONE_CANCEL_OTHER,
	CUSTOM_CONDITION,
	PAIR_TRADE
	
}
