/*
 * Root of a thread tree: a Topic together with its top-level reply MessageNodes, each of which may
 * hold further replies.
 */
package com.lanvotix.socialnetwork.model;

import java.util.List;

public class TopicNode {
	private Topic topic;
	private List<MessageNode> replies;

	public Topic getTopic() {
		return topic;
	}

	public void setTopic(Topic topic) {
		this.topic = topic;
	}

	public List<MessageNode> getReplies() {
		return replies;
	}

	public void setReplies(List<MessageNode> replies) {
		this.replies = replies;
	}
}
