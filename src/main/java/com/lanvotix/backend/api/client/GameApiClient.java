/*
 * Implements the game service over REST. Each method maps one game operation to a GET, POST or
 * DELETE on a path under /game and returns the decoded reply without inspecting it. Most paths are
 * built by concatenating the game id. The later methods use getUrl, which formats the template
 * with String.format, and joinGame passes its code to RestUtil as a URI variable. Array replies
 * are wrapped with Arrays.asList into fixed-size lists.
 */
package com.lanvotix.backend.api.client;

import com.lanvotix.backend.model.CompletedGame;
import com.lanvotix.backend.model.Game;
import com.lanvotix.backend.model.UserGameScore;
import com.lanvotix.backend.service.GameService;
import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.model.Message;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class GameApiClient implements GameService {

    private static final String GAME_NAMESPACE = "/game";

    private RestUtil restUtil;

    public GameApiClient(RestUtil restUtil) {
        this.restUtil = restUtil;
    }

    @Override
    public void deleteGame(int gameId) {
        restUtil.delete(GAME_NAMESPACE + "/" + gameId);
    }

    @Override
    public Game getGame(int gameId) {
        return restUtil.get(GAME_NAMESPACE + "/" + gameId, Game.class);
    }

    @Override
    public Message startGame(int gameId, Date date) {
        // The end date goes in the query as epoch milliseconds. Start and end return the Message
        // to the caller to check, and neither throws on a failure reply.
        return restUtil.post(GAME_NAMESPACE + "/" + gameId + "/start?enddate=" + date.getTime(),
                null, Message.class);
    }

    @Override
    public Message endGame(int gameId) {
        return restUtil.post(GAME_NAMESPACE + "/" + gameId + "/end", null, Message.class);
    }

    @Override
    public UserGameScore changeStrategyAllocation(int gameId, Map<Integer, Integer> allocation) {
        // The allocation map is sent as the POST body, and the reply is decoded as a
        // UserGameScore.
        return restUtil.post(GAME_NAMESPACE + "/" + gameId + "/assign", allocation, UserGameScore.class);
    }

    @Override
    public Game createGame(Game game) {
        return restUtil.post(GAME_NAMESPACE + "/create", game, Game.class);
    }

    @Override
    public UserGameScore joinGame(int gameId, String code) {
        String url = GAME_NAMESPACE + "/" + gameId + "/join";
        // With a null code the join request has no query string. A non-null code is sent as a
        // URI variable, encoded whole.
        if (code != null) {
            url += "?code={code}";
        }
        return restUtil.post(url, null, UserGameScore.class, code);
    }

    @Override
    public List<Game> getAllPublicGames() {
        Game[] result = restUtil.get(GAME_NAMESPACE + "/list", Game[].class);
        return Arrays.asList(result);
    }

    @Override
    public List<CompletedGame> getCompletedGames(int gameId) {
        CompletedGame[] result = restUtil.get(GAME_NAMESPACE + "/" + gameId + "/completed", CompletedGame[].class);
        return Arrays.asList(result);
    }

    @Override
    public UserGameScore getUserGameScore(int gameId) {
        return restUtil.get(GAME_NAMESPACE + "/" + gameId + "/score", UserGameScore.class);
    }

    @Override
    public Map<String, Integer> getWinners(int gameId) {
        // Decoding with raw Map.class makes this an unchecked conversion, so the declared
        // String-to-Integer types are never verified.
        return restUtil.get(GAME_NAMESPACE + "/" + gameId + "/winners", Map.class);
    }

    @Override
    public Game updateGame(Game game) {
        return restUtil.post(GAME_NAMESPACE + "/" + game.getGameId(), game, Game.class);
    }

    @Override
    public List<UserGameScore> getAllGamesForUser() {
        // This uses the same /game/joined path as getAllGameForUser but decodes the entries as
        // UserGameScore instead of Game.
        UserGameScore[] alljoinedgames = restUtil.get(GAME_NAMESPACE + "/joined", UserGameScore[].class);
        return Arrays.asList(alljoinedgames);
    }

    @Override
    public List<Game> getCreatedGames() {
        Game[] result = restUtil.get(GAME_NAMESPACE + "/created", Game[].class);
        return Arrays.asList(result);
    }

    @Override
    public Message leaveGame(int gameId) {
        return restUtil.post(GAME_NAMESPACE + "/" + gameId + "/leave", null, Message.class);
    }

    @Override
    public Map<String, List<String>> inviteUsersToGame(int gameId, List<String> invitedUsers) {
        // Invitees are sent as one comma-separated body, so [a, b] becomes a,b, and an empty list
        // sends an empty string.
        String csv = invitedUsers
                .stream()
                .collect(Collectors.joining(","));
        return restUtil.post(getUrl("/%s/invite", gameId), csv, Map.class);
    }

    @Override
    public boolean hasUserJoinedGame(int gameId) {
        return restUtil.get(getUrl("/%s/isjoined", gameId), Boolean.class);
    }

    @Override
    public List<Game> getAllGameForUser() {
        Game[] games = restUtil.get(getUrl("/joined"), Game[].class);
        return Arrays.asList(games);
    }

    private String getUrl(String url, Object... params) {
        // The template is formatted after /game is prefixed, so its %s markers take the params in
        // order; for example, ("/%s/invite", 7) gives /game/7/invite.
        return String.format(GAME_NAMESPACE + url, params);
    }

}
