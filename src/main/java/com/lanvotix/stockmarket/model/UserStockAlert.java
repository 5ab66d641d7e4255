/*
 * Serializable, JAXB-annotated bean holding one user's stock alert: the owner, the alert query,
 * the notification channels, the market, the status, a counter, a retrigger period, visibility, an
 * expiry date and a one-time flag. Setters store values as given and getters return them, with no
 * checks. All reference fields start as null, while alertCount starts at 0. toString reports only
 * the id and the name.
 */
package com.lanvotix.stockmarket.model;

import com.lanvotix.commons.model.StockMarketType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Model for Stock alerts
 */
@XmlRootElement
public class UserStockAlert implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * String constants naming two notification channels; nothing in this class checks that
	 * notifyVia holds only these values.
	 */
	public static final String EMAIL_NOTICIATION = "via_email";
	public static final String SMS_NOTICIATION = "via_sms";

    private Integer alertId;

    private String alertName;

    private String username;
    
    private StockAlertQuery alertQuery;
    
    private List<String> notifyVia;
    
    private StockMarketType market;

    private AlertStatus alertStatus;

    /**
     * A primitive int, so it reads 0 on a new alert, while the wrapper fields below read null.
     */
    private int alertCount;

    private Integer retriggerPeriod;

    /**
     * Boolean wrappers may be null, so unboxing getVisible() or getOneTimeAlert() in a condition
     * throws NullPointerException on an alert that never had the value set.
     */
    private Boolean visible;
    
    private Date expiresOn;
    
    private Boolean oneTimeAlert;

	public UserStockAlert() {
    }

    public Integer getAlertId() {
        return alertId;
    }

    public void setAlertId(Integer alertId) {
        this.alertId = alertId;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public StockAlertQuery getAlertQuery() {
		return alertQuery;
	}

	public void setAlertQuery(StockAlertQuery alertQuery) {
		this.alertQuery = alertQuery;
	}

	/**
	 * Returns the stored list reference itself, so a caller that changes the list also changes
	 * this alert's channels.
	 */
	public List<String> getNotifyVia() {
		return notifyVia;
	}

	public void setNotifyVia(List<String> notifyVia) {
		this.notifyVia = notifyVia;
	}

	public AlertStatus getAlertStatus() {
		return alertStatus;
	}

	public void setAlertStatus(AlertStatus alertStatus) {
		this.alertStatus = alertStatus;
	}

	public StockMarketType getMarket() {
		return market;
	}

	public void setMarket(StockMarketType market) {
		this.market = market;
	}

	public int getAlertCount() {
		return alertCount;
	}

	public void setAlertCount(int alertCount) {
		this.alertCount = alertCount;
	}

	public Integer getRetriggerPeriod() {
		return retriggerPeriod;
	}

	public void setRetriggerPeriod(Integer retriggerPeriod) {
		this.retriggerPeriod = retriggerPeriod;
	}

	public Boolean getVisible() {
		return visible;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	public Date getExpiresOn() {
		return expiresOn;
	}

	public void setExpiresOn(Date expiresOn) {
		this.expiresOn = expiresOn;
	}

	public Boolean getOneTimeAlert() {
		return oneTimeAlert;
	}

	public void setOneTimeAlert(Boolean oneTimeAlert) {
		this.oneTimeAlert = oneTimeAlert;
	}

	/**
	 * The three states an alert can be in; a new alert has a null status until one is set.
	 */
	public enum AlertStatus {
		ACTIVE, INACTIVE, EXPIRED;
    }
	
	@Override
	public String toString() {
		// Null parts are skipped but the separator stays with the id: id 5 and a null name give
		// "Alert [alertId=5, ]", and both null give "Alert []".
		return "Alert [" + (alertId != null ? "alertId=" + alertId + ", " : "") + (alertName != null ? "alertName=" + alertName : "") + "]";
	}

}
