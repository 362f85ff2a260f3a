/*
 * Builds complete HTML pages for a device access and registration flow, each returned as one
 * string: a sign-up form, an access-code entry page, a registration-completed page, a page showing
 * an access code, and a list of stored users. Each public build method clears the inherited
 * buffer, writes the doctype and a head whose style element is filled by writeDeviceIdStyles,
 * writes its body and returns getHtml(), so one instance reuses one buffer and each call replaces
 * the previous output. Page texts are looked up by key in the setup screen's messages, and each of
 * their lines is wrapped in a text-line or blank-line div. The %device-id% and %access-code%
 * placeholders are swapped for markup holding a share icon and the grouped value, and the page
 * scripts navigate to the relative targets 'SHARE' and 'SKIP'.
 */
package app.access;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config2.AppBuilder;
import app.config2.AppConfig;
import app.model.DeviceMode;
import app.model.DeviceSetupScreen;
import app.model.LanguageEntries;
import app.styles.ContentBlock;
import app.styles.RenderMode;
import app.util.StringUtils;
import app.writer.HtmlPageWriter;

public class AccessPageBuilder extends HtmlPageWriter
{
/**
 * The same object is passed to the superclass; this copy lets the private helpers reach the app
 * config and version name.
 */
private final AppBuilder host;
/**
 * Captured once at construction, so formatDate uses this locale even if the default changes later.
 */
private final Locale locale;

public AccessPageBuilder( AppBuilder app )
{
	super( app );
	host = app;
	locale = Locale.getDefault();
}

/**
 * A missing entry or empty text writes nothing, not even the wrapper div; otherwise every line
 * becomes its own div and empty lines get a non-breaking space so the div still has content.
 */
private void renderTextBlock( DeviceSetupScreen screen, String key, String blockClass )
{
	LanguageEntries entries = screen.getMessages().find( key );
	String text = entries != null? entries.getFirstNonEmpty() : "";
	if( StringUtils.isNotEmpty( text ) )
	{
		appendLine( "<div class=\"" + blockClass + "\">" );
		String[] lines = StringUtils.splitLines( formatText( text, "" ) );
		for( String line : lines )
		if( StringUtils.isEmpty( line ) )
			appendLine( "<div class=\"blank-line\">&nbsp;</div>" );
		else appendLine( "<div class=\"text-line\">" + line + "</div>" );
		appendLine( "</div>" );
	}
}//renderTextBlock

private String formatDate( Date date )
{
	// A new formatter is made on each call because SimpleDateFormat is not thread-safe. The output
	// is day, the month abbreviated in the captured locale, four-digit year, a pipe, then 24-hour
	// time.
	SimpleDateFormat dateFormat = new SimpleDateFormat( "dd MMM yyyy | HH:mm", locale );
	return dateFormat.format( date );
}//formatDate

private AppBuilder appBuilder()
{
	return host;
}//appBuilder

private String getShareIconName()
{
	// A bare relative file name, used as the img src of the share icon on the access and show-code
	// pages.
	return "ic_share_24_black.png";
}//getShareIconName

private boolean isCodeRequired( DeviceSetupScreen screen )
{
	// Only CODE_REQUIRED counts; it decides whether the add-user page shows a device-id field,
	// which submit label it uses and whether a skip button is possible.
	return screen.getDeviceMode() == DeviceMode.CODE_REQUIRED;
}//isCodeRequired

// Replaces every %code% in the text with the user's detail value for that code
private String fillPlaceholders( String text, UserRecord user )
{
	// The reluctant .+? stops at the nearest closing %, so "%a% and %b%" yields the keywords a and
	// b rather than one match "a% and %b"; "%%" is not matched because at least one character is
	// required.
	Pattern pattern = Pattern.compile( "%(.+?)%" );
	Matcher matcher = pattern.matcher( text );
	// StringBuffer is used because this appendReplacement overload takes one; sizing it to the
	// input avoids regrowth when values are short.
	StringBuffer buffer = new StringBuffer( text.length() );
	while( matcher.find() )
	{
		String keyword = matcher.group( 1 );
		// The value is HTML-escaped so stored user input shows as text, and quoteReplacement is
		// needed because appendReplacement treats $ and \ in the replacement as group references,
		// so a value like "$5" would otherwise be misread.
		String value = escapeHtml( user.getDetails().getValue( keyword ) );
		matcher.appendReplacement( buffer, Matcher.quoteReplacement( value ) );
	}
	// Copies the text after the last match; with no placeholders at all this copies the whole
	// input.
	matcher.appendTail( buffer );
	return buffer.toString();
}//fillPlaceholders

// Encodes plain text for use inside HTML content or attribute values
private static String escapeHtml( String text )
{
	// Null passes through unchanged, so callers get null back rather than an exception.
	if( text == null ) return null;
	// & must be replaced first. Otherwise the & in entities made by later steps would be encoded
	// again, turning "<" into "&amp;lt;".
	return text.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ).replace( "\"", "&quot;" ).replace( "'", "&#39;" );
}//escapeHtml

