/*
 * Serializable holder of a cached key and value, plus a creation time and a time-to-live, with
 * public fields and matching getters and setters.
 */
package com.lanvotix.commons.model;

import java.beans.ConstructorProperties;
import java.io.Serializable;
import java.util.Date;

public class CacheEntry implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public String key;

	public Object value;

	// in seconds
	public long timeToLiveSecs;

	/**
	 * toString passes this to new Date(long), so it is read as milliseconds since the epoch, while
	 * timeToLiveSecs is in seconds; convert one before comparing them.
	 */
	public long createTime;

	/**
	 * Lets bean tools map named properties to constructor arguments. The names follow parameter
	 * order, which differs from field order, so keep both lists in step.
	 */
	@ConstructorProperties({"key", "value", "createTime", "timeToLiveSecs"})
	public CacheEntry(String key, Object value, long createTime, long timeToLiveSecs) {
		this.key = key;
		this.value = value;
		this.createTime = createTime;
		this.timeToLiveSecs = timeToLiveSecs;
	}
	
	@Override
	public String toString() {
		return "[" + key + " , " + value + ", " + new Date(createTime) + ", " + timeToLiveSecs + "]"; 
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public long getTimeToLiveSecs() {
		return timeToLiveSecs;
	}

	public void setTimeToLiveSecs(long timeToLiveSecs) {
		this.timeToLiveSecs = timeToLiveSecs;
	}


	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
