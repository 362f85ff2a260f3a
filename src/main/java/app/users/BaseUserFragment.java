/*
 * Base for the user pages shown by StartActivity. Each fragment builds a PageView in onCreateView
 * with handleUrl as its listener, then calls loadPage from onViewCreated, when getPageView is
 * non-null. The helpers give subclasses the activity's app builder and services, toasts, default
 * shared preferences, link and dial intents, and translated strings. They need the fragment
 * attached, since requireContext and requireActivity throw otherwise.
 */
package app.users;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.config2.AppBuilder;
import app.writer.HtmlPageWriter;

import device.ConnectionChecker;

import services.AppServices;

/**
 * A user screen of the start activity: a page view whose links and form posts reach handleUrl.
 * The page is loaded each time the view is made, so coming back to the screen reloads it.
 */
public abstract class BaseUserFragment extends Fragment {
  private PageView pageView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    pageView = new PageView(requireContext(), this::handleUrl);
    return pageView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadPage();
  }

  public PageView getPageView() {
    return pageView;
  }

  public AppBuilder getAppBuilder() {
    // Casts the host, so this works only under StartActivity.
    return ((StartActivity) requireActivity()).getAppBuilder();
  }

  public AppServices getServices() {
    return ((StartActivity) requireActivity()).getServices();
  }

  public String getLocalizedString(String key) {
    return new HtmlPageWriter(getAppBuilder()).translate(key);
  }

  public void showMessage(String text) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show();
  }

  public SharedPreferences getPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(requireContext());
  }

  public void openLink(String url) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  public void dialTel(String url) {
    // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
  }

  public ConnectionChecker getNetworkChecker() {
    // A new checker on every call.
    return new ConnectionChecker();
  }

  /**
   * The value a form field posted; a hook for subclasses, giving the value as it is.
   */
  protected String lookupValue(String value) {
    return value;
  }

  /**
   * A URL the page went to; pages without links or forms ignore it.
   */
  protected void handleUrl(String url) {
  }

  public abstract int getPageId();

  protected abstract void loadPage();
}
