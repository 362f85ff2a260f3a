/*
 * Holds users in order; addUser appends an empty UserRecord and returns it to be filled.
 */
package app.access;

import java.util.ArrayList;

/**
 * The users read from or written to a day's file, or held by the session.
 */
public class UserList extends ArrayList<UserRecord>
{

public UserRecord addUser()
{
	UserRecord user = new UserRecord();
	add( user );
	return user;
}//addUser

}
