/*
 * Drives StartActivity's user setup flow under Robolectric. Form URLs are fed to the
 * UsersAddFragment shown in android.R.id.content, and the results are read from page HTML, toasts,
 * started intents, the stored file and the services. In the shipped definition's code mode, adding
 * a user computes an access code and moves to the AccessCodeFragment list with a share dialog on
 * top. In register mode, reached through RegisterStart, the user is registered through
 * AccountService and recorded in preferences and analytics. Work posted to the main looper has to
 * be run with idle() before the next page can be read.
 */
package app.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import com.tavultesoft.kmea.KMManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import analytics.RecordingAnalyticsProvider;
import app.access.UserRecord;
import app.access.UserXmlWriter;
import auth.AuthListener;
import services.AccountService;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

  /** The start with the shipped definition in register mode. */
  public static class RegisterStart extends StartActivity {
    @Override
    protected String readDefinition() {
      // Rewrites the attribute in the definition text before it is parsed, so the rest of
      // StartActivity runs unchanged in register mode.
      return super.readDefinition().replace("mode=\"code\"", "mode=\"register\"");
    }
  }

  @After
  public void removeKeyboard() {
    // The engine stand-in is static: leave the definition's keyboard to no other test.
    KMManager.removeKeyboard(null, KMManager.getKeyboardIndex(null, "sample", "sample"));
  }

  private static UsersAddFragment addPage(StartActivity activity) {
    // The setup page is whatever fragment fills the content container. The cast fails if another
    // page has replaced it.
    return (UsersAddFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  private static String html(PageView view) {
    // A page's HTML is the data of the last loadDataWithBaseURL call on its view.
    return shadowOf(view).getLastLoadDataWithBaseURL().data;
  }

  @Test
  public void codeModeAddsUserAndSharesCode() throws Exception {
    StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    FragmentManager fm = activity.getSupportFragmentManager();

    // The code of device 42: SHA-256 of "42" + calc-code 2718, modulo 10^8.
    addPage(activity).handleUrl("?input-name=Ann+Lee&input-email=ann%40example.org&device-id=42");
    // The switch to the list page is posted to the main looper, and idle() runs it.
    shadowOf(Looper.getMainLooper()).idle();

    AccessCodeFragment list = (AccessCodeFragment) fm.findFragmentById(android.R.id.content);
    assertTrue(html(list.getPageView()).contains("<div class=\"user-detail\">Ann Lee</div>"));
    assertTrue(html(list.getPageView()).contains("26 22 61 57"));
    // The user file is named by UserXmlWriter from the current date, so the test looks up the file
    // for today.
    String xml = new String(Files.readAllBytes(new File(activity.getFilesDir(), UserXmlWriter.fileNameFor(new Date())).toPath()), StandardCharsets.UTF_8);
    assertTrue(xml.contains("Ann Lee") && xml.contains("26 22 61 57"));

    // The share dialog is found by its tag, not by container id.
    AccessCodeShareFragment dialog = (AccessCodeShareFragment) fm.findFragmentByTag("Fragment-Users-Show-Access-Code");
    assertTrue(html(dialog.getPageView()).contains("<span class=\"access-code\">26 22 61 57</span>"));
    // "SHARE" starts a chooser that wraps a send intent whose text is "Code: " followed by the
    // code.
    dialog.handleShareUrl("SHARE");
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("Code: 26 22 61 57", send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void registerModeRegistersUser() {
    StartActivity activity = Robolectric.buildActivity(RegisterStart.class).setup().get();
    UsersAddFragment add = addPage(activity);

    add.handleUrl("?input-name=Ann&input-email=ann%40example.org&input-role=teacher");

    AccountService account = activity.getServices().getAccount();
    UserRecord user = account.getUsers().get(0);
    // The newly registered user becomes the account's current user.
    assertEquals(account.getCurrentUserId(), user.getUserId());
    assertTrue(html(add.getPageView()).contains("Thank you, Ann."));
    assertEquals(user.getUserId(), PreferenceManager.getDefaultSharedPreferences(activity).getString("registered-user-id", null));
    // The analytics service's first listener is the recording provider. Its first event carries
    // the new user's id as "regUserId".
    RecordingAnalyticsProvider provider = (RecordingAnalyticsProvider) activity.getServices().getAnalytics().getListeners().iterator().next();
    assertEquals(user.getUserId(), provider.getEvents().get(0).getAttributes().get("regUserId"));
  }

  @Test
  public void validatesPostsAndIgnoresThemWhileBusy() {
    // Register mode: a missing required field (named by its label), then no connection, then a
    // failed sign-in, each leave the form to be sent again.
    StartActivity register = Robolectric.buildActivity(RegisterStart.class).setup().get();
    UsersAddFragment add = addPage(register);
    ConnectivityManager connectivity = register.getSystemService(ConnectivityManager.class);
    add.handleUrl("?input-email=ann%40example.org");
    // Missing required fields are listed by label after "Please fill in:".
    assertEquals("Please fill in:\nName", ShadowToast.getTextOfLatestToast());
    // With no active network the form is rejected before any sign-in is attempted.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    // A required field is checked by its key alone, so a blank name passes.
    add.handleUrl("?input-name=+");
    assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    AccountService account = register.getServices().getAccount();
    // Swaps the services' account field for one whose signIn always reports an error. The real
    // service is put back before the final post.
    ReflectionHelpers.setField(register.getServices(), "account", new AccountService() {
      @Override
      public void signIn(AuthListener listener) {
        listener.onError("offline", "offline");
      }
    });
    add.handleUrl("?input-name=+");
    assertEquals("Sign-in failed.", ShadowToast.getTextOfLatestToast());
    ReflectionHelpers.setField(register.getServices(), "account", account);
    add.handleUrl("?input-name=+");
    // Only the last post, made with the real account service, created a user.
    assertEquals(1, account.getUsers().size());

    // Code mode: a missing device id is reported alone and records nothing.
    StartActivity code = Robolectric.buildActivity(StartActivity.class).setup().get();
    add = addPage(code);
    add.handleUrl("?input-email=ann%40example.org");
    assertEquals("Please fill in:\nDevice ID", ShadowToast.getTextOfLatestToast());
    // The rejected post left the session store empty.
    assertTrue(code.getServices().getSessionStore().getUserList().isEmpty());
    add.handleUrl("?input-name=Ann&device-id=42");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, code.getServices().getSessionStore().getUserList().size());
    // The added page stays busy, so a later SKIP does not end the list page under it.
    add.handleUrl("SKIP");
    assertFalse(code.isFinishing());
  }

  @Test
  public void routesPageUrls() {
    StartActivity activity = Robolectric.buildActivity(RegisterStart.class).setup().get();
    UsersAddFragment add = addPage(activity);
    ShadowActivity shadow = shadowOf(activity);
    // Web and mail links, in any case, open with ACTION_VIEW; tel links open the dialer with
    // ACTION_DIAL.
    add.handleUrl("https://example.org/Help");
    Intent view = shadow.getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("https://example.org/Help", view.getDataString());
    add.handleUrl("MAILTO:help@example.org");
    assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());
    add.handleUrl("tel:+123456");
    assertEquals(Intent.ACTION_DIAL, shadow.getNextStartedActivity().getAction());
    // Links within the page's base arrive relative to it: SKIP dismisses the setup, anything else
    // (the registered page's start button posts an empty form) finishes it.
    StringBuilder calls = new StringBuilder();
    // Replacing the callbacks records which one each URL triggers instead of acting on it.
    add.setCallbacks(new UsersAddFragment.Callbacks() {
      public String getAccessCode(String deviceId) { return null; }
      public void onDismiss() { calls.append("dismiss "); }
      public void onFinish() { calls.append("finish "); }
    });
    WebViewClient client = shadowOf(add.getPageView()).getWebViewClient();
    // Links come with the page's base URL in front, which is removed before routing, so these
    // behave like "SKIP" and "?".
    client.shouldOverrideUrlLoading(add.getPageView(), PageView.BASE_URL + "SKIP");
    client.shouldOverrideUrlLoading(add.getPageView(), PageView.BASE_URL + "?");
    assertEquals("dismiss finish ", calls.toString());

    // The start closes the setup page: in code mode, back to the list.
    StartActivity code = Robolectric.buildActivity(StartActivity.class).setup().get();
    // In code mode, SKIP on the setup page returns to the list once the posted change has run.
    addPage(code).handleUrl("SKIP");
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(code.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof AccessCodeFragment);
  }
}
