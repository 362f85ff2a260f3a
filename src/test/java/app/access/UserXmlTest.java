/*
 * Round-trips users through UserXmlWriter and UserXmlParser, and checks how the parser treats
 * incomplete input. writeXml is given a day and writes only that day's users, and the parser
 * appends what it reads to the list passed to setUsers.
 */
package app.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class UserXmlTest
{

@Test
public void usersOfTheDayAreWrittenAndReadBack() throws Exception
{
	// Calendar.MARCH with day 5 gives the file name "u-2024-03-05.xml", which is checked at the
	// end.
	Calendar day = new GregorianCalendar( 2024, Calendar.MARCH, 5, 10, 15, 30 );
	UserList users = new UserList();
	// A user on the next day and a user with no date are both left out of the written day, so only
	// the third user comes back.
	users.addUser().setCreated( new GregorianCalendar( 2024, Calendar.MARCH, 6, 10, 15, 30 ).getTime() );
	users.addUser().addDetail( "name", "no date" );
	UserRecord user = users.addUser();
	user.setCreated( day.getTime() );
	// An ampersand, angle brackets and quotes check that escaping survives the round trip.
	user.addDetail( "name", "Ann & <Bo> \"Cy\"" );
	user.addDetail( "accessCode", "12 34" );

	String xml = new UserXmlWriter().writeXml( users, day.getTime() );
	UserList read = new UserList();
	UserXmlParser parser = new UserXmlParser();
	parser.setUsers( read );
	parser.parse( xml );

	assertEquals( 1, read.size() );
	assertEquals( user.getDate(), read.get( 0 ).getDate() );
	// Comparing the entry lists also checks that the order of details is kept.
	assertEquals( new ArrayList<>( user.getFields().entrySet() ), new ArrayList<>( read.get( 0 ).getFields().entrySet() ) );
	assertEquals( "u-2024-03-05.xml", UserXmlWriter.fileNameFor( day.getTime() ) );
}//usersOfTheDayAreWrittenAndReadBack

@Test
public void handlerDropsEmptyUsersAndKeepsBadDatesAndStrayDetailsOut() throws Exception
{
	UserList read = new UserList();
	UserXmlParser parser = new UserXmlParser();
	parser.setUsers( read );
	// Of the four users, the one with a valid date and no details is kept. The bare one and the
	// empty one with a bad date are dropped, and the one with a bad date and a detail is kept
	// without a date. Details outside any user are ignored.
	parser.parse( "<users><detail code=\"a\" value=\"before\"/>"
		+ "<user date=\"2024-03-05 10:15:30\"/><user/><user date=\"soon\"/>"
		+ "<user date=\"soon\"><detail code=\"name\" value=\"Ann\"/></user>"
		+ "<detail code=\"b\" value=\"after\"/></users>" );

	assertEquals( 2, read.size() );
	assertTrue( read.get( 0 ).hasDate() );
	assertFalse( read.get( 0 ).hasDetails() );
	assertFalse( read.get( 1 ).hasDate() );
	assertEquals( "{name=Ann}", read.get( 1 ).getFields().toString() );
}//handlerDropsEmptyUsersAndKeepsBadDatesAndStrayDetailsOut

}
