/*
 * Lists each screenable stock metric as an enum constant that carries five strings: a display
 * label, a lower-case query name such as sma(5), a column name, a placeholder of the form #{...}
 * and a description. getField returns one of these strings, chosen by an int code. The static
 * factories each return a new StockScreenerField built from a label, a query name or family key,
 * and a description. Most factories attach the allowed period strings under the key "period". They
 * also list, as plain strings, what the field is compatible with: family keys such as "sma" for
 * groups with periods, getQueryName() values for single fields, and "number" or "percentage" for
 * the two generic operands.
 */
package com.lanvotix.screener.model;

import java.io.Serializable;

public enum ScreenerField implements Serializable {

	// sma
	SMA5("SMA(5)", "sma(5)", "sma_5", "#{sma_5}", "5-day Simple Moving Average"),
	/**
	 * Rows with a period share one pattern, seen in SMA(14): label SMA(14), query name sma(14),
	 * column sma_14 and placeholder #{sma_14}. The seven SMA rows cover exactly the seven values
	 * in SUPPORTED_PERIODS, which getSma advertises.
	 */
	SMA14("SMA(14)", "sma(14)", "sma_14", "#{sma_14}", "14-day Simple Moving Average"),
	SMA30("SMA(30)", "sma(30)", "sma_30","#{sma_30}",  "30-day Simple Moving Average"),
	SMA50("SMA(50)", "sma(50)", "sma_50","#{sma_50}",  "50-day Simple Moving Average"),
	SMA100("SMA(100)", "sma(100)", "sma_100", "#{sma_100}", "100-day daSimple Moving Average"),
	SMA150("SMA(150)", "sma(150)", "sma_150","#{sma_150}",  "150-day Simple Moving Average"),
	SMA200("SMA(200)", "sma(200)", "sma_200","#{sma_200}",  "200-day Simple Moving Average"),
	
	// ema
	EMA5("EMA(5)", "ema(5)", "ema_5", "#{ema_5}",  "5-day Exponential Moving Average"),
	/**
	 * EMA rows use the same seven periods as SMA, matching the SUPPORTED_PERIODS list that getEma
	 * attaches. The query prefix ema is the EMA key used in compatibility lists.
	 */
	EMA14("EMA(14)", "ema(14)", "ema_14","#{ema_14}",  "14-day Exponential Moving Average"),
	EMA30("EMA(30)", "ema(30)", "ema_30","#{ema_30}",  "30-day Exponential Moving Average"),
	EMA50("EMA(50)", "ema(50)", "ema_50", "#{ema_50}", "50-day Exponential Moving Average"),
	EMA100("EMA(100)", "ema(100)", "ema_100","#{ema_100}",  "100-day Exponential Moving Average"),
	EMA150("EMA(150)", "ema(150)", "ema_150","#{ema_150}",  "150-day Exponential Moving Average"),
	EMA200("EMA(200)", "ema(200)", "ema_200","#{ema_200}",  "200-day Exponential Moving Average"),
	
	// macd
	MACD12_26("MACD(12,26)", "macd(12,26)", "macd_12_26","#{macd_12_26}",  "Moving Average Cross Over Divergence"),
	/**
	 * MACD rows write their two parameters with a comma in the query name, macd(20,50), and with
	 * underscores in the column, macd_20_50. getMacd advertises the same pairs as 20-50, one
	 * string per row here.
	 */
	MACD20_50("MACD(20,50)", "macd(20,50)", "macd_20_50","#{macd_20_50}",  "Moving Average Cross Over Divergence"),
	MACD50_100("MACD(50,100)", "macd(50,100)", "macd_50_100","#{macd_50_100}",  "Moving Average Cross Over Divergence"),
	MACD100_200("MACD(100,200)", "macd(100,200)", "macd_100_200","#{macd_100_200}",  "Moving Average Cross Over Divergence"),	

	// macd signal
	MACD12_26_9("MACDS(12,26,9)", "macds(12,26,9)", "macd_12_26_9","#{macd_12_26_9}",  "Moving Average Cross Over Divergence With Signal"),
	/**
	 * Signal rows use the query prefix macds, but their column names start with macd_ and carry
	 * three numbers, for example macd_20_50_12. The column and placeholder therefore differ from
	 * the plain MACD row macd_20_50 only by the trailing third number.
	 */
	MACD20_50_12("MACDS(20,50,12)", "macds(20,50,12)", "macd_20_50_12","#{macd_20_50_12}",  "Moving Average Cross Over Divergence With Signal"),
	MACD50_100_25("MACDS(50,100,25)", "macds(50,100,25)", "macd_50_100_25","#{macd_50_100_25}",  "Moving Average Cross Over Divergence With Signal"),
	MACD100_200_50("MACDS(100,200,50)", "macds(100,200,50)", "macd_100_200_50","#{macd_100_200_50}",  "Moving Average Cross Over Divergence With Signal"),		
	
	// open price
	OPEN_PRICE("Open Price", "openprice", "openPrice","#{openPrice}",  "Price at which a stock was traded when the market opened on a given trading day."),
	
	// high price
	HIGH_PRICE("High Price", "highprice", "highPrice","#{highPrice}",  "Maximum price at which a stock was traded on a given trading day."),
	
	// low price
	LOW_PRICE("Low Price", "lowprice", "lowPrice","#{lowPrice}",  "Minimum price at which a stock was traded on a given trading day."),
	
	// last price
	LAST_PRICE("Last Price", "lastprice", "lastPrice","#{lastPrice}",  "Latest price at which a stock was traded."),
	
	// change open
	CHANGEOPEN("Change Open", "changeopen", "changeOpen","#{changeOpen}",  "Difference between stock's open price and last price on a given trading day."),
	
	// change close
	CHANGECLOSE("Change Close", "pricechange", "priceChange", "#{priceChange}", "Difference between the previous close price and today's last price."),

	// change close percentage
	CHANGECLOSE_PCT("Change Close Pct.", "pricechangepct", "priceChangePct", "#{priceChangePct}", "Difference between the previous close price and today's last price represeted in percentage."),
	
	// 52 week high
	HIGH52_WEEK("High 52 Week", "high52week", "high_52_Week", "#{high_52_Week}", "Highest closing price in the last 52 weeks."),
	
	// 52 week low
	LOW52_WEEK("Low 52 Week", "low52week", "low_52_Week", "#{low_52_Week}", "Lowest closing price in the last 52 weeks."),
	
	// previous open price (previous trading day)
	PREVOPEN("Prev. Open", "prevopen", "prevOpen", "#{prevOpen}", "Open price of a stock prior its last trade day."),
	
	// previous high price (previous trading day)
	PREVHIGH("Prev. High", "prevhigh", "prevHigh", "#{prevHigh}", "High price of a stock prior its last trade day."),
	
	// previous low price (previous trading day)
	PREVLOW("Prev. Low", "prevlow", "prevLow", "#{prevLow}", "Low price of a stock prior its last trade day"),
	
	// previous close price (previous trading day)
	PREVCLOSE("Prev. Close", "prevclose", "prevClose", "#{prevClose}", "Close price of a stock prior its last trade day"),
	
	// previous volume (previous trading day)
	PREVVOL("Prev. Volume", "prevvolume", "prevVol", "#{prevVol}", "Number of stocks traded in the previous trade day."),
	
	// previous trade date (previous trading day)
	PREVDATE("Prev. Date", "prevdate", "prevDate", "#{prevDate}", "Previous Trade Date"),
	
	// previous outstandingShr (previous trading day)
	PREVSHARES("Prev. Outstanding Shares", "prevoutstandingshr", "prevOutstandingShr", "#{prevOutstandingShr}", "Outstanding Shares of a stock available in the previous trade day"),
	
	// adx
	ADX5("ADX(5)", "adx(5)", "adx_5", "#{adx_5}", "Average Directional Index"),
	/**
	 * ADX has five rows and stops at 100 rather than 200. getAdx advertises exactly these five
	 * periods instead of SUPPORTED_PERIODS.
	 */
	ADX14("ADX(14)", "adx(14)", "adx_14", "#{adx_14}", "Average Directional Index"),
	ADX30("ADX(30)", "adx(30)", "adx_30", "#{adx_30}", "Average Directional Index"),
	ADX50("ADX(50)", "adx(50)", "adx_50", "#{adx_50}", "Average Directional Index"),
	ADX100("ADX(100)", "adx(100)", "adx_100", "#{adx_100}", "Average Directional Index"),