/**
 * Writes CSS rules, so it must run between openStyle and closeStyle. Every block of the screen's
 * asset library is rendered as one line with the main group and theme, and the same idPart builder
 * is handed to every render call; the two fixed rules style the device-id block and the floated
 * share icon.
 */
private void writeDeviceIdStyles()
{
	AppConfig appConfig = appBuilder().getAppConfig();
	DeviceSetupScreen screen = appConfig.getSetupScreen();
	StringBuilder idPart = new StringBuilder();

	for( ContentBlock item : screen.getAssetLibrary() )
	appendLine( item.render( appConfig.getMainGroup(), appConfig.getTheme(), RenderMode.SINGLE_LINE, idPart ) );

	appendLine( "div.device-id-block { }" );

	appendLine( ".share-icon-float-right { float: right; overflow:hidden; }" );
}//writeDeviceIdStyles

private void writeShareDeviceIdScript()
{
	// Called by the onclick of the share icon on the access page.
	appendLine( "function onShareDeviceId() {" );
	appendLine( "    window.location.href = 'SHARE';" );
	appendLine( "}" );
}//writeShareDeviceIdScript

private void writeSkipRegistrationScript()
{
	appendLine( "function onSkipRegistration() {" );
	appendLine( "    window.location.href = 'SKIP';" );
	appendLine( "}" );
	// This line runs as soon as the script executes, so the skip-button element must already be in
	// the document; buildAddUserPage therefore writes this script after the form.
	appendLine( "document.getElementById(\"skip-button\").addEventListener(\"click\", onSkipRegistration);" );
}//writeSkipRegistrationScript

private void writeShareAccessCodeScript()
{
	// Called by the onclick of the share icon on the show-code page; it uses the same 'SHARE'
	// target as the device-id share.
	appendLine( "function onShareAccessCode() {" );
	appendLine( "    window.location.href = 'SHARE';" );
	appendLine( "}" );
}//writeShareAccessCodeScript

/**
 * Unlike the access and registered pages, the title div is written even when the title text is
 * empty.
 */
