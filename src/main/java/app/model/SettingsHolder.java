/*
 * Owns one SettingsList created at construction; getSettings exposes it for direct change.
 */
package app.model;

public class SettingsHolder {
    private final SettingsList settings;

    public SettingsHolder() {
        this.settings = new SettingsList();
    }

    public SettingsList getSettings() {
        return this.settings;
    }

    public void setApiKey(String value) {
    }
}
