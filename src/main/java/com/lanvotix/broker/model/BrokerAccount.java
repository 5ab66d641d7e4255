/*
 * Holds one broker account as a plain bean that is serializable and can be a JAXB XML root: id,
 * username, broker type, automation settings and a live flag. The getters and setters do no
 * checks. The two-argument constructor sets only username and broker type, so id, settings and the
 * live flag stay null until they are set.
 */
package com.lanvotix.broker.model;

import com.lanvotix.executor.model.AutomationSettings;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BrokerAccount implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer accountId;
	private String username;
	private BrokerType brokerType;
	private AutomationSettings automationSettings;
	/**
	 * This is a boxed Boolean, so null means not yet set, and code that unboxes it has to handle
	 * null first.
	 */
	private Boolean liveAccount;

	public BrokerAccount() {
	}

	public BrokerAccount(String username, BrokerType brokerType) {
		this.username = username;
		this.brokerType = brokerType;
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public BrokerType getBrokerType() {
		return brokerType;
	}

	public void setBrokerType(BrokerType brokerType) {
		this.brokerType = brokerType;
	}

	public AutomationSettings getAutomationSettings() {
		return automationSettings;
	}

	public void setAutomationSettings(AutomationSettings automationSettings) {
		this.automationSettings = automationSettings;
	}

	public Boolean getLiveAccount() {
		return liveAccount;
	}

	public void setLiveAccount(Boolean liveAccount) {
		this.liveAccount = liveAccount;
	}
}
