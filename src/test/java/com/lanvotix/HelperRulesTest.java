/*
 * Pins down the static helpers, with no server call. It checks JSON writing and parsing,
 * request-parameter and model-string formatting in RestUtil, and rounding and text joining in
 * InvestflyClientUtil. It also checks the messages of market lookup and not-found errors. Each
 * test calls one helper and compares its result.
 */
package com.lanvotix;

import com.lanvotix.backend.model.User;
import com.lanvotix.common.util.InvestflyClientUtil;
import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.exception.LanvotixException;
import com.lanvotix.commons.exception.NotFoundException;
import com.lanvotix.commons.model.StockMarketType;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class HelperRulesTest {

	@Test
	void restUtilJsonAndStrings() {
		User user = new User();
		user.setUsername("ann");
		// The false flag gives single-line output that still writes unset fields, so email appears
		// as null.
		String json = RestUtil.getJSONString(user, false);
		assertTrue(json.contains("\"username\":\"ann\""));
		assertTrue(json.contains("\"email\":null"));
		// The one-argument form pretty-prints, which the newline reveals.
		assertTrue(RestUtil.getJSONString(user).contains("\n"));
		assertNull(RestUtil.getJSONString(null));
		assertEquals("ann", RestUtil.parseJSON(json, User.class).getUsername());
		assertNull(RestUtil.parseJSON(null, User.class));
		assertThrows(RuntimeException.class, () -> RestUtil.parseJSON("{bad", User.class));
		assertEquals("symbol=AAPL", RestUtil.createRequestParam("symbol", "AAPL"));
		assertEquals("symbol=", RestUtil.createRequestParam("symbol", null));
		Calendar midnight = new GregorianCalendar(2020, Calendar.JANUARY, 2, 0, 5, 0);
		// A null argument becomes an empty slot between commas. The midnight hour prints as 24, so
		// five minutes past midnight reads 24:05.
		assertEquals("Order(1,,2020-01-02 24:05:00)", RestUtil.stringifyModel("Order", 1, null, midnight.getTime()));
		// Both utility classes must format a model identically.
		assertEquals(RestUtil.stringifyModel("M", "a", midnight.getTime()), InvestflyClientUtil.stringifyModel("M", "a", midnight.getTime()));
	}

	@Test
	void clientUtilRoundingAndText() {
		assertEquals(2.67, InvestflyClientUtil.roundTwoPlaces(2.675));
		// 2.675 is stored just below its decimal value, so it drops to 2.67. 0.125 is an exact tie
		// and also goes down, to 0.12.
		assertEquals(0.12, InvestflyClientUtil.roundTwoPlaces(0.125));
		assertEquals(1.235, InvestflyClientUtil.roundThreePlaces(1.23456));
		// Values that are not finite round to 0.0 instead of passing through.
		assertEquals(0.0, InvestflyClientUtil.roundTwoPlaces(Double.NaN));
		assertEquals(0.0, InvestflyClientUtil.roundTwoPlaces(Double.POSITIVE_INFINITY));
		assertEquals("1||3", InvestflyClientUtil.expandWithSeparator('|', 1, null, 3));
		assertEquals("", InvestflyClientUtil.expandWithSeparator('|'));
		// Form-style encoding turns the space into plus and percent-escapes the slash and colon.
		assertEquals("a+b%2Fc%3A", InvestflyClientUtil.encodeUrl("a b/c:"));
	}

	@Test
	void exceptionsAndMarkets() {
		// Market names must match in upper case, so us fails, and the message lists the supported
		// markets in order.
		LanvotixException bad = assertThrows(LanvotixException.class, () -> StockMarketType.fromString("us"));
		assertTrue(bad.getMessage().startsWith("us is not one of the supported markets [US,TMX,LSE"));
		assertEquals(StockMarketType.LSE, StockMarketType.fromString("LSE"));
		assertEquals("Order with specified Id 7 cannot be found", new NotFoundException(7, "Order").getMessage());
		// A not-found error is treated as a bad request.
		assertTrue(RestUtil.isBadRequest(new NotFoundException("x")));
	}
}
