/*
 * Builds a ScreenerRequest through a fixed chain of inner consumers that all write into the one
 * request held by the builder: inMarket, then anyFilter or allFilter, then one or more addQuery
 * calls, then optional withOptions settings, then getRequest. The any or all choice is kept in a
 * builder field and decides how each added filter is grouped.
 */
package com.lanvotix.stockmarket.model;

import com.lanvotix.commons.model.StockMarketType;
import com.lanvotix.screener.model.FilterGroup;
import com.lanvotix.screener.model.ScreenerField;
import com.lanvotix.screener.model.StockFilter;
import com.lanvotix.screener.model.StockQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class QueryBuilder {
	private ScreenerRequest screenerRequest = new ScreenerRequest();

	private QueryConsumer queryConsumer = new QueryConsumer();

	private FilterConsumer filterConsumer = new FilterConsumer();

	private CompleteFilterConsumer completeFilterConsumer = new CompleteFilterConsumer();

	private OptionsConsumer optionsConsumer = new OptionsConsumer();

	/**
	 * Set by anyFilter or allFilter and read by every later addQuery.
	 */
	private boolean useAny;

	public QueryConsumer inMarket(StockMarketType market) {
		screenerRequest.setMarket(market);
		return queryConsumer;
	}

	public class QueryConsumer {
		public FilterConsumer anyFilter() {
			useAny = true;
			setScreenerQuery();
			return filterConsumer;
		}

		public FilterConsumer allFilter() {
			useAny = false;
			setScreenerQuery();
			return filterConsumer;
		}

		/**
		 * Replaces any earlier query with an empty one, so calling anyFilter or allFilter again
		 * discards the filters already added.
		 */
		private void setScreenerQuery() {
			StockQuery query = new StockQuery();
			query.setFilterGroups(new ArrayList<FilterGroup>());
			screenerRequest.setQuery(query);
		}
	}

	public class FilterConsumer {
		public CompleteFilterConsumer addQuery(ScreenerField left,
				StockFilter.ComparisonOperator op, ScreenerField right) {
			return addQuery(left.getQueryName(), op, right.getQueryName());
		}

		public CompleteFilterConsumer addQuery(ScreenerField left,
				StockFilter.ComparisonOperator op, String right) {
			return addQuery(left.getQueryName(), op, right);
		}

		public CompleteFilterConsumer addQuery(String left,
				StockFilter.ComparisonOperator op, String right) {
			StockFilter filter = StockFilter.getInstance(left, op, right);

			StockQuery query = screenerRequest.getQuery();

			List<FilterGroup> filterGroups = query.getFilterGroups();

			// Any mode puts every filter into one shared group, created on the first call, while
			// all mode gives each filter its own group. Three filters give one group of three or
			// three groups of one.
			if (useAny) {
				FilterGroup filterGroup;
				if (filterGroups.size() == 0) {
					filterGroup = new FilterGroup();
					filterGroups.add(filterGroup);
				} else {
					filterGroup = filterGroups.get(0);
				}
				filterGroup.getFilters().add(filter);
			} else {
				FilterGroup filterGroup = new FilterGroup();
				filterGroup.getFilters().add(filter);
				filterGroups.add(filterGroup);
			}

			return completeFilterConsumer;
		}
	}

	/**
	 * Extends FilterConsumer so more filters can be chained before options are set or the request
	 * is taken.
	 */
	public class CompleteFilterConsumer extends FilterConsumer {
		public ScreenerRequest getRequest() {
			return screenerRequest;
		}

		public OptionsConsumer withOptions() {
			return optionsConsumer;
		}
	}

	public class OptionsConsumer {
		public OptionsConsumer setPageSize(int pageSize) {
			screenerRequest.setPageSize(pageSize);
			return this;
		}

		public OptionsConsumer setSortBy(String sortBy) {
			screenerRequest.setSortBy(sortBy);
			return this;
		}

		public OptionsConsumer setViewFields(Set<String> viewFields) {
			screenerRequest.setViewFields(viewFields);
			return this;
		}

		public ScreenerRequest getRequest() {
			return screenerRequest;
		}
	}
}
