/*
 * Checks the market-data service against fixed sample data. It covers quotes, historical series
 * and bars, derived stock metrics, company search, market info, risers and fallers, index
 * membership and shortable stocks. Pure checks of the market enums and of StockBase parsing and
 * equality follow. Every test gets a fresh user's client before it runs, so no login state carries
 * across tests. Tickers are looked up per market, so one listed on LSE is not found under US.
 */
package com.lanvotix;

import com.lanvotix.commons.exception.NotFoundException;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.stockmarket.model.Exchange;
import com.lanvotix.stockmarket.model.MarketIndex;
import com.lanvotix.stockmarket.model.MarketInfo;
import com.lanvotix.stockmarket.model.Metric;
import com.lanvotix.stockmarket.model.Quote;
import com.lanvotix.stockmarket.model.QuotesRequest;
import com.lanvotix.stockmarket.model.QuotesResult;
import com.lanvotix.stockmarket.model.RiserFallersList;
import com.lanvotix.stockmarket.model.StockBase;
import com.lanvotix.stockmarket.service.MarketDataService;
import com.lanvotix.commons.exception.LanvotixException;
import com.lanvotix.stockmarket.exception.StockMarketException;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static com.lanvotix.commons.model.StockMarketType.LSE;
import static com.lanvotix.commons.model.StockMarketType.US;
import static org.junit.jupiter.api.Assertions.*;

class MarketDataJobsTest extends StandInTest {
	private MarketDataService market;

	/**
	 * A new user per test keeps each test's client separate from the others.
	 */
	@BeforeEach
	void login() {
		market = newUser("trader").getMarketDataService();
	}

	@Test
	void quotes() {
		Quote acme = market.getQuote("ACME", US, true);
		assertEquals(35.62, acme.getLastPrice());
		assertEquals("NASDAQ", acme.getExchange());
		assertEquals("Acme Corp", acme.getName());
		assertNotNull(acme.getDate());
		// GRIM is listed on LSE, so asking for it under US throws rather than returning empty.
		assertThrows(NotFoundException.class, () -> market.getQuote("GRIM", US, false));
		// Unknown tickers do not fail the batch: they come back in the not-found list while the
		// rest are quoted.
		QuotesResult result = market.getQuotes(new QuotesRequest(LSE, new LinkedHashSet<>(Arrays.asList("GRIM", "HALO", "NOPE")), false));
		assertEquals(Map.of("GRIM", 293.34, "HALO", 138.98), result.getQuotes().stream()
				.collect(Collectors.toMap(Quote::getTicker, Quote::getLastPrice)));
		assertEquals(Arrays.asList("NOPE"), result.getNotFound());
	}

	@Test
	void historyAndMetrics() {
		// Series run oldest first, so the last value equals the current price, 35.62.
		assertArrayEquals(new double[] {34.74, 35.62}, market.getHistoricalSeries("ACME", US, 2, "close"));
		// DAYS_ALL returns the whole series, 20 points in this data.
		assertEquals(20, market.getHistoricalSeries("ACME", US, MarketDataService.DAYS_ALL, "vol").length);
		assertEquals(551434.0, market.getHistoricalSeries("ACME", US, 1, "vol")[0]);
		// An unknown series field name is rejected.
		assertThrows(LanvotixException.class, () -> market.getHistoricalSeries("ACME", US, 2, "median"));
		List<Metric> bars = market.getHistoricalMetrics("BOLT", US, 3);
		assertEquals(3, bars.size());
		// Bars come in date order, so with three bars index 1 is the day before the latest, and
		// its 28.29 reappears below as the previous close.
		assertEquals(28.29, bars.get(1).getLastPrice());
		assertTrue(bars.get(1).getMetricDate().before(bars.get(2).getMetricDate()));
		Metric metric = market.getStockMetric("BOLT", US);
		assertEquals(27.54, metric.getLastPrice());
		assertEquals(28.29, metric.getPrevClose());
		// The change is last minus previous close, 27.54 - 28.29 = -0.75. The percent is -0.75 /
		// 28.29 * 100 = -2.651, rounded to -2.65.
		assertEquals(-0.75, metric.getPriceChange());
		assertEquals(-2.65, metric.getPriceChangePct());
		assertEquals(-0.73, metric.getChangeOpen());
		assertTrue(metric.getHigh_52_Week() >= metric.getLastPrice());
		assertNotNull(metric.getSma_5());
	}

