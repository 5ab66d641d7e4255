/*
 * Base unchecked exception that carries only a message; the other exceptions here extend it.
 */
package com.lanvotix.commons.exception;

public class LanvotixException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;

	public LanvotixException(String message) {
		super(message);
	}
}
