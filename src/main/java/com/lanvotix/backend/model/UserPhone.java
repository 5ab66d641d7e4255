/*
 * Serializable, JAXB root-element pair of a phone number and a code string. Both are nullable, and
 * nothing validates them or links one to the other.
 */
package com.lanvotix.backend.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class UserPhone implements Serializable {
	private static final long serialVersionUID = 1L;

	private String phone;
	private String code;

	public UserPhone() {
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
