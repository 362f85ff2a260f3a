// Plain stand-in for the Keyman Engine for Android's class of this name, written from this
// program's calls.
package com.tavultesoft.kmea;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

/**
 * Types a hardware key's character into the current input connection of the input method service
 * given to KMManager.setInputMethodService.
 */
public class KMHardwareKeyboardInterpreter {
  public KMHardwareKeyboardInterpreter(Context context, KMManager.KeyboardType keyboardType) {
  }

  /** True when the key's character was typed; false for keys without one or with no connection. */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Keyman hands the key to the loaded keyboard's rules; this stub just commits the key's own
    // character.
    int unicodeChar = event.getUnicodeChar();
    InputConnection ic = KMManager.inputMethodService != null
        ? KMManager.inputMethodService.getCurrentInputConnection() : null;
    if (unicodeChar == 0 || ic == null) {
      return false;
    }
    ic.commitText(new String(Character.toChars(unicodeChar)), 1);
    return true;
  }

  public boolean onKeyLongPress(int keyCode, KeyEvent event) {
    return false;
  }

  public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
    return false;
  }

  public boolean onKeyUp(int keyCode, KeyEvent event) {
    return false;
  }
}
