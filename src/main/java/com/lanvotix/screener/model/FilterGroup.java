/*
 * Holds a list of stock filters that are joined by OR when rendered as text, with " || " between
 * each pair. StockQuery then combines several such groups with AND.
 */
package com.lanvotix.screener.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String OR = "||";
	
	private List<StockFilter> filters;

	public FilterGroup() {
		filters = new ArrayList<StockFilter>();
	}

	public FilterGroup(StockFilter... filter) {
		// Copies into an ArrayList because Arrays.asList is fixed-size, so later adds through
		// getFilters() still work.
		filters = new ArrayList<StockFilter>(Arrays.asList(filter));
	}

	public List<StockFilter> getFilters() {
		return filters;
	}

	public void setFilters(List<StockFilter> filters) {
		this.filters = filters;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		if(filters != null && !filters.isEmpty()) {
			if(filters.size() > 1) {
				builder.append("(");
			}
			
			for(StockFilter filter : filters) {
				builder.append(filter.toString());
				builder.append(" " + OR + " ");
			}
			
			// Drops the trailing separator, which is four characters long. Two filters (a>1) and
			// (b<2) give "((a>1) || (b<2))", while one filter gives just "(a>1)".
			builder.delete(builder.length() - 4, builder.length());

			if(filters.size() > 1) {
				builder.append(")");
			}
			
			return builder.toString();
		}
		
		return builder.toString();
	}

	
}
