/*
 * Holds one snapshot of a stock as a flat bean: a date pair, current and previous price and volume
 * values, dozens of indicator readings grouped by a name prefix and numeric suffix, and a block of
 * fundamental ratios. Nothing here computes or checks a value; each field is filled through its
 * setter and read back unchanged through its getter, so any relation between fields holds only if
 * the caller keeps it. Every instance field other than the two dates is a boxed Long or Double
 * left null until set, so an absent reading stays distinct from zero. Identity values such as
 * name, ticker, market and exchange come from StockBase, and toString joins a few of them with the
 * price fields.
 */
package com.lanvotix.stockmarket.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Marks the class as a JAXB root element, so an instance can be marshalled as a top-level XML
 * document. Under JAXB's default public-member access, each getter/setter pair below becomes a
 * property named by the decapitalized getter name: getHigh_52_Week yields high_52_Week and
 * getMacd_12_26 yields macd_12_26. Renaming an accessor therefore renames the XML element. Null
 * properties are left out of the output. JAXB also needs the implicit no-argument constructor,
 * which adding a constructor with parameters would remove unless a no-argument one is written as
 * well.
 */
@XmlRootElement
public class Metric extends StockBase{

	/**
	 * Declaring the id explicitly stops Java serialization from deriving one from the class shape.
	 * Adding or removing any of the many fields below then does not by itself change the version
	 * id, so older serialized forms stay readable; removed fields are dropped and new fields read
	 * as null.
	 */
	private static final long serialVersionUID = 1L;
	
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Stores the argument as given, including null or an empty string. Nothing trims or normalizes
	 * it, so two Metric objects for the same stock can differ only by whitespace in name.
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * setMetricDate stores the caller's Date reference without copying, and getMetricDate returns
	 * that same object. A caller that later calls setTime on its Date therefore also changes this
	 * Metric, and so does any reader that mutates the returned value.
	 */
	private Date metricDate;
	/**
	 * Dates the prev* price and volume fields below. It is kept separate from metricDate, and
	 * nothing checks that it comes earlier, so ordering the two is left to whoever fills the
	 * object.
	 */
	private Date prevDate;
	/**
	 * As a Long this holds whole units only, so a fractional figure must be rounded by the caller,
	 * and the value tops out near 9.22e18. Unboxing an unset value, as in long cap =
	 * m.getMarketCap(), throws NullPointerException.
	 */
	private Long marketCap;
	/**
	 * The ratio fields are Double, so non-finite values such as NaN or Infinity can be stored, for
	 * example when an upstream division had a zero denominator. Nothing here rejects them, and
	 * JAXB writes them as NaN, INF or -INF.
	 */
	private Double peRatio;
	private Double priceToEarningsToGrowth;
	private Double priceToSales;
	private Double priceToBook;
	private Double epsGrowthThisYear;
	private Double epsGrowthNextYear;
	private Double dividendYield;
	/**
	 * Stored independently of low_52_Week, with no check that the high is at least the low or that
	 * the last price falls between them.
	 */
	private Double high_52_Week;
	private Double low_52_Week;
	/**
	 * avgVolume, currentVol and prevVol are Long counts. Each is set on its own, so avgVolume is
	 * not recomputed when currentVol changes.
	 */
	private Long avgVolume;
	private Long currentVol;
	private Long prevVol;
	/**
	 * Paired with prevOutstandingShr through separate setters. A caller comparing the two must
	 * handle either one being null, since setting one never fills the other.
	 */
	private Long outstandingShares;
	private Long prevOutstandingShr;
	private Double eps;
	private Double openPrice;
	private Double highPrice;
	private Double lowPrice;
	/**
	 * One of the four price fields that toString prints, alongside openPrice, highPrice and
	 * lowPrice.
	 */
	private Double lastPrice;
	/**
	 * The four prev* price fields are stored as given and never derived from the current values. A
	 * Metric built for a new day must have them set explicitly, or they stay null.
	 */
	private Double prevOpen;
	private Double prevClose;
	private Double prevHigh;
	private Double prevLow;
	/**
	 * Stored independently of lastPrice and the prev* fields. Changing lastPrice later does not
	 * update it, so code that edits prices must set this value again to keep the two in step.
	 */
	private Double priceChange;
	/**
	 * This is the difference of previous price and last price
	 */
	protected Double priceChangePct;
	/**
	 * This is the difference of open and last price
	 */
	private Double changeOpen;
	/**
	 * This is simple moving average with 5 as time period 
	 */
	private Double sma_5;
	/**
	 * The sma_ family uses the suffixes 5, 14, 30, 50, 100, 150 and 200. The ema_, atr_, rsi_,
	 * stdDev_, willr_, cmo_, cmo_smooth_, cci_, rocp_ and six min_/max_ families reuse the same
	 * seven, while adx_ stops at 100. Adding a suffix means adding a field, a getter and a setter
	 * for each family that should carry it.
	 */
	private Double sma_14;
	private Double sma_30;
	private Double sma_50;
	private Double sma_100;
	private Double sma_150;
	private Double sma_200;
	/**
	 * This is exponential moving average with 5 as time period 
	 */
	private Double ema_5;
	private Double ema_14;
	private Double ema_30;
	private Double ema_50;
	private Double ema_100;
	private Double ema_150;
	private Double ema_200;
	/**
	 * MACD or moving average convergence divergence. Difference between short term moving average and long term moving average. Short term MA is 12 days and long term MA is 26 days. 
	 */
	private Double macd_12_26     ;  
	/**
	 * There are four two-number macd_ fields and four three-number ones. Each three-number field
	 * starts with the same pair as a two-number field; for example macd_20_50_12 begins with
	 * 20_50. All eight are set independently.
	 */
	private Double macd_20_50     ;  
	private Double macd_50_100    ;  
	private Double macd_100_200   ;  
	private Double macd_12_26_9   ;  
	private Double macd_20_50_12  ;  
	private Double macd_50_100_25 ;  
	private Double macd_100_200_50;  
	/**
	 * ADX or average directional movement index. high value above 20-25, lower value below 20 
	 */
	private Double adx_5; 
	/**
	 * The adx_ family has only five members, 5 through 100. Code that loops over the seven-suffix
	 * set used by the other families must skip 150 and 200 here, since no such accessors exist.
	 */
	private Double adx_14; 
	private Double adx_30;
	private Double adx_50;
	private Double adx_100;
	/**
	 * ATR or average true range.
	 */
	private Double atr_5;
	private Double atr_14;
	private Double atr_30;
	private Double atr_50;
	private Double atr_100;
	private Double atr_150;
	private Double atr_200;
	/**
	 * RSI or relative strength index. 
	 */
	private Double rsi_5;
	private Double rsi_14;
	private Double rsi_30;
	private Double rsi_50;
	private Double rsi_100;
	private Double rsi_150;
	private Double rsi_200;
	/**
	 * Standard deviation.
	 */
	private Double stdDev_5;   
	private Double stdDev_14;  
	private Double stdDev_30;  
	private Double stdDev_50;  
	private Double stdDev_100; 
	private Double stdDev_150; 
	private Double stdDev_200; 
	/**
	 * WILLR or Williams' %R.
	 */
	private Double willr_5;  
	private Double willr_14; 
	private Double willr_30; 
	private Double willr_50; 
	private Double willr_100;
	private Double willr_150;
	private Double willr_200;
	/**
	 * CMO or Chande momentum oscillator.
	 */ 
	private Double cmo_5;        
	private Double cmo_14;       
	private Double cmo_30;       
	private Double cmo_50;       
	private Double cmo_100;      
	private Double cmo_150;      
	private Double cmo_200;      
	/**
	 * The seven cmo_smooth_ fields mirror the seven cmo_ suffixes one to one. Neither set is
	 * derived from the other inside this class.
	 */
	private Double cmo_smooth_5; 
	private Double cmo_smooth_14;
	private Double cmo_smooth_30;
	private Double cmo_smooth_50;
	private Double cmo_smooth_100;
	private Double cmo_smooth_150;
	private Double cmo_smooth_200;
	/**
	 * CCI or commodity channel index.
	 */
	private Double cci_5;  
	private Double cci_14; 
	private Double cci_30; 
	private Double cci_50; 
	private Double cci_100;
	private Double cci_150;
	private Double cci_200;
	
	
	/**
	 * These two fields, like ppo_12_26 and ult_7_14_28 below, carry their parameters in the name
	 * and have a single instance each, unlike the suffix families above.
	 */
	private Double stochF_14_3;
	private Double stochS_14_3_3;
	
