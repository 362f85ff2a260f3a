/*
 * Wraps WebView so that pages come from HTML strings and every navigation goes to a listener
 * instead of the web view.
 */
package app.users;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a page's HTML, based in the app's assets, and hands every URL the page goes to (a link or
 * a form post) to its listener instead of loading it. URLs within the assets arrive relative to
 * them ("SKIP", "?input-name=..."); others (http, mailto, tel) arrive as they are.
 */
public class PageView extends WebView {
  static final String BASE_URL = "file:///android_asset/";

  public interface UrlListener {
    void onUrl(String url);
  }

  @SuppressLint("SetJavaScriptEnabled")
  public PageView(Context context, final UrlListener listener) {
    super(context);
    getSettings().setJavaScriptEnabled(true);
    setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        listener.onUrl(url.startsWith(BASE_URL) ? url.substring(BASE_URL.length()) : url);
        return true;
      }
    });
  }

  public void setContent(String html) {
    // BASE_URL as the base makes relative links resolve under the assets, which is what lets the
    // listener strip that prefix.
    loadDataWithBaseURL(BASE_URL, html, "text/html", "utf-8", null);
  }

  public void clear() {
    loadUrl("about:blank");
  }
}
