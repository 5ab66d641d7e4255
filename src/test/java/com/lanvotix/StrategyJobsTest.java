package com.lanvotix;

import com.lanvotix.backend.model.CompletedTrade;
import com.lanvotix.backend.model.MatchedTrade;
import com.lanvotix.backend.model.PerformanceMetrics;
import com.lanvotix.backend.model.Portfolio;
import com.lanvotix.backend.model.PortfolioSpec;
import com.lanvotix.backend.model.PortfolioStock;
import com.lanvotix.backend.model.PositionType;
import com.lanvotix.backend.model.TopPortfolio;
import com.lanvotix.backend.model.TradeOrder;
import com.lanvotix.backend.model.TradeType;
import com.lanvotix.backend.model.UserMessage;
import com.lanvotix.backend.service.InvestflyService;
import com.lanvotix.backend.service.StrategyService;
import com.lanvotix.common.util.InvestflyClient;
import com.lanvotix.commons.exception.LanvotixException;
import com.lanvotix.commons.exception.NotAuthorizedException;
import com.lanvotix.commons.exception.NotFoundException;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.executor.model.AutomationSettings;
import com.lanvotix.executor.model.OrderType;
import com.lanvotix.executor.model.ScheduledOrder;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StrategyJobsTest extends StandInTest {

	/**
	 * Every strategy made here starts with 10000.0 of cash, and the returned id is what later
	 * calls pass around.
	 */
	static int create(InvestflyClient client, String name, boolean visible) {
		return client.getStrategyService().createNewStrategy(new PortfolioSpec(name, "desc " + name, null, 10000.0, visible)).getId();
	}

	@Test
	void strategyRecords() {
		InvestflyClient owner = newUser("owner");
		String ownerName = owner.getUserService().getProfile().getUsername();
		StrategyService strategies = owner.getStrategyService();
		Portfolio created = strategies.createNewStrategy(new PortfolioSpec("Growth & Co", "mine", null, 5000.0, true));
		assertEquals(StockMarketType.US, created.getMarket());
		assertEquals(5000.0, created.getCashBalance());
		assertEquals(1, created.getIsPublic());
		assertEquals(0.0, created.getPercentChange());
		int hidden = create(owner, "Hidden", false);
		// The same name in other letter case is refused for the same owner, so strategy names are
		// matched without regard to case.
		assertThrows(LanvotixException.class, () -> create(owner, "growth & co", true));
		assertTrue(strategies.doBuy(created.getId(), "ACME", 10));

		StrategyService other = newUser("viewer").getStrategyService();
		assertEquals("Growth & Co", other.getStrategy(created.getId()).getPortfolioName());
		assertThrows(NotAuthorizedException.class, () -> other.getStrategy(hidden));
		assertThrows(NotFoundException.class, () -> other.getStrategy(99999));
		assertEquals(created.getId(), other.getStrategy(ownerName, "GROWTH & CO").getId());
		// Other tests may own strategies whose names start with "Gro", so only the ones of this
		// owner are counted.
		assertEquals(1, other.searchStrategiesByName("Gro").stream().filter(p -> p.getUserName().equals(ownerName)).count());
		assertEquals(1, other.findStrategiesByName("growth & co").stream().filter(p -> p.getUserName().equals(ownerName)).count());
		assertEquals(created.getId(), other.findStrategiesBySymbol("ACME", StockMarketType.US).get(0).getId());

		PortfolioSpec change = new PortfolioSpec();
		change.setName("Value");
		change.setVisible(false);
		// Only name and visibility are set in the spec; the unset description stays "mine", so an
		// update changes only the fields that are given.
		Portfolio updated = strategies.updateStrategy(created.getId(), change);
		assertEquals("Value", updated.getPortfolioName());
		assertEquals("mine", updated.getDescription());
		assertEquals(0, updated.getIsPublic());
		assertThrows(NotAuthorizedException.class, () -> other.updateStrategy(hidden, change));
		AutomationSettings automation = new AutomationSettings();
		automation.setEnabled(true);
		strategies.updateStrategy(created.getId(), automation);
		// The clone is made while automation of the source is enabled; disabling the source
		// afterwards must leave the clone enabled, which shows the clone holds its own settings.
		Portfolio clone = strategies.cloneStrategy("Copy", created.getId());
		strategies.enableDisableAutomation(created.getId(), false);
		assertTrue(strategies.getAutomationSettings(clone.getId()).getEnabled());
		// The clone starts from the initial amount with no stocks, although the source already
		// bought 10 ACME; the last element is an Integer from size(), so 0 and not 0.0.
		assertEquals(List.of("mine", 5000.0, 5000.0, 0), List.of(clone.getDescription(), clone.getCashBalance(), clone.getInitialAmount(),
				strategies.getPortfolioStocks(clone.getId()).size()));
		assertThrows(NotAuthorizedException.class, () -> other.cloneStrategy("Copy", hidden));
		strategies.deleteStrategy(clone.getId());
		assertThrows(NotFoundException.class, () -> strategies.getStrategy(clone.getId()));
	}

	@Test
	void trading() {
		InvestflyClient client = newUser("trading");
		StrategyService strategies = client.getStrategyService();
		// A private strategy with 10000.0 of cash.
		int id = create(client, "Trader", false);
		assertTrue(strategies.doBuy(id, "ACME", 10));
		// A double argument buys by amount: 1000.0 / 27.54 gives 36.31, so 36 shares are bought,
		// as checked below.
		assertTrue(strategies.doBuy(id, "BOLT", 1000.0));
		assertTrue(strategies.doSell(id, "ACME", 4));
		assertTrue(strategies.doShort(id, "FLUX", 5));
		// 200.0 / 51.84 gives 3.86, so 3 DYNO shares are shorted.
		assertTrue(strategies.doShort(id, "DYNO", 200.0));
		assertTrue(strategies.doCover(id, "FLUX"));
		// No CRUX is held, so selling it fails.
		assertFalse(strategies.doSell(id, "CRUX"));
		// Only 10 - 4 = 6 ACME are left, so selling 7 fails.
		assertFalse(strategies.doSell(id, "ACME", 7));
		// 1000 ACME at 35.62 would cost 35620, more than the cash left.
		assertFalse(strategies.doBuy(id, "ACME", 1000));
		assertFalse(strategies.doBuy(id, "NOPE", 1));

		List<PortfolioStock> stocks = strategies.getPortfolioStocks(id);
		// FLUX is gone because the cover closed the whole short; the remaining positions keep the
		// order in which they were opened.
		assertEquals(List.of("ACME:LONG:6", "BOLT:LONG:36", "DYNO:SHORT:3"), stocks.stream()
				.map(s -> s.getTicker() + ":" + s.getPositionType() + ":" + s.getQuantity()).toList());
		assertEquals(35.62, stocks.get(0).getLastPrice());
		List<CompletedTrade> orders = strategies.getOrders(id);
		assertEquals(List.of(TradeType.BUY, TradeType.BUY, TradeType.SELL, TradeType.SHORT, TradeType.SHORT, TradeType.COVER),
				orders.stream().map(CompletedTrade::getTradeType).toList());
		// The second order is the BOLT buy by amount, stored with its share count.
		assertEquals(36, orders.get(1).getQuantity());
		List<MatchedTrade> matched = strategies.getMatchedTrades(id);
		// Two round trips were closed: the ACME sale as a long one and the FLUX cover as a short
		// one.
		assertEquals(2, matched.size());
		assertEquals(PositionType.SHORT, matched.get(1).getType());
		assertEquals(6, strategies.getTradeCount(30));
		assertEquals(6, client.getUserService().getAccount().getTrades());

		Portfolio portfolio = strategies.getStrategy(id);
		// 10 ACME cost 356.2, 36 BOLT cost 991.44, selling 4 ACME brings 142.48 and shorting 3
		// DYNO brings 155.52; the FLUX short and cover are absent because they net to zero at the
		// same price.
		double cash = 10000 - 356.2 - 36 * 27.54 + 4 * 35.62 + 3 * 51.84;
		assertEquals(cash, portfolio.getCashBalance(), 0.001);
		// Long positions add their market value and the DYNO short subtracts what it would cost to
		// buy back.
		assertEquals(cash + 6 * 35.62 + 36 * 27.54 - 3 * 51.84, portfolio.getCurrentValue(), 0.001);
		PerformanceMetrics performance = strategies.getPerformance(id);
		assertEquals(2, performance.getTotalTrades());
		// Both closed trades were closed at their opening price, so none counts as profitable.
		assertEquals(0.0, performance.getPercentProfitable());
		assertEquals(1, performance.getDailyEquityValue().size());
		assertEquals(portfolio.getPercentChange(), performance.getTotalPercentChangeInEquity());
		// The admin route places a trade dated 10 days back, using 86400000 ms per day.
		admin().getAdminService().forceBuy(id, "ACME", 30.0, 1, new Date(System.currentTimeMillis() - 10 * 86400000L));
		assertEquals(7, strategies.getTradeCount(30));
		// The 5-day window leaves out the back-dated trade, while the 30-day window above counts
		// it.
		assertEquals(6, strategies.getTradeCount(5));
	}

	@Test
	void scheduledOrders() {
		InvestflyClient client = newUser("scheduler");
		StrategyService strategies = client.getStrategyService();
		int id = create(client, "Limits", false);
		// A limit of 30.0 is below the ACME price of 35.62, so the order is kept as pending
		// instead of filling.
		TradeOrder limit = new TradeOrder(TradeType.BUY, "ACME", 5);
		limit.setOrderType(OrderType.LIMIT_ORDER);
		limit.setLimitPrice(30.0);
		assertTrue(strategies.doTrade(id, limit));
		// The same order object is sent again for another ticker, giving a second pending order.
		limit.setTicker("BOLT");
		assertTrue(strategies.doTrade(id, limit));
		List<ScheduledOrder> pending = strategies.getScheduledOrders(id);
		assertEquals(2, pending.size());
		ScheduledOrder first = strategies.getScheduledOrder(id, pending.get(0).getOrderId());
		assertEquals("ACME", first.getTicker());
		first.setLimitPrice(31.5);
		// The status is cleared before the update; the server gives one back.
		first.setStatus(null);
		ScheduledOrder updated = strategies.updateScheduledOrder(first);
		assertEquals(31.5, updated.getLimitPrice());
		assertNotNull(updated.getStatus());
		strategies.cancelScheduledOrder(id, first.getOrderId());
		assertEquals(1, strategies.getScheduledOrders(id).size());
		assertThrows(NotFoundException.class, () -> strategies.getScheduledOrder(id, first.getOrderId()));
		// Neither limit order filled, so nothing is held.
		assertTrue(strategies.getPortfolioStocks(id).isEmpty());
	}

	@Test
	void automationSettings() {
		InvestflyClient client = newUser("automation");
		StrategyService strategies = client.getStrategyService();
		int id = create(client, "Auto", false);
		// A new strategy has no automation settings until some are saved.
		assertNull(strategies.getAutomationSettings(id));
		AutomationSettings settings = new AutomationSettings();
		settings.setPositionType(PositionType.LONG);
		settings.setEnabled(false);
		AutomationSettings saved = strategies.updateStrategy(id, settings);
		// The market was never set on the settings; the server fills it from the strategy.
		assertEquals(StockMarketType.US, saved.getMarket());
		assertTrue(strategies.enableDisableAutomation(id, true).getEnabled());
		assertFalse(strategies.enableDisableAutomation(id, false).getEnabled());
		assertEquals(PositionType.LONG, strategies.getAutomationSettings(id).getPositionType());
		strategies.deleteAutomation(id);
		assertNull(strategies.getAutomationSettings(id));
		// After deletion there are no settings to switch, so the call fails instead of creating
		// them.
		assertThrows(NotFoundException.class, () -> strategies.enableDisableAutomation(id, true));
	}

	@Test
	void rankings() {
		InvestflyClient client = newUser("ranker");
		String name = client.getUserService().getProfile().getUsername();
		InvestflyService site = client.getInvestflyService();
		// The user signed up just above is expected first, so the list runs newest first.
		assertEquals(name, site.getMostRecentUsers().get(0).getUsername());
		int up = create(client, "Up", true);
		int down = create(client, "Down", true);
		for (int i = 0; i < 4; i++) {
			// Even turns buy on up and odd turns on down: two ECHO each, four buys in all.
			client.getStrategyService().doBuy(i % 2 == 0 ? up : down, "ECHO", 1);
		}
		// With no quantity the whole ECHO position of up is sold, one sale in all.
		client.getStrategyService().doSell(up, "ECHO");
		client.getStrategyService().doShort(up, "FLUX", 1);
		List<TopPortfolio> top = site.getTopStrategies(50);
		assertTrue(top.size() >= 2);
		for (int i = 1; i < top.size(); i++) {
			assertTrue(top.get(i - 1).getPercentChange() >= top.get(i).getPercentChange());
		}
		assertEquals(1, site.getTopStrategies(1).size());
		List<Map<String, String>> bought = site.getMostBoughtStocks(10);
		// Counts come back as strings; ECHO is used in no other test of this class, so its totals
		// stay 4 and 1.
		assertTrue(bought.contains(Map.of("symbol", "ECHO", "count", "4")));
		for (int i = 1; i < bought.size(); i++) {
			assertTrue(Integer.parseInt(bought.get(i - 1).get("count")) >= Integer.parseInt(bought.get(i).get("count")));
		}
		assertEquals(1, site.getMostSoldStocks(1).size());
		assertTrue(site.getMostSoldStocks(10).contains(Map.of("symbol", "ECHO", "count", "1")));
	}

	@Test
	void contactAndAppRequest() {
		InvestflyClient client = newUser("contact");
		UserMessage message = new UserMessage();
		message.setName("Ann");
		message.setEmail("ann@example.com");
		message.setSubject("Hello");
		message.setMessage("Please call me");
		client.getInvestflyService().contactInvestfly(message);
		// The contact message is sent to the admin address, and the last word of its text is "me"
		// from "Please call me".
		assertEquals("me", lastCode("admin@example.com"));
		message.setMessage("");
		// An empty message body is refused.
		assertThrows(LanvotixException.class, () -> client.getInvestflyService().contactInvestfly(message));
		assertEquals("No app request invite is pending for " + client.getUserService().getProfile().getUsername(),
				client.getInvestflyService().getAppRequest("invite"));
	}

	@Test
	void strategyListsAndTradeRules() {
		InvestflyClient owner = newUser("lister");
		String ownerName = owner.getUserService().getProfile().getUsername();
		create(owner, "Open", true);
		create(owner, "Closed", false);
		StrategyService mine = owner.getStrategyService();
		assertEquals(2, mine.getStrategies(null, null).size());
		// The owner passing its own name sees its private strategy as well.
		assertEquals(2, mine.getStrategies(ownerName, false).size());
		assertNotNull(mine.getStrategies(null, false).get(0).getCurrentValue());
		// With true as the second argument the listing carries no current value, with false it
		// does.
		assertNull(mine.getStrategies(null, true).get(0).getCurrentValue());
		// A second user with the same prefix sees only the public strategy of the owner.
		List<Portfolio> seen = newUser("lister").getStrategyService().getStrategies(ownerName, null);
		assertEquals(List.of("Open"), seen.stream().map(Portfolio::getPortfolioName).toList());

		Date day = new Date();
		MatchedTrade longTrade = new MatchedTrade("A", PositionType.LONG, day, day, 10.0, 12.555, 3);
		// (12.555 - 10.0) / 10.0 * 100 gives 25.55 percent, and 2.555 * 3 = 7.665 is expected as
		// 7.66.
		assertEquals(25.55, longTrade.getPercentChange());
		assertEquals(7.66, longTrade.getProfitLoss());
		MatchedTrade shortTrade = new MatchedTrade("A", PositionType.SHORT, day, day, 10.0, 12.0, 3);
		// For a short a price rise is a loss: (10 - 12) / 10 * 100 = -20 and -2 * 3 = -6.
		assertEquals(-20.0, shortTrade.getPercentChange());
		assertEquals(-6.0, shortTrade.getProfitLoss());
		for (TradeType type : TradeType.values()) {
			assertEquals(type, TradeType.fromInt(type.toInt()));
		}
		assertEquals(TradeType.COVER, TradeType.fromInt(3));
		// Codes outside the defined ones give null rather than an exception, and 3 is the last
		// code, COVER.
		assertNull(TradeType.fromInt(4));
		assertNull(TradeType.fromInt(-1));
	}
}