	// atr
	ATR5("ATR(5)", "atr(5)", "atr_5", "#{atr_5}", "Average True Range"),
	/**
	 * ATR rows cover all seven SUPPORTED_PERIODS, which is the list getAtr attaches under the
	 * period key.
	 */
	ATR14("ATR(14)", "atr(14)", "atr_14", "#{atr_14}", "Average True Range"),
	ATR30("ATR(30)", "atr(30)", "atr_30", "#{atr_30}", "Average True Range"),
	ATR50("ATR(50)", "atr(50)", "atr_50", "#{atr_50}", "Average True Range"),
	ATR100("ATR(100)", "atr(100)", "atr_100", "#{atr_100}", "Average True Range"),
	ATR150("ATR(150)", "atr(150)", "atr_150", "#{atr_150}", "Average True Range"),
	ATR200("ATR(200)", "atr(200)", "atr_200", "#{atr_200}", "Average True Range"),

	// rsi
	RSI5("RSI(5)", "rsi(5)", "rsi_5", "#{rsi_5}", "Relative Strenght Index"),
	/**
	 * RSI rows cover the seven SUPPORTED_PERIODS. Of the momentum families, RSI is the one named
	 * in the compatibility lists of the single-price factories such as getOpenPrice, alongside the
	 * two Bollinger keys.
	 */
	RSI14("RSI(14)", "rsi(14)", "rsi_14", "#{rsi_14}", "Relative Strenght Index"),
	RSI30("RSI(30)", "rsi(30)", "rsi_30", "#{rsi_30}", "Relative Strenght Index"),
	RSI50("RSI(50)", "rsi(50)", "rsi_50", "#{rsi_50}", "Relative Strenght Index"),
	RSI100("RSI(100)", "rsi(100)", "rsi_100", "#{rsi_100}", "Relative Strenght Index"),
	RSI150("RSI(150)", "rsi(150)", "rsi_150", "#{rsi_150}", "Relative Strenght Index"),
	RSI200("RSI(200)", "rsi(200)", "rsi_200", "#{rsi_200}", "Relative Strenght Index"),

	// stddev
	STDDEV5("STDDEV(5)", "stddev(5)", "stdDev_5", "#{stdDev_5}", "Standerd Deviation"),
	/**
	 * Column and placeholder names here are mixed case, stdDev_14, while the query name is all
	 * lower case, stddev(14). Code that maps from one to the other has to keep the exact case of
	 * each.
	 */
	STDDEV14("STDDEV(14)", "stddev(14)", "stdDev_14", "#{stdDev_14}", "Standerd Deviation"),
	STDDEV30("STDDEV(30)", "stddev(30)", "stdDev_30", "#{stdDev_30}", "Standerd Deviation"),
	STDDEV50("STDDEV(50)", "stddev(50)", "stdDev_50", "#{stdDev_50}", "Standerd Deviation"),
	STDDEV100("STDDEV(100)", "stddev(100)", "stdDev_100", "#{stdDev_100}", "Standerd Deviation"),
	STDDEV150("STDDEV(150)", "stddev(150)", "stdDev_150", "#{stdDev_150}", "Standerd Deviation"),
	STDDEV200("STDDEV(200)", "stddev(200)", "stdDev_200", "#{stdDev_200}", "Standerd Deviation"),

	// willr
	WILLR5("WILLR(5)", "willr(5)", "willr_5", "#{willr_5}", "Willian % R"),
	/**
	 * WILLR rows span the seven SUPPORTED_PERIODS attached by getWillR. The family key willr is
	 * the text before the parenthesis in each query name.
	 */
	WILLR14("WILLR(14)", "willr(14)", "willr_14", "#{willr_14}", "Willian % R"),
	WILLR30("WILLR(30)", "willr(30)", "willr_30", "#{willr_30}", "Willian % R"),
	WILLR50("WILLR(50)", "willr(50)", "willr_50", "#{willr_50}", "Willian % R"),
	WILLR100("WILLR(100)", "willr(100)", "willr_100", "#{willr_100}", "Willian % R"),
	WILLR150("WILLR(150)", "willr(150)", "willr_150", "#{willr_150}", "Willian % R"),
	WILLR200("WILLR(200)", "willr(200)", "willr_200", "#{willr_200}", "Willian % R"),

	// cmo
	CMO5("CMO(5)", "cmo(5)", "cmo_5", "#{cmo_5}", "Chande Momentum Oscillator"),
	/**
	 * CMO rows use the query prefix cmo. The smoothed rows below use cmosmooth, which begins with
	 * the same three letters, yet the factories list the two keys CMO and CMO_SMOOTH as separate
	 * entries.
	 */
	CMO14("CMO(14)", "cmo(14)", "cmo_14", "#{cmo_14}", "Chande Momentum Oscillator"),
	CMO30("CMO(30)", "cmo(30)", "cmo_30", "#{cmo_30}", "Chande Momentum Oscillator"),
	CMO50("CMO(50)", "cmo(50)", "cmo_50", "#{cmo_50}", "Chande Momentum Oscillator"),
	CMO100("CMO(100)", "cmo(100)", "cmo_100", "#{cmo_100}", "Chande Momentum Oscillator"),
	CMO150("CMO(150)", "cmo(150)", "cmo_150", "#{cmo_150}", "Chande Momentum Oscillator"),
	CMO200("CMO(200)", "cmo(200)", "cmo_200", "#{cmo_200}", "Chande Momentum Oscillator"),

	// cmosmooth
	CMOSMOOTH_5("CMOSMOOTH(5)", "cmosmooth(5)", "cmo_smooth_5", "#{cmo_smooth_5}", "Chande Momentum Oscillator Smoothed"),
	/**
	 * Smoothed CMO rows put an underscore in the column, cmo_smooth_14, that the query name
	 * cmosmooth(14) does not contain.
	 */
	CMOSMOOTH_14("CMOSMOOTH(14)", "cmosmooth(14)", "cmo_smooth_14", "#{cmo_smooth_14}", "Chande Momentum Oscillator Smoothed"),
	CMOSMOOTH_30("CMOSMOOTH(30)", "cmosmooth(30)", "cmo_smooth_30", "#{cmo_smooth_30}", "Chande Momentum Oscillator Smoothed"),
	CMOSMOOTH_50("CMOSMOOTH(50)", "cmosmooth(50)", "cmo_smooth_50", "#{cmo_smooth_50}", "Chande Momentum Oscillator Smoothed"),
	CMOSMOOTH_100("CMOSMOOTH(100)", "cmosmooth(100)", "cmo_smooth_100", "#{cmo_smooth_100}", "Chande Momentum Oscillator Smoothed"),
	CMOSMOOTH_150("CMOSMOOTH(150)", "cmosmooth(150)", "cmo_smooth_150", "#{cmo_smooth_150}", "Chande Momentum Oscillator Smoothed"),
	CMOSMOOTH_200("CMOSMOOTH(200)", "cmosmooth(200)", "cmo_smooth_200", "#{cmo_smooth_200}", "Chande Momentum Oscillator Smoothed"),

	// cci
	CCI5("CCI(5)", "cci(5)", "cci_5", "#{cci_5}", "Commodity Channel Index"),
	/**
	 * CCI rows cover the seven SUPPORTED_PERIODS attached by getCci.
	 */
	CCI14("CCI(14)", "cci(14)", "cci_14", "#{cci_14}", "Commodity Channel Index"),
	CCI30("CCI(30)", "cci(30)", "cci_30", "#{cci_30}", "Commodity Channel Index"),
	CCI50("CCI(50)", "cci(50)", "cci_50", "#{cci_50}", "Commodity Channel Index"),
	CCI100("CCI(100)", "cci(100)", "cci_100", "#{cci_100}", "Commodity Channel Index"),
	CCI150("CCI(150)", "cci(150)", "cci_150", "#{cci_150}", "Commodity Channel Index"),
	CCI200("CCI(200)", "cci(200)", "cci_200", "#{cci_200}", "Commodity Channel Index"),

	// stochf
	STOCHF14_3("STOCHF(14,3)", "stochf(14,3)", "stochF_14_3","#{stochF_14_3}",  "Stochastic Fast Oscillator"),

	// stochs
	STOCHS14_3_3("STOCHS(14,3,3)", "stochs(14,3,3)", "stochS_14_3_3","#{stochS_14_3_3}",  "Stochastic Slow Oscillator"),

