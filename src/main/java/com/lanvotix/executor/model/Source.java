/*
 * Four constants, CLOSE, OPEN, HIGH and LOW; enums serialize by name.
 */
package com.lanvotix.executor.model;

import java.io.Serializable;

public enum Source implements Serializable {
	CLOSE,OPEN,HIGH,LOW
}
