// Plain stand-in for the Keyman Engine for Android's class of this name, written from this
// program's calls; it keeps what it is given and renders no keys.
package com.tavultesoft.kmea;

import android.content.Context;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import com.tavultesoft.kmea.data.LanguageResource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The engine: the keyboards and lexical models added, the text, selection and layer per keyboard
 * type, the keyboard event listeners, one input view and the input method service it serves.
 */
public final class KMManager {
  public enum KeyboardType {
    KEYBOARD_TYPE_INAPP,
    KEYBOARD_TYPE_SYSTEM
  }

  private static final List<HashMap<String, String>> keyboards = new ArrayList<>();
  private static final List<HashMap<String, String>> lexicalModels = new ArrayList<>();
  private static final List<KeyboardEventHandler.OnKeyboardEventListener> listeners = new ArrayList<>();
  private static final EnumMap<KeyboardType, String> texts = new EnumMap<>(KeyboardType.class);
  private static final EnumMap<KeyboardType, int[]> selections = new EnumMap<>(KeyboardType.class);
  private static final EnumMap<KeyboardType, String> layers = new EnumMap<>(KeyboardType.class);
  static InputMethodService inputMethodService;
  private static View inputView;
  private static boolean mayPredictOverride;
  private static boolean bannerShown = true;

  private KMManager() {
  }

  public static void setDebugMode(boolean debug) {
    // The stand-in does not log.
  }

  public static void initialize(Context context, KeyboardType keyboardType) {
    // The system keyboard loads when its input view is made.
  }

  public static void addKeyboardEventListener(KeyboardEventHandler.OnKeyboardEventListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public static void removeKeyboardEventListener(KeyboardEventHandler.OnKeyboardEventListener listener) {
    listeners.remove(listener);
  }

  /** Index of the keyboard with this package and keyboard id, or -1. */
  public static int getKeyboardIndex(Context context, String packageId, String keyboardId) {
    for (int i = 0; i < keyboards.size(); i++) {
      HashMap<String, String> keyboard = keyboards.get(i);
      if (Objects.equals(packageId, keyboard.get("packageId")) && Objects.equals(keyboardId, keyboard.get("keyboardId"))) {
        return i;
      }
    }
    return -1;
  }

  /** Adds the keyboard, replacing one with the same package and keyboard id. */
  public static void addKeyboard(Context context, HashMap<String, String> keyboardInfo) {
    int index = getKeyboardIndex(context, keyboardInfo.get("packageId"), keyboardInfo.get("keyboardId"));
    if (index >= 0) {
      keyboards.set(index, keyboardInfo);
    } else {
      keyboards.add(keyboardInfo);
    }
  }

  public static void addLexicalModel(Context context, HashMap<String, String> lexicalModelInfo) {
    lexicalModels.add(lexicalModelInfo);
  }

  public static void removeKeyboard(Context context, int position) {
    keyboards.remove(position);
  }

  /** The current keyboard is the first one kept: nothing in this program switches keyboards. */
  public static LanguageResource getCurrentKeyboardInfo(Context context) {
    return keyboards.isEmpty() ? null : new LanguageResource(keyboards.get(0).get("languageId"));
  }

  public static String getLanguagePredictionPreferenceKey(String languageId) {
    return languageId + "_mayPredict";
  }

  /** The banner takes 40dp while shown; the keyboard takes 216dp. */
  public static int getBannerHeight(Context context) {
    return bannerShown ? (int) (40 * context.getResources().getDisplayMetrics().density) : 0;
  }

  public static int getKeyboardHeight(Context context) {
    return (int) (216 * context.getResources().getDisplayMetrics().density);
  }

  public static void onConfigurationChanged(Configuration newConfig) {
    // Heights are worked out when asked, so there is nothing to redo.
  }

  public static void setInputMethodService(InputMethodService service) {
    inputMethodService = service;
  }

  public static void executeResourceUpdate(Context context) {
    // The stand-in has no keyboard resources to update.
  }

  /** Makes the input view once; the system keyboard then loads and the listeners are told. */
  public static View createInputView(InputMethodService service) {
    if (inputView == null) {
      // Keyman builds the keyboard's web view here and reports onKeyboardLoaded once its page
      // loads; this stub's view is empty and the listeners are told at once.
      inputView = new FrameLayout(service);
      for (KeyboardEventHandler.OnKeyboardEventListener listener : new ArrayList<>(listeners)) {
        listener.onKeyboardLoaded(KeyboardType.KEYBOARD_TYPE_SYSTEM);
      }
    }
    return inputView;
  }

  /** Releases the view, the service and the state of each keyboard type; keyboards stay added. */
  public static void onDestroy() {
    inputView = null;
    inputMethodService = null;
    texts.clear();
    selections.clear();
    layers.clear();
  }

  public static void hideSystemKeyboard() {
    if (inputMethodService != null) {
      inputMethodService.requestHideSelf(0);
    }
  }

  /** A new field starts on the default layer of the system keyboard. */
  public static void onStartInput(EditorInfo attribute, boolean restarting) {
    layers.put(KeyboardType.KEYBOARD_TYPE_SYSTEM, "default");
  }

  public static void resetContext(KeyboardType keyboardType) {
    texts.remove(keyboardType);
    selections.remove(keyboardType);
  }

  public static void setNumericLayer(KeyboardType keyboardType) {
    layers.put(keyboardType, "numeric");
  }

  /**
   * A field overrides prediction when it is a text password (any password variation) or asks
   * for no suggestions.
   */
  public static void setMayPredictOverride(int inputType) {
    int variation = inputType & InputType.TYPE_MASK_VARIATION;
    boolean text = (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT;
    mayPredictOverride = text && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
        || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
        || (inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0);
  }

  public static boolean getMayPredictOverride() {
    return mayPredictOverride;
  }

  public static void setBannerOptions(boolean mayPredict) {
    bannerShown = mayPredict;
  }

  public static boolean isBannerShown() {
    return bannerShown;
  }

  /** Only the system keyboard loads, when its input view is made. */
  private static boolean isLoaded(KeyboardType keyboardType) {
    return keyboardType == KeyboardType.KEYBOARD_TYPE_SYSTEM && inputView != null;
  }

  /** Keeps the text; false until the keyboard of that type has loaded. */
  public static boolean updateText(KeyboardType keyboardType, String text) {
    if (!isLoaded(keyboardType)) {
      return false;
    }
    texts.put(keyboardType, text);
    return true;
  }

  public static boolean updateSelectionRange(KeyboardType keyboardType, int selStart, int selEnd) {
    if (!isLoaded(keyboardType)) {
      return false;
    }
    selections.put(keyboardType, new int[] {selStart, selEnd});
    return true;
  }

  public static HashMap<String, String> getKeyboardInfo(int index) {
    return keyboards.get(index);
  }

  public static List<HashMap<String, String>> getLexicalModels() {
    return lexicalModels;
  }

  public static String getText(KeyboardType keyboardType) {
    return texts.get(keyboardType);
  }

  public static int[] getSelection(KeyboardType keyboardType) {
    return selections.get(keyboardType);
  }

  public static String getLayer(KeyboardType keyboardType) {
    return layers.get(keyboardType);
  }
}