	@Test
	void companiesAndMarkets() {
		// Matching ignores case: Flux Energy holds ne only in lower case, yet it matches NE.
		List<StockBase> found = market.searchCompany("NE", US, false);
		assertEquals(Arrays.asList("ECHO", "FLUX"), found.stream().map(StockBase::getTicker).toList());
		assertEquals("Flux Energy", found.get(1).getName());
		assertEquals(Arrays.asList("CRUX"), market.searchCompany("c", US, true).stream().map(StockBase::getTicker).toList());
		// Search text with symbols and spaces is matched as given.
		assertEquals("HALO", market.searchCompany("& Metals", LSE, false).get(0).getTicker());
		// Tickers without a URL are left out, so three requested give two entries.
		Map<String, String> urls = market.getTickerUrls(new LinkedHashSet<>(Arrays.asList("ACME", "BOLT", "NOPE")), US);
		assertEquals(2, urls.size());
		assertEquals("https://example.com/stocks/BOLT", urls.get("BOLT"));
		MarketInfo info = market.getMarketInfo(LSE);
		assertEquals(LSE, info.getMarket());
		assertNotNull(info.getOpen());
		// There is one info entry per market type.
		assertEquals(StockMarketType.values().length, market.getAllMarketInfo().size());
		RiserFallersList moves = market.getRisersFallers(US);
		assertEquals(Arrays.asList("CRUX", "ACME", "ECHO"), moves.getRisers().stream().map(StockBase::getTicker).toList());
		assertEquals(Arrays.asList("FLUX", "DYNO", "BOLT"), moves.getFallers().stream().map(StockBase::getTicker).toList());
		// Keeps the SP_500 order while dropping tickers not also in DOW_JONES. The inner service
		// call runs once per element.
		assertEquals(Arrays.asList("ACME", "DYNO"), market.getMarketIndexStocks(MarketIndex.SP_500).stream()
				.filter(t -> market.getMarketIndexStocks(MarketIndex.DOW_JONES).contains(t)).toList());
	}

	@Test
	void shortableStocks() {
		assertEquals(Arrays.asList("ACME", "BOLT", "DYNO", "FLUX"), market.getShortableStocks(US));
		// Validation is all-or-nothing: one non-shortable ticker, CRUX here, fails the whole list.
		assertTrue(market.validateShortableStocks(Arrays.asList("ACME", "BOLT"), US));
		assertFalse(market.validateShortableStocks(Arrays.asList("ACME", "CRUX"), US));
	}

	@Test
	void marketModelRules() {
		// Index names are case-sensitive, and the error lists the supported indices.
		StockMarketException bad = assertThrows(StockMarketException.class, () -> MarketIndex.fromString("sp_500"));
		assertTrue(bad.getMessage().startsWith("sp_500 is not one of the supported market indices [SP_500,DOW_JONES"));
		assertEquals(Arrays.asList(MarketIndex.FTSE_100, MarketIndex.FTSE_250), MarketIndex.getMarketIndices(LSE));
		// A null market yields an empty list rather than an error.
		assertTrue(MarketIndex.getMarketIndices(null).isEmpty());
		// NASDAQ wins over NYSE and LON even though it is not first in the list; an empty list
		// gives null.
		assertEquals(Exchange.NASDAQ, Exchange.getHighPriorityExchange(Arrays.asList(Exchange.NYSE, Exchange.NASDAQ, Exchange.LON)));
		assertNull(Exchange.getHighPriorityExchange(Arrays.asList()));
		assertEquals(Exchange.AMS, Exchange.getEuroExchange("Euronext Amsterdam"));
		// Euro exchange names must match in case.
		assertNull(Exchange.getEuroExchange("euronext paris"));
		// An empty third CSV field gives a null exchange. Fields past the third are ignored, and a
		// lowercase market fails to parse.
		StockBase parsed = StockBase.fromCsv("ACME,US,");
		assertEquals(US, parsed.getMarket());
		assertNull(parsed.getExchange());
		assertEquals("NYSE", StockBase.fromCsv("BOLT,US,NYSE,ignored").getExchange());
		assertThrows(IllegalArgumentException.class, () -> StockBase.fromCsv("ACME,us"));
		// StockBase equality uses the ticker and ignores market and exchange. A Quote, however, is
		// not equal to a plain StockBase with the same ticker.
		assertEquals(new StockBase("ACME", US), new StockBase("ACME", LSE, "LON"));
		assertNotEquals(new StockBase("ACME", US), new Quote("ACME", US, "NASDAQ", 1.0));
		// Duplicate tickers collapse and first-seen order is kept, so B from LSE adds nothing.
		assertEquals(Arrays.asList("B", "A"), List.copyOf(StockBase.getListOfTickers(Arrays.asList(
				new StockBase("B", US), new StockBase("A", US), new StockBase("B", LSE)))));
	}
}
