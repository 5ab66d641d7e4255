/*
 * Serializable, JAXB root-element record of one executed trade: ticker, trade type, quantity,
 * price and date. Each field is a reference type, so each stays null until its setter runs.
 */
package com.lanvotix.backend.model;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CompletedTrade implements Serializable {
	private static final long serialVersionUID = 1L;

	private String ticker;
	private TradeType tradeType;
	/**
	 * Boxed Integer, so unboxing a quantity that was never set into an int throws
	 * NullPointerException.
	 */
	private Integer quantity;
	private Double price;
	private Date date;

	public CompletedTrade() {
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public TradeType getTradeType() {
		return tradeType;
	}

	public void setTradeType(TradeType tradeType) {
		this.tradeType = tradeType;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
