package com.lanvotix.backend.service;

import com.lanvotix.backend.model.CompletedGame;
import com.lanvotix.backend.model.Game;
import com.lanvotix.backend.model.UserGameScore;
import com.lanvotix.commons.model.Message;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Game ids are plain ints. joinGame, leaveGame, getUserGameScore, hasUserJoinedGame and
 * getCreatedGames take no user argument, so they act on the user of the current call.
 * getUserGameScore returns null when that user has not joined the game. getWinners can return
 * several entries when players tie. In changeStrategyAllocation, map keys are strategy ids and
 * values are allocations, which StrategyGameValue prints as percentages. getAllGamesForUser
 * returns UserGameScore records, while getAllGameForUser returns Game objects and leaves out games
 * the user only created. startGame takes the start Date as a second argument.
 */
public interface GameService {

    /**
     * Creates a game.
     * 
     * @param game The game object to create with.
     * @return Game object containing created game information such as id.
     */
    Game createGame(Game game);

    /**
     * Deletes a game.
     * 
     * @param gameId The game id to delete with.
     */
    void deleteGame(int gameId);

    /**
     * Retrieves a game.
     * 
     * @param gameId The id of the game to get info from.
     * @return Game object containing information.
     */
    Game getGame(int gameId);

    /**
     * Updates a game.
     * 
     * @param information The game object to update from.
     * @return Updated game object.
     */
    Game updateGame(Game information);

    /**
     * Starts a game.
     * 
     * @param gameId The id of the game to start with.
     * @return Message indicating whether the operation succeeded.
     */
    Message  startGame(int gameId,Date date);

    /**
     * End a game.
     * 
     * @param gameId The id of the game to end with.
     * @return Message indicating whether the operation succeeded.
     */
    Message endGame(int gameId);

    /**
     * A user join the game
     * 
     * @param gameId The game the user want to join.
     * @param password The game join password.
     * @return UserGameScore The initial user game score
     */
    UserGameScore joinGame(int gameId, String password);

    /**
     * A user leaves the game.
     * 
     * @param gameId The id of the game to leave from.
     * @return Message indicating whether the operation succeeded.
     */
    Message leaveGame(int gameId);

    /**
     * Change the allocation of a strategy.
     * 
     * @param gameId Game id.
     * @param strategyAllocations The map of the strategy and its allocation.
     * @return UserGameScore The new game score.
     */
    UserGameScore changeStrategyAllocation(int gameId, Map<Integer, Integer> strategyAllocations);

    /**
     * Returns public games.
     * 
     * 
     * @return All public games.
     */
    List<Game> getAllPublicGames();

    /**
     * Get all the winners of a game. May return more than one user are tied
     * 
     * @param gameId The game id.
     * @return The map with key as the username and score as the score.
     */
    Map<String, Integer> getWinners(int gameId);

    /**
     * Get all the completed games for the current user
     * 
     * @return list of completed games, no matter if the user has win or lose
     */
    List<CompletedGame> getCompletedGames(int gameId);

    /**
     * Get the user game score for a specific game
     * 
     * @param gameId The game id.
     * @return UserGameScore The user game score. Null if the user has not joined
     *         the game
     */
    UserGameScore getUserGameScore(int gameId);

    /**
     * Returns all games both public and private that the user has participated in.
     * 
     * @return All games that the user has participated in.
     */
    List<UserGameScore> getAllGamesForUser();

    /**
     * Returns all games that the user has created.
     * 
     * @return List of all games that the user has created.
     */
    List<Game> getCreatedGames();

    /**
     * Invite emails to validte and send email.
     * 
     * @return Map with the key as game string and value
     * as a list of validated emails.
     */
    Map<String, List<String>> inviteUsersToGame(int gameId, List<String> emails);
    
    /**
     * Returns if the user has already joined a game or not
     * @param gameId The id of the game
     * @return Boolean value to indicate if the user has already joined the game or not
     */
    boolean hasUserJoinedGame(int gameId);

    /**
     * Returns all games that a user has participated in (does not return games which the user created, but did not 
     * participate in. 
     * 
     * @return a list of all games a user has participated in.
     */
    List<Game> getAllGameForUser();
}
