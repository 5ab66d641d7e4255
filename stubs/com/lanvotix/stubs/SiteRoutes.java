/*
 * Part of the plain stand-in of the backend server, for tests and the example: the /misc (site)
 * routes, on the users and strategies that it keeps.
 */
package com.lanvotix.stubs;

import com.lanvotix.backend.model.Portfolio;
import com.lanvotix.backend.model.TradeType;
import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserMessage;
import com.lanvotix.stubs.StrategyRoutes.Strategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static com.lanvotix.stubs.StandInServer.check;
import static com.lanvotix.stubs.StandInServer.info;

class SiteRoutes {
	private final StandInServer s;

	SiteRoutes(StandInServer server) {
		s = server;
		s.route("GET", "/misc/recentusers", c -> {
			List<User> users = new ArrayList<User>(s.users.values());
			Collections.reverse(users);
			return users.subList(0, Math.min(10, users.size()));
		});
		s.route("GET", "/misc/topstrategies", c -> s.strategies.strategies.values().stream()
				.filter(st -> st.portfolio.getIsPublic() == 1).map(st -> s.strategies.view(st, false))
				.sorted(Comparator.comparing(Portfolio::getPercentChange).reversed())
				.limit(Integer.parseInt(c.need("period"))).collect(Collectors.toList()));
		s.route("GET", "/misc/mostboughtstocks", c -> mostTraded(TradeType.BUY, Integer.parseInt(c.need("period"))));
		s.route("GET", "/misc/mostsoldstocks", c -> mostTraded(TradeType.SELL, Integer.parseInt(c.need("period"))));
		s.route("POST", "/misc/contact", c -> {
			UserMessage message = c.body(UserMessage.class);
			check(message != null && message.getMessage() != null && !message.getMessage().isEmpty(), 400, "Message is empty");
			s.mail(s.users.get(StandInServer.ADMIN).getEmail(), "Contact from " + message.getName() + " <" + message.getEmail() + ">: "
					+ message.getSubject() + ": " + message.getMessage());
			return info("Message sent");
		});
		s.route("GET", "/misc/apprequest", c -> "No app request " + c.need("name") + " is pending for " + c.user);
	}

	/** The tickers with the most executions of that type, each as {symbol, count}. */
	private List<Map<String, String>> mostTraded(TradeType type, int limit) {
		Map<String, Integer> counts = new TreeMap<String, Integer>();
		for (Strategy st : s.strategies.strategies.values()) {
			st.executions.stream().filter(e -> e.trade.getTradeType() == type)
					.forEach(e -> counts.merge(e.trade.getTicker(), 1, Integer::sum));
		}
		return counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(limit).map(e -> {
			Map<String, String> row = new LinkedHashMap<String, String>();
			row.put("symbol", e.getKey());
			row.put("count", String.valueOf(e.getValue()));
			return row;
		}).collect(Collectors.toList());
	}
}
