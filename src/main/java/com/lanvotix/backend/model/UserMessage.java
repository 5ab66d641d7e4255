/*
 * Serializable, JAXB root-element contact message made of a sender name and email, a subject and a
 * body. The four strings are independent, nothing checks them, and they are set through setters
 * after the no-argument constructor.
 */
package com.lanvotix.backend.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class UserMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String email;
	private String subject;
	private String message;

	public UserMessage() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
