/*
 * Android input method service that hosts the Keyman system keyboard. onCreate starts the engine
 * in system mode and builds a hardware key interpreter. onCreateInputView reuses one engine-made
 * view, and every key event goes to the interpreter. When input starts on a field, the service
 * resets the engine's context, picks a numeric layer for number and phone fields, sets the
 * suggestion banner, and passes the field's text and selection to the engine. Text the engine
 * could not take is kept in a static field and passed on when a system keyboard loads; insets
 * limit touches to the banner and keyboard.
 */
package app.keyman;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.inputmethodservice.InputMethodService;
import android.text.InputType;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.tavultesoft.kmea.KMHardwareKeyboardInterpreter;
import com.tavultesoft.kmea.KMManager;
import com.tavultesoft.kmea.KeyboardEventHandler;
import com.tavultesoft.kmea.R;
import com.tavultesoft.kmea.data.LanguageResource;

public class KeymanInputMethodService extends InputMethodService implements KeyboardEventHandler.OnKeyboardEventListener {
  /**
   * Created once and returned by every onCreateInputView call until onDestroy sets it to null.
   */
  private View inputView = null;
  /**
   * Set in onCreate and read by the key methods without a null check, so those methods rely on
   * onCreate having run.
   */
  private KMHardwareKeyboardInterpreter hardwareInterpreter = null;
  /**
   * Static, so it is shared by every instance of the service; it holds extracted text whose update
   * failed until a system keyboard load uses it.
   */
  private static ExtractedText pendingExtractedText = null;

