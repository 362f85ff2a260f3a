/*
 * Checks AppAssetLoader.loadText against the app's bundled assets under Robolectric. The shipped
 * definition reads back as XML text containing a security element in code mode, and an empty asset
 * name gives null rather than throwing.
 */
package app.users;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppAssetLoaderTest {

  @Test
  public void loadTextGivesAnAssetsTextAndNullForAnEmptyName() {
    AppAssetLoader loader = new AppAssetLoader(RuntimeEnvironment.getApplication());

    String text = loader.loadText("app-definition.xml");
    assertTrue(text.startsWith("<?xml") && text.contains("<security mode=\"code\">"));
    assertNull(loader.loadText(""));
  }
}
