/*
 * Serializable, JAXB root-element user record holding a login name, password, contact details, a
 * referrer, a social login id and a user type. Each field is nullable and is set through its
 * setter.
 */
package com.lanvotix.backend.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class User implements Serializable {
	private static final long serialVersionUID = 1L;

	private String username;
	private String password;
	private String email;
	private String firstName;
	private String lastName;
	private String phone;
	/**
	 * Holds another user's username: AdminJobsTest sets it before createUser and then finds the
	 * new user through getReferredUsers for that username.
	 */
	private String referrer;
	private String facebookId;
	/**
	 * AdminJobsTest sends a partial update that sets only the username, last name and this type.
	 * The first name then reads back unchanged, so fields left null do not overwrite stored
	 * values.
	 */
	private UserType userType;

	public User() {
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getReferrer() {
		return referrer;
	}

	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	public UserType getUserType() {
		return userType;
	}

	public void setUserType(UserType userType) {
		this.userType = userType;
	}
}
