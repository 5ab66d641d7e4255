package com.lanvotix.stockmarket.service;

import com.lanvotix.commons.model.Message;
import com.lanvotix.screener.model.StockQuery;
import com.lanvotix.screener.model.StockScreenerField;
import com.lanvotix.stockmarket.model.ScreenerRequest;
import com.lanvotix.stockmarket.model.ScreenerResult;
import com.lanvotix.stockmarket.model.ScreenerView;
import com.lanvotix.stockmarket.model.UserStockScreen;

import java.util.List;
import java.util.Map;

/**
 * Stock screener service interface.
 */
public interface StockScreenerService {

    /**
     * Paging, sorting and filtering below take only a screenerId, not a ScreenerRequest, so they
     * address an existing screener by id instead of carrying criteria.
     */
    ScreenerResult runScreener(ScreenerRequest screenerRequest);

    ScreenerResult getScreenerResultPage(int screenerId, int page);

    /**
     * The field is a plain String, so an unknown name is not caught at compile time; ascending
     * false means descending.
     */
    ScreenerResult sortScreenerResult(int screenerId, String field, boolean ascending);

    ScreenerResult filterScreenerResult(int screenerId, String filter);

    /**
     * Performs a truncated query to validate stock screener criteria.
     * 
     * @param screenerQuery
     *            Stock screener criteria to validate.
     * @return Message result of the validation execution.
     */
    Message validateStockScreen(StockQuery screenerQuery);

    /**
     * Retrieves all the fields available for the screener, grouped by category.
     * 
     * @return Map of available screener fields.
     */
    Map<String, Map<String, StockScreenerField>> getScreenerFields();

    /**
     * Saves a user`s screener.
     * 
     * @param stockScreener
     *            Stock screener to save.
     * @return The id of stock saved.
     */
    int saveScreener(UserStockScreen stockScreener);

    /**
     * Retrieves the screener information
     * 
     * @param screenerId
     *            Screener id to retrieve.
     * @return The info of the screener.
     */
    UserStockScreen getScreener(int screenerId);

    /**
     * Retrieves all the screeners for the logged user.
     * 
     * @return List with all the user`s screeners.
     */
    List<UserStockScreen> getScreeners();

    /**
     * Retrieves all the screeners for a specific user.
     * 
     * @param username
     *            User to get the screeners.
     * @return List with all the user`s screeners.
     */
    List<UserStockScreen> getUserScreeners(String username);

    /**
     * Duplicates an screener
     * 
     * @param screenerId
     *            Id of the screener to clone.
     * @return User message object with the result
     */
    Message cloneScreenerQuery(int screenerId);

    /**
     * Deletes a user screener.
     * 
     * @param screenerId
     *            Id of the screener to delete.
     */
    void deleteScreener(int screenerId);

    /**
     * Takes no username, unlike AdminStockMarketService.deleteAllScreeners(String), so this
     * signature does not say whose screeners are removed.
     */
    void deleteAllScreeners();

    /**
     * Update a screener.
     * 
     * @param screenerId
     *            Id of the screener to modify.
     * @param stockScreener
     *            Modified screener info to save.
     * @return User message object with the result
     */
    Message updateScreener(int screenerId, UserStockScreen stockScreener);

    /**
     * Retrieves the user custom views.
     * 
     * @return List of available views.
     */
    List<ScreenerView> getUserScreenerViews();

    /**
     * Saves a screener view for the logged user.
     * 
     * @param screenerView
     *            Screener view to save.
     * @return User message object with the result
     */
    Message saveScreenerView(ScreenerView screenerView);

    /**
     * Retrieves the user view fields.
     * 
     * @return List of user view fields.
     */
    List<String> getViewFields();

    /**
     * Delete a custom view.
     * 
     * @param viewName
     *            View name to delete.
     */
    void deleteScreenerView(String viewName);

    /**
     * Views are deleted by name and updated from the ScreenerView alone, so a view's name is what
     * identifies it. Like deleteAllScreeners, this takes no username.
     */
    void deleteAllScreenerViews();

    /**
     * Modify a custom user view
     * 
     * @param screenerView
     *            New view to save.
     * @return User message object with the result
     */
    Message updateScreenerView(ScreenerView screenerView);

}
