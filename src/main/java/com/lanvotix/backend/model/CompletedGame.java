/*
 * Serializable, JAXB root-element record of a finished game: its id, name, start and end dates and
 * a map of winners. The no-argument constructor leaves every field null until its setter runs.
 */
package com.lanvotix.backend.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CompletedGame implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer gameId;
	private String name;
	private Date startDate;
	private Date endDate;
	/**
	 * The setter stores the caller's map reference and the getter returns that same map, so later
	 * changes to it show through this object.
	 */
	private Map<String, Integer> winners;

	public CompletedGame() {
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

	public Map<String, Integer> getWinners() {
		return winners;
	}

	public void setWinners(Map<String, Integer> winners) {
		this.winners = winners;
	}
}
