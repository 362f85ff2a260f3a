/*
 * Groups one language's code, visibility, font family, two sets of language entries and its
 * settings. The entry sets and the settings are created with the item and returned live, so
 * callers change them in place instead of replacing them.
 */
package app.ui;

import app.model.LanguageEntries;
import app.model.SettingsList;
import app.model.TextDirection;

/**
 * A language of the app (a tab), with its font family, display names and settings. It is active
 * while it is visible.
 */
public class UiItem {
    private final String code;
    /**
     * New items start visible. isEnabled and isActive both read this one flag, so
     * setVisible(false) makes the item both disabled and inactive.
     */
    private boolean visible = true;
    /**
     * Null until setFontFamily is called.
     */
    private String fontFamily;
    private final LanguageEntries displayNames = new LanguageEntries();
    private final LanguageEntries abbrevs = new LanguageEntries();
    private final SettingsList settings = new SettingsList();

    public UiItem(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public boolean isEnabled() {
        return this.visible;
    }

    public boolean isActive() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getFontFamily() {
        return this.fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public LanguageEntries getDisplayNames() {
        return this.displayNames;
    }

    public LanguageEntries getAbbrevs() {
        return this.abbrevs;
    }

    public SettingsList getSettings() {
        return this.settings;
    }

    public void setKind(UiItemKind kind) {
    }

    public void setIndexed(boolean indexed) {
    }

    public void setTextDirection(TextDirection direction) {
    }

    public void setRelativeSize(int size) {
    }

    public void setKeyboardId(String keyboardId) {
    }
}
