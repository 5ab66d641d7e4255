/*
 * Part of the plain stand-in of the backend server, for tests and the example: the market data read
 * from stocks.csv and bars.csv beside it (made-up values), and the /stockmarket routes on it.
 */
package com.lanvotix.stubs;

import com.lanvotix.common.util.InvestflyClientUtil;
import com.lanvotix.commons.model.CacheEntry;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.stockmarket.model.MarketIndex;
import com.lanvotix.stockmarket.model.MarketInfo;
import com.lanvotix.stockmarket.model.Metric;
import com.lanvotix.stockmarket.model.Quote;
import com.lanvotix.stockmarket.model.QuotesRequest;
import com.lanvotix.stockmarket.model.QuotesResult;
import com.lanvotix.stockmarket.model.RiserFaller;
import com.lanvotix.stockmarket.model.RiserFallersList;
import com.lanvotix.stockmarket.model.StockBase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.lanvotix.stubs.StandInServer.check;

class MarketData {
	/** One stock of the data set, with its daily bars, oldest first. */
	static class Stock {
		StockMarketType market;
		String ticker;
		String exchange;
		String name;
		List<String> indices;
		boolean shortable;
		String url;
		final List<Date> dates = new ArrayList<Date>();
		/** open, high, low, close, volume */
		final List<double[]> bars = new ArrayList<double[]>();

		int last() {
			return bars.size() - 1;
		}
	}

	final Map<String, Stock> stocks = new LinkedHashMap<String, Stock>();
	/** the quotes served, as cache entries keyed quote:market:ticker */
	final Map<String, CacheEntry> served = new LinkedHashMap<String, CacheEntry>();

