/*
 * Serializable pair of a message type and its text. Many service calls in the tests return it, and
 * the tests check its type for INFO or ERROR.
 */
package com.lanvotix.commons.model;

import java.io.Serializable;

public class Message implements Serializable {
	private static final long serialVersionUID = 1L;

	private MessageType type;
	private String message;

	public Message() {
	}

	public Message(MessageType type, String message) {
		this.type = type;
		this.message = message;
	}

	public MessageType getType() {
		return type;
	}

	public void setType(MessageType type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
