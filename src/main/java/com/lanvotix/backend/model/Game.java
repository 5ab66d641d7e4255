/*
 * Holds the settings of a game as a serializable bean: id, creator, name, start and end dates, a
 * public flag, a user count, and optional repetition given as an interval count plus a DAYS or
 * MONTHS unit. The nested Rules class groups the trading limits for the game, and
 * StrategyCombination lists how its strategies may be combined. Nearly every field is a wrapper
 * type, so an unset value reads as null, except inProgress, which is a plain boolean that starts
 * false. The class only stores values and checks none of them against each other.
 */
package com.lanvotix.backend.model;

import com.lanvotix.common.util.RestUtil;
import com.lanvotix.screener.model.StockQuery;

import java.io.Serializable;
import java.util.Date;

public class Game implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer gameId;
	private String creator;
	private String name;

	private Rules rules;

	private Date startDate;
	private Date endDate;
	
	/**
	 * Boolean, not boolean, so the getter returns null when unset, and unboxing it into a boolean
	 * would throw.
	 */
	private Boolean publicGame;
	
	private Integer users;
	
	private Boolean repeatable;
	
	/**
	 * Read together with repeatIntervalUnit; nothing here makes sure that both are set or that
	 * repeatable is true when they are.
	 */
	private Integer repeatInterval;
	
	private RepeatIntervalUnit repeatIntervalUnit;
	
	// Helpers
	private boolean inProgress;
	
	/**
	 * The units that the repeatInterval count is measured in.
	 */
	public static enum RepeatIntervalUnit {
		DAYS, MONTHS;
	}
	
	

	public Integer getGameId() {
		return gameId;
	}

	public void setGameId(Integer gameId) {
		this.gameId = gameId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Rules getRules() {
		return rules;
	}

	public void setRules(Rules rules) {
		this.rules = rules;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Boolean getPublicGame() {
		return publicGame;
	}

	public void setPublicGame(Boolean publicGame) {
		this.publicGame = publicGame;
	}
	
	public Integer getUsers() {
		return users;
	}

	public void setUsers(Integer users) {
		this.users = users;
	}

	/**
	 * Trading limits for a game, serialized along with it. Each field may be null, and there is no
	 * check that minTrade does not exceed maxTrade.
	 */
	public static class Rules implements Serializable {
		private static final long serialVersionUID = 1L;

		private Boolean allowShortSell;

		private Integer minTrade;
		private Integer maxTrade;

		private StockQuery allowedStocks;
		private StrategyCombination strategyCombination;
		private Integer maxStrategy;
		/**
		 * The getter and setter pass this array by reference, so changes a caller makes to it show
		 * up in the rules.
		 */
		private String[] markets;

		public Boolean getAllowShortSell() {
			return allowShortSell;
		}

		public void setAllowShortSell(Boolean allowShortSell) {
			this.allowShortSell = allowShortSell;
		}

		public Integer getMinTrade() {
			return minTrade;
		}

		public void setMinTrade(Integer minTrade) {
			this.minTrade = minTrade;
		}

		public Integer getMaxTrade() {
			return maxTrade;
		}

		public void setMaxTrade(Integer maxTrade) {
			this.maxTrade = maxTrade;
		}

		public StockQuery getAllowedStocks() {
			return allowedStocks;
		}

		public void setAllowedStocks(StockQuery allowedStocks) {
			this.allowedStocks = allowedStocks;
		}

		public Integer getMaxStrategy() {
			return maxStrategy;
		}

		public void setMaxStrategy(Integer maxStrategy) {
			this.maxStrategy = maxStrategy;
		}

		public StrategyCombination getStrategyCombination() {
			return strategyCombination;
		}

		public void setStrategyCombination(StrategyCombination strategyCombination) {
			this.strategyCombination = strategyCombination;
		}

		public String[] getMarkets() {
			return markets;
		}

		public void setMarkets(String[] markets) {
			this.markets = markets;
		}

	}

	/**
	 * Three ways the strategies in a game may be combined: one only, several independent, or
	 * several allocated.
	 */
	public static enum StrategyCombination {
		SINGLE_STRATEGY,
		MULTIPLE_INDEPENDENT_STRATEGIES,
		MULTIPLE_ALLOCATED_STRATEGIES,
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public Integer getRepeatInterval() {
		return repeatInterval;
	}

	public void setRepeatInterval(Integer repeatInterval) {
		this.repeatInterval = repeatInterval;
	}

	public RepeatIntervalUnit getRepeatIntervalUnit() {
		return repeatIntervalUnit;
	}

	public void setRepeatIntervalUnit(RepeatIntervalUnit repeatIntervalUnit) {
		this.repeatIntervalUnit = repeatIntervalUnit;
	}
	
	 @Override
	public String toString() {
		// Only the creator, name, dates and repetition settings appear; the id, rules, public
		// flag, user count and inProgress are left out.
		return RestUtil.stringifyModel("Game", creator, name, startDate, endDate, repeatInterval, repeatIntervalUnit);
	}

	public boolean isInProgress() {
		return inProgress;
	}

	public void setInProgress(boolean inProgress) {
		this.inProgress = inProgress;
	}

	public Boolean getRepeatable() {
		return repeatable;
	}

	public void setRepeatable(Boolean repeatable) {
		this.repeatable = repeatable;
	}
}
