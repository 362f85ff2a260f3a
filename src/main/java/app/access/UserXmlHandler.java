/*
 * Fills a UserList from users XML during SAX parsing. Each user element appends a new record to
 * the list given by setUsers and dates it from its "date" attribute; each detail element adds a
 * code and value to the user currently open. When the document ends, records with neither a date
 * nor details are removed, so setUsers must be called before parsing.
 */
package app.access;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.StringUtils;
import app.xml.XmlContentHandler;
import org.xml.sax.Attributes;

public class UserXmlHandler extends XmlContentHandler
{
private UserList users;
/**
 * Non-null only between the start and end of a user element, so detail elements outside a user are
 * ignored.
 */
private UserRecord currentUser;

@Override
protected void endElement( String elementName, String textContent )
{
	if( elementName.equals( "user" ) ) currentUser = null;
}//endElement

@Override
protected void startElement( String elementName, Attributes attrs )
{
	if( elementName.equals( "user" ) )
	{
		currentUser = users.addUser();
		// The pattern and Locale.US match what UserXmlWriter writes, so stored dates read back.
		SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss", Locale.US );
		final String dateText = attrs.getValue( "date" );
		if( StringUtils.isNotEmpty( dateText ) )
		try
		{
			// A date that fails to parse is dropped silently and the user stays undated.
			Date date = dateFormat.parse( dateText );
			if( date != null ) currentUser.setDate( date );
		}
		catch( ParseException e )
		{
		}
	}
	else if( elementName.equals( "detail" ) )
	{
		final String code = attrs.getValue( "code" );
		final String value = attrs.getValue( "value" );
		// A detail with either attribute missing is skipped.
		if( code != null && value != null )
		if( currentUser != null ) currentUser.addDetail( code, value );
	}
}//startElement

public void setUsers( UserList users )
{
	this.users = users;
}//setUsers

@Override
public void endDocument()
{
	super.endDocument();
	// Drop users that have neither a date nor details
	UserList trash = new UserList();
	for( UserRecord user : this.users )
	{
		if( !user.hasDate() )
		if( !user.hasDetails() )
			trash.add( user );
	}
	this.users.removeAll( trash );
}//endDocument

}
