/*
 * Serializable, JAXB root-element topic record made of an id, a title, a description and a content
 * body.
 */
package com.lanvotix.socialnetwork.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Topic implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer topicId;
	private String title;
	private String description;
	/**
	 * Kept as a separate field from the description. Nothing here limits its length or relates it
	 * to the title.
	 */
	private String content;

	public Topic() {
	}

	public Integer getTopicId() {
		return topicId;
	}

	public void setTopicId(Integer topicId) {
		this.topicId = topicId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
