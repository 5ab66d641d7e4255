/*
 * Implements the strategy service as a REST client over /portfolio, covering strategy lists and
 * lookups, trades, pending scheduled orders, performance and automation settings. Each method
 * issues one request through RestUtil and returns the decoded body, with arrays wrapped as
 * fixed-size lists. The trade helpers build a market TradeOrder and send it through doTrade, which
 * reduces the server's Message to a boolean. Ids and most query values are concatenated into the
 * path, while free-text names go as URI variables.
 */
package com.lanvotix.backend.api.client;

import com.lanvotix.backend.model.CompletedTrade;
import com.lanvotix.backend.model.MatchedTrade;
import com.lanvotix.backend.model.PerformanceMetrics;
import com.lanvotix.backend.model.Portfolio;
import com.lanvotix.backend.model.PortfolioSpec;
import com.lanvotix.backend.model.PortfolioStock;
import com.lanvotix.backend.model.TradeOrder;
import com.lanvotix.backend.model.TradeType;
import com.lanvotix.backend.service.StrategyService;
import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.model.Message;
import com.lanvotix.commons.model.MessageType;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.executor.model.AutomationSettings;
import com.lanvotix.executor.model.OrderType;
import com.lanvotix.executor.model.ScheduledOrder;

import java.util.Arrays;
import java.util.List;

public class StrategyApiClient implements StrategyService {

    private static final String STRATEGY_NAMESPACE = "/portfolio";

    /**
     * This is the shared transport, and no other state is kept, so methods can be called in any
     * order.
     */
    private RestUtil restUtil;

    public StrategyApiClient(RestUtil restUtil) {
        this.restUtil = restUtil;
    }

    @Override
    public List<Portfolio> getStrategies(String userName, Boolean loadQuick) {
        // The path is built in parts: a null userName gives /portfolio/list, u1 gives
        // /portfolio/u1/list, and ?quick=true is appended only when loadQuick is non-null and
        // true, as in /portfolio/u1/list?quick=true.
        String url = STRATEGY_NAMESPACE;
        if (userName != null) {
            url += "/" + userName;
        }
        url += "/list";
        if (loadQuick != null && loadQuick) {
            url += "?quick=true";
        }

        Portfolio[] strategies = restUtil.get(url, Portfolio[].class);
        return Arrays.asList(strategies);
    }

    @Override
    public Portfolio createNewStrategy(PortfolioSpec spec) {
        return restUtil.post(STRATEGY_NAMESPACE + "/create", spec, Portfolio.class);
    }

    @Override
    public int getTradeCount(int lastNumberOfDays) {
        // The Integer reply is unboxed to int, so a null body throws NullPointerException.
        return restUtil.get(STRATEGY_NAMESPACE + "/tradecount?days=" + lastNumberOfDays, Integer.class);
    }

    @Override
    public Portfolio getStrategy(int strategyId) {
        return restUtil.get(STRATEGY_NAMESPACE + "/" + strategyId, Portfolio.class);
    }

    @Override
    public Portfolio getStrategy(String username, String strategyName) {
        // The username and strategy name go in the query as URI variables, encoded whole.
        return restUtil.get(STRATEGY_NAMESPACE + "/find?user={user}&name={name}", Portfolio.class, username, strategyName);
    }

    @Override
    public List<Portfolio> searchStrategiesByName(String prefix) {
        Portfolio[] result = restUtil.get(STRATEGY_NAMESPACE + "/searchbyname?name={name}", Portfolio[].class, prefix);
        return Arrays.asList(result);
    }

    @Override
    public List<Portfolio> findStrategiesByName(String strategyName) {
        Portfolio[] result = restUtil.get(STRATEGY_NAMESPACE + "/findbyname?name={name}", Portfolio[].class, strategyName);
        return Arrays.asList(result);
    }

    @Override
    public List<Portfolio> findStrategiesBySymbol(String symbol, StockMarketType market) {
        // symbol is concatenated as-is rather than passed as a URI variable, and market
        // contributes its toString text.
        Portfolio[] result = restUtil.get(STRATEGY_NAMESPACE + "/findbysymbol?symbol=" + symbol + "&market=" + market,
                Portfolio[].class);
        return Arrays.asList(result);
    }

    @Override
    public void deleteStrategy(int stId) {
        restUtil.delete(STRATEGY_NAMESPACE + "/" + stId);
    }

    @Override
    public Portfolio updateStrategy(int stId, PortfolioSpec spec) {
        // This overload posts a PortfolioSpec to the strategy path, while the AutomationSettings
        // overload below targets the /automation sub-path instead.
        return restUtil.post(STRATEGY_NAMESPACE + "/" + stId, spec, Portfolio.class);
    }

    @Override
    public List<PortfolioStock> getPortfolioStocks(int strategyId) {
        PortfolioStock[] entry = restUtil.get(STRATEGY_NAMESPACE + "/" + strategyId + "/portfolio", PortfolioStock[].class);
        return Arrays.asList(entry);
    }

    @Override
    public List<CompletedTrade> getOrders(int stId) {
        // This reads /trades, which holds completed trades; pending orders live under /pending and
        // are read by getScheduledOrders.
        CompletedTrade[] entry = restUtil.get(STRATEGY_NAMESPACE + "/" + stId + "/trades", CompletedTrade[].class);
        return Arrays.asList(entry);
    }

