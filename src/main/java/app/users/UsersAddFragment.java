/*
 * Runs the add-user form. The page submits its fields as URL parameters, which handleUrl decodes
 * and processUrlParams parses, checks against the setup screen's required fields and turns into a
 * UserRecord. Depending on device mode and the require-internet flag, the record is completed
 * locally at once or after a connection check, sign-in and an account service add. Completion
 * sends analytics, then either saves the registered user ID and shows a registered page, or
 * records the add and shows the access code dialog before going back. The busy flag blocks new
 * submissions meanwhile.
 */
package app.users;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.access.AccessPageBuilder;
import access.FieldValues;
import app.access.FormField;
import app.access.UserRecord;

import auth.AuthClient;
import auth.AuthListener;

import app.config2.AppBuilder;
import app.config2.AppConfig;

import device.ConnectionChecker;

import app.model.DeviceMode;
import app.model.DeviceSetupScreen;

import services.AccountService;
import services.SessionStore;

import app.util.StringUtils;

import org.sil.app.lib.common.analytics.AnalyticsEventAddUser;
import org.sil.app.lib.common.analytics.AnalyticsEventRegisterUser;

public class UsersAddFragment extends BaseUserFragment {
  /**
   * While true, handleUrl ignores every URL. It is set at the start of processUrlParams and
   * cleared on missing fields, no connection, a sign-in or add error, the registered page, or
   * loadPage.
   */
  private boolean busy = false;
  /**
   * Replaced on each valid submission and read afterwards by completion, analytics, the saved user
   * ID and the code dialog.
   */
  private UserRecord user;
  /**
   * Must be set through setCallbacks before a SKIP link, a finishing link or a CODE_REQUIRED
   * submission.
   */
  private Callbacks callbacks;
  private int pageId;

  private void addUserToDatabase() {
    AuthListener listener = new AuthListener() {
      // Success leaves busy set, and completeAddUser clears it only in REGISTER mode.
      @Override
      public void onSuccess() {
        completeAddUser();
      }

      @Override
      public void onError(String message, String logMessage) {
        Log.e("AddUser", "Failed to add user");
        showMessage(getLocalizedString("User_Database_Add_User_Error"));
        busy = false;
      }
    };

    // Ensure userId is set when registering
    if (isRegisterMode()) {
      // In register mode the record takes the signed-in account's user ID, so the saved and
      // tracked IDs match that account.
      String userId = getAccountService().getCurrentUserId();
      user.setUserId(userId);
    }
    getAccountService().addUser(user, listener);
  }

  private void completeAddUser() {
    trackAddUser();

    DeviceSetupScreen setupScreen = getSetupScreen();
    // In CODE_REQUIRED mode busy stays set and the page is left; any other mode does nothing here.
    switch (setupScreen.getDeviceMode()) {
      case REGISTER:
        saveRegisteredUserId();
        AccessPageBuilder pageBuilder = new AccessPageBuilder(getAppBuilder());
        String html = pageBuilder.buildRegisteredPage(user);
        getPageView().setContent(html);
        busy = false;
        break;

      case CODE_REQUIRED:
        // The add is recorded with the current time, then the code dialog is shown before leaving
        // this page.
        getSessionStore().recordAdd(this.user, new Date());
        showAccessCodeDialog();
        ComponentActivity activity = getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
        break;
    }
  }

  /**
   * If already signed in, the user is added at once. Otherwise only sign-in is started here, and a
   * sign-in failure shows a localized message and lets the form be sent again.
   */
  private void ensureSignedIn() {
    AuthClient accountService = getAccountService();

    AuthListener listener = new AuthListener() {
      @Override
      public void onError(String message, String logMessage) {
        // Only the technical log message goes to the log; the user sees the localized sign-in
        // error.
        Log.e("AddUser", "Failed to sign in: " + logMessage);
        showMessage(getLocalizedString("User_Database_Sign_In_Error"));
        busy = false;
      }
    };

    if (accountService.isSignedIn()) {
      addUserToDatabase();
    } else {
      accountService.signIn(listener);
    }
  }

  private AccountService getAccountService() {
    return getServices().getAccount();
  }

  private String joinWithCommas(List<String> items) {
    StringBuilder res = new StringBuilder();
    for (String field : items) {
      // A separator goes before every item except the first: ["Name", "Email"] gives "Name,
      // Email", and an empty list gives "".
      if (res.length() > 0) {
        res.append(", ");
      }
      res.append(field);
    }
    return res.toString();
  }

