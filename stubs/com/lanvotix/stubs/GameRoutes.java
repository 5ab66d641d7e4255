/*
 * Part of the plain stand-in of the backend server, for tests and the example: the /game routes.
 * A player's points come from the strategies that it keeps.
 */
package com.lanvotix.stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lanvotix.backend.model.CompletedGame;
import com.lanvotix.backend.model.Game;
import com.lanvotix.backend.model.Portfolio;
import com.lanvotix.backend.model.UserGameScore;
import com.lanvotix.backend.model.UserGameScore.StrategyGameValue;
import com.lanvotix.stubs.StandInServer.Call;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.lanvotix.stubs.StandInServer.check;
import static com.lanvotix.stubs.StandInServer.error;
import static com.lanvotix.stubs.StandInServer.found;
import static com.lanvotix.stubs.StandInServer.info;

class GameRoutes {
	static class GameRecord {
		Game game;
		String code;
		/** player to (strategy id to allocation) */
		final Map<String, Map<Integer, Integer>> players = new LinkedHashMap<String, Map<Integer, Integer>>();
		final List<CompletedGame> completed = new ArrayList<CompletedGame>();
	}

	private final StandInServer s;
	final Map<Integer, GameRecord> games = new LinkedHashMap<Integer, GameRecord>();
	private int nextId = 1;

	GameRoutes(StandInServer server) {
		s = server;
		s.route("POST", "/game/create", c -> create(c.user, c.body(Game.class)).game);
		s.route("GET", "/game/{id}", c -> view(game(c.intParam(0))));
		s.route("POST", "/game/{id}", c -> {
			GameRecord record = created(c);
			boolean inProgress = record.game.isInProgress();
			Game game = s.json.readerForUpdating(record.game).readValue(c.body);
			game.setGameId(c.intParam(0));
			game.setCreator(c.user);
			game.setInProgress(inProgress);
			codeIfPrivate(record);
			return view(record);
		});
		s.route("DELETE", "/game/{id}", c -> {
			games.remove(created(c).game.getGameId());
			return null;
		});
		s.route("GET", "/game/list", c -> views(g -> Boolean.TRUE.equals(g.game.getPublicGame())));
		s.route("GET", "/game/created", c -> views(g -> g.game.getCreator().equals(c.user)));
		s.route("POST", "/game/{id}/start", c -> {
			Game game = created(c).game;
			game.setStartDate(new Date());
			game.setEndDate(new Date(Long.parseLong(c.need("enddate"))));
			game.setInProgress(true);
			return info("Game " + game.getGameId() + " started");
		});
		s.route("POST", "/game/{id}/end", c -> {
			GameRecord record = created(c);
			if (!record.game.isInProgress()) {
				return error("Game " + record.game.getGameId() + " is not in progress");
			}
			record.game.setInProgress(false);
			record.game.setEndDate(new Date());
			CompletedGame done = new CompletedGame();
			done.setGameId(record.game.getGameId());
			done.setName(record.game.getName());
			done.setStartDate(record.game.getStartDate());
			done.setEndDate(record.game.getEndDate());
			done.setWinners(winners(record));
			record.completed.add(done);
			return info("Game " + record.game.getGameId() + " ended");
		});
		s.route("GET", "/game/{id}/winners", c -> winners(game(c.intParam(0))));
		s.route("GET", "/game/{id}/completed", c -> game(c.intParam(0)).completed);
		s.route("POST", "/game/{id}/join", c -> {
			GameRecord record = game(c.intParam(0));
			check(Boolean.TRUE.equals(record.game.getPublicGame()) || record.code.equals(c.q("code")), 403, "Wrong join code");
			return join(record, c.user);
		});
		s.route("POST", "/game/{id}/leave", c -> leave(game(c.intParam(0)), c.user));
		s.route("GET", "/game/{id}/isjoined", c -> game(c.intParam(0)).players.containsKey(c.user));
		s.route("GET", "/game/{id}/score", c -> {
			GameRecord record = game(c.intParam(0));
			return record.players.containsKey(c.user) ? score(record, c.user) : null;
		});
		s.route("POST", "/game/{id}/assign", c -> {
			GameRecord record = game(c.intParam(0));
			check(record.players.containsKey(c.user), 400, "Not a player of this game");
			Map<Integer, Integer> allocation = s.json.readValue(c.body, new TypeReference<Map<Integer, Integer>>() {
			});
			for (Map.Entry<Integer, Integer> entry : allocation.entrySet()) {
				check(s.strategies.strategy(entry.getKey()).portfolio.getUserName().equals(c.user), 400,
						"Strategy " + entry.getKey() + " is not yours");
				check(entry.getValue() >= 0, 400, "Allocation below 0");
			}
			check(allocation.values().stream().mapToInt(Integer::intValue).sum() <= 100, 400, "Allocations over 100");
			record.players.put(c.user, allocation);
			return score(record, c.user);
		});
		s.route("GET", "/game/joined", c -> {
			List<Map<String, Object>> joined = new ArrayList<Map<String, Object>>();
			for (GameRecord record : games.values()) {
				if (record.players.containsKey(c.user)) {
					Map<String, Object> both = s.json.convertValue(view(record), new TypeReference<Map<String, Object>>() {
					});
					both.putAll(s.json.convertValue(score(record, c.user), new TypeReference<Map<String, Object>>() {
					}));
					joined.add(both);
				}
			}
			return joined;
		});
		s.route("POST", "/game/{id}/invite", c -> {
			GameRecord record = game(c.intParam(0));
			List<String> mailed = new ArrayList<String>();
			for (String to : c.body(String.class).split(",")) {
				if (to.contains("@")) {
					s.mail(to, c.user + " invites you to game " + record.game.getGameId()
							+ (record.code == null ? "" : ", join code " + record.code));
					mailed.add(to);
				}
			}
			Map<String, List<String>> result = new HashMap<String, List<String>>();
			result.put(record.game.getName(), mailed);
			return result;
		});
	}