public String buildAddUserPage()
{
	AppConfig appConfig = appBuilder().getAppConfig();
	DeviceSetupScreen screen = appConfig.getSetupScreen();
	clear();
	writeDoctype();
	openHead();
	writeHeadMeta();
	openStyle();
	writeDeviceIdStyles();
	closeStyle();
	closeHead();
	openBody( "user-add" );

	String file = screen.getSettings().getString( "top-image" );
	// An empty top-image setting means no image block at all; imageSource turns the configured
	// file name into the src value.
	if( StringUtils.isNotEmpty( file ) ) appendLine( "<div class=\"image-block\"><img class=\"top-image\" src=\"" + imageSource( file ) + "\" /></div>" );
	LanguageEntries entries = screen.getMessages().find( "Access_Add_User_Title" );
	String title = entries != null? entries.getFirstNonEmpty() : "";
	appendLine( div( "title", title ) );

	renderTextBlock( screen, "Access_Add_User_Message_Top", "message-top" );

	appendLine( "<div class=\"input-form\">" );
	appendLine( "<form>" );

	// Each configured field gets a title, an optional description and one input; an input type
	// outside the cases below leaves an empty input-field span.
	for( FormField item : screen.getPageSet() )
	{
		appendLine( div( "user-detail-title", item.getTitle().getFirstNonEmpty() ) );
		if( item.hasDescription() )
		appendLine( div( "user-detail-description", item.getDescription().getFirstNonEmpty() ) );

		// For a field with code "email" both name and id become "input-email".
		String name = "input-" + item.getCode();
		String type = item.getInputType().getHtmlType();
		appendLine( "<span class=\"input-field\">" );
		switch( item.getInputType() )
		{
		case TEXT:
		case NUMBER:
		case EMAIL_ADDRESS:
		case TELEPHONE_NUMBER:
		case URL:
			appendLine( "  <input type=\"" + type + "\" class=\"user-detail-input\" name=\"" + name + "\" id=\"" + name + "\" autocomplete=\"off\">" );
			break;
		case DROPDOWN_LIST:
			appendLine( "  <select class=\"user-detail-list\" name=\"" + name + "\" id=\"" + name + "\">" );
			for( FormFieldOption option : item.getOptions() )
			{
				String label = option.getLabels().getFirstNonEmpty();
				// An option without its own value submits its label, so an option labelled "Red"
				// with no value gives value="Red".
				String value = option.hasValue()? option.getValue() : label;
				appendLine( "    <option value=\"" + value + "\">" + label + "</option>" );
			}
			appendLine( "  </select>" );
			break;
		default:
			break;
		}
		appendLine( "</span>" );
	}//for

	if( isCodeRequired( screen ) )
	{
		appendLine( div( "user-detail-title", translate( "Security_Device_Id" ) ) );
		appendLine( "<span class=\"input-field\">" );
		// Shown only in code-required mode and named "device-id", outside the "input-" naming used
		// for configured fields.
		appendLine( "<input type=\"text\" name=\"device-id\" id=\"input-device-id\" autocomplete=\"off\">" );
		appendLine( "</span>" );
	}

	renderTextBlock( screen, "Access_Add_User_Message_Bottom", "message-bottom" );

	// Trace: in CODE_REQUIRED mode the label is Button_Submit, no skip button and class button1;
	// in any other mode the label is Button_Sign_Up, and only if register-allow-skip is true is
	// the skip button added, with both buttons then using button2.
	String submitLabelKey = isCodeRequired( screen )? "Button_Submit" : "Button_Sign_Up";
	boolean showSkipButton = !isCodeRequired( screen ) && screen.getSettings().getBoolean( "register-allow-skip" );
	String buttonClass = showSkipButton? "button2" : "button1";
	appendLine( "" );
	appendLine( "<div class=\"button-block-center\">" );
	if( showSkipButton )
	appendLine( "  <button type=\"button\" id=\"skip-button\"class=\"" + buttonClass + "\">" + translate( "Button_Skip" ) + "</button>" );
	appendLine( "  <button type=\"submit\" id=\"submit-button\"class=\"" + buttonClass + "\">" + translate( submitLabelKey ) + "</button>" );
	appendLine( "</div>" );

	appendLine( "</form>" );
	appendLine( "</div>" );

	// The script element is always written; it stays empty when there is no skip button.
	appendLine( "<script>" );
	if( showSkipButton )
	writeSkipRegistrationScript();
	appendLine( "</script>" );

	closeBody();
	closeHtml();
	return getHtml();
}//buildAddUserPage

