/*
 * Implements StockScreenerService as an HTTP client for the server's /screener endpoints, sending
 * one request per call through the given RestUtil. runScreener posts a request and returns a
 * ScreenerResult. Later calls reach a stored result by its id to fetch a page, sort it or filter
 * it. The remaining methods save, read, clone, update and delete stored screeners and screener
 * views, and no state is held besides the RestUtil.
 */
package com.lanvotix.stockmarket.api.client;

import com.lanvotix.common.util.InvestflyClientUtil;
import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.model.Message;
import com.lanvotix.screener.model.StockQuery;
import com.lanvotix.screener.model.StockScreenerField;
import com.lanvotix.stockmarket.model.ScreenerRequest;
import com.lanvotix.stockmarket.model.ScreenerResult;
import com.lanvotix.stockmarket.model.ScreenerView;
import com.lanvotix.stockmarket.model.UserStockScreen;
import com.lanvotix.stockmarket.service.StockScreenerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * ScreenerService implementation, that interacts with the Api Server for screener operations
 *
 */

public class StockScreenerApiClient implements StockScreenerService {
	private static final String SCREENER_NAMESPACE = "/screener";
	private RestUtil restUtil;

	public StockScreenerApiClient(RestUtil restUtil) {
		this.restUtil = restUtil;
	}

	@Override
	public ScreenerResult runScreener(ScreenerRequest screenerRequest) {
		return restUtil.post(SCREENER_NAMESPACE + "/run", screenerRequest, ScreenerResult.class);
	}

	@Override
	public ScreenerResult getScreenerResultPage(int resultId, int page) {
		// The page number goes in as a path segment after the result id, so result 12, page 3 maps
		// to /screener/result/12/3.
		return restUtil.get(SCREENER_NAMESPACE + "/result/"+resultId+"/"+page, ScreenerResult.class);
	}

	@Override
	public ScreenerResult sortScreenerResult(int resultId, String sortBy, boolean asc) {
		// Sorting and filtering share the /result/{id} path and differ only in their query
		// parameters.
		return restUtil.get(SCREENER_NAMESPACE + "/result/"+resultId+"?sortBy="+sortBy+"&asc="+asc, ScreenerResult.class);
	}

	@Override
	public ScreenerResult filterScreenerResult(int resultId, String ticker) {
		return restUtil.get(SCREENER_NAMESPACE + "/result/"+resultId+"?ticker="+ticker, ScreenerResult.class);
	}
	@Override
	public Message validateStockScreen(StockQuery screenerQuery) {
		return restUtil.post(SCREENER_NAMESPACE + "/validate", screenerQuery, Message.class);
	}

	@Override
	public Message cloneScreenerQuery(int screenerId) {
		// Posts no body; the screener id is sent as the queryId parameter.
		return restUtil.post(SCREENER_NAMESPACE + "/clone?queryId="+ screenerId, null, Message.class);
	}

	@Override
	public Map<String, Map<String, StockScreenerField>> getScreenerFields() {
		// The reply is read as plain maps first, then decoded again so that each inner value is a
		// StockScreenerField.
		Map<?, ?> fields = restUtil.get(SCREENER_NAMESPACE + "/fields", Map.class);
		// Serializes the loosely typed maps back to JSON text and parses that text with a
		// TypeReference, whose anonymous subclass keeps the nested generic type that Map.class
		// loses.
		return RestUtil.parseJSON(RestUtil.getJSONString(fields, false),
				new TypeReference<Map<String, Map<String, StockScreenerField>>>() {
				});
	}

	@Override
	public UserStockScreen getScreener(int screenerId) {
		return restUtil.get(SCREENER_NAMESPACE + "/"+screenerId, UserStockScreen.class);
	}
	@Override
	public List<UserStockScreen> getScreeners() {
		UserStockScreen[] screeners = restUtil.get(SCREENER_NAMESPACE + "/list", UserStockScreen[].class);
		return Arrays.asList(screeners);
	}

	@Override
	public List<UserStockScreen> getUserScreeners(String username) {
		UserStockScreen[] userScreeners = restUtil.get(SCREENER_NAMESPACE + "/"+username+"/list", UserStockScreen[].class);
		return Arrays.asList(userScreeners);
	}
	
	@Override
	public List<ScreenerView> getUserScreenerViews() {
		ScreenerView[] views = restUtil.get(SCREENER_NAMESPACE + "/views", ScreenerView[].class);
		return Arrays.asList(views);
	}

	@Override
	public int saveScreener(UserStockScreen userStockScreen) {
		// The reply is read as int.class and returned as is.
		return restUtil.post(SCREENER_NAMESPACE + "/create", userStockScreen, int.class);
	}

	@Override
	public Message saveScreenerView(ScreenerView screenerView) {
		return restUtil.post(SCREENER_NAMESPACE + "/view/create", screenerView, Message.class);
	}

	@Override
	public List<String> getViewFields() {
		String[] fields = restUtil.get(SCREENER_NAMESPACE + "/view/fields", String[].class);
		// Copied into a mutable ArrayList, unlike the fixed-size lists from getScreeners and
		// getUserScreeners.
		return new ArrayList<>(Arrays.asList(fields));
	}

	@Override
	public void deleteScreener(int screenerId) {
		restUtil.delete(SCREENER_NAMESPACE + "/"+screenerId);
	}
	@Override
	public void deleteAllScreeners() {
		restUtil.delete(SCREENER_NAMESPACE + "/all");
	}
	@Override
	public void deleteScreenerView(String viewName) {
		// The view name is URL-encoded before it is put in the query string, whereas usernames and
		// tickers elsewhere in these clients are concatenated as given.
		String urlEncoded =  InvestflyClientUtil.encodeUrl(viewName);
		restUtil.delete(SCREENER_NAMESPACE + "/view?viewname="+urlEncoded);
	}

	@Override
	public void deleteAllScreenerViews() {
		restUtil.delete(SCREENER_NAMESPACE + "/view/all");

	}

	@Override
	public Message updateScreenerView(ScreenerView screenerView) {
		// Unlike the delete call, no name or id goes into the URL here; only the posted
		// ScreenerView is sent.
		return restUtil.post(SCREENER_NAMESPACE + "/view", screenerView, Message.class);
	}

	@Override
	public Message updateScreener(int screenerId, UserStockScreen userStockScreen) {
		return restUtil.post(SCREENER_NAMESPACE + "/"+screenerId, userStockScreen, Message.class);
	}

}
