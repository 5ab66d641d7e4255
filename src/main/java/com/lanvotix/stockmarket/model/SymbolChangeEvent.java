/*
 * Pairs a market with a list of ChangedSymbol entries as one serializable event. It can be built
 * empty and filled through its setters, or built with both values at once.
 */
package com.lanvotix.stockmarket.model;

import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.query.model.ChangedSymbol;

import java.io.Serializable;
import java.util.List;

public class SymbolChangeEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private StockMarketType market;
	
	private List<ChangedSymbol> symbols;

	public SymbolChangeEvent() {

	}

	/**
	 * Stores the given list itself rather than a copy, so later changes to that list show through
	 * getSymbols.
	 */
	public SymbolChangeEvent(StockMarketType market,
			List<ChangedSymbol> symbols) {
		this.market = market;
		this.symbols = symbols;
	}



	/**
	 * @return the market
	 */
	public StockMarketType getMarket() {
		return market;
	}

	/**
	 * @param market the market to set
	 */
	public void setMarket(StockMarketType market) {
		this.market = market;
	}

	/**
	 * @return the symbols
	 */
	public List<ChangedSymbol> getSymbols() {
		return symbols;
	}

	/**
	 * @param symbols the symbols to set
	 */
	public void setSymbols(List<ChangedSymbol> symbols) {
		this.symbols = symbols;
	}
	
}
