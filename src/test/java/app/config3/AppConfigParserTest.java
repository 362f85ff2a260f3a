/*
 * Feeds small app definitions through AppConfigParser into a KeyboardSettingsController and checks
 * the model it builds. The tests cover reading every kind of section, moving old color names to
 * new ones, keeping or dropping style declarations by program version, merging interface languages
 * into an existing order, and the defaults for audio sources, messages and unknown tags. read
 * wraps each body in an app-definition of type KAB with program version 2.5, and the version test
 * relies on that version.
 */
package app.config3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.EnumSet;

import org.junit.Test;

import app.access.FormField;
import app.keyboard.Keyboard;
import app.keyboard.KeyboardApp;
import app.keyboard.KeyboardType;
import app.keyboardsettings.KeyboardSettingsController;
import app.model.AnalyticsConfig;
import app.model.AnalyticsService;
import app.model.AssetEntry;
import app.model.AssetList;
import app.model.DeviceMode;
import app.model.DeviceSetupScreen;
import app.model.PlaybackMode;
import app.model.ScreenPosition;
import app.model.SourceType;

public class AppConfigParserTest {

    /**
     * Each call gets a new controller, so one test's definition never leaks into another's.
     */
    private static KeyboardSettingsController read(String body) throws Exception {
        KeyboardSettingsController controller = new KeyboardSettingsController();
        new AppConfigParser(controller).parse("<app-definition type=\"KAB\" program-version=\"2.5\">" + body + "</app-definition>");
        return controller;
    }

    /**
     * Builds one English string for the given interface key, for use inside a translation-mappings
     * element.
     */
    private static String tr(String id, String text) {
        return "<translation-mapping id=\"" + id + "\"><translation lang=\"en\">" + text + "</translation></translation-mapping>";
    }

