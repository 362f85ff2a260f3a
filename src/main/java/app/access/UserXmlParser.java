/*
 * Parses users XML into the list given by setUsers, which must be set before createHandler runs.
 */
package app.access;

import app.xml.XmlContentHandler;
import app.xml.XmlParser;

public class UserXmlParser extends XmlParser
{
private UserList users;

public UserXmlParser()
{
}

@Override
protected XmlContentHandler createHandler()
{
	UserXmlHandler handler = new UserXmlHandler();
	handler.setUsers( users );
	return handler;
}//createHandler

public void setUsers( UserList users )
{
	this.users = users;
}

}
