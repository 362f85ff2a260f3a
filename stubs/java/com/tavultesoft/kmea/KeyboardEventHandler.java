// Plain stand-in for the Keyman Engine for Android's class of this name, written from this
// program's calls.
package com.tavultesoft.kmea;

/** Holds the listener interface the engine tells of keyboard events. */
public final class KeyboardEventHandler {
  private KeyboardEventHandler() {
  }

  public interface OnKeyboardEventListener {
    void onKeyboardLoaded(KMManager.KeyboardType keyboardType);

    void onKeyboardDismissed();

    void onKeyboardShown();

    void onKeyboardChanged(String keyboardId);
  }
}
