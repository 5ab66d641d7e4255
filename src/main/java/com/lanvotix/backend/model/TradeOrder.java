/*
 * Describes an order to trade one ticker: trade type, size given as a share quantity, a maximum
 * amount or both, order type, optional limit and stop prices, an optional custom StockQuery, and a
 * paired stock. The constructors fill only the trade type, ticker and size fields, and the rest
 * are set through setters. orderType starts as MARKET_ORDER, and every other field starts as null.
 */
package com.lanvotix.backend.model;

import com.lanvotix.executor.model.OrderType;
import com.lanvotix.screener.model.StockQuery;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TradeOrder implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private TradeType tradeType;
	
	private String ticker;
	private Integer quantity;
	private Double maxAmount;
	
	/**
	 * Defaults to a market order, so it stays non-null unless a caller sets it to null.
	 */
	private OrderType orderType = OrderType.MARKET_ORDER;
	
	private Double limitPrice;
	
	private Double stopPrice;
	
	private StockQuery customQuery;
	
	//Stock to pair the trade to in a pairs strategy
	private String pairedStock;
	
	

	public TradeOrder() {
	}
	
	public TradeOrder(TradeType type, String ticker){
		this.tradeType = type;
		this.ticker = ticker;
	}
	
	/**
	 * This constructor and the next differ only by Integer against Double; an int argument such as
	 * 10 boxes to Integer and sets quantity, while 10.0 sets maxAmount, and a bare null wouldn't
	 * compile because both match.
	 */
	public TradeOrder(TradeType type, String symbol, Integer quantity) {
		this.tradeType = type;
		this.ticker = symbol;
		this.quantity = quantity;
	}
	
	public TradeOrder(TradeType type, String symbol, Double amount){
		this.tradeType = type;
		this.ticker = symbol;
		this.maxAmount = amount;
	}
	
	/**
	 * Sets both size fields; the class doesn't decide which one wins when both are present.
	 */
	public TradeOrder(TradeType type, String symbol, Double amount, Integer quantity){
		this.tradeType = type;
		this.ticker = symbol;
		this.maxAmount = amount;
		this.quantity = quantity;
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String symbol) {
		this.ticker = symbol;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}
	
	public Double getLimitPrice() {
		return limitPrice;
	}

	public void setLimitPrice(Double limitPrice) {
		this.limitPrice = limitPrice;
	}

	public Double getStopPrice() {
		return stopPrice;
	}

	public void setStopPrice(Double stopPrice) {
		this.stopPrice = stopPrice;
	}
	
	public String getPairedStock() {
		return pairedStock;
	}

	public void setPairedStock(String pairedStock) {
		this.pairedStock = pairedStock;
	}

	public OrderType getOrderType() {
		return orderType;
	}

	public void setOrderType(OrderType orderType) {
		this.orderType = orderType;
	}

	public TradeType getTradeType() {
		return tradeType;
	}

	public void setTradeType(TradeType tradeType) {
		this.tradeType = tradeType;
	}

	public Double getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(Double maxAmount) {
		this.maxAmount = maxAmount;
	}
	
	public StockQuery getCustomQuery() {
		return customQuery;
	}

	public void setCustomQuery(StockQuery customQuery) {
		this.customQuery = customQuery;
	}

	@Override
	public String toString() {
		// Only non-null fields appear; for example, with only ticker "X" set, this gives
		// "TradeOrder [ticker=X, orderType=MARKET_ORDER, ]", keeping the last ", " unless
		// pairedStock is set.
		return "TradeOrder ["
				+ (tradeType != null ? "tradeType=" + tradeType + ", " : "")
				+ (ticker != null ? "ticker=" + ticker + ", " : "")
				+ (quantity != null ? "quantity=" + quantity + ", " : "")
				+ (maxAmount != null ? "maxAmount=" + maxAmount + ", " : "")
				+ (orderType != null ? "orderType=" + orderType + ", " : "")
				+ (limitPrice != null ? "limitPrice=" + limitPrice + ", " : "")
				+ (stopPrice != null ? "stopPrice=" + stopPrice + ", " : "")
				+ (customQuery != null ? "customQuery=" + customQuery + ", " : "")
				+ (pairedStock != null ? "pairedStock=" + pairedStock : "") + "]";
	}
}
