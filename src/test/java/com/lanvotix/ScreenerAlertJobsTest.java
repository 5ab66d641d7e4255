/*
 * Exercises the stock screener and stock alert services for fresh users, then checks the query
 * model's string forms with no server call. Screens run from a request built by hand or through
 * the fluent builder. A run stores its result under an id that later paging, sorting and filtering
 * calls reuse. Saved screens, views and alerts belong to the user who saved them. Other users see
 * only visible screens and alerts, through the by-username lists, and get not-found on direct
 * reads of alerts and hidden screens. Validation and view calls report problems as ERROR messages,
 * while saves without a query throw.
 */
package com.lanvotix;

import com.lanvotix.common.util.InvestflyClient;
import com.lanvotix.commons.exception.LanvotixException;
import com.lanvotix.commons.exception.NotFoundException;
import com.lanvotix.commons.model.Message;
import com.lanvotix.commons.model.MessageType;
import com.lanvotix.query.model.QueryRequest;
import com.lanvotix.screener.model.FilterGroup;
import com.lanvotix.screener.model.ScreenerField;
import com.lanvotix.screener.model.StockFilter;
import com.lanvotix.screener.model.StockFilter.ArithmeticOperator;
import com.lanvotix.screener.model.StockQuery;
import com.lanvotix.screener.model.StockScreenerField;
import com.lanvotix.stockmarket.model.MarketIndex;
import com.lanvotix.stockmarket.model.Metric;
import com.lanvotix.stockmarket.model.ScreenerRequest;
import com.lanvotix.stockmarket.model.ScreenerResult;
import com.lanvotix.stockmarket.model.ScreenerView;
import com.lanvotix.stockmarket.model.StockAlertQuery;
import com.lanvotix.stockmarket.model.TriggeredStockAlert;
import com.lanvotix.stockmarket.model.UserStockAlert;
import com.lanvotix.stockmarket.model.UserStockAlert.AlertStatus;
import com.lanvotix.stockmarket.model.UserStockScreen;
import com.lanvotix.stockmarket.service.StockAlertService;
import com.lanvotix.stockmarket.service.StockScreenerService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static com.lanvotix.commons.model.StockMarketType.US;
import static com.lanvotix.screener.model.StockFilter.ComparisonOperator.*;
import static org.junit.jupiter.api.Assertions.*;

class ScreenerAlertJobsTest extends StandInTest {

	/**
	 * Reduces a result page to its tickers, in result order.
	 */
	private static List<String> tickers(ScreenerResult result) {
		return result.getResults().stream().map(Metric::getTicker).toList();
	}

	/**
	 * Wraps a single lastprice > price filter in a query.
	 */
	private static StockQuery priceAbove(String price) {
		return StockQuery.getInstance(StockFilter.getInstance("lastprice", GREATER_THAN, price));
	}