	private Double ppo_12_26;
	private Double ult_7_14_28;
	/**
	 * median_price and typical_price are stored as given and not computed from highPrice, lowPrice
	 * or lastPrice, so they can disagree with those fields if only one side is updated.
	 */
	private Double median_price;
	private Double typical_price;
	
	/**
	 * Three upper/lower pairs share a suffix, 20_2, 50_21 and 10_19. No check ensures that an
	 * upper value is at least its matching lower value, or that both halves of a pair are set
	 * together.
	 */
	private Double ubband_20_2;
	private Double lbband_20_2;
	private Double ubband_50_21;
	private Double lbband_50_21;
	private Double ubband_10_19;
	private Double lbband_10_19;
	
	/**
	 * Six families follow: min_high_, min_low_, min_close_, max_high_, max_low_ and max_close_,
	 * seven suffixes each, 42 fields in all. Nothing guarantees that a min_ value is at most the
	 * max_ value with the same source and suffix.
	 */
	private Double min_high_5;
	private Double min_high_14;
	private Double min_high_30;
	private Double min_high_50;
	private Double min_high_100;
	private Double min_high_150;
	private Double min_high_200;
	
	private Double min_low_5;
	private Double min_low_14;
	private Double min_low_30;
	private Double min_low_50;
	private Double min_low_100;
	private Double min_low_150;
	private Double min_low_200;
	
	private Double min_close_5;
	private Double min_close_14;
	private Double min_close_30;
	private Double min_close_50;
	private Double min_close_100;
	private Double min_close_150;
	private Double min_close_200;
	
	private Double max_high_5;
	private Double max_high_14;
	private Double max_high_30;
	private Double max_high_50;
	private Double max_high_100;
	private Double max_high_150;
	private Double max_high_200;
	
	private Double max_low_5;
	private Double max_low_14;
	private Double max_low_30;
	private Double max_low_50;
	private Double max_low_100;
	private Double max_low_150;
	private Double max_low_200;
	
	private Double max_close_5;
	private Double max_close_14;
	private Double max_close_30;
	private Double max_close_50;
	private Double max_close_100;
	private Double max_close_150;
	private Double max_close_200;
	
	/**
	 * The seven rocp_ fields close the suffix families. Everything after them is a single-valued
	 * fundamental or estimate figure.
	 */
	private Double rocp_5;
	private Double rocp_14;
	private Double rocp_30;
	private Double rocp_50;
	private Double rocp_100;
	private Double rocp_150;
	private Double rocp_200;
	
