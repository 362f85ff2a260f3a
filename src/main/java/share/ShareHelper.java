/*
 * Sends text to another app through an ACTION_SEND intent of type text/plain. createChooser makes
 * the system show its app picker with the given title every time, even when a default app is set.
 */
package share;

import android.app.Activity;
import android.content.Intent;

import app.config2.AppBuilder;

/**
 * Shares text through the system's chooser of send-text apps.
 */
public class ShareHelper {
    private final Activity activity;

    public ShareHelper(Activity activity, AppBuilder app) {
        this.activity = activity;
    }

    public void shareText(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        this.activity.startActivity(Intent.createChooser(intent, title));
    }
}