	// ppo
	PPO12_26("PPO(12,26)", "ppo(12,26)", "ppo_12_26","#{ppo_12_26}",  "Percentage Price Oscillator"),

	// ult
	ULT7_14_28("ULT(7,14,28)", "ult(7,14,28)", "ult_7_14_28","#{ult_7_14_28}",  "Ultimate Oscillator"),

	// median price
	MEDIANPRICE("Median Price", "medianprice", "median_price", "#{median_price}", "Mid point of the trading range for each period."),

	// typical price
	TYPICALPRICE("Typical Price", "typicalprice", "typical_price", "#{typical_price}", "Another approximation of average price for each period and can be used as a filter for moving average systems."),

	// bollinger bands
	UBBAND20_2("UPPERBAND(20,2)", "ubband(20,2)", "ubband_20_2","#{ubband_20_2}",  "Upper Bollinger Band"),
	/**
	 * Bollinger rows take two numbers: UBBAND50_21 has query name ubband(50,21).
	 * getUpperBollingerBand advertises the same three pairs as 20-2, 50-21 and 10-19, in the same
	 * order as these rows.
	 */
	UBBAND50_21("UPPERBAND(50,21)", "ubband(50,21)", "ubband_50_21","#{ubband_50_21}",  "Upper Bollinger Band"),
	UBBAND10_19("UPPERBAND(10,19)", "ubband(10,19)", "ubband_10_19","#{ubband_10_19}",  "Upper Bollinger Band"),
	/**
	 * Lower-band rows mirror the upper ones with the prefix lbband and the same three parameter
	 * pairs, which getLowerBollingerBand attaches.
	 */
	LBBAND20_2("LOWERBAND(20,2)", "lbband(20,2)", "lbband_20_2","#{lbband_20_2}",  "Lower Bollinger Band"),
	LBBAND50_21("LOWERBAND(50,21)", "lbband(50,21)", "lbband_50_21","#{lbband_50_21}",  "Lower Bollinger Band"),
	LBBAND10_19("LOWERBAND(10,19)", "lbband(10,19)", "lbband_10_19","#{lbband_10_19}",  "Lower Bollinger Band"),
	
	// minhigh, min low, min close.
	MINHIGH_5("MINHIGH(5)", "minhigh(5)", "min_high_5","#{min_high_5}",  "5 Day High Minimum"),
	/**
	 * In the rolling minimum and maximum rows, query names run the words together, minhigh(14),
	 * while columns separate them, min_high_14. Each query prefix equals one of the MIN_* or MAX_*
	 * keys declared below. getMinMaxHighPrice(true) builds the descriptor for this min-high
	 * family.
	 */
	MINHIGH_14("MINHIGH(14)", "minhigh(14)", "min_high_14","#{min_high_14}",  "14 Day High Minimum"),
	MINHIGH_30("MINHIGH(30)", "minhigh(30)", "min_high_30","#{min_high_30}",  "30 Day High Minimum"),
	MINHIGH_50("MINHIGH(50)", "minhigh(50)", "min_high_50","#{min_high_50}",  "50 Day High Minimum"),
	MINHIGH_100("MINHIGH(100)", "minhigh(100)", "min_high_100","#{min_high_100}",  "100 Day High Minimum"),
	MINHIGH_150("MINHIGH(150)", "minhigh(150)", "min_high_150","#{min_high_150}",  "150 Day High Minimum"),
	MINHIGH_200("MINHIGH(200)", "minhigh(200)", "min_high_200","#{min_high_200}",  "200 Day High Minimum"),

	/**
	 * Min-low rows are keyed minlow, and getMinMaxLowPrice(true) builds their descriptor with the
	 * seven SUPPORTED_PERIODS.
	 */
	MINLOW_5("MINLOW(5)", "minlow(5)", "min_low_5","#{min_low_5}",  "5 Day Low Minimum"),
	MINLOW_14("MINLOW(14)", "minlow(14)", "min_low_14","#{min_low_14}",  "14 Day Low Minimum"),
	MINLOW_30("MINLOW(30)", "minlow(30)", "min_low_30","#{min_low_30}",  "30 Day Low Minimum"),
	MINLOW_50("MINLOW(50)", "minlow(50)", "min_low_50","#{min_low_50}",  "50 Day Low Minimum"),
	MINLOW_100("MINLOW(100)", "minlow(100)", "min_low_100","#{min_low_100}",  "100 Day Low Minimum"),
	MINLOW_150("MINLOW(150)", "minlow(150)", "min_low_150","#{min_low_150}",  "150 Day Low Minimum"),
	MINLOW_200("MINLOW(200)", "minlow(200)", "min_low_200","#{min_low_200}",  "200 Day Low Minimum"),
	
	/**
	 * Min-close rows are keyed minclose, and getMinMaxClosePrice(true) builds their descriptor.
	 */
	MINCLOSE_5("MINCLOSE(5)", "minclose(5)", "min_close_5","#{min_close_5}",  "5 Day Close Minimum"),
	MINCLOSE_14("MINCLOSE(14)", "minclose(14)", "min_close_14","#{min_close_14}",  "14 Day Close Minimum"),
	MINCLOSE_30("MINCLOSE(30)", "minclose(30)", "min_close_30","#{min_close_30}",  "30 Day Close Minimum"),
	MINCLOSE_50("MINCLOSE(50)", "minclose(50)", "min_close_50","#{min_close_50}",  "50 Day Close Minimum"),
	MINCLOSE_100("MINCLOSE(100)", "minclose(100)", "min_close_100","#{min_close_100}",  "100 Day Close Minimum"),
	MINCLOSE_150("MINCLOSE(150)", "minclose(150)", "min_close_150","#{min_close_150}",  "150 Day Close Minimum"),
	MINCLOSE_200("MINCLOSE(200)", "minclose(200)", "min_close_200","#{min_close_200}",  "200 Day Close Minimum"),

	// maxhigh, max low, max close.
	MAXHIGH_5("MAXHIGH(5)", "maxhigh(5)", "max_high_5","#{max_high_5}",  "5 Day High Maximum"),
	/**
	 * Max-high rows are keyed maxhigh, and getMinMaxHighPrice(false) builds their descriptor.
	 */
	MAXHIGH_14("MAXHIGH(14)", "maxhigh(14)", "max_high_14","#{max_high_14}",  "14 Day High Maximum"),
	MAXHIGH_30("MAXHIGH(30)", "maxhigh(30)", "max_high_30","#{max_high_30}",  "30 Day High Maximum"),
	MAXHIGH_50("MAXHIGH(50)", "maxhigh(50)", "max_high_50","#{max_high_50}",  "50 Day High Maximum"),
	MAXHIGH_100("MAXHIGH(100)", "maxhigh(100)", "max_high_100","#{max_high_100}",  "100 Day High Maximum"),
	MAXHIGH_150("MAXHIGH(150)", "maxhigh(150)", "max_high_150","#{max_high_150}",  "150 Day High Maximum"),
	MAXHIGH_200("MAXHIGH(200)", "maxhigh(200)", "max_high_200","#{max_high_200}",  "200 Day High Maximum"),

	/**
	 * Max-low rows are keyed maxlow, and getMinMaxLowPrice(false) builds their descriptor.
	 */
	MAXLOW_5("MAXLOW(5)", "maxlow(5)", "max_low_5","#{max_low_5}",  "5 Day Low Maximum"),
	MAXLOW_14("MAXLOW(14)", "maxlow(14)", "max_low_14","#{max_low_14}",  "14 Day Low Maximum"),
	MAXLOW_30("MAXLOW(30)", "maxlow(30)", "max_low_30","#{max_low_30}",  "30 Day Low Maximum"),
	MAXLOW_50("MAXLOW(50)", "maxlow(50)", "max_low_50","#{max_low_50}",  "50 Day Low Maximum"),
	MAXLOW_100("MAXLOW(100)", "maxlow(100)", "max_low_100","#{max_low_100}",  "100 Day Low Maximum"),
	MAXLOW_150("MAXLOW(150)", "maxlow(150)", "max_low_150","#{max_low_150}",  "150 Day Low Maximum"),
	MAXLOW_200("MAXLOW(200)", "maxlow(200)", "max_low_200","#{max_low_200}",  "200 Day Low Maximum"),

