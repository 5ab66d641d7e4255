/*
 * Builds one RestUtil for a base URL and passes that same instance to every API client. Service
 * calls, the raw get/post helpers and any headers added through getRestUtil therefore share one
 * base URL, header map and media type. All clients are created eagerly in the constructor. Only
 * the market data, alert and screener services can be replaced later through setters; the others
 * stay as built.
 */
package com.lanvotix.common.util;

import com.lanvotix.backend.api.client.AdminApiClient;
import com.lanvotix.backend.api.client.GameApiClient;
import com.lanvotix.backend.api.client.InvestflyApiClient;
import com.lanvotix.backend.api.client.StrategyApiClient;
import com.lanvotix.backend.api.client.UserApiClient;
import com.lanvotix.backend.service.AdminService;
import com.lanvotix.backend.service.GameService;
import com.lanvotix.backend.service.InvestflyService;
import com.lanvotix.backend.service.StrategyService;
import com.lanvotix.backend.service.UserService;
import com.lanvotix.socialnetwork.api.client.GroupApiClient;
import com.lanvotix.socialnetwork.service.GroupService;
import com.lanvotix.stockmarket.api.client.MarketDataApiClient;
import com.lanvotix.stockmarket.api.client.StockAlertApiClient;
import com.lanvotix.stockmarket.api.client.StockScreenerApiClient;
import com.lanvotix.stockmarket.service.MarketDataService;
import com.lanvotix.stockmarket.service.StockAlertService;
import com.lanvotix.stockmarket.service.StockScreenerService;

import org.springframework.http.MediaType;

public class InvestflyClient {

	public static final String CLIENT_TOKEN = "lanvotix-client-token";
	public static final String CLIENT_ID = "lanvotix-client-id";

	private RestUtil restUtil;
	private AdminService adminService;
	private GameService gameService;
	private InvestflyService investflyService;
	private StrategyService strategyService;
	private UserService userService;
	private MarketDataService marketDataService;
	private StockAlertService alertService;
	private StockScreenerService screenerService;
	private GroupService groupService;

	public InvestflyClient(String url) {
		restUtil = new RestUtil(url);
		// JSON is already RestUtil's default; setting it here makes the Accept header and the
		// default Content-Type of every request explicit.
		restUtil.setMediaType(MediaType.APPLICATION_JSON);
		adminService = new AdminApiClient(restUtil);
		gameService = new GameApiClient(restUtil);
		investflyService = new InvestflyApiClient(restUtil);
		strategyService = new StrategyApiClient(restUtil);
		userService = new UserApiClient(restUtil);
		marketDataService = new MarketDataApiClient(restUtil);
		alertService = new StockAlertApiClient(restUtil);
		screenerService = new StockScreenerApiClient(restUtil);
		groupService = new GroupApiClient(restUtil);
	}

	/**
	 * Returns the shared instance, so a header added on it reaches every service client built in
	 * the constructor.
	 */
	public RestUtil getRestUtil() {
		return restUtil;
	}

	public AdminService getAdminService() {
		return adminService;
	}

	public GameService getGameService() {
		return gameService;
	}

	public InvestflyService getInvestflyService() {
		return investflyService;
	}

	public StrategyService getStrategyService() {
		return strategyService;
	}

	public UserService getUserService() {
		return userService;
	}

	public GroupService getGroupService() {
		return groupService;
	}

	/**
	 * Passes no URI variables, so the path is appended to the base URL as given. A {name}
	 * placeholder in it cannot be expanded and makes Spring fail.
	 */
	public <T> T post(String url, Object postObject, Class<T> clazz) {
		return restUtil.post(url, postObject, clazz);
	}

	public <T> T get(String url, Class<T> clazz) {
		return restUtil.get(url, clazz);
	}

	public MarketDataService getMarketDataService() {
		return marketDataService;
	}

	/**
	 * This replaces only what the getter returns. A service built on a different RestUtil will not
	 * see headers added through getRestUtil.
	 */
	public void setMarketDataService(MarketDataService marketDataService) {
		this.marketDataService = marketDataService;
	}

	public StockAlertService getAlertService() {
		return alertService;
	}

	public void setAlertService(StockAlertService alertService) {
		this.alertService = alertService;
	}

	public StockScreenerService getScreenerService() {
		return screenerService;
	}

	public void setScreenerService(StockScreenerService screenerService) {
		this.screenerService = screenerService;
	}


}