	/**
	 * The fundamental block through changeInRecommendation holds plain Double values with no unit
	 * or scale recorded. Whether a figure such as 0.15 or 15.0 is stored for a percentage depends
	 * entirely on the code that sets it.
	 */
	private Double returnOnAssets;
	private Double currentRatio;
	private Double debtEquityRatio;
	private Double operatingMargin;
	private Double forwardedPE;
	private Double returnOnEquity;
	private Double payoutRatio;
	private Double insiderOwnership;
	/**
	 * Used as spelled. The JAXB element and accessor names follow the same spelling, so changing
	 * it alters the XML shape and every caller.
	 */
	private Double instituationalOwnership;
	private Double profitMargin;
	private Double qtrlyEarningsGrowth;
	private Double beta;
	private Double epsSurprise;
	private Double epsActual;
	private Double avgEpsEstimate;
	private Double meanRecommendation;
	/**
	 * Stored as given; it is not derived from meanRecommendation or from any earlier Metric.
	 */
	private Double changeInRecommendation;
	
	
	/**
	 * Returns the stored Date object itself rather than a copy, so callers should treat it as
	 * read-only unless they mean to change this Metric.
	 */
	public Date getMetricDate() {
		return metricDate;
	}
	public void setMetricDate(Date metricDate) {
		this.metricDate = metricDate;
	}
	/**
	 * Returns the boxed value. Callers doing arithmetic should test for null first, since
	 * auto-unboxing an unset field throws NullPointerException.
	 */
	public Long getMarketCap() {
		return marketCap;
	}
	public void setMarketCap(Long marketCap) {
		this.marketCap = marketCap;
	}
	public Double getPeRatio() {
		return peRatio;
	}
	public void setPeRatio(Double peRatio) {
		this.peRatio = peRatio;
	}
	public Double getPriceToEarningsToGrowth() {
		return priceToEarningsToGrowth;
	}
	public void setPriceToEarningsToGrowth(Double priceToEarningsToGrowth) {
		this.priceToEarningsToGrowth = priceToEarningsToGrowth;
	}
	public Double getPriceToSales() {
		return priceToSales;
	}
	public void setPriceToSales(Double priceToSales) {
		this.priceToSales = priceToSales;
	}
	public Double getPriceToBook() {
		return priceToBook;
	}
	public void setPriceToBook(Double priceToBook) {
		this.priceToBook = priceToBook;
	}
	public Double getEpsGrowthThisYear() {
		return epsGrowthThisYear;
	}
	public void setEpsGrowthThisYear(Double epsGrowthThisYear) {
		this.epsGrowthThisYear = epsGrowthThisYear;
	}
	public Double getEpsGrowthNextYear() {
		return epsGrowthNextYear;
	}
	public void setEpsGrowthNextYear(Double epsGrowthNextYear) {
		this.epsGrowthNextYear = epsGrowthNextYear;
	}
	public Double getDividendYield() {
		return dividendYield;
	}
	public void setDividendYield(Double dividendYield) {
		this.dividendYield = dividendYield;
	}
	/**
	 * With JAXB's naming rule this accessor pair appears as the element high_52_Week, keeping the
	 * underscores and the capital W from the getter name.
	 */
	public Double getHigh_52_Week() {
		return high_52_Week;
	}
	public void setHigh_52_Week(Double high_52_Week) {
		this.high_52_Week = high_52_Week;
	}
	public Double getLow_52_Week() {
		return low_52_Week;
	}
	public void setLow_52_Week(Double low_52_Week) {
		this.low_52_Week = low_52_Week;
	}
	public Long getAvgVolume() {
		return avgVolume;
	}
	public void setAvgVolume(Long avgVolume) {
		this.avgVolume = avgVolume;
	}
	public Long getCurrentVol() {
		return currentVol;
	}
	public void setCurrentVol(Long currentVol) {
		this.currentVol = currentVol;
	}
	
	/**
	 * The getters and setters are not in the same order as the fields. The prevDate, prevVol,
	 * prev* price, priceChange and priceChangePct accessors sit at the end of the class, and
	 * changeOpen's sit after the ema_ group.
	 */
	public Long getOutstandingShares() {
		return outstandingShares;
	}
	public void setOutstandingShares(Long outstandingShares) {
		this.outstandingShares = outstandingShares;
	}
	public Long getPrevOutstandingShr() {
		return prevOutstandingShr;
	}
	public void setPrevOutstandingShr(Long prevOutstandingShr) {
		this.prevOutstandingShr = prevOutstandingShr;
	}
	public Double getEps() {
		return eps;
	}
	public void setEps(Double eps) {
		this.eps = eps;
	}
	public Double getOpenPrice() {
		return openPrice;
	}
	public void setOpenPrice(Double openPrice) {
		this.openPrice = openPrice;
	}
	public Double getHighPrice() {
		return highPrice;
	}
	public void setHighPrice(Double highPrice) {
		this.highPrice = highPrice;
	}
	public Double getLowPrice() {
		return lowPrice;
	}
	public void setLowPrice(Double lowPrice) {
		this.lowPrice = lowPrice;
	}
	public Double getLastPrice() {
		return lastPrice;
	}
	public void setLastPrice(Double lastPrice) {
		this.lastPrice = lastPrice;
	}
	public Double getSma_5() {
		return sma_5;
	}
	public void setSma_5(Double sma_5) {
		this.sma_5 = sma_5;
	}
	public Double getSma_14() {
		return sma_14;
	}
	public void setSma_14(Double sma_14) {
		this.sma_14 = sma_14;
	}
	public Double getSma_30() {
		return sma_30;
	}
	public void setSma_30(Double sma_30) {
		this.sma_30 = sma_30;
	}
	public Double getSma_50() {
		return sma_50;
	}
	public void setSma_50(Double sma_50) {
		this.sma_50 = sma_50;
	}
	public Double getSma_100() {
		return sma_100;
	}
	public void setSma_100(Double sma_100) {
		this.sma_100 = sma_100;
	}
	public Double getSma_150() {
		return sma_150;
	}
	public void setSma_150(Double sma_150) {
		this.sma_150 = sma_150;
	}
	public Double getSma_200() {
		return sma_200;
	}
	public void setSma_200(Double sma_200) {
		this.sma_200 = sma_200;
	}
	public Double getEma_5() {
		return ema_5;
	}
	public void setEma_5(Double ema_5) {
		this.ema_5 = ema_5;
	}
	public Double getEma_14() {
		return ema_14;
	}
	public void setEma_14(Double ema_14) {
		this.ema_14 = ema_14;
	}
	public Double getEma_30() {
		return ema_30;
	}
	public void setEma_30(Double ema_30) {
		this.ema_30 = ema_30;
	}
	public Double getEma_50() {
		return ema_50;
	}
	public void setEma_50(Double ema_50) {
		this.ema_50 = ema_50;
	}
	public Double getEma_100() {
		return ema_100;
	}
	public void setEma_100(Double ema_100) {
		this.ema_100 = ema_100;
	}
	public Double getEma_150() {
		return ema_150;
	}
	public void setEma_150(Double ema_150) {
		this.ema_150 = ema_150;
	}
	public Double getEma_200() {
		return ema_200;
	}
	public void setEma_200(Double ema_200) {
		this.ema_200 = ema_200;
	}
	/**
	 * Like every setter here, the matching setChangeOpen accepts null. Setting null clears a
	 * previously stored value, and JAXB then omits the property.
	 */
	public Double getChangeOpen() {
		return changeOpen;
	}
	public void setChangeOpen(Double changeOpen) {
		this.changeOpen = changeOpen;
	}
	
	
	
