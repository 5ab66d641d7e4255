package com.lanvotix.query.model;

/**
 * Enumerates three update kinds: full, bar and weekly.
 */
public enum UpdateType {
	FULL_UPDATE,
	BAR_UPDATE,
	WEEKLY_UPDATE;
}
