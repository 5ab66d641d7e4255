/*
 * Serializable, JAXB root-element group record: id, name, description, creator, a public flag and
 * a join code.
 */
package com.lanvotix.socialnetwork.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Group implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer groupId;
	private String name;
	private String description;
	private String creator;
	/**
	 * Boxed Boolean, so it may be null. GameGroupJobsTest updates a group with only the
	 * description set and reads the name back unchanged, so null fields are left as they are.
	 */
	private Boolean publicGroup;
	/**
	 * In the tests, a null code is refused when joining a non-public group, while this code, or
	 * the code mailed to the owner, is accepted.
	 */
	private String code;

	public Group() {
	}

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public Boolean getPublicGroup() {
		return publicGroup;
	}

	public void setPublicGroup(Boolean publicGroup) {
		this.publicGroup = publicGroup;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
