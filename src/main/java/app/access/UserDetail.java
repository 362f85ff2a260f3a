/*
 * Holds a code and value pair fixed at construction; the constructor stores whatever it is given,
 * null included.
 */
package app.access;

/**
 * One code/value pair of a user, as FieldValues hands it out.
 */
public class UserDetail
{
private final String code;
private final String value;

public UserDetail( String code, String value )
{
	this.code = code;
	this.value = value;
}

public String getCode()
{
	return code;
}//getCode

public String getValue()
{
	return value;
}//getValue

}
