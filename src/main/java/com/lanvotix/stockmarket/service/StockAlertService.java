package com.lanvotix.stockmarket.service;

import com.lanvotix.commons.model.Message;
import com.lanvotix.stockmarket.model.TriggeredStockAlert;
import com.lanvotix.stockmarket.model.UserStockAlert;

import java.util.List;

/**
 * Stock alert service interface.
 */
public interface StockAlertService {

	/**
	 * Implicitly public static final; its text is "alertId", the same as the parameter name used
	 * by the alert methods.
	 */
	final String ALERT_PARAM = "alertId";

	/**
	 * Retrieves tickers of an alert that have been triggered.
	 * 
	 * @param alertId
	 * 
	 * @return List of ticker Symbols than have been triggered. If there are no
	 *         tickers, then an empty list will be returned.
	 */
	List<TriggeredStockAlert> getAlertTriggeredTrickers(int alertId);

	/**
	 * Retrieve alerts for a specific user and the number of triggers.
	 * 
	 * @param lastNumberOfDays
	 *            Number of days to count back.
	 * 
	 * @return Number of triggers.
	 */
	int getTriggeredAlertsForUser(int lastNumberOfDays);

	/**
	 * Changes the status of an alert to active or inactive.
	 * 
	 * @param alertId
	 *            Alert id to change its status.
	 * @return User message object with the result.
	 */
	Message activateDeactivateAlert(int alertId);

	/**
	 * Retrieves the alerts for the logged in user.
	 * 
	 * @return List of stock alerts.
	 */
	List<UserStockAlert> getUserStockAlerts();

	/**
	 * Retrieves stock alerts for the specified user.
	 * 
	 * @param username
	 *            Desired user.
	 * @return List of stock alerts.
	 */
	List<UserStockAlert> getUserStockAlerts(String username);

	/**
	 * Retrieves a single stock alert.
	 * 
	 * @param alertId
	 *            Desired alert to retrieve.
	 *
	 * @return User stock alert.
	 */
	UserStockAlert getUserStockAlert(int alertId);

	/**
	 * Saves a new stock alert.
	 * 
	 * @param stockAlert
	 *            Stock alert to save.
	 * @return Id of the saved alert.
	 */
	int saveStockAlert(UserStockAlert stockAlert);

	/**
	 * Updates an stock alert.
	 * 
	 * @param alertId
	 *            Alert to update.
	 * @param stockAlert
	 *            Alert to update.
	 * @return User message object with the result
	 */
	Message updateStockAlert(int alertId, UserStockAlert stockAlert);

	/**
	 * Delete a stock alert.
	 * 
	 * @param alertId
	 *            Alert to delete.
	 */
	void deleteStockAlert(int alertId);

	/**
	 * Takes no username, unlike AdminStockMarketService.deleteAllStockAlerts(String), so this
	 * signature does not say whose alerts are removed; getUserStockAlerts() is likewise documented
	 * for the logged in user.
	 */
	void deleteAllStockAlerts();
}
