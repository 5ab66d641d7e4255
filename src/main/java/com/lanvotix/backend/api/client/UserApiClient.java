/*
 * Implements the user service as a remote client: each method sends a GET or POST through the
 * shared RestUtil to a path under "/user" and maps the reply to a model type. login and
 * loginWithFacebook keep the returned Session and add its client id and token as headers on that
 * RestUtil, so every later call from the same RestUtil carries them. logout posts to the logout
 * path and then removes both headers. The email, Facebook-name and character-range searches each
 * fill a UserSearchCriteria and pass it to searchUsers. Query values reach the URL in three ways:
 * plain concatenation, String.format through getUrl, or "{name}" placeholders left in the path
 * with the values passed as trailing arguments to restUtil.post.
 */
package com.lanvotix.backend.api.client;

import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserAccount;
import com.lanvotix.backend.model.UserPhone;
import com.lanvotix.backend.model.UserSearchCriteria;
import com.lanvotix.backend.service.UserService;
import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.model.Message;
import com.lanvotix.commons.model.Session;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class UserApiClient implements UserService {
	private static final String USER_NAMESPACE = "/user";

	public static final String CLIENT_TOKEN = "lanvotix-client-token";
	public static final String CLIENT_ID = "lanvotix-client-id";

	private String clientId;
	private String clientToken;

	private RestUtil restUtil;

	/**
	 * Holds the last Session returned by checkSession, login or loginWithFacebook; logout removes
	 * the headers but leaves this field as it was.
	 */
	private Session session;

	public UserApiClient(RestUtil restUtil) {
		this.restUtil = restUtil;
	}

	public Session checkSession() {
		// Replaces the stored session but, unlike the login paths, adds no client id or token
		// headers.
		this.session = restUtil.get(USER_NAMESPACE + "/session", Session.class);
		return session;
	}

	@Override
	public Session login(String username, String password) {
		return login(username, password, false);
	}

	@Override
	public Session login(String username, String password, boolean rememberMe) {
		// Create session
		session = restUtil.loginWithBasicAuth(USER_NAMESPACE + "/login?rememberMe=" + rememberMe, username, password, Session.class);

		// The id and token from the reply are copied to fields and then set as headers, so they
		// must come after the login request has returned.
		clientId = session.getClientId();
		clientToken = session.getClientToken();

		restUtil.addHeader(CLIENT_ID, clientId);
		restUtil.addHeader(CLIENT_TOKEN, clientToken);

		return session;
	}

	@Override
	public Session loginWithFacebook(String accessToken, String ipAddress, String referrer) {
		// Builds "/user/facebookconnect?token=..&ipAddress=..&referrer=..". Like login, this stores
		// the session and sets its client id and token as headers.
		String url = USER_NAMESPACE + "/facebookconnect?"
				+ expandWithSeparator('&', RestUtil.createRequestParam("token", accessToken),
						RestUtil.createRequestParam("ipAddress", ipAddress),
						RestUtil.createRequestParam("referrer", referrer)
				);
		
		session = restUtil.post(url, null, Session.class);
		clientId = session.getClientId();
		clientToken = session.getClientToken();
		restUtil.addHeader(CLIENT_ID, clientId);
		restUtil.addHeader(CLIENT_TOKEN, clientToken);
		return session;
	}

	@Override
	public String register(User userSpec) {
		Message message = restUtil.post(USER_NAMESPACE + "/register", userSpec, Message.class);

		return message.getMessage();
	}

	@Override
	public void activate(String username, String activationCode) {
		// String.format puts the username and code into the query exactly as given; for example,
		// "bob" and "123" give "/user/activate?user=bob&code=123".
		String endpoint = String.format(USER_NAMESPACE + "/activate?user=%s&code=%s", username, activationCode);

		restUtil.post(endpoint, null, Message.class);
	}

	@Override
	public void resetPasswordRequest(String email) {
		// The "{email}" placeholder stays in the string, and the address goes to post as a
		// trailing argument instead of being joined into the path.
		String endpoint = USER_NAMESPACE + "/resetpassword?email={email}";
		restUtil.post(endpoint, null, Message.class, email);
	}

	@Override
	public User getUserProfile(String username) {
		String endpoint = USER_NAMESPACE + "/" + username + "/profile";
		return restUtil.get(endpoint, User.class);
	}

	@Override
	public User getProfile() {
		return restUtil.get(USER_NAMESPACE + "/profile", User.class);
	}

	@Override
	public List<User> searchUsers(UserSearchCriteria criteria) {
		User[] users = restUtil.post(USER_NAMESPACE + "/search", criteria, User[].class);
		
		// Arrays.asList wraps the reply array in a fixed-size list, so callers can't add or remove
		// elements.
		return Arrays.asList(users);
	}

	@Override
	public List<User> searchUsersBetweenChars(String beginChar, String endChar) {
		// The begin character goes in the first-name field and the end character in the last-name
		// field of an otherwise empty criteria.
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setFirstName(beginChar);
		criteria.setLastName(endChar);
		return searchUsers(criteria);
	}

	@Override
	public UserAccount getAccount() {
		return restUtil.get(USER_NAMESPACE + "/account", UserAccount.class);
	}

	@Override
	public User update(User userSpec) {
		return restUtil.post(USER_NAMESPACE, userSpec, User.class);
	}

	@Override
	public User connectFacebook(String accessToken) {
		return restUtil.post(USER_NAMESPACE + "/facebookconnect?token=" + accessToken, null, User.class);
	}

	@Override
	public void logout() {
		restUtil.post(USER_NAMESPACE + "/logout", null, Message.class);

		restUtil.removeHeader(CLIENT_TOKEN);
		restUtil.removeHeader(CLIENT_ID);
	}

	@Override
	public void deactivate(boolean delete, String password) {
		restUtil.post(USER_NAMESPACE + "/deactivate?delete=" + delete, password, Message.class);
	}

	@Override
	public void sendEmail(String toUser, String message) {
		restUtil.post(USER_NAMESPACE + "/sendemail?to={to}", message, Message.class, toUser);
	}

	@Override
	public List<User> getReferredUsers() {
		User[] users = restUtil.get(USER_NAMESPACE + "/referred", User[].class);
		
		return Arrays.asList(users);
	}

	@Override
	public Map<String, List<String>> inviteFriend(String[] friendsEmail, Integer gameId) {
		// The addresses are joined with commas; for example, {"a@x", "b@y"} gives "a@x,b@y", which
		// fills the {to} placeholder.
		String toParam = join(",", friendsEmail);

		String url = USER_NAMESPACE + "/invite?to={to}";
		// The game id is added only when it isn't null; for example, 7 gives
		// "/user/invite?to={to}&gameid=7".
		if (gameId != null)
			url += "&gameid=" + gameId;

		return restUtil.post(url, null, Map.class, toParam);
	}

	@Override
	public void changePassword(String password) {
		restUtil.post(USER_NAMESPACE + "/changepass", password, Message.class);
		
	}

	@Override
	public Boolean checkUserName(String username) {
		return restUtil.get(USER_NAMESPACE + "/" +  username + "/check", Boolean.class);
		
	}
	
	@Override
	public UserAccount requestPayment() {
		return restUtil.post(USER_NAMESPACE + "/account/paymentrequest", null, UserAccount.class);
	}

	@Override
	public User searchUserByEmail(String email) {
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setEmail(email);
		return firstUser(searchUsers(criteria));
	}

	@Override
	public User searchUserByFacebookName(String name) {
		UserSearchCriteria criteria = new UserSearchCriteria();
		criteria.setFacebookId(name);
		return firstUser(searchUsers(criteria));
	}

	/**
	 * Returns null for an empty result and otherwise the first user, so any later matches are
	 * dropped.
	 */
	private static User firstUser(List<User> users) {
		return users.isEmpty() ? null : users.get(0);
	}

	@Override
	public Session validateResetPassword(String email, String code) {
		// getUrl runs String.format with no arguments, which leaves "{email}" and "{code}"
		// unchanged for post to fill from its trailing arguments.
		return restUtil.post(getUrl("/resetpasswordcode?email={email}&code={code}"), null, Session.class, email, code);
	}

	@Override
	public Message changePhoneRequest(String phone) {
		return restUtil.post(getUrl("/changephone"), phone, Message.class);
	}

	@Override
	public Message validatePhoneChange(UserPhone providedUserPhone) {
		return restUtil.post(getUrl("/changephonecode"), providedUserPhone, Message.class);
	}

	@Override
	public List<String> searchUserWithPrefix(String prefix) {
		String[] users = restUtil.get(getUrl("/search?prefix=%s", prefix), String[].class);
		
		return Arrays.asList(users);
	}

	@Override
	public Message resendActivationEmail(String username) {
		return restUtil.post(getUrl("/resendcode?user=%s", username), null, Message.class);
	}
	
	/**
	 * Joins the string forms of the items with the separator and writes a null item as an empty
	 * string; for example, '&' with ("a", null, "c") gives "a&&c", and no items give "".
	 */
	private static <T> String expandWithSeparator(char separator, T ... items) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			String itemStr = items[i] == null? "" : items[i].toString();

			builder.append(itemStr);
			if (i != items.length - 1) {
				builder.append(separator);
			}
		}

		return builder.toString();
	}
	
	/**
	 * Returns the string value of each object in a delimited form
	 * 
	 * @param delimiter
	 *            The string to separate the elements
	 * @param objs
	 *            the values to join
	 * @return the joined string
	 */
	private static String join(String delimiter, String... objs) {
		// Unlike expandWithSeparator, a null element is appended by StringBuilder as the text
		// "null"; an empty array gives "".
		StringBuilder result = new StringBuilder();

		for (int i = 0; i < objs.length; i++) {
			result.append(objs[i]);

			if (i != objs.length - 1) {
				result.append(delimiter);
			}
		}

		return result.toString();
	}
	
	private String getUrl(String url, Object ... params) {
		// Adds the "/user" prefix before formatting; for example, ("/resendcode?user=%s", "bob")
		// gives "/user/resendcode?user=bob".
		return String.format(USER_NAMESPACE + url, params);
		
	}

}
