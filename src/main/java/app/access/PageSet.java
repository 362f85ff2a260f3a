/*
 * Holds the add-user form's fields in order; createUserDetail appends a new field and returns it
 * for further setup.
 */
package app.access;

import java.util.ArrayList;

/**
 * The user details that the add-user page asks for, in order.
 */
public class PageSet extends ArrayList<FormField>
{

public FormField createUserDetail( String code, String label )
{
	FormField field = new FormField( code, label );
	add( field );
	return field;
}//createUserDetail

}
