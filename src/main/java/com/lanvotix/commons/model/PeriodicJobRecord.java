/*
 * Serializable pair of a class name and one of seven fixed Frequency values. It has no no-arg
 * constructor, so it must be built with both values and changed afterwards through the setters.
 */
package com.lanvotix.commons.model;

import java.io.Serializable;

public class PeriodicJobRecord implements Serializable  {
 
	private static final long serialVersionUID = 1L;
	private String className;
	private Frequency frequency;
	
	public PeriodicJobRecord(String className, Frequency frequency) {
		this.className = className;
		this.frequency = frequency;
	}
	
	public enum Frequency {
		MINUTE, FIFTEENMINUTE, BIHOURLY, HOURLY, DAILY, WEEKLY, MONTHLY
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public Frequency getFrequency() {
		return frequency;
	}

	public void setFrequency(Frequency frequency) {
		this.frequency = frequency;
	}
}
