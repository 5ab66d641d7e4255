/*
 * Part of the plain stand-in of the backend server, for tests and the example: the /admin routes,
 * on the users, accounts and strategies that it keeps. Only the seeded admin passes them.
 */
package com.lanvotix.stubs;

import com.lanvotix.backend.model.AccountHistory;
import com.lanvotix.backend.model.PortfolioStock;
import com.lanvotix.backend.model.PositionType;
import com.lanvotix.backend.model.TradeType;
import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserAccount;
import com.lanvotix.backend.model.UserSearchCriteria;
import com.lanvotix.backend.model.UserType;
import com.lanvotix.common.util.InvestflyClientUtil;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.stubs.StandInServer.Call;
import com.lanvotix.stubs.StandInServer.Handler;
import com.lanvotix.stubs.StrategyRoutes.Execution;
import com.lanvotix.stubs.StrategyRoutes.Strategy;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.lanvotix.stubs.StandInServer.check;
import static com.lanvotix.stubs.StandInServer.error;
import static com.lanvotix.stubs.StandInServer.info;

class AdminRoutes {
	private final StandInServer s;

	AdminRoutes(StandInServer server) {
		s = server;
		s.route("GET", "/admin", c -> StandInServer.ADMIN.equals(c.user));
		admin("POST", "/admin/user/create", c -> {
			User user = c.body(User.class);
			s.checkNewUser(user);
			s.addUser(user, user.getPassword(), UserType.ACTIVE);
			return user;
		});
		admin("GET", "/admin/user/{u}/find", c -> s.user(c.param(0)));
		admin("POST", "/admin/user/{u}/update", c -> {
			User user = s.user(c.param(0));
			User given = c.body(User.class);
			if (given.getPassword() != null) {
				s.passwords.put(user.getUsername(), given.getPassword());
			}
			User merged = s.json.readerForUpdating(user).readValue(s.json.writeValueAsBytes(given));
			merged.setUsername(c.param(0));
			merged.setPassword(null);
			return merged;
		});
		admin("POST", "/admin/user/{u}/changepass", c -> {
			if (!s.users.containsKey(c.param(0))) {
				return error("No user " + c.param(0));
			}
			s.passwords.put(c.param(0), c.body(String.class));
			return info("Password changed");
		});
		admin("POST", "/admin/user/{u}/deactivate", c -> {
			User user = s.users.get(c.param(0));
			if (user == null) {
				return error("No user " + c.param(0));
			}
			user.setUserType(UserType.DEACTIVATED);
			s.endSessions(c.param(0));
			return info("Deactivated " + c.param(0));
		});
		admin("POST", "/admin/user/{u}/delete", c -> {
			if (s.users.remove(c.param(0)) == null) {
				return error("No user " + c.param(0));
			}
			s.endSessions(c.param(0));
			return info("Deleted " + c.param(0));
		});
		admin("POST", "/admin/user/search", c -> UserRoutes.search(s, c.body(UserSearchCriteria.class)));
		admin("GET", "/admin/user/{u}/referred", c -> UserRoutes.referred(s, s.user(c.param(0)).getUsername()));
		admin("GET", "/admin/user/{u}/account", c -> s.accounts.get(s.user(c.param(0)).getUsername()));
		admin("POST", "/admin/user/{u}/account", c -> {
			UserAccount account = s.accounts.get(s.user(c.param(0)).getUsername());
			double amount = c.body(Double.class);
			Date now = new Date();
			account.setBalance(account.getBalance() + amount);
			account.setLastPayment(amount);
			account.setLastPaymentDate(now);
			if (account.getAccountHistory() == null) {
				account.setAccountHistory(new ArrayList<AccountHistory>());
			}
			AccountHistory entry = new AccountHistory();
			entry.setDate(now);
			entry.setAmount(amount);
			account.getAccountHistory().add(entry);
			account.setPaymentRequested(false);
			return account;
		});
		admin("GET", "/admin/user/account/paymentrequest", c -> s.accounts.values().stream().filter(UserAccount::isPaymentRequested)
				.collect(Collectors.toList()));
		admin("GET", "/admin/user/account/search", c -> {
			double min = Double.parseDouble(c.need("min_bal"));
			return s.users.values().stream().filter(u -> s.accounts.get(u.getUsername()).getBalance() >= min).collect(Collectors.toList());
		});
		admin("POST", "/admin/portfolio/{stId}/forceBuy", c -> {
			Strategy st = s.strategies.strategies.get(c.intParam(0));
			String failure = st == null ? "No strategy " + c.param(0) : s.strategies.execute(st, TradeType.BUY, c.need("ticker"),
					Integer.valueOf(c.need("quantity")), null, Double.parseDouble(c.need("price")), date(c), false);
			return failure == null ? info("Bought " + c.q("ticker")) : error(failure);
		});
		admin("POST", "/admin/portfolio/{stId}/forceClose", c -> {
			Strategy st = s.strategies.strategies.get(c.intParam(0));
			String ticker = c.need("ticker");
			TradeType type = st != null && st.holdings.containsKey(ticker + ":" + PositionType.SHORT) ? TradeType.COVER : TradeType.SELL;
			String failure = st == null ? "No strategy " + c.param(0)
					: s.strategies.execute(st, type, ticker, null, null, Double.parseDouble(c.need("price")), date(c), false);
			return failure == null ? info("Closed " + ticker) : error(failure);
		});
		admin("GET", "/admin/failedsymbols", c -> {
			List<Map<String, Object>> failed = new ArrayList<Map<String, Object>>();
			for (Strategy st : s.strategies.strategies.values()) {
				for (PortfolioStock stock : st.holdings.values()) {
					if (s.market.find(stock.getTicker(), st.portfolio.getMarket()) == null) {
						Map<String, Object> row = new LinkedHashMap<String, Object>();
						row.put("ticker", stock.getTicker());
						row.put("market", st.portfolio.getMarket());
						row.put("strategyId", st.portfolio.getId());
						failed.add(row);
					}
				}
			}
			return failed;
		});
		admin("POST", "/admin/portfolio/{stId}/revertTrade", c -> {
			Strategy st = s.strategies.strategies.get(c.intParam(0));
			PositionType position = PositionType.valueOf(c.need("posType"));
			Execution last = null;
			for (Execution e : st == null ? new ArrayList<Execution>() : st.executions) {
				TradeType type = e.trade.getTradeType();
				if (e.trade.getTicker().equals(c.q("ticker"))
						&& (type == TradeType.BUY || type == TradeType.SELL ? PositionType.LONG : PositionType.SHORT) == position) {
					last = e;
				}
			}
			if (last == null) {
				return error("No " + position + " trade of " + c.q("ticker") + " to revert");
			}
			String key = c.q("ticker") + ":" + position;
			if (last.before == null) {
				st.holdings.remove(key);
			} else {
				st.holdings.put(key, last.before);
			}
			st.portfolio.setCashBalance(InvestflyClientUtil.roundTwoPlaces(st.portfolio.getCashBalance() - last.cashChange));
			st.matched.remove(last.matched);
			st.executions.remove(last);
			return info("Reverted " + last.trade.getTradeType() + " " + c.q("ticker"));
		});
		admin("POST", "/admin/portfolio/action/changeSymbol", c -> {
			String from = c.need("from");
			String to = c.need("to");
			for (Strategy st : inMarket(MarketData.market(c))) {
				Map<String, PortfolioStock> holdings = new LinkedHashMap<String, PortfolioStock>();
				for (PortfolioStock stock : st.holdings.values()) {
					if (stock.getTicker().equals(from)) {
						stock.setTicker(to);
						st.opened.put(to + ":" + stock.getPositionType(), st.opened.get(from + ":" + stock.getPositionType()));
					}
					holdings.put(stock.getTicker() + ":" + stock.getPositionType(), stock);
				}
				st.holdings.clear();
				st.holdings.putAll(holdings);
				st.executions.stream().filter(e -> e.trade.getTicker().equals(from)).forEach(e -> e.trade.setTicker(to));
				st.matched.stream().filter(m -> m.getTicker().equals(from)).forEach(m -> m.setTicker(to));
			}
			return info("Changed " + from + " to " + to);
		});
		admin("POST", "/admin/portfolio/action/adjustsplit", c -> {
			double ratio = Double.parseDouble(c.need("ratio"));
			for (Strategy st : inMarket(MarketData.market(c))) {
				for (PortfolioStock stock : st.holdings.values()) {
					if (stock.getTicker().equals(c.q("ticker"))) {
						stock.setQuantity((int) Math.floor(stock.getQuantity() * ratio));
						stock.setAvgPrice(stock.getAvgPrice() / ratio);
					}
				}
			}
			return info("Adjusted " + c.q("ticker") + " by " + ratio);
		});
	}

	/** A route that answers 403 to anyone but the admin. */
	private void admin(String method, String pattern, Handler handler) {
		s.route(method, pattern, c -> {
			check(StandInServer.ADMIN.equals(c.user), 403, "Admins only");
			return handler.handle(c);
		});
	}

	private static Date date(Call c) {
		return new Date(Long.parseLong(c.need("date")));
	}

	private List<Strategy> inMarket(StockMarketType market) {
		return s.strategies.strategies.values().stream().filter(st -> st.portfolio.getMarket() == market).collect(Collectors.toList());
	}
}
