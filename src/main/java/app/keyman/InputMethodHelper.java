/*
 * Base helper for the app's input method. It checks Android system settings to see whether this
 * package is the default or an enabled input method, and it can open the system picker or the
 * input method settings screen. It also walks the keyboards and lexical models in the AppBuilder's
 * AppConfig, handing each one to an add or remove hook that does nothing in this class. initialize
 * must run before getKeyboards, getLexicalModels or showInputMethodPicker, because those read the
 * stored app and context.
 */
package app.keyman;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import app.config2.AppBuilder;
import app.config2.AppConfig;

import app.keyboard.Keyboard;
import app.keyboard.KeyboardList;
import app.keyboard.LexicalModel;
import app.keyboard.LexicalModelList;

import app.util.StringUtils;

public class InputMethodHelper {
  private AppBuilder app;
  private Context context;

  public AppBuilder getApp() {
    return this.app;
  }

  public Context getContext() {
    return this.context;
  }

  public void initialize(Context context, AppBuilder app) {
    this.app = app;
    this.context = context;
  }

  /**
   * Check if a given keyboard is installed
   */
  public boolean isKeyboardInstalled(Keyboard keyboard) {
    // Always false in this class, so updateKeyboardInstalled marks every keyboard as not installed
    // unless a subclass overrides this.
    return false;
  }

  /**
   * Check if this app's keyboard is the default input method
   */
  public boolean isDefaultInputMethod(Context context) {
    // The secure setting holds the current input method as a flattened component name in
    // package/class form, and only its package part is compared with this app's package.
    String currentInputMethodId = Settings.Secure.getString(context.getContentResolver(),
        Settings.Secure.DEFAULT_INPUT_METHOD);

    if (StringUtils.isNotEmpty(currentInputMethodId)) {
      // unflattenFromString returns null for a string with no slash, and that case falls through
      // to false.
      ComponentName cn = ComponentName.unflattenFromString(currentInputMethodId);
      if (cn != null) {
        String currentPackage = cn.getPackageName();
        String packageName = context.getPackageName();
        return currentPackage.equals(packageName);
      }
    }

    return false;
  }

  /**
   * Check if this app's keyboard is currently enabled
   */
  public boolean isEnabledInputMethod(Context context) {
    // Matches by package only, so any enabled input method from this app's package counts; a null
    // manager or an empty list gives false.
    InputMethodManager imeManager = (InputMethodManager)context
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imeManager != null) {
      List<InputMethodInfo> enabledMethods = imeManager.getEnabledInputMethodList();
      String packageName = context.getPackageName();
      for (InputMethodInfo method : enabledMethods) {
        String methodPackage = method.getPackageName();
        if (methodPackage.equals(packageName)) {
          return true;
        }
      }
    }
    return false;
  }

  public void showInputMethodPicker() {
    // Uses the context stored by initialize, so it fails if initialize has not run.
    InputMethodManager imeManager = (InputMethodManager)getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imeManager != null) {
      imeManager.showInputMethodPicker();
    }
  }

  public void openInputMethodSettings(Activity activity) {
    // The settings screen is started from the activity passed in, not from the stored context.
    Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
    activity.startActivity(intent);
  }

  /**
   * Add all keyboards and lexical models
   */
  public void refreshKeyboards() {
    // Every keyboard goes through onAddKeyboard before any lexical model is added.
    KeyboardList keyboards = getKeyboards();
    for (Keyboard keyboard : keyboards) {
      onAddKeyboard(keyboard);
    }
    addLexicalModels();
  }

  /**
   * Set installed flag for each keyboard
   */
  public void updateKeyboardInstalled() {
    KeyboardList keyboards = getKeyboards();
    for (Keyboard keyboard : keyboards) {
      // Each keyboard's flag is overwritten, so keyboards not found are set to false rather than
      // left as they were.
      boolean value = isKeyboardInstalled(keyboard);
      keyboard.setInstalled(value);
    }
  }

  protected KeyboardList getKeyboards() {
    // Dereferences the app stored by initialize; with no initialize call this throws
    // NullPointerException.
    AppConfig appConfig = this.app.getAppConfig();
    return appConfig.getKeyboards();
  }

  public void onAddKeyboard(Keyboard keyboard) {
  }

  public void addLexicalModels() {
    LexicalModelList models = getLexicalModels();
    for (LexicalModel model : models) {
      onAddLexicalModel(model);
    }
  }

  public void onAddLexicalModel(LexicalModel model) {
  }

  protected LexicalModelList getLexicalModels() {
    AppConfig appConfig = this.app.getAppConfig();
    return appConfig.getLexicalModels();
  }

  /**
   * Only keyboards go through a remove hook; lexical models are not walked here.
   */
  public void removeKeyboards() {
    KeyboardList keyboards = getKeyboards();
    for (Keyboard keyboard : keyboards) {
      onRemoveKeyboard(keyboard);
    }
  }

  public void onRemoveKeyboard(Keyboard keyboard) {
    // Ignore
  }
}
