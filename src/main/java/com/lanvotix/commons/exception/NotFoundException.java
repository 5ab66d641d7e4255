/*
 * Unchecked LanvotixException for a missing record, with a message either passed in or built from
 * a type and an id.
 */
package com.lanvotix.commons.exception;

public class NotFoundException extends LanvotixException {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Builds the message from its arguments, e.g. (7, "Order") gives "Order with specified Id 7
	 * cannot be found".
	 */
	public NotFoundException(int recordId, String recordType) {
		super(recordType +" with specified Id " + recordId + " cannot be found");
	}
	
	public NotFoundException(String message) {
		super(message);
	}
}
