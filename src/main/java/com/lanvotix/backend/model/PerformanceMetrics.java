/*
 * Holds summary results for a run of trades: total percent change in equity, trade count, share of
 * trades that made a profit, average profit and loss percentages, maximum drawdown, and a map of
 * daily equity values. The primitive fields start at 0, and the map starts as null. The class
 * computes nothing itself and only carries values set by its callers.
 */
package com.lanvotix.backend.model;

import com.lanvotix.common.util.InvestflyClientUtil;

import java.io.Serializable;
import java.util.Map;

public class PerformanceMetrics implements Serializable {

	private static final long serialVersionUID = 1L;

	private double totalPercentChangeInEquity;

	private int totalTrades;

	private double percentProfitable;
	
	private double avgProfitPercent;
	private double avgLossPercent;
	
	private double maxDrawdown;
	

	// Daily equity values
	private Map<Long, Double> dailyEquityValue;

	public double getTotalPercentChangeInEquity() {
		return totalPercentChangeInEquity;
	}

	public void setTotalPercentChangeInEquity(double totalPercentChangeInEquity) {
		this.totalPercentChangeInEquity = totalPercentChangeInEquity;
	}

	public int getTotalTrades() {
		return totalTrades;
	}

	public void setTotalTrades(int totalTrades) {
		this.totalTrades = totalTrades;
	}

	public double getPercentProfitable() {
		return percentProfitable;
	}

	public void setPercentProfitable(double percentProfitable) {
		this.percentProfitable = percentProfitable;
	}

	public double getAvgProfitPercent() {
		return avgProfitPercent;
	}

	public void setAvgProfitPercent(double avgProfitPercent) {
		this.avgProfitPercent = avgProfitPercent;
	}
	

	public double getAvgLossPercent() {
		return avgLossPercent;
	}

	public void setAvgLossPercent(double avgLossPercent) {
		this.avgLossPercent = avgLossPercent;
	}

	public double getMaxDrawdown() {
		return maxDrawdown;
	}

	public void setMaxDrawdown(double maxDrawdown) {
		this.maxDrawdown = maxDrawdown;
	}

	public Map<Long, Double> getDailyEquityValue() {
		return dailyEquityValue;
	}

	public void setDailyEquityValue(Map<Long, Double> dailyEquityValue) {
		this.dailyEquityValue = dailyEquityValue;
	}
	
	

	@Override
	public String toString() {
		// Only the averages, drawdown, profitable share and trade count appear; total equity
		// change and the daily values are left out.
		return InvestflyClientUtil.stringifyModel("Performancemetrics", avgLossPercent, avgProfitPercent, maxDrawdown, percentProfitable, totalTrades);
		
	}
}
