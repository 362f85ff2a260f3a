/*
 * Maps the type strings of the form definition to input types, each carrying the HTML type used to
 * render it.
 */
package app.access;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The input type of a user detail, with the HTML input type that shows it.
 */
public enum InputType
{
TEXT( "text", "text" ),
NUMBER( "number", "number" ),
EMAIL_ADDRESS( "email", "email" ),
TELEPHONE_NUMBER( "phone", "tel" ),
URL( "url", "url" ),
DROPDOWN_LIST( "list", "select" );

private static final Map<String, InputType> BY_VALUE = new HashMap<>();

static
{
	// Built once at class load and keyed by the first constructor argument, so lookups never match
	// the HTML type.
	for( InputType t : EnumSet.allOf( InputType.class ) ) BY_VALUE.put( t.value, t );
}

private final String value;
private final String htmlType;

InputType( String value, String htmlType )
{
	this.value = value;
	this.htmlType = htmlType;
}

/**
 * Null or an unknown value gives TEXT.
 */
public static InputType fromValue( String value )
{
	// Case-sensitive: "email" gives EMAIL_ADDRESS, while "Email" falls through to TEXT.
	InputType type = value != null? BY_VALUE.get( value ) : null;
	return type != null? type : TEXT;
}//fromValue

public String getHtmlType()
{
	return htmlType;
}//getHtmlType

}
