/*
 * Part of the plain stand-in of the backend server, for tests and the example: SystemService over
 * Hessian at /hessian/system, on what the stand-in keeps. It runs no jobs of its own: the cache is
 * the quotes it has served, and the jobs are the games in progress.
 */
package com.lanvotix.stubs;

import com.caucho.hessian.server.HessianSkeleton;
import com.lanvotix.common.service.SystemService;
import com.lanvotix.commons.model.CacheEntry;
import com.lanvotix.commons.model.PeriodicJobRecord;
import com.lanvotix.commons.model.RunningTaskRecord;
import com.lanvotix.commons.model.ScheduledJobRecord;
import com.lanvotix.stubs.GameRoutes.GameRecord;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class SystemStandIn implements SystemService, HttpHandler {
	private final StandInServer s;
	private final HessianSkeleton skeleton = new HessianSkeleton(this, SystemService.class);

	SystemStandIn(StandInServer server) {
		s = server;
	}

	/** Answers only Basic credentials that are a live session's client id and token. */
	@Override
	public void handle(HttpExchange exchange) throws IOException {
		synchronized (s) {
			String[] credentials = StandInServer.basicCredentials(exchange);
			String[] session = credentials.length == 2 ? s.sessions.get(credentials[0]) : null;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int code = 200;
			if (session == null || !session[1].equals(credentials[1])) {
				code = 401;
			} else {
				try {
					skeleton.invoke(exchange.getRequestBody(), out);
				} catch (Exception e) {
					throw new IOException(e);
				}
			}
			exchange.getResponseHeaders().set("Content-Type", "x-application/hessian");
			exchange.sendResponseHeaders(code, out.size() == 0 ? -1 : out.size());
			out.writeTo(exchange.getResponseBody());
			exchange.close();
		}
	}

	@Override
	public List<CacheEntry> getAllCache() {
		return new ArrayList<CacheEntry>(s.market.served.values());
	}

	@Override
	public boolean clearCacheEntry(String cacheName) {
		return s.market.served.remove(cacheName) != null;
	}

	@Override
	public List<ScheduledJobRecord> getScheduledJobs() {
		List<ScheduledJobRecord> jobs = new ArrayList<ScheduledJobRecord>();
		for (GameRecord record : s.games.games.values()) {
			if (record.game.isInProgress() && record.game.getEndDate() != null) {
				ScheduledJobRecord job = new ScheduledJobRecord();
				job.setTaskId("game-" + record.game.getGameId() + "-end");
				job.setClassName("EndGame");
				job.setScheduledTime(record.game.getEndDate());
				jobs.add(job);
			}
		}
		return jobs;
	}

	@Override
	public boolean cancelScheduledJob(String taskId) {
		for (GameRecord record : s.games.games.values()) {
			if (taskId.equals("game-" + record.game.getGameId() + "-end") && record.game.isInProgress() && record.game.getEndDate() != null) {
				record.game.setEndDate(null);
				return true;
			}
		}
		return false;
	}

	@Override
	public List<RunningTaskRecord> getRunningTasks() {
		List<RunningTaskRecord> tasks = new ArrayList<RunningTaskRecord>();
		for (GameRecord record : s.games.games.values()) {
			if (record.game.isInProgress()) {
				RunningTaskRecord task = new RunningTaskRecord();
				task.setTaskId("game-" + record.game.getGameId());
				task.setClassName("Game");
				task.setStartTime(record.game.getStartDate());
				tasks.add(task);
			}
		}
		return tasks;
	}

	@Override
	public List<PeriodicJobRecord> getPeriodicJobs() {
		return new ArrayList<PeriodicJobRecord>();
	}
}
