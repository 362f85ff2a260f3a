/*
 * Lists every element the definition handler recognises and maps tag strings to them through a
 * table built once at class load.
 */
package app.config3;

import java.util.HashMap;
import java.util.Map;

/**
 * The elements of the app definition. An element's tag is its name in lower case with "-" for "_".
 */
public enum ConfigElement {
  ABOUT, ACCESS_METHODS, ANALYTICS, ANALYTICS_PARAMETER, ANALYTICS_PROVIDER,
  ANDROID_SDK, APK_FILENAME, APP_DEFINITION, APP_NAME, APP_PACKAGE,
  AUDIO_SOURCE, BORDER_IMAGE, BORDER_IMAGES, BRANCH, CHANGE,
  CHANGES, COLOR, COLORS, COLOR_MAPPING, COLOR_SCHEME,
  COLOR_THEME, COMPRESSION, CROSSWALK, DEEP_LINKING, DESCRIPTION,
  DEVICE, DISPLAY_TEXT, EXPIRY, EXPIRY_DATE, EXPIRY_DAYS,
  FEATURE, FEATURES, FILENAME, FONT, FOREGROUND,
  FORM, GOOGLE_PLAY, GRANDROID, INSTALL_LOCATION, IMAGE,
  IMAGES, STORAGE_TYPE, STORAGE_NAME, STORAGE_ENABLED, STORAGE_PATH,
  LICENSE, IPA_FILENAME, IPA_VERSION, INTERFACE_LANGUAGES, ITEM,
  KEYBOARD, LEXICAL_MODEL, LINK, LINK_ID, LIST_ITEM,
  MENU_ITEM, META, MULTIPLE_APKS, PLACEMENT, PUBLISHING,
  SCRIPTURE_EARTH, SECURITY, SIGNING_IDENTITY, SPACE_BAR, STYLE,
  STYLES, STYLE_DECL, SYNC_OPTIONS, THUMBNAIL, TITLE,
  TRAIT, TRANSLATION, TRANSLATION_MAPPING, TRANSLATION_MAPPINGS, URI,
  USER_DETAIL, VERSION, VIDEO, VIEWER, WRITING_SYSTEM,
  UNKNOWN;

  private static final Map<String, ConfigElement> BY_TAG = new HashMap<>();

  static {
    for (ConfigElement element : values()) {
      // Example: COLOR_MAPPING gives the tag "color-mapping" and APP_DEFINITION gives
      // "app-definition"; UNKNOWN itself gets "unknown". A new constant is recognised as soon as
      // it is added, its tag following from the name alone.
      BY_TAG.put(element.name().toLowerCase().replace('_', '-'), element);
    }
  }

  /**
   * Every tag that names no element, null included, gives UNKNOWN.
   */
  public static ConfigElement fromTag(String tag) {
    // Lookup is exact and case-sensitive, so "Color-Mapping" or "color_mapping" also give UNKNOWN.
    ConfigElement element = tag != null ? BY_TAG.get(tag) : null;
    return element != null ? element : UNKNOWN;
  }
}
