/*
 * Represents a whole screener query as a list of filter groups, which toString joins with " && ",
 * while each group joins its own filters with " || ". The factory getInstance chooses between one
 * OR group holding every filter and one group per filter, which makes every filter required.
 */
package com.lanvotix.screener.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class StockQuery implements Serializable {
	private static final long serialVersionUID = 1L;
			
	public static final String AND = "&&";

	private List<FilterGroup> filterGroups;

	/**
	 * Leaves filterGroups null. JAXB needs a no-argument constructor, and toString treats a null
	 * list like an empty one.
	 */
	public StockQuery() {
	}
	
	public StockQuery(FilterGroup... group) {
		filterGroups = new ArrayList<FilterGroup>(Arrays.asList(group));
	}

	public List<FilterGroup> getFilterGroups() {
		return filterGroups;
	}

	public void setFilterGroups(List<FilterGroup> filterGroups) {
		this.filterGroups = filterGroups;
	}

	public static StockQuery getInstance(StockFilter filter) {
		return new StockQuery(new FilterGroup(filter));
	}

	/**
	 * Merge all filters into one group or not
	 * @param useAnyFilter true puts all filters into a single group, false gives each filter its own group
	 * @param filters filters of the query
	 */
	public static StockQuery getInstance(boolean useAnyFilter, StockFilter... filters) {
		List<FilterGroup> filterGroups = new ArrayList<FilterGroup>();

		// With filters (a>1) and (b<2), true gives "((a>1) || (b<2))" and false gives "(a>1) &&
		// (b<2)".
		if (useAnyFilter) {
			FilterGroup filterGroup = new FilterGroup(filters);
			filterGroups.add(filterGroup);
		} else {
			for(StockFilter filter : filters) {
				FilterGroup filterGroup = new FilterGroup(filter);
				filterGroups.add(filterGroup);
			}
		}

		StockQuery screen = new StockQuery();
		screen.setFilterGroups(filterGroups);
		return screen;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		if(getFilterGroups() != null && !getFilterGroups().isEmpty()) {
			for(FilterGroup group : getFilterGroups()) {
				builder.append(group.toString());
				builder.append(" " + AND + " ");
			}
			
			// Removes the last " && ", which is four characters long.
			builder.delete(builder.length() - 4, builder.length());
			return builder.toString();
		}
		
		return builder.toString();
	}
	
}