	public Double getMacd_12_26() {
		return macd_12_26;
	}
	public void setMacd_12_26(Double macd_12_26) {
		this.macd_12_26 = macd_12_26;
	}
	public Double getMacd_20_50() {
		return macd_20_50;
	}
	public void setMacd_20_50(Double macd_20_50) {
		this.macd_20_50 = macd_20_50;
	}
	public Double getMacd_50_100() {
		return macd_50_100;
	}
	public void setMacd_50_100(Double macd_50_100) {
		this.macd_50_100 = macd_50_100;
	}
	public Double getMacd_100_200() {
		return macd_100_200;
	}
	public void setMacd_100_200(Double macd_100_200) {
		this.macd_100_200 = macd_100_200;
	}
	/**
	 * The three-number macd_ accessors mirror their fields one to one; a caller that needs a
	 * two-number and a three-number value with the same prefix must read both getters.
	 */
	public Double getMacd_12_26_9() {
		return macd_12_26_9;
	}
	public void setMacd_12_26_9(Double macd_12_26_9) {
		this.macd_12_26_9 = macd_12_26_9;
	}
	public Double getMacd_20_50_12() {
		return macd_20_50_12;
	}
	public void setMacd_20_50_12(Double macd_20_50_12) {
		this.macd_20_50_12 = macd_20_50_12;
	}
	public Double getMacd_50_100_25() {
		return macd_50_100_25;
	}
	public void setMacd_50_100_25(Double macd_50_100_25) {
		this.macd_50_100_25 = macd_50_100_25;
	}
	public Double getMacd_100_200_50() {
		return macd_100_200_50;
	}
	public void setMacd_100_200_50(Double macd_100_200_50) {
		this.macd_100_200_50 = macd_100_200_50;
	}
	/**
	 * Only five adx_ accessor pairs exist, matching the five fields, so a reflective or name-built
	 * lookup such as getAdx_150 fails.
	 */
	public Double getAdx_5() {
		return adx_5;
	}
	public void setAdx_5(Double adx_5) {
		this.adx_5 = adx_5;
	}
	public Double getAdx_14() {
		return adx_14;
	}
	public void setAdx_14(Double adx_14) {
		this.adx_14 = adx_14;
	}
	public Double getAdx_30() {
		return adx_30;
	}
	public void setAdx_30(Double adx_30) {
		this.adx_30 = adx_30;
	}
	public Double getAdx_50() {
		return adx_50;
	}
	public void setAdx_50(Double adx_50) {
		this.adx_50 = adx_50;
	}
	public Double getAdx_100() {
		return adx_100;
	}
	public void setAdx_100(Double adx_100) {
		this.adx_100 = adx_100;
	}
	public Double getAtr_5() {
		return atr_5;
	}
	public void setAtr_5(Double atr_5) {
		this.atr_5 = atr_5;
	}
	public Double getAtr_14() {
		return atr_14;
	}
	public void setAtr_14(Double atr_14) {
		this.atr_14 = atr_14;
	}
	public Double getAtr_30() {
		return atr_30;
	}
	public void setAtr_30(Double atr_30) {
		this.atr_30 = atr_30;
	}
	public Double getAtr_50() {
		return atr_50;
	}
	public void setAtr_50(Double atr_50) {
		this.atr_50 = atr_50;
	}
	public Double getAtr_100() {
		return atr_100;
	}
	public void setAtr_100(Double atr_100) {
		this.atr_100 = atr_100;
	}
	public Double getAtr_150() {
		return atr_150;
	}
	public void setAtr_150(Double atr_150) {
		this.atr_150 = atr_150;
	}
	public Double getAtr_200() {
		return atr_200;
	}
	public void setAtr_200(Double atr_200) {
		this.atr_200 = atr_200;
	}
	public Double getRsi_5() {
		return rsi_5;
	}
	public void setRsi_5(Double rsi_5) {
		this.rsi_5 = rsi_5;
	}
	public Double getRsi_14() {
		return rsi_14;
	}
	public void setRsi_14(Double rsi_14) {
		this.rsi_14 = rsi_14;
	}
	public Double getRsi_30() {
		return rsi_30;
	}
	public void setRsi_30(Double rsi_30) {
		this.rsi_30 = rsi_30;
	}
	public Double getRsi_50() {
		return rsi_50;
	}
	public void setRsi_50(Double rsi_50) {
		this.rsi_50 = rsi_50;
	}
	public Double getRsi_100() {
		return rsi_100;
	}
	public void setRsi_100(Double rsi_100) {
		this.rsi_100 = rsi_100;
	}
	public Double getRsi_150() {
		return rsi_150;
	}
	public void setRsi_150(Double rsi_150) {
		this.rsi_150 = rsi_150;
	}
	public Double getRsi_200() {
		return rsi_200;
	}
	public void setRsi_200(Double rsi_200) {
		this.rsi_200 = rsi_200;
	}
	public Double getStdDev_5() {
		return stdDev_5;
	}
	public void setStdDev_5(Double stdDev_5) {
		this.stdDev_5 = stdDev_5;
	}
	public Double getStdDev_14() {
		return stdDev_14;
	}
	public void setStdDev_14(Double stdDev_14) {
		this.stdDev_14 = stdDev_14;
	}
	public Double getStdDev_30() {
		return stdDev_30;
	}
	public void setStdDev_30(Double stdDev_30) {
		this.stdDev_30 = stdDev_30;
	}
	public Double getStdDev_50() {
		return stdDev_50;
	}
	public void setStdDev_50(Double stdDev_50) {
		this.stdDev_50 = stdDev_50;
	}
	public Double getStdDev_100() {
		return stdDev_100;
	}
	public void setStdDev_100(Double stdDev_100) {
		this.stdDev_100 = stdDev_100;
	}
	public Double getStdDev_150() {
		return stdDev_150;
	}
	public void setStdDev_150(Double stdDev_150) {
		this.stdDev_150 = stdDev_150;
	}
	public Double getStdDev_200() {
		return stdDev_200;
	}
	public void setStdDev_200(Double stdDev_200) {
		this.stdDev_200 = stdDev_200;
	}
	public Double getWillr_5() {
		return willr_5;
	}
	public void setWillr_5(Double willr_5) {
		this.willr_5 = willr_5;
	}
	public Double getWillr_14() {
		return willr_14;
	}
	public void setWillr_14(Double willr_14) {
		this.willr_14 = willr_14;
	}
	public Double getWillr_30() {
		return willr_30;
	}
	public void setWillr_30(Double willr_30) {
		this.willr_30 = willr_30;
	}
	public Double getWillr_50() {
		return willr_50;
	}
	public void setWillr_50(Double willr_50) {
		this.willr_50 = willr_50;
	}
	public Double getWillr_100() {
		return willr_100;
	}
	public void setWillr_100(Double willr_100) {
		this.willr_100 = willr_100;
	}
	public Double getWillr_150() {
		return willr_150;
	}
	public void setWillr_150(Double willr_150) {
		this.willr_150 = willr_150;
	}
	public Double getWillr_200() {
		return willr_200;
	}
	public void setWillr_200(Double willr_200) {
		this.willr_200 = willr_200;
	}
	public Double getCmo_5() {
		return cmo_5;
	}
	public void setCmo_5(Double cmo_5) {
		this.cmo_5 = cmo_5;
	}
	public Double getCmo_14() {
		return cmo_14;
	}
	public void setCmo_14(Double cmo_14) {
		this.cmo_14 = cmo_14;
	}
	public Double getCmo_30() {
		return cmo_30;
	}
	public void setCmo_30(Double cmo_30) {
		this.cmo_30 = cmo_30;
	}
	public Double getCmo_50() {
		return cmo_50;
	}
	public void setCmo_50(Double cmo_50) {
		this.cmo_50 = cmo_50;
	}
	public Double getCmo_100() {
		return cmo_100;
	}
	public void setCmo_100(Double cmo_100) {
		this.cmo_100 = cmo_100;
	}
	public Double getCmo_150() {
		return cmo_150;
	}
	public void setCmo_150(Double cmo_150) {
		this.cmo_150 = cmo_150;
	}
	public Double getCmo_200() {
		return cmo_200;
	}
	public void setCmo_200(Double cmo_200) {
		this.cmo_200 = cmo_200;
	}
	public Double getCmo_smooth_5() {
		return cmo_smooth_5;
	}
	public void setCmo_smooth_5(Double cmo_smooth_5) {
		this.cmo_smooth_5 = cmo_smooth_5;
	}
	public Double getCmo_smooth_14() {
		return cmo_smooth_14;
	}
	public void setCmo_smooth_14(Double cmo_smooth_14) {
		this.cmo_smooth_14 = cmo_smooth_14;
	}
	public Double getCmo_smooth_30() {
		return cmo_smooth_30;
	}
	public void setCmo_smooth_30(Double cmo_smooth_30) {
		this.cmo_smooth_30 = cmo_smooth_30;
	}
	public Double getCmo_smooth_50() {
		return cmo_smooth_50;
	}
	public void setCmo_smooth_50(Double cmo_smooth_50) {
		this.cmo_smooth_50 = cmo_smooth_50;
	}
	public Double getCmo_smooth_100() {
		return cmo_smooth_100;
	}
	public void setCmo_smooth_100(Double cmo_smooth_100) {
		this.cmo_smooth_100 = cmo_smooth_100;
	}
	public Double getCmo_smooth_150() {
		return cmo_smooth_150;
	}
	public void setCmo_smooth_150(Double cmo_smooth_150) {
		this.cmo_smooth_150 = cmo_smooth_150;
	}
	public Double getCmo_smooth_200() {
		return cmo_smooth_200;
	}
	public void setCmo_smooth_200(Double cmo_smooth_200) {
		this.cmo_smooth_200 = cmo_smooth_200;
	}
	public Double getCci_5() {
		return cci_5;
	}
	public void setCci_5(Double cci_5) {
		this.cci_5 = cci_5;
	}
	public Double getCci_14() {
		return cci_14;
	}
	public void setCci_14(Double cci_14) {
		this.cci_14 = cci_14;
	}
	public Double getCci_30() {
		return cci_30;
	}
	public void setCci_30(Double cci_30) {
		this.cci_30 = cci_30;
	}
	public Double getCci_50() {
		return cci_50;
	}
	public void setCci_50(Double cci_50) {
		this.cci_50 = cci_50;
	}
	public Double getCci_100() {
		return cci_100;
	}
	public void setCci_100(Double cci_100) {
		this.cci_100 = cci_100;
	}
	public Double getCci_150() {
		return cci_150;
	}
	public void setCci_150(Double cci_150) {
		this.cci_150 = cci_150;
	}
	public Double getCci_200() {
		return cci_200;
	}
	public void setCci_200(Double cci_200) {
		this.cci_200 = cci_200;
	}
	public Double getStochF_14_3() {
		return stochF_14_3;
	}
	public void setStochF_14_3(Double stochF_14_3) {
		this.stochF_14_3 = stochF_14_3;
	}
	public Double getStochS_14_3_3() {
		return stochS_14_3_3;
	}
	public void setStochS_14_3_3(Double stochS_14_3_3) {
		this.stochS_14_3_3 = stochS_14_3_3;
	}
	public Double getPpo_12_26() {
		return ppo_12_26;
	}
	public void setPpo_12_26(Double ppo_12_26) {
		this.ppo_12_26 = ppo_12_26;
	}
	public Double getUlt_7_14_28() {
		return ult_7_14_28;
	}
	public void setUlt_7_14_28(Double ult_7_14_28) {
		this.ult_7_14_28 = ult_7_14_28;
	}
	public Double getMedian_price() {
		return median_price;
	}
	public void setMedian_price(Double median_price) {
		this.median_price = median_price;
	}
	public Double getTypical_price() {
		return typical_price;
	}
	public void setTypical_price(Double typical_price) {
		this.typical_price = typical_price;
	}
	public Double getUbband_20_2() {
		return ubband_20_2;
	}
	public void setUbband_20_2(Double ubband_20_2) {
		this.ubband_20_2 = ubband_20_2;
	}
	public Double getLbband_20_2() {
		return lbband_20_2;
	}
	public void setLbband_20_2(Double lbband_20_2) {
		this.lbband_20_2 = lbband_20_2;
	}
	public Double getUbband_50_21() {
		return ubband_50_21;
	}
	public void setUbband_50_21(Double ubband_50_21) {
		this.ubband_50_21 = ubband_50_21;
	}
	public Double getLbband_50_21() {
		return lbband_50_21;
	}
	public void setLbband_50_21(Double lbband_50_21) {
		this.lbband_50_21 = lbband_50_21;
	}
	public Double getUbband_10_19() {
		return ubband_10_19;
	}
	public void setUbband_10_19(Double ubband_10_19) {
		this.ubband_10_19 = ubband_10_19;
	}
	public Double getLbband_10_19() {
		return lbband_10_19;
	}
	public void setLbband_10_19(Double lbband_10_19) {
		this.lbband_10_19 = lbband_10_19;
	}
	/**
	 * The 42 min_/max_ accessors repeat one pattern. Copying a block to add a suffix must change
	 * the field name in the getter, the setter parameter and the assignment, or two properties end
	 * up sharing one field.
	 */
	public Double getMin_high_5() {
		return min_high_5;
	}
	public void setMin_high_5(Double min_high_5) {
		this.min_high_5 = min_high_5;
	}
	public Double getMin_high_14() {
		return min_high_14;
	}
	public void setMin_high_14(Double min_high_14) {
		this.min_high_14 = min_high_14;
	}
	public Double getMin_high_30() {
		return min_high_30;
	}
	public void setMin_high_30(Double min_high_30) {
		this.min_high_30 = min_high_30;
	}
	public Double getMin_high_50() {
		return min_high_50;
	}
	public void setMin_high_50(Double min_high_50) {
		this.min_high_50 = min_high_50;
	}
	public Double getMin_high_100() {
		return min_high_100;
	}
	public void setMin_high_100(Double min_high_100) {
		this.min_high_100 = min_high_100;
	}
	public Double getMin_high_150() {
		return min_high_150;
	}
	public void setMin_high_150(Double min_high_150) {
		this.min_high_150 = min_high_150;
	}
	public Double getMin_high_200() {
		return min_high_200;
	}
	public void setMin_high_200(Double min_high_200) {
		this.min_high_200 = min_high_200;
	}
	public Double getMin_low_5() {
		return min_low_5;
	}
	public void setMin_low_5(Double min_low_5) {
		this.min_low_5 = min_low_5;
	}
	public Double getMin_low_14() {
		return min_low_14;
	}
	public void setMin_low_14(Double min_low_14) {
		this.min_low_14 = min_low_14;
	}
	public Double getMin_low_30() {
		return min_low_30;
	}
	public void setMin_low_30(Double min_low_30) {
		this.min_low_30 = min_low_30;
	}
	public Double getMin_low_50() {
		return min_low_50;
	}
	public void setMin_low_50(Double min_low_50) {
		this.min_low_50 = min_low_50;
	}
	public Double getMin_low_100() {
		return min_low_100;
	}
	public void setMin_low_100(Double min_low_100) {
		this.min_low_100 = min_low_100;
	}
	public Double getMin_low_150() {
		return min_low_150;
	}
	public void setMin_low_150(Double min_low_150) {
		this.min_low_150 = min_low_150;
	}
	public Double getMin_low_200() {
		return min_low_200;
	}
	public void setMin_low_200(Double min_low_200) {
		this.min_low_200 = min_low_200;
	}
	public Double getMin_close_5() {
		return min_close_5;
	}
	public void setMin_close_5(Double min_close_5) {
		this.min_close_5 = min_close_5;
	}
	public Double getMin_close_14() {
		return min_close_14;
	}
	public void setMin_close_14(Double min_close_14) {
		this.min_close_14 = min_close_14;
	}
	public Double getMin_close_30() {
		return min_close_30;
	}
	public void setMin_close_30(Double min_close_30) {
		this.min_close_30 = min_close_30;
	}
	public Double getMin_close_50() {
		return min_close_50;
	}
	public void setMin_close_50(Double min_close_50) {
		this.min_close_50 = min_close_50;
	}
	public Double getMin_close_100() {
		return min_close_100;
	}
	public void setMin_close_100(Double min_close_100) {
		this.min_close_100 = min_close_100;
	}
	public Double getMin_close_150() {
		return min_close_150;
	}
	public void setMin_close_150(Double min_close_150) {
		this.min_close_150 = min_close_150;
	}
	public Double getMin_close_200() {
		return min_close_200;
	}
	public void setMin_close_200(Double min_close_200) {
		this.min_close_200 = min_close_200;
	}
	public Double getMax_high_5() {
		return max_high_5;
	}
	public void setMax_high_5(Double max_high_5) {
		this.max_high_5 = max_high_5;
	}
	public Double getMax_high_14() {
		return max_high_14;
	}
	public void setMax_high_14(Double max_high_14) {
		this.max_high_14 = max_high_14;
	}
	public Double getMax_high_30() {
		return max_high_30;
	}
	public void setMax_high_30(Double max_high_30) {
		this.max_high_30 = max_high_30;
	}
	public Double getMax_high_50() {
		return max_high_50;
	}
	public void setMax_high_50(Double max_high_50) {
		this.max_high_50 = max_high_50;
	}
	public Double getMax_high_100() {
		return max_high_100;
	}
	public void setMax_high_100(Double max_high_100) {
		this.max_high_100 = max_high_100;
	}
	public Double getMax_high_150() {
		return max_high_150;
	}
	public void setMax_high_150(Double max_high_150) {
		this.max_high_150 = max_high_150;
	}
	public Double getMax_high_200() {
		return max_high_200;
	}
	public void setMax_high_200(Double max_high_200) {
		this.max_high_200 = max_high_200;
	}
	public Double getMax_low_5() {
		return max_low_5;
	}
	public void setMax_low_5(Double max_low_5) {
		this.max_low_5 = max_low_5;
	}
	public Double getMax_low_14() {
		return max_low_14;
	}
	public void setMax_low_14(Double max_low_14) {
		this.max_low_14 = max_low_14;
	}
	public Double getMax_low_30() {
		return max_low_30;
	}
	public void setMax_low_30(Double max_low_30) {
		this.max_low_30 = max_low_30;
	}
	public Double getMax_low_50() {
		return max_low_50;
	}
	public void setMax_low_50(Double max_low_50) {
		this.max_low_50 = max_low_50;
	}
	public Double getMax_low_100() {
		return max_low_100;
	}
	public void setMax_low_100(Double max_low_100) {
		this.max_low_100 = max_low_100;
	}
	public Double getMax_low_150() {
		return max_low_150;
	}
	public void setMax_low_150(Double max_low_150) {
		this.max_low_150 = max_low_150;
	}
	public Double getMax_low_200() {
		return max_low_200;
	}
	public void setMax_low_200(Double max_low_200) {
		this.max_low_200 = max_low_200;
	}
	public Double getMax_close_5() {
		return max_close_5;
	}
	public void setMax_close_5(Double max_close_5) {
		this.max_close_5 = max_close_5;
	}
	public Double getMax_close_14() {
		return max_close_14;
	}
	public void setMax_close_14(Double max_close_14) {
		this.max_close_14 = max_close_14;
	}
	public Double getMax_close_30() {
		return max_close_30;
	}
	public void setMax_close_30(Double max_close_30) {
		this.max_close_30 = max_close_30;
	}
	public Double getMax_close_50() {
		return max_close_50;
	}
	public void setMax_close_50(Double max_close_50) {
		this.max_close_50 = max_close_50;
	}
	public Double getMax_close_100() {
		return max_close_100;
	}
	public void setMax_close_100(Double max_close_100) {
		this.max_close_100 = max_close_100;
	}
	public Double getMax_close_150() {
		return max_close_150;
	}
	public void setMax_close_150(Double max_close_150) {
		this.max_close_150 = max_close_150;
	}
	public Double getMax_close_200() {
		return max_close_200;
	}
	public void setMax_close_200(Double max_close_200) {
		this.max_close_200 = max_close_200;
	}
	public Double getRocp_5() {
		return rocp_5;
	}
	public void setRocp_5(Double rocp_5) {
		this.rocp_5 = rocp_5;
	}
	public Double getRocp_14() {
		return rocp_14;
	}
	public void setRocp_14(Double rocp_14) {
		this.rocp_14 = rocp_14;
	}
	public Double getRocp_30() {
		return rocp_30;
	}
	public void setRocp_30(Double rocp_30) {
		this.rocp_30 = rocp_30;
	}
	public Double getRocp_50() {
		return rocp_50;
	}
	public void setRocp_50(Double rocp_50) {
		this.rocp_50 = rocp_50;
	}
	public Double getRocp_100() {
		return rocp_100;
	}
	public void setRocp_100(Double rocp_100) {
		this.rocp_100 = rocp_100;
	}
	public Double getRocp_150() {
		return rocp_150;
	}
	public void setRocp_150(Double rocp_150) {
		this.rocp_150 = rocp_150;
	}
	public Double getRocp_200() {
		return rocp_200;
	}
	public void setRocp_200(Double rocp_200) {
		this.rocp_200 = rocp_200;
	}
	public Double getReturnOnAssets() {
		return returnOnAssets;
	}
	public void setReturnOnAssets(Double returnOnAssets) {
		this.returnOnAssets = returnOnAssets;
	}
	public Double getCurrentRatio() {
		return currentRatio;
	}
	public void setCurrentRatio(Double currentRatio) {
		this.currentRatio = currentRatio;
	}
	public Double getDebtEquityRatio() {
		return debtEquityRatio;
	}
	public void setDebtEquityRatio(Double debtEquityRatio) {
		this.debtEquityRatio = debtEquityRatio;
	}
	public Double getOperatingMargin() {
		return operatingMargin;
	}
	public void setOperatingMargin(Double operatingMargin) {
		this.operatingMargin = operatingMargin;
	}
	/**
	 * Stored apart from peRatio; setting one never affects the other, and either may be null while
	 * the other is set.
	 */
	public Double getForwardedPE() {
		return forwardedPE;
	}
	public void setForwardedPE(Double forwardedPE) {
		this.forwardedPE = forwardedPE;
	}
	public Double getReturnOnEquity() {
		return returnOnEquity;
	}
	public void setReturnOnEquity(Double returnOnEquity) {
		this.returnOnEquity = returnOnEquity;
	}
	public Double getPayoutRatio() {
		return payoutRatio;
	}
	public void setPayoutRatio(Double payoutRatio) {
		this.payoutRatio = payoutRatio;
	}
	public Double getInsiderOwnership() {
		return insiderOwnership;
	}
	public void setInsiderOwnership(Double insiderOwnership) {
		this.insiderOwnership = insiderOwnership;
	}
	public Double getInstituationalOwnership() {
		return instituationalOwnership;
	}
	public void setInstituationalOwnership(Double instituationalOwnership) {
		this.instituationalOwnership = instituationalOwnership;
	}
	public Double getProfitMargin() {
		return profitMargin;
	}
	public void setProfitMargin(Double profitMargin) {
		this.profitMargin = profitMargin;
	}
	public Double getQtrlyEarningsGrowth() {
		return qtrlyEarningsGrowth;
	}
	public void setQtrlyEarningsGrowth(Double qtrlyEarningsGrowth) {
		this.qtrlyEarningsGrowth = qtrlyEarningsGrowth;
	}
	public Double getBeta() {
		return beta;
	}
	public void setBeta(Double beta) {
		this.beta = beta;
	}
	public Double getEpsSurprise() {
		return epsSurprise;
	}
	public void setEpsSurprise(Double epsSurprise) {
		this.epsSurprise = epsSurprise;
	}
	public Double getEpsActual() {
		return epsActual;
	}
	public void setEpsActual(Double epsActual) {
		this.epsActual = epsActual;
	}
	public Double getAvgEpsEstimate() {
		return avgEpsEstimate;
	}
	public void setAvgEpsEstimate(Double avgEpsEstimate) {
		this.avgEpsEstimate = avgEpsEstimate;
	}
	public Double getMeanRecommendation() {
		return meanRecommendation;
	}
	public void setMeanRecommendation(Double meanRecommendation) {
		this.meanRecommendation = meanRecommendation;
	}
	public Double getChangeInRecommendation() {
		return changeInRecommendation;
	}
	public void setChangeInRecommendation(Double changeInRecommendation) {
		this.changeInRecommendation = changeInRecommendation;
	}
	/**
	 * Shares the Date-reference behaviour of getMetricDate: the same object is stored and
	 * returned, not a copy.
	 */
	public Date getPrevDate() {
		return prevDate;
	}
	public void setPrevDate(Date prevDate) {
		this.prevDate = prevDate;
	}
	public Long getPrevVol() {
		return prevVol;
	}
	public void setPrevVol(Long prevVol) {
		this.prevVol = prevVol;
	}
	public Double getPrevOpen() {
		return prevOpen;
	}
	public void setPrevOpen(Double prevOpen) {
		this.prevOpen = prevOpen;
	}
	public Double getPrevClose() {
		return prevClose;
	}
	public void setPrevClose(Double prevClose) {
		this.prevClose = prevClose;
	}
	public Double getPrevHigh() {
		return prevHigh;
	}
	public void setPrevHigh(Double prevHigh) {
		this.prevHigh = prevHigh;
	}
	public Double getPrevLow() {
		return prevLow;
	}
	public void setPrevLow(Double prevLow) {
		this.prevLow = prevLow;
	}
	public Double getPriceChange() {
		return priceChange;
	}
	public void setPriceChange(Double priceChange) {
		this.priceChange = priceChange;
	}
	/**
	 * Because the field is protected rather than private, subclasses and classes in the same
	 * package can read or assign it directly, bypassing this getter and the setter below.
	 */
	public Double getPriceChangePct() {
		return priceChangePct;
	}
	/**
	 * Stores any Double, including null or NaN. The value is not derived from priceChange or from
	 * the price fields.
	 */
	public void setPriceChangePct(Double priceChangePct) {
		this.priceChangePct = priceChangePct;
	}
		
	/**
	 * Prints only metricDate, the four current price fields and the inherited ticker, market and
	 * exchange; name, volumes and all indicators are left out. Unset values print as null, so a
	 * Metric with only lastPrice 12.5 set reads "Metric [metricDate=null, openPrice=null,
	 * highPrice=null, lowPrice=null, lastPrice=12.5, ticker=null, market=null, exchange=null]".
	 */
	@Override
	public String toString() {
		// String concatenation turns each value into text through String.valueOf, so nulls never
		// throw here. metricDate prints through Date.toString, which uses the JVM's default time
		// zone, so the same Metric can print differently on machines with different zone settings.
		return "Metric [metricDate=" + metricDate + ", openPrice=" + openPrice + ", highPrice="
				+ highPrice + ", lowPrice=" + lowPrice + ", lastPrice=" + lastPrice + ", ticker=" + ticker
				+ ", market=" + market + ", exchange=" + exchange + "]";
	}
	
	
}
