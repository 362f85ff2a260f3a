/*
 * Drives KeymanInputMethodService through a Robolectric service controller in the order the system
 * would: create, start input on an EditText, show and hide the window, send key events, then
 * destroy. The engine's view of text, selection, layer and banner is read through KMManager with
 * the system keyboard type. The second test registers one keyboard with language id "xx" and calls
 * onStartInput with different field input types to check the chosen layer and the suggestion
 * banner. That test removes the keyboard it added before destroying its service.
 */
package app.keyman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.tavultesoft.kmea.KMManager;
import com.tavultesoft.kmea.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class KeymanInputMethodServiceTest {
  /**
   * Every KMManager query in these tests asks about the system keyboard.
   */
  private static final KMManager.KeyboardType SYSTEM = KMManager.KeyboardType.KEYBOARD_TYPE_SYSTEM;

  @Test
  public void runsAsSystemInputMethod() {
    ServiceController<KeymanInputMethodService> controller = Robolectric.buildService(KeymanInputMethodService.class).create();
    KeymanInputMethodService service = controller.get();
    EditText field = new EditText(service);
    field.setText("hello");
    // Selects "el", characters 1 to 3 of "hello".
    field.setSelection(1, 3);
    EditorInfo info = new EditorInfo();
    // The field reports its text as a window starting 10 characters into the editor.
    InputConnectionWrapper connection = new InputConnectionWrapper(field.onCreateInputConnection(info), false) {
      @Override
      public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        ExtractedText text = super.getExtractedText(request, flags);
        text.startOffset = 10;
        return text;
      }
    };
    // The system's calls: start input on the field, show the window. InputMethod.attachToken fails
    // here (Robolectric's window manager attaches no window context), so the window gets its token
    // through its hidden setter.
    ReflectionHelpers.callInstanceMethod(service.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
    service.onCreateInputMethodInterface().startInput(connection, info);
    service.showWindow(true);

    // Starting input sets both flags on the field's EditorInfo, so no fullscreen extract UI is
    // used.
    int flags = EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN;
    assertEquals(flags, info.imeOptions & flags);
    // The engine could take the text only once the keyboard had loaded; the selection indexes it.
    assertEquals("hello", KMManager.getText(SYSTEM));
    assertArrayEquals(new int[] {1, 3}, KMManager.getSelection(SYSTEM));
    // Restarting input on the same field (restarting true) leaves the engine's selection as it
    // was.
    service.onStartInput(info, true);
    assertArrayEquals(new int[] {1, 3}, KMManager.getSelection(SYSTEM));
    assertTrue(service.isInputViewShown());
    // The keyboard view is the first child of the window's input area. onCreateInputView hands
    // back that same view detached from its parent, so it can be added to the area again.
    View shown = ((ViewGroup) service.getWindow().findViewById(android.R.id.inputArea)).getChildAt(0);
    assertNotNull(shown.getParent());
    assertSame(shown, service.onCreateInputView());
    assertNull(shown.getParent());

    // The new selection start and end from onUpdateSelection reach the engine as given.
    service.onUpdateSelection(11, 13, 14, 14, -1, -1);
    assertArrayEquals(new int[] {14, 14}, KMManager.getSelection(SYSTEM));
    // Typing "a" over the selected "el" turns "hello" into "halo", and the key counts as handled.
    assertTrue(service.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    assertEquals("halo", field.getText().toString());

    KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    // Back is consumed while the keyboard is shown. Once the window is hidden it is not consumed,
    // and the text is left alone.
    assertTrue(service.onKeyDown(KeyEvent.KEYCODE_BACK, back));
    service.hideWindow();
    assertFalse(service.onKeyDown(KeyEvent.KEYCODE_BACK, back));
    assertEquals("halo", field.getText().toString());

    controller.destroy();
    // Destroying the service clears the engine's text.
    assertNull(KMManager.getText(SYSTEM));
  }

  @Test
  public void inputTypeRules() {
    ServiceController<KeymanInputMethodService> controller = Robolectric.buildService(KeymanInputMethodService.class).create();
    KeymanInputMethodService service = controller.get();
    Context context = service.getApplicationContext();
    HashMap<String, String> keyboard = new HashMap<>();
    keyboard.put("packageId", "p");
    keyboard.put("keyboardId", "k");
    keyboard.put("languageId", "xx");
    KMManager.addKeyboard(context, keyboard);

    // Decimal-number and phone fields both pick the numeric layer. Each is preceded by a text
    // field, so the layer has to change on every pass.
    int[] numeric = {InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, InputType.TYPE_CLASS_PHONE};
    for (int inputType : numeric) {
      start(service, InputType.TYPE_CLASS_TEXT);
      start(service, inputType);
      assertEquals("numeric", KMManager.getLayer(SYSTEM));
    }
    // A text field after a number field, with no preference stored: default layer, banner shown.
    start(service, InputType.TYPE_CLASS_TEXT);
    assertEquals("default", KMManager.getLayer(SYSTEM));
    assertTrue(KMManager.isBannerShown());
    // A password field hides the suggestion banner.
    start(service, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    assertFalse(KMManager.isBannerShown());
    // Storing false under the prediction preference key for "xx" hides the banner on ordinary text
    // fields too.
    context.getSharedPreferences(context.getString(R.string.kma_prefs_name), Context.MODE_PRIVATE).edit()
        .putBoolean(KMManager.getLanguagePredictionPreferenceKey("xx"), false).commit();
    start(service, InputType.TYPE_CLASS_TEXT);
    assertFalse(KMManager.isBannerShown());

    KMManager.removeKeyboard(context, KMManager.getKeyboardIndex(context, "p", "k"));
    controller.destroy();
  }

  /**
   * Starts fresh input (restarting false) on a field with only its input type set.
   */
  private static void start(KeymanInputMethodService service, int inputType) {
    EditorInfo info = new EditorInfo();
    info.inputType = inputType;
    service.onStartInput(info, false);
  }
}
