/*
 * Lists the states an order can be in: scheduled, expired or error.
 */
package com.lanvotix.backend.model;

public enum OrderStatus {
	SCHEDULED,
	EXPIRED,
	ERROR,
	
}
