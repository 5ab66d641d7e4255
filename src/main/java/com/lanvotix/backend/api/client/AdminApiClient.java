/*
 * Implements the admin service as a thin HTTP client. Each method builds a path under /admin with
 * getUrl, which runs String.format over the template, and sends it through the shared RestUtil as
 * a GET or POST. Command-style methods receive a Message and pass it to consumeMessage, which
 * turns any reply other than INFO into a LanvotixException. Query methods return the decoded body,
 * with arrays converted to lists. Dates travel as epoch milliseconds, and every other parameter is
 * formatted into the URL text as its %s form before RestUtil sees it.
 */
package com.lanvotix.backend.api.client;

import com.lanvotix.backend.model.PositionType;
import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserAccount;
import com.lanvotix.backend.model.UserSearchCriteria;
import com.lanvotix.backend.service.AdminService;
import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.exception.LanvotixException;
import com.lanvotix.commons.model.Message;
import com.lanvotix.commons.model.MessageType;
import com.lanvotix.commons.model.StockMarketType;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AdminApiClient implements AdminService {

    private static final String ADMIN = "/admin";


    /**
     * This is the single transport for every call, and the class keeps no other state, so each
     * method is one independent request.
     */
    private RestUtil restUtil;

    public AdminApiClient(RestUtil restUtil) {
        this.restUtil = restUtil;
    }

    @Override
    public void adjustForStockSplit(String ticker, StockMarketType market, double ratio, Date splitDate) {
        // Example: a ratio of 0.5 and a split date at epoch millisecond 1000 give a query ending
        // in ratio=0.5&date=1000. A null splitDate throws NullPointerException before any request
        // is made.
        Message message = restUtil.post(
                getUrl("/portfolio/action/adjustsplit?ticker=%s&market=%s&ratio=%s&date=%s",
                        ticker, market, ratio, splitDate.getTime()), null, Message.class);
        // This returns normally only when the reply type is INFO; any other type surfaces as a
        // LanvotixException.
        consumeMessage(message);
    }

    @Override
    public void changePassword(String username, String password) {
        // The new password is the POST body itself rather than a query parameter, so it never
        // passes through the formatted URL.
        Message message = restUtil.post(
                getUrl("/user/%s/changepass", username), password, Message.class);
        consumeMessage(message);
    }

    @Override
    public void changeSymbol(String from, StockMarketType market, String to) {
        Message message = restUtil.post(
                getUrl("/portfolio/action/changeSymbol?from=%s&market=%s&to=%s",
                        from, market, to), null, Message.class);
        consumeMessage(message);
    }

    @Override
    public void deactivateUser(String username) {
        Message message = restUtil.post(
                getUrl("/user/%s/deactivate", username), null, Message.class);
        consumeMessage(message);
    }

    @Override
    public void deleteUser(String username) {
        Message message = restUtil.post(
                getUrl("/user/%s/delete", username), null, Message.class);
        consumeMessage(message);
    }

    @Override
    public User getUser(String username) {
        return restUtil.get(
                getUrl("/user/%s/find", username), User.class);
    }

    @Override
    public void forceBuy(int stId, String ticker, double price, int quantity, Date date) {
        Message message = restUtil.post(
                getUrl("/portfolio/%s/forceBuy?ticker=%s&price=%s&quantity=%s&date=%s",
                        stId, ticker, price, quantity, date.getTime()), null, Message.class);
        consumeMessage(message);
    }

    @Override
    public void forceClose(int stId, String ticker, double price, Date date) {
        Message message = restUtil.post(
                getUrl("/portfolio/%s/forceClose?ticker=%s&price=%s&date=%s",
                        stId, ticker, price, date.getTime()), null, Message.class);
        consumeMessage(message);
    }

    @Override
    public List<Map<String, Object>> getAllBadSymbols() {
        // Map[].class yields raw maps, so this assignment is unchecked and the element types
        // depend on what the JSON decoder produced.
        Map<String, Object>[] badTickers = restUtil.get(
                getUrl("/failedsymbols"), Map[].class);
        // Arrays.asList returns a fixed-size view over the array. Callers can set elements, but
        // add or remove throws UnsupportedOperationException, and a null array from RestUtil
        // throws NullPointerException here.
        return Arrays.asList(badTickers);
    }

    @Override
    public List<UserAccount> getPaymentRequests() {
        UserAccount[] requests = restUtil.get(
                getUrl("/user/account/paymentrequest"),
                UserAccount[].class);
        return Arrays.asList(requests);
    }

    @Override
    public List<User> getReferredUsers(String username) {
        User[] users = restUtil.get(
                getUrl("/user/%s/referred", username), User[].class);
        return Arrays.asList(users);
    }

    @Override
    public UserAccount getUserAccount(String username) {
        return restUtil.get(getUrl("/user/%s/account", username), UserAccount.class);
    }

    @Override
    public List<User> getUsersWithMinBalance(double minBalance) {
        User[] users = restUtil.get(
                getUrl("/user/account/search?min_bal=%s", minBalance), User[].class);
        return Arrays.asList(users);
    }

    @Override
    public UserAccount recordPayment(String username, double payment) {
        // Unlike the command methods, this one sends the payment amount as the body and returns
        // the updated account with no Message check.
        return restUtil.post(
                getUrl("/user/%s/account", username), payment, UserAccount.class);
    }

    @Override
    public void revertPastTrade(int stId, String ticker, PositionType posType) {
        Message message = restUtil.post(
                getUrl("/portfolio/%s/revertTrade?ticker=%s&posType=%s",
                        stId, ticker, posType), null, Message.class);
        consumeMessage(message);
    }

    @Override
    public List<User> searchUsers(UserSearchCriteria criteria) {
        User[] users = restUtil.post(getUrl("/user/search"), criteria, User[].class);
        return Arrays.asList(users);
    }

    @Override
    public User updateUser(User user) {
        // The path username is taken from the user object itself; if it is null, %s formats it as
        // the text null.
        return restUtil.post(getUrl("/user/%s/update", user.getUsername()), user, User.class);
    }

    @Override
    public boolean checkAdmin() {
        // getUrl with an empty path yields just /admin. The Boolean reply is unboxed, so a null
        // body throws NullPointerException.
        return restUtil.get(getUrl(""), Boolean.class);
    }

    // Any reply other than INFO is treated as a failure
    private void consumeMessage(Message message) {
        // A null message throws NullPointerException here rather than LanvotixException.
        if (message.getType() != MessageType.INFO) {
            throw new LanvotixException(message.getMessage());
        }
    }

    private String getUrl(String url, Object...params) {
        // ADMIN is joined to the template before formatting, so the prefix is part of the format
        // string. With no params, as for /failedsymbols, only the prefix is added.
        return String.format(ADMIN + url , params);
    }

    @Override
    public User createUser(User userSpec) {
        return restUtil.post(getUrl("/user/create"), userSpec, User.class);
    }
}
