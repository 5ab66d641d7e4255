/*
 * Implements StockAlertService as a thin HTTP client for the server's /alert endpoints, sending
 * one request per call through the given RestUtil. Alert ids and usernames go into the path.
 * Saving returns an int, while updates and activation changes return a Message.
 */
package com.lanvotix.stockmarket.api.client;

import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.model.Message;
import com.lanvotix.stockmarket.model.TriggeredStockAlert;
import com.lanvotix.stockmarket.model.UserStockAlert;
import com.lanvotix.stockmarket.service.StockAlertService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AlertService implementation, that interacts with the Api Server for alert operations
 *
 */
public class StockAlertApiClient implements StockAlertService {

	private static final String ALERT_NAMESPACE = "/alert";
	private RestUtil restUtil;

	public StockAlertApiClient(RestUtil restUtil) {
		this.restUtil = restUtil;
	}

	@Override
	public void deleteStockAlert(int alertId) {
		restUtil.delete(ALERT_NAMESPACE + "/"+alertId);
	}

	@Override
	public void deleteAllStockAlerts() {
		restUtil.delete(ALERT_NAMESPACE + "/all");
	}

	@Override
	public List<UserStockAlert> getUserStockAlerts() {
		UserStockAlert[] stockAlerts = restUtil.get(ALERT_NAMESPACE + "/list", UserStockAlert[].class);
		// Copied into a mutable ArrayList, while the username variant below returns a fixed-size
		// Arrays.asList view.
		return new ArrayList<UserStockAlert>(Arrays.asList(stockAlerts));
	}

	@Override
	public List<UserStockAlert> getUserStockAlerts(String username) {
		UserStockAlert[] stockAlerts = restUtil.get(ALERT_NAMESPACE + "/"+username+"/list", UserStockAlert[].class);
		return Arrays.asList(stockAlerts);
	}

	@Override
	public UserStockAlert getUserStockAlert(int alertId) {
		return restUtil.get(ALERT_NAMESPACE  + "/"+alertId, UserStockAlert.class);
	}

	@Override
	public int saveStockAlert(UserStockAlert stockAlert) {
		// The reply is requested as int.class and returned directly as the int result.
		return restUtil.post(ALERT_NAMESPACE + "/create", stockAlert, int.class);
	}

	@Override
	public Message updateStockAlert(int id, UserStockAlert stockAlert) {
		return restUtil.post(ALERT_NAMESPACE + "/" + id, stockAlert, Message.class);
	}

	@Override
	public List<TriggeredStockAlert> getAlertTriggeredTrickers(int alertId) {
		TriggeredStockAlert[] alertTickers = restUtil.get(ALERT_NAMESPACE + "/" + alertId + "/triggeredTickers", TriggeredStockAlert[].class);
		return new ArrayList<>(Arrays.asList(alertTickers));
	}

	@Override
	public int getTriggeredAlertsForUser(int lastNumberOfDays) {
		// The day window goes in as the days query parameter, and the Integer reply is unboxed
		// into the int result.
		return restUtil.get(ALERT_NAMESPACE + "/triggered?days=" + lastNumberOfDays, Integer.class);
	}

	@Override
	public Message activateDeactivateAlert(int alertId) {
		// Posts no body; only the alert id in the path tells the server which alert to act on.
		return restUtil.post(ALERT_NAMESPACE + "/" + alertId + "/activeDeactive",null , Message.class);
	}
}
