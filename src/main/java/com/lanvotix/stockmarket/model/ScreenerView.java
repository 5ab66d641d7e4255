/*
 * Serializable, JAXB root-element named screener view: a view name and an ordered list of the
 * field names it shows. The setter stores the caller's list reference.
 */
package com.lanvotix.stockmarket.model;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ScreenerView implements Serializable {
	private static final long serialVersionUID = 1L;

	private String viewName;
	private List<String> viewFields;

	public ScreenerView() {
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public List<String> getViewFields() {
		return viewFields;
	}

	public void setViewFields(List<String> viewFields) {
		this.viewFields = viewFields;
	}
}