    @Test
    public void readsWholeDefinition() throws Exception {
        // One definition with an element of nearly every kind, each checked below for where the
        // parser puts it.
        KeyboardSettingsController c = read(
            "<app-name>My App</app-name><app-name lang=\"fr\">Mon App</app-name><app-package>org.demo</app-package>"
            + "<version code=\"3\" name=\"2.0\"/><analytics enabled=\"true\"><analytics-provider type=\"fcbh\" id=\"r\" name=\"b\"/>"
            + "<analytics-provider type=\"fb\"><analytics-parameter name=\"k\" value=\"v\"/></analytics-provider></analytics>"
            + "<keyboard><filename>kb.js</filename><space-bar type=\"custom-text\" value=\"Space\"/><trait name=\"keyboardId\" value=\"kb\"/></keyboard>"
            + "<lexical-model><filename>lm.js</filename></lexical-model>"
            + "<font family=\"Andika\"><font-name>Andika</font-name><filename format=\"truetype\">Andika.ttf</filename></font>"
            + "<interface-languages><writing-system code=\"fr\" type=\"interface\"><display-names><form lang=\"en\">French</form></display-names>"
            + "<features type=\"writing-system\"><feature name=\"ws\" value=\"1\"/></features></writing-system></interface-languages>"
            + "<translation-mappings default-lang=\"fr\">" + tr("Menu_Home", "Start page") + "</translation-mappings>"
            + "<colors type=\"main\"><color name=\"PrimaryColor\"><color-mapping theme=\"Dark\" value=\"#111111\"/></color></colors>"
            + "<styles type=\"app\"><style name=\"body\" category=\"text\"><style-decl property=\"color\" value=\"red\"/></style></styles>"
            + "<features type=\"main\"><feature name=\"settings-app-layout-direction\" value=\"true\"/></features>"
            + "<features type=\"firebase\"><feature name=\"fb\" value=\"2\"/></features>"
            + "<security mode=\"register\"><features><feature name=\"access-code-length\" value=\"6\"/></features>"
            + "<user-detail code=\"role\" type=\"list\" required=\"true\"><title><translation lang=\"en\">Role</translation></title>"
            + "<description><translation lang=\"en\">Yours</translation></description>"
            + "<list-item value=\"t\"><translation lang=\"en\">Teacher</translation></list-item></user-detail>"
            + "<translation-mappings>" + tr("Access_Generate_Title", "Title") + tr("Access_Generate_Info", "Info") + "</translation-mappings></security>"
            + "<images type=\"launcher\"><image width=\"48\" height=\"48\">icon.png</image></images>"
            + "<border-images width=\"4\"><border-image pos=\"top\" orient=\"portrait\"><filename>top.png</filename></border-image></border-images>"
            + "<audio-source id=\"s1\" type=\"folder\"><name>Mine</name><access-methods value=\"stream\"/></audio-source>"
            + "<menu-item type=\"link\"><title><translation lang=\"en\">Web</translation></title><link><translation lang=\"en\">https://example.org</translation></link></menu-item>"
            + "<video id=\"v\" width=\"2\" height=\"1\"><title>Clip</title><placement pos=\"after\" ref=\"x\"/></video>"
            + "<expiry type=\"date\"><expiry-date value=\"2030-01-01\"/></expiry>");
        KeyboardApp app = c.getStore();
        // The root's type attribute becomes the store's title.
        assertEquals("KAB", app.getTitle());
        assertEquals("2.5", c.getProgramVersion());
        assertEquals("Mon App", c.getAppNames().getValue("fr"));
        // The apk name comes from the default app name with the space replaced, so "My App" gives
        // "My_App.apk".
        assertEquals("My_App.apk", c.getFileName("apk"));
        assertEquals("2.0", c.getVersionName());
        assertEquals("org.demo", c.getPackageName());

        // The script comes from filename and the ID from the keyboardId trait. A custom-text space
        // bar gives CUSTOM_TEXT, with the value as its text.
        Keyboard keyboard = app.getKeyboards().get(0);
        assertEquals("kb.js", keyboard.getScript());
        assertEquals("kb", keyboard.getKeyboardId());
        assertEquals(KeyboardType.CUSTOM_TEXT, keyboard.getDisplayType());
        assertEquals("Space", keyboard.getCustomText());
        assertEquals("lm.js", app.getLexicalModels().get(0).getName());
        assertEquals("Andika.ttf", app.getFonts().findFont("Andika").getFileName());
        assertEquals("truetype", app.getFonts().findFont("Andika").getFormat());

        // A writing system of type interface becomes a tab carrying its code, display names and
        // features.
        assertEquals("fr", app.getTabs().get(0).getCode());
        assertEquals("French", app.getTabs().get(0).getDisplayNames().getValue("en"));
        assertEquals("1", app.getTabs().get(0).getSettings().getString("ws"));
        // The default-lang attribute on translation-mappings sets the default interface language.
        assertEquals("fr", app.getLanguages().getDefaultCode());
        assertEquals("Start page", app.getLanguages().getEntryValue("Menu_Home", "en"));
        // Only the Dark theme is given, so Dark takes #111111 while Normal is #3F51B5, a value the
        // definition never sets.
        assertEquals("#111111", app.getMainGroup().getColor("PrimaryColor").getValue("Dark"));
        assertEquals("#3F51B5", app.getMainGroup().getColor("PrimaryColor").getValue("Normal"));
        assertEquals("red", app.getStyles().findBlock("body").getProperty("color"));
        // The "settings-" prefix is dropped from the feature name, and the setting is read back at
        // index 1.
        assertEquals("app-layout-direction", c.getSettings().get(1).getKey());
        // Features of type firebase go to the settings holder rather than the main settings.
        assertEquals("2", app.getSettingsHolder().getSettings().getString("fb"));

        assertTrue(app.getAnalytics().isEnabled());
        // fcbh maps to FCBH_DIGEST and gets a digest period of "1440" that the definition never
        // sets. The fb provider gets its own parameter and no bucket-id.
        AnalyticsConfig fcbh = app.getAnalytics().getProviders().get(0);
        assertEquals(AnalyticsService.FCBH_DIGEST, fcbh.getService());
        assertEquals("1440", fcbh.getValues().get("digest-period-minutes"));
        assertEquals("v", app.getAnalytics().getProviders().get(1).getValues().get("k"));
        assertNull(app.getAnalytics().getProviders().get(1).getValues().get("bucket-id"));

        DeviceSetupScreen screen = app.getSetupScreen();
        // The security mode and its access-code-length feature land on the setup screen.
        assertEquals(DeviceMode.REGISTER, screen.getDeviceMode());
        assertEquals(6, screen.getAccessCodeLength());
        // A user-detail becomes a form field with its required flag, title, description and list
        // options.
        FormField role = screen.getPageSet().get(0);
        assertTrue(role.isRequired());
        assertEquals("Role", role.getTitle().getFirstNonEmpty());
        assertEquals("Yours", role.getDescription().getFirstNonEmpty());
        assertEquals("Teacher", role.getOption("t").getLabels().getFirstNonEmpty());
        // Strings under security are stored under other keys: Access_Generate_Title as
        // Access_Add_User_Title, and Access_Generate_Info as Access_Add_User_Message_Top.
        assertEquals("Title", screen.getMessages().getString("Access_Add_User_Title"));
        assertEquals("Info", screen.getMessages().getString("Access_Add_User_Message_Top"));

        // Images are grouped by the images element's type, here "launcher", and keep their size
        // attributes.
        assertEquals("icon.png", app.getItems().findByName("launcher").get(0).getName());
        assertEquals(48, app.getItems().findByName("launcher").get(0).getWidth());
        assertEquals("top.png", app.getBorderImages().get(0).getName());
        // Not read from the definition: fromValue maps the hyphenated text to its constant.
        assertEquals(ScreenPosition.TOP_RIGHT, ScreenPosition.fromValue("top-right"));
        // The access-methods value "stream" becomes the set holding STREAM alone.
        AssetEntry source = app.getAudioSources().get(0);
        assertEquals("Mine", source.getName());
        assertEquals(EnumSet.of(PlaybackMode.STREAM), source.getModes());
        // A link menu item keeps its title and link per language.
        assertEquals("Web", app.getMenuItems().get(0).getTitleText().getValue("en"));
        assertEquals("https://example.org", app.getMenuItems().get(0).getLinkText().getValue("en"));
    }