public String buildAccessPage( String deviceId )
{
	AppConfig appConfig = appBuilder().getAppConfig();
	DeviceSetupScreen screen = appConfig.getSetupScreen();
	clear();
	writeDoctype();
	openHead();
	writeHeadMeta();
	openStyle();
	writeDeviceIdStyles();
	closeStyle();
	closeHead();
	openBody( "user-access" );

	String file = screen.getSettings().getString( "top-image" );
	if( StringUtils.isNotEmpty( file ) ) appendLine( "<div class=\"image-block\"><img class=\"top-image\" src=\"" + imageSource( file ) + "\" /></div>" );
	LanguageEntries entries = screen.getMessages().find( "Access_Input_Title" );
	String title = entries != null? entries.getFirstNonEmpty() : "";
	if( StringUtils.isNotEmpty( title ) ) appendLine( "<div class=\"title\">" + title + "</div>" );

	// A null or empty device id becomes an empty string without calling groupChars.
	String groupedId = StringUtils.isNotEmpty( deviceId )? StringUtils.groupChars( deviceId, 2 ) : "";

	entries = screen.getMessages().find( "Access_Input_Info" );
	// With no message configured the content is just the placeholder, so only the id block is
	// shown; a message without %device-id% shows no id.
	String content = entries != null? entries.getFirstNonEmpty() : "%device-id%";

	// openDiv and closeDiv return markup instead of appending it, so the block can be assembled as
	// a string and substituted into the message.
	String idHtml = openDiv( "device-id-block" );//open
	String shareHtml = openDiv( "share-icon-float-right" );//open
	String shareIcon = "<img src=\"" + getShareIconName() + "\" />";
	// String.replace swaps every occurrence, so each %device-id% in the message gets its own copy
	// of the block; the icon span's onclick calls the script written at the end of the page.
	idHtml = content.replace( "%device-id%", idHtml + shareHtml + "<span onclick=\"onShareDeviceId()\">" + shareIcon + "</span>" + closeDiv() + "<span class=\"device-id\">" + groupedId + "</span>" + closeDiv() );

	// The substituted markup goes through the same formatting and line splitting as plain message
	// text.
	String[] lines = StringUtils.splitLines( formatText( idHtml, "" ) );
	for( String line : lines )
	if( StringUtils.isEmpty( line ) )
		appendLine( "<div class=\"blank-line\">&nbsp;</div>" );
	else appendLine( "<div class=\"text-line\">" + line + "</div>" );

	appendLine( "<div class=\"input-form\">" );
	appendLine( "<form>" );
	// A number input named "code" holds the access code the user types.
	appendLine( "<div><span class=\"input-field\"><input type=\"number\" name=\"code\" id=\"input-access-code\"></span></div>" );
	appendLine( "<div class=\"button-block-center\"><button type=\"submit\" id=\"submit-button\" class=\"button1\">" + translate( "Button_Submit" ) + "</button></div>" );
	appendLine( "</form>" );
	appendLine( "</div>" );

	appendLine( "<div class=\"app-version\">" + appBuilder().getVersionName() + "</div>" );

	appendLine( "<script>" );
	// The function is defined after the markup that calls it, which works because it is only
	// called on click.
	writeShareDeviceIdScript();
	appendLine( "</script>" );

	closeBody();
	closeHtml();
	return getHtml();
}//buildAccessPage

public String buildRegisteredPage( UserRecord user )
{
	AppConfig appConfig = appBuilder().getAppConfig();
	DeviceSetupScreen screen = appConfig.getSetupScreen();
	clear();
	writeDoctype();
	openHead();
	writeHeadMeta();
	openStyle();
	writeDeviceIdStyles();
	closeStyle();
	closeHead();
	openBody( "user-registered" );

	String file = screen.getSettings().getString( "top-image" );
	if( StringUtils.isNotEmpty( file ) ) appendLine( "<div class=\"image-block\"><img class=\"top-image\" src=\"" + imageSource( file ) + "\" /></div>" );
	LanguageEntries entries = screen.getMessages().find( "Access_Registration_Completed_Title" );
	String title = entries != null? entries.getFirstNonEmpty() : "";
	if( StringUtils.isNotEmpty( title ) ) appendLine( "<div class=\"title\">" + title + "</div>" );

	entries = screen.getMessages().find( "Access_Registration_Completed_Message" );
	String content = entries != null? entries.getFirstNonEmpty() : "";
	// With a null user the %...% placeholders are left in the text; substitution runs before
	// formatText so inserted values are formatted with the rest.
	if( user != null ) content = fillPlaceholders( content, user );
	String[] lines = StringUtils.splitLines( formatText( content, "" ) );
	for( String line : lines )
	if( StringUtils.isEmpty( line ) )
		appendLine( "<div class=\"blank-line\">&nbsp;</div>" );
	else appendLine( "<div class=\"text-line\">" + line + "</div>" );

	appendLine( "<div class=\"input-form\">" );
	appendLine( "<form>" );
	appendLine( "<div class=\"button-block-center\"><button class=\"button1\" type=\"submit\" id=\"start-button\">" + translate( "Button_Start" ) + "</button></div>" );
	appendLine( "</form>" );
	appendLine( "</div>" );

	closeBody();
	closeHtml();
	return getHtml();
}//buildRegisteredPage

