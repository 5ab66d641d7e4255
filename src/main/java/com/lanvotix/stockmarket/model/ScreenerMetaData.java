/*
 * Serializable, JAXB root-element paging header for a screener result: the result id, total result
 * count, page number, page size and sort key.
 */
package com.lanvotix.stockmarket.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ScreenerMetaData implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer resultId;
	private Integer totalResults;
	/**
	 * Boxed Integer like the other counts. Nothing here checks that page and pageSize stay within
	 * totalResults, or fixes whether pages start at 0 or 1.
	 */
	private Integer page;
	private Integer pageSize;
	private String sortBy;

	public ScreenerMetaData() {
	}

	public Integer getResultId() {
		return resultId;
	}

	public void setResultId(Integer resultId) {
		this.resultId = resultId;
	}

	public Integer getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(Integer totalResults) {
		this.totalResults = totalResults;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getSortBy() {
		return sortBy;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}
}
