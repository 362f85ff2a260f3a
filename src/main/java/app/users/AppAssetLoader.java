/*
 * Supplies the AssetLoader with file text read from the Android assets of the given context.
 */
package app.users;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import app.config2.AssetLoader;

/**
 * Reads files from the app's assets as UTF-8 text; a missing file gives null.
 */
public class AppAssetLoader extends AssetLoader {
  private final Context context;

  public AppAssetLoader(Context context) {
    this.context = context;
  }

  @Override
  public StringBuilder readFileContent(String fileReference, boolean textMode) {
    StringBuilder text = new StringBuilder();
    // Opens the asset by its path within the assets and reads it in 4096-char chunks decoded as
    // UTF-8. Try-with-resources closes the stream. Any IOException, including one for a missing
    // asset, gives null instead of partial text.
    try (Reader reader = new InputStreamReader(context.getAssets().open(fileReference), StandardCharsets.UTF_8)) {
      char[] buffer = new char[4096];
      for (int count = reader.read(buffer); count >= 0; count = reader.read(buffer)) {
        text.append(buffer, 0, count);
      }
      return text;
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  public String loadText(String filePath) {
    return super.loadText(filePath);
  }
}
