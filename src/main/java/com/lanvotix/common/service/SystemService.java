/*
 * Declares admin operations to list and clear named caches and to inspect scheduled, running and
 * periodic jobs. A scheduled job is cancelled by its string task id.
 */
package com.lanvotix.common.service;

import com.lanvotix.commons.model.CacheEntry;
import com.lanvotix.commons.model.PeriodicJobRecord;
import com.lanvotix.commons.model.RunningTaskRecord;
import com.lanvotix.commons.model.ScheduledJobRecord;

import java.util.List;

public interface SystemService {

	public List<CacheEntry> getAllCache();

	public boolean clearCacheEntry(String cacheName);


	public List<ScheduledJobRecord> getScheduledJobs();
	public boolean cancelScheduledJob(String taskId);
	public List<RunningTaskRecord> getRunningTasks();
	public List<PeriodicJobRecord> getPeriodicJobs();
}
