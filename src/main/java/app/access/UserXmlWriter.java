/*
 * Writes the users dated on one day as XML in the format UserXmlHandler reads back, and names one
 * file per calendar day. Only users for which DateUtils.isSameDay matches the given time are
 * written.
 */
package app.access;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.DateUtils;
import app.writer.XmlDocumentWriter;

public class UserXmlWriter extends XmlDocumentWriter
{
public UserXmlWriter()
{
}

public static String fileNameFor( Date time )
{
	SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd", Locale.US );
	// Gives file names of the form "u-" followed by the year, month and day and ".xml", so writes
	// on the same day go to the same name.
	return "u-" + dateFormat.format( time ) + ".xml";
}//fileNameFor

public String writeXml( UserList users, Date time )
{
	clear();
	appendLine( "<?xml version=\"1.0\" encoding=\"utf-8\"?>" );
	appendLine( "<users>" );
	SimpleDateFormat dateFormat;
	String date;
	for( UserRecord user : users )
	if( DateUtils.isSameDay( user.getDate(), time ) )
	{
		dateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss", Locale.US );
		// The date attribute is left out for an undated user.
		date = user.hasDate()? " date=\"" + dateFormat.format( user.getDate() ) + "\"" : "";
		appendIndented( 1, "<user" + date + ">" );
		for( UserDetail item : user.getDetails() )
		appendIndented( 2, "<detail code=\"" + escapeXml( item.getCode() ) + "\" value=\"" + escapeXml( item.getValue() ) + "\"/>" );
		appendLine( "</user>" );
	}
	appendLine( "</users>" );
	return getText();
}//writeXml

// Escapes text for use inside an XML attribute value
private static String escapeXml( String text )
{
	if( text == null ) return null;
	return text.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ).replace( "\"", "&quot;" );
}//escapeXml

}
