/*
 * Part of the plain stand-in of the backend server, for tests and the example: the /screener
 * routes. A StockQuery is worked out on the Metric of each stock's bars from its market data.
 */
package com.lanvotix.stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lanvotix.screener.model.FilterGroup;
import com.lanvotix.screener.model.ScreenerField;
import com.lanvotix.screener.model.StockFilter;
import com.lanvotix.screener.model.StockQuery;
import com.lanvotix.screener.model.StockScreenerField;
import com.lanvotix.stockmarket.model.Metric;
import com.lanvotix.stockmarket.model.ScreenerMetaData;
import com.lanvotix.stockmarket.model.ScreenerRequest;
import com.lanvotix.stockmarket.model.ScreenerResult;
import com.lanvotix.stockmarket.model.ScreenerView;
import com.lanvotix.stockmarket.model.UserStockScreen;
import com.lanvotix.stubs.MarketData.Stock;
import com.lanvotix.stubs.StandInServer.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.lanvotix.stubs.StandInServer.check;
import static com.lanvotix.stubs.StandInServer.error;
import static com.lanvotix.stubs.StandInServer.found;
import static com.lanvotix.stubs.StandInServer.info;

class ScreenerRoutes {
	/** A kept result: its rows in order, its page size and sort. */
	private static class Result {
		List<Metric> rows;
		int pageSize;
		String sortBy;
	}

	private final StandInServer s;
	private final Map<Integer, Result> results = new HashMap<Integer, Result>();
	private final Map<Integer, UserStockScreen> screens = new LinkedHashMap<Integer, UserStockScreen>();
	/** user to view name to view */
	private final Map<String, Map<String, ScreenerView>> views = new HashMap<String, Map<String, ScreenerView>>();
	private int nextResultId = 1;
	private int nextScreenId = 1;

	ScreenerRoutes(StandInServer server) {
		s = server;
		s.route("POST", "/screener/run", c -> {
			ScreenerRequest request = c.body(ScreenerRequest.class);
			Result result = new Result();
			result.rows = s.market.inMarket(request.getMarket()).stream().filter(st -> holds(request.getQuery(), st, st.last()))
					.map(st -> MarketData.metric(st, st.last())).collect(Collectors.toList());
			result.pageSize = request.getPageSize();
			result.sortBy = request.getSortBy() == null ? "ticker" : request.getSortBy();
			sort(result, true);
			results.put(nextResultId, result);
			return page(nextResultId++, result, 1, result.rows);
		});
		s.route("GET", "/screener/result/{id}/{page}", c -> page(c.intParam(0), result(c), c.intParam(1), result(c).rows));
		s.route("GET", "/screener/result/{id}", c -> {
			Result result = result(c);
			if (c.q("ticker") != null) {
				return page(c.intParam(0), result, 1, result.rows.stream()
						.filter(m -> m.getTicker().toLowerCase().startsWith(c.q("ticker").toLowerCase())).collect(Collectors.toList()));
			}
			result.sortBy = c.need("sortBy");
			sort(result, !"false".equals(c.q("asc")));
			return page(c.intParam(0), result, 1, result.rows);
		});
		s.route("POST", "/screener/validate", c -> {
			StockQuery query = c.body(StockQuery.class);
			for (FilterGroup group : query.getFilterGroups() == null ? new ArrayList<FilterGroup>() : query.getFilterGroups()) {
				for (StockFilter filter : group.getFilters()) {
					if (filter.getComparisonOpt() == null) {
						return error("A filter has no operator: " + filter);
					}
					List<String> tokens = new ArrayList<String>(filter.getLeftCondition());
					tokens.addAll(filter.getRightCondition());
					for (String token : tokens) {
						if (number(token) == null && field(token) == null && !"+-*/".contains(token)) {
							return error("Unknown field " + token);
						}
					}
				}
			}
			return info("Query is valid");
		});
		s.route("GET", "/screener/fields", c -> fields());
		s.route("GET", "/screener/view/fields", c -> Arrays.stream(ScreenerField.values()).map(ScreenerField::getQueryName)
				.collect(Collectors.toList()));
		s.route("POST", "/screener/create", c -> {
			UserStockScreen screen = c.body(UserStockScreen.class);
			check(screen != null && screen.getName() != null && screen.getScreenerQuery() != null, 400, "Name and query are required");
			return save(screen, c.user);
		});
		s.route("GET", "/screener/{id}", c -> visible(c, c.intParam(0)));
		s.route("POST", "/screener/{id}", c -> {
			UserStockScreen screen = owned(c);
			UserStockScreen given = c.body(UserStockScreen.class);
			screen.setName(given.getName());
			screen.setDescription(given.getDescription());
			screen.setScreenerQuery(given.getScreenerQuery());
			screen.setVisible(given.getVisible());
			return info("Screener " + c.param(0) + " updated");
		});
		s.route("DELETE", "/screener/{id}", c -> {
			screens.remove(owned(c).getScreenerId());
			return null;
		});
		s.route("DELETE", "/screener/all", c -> {
			screens.values().removeIf(sc -> sc.getUsername().equals(c.user));
			return null;
		});
		s.route("GET", "/screener/list", c -> screensOf(c.user, true));
		s.route("GET", "/screener/{user}/list", c -> screensOf(c.param(0), c.param(0).equals(c.user)));
		s.route("POST", "/screener/clone", c -> {
			UserStockScreen from = visible(c, Integer.parseInt(c.need("queryId")));
			UserStockScreen copy = new UserStockScreen();
			copy.setName("Copy of " + from.getName());
			copy.setDescription(from.getDescription());
			copy.setScreenerQuery(from.getScreenerQuery());
			copy.setVisible(false);
			return info("Cloned as " + save(copy, c.user));
		});
		s.route("GET", "/screener/views", c -> new ArrayList<ScreenerView>(views(c).values()));
		s.route("POST", "/screener/view/create", c -> {
			ScreenerView view = c.body(ScreenerView.class);
			if (views(c).containsKey(view.getViewName())) {
				return error("View " + view.getViewName() + " exists");
			}
			return saveView(c, view);
		});
		s.route("POST", "/screener/view", c -> {
			ScreenerView view = c.body(ScreenerView.class);
			if (!views(c).containsKey(view.getViewName())) {
				return error("No view " + view.getViewName());
			}
			return saveView(c, view);
		});
		s.route("DELETE", "/screener/view", c -> {
			views(c).remove(c.need("viewname"));
			return null;
		});
		s.route("DELETE", "/screener/view/all", c -> {
			views(c).clear();
			return null;
		});
	}

