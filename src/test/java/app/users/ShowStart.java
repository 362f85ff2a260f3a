/*
 * Prints instead of asserting: it takes the HTML last loaded into the first page and reduces it to
 * readable text.
 */
package app.users;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not one of the tests: starts the app with the shipped definition under Robolectric and prints
 * the text of the page on its screen (see README, "Start").
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStart {

  @Test
  public void printScreen() {
    StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    BaseUserFragment page = (BaseUserFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    String html = shadowOf(page.getPageView()).getLastLoadDataWithBaseURL().data;
    // Style and script bodies are removed first, with (?s) letting them span lines. Each option
    // tag becomes a "- " list marker, all other tags are stripped, and leading whitespace on every
    // line is dropped.
    System.out.println(page.getClass().getSimpleName() + ":\n" + html.replaceAll("(?s)<(style|script)>.*?</\\1>", "")
        .replaceAll("<option[^>]*>", "- ").replaceAll("<[^>]+>", "").replaceAll("(?m)^\\s+", "").trim());
  }
}
