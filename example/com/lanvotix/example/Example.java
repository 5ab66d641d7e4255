package com.lanvotix.example;

import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserAccount;
import com.lanvotix.backend.service.UserService;
import com.lanvotix.common.util.InvestflyClient;

/**
 * Logs in as admin at the base URL given (default http://127.0.0.1:8080), prints the profile and
 * the account, looks up usernames by a prefix and logs out.
 */
public class Example {
	public static void main(String[] args) {
		InvestflyClient client = new InvestflyClient(args.length > 0 ? args[0] : "http://127.0.0.1:8080");
		UserService users = client.getUserService();
		users.login("admin", "admin");
		User me = users.getProfile();
		System.out.println("Profile: " + me.getUsername() + ", " + me.getFirstName() + ", " + me.getEmail() + ", " + me.getUserType());
		UserAccount account = users.getAccount();
		System.out.println("Account: balance " + account.getBalance() + ", logins " + account.getNumberLogins());
		System.out.println("Usernames starting with 'ad': " + users.searchUserWithPrefix("ad"));
		users.logout();
	}
}
