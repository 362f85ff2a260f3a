/*
 * Gives dialog subclasses a PageView as their whole content and sets the dialog window's placement
 * when it starts. onCreateView builds the view with handleShareUrl as its listener. loadContent
 * then runs in onViewCreated, once the view exists. onStart applies the gravity, width and height
 * the subclass gives. The hosting activity must be StartActivity, because getAppBuilder casts to
 * it.
 */
package app.users;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import app.config2.AppBuilder;
import app.writer.HtmlPageWriter;

/**
 * A dialog of the start activity showing a page view whose links reach handleShareUrl. Its window
 * takes the gravity, width and height the subclass gives, and hides the status bar when set to
 * full screen.
 */
public abstract class BaseDialogFragment extends DialogFragment {
  private PageView pageView;
  private boolean fullScreen;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    pageView = new PageView(requireContext(), this::handleShareUrl);
    return pageView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadContent();
  }

  @Override
  public void onStart() {
    super.onStart();
    // This runs after super.onStart, when the dialog and its window exist. setFullScreen must be
    // called before this point to take effect.
    Window window = requireDialog().getWindow();
    window.setGravity(getGravity());
    window.setLayout(getWidth(), getHeight());
    if (fullScreen) {
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  public PageView getPageView() {
    return pageView;
  }

  public AppBuilder getAppBuilder() {
    return ((StartActivity) requireActivity()).getAppBuilder();
  }

  public String getLocalizedString(String key) {
    // A new HtmlPageWriter is built on each call to translate the key.
    return new HtmlPageWriter(getAppBuilder()).translate(key);
  }

  public void setFullScreen(boolean fullScreen) {
    this.fullScreen = fullScreen;
  }

  protected abstract int getGravity();

  protected abstract int getWidth();

  protected abstract int getHeight();

  protected abstract void loadContent();

  protected abstract void handleShareUrl(String url);
}
