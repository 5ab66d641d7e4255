/*
 * Serializable description of one screener field: a display name, a query name and a description,
 * plus an optional map of string arrays and an optional list of compatible field names. Both
 * collections stay null until the first add call or setter creates them, so their getters may
 * return null.
 */
package com.lanvotix.screener.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockScreenerField implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String queryName;
	private String description;
	private Map<String, String[]> metaData;
	private List<String> compatibleFields;

	public StockScreenerField() {
	}

	public StockScreenerField(String name, String queryName, String description) {
		this.name = name;
		this.queryName = queryName;
		this.description = description;
	}

	/**
	 * Creates a HashMap on first use. A repeated key replaces the earlier array, and the array is
	 * stored by reference, not copied.
	 */
	public void addMetaData(String key, String[] values) {
		if (metaData == null) {
			metaData = new HashMap<String, String[]>();
		}
		metaData.put(key, values);
	}

	/**
	 * Appends the fields in argument order and keeps duplicates. A call with no arguments still
	 * creates the list, so getCompatibleFields then returns an empty list rather than null.
	 */
	public void addCompatibleFields(String... fields) {
		if (compatibleFields == null) {
			compatibleFields = new ArrayList<String>();
		}
		compatibleFields.addAll(Arrays.asList(fields));
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Map<String, String[]> getMetaData() {
		return metaData;
	}

	public void setMetaData(Map<String, String[]> metaData) {
		this.metaData = metaData;
	}

	public List<String> getCompatibleFields() {
		return compatibleFields;
	}

	public void setCompatibleFields(List<String> compatibleFields) {
		this.compatibleFields = compatibleFields;
	}
}