	/**
	 * Max-close rows are keyed maxclose, and getMinMaxClosePrice(false) builds their descriptor.
	 */
	MAXCLOSE_5("MAXCLOSE(5)", "maxclose(5)", "max_close_5","#{max_close_5}",  "5 Day Close Maximum"),
	MAXCLOSE_14("MAXCLOSE(14)", "maxclose(14)", "max_close_14","#{max_close_14}",  "14 Day Close Maximum"),
	MAXCLOSE_30("MAXCLOSE(30)", "maxclose(30)", "max_close_30","#{max_close_30}",  "30 Day Close Maximum"),
	MAXCLOSE_50("MAXCLOSE(50)", "maxclose(50)", "max_close_50","#{max_close_50}",  "50 Day Close Maximum"),
	MAXCLOSE_100("MAXCLOSE(100)", "maxclose(100)", "max_close_100","#{max_close_100}",  "100 Day Close Maximum"),
	MAXCLOSE_150("MAXCLOSE(150)", "maxclose(150)", "max_close_150","#{max_close_150}",  "150 Day Close Maximum"),
	MAXCLOSE_200("MAXCLOSE(200)", "maxclose(200)", "max_close_200","#{max_close_200}",  "200 Day Close Maximum"),

	// rocp
	ROCP_5("5d Price Percent Change", "rocp(5)", "rocp_5","#{rocp_5}",  "5 days Rate of Change Percentage"),
	/**
	 * Unlike the other families, ROCP labels do not repeat the query name: ROCP_14 shows 14d Price
	 * Percent Change but queries as rocp(14). The rocp key appears in the getPercentage list, not
	 * in getNumeric.
	 */
	ROCP_14("14d Price Percent Change", "rocp(14)", "rocp_14","#{rocp_14}",  "14 days Rate of Change Percentage"),
	ROCP_30("30d Price Percent Change", "rocp(30)", "rocp_30","#{rocp_30}",  "30 days Rate of Change Percentage"),
	ROCP_50("50d Price Percent Change", "rocp(50)", "rocp_50","#{rocp_50}",  "50 days Rate of Change Percentage"),
	ROCP_100("100d Price Percent Change", "rocp(100)", "rocp_100","#{rocp_100}",  "100 days Rate of Change Percentage"),
	ROCP_150("150d Price Percent Change", "rocp(150)", "rocp_150","#{rocp_150}",  "150 days Rate of Change Percentage"),
	ROCP_200("200d Price Percent Change", "rocp(200)", "rocp_200","#{rocp_200}",  "200 days Rate of Change Percentage"),
	
	// market cap
	MKTCAP("Market Capital", "marketcap", "marketCap", "#{marketCap}", "Total value of a company in the stock market and is calculated by total shares outstanding by the current price per share."),

	// volume
	VOLUME("Current Volume", "volume", "currentVol", "#{currentVol}", "Latest number of stocks traded in the market."),
	
	// avg volume
	AVGVOLUME("Average Volume", "avgvolume", "avgVolume", "#{avgVolume}", "Number of stocks traded over a time period, usually a year."),
	
	// outstanding shares
	OUTSTANDING_SHARES("Outstanding Shares", "outstandingshares", "outstandingShares", "#{outstandingShares}", "The number of shares held by investors and company insiders."),
	
	//dividend yield
	DIVIDENDYIELD("Dividend Yield", "dividendyield", "dividendYield", "#{dividendYield}", "How much a company pay in dividend each year relative to its share price."),
	
	// metric date
	METRICDATE("Metric Date", "tradedate", "metricDate", "#{metricDate}", "Stock Trade Day"),

	// price/earnings
	PERATIO("Price/Earnings", "pe", "peRatio", "#{peRatio}", "Ratio of the stock price to the sum of its reported earnings."),
	
	// price/earnings/growth
	PEGRATIO("Price/Earnings/Growth", "peg", "priceToEarningsToGrowth", "#{priceToEarningsToGrowth}", "A stock's price/earning ratio divided by the growth rate of its earnings gives its Price/Earnings/Growth ratio."),
	
	//price/sales
	PSRATIO("Price/Sales", "ps", "priceToSales", "#{priceToSales}", "Value placed on each dollar of company's sales."),
	
	// price/book 
	PBRATIO("Price/Book", "pb", "priceToBook", "#{priceToBook}", "Compares a stock's market value to its book value."),
	
	// earnings per share
	EPS("Earnings Per Share", "eps", "eps", "#{eps}", "Company's net income allocated to each share as per the recent quarterly report."),
	
	// eps growth this year
	EPSGROWTH_THIS_YEAR("EPS Growth This Year", "epsgrowththisyear", "epsGrowthThisYear", "#{epsGrowthThisYear}", "EPS value of the current fiscal year."),
	
	// eps growth next year
	EPSGROWTH_NEXT_YEAR("EPS Growth Next Year", "epsgrowthnextyear", "epsGrowthNextYear", "#{epsGrowthNextYear}", "EPS estimate for next fiscal year."),
	
	// return on assets
	RETURNON_ASSETS("Return On Assets", "returnonassets", "returnOnAssets", "#{returnOnAssets}", "Indicates how profitable a company is relative to its total assets."),
	
	// current ratio
	CURRENTRATIO("Current Ratio", "currentratio", "currentRatio", "#{currentRatio}", "Liquidity ratio that measures a company's ability to pay short-term obligations."),
	
	// debt/equity ratio
	DEBTEQUITY_RATIO("Debt/Equity", "debt2equity", "debtEquityRatio", "#{debtEquityRatio}", "Represents what proportion of equity and debt a company is using to finance its assets."),
	
	/**
	 * From here on the rows are single-value fundamentals with no period parameter.
	 * OPERATINGMARGIN is one of the fields that getPercentage lists.
	 */
	OPERATINGMARGIN("Operating Margin", "operatingmargin", "operatingMargin", "#{operatingMargin}", "Measures a company's pricing strategy, what proportion of the company's revenue is left after paying for variable cost of production such as wages, raw materials, etc..."),	
	
	/**
	 * The query name forwardpe differs from the column forwardedPE. FORWARDEDPE is named in the
	 * getNumeric list.
	 */
	FORWARDEDPE("Forwarded PE", "forwardpe", "forwardedPE", "#{forwardedPE}", "Measure of the P/E ratio using forecasted earnings for the P/E calculation i.e. the value for next fiscal year."),	
	
	/**
	 * RETURNON_EQUITY is listed by getPercentage. Its query name returnonequity is the lower-cased
	 * column returnOnEquity.
	 */
	RETURNON_EQUITY("Return on Equity", "returnonequity", "returnOnEquity", "#{returnOnEquity}", "Measures how much profit a company makes with the amount share holders has invested."),	
	
	/**
	 * PAYOUTRATIO is in the getPercentage list, so it is grouped with the percentage operand, not
	 * the number operand.
	 */
	PAYOUTRATIO("Payout Ratio", "payoutratio", "payoutRatio", "#{payoutRatio}", "Percentage of earnings paid as dividends to shareholders."),	
	
	/**
	 * The query name insideown is a shortened form that does not follow the column
	 * insiderOwnership. Lookups by query name must use the exact string.
	 */
	INSIDEROWNERSHIP("Insider Ownership", "insideown", "insiderOwnership", "#{insiderOwnership}", "Level to which a company is owned by its own management."),	
	
	/**
	 * The query name is instown while the column is instituationalOwnership, spelled as written
	 * here. getPercentage refers to it through getQueryName(), so the spelling of the column does
	 * not matter there.
	 */
	INSTITUATIONALOWNERSHIP("Instituational Ownership", "instown", "instituationalOwnership", "#{instituationalOwnership}", "Level to which a company is owned by financial instituations."),
	
	/**
	 * PROFITMARGIN is in the getPercentage list.
	 */
	PROFITMARGIN("Profit Margin", "profitmargin", "profitMargin", "#{profitMargin}", "Measures how much out of every dollar of sales a company actually keeps in earnings."), 
	
	/**
	 * QTRLYEARNINGS_GROWTH is the last of the percentage fields named by getPercentage.
	 */
	QTRLYEARNINGS_GROWTH("Qtrly Earnings Growth", "qtrlyearningsgrowth", "qtrlyEarningsGrowth", "#{qtrlyEarningsGrowth}", "Rate at which the company's earning has increased during the previous fiscal quarter."), 
	
	/**
	 * The constant is named BETA_, while its query name, column and placeholder are all beta.
	 * getNumeric refers to it through BETA_.getQueryName().
	 */
	BETA_("Beta", "beta", "beta", "#{beta}", "Measure of the stock price's volatility or a porfolio relative to the market."),
	