	@Test
	void runAScreen() {
		StockScreenerService screener = newUser("screen").getScreenerService();
		// A query of lastprice > 50 over US stocks; the sort field set below fixes the order that
		// is checked.
		ScreenerRequest byHand = new ScreenerRequest(US, priceAbove("50"));
		byHand.setSortBy("lastprice");
		ScreenerResult result = screener.runScreener(byHand);
		assertEquals(List.of("DYNO", "FLUX", "CRUX"), tickers(result));
		assertEquals(3, result.getMetaData().getTotalResults());
		// allFilter joins both conditions with AND. A page size of 1 makes the run return one row,
		// while the metadata still counts both matches.
		ScreenerRequest built = ScreenerRequest.getQueryBuilder().inMarket(US).allFilter()
				.addQuery(ScreenerField.LAST_PRICE, GREATER_THAN, "20").addQuery(ScreenerField.CHANGECLOSE_PCT, GREATER_THAN, "0")
				.withOptions().setPageSize(1).getRequest();
		ScreenerResult page1 = screener.runScreener(built);
		assertEquals(List.of("ACME"), tickers(page1));
		assertEquals(2, page1.getMetaData().getTotalResults());
		// The result id ties the later calls to the stored result, so they send no query.
		int id = page1.getMetaData().getResultId();
		assertEquals(List.of("CRUX"), tickers(screener.getScreenerResultPage(id, 2)));
		// Asking past the last page gives an empty page rather than an error.
		assertTrue(screener.getScreenerResultPage(id, 3).getResults().isEmpty());
		// Re-sorting keeps page size 1, and the mixed-case field name lastPrice is accepted; with
		// false, CRUX leads the single row.
		assertEquals(List.of("CRUX"), tickers(screener.sortScreenerResult(id, "lastPrice", false)));
		// Filtering the stored result by the text a keeps only ACME of its two rows.
		assertEquals(List.of("ACME"), tickers(screener.filterScreenerResult(id, "a")));
		// anyFilter joins with OR: a stock passes with a price below 20 or a change steeper than
		// -3%.
		ScreenerRequest any = ScreenerRequest.getQueryBuilder().inMarket(US).anyFilter()
				.addQuery(ScreenerField.LAST_PRICE, LESS_THAN, "20").addQuery("pricechangepct", LESS_THAN, "-3").getRequest();
		assertEquals(List.of("DYNO", "ECHO", "FLUX"), tickers(screener.runScreener(any)));
		// Adding DIVIDE and then prevclose to the left side gives lastprice / prevclose > 1.03,
		// which is a rise of more than 3% over the previous close.
		StockFilter ratio = StockFilter.getInstance("lastprice", GREATER_THAN, "1.03").addLeftCondition(ArithmeticOperator.DIVIDE)
				.addLeftCondition("prevclose");
		assertEquals(List.of("CRUX"), tickers(screener.runScreener(new ScreenerRequest(US, StockQuery.getInstance(ratio)))));
		// A null query applies no filter and matches all six US sample stocks.
		assertEquals(6, screener.runScreener(new ScreenerRequest(US, null)).getMetaData().getTotalResults());
		assertThrows(NotFoundException.class, () -> screener.getScreenerResultPage(9999, 1));
	}

	@Test
	void fieldsAndValidation() {
		StockScreenerService screener = newUser("fields").getScreenerService();
		Map<String, Map<String, StockScreenerField>> fields = screener.getScreenerFields();
		// Fields are grouped by category name, then keyed by field key.
		StockScreenerField sma = fields.get("Technical").get("sma");
		assertEquals("Simple Moving Average", sma.getName());
		assertArrayEquals(new String[] {"5", "14", "30", "50", "100", "150", "200"}, sma.getMetaData().get("period"));
		assertTrue(fields.get("Values").get("number").getCompatibleFields().contains("lastprice"));
		assertTrue(fields.get("Fundamental").get("dividendyield").getCompatibleFields().contains("percentage"));
		assertTrue(fields.get("Fundamental").get("pe").getCompatibleFields().contains("number"));
		// Validation returns a message instead of throwing. It gives INFO for a good query and an
		// ERROR naming the unknown field otherwise.
		assertEquals(MessageType.INFO, screener.validateStockScreen(priceAbove("10")).getType());
		Message bad = screener.validateStockScreen(StockQuery.getInstance(StockFilter.getInstance("lastprice", GREATER_THAN, "nofield")));
		assertEquals(MessageType.ERROR, bad.getType());
		assertTrue(bad.getMessage().contains("nofield"));
		// A filter with no operator is invalid even when both sides are constants.
		assertEquals(MessageType.ERROR, screener.validateStockScreen(StockQuery.getInstance(StockFilter.getInstance("1", null, "1"))).getType());
		List<String> viewFields = screener.getViewFields();
		// There is one view field per ScreenerField constant, written in expression form such as
		// sma(5).
		assertEquals(ScreenerField.values().length, viewFields.size());
		assertTrue(viewFields.containsAll(List.of("sma(5)", "lastprice")));
	}

	/**
	 * Builds a lastprice > 50 screen with the given name and visibility.
	 */
	private static UserStockScreen screen(String name, boolean visible) {
		UserStockScreen screen = new UserStockScreen();
		screen.setName(name);
		screen.setScreenerQuery(priceAbove("50"));
		screen.setVisible(visible);
		return screen;
	}

