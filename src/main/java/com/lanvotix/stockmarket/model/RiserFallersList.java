package com.lanvotix.stockmarket.model;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * List of risers and fallers.
 *
 */
@XmlRootElement
public class RiserFallersList implements Serializable {
	/**
	 * Both lists start null and stay so unless set, so check before iterating.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Stocks that rose.
	 */
	private List<RiserFaller> risers;
	
	/**
	 * Stocks that fell.
	 */
	private List<RiserFaller> fallers;
	
	/**
	 * @return the risers
	 */
	public List<RiserFaller> getRisers() {
		return risers;
	}
	/**
	 * @param risers the risers to set
	 */
	public void setRisers(List<RiserFaller> risers) {
		// The list is kept as given, not copied.
		this.risers = risers;
	}
	/**
	 * @return the fallers
	 */
	public List<RiserFaller> getFallers() {
		return fallers;
	}
	/**
	 * @param fallers the fallers to set
	 */
	public void setFallers(List<RiserFaller> fallers) {
		this.fallers = fallers;
	}
}
