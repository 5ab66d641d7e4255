package com.lanvotix;

import com.lanvotix.backend.model.User;
import com.lanvotix.common.util.InvestflyClient;
import com.lanvotix.stubs.StandInServer;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/** Starts the stand-in backend on a free port for the test class, and signs users up through the client. */
public abstract class StandInTest {
	protected static StandInServer server;
	protected static String baseUrl;
	private static int users;

	@BeforeAll
	static void startServer() throws Exception {
		server = new StandInServer(0);
		server.start();
		baseUrl = "http://127.0.0.1:" + server.getPort();
	}

	@AfterAll
	static void stopServer() {
		server.stop();
	}

	/** The last word of the last mail or SMS sent to that address: the code it carries. */
	protected static String lastCode(String to) {
		List<String[]> outbox = server.getOutbox();
		for (int i = outbox.size() - 1; i >= 0; i--) {
			if (outbox.get(i)[0].equals(to)) {
				String text = outbox.get(i)[1];
				return text.substring(text.lastIndexOf(' ') + 1);
			}
		}
		return null;
	}

	protected static User newUserSpec(String prefix) {
		User user = new User();
		user.setUsername(prefix + (++users));
		user.setPassword("secret");
		user.setEmail(user.getUsername() + "@example.com");
		user.setFirstName("First" + user.getUsername());
		user.setLastName("Last" + user.getUsername());
		return user;
	}

	/** Signs up, activates and logs in a new user through its own client. */
	protected static InvestflyClient newUser(String prefix) {
		return signUp(newUserSpec(prefix));
	}

	protected static InvestflyClient signUp(User spec) {
		InvestflyClient client = new InvestflyClient(baseUrl);
		client.getUserService().register(spec);
		client.getUserService().activate(spec.getUsername(), lastCode(spec.getEmail()));
		client.getUserService().login(spec.getUsername(), spec.getPassword());
		return client;
	}

	protected static InvestflyClient admin() {
		InvestflyClient client = new InvestflyClient(baseUrl);
		client.getUserService().login(StandInServer.ADMIN, "admin");
		return client;
	}
}
