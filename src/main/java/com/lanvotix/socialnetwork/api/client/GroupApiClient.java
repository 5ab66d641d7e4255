/*
 * Implements GroupService by turning each call into one HTTP request to the server's /group
 * endpoints through the shared RestUtil, and returns the decoded reply. Group and game ids go into
 * the path, and name lists go into a comma-separated usernames or emails query parameter. Array
 * replies are wrapped as fixed-size lists. No state is kept besides the RestUtil handed in, so
 * calls can be made in any order.
 */
package com.lanvotix.socialnetwork.api.client;

import com.lanvotix.backend.model.Game;
import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserGameScore;
import com.lanvotix.common.util.RestUtil;
import com.lanvotix.commons.model.Message;
import com.lanvotix.socialnetwork.model.Group;
import com.lanvotix.socialnetwork.service.GroupService;

import java.util.Arrays;
import java.util.List;

public class GroupApiClient implements GroupService {
	/**
	 * Prefix of every request path built here; for example, group 7's users resolve to
	 * /group/7/users.
	 */
	private static final String GROUP_NAMESPACE = "/group"; 
	private RestUtil restUtil;
	
	public GroupApiClient(RestUtil restUtil) {
		this.restUtil = restUtil;
	}

	@Override
	public int createGroup(Group group) {
		return restUtil.post(GROUP_NAMESPACE+"/create", group, Integer.class);
	}

	@Override
	public Group getGroup(int groupId) {
		return restUtil.get(GROUP_NAMESPACE+"/"+groupId, Group.class);
	}

	@Override
	public Message updateGroup(int groupId, Group group) {
		return restUtil.post(GROUP_NAMESPACE+"/"+groupId, group, Message.class);
	}

	@Override
	public void deleteGroup(int groupId) {
		restUtil.delete(GROUP_NAMESPACE+"/"+groupId);
	}

	@Override
	public Message joinGroup(int groupId, String code) {
		// The join code goes as an extra argument that fills the {code} placeholder in the path
		// template, instead of being concatenated in like the ids.
		return restUtil.post(GROUP_NAMESPACE+"/"+groupId+"/join?code={code}", null, Message.class, code);
	}

	@Override
	public Message leaveGroup(int groupId) {
		return restUtil.post(GROUP_NAMESPACE+"/"+groupId+"/leave", null, Message.class);
	}

	@Override
	public Message addUsers(int groupId, String[] usernames) {
		// Builds a comma-separated list by appending a comma after each name and then dropping the
		// last character, so ["ann","bob"] gives "ann,bob," and then "ann,bob". With an empty
		// array the builder stays empty and deleteCharAt(-1) throws
		// StringIndexOutOfBoundsException, so at least one name is required.
		StringBuilder users = new StringBuilder();
		for(String username : usernames) {
			users.append(username+",");
		}
		users.deleteCharAt(users.length()-1);
		
		return restUtil.post(GROUP_NAMESPACE+"/"+groupId+"/user/add?usernames="+users.toString(), null, Message.class);
	}

	@Override
	public Message createGame(int groupId, Game game) {
		return restUtil.post(GROUP_NAMESPACE+"/"+groupId+"/game/create", game, Message.class);
	}

	@Override
	public Message enrollUsersToGame(int groupId, int gameId, String[] usernames) {
		// Uses the same comma-joining as addUsers and has the same need for a non-empty array; the
		// game id sits in the path after the group id.
		StringBuilder users = new StringBuilder();
		for(String username : usernames) {
			users.append(username+",");
		}
		users.deleteCharAt(users.length()-1);
		
		return restUtil.post(GROUP_NAMESPACE+"/"+groupId+"/game/"+gameId+"/enroll?usernames="+users.toString(), null, Message.class);
	}

	@Override
	public Message inviteUsers(int groupId, String[] usernames) {
		// String.join produces the same text as the builder loops above, and it gives an empty
		// parameter rather than an exception for an empty array.
		return restUtil.post(GROUP_NAMESPACE+"/"+groupId+"/invite?usernames="+String.join(",", usernames), null, Message.class);
	}

	@Override
	public Message inviteUsersByEmail(int groupId, String[] emails) {
		return restUtil.post(GROUP_NAMESPACE+"/"+groupId+"/invite?emails={emails}", null, Message.class, String.join(",", emails));
	}

	@Override
	public Game getGroupGame(int groupId) {
		return restUtil.get(GROUP_NAMESPACE+"/"+groupId+"/game", Game.class);
	}

	@Override
	public List<User> getGroupUsers(int groupId) {
		// Arrays.asList wraps the decoded array as a fixed-size list, so callers cannot add or
		// remove users from the result.
		User[] users = restUtil.get(GROUP_NAMESPACE+"/"+groupId+"/users", User[].class);
		return Arrays.asList(users);
	}

	@Override
	public UserGameScore joinGame(int groupId, int gameId) {
		return restUtil.post(GROUP_NAMESPACE+"/"+groupId+"/game/"+gameId+"/join", null, UserGameScore.class);
	}

	@Override
	public Message leaveGame(int groupId, int gameId) {
		return restUtil.post(GROUP_NAMESPACE+"/"+groupId+"/game/"+gameId+"/leave", null, Message.class);
	}

	@Override
	public List<Group> getCreatedGroups() {
		Group[] groups = restUtil.get(GROUP_NAMESPACE+"/created", Group[].class);
		return Arrays.asList(groups);
	}

	@Override
	public List<Group> getJoinedGroups() {
		Group[] groups = restUtil.get(GROUP_NAMESPACE+"/joined", Group[].class);
		return Arrays.asList(groups);
	}

	@Override
	public List<Group> getAllPublicGroups() {
		Group[] groups = restUtil.get(GROUP_NAMESPACE+"/list", Group[].class);
		return Arrays.asList(groups);
	}
	
}
