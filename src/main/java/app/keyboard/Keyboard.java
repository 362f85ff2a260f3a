/*
 * Describes one keyboard: its traits live as map entries, while the file name, script, space-bar
 * display type, custom text and installed flag are separate fields.
 */
package app.keyboard;

import java.util.HashMap;

/**
 * A keyboard of the app. The map holds its traits under the engine's keys (packageId, keyboardId,
 * languageName, font, ...); the file name, script and space-bar display are kept beside them.
 */
public class Keyboard extends HashMap<String, String> {
    /**
     * Fields kept outside the map take no part in HashMap equals, hashCode or iteration, so two
     * keyboards with the same traits compare equal whatever their names.
     */
    private String name;
    private String script;
    /**
     * The space bar shows the language name until another type is set.
     */
    private KeyboardType displayType = KeyboardType.LANGUAGE_NAME;
    private String customText;
    private boolean installed;

    public Keyboard(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScript() {
        return this.script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public KeyboardType getDisplayType() {
        return this.displayType;
    }

    public void setDisplayType(KeyboardType displayType) {
        this.displayType = displayType;
    }

    /**
     * The space-bar text when the display type is CUSTOM_TEXT.
     */
    public String getCustomText() {
        return this.customText;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }

    /**
     * A keyboard without a package id is one of the engine's "cloud" keyboards.
     */
    public String getPackageId() {
        // HashMap.getOrDefault gives "cloud" only when the key is absent; a key mapped to null
        // gives null, and an empty string comes back as is.
        return getOrDefault("packageId", "cloud");
    }

    public String getKeyboardId() {
        return get("keyboardId");
    }

    public String getLanguageName() {
        return get("languageName");
    }

    public boolean isInstalled() {
        return this.installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}
