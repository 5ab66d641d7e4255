/*
 * Runs AdminService end to end through InvestflyClient instances, using an admin client from
 * admin() and ordinary users from newUser. userManagement covers creating, updating, searching,
 * changing passwords, deactivating and deleting users, and referrals. accountsAndPayments follows
 * a balance through recorded payments. repairs forces trades on one strategy and checks cash,
 * holdings, bad symbols, a rename and a split, with expected values worked out by hand from fixed
 * prices such as 35.62 for ACME and 27.54 for BOLT.
 */
package com.lanvotix;

import com.lanvotix.backend.model.Portfolio;
import com.lanvotix.backend.model.PortfolioSpec;
import com.lanvotix.backend.model.PortfolioStock;
import com.lanvotix.backend.model.PositionType;
import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserAccount;
import com.lanvotix.backend.model.UserSearchCriteria;
import com.lanvotix.backend.model.UserType;
import com.lanvotix.backend.service.AdminService;
import com.lanvotix.backend.service.StrategyService;
import com.lanvotix.common.util.InvestflyClient;
import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.exception.LanvotixException;
import com.lanvotix.commons.exception.NotAuthenticatedException;
import com.lanvotix.commons.exception.NotAuthorizedException;
import com.lanvotix.commons.exception.NotFoundException;
import com.lanvotix.commons.model.StockMarketType;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AdminJobsTest extends StandInTest {

	@Test
	void userManagement() {
		AdminService admin = admin().getAdminService();
		assertTrue(admin.checkAdmin());
		InvestflyClient plain = newUser("plain");
		assertFalse(plain.getAdminService().checkAdmin());
		// A non-admin call must fail with a NotAuthorizedException that RestUtil reports as
		// forbidden, not with just any error.
		NotAuthorizedException denied = assertThrows(NotAuthorizedException.class, () -> plain.getAdminService().getUser("admin"));
		assertTrue(RestUtil.isForbidden(denied));

		User made = admin.createUser(newUserSpec("made"));
		// The same spec name twice must give two distinct users: other is deleted later while made
		// stays, and both count toward the search below.
		User other = admin.createUser(newUserSpec("made"));
		assertEquals(UserType.ACTIVE, made.getUserType());
		// Sending an existing user's record to createUser again must be rejected.
		assertThrows(LanvotixException.class, () -> admin.createUser(made));
		// A fresh client logs in with "secret" to confirm the new account works before anything
		// changes its password.
		new InvestflyClient(baseUrl).getUserService().login(made.getUsername(), "secret");
		// Partial update: only the username, used as the key, the last name and the type are set,
		// and the first-name check confirms that fields left null keep their stored values.
		User change = new User();
		change.setUsername(made.getUsername());
		change.setLastName("Changed");
		change.setUserType(UserType.GOLD);
		User updated = admin.updateUser(change);
		assertEquals("Changed", updated.getLastName());
		assertEquals(made.getFirstName(), updated.getFirstName());
		assertEquals(UserType.GOLD, admin.getUser(made.getUsername()).getUserType());
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setUsername("made");
		assertTrue(admin.searchUsers(criteria).size() >= 2);

		admin.changePassword(made.getUsername(), "other");
		InvestflyClient login = new InvestflyClient(baseUrl);
		login.getUserService().login(made.getUsername(), "other");
		// The session opened with the new password must end on deactivation
		// (NotAuthenticatedException), and later logins must be refused (NotAuthorizedException).
		admin.deactivateUser(made.getUsername());
		assertThrows(NotAuthenticatedException.class, () -> login.getUserService().getProfile());
		assertThrows(NotAuthorizedException.class, () -> login.getUserService().login(made.getUsername(), "other"));
		admin.deleteUser(other.getUsername());
		assertThrows(NotFoundException.class, () -> admin.getUser(other.getUsername()));
		// Deleting a user a second time fails instead of being ignored.
		assertThrows(LanvotixException.class, () -> admin.deleteUser(other.getUsername()));

		User referred = newUserSpec("referred");
		referred.setReferrer(made.getUsername());
		admin.createUser(referred);
		// get(0) relies on referred being the only user whose referrer is made.
		assertEquals(referred.getUsername(), admin.getReferredUsers(made.getUsername()).get(0).getUsername());
	}

	@Test
	void accountsAndPayments() {
		AdminService admin = admin().getAdminService();
		InvestflyClient payee = newUser("payee");
		String name = payee.getUserService().getProfile().getUsername();
		payee.getUserService().requestPayment();
		assertTrue(admin.getPaymentRequests().stream().anyMatch(UserAccount::isPaymentRequested));
		// Counted after the request, so one recorded payment should lower it by exactly one.
		int requests = admin.getPaymentRequests().size();
		admin.recordPayment(name, 25.0);
		// Payments add up: 25.0 + 15.5 = 40.5. lastPayment holds the latest amount, 15.5, the
		// history has one entry per payment, and paying clears the request flag.
		UserAccount account = admin.recordPayment(name, 15.5);
		assertEquals(40.5, account.getBalance());
		assertEquals(15.5, account.getLastPayment());
		assertEquals(2, account.getAccountHistory().size());
		assertFalse(account.isPaymentRequested());
		assertEquals(requests - 1, admin.getPaymentRequests().size());
		assertEquals(40.5, admin.getUserAccount(name).getBalance());
		// Expects exactly this one user, so no other account the admin can see may hold 40.0 or
		// more.
		List<User> rich = admin.getUsersWithMinBalance(40.0);
		assertEquals(List.of(name), rich.stream().map(User::getUsername).toList());
		assertThrows(NotFoundException.class, () -> admin.getUserAccount("nobody"));
	}

	@Test
	void repairs() {
		AdminService admin = admin().getAdminService();
		InvestflyClient owner = newUser("repair");
		StrategyService strategies = owner.getStrategyService();
		// The strategy starts with 10000.0 cash in the US market.
		int id = strategies.createNewStrategy(new PortfolioSpec("Repairs", null, StockMarketType.US, 10000.0, false)).getId();
		Date date = new Date();
		admin.forceBuy(id, "ACME", 30.0, 10, date);
		// Closing 10 shares bought at 30.0 for 33.0 gives the profit checked next, (33.0 - 30.0) ×
		// 10 = 30.0, and cash becomes 10000 - 300 + 330 = 10030.
		admin.forceClose(id, "ACME", 33.0, date);
		assertEquals(30.0, strategies.getMatchedTrades(id).get(0).getProfitLoss());
		admin.forceBuy(id, "GONE", 5.0, 100, date);
		// 10030 - 5.0 × 100 = 9530.
		assertEquals(9530.0, strategies.getStrategy(id).getCashBalance());
		List<Map<String, Object>> bad = admin.getAllBadSymbols();
		// GONE is expected as the only bad symbol, reported with its market and owning strategy
		// id.
		assertEquals(List.of(Map.of("ticker", "GONE", "market", "US", "strategyId", id)), bad);

		// Undoing the close takes back its 330 in proceeds (9530 - 330 = 9200), removes the
		// matched trade and restores the 10 ACME shares.
		admin.revertPastTrade(id, "ACME", PositionType.LONG);
		assertEquals(9200.0, strategies.getStrategy(id).getCashBalance());
		assertTrue(strategies.getMatchedTrades(id).isEmpty());
		assertEquals(10, holding(strategies, id, "ACME").getQuantity());
		// BOLT is not held yet because the rename comes later, so closing it fails with a message
		// that names it.
		LanvotixException notHeld = assertThrows(LanvotixException.class, () -> admin.forceClose(id, "BOLT", 1.0, date));
		assertTrue(notHeld.getMessage().contains("BOLT"));
		assertThrows(LanvotixException.class, () -> admin.revertPastTrade(99999, "ACME", PositionType.LONG));

		// The rename moves the 100 GONE shares to BOLT and leaves no bad symbols.
		admin.changeSymbol("GONE", StockMarketType.US, "BOLT");
		assertEquals(100, holding(strategies, id, "BOLT").getQuantity());
		assertTrue(admin.getAllBadSymbols().isEmpty());
		// A 2.5 split turns 10 shares into 25 and the 30.0 average into 30.0 / 2.5 = 12.0, so the
		// 300 cost stays the same.
		admin.adjustForStockSplit("ACME", StockMarketType.US, 2.5, date);
		assertEquals(25, holding(strategies, id, "ACME").getQuantity());
		assertEquals(12.0, holding(strategies, id, "ACME").getAvgPrice());
		// Only the two buys remain in the order history, the second under its new ticker, so the
		// reverted close is gone.
		assertEquals(List.of("BUY:ACME", "BUY:BOLT"), strategies.getOrders(id).stream().map(t -> t.getTradeType() + ":" + t.getTicker()).toList());
		Portfolio after = strategies.getStrategy(id);
		// Cash plus holdings at the prices assumed here: 9200 + 890.5 + 2754 = 12844.5.
		assertEquals(9200.0 + 25 * 35.62 + 100 * 27.54, after.getCurrentValue(), 0.001);
		assertThrows(NotAuthorizedException.class, () -> owner.getAdminService().forceBuy(id, "ACME", 1.0, 1, date));
	}

	/**
	 * Optional.get throws NoSuchElementException when the strategy does not hold the ticker, which
	 * fails the calling test.
	 */
	private static PortfolioStock holding(StrategyService strategies, int id, String ticker) {
		return strategies.getPortfolioStocks(id).stream().filter(s -> s.getTicker().equals(ticker)).findFirst().get();
	}
}
