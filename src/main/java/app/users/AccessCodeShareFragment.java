/*
 * Centered dialog that shows one access code as an HTML page and lets the user share it as text.
 * newInstance stores the code in the arguments under "access-code", onCreate reads it back, and
 * loadContent renders it. A link whose decoded URL starts with SHARE opens the share chooser with
 * text built from the code after StringUtils.formatCode.
 */
package app.users;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.DialogFragment;

import app.access.AccessPageBuilder;

import device.DisplayUtils;

import share.ShareHelper;

import app.util.StringUtils;

public class AccessCodeShareFragment extends BaseDialogFragment {
  private String accessCode;

  public static AccessCodeShareFragment newInstance(String code) {
    AccessCodeShareFragment fragment = new AccessCodeShareFragment();
    Bundle args = new Bundle();
    args.putString("access-code", code);
    fragment.setArguments(args);
    return fragment;
  }

  private void shareAccessCode() {
    ShareHelper helper = new ShareHelper(this.getActivity(), getAppBuilder());
    // The shared text is "Code: " followed by the formatted code, and the chooser title is the
    // localized Share_Via string.
    String code = StringUtils.formatCode(this.accessCode, 2);
    String title = getLocalizedString("Share_Via");
    String text = "Code: " + code;
    helper.shareText(title, text);
  }

  @Override
  protected void loadContent() {
    AccessPageBuilder builder = new AccessPageBuilder(getAppBuilder());
    String html = builder.buildShowCodePage(this.accessCode);
    // The page view is cleared first so a reload replaces the page instead of adding to it.
    getPageView().clear();
    getPageView().setContent(html);
  }

  @Override
  protected int getGravity() {
    return Gravity.CENTER;
  }

  @Override
  protected int getWidth() {
    Context context = getActivity();
    // Half the screen width in integer math, so a 1080 px screen gives 540.
    return DisplayUtils.getScreenWidth(context) * 50 / 100;
  }

  @Override
  protected int getHeight() {
    Context context = getActivity();
    // Ninety percent of the screen height, truncated toward zero, so a 1917 px screen gives 1725.
    return (int) (DisplayUtils.getScreenHeight(context) * 0.90);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // Reading the code here gives loadContent and shareAccessCode the value passed to newInstance.
    this.accessCode = args.getString("access-code");
    setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    setFullScreen(true);
  }

  @Override
  protected void handleShareUrl(String url) {
    String decoded = StringUtils.decodeUrl(url);
    // Only the prefix of the decoded URL is checked, so anything beginning with SHARE shares, and
    // other URLs are ignored.
    if (decoded.startsWith("SHARE")) {
      shareAccessCode();
    }
  }
}
