/*
 * Runs GameService and GroupService end to end, using fresh users from newUser and an admin from
 * admin() for forced buys. The game tests cover creating, editing and deleting games, joining with
 * and without codes, starting and ending a game, allocating strategy points, and reading scores
 * and winners. The group tests cover the same record lifecycle, then membership, invitations and
 * games run inside a group. Join codes are fetched with lastCode for an email address, and each
 * joined user starts with 100 unallocated points, which the score arithmetic builds on.
 */
package com.lanvotix;

import com.lanvotix.backend.model.CompletedGame;
import com.lanvotix.backend.model.Game;
import com.lanvotix.backend.model.PortfolioSpec;
import com.lanvotix.backend.model.UserGameScore;
import com.lanvotix.backend.service.GameService;
import com.lanvotix.common.util.InvestflyClient;
import com.lanvotix.commons.exception.LanvotixException;
import com.lanvotix.commons.exception.NotAuthorizedException;
import com.lanvotix.commons.exception.NotFoundException;
import com.lanvotix.commons.model.Message;
import com.lanvotix.commons.model.MessageType;
import com.lanvotix.socialnetwork.model.Group;
import com.lanvotix.socialnetwork.service.GroupService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GameGroupJobsTest extends StandInTest {

	/**
	 * Sets only the name and the public flag, and leaves the other fields null, such as the
	 * creator that gameRecords reads back.
	 */
	private static Game game(String name, boolean open) {
		Game game = new Game();
		game.setName(name);
		game.setPublicGame(open);
		return game;
	}

	/**
	 * Makes one profile call each time to read the client's username.
	 */
	private static String name(InvestflyClient client) {
		return client.getUserService().getProfile().getUsername();
	}

	@Test
	void gameRecords() {
		InvestflyClient creator = newUser("host");
		GameService games = creator.getGameService();
		Game open = games.createGame(game("Open", true));
		Game closed = games.createGame(game("Closed", false));
		assertEquals(name(creator), open.getCreator());
		assertEquals("Closed", games.getGame(closed.getGameId()).getName());
		// Partial update with only the id and name: the public flag still reads back true
		// afterwards, so fields that are not set stay as they were.
		Game change = new Game();
		change.setGameId(open.getGameId());
		change.setName("Renamed");
		assertEquals("Renamed", games.updateGame(change).getName());
		assertTrue(games.getGame(open.getGameId()).getPublicGame());
		GameService guest = newUser("guest").getGameService();
		// A user who is not the creator may not update the game.
		assertThrows(NotAuthorizedException.class, () -> guest.updateGame(change));
		assertTrue(games.getAllPublicGames().stream().anyMatch(g -> g.getGameId().equals(open.getGameId())));
		assertFalse(games.getAllPublicGames().stream().anyMatch(g -> g.getGameId().equals(closed.getGameId())));
		// Created games come back in creation order, with the new name applied.
		assertEquals(List.of("Renamed", "Closed"), games.getCreatedGames().stream().map(Game::getName).toList());
		// Once the open game is made private, joining with null is refused, while the code mailed
		// to the creator works and gives the joiner 100 unallocated points.
		change.setPublicGame(false);
		games.updateGame(change);
		assertThrows(NotAuthorizedException.class, () -> guest.joinGame(open.getGameId(), null));
		assertEquals(100, guest.joinGame(open.getGameId(), lastCode(creator.getUserService().getProfile().getEmail())).getUnallocatedPoints());
		games.deleteGame(closed.getGameId());
		assertThrows(NotFoundException.class, () -> games.getGame(closed.getGameId()));
	}

	@Test
	void runningAGame() {
		InvestflyClient host = newUser("runner");
		InvestflyClient a = newUser("runner");
		InvestflyClient b = newUser("runner");
		int id = host.getGameService().createGame(game("Run", true)).getGameId();
		a.getGameService().joinGame(id, null);
		b.getGameService().joinGame(id, null);
		// Ending a game that has not started reports an ERROR message instead of throwing.
		assertEquals(MessageType.ERROR, host.getGameService().endGame(id).getType());
		// One day ahead: 86400000 ms = 24 × 60 × 60 × 1000.
		Date end = new Date(System.currentTimeMillis() + 86400000L);
		assertEquals(MessageType.INFO, host.getGameService().startGame(id, end).getType());
		Game started = host.getGameService().getGame(id);
		assertTrue(started.isInProgress());
		// Date.equals compares milliseconds, so the end date must round-trip exactly.
		assertEquals(end, started.getEndDate());
		assertThrows(NotAuthorizedException.class, () -> a.getGameService().endGame(id));
		// The strategy starts with 1000.0 cash, and the forced buy of 10 ACME at 25.62 costs
		// 256.2.
		int st = a.getStrategyService().createNewStrategy(new PortfolioSpec("G", null, null, 1000.0, false)).getId();
		admin().getAdminService().forceBuy(st, "ACME", 25.62, 10, new Date());
		a.getGameService().changeStrategyAllocation(id, Map.of(st, 50));
		// The expected 105 is 50 unallocated points plus the 50 allocated points grown by the
		// strategy's rise from 1000 to 1100 (743.8 cash plus 10 ACME at 35.62). b, still at 100,
		// does not appear in the map.
		Map<String, Integer> winners = host.getGameService().getWinners(id);
		assertEquals(Map.of(name(a), 105), winners);
		assertEquals(MessageType.INFO, host.getGameService().endGame(id).getType());
		assertFalse(host.getGameService().getGame(id).isInProgress());
		// Ending the game yields exactly one completed record, whose winners equal those read
		// while the game was running.
		List<CompletedGame> done = host.getGameService().getCompletedGames(id);
		assertEquals(1, done.size());
		assertEquals(winners, done.get(0).getWinners());
	}

	@Test
	void playing() {
		InvestflyClient host = newUser("player");
		InvestflyClient me = newUser("player");
		Game closed = host.getGameService().createGame(game("Private", false));
		String code = lastCode(host.getUserService().getProfile().getEmail());
		GameService games = me.getGameService();
		// Joining a private game with no code or a wrong code is refused.
		assertThrows(NotAuthorizedException.class, () -> games.joinGame(closed.getGameId(), null));
		assertThrows(NotAuthorizedException.class, () -> games.joinGame(closed.getGameId(), "0"));
		UserGameScore joined = games.joinGame(closed.getGameId(), code);
		assertEquals(100, joined.getUnallocatedPoints());
		// Joining the same game a second time fails, even with the right code.
		assertThrows(LanvotixException.class, () -> games.joinGame(closed.getGameId(), code));
		assertTrue(games.hasUserJoinedGame(closed.getGameId()));
		int open = host.getGameService().createGame(game("Public", true)).getGameId();
		games.joinGame(open, null);
		// The host joins too, so a second score exists for the ranking checks.
		host.getGameService().joinGame(open, null);

		int one = me.getStrategyService().createNewStrategy(new PortfolioSpec("One", null, null, 1000.0, false)).getId();
		int two = me.getStrategyService().createNewStrategy(new PortfolioSpec("Two", null, null, 1000.0, false)).getId();
		admin().getAdminService().forceBuy(one, "ACME", 25.62, 10, new Date());
		// 30 + 20 = 50 of the 100 points are allocated, leaving 50. The 30 on strategy one grow by
		// its 10% gain to 33, and the 20 on strategy two stay 20, so the total of 103 ranks above
		// the host's 100.
		UserGameScore score = games.changeStrategyAllocation(open, Map.of(one, 30, two, 20));
		assertEquals(50, score.getUnallocatedPoints());
		assertEquals(50 + 33 + 20, score.getTotalGamePoints());
		assertEquals(1, score.getRank());
		assertEquals(2, host.getGameService().getUserGameScore(open).getRank());
		// 60 + 50 = 110 is more than the 100 points, so this allocation is rejected.
		assertThrows(LanvotixException.class, () -> games.changeStrategyAllocation(open, Map.of(one, 60, two, 50)));
		int theirs = host.getStrategyService().createNewStrategy(new PortfolioSpec("Theirs", null, null, 1000.0, false)).getId();
		// A strategy owned by another user cannot receive points.
		assertThrows(LanvotixException.class, () -> games.changeStrategyAllocation(open, Map.of(theirs, 10)));

		// The user's games come back in join order.
		assertEquals(List.of("Private", "Public"), games.getAllGameForUser().stream().map(Game::getName).toList());
		List<UserGameScore> scores = games.getAllGamesForUser();
		// In the same order: 100 untouched points in Private, and 103 in Public.
		assertEquals(List.of(100, score.getTotalGamePoints()), scores.stream().map(UserGameScore::getTotalGamePoints).toList());
		// "nomail", which has no @, is missing from the result, which is keyed by game name.
		Map<String, List<String>> invited = host.getGameService().inviteUsersToGame(closed.getGameId(), List.of("x@example.com", "y@example.com", "nomail"));
		assertEquals(Map.of("Private", List.of("x@example.com", "y@example.com")), invited);
		// The invited address receives the same join code the creator got.
		assertEquals(code, lastCode("y@example.com"));
		assertEquals(MessageType.INFO, games.leaveGame(closed.getGameId()).getType());
		assertFalse(games.hasUserJoinedGame(closed.getGameId()));
		// After leaving, the score lookup returns null rather than throwing.
		assertNull(games.getUserGameScore(closed.getGameId()));
	}

	/**
	 * The flag and code are passed through as given, so null is allowed for both.
	 */
	private static Group group(String name, Boolean open, String code) {
		Group group = new Group();
		group.setName(name);
		group.setPublicGroup(open);
		group.setCode(code);
		return group;
	}

	@Test
	void groupRecords() {
		InvestflyClient owner = newUser("grouper");
		GroupService groups = owner.getGroupService();
		int open = groups.createGroup(group("Club", true, null));
		int closed = groups.createGroup(group("Secret", false, "s3"));
		assertEquals(name(owner), groups.getGroup(open).getCreator());
		// Partial update with only the description set; the name must stay "Club".
		Group change = new Group();
		change.setDescription("About");
		assertEquals(MessageType.INFO, groups.updateGroup(open, change).getType());
		assertEquals("About", groups.getGroup(open).getDescription());
		assertEquals("Club", groups.getGroup(open).getName());
		GroupService member = newUser("grouper").getGroupService();
		assertThrows(NotAuthorizedException.class, () -> member.updateGroup(open, change));
		assertEquals(List.of("Club", "Secret"), groups.getCreatedGroups().stream().map(Group::getName).toList());
		// The creator counts as joined in both groups they made.
		assertEquals(2, groups.getJoinedGroups().size());
		// == compares the Integer id with the int closed by unboxing, so this is a value
		// comparison.
		assertTrue(groups.getAllPublicGroups().stream().noneMatch(g -> g.getGroupId() == closed));
		// Once Club is made private, joining with null fails, while the code mailed to the owner
		// succeeds.
		change.setPublicGroup(false);
		groups.updateGroup(open, change);
		assertThrows(NotAuthorizedException.class, () -> member.joinGroup(open, null));
		assertEquals(MessageType.INFO, member.joinGroup(open, lastCode(owner.getUserService().getProfile().getEmail())).getType());
		groups.deleteGroup(closed);
		assertThrows(NotFoundException.class, () -> groups.getGroup(closed));
	}

	@Test
	void membership() {
		InvestflyClient owner = newUser("member");
		InvestflyClient joiner = newUser("member");
		InvestflyClient added = newUser("member");
		GroupService groups = owner.getGroupService();
		// The code contains '&', and the join and lastCode checks below need it to arrive
		// unchanged.
		int id = groups.createGroup(group("Private", false, "c0de&1"));
		assertThrows(NotAuthorizedException.class, () -> joiner.getGroupService().joinGroup(id, null));
		assertEquals(MessageType.INFO, joiner.getGroupService().joinGroup(id, "c0de&1").getType());
		assertEquals(MessageType.INFO, groups.addUsers(id, new String[] {name(added)}).getType());
		// One unknown name makes addUsers return ERROR naming it. added, already a member, is
		// still listed only once below.
		Message unknown = groups.addUsers(id, new String[] {name(added), "nobody"});
		assertEquals(MessageType.ERROR, unknown.getType());
		assertTrue(unknown.getMessage().contains("nobody"));
		// Members are listed in joining order: the owner, then joiner, then added.
		assertEquals(List.of(name(owner), name(joiner), name(added)), groups.getGroupUsers(id).stream().map(u -> u.getUsername()).toList());
		assertEquals(MessageType.INFO, joiner.getGroupService().leaveGroup(id).getType());
		assertEquals(2, groups.getGroupUsers(id).size());
		// Inviting users, including joiner, who has just left, mails them the group's code.
		assertEquals(MessageType.INFO, groups.inviteUsers(id, new String[] {name(joiner), name(added)}).getType());
		assertEquals("c0de&1", lastCode(joiner.getUserService().getProfile().getEmail()));
		// Inviting an unknown username reports ERROR.
		assertEquals(MessageType.ERROR, groups.inviteUsers(id, new String[] {"nobody"}).getType());
		assertEquals(MessageType.INFO, groups.inviteUsersByEmail(id, new String[] {"p@example.com", "q@example.com"}).getType());
		assertEquals("c0de&1", lastCode("q@example.com"));
	}

	@Test
	void groupGames() {
		InvestflyClient owner = newUser("league");
		InvestflyClient member = newUser("league");
		InvestflyClient outsider = newUser("league");
		GroupService groups = owner.getGroupService();
		int id = groups.createGroup(group("League", true, null));
		member.getGroupService().joinGroup(id, null);
		// Before createGame the group has no game, so the lookup throws NotFoundException.
		assertThrows(NotFoundException.class, () -> groups.getGroupGame(id));
		Message created = groups.createGame(id, game("League game", false));
		assertEquals(MessageType.INFO, created.getType());
		Game game = groups.getGroupGame(id);
		// The INFO text ends with the id of the game that getGroupGame then returns.
		assertTrue(created.getMessage().endsWith(String.valueOf(game.getGameId())));
		assertEquals(MessageType.INFO, groups.enrollUsersToGame(id, game.getGameId(), new String[] {name(owner)}).getType());
		// Enrolling a user outside the group reports ERROR instead of throwing.
		assertEquals(MessageType.ERROR, groups.enrollUsersToGame(id, game.getGameId(), new String[] {name(outsider)}).getType());
		// A group member may join the group's game even though the game is not public, and starts
		// with 100 points.
		assertEquals(100, member.getGroupService().joinGame(id, game.getGameId()).getTotalGamePoints());
		assertThrows(NotAuthorizedException.class, () -> outsider.getGroupService().joinGame(id, game.getGameId()));
		// The owner, enrolled above, shows as a game member through GameService.
		assertTrue(owner.getGameService().hasUserJoinedGame(game.getGameId()));
		// Leaving through GroupService also ends the membership that GameService reports.
		assertEquals(MessageType.INFO, member.getGroupService().leaveGame(id, game.getGameId()).getType());
		assertFalse(member.getGameService().hasUserJoinedGame(game.getGameId()));
	}
}
