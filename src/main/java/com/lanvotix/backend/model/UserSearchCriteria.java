/*
 * Serializable, JAXB root-element set of optional filters for a user search: username, email,
 * first and last name and a social login id. Each filter stays null when it is not used.
 */
package com.lanvotix.backend.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class UserSearchCriteria implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * AdminJobsTest sets only this field, to "made", and expects at least two users back, both
	 * created from that name, so the search does not need an exact username match.
	 */
	private String username;
	private String email;
	private String firstName;
	private String lastName;
	private String facebookId;

	public UserSearchCriteria() {
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}
}
