/*
 * Checks KeyboardSettingsController's two jobs. It builds the settings page as a ConfigDocument
 * from the store's languages and setting strings. It also derives output file names and
 * placeholder text from the app name, package name and version. The controller owns a KeyboardApp
 * reached through getStore. getSettings and hasKeyboards read that store on each call, so the
 * tests change the store first and then query.
 */
package app.keyboardsettings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.document.ConfigDocument;
import app.document.DocumentEntry;
import app.document.EntryType;
import app.keyboard.KeyboardApp;

public class KeyboardSettingsControllerTest {

    @Test
    public void settingsAndNames() {
        KeyboardSettingsController controller = new KeyboardSettingsController();
        KeyboardApp app = controller.getStore();
        app.addInterfaceLanguage("en");
        app.addInterfaceLanguage("fr");
        app.getLanguages().setDefaultCode("fr");
        // The "settings-app-layout-direction" flag turns on the direction entry, and
        // "app-layout-direction" supplies its default value.
        app.putSetting("settings-app-layout-direction", "true");
        app.putSetting("app-layout-direction", "rtl");

        ConfigDocument settings = controller.getSettings();
        // Entries come in a fixed order: the keep-screen-on checkbox, the interface-language list,
        // then layout direction.
        assertEquals(3, settings.size());
        DocumentEntry screenOn = settings.get(0);
        assertEquals(EntryType.CHECKBOX, screenOn.getType());
        assertEquals("keep-screen-on", screenOn.getKey());
        assertFalse(screenOn.isDefaultChecked());
        DocumentEntry language = settings.get(1);
        assertEquals("interface-language", language.getKey());
        // Labels are "Language_" plus the code, values are the bare codes, and the store's default
        // code becomes the entry's default.
        assertArrayEquals(new String[] {"Language_en", "Language_fr"}, language.getEntries());
        assertArrayEquals(new String[] {"en", "fr"}, language.getEntryValues());
        assertEquals("fr", language.getDefaultValue());
        DocumentEntry direction = settings.get(2);
        assertEquals("app-layout-direction", direction.getKey());
        assertEquals("rtl", direction.getDefaultValue());
        assertEquals("rtl", direction.getEntryValues()[1]);
        assertTrue(controller.hasSettings());

        controller.getAppNames().putEntry("default", "My App - Lite");
        controller.setProgramVersion("9.1");
        // "My App - Lite" becomes "My_App_Lite": runs of spaces and the dash collapse into single
        // underscores. getApkName adds the version name "1.0", and getApkNameFor shortens
        // "arm64-v8a" to "arm64".
        assertEquals("My_App_Lite.apk", controller.getFileName("apk"));
        assertEquals("My_App_Lite-1.0.apk", controller.getApkName());
        assertEquals("My_App_Lite-1.0-arm64.apk", controller.getApkNameFor("arm64-v8a"));
        // Each %name% is replaced: program-version comes from setProgramVersion and program-type
        // is "KAB". The unknown "%x%" disappears while "$" and "!" stay.
        assertEquals("My App - Lite 1.0 9.1 KAB $!", controller.expandPlaceholders("%app-name% %version-name% %program-version% %program-type% $%x%!"));

        assertFalse(controller.hasKeyboards());
        app.getKeyboards().addKeyboard("k.js");
        assertTrue(controller.hasKeyboards());
    }

    @Test
    public void namingRules() {
        KeyboardSettingsController controller = new KeyboardSettingsController();
        // With no app name set, "app" is used as the base.
        assertEquals("app.apk", controller.getFileName("apk"));
        // With no program version set, its placeholder expands to nothing.
        assertEquals("v", controller.expandPlaceholders("v%program-version%"));
        // "armeabi-v7a" is shortened to "arm" in the file name.
        assertEquals("app-1.0-arm.apk", controller.getApkNameFor("armeabi-v7a"));
        controller.setAppendVersion(false);
        assertEquals("app-x86_64.apk", controller.getApkNameFor("x86_64"));
        controller.setAppName("Bob");
        assertEquals("Bob.zip", controller.getFileName("zip"));
        // A name that already ends in ".APK", in any case, gets no second extension. Since
        // appending the version was turned off, getApkName returns it unchanged.
        controller.getAppNames().putEntry("default", "Tool.APK");
        assertEquals("Tool.APK", controller.getFileName("apk"));
        assertEquals("Tool.APK", controller.getApkName());
        // Once a package name is set, getApkName uses it in place of the app name.
        controller.setPackageName("org.demo");
        assertEquals("org.demo.apk", controller.getApkName());
    }

    @Test
    public void settingsConditions() {
        KeyboardSettingsController one = new KeyboardSettingsController();
        one.getStore().addInterfaceLanguage("en");
        // With only one language there is no language list, leaving just the keep-screen-on
        // checkbox.
        assertEquals(1, one.getSettings().size());

        KeyboardSettingsController none = new KeyboardSettingsController();
        // Turning the checkbox off with no languages or direction entry leaves the page empty, so
        // hasSettings is false.
        none.getStore().putSetting("settings-keep-screen-on", "false");
        assertFalse(none.hasSettings());

        KeyboardSettingsController hidden = new KeyboardSettingsController();
        hidden.getStore().addInterfaceLanguage("en");
        hidden.getStore().addInterfaceLanguage("fr");
        // A language set invisible is left out of the list's values.
        hidden.getStore().addInterfaceLanguage("de").setVisible(false);
        assertArrayEquals(new String[] {"en", "fr"}, hidden.getSettings().get(1).getEntryValues());
    }
}
