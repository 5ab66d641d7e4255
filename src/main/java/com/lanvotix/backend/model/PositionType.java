/*
 * Marks a position as long or short; MatchedTrade negates its percent change and profit or loss
 * for SHORT.
 */
package com.lanvotix.backend.model;

import java.io.Serializable;

public enum PositionType implements Serializable{
	LONG, SHORT;
}
