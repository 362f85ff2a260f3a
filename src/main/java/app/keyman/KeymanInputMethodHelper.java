/*
 * Connects the base helper's keyboard and lexical-model hooks to the Keyman engine through
 * KMManager. initialize starts the engine in in-app mode and registers this object for keyboard
 * events. onAddKeyboard and onAddLexicalModel copy each entry into a string map, fill in defaults
 * and register the map with the engine. Installation checks and removal find a keyboard by its
 * package ID and keyboard ID pair. The keyboard event callbacks do nothing.
 */
package app.keyman;

import android.content.Context;

import com.tavultesoft.kmea.KMManager;
import com.tavultesoft.kmea.KeyboardEventHandler;

import java.util.HashMap;

import app.config2.AppBuilder;
import app.config2.AppConfig;

import app.fonts.FontEntry;

import app.keyboard.Keyboard;
import app.keyboard.LexicalModel;

import app.util.StringUtils;

public class KeymanInputMethodHelper extends InputMethodHelper implements KeyboardEventHandler.OnKeyboardEventListener {

  @Override
  public void initialize(Context context, AppBuilder app) {
    // The base initialize runs first so getContext and getApp are set before the engine and hooks
    // are used.
    super.initialize(context, app);
    KMManager.setDebugMode(true);
    KMManager.initialize(context, KMManager.KeyboardType.KEYBOARD_TYPE_INAPP);
    KMManager.addKeyboardEventListener(this);
  }

  @Override
  public boolean isKeyboardInstalled(Keyboard keyboard) {
    Context context = getContext();
    String packageId = keyboard.getPackageId();
    String keyboardId = keyboard.getKeyboardId();
    // A negative index means the engine has no keyboard with this package and keyboard ID pair.
    int index = KMManager.getKeyboardIndex(context, packageId, keyboardId);
    return index >= 0;
  }

  /**
   * Add keyboard to Keyman Engine
   */
  @Override
  public void onAddKeyboard(Keyboard keyboard) {
    super.onAddKeyboard(keyboard);
    // The Keyboard is treated as a map of string attributes, and edits go to this new map rather
    // than to the keyboard.
    HashMap<String, String> map = new HashMap<>(keyboard);

    // Add a package ID if it was missing
    if (!map.containsKey("packageId")) {
      map.put("packageId", "cloud");
    }

    // An empty font becomes DejaVuSans.ttf, and a name ending in .ttf in any case is kept. Any
    // other name is looked up in the app's font list and replaced by that entry's file name, or by
    // DejaVuSans.ttf when no entry matches.
    String font = map.get("font");
    if (StringUtils.isEmpty(font)) {
      font = "DejaVuSans.ttf";
    } else if (!font.toLowerCase().endsWith(".ttf")) {
      AppBuilder app = getApp();
      AppConfig appConfig = app.getAppConfig();
      FontEntry fontInfo = appConfig.getFonts().findFont(font);
      if (fontInfo != null) {
        font = fontInfo.getFileName();
      } else {
        font = "DejaVuSans.ttf";
      }
    }
    map.put("font", font);

    // Set display name
    switch (keyboard.getDisplayType()) {
      case BLANK:
        map.put("displayName", " ");
        break;
      case CUSTOM_TEXT:
        String customText = keyboard.getCustomText();
        map.put("displayName", customText);
        break;
      case LANGUAGE_NAME:
        String name = keyboard.getLanguageName();
        map.put("displayName", name);
        break;
    }

    // Register keyboard
    Context context = getContext();
    KMManager.addKeyboard(context, map);
  }

  @Override
  public void onAddLexicalModel(LexicalModel model) {
    super.onAddLexicalModel(model);
    HashMap<String, String> map = new HashMap<>(model);
    // Lexical models get the same cloud default as keyboards when no package ID is given.
    if (!map.containsKey("packageId")) {
      map.put("packageId", "cloud");
    }
    Context context = getContext();
    KMManager.addLexicalModel(context, map);
  }

  /**
   * Remove keyboard from Keyman Engine
   */
  @Override
  public void onRemoveKeyboard(Keyboard keyboard) {
    Context context = getContext();
    String packageId = keyboard.getPackageId();
    String keyboardId = keyboard.getKeyboardId();
    int index = KMManager.getKeyboardIndex(context, packageId, keyboardId);
    // Keyboards are removed by engine index, so nothing happens when the keyboard is not
    // registered.
    if (index >= 0) {
      KMManager.removeKeyboard(context, index);
    }
  }

  @Override
  public void onKeyboardLoaded(KMManager.KeyboardType keyboardType) {

  }

  @Override
  public void onKeyboardDismissed() {

  }

  @Override
  public void onKeyboardShown() {

  }

  @Override
  public void onKeyboardChanged(String keyboardId) {

  }
}
