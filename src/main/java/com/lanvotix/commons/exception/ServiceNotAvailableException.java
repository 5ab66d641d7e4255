/*
 * Unchecked LanvotixException subtype that carries only a caller-supplied message.
 */
package com.lanvotix.commons.exception;

public class ServiceNotAvailableException extends LanvotixException {
	private static final long serialVersionUID = 1L;

	public ServiceNotAvailableException(String message) {
		super(message);
	}
}