	@Test
	void savedScreens() {
		InvestflyClient owner = newUser("saver");
		String name = owner.getUserService().getProfile().getUsername();
		StockScreenerService screener = owner.getScreenerService();
		// Saves return the new id, which the reads below use.
		int shown = screener.saveScreener(screen("Shown", true));
		int hidden = screener.saveScreener(screen("Hidden", false));
		UserStockScreen noQuery = screen("Nothing", true);
		noQuery.setScreenerQuery(null);
		// A screen without a query is rejected by exception, not by message.
		assertThrows(LanvotixException.class, () -> screener.saveScreener(noQuery));
		assertEquals(name, screener.getScreener(shown).getUsername());
		assertEquals("(lastprice>50)", screener.getScreener(shown).getScreenerQuery().toString());
		assertEquals(List.of("Shown", "Hidden"), screener.getScreeners().stream().map(UserStockScreen::getName).toList());
		// Calling newUser again with the same name yields a different user, so other acts as a
		// stranger to the owner's screens.
		StockScreenerService other = newUser("saver").getScreenerService();
		// Listing by username shows only visible screens, so Hidden is left out.
		assertEquals(List.of("Shown"), other.getUserScreeners(name).stream().map(UserStockScreen::getName).toList());
		assertThrows(NotFoundException.class, () -> other.getScreener(hidden));
		// Cloning a visible screen saves a copy for the caller, named Copy of plus the source
		// name, and reports the copy's id.
		assertTrue(other.cloneScreenerQuery(shown).getMessage().matches("Cloned as \\d+"));
		assertEquals("Copy of Shown", other.getScreeners().get(0).getName());
		UserStockScreen change = screen("Renamed", false);
		// The update replaces the saved screen. Because the change is not visible, other loses
		// access right after.
		assertEquals(MessageType.INFO, screener.updateScreener(shown, change).getType());
		assertEquals("Renamed", screener.getScreener(shown).getName());
		assertThrows(NotFoundException.class, () -> other.getScreener(shown));
		screener.deleteScreener(hidden);
		assertEquals(1, screener.getScreeners().size());
		// Deleting all removes only the caller's screens; the other user's copy stays.
		screener.deleteAllScreeners();
		assertTrue(screener.getScreeners().isEmpty());
		assertEquals(1, other.getScreeners().size());
	}

	/**
	 * Builds a view with the given fields, in order.
	 */
	private static ScreenerView view(String name, String... fields) {
		ScreenerView view = new ScreenerView();
		view.setViewName(name);
		view.setViewFields(Arrays.asList(fields));
		return view;
	}

	@Test
	void views() {
		StockScreenerService screener = newUser("viewer").getScreenerService();
		assertEquals(MessageType.INFO, screener.saveScreenerView(view("My View", "lastprice", "sma(5)")).getType());
		assertEquals(MessageType.INFO, screener.saveScreenerView(view("Other", "pe")).getType());
		// View names are unique per user, so saving Other again is an ERROR, as is a view with an
		// unknown field.
		assertEquals(MessageType.ERROR, screener.saveScreenerView(view("Other", "pe")).getType());
		assertEquals(MessageType.ERROR, screener.saveScreenerView(view("Bad", "nofield")).getType());
		// Updates match by view name and replace the field list; a name never saved gives ERROR.
		assertEquals(MessageType.INFO, screener.updateScreenerView(view("Other", "pe", "eps")).getType());
		assertEquals(MessageType.ERROR, screener.updateScreenerView(view("Missing", "pe")).getType());
		List<ScreenerView> views = screener.getUserScreenerViews();
		// Views list in save order.
		assertEquals(List.of("My View", "Other"), views.stream().map(ScreenerView::getViewName).toList());
		assertEquals(List.of("pe", "eps"), views.get(1).getViewFields());
		screener.deleteScreenerView("My View");
		assertEquals(List.of("Other"), screener.getUserScreenerViews().stream().map(ScreenerView::getViewName).toList());
		screener.deleteAllScreenerViews();
		assertTrue(screener.getUserScreenerViews().isEmpty());
	}

	/**
	 * Builds a named alert with the given query and visibility.
	 */
	private static UserStockAlert alert(String name, StockAlertQuery query, boolean visible) {
		UserStockAlert alert = new UserStockAlert();
		alert.setAlertName(name);
		alert.setAlertQuery(query);
		alert.setVisible(visible);
		return alert;
	}