	MarketData(StandInServer s) throws IOException {
		for (String[] row : read("stocks.csv")) {
			Stock stock = new Stock();
			stock.market = StockMarketType.valueOf(row[0]);
			stock.ticker = row[1];
			stock.exchange = row[2];
			stock.name = row[3];
			stock.indices = Arrays.asList(row[4].split(";"));
			stock.shortable = Boolean.parseBoolean(row[5]);
			stock.url = row[6];
			stocks.put(stock.market + ":" + stock.ticker, stock);
		}
		for (String[] row : read("bars.csv")) {
			Stock stock = stocks.values().stream().filter(st -> st.ticker.equals(row[0])).findFirst().get();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			format.setTimeZone(stock.market.getTimeZone());
			try {
				stock.dates.add(format.parse(row[1]));
			} catch (ParseException e) {
				throw new IOException(e);
			}
			stock.bars.add(Arrays.stream(row, 2, 7).mapToDouble(Double::parseDouble).toArray());
		}

		s.route("GET", "/stockmarket/quote", c -> quote(stock(c.need("ticker"), market(c))));
		s.route("POST", "/stockmarket/quotes", c -> {
			QuotesRequest request = c.body(QuotesRequest.class);
			QuotesResult result = new QuotesResult();
			result.setQuotes(new ArrayList<Quote>());
			result.setNotFound(new ArrayList<String>());
			for (String ticker : request.getTickers()) {
				Stock stock = find(ticker, request.getMarket());
				if (stock == null) {
					result.getNotFound().add(ticker);
				} else {
					result.getQuotes().add(quote(stock));
				}
			}
			return result;
		});
		s.route("GET", "/stockmarket/series", c -> {
			Stock stock = stock(c.need("ticker"), market(c));
			int column = Arrays.asList("open", "high", "low", "close", "vol").indexOf(c.need("series"));
			check(column >= 0, 400, "Unknown series " + c.q("series"));
			return lastDays(stock, Integer.parseInt(c.need("days"))).stream().map(i -> stock.bars.get(i)[column])
					.collect(Collectors.toList());
		});
		s.route("GET", "/stockmarket/bars", c -> {
			Stock stock = stock(c.need("ticker"), market(c));
			return lastDays(stock, Integer.parseInt(c.need("days"))).stream().map(i -> bar(stock, i))
					.collect(Collectors.toList());
		});
		s.route("GET", "/stockmarket/metric", c -> {
			Stock stock = stock(c.need("ticker"), market(c));
			return metric(stock, stock.last());
		});
		s.route("GET", "/stockmarket/company", c -> {
			String text = c.need("exp").toLowerCase();
			boolean symbolOnly = Boolean.parseBoolean(c.q("symbolOnly"));
			return inMarket(market(c)).stream()
					.filter(st -> st.ticker.toLowerCase().startsWith(text) || !symbolOnly && st.name.toLowerCase().contains(text))
					.map(st -> new StockBase(st.ticker, st.market, st.exchange, st.name)).collect(Collectors.toList());
		});
		s.route("GET", "/stockmarket/marketinfo", c -> marketInfo(market(c)));
		s.route("GET", "/stockmarket/marketinfo/all", c -> Arrays.stream(StockMarketType.values()).map(this::marketInfo)
				.collect(Collectors.toList()));
		s.route("GET", "/stockmarket/risersfallers", c -> {
			List<RiserFaller> moves = inMarket(market(c)).stream().map(this::riserFaller).collect(Collectors.toList());
			RiserFallersList result = new RiserFallersList();
			result.setRisers(moves.stream().filter(m -> m.getPriceChange() > 0)
					.sorted(Comparator.comparing(RiserFaller::getPriceChangePct).reversed()).collect(Collectors.toList()));
			result.setFallers(moves.stream().filter(m -> m.getPriceChange() < 0)
					.sorted(Comparator.comparing(RiserFaller::getPriceChangePct)).collect(Collectors.toList()));
			return result;
		});
		s.route("GET", "/stockmarket/shortablestocks", c -> inMarket(market(c)).stream().filter(st -> st.shortable)
				.map(st -> st.ticker).collect(Collectors.toList()));
		s.route("GET", "/stockmarket/shortablestocks/validate", c -> {
			StockMarketType market = market(c);
			return Arrays.stream(c.need("tickers").split(",")).allMatch(t -> find(t, market) != null && find(t, market).shortable);
		});
		s.route("GET", "/stockmarket/indexstocks", c -> {
			String index = MarketIndex.fromString(c.need("marketIndex")).name();
			return stocks.values().stream().filter(st -> st.indices.contains(index)).map(st -> st.ticker)
					.collect(Collectors.toList());
		});
		s.route("GET", "/stockmarket/tickerurls", c -> {
			Map<String, String> urls = new LinkedHashMap<String, String>();
			StockMarketType market = market(c);
			for (String ticker : c.need("tickers").split(",")) {
				Stock stock = find(ticker, market);
				if (stock != null) {
					urls.put(ticker, stock.url);
				}
			}
			return urls;
		});
	}

