/*
 * Models a single comparison between two expressions, each kept as a list of tokens such as field
 * names, numbers and arithmetic symbols. Tokens are appended through the chainable add methods or
 * supplied whole by getInstance. toString joins the left tokens, the operator symbol and the right
 * tokens with no spaces, inside one pair of parentheses. FilterGroup and StockQuery build their
 * text from this output.
 */
package com.lanvotix.screener.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StockFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Each event operator shares its symbol with a plain one; for example, RISES_ABOVE and
	 * GREATER_THAN both print ">". Only isEventOperator, not the printed text, tells them apart.
	 */
	public static enum ComparisonOperator implements Serializable {
		GREATER_THAN(">"),
		LESS_THAN("<"),
		GREATER_OR_EQUAL(">="),
		LESS_OR_EQUAL("<="),
		EQUAL_TO("=="),

		RISES_ABOVE(">"),
		DROPS_BELOW("<"),
		RISES_OR_REACHES(">="),
		DROPS_OR_REACHES("<="), 
		REACHES_TO("==");
		
		private String value;
		
		private ComparisonOperator(String value) {
			this.value = value;
		}
		
		public String getValue() {
			return value;
		}

		public boolean isEventOperator() {
			return this == RISES_ABOVE || this == DROPS_BELOW || this == RISES_OR_REACHES || this == DROPS_OR_REACHES || this == REACHES_TO; 
		}
	}
	
	public static enum ArithmeticOperator implements Serializable {
		PLUS("+"),
		MINUS("-"),
		DIVIDE("/"),
		MULTIPLY("*");
		
		private String value;
		
		private ArithmeticOperator(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * toString writes the tokens in list order and adds no brackets, so any grouping inside an
	 * expression has to be present as tokens.
	 */
	protected List<String> leftCondition;
	protected List<String> rightCondition;

	protected ComparisonOperator comparisonOpt;

	public StockFilter() {
		this(null);
	}
	
	/**
	 * Starts with empty, growable token lists. A null operator, which the no-argument constructor
	 * gives, is simply left out of toString.
	 */
	public StockFilter(ComparisonOperator comparisonOpt) {
		this.comparisonOpt = comparisonOpt;
		leftCondition = new ArrayList<String>();
		rightCondition = new ArrayList<String>();
	}

	public List<String> getLeftCondition() {
		return leftCondition;
	}

	public void setLeftCondition(List<String> leftCondition) {
		this.leftCondition = leftCondition;
	}

	public List<String> getRightCondition() {
		return rightCondition;
	}

	public void setRightCondition(List<String> rightCondition) {
		this.rightCondition = rightCondition;
	}

	public ComparisonOperator getComparisonOpt() {
		return comparisonOpt;
	}

	public void setComparisonOpt(ComparisonOperator comparisonOpt) {
		this.comparisonOpt = comparisonOpt;
	}

	public StockFilter addLeftCondition(String field) {
		leftCondition.add(field);
		return this;
	}

	public StockFilter addLeftCondition(ArithmeticOperator operator) {
		leftCondition.add(operator.getValue());
		return this;
	}
	
	/**
	 * Appends three tokens in one call; for example, ("pe", DIVIDE, "pb") adds pe, / and pb.
	 */
	public StockFilter addLeftCondition(String field1, ArithmeticOperator operator, String field2) {
		leftCondition.add(field1);
		leftCondition.add(operator.getValue());
		leftCondition.add(field2);
		return this;
	}

	public StockFilter addRightCondition(String field) {
		rightCondition.add(field);
		return this;
	}

	public StockFilter addRightCondition(ArithmeticOperator operator) {
		rightCondition.add(operator.getValue());
		return this;
	}
	
	public StockFilter addRightCondition(String field1, ArithmeticOperator operator, String field2) {
		rightCondition.add(field1);
		rightCondition.add(operator.getValue());
		rightCondition.add(field2);
		return this;
	}
	
	public static StockFilter getInstance(String leftCondition, ComparisonOperator comparisonOpt,  String rightCondition) {
		return getInstance(new String[] {leftCondition}, comparisonOpt, new String[] {rightCondition});
	}
	
	/**
	 * Copies the arrays into ArrayLists so the add methods can still grow the lists afterwards.
	 */
	public static StockFilter getInstance(String[] leftCondition, ComparisonOperator comparisonOpt,  String[] rightCondition) {
		StockFilter filter = new StockFilter(comparisonOpt);
		filter.setLeftCondition(new ArrayList<String>(Arrays.asList(leftCondition)));
		filter.setRightCondition(new ArrayList<String>(Arrays.asList(rightCondition)));
		return filter;
	}

	/**
	 * Renders as "(1==1)", a comparison of two constants.
	 */
	public static StockFilter getTrueFilter() {
		return StockFilter.getInstance("1", ComparisonOperator.EQUAL_TO, "1");
	}
	
	/**
	 * Renders as "(1==0)".
	 */
	public static StockFilter getFalseFilter() {
		return StockFilter.getInstance("1", ComparisonOperator.EQUAL_TO, "0");
	}

	@Override
	public String toString() {
		// With left ["pe","/","pb"], GREATER_THAN and right ["2"], the result is "(pe/pb>2)".
		StringBuilder builder = new StringBuilder();
		builder.append("(");

		for (String condition : leftCondition) {
			builder.append(condition);
		}

		if (comparisonOpt != null) {
			builder.append(comparisonOpt.getValue());
		}

		for (String condition : rightCondition) {
			builder.append(condition);
		}

		builder.append(")");
		return builder.toString();
	}

}
