/*
 * Holds one choice of a list field: a fixed posted value and its labels per language, filled in
 * through getLabels.
 */
package app.access;

import app.model.LanguageEntries;
import app.util.StringUtils;

/**
 * An item of a list user detail: the value it posts and its label in each language.
 */
public class FormFieldOption
{
private final String value;
private final LanguageEntries labels = new LanguageEntries();

public FormFieldOption( String value )
{
	this.value = value;
}

public String getValue()
{
	return value;
}//getValue

public boolean hasValue()
{
	// True only for a value that StringUtils counts as not empty.
	return StringUtils.isNotEmpty( value );
}//hasValue

public LanguageEntries getLabels()
{
	return labels;
}//getLabels

}
