/*
 * Declares the broker operations for one account, each keyed by an int account id: reading
 * portfolios and positions, managing automation settings, placing manual buys, sells, shorts and
 * covers, handling scheduled orders, reading trade history, and connecting or disconnecting
 * accounts. No behaviour lives here, and the meaning of the boolean trade results depends on the
 * implementation.
 */
package com.lanvotix.broker.service;

import com.lanvotix.backend.model.CompletedTrade;
import com.lanvotix.backend.model.MatchedTrade;
import com.lanvotix.backend.model.Portfolio;
import com.lanvotix.backend.model.PortfolioStock;
import com.lanvotix.backend.model.TradeOrder;
import com.lanvotix.broker.model.BrokerAccount;
import com.lanvotix.commons.model.Message;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.executor.model.AutomationSettings;
import com.lanvotix.executor.model.ScheduledOrder;

import java.util.List;

public interface BrokerService {

    /**
     * These are plain string constants; nothing in this interface reads them.
     */
    public static final String BROKER_ACCOUNT_ID = "BrokerAccountId";
    public static final String IS_OPEN_QUERY = "IsOpenQuery";
    public static final String IS_CLOSE_QUERY = "IsCloseQuery";

    public Portfolio getPortfolio(int accountId);

    public List<Portfolio> getBrokerPortfolios();

    // Broker Account Automation Methods
    public AutomationSettings getAutomationSettings(int accountId);

    public AutomationSettings updateStrategy(int accountId, StockMarketType
            marketType, AutomationSettings automationSettings);

    public AutomationSettings enableDisableAutomation(int accountId, boolean enable);

    public void deleteAutomation(int accountId);

    // broker manual trade methods
    public boolean doBuy(StockMarketType market, String symbol, int quantity, int accountId);

    /**
     * Java picks the overload by argument type: an int literal such as 10 selects the quantity
     * version, while 10.0 or a long value selects this amount version, because long widens to
     * double but not to int.
     */
    public boolean doBuy(StockMarketType market, String symbol, double amount, int accountId);

    /**
     * Unlike the four-argument overload, this one takes no quantity; how much it sells is up to
     * the implementation.
     */
    public boolean doSell(StockMarketType market, String symbol, int accountId);

    public boolean doSell(StockMarketType market, String symbol, int quantity, int accountId);

    public boolean doShort(StockMarketType market, String symbol, int quantity, int accountId);

    public boolean doShort(StockMarketType market, String symbol, double amount, int accountId);

    public boolean doCover(StockMarketType market, String symbol, int accountId);

    public boolean doTrade(StockMarketType stockMarketType, TradeOrder tradeOrder, int accountId);

    public List<ScheduledOrder> getScheduledOrders(int accountId);

    public Message cancelScheduledOrder(int accountId, int scheduledOrderId);

    public void updateScheduledOrder(ScheduledOrder scheduledOrder, int accountId);

    public List<CompletedTrade> getCompletedTrades(int accountId);

    public List<MatchedTrade> getMatchedTrades(int accountId);

    public List<PortfolioStock> getPortfolioStocks(int accountId);

    // Broker Account Methods
    public void connectAccount(BrokerAccount account, String password);

    public void disconnectAccount(int accountId);

    public void signUP(String accountId);

    public BrokerAccount getBrokerAccount(int accountId);
}