  private DeviceSetupScreen getSetupScreen() {
    return getAppBuilder().getAppConfig().getSetupScreen();
  }

  private SessionStore getSessionStore() {
    return getServices().getSessionStore();
  }

  private boolean isRegisterMode() {
    DeviceSetupScreen screen = getSetupScreen();
    return screen.getDeviceMode() == DeviceMode.REGISTER;
  }

  public static UsersAddFragment newInstance(int pageId) {
    UsersAddFragment fragment = new UsersAddFragment();
    fragment.setPageId(pageId);
    return fragment;
  }

  private void processUrlParams(String search) {
    this.busy = true;

    // Break apart parameters
    Pattern pattern = Pattern.compile("[?&]([A-Za-z0-9-_]+)=([^=&]+)");
    Matcher matcher = pattern.matcher(search);
    String key, value;
    String deviceId = "";

    FieldValues fields = new FieldValues();
    boolean isValidated = true;

    while (matcher.find()) {
      key = matcher.group(1);
      if (key == null) { continue; }

      value = matcher.group(2);
      // The looked-up value is trimmed, so surrounding spaces never reach the record.
      value = lookupValue(value).trim();

      if (key.startsWith("input-")) {
        // The six-character input- prefix is removed, so input-name is stored under name; keys
        // other than these two kinds are ignored.
        fields.put(key.substring(6), value);
      } else if (key.equals("device-id")) {
        deviceId = value;
      }
    }

    List<String> missingFields = new ArrayList<>();
    DeviceSetupScreen setupScreen = getSetupScreen();
    DeviceMode deviceMode = setupScreen.getDeviceMode();

    // In CODE_REQUIRED mode a missing device ID is reported alone, and the required-field check
    // runs only when a device ID is present or the mode differs.
    if (StringUtils.isEmpty(deviceId) && deviceMode == DeviceMode.CODE_REQUIRED) {
      missingFields.add(getLocalizedString("Security_Device_Id"));
      isValidated = false;
    } else {
      // Notify validation if any required fields are missing
      for (FormField field : setupScreen.getPageSet()) {
        // A field counts as present when its code was sent, even if its value is empty after
        // trimming.
        if (field.isRequired() && !fields.containsKey(field.getCode())) {
          missingFields.add(field.getLabel().getText());
          isValidated = false;
        }
      }
    }

    if (!isValidated) {
      String missingList = joinWithCommas(missingFields);
      showMessage(getLocalizedString("User_Missing_Fields") + "\n" + missingList);
      busy = false;
      return;
    }

    // The access code comes from callbacks.getAccessCode(deviceId), so callbacks must be set before
    // a CODE_REQUIRED submit. showAccessCodeDialog later reads it back from "accessCode".
    if (deviceMode == DeviceMode.CODE_REQUIRED) {
      String accessCode = callbacks.getAccessCode(deviceId);
      // The formatted code is stored under accessCode, and showAccessCodeDialog removes its spaces
      // before sharing.
      String groupedCode = StringUtils.formatCode(accessCode, 2);
      fields.put("accessCode", groupedCode);
    }

    // Record user
    user = new UserRecord();
    Date created = new Date();
    user.setCreated(created);
    user.setFields(fields);

    SessionStore store = getSessionStore();
    if (store.hasAdminId()) {
      user.setAdminId(store.getAdminId());
    }

    // Without the internet requirement the add completes at once, with no sign-in or account
    // service call.
    if (requiresInternet()) {
      ConnectionChecker helper = getNetworkChecker();
      FragmentActivity activity = getActivity();
      helper.check(activity, new ConnectionChecker.Listener() {
        @Override
        public void onResult(boolean isConnected) {
          if (isConnected) {
            ensureSignedIn();
          } else {
            showMessage(getLocalizedString("User_Check_Internet"));
            busy = false;
          }
        }
      });
    } else {
      completeAddUser();
    }
  }

  private boolean requiresInternet() {
    // Register mode always needs the internet; other modes need it only when the setup settings
    // carry the require-internet flag.
    return isRegisterMode() || getSetupScreen().getSettings().hasFlag("require-internet");
  }

