/*
 * Serializable, JAXB root-element page of messages: the list plus a total count. The count is a
 * primitive int, so it defaults to 0, and nothing ties it to the list's size.
 */
package com.lanvotix.socialnetwork.model;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class MessageList implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<Message> messages;
	private int totalCount;

	public MessageList() {
	}

	public List<Message> getMessages() {
		return messages;
	}

	public void setMessages(List<Message> messages) {
		this.messages = messages;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
