/*
 * Holds a user's creation date, id and detail store; details start as an empty FieldValues,
 * setFields swaps in another store, and addDetail writes into whichever store is current.
 */
package app.access;

import java.util.Date;

import access.FieldValues;

/**
 * A user: the date it was created and one store of code/value details (its fields).
 */
public class UserRecord
{
private Date date;
private FieldValues fields = new FieldValues();
private String userId;

public void setCreated( Date created )
{
	// Sets the same field as setDate, so the later of the two calls wins.
	setDate( created );
}//setCreated

public void setDate( Date date )
{
	this.date = date;
}//setDate

public Date getDate()
{
	return date;
}//getDate

public boolean hasDate()
{
	return date != null;
}//hasDate

public void setFields( FieldValues fields )
{
	this.fields = fields;
}//setFields

public FieldValues getFields()
{
	return fields;
}//getFields

/**
 * Returns the same store object as getFields; changes through one show in the other.
 */
public FieldValues getDetails()
{
	return fields;
}//getDetails

public void addDetail( String code, String value )
{
	fields.put( code, value );
}//addDetail

public boolean hasDetails()
{
	return !fields.isEmpty();
}//hasDetails

public void setUserId( String userId )
{
	this.userId = userId;
}//setUserId

public String getUserId()
{
	return userId;
}//getUserId

public void setAdminId( String adminId )
{
}//setAdminId

}