  private void saveRegisteredUserId() {
    SharedPreferences preferences = getPreferences();
    SharedPreferences.Editor editor = preferences.edit();
    // Written with apply, which saves in the background instead of blocking this thread.
    editor.putString("registered-user-id", user.getUserId());
    editor.apply();
  }

  private void showAccessCodeDialog() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      FragmentManager fm = activity.getSupportFragmentManager();
      FragmentTransaction transaction = fm.beginTransaction();

      String tag = "Fragment-Users-Show-Access-Code";
      // An earlier dialog with this tag is removed in the same transaction, so only one code
      // dialog is shown.
      Fragment fragment = fm.findFragmentByTag(tag);
      if (fragment != null) {
        transaction.remove(fragment);
      }

      String accessCode = user.getFields().get("accessCode");
      // Spaces are removed before the code goes to the share dialog.
      String forShare = accessCode.replace(" ", "");
      AccessCodeShareFragment.newInstance(forShare).show(transaction, tag);
    }
  }

  private void dismissSetup() {
    callbacks.onDismiss();
  }

  private void finishSetup() {
    callbacks.onFinish();
  }

  private void trackAddUser() {
    AppBuilder app = getAppBuilder();

    AppConfig appConfig = app.getAppConfig();
    boolean statsEnabled = appConfig.getAnalytics().isEnabled();
    // Nothing is tracked when analytics is off; register mode reports the user ID and other modes
    // report the session store's admin ID.
    if (statsEnabled) {
      String name = app.getAppName();
      String version = app.getProgramVersion();

      if (isRegisterMode()) {
        String userId = user.getUserId();
        Log.i("AB-Analytics", String.format("UsersAddFragment::trackAddUser name=%s, version=%s, user=%s", name, version, userId));
        AnalyticsEventRegisterUser event = new AnalyticsEventRegisterUser();
        event
            .withAttribute("regUserAppName", name)
            .withAttribute("regUserAppVersion", version)
            .withAttribute("regUserId", userId);
        getServices().getAnalytics().trackUserRegistered(event);
      } else {
        String adminId = getSessionStore().getAdminId();
        Log.i("AB-Analytics", String.format("UsersAddFragment::trackAddUser name=%s, version=%s, admin=%s", name, version, adminId));
        AnalyticsEventAddUser event = new AnalyticsEventAddUser();
        event
            .withAttribute("addUserAppName", name)
            .withAttribute("addUserAppVersion", version)
            .withAttribute("addUserAdminId", adminId);
        getServices().getAnalytics().trackUserAdded(event);
      }
    }
  }

  @Override
  protected void handleUrl(String url) {
    if (busy) {
      // Ignore duplicate submissions
      return;
    }

    // Scheme checks use the lowercased raw URL, while the submit, SKIP and fallback checks use the
    // decoded URL.
    String lowerUrl = url.toLowerCase();
    String decoded = StringUtils.decodeUrl(url);

    // Any decoded URL containing device-id= or input- counts as a form submission and is checked
    // before SKIP and the links.
    if (decoded.contains("device-id=") || decoded.contains("input-")) {
      processUrlParams(decoded);
    } else if (decoded.equals("SKIP")) {
      dismissSetup();
    } else if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://") || lowerUrl.startsWith("mailto:")) {
      openLink(url);
    } else if (lowerUrl.startsWith("tel:")) {
      dialTel(url);
    } else {
      // Any URL matching none of the cases above ends setup through onFinish.
      finishSetup();
    }
  }

  public void setCallbacks(Callbacks callbacks) {
    this.callbacks = callbacks;
  }

  public interface Callbacks {
    /**
     * The access code of a device
     */
    String getAccessCode(String deviceId);

    /**
     * Handle skip.
     */
    void onDismiss();

    /**
     * Handle any other link that ends the setup page.
     */
    void onFinish();
  }

  public void setPageId(int pageId) {
    this.pageId = pageId;
  }

  @Override
  public int getPageId() {
    // Set through newInstance; stays 0 if setPageId was never called.
    return pageId;
  }

  @Override
  protected void loadPage() {
    // Render add user page
    AccessPageBuilder pageBuilder = new AccessPageBuilder(getAppBuilder());
    String html = pageBuilder.buildAddUserPage();
    getPageView().clear();
    getPageView().setContent(html);
    // Clearing busy lets a freshly loaded form accept a submission.
    busy = false;
  }
}