	/**
	 * An alert on the given tickers that fires when pricechangepct > 0.
	 */
	private static StockAlertQuery rising(List<String> tickers) {
		StockAlertQuery query = new StockAlertQuery(tickers);
		query.setScreenerQuery(StockQuery.getInstance(StockFilter.getInstance("pricechangepct", GREATER_THAN, "0")));
		return query;
	}

	@Test
	void alertRecords() {
		InvestflyClient owner = newUser("alerter");
		String name = owner.getUserService().getProfile().getUsername();
		StockAlertService alerts = owner.getAlertService();
		int shown = alerts.saveStockAlert(alert("Shown", rising(List.of("ACME")), true));
		int hidden = alerts.saveStockAlert(alert("Hidden", rising(List.of("BOLT")), false));
		// An alert without a query throws.
		assertThrows(LanvotixException.class, () -> alerts.saveStockAlert(alert("None", null, true)));
		UserStockAlert saved = alerts.getUserStockAlert(shown);
		// New alerts start ACTIVE and take the caller's username.
		assertEquals(AlertStatus.ACTIVE, saved.getAlertStatus());
		assertEquals(name, saved.getUsername());
		assertEquals(2, alerts.getUserStockAlerts().size());
		StockAlertService other = newUser("alerter").getAlertService();
		assertEquals(List.of("Shown"), other.getUserStockAlerts(name).stream().map(UserStockAlert::getAlertName).toList());
		// Unlike the listing, a direct read by another user fails even for a visible alert.
		assertThrows(NotFoundException.class, () -> other.getUserStockAlert(shown));
		saved.setAlertName("Renamed");
		assertEquals(MessageType.INFO, alerts.updateStockAlert(shown, saved).getType());
		assertEquals("Renamed", alerts.getUserStockAlert(shown).getAlertName());
		// Each call flips the status, and the message ends with the new status.
		assertTrue(alerts.activateDeactivateAlert(shown).getMessage().endsWith("INACTIVE"));
		assertEquals(AlertStatus.INACTIVE, alerts.getUserStockAlert(shown).getAlertStatus());
		assertTrue(alerts.activateDeactivateAlert(shown).getMessage().endsWith("ACTIVE"));
		alerts.deleteStockAlert(hidden);
		// A deleted alert reads as not found.
		assertThrows(NotFoundException.class, () -> alerts.getUserStockAlert(hidden));
		alerts.deleteAllStockAlerts();
		assertTrue(alerts.getUserStockAlerts().isEmpty());
	}

	@Test
	void triggeredAlerts() {
		StockAlertService alerts = newUser("triggers").getAlertService();
		int up = alerts.saveStockAlert(alert("Up", rising(List.of("ACME", "BOLT", "CRUX")), false));
		// The alert is evaluated at once over its tickers: BOLT fell and drops out, while ACME and
		// CRUX rose.
		List<TriggeredStockAlert> triggered = alerts.getAlertTriggeredTrickers(up);
		assertEquals(List.of("ACME", "CRUX"), triggered.stream().map(TriggeredStockAlert::getTicker).toList());
		// Triggered rows carry the current price, 35.62 for ACME.
		assertEquals(35.62, triggered.get(0).getLastPrice());
		// This alert watches the DOW_JONES members, and RISES_ABOVE is an event operator.
		StockAlertQuery crossing = new StockAlertQuery(MarketIndex.DOW_JONES);
		crossing.setScreenerQuery(StockQuery.getInstance(StockFilter.getInstance("lastprice", RISES_ABOVE, "35")));
		int event = alerts.saveStockAlert(alert("Cross", crossing, false));
		assertEquals(List.of("ACME"), alerts.getAlertTriggeredTrickers(event).stream().map(TriggeredStockAlert::getTicker).toList());
		// The alert starts ACTIVE, so this call deactivates it, and an inactive alert triggers
		// nothing.
		alerts.activateDeactivateAlert(event);
		assertTrue(alerts.getAlertTriggeredTrickers(event).isEmpty());
		alerts.deleteStockAlert(up);
		alerts.saveStockAlert(alert("Acme", rising(List.of("ACME")), false));
		// With the same alerts saved, an argument of 5 gives a count of 2 and an argument of 1
		// gives 1.
		assertEquals(2, alerts.getTriggeredAlertsForUser(5));
		assertEquals(1, alerts.getTriggeredAlertsForUser(1));
	}

