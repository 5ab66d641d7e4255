/*
 * Part of the plain stand-in of the backend server, for tests and the example: the /user routes.
 */
package com.lanvotix.stubs;

import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserAccount;
import com.lanvotix.backend.model.UserPhone;
import com.lanvotix.backend.model.UserSearchCriteria;
import com.lanvotix.backend.model.UserType;
import com.lanvotix.commons.model.Session;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.lanvotix.stubs.StandInServer.check;
import static com.lanvotix.stubs.StandInServer.error;
import static com.lanvotix.stubs.StandInServer.info;

class UserRoutes {
	private final StandInServer s;
	private final Map<String, String> activationCodes = new HashMap<String, String>();
	/** email to reset code */
	private final Map<String, String> resetCodes = new HashMap<String, String>();
	/** username to {phone, code} */
	private final Map<String, String[]> phoneCodes = new HashMap<String, String[]>();

	UserRoutes(StandInServer server) {
		s = server;
		s.route("POST", "/user/register", true, c -> {
			User user = c.body(User.class);
			s.checkNewUser(user);
			s.addUser(user, user.getPassword(), UserType.UNCONFIRMED);
			activationCodes.put(user.getUsername(), s.code());
			sendActivation(user);
			return info("Activation code sent to " + user.getEmail());
		});
		s.route("POST", "/user/activate", true, c -> {
			User user = s.user(c.need("user"));
			check(c.need("code").equals(activationCodes.get(user.getUsername())), 400, "Wrong activation code");
			activationCodes.remove(user.getUsername());
			user.setUserType(UserType.ACTIVE);
			return info("Activated " + user.getUsername());
		});
		s.route("POST", "/user/resendcode", true, c -> {
			User user = s.user(c.need("user"));
			check(activationCodes.containsKey(user.getUsername()), 400, "Already active");
			sendActivation(user);
			return info("Activation code sent to " + user.getEmail());
		});
		s.route("GET", "/user/{u}/check", true, c -> !s.users.containsKey(c.param(0)));
		s.route("POST", "/user/login", true, c -> {
			String[] credentials = StandInServer.basicCredentials(c.exchange);
			User user = credentials.length == 2 ? s.users.get(credentials[0]) : null;
			check(user != null && credentials[1].equals(s.passwords.get(user.getUsername())), 401, "Wrong username or password");
			check(user.getUserType() != UserType.UNCONFIRMED && user.getUserType() != UserType.DEACTIVATED, 403,
					"Account is " + user.getUserType());
			return s.newSession(user.getUsername());
		});
		s.route("GET", "/user/session", c -> {
			Session session = new Session();
			session.setClientId(c.clientId);
			session.setClientToken(s.sessions.get(c.clientId)[1]);
			return session;
		});
		s.route("POST", "/user/logout", c -> {
			s.sessions.remove(c.clientId);
			return info("Logged out");
		});
		s.route("POST", "/user/facebookconnect", true, c -> {
			String token = c.need("token");
			if (!c.has("ipAddress")) {
				check(c.user != null, 401, "Not logged in");
				c.caller().setFacebookId(token);
				return c.caller();
			}
			User user = s.users.values().stream().filter(u -> token.equals(u.getFacebookId())).findFirst().orElse(null);
			if (user == null) {
				user = new User();
				user.setUsername("fb-" + token);
				user.setFacebookId(token);
				user.setReferrer(c.q("referrer"));
				s.addUser(user, null, UserType.ACTIVE);
			}
			return s.newSession(user.getUsername());
		});
		s.route("POST", "/user/resetpassword", true, c -> {
			User user = StandInServer.found(byEmail(c.need("email")), "Email");
			resetCodes.put(user.getEmail(), s.code());
			s.mail(user.getEmail(), "Password reset code: " + resetCodes.get(user.getEmail()));
			return info("Reset code sent");
		});
		s.route("POST", "/user/resetpasswordcode", true, c -> {
			String email = c.need("email");
			check(c.need("code").equals(resetCodes.get(email)), 400, "Wrong reset code");
			resetCodes.remove(email);
			return s.newSession(byEmail(email).getUsername());
		});
		s.route("POST", "/user/changepass", c -> {
			String password = c.body(String.class);
			check(password != null && !password.isEmpty(), 400, "Password required");
			s.passwords.put(c.user, password);
			return info("Password changed");
		});
		s.route("POST", "/user/deactivate", c -> {
			check(String.valueOf(c.body(String.class)).equals(s.passwords.get(c.user)), 400, "Wrong password");
			if (Boolean.parseBoolean(c.q("delete"))) {
				s.users.remove(c.user);
			} else {
				c.caller().setUserType(UserType.DEACTIVATED);
			}
			s.endSessions(c.user);
			return info("Deactivated");
		});
		s.route("GET", "/user/profile", c -> c.caller());
		s.route("GET", "/user/{u}/profile", c -> s.user(c.param(0)));
		s.route("POST", "/user", c -> {
			User given = c.body(User.class);
			User user = c.caller();
			if (given.getFirstName() != null) {
				user.setFirstName(given.getFirstName());
			}
			if (given.getLastName() != null) {
				user.setLastName(given.getLastName());
			}
			if (given.getPhone() != null) {
				user.setPhone(given.getPhone());
			}
			return user;
		});
		s.route("POST", "/user/changephone", c -> {
			String phone = c.body(String.class);
			check(phone != null && !phone.isEmpty(), 400, "Phone required");
			phoneCodes.put(c.user, new String[] {phone, s.code()});
			s.mail(phone, "Phone code: " + phoneCodes.get(c.user)[1]);
			return info("Code sent to " + phone);
		});
		s.route("POST", "/user/changephonecode", c -> {
			UserPhone given = c.body(UserPhone.class);
			String[] pending = phoneCodes.get(c.user);
			if (pending == null || !pending[0].equals(given.getPhone()) || !pending[1].equals(given.getCode())) {
				return error("Wrong code");
			}
			phoneCodes.remove(c.user);
			c.caller().setPhone(pending[0]);
			return info("Phone changed");
		});
		s.route("GET", "/user/account", c -> s.accounts.get(c.user));
		s.route("POST", "/user/account/paymentrequest", c -> {
			UserAccount account = s.accounts.get(c.user);
			account.setPaymentRequested(true);
			account.setPaymentRequestedDate(new Date());
			return account;
		});
		s.route("POST", "/user/search", c -> search(s, c.body(UserSearchCriteria.class)));
		s.route("GET", "/user/search", c -> s.users.keySet().stream().filter(u -> u.startsWith(c.need("prefix")))
				.sorted().collect(Collectors.toList()));
		s.route("GET", "/user/referred", c -> referred(s, c.user));
		s.route("POST", "/user/invite", c -> {
			Map<String, List<String>> result = new HashMap<String, List<String>>();
			result.put("invited", new ArrayList<String>());
			result.put("invalid", new ArrayList<String>());
			for (String to : c.need("to").split(",")) {
				if (to.contains("@")) {
					s.mail(to, c.user + " invites you" + (c.q("gameid") == null ? "" : " to game " + c.q("gameid")));
				}
				result.get(to.contains("@") ? "invited" : "invalid").add(to);
			}
			return result;
		});
		s.route("POST", "/user/sendemail", c -> {
			s.mail(s.user(c.need("to")).getEmail(), c.body(String.class));
			return info("Sent");
		});
	}

