/*
 * Serializable, JAXB root-element subtype of Portfolio that adds no fields or behaviour of its
 * own.
 */
package com.lanvotix.backend.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TopPortfolio extends Portfolio implements Serializable {
	private static final long serialVersionUID = 1L;

	public TopPortfolio() {
	}
}
