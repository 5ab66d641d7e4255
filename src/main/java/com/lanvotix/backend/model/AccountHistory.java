/*
 * Serializable, JAXB root-element holder of a payment's date and amount; both start null after the
 * no-argument constructor and are filled only through the setters.
 */
package com.lanvotix.backend.model;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * One recorded payment.
 */
@XmlRootElement
public class AccountHistory implements Serializable {
	private static final long serialVersionUID = 1L;

	private Date date;
	private Double amount;

	public AccountHistory() {
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}
}
