/*
 * Log record with a level, a summary, a message and a creation time. The full constructor stamps
 * the current time; the no-arg one leaves every field null.
 */
package com.lanvotix.commons.model;

import java.util.Date;

public class SystemLog {
	
	private LogType type;
	private Date dateGenerated;
	private String summary;
	private StringBuilder messageBuilder;
	
	public enum LogType {
		INFO, WARN, ERROR;
	}
	
	public SystemLog() {}

	public SystemLog(LogType type, String summary, String message) {
		this.type = type;
		this.summary = summary;
		this.dateGenerated = new Date();
		// new StringBuilder(String) throws NullPointerException for a null message, while
		// setMessage(null) appends the text "null".
		this.messageBuilder = new StringBuilder(message);
	}

	public LogType getType() {
		return type;
	}

	public void setType(LogType type) {
		this.type = type;
	}

	public Date getDateGenerated() {
		return dateGenerated;
	}

	public void setDateGenerated(Date dateGenerated) {
		this.dateGenerated = dateGenerated;
	}
	
	public String getMessage() {
		return messageBuilder == null ? null : messageBuilder.toString();
	}

	/**
	 * Appends rather than replaces: calling it with "a" and then "b" makes getMessage return "ab".
	 * It creates the builder on first use after the no-arg constructor.
	 */
	public void setMessage(String message) {
		if (messageBuilder == null) {
			messageBuilder = new StringBuilder();
		}
		messageBuilder.append(message);
	}
	
	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