	/**
	 * EPSSURPRISE is named in the getNumeric list.
	 */
	EPSSURPRISE("EPS Surprise", "epssurprise", "epsSurprise", "#{epsSurprise}", "Historical look at estimates versus the actual earnings in a given accounting period."),
	
	/**
	 * EPSACTUAL is named in the getNumeric list.
	 */
	EPSACTUAL("EPS Actual", "epsactual", "epsActual", "#{epsActual}", "Referes to last quarter EPS, 12 month trailing EPS or last year EPS."),
	
	/**
	 * The query name avgepsest is shortened from the column avgEpsEstimate. The field is in the
	 * getNumeric list.
	 */
	AVGEPS_ESTIMATE("Average EPS Estimate", "avgepsest", "avgEpsEstimate", "#{avgEpsEstimate}", "An average of the EPS estimate made by analyst's for a company's future quarterly or annual earnings."),

	/**
	 * The label Avg. Rating, query avgrating and column meanRecommendation are three different
	 * words for one field, so each consumer must call the accessor that matches the name it needs.
	 */
	MEANRECOMMENDATION("Avg. Rating", "avgrating", "meanRecommendation", "#{meanRecommendation}", "Avg. Rating also known as mean recommendation are rated on a scale of 1 to 5."),
	
	/**
	 * This is the last constant, and the semicolon ends the list. ratingchange is in the
	 * getNumeric list.
	 */
	CHANGEIN_RECOMMENDATION("Change In Recommendation", "ratingchange", "changeInRecommendation", "#{changeInRecommendation}", "Change in average rating from last week to this week.");
	
	/**
	 * The five strings of a constant. Only the constructor assigns them, and no method in this
	 * enum changes them afterwards.
	 */
	private String name;
	private String queryName;
	private String columnName;
	/**
	 * Holds the #{...} form. getJevalNameWithoutBraces depends on its two-character prefix and
	 * one-character suffix.
	 */
	private String jevalName;
	private String description;
	
	/**
	 * Selector codes for getField. The values 0 to 5 pick the label, query name, column name,
	 * placeholder, placeholder without braces and description. DB_NAME_NAME picks the column name.
	 */
	public static final int NAME = 0;
	public static final int QUERY_NAME = 1;
	public static final int DB_NAME_NAME = 2;
	public static final int JEVAL_NAME = 3;
	public static final int JEVAL_VAR_NAME = 4;
	public static final int DESC = 5;
	/**
	 * The metadata key under which each factory with periods stores its allowed period strings,
	 * through addMetaData.
	 */
	private static final String PERIOD_PARAM = "period";
	/**
	 * Shared by getSma, getEma, getAtr, getCmo, getCmoSmooth, getRsi, getStdDev, getWillR, getCci,
	 * getRocp and the three min/max price factories. The same array object is passed on every one
	 * of those calls.
	 */
	private static final String[] SUPPORTED_PERIODS = {"5","14","30","50","100","150","200"};

	/**
	 * Family keys. Except for NUMBER and PCT, each one equals the text before the parenthesis in
	 * its rows' query names, for example sma for sma(5). Compatibility lists name a family by this
	 * key rather than by the query name of each period.
	 */
	private static final String SMA = "sma";
	private static final String EMA = "ema";
	private static final String MACD = "macd";
	private static final String MACDS = "macds";
	/**
	 * NUMBER and PCT match no enum row. They are the query names of the generic operands built by
	 * getNumeric and getPercentage, and other factories list them to allow those operands.
	 */
	private static final String NUMBER = "number";
	private static final String PCT = "percentage";
	private static final String MAX_LOW_PRICE = "maxlow";
	private static final String MAX_HIGH_PRICE = "maxhigh";
	private static final String MAX_CLOSE_PRICE = "maxclose";
	private static final String MIN_LOW_PRICE = "minlow";
	private static final String MIN_HIGH_PRICE = "minhigh";
	private static final String MIN_CLOSE_PRICE = "minclose";
	private static final String RSI = "rsi";
	private static final String UBBAND = "ubband";
	private static final String LBBAND = "lbband";
	private static final String ROCP = "rocp";

	/**
	 * A second group of family keys that follows the same prefix rule. FAST_STOCH, SLOW_STOCH, PPO
	 * and ULT each have exactly one enum row.
	 */
	private static final String ADX = "adx";
	private static final String ATR = "atr";
	private static final String CMO = "cmo";
	private static final String CMO_SMOOTH = "cmosmooth";
	private static final String STDDEV = "stddev";
	private static final String WILLR = "willr";
	private static final String CCI = "cci";	
	private static final String FAST_STOCH = "stochf";	
	private static final String SLOW_STOCH = "stochs";
	private static final String PPO = "ppo";
	private static final String ULT = "ult";

	/**
	 * Stores the five strings unchanged. The third argument becomes columnName, which
	 * getColumnName returns and getField returns for DB_NAME_NAME.
	 */
	private ScreenerField(String name, String queryName, String dbColumnName, 
			String jevalName, String description) {
		this.name = name;
		this.queryName = queryName;
		this.columnName = dbColumnName;
		this.jevalName = jevalName;
		this.description = description;
	}



	public String getName() {
		return name;
	}

	public String getQueryName() {
		return queryName;
	}

	public String getColumnName() {
		return columnName;
	}
	
	public String getJevalName() {
		return jevalName;
	}

	/**
	 * Drops the first two characters and the last one. For #{sma_5}, of length 8, substring(2, 7)
	 * gives sma_5. A placeholder shorter than two characters would throw
	 * StringIndexOutOfBoundsException.
	 */
	public String getJevalNameWithoutBraces() {
		return jevalName.substring(2, jevalName.length()-1);
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns one of the five strings by selector code, deriving JEVAL_VAR_NAME through
	 * getJevalNameWithoutBraces. For example, EMA50.getField(QUERY_NAME) yields ema(50), and
	 * EMA50.getField(JEVAL_VAR_NAME) yields ema_50.
	 */
	public String getField(int fieldType) {
		if (fieldType == NAME) {
			return name;
		} else if (fieldType == QUERY_NAME) {
			return queryName;
		} else if (fieldType == DB_NAME_NAME) {
			return columnName;
		} else if (fieldType == JEVAL_NAME) {
			return jevalName;
		} else if (fieldType == JEVAL_VAR_NAME) {
			return getJevalNameWithoutBraces();
		} else if (fieldType == DESC) {
			return description;
		} else {
			// Any code outside 0 to 5, such as 6 or -1, is rejected with an unchecked
			// RuntimeException whose message carries the bad value.
			throw new RuntimeException("Invalid field type " + fieldType);
		}
	}

	/**
	 * Returns the query name of the stock field to be shown in query.
	 */
	public String toString() {
		// String concatenation and logging of a constant therefore print sma(5) for SMA5 rather
		// than the constant name. name() still returns SMA5.
		return getQueryName();
	}


	/**
	 * Builds the generic number operand: a new descriptor with no period metadata. Its compatible
	 * list names the numeric families by key and the numeric single fields by query name.
	 * PREVDATE, METRICDATE and every field listed by getPercentage are absent from it.
	 */
	public static StockScreenerField getNumeric () {
		// The query name is NUMBER, which is how the other factories refer to this field.
		StockScreenerField numeric = new StockScreenerField("Number", NUMBER, "Number Field. Both int and decimals");
		// Families are named by key and single fields by getQueryName(), so changing a row's query
		// name carries through here. Renaming a family means changing its key constant instead.
		numeric.addCompatibleFields(SMA, EMA, MACD, MACDS, 
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), LAST_PRICE.getQueryName(), 
				LOW_PRICE.getQueryName(), CHANGECLOSE.getQueryName(), CHANGEOPEN.getQueryName(), 
				PREVOPEN.getQueryName(), PREVHIGH.getQueryName(), PREVCLOSE.getQueryName(), 
				PREVLOW.getQueryName(), HIGH52_WEEK.getQueryName(), LOW52_WEEK.getQueryName(), 
				ADX, ATR, CMO, CMO_SMOOTH, RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, UBBAND, LBBAND, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(),
				MIN_HIGH_PRICE, MIN_LOW_PRICE, MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE,
				MKTCAP.getQueryName(), PERATIO.getQueryName(), PEGRATIO.getQueryName(), PSRATIO.getQueryName(),
				PBRATIO.getQueryName(), AVGVOLUME.getQueryName(), VOLUME.getQueryName(), 
				PREVVOL.getQueryName(), OUTSTANDING_SHARES.getQueryName(), PREVSHARES.getQueryName(),
				EPS.getQueryName(), CURRENTRATIO.getQueryName(), DEBTEQUITY_RATIO.getQueryName(), 
				FORWARDEDPE.getQueryName(), BETA_.getQueryName(), EPSSURPRISE.getQueryName(),
				EPSACTUAL.getQueryName(), AVGEPS_ESTIMATE.getQueryName(), 
				MEANRECOMMENDATION.getQueryName(), CHANGEIN_RECOMMENDATION.getQueryName());
		return numeric;
	}

