package com.lanvotix.backend.service;

import com.lanvotix.backend.model.TopPortfolio;
import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserMessage;

import java.util.List;
import java.util.Map;

/**
 * The limit argument caps the number of entries returned. getMostBoughtStocks and
 * getMostSoldStocks return each stock as a map of Strings with keys "symbol" and "count", so the
 * count must be parsed before it can be used as a number.
 */
public interface InvestflyService {
    /**
     * Sends a contact message.
     * 
     * @param message The user message to  send.
     */
    void contactInvestfly(UserMessage message);

    /**
     * Get the top strategies.
     * 
     * @param limit The number to return.
     * @return List<TopPortfolio>  The list of top returned strategies.
     */
    List<TopPortfolio> getTopStrategies(int limit);


    /**
     * Get the recent users.
     * 
     * @return List<User>  The list of recent users.
     */
    List<User> getMostRecentUsers();

    /**
     * Get the app request 
     * 
     * @param request The automation request
     * @return String  The temporary result indicate the status of the request. 
     */
    String getAppRequest(String request);

    /**
     * Get the top top most purchased stocks
     * 
     * @param  limit The number to return
     * @return A list of top most purchased stocks, with symbol to indicate its 
     * company symbol and count to indicate the number of time the stock is purchased
     */
    List<Map<String, String>> getMostBoughtStocks(int limit);

     /**
     * Get the top top most sold stocks
     * 
     * @param  limit The number to return
     * @return A list of top most sold stocks, with symbol to indicate its 
     * company symbol and count to indicate the number of time the stock is sold
     */
    List<Map<String, String>> getMostSoldStocks(int limit);
}