    @Test
    public void colorMigration() throws Exception {
        // This definition uses only old color names, and the parser moves each to its current
        // name.
        KeyboardApp app = read("<colors type=\"main\"><color name=\"ActionBarTopColor\"><color-mapping theme=\"Normal\" value=\"#010101\"/></color>"
            + "<color name=\"StatusBarColor\"><color-mapping theme=\"Normal\" value=\"#020202\"/></color>"
            + "<color name=\"AudioBarTopColor\"><color-mapping theme=\"Normal\" value=\"#030303\"/></color>"
            + "<color name=\"AudioBarColor\"/></colors>").getStore();
        // ActionBarTopColor is removed and its value becomes PrimaryColor's Normal. PrimaryColor's
        // Dark then reads #181818, which appears nowhere in the definition.
        assertNull(app.getMainGroup().getColor("ActionBarTopColor"));
        assertEquals("#010101", app.getMainGroup().getColor("PrimaryColor").getValue("Normal"));
        assertEquals("#181818", app.getMainGroup().getColor("PrimaryColor").getValue("Dark"));
        // StatusBarColor's value moves to PrimaryDarkColor, and StatusBarColor then refers to
        // PrimaryDarkColor by name.
        assertEquals("#020202", app.getMainGroup().getColor("PrimaryDarkColor").getValue("Normal"));
        assertEquals("PrimaryDarkColor", app.getMainGroup().getColor("StatusBarColor").getValue("Normal"));
        // AudioBarTopColor's value fills the empty AudioBarColor, and the old name is removed.
        assertEquals("#030303", app.getMainGroup().getColor("AudioBarColor").getValue("Normal"));
        assertNull(app.getMainGroup().getColor("AudioBarTopColor"));

        // A StatusBarColor that names another color rather than giving a hex value is not copied,
        // and PrimaryDarkColor reads #303F9F.
        app = read("<colors type=\"main\"><color name=\"StatusBarColor\"><color-mapping theme=\"Normal\" value=\"AccentColor\"/></color></colors>").getStore();
        assertEquals("#303F9F", app.getMainGroup().getColor("PrimaryDarkColor").getValue("Normal"));
    }

