/*
 * Serializable rule for closing a position: target profit, target loss, hold period and an
 * optional stock query, all nullable. equals and hashCode use all four fields, so an instance can
 * be a map key or set member as long as it is not mutated while stored.
 */
package com.lanvotix.executor.model;

import com.lanvotix.screener.model.StockQuery;

import java.io.Serializable;
import java.util.Objects;

public class ClosePositionSetting implements Serializable {

	private static final long serialVersionUID = 1L;

	private Double targetProfit;
	private Double targetLoss;
	/**
	 * The 365 default survives only the no-arg constructor. The other constructors assign
	 * holdPeriod directly, and ClosePositionSetting(StockQuery) sets it to null.
	 */
	private Integer holdPeriod = 365;
	private StockQuery condition;
	
	public ClosePositionSetting() {}
	
	public ClosePositionSetting(StockQuery condition) {
		this(null, null, null, condition);
	}
	
	public ClosePositionSetting(Double targetProfit, Double targetLoss, Integer holdPeriod) {		
		this(targetProfit, targetLoss, holdPeriod, null);
	}
	
	public ClosePositionSetting(Double targetProfit, Double targetLoss, Integer holdPeriod, StockQuery condition) {		
		this.targetProfit = targetProfit;
		this.targetLoss = targetLoss;
		this.holdPeriod = holdPeriod;
		this.condition = condition;
	}
	

	public Double getTargetProfit() {
		return targetProfit;
	}

	public void setTargetProfit(Double targetProfit) {
		this.targetProfit = targetProfit;
	}

	public Double getTargetLoss() {
		return targetLoss;
	}

	public void setTargetLoss(Double targetLoss) {
		this.targetLoss = targetLoss;
	}

	public Integer getHoldPeriod() {
		return holdPeriod;
	}

	public void setHoldPeriod(Integer holdPeriod) {
		this.holdPeriod = holdPeriod;
	}

	public StockQuery getCondition() {
		return condition;
	}

	public void setCondition(StockQuery condition) {
		this.condition = condition;
	}

	/**
	 * With all fields null the hash is 923521: 1 becomes 31, then 961, 29791 and 923521. condition
	 * must supply a hashCode that agrees with its equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Objects.hashCode(holdPeriod);
		result = prime * result + ((condition == null) ? 0 : condition.hashCode());
		result = prime * result + Objects.hashCode(targetLoss);
		result = prime * result + Objects.hashCode(targetProfit);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClosePositionSetting other = (ClosePositionSetting) obj;
		if (!Objects.equals(holdPeriod, other.holdPeriod))
			return false;
		if (condition == null) {
			if (other.condition != null)
				return false;
		} else if (!condition.equals(other.condition))
			return false;
		if (!Objects.equals(targetLoss, other.targetLoss))
			return false;
		if (!Objects.equals(targetProfit, other.targetProfit))
			return false;
		return true;
	}
	
}
