/*
 * Builds the keyboard app's configuration. The constructor runs initialize, which calls the base
 * setup first and then fills in styles, theme colors, default settings and English strings through
 * the helper classes, in that order.
 */
package app.keyboard;

import app.config2.AppConfig;

import app.colors.ColorGroup;

public class KeyboardApp extends AppConfig {

    public KeyboardApp() {
        initialize();
    }

    @Override
    public int getMaxLevel() {
        return 60;
    }

    @Override
    public int getMinLevel() {
        return 10;
    }

    @Override
    protected void initialize() {
        super.initialize();

        setTitle("KAB");
        CssStyles.applyKeyboardStyles(this);
        ThemeColors.applyThemeColors(this);
        DefaultSettings.applyDefaults(this);
        StringResources.registerStrings(this);
    }

    @Override
    public void populateGroup(ColorGroup group) {
        ThemeColors.setColorValues(this, group);
    }

    public String getBackgroundColor() {
        return getValue("ui.background", "background-color");
    }

    public boolean isKeyboardChosen() {
        // Passes false as the default, and setKeyboardChosen writes the same "keyboard-chosen"
        // key.
        return getPrefs().getBoolean("keyboard-chosen", false);
    }

    public void setKeyboardChosen(boolean keyboardChosen) {
        getPrefs().putBoolean("keyboard-chosen", keyboardChosen);
    }

}