	private static List<String[]> read(String file) throws IOException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(MarketData.class.getResourceAsStream(file),
				StandardCharsets.UTF_8))) {
			return reader.lines().skip(1).map(line -> line.split(",")).collect(Collectors.toList());
		}
	}

	static StockMarketType market(StandInServer.Call c) {
		return StockMarketType.fromString(c.need("market"));
	}

	Stock find(String ticker, StockMarketType market) {
		return stocks.get(market + ":" + ticker);
	}

	Stock stock(String ticker, StockMarketType market) {
		return StandInServer.found(find(ticker, market), "Ticker " + ticker + " in " + market);
	}

	List<Stock> inMarket(StockMarketType market) {
		return stocks.values().stream().filter(st -> st.market == market).collect(Collectors.toList());
	}

	/** The latest close, or null for a ticker that the data lacks. */
	Double lastClose(String ticker, StockMarketType market) {
		Stock stock = find(ticker, market);
		return stock == null ? null : stock.bars.get(stock.last())[3];
	}

	private static List<Integer> lastDays(Stock stock, int days) {
		List<Integer> indices = new ArrayList<Integer>();
		for (int i = days < 0 ? 0 : Math.max(0, stock.bars.size() - days); i < stock.bars.size(); i++) {
			indices.add(i);
		}
		return indices;
	}

	Quote quote(Stock stock) {
		Quote quote = new Quote(stock.ticker, stock.market, stock.exchange, stock.dates.get(stock.last()),
				stock.bars.get(stock.last())[3]);
		quote.setName(stock.name);
		String key = "quote:" + stock.market + ":" + stock.ticker;
		served.put(key, new CacheEntry(key, quote.getLastPrice(), System.currentTimeMillis(), 60));
		return quote;
	}

	private RiserFaller riserFaller(Stock stock) {
		Metric metric = metric(stock, stock.last());
		RiserFaller move = new RiserFaller();
		move.setTicker(stock.ticker);
		move.setMarket(stock.market);
		move.setExchange(stock.exchange);
		move.setName(stock.name);
		move.setDate(metric.getMetricDate());
		move.setLastPrice(metric.getLastPrice());
		move.setPriceChange(metric.getPriceChange());
		move.setPriceChangePct(metric.getPriceChangePct());
		return move;
	}

	private MarketInfo marketInfo(StockMarketType market) {
		Calendar now = Calendar.getInstance(market.getTimeZone());
		int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		int day = now.get(Calendar.DAY_OF_WEEK);
		MarketInfo info = new MarketInfo();
		info.setMarket(market);
		info.setOpen(day != Calendar.SATURDAY && day != Calendar.SUNDAY && minutes >= 9 * 60 + 30 && minutes < 16 * 60);
		info.setDate(inMarket(market).stream().map(st -> st.dates.get(st.last())).max(Date::compareTo).orElse(null));
		return info;
	}

	/** The bar's own values. */
	static Metric bar(Stock stock, int i) {
		double[] bar = stock.bars.get(i);
		Metric metric = new Metric();
		metric.setTicker(stock.ticker);
		metric.setMarket(stock.market);
		metric.setExchange(stock.exchange);
		metric.setName(stock.name);
		metric.setMetricDate(stock.dates.get(i));
		metric.setOpenPrice(bar[0]);
		metric.setHighPrice(bar[1]);
		metric.setLowPrice(bar[2]);
		metric.setLastPrice(bar[3]);
		metric.setCurrentVol((long) bar[4]);
		return metric;
	}

	/** The bar's values with those worked out from the bars up to it. */
	static Metric metric(Stock stock, int i) {
		Metric metric = bar(stock, i);
		metric.setChangeOpen(InvestflyClientUtil.roundTwoPlaces(metric.getLastPrice() - metric.getOpenPrice()));
		if (i > 0) {
			double[] prev = stock.bars.get(i - 1);
			metric.setPrevDate(stock.dates.get(i - 1));
			metric.setPrevOpen(prev[0]);
			metric.setPrevHigh(prev[1]);
			metric.setPrevLow(prev[2]);
			metric.setPrevClose(prev[3]);
			metric.setPrevVol((long) prev[4]);
			metric.setPriceChange(InvestflyClientUtil.roundTwoPlaces(metric.getLastPrice() - prev[3]));
			metric.setPriceChangePct(InvestflyClientUtil.roundTwoPlaces((metric.getLastPrice() - prev[3]) / prev[3] * 100));
		}
		List<double[]> upTo = stock.bars.subList(0, i + 1);
		metric.setHigh_52_Week(upTo.stream().mapToDouble(b -> b[3]).max().getAsDouble());
		metric.setLow_52_Week(upTo.stream().mapToDouble(b -> b[3]).min().getAsDouble());
		if (i >= 4) {
			metric.setSma_5(InvestflyClientUtil.roundTwoPlaces(stock.bars.subList(i - 4, i + 1).stream()
					.mapToDouble(b -> b[3]).average().getAsDouble()));
		}
		return metric;
	}
}
