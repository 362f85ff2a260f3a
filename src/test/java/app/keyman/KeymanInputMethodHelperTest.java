/*
 * Runs KeymanInputMethodHelper under Robolectric against the KMManager engine and the emulated
 * system settings. The first test parses an app definition with AppConfigParser into a
 * KeyboardSettingsController. It then calls the helper in the order initialize,
 * updateKeyboardInstalled, refreshKeyboards, updateKeyboardInstalled, removeKeyboards, checking
 * what the engine holds and the installed flag of each Keyboard along the way. The second test
 * sets the enabled input method list and the default input method setting, then checks the
 * helper's answers and the settings intent it starts.
 */
package app.keyman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.tavultesoft.kmea.KMManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config3.AppConfigParser;
import app.keyboard.Keyboard;
import app.keyboardsettings.KeyboardSettingsController;

@RunWith(RobolectricTestRunner.class)
public class KeymanInputMethodHelperTest {

  /**
   * Builds one keyboard element with filename k.js, the given space-bar attributes, and one trait
   * per name/value pair. traits must have even length, or traits[i + 1] runs past the end.
   */
  private static String keyboard(String space, String... traits) {
    StringBuilder xml = new StringBuilder("<keyboard><filename>k.js</filename><space-bar " + space + "/>");
    for (int i = 0; i < traits.length; i += 2) {
      xml.append("<trait name=\"").append(traits[i]).append("\" value=\"").append(traits[i + 1]).append("\"/>");
    }
    return xml.append("</keyboard>").toString();
  }

  /**
   * Looks a keyboard up in the engine by package and keyboard id. The index is -1 once it is gone,
   * as the last assertion shows.
   */
  private static HashMap<String, String> engineKeyboard(Context context, String packageId, String keyboardId) {
    return KMManager.getKeyboardInfo(KMManager.getKeyboardIndex(context, packageId, keyboardId));
  }

  @Test
  public void installsTheAppsKeyboards() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    KeyboardSettingsController builder = new KeyboardSettingsController();
    new AppConfigParser(builder).parse("<app-definition>"
        + keyboard("type=\"blank\"", "keyboardId", "k1", "font", "Andika.TTF")
        + keyboard("type=\"custom-text\" value=\"Go\"", "packageId", "p", "keyboardId", "k2", "font", "Andika")
        + keyboard("type=\"language-name\"", "keyboardId", "k3", "font", "Other", "languageName", "Xyz")
        + keyboard("type=\"blank\"", "keyboardId", "k4")
        + "<lexical-model><trait name=\"modelId\" value=\"m\"/></lexical-model>"
        + "<font family=\"Andika\"><filename format=\"truetype\">Andika-R.ttf</filename></font></app-definition>");
    KeymanInputMethodHelper helper = new KeymanInputMethodHelper();
    helper.initialize(context, builder);
    helper.updateKeyboardInstalled();
    // Before refreshKeyboards has run, the engine holds none of the app's keyboards, so the first
    // keyboard is not marked installed.
    assertFalse(builder.getStore().getKeyboards().get(0).isInstalled());

    helper.refreshKeyboards();
    // A keyboard without a packageId trait is given to the engine under "cloud".
    HashMap<String, String> first = engineKeyboard(context, "cloud", "k1");
    // A font trait naming a file is passed on as given. A name matching a font element's family
    // becomes that element's file name, and an unknown font or no font gets the engine's default
    // file.
    assertEquals("Andika.TTF", first.get("font"));
    // The space bar's label follows its type: "blank" gives a single space, "custom-text" its
    // value, and "language-name" the languageName trait.
    assertEquals(" ", first.get("displayName"));
    assertEquals("Andika-R.ttf", engineKeyboard(context, "p", "k2").get("font"));
    assertEquals("Go", engineKeyboard(context, "p", "k2").get("displayName"));
    assertEquals("DejaVuSans.ttf", engineKeyboard(context, "cloud", "k3").get("font"));
    assertEquals("Xyz", engineKeyboard(context, "cloud", "k3").get("displayName"));
    assertEquals("DejaVuSans.ttf", engineKeyboard(context, "cloud", "k4").get("font"));
    List<HashMap<String, String>> models = KMManager.getLexicalModels();
    // The lexical model, which also lacks a packageId, is added last and likewise under "cloud".
    assertEquals("cloud", models.get(models.size() - 1).get("packageId"));
    // The "cloud" default goes to the engine only and is not stored on the app's Keyboard.
    assertFalse(builder.getStore().getKeyboards().get(0).containsKey("packageId"));

    // Only after a refresh does updateKeyboardInstalled find every keyboard in the engine.
    helper.updateKeyboardInstalled();
    for (Keyboard installed : builder.getStore().getKeyboards()) {
      assertTrue(installed.isInstalled());
    }
    // removeKeyboards takes them out of the engine, and the next updateKeyboardInstalled clears
    // the flags again.
    helper.removeKeyboards();
    helper.updateKeyboardInstalled();
    assertFalse(builder.getStore().getKeyboards().get(1).isInstalled());
    assertEquals(-1, KMManager.getKeyboardIndex(context, "cloud", "k3"));
  }

  @Test
  public void answersFromTheSystemSettings() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    KeymanInputMethodHelper helper = new KeymanInputMethodHelper();
    helper.initialize(activity, new KeyboardSettingsController());
    // With no enabled list and no default setting, both checks answer false.
    assertFalse(helper.isEnabledInputMethod(activity));
    assertFalse(helper.isDefaultInputMethod(activity));

    InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The service is identified as package name + "/" + service class name in both the enabled
    // list and the default setting.
    shadowOf(manager).setEnabledInputMethodInfoList(Collections.singletonList(
        new InputMethodInfo(activity.getPackageName(), KeymanInputMethodService.class.getName(), "Keyboard", null)));
    Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
        activity.getPackageName() + "/" + KeymanInputMethodService.class.getName());
    assertTrue(helper.isEnabledInputMethod(activity));
    assertTrue(helper.isDefaultInputMethod(activity));
    // Any other default input method id makes isDefaultInputMethod false.
    Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "other.app/.Ime");
    assertFalse(helper.isDefaultInputMethod(activity));

    helper.openInputMethodSettings(activity);
    // openInputMethodSettings starts an activity with the system's input-method-settings action.
    assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    // Only called to show it runs without throwing; nothing is asserted.
    helper.showInputMethodPicker();
  }
}
