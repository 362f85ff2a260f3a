/*
 * Checks the HTML that AccessPageBuilder builds from the shipped definition, in "code" mode and in
 * "register" mode, by searching the pages for exact markup strings. The tests cover the styles and
 * buttons each mode brings, how IDs and codes are split into pairs, how user text is escaped, what
 * happens when messages or interface strings are missing, and how formatText turns addresses into
 * links.
 */
package app.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

import app.config3.AppConfigParser;
import app.keyboardsettings.KeyboardSettingsController;
import app.model.DeviceSetupScreen;

public class AccessPageBuilderTest
{

// The shipped definition, read as the app reads it, in the given security mode
private static KeyboardSettingsController app( String mode ) throws Exception
{
	String xml = new String( Files.readAllBytes( Paths.get( "src/main/assets/app-definition.xml" ) ), "UTF-8" );
	KeyboardSettingsController controller = new KeyboardSettingsController();
	// This is a plain text replacement, so the definition must contain mode="code" exactly; with
	// "code" the text comes through unchanged.
	new AppConfigParser( controller ).parse( xml.replace( "mode=\"code\"", "mode=\"" + mode + "\"" ) );
	return controller;
}//app

@Test
public void buildsTheAccessPages() throws Exception
{
	KeyboardSettingsController code = app( "code" );
	String page = new AccessPageBuilder( code ).buildAddUserPage();
	// Code mode: the submit button is button1, the user-access body style is present, and there is
	// no skip button.
	assertTrue( page.contains( "#submit-button { margin-top: 1.2em; margin-left: 0.3em; color: #fff; background-color: #3F51B5;" ) );
	assertTrue( page.contains( "body.user-access {" ) );
	assertFalse( page.contains( "#skip-button {" ) );
	assertTrue( page.contains( "<div class=\"title\">Add a User</div>" ) );
	assertTrue( page.contains( "<a class=\"email-link\" href=\"mailto:help@example.org\">help@example.org</a>" ) );
	assertTrue( page.contains( "<input type=\"email\" class=\"user-detail-input\" name=\"input-email\" id=\"input-email\" autocomplete=\"off\">" ) );
	assertTrue( page.contains( "<div class=\"user-detail-description\">We write to you only about this app.</div>" ) );
	assertTrue( page.contains( "<option value=\"student\">Student</option>" ) );
	assertTrue( page.contains( "<div class=\"user-detail-title\">Device ID</div>" ) );
	// The expected markup has no space before class, so these checks match the builder's output
	// character for character.
	assertTrue( page.contains( "id=\"submit-button\"class=\"button1\">Submit</button>" ) );
	assertFalse( page.contains( "skip-button\"class" ) );

	// Digits are grouped in pairs, so "12345678" shows as "12 34 56 78". An empty ID gives an
	// empty span.
	page = new AccessPageBuilder( code ).buildAccessPage( "12345678" );
	assertTrue( page.contains( "<div class=\"text-line\"><div class=\"device-id-block\"><div class=\"share-icon-float-right\"><span onclick=\"onShareDeviceId()\"><img src=\"ic_share_24_black.png\" /></span></div><span class=\"device-id\">12 34 56 78</span></div></div>" ) );
	assertTrue( page.contains( "id=\"input-access-code\"" ) );
	assertTrue( page.contains( "<div class=\"app-version\">1.0</div>" ) );
	assertTrue( new AccessPageBuilder( code ).buildAccessPage( "" ).contains( "<span class=\"device-id\"></span>" ) );

	page = new AccessPageBuilder( code ).buildShowCodePage( "87654321" );
	assertTrue( page.contains( "<div class=\"title\">Access Code</div>" ) );
	assertTrue( page.contains( "<span onclick=\"onShareAccessCode()\"><img src=\"ic_share_24_black.png\" /></span></div><span class=\"access-code\">87 65 43 21</span>" ) );

	// The first user has a name containing "<b>" to test escaping, and an empty email that leaves
	// no detail line in the block. The second user has only a creation date.
	UserList users = new UserList();
	UserRecord user = users.addUser();
	user.addDetail( "name", "Ann <b>" );
	user.addDetail( "email", "" );
	// GregorianCalendar months count from 0, so 2 is March, and the page shows "05 Mar 2024 |
	// 09:30".
	users.addUser().setCreated( new GregorianCalendar( 2024, 2, 5, 9, 30 ).getTime() );
	// The month abbreviation depends on the default locale, so the locale is fixed to US before
	// the page is built.
	Locale.setDefault( Locale.US );
	page = new AccessPageBuilder( code ).buildUserListPage( users );
	assertTrue( page.contains( "<div class=\"user-block\">\n<div class=\"user-detail\">Ann &lt;b&gt;</div>\n</div>" ) );
	assertTrue( page.contains( "<div class=\"user-date\">05 Mar 2024 | 09:30</div>" ) );

	// Register mode with skipping allowed shows a skip button and a submit button of class button2
	// labelled "Sign Up", and has no device ID input.
	KeyboardSettingsController register = app( "register" );
	page = new AccessPageBuilder( register ).buildAddUserPage();
	assertTrue( page.contains( "#skip-button {" ) );
	assertFalse( page.contains( "body.user-access {" ) );
	assertFalse( page.contains( "input-device-id" ) );
	assertTrue( page.contains( "<button type=\"button\" id=\"skip-button\"class=\"button2\">Skip</button>" ) );
	assertTrue( page.contains( "id=\"submit-button\"class=\"button2\">Sign Up</button>" ) );

	// The name is given a second time, and the page below shows this later value, escaped as &amp;
	// and &quot;.
	user.addDetail( "name", "Ann & \"Bo\"" );
	page = new AccessPageBuilder( register ).buildRegisteredPage( user );
	assertTrue( page.contains( "Thank you, Ann &amp; &quot;Bo&quot;. You can start" ) );
	assertTrue( page.contains( "id=\"start-button\">Start</button>" ) );
	// Without a user, the %name% placeholder stays in the text.
	assertTrue( new AccessPageBuilder( register ).buildRegisteredPage( null ).contains( "Thank you, %name%." ) );
}//buildsTheAccessPages

@Test
public void modeAndMessageRules() throws Exception
{
	KeyboardSettingsController register = app( "register" );
	DeviceSetupScreen screen = register.getAppConfig().getSetupScreen();
	// Turning skipping off brings the submit button back to button1, even in register mode.
	screen.getSettings().putSetting( "register-allow-skip", "false" );
	screen.getSettings().putSetting( "top-image", "top.png" );
	String page = new AccessPageBuilder( register ).buildAddUserPage();
	assertTrue( page.contains( "id=\"submit-button\"class=\"button1\">Sign Up</button>" ) );
	// The top-image setting becomes an img whose source has the images/ prefix.
	assertTrue( page.contains( "<img class=\"top-image\" src=\"images/top.png\" />" ) );

	// With no messages, the access page has no title div, and the add-user page keeps an empty one
	// but drops the top message.
	screen.getMessages().clear();
	page = new AccessPageBuilder( register ).buildAccessPage( "1234" );
	assertFalse( page.contains( "class=\"title\"" ) );
	// Four digits make two pairs.
	assertTrue( page.contains( "<span class=\"device-id\">12 34</span>" ) );
	assertTrue( new AccessPageBuilder( register ).buildAddUserPage().contains( "<div class=\"title\"></div>" ) );
	assertFalse( new AccessPageBuilder( register ).buildAddUserPage().contains( "class=\"message-top\"" ) );

	register.getAppConfig().getLanguages().removeLocale( "Button_Skip" );
	// A removed interface string comes back as its key, while other strings are unaffected.
	assertEquals( "Button_Skip", new AccessPageBuilder( register ).translate( "Button_Skip" ) );
	assertEquals( "Sign Up", new AccessPageBuilder( register ).translate( "Button_Sign_Up" ) );
}//modeAndMessageRules

@Test
public void linksInMessageText() throws Exception
{
	AccessPageBuilder builder = new AccessPageBuilder( app( "code" ) );
	assertEquals( "See <a class=\"web-link\" href=\"https://a.org/x\">https://a.org/x</a>, "
		+ "<a class=\"web-link\" href=\"http://www.b.org\">www.b.org</a> or call "
		+ "<a class=\"tel-link\" href=\"tel:+441234567\">+44 (1234) 567</a>.",
		builder.formatText( "See https://a.org/x, www.b.org or call +44 (1234) 567.", "" ) );
	// Each part of this markup must come back unchanged: the existing anchor, an e-mail address
	// inside an attribute, and digit groups without a leading "+".
	String markup = "<a href=\"https://c.org\">https://c.org</a> <img src=\"x@y.org\" /> 12 34 56 78";
	assertEquals( markup, builder.formatText( markup, "" ) );
}//linksInMessageText

}
