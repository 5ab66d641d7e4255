/*
 * Enumerates the two message levels, ERROR and INFO.
 */
package com.lanvotix.commons.model;

public enum MessageType {
	ERROR,
	INFO;
}
