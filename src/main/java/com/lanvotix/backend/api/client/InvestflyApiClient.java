/*
 * Implements the miscellaneous site service over REST under /misc. List queries GET an array and
 * wrap it as a fixed-size list, the contact call posts a message, and the app-request lookup
 * passes its name as a URI variable.
 */
package com.lanvotix.backend.api.client;

import com.lanvotix.backend.model.TopPortfolio;
import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserMessage;
import com.lanvotix.backend.service.InvestflyService;
import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.model.Message;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class InvestflyApiClient implements InvestflyService {

    private static final String MISC_NAMESPACE = "/misc";

    private RestUtil restUtil;

    public InvestflyApiClient(RestUtil restUtil) {
        this.restUtil = restUtil;
    }

    @Override
    public List<User> getMostRecentUsers() {
        User[] users = restUtil.get(MISC_NAMESPACE + "/recentusers", User[].class);
        return Arrays.asList(users);
    }

    @Override
    public List<TopPortfolio> getTopStrategies(int period) {
        // period is appended as its decimal text, so 30 gives /misc/topstrategies?period=30.
        TopPortfolio[] strategies = restUtil.get(MISC_NAMESPACE + "/topstrategies?period=" + period, TopPortfolio[].class);
        return Arrays.asList(strategies);
    }

    @Override
    public List<Map<String, String>> getMostBoughtStocks(int period) {
        Map<String, String>[] stocks = restUtil.get(MISC_NAMESPACE + "/mostboughtstocks?period=" + period, Map[].class);
        return Arrays.asList(stocks);
    }

    @Override
    public List<Map<String, String>> getMostSoldStocks(int period) {
        Map<String, String>[] stocks = restUtil.get(MISC_NAMESPACE + "/mostsoldstocks?period=" + period, Map[].class);
        return Arrays.asList(stocks);
    }

    @Override
    public void contactInvestfly(UserMessage userMessage) {
        // The Message reply is discarded, so a non-INFO answer never reaches the caller.
        restUtil.post(MISC_NAMESPACE + "/contact", userMessage, Message.class);
    }

    @Override
    public String getAppRequest(String name) {
        // Unlike the period queries, name is passed to RestUtil as a URI variable rather than
        // concatenated into the path.
        return restUtil.get(MISC_NAMESPACE + "/apprequest?name={name}", String.class, name);
    }
}
