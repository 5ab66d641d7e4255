package com.lanvotix.commons.exception;

/**
 * Unchecked, like every LanvotixException, so callers need not declare it in a throws clause.
 */
public class NotAuthenticatedException extends LanvotixException {

	private static final long serialVersionUID = 1L;

	public NotAuthenticatedException(String message) {
		super(message);
	}
}
