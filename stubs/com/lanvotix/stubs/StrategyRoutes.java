/*
 * Part of the plain stand-in of the backend server, for tests and the example: the /portfolio
 * (strategy) routes. Market orders fill at the latest close of its market data; other orders are
 * only kept, and no automation runs.
 */
package com.lanvotix.stubs;

import com.lanvotix.backend.model.CompletedTrade;
import com.lanvotix.backend.model.MatchedTrade;
import com.lanvotix.backend.model.PerformanceMetrics;
import com.lanvotix.backend.model.Portfolio;
import com.lanvotix.backend.model.PortfolioSpec;
import com.lanvotix.backend.model.PortfolioStock;
import com.lanvotix.backend.model.OrderStatus;
import com.lanvotix.backend.model.PositionType;
import com.lanvotix.backend.model.TradeType;
import com.lanvotix.common.util.InvestflyClientUtil;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.executor.model.AutomationSettings;
import com.lanvotix.executor.model.OrderType;
import com.lanvotix.executor.model.ScheduledOrder;
import com.lanvotix.stubs.StandInServer.Call;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.lanvotix.stubs.StandInServer.check;
import static com.lanvotix.stubs.StandInServer.error;
import static com.lanvotix.stubs.StandInServer.found;
import static com.lanvotix.stubs.StandInServer.info;

class StrategyRoutes {
	/** One trade done, with what it changed, so that it can be undone. */
	static class Execution {
		CompletedTrade trade;
		PortfolioStock before;
		/** what this trade added to the cash */
		double cashChange;
		MatchedTrade matched;
	}

	static class Strategy {
		Portfolio portfolio;
		/** ticker and position type to holding */
		final Map<String, PortfolioStock> holdings = new LinkedHashMap<String, PortfolioStock>();
		final Map<String, Date> opened = new LinkedHashMap<String, Date>();
		final List<Execution> executions = new ArrayList<Execution>();
		final List<MatchedTrade> matched = new ArrayList<MatchedTrade>();
		final List<ScheduledOrder> orders = new ArrayList<ScheduledOrder>();
		/** day to the value noted after the trades of that day */
		final TreeMap<Long, Double> equity = new TreeMap<Long, Double>();
	}

	private final StandInServer s;
	final Map<Integer, Strategy> strategies = new LinkedHashMap<Integer, Strategy>();
	private int nextId = 1;
	private int nextOrderId = 1;

