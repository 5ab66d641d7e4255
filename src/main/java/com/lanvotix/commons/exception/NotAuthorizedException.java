/*
 * Unchecked LanvotixException subtype that carries only a caller-supplied message.
 */
package com.lanvotix.commons.exception;

public class NotAuthorizedException extends LanvotixException {
	private static final long serialVersionUID = 1L;

	public NotAuthorizedException(String message) {
		super(message);
	}
}
