/*
 * Exercises KeyboardApp's built-in data and lookups with JUnit. A fresh instance must already hold
 * a style list, three colour themes, a main colour group, settings and language strings, and each
 * test reads these back by name. Colour values are looked up per theme name (Normal, Dark, Sepia).
 * A name that refers to another colour is resolved to that colour's value, and style blocks render
 * with the resolved colours. Each test builds its own KeyboardApp, so changes made through setters
 * or ThemeColors.applyThemeColors stay inside that test.
 */
package app.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.colors.ColorGroup;
import app.styles.AssetLibrary;
import app.styles.ContentBlock;
import app.styles.RenderMode;

public class KeyboardAppTest {

    @Test
    public void newAppHoldsStylesColorsDefaultsAndStrings() {
        KeyboardApp app = new KeyboardApp();
        AssetLibrary styles = app.getStyles();
        assertEquals("ui.background", styles.get(0).getName());
        // The built-in list keeps a fixed order, and the test relies on "a.tel-link" coming before
        // "body.settings" in it.
        assertTrue(styles.indexOf(styles.findBlock("a.tel-link")) < styles.indexOf(styles.findBlock("body.settings")));
        assertEquals("ui.user-account.button.minor", styles.get(styles.size() - 1).getName());
        assertEquals("Dark", app.getColorThemes().get(2).getName());
        assertEquals("#e9d8ba", app.getMainGroup().getColor("BackgroundColor").getValue("Sepia"));
        assertEquals("800", app.getSettings().getString("splash-screen-duration"));
        assertEquals("Keep screen on", app.getLanguages().getEntryValue("Settings_Keep_Screen_On", "en"));

        // Under the default theme the background is "#f0f0f0". After setTheme("Dark"), getValue
        // resolves the block's colour names against the Dark theme instead.
        assertEquals("#f0f0f0", app.getBackgroundColor());
        app.setTheme("Dark");
        assertEquals("#000000", app.getValue("ui.background", "background-color"));
        assertEquals("#181818", app.getValue("ui.bar.action", "background-color"));
        assertEquals("#00ffff", app.resolveReference("LinkColor", "Dark"));
        assertEquals("system", app.getStyle("body").getProperty("font-family"));

        // setLevel clamps its argument: 5 becomes 10 and 99 becomes 60.
        app.setLevel(5);
        assertEquals(10, app.getLevel());
        app.setLevel(99);
        assertEquals(60, app.getLevel());
        app.setKeyboardChosen(true);
        assertTrue(app.isKeyboardChosen());
    }

    @Test
    public void resolutionRules() {
        KeyboardApp app = new KeyboardApp();
        // The accent colour is made to name itself. resolveReference then returns the name instead
        // of looping.
        app.getMainGroup().getColor("AccentColor").setValue("Normal", "AccentColor");
        assertEquals("AccentColor", app.resolveReference("AccentColor", "Normal"));
        // A colour name resolves to that colour's value for the theme, and a value that is already
        // a literal comes back unchanged.
        assertEquals("#ffffff", app.resolveReference("White", "Normal"));
        assertEquals("#123", app.resolveReference("#123", "Normal"));
        // An unknown block gives an empty string, not null or an exception.
        assertEquals("", app.getValue("no.such.block", "color"));

        // addInterfaceLanguage returns the added language. Its font family shows up through
        // getStyle("body"), but the block in the style library still holds "font1". The override
        // is therefore applied when the style is read, not written into the library.
        app.addInterfaceLanguage("en").setFontFamily("Andika");
        assertEquals("Andika", app.getStyle("body").getProperty("font-family"));
        assertEquals("font1", app.getStyles().findBlock("body").getProperty("font-family"));
        // Asking for an unknown style returns a block carrying the requested name rather than
        // null.
        assertEquals("x", app.getStyle("x").getName());
    }

    @Test
    public void styleRendering() {
        KeyboardApp app = new KeyboardApp();
        ColorGroup group = app.getMainGroup();
        ContentBlock tabs = app.getStyles().findBlock("ui.tabs");
        // Single-line rendering gives "name { key: value; ... }" with colour names resolved for
        // the given theme. A plain value such as "font1" passes through as it is.
        assertEquals("ui.tabs { font-family: font1; color: #e0e0e0; background-color: #303030; }",
            tabs.render(group, "Dark", RenderMode.SINGLE_LINE, new StringBuilder()));
        ContentBlock separator = app.getStyles().findBlock("div.settings-separator");
        // The builder passed in is written onto, so its existing text "#x " ends up in front of
        // the selector. Multi-line mode puts each property on its own indented line.
        assertEquals("#x div.settings-separator {\n  border-top: 1px solid #e0e0e0;\n}",
            separator.render(group, "Normal", RenderMode.MULTI_LINE, new StringBuilder("#x ")));
        // A heading added to the library renders as an empty string.
        assertEquals("", app.getStyles().addHeading("Heading").render(group, "Normal", RenderMode.SINGLE_LINE, new StringBuilder()));

        // setText reads "key: value" pairs split on ';'. The key "margin " with a space before the
        // colon is still found as "margin", and after addProperty the colour reads "blue".
        tabs.setText("color: red; bad; margin : 2px");
        tabs.addProperty("color", "blue");
        assertEquals("blue", tabs.getProperty("color"));
        assertEquals("2px", tabs.getProperty("margin"));
        assertEquals(3, tabs.getFields().size());
    }

    @Test
    public void schemeRules() {
        KeyboardApp app = new KeyboardApp();
        // The scheme only takes effect once ThemeColors.applyThemeColors writes its colours into
        // the main group. The Dark and Sepia values are written in the same call.
        app.setColorScheme("Red");
        ThemeColors.applyThemeColors(app);
        ColorGroup group = app.getMainGroup();
        assertEquals("#F44336", group.getColor("PrimaryColor").getValue("Normal"));
        assertEquals("#D32F2F", group.getColor("PrimaryDarkColor").getValue("Normal"));
        assertEquals("#FF5252", group.getColor("AccentColor").getValue("Normal"));
        assertEquals("#FFCDD2", group.getColor("TabBackgroundColor").getValue("Normal"));
        assertEquals("#B71C1C", group.getColor("LinkColor").getValue("Normal"));
        assertEquals("#FFCDD2", group.getColor("LinkColor").getValue("Dark"));
        assertEquals("#513a24", group.getColor("LinkColor").getValue("Sepia"));
        assertEquals("#4E342E", group.getColor("PrimaryColor").getValue("Sepia"));

        // The same group object is updated in place by each later apply call, so no re-fetch is
        // needed.
        app.setColorScheme("Brown");
        ThemeColors.applyThemeColors(app);
        assertEquals("#000000", group.getColor("AccentColor").getValue("Normal"));
        // An unknown scheme name still gives PrimaryColor a value, and applying schemes never
        // changes the number of themes.
        app.setColorScheme("Nothing");
        ThemeColors.applyThemeColors(app);
        assertEquals("#3F51B5", group.getColor("PrimaryColor").getValue("Normal"));
        assertEquals(3, app.getColorThemes().size());
    }
}
