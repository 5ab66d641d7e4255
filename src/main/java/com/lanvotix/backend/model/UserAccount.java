/*
 * Holds a user's account figures (monthly payments and earnings, balance, last payment amount and
 * date, login and trade counts, payment request flag and date, and a history list) as a
 * serializable bean marked as a JAXB root element.
 */
package com.lanvotix.backend.model;

import com.lanvotix.common.util.InvestflyClientUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class UserAccount implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The money, date and count fields are boxed types, so each reads as null until set; only
     * paymentRequested is primitive and defaults to false.
     */
    private Double            paymentsMonth;
    private Double            balance;
    private Double            earningsMonth;
    private Double            lastPayment;
    private Date              lastPaymentDate;
    private Integer           numberLogins;
    private Integer           trades;
    private boolean           paymentRequested;
    private Date              paymentRequestedDate;

    /**
     * Null until setAccountHistory is called, and it is not included in the toString output.
     */
    private List<AccountHistory> accountHistory;

    public Integer getNumberLogins() {
        return numberLogins;
    }

    public void setNumberLogins(Integer numberLogins) {
        this.numberLogins = numberLogins;
    }

    public Integer getTrades() {
        return trades;
    }

    public void setTrades(Integer trades) {
        this.trades = trades;
    }

    public List<AccountHistory> getAccountHistory() {
        return accountHistory;
    }

    public void setAccountHistory(List<AccountHistory> accountHistory) {
        this.accountHistory = accountHistory;
    }

    public Double getPaymentsMonth() {
        return paymentsMonth;
    }

    public void setPaymentsMonth(Double paymentsMonth) {
        this.paymentsMonth = paymentsMonth;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getEarningsMonth() {
        return earningsMonth;
    }

    public void setEarningsMonth(Double earningsMonth) {
        this.earningsMonth = earningsMonth;
    }

    public Double getLastPayment() {
        return lastPayment;
    }

    public void setLastPayment(Double lastPayment) {
        this.lastPayment = lastPayment;
    }

    public Date getLastPaymentDate() {
        return lastPaymentDate;
    }

    public void setLastPaymentDate(Date lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public boolean isPaymentRequested() {
        return paymentRequested;
    }

    public void setPaymentRequested(boolean paymentRequested) {
        this.paymentRequested = paymentRequested;
    }

    public Date getPaymentRequestedDate() {
        return paymentRequestedDate;
    }

    /**
     * Set independently of paymentRequested; nothing here keeps the flag and this date consistent
     * with each other.
     */
    public void setPaymentRequestedDate(Date paymentRequestedDate) {
        this.paymentRequestedDate = paymentRequestedDate;
    }

    /**
     * Hands stringifyModel a label and eight values in a fixed order, starting with trades and
     * ending with paymentRequestedDate. numberLogins and accountHistory are left out, and
     * paymentRequested is autoboxed to Boolean so it fits the Serializable array.
     */
    @Override public String toString() {
        return InvestflyClientUtil
            .stringifyModel("UserAccount", new Serializable[]{this.trades, this.paymentsMonth, this.earningsMonth, this.balance, this.lastPayment, this.lastPaymentDate, this.paymentRequested,
                            this.paymentRequestedDate});
    }
}
