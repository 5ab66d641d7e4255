package com.lanvotix.stockmarket.model;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The result of a stockScreener query.
 *
 */
@XmlRootElement
public class ScreenerResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Both fields stay null until set.
	 */
	private ScreenerMetaData metaData;

	private List<Metric> results;

	/**
	 * @return the metaData
	 */
	public ScreenerMetaData getMetaData() {
		return metaData;
	}

	/**
	 * @param metaData the metaData to set
	 */
	public void setMetaData(ScreenerMetaData metaData) {
		this.metaData = metaData;
	}

	/**
	 * @return the results
	 */
	public List<Metric> getResults() {
		return results;
	}

	/**
	 * @param results the results to set
	 */
	public void setResults(List<Metric> results) {
		// The list is kept as given, not copied, so check it for null before iterating.
		this.results = results;
	}
}
