/*
 * Serializable, JAXB root-element record of an alert that fired: the alert id, the ticker, the
 * date and the last price.
 */
package com.lanvotix.stockmarket.model;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TriggeredStockAlert implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer alertId;
	private String ticker;
	private Date date;
	/**
	 * Boxed Double, null until set. It is stored as given and is never recomputed from a quote.
	 */
	private Double lastPrice;

	public TriggeredStockAlert() {
	}

	public Integer getAlertId() {
		return alertId;
	}

	public void setAlertId(Integer alertId) {
		this.alertId = alertId;
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Double getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(Double lastPrice) {
		this.lastPrice = lastPrice;
	}
}