	private Result result(Call c) {
		return found(results.get(c.intParam(0)), "Result " + c.param(0));
	}

	private static ScreenerResult page(int id, Result result, int page, List<Metric> rows) {
		ScreenerMetaData meta = new ScreenerMetaData();
		meta.setResultId(id);
		meta.setTotalResults(rows.size());
		meta.setPage(page);
		meta.setPageSize(result.pageSize);
		meta.setSortBy(result.sortBy);
		ScreenerResult answer = new ScreenerResult();
		answer.setMetaData(meta);
		int from = Math.min(rows.size(), Math.max(0, (page - 1) * result.pageSize));
		answer.setResults(new ArrayList<Metric>(rows.subList(from, Math.min(rows.size(), from + result.pageSize))));
		return answer;
	}

	/** Sorts by a query name or a Metric column name; stocks without the value go last. */
	private void sort(Result result, boolean asc) {
		ScreenerField field = field(result.sortBy);
		String column = field == null ? result.sortBy : field.getColumnName();
		Comparator<Object> byValue = (a, b) -> a instanceof Number
				? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) : a.toString().compareTo(b.toString());
		result.rows.sort(Comparator.comparing((Metric m) -> values(m).get(column), Comparator.nullsLast(asc ? byValue : byValue.reversed())));
	}

	private Map<String, Object> values(Metric metric) {
		return s.json.convertValue(metric, new TypeReference<Map<String, Object>>() {
		});
	}

	static ScreenerField field(String queryName) {
		return Arrays.stream(ScreenerField.values()).filter(f -> f.getQueryName().equals(queryName)).findFirst().orElse(null);
	}

	private static Double number(String token) {
		try {
			return Double.valueOf(token);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Whether the query holds for the stock on bar i; no query holds for every stock. */
	boolean holds(StockQuery query, Stock stock, int i) {
		if (query == null || query.getFilterGroups() == null) {
			return true;
		}
		Map<String, Object> now = values(MarketData.metric(stock, i));
		Map<String, Object> before = i > 0 ? values(MarketData.metric(stock, i - 1)) : null;
		return query.getFilterGroups().stream().allMatch(g -> g.getFilters().stream().anyMatch(f -> holds(f, now)
				&& (!f.getComparisonOpt().isEventOperator() || before == null || !holds(f, before))));
	}

	private static boolean holds(StockFilter filter, Map<String, Object> values) {
		Double left = evaluate(filter.getLeftCondition(), values);
		Double right = evaluate(filter.getRightCondition(), values);
		if (left == null || right == null || filter.getComparisonOpt() == null) {
			return false;
		}
		int compared = left.compareTo(right);
		switch (filter.getComparisonOpt().getValue()) {
		case ">":
			return compared > 0;
		case "<":
			return compared < 0;
		case ">=":
			return compared >= 0;
		case "<=":
			return compared <= 0;
		default:
			return compared == 0;
		}
	}

	/** Works the tokens out left to right; null when a value is missing. */
	private static Double evaluate(List<String> tokens, Map<String, Object> values) {
		Double result = null;
		for (int k = 0; k < tokens.size(); k += 2) {
			String token = tokens.get(k);
			ScreenerField field = field(token);
			Object value = field == null ? number(token) : values.get(field.getColumnName());
			if (!(value instanceof Number)) {
				return null;
			}
			double operand = ((Number) value).doubleValue();
			String operator = k == 0 ? "+" : tokens.get(k - 1);
			double current = result == null ? 0 : result;
			result = operator.equals("+") ? current + operand : operator.equals("-") ? current - operand
					: operator.equals("*") ? current * operand : current / operand;
		}
		return result;
	}

	private Map<String, Map<String, StockScreenerField>> fields() {
		Map<String, List<StockScreenerField>> categories = new LinkedHashMap<String, List<StockScreenerField>>();
		categories.put("Price", new ArrayList<StockScreenerField>(Arrays.asList(ScreenerField.getOpenPrice(false),
				ScreenerField.getHighPrice(false), ScreenerField.getLowPrice(false), ScreenerField.getLastPrice(false),
				ScreenerField.getOpenPrice(true), ScreenerField.getHighPrice(true), ScreenerField.getLowPrice(true),
				ScreenerField.getLastPrice(true), ScreenerField.getHigh52Week(), ScreenerField.getLow52Week(),
				ScreenerField.getChangeOpen(), ScreenerField.getChangeClose(), ScreenerField.getMedianPrice(),
				ScreenerField.getTypicalPrice())));
		categories.put("Technical", Arrays.asList(ScreenerField.getSma(), ScreenerField.getEma(), ScreenerField.getMacd(),
				ScreenerField.getMacdSignal(), ScreenerField.getAdx(), ScreenerField.getAtr(), ScreenerField.getCmo(),
				ScreenerField.getCmoSmooth(), ScreenerField.getRsi(), ScreenerField.getStdDev(), ScreenerField.getWillR(),
				ScreenerField.getCci(), ScreenerField.getMinMaxHighPrice(true), ScreenerField.getMinMaxHighPrice(false),
				ScreenerField.getMinMaxLowPrice(true), ScreenerField.getMinMaxLowPrice(false), ScreenerField.getMinMaxClosePrice(true),
				ScreenerField.getMinMaxClosePrice(false), ScreenerField.getUpperBollingerBand(), ScreenerField.getLowerBollingerBand(),
				ScreenerField.getFastStochasticOscillator(), ScreenerField.getSlowStochasticOscillator(),
				ScreenerField.getPercentagePriceOscillator(), ScreenerField.getUltimateOscillator(), ScreenerField.getRocp()));
		categories.put("Values", Arrays.asList(ScreenerField.getNumeric(), ScreenerField.getPercentage()));
		List<String> taken = categories.values().stream().flatMap(List::stream).map(StockScreenerField::getQueryName)
				.collect(Collectors.toList());
		List<String> percentages = ScreenerField.getPercentage().getCompatibleFields();
		categories.put("Fundamental", Arrays.stream(ScreenerField.values())
				.filter(f -> !f.getQueryName().contains("(") && !taken.contains(f.getQueryName()))
				.map(f -> percentages.contains(f.getQueryName()) ? ScreenerField.getPctField(f) : ScreenerField.getNumericField(f))
				.collect(Collectors.toList()));
		Map<String, Map<String, StockScreenerField>> fields = new LinkedHashMap<String, Map<String, StockScreenerField>>();
		categories.forEach((name, list) -> fields.put(name, list.stream().collect(Collectors.toMap(StockScreenerField::getQueryName,
				f -> f, (a, b) -> a, LinkedHashMap::new))));
		return fields;
	}

	private int save(UserStockScreen screen, String user) {
		screen.setScreenerId(nextScreenId++);
		screen.setUsername(user);
		screens.put(screen.getScreenerId(), screen);
		return screen.getScreenerId();
	}

	private UserStockScreen visible(Call c, int id) {
		UserStockScreen screen = screens.get(id);
		return found(screen != null && (screen.getUsername().equals(c.user) || Boolean.TRUE.equals(screen.getVisible())) ? screen : null,
				"Screener " + id);
	}

	private UserStockScreen owned(Call c) {
		UserStockScreen screen = visible(c, c.intParam(0));
		check(screen.getUsername().equals(c.user), 403, "Not your screener");
		return screen;
	}

	private List<UserStockScreen> screensOf(String user, boolean all) {
		return screens.values().stream().filter(sc -> sc.getUsername().equals(user) && (all || Boolean.TRUE.equals(sc.getVisible())))
				.collect(Collectors.toList());
	}

	private Map<String, ScreenerView> views(Call c) {
		return views.computeIfAbsent(c.user, u -> new LinkedHashMap<String, ScreenerView>());
	}

	private Object saveView(Call c, ScreenerView view) {
		for (String name : view.getViewFields()) {
			if (field(name) == null) {
				return error(name + " is not a view field");
			}
		}
		views(c).put(view.getViewName(), view);
		return info("View " + view.getViewName() + " saved");
	}
}