	StrategyRoutes(StandInServer server) {
		s = server;
		s.route("POST", "/portfolio/create", c -> view(create(c.user, c.body(PortfolioSpec.class)), false));
		s.route("GET", "/portfolio/{id}", c -> view(visible(c), false));
		s.route("GET", "/portfolio/list", c -> list(c, c.user, true));
		s.route("GET", "/portfolio/{user}/list", c -> list(c, c.param(0), c.param(0).equals(c.user)));
		s.route("GET", "/portfolio/find", c -> {
			Strategy st = strategies.values().stream().filter(x -> x.portfolio.getUserName().equals(c.need("user"))
					&& x.portfolio.getPortfolioName().equalsIgnoreCase(c.need("name"))).findFirst().orElse(null);
			return view(visible(c, found(st, "Strategy " + c.q("name"))), false);
		});
		s.route("GET", "/portfolio/searchbyname", c -> views(c, x -> x.portfolio.getPortfolioName().toLowerCase()
				.startsWith(c.need("name").toLowerCase())));
		s.route("GET", "/portfolio/findbyname", c -> views(c, x -> x.portfolio.getPortfolioName().equalsIgnoreCase(c.need("name"))));
		s.route("GET", "/portfolio/findbysymbol", c -> views(c, x -> x.portfolio.getMarket() == MarketData.market(c)
				&& x.holdings.values().stream().anyMatch(h -> h.getTicker().equals(c.q("symbol")))));
		s.route("POST", "/portfolio/{id}", c -> {
			Strategy st = owned(c);
			PortfolioSpec spec = c.body(PortfolioSpec.class);
			if (spec.getName() != null) {
				st.portfolio.setPortfolioName(spec.getName());
			}
			if (spec.getDescription() != null) {
				st.portfolio.setDescription(spec.getDescription());
			}
			if (spec.isVisible() != null) {
				st.portfolio.setIsPublic(spec.isVisible() ? 1 : 0);
			}
			return view(st, false);
		});
		s.route("DELETE", "/portfolio/{id}", c -> {
			strategies.remove(owned(c).portfolio.getId());
			return null;
		});
		s.route("POST", "/portfolio/{id}/clone", c -> {
			Portfolio from = visible(c).portfolio;
			PortfolioSpec spec = new PortfolioSpec(c.need("name"), from.getDescription(), from.getMarket(), from.getInitialAmount(), false);
			spec.setAutomation(s.json.convertValue(from.getAutomation(), AutomationSettings.class));
			return view(create(c.user, spec), false);
		});
		s.route("POST", "/portfolio/{id}/trade", c -> {
			Strategy st = owned(c);
			ScheduledOrder order = c.body(ScheduledOrder.class);
			if (order.getOrderType() == null || order.getOrderType() == OrderType.MARKET_ORDER) {
				Double price = s.market.lastClose(order.getTicker(), st.portfolio.getMarket());
				String failure = price == null ? "Unknown ticker " + order.getTicker()
						: execute(st, order.getTradeType(), order.getTicker(), order.getQuantity(), order.getMaxAmount(), price, new Date(), true);
				return failure == null ? info(order.getTradeType() + " " + order.getTicker() + " done") : error(failure);
			}
			order.setOrderId(nextOrderId++);
			order.setStrategyId(st.portfolio.getId());
			order.setStatus(OrderStatus.SCHEDULED);
			order.setScheduledDate(new Date());
			st.orders.add(order);
			return info("Order " + order.getOrderId() + " scheduled");
		});
		s.route("GET", "/portfolio/{id}/portfolio", c -> {
			Strategy st = visible(c);
			for (PortfolioStock stock : st.holdings.values()) {
				stock.setLastPrice(s.market.lastClose(stock.getTicker(), st.portfolio.getMarket()));
			}
			return st.holdings.values();
		});
		s.route("GET", "/portfolio/{id}/trades", c -> visible(c).executions.stream().map(e -> e.trade).collect(Collectors.toList()));
		s.route("GET", "/portfolio/{id}/matchedTrades", c -> visible(c).matched);
		s.route("GET", "/portfolio/tradecount", c -> {
			Date since = new Date(System.currentTimeMillis() - Integer.parseInt(c.need("days")) * 86400000L);
			return strategies.values().stream().filter(x -> x.portfolio.getUserName().equals(c.user))
					.mapToLong(x -> x.executions.stream().filter(e -> e.trade.getDate().after(since)).count()).sum();
		});
		s.route("GET", "/portfolio/{id}/performance", c -> performance(visible(c)));
		s.route("GET", "/portfolio/{id}/pending", c -> owned(c).orders);
		s.route("GET", "/portfolio/{id}/pending/{orderId}", c -> order(c));
		s.route("POST", "/portfolio/{id}/pending/{orderId}", c -> {
			ScheduledOrder old = order(c);
			ScheduledOrder order = c.body(ScheduledOrder.class);
			order.setOrderId(old.getOrderId());
			order.setStrategyId(old.getStrategyId());
			order.setStatus(old.getStatus());
			order.setScheduledDate(old.getScheduledDate());
			List<ScheduledOrder> orders = owned(c).orders;
			orders.set(orders.indexOf(old), order);
			return order;
		});
		s.route("DELETE", "/portfolio/{id}/pending/{orderId}", c -> {
			owned(c).orders.remove(order(c));
			return null;
		});
		s.route("GET", "/portfolio/{id}/automation", c -> owned(c).portfolio.getAutomation());
		s.route("POST", "/portfolio/{id}/automation", c -> {
			Strategy st = owned(c);
			AutomationSettings settings = c.body(AutomationSettings.class);
			if (settings.getMarket() == null) {
				settings.setMarket(st.portfolio.getMarket());
			}
			st.portfolio.setAutomation(settings);
			return settings;
		});
		s.route("POST", "/portfolio/{id}/automation/enable", c -> enable(c, true));
		s.route("POST", "/portfolio/{id}/automation/disable", c -> enable(c, false));
		s.route("DELETE", "/portfolio/{id}/automation", c -> {
			owned(c).portfolio.setAutomation(null);
			return null;
		});
	}

