/*
 * Declares the operations for a strategy's automation: reading, updating, validating, deleting and
 * enabling or disabling its settings, handling a completed trade, and creating, changing, listing
 * and removing scheduled trade orders. Strategies are addressed by an int strategy id, and
 * scheduled orders by their own id.
 */
package com.lanvotix.executor.service;

import com.lanvotix.backend.model.CompletedTrade;
import com.lanvotix.backend.model.TradeOrder;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.executor.model.AutomationSettings;
import com.lanvotix.executor.model.ScheduledOrder;

import java.util.List;

public interface StrategyAutomationService {

	/**
	 * Interface fields are implicitly static final, so every implementation sees this same value.
	 */
	public static final int BROKER_FEE = 5;

	public AutomationSettings getAutomationSettings(int strategyId);

	public AutomationSettings updateStrategy(int strategyId, AutomationSettings automationSettings);

	public void validateAutomation(AutomationSettings automationSettings, StockMarketType privateMarket);

	public void deleteStrategy(int strategyId);

	public AutomationSettings enableDisableAutomation(int strategyId, boolean enabled);

	public void processTrade(int strategyId, CompletedTrade position);

	public ScheduledOrder scheduleTradeOrder(int strategyId, TradeOrder order);

	public void deleteScheduledOrder(int tradeOrderId);

	public ScheduledOrder updateScheduledOrder(ScheduledOrder schedule);

	public void deleteScheduledOrders(int strategyId);

	public ScheduledOrder getScheduledOrder(int orderId);

	public List<ScheduledOrder> findScheduledOrders(int strategyId);

}
