package com.lanvotix.backend.service;

import com.lanvotix.backend.model.User;
import com.lanvotix.backend.model.UserAccount;
import com.lanvotix.backend.model.UserPhone;
import com.lanvotix.backend.model.UserSearchCriteria;
import com.lanvotix.commons.model.Message;
import com.lanvotix.commons.model.Session;

import java.util.List;
import java.util.Map;

/**
 * Service class for user related services. This class should already have the
 * security attached to it, so no other security services need to be attached to
 * it. You neither logon from it, or whatsoever. Just use userservice logon
 * service
 */
public interface UserService {
    /**
     * These payment method values are plain Strings, so compare them with equals, not ==.
     */
    public static final String PAYMENT_PAYPAL = "PAYPAL";
    public static final String PAYMENT_CHECK = "CHECK";
    public static final String GIFT_CARD = "GIFT_CARD";
    /**
     * These user type labels are mixed-case Strings separate from the UserType enum.
     * UserType.valueOf("Standard") would throw, because no constant has that name.
     */
    public static final String USERTYPE_ADVERTISER = "Advertiser";
    public static final String USERTYPE_USER = "Standard";

    /**
     * Registers a new user for the account.
     * 
     * @param user The userobjet.
     * @return Success message signaling that activation email has been sent.
     */
    String register(User user);

    /**
     * Activates the user's registered account.
     * 
     * @param username         The username to activate.
     * @param activationSecret The activation secret key.
     */
    void activate(String username, String activationSecret);

    /**
     * Logins the given user with the password.
     * 
     * @param username
     * @param password
     * @return Session object. This will contain the session information for the
     *         user.
     */
    Session login(String username, String password);

    /**
     * Logins the user into the system. This is the final step in logging into the
     * platform.
     * 
     * @param username     Username.
     * @param password     Password.
     * @param remember     Whether the login should be remembered.
     * @return Session object containing session information.
     */
    Session login(String username, String password, boolean remember);

    /**
     * Facebook does not use normal authentication mechanism, hence a separate
     * method is provided to handle them.
     * 
     * @param accessToken  Facebook access token.
     * @param ipAddress    IP address of the user.
     * @param referrer     Referrer of the user.
     * @return Session object containing session information.
     */
    Session loginWithFacebook(String accessToken, String ipAddress, String referrer);

    /**
     * Deactivates an account.
     * 
     * @param delete
     * @param password
     */
    void deactivate(boolean delete, String password);

    /**
     * Changes the current user's password.
     * 
     * @param password New password.
     */
    void changePassword(String password);

    /**
     * Updates the users information based on the given user object. The user object
     * can specify changes that the requested user wants. But only Name, Phone can
     * be changed.
     * 
     * @param user User to update with.
     * @return Updated user object.
     */
    User update(User user);

    /**
     * Takes the old phone number as a String and returns a Message rather than an updated User,
     * unlike update.
     */
    Message changePhoneRequest(String oldPhone);

    /**
     * Takes a UserPhone rather than a String, and also reports its outcome as a Message.
     */
    Message validatePhoneChange(UserPhone fromPhone);

    /**
     * Logout from the application. Effectively deletes the session information from
     * server.
     */
    void logout();

    /**
     * Retrieves the profile of the user with the given username.
     * 
     * @param username Name of the user.
     * @return User object.
     */
    User getUserProfile(String username);

    /**
     * Returns the information for the current user.
     * 
     * @return Information for the current user.
     */
    User getProfile();

    /**
     * Returns the user account information, such as profit, principal, dates for
     * them, etc.
     * 
     * @return User account object.
     */
    UserAccount getAccount();

    /**
     * Sends reset password email.
     * 
     * @param emailAddress Email address requested for password reset/
     */
    void resetPasswordRequest(String emailAddress);

    /**
     * Checks the reset password.
     * 
     * @param emailAddress Email Address.
     * @param resetSecret  Secret to reset password.
     * @return Session object containing session information.
     */
    Session validateResetPassword(String emailAddress, String resetSecret);

    /**
     * If the user logged in with facebook and wants to connect his facebook
     * account.
     * 
     * @param accessToken Facebook access token of the user.
     * @return Information about the account.
     */
    User connectFacebook(String accessToken);

    /**
     * Checks if the username is available. This is a lightweight operation. It is
     * intended to be used for sign up while user is typing the username in that
     * form.
     * 
     * @param userName User name to test.
     * @return Boolean where true indicates if the username is available, false if
     *         is not.
     */
    Boolean checkUserName(String userName);

    /**
     * Searches for users based on criteria.
     * 
     * @param criteria User search criteria.
     * @return List of user objects.
     */
    List<User> searchUsers(UserSearchCriteria criteria);

    /**
     * Searches for username based on prefix term.
     * 
     * @param term Prefix term to search on.
     * @return List of user name strings that matched the search criteria.
     */
    List<String> searchUserWithPrefix(String term);

    /**
     * Searches for users with the first name character until the last name
     * character. They are inclusive means all the first and last names that starts
     * with the given characters are also included.
     * 
     * @param firstCharacter First character of the first name.
     * @param lastCharacter  Last character of the last name.
     * @return List of users that starts with the given characters for the
     *         first and last names respectively.
     */
    List<User> searchUsersBetweenChars(String firstCharacter, String lastCharacter);

    /**
     * Searches for user with matching email address and returns its user profile
     * information.
     * 
     * @param emailAddress Email address to search on.
     * @return User object with matching email address.
     */
    User searchUserByEmail(String emailAddress);

    /**
     * Searches for user by facebook id.
     * 
     * @param fbId Facebook id
     * @return User with the facebook id.
     */
    User searchUserByFacebookName(String fbId);

    /**
     * Requests paypal payment.
     * 
     * @return User account object.
     */
    UserAccount requestPayment();

    /**
     * Returns the users referred by this user.
     * 
     * @return List of users referred by this user.
     */
    List<User> getReferredUsers();

    /**
     * Invites the list of friends to the evnet. For yourself also.
     * 
     * @param emails Email addresses of the friends to invite.
     * @param gameId Id of the game to invite to.
     * @return Map of the friends that were invited.
     */
    Map<String, List<String>> inviteFriend(String[] emails, Integer gameId);

    /**
     * Sends arbritary email. Used to let admin send emails. This requies admin
     * privileages to send emails. This is mostly like to be emails that are sent to
     * multiple users.
     * 
     * @param emailAddress The email address to send emails to.
     * @param emailBody    The email body to be sent.
     */
    void sendEmail(String emailAddress, String emailBody);

    /*** Resend account activation email. @param username Username to send account activation email to.*/
    Message resendActivationEmail(String username);

}