	GameRecord create(String user, Game game) {
		check(game != null && game.getName() != null, 400, "Name is required");
		GameRecord record = new GameRecord();
		record.game = game;
		game.setGameId(nextId++);
		game.setCreator(user);
		game.setInProgress(false);
		codeIfPrivate(record);
		games.put(game.getGameId(), record);
		return record;
	}

	/** A private game without a join code gets one, mailed to its creator. */
	private void codeIfPrivate(GameRecord record) {
		if (!Boolean.TRUE.equals(record.game.getPublicGame()) && record.code == null) {
			record.code = s.code();
			s.mail(s.users.get(record.game.getCreator()).getEmail(), "Join code of game " + record.game.getGameId() + ": " + record.code);
		}
	}

	GameRecord game(int id) {
		return found(games.get(id), "Game " + id);
	}

	private GameRecord created(Call c) {
		GameRecord record = game(c.intParam(0));
		check(record.game.getCreator().equals(c.user), 403, "Not your game");
		return record;
	}

	private Game view(GameRecord record) {
		record.game.setUsers(record.players.size());
		return record.game;
	}

	private List<Game> views(Predicate<GameRecord> filter) {
		return games.values().stream().filter(filter).map(this::view).collect(Collectors.toList());
	}

	UserGameScore join(GameRecord record, String user) {
		check(!record.players.containsKey(user), 400, user + " already plays this game");
		record.players.put(user, new LinkedHashMap<Integer, Integer>());
		return score(record, user);
	}

	Object leave(GameRecord record, String user) {
		return record.players.remove(user) == null ? error(user + " does not play this game") : info(user + " left the game");
	}

	UserGameScore score(GameRecord record, String user) {
		return scores(record).get(user);
	}

	/** The player's points worked out now from its allocations and their strategies' percent change. */
	private UserGameScore points(GameRecord record, String user) {
		UserGameScore score = new UserGameScore();
		score.setUsername(user);
		score.setGameId(record.game.getGameId());
		score.setGameName(record.game.getName());
		int allocated = 0;
		int points = 0;
		for (Map.Entry<Integer, Integer> entry : record.players.get(user).entrySet()) {
			StrategyRoutes.Strategy st = s.strategies.strategies.get(entry.getKey());
			Portfolio portfolio = st == null ? null : s.strategies.view(st, false);
			StrategyGameValue value = new StrategyGameValue();
			value.setStrategyId(entry.getKey());
			value.setStrategyAllocation(entry.getValue());
			value.setStrategyGamePoints(portfolio == null ? 0
					: (int) Math.round(entry.getValue() * (100 + portfolio.getPercentChange()) / 100));
			score.getStrategyPoints().add(value);
			allocated += entry.getValue();
			points += value.getStrategyGamePoints();
		}
		score.setUnallocatedPoints(100 - allocated);
		score.setTotalGamePoints(100 - allocated + points);
		return score;
	}

	private Map<String, UserGameScore> scores(GameRecord record) {
		Map<String, UserGameScore> scores = new LinkedHashMap<String, UserGameScore>();
		for (String player : record.players.keySet()) {
			scores.put(player, points(record, player));
		}
		for (UserGameScore score : scores.values()) {
			score.setRank(1 + (int) scores.values().stream().filter(o -> o.getTotalGamePoints() > score.getTotalGamePoints()).count());
		}
		return scores;
	}

	private Map<String, Integer> winners(GameRecord record) {
		return scores(record).values().stream().filter(sc -> sc.getRank() == 1)
				.collect(Collectors.toMap(UserGameScore::getUsername, UserGameScore::getTotalGamePoints));
	}
}
