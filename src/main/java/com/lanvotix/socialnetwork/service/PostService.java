package com.lanvotix.socialnetwork.service;

import com.lanvotix.socialnetwork.model.Message;
import com.lanvotix.socialnetwork.model.MessageList;
import com.lanvotix.socialnetwork.model.MessageNode;
import com.lanvotix.socialnetwork.model.Topic;
import com.lanvotix.socialnetwork.model.TopicNode;

/**
 * Post service for topic and messages
 *
 */
public interface PostService {
	

	/**
	 * Create topic
	 * 
	 * @param title
	 * 			topic title 
	 * @param description description
	 * @param content content
	 *
	 * @return created Topic 
	 */
	public Topic createTopic(String title, String description, String content);

	/**
	 * Get Topic information
	 * 
	 * @param topicId
	 * 	topic id 
	 * @return Topic
	 */
	public Topic getTopicInfo(int topicId);

	
	/**
	 * Posting chat message
	 * 
	 * @param topicId
	 * @param message
	 * @param postType
	 */
	public int postMessageOnTopic(int topicId, String message, String postType);
	
	/**
	 * Posting reply to a message 
	 * @param messageId message that you want reply
	 * @param message text
	 * @param posterId username of user
	 * @return Message object
	 */
	public Message postReplyToMessage(int messageId, String message, String posterId);

	/**
	 * Deletes the reply for given messageId
	 * @param messageId message that you want to delete
	 */
	public void deleteReplyToMessage(int messageId);
	
	/***
	 * Gets the message content for given messageId
	 * @param messageId message that you want to get
	 */
	public Message getMessage(int messageId);
	
	/***
	 * Removes existing topic
	 * @param topicId topic to be removed
	 */
	public void deleteTopic(int topicId);
	
	/**
	 * Removes existing chat message
	 * @param messageId chat message id to be removed
	 */
	public void deleteMessage(int messageId);
	
	/**
	 * Returns topic messages and replies of messages
	 * @param topicId
	 */
	public TopicNode getAllTopicMessages(int topicId);
	
	/**
	 * Returns the replies of a message
	 * @param messageId
	 */
	public MessageNode getAllReplies (int messageId); 
	
	/***
	 * Loads a page of messages of a topic
	 * @param topicId
	 * @param pageNumber
	 * @param pageSize
	 */
	public MessageList loadTopicMessages(int topicId, int pageNumber, int pageSize);
	
	/***
	 * Loads a page of replies of a message
	 */
	public MessageList loadMessageReplies(int messageId, int pageNumber, int pageSize);
	
		
}
