/*
 * Serializable, JAXB-annotated holder for one posted message: who wrote it, when, its text, and
 * where it sits in a reply thread through a parent id, a reply count and a child flag.
 */
package com.lanvotix.socialnetwork.model;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Message implements Serializable {

	private static final long serialVersionUID = 1L;
	private int replyCount;
	private int messageID;
	private String createdBy;
	private Date postDate;
	/**
	 * Boxed so it can be null, unlike the int messageID, which defaults to 0.
	 */
	private Integer parentID;
	private String message;
	/**
	 * Set independently of replyCount; no setter here keeps the two in agreement.
	 */
	private boolean hasChild;

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public int getMessageID() {
		return messageID;
	}

	public void setMessageID(int messageID) {
		this.messageID = messageID;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getPostDate() {
		return postDate;
	}

	public void setPostDate(Date postDate) {
		this.postDate = postDate;
	}

	public Integer getParentID() {
		return parentID;
	}

	public void setParentID(Integer parentID) {
		this.parentID = parentID;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isHasChild() {
		return hasChild;
	}

	public void setHasChild(boolean hasChild) {
		this.hasChild = hasChild;
	}
}
