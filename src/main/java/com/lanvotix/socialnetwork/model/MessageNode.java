/*
 * Tree node that pairs a Message with its nested reply nodes, so a whole thread can be held
 * recursively.
 */
package com.lanvotix.socialnetwork.model;

import java.util.List;

public class MessageNode {
	private Message message;
	private List<MessageNode> replies;

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	public List<MessageNode> getReplies() {
		return replies;
	}

	public void setReplies(List<MessageNode> replies) {
		this.replies = replies;
	}

	/**
	 * Counts the replies actually loaded in this node, and a null list counts as 0.
	 */
	public int getReplyCount() {
		return replies != null ? replies.size() : 0;
	}
}