  @Override
  public void onComputeInsets(InputMethodService.Insets outInsets) {
    super.onComputeInsets(outInsets);
    WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    if (windowManager != null) {
      Point displaySize = new Point(0, 0);
      Display display = windowManager.getDefaultDisplay();
      display.getSize(displaySize);

      // Everything above the banner and keyboard lies outside the input area
      int height = inputView != null ? inputView.getHeight() : 0;
      // For example, a view 900 px high with a 100 px banner and a 300 px keyboard gives 500, so
      // touchable input covers y=500 down to the display height; with no view yet the height is 0
      // and the inset is negative.
      int visibleTopInsets = height - KMManager.getBannerHeight(this) - KMManager.getKeyboardHeight(this);
      outInsets.contentTopInsets = visibleTopInsets;
      outInsets.visibleTopInsets = visibleTopInsets;
      outInsets.touchableInsets = InputMethodService.Insets.TOUCHABLE_INSETS_REGION;
      outInsets.touchableRegion.set(0, visibleTopInsets, displaySize.x, displaySize.y);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    KMManager.onConfigurationChanged(newConfig);
  }

  @Override
  public void onConfigureWindow(Window win, boolean isFullscreen,
                                boolean isCandidatesOnly) {
    super.onConfigureWindow(win, isFullscreen, isCandidatesOnly);
    // The window fills its parent in both directions, and onComputeInsets then marks which part is
    // visible and touchable.
    win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Registering here lets onKeyboardLoaded receive the load events that pass on
    // pendingExtractedText.
    KMManager.addKeyboardEventListener(this);
    Context context = getApplicationContext();
    KMManager.KeyboardType defaultKeyboardType = KMManager.KeyboardType.KEYBOARD_TYPE_SYSTEM;
    KMManager.initialize(context, defaultKeyboardType);
    // The interpreter is given the same system keyboard type that the engine was initialized with.
    this.hardwareInterpreter = new KMHardwareKeyboardInterpreter(getApplicationContext(), defaultKeyboardType);
    KMManager.setInputMethodService(this);
    KMManager.executeResourceUpdate(this);
  }

  @Override
  public View onCreateInputView() {
    if (this.inputView == null) {
      this.inputView = KMManager.createInputView(this);
    }
    // Detach the view from any previous parent before returning it
    ViewGroup parentView = (ViewGroup) inputView.getParent();
    if (parentView != null) {
      parentView.removeView(inputView);
    }
    return inputView;
  }

  @Override
  public void onDestroy() {
    // The view and listener are released before KMManager.onDestroy, and the superclass runs last.
    this.inputView = null;
    KMManager.removeKeyboardEventListener(this);
    this.hardwareInterpreter = null;
    KMManager.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onInitializeInterface() {
    super.onInitializeInterface();
  }

  /**
   * Forwards hardware key events to the Keyman interpreter
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      // Back closes the system keyboard while it is shown
      if (keyCode == KeyEvent.KEYCODE_BACK && isInputViewShown()) {
        KMManager.hideSystemKeyboard();
        return true;
      }
    }
    // All other keys, including Back when the view is hidden, go to the hardware interpreter,
    // whose result tells Android whether the event was consumed.
    return this.hardwareInterpreter.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyLongPress(int keyCode, KeyEvent event) {
    return this.hardwareInterpreter.onKeyLongPress(keyCode, event);
  }

  @Override
  public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
    return this.hardwareInterpreter.onKeyMultiple(keyCode, repeatCount, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    return this.hardwareInterpreter.onKeyUp(keyCode, event);
  }

  @Override
  public void onKeyboardLoaded(KMManager.KeyboardType keyboardType) {
    // Only a system keyboard load passes on the text that onStartInput could not.
    if (keyboardType == KMManager.KeyboardType.KEYBOARD_TYPE_SYSTEM) {
      if (pendingExtractedText != null) {
        // Pass the pending text and selection on once the system keyboard has loaded
        KMManager.updateText(keyboardType, pendingExtractedText.text.toString());
        KMManager.updateSelectionRange(keyboardType, pendingExtractedText.selectionStart, pendingExtractedText.selectionEnd);
        // Cleared after one use even when these updates report failure, so the held text is passed
        // on at most once.
        pendingExtractedText = null;
      }
    }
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

  /**
   * Called when input starts on a new field
   */
  @Override
  public void onStartInput(EditorInfo attribute, boolean restarting) {
    // The no-extract-UI and no-fullscreen flags are added to the editor's options before the
    // superclass processes them.
    attribute.imeOptions = attribute.imeOptions | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN;
    super.onStartInput(attribute, restarting);

    KMManager.onStartInput(attribute, restarting);
    KMManager.KeyboardType keyboardType = KMManager.KeyboardType.KEYBOARD_TYPE_SYSTEM;
    // Resetting for every new field keeps text context from an earlier field out of this one.
    KMManager.resetContext(keyboardType);

    // For number pads
    int inputFieldType = attribute.inputType;

    // Masking keeps only the class bits, so variations and flags such as a signed or password
    // number still match TYPE_CLASS_NUMBER.
    int typeMasked = inputFieldType & InputType.TYPE_MASK_CLASS;

    if (typeMasked == InputType.TYPE_CLASS_NUMBER || typeMasked == InputType.TYPE_CLASS_PHONE) {
      KMManager.setNumericLayer(keyboardType);
    }

    // The override is derived from the field's full input type, and when it is set the banner is
    // hidden whatever the language preference says.
    KMManager.setMayPredictOverride(inputFieldType);

    if (KMManager.getMayPredictOverride()) {
      // Hide the predictions banner
      KMManager.setBannerOptions(false);
    } else {
      Context context = getApplicationContext();
      LanguageResource activeLanguage = KMManager.getCurrentKeyboardInfo(context);
      if (activeLanguage != null) {
        String languageId = activeLanguage.getLanguageID();
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.kma_prefs_name), Context.MODE_PRIVATE);
        // The key is per language and defaults to true, so a language with no saved choice shows
        // predictions; with no current keyboard info the banner is left unchanged.
        boolean predictionEnabled = prefs.getBoolean(KMManager.getLanguagePredictionPreferenceKey(languageId), true);
        KMManager.setBannerOptions(predictionEnabled);
      }
    }

    InputConnection ic = getCurrentInputConnection();

    // Pass any pre-existing text and selection to Keyman
    if (ic != null) {
      ExtractedTextRequest etr = new ExtractedTextRequest();
      // A flags value of 0 asks for a one-off snapshot without monitoring later changes; a null
      // result skips the update.
      ExtractedText et = ic.getExtractedText(etr, 0);
      if (et != null) {
        boolean didUpdateText = KMManager.updateText(keyboardType, et.text.toString());
        // ExtractedText selection positions are relative to startOffset, as its text is, so they
        // index the text passed on unchanged.
        boolean didUpdateSelectionRange = KMManager.updateSelectionRange(keyboardType, et.selectionStart, et.selectionEnd);

        // Keep the text if it could not be passed on
        if (!didUpdateText || !didUpdateSelectionRange) {
          // Replaces any earlier pending text, and a later successful start does not clear it.
          pendingExtractedText = et;
        }
      }
    }
  }

  @Override
  public void onStartInputView(EditorInfo info, boolean restarting) {
    super.onStartInputView(info, restarting);
  }

  @Override
  public void onUpdateExtractingVisibility(EditorInfo ei) {
    super.onUpdateExtractingVisibility(ei);
  }

  /**
   * Passes the new selection range to Keyman.
   */
  @Override
  public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
    super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd,
        candidatesStart, candidatesEnd);

    KMManager.KeyboardType keyboardType = KMManager.KeyboardType.KEYBOARD_TYPE_SYSTEM;
    // Only the new range is passed on; the old range and candidate positions are not used.
    KMManager.updateSelectionRange(keyboardType, newSelStart, newSelEnd);
  }
}
