/*
 * A plain stand-in of the backend server, for tests and the example; it is not the real backend.
 * It keeps everything in memory, listens on 127.0.0.1 only and prints the mail it would send.
 */
package com.lanvotix.stubs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserAccount;
import com.lanvotix.backend.model.UserType;
import com.lanvotix.common.util.InvestflyClient;
import com.lanvotix.commons.exception.LanvotixException;
import com.lanvotix.commons.model.Message;
import com.lanvotix.commons.model.MessageType;
import com.lanvotix.commons.model.Session;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StandInServer {
	public static final String ADMIN = "admin";

	public interface Handler {
		Object handle(Call call) throws Exception;
	}

	/** Answers the request with this status and text. */
	public static class HttpError extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int code;

		public HttpError(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** One request: the path's variable parts, the query, the body and the caller, if any. */
	public class Call {
		final List<String> params = new ArrayList<String>();
		final Map<String, String> query = new HashMap<String, String>();
		byte[] body;
		String user;
		String clientId;
		HttpExchange exchange;

		public String param(int i) {
			return params.get(i);
		}

		public int intParam(int i) {
			return Integer.parseInt(params.get(i));
		}

		public boolean has(String name) {
			return query.containsKey(name);
		}

		/** The query value, null when absent or empty. */
		public String q(String name) {
			String value = query.get(name);
			return value == null || value.isEmpty() ? null : value;
		}

		public String need(String name) {
			String value = q(name);
			if (value == null) {
				throw new HttpError(400, "Missing " + name);
			}
			return value;
		}

		public <T> T body(Class<T> type) throws IOException {
			return body.length == 0 ? null : json.readValue(body, type);
		}

		public User caller() {
			return users.get(user);
		}
	}

	private static class Route {
		String method;
		String[] parts;
		boolean open;
		Handler handler;
		int literals;
	}

	final ObjectMapper json = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
			.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	final Random random = new Random();
	private final HttpServer server;
	private final List<Route> routes = new ArrayList<Route>();

	final Map<String, User> users = new LinkedHashMap<String, User>();
	final Map<String, String> passwords = new HashMap<String, String>();
	final Map<String, UserAccount> accounts = new HashMap<String, UserAccount>();
	/** client id to {username, client token} */
	final Map<String, String[]> sessions = new HashMap<String, String[]>();
	/** {to, text} of each mail or SMS sent */
	final List<String[]> outbox = new ArrayList<String[]>();
	final MarketData market;
	final StrategyRoutes strategies;
	final ScreenerRoutes screener;
	final GameRoutes games;

	public StandInServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		server.createContext("/hessian/system", new SystemStandIn(this));
		new UserRoutes(this);
		market = new MarketData(this);
		strategies = new StrategyRoutes(this);
		new SiteRoutes(this);
		new AdminRoutes(this);
		games = new GameRoutes(this);
		new GroupRoutes(this, games);
		screener = new ScreenerRoutes(this);
		new AlertRoutes(this);
		User admin = new User();
		admin.setUsername(ADMIN);
		admin.setEmail("admin@example.com");
		admin.setFirstName("Admin");
		addUser(admin, ADMIN, UserType.ACTIVE);
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		server.start();
		System.out.println("Stand-in backend on http://127.0.0.1:" + server.getPort() + " (admin/admin)");
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The mail and SMS sent so far, each as {to, text}. */
	public synchronized List<String[]> getOutbox() {
		return new ArrayList<String[]>(outbox);
	}

	void route(String method, String pattern, Handler handler) {
		route(method, pattern, false, handler);
	}

	/** An open route is reachable without a session. */
	void route(String method, String pattern, boolean open, Handler handler) {
		Route route = new Route();
		route.method = method;
		route.parts = split(pattern);
		route.open = open;
		route.handler = handler;
		for (String part : route.parts) {
			route.literals += part.startsWith("{") ? 0 : 1;
		}
		routes.add(route);
	}

	private static String[] split(String path) {
		return Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
	}

	private synchronized void serve(HttpExchange exchange) throws IOException {
		int code = 200;
		byte[] out;
		try {
			Object reply = dispatch(exchange);
			out = reply == null ? new byte[0] : json.writeValueAsBytes(reply);
		} catch (HttpError e) {
			code = e.code;
			out = e.getMessage().getBytes(StandardCharsets.UTF_8);
		} catch (IllegalArgumentException | LanvotixException e) {
			code = 400;
			out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			code = 500;
			out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/json" : "text/plain");
		exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
		if (out.length > 0) {
			exchange.getResponseBody().write(out);
		}
		exchange.close();
	}

	private Object dispatch(HttpExchange exchange) throws Exception {
		String[] path = split(exchange.getRequestURI().getPath());
		Call call = new Call();
		call.exchange = exchange;
		Route found = null;
		for (Route route : routes) {
			if (route.method.equals(exchange.getRequestMethod()) && route.parts.length == path.length
					&& (found == null || route.literals > found.literals)) {
				List<String> params = new ArrayList<String>();
				for (int i = 0; i < path.length && params != null; i++) {
					if (route.parts[i].startsWith("{")) {
						params.add(path[i]);
					} else if (!route.parts[i].equals(path[i])) {
						params = null;
					}
				}
				if (params != null) {
					found = route;
					call.params.clear();
					call.params.addAll(params);
				}
			}
		}
		if (found == null) {
			throw new HttpError(404, "No route " + exchange.getRequestURI().getPath());
		}
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			call.query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
		call.body = exchange.getRequestBody().readAllBytes();
		String clientId = exchange.getRequestHeaders().getFirst(InvestflyClient.CLIENT_ID);
		String[] session = clientId == null ? null : sessions.get(clientId);
		if (session != null && session[1].equals(exchange.getRequestHeaders().getFirst(InvestflyClient.CLIENT_TOKEN))) {
			call.user = session[0];
			call.clientId = clientId;
		} else if (!found.open) {
			throw new HttpError(401, "Not logged in");
		}
		return found.handler.handle(call);
	}

	private static String decode(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}

	static Message info(String text) {
		return new Message(MessageType.INFO, text);
	}

	static Message error(String text) {
		return new Message(MessageType.ERROR, text);
	}

	static <T> T found(T value, String what) {
		if (value == null) {
			throw new HttpError(404, what + " not found");
		}
		return value;
	}

	static void check(boolean ok, int code, String message) {
		if (!ok) {
			throw new HttpError(code, message);
		}
	}

	/** The {user, password} of a Basic Authorization header, or an empty array. */
	static String[] basicCredentials(HttpExchange exchange) {
		String auth = exchange.getRequestHeaders().getFirst("Authorization");
		return auth == null || !auth.startsWith("Basic ") ? new String[0]
				: new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
	}

	/** A new user needs a username, password and email, and a free username. */
	void checkNewUser(User user) {
		check(user != null && user.getUsername() != null && user.getPassword() != null && user.getEmail() != null,
				400, "Username, password and email are required");
		check(!users.containsKey(user.getUsername()), 400, "Username " + user.getUsername() + " is taken");
	}

	void mail(String to, String text) {
		System.out.println("[stand-in mail to " + to + "] " + text);
		outbox.add(new String[] {to, text});
	}

	String code() {
		return String.valueOf(100000 + random.nextInt(900000));
	}

	User user(String username) {
		return found(users.get(username), "User " + username);
	}

	void addUser(User user, String password, UserType type) {
		user.setPassword(null);
		user.setUserType(type);
		users.put(user.getUsername(), user);
		passwords.put(user.getUsername(), password);
		UserAccount account = new UserAccount();
		account.setBalance(0.0);
		account.setNumberLogins(0);
		account.setTrades(0);
		accounts.put(user.getUsername(), account);
	}

	Session newSession(String username) {
		Session session = new Session();
		session.setClientId(UUID.randomUUID().toString());
		session.setClientToken(UUID.randomUUID().toString());
		sessions.put(session.getClientId(), new String[] {username, session.getClientToken()});
		UserAccount account = accounts.get(username);
		account.setNumberLogins(account.getNumberLogins() + 1);
		return session;
	}

	void endSessions(String username) {
		for (Iterator<String[]> it = sessions.values().iterator(); it.hasNext();) {
			if (it.next()[0].equals(username)) {
				it.remove();
			}
		}
	}
}