	@Test
	void queryModelRules() {
		StockFilter one = StockFilter.getInstance("lastprice", GREATER_THAN, "10");
		// The array forms take each side as a token list, printed with no spaces.
		StockFilter two = StockFilter.getInstance(new String[] {"openprice", "+", "1"}, LESS_OR_EQUAL, new String[] {"prevclose"});
		assertEquals("(lastprice>10)", one.toString());
		assertEquals("(openprice+1<=prevclose)", two.toString());
		assertEquals("(1==1)", StockFilter.getTrueFilter().toString());
		// A filter with no operator prints its two sides back to back.
		assertEquals("(ab)", new StockFilter().addLeftCondition("a").addRightCondition("b").toString());
		assertTrue(RISES_ABOVE.isEventOperator());
		assertFalse(GREATER_THAN.isEventOperator());
		// An empty group prints nothing and a single filter prints as is. Two or more filters are
		// joined with || inside an outer pair of brackets.
		assertEquals("", new FilterGroup().toString());
		assertEquals("(lastprice>10)", new FilterGroup(one).toString());
		assertEquals("((lastprice>10) || (openprice+1<=prevclose))", new FilterGroup(one, two).toString());
		// The true flag puts all filters in one OR group; false makes one group per filter, joined
		// with &&.
		assertEquals("((lastprice>10) || (openprice+1<=prevclose))", StockQuery.getInstance(true, one, two).toString());
		assertEquals("(lastprice>10) && (openprice+1<=prevclose)", StockQuery.getInstance(false, one, two).toString());
		assertEquals("(lastprice>10)", StockQuery.getInstance(one).toString());
		assertEquals("", new StockQuery().toString());
		// Two default requests are equal with equal hashes, so the set keeps one.
		assertEquals(1, new HashSet<>(Arrays.asList(new QueryRequest(), new QueryRequest())).size());

		ScreenerRequest all = ScreenerRequest.getQueryBuilder().inMarket(US).allFilter().addQuery("a", GREATER_THAN, "1")
				.addQuery(ScreenerField.SMA5, LESS_THAN, ScreenerField.EMA5).withOptions().setPageSize(5).setSortBy("a")
				.setViewFields(Set.of("a")).getRequest();
		// ScreenerField values print in expression form, so SMA5 becomes sma(5).
		assertEquals("(a>1) && (sma(5)<ema(5))", all.getQuery().toString());
		assertEquals(List.of(5, "a", Set.of("a")), List.of(all.getPageSize(), all.getSortBy(), all.getViewFields()));
		ScreenerRequest any = ScreenerRequest.getQueryBuilder().inMarket(US).anyFilter().addQuery("a", GREATER_THAN, "1")
				.addQuery("b", EQUAL_TO, "2").getRequest();
		// anyFilter keeps every condition in a single group.
		assertEquals(1, any.getQuery().getFilterGroups().size());
		assertEquals("((a>1) || (b==2))", any.getQuery().toString());

		ScreenerField field = ScreenerField.HIGH52_WEEK;
		// getField indexes six parts: label, key, property, expression, property again and
		// description. Index 6 throws, and toString returns the key at index 1.
		assertEquals(List.of("High 52 Week", "high52week", "high_52_Week", "#{high_52_Week}", "high_52_Week",
				"Highest closing price in the last 52 weeks."), List.of(field.getField(0), field.getField(1), field.getField(2),
				field.getField(3), field.getField(4), field.getField(5)));
		assertThrows(RuntimeException.class, () -> field.getField(6));
		assertEquals("high52week", field.toString());

		StockAlertQuery byTickers = rising(List.of("A"));
		byTickers.setMarket(US);
		// When tickers are set, they are printed instead of the market.
		assertEquals("(pricechangepct>0) && tickers==[A]", byTickers.toString());
		// Without a screener query the string starts with NO QUERY. A market or index then shows
		// as market== or stockcategory==.
		assertEquals("NO QUERY && market==US", new StockAlertQuery(US).toString());
		assertEquals("NO QUERY && stockcategory==SP_500", new StockAlertQuery(MarketIndex.SP_500).toString());
	}
}
