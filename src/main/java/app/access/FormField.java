/*
 * Describes one field of the add-user form: a code and a default-language label fixed at creation,
 * per-language title and description texts, an input type and a required flag. For list fields,
 * getOption finds or appends items so that each value appears once, in the order first asked for.
 */
package app.access;

import java.util.ArrayList;
import java.util.List;

import app.model.LanguageEntries;
import app.model.LanguageEntry;

/**
 * A user detail asked for on the add-user page: its code, label, title, description, input type,
 * list items and whether it is required.
 */
public class FormField
{
private final String code;
private final LanguageEntry label;
private final LanguageEntries title = new LanguageEntries();
private final LanguageEntries description = new LanguageEntries();
private final List<FormFieldOption> options = new ArrayList<>();
private InputType inputType = InputType.TEXT;
private boolean required;

public FormField( String code, String label )
{
	this.code = code;
	// The label is stored under the default language key; setText later changes only its text,
	// never its key.
	this.label = new LanguageEntry( LanguageEntries.defaultKey, label );
}

public String getCode()
{
	return code;
}//getCode

public LanguageEntry getLabel()
{
	return label;
}//getLabel

public void setText( String text )
{
	label.setText( text );
}//setText

public LanguageEntries getTitle()
{
	return title;
}//getTitle

public LanguageEntries getDescription()
{
	return description;
}//getDescription

public boolean hasDescription()
{
	return description.hasNonEmpty();
}//hasDescription

public InputType getInputType()
{
	return inputType;
}//getInputType

public void setType( String type )
{
	// Null or unrecognised strings fall back to TEXT, so "phone" gives TELEPHONE_NUMBER but "tel"
	// gives TEXT.
	inputType = InputType.fromValue( type );
}//setType

public boolean isRequired()
{
	return required;
}//isRequired

public void setRequired( boolean required )
{
	this.required = required;
}//setRequired

public List<FormFieldOption> getOptions()
{
	return options;
}//getOptions

/**
 * The item with this value, added when there is none yet.
 */
public FormFieldOption getOption( String value )
{
	// Linear, case-sensitive search by value; getOptions returns the live list, so items added
	// there skip this check.
	for( FormFieldOption option : options )
	if( option.getValue().equals( value ) ) return option;
	FormFieldOption option = new FormFieldOption( value );
	options.add( option );
	return option;
}//getOption

}