    @Override
    public List<MatchedTrade> getMatchedTrades(int stId) {
        MatchedTrade[] entry = restUtil.get(STRATEGY_NAMESPACE + "/" + stId + "/matchedTrades", MatchedTrade[].class);
        return Arrays.asList(entry);
    }

    @Override
    public List<ScheduledOrder> getScheduledOrders(int stId) {
        ScheduledOrder[] entry = restUtil.get(STRATEGY_NAMESPACE + "/" + stId + "/pending", ScheduledOrder[].class);
        return Arrays.asList(entry);
    }

    @Override
    public ScheduledOrder updateScheduledOrder(ScheduledOrder order) {
        // Both ids come from the order itself, so the order must carry its strategy id and order
        // id before this call.
        return restUtil.post(STRATEGY_NAMESPACE + "/" + order.getStrategyId() + "/pending/"
                + order.getOrderId(), order, ScheduledOrder.class);
    }

    @Override
    public ScheduledOrder getScheduledOrder(int strategyId, int orderId) {
        return restUtil.get(STRATEGY_NAMESPACE + "/" + strategyId + "/pending/" + orderId, ScheduledOrder.class);
    }

    @Override
    public PerformanceMetrics getPerformance(int stId) {
        return restUtil.get(STRATEGY_NAMESPACE + "/" + stId + "/performance", PerformanceMetrics.class);
    }

    @Override
    public boolean doTrade(int strategyId, TradeOrder order) {
        Message message = restUtil.post(STRATEGY_NAMESPACE + "/" + strategyId + "/trade", order, Message.class);
        // Failure is reported as false rather than as an exception: any type other than INFO gives
        // false, and the message text is dropped.
        return message.getType() == MessageType.INFO;
    }

    @Override
    public void cancelScheduledOrder(int stId, int orderId) {
        // Cancelling is a DELETE on the same pending path that getScheduledOrder reads.
        restUtil.delete(STRATEGY_NAMESPACE + "/" + stId + "/pending/" + orderId);
    }

    @Override
    public boolean doBuy(int strategyId, String symbol, int quantity) {
        // Every trade helper sets MARKET_ORDER explicitly before delegating to doTrade.
        TradeOrder action = new TradeOrder(TradeType.BUY, symbol, quantity);
        action.setOrderType(OrderType.MARKET_ORDER);
        return doTrade(strategyId, action);
    }

    /**
     * Overload resolution picks this amount form for a double argument, as in doBuy(id, sym,
     * 500.0), and the int quantity form above for doBuy(id, sym, 5).
     */
    @Override
    public boolean doBuy(int strategyId, String symbol, double amount) {
        TradeOrder action = new TradeOrder(TradeType.BUY, symbol, amount);
        action.setOrderType(OrderType.MARKET_ORDER);
        return doTrade(strategyId, action);
    }

    @Override
    public boolean doSell(int strategyId, String symbol) {
        // The order is built without a quantity, unlike the int overload below.
        TradeOrder action = new TradeOrder(TradeType.SELL, symbol);
        action.setOrderType(OrderType.MARKET_ORDER);
        return doTrade(strategyId, action);
    }

    @Override
    public boolean doSell(int strategyId, String symbol, int quantity) {
        TradeOrder action = new TradeOrder(TradeType.SELL, symbol, quantity);
        action.setOrderType(OrderType.MARKET_ORDER);
        return doTrade(strategyId, action);
    }

    @Override
    public boolean doShort(int strategyId, String symbol, int quantity) {
        TradeOrder action = new TradeOrder(TradeType.SHORT, symbol, quantity);
        action.setOrderType(OrderType.MARKET_ORDER);
        return doTrade(strategyId, action);
    }

    @Override
    public boolean doShort(int strategyId, String symbol, double amount) {
        TradeOrder action = new TradeOrder(TradeType.SHORT, symbol, amount);
        action.setOrderType(OrderType.MARKET_ORDER);
        return doTrade(strategyId, action);
    }

    @Override
    public boolean doCover(int strategyId, String symbol) {
        TradeOrder action = new TradeOrder(TradeType.COVER, symbol);
        action.setOrderType(OrderType.MARKET_ORDER);
        return doTrade(strategyId, action);
    }

    @Override
    public AutomationSettings getAutomationSettings(int stId) {
        return restUtil.get(STRATEGY_NAMESPACE + "/" + stId + "/automation", AutomationSettings.class);
    }

    @Override
    public AutomationSettings updateStrategy(int stId, AutomationSettings automationSetting) {
        return restUtil.post(STRATEGY_NAMESPACE + "/" + stId + "/automation", automationSetting, AutomationSettings.class);
    }

    @Override
    public AutomationSettings enableDisableAutomation(int stId, boolean enable) {
        // The flag only chooses between the enable and disable endpoints; both POST with no body
        // and return the resulting settings.
        if (enable) {
            return restUtil.post(STRATEGY_NAMESPACE + "/" + stId + "/automation/enable", null, AutomationSettings.class);
        } else {
            return restUtil.post(STRATEGY_NAMESPACE + "/" + stId + "/automation/disable", null, AutomationSettings.class);
        }
    }

    @Override
    public void deleteAutomation(int stId) {
        restUtil.delete(STRATEGY_NAMESPACE + "/" + stId + "/automation/");
    }

    @Override
    public Portfolio cloneStrategy(String name, int stId) {
        // The new name is passed as a URI variable, while the source strategy id goes in the path.
        return restUtil.post(STRATEGY_NAMESPACE + "/" + stId + "/clone?name={name}", null, Portfolio.class, name);
    }

}