	Strategy create(String user, PortfolioSpec spec) {
		check(spec != null && spec.getName() != null && spec.getStartingCapital() != null, 400, "Name and starting capital are required");
		check(strategies.values().stream().noneMatch(x -> x.portfolio.getUserName().equals(user)
				&& x.portfolio.getPortfolioName().equalsIgnoreCase(spec.getName())), 400, "Strategy " + spec.getName() + " exists");
		Portfolio portfolio = new Portfolio();
		portfolio.setId(nextId++);
		portfolio.setUserName(user);
		portfolio.setPortfolioName(spec.getName());
		portfolio.setDescription(spec.getDescription());
		portfolio.setMarket(spec.getMarket() == null ? StockMarketType.US : spec.getMarket());
		portfolio.setInitialAmount(spec.getStartingCapital());
		portfolio.setCashBalance(spec.getStartingCapital());
		portfolio.setDateCreated(new Date());
		portfolio.setIsPublic(Boolean.TRUE.equals(spec.isVisible()) ? 1 : 0);
		portfolio.setAutomation(spec.getAutomation());
		Strategy st = new Strategy();
		st.portfolio = portfolio;
		strategies.put(portfolio.getId(), st);
		return st;
	}

	Strategy strategy(int id) {
		return found(strategies.get(id), "Strategy " + id);
	}

	private Strategy visible(Call c) {
		return visible(c, strategy(c.intParam(0)));
	}

	private static Strategy visible(Call c, Strategy st) {
		check(canSee(c, st), 403, "Strategy is private");
		return st;
	}

	private static boolean canSee(Call c, Strategy st) {
		return st.portfolio.getIsPublic() == 1 || st.portfolio.getUserName().equals(c.user);
	}

	Strategy owned(Call c) {
		Strategy st = strategy(c.intParam(0));
		check(st.portfolio.getUserName().equals(c.user), 403, "Not your strategy");
		return st;
	}

	private ScheduledOrder order(Call c) {
		int orderId = c.intParam(1);
		return found(owned(c).orders.stream().filter(o -> o.getOrderId() == orderId).findFirst().orElse(null), "Order " + orderId);
	}

	private AutomationSettings enable(Call c, boolean enabled) {
		AutomationSettings settings = found(owned(c).portfolio.getAutomation(), "Automation");
		settings.setEnabled(enabled);
		return settings;
	}

	private List<Portfolio> list(Call c, String user, boolean all) {
		return strategies.values().stream().filter(x -> x.portfolio.getUserName().equals(user) && (all || x.portfolio.getIsPublic() == 1))
				.map(x -> view(x, "true".equals(c.q("quick")))).collect(Collectors.toList());
	}

	private List<Portfolio> views(Call c, Predicate<Strategy> filter) {
		return strategies.values().stream().filter(x -> canSee(c, x) && filter.test(x)).map(x -> view(x, false))
				.collect(Collectors.toList());
	}

	/** The price used to value a holding: the latest close, or its average price where the data lacks it. */
	private double price(Strategy st, PortfolioStock stock) {
		Double close = s.market.lastClose(stock.getTicker(), st.portfolio.getMarket());
		return close == null ? stock.getAvgPrice() : close;
	}

	double value(Strategy st) {
		double value = st.portfolio.getCashBalance();
		for (PortfolioStock stock : st.holdings.values()) {
			value += (stock.getPositionType() == PositionType.LONG ? 1 : -1) * stock.getQuantity() * price(st, stock);
		}
		return InvestflyClientUtil.roundTwoPlaces(value);
	}

	/** The strategy with its values worked out now, or left null when quick. */
	Portfolio view(Strategy st, boolean quick) {
		Portfolio p = st.portfolio;
		double value = value(st);
		p.setCurrentValue(quick ? null : value);
		p.setInvestedAmount(quick ? null : InvestflyClientUtil.roundTwoPlaces(st.holdings.values().stream()
				.mapToDouble(h -> h.getQuantity() * h.getAvgPrice()).sum()));
		p.setPercentChange(quick ? null : InvestflyClientUtil.roundTwoPlaces((value - p.getInitialAmount()) / p.getInitialAmount() * 100));
		p.setBuyingPower(quick ? null : p.getCashBalance());
		return p;
	}

