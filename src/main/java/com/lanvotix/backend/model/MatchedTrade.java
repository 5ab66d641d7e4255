/*
 * Records one closed trade: ticker, long or short side, open and close dates and prices, and
 * quantity, along with the percent change and profit or loss worked out from them. The full
 * constructor computes those two values at once. After the no-arg constructor and setters they
 * stay 0 until computeProfitLoss is called, and later price or quantity changes are not reflected
 * until it runs again.
 */
package com.lanvotix.backend.model;

import com.lanvotix.common.util.InvestflyClientUtil;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class MatchedTrade implements Serializable {

	private static final long serialVersionUID = 8736632252021642146L;

	public static final int LONG = 0;
	public static final int SHORT = 1;

	private PositionType type;

	private String ticker;

	private Date openDate;
	private Date closeDate;

	private double openPrice;
	private double closePrice;

	private int quantity;

	private double percentChange;
	private double profitLoss;

	public MatchedTrade() {
	}

	public MatchedTrade(String tic, PositionType type, Date bought, Date sold, double bPrice, double sPrice, int quan) {
		this.type = type;
		ticker = tic;
		openDate = bought;
		closeDate = sold;
		openPrice = bPrice;
		closePrice = sPrice;
		quantity = quan;

		computeProfitLoss();
	}

	public void computeProfitLoss() {
		// For example, open 50, close 55 and quantity 10 give 10% and 50 on a long trade, and -10%
		// and -50 on a short one. An open price of 0 gives an infinite or NaN percentage rather
		// than an exception.
		percentChange = (closePrice - openPrice) / openPrice * 100;

		// Only SHORT flips the sign, so a null type is handled like a long trade.
		if (type == PositionType.SHORT)
			percentChange *= -1;

		// Each result is rounded to two places after its sign has been set, so the stored values
		// are the rounded ones.
		percentChange = InvestflyClientUtil.roundTwoPlaces(percentChange);

		profitLoss = (closePrice - openPrice) * quantity;

		if (type == PositionType.SHORT)
			profitLoss *= -1;

		profitLoss = InvestflyClientUtil.roundTwoPlaces(profitLoss);
	}

	public String getTicker() {
		return ticker;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public double getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(double boughtPrice) {
		this.openPrice = boughtPrice;
	}

	public double getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(double soldPrice) {
		this.closePrice = soldPrice;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public double getProfitLoss() {
		return profitLoss;
	}

	public void setProfitLoss(double profitLoss) {
		this.profitLoss = profitLoss;
	}

	public double getPercentChange() {
		return percentChange;
	}

	public void setPercentChange(double percentChange) {
		this.percentChange = percentChange;
	}

	public PositionType getType() {
		return type;
	}

	public void setType(PositionType type) {
		this.type = type;
	}

	public Date getOpenDate() {
		return openDate;
	}

	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}

	public Date getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}
	
	

	@Override
	public String toString() {
		return InvestflyClientUtil.stringifyModel("MatchedTrade",ticker, type, openPrice, openDate, closePrice, closeDate, quantity, profitLoss, percentChange);
	}
}
