/*
 * Builds the keyboard app's settings document and uses one KeyboardApp instance both as the store
 * and as the AppConfig. Settings, keyboards and configuration therefore all come from the same
 * object.
 */
package app.keyboardsettings;

import app.config2.AppBuilder;
import app.config2.AppConfig;

import app.keyboard.KeyboardApp;

import app.keyboard.KeyboardList;

import app.model.SettingsList;

import app.document.ConfigDocument;

public class KeyboardSettingsController extends AppBuilder {
  private final KeyboardApp keyboardStore;

  public KeyboardSettingsController() {
    this.keyboardStore = new KeyboardApp();
    setMinSdk(16);
  }

  @Override
  protected void populateSettings(ConfigDocument document) {
    SettingsList settings = getStore().getSettings();
    // Cleared first so repeated calls rebuild the document instead of adding to it.
    document.clear();
    // The three settings groups are added in this order, and each reads its values from the
    // store's settings list.
    addKeepScreenOnSettings(document, settings);
    addLanguageSettings(document, settings);
    addLayoutDirectionSettings(document, settings);
  }

  public KeyboardApp getStore() {
    return this.keyboardStore;
  }

  public boolean hasKeyboards() {
    KeyboardList keyboards = getStore().getKeyboards();
    return !keyboards.isEmpty();
  }

  @Override
  public AppConfig getAppConfig() {
    return this.keyboardStore;
  }
}
