/*
 * Serializable holder of a client id and a client token. Both are plain strings set independently,
 * and nothing here checks that they belong together.
 */
package com.lanvotix.commons.model;

import java.io.Serializable;

public class Session implements Serializable {
	private static final long serialVersionUID = 1L;

	private String clientId;
	private String clientToken;

	public Session() {
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientToken() {
		return clientToken;
	}

	public void setClientToken(String clientToken) {
		this.clientToken = clientToken;
	}
}
