/*
 * Serializable, JAXB root-element Quote subtype that adds an absolute price change and a
 * percentage change.
 */
package com.lanvotix.stockmarket.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RiserFaller extends Quote implements Serializable {
	private static final long serialVersionUID = 1L;

	private Double priceChange;
	/**
	 * Stored as given. Nothing here derives it from priceChange or from the inherited price.
	 */
	private Double priceChangePct;

	public RiserFaller() {
	}

	public Double getPriceChange() {
		return priceChange;
	}

	public void setPriceChange(Double priceChange) {
		this.priceChange = priceChange;
	}

	public Double getPriceChangePct() {
		return priceChangePct;
	}

	public void setPriceChangePct(Double priceChangePct) {
		this.priceChangePct = priceChangePct;
	}
}
