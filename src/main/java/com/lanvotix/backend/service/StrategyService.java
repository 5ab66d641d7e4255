package com.lanvotix.backend.service;

import com.lanvotix.backend.model.CompletedTrade;
import com.lanvotix.backend.model.MatchedTrade;
import com.lanvotix.backend.model.PerformanceMetrics;
import com.lanvotix.backend.model.Portfolio;
import com.lanvotix.backend.model.PortfolioSpec;
import com.lanvotix.backend.model.PortfolioStock;
import com.lanvotix.backend.model.TradeOrder;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.executor.model.AutomationSettings;
import com.lanvotix.executor.model.ScheduledOrder;

import java.util.List;

/**
 * In the overloaded doBuy and doShort, the argument's Java type decides the meaning. An int is a
 * share count and a double is a money amount, so doBuy(id, s, 100) buys 100 shares while doBuy(id,
 * s, 100.0) spends 100. The two updateStrategy overloads likewise differ only by a PortfolioSpec
 * or an AutomationSettings argument. getAutomationSettings returns null when none is found. The
 * doX methods report success as a boolean.
 */
public interface StrategyService {

    /**
     * Get strategy with the given id.
     * 
     * @param strategyId The id of the strategy.
     * @return Portfolio object given the id.
     */
    Portfolio getStrategy(int strategyId);

    /**
     * Gets portfolio information given the name of the strategy. When you do not
     * have strategy id, you can still get the portfolio.
     * 
     * @param username     The name of the owner of the strategy.
     * @param strategyName The name of the portfolio. View Portfolio object.
     * @return Portfolio information.
     */
    Portfolio getStrategy(String username, String strategyName);

    /**
     * Delete strategy with the given id.
     * 
     * @param strategyId The id of the strategy.
     */
    void deleteStrategy(int strategyId);

    /**
     * Updates the strategy with the given id.
     * 
     * @param strategyId  The id of the strategy.
     * @param information The information to be updated.
     * @return Updated strategy object.
     */
    Portfolio updateStrategy(int strategyId, PortfolioSpec information);

    /**
     * Creates new strategy.
     * 
     * @param information Portfolio specification about the strategy.
     * @return Created strategy information, containing id and other details.
     */
    Portfolio createNewStrategy(PortfolioSpec information);

    /**
     * Fetches the automation setting for the strategy. If autoid is not found
     * null is returned.
     * 
     * @return AutomationSettings object.
     */
    AutomationSettings getAutomationSettings(int strategyId);

    /**
     * Updates the automation setting for the strategy with the given id.
     * 
     * @param strategyId The id of the strategy.
     * @param settings   Settings for the automation.
     * @return Updated automation settings.
     */
    AutomationSettings updateStrategy(int strategyId, AutomationSettings settings);

    /**
     * Enable/disable the automation when true it is enabled and when false it is
     * disabled.
     * 
     * @param strategyId The id of the strategy.
     * @param action     Action whether to enable/disable.
     * @return Automation settings object.
     */
    AutomationSettings enableDisableAutomation(int strategyId, boolean action);

    /**
     * Deletes the automation of the strategy with the given id.
     * 
     * @param strategyId The id of the strategy.
     */
    void deleteAutomation(int strategyId);

    /**
     * Retrieves a list of Portfolio's for the User.
     * 
     * @param username  The name of the user.
     * @param loadQuick Whether to load the quick form.
     * @return List of portfolio info for the given user.
     */
    List<Portfolio> getStrategies(String username, Boolean loadQuick);

    /**
     * Finds all strategies that has given name. The search is case insensitive.
     * 
     * @param name Name to be searched for.
     * @return List of strategies that has the given name.
     */
    List<Portfolio> findStrategiesByName(String name);

    /**
     * Searches for strategy where name starts with the term passed in.
     * 
     * @param name term to search on.
     * @return List of strategies.
     */
    List<Portfolio> searchStrategiesByName(String name);

    /**
     * Finds strategies that has the given symbol.
     *
     * @param symbol     Stock symbol.
     * @param marketType Market type of the stock.
     * @return List of strategy objects.
     */
    List<Portfolio> findStrategiesBySymbol(String symbol, StockMarketType marketType);

    /**
     * Determines total number of trades done in the last given number of days.
     * 
     * @param lastNumberOfDays The number of days to count back.
     * @return Number of trades.
     */
    int getTradeCount(int lastNumberOfDays);

    /**
     * Executes a trade on the strategy. For now all
     * orders are market orders, and they are executed right away.
     * 
     * @param strategyId The id of the strategy.
     * @param order      Trade order that specifies various details.
     * @return Returns if the trade is successful or not.
     */
    boolean doTrade(int strategyId, TradeOrder order);

    /**
     * Execute buy with the specified amount.
     * 
     * @param amount The amount it cost to buy.
     * @return if trade success return true
     */
    boolean doBuy(int strategyId, String symbol, double amount);

    /**
     * Execute buy with the specified number of shares.
     * 
     * @param shares The number of shares to buy.
     * @return if trade success return true
     */
    boolean doBuy(int strategyId, String symbol, int shares);

    /**
     * Sell all shares for the given symbol.
     * 
     * @return if trade success return true
     */
    boolean doSell(int strategyId, String symbol);

    /**
     * Sell the specified number of shares.
     * 
     * @param shares The number of shares to sell.
     * @return if trade succed return true
     */
    boolean doSell(int strategyId, String symbol, int shares);

    /**
     * Short with the specified quantity.
     * 
     * @param shares The number of shares to short.
     * @return if trade success return true
     */
    boolean doShort(int strategyId, String symbol, int shares);

    /**
     * Short the specified amount.
     * 
     * @param amount The amount to short.
     * @return if trade success return true
     */
    boolean doShort(int strategyId, String symbol, double amount);

    /**
     * Cover the position of the given symobl.
     * 
     * @return if trade succss return true
     */
    boolean doCover(int strategyId, String symbol);

    /**
     * Return the schedule orders.
     * 
     * @return List of scheduled orders.
     */
    List<ScheduledOrder> getScheduledOrders(int strategyId);

    /**
     * Updates scheduled order.
     * 
     * @param updatedOrder The order to be updated with.
     * @return Object of updated scheduled order.
     */
    ScheduledOrder updateScheduledOrder(ScheduledOrder updatedOrder);

    /**
     * Retrieves order details from given schedule.
     * 
     * @param strategyId
     * @param scheduleId
     */
    ScheduledOrder getScheduledOrder(int strategyId, int scheduleId);

    /**
     * Cancels order from schedule.
     * 
     * @param strategyId
     * @param scheduledId
     */
    void cancelScheduledOrder(int strategyId, int scheduledId);

    /**
     * This returns CompletedTrade records, unlike getScheduledOrders, which returns ScheduledOrder
     * entries for the same strategy id.
     */
    List<CompletedTrade> getOrders(int strategyId);

    /**
     * Returns MatchedTrade records for the strategy.
     */
    List<MatchedTrade> getMatchedTrades(int strategyId);

    /**
     * Returns the strategy's stock positions as PortfolioStock entries.
     */
    List<PortfolioStock> getPortfolioStocks(int strategyId);

    /**
     * Returns the strategy's PerformanceMetrics.
     */
    PerformanceMetrics getPerformance(int strategyId);

    /**
     * Takes the name first and the strategy id second, the reverse of most methods here. It
     * returns a Portfolio, as createNewStrategy does.
     */
    Portfolio cloneStrategy(String name, int strategyId);

}
