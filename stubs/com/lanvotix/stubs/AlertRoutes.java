/*
 * Part of the plain stand-in of the backend server, for tests and the example: the /alert routes.
 * An alert's query is worked out on its stocks' bars as the screener does.
 */
package com.lanvotix.stubs;

import com.lanvotix.stockmarket.model.StockAlertQuery;
import com.lanvotix.stockmarket.model.TriggeredStockAlert;
import com.lanvotix.stockmarket.model.UserStockAlert;
import com.lanvotix.stockmarket.model.UserStockAlert.AlertStatus;
import com.lanvotix.stubs.MarketData.Stock;
import com.lanvotix.stubs.StandInServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.lanvotix.stubs.StandInServer.check;
import static com.lanvotix.stubs.StandInServer.found;
import static com.lanvotix.stubs.StandInServer.info;

class AlertRoutes {
	private final StandInServer s;
	private final Map<Integer, UserStockAlert> alerts = new LinkedHashMap<Integer, UserStockAlert>();
	private int nextId = 1;

	AlertRoutes(StandInServer server) {
		s = server;
		s.route("POST", "/alert/create", c -> {
			UserStockAlert alert = c.body(UserStockAlert.class);
			check(alert != null && alert.getAlertQuery() != null, 400, "The alert query is required");
			alert.setAlertId(nextId++);
			alert.setUsername(c.user);
			if (alert.getAlertStatus() == null) {
				alert.setAlertStatus(AlertStatus.ACTIVE);
			}
			alerts.put(alert.getAlertId(), alert);
			return alert.getAlertId();
		});
		s.route("GET", "/alert/{id}", c -> owned(c));
		s.route("POST", "/alert/{id}", c -> {
			UserStockAlert old = owned(c);
			UserStockAlert alert = c.body(UserStockAlert.class);
			alert.setAlertId(old.getAlertId());
			alert.setUsername(old.getUsername());
			alerts.put(old.getAlertId(), alert);
			return info("Alert " + old.getAlertId() + " updated");
		});
		s.route("DELETE", "/alert/{id}", c -> {
			alerts.remove(owned(c).getAlertId());
			return null;
		});
		s.route("DELETE", "/alert/all", c -> {
			alerts.values().removeIf(a -> a.getUsername().equals(c.user));
			return null;
		});
		s.route("GET", "/alert/list", c -> alertsOf(c.user, true));
		s.route("GET", "/alert/{user}/list", c -> alertsOf(c.param(0), c.param(0).equals(c.user)));
		s.route("POST", "/alert/{id}/activeDeactive", c -> {
			UserStockAlert alert = owned(c);
			alert.setAlertStatus(alert.getAlertStatus() == AlertStatus.ACTIVE ? AlertStatus.INACTIVE : AlertStatus.ACTIVE);
			return info("Alert " + alert.getAlertId() + " is " + alert.getAlertStatus());
		});
		s.route("GET", "/alert/{id}/triggeredTickers", c -> {
			UserStockAlert alert = owned(c);
			List<TriggeredStockAlert> triggered = new ArrayList<TriggeredStockAlert>();
			for (Stock stock : alert.getAlertStatus() == AlertStatus.ACTIVE ? stocks(alert.getAlertQuery()) : new ArrayList<Stock>()) {
				if (s.screener.holds(alert.getAlertQuery().getScreenerQuery(), stock, stock.last())) {
					TriggeredStockAlert trigger = new TriggeredStockAlert();
					trigger.setAlertId(alert.getAlertId());
					trigger.setTicker(stock.ticker);
					trigger.setDate(stock.dates.get(stock.last()));
					trigger.setLastPrice(stock.bars.get(stock.last())[3]);
					triggered.add(trigger);
				}
			}
			return triggered;
		});
		s.route("GET", "/alert/triggered", c -> {
			int days = Integer.parseInt(c.need("days"));
			int count = 0;
			for (UserStockAlert alert : alertsOf(c.user, true)) {
				for (Stock stock : alert.getAlertStatus() == AlertStatus.ACTIVE ? stocks(alert.getAlertQuery()) : new ArrayList<Stock>()) {
					for (int i = Math.max(0, stock.bars.size() - days); i < stock.bars.size(); i++) {
						count += s.screener.holds(alert.getAlertQuery().getScreenerQuery(), stock, i) ? 1 : 0;
					}
				}
			}
			return count;
		});
	}

	private UserStockAlert owned(Call c) {
		UserStockAlert alert = alerts.get(c.intParam(0));
		return found(alert != null && alert.getUsername().equals(c.user) ? alert : null, "Alert " + c.param(0));
	}

	private List<UserStockAlert> alertsOf(String user, boolean all) {
		return alerts.values().stream().filter(a -> a.getUsername().equals(user) && (all || Boolean.TRUE.equals(a.getVisible())))
				.collect(Collectors.toList());
	}

	/** The stocks an alert selects: its tickers, else its market, else its index. */
	private List<Stock> stocks(StockAlertQuery query) {
		return s.market.stocks.values().stream().filter(st -> query.getTickers() != null ? query.getTickers().contains(st.ticker)
				: query.getMarket() != null ? st.market == query.getMarket()
				: query.getMarketIndex() != null && st.indices.contains(query.getMarketIndex().name())).collect(Collectors.toList());
	}
}
