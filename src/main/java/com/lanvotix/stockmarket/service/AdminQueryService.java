/*
 * System-level administrative read queries: per-market totals of symbols, metrics and historical
 * quotes, the list of stock splits, and the changed symbols for one market.
 */
package com.lanvotix.stockmarket.service;

import com.lanvotix.common.service.SystemService;
import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.query.model.ChangedSymbol;
import com.lanvotix.query.model.StockSplitEntry;

import java.util.List;
import java.util.Map;

/**
 * Administration query services 
 */
public interface AdminQueryService extends SystemService {

    Map<StockMarketType, Integer> getTotalSymbols();

    Map<StockMarketType, Integer> getTotalMetrics();

    Map<StockMarketType, Integer> getHistoricalQuotesCount();

    List<StockSplitEntry> getMarketSplits();
    
    /**
     * The only query here scoped to a single market; the others cover every market.
     */
    List<ChangedSymbol> getChangedSymbols(StockMarketType market);
    
}
