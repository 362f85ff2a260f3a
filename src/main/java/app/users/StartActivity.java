/*
 * Starts the app. onCreate parses the app definition text into a KeyboardSettingsController and
 * sets up Keyman keyboards from it. It then builds analytics and the services, with a session
 * store in the app's files directory, and in register mode starts a sign-in. Last, it puts the
 * user screens chosen by the device mode into the content view. Fragments reach the shared
 * controller and services through getAppBuilder and getServices. The add-user screen calls back
 * through getAccessCode, onDismiss and onFinish.
 */
package app.users;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.xml.sax.SAXException;

import analytics.RecordingAnalyticsProvider;

import app.analytics.AppAnalytics;
import app.config3.AppConfigParser;
import app.keyboardsettings.KeyboardSettingsController;
import app.keyman.KeymanInputMethodHelper;
import app.model.DeviceMode;
import app.model.DeviceSetupScreen;

import services.AppServices;
import services.SessionStore;

/**
 * The app's start: reads the app definition from the assets, installs its keyboards, and shows the
 * user screens of the definition's security mode.
 */
public class StartActivity extends FragmentActivity implements UsersAddFragment.Callbacks {
  /** The add-user page's id; the user list is page 20. */
  private static final int ADD_USER_PAGE_ID = 21;
  private KeyboardSettingsController appBuilder;
  private AppServices services;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Restored add-user screens get their callbacks again too.
    getSupportFragmentManager().addFragmentOnAttachListener((fm, fragment) -> {
      if (fragment instanceof UsersAddFragment) {
        ((UsersAddFragment) fragment).setCallbacks(this);
      }
    });
    // The listener is registered before super.onCreate because that call reattaches restored
    // fragments, and a listener added later would miss them.
    super.onCreate(savedInstanceState);
    appBuilder = new KeyboardSettingsController();
    try {
      new AppConfigParser(appBuilder).parse(readDefinition());
    } catch (IOException | SAXException e) {
      // A definition that cannot be read or parsed stops the activity from starting at all.
      throw new IllegalStateException("Cannot read the app definition", e);
    }
    KeymanInputMethodHelper helper = new KeymanInputMethodHelper();
    helper.initialize(this, appBuilder);
    helper.refreshKeyboards();
    AppAnalytics analytics = new AppAnalytics(appBuilder.getAppConfig(), new RecordingAnalyticsProvider());
    services = new AppServices(new SessionStore(getFilesDir()), analytics);
    if (appBuilder.getAppConfig().getSetupScreen().getDeviceMode() == DeviceMode.REGISTER) {
      // The add-user page adds a user only when signed in.
      services.getAccount().signIn((message, logMessage) -> Log.e("Start", "Failed to sign in: " + logMessage));
    }
    // After a recreation the fragment manager restores the screens itself, so adding them again
    // would stack duplicates.
    if (savedInstanceState == null) {
      showUserScreens();
    }
  }

  /**
   * The text of the app definition.
   */
  protected String readDefinition() {
    return new AppAssetLoader(this).loadText("app-definition.xml");
  }

  /**
   * Code mode lists the users, with the add-user page over the list; register mode shows the
   * add-user page alone. The screens fill the activity's content view.
   */
  private void showUserScreens() {
    FragmentManager fm = getSupportFragmentManager();
    int container = android.R.id.content;
    // In code mode the AccessCodeFragment goes in first, and the add-user page replaces it on the
    // back stack, so going back returns to it. Any other mode adds nothing.
    switch (appBuilder.getAppConfig().getSetupScreen().getDeviceMode()) {
      case CODE_REQUIRED:
        fm.beginTransaction().add(container, AccessCodeFragment.newInstance()).commit();
        fm.beginTransaction().replace(container, UsersAddFragment.newInstance(ADD_USER_PAGE_ID)).addToBackStack(null).commit();
        break;
      case REGISTER:
        fm.beginTransaction().add(container, UsersAddFragment.newInstance(ADD_USER_PAGE_ID)).commit();
        break;
    }
  }

  public KeyboardSettingsController getAppBuilder() {
    return appBuilder;
  }

  public AppServices getServices() {
    return services;
  }

  /**
   * The access code of a device: the SHA-256 digest of the device id and the calc-code setting,
   * as a number modulo 10^length, written with access-code-length digits.
   */
  @Override
  public String getAccessCode(String deviceId) {
    DeviceSetupScreen screen = appBuilder.getAppConfig().getSetupScreen();
    int length = screen.getAccessCodeLength();
    try {
      // The device id and the calc code are joined with no separator before hashing.
      byte[] digest = MessageDigest.getInstance("SHA-256").digest((deviceId + screen.getCalcCode()).getBytes(StandardCharsets.UTF_8));
      // The digest is read as a positive number and reduced modulo 10^length. If the remainder is
      // 42 and length is 4, the format "%04d" gives "0042". A negative length makes pow throw
      // ArithmeticException.
      BigInteger code = new BigInteger(1, digest).mod(BigInteger.TEN.pow(length));
      return String.format(Locale.ROOT, "%0" + length + "d", code);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void onDismiss() {
    // Goes back one step. With the add-user page on the back stack, this returns to the previous
    // screen; with an empty back stack, the activity finishes.
    onBackPressed();
  }

  @Override
  public void onFinish() {
    // Same as onDismiss.
    onBackPressed();
  }
}
