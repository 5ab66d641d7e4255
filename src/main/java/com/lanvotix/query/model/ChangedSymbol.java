/*
 * Serializable record of a ticker rename: the old symbol, the new symbol and a date. It has no
 * JAXB annotation, and nothing checks that the two symbols differ.
 */
package com.lanvotix.query.model;

import java.io.Serializable;
import java.util.Date;

public class ChangedSymbol implements Serializable {
	private static final long serialVersionUID = 1L;

	private String oldSymbol;
	private String newSymbol;
	private Date date;

	public ChangedSymbol() {
	}

	public String getOldSymbol() {
		return oldSymbol;
	}

	public void setOldSymbol(String oldSymbol) {
		this.oldSymbol = oldSymbol;
	}

	public String getNewSymbol() {
		return newSymbol;
	}

	public void setNewSymbol(String newSymbol) {
		this.newSymbol = newSymbol;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