/**
 * No top image is shown here, and the access code is passed to groupChars with no empty check,
 * unlike the device id on the access page.
 */
public String buildShowCodePage( String accessCode )
{
	AppConfig appConfig = appBuilder().getAppConfig();
	DeviceSetupScreen screen = appConfig.getSetupScreen();
	clear();
	writeDoctype();
	openHead();
	writeHeadMeta();
	openStyle();
	writeDeviceIdStyles();
	closeStyle();
	closeHead();
	openBody( "user-access" );

	LanguageEntries entries = screen.getMessages().find( "Access_Show_Code_Title" );
	String title = entries != null? entries.getFirstNonEmpty() : "";
	appendLine( "<div class=\"title\">" + title + "</div>" );

	String groupedCode = StringUtils.groupChars( accessCode, 2 );

	entries = screen.getMessages().find( "Access_Show_Code_Message" );
	String content = entries != null? entries.getFirstNonEmpty() : "%access-code%";

	// The outer div gets an empty class, unlike the device-id-block wrapper on the access page.
	String idHtml = openDiv( "" );//open
	String shareHtml = openDiv( "share-icon-float-right" );//open
	String shareIcon = "<img src=\"" + getShareIconName() + "\" />";
	idHtml = content.replace( "%access-code%", idHtml + shareHtml + "<span onclick=\"onShareAccessCode()\">" + shareIcon + "</span>" + closeDiv() + "<span class=\"access-code\">" + groupedCode + "</span>" + closeDiv() );

	String[] lines = StringUtils.splitLines( formatText( idHtml, "" ) );
	for( String line : lines )
	if( StringUtils.isEmpty( line ) )
		appendLine( "<div class=\"blank-line\">&nbsp;</div>" );
	else appendLine( "<div class=\"text-line\">" + line + "</div>" );

	appendLine( "</div>" );

	appendLine( "<script>" );
	writeShareAccessCodeScript();
	appendLine( "</script>" );

	closeBody();
	closeHtml();
	return getHtml();
}//buildShowCodePage

/**
 * Needs no setup-screen data of its own, though writeDeviceIdStyles still reads the app config.
 */
public String buildUserListPage( UserList users )
{
	clear();
	writeDoctype();
	openHead();
	writeHeadMeta();
	openStyle();
	writeDeviceIdStyles();
	closeStyle();
	closeHead();
	openBody( "user-list" );

	for( UserRecord user : users )
	{
		appendLine( openDiv( "user-block" ) );//open
		// Details with empty values are skipped and the rest are escaped; a user with no details
		// and no date still gets an empty user-block.
		for( UserDetail item : user.getDetails() )
		if( StringUtils.isNotEmpty( item.getValue() ) )
			appendLine( div( "user-detail", escapeHtml( item.getValue() ) ) );
		if( user.hasDate() ) appendLine( div( "user-date", formatDate( user.getDate() ) ) );
		appendLine( closeDiv() );//close
	}//for

	closeBody();
	closeHtml();
	return getHtml();
}//buildUserListPage

}
