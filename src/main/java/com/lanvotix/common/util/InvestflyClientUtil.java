/*
 * Static helpers for client code: formatting dates in a chosen time zone, rounding doubles to two
 * or three places, joining values with a separator, building model strings such as Name(a,b), and
 * URL form encoding. Each call creates its own formatter, and no state is shared between calls.
 */
package com.lanvotix.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class InvestflyClientUtil {

	private static String dateFormat = "yyyy-MM-dd";
	private static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

	public static String getDateString(Date date, TimeZone timeZone) {
		// A new SimpleDateFormat is built on every call because the class is not thread-safe; the
		// caller's zone decides which calendar day is printed.
		DateFormat format = new SimpleDateFormat(dateFormat);
		format.setTimeZone(timeZone);
		return format.format(date);
	}

	public static String getDateTimeString(Date date, TimeZone timeZone) {
		DateFormat format = new SimpleDateFormat(dateTimeFormat);
		format.setTimeZone(timeZone);
		return format.format(date);
	}

	public static double roundTwoPlaces(double n) {
		return roundDecimalPlaces(n, 2);
	}

	public static double roundThreePlaces(double n) {
		return roundDecimalPlaces(n, 3);
	}

	private static double roundDecimalPlaces(double value, int decimalPoint) {
		// BigDecimal cannot represent infinity or NaN and would throw, so these are collapsed to
		// 0.0.
		if (Double.isInfinite(value) || Double.isNaN(value)) {
			return 0.0;
		}
		// The double constructor keeps the exact binary value. For example, 2.675 is stored
		// slightly below 2.675 and rounds to 2.67. HALF_EVEN only matters for exact ties such as
		// 0.125, which becomes 0.12.
		BigDecimal bigDecimal = new BigDecimal(value);
		bigDecimal = bigDecimal.setScale(decimalPoint,
				RoundingMode.HALF_EVEN);
		return bigDecimal.doubleValue();
	}

	public static <T> String expandWithSeparator(char separator, T... items) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			// A null becomes an empty string, and a Date uses the default SimpleDateFormat pattern
			// of the JVM locale. For example, ('|', "a", null, 3) yields "a||3".
			String itemStr = (items[i] == null) ? "" : (items[i] instanceof Date) ? new SimpleDateFormat()
					.format((Date) items[i]) : items[i].toString();

			builder.append(itemStr);

			// The separator goes only between items, so no arguments give "" and one item gives
			// that item alone.
			if (i != items.length - 1) {
				builder.append(separator);
			}
		}

		return builder.toString();
	}

	public static <T> String stringifyModel(String modelName, T... items) {
		DateFormat dateTimeFormat = null;
		StringBuilder builder = new StringBuilder();

		builder.append(modelName + "(");

		for (int i = 0; i < items.length; i++) {
			String itemStr = null;

			T item = items[i];

			if (item == null) {
				itemStr = "";
			} else if (item instanceof Date) {
				if (dateTimeFormat == null) {
					// The formatter is made lazily, once per call, only if a Date appears. The kk
					// pattern prints hours 1 to 24, so midnight shows as 24, in the JVM's default
					// zone.
					dateTimeFormat = new SimpleDateFormat(
							"yyyy-MM-dd kk:mm:ss");
				}

				itemStr = dateTimeFormat.format((Date) item);
			} else {
				itemStr = item.toString();
			}

			builder.append(itemStr);

			if (i != items.length - 1) {
				builder.append(",");
			}
		}

		builder.append(")");

		return builder.toString();
	}

	public static String encodeUrl(String url) {
		try {
			// Uses form encoding, so a space becomes '+' and '/' becomes %2F. The checked encoding
			// exception is rethrown unchecked.
			return URLEncoder.encode(url, "UTF-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