	private void sendActivation(User user) {
		s.mail(user.getEmail(), "Activation code for " + user.getUsername() + ": " + activationCodes.get(user.getUsername()));
	}

	private User byEmail(String email) {
		return s.users.values().stream().filter(u -> email.equals(u.getEmail())).findFirst().orElse(null);
	}

	static List<User> referred(StandInServer s, String username) {
		return s.users.values().stream().filter(u -> username.equals(u.getReferrer())).collect(Collectors.toList());
	}

	/** Every non-null field must match: names as case-insensitive prefixes, email and Facebook id exactly. */
	static List<User> search(StandInServer s, UserSearchCriteria criteria) {
		return s.users.values().stream()
				.filter(u -> prefix(u.getUsername(), criteria.getUsername()) && prefix(u.getFirstName(), criteria.getFirstName())
						&& prefix(u.getLastName(), criteria.getLastName())
						&& (criteria.getEmail() == null || criteria.getEmail().equals(u.getEmail()))
						&& (criteria.getFacebookId() == null || criteria.getFacebookId().equals(u.getFacebookId())))
				.collect(Collectors.toList());
	}

	private static boolean prefix(String value, String prefix) {
		return prefix == null || value != null && value.toLowerCase().startsWith(prefix.toLowerCase());
	}
}
