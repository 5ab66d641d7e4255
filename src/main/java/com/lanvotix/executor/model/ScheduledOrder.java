/*
 * Serializable, JAXB root-element trade order that inherits its order details from TradeOrder. It
 * adds its own order id, the id of the owning strategy, an order status and a scheduled date.
 */
package com.lanvotix.executor.model;

import com.lanvotix.backend.model.OrderStatus;
import com.lanvotix.backend.model.TradeOrder;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ScheduledOrder extends TradeOrder implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer orderId;
	private Integer strategyId;
	private OrderStatus status;
	/**
	 * java.util.Date is mutable, and the setter keeps the caller's instance, so later changes to
	 * that instance show through getScheduledDate.
	 */
	private Date scheduledDate;

	public ScheduledOrder() {
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Integer getStrategyId() {
		return strategyId;
	}

	public void setStrategyId(Integer strategyId) {
		this.strategyId = strategyId;
	}

	public OrderStatus getStatus() {
		return status;
	}

	public void setStatus(OrderStatus status) {
		this.status = status;
	}

	public Date getScheduledDate() {
		return scheduledDate;
	}

	public void setScheduledDate(Date scheduledDate) {
		this.scheduledDate = scheduledDate;
	}
}
