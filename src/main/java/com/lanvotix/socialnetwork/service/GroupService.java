package com.lanvotix.socialnetwork.service;

import com.lanvotix.backend.model.Game;
import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserGameScore;
import com.lanvotix.commons.model.Message;
import com.lanvotix.socialnetwork.model.Group;

import java.util.List;

public interface GroupService {
	/***
	 * Creates new Group for current user
	 * @param group Group data
	 * @return created group id
	 */
	public int createGroup(Group group);
	
	/***
	 * Returns group information
	 * @param groupId group id 
	 * @return specified Group object
	 */
	public Group getGroup(int groupId);
	
	/***
	 * Updates existing group for current user
	 * @param groupId existing group id
	 * @param group Group data to be updated
	 */
	public Message updateGroup(int groupId, Group group);
	
	/***
	 * Deletes existing group for current user
	 * @param groupId existing group id
	 */
	public void deleteGroup(int groupId);
	
	/***
	 * Joins a group, using a code where the group requires one.
	 * @param groupId id of group to join to
	 * @param password code for joining the group
	 */
	public Message joinGroup(int groupId, String password);
	
	/***
	 * Leaves the current group for current user
	 * @param groupId id of the group
	 */
	public Message leaveGroup(int groupId);
	
	/***
	 * Adds users to the specified group. 
	 * @param groupId id of the group
	 * @param usernames username array of the users who will be added to the group
	 */
	public Message addUsers(int groupId, String[] usernames);
	
	/***
	 * Creates new game for the group. 
	 * @param groupId id of the group
	 * @param game game data
	 */
	public Message createGame(int groupId, Game game);
	
	/***
	 * Enrolls given list of users to the given game 
	 * @param groupId id of the group
	 * @param gameId id of the game
	 * @param usernames username array of the users who will be enrolled to the game
	 */
	public Message enrollUsersToGame(int groupId, int gameId, String[] usernames);
	
	/***
	 * Invite given list of users to the given group
	 * @param groupId group id 
	 * @param usernames username array of the users who will be invited to the group
	 * @return success/failure 
	 */
	public Message inviteUsers(int groupId, String[] usernames);
	
	/***
	 * Invite given list of emails to the given group
	 * @param groupId group id 
	 * @param emails email array
	 * @return success/failure 
	 */
	public Message inviteUsersByEmail(int groupId, String[] emails);
		
	/***
	 * Returns the current/active game of group
	 * @param groupId id of the group
	 * @return current game of group
	 */
	public Game getGroupGame(int groupId);
	
	/***
	 * Returns the current users of given group
	 * @param groupId id of group
	 * @return list users
	 */
	public List<User> getGroupUsers(int groupId);
	
	
	/***
	 * Joins user to given game in specified group
	 * @param groupId id of group
	 * @param gameId id of game
	 */
	public UserGameScore joinGame(int groupId, int gameId);

	/***
	 * Leaves user from given game in specified group
	 * @param groupId id of group
	 * @param gameId id of game
	 */
	public Message leaveGame(int groupId, int gameId);
	
	
	/***
	 * Returns groups created by user
	 * @return created group objects
	 */
	public List<Group> getCreatedGroups();
	
	/***
	 * Returns groups joined by user
	 * @return joined group objects
	 */
	public List<Group> getJoinedGroups();

	/***
	 * Returns all public groups
	 * @return public group objects
	 */
	public List<Group> getAllPublicGroups();
	
}
