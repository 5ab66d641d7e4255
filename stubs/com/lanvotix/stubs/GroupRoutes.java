/*
 * Part of the plain stand-in of the backend server, for tests and the example: the /group routes.
 * A group's game is one of the games that the /game routes keep.
 */
package com.lanvotix.stubs;

import com.lanvotix.backend.model.Game;
import com.lanvotix.socialnetwork.model.Group;
import com.lanvotix.stubs.GameRoutes.GameRecord;
import com.lanvotix.stubs.StandInServer.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.lanvotix.stubs.StandInServer.check;
import static com.lanvotix.stubs.StandInServer.error;
import static com.lanvotix.stubs.StandInServer.found;
import static com.lanvotix.stubs.StandInServer.info;

class GroupRoutes {
	static class GroupRecord {
		Group group;
		final List<String> members = new ArrayList<String>();
		Integer gameId;
	}

	private final StandInServer s;
	private final Map<Integer, GroupRecord> groups = new LinkedHashMap<Integer, GroupRecord>();
	private int nextId = 1;

	GroupRoutes(StandInServer server, GameRoutes games) {
		s = server;
		s.route("POST", "/group/create", c -> {
			Group group = c.body(Group.class);
			check(group != null && group.getName() != null, 400, "Name is required");
			GroupRecord record = new GroupRecord();
			record.group = group;
			group.setGroupId(nextId++);
			group.setCreator(c.user);
			codeIfPrivate(group);
			record.members.add(c.user);
			groups.put(group.getGroupId(), record);
			return group.getGroupId();
		});
		s.route("GET", "/group/{id}", c -> group(c).group);
		s.route("POST", "/group/{id}", c -> {
			GroupRecord record = created(c);
			s.json.readerForUpdating(record.group).readValue(c.body);
			record.group.setGroupId(c.intParam(0));
			record.group.setCreator(c.user);
			codeIfPrivate(record.group);
			return info("Group " + c.param(0) + " updated");
		});
		s.route("DELETE", "/group/{id}", c -> {
			groups.remove(created(c).group.getGroupId());
			return null;
		});
		s.route("GET", "/group/created", c -> list(g -> g.group.getCreator().equals(c.user)));
		s.route("GET", "/group/joined", c -> list(g -> g.members.contains(c.user)));
		s.route("GET", "/group/list", c -> list(g -> Boolean.TRUE.equals(g.group.getPublicGroup())));
		s.route("POST", "/group/{id}/join", c -> {
			GroupRecord record = group(c);
			check(Boolean.TRUE.equals(record.group.getPublicGroup()) || record.group.getCode().equals(c.q("code")), 403, "Wrong group code");
			if (!record.members.contains(c.user)) {
				record.members.add(c.user);
			}
			return info(c.user + " joined group " + c.param(0));
		});
		s.route("POST", "/group/{id}/leave", c -> group(c).members.remove(c.user) ? info(c.user + " left") : error(c.user + " is no member"));
		s.route("POST", "/group/{id}/user/add", c -> {
			GroupRecord record = created(c);
			List<String> names = Arrays.asList(c.need("usernames").split(","));
			List<String> unknown = names.stream().filter(u -> !s.users.containsKey(u)).collect(Collectors.toList());
			if (!unknown.isEmpty()) {
				return error("Unknown users " + String.join(",", unknown));
			}
			names.stream().filter(u -> !record.members.contains(u)).forEach(record.members::add);
			return info("Added " + names.size() + " users");
		});
		s.route("GET", "/group/{id}/users", c -> group(c).members.stream().map(s.users::get).collect(Collectors.toList()));
		s.route("POST", "/group/{id}/invite", c -> {
			GroupRecord record = group(c);
			List<String> to = new ArrayList<String>();
			if (c.q("usernames") != null) {
				for (String name : c.q("usernames").split(",")) {
					if (!s.users.containsKey(name)) {
						return error("Unknown user " + name);
					}
					to.add(s.users.get(name).getEmail());
				}
			} else {
				to.addAll(Arrays.asList(c.need("emails").split(",")));
			}
			for (String address : to) {
				s.mail(address, c.user + " invites you to group " + record.group.getGroupId()
						+ (record.group.getCode() == null ? "" : ", code " + record.group.getCode()));
			}
			return info("Invited " + to.size());
		});
		s.route("POST", "/group/{id}/game/create", c -> {
			GroupRecord record = created(c);
			record.gameId = games.create(c.user, c.body(Game.class)).game.getGameId();
			return info("Created game " + record.gameId);
		});
		s.route("GET", "/group/{id}/game", c -> games.game(found(group(c).gameId, "Group game")).game);
		s.route("POST", "/group/{id}/game/{gameId}/enroll", c -> {
			GroupRecord record = created(c);
			GameRecord game = games.game(c.intParam(1));
			for (String name : c.need("usernames").split(",")) {
				if (!record.members.contains(name)) {
					return error(name + " is no member of group " + c.param(0));
				}
				if (!game.players.containsKey(name)) {
					games.join(game, name);
				}
			}
			return info("Enrolled " + c.q("usernames"));
		});
		s.route("POST", "/group/{id}/game/{gameId}/join", c -> {
			check(group(c).members.contains(c.user), 403, "Members only");
			return games.join(games.game(c.intParam(1)), c.user);
		});
		s.route("POST", "/group/{id}/game/{gameId}/leave", c -> games.leave(games.game(c.intParam(1)), c.user));
	}

	/** A private group without a code gets one, mailed to its creator. */
	private void codeIfPrivate(Group group) {
		if (!Boolean.TRUE.equals(group.getPublicGroup()) && group.getCode() == null) {
			group.setCode(s.code());
			s.mail(s.users.get(group.getCreator()).getEmail(), "Code of group " + group.getGroupId() + ": " + group.getCode());
		}
	}

	private GroupRecord group(Call c) {
		return found(groups.get(c.intParam(0)), "Group " + c.param(0));
	}

	private GroupRecord created(Call c) {
		GroupRecord record = group(c);
		check(record.group.getCreator().equals(c.user), 403, "Not your group");
		return record;
	}

	private List<Group> list(Predicate<GroupRecord> filter) {
		return groups.values().stream().filter(filter).map(g -> g.group).collect(Collectors.toList());
	}
}
