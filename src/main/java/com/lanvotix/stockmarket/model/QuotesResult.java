/*
 * Serializable, JAXB root-element result of a quote lookup for many symbols: the quotes found, and
 * in a separate list the symbols that had none. Either list may be null.
 */
package com.lanvotix.stockmarket.model;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class QuotesResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<Quote> quotes;
	private List<String> notFound;

	public QuotesResult() {
	}

	public List<Quote> getQuotes() {
		return quotes;
	}

	public void setQuotes(List<Quote> quotes) {
		this.quotes = quotes;
	}

	public List<String> getNotFound() {
		return notFound;
	}

	public void setNotFound(List<String> notFound) {
		this.notFound = notFound;
	}
}