	/**
	 * Builds the generic percentage operand the same way, also without periods. Its list holds the
	 * percentage-valued single fields plus the rocp family key, none of which appear in the
	 * getNumeric list.
	 */
	public static StockScreenerField getPercentage () {
		StockScreenerField percent = new StockScreenerField("Percentage", PCT, "Percentage Field. Both int and decimals");
		percent.addCompatibleFields(CHANGECLOSE_PCT.getQueryName(), EPSGROWTH_THIS_YEAR.getQueryName(), 
				EPSGROWTH_NEXT_YEAR.getQueryName(), DIVIDENDYIELD.getQueryName(), RETURNON_ASSETS.getQueryName(),
				OPERATINGMARGIN.getQueryName(), RETURNON_EQUITY.getQueryName(), PAYOUTRATIO.getQueryName(),
				INSIDEROWNERSHIP.getQueryName(), INSTITUATIONALOWNERSHIP.getQueryName(), PROFITMARGIN.getQueryName(),  
				QTRLYEARNINGS_GROWTH.getQueryName(), ROCP);
		return percent;
	}

	/**
	 * Builds the SMA family descriptor from the key sma, the seven SUPPORTED_PERIODS under period,
	 * and a list of moving-average keys, NUMBER, the six min/max keys and ten price query names.
	 */
	public static StockScreenerField getSma () {
		StockScreenerField sma = new StockScreenerField("Simple Moving Average", SMA, 
				"Calculated by adding the closing price of the security for a number " +
				"of time periods and then dividing the total by the number of time periods.");
		sma.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		// getEma, getMacd and getMacdSignal pass this same list, each written out separately.
		// Changing the partners of the moving-average families means editing all four.
		sma.addCompatibleFields(SMA, EMA, MACD, MACDS, NUMBER, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE,
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), LAST_PRICE.getQueryName(), 
				LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), PREVHIGH.getQueryName(), 
				PREVCLOSE.getQueryName(), PREVLOW.getQueryName(), HIGH52_WEEK.getQueryName(), 
				LOW52_WEEK.getQueryName());
		return sma;
	}

	/**
	 * Has the same shape as getSma. The label, key and description differ, while the periods and
	 * compatible list are identical.
	 */
	public static StockScreenerField getEma () {
		StockScreenerField ema = new StockScreenerField("Exponential Moving Average", EMA, 
				"Similar to a simple moving average, except that more weight is given " +
				"to the latest data.");
		ema.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		ema.addCompatibleFields(SMA, EMA, MACD, MACDS, NUMBER,  MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE,
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), LAST_PRICE.getQueryName(), 
				LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), PREVHIGH.getQueryName(), 
				PREVCLOSE.getQueryName(), PREVLOW.getQueryName(), HIGH52_WEEK.getQueryName(), 
				LOW52_WEEK.getQueryName());
		return ema;
	}

	public static StockScreenerField getMacd () {
		StockScreenerField macd = new StockScreenerField("Moving Average Cross Over Divergence", MACD, 
				"Trend-following momentum indicator that shows the relationship between two moving averages of prices.");
		// Periods are pairs joined by a hyphen, such as 12-26 for the row whose query name is
		// macd(12,26). The four strings correspond to the four MACD rows.
		macd.addMetaData(PERIOD_PARAM, new String[]{"12-26","20-50","50-100","100-200"});
		macd.addCompatibleFields(SMA, EMA, MACD, MACDS, NUMBER,  MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE,
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), LAST_PRICE.getQueryName(), 
				LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), PREVHIGH.getQueryName(), 
				PREVCLOSE.getQueryName(), PREVLOW.getQueryName(), HIGH52_WEEK.getQueryName(), 
				LOW52_WEEK.getQueryName());
		return macd;
	}

	/**
	 * Builds the signal-line descriptor under the key macds, with the same compatible list as
	 * getSma and getMacd.
	 */
	public static StockScreenerField getMacdSignal () {
		StockScreenerField macd = new StockScreenerField("Moving Average Cross Over Divergence With Signal", MACDS, 
				"Signal line of n-period EMA of the MACD, which is plotted on the top of the MACD, " +
				"functioning as a trigger for buy and sell signals.");
		// Signal periods are triples such as 12-26-9, one for each of the four MACDS rows.
		macd.addMetaData(PERIOD_PARAM, new String[]{"12-26-9","20-50-12","50-100-25","100-200-50"});
		macd.addCompatibleFields(SMA, EMA, MACD, MACDS, NUMBER,  MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE,
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), LAST_PRICE.getQueryName(), 
				LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), PREVHIGH.getQueryName(), 
				PREVCLOSE.getQueryName(), PREVLOW.getQueryName(), HIGH52_WEEK.getQueryName(), 
				LOW52_WEEK.getQueryName());
		return macd;
	}

	public static StockScreenerField getAdx () {
		StockScreenerField adx = new StockScreenerField("Average Directional Index", ADX, 
				"Combination of two other indicators developed by Wilder, the positive directional indicator " +
				"(abbreviated +DI) and negative directional indicator (-DI).");
		// Advertises five periods instead of SUPPORTED_PERIODS, matching the five ADX rows. No
		// ADX150 or ADX200 row exists.
		adx.addMetaData(PERIOD_PARAM, new String[]{"5","14","30","50","100"});
		// Its list names just NUMBER and the ADX key itself, far narrower than the price families.
		adx.addCompatibleFields(NUMBER, ADX);
		return adx;
	}

	public static StockScreenerField getAtr() {		
		StockScreenerField atr = new StockScreenerField("Average True Range", ATR,
				"Technical analysis volatility that provides the degree of price volatility.");
		atr.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		// Like ADX, ATR lists just NUMBER and its own key, but it keeps all seven periods.
		atr.addCompatibleFields(NUMBER, ATR);
		return atr;
	}

	/**
	 * Builds the CMO descriptor. Its compatible list is the oscillator group shared by
	 * getCmoSmooth, getStdDev, getWillR, getCci, the stochastic, PPO and ultimate factories, and
	 * the median and typical price factories.
	 */
	public static StockScreenerField getCmo() {		
		StockScreenerField cmo = new StockScreenerField("Chande Momentum Oscillator", CMO,
				"Technical momentum indicator created by calculating the " +
				"difference between the sum of all recent gains and the " +
				"sum of all recent losses and then dividing the result by " +
				"the sum of all price movement over the period.");
		cmo.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		// The oscillator group has sixteen entries: eight momentum keys, the median and typical
		// query names, NUMBER, both Bollinger keys, CMO, CMO_SMOOTH and ROCP.
		cmo.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP);
		return cmo;
	}

	/**
	 * Uses the same periods and oscillator list as getCmo, under the key cmosmooth.
	 */
	public static StockScreenerField getCmoSmooth() {		
		StockScreenerField cmosmooth = new StockScreenerField("Chande Momentum Oscillator Smoothed", CMO_SMOOTH,
				"Unlike Chande Momentum Oscillator, Wilder Smoothing is " +
				"considered while calculating Chande Momentum Osciallator Smoothed.");
		cmosmooth.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		cmosmooth.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP);
		return cmosmooth;
	}

	public static StockScreenerField getRsi() {		
		StockScreenerField rsi = new StockScreenerField("Relative Strength Index", RSI,
				"Technical momentum indicator that compares the magnitude " +
				"of recent gains to recent losses in an attempt to determine " +
				"overbought and oversold conditions of an asset.");
		rsi.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		// RSI takes the oscillator list plus the six min/max keys and the ten price query names.
		// The single-price factories list RSI in return.
		rsi.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE, 
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), LAST_PRICE.getQueryName(), 
				LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), PREVHIGH.getQueryName(), 
				PREVCLOSE.getQueryName(), PREVLOW.getQueryName(), HIGH52_WEEK.getQueryName(), 
				LOW52_WEEK.getQueryName());
		return rsi;
	}

	public static StockScreenerField getStdDev() {		
		StockScreenerField stdDev = new StockScreenerField("Standard Deviation", STDDEV,
				"Measures the market volatility and characterizes the scale of price change " +
				"relating to the Moving Average.");
		// Standard deviation uses the seven periods and the oscillator list unchanged.
		stdDev.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		stdDev.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP);
		return stdDev;
	}

	public static StockScreenerField getWillR() {		
		StockScreenerField willr = new StockScreenerField("William % R", WILLR,
				"Technical analysis oscillator showing the current closing price " +
				"in relation to the high and low of the past N period (for a given N).");
		// William % R uses the seven periods and the sixteen-entry oscillator list, like getCmo.
		willr.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		willr.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP);
		return willr;
	}

	public static StockScreenerField getCci() {		
		StockScreenerField cci = new StockScreenerField("Commodity Channel Index", CCI,
				"An oscillator to help determine when an investment vehicle has " +
				"been overbought and oversold.");
		// CCI uses the seven periods and the sixteen-entry oscillator list.
		cci.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		cci.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP);
		return cci;
	}

	/**
	 * Builds min-high when min is true and max-high when it is false. The flag picks the label,
	 * key and description together: min=false yields Max. High Price keyed maxhigh.
	 */
	public static StockScreenerField getMinMaxHighPrice(boolean min) {		
		String fieldName = min? "Min. High Price" : "Max. High Price";
		String queryname = min?MIN_HIGH_PRICE : MAX_HIGH_PRICE;
		// Both branches below assign desc, so it is not null when passed to the constructor.
		String desc = null;
		if (min){
			desc = "The minimum of high price for the given period of time.";
		} else {
			desc = "The maximum of high price for the given period of time.";
		}
		StockScreenerField price = new StockScreenerField(fieldName, queryname,desc);
		price.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		// Lists the moving-average keys, the ten price fields, NUMBER and all six min/max keys.
		// This is the same content as the getSma list, in a different order, and the low and close
		// factories repeat it.
		price.addCompatibleFields(SMA, EMA, MACD, MACDS, OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), 
				LAST_PRICE.getQueryName(), LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), 
				PREVHIGH.getQueryName(), PREVCLOSE.getQueryName(), PREVLOW.getQueryName(),
				HIGH52_WEEK.getQueryName(), LOW52_WEEK.getQueryName(), NUMBER, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE);
		return price;
	}

	/**
	 * Follows the same pattern for lows: min=true gives Min. Low Price keyed minlow, and min=false
	 * gives Max. Low Price keyed maxlow.
	 */
	public static StockScreenerField getMinMaxLowPrice(boolean min) {		
		String fieldName = min? "Min. Low Price" : "Max. Low Price";
		String queryname = min?MIN_LOW_PRICE : MAX_LOW_PRICE;
		String desc = null;
		if (min){
			desc = "The minimum of low price for the given period of time.";
		} else {
			desc = "The maximum of low price for the given period of time.";
		}
		StockScreenerField price = new StockScreenerField(fieldName, queryname,desc);
		price.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		price.addCompatibleFields(SMA, EMA, MACD, MACDS, OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), 
				LAST_PRICE.getQueryName(), LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), 
				PREVHIGH.getQueryName(), PREVCLOSE.getQueryName(), PREVLOW.getQueryName(),
				HIGH52_WEEK.getQueryName(), LOW52_WEEK.getQueryName(), NUMBER, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE);
		return price;
	}

	/**
	 * Follows the same pattern for closes: min=true gives Min. Close Price keyed minclose, and
	 * min=false gives Max. Close Price keyed maxclose.
	 */
	public static StockScreenerField getMinMaxClosePrice(boolean min) {		
		String fieldName = min? "Min. Close Price" : "Max. Close Price";
		String queryname = min?MIN_CLOSE_PRICE : MAX_CLOSE_PRICE;
		String desc = null;
		if (min){
			desc = "The minimum of close price for the given period of time.";
		} else {
			desc = "The maximum of close price for the given period of time.";
		}
		StockScreenerField price = new StockScreenerField(fieldName, queryname,desc);
		price.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		price.addCompatibleFields(SMA, EMA, MACD, MACDS, OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), 
				LAST_PRICE.getQueryName(), LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), 
				PREVHIGH.getQueryName(), PREVCLOSE.getQueryName(), PREVLOW.getQueryName(),
				HIGH52_WEEK.getQueryName(), LOW52_WEEK.getQueryName(), NUMBER, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE);
		return price;
	}

	public static StockScreenerField getUpperBollingerBand() {		
		StockScreenerField upperBand = new StockScreenerField("Upper Bollinger Band", UBBAND,
				"Bollinger Bands are volatility indicators that consist of: an N-period moving " +
				"average, an upper band at K times and a lower band at K times. An upper band " +
				"is the N period standard deviation above the moving average");
		// Three parameter pairs in the order 20-2, 50-21, 10-19, the same order as the UBBAND rows
		// rather than sorted.
		upperBand.addMetaData(PERIOD_PARAM, new String[]{"20-2", "50-21", "10-19"});
		// The Bollinger lists hold the same entries as getRsi: the oscillator group, the min/max
		// keys and the ten price fields.
		upperBand.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE, 
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), LAST_PRICE.getQueryName(), 
				LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), PREVHIGH.getQueryName(), 
				PREVCLOSE.getQueryName(), PREVLOW.getQueryName(), HIGH52_WEEK.getQueryName(), 
				LOW52_WEEK.getQueryName());
		return upperBand;
	}

	public static StockScreenerField getLowerBollingerBand() {		
		StockScreenerField lowerBand = new StockScreenerField("Lower Bollinger Band", LBBAND,
				"Bollinger Bands are volatility indicators that consist of: an N-period moving " +
				"average, an upper band at K times and a lower band at K times. A lower band " +
				"is the N period standard deviation below the moving average");
		// Uses the same three pairs as the upper band, matching the LBBAND rows.
		lowerBand.addMetaData(PERIOD_PARAM, new String[]{"20-2", "50-21", "10-19"});
		lowerBand.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE,
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), LAST_PRICE.getQueryName(), 
				LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), PREVHIGH.getQueryName(), 
				PREVCLOSE.getQueryName(), PREVLOW.getQueryName(), HIGH52_WEEK.getQueryName(), 
				LOW52_WEEK.getQueryName());
		return lowerBand;
	}

	public static StockScreenerField getFastStochasticOscillator() {		
		StockScreenerField stoch = new StockScreenerField("Fast Stochastic Oscillator", FAST_STOCH,
				"Stochastic Oscillator is a technical momentum indicator that compares a " +
				"security's closing price to its price range over a given time period. " +
				"Fast Stochastic Oscillator is more sensitive to changes in price in " +
				"compare to the slow stochastic oscillator.");
		// A single parameter set, 14-3, matching the single STOCHF14_3 row.
		stoch.addMetaData(PERIOD_PARAM, new String[]{"14-3"});
		stoch.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP);
		return stoch;
	}

	public static StockScreenerField getSlowStochasticOscillator() {		
		StockScreenerField stoch = new StockScreenerField("Slow Stochastic Oscillator", SLOW_STOCH,
				"Stochastic Oscillator is a technical momentum indicator that compares a " +
				"security's closing price to its price range over a given time period. " +
				"Slow Stochastic Oscillator is less sensitive to changes in price in " +
				"compare to the fast stochastic oscillator.");
		// A single parameter set, 14-3-3, matching the single STOCHS14_3_3 row.
		stoch.addMetaData(PERIOD_PARAM, new String[]{"14-3-3"});
		stoch.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP);
		return stoch;
	}

	public static StockScreenerField getPercentagePriceOscillator() {		
		StockScreenerField ppo = new StockScreenerField("Percentage Price Oscillator", PPO,
				"Technical momentum indicator showing the relationship between two moving averages.");
		// A single pair, 12-26, for the single PPO row.
		ppo.addMetaData(PERIOD_PARAM, new String[]{"12-26"});
		ppo.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP);
		return ppo;
	}

	public static StockScreenerField getUltimateOscillator() {		
		StockScreenerField ult = new StockScreenerField("Ultimate Oscillator", ULT,
				"The weighted average of three different time periods to reduce " +
				"the volatility and false transaction signals that are associated " +
				"with many other indicators that mainly rely on a single time period.");
		// A single triple, 7-14-28, for the single ULT row.
		ult.addMetaData(PERIOD_PARAM, new String[]{"7-14-28"});
		ult.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP);
		return ult;
	}
	
	public static StockScreenerField getRocp() {		
		StockScreenerField rocp = new StockScreenerField("Price Percent Change", ROCP,
				"Price momentum indicator that measures percentage change between " +
				"the most recent price and the price N periods ago");
		rocp.addMetaData(PERIOD_PARAM, SUPPORTED_PERIODS);
		// Uses the oscillator list with PCT in place of NUMBER, so the percentage operand is the
		// generic one listed for rocp. getPercentage in turn lists the rocp key.
		rocp.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				PCT, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP);
		return rocp;
	}

	public static StockScreenerField getOpenPrice(boolean prevPrice) {		
		// Built from an enum row through getStockScreenerField, so the label, query name and
		// description come from that row and no period metadata is added. prevPrice=true selects
		// PREVOPEN (query prevopen), and false selects OPEN_PRICE (openprice).
		StockScreenerField open = getStockScreenerField(prevPrice ? PREVOPEN : OPEN_PRICE);
		// The single-price list holds the moving-average and min/max keys, NUMBER, RSI, both
		// Bollinger keys and the ten price query names, including the field's own. The high, low,
		// last and 52-week factories pass the same entries.
		open.addCompatibleFields(SMA, EMA, MACD, MACDS, NUMBER, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE, RSI, UBBAND, LBBAND,
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), 
				LAST_PRICE.getQueryName(), LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), 
				PREVHIGH.getQueryName(), PREVCLOSE.getQueryName(), PREVLOW.getQueryName(),
				HIGH52_WEEK.getQueryName(), LOW52_WEEK.getQueryName());
		return open;
	}

	public static StockScreenerField getHighPrice(boolean prevPrice) {		
		// prevPrice=true gives PREVHIGH (prevhigh), and false gives HIGH_PRICE (highprice).
		StockScreenerField high = getStockScreenerField(prevPrice ? PREVHIGH : HIGH_PRICE);
		high.addCompatibleFields(SMA, EMA, MACD, MACDS, NUMBER, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE, RSI, UBBAND, LBBAND,
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), 
				LAST_PRICE.getQueryName(), LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), 
				PREVHIGH.getQueryName(), PREVCLOSE.getQueryName(), PREVLOW.getQueryName(),
				HIGH52_WEEK.getQueryName(), LOW52_WEEK.getQueryName());

		return high;
	}

	public static StockScreenerField getLowPrice(boolean prevPrice) {		
		// prevPrice=true gives PREVLOW (prevlow), and false gives LOW_PRICE (lowprice).
		StockScreenerField low = getStockScreenerField(prevPrice ? PREVLOW : LOW_PRICE);
		low.addCompatibleFields(SMA, EMA, MACD, MACDS, NUMBER, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE, RSI, UBBAND, LBBAND,
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), 
				LAST_PRICE.getQueryName(), LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), 
				PREVHIGH.getQueryName(), PREVCLOSE.getQueryName(), PREVLOW.getQueryName(),
				HIGH52_WEEK.getQueryName(), LOW52_WEEK.getQueryName());
		return low;
	}
	public static StockScreenerField getLastPrice(boolean prevPrice) {		
		// The previous-day counterpart of the last price is PREVCLOSE, with query prevclose. No
		// prev-last row exists.
		StockScreenerField last = getStockScreenerField(prevPrice ? PREVCLOSE : LAST_PRICE);
		last.addCompatibleFields(SMA, EMA, MACD, MACDS, NUMBER, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE, RSI, UBBAND, LBBAND,
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), 
				LAST_PRICE.getQueryName(), LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), 
				PREVHIGH.getQueryName(), PREVCLOSE.getQueryName(), PREVLOW.getQueryName(),
				HIGH52_WEEK.getQueryName(), LOW52_WEEK.getQueryName());
		return last;
	}

	public static StockScreenerField getHigh52Week() {		
		// Has no previous-day variant and is built from HIGH52_WEEK on every call.
		StockScreenerField high52 = getStockScreenerField(HIGH52_WEEK);
		high52.addCompatibleFields(SMA, EMA, MACD, MACDS, NUMBER, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE, RSI, UBBAND, LBBAND, 
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), 
				LAST_PRICE.getQueryName(), LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), 
				PREVHIGH.getQueryName(), PREVCLOSE.getQueryName(), PREVLOW.getQueryName(),
				HIGH52_WEEK.getQueryName(), LOW52_WEEK.getQueryName());

		return high52;
	}

	public static StockScreenerField getLow52Week() {		
		// Has no previous-day variant and is built from LOW52_WEEK on every call.
		StockScreenerField low52 = getStockScreenerField(LOW52_WEEK);
		low52.addCompatibleFields(SMA, EMA, MACD, MACDS, NUMBER, MIN_HIGH_PRICE, MIN_LOW_PRICE, 
				MIN_CLOSE_PRICE, MAX_HIGH_PRICE, MAX_LOW_PRICE, MAX_CLOSE_PRICE, RSI, UBBAND, LBBAND, 
				OPEN_PRICE.getQueryName(), HIGH_PRICE.getQueryName(), 
				LAST_PRICE.getQueryName(), LOW_PRICE.getQueryName(), PREVOPEN.getQueryName(), 
				PREVHIGH.getQueryName(), PREVCLOSE.getQueryName(), PREVLOW.getQueryName(),
				HIGH52_WEEK.getQueryName(), LOW52_WEEK.getQueryName());

		return low52;
	}
	
	public static StockScreenerField getChangeOpen () {
		StockScreenerField change = getStockScreenerField(CHANGEOPEN);
		// The change fields list each other and NUMBER. CHANGECLOSE_PCT is not in this list;
		// getPercentage lists it instead.
		change.addCompatibleFields(CHANGEOPEN.getQueryName(), CHANGECLOSE.getQueryName(), NUMBER);
		return change;
	}

	public static StockScreenerField getChangeClose () {
		StockScreenerField change = getStockScreenerField(CHANGECLOSE);
		// Uses the same three entries as getChangeOpen, so the two change fields list each other.
		change.addCompatibleFields(CHANGEOPEN.getQueryName(), CHANGECLOSE.getQueryName(), NUMBER);
		return change;
	}
	
	public static StockScreenerField getMedianPrice () {
		StockScreenerField price= getStockScreenerField(MEDIANPRICE);
		// Median price takes the oscillator list, not the single-price list, so its partners are
		// the momentum keys rather than the moving averages.
		price.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP);
		return price;
	}

	public static StockScreenerField getTypicalPrice () {
		StockScreenerField price= getStockScreenerField(TYPICALPRICE);
		// Typical price uses the same oscillator list as median price.
		price.addCompatibleFields(RSI, STDDEV, WILLR, CCI, FAST_STOCH, 
				SLOW_STOCH, PPO, ULT, MEDIANPRICE.getQueryName(), TYPICALPRICE.getQueryName(), 
				NUMBER, UBBAND, LBBAND, CMO, CMO_SMOOTH, ROCP);
		return price;
	}
	
	/**
	 * A generic builder for a single numeric row. The result lists the number operand and the
	 * row's own query name: getNumericField(PERATIO) lists number and pe.
	 */
	public static StockScreenerField getNumericField(ScreenerField field) {
		StockScreenerField stockScreenerField = getStockScreenerField(field);
		stockScreenerField.addCompatibleFields(NUMBER, field.getQueryName());
		return stockScreenerField;
	}

	/**
	 * The percentage counterpart: getPctField(DIVIDENDYIELD) lists percentage and dividendyield.
	 */
	public static StockScreenerField getPctField(ScreenerField field) {
		StockScreenerField stockScreenerField = getStockScreenerField(field);
		stockScreenerField.addCompatibleFields(PCT, field.getQueryName());
		return stockScreenerField;
	}
	
	/**
	 * Copies only the label, query name and description. The column name and placeholder are not
	 * passed to StockScreenerField. Each call creates a new object, so every caller adds
	 * compatibility entries to a fresh descriptor.
	 */
	private static StockScreenerField getStockScreenerField(ScreenerField field) {
		StockScreenerField stockScreenerField = new StockScreenerField(
				field.getName(), field.getQueryName(), field.getDescription()); 
		return stockScreenerField;
	}
}
