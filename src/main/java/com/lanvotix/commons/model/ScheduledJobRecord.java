/*
 * Serializable record of a scheduled job: a task id, a class name string and a scheduled time. It
 * has the same shape as RunningTaskRecord, except that its date is a scheduled time rather than a
 * start time.
 */
package com.lanvotix.commons.model;

import java.io.Serializable;
import java.util.Date;

public class ScheduledJobRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	private String taskId;
	private String className;
	private Date scheduledTime;

	public ScheduledJobRecord() {
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public Date getScheduledTime() {
		return scheduledTime;
	}

	public void setScheduledTime(Date scheduledTime) {
		this.scheduledTime = scheduledTime;
	}
}
