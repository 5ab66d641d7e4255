/*
 * Serializable, JAXB-annotated bean describing a saved stock screener: its id, owning user, name,
 * description, StockQuery criteria and a visibility flag. It can be filled through the all-fields
 * constructor or through setters, and nothing is validated.
 */
package com.lanvotix.stockmarket.model;

import com.lanvotix.screener.model.StockQuery;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class UserStockScreen implements Serializable {
	
	private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so a screener that has not been given an id reads null.
     */
    private Integer screenerId;

    private String username;

    private String name;

    private StockQuery screenerQuery;

    private String description;

    /**
     * May be null; unboxing it directly in a condition throws NullPointerException.
     */
    private Boolean visible;

    /**
     * JAXB needs a no-argument constructor to build instances when unmarshalling.
     */
    public UserStockScreen() {
    }

    /**
     * Argument order differs from field order: description comes before screenerQuery, so
     * positional callers must follow this signature, not the field layout.
     */
    public UserStockScreen(Integer screenerId, String username, String name, String description, StockQuery screenerQuery,
            Boolean visible) {
        this.screenerId = screenerId;
        this.username = username;
        this.name = name;
        this.description = description;
        this.screenerQuery = screenerQuery;
        this.visible = visible;
    }

    public Integer getScreenerId() {
        return screenerId;
    }

    public void setScreenerId(Integer screenerId) {
        this.screenerId = screenerId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public StockQuery getScreenerQuery() {
        return screenerQuery;
    }

    public void setScreenerQuery(StockQuery screenerQuery) {
        this.screenerQuery = screenerQuery;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

}