	/**
	 * Executes one trade at the price given. Answers null when done, else the reason it cannot be.
	 * A forced trade (checkCash false) needs no cash.
	 */
	String execute(Strategy st, TradeType type, String ticker, Integer quantity, Double maxAmount, double price, Date date,
			boolean checkCash) {
		boolean opening = type == TradeType.BUY || type == TradeType.SHORT;
		PositionType position = type == TradeType.BUY || type == TradeType.SELL ? PositionType.LONG : PositionType.SHORT;
		String key = ticker + ":" + position;
		PortfolioStock held = st.holdings.get(key);
		int qty;
		if (opening) {
			qty = quantity != null ? quantity : maxAmount == null ? 0 : (int) Math.floor(maxAmount / price);
			if (qty <= 0) {
				return "Nothing to " + type;
			}
			if (checkCash && type == TradeType.BUY && qty * price > st.portfolio.getCashBalance()) {
				return "Not enough cash for " + qty + " " + ticker;
			}
		} else {
			if (held == null) {
				return "No " + position + " position in " + ticker;
			}
			qty = quantity == null ? held.getQuantity() : quantity;
			if (qty <= 0 || qty > held.getQuantity()) {
				return "Only " + held.getQuantity() + " " + ticker + " held";
			}
		}
		Execution execution = new Execution();
		execution.before = held == null ? null : copy(held);
		double cash = qty * price * (type == TradeType.BUY || type == TradeType.COVER ? -1 : 1);
		execution.cashChange = cash;
		st.portfolio.setCashBalance(InvestflyClientUtil.roundTwoPlaces(st.portfolio.getCashBalance() + cash));
		if (opening) {
			if (held == null) {
				held = new PortfolioStock();
				held.setTicker(ticker);
				held.setPositionType(position);
				held.setQuantity(0);
				held.setAvgPrice(0.0);
				st.holdings.put(key, held);
				st.opened.put(key, date);
			}
			held.setAvgPrice(InvestflyClientUtil.roundThreePlaces((held.getQuantity() * held.getAvgPrice() + qty * price) / (held.getQuantity() + qty)));
			held.setQuantity(held.getQuantity() + qty);
		} else {
			execution.matched = new MatchedTrade(ticker, position, st.opened.get(key), date, held.getAvgPrice(), price, qty);
			st.matched.add(execution.matched);
			held.setQuantity(held.getQuantity() - qty);
			if (held.getQuantity() == 0) {
				st.holdings.remove(key);
			}
		}
		execution.trade = new CompletedTrade();
		execution.trade.setTicker(ticker);
		execution.trade.setTradeType(type);
		execution.trade.setQuantity(qty);
		execution.trade.setPrice(price);
		execution.trade.setDate(date);
		st.executions.add(execution);
		s.accounts.get(st.portfolio.getUserName()).setTrades(s.accounts.get(st.portfolio.getUserName()).getTrades() + 1);
		st.equity.put(date.getTime() / 86400000L * 86400000L, value(st));
		return null;
	}

	static PortfolioStock copy(PortfolioStock stock) {
		PortfolioStock copy = new PortfolioStock();
		copy.setTicker(stock.getTicker());
		copy.setPositionType(stock.getPositionType());
		copy.setQuantity(stock.getQuantity());
		copy.setAvgPrice(stock.getAvgPrice());
		return copy;
	}

	private PerformanceMetrics performance(Strategy st) {
		PerformanceMetrics metrics = new PerformanceMetrics();
		List<MatchedTrade> wins = st.matched.stream().filter(m -> m.getProfitLoss() > 0).collect(Collectors.toList());
		List<MatchedTrade> losses = st.matched.stream().filter(m -> m.getProfitLoss() < 0).collect(Collectors.toList());
		metrics.setTotalTrades(st.matched.size());
		metrics.setPercentProfitable(st.matched.isEmpty() ? 0 : InvestflyClientUtil.roundTwoPlaces(100.0 * wins.size() / st.matched.size()));
		metrics.setAvgProfitPercent(InvestflyClientUtil.roundTwoPlaces(wins.stream().mapToDouble(MatchedTrade::getPercentChange).average().orElse(0)));
		metrics.setAvgLossPercent(InvestflyClientUtil.roundTwoPlaces(losses.stream().mapToDouble(MatchedTrade::getPercentChange).average().orElse(0)));
		metrics.setTotalPercentChangeInEquity(view(st, false).getPercentChange());
		metrics.setDailyEquityValue(st.equity);
		double peak = st.portfolio.getInitialAmount();
		double drawdown = 0;
		for (double value : st.equity.values()) {
			peak = Math.max(peak, value);
			drawdown = Math.max(drawdown, (peak - value) / peak * 100);
		}
		metrics.setMaxDrawdown(InvestflyClientUtil.roundTwoPlaces(drawdown));
		return metrics;
	}
}
