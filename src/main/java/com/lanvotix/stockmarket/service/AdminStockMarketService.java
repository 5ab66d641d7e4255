/*
 * Bulk deletion of one named user's screeners, screener views and stock alerts.
 */
package com.lanvotix.stockmarket.service;

public interface AdminStockMarketService {
	
	void deleteAllScreeners(String username);
	
	void deleteAllScreenerViews(String username);
	
	void deleteAllStockAlerts(String username);

}
