package com.lanvotix;

import com.lanvotix.backend.api.client.UserApiClient;
import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserAccount;
import com.lanvotix.backend.model.UserPhone;
import com.lanvotix.backend.model.UserSearchCriteria;
import com.lanvotix.backend.service.UserService;
import com.lanvotix.common.util.InvestflyClient;
import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.exception.LanvotixException;
import com.lanvotix.commons.exception.NotAuthenticatedException;
import com.lanvotix.commons.exception.NotAuthorizedException;
import com.lanvotix.commons.exception.NotFoundException;
import com.lanvotix.commons.model.Message;
import com.lanvotix.commons.model.MessageType;
import com.lanvotix.commons.model.Session;
import com.lanvotix.commons.model.StockMarketType;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class UserJobsTest extends StandInTest {

	@Test
	void signUp() {
		UserService users = new InvestflyClient(baseUrl).getUserService();
		User spec = newUserSpec("signup");
		// true means the name is still free; it turns false once registration takes it.
		assertTrue(users.checkUserName(spec.getUsername()));
		assertTrue(users.register(spec).contains(spec.getEmail()));
		assertFalse(users.checkUserName(spec.getUsername()));
		String first = lastCode(spec.getEmail());
		// A wrong code is refused while the account is still unconfirmed.
		assertThrows(LanvotixException.class, () -> users.activate(spec.getUsername(), "0"));
		assertEquals(MessageType.INFO, users.resendActivationEmail(spec.getUsername()).getType());
		// A resent activation mail carries the same code as the first, not a new one.
		assertEquals(first, lastCode(spec.getEmail()));
		users.activate(spec.getUsername(), first);
		// Once active there is nothing to resend, so the call fails.
		assertThrows(LanvotixException.class, () -> users.resendActivationEmail(spec.getUsername()));
		assertNotNull(users.login(spec.getUsername(), "secret"));
	}

	@Test
	void loginAndLogout() {
		User spec = newUserSpec("login");
		signUp(spec);
		UserService users = new InvestflyClient(baseUrl).getUserService();
		// The true flag asks for a remembered login; the session from checkSession must match it.
		Session session = users.login(spec.getUsername(), "secret", true);
		// The cast needs the UserService of this client to be a UserApiClient, which has
		// checkSession.
		assertEquals(session.getClientId(), ((UserApiClient) users).checkSession().getClientId());
		assertEquals(spec.getUsername(), users.getProfile().getUsername());
		users.logout();
		assertThrows(NotAuthenticatedException.class, users::getProfile);
		Session again = users.login(spec.getUsername(), "secret");
		assertNotEquals(session.getClientId(), again.getClientId());
		// One login from signUp, one remembered and one after logout make 3.
		assertEquals(3, users.getAccount().getNumberLogins());

		User unconfirmed = newUserSpec("login");
		users.register(unconfirmed);
		// A registered but unconfirmed account gets NotAuthorized, unlike a wrong password, which
		// gets NotAuthenticated.
		assertThrows(NotAuthorizedException.class, () -> new InvestflyClient(baseUrl).getUserService()
				.login(unconfirmed.getUsername(), "secret"));
	}

	@Test
	void facebookSignIn() {
		InvestflyClient client = new InvestflyClient(baseUrl);
		// The first Facebook login creates a user with the token as its Facebook id and "admin" as
		// referrer.
		Session session = client.getUserService().loginWithFacebook("fbtoken1", "127.0.0.1", "admin");
		User fbUser = client.getUserService().getProfile();
		assertEquals("fbtoken1", fbUser.getFacebookId());
		assertEquals("admin", fbUser.getReferrer());
		Session second = new InvestflyClient(baseUrl).getUserService().loginWithFacebook("fbtoken1", "127.0.0.1", null);
		assertNotEquals(session.getClientId(), second.getClientId());
		// A second login with the same token opens a new session but makes no second user.
		assertEquals(1, admin().getUserService().searchUsers(criteria(null, "fbtoken1")).size());

		InvestflyClient member = newUser("fbconnect");
		assertEquals("fbtoken2", member.getUserService().connectFacebook("fbtoken2").getFacebookId());
		// Connecting Facebook needs a logged-in client.
		assertThrows(NotAuthenticatedException.class, () -> new InvestflyClient(baseUrl).getUserService().connectFacebook("x"));
	}

	@Test
	void passwords() {
		User spec = newUserSpec("pass");
		signUp(spec);
		UserService users = new InvestflyClient(baseUrl).getUserService();
		users.resetPasswordRequest(spec.getEmail());
		assertThrows(LanvotixException.class, () -> users.validateResetPassword(spec.getEmail(), "0"));
		// The right code from the reset mail logs the user in and returns a session with a token.
		Session session = users.validateResetPassword(spec.getEmail(), lastCode(spec.getEmail()));
		assertNotNull(session.getClientToken());
		assertThrows(NotFoundException.class, () -> users.resetPasswordRequest("nobody@example.com"));

		users.login(spec.getUsername(), "secret");
		users.changePassword("newsecret");
		// After the change the old password is refused.
		assertThrows(NotAuthenticatedException.class, () -> users.login(spec.getUsername(), "secret"));
		assertNotNull(users.login(spec.getUsername(), "newsecret"));
	}

	@Test
	void profileAndAccount() {
		InvestflyClient client = newUser("profile");
		UserService users = client.getUserService();
		User me = users.getProfile();
		// The profile never carries the password back.
		assertNull(me.getPassword());
		assertEquals(me.getEmail(), users.getUserProfile(me.getUsername()).getEmail());
		User change = new User();
		change.setFirstName("Ann");
		change.setPhone("555-0100");
		User updated = users.update(change);
		assertEquals("Ann", updated.getFirstName());
		// Only first name and phone are set, so the last name keeps its old value.
		assertEquals(me.getLastName(), updated.getLastName());
		assertEquals("555-0100", users.getProfile().getPhone());
		UserAccount account = users.getAccount();
		// signUp logged in once, so the account shows one login.
		assertEquals(1, account.getNumberLogins());
		assertFalse(account.isPaymentRequested());
		UserAccount requested = users.requestPayment();
		assertTrue(requested.isPaymentRequested());
		assertNotNull(users.getAccount().getPaymentRequestedDate());
	}

	@Test
	void phoneChange() {
		UserService users = newUser("phone").getUserService();
		assertEquals(MessageType.INFO, users.changePhoneRequest("555-0199").getType());
		UserPhone phone = new UserPhone();
		phone.setPhone("555-0199");
		phone.setCode("0");
		// A wrong code comes back as an ERROR message instead of an exception.
		assertEquals(MessageType.ERROR, users.validatePhoneChange(phone).getType());
		// The code is texted to the phone number itself, so the outbox is read by that number.
		phone.setCode(lastCode("555-0199"));
		assertEquals(MessageType.INFO, users.validatePhoneChange(phone).getType());
		assertEquals("555-0199", users.getProfile().getPhone());
	}

	@Test
	void findUsers() {
		User spec = newUserSpec("finder");
		spec.setFirstName("Zelda");
		spec.setLastName("Quark");
		InvestflyClient client = signUp(spec);
		// The Facebook id is set so the user can be found by it further down.
		client.getUserService().connectFacebook("fbfinder");
		newUser("finder");
		UserService users = client.getUserService();
		List<String> names = users.searchUserWithPrefix("finder");
		assertTrue(names.size() >= 2);
		// Names are returned in ascending order, which the test checks on the first two.
		assertTrue(names.get(0).compareTo(names.get(1)) < 0);
		assertEquals(spec.getUsername(), users.searchUsers(criteria(spec.getEmail(), null)).get(0).getUsername());
		List<User> between = users.searchUsersBetweenChars("z", "q");
		// Only the user named Zelda Quark is expected to match the pair "z" and "q".
		assertEquals(1, between.size());
		assertEquals(spec.getUsername(), between.get(0).getUsername());
		assertEquals(spec.getUsername(), users.searchUserByEmail(spec.getEmail()).getUsername());
		assertEquals(spec.getUsername(), users.searchUserByFacebookName("fbfinder").getUsername());
		assertNull(users.searchUserByEmail("nobody@example.com"));
	}

	@Test
	void referralsAndMail() {
		InvestflyClient referrer = newUser("referrer");
		String name = referrer.getUserService().getProfile().getUsername();
		User referred = newUserSpec("referred");
		referred.setReferrer(name);
		signUp(referred);
		List<User> found = referrer.getUserService().getReferredUsers();
		assertEquals(1, found.size());
		assertEquals(referred.getUsername(), found.get(0).getUsername());

		// "nomail" is not an address, so it is listed as invalid and no mail is sent to it.
		Map<String, List<String>> invited = referrer.getUserService().inviteFriend(new String[] {"a@example.com", "b@example.com", "nomail"}, 7);
		assertEquals(Arrays.asList("a@example.com", "b@example.com"), invited.get("invited"));
		assertEquals(Arrays.asList("nomail"), invited.get("invalid"));
		// The invite text ends with the number passed in, here 7.
		assertTrue(lastCode("b@example.com").equals("7"));

		referrer.getUserService().sendEmail(referred.getUsername(), "Hello there");
		// The mail text "Hello there" is delivered to the referred user, whose last word is
		// "there".
		assertEquals("there", lastCode(referred.getEmail()));
		assertThrows(NotFoundException.class, () -> referrer.getUserService().sendEmail("nobody", "Hi"));
	}

	@Test
	void closeAccount() {
		User spec = newUserSpec("closer");
		UserService users = signUp(spec).getUserService();
		// Closing the account needs the current password.
		assertThrows(LanvotixException.class, () -> users.deactivate(false, "wrong"));
		users.deactivate(false, "secret");
		assertThrows(NotAuthenticatedException.class, users::getProfile);
		// A deactivated account can no longer log in.
		assertThrows(NotAuthorizedException.class, () -> users.login(spec.getUsername(), "secret"));
		User deleted = newUserSpec("closer");
		UserService deleting = signUp(deleted).getUserService();
		deleting.deactivate(true, "secret");
		// Deleting instead of deactivating frees the user name again.
		assertTrue(deleting.checkUserName(deleted.getUsername()));
	}

	@Test
	void headersReachEveryCall() {
		InvestflyClient client = newUser("shared");
		String name = client.getUserService().getProfile().getUsername();
		// Raw get and post on the client carry the session that the user service got at sign-up.
		assertEquals(name, client.get("/user/profile", User.class).getUsername());
		assertTrue(client.post("/user/account/paymentrequest", null, UserAccount.class).isPaymentRequested());
		assertEquals("ACME", client.getMarketDataService().getQuote("ACME", StockMarketType.US, false).getTicker());
		client.getUserService().logout();
		// After logout every path of the same client is refused, including the market data
		// service.
		assertThrows(NotAuthenticatedException.class, () -> client.get("/user/profile", User.class));
		assertThrows(NotAuthenticatedException.class, () -> client.getMarketDataService().getQuote("ACME", StockMarketType.US, false));
	}

	@Test
	void errorsBecomeExceptions() throws Exception {
		UserService users = new InvestflyClient(baseUrl).getUserService();
		NotAuthenticatedException wrong = assertThrows(NotAuthenticatedException.class, () -> users.login("admin", "nope"));
		// A wrong password is a 401: unauthorized and not forbidden.
		assertTrue(RestUtil.isUnauthorized(wrong));
		assertFalse(RestUtil.isForbidden(wrong));
		assertThrows(NotAuthenticatedException.class, users::getAccount);
		UserService admin = admin().getUserService();
		assertThrows(NotFoundException.class, () -> admin.getUserProfile("nobody"));
		// "admin" is already taken, which is a bad request whose message starts with the status
		// code.
		LanvotixException taken = assertThrows(LanvotixException.class, () -> users.register(newUserSpecNamed("admin")));
		assertTrue(RestUtil.isBadRequest(taken));
		assertTrue(taken.getMessage().startsWith("400"));

		// Port 0 takes a free port; every request to this server gets 503 with body "boom".
		HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The array is rewritten by each request, so after the calls below it holds the
		// Content-Type of the last one, getProfile.
		String[] contentType = new String[1];
		failing.createContext("/", exchange -> {
			contentType[0] = exchange.getRequestHeaders().getFirst("Content-Type");
			byte[] body = "boom".getBytes();
			exchange.sendResponseHeaders(503, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		failing.start();
		try {
			InvestflyClient client = new InvestflyClient("http://127.0.0.1:" + failing.getAddress().getPort());
			assertThrows(RuntimeException.class, () -> client.getRestUtil().postString("/user/changepass", "x", Message.class));
			RuntimeException e = assertThrows(RuntimeException.class, () -> client.getUserService().getProfile());
			assertEquals("application/json", contentType[0]);
			assertFalse(e instanceof LanvotixException);
			// An error that does not come from the backend keeps the status code followed by the
			// body as its message, and is not a LanvotixException.
			assertEquals("503boom", e.getMessage());
		} finally {
			// Stopped in finally so the port is freed even when an assertion fails.
			failing.stop(0);
		}
	}

	/**
	 * Built through newUserSpec so the email stays from the generated name and only the user name
	 * clashes.
	 */
	private static User newUserSpecNamed(String name) {
		User user = newUserSpec("x");
		user.setUsername(name);
		return user;
	}

	/**
	 * Either field may be null to search by the other alone.
	 */
	private static UserSearchCriteria criteria(String email, String facebookId) {
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setEmail(email);
		criteria.setFacebookId(facebookId);
		return criteria;
	}
}