    @Test
    public void versionWindowAndLanguageOrder() throws Exception {
        // With program version 2.5 from read: a (2.0 to 3.0) is kept and b (from 2.6) is dropped.
        // c (up to 2.5) is kept because the upper bound is inclusive, and d (up to 2.4.9) is
        // dropped.
        KeyboardSettingsController c = read("<styles type=\"app\"><style name=\"p\"><style-decl property=\"a\" value=\"1\" fromVersion=\"2.0\" toVersion=\"3.0\"/>"
            + "<style-decl property=\"b\" value=\"1\" fromVersion=\"2.6\"/><style-decl property=\"c\" value=\"1\" toVersion=\"2.5\"/>"
            + "<style-decl property=\"d\" value=\"1\" toVersion=\"2.4.9\"/></style></styles>");
        assertEquals(Arrays.asList("a", "c"), Arrays.asList(c.getStore().getStyles().findBlock("p").getFields().stream().map(f -> f.getName()).toArray()));

        // Tabs a, b and c are made in a separate app, then copied into a new controller to serve
        // as the existing order.
        KeyboardApp app = new KeyboardSettingsController().getStore();
        app.addInterfaceLanguage("a");
        app.addInterfaceLanguage("b");
        app.addInterfaceLanguage("c");
        KeyboardSettingsController ordered = new KeyboardSettingsController();
        ordered.getStore().getTabs().addAll(app.getTabs());
        // This root has no program-version, and only interface languages are read.
        new AppConfigParser(ordered).parse("<app-definition><interface-languages><writing-system code=\"c\"/>"
            + "<writing-system code=\"new\" enabled=\"false\"/><writing-system code=\"a\"/></interface-languages></app-definition>");
        // Languages named in the definition come first, in its order and including the new one.
        // Existing ones it does not name follow in their old order, giving "c new a b".
        assertEquals("c new a b", String.join(" ", ordered.getStore().getTabs().stream().map(t -> t.getCode()).toArray(String[]::new)));
        // The new language is disabled, so three of the four tabs are active.
        assertEquals(3, ordered.getStore().getTabs().countActive());
    }

    @Test
    public void audioSourcesMessagesAndUnknownTags() throws Exception {
        KeyboardSettingsController c = read("<audio-source type=\"download\"><address>http://a</address></audio-source>"
            + "<audio-source id=\"x\" type=\"fcbh\" default=\"false\"/><audio-source type=\"assets\" id=\"y\"/>"
            + "<translation-mappings>" + tr("Account_Message_Sign_In_Error", "Check your internet connection")
            + tr("Account_Message_Sign_Up_Error", "Sorry, the server is down") + "</translation-mappings>"
            + "<mystery a=\"b\"><title>x</title></mystery>");
        // The unknown mystery element is passed over, since the parse above completes without
        // error.
        AssetEntry download = c.getStore().getAudioSources().get(0);
        // A source without a name is named by its position: the first is "Source 1" and the third
        // "Source 3".
        assertEquals("Source 1", download.getName());
        // The first source is selected.
        assertTrue(download.isSelected());
        assertEquals("http://a", download.getUrl());
        // Type download gives the DOWNLOAD mode. The fcbh source also gets DOWNLOAD, and the
        // assets source gets none.
        assertEquals(EnumSet.of(PlaybackMode.DOWNLOAD), download.getModes());
        assertEquals(EnumSet.of(PlaybackMode.DOWNLOAD), c.getStore().getAudioSources().get(1).getModes());
        assertTrue(c.getStore().getAudioSources().get(2).getModes().isEmpty());
        assertEquals("Source 3", c.getStore().getAudioSources().get(2).getName());
        // A folder asset added in code is named "f1".
        assertEquals("f1", new AssetList().addAssetOfType(SourceType.FOLDER).getName());
        // The definition's text for the sign-in error is not taken, and the built-in text remains,
        // while the sign-up error takes the definition's text.
        assertEquals("Sorry, we were unable to sign you in.", c.getStore().getLanguages().getEntryValue("Account_Message_Sign_In_Error", "en"));
        assertEquals("Sorry, the server is down", c.getStore().getLanguages().getEntryValue("Account_Message_Sign_Up_Error", "en"));
    }
}
