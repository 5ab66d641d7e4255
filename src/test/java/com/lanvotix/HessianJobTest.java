/*
 * Drives the system service over Hessian against a running server. An admin login supplies the
 * session. Two quote lookups and a started game leave cache entries and scheduled jobs behind,
 * which the test then reads and removes. Cache keys follow quote:MARKET:TICKER in lookup order,
 * and each removal or cancel reports true only the first time. A proxy built without a session is
 * refused.
 */
package com.lanvotix;

import com.lanvotix.backend.model.Game;
import com.lanvotix.common.service.SystemService;
import com.lanvotix.common.util.InvestflyClient;
import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.model.CacheEntry;
import com.lanvotix.commons.model.ScheduledJobRecord;
import com.lanvotix.commons.model.Session;
import com.lanvotix.commons.model.StockMarketType;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class HessianJobTest extends StandInTest {

	@Test
	void remoteSystemService() {
		InvestflyClient client = new InvestflyClient(baseUrl);
		Session session = client.getUserService().login("admin", "admin");
		client.getMarketDataService().getQuote("ACME", StockMarketType.US, false);
		client.getMarketDataService().getQuote("GRIM", StockMarketType.LSE, true);
		// The admin session travels with every remote call; the last lines show that calls without
		// one fail.
		SystemService system = RestUtil.createHessianService(baseUrl + "/hessian/system", session, SystemService.class);
		List<CacheEntry> cache = system.getAllCache();
		assertEquals(List.of("quote:US:ACME", "quote:LSE:GRIM"), cache.stream().map(CacheEntry::getKey).toList());
		// The cached value is the last price, 35.62, kept for 60 seconds.
		assertEquals(35.62, cache.get(0).getValue());
		assertEquals(60, cache.get(0).getTimeToLiveSecs());
		assertTrue(system.clearCacheEntry("quote:US:ACME"));
		// Removing a key that is already gone returns false rather than throwing.
		assertFalse(system.clearCacheEntry("quote:US:ACME"));
		assertEquals(1, system.getAllCache().size());

		Game game = new Game();
		game.setName("Timed");
		game.setPublicGame(true);
		int id = client.getGameService().createGame(game).getGameId();
		// 3600000 ms puts the end one hour ahead.
		Date end = new Date(System.currentTimeMillis() + 3600000L);
		client.getGameService().startGame(id, end);
		List<ScheduledJobRecord> jobs = system.getScheduledJobs();
		assertEquals(1, jobs.size());
		// Starting a game schedules one end job named game-<id>-end at the given end time. The
		// game itself shows as running task game-<id>.
		assertEquals("game-" + id + "-end", jobs.get(0).getTaskId());
		assertEquals(end, jobs.get(0).getScheduledTime());
		assertEquals("game-" + id, system.getRunningTasks().get(0).getTaskId());
		assertTrue(system.getPeriodicJobs().isEmpty());
		// Cancel returns true only while the job still exists.
		assertTrue(system.cancelScheduledJob("game-" + id + "-end"));
		assertFalse(system.cancelScheduledJob("game-" + id + "-end"));
		assertTrue(system.getScheduledJobs().isEmpty());

		SystemService anonymous = RestUtil.createHessianService(baseUrl + "/hessian/system", null, SystemService.class);
		assertThrows(RuntimeException.class, anonymous::getAllCache);
	}
}
