/*
 * Reads an application configuration XML document into the AppBuilder given to setProject, which
 * must be set before parsing starts. startElement reads attributes and opens a current object in a
 * field, such as an audio source, style, font, keyboard, video or writing system. endElement
 * receives each element's text, routes it to whichever current object is open, and clears that
 * field when its own element closes, so later text cannot reach a finished object. endDocument
 * then fills analytics defaults, applies fixed defaults to language entries, renames two
 * setup-screen message codes and migrates older color names. Protected hooks such as getStyleSet,
 * getImageSet and getMeta let subclasses choose where parsed items go.
 */
package app.config3;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import app.access.FormField;
import app.config2.AppBuilder;
import app.config2.AppConfig;
import app.model.ActiveConfigList;
import app.model.AnalyticsConfig;
import app.model.AnalyticsService;
import app.model.AppSettings;
import app.model.AssetEntry;
import app.model.AssetScope;
import app.model.DeviceMode;
import app.model.DialogContent;
import app.model.ExpiryType;
import app.model.InstallLocation;
import app.model.LanguageEntries;
import app.model.LanguageEntry;
import app.model.LocaleEntry;
import app.model.LocaleList;
import app.model.MessageCallback;
import app.model.ObjectList;
import app.model.Panel;
import app.model.PlaybackMode;
import app.model.PreferenceItem;
import app.model.PreferenceList;
import app.model.ResourceGroup;
import app.model.ResourceRecord;
import app.model.ScreenOrientation;
import app.model.ScreenPosition;
import app.model.EventMap;
import app.model.SourceType;
import app.model.StartMode;
import app.model.StorageType;
import app.model.TextDirection;

import app.xml.XmlContentHandler;

import app.colors.ColorGroup;
import app.colors.ColorItem;
import app.colors.ColorValue;
import app.colors.ThemeEntry;

import app.keyboard.Keyboard;
import app.keyboard.KeyboardType;
import app.keyboard.LexicalModel;

import app.menu.MenuItem;
import app.menu.MenuType;

import app.styles.AssetLibrary;
import app.styles.ContentBlock;
import app.styles.ContentField;
import app.styles.StyleType;

import app.video.FileSource;
import app.video.Placement;
import app.video.PlacementPosition;
import app.video.VideoSource;

import app.ui.UiItem;
import app.ui.UiItemKind;

import app.ads.AdConfig;
import app.links.UriType;

import app.fonts.FontEntry;
import app.fonts.GrandroidConfig;

import app.util.DateUtils;
import app.util.StringUtils;

import org.xml.sax.Attributes;

/**
 * Abstract, so a subclass supplies the concrete handler and may override the protected lookup
 * hooks near the end of the class.
 */
public abstract class AppConfigHandler extends XmlContentHandler {
  /**
   * Set from the program-version attribute of the app definition and compared in STYLE_DECL
   * against each declaration's fromVersion and toVersion.
   */
  private String appVersion = "";
  /**
   * Receives every parsed value; getApp and most cases dereference it, so setProject must run
   * before the first element.
   */
  private AppBuilder project;
  /**
   * This field and the ones below it through formField hold the object opened by the latest start
   * tag of their element; endElement sets most of them back to null when that element closes.
   */
  private AssetEntry audioSource = null;
  /**
   * Set by a border-image start tag with both pos and orient, and not cleared at its end;
   * handleFilename uses it only when the filename's parent tag is border-image.
   */
  private Panel borderImage = null;
  /**
   * The change entry that find and replace text is written into; it is null outside a change
   * element.
   */
  private PreferenceItem changeSet = null;
  /**
   * The list from getChangeSet for the latest changes element; CHANGE adds entries only while it
   * is non-null.
   */
  private PreferenceList changes = null;
  private ColorGroup colorSet = null;
  private ColorItem color = null;
  /**
   * Created empty by the device start tag and filled by the default branch of endElement from the
   * device's child tags.
   */
  private DialogContent device = null;

  private FontEntry font = null;
  private ResourceRecord image = null;
  private ResourceGroup images = null;
  private Keyboard keyboard = null;
  private LexicalModel lexicalModel = null;
  private MenuItem menuItem = null;
  private ContentBlock style = null;
  private AssetLibrary styleSet = null;
  private VideoSource video = null;
  private LocaleEntry translationMapping = null;
  private FormField formField = null;
  /**
   * The format attribute of the latest filename inside a font, applied to the font by
   * handleFilename.
   */
  private String fontFormat = null;
  /**
   * The entry whose text the next translation or app-name end tag fills; it is opened empty and
   * filled when the element closes.
   */
  protected LanguageEntry translation = null;
  /**
   * The translation target for nested translation elements, chosen by the title, description,
   * link, link-id or list-item start tag that encloses them.
   */
  protected LanguageEntries text = null;
  /**
   * The writing system that traits, features of type writing-system, font-family and form text go
   * to.
   */
  protected UiItem writingSystem = null;
  protected AnalyticsConfig analytics = null;
  /**
   * The lang attribute of the latest form element, used as the key when that form's text arrives.
   */
  protected String formLang = "";
  /**
   * The type attribute of the enclosing features element, or an empty string outside one or when
   * it has no type, so addFeature can compare it without a null check.
   */
  private String featureType = "";
  /**
   * True between the start and end of the security element. While set, translation mappings,
   * styles and features go to the setup-screen containers instead of the app-wide ones.
   */
  private boolean inSecurity = false;
  /**
   * The slot where the next interface-language writing system is placed in the tab list; reset to
   * 0 when interface-languages starts, so the languages listed there come first, in document
   * order.
   */
  private int insertIndex;

  /**
   * Records the id of every feature added; startDocument creates it, so addFeature depends on
   * startDocument having run first.
   */
  private List<String> names;
  /**
   * True only between the start and end of interface-languages; getWritingSystemFor returns a
   * system only while it is set.
   */
  protected boolean inInterfaceLanguages = false;
  /**
   * Splits a version into up to three dot-separated digit groups, any of which may be empty; for
   * "8.1.2" the groups are 8, 1 and 2.
   */
  private final Pattern versionPattern = Pattern.compile(
      "([0-9]*)[.]?([0-9]*)[.]?([0-9]*)", 0);


  /**
   * Runs after the whole document is read, so every color from the file is present.
   * ActionBarTopColor is copied into PrimaryColor, values of ActionBarColor and style fields that
   * use the old name are renamed to PrimaryColor, and then the old color is removed.
   * StatusBarColor is copied into PrimaryDarkColor only when its value attribute begins with '#',
   * its values are renamed, and it stays in the group. The two bottom colors are removed, and
   * AudioBarTopColor is folded into AudioBarColor.
   */
  private void migrateColorNames() {
    ColorGroup group = project.getAppConfig().getMainGroup();
    ArrayList<ContentBlock> styles = project.getAppConfig().getStyles();
    ColorItem oldColor = group.getColor("ActionBarTopColor");
    if (oldColor != null) {
      ColorItem newColor = group.getColor("PrimaryColor");
      if (newColor != null) newColor.copyFrom(oldColor);
      newColor = group.getColor("ActionBarColor");
      if (newColor != null) {
        for (ColorValue value : newColor.getValues())
          value.renameTo("PrimaryColor");
      }
      for (ContentBlock block : styles) {
        for (ContentField field : block.getFields()) {
          if (field.getName().equals("ActionBarTopColor"))
            field.setName("PrimaryColor");
        }
      }
      group.remove(oldColor);
    }
    oldColor = group.getColor("ActionBarBottomColor");
    if (oldColor != null) {
      group.remove(oldColor);
    }
    oldColor = group.getColor("StatusBarColor");
    if (oldColor != null) {
      ColorItem newColor = group.getColor("PrimaryDarkColor");
      if (newColor != null && oldColor.getAttribute(ThemeEntry.VALUE).startsWith("#"))
        newColor.copyFrom(oldColor);
      for (ColorValue value : oldColor.getValues())
        value.renameTo("PrimaryDarkColor");
    }
    oldColor = group.getColor("AudioBarTopColor");
    if (oldColor != null) {
      ColorItem newColor = group.getColor("AudioBarColor");
      if (newColor != null) {
        newColor.copyFrom(oldColor);
      }
      group.remove(oldColor);
    }
    oldColor = group.getColor("AudioBarBottomColor");
    if (oldColor != null) {
      group.remove(oldColor);
    }
  }

  /**
   * Overwrites one language's message only when the current text contains oldMsgStart. A missing
   * entry or one that was already replaced is left alone, so running it again on a migrated file
   * changes nothing.
   */
  private void replaceText(LocaleList languages, String code, String lang,
                           String oldMsgStart, String msg)
  {
    String oldMsg = languages.getEntryValue(code, lang);
    if (oldMsg != null && oldMsg.contains(oldMsgStart)) {
      languages.addEntry(lang, code, msg);
    }
  }

  /**
   * Changes the codes of two setup-screen messages in place, keeping their translated text under
   * the new codes; a message that is not found is skipped.
   */
  private void renameAccessTitles() {
    LocaleList messages = getApp().getSetupScreen().getMessages();
    LocaleEntry message = messages.findLocale("Access_Generate_Title");
    if (message != null) message.setCode("Access_Add_User_Title");
    message = messages.findLocale("Access_Generate_Info");
    if (message != null) message.setCode("Access_Add_User_Message_Top");
  }

  /**
   * Called when an element closes, with the element's text as value. Cases either store that text
   * on the open object or clear the current-object field that the matching start tag set.
   */
  @Override
  protected void endElement(String tag, String value) {
    ConfigElement elType = ConfigElement.fromTag(tag);
    switch (elType) {
      case ANALYTICS_PROVIDER:
        analytics = null;
        break;
      case APP_PACKAGE:
        project.setPackageName(value);
        break;
      case AUDIO_SOURCE:
        this.audioSource = null;
        break;
      case CHANGE:
        changeSet = null;
        break;
      case COLOR:
        this.color = null;
        break;
      case COLORS:
        this.colorSet = null;
        break;
      case DESCRIPTION:
        // Text for a description closing inside a style becomes the style's text; otherwise
        // nothing is stored here.
        if (this.style != null) style.setText(value);
        break;
      case DEVICE:
        this.device = null;
        break;
      case DISPLAY_TEXT:
        // An open font takes the text before an open user-detail form field does.
        if (font != null) {
          font.setText(value);
        } else if (formField != null) {
          formField.setText(value);
        }
        break;
      case FEATURES:
        this.featureType = "";
        break;
      case FILENAME:
        handleFilename(value);
        break;
      case FONT:
        this.font = null;
        break;
      case IMAGE:
        // The element's own text names the image only when no name was set earlier, for example by
        // a filename child, and only when it is non-blank. The name is normalized the same way
        // handleFilename normalizes image names.
        if (this.image != null) {
          if (!image.hasName() && StringUtils.hasText(value)) {
            image.setName(StringUtils.normalize(value));
          }
          this.image = null;
        }
        break;
      // Both fields are cleared, so an image left open cannot receive later text after its group
      // ends.
      case IMAGES:
        this.images = null;
        this.image = null;
        break;
      case STORAGE_TYPE:
        project.setStorageType(StorageType.fromLabel(value));
        break;
      case STORAGE_NAME:
        project.setStorageName(value);
        break;
      case STORAGE_ENABLED:
        // Boolean.parseBoolean gives true only for "true" in any case; any other text gives false.
        project.setStorageEnabled(Boolean.parseBoolean(value));
        break;
      case STORAGE_PATH:
        project.setStoragePath(value);
        break;
      case LICENSE:
        project.setLicense(value);
        break;
      case INTERFACE_LANGUAGES:
        inInterfaceLanguages = false;
        break;
      case ITEM:
        // An open audio source takes precedence, then an item whose parent is security; any other
        // item becomes an extra file of the project.
        if (audioSource != null) {
          audioSource.addItem(value);
        } else if (parentTag().equals("security")) {
          getApp().getSetupScreen().addItem(value);
        } else {
          project.getExtraFiles().add(value);
        }
        break;
      case KEYBOARD:
        this.keyboard = null;
        break;
      case LEXICAL_MODEL:
        this.lexicalModel = null;
        break;
      case LINK:
      case LINK_ID:
        // Clearing text stops later translations from being written into the menu item's link.
        text = null;
        break;
      case MENU_ITEM:
        this.menuItem = null;
        break;
      case SECURITY:
        inSecurity = false;
        break;
      case STYLE:
        this.style = null;
        break;
      case THUMBNAIL:
        if (this.video != null) video.setThumbnail(value);
        break;
      case TITLE:
        if (this.video != null) video.setTitle(value);
        // text is cleared whether or not a video is open, ending the title's translation target.
        text = null;
        break;
      case TRANSLATION:
        // After the text is stored, translation is set to null so stray text cannot overwrite the
        // entry.
        if (this.translation != null) {
          this.translation.setText(value);
          this.translation = null;
        }
        break;
      case TRANSLATION_MAPPING:
        this.translationMapping = null;
        break;
      case USER_DETAIL:
        this.formField = null;
        break;
      case VIDEO:
        this.video = null;
        break;
      case WRITING_SYSTEM:
        writingSystem = null;
        break;
        // Tags with no case of their own land here, and the else-if order decides ownership. A tag
        // matched by name near the top is never seen by the parent-based branches further down.
        default:
          // The entry opened by the app-name start tag receives its text here, because app-name
          // has no case of its own in this switch.
          if (tag.equals("app-name") && this.translation != null) {
            translation.setText(value);
          } else if (tag.equals("api-key")) {
            project.getAppConfig().getSettingsHolder().setApiKey(value);
          } else if (tag.equals("database-filename")) {
            project.setDatabaseFilename(value);
          } else if (tag.equals("pin") && parentTag().equals("security")) {
            getApp().getSetupScreen().setPin(value);
          } else if (tag.equals("find")) {
            // Only a find inside a change element with an open changeSet is used; it is dropped
            // anywhere else. String.replaceAll takes a regex, and these patterns contain no
            // metacharacters, so "&lt;b&gt;" becomes "<b>".
            if (parentTag().equals("change") && changeSet != null) {
              // unescape &lt; and &gt;
              value = value.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
              changeSet.setSearch(value);
            }
          } else if (tag.equals("font-name")) {
            if (font != null) font.setName(value);
          } else if (tag.equals("font-family")) {
            if (writingSystem != null) writingSystem.setFontFamily(value);
          } else if (tag.equals("form")) {
            // The parent tag picks the target, matched ignoring case. A form with lang "fr" inside
            // abbrev with the text "Fr" stores fr mapped to "Fr" among the abbreviations; any
            // other parent stores nothing.
            if (writingSystem != null) {
              LanguageEntries langs = null;
              if (parentTag().equalsIgnoreCase("display-names"))
                langs = writingSystem.getDisplayNames();
              else if (parentTag().equalsIgnoreCase("abbrev"))
                langs = writingSystem.getAbbrevs();
              if (langs != null) langs.putEntry(formLang, value);
            }
          } else if (tag.equals("replace")) {
            // Uses the same rule and unescaping as find, but fills the replacement text instead of
            // the search text.
            if (parentTag().equals("change") && changeSet != null) {
              // unescape &lt; and &gt;
              value = value.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
              changeSet.setUpdate(value);
            }
          } else if (tag.equals("online-url") && video != null) {
            video.setOnlineUrl(value);
          } else if (tag.equals("package")) {
            project.setAppName(value);
          } else if (tag.equals("project-name")) {
            project.setProjectName(value);
          } else if (tag.equals("project-description")) {
            project.setProjectDescription(value);
          } else if (tag.equals("project-group")) {
            project.setProjectGroup(value);
          } else if (parentTag().equals("publishing")) {
            AppSettings settings = project.getContents();
            if (tag.equals("project-url")) settings.setProjectUrl(value);
            else if (tag.equals("url")) settings.setUrl(value);
          } else if (parentTag().equals("signing")) {
            // Only the four named children of signing are stored; any other child tag is ignored.
            EventMap settings = project.getSigning();
            if (tag.equals("keystore")) settings.setKeystore(value);
            else if (tag.equals("keystore-password")) settings.setKeystorePassword(value);
            else if (tag.equals("alias")) settings.setAlias(value);
            else if (tag.equals("alias-password")) settings.setAliasPassword(value);
          } else if (parentTag().equals("resigning")) {
            MessageCallback callback = project.getResigning();
            if (tag.equals("signing-identity")) callback.setSigningIdentity(value);
            else if (tag.equals("provisioning-profile")) callback.setProvisioningProfile(value);
          } else if (parentTag().equals("device") && device != null) {
            if (tag.equals("device-name")) device.setDeviceName(value);
            else if (tag.equals("device-id")) device.setDeviceId(value);
            else if (tag.equals("imei")) device.setImei(value);
            else if (tag.equals("serial")) device.setSerial(value);
            else if (tag.equals("android-id")) device.setAndroidId(value);
          } else if (parentTag() != null && parentTag().equals("audio-source")
              && this.audioSource != null) {
            if (tag.equals("name")) audioSource.setName(value);
            else if (tag.equals("folder")) audioSource.setPath(value);
            else if (tag.equals("address")) audioSource.setUrl(value);
            else if (tag.equals("dam-id")) audioSource.setLabel(value);
          }
      break;
    }
  }

  /**
   * Routes a filename's text by its parent tag, testing in the order written. Any filename met
   * while an image is open goes to that image unless its parent matched an earlier branch. Border
   * images and images are named in the final step, and only image names are normalized. For a
   * keyboard, a name ending in js is also used as the script.
   */
  protected void handleFilename(String value)
  {
    String parentTag = parentTag();
    ResourceRecord record = null;
    if (parentTag.equals("font")) {
      if (font != null) {
        font.setFilename(value);
        font.setFormat(fontFormat);
      }
    } else if (parentTag.equals("about")) {
      project.getOptions().setText(value);
    } else if (parentTag.equals("border-image") && borderImage != null) {
      record = borderImage;
    } else if (parentTag.equals("expiry")) {
      getApp().getMenus().setExpiryText(value);
    } else if (parentTag.equals("keyboard") && keyboard != null) {
      keyboard.setName(value);
      if (StringUtils.endsWith(value, "js")) keyboard.setScript(value);
    } else if (image != null) {
      record = image;
      value = StringUtils.normalize(value);
    } else if (parentTag.equals("lexical-model") && lexicalModel != null) {
      lexicalModel.setName(value);
    } else if (parentTag.equals("video")) {
      if (video != null) video.setText(value);
    }
    if (record != null) record.setName(value);
  }

  /**
   * Returns the builder that setProject set, for example so a caller can read the result after
   * parsing.
   */
  public AppBuilder getProject() {
    return project;
  }

  /**
   * Called when an element opens. Most cases read its attributes and either set values on the
   * project right away or open a current object for the element's children. The local variables
   * are shared by all cases and hold no value from one case to another.
   */
  @Override
  protected void startElement(String tag, Attributes atts) {
    ConfigElement elType = ConfigElement.fromTag(tag);
    String val, id, ref, pos, value;

    switch (elType) {
      case ANALYTICS:
        value = atts.getValue("enabled");
        // A value that toBoolean cannot read counts as false.
        if (value != null) getApp().getAnalytics().setEnabled(StringUtils.toBoolean(value, false));
        break;
      case APK_FILENAME:
        value = atts.getValue("append-version");
        if (value != null) project.setAppendVersion(Boolean.parseBoolean(value));
        break;
      case IPA_FILENAME:
        value = atts.getValue("append-version");
        if (value != null) {
          project.setIpaAppendVersion(Boolean.parseBoolean(value));
        }
        break;
      case INTERFACE_LANGUAGES:
        inInterfaceLanguages = true;
        insertIndex = 0;
        break;
      case ABOUT:
        value = atts.getValue("enabled");
        if (value != null) project.getOptions().setEnabled(Boolean.parseBoolean(value));
        break;
      case APP_DEFINITION:
        // A missing or blank type gives the title a fixed default. The program version goes to
        // both the project and appVersion, which STYLE_DECL compares against.
        value = atts.getValue("type");
        if (StringUtils.hasText(value)) {
          project.getAppConfig().setTitle(value);
        } else {
          project.getAppConfig().setTitle("SAB");
        }
        value = atts.getValue("program-version");
        if (StringUtils.hasText(value))
          project.setProgramVersion(appVersion = value);
        break;
      case APP_NAME:
        // Without a lang the name is stored under the key "default"; the entry stays empty until
        // the app-name end tag supplies its text.
        val = atts.getValue("lang");
        if (StringUtils.hasText(val))
          translation = project.getAppNames().putEntry(val, "");
        else translation = project.getAppNames().putEntry("default", "");
        break;
      case COLOR_THEME:
        // modifies existing themes, doesn't add new entry
        val = atts.getValue("name");
        if (val != null) {
          ThemeEntry theme = getApp().getColorThemes().findTheme(val);
          if (theme != null) {
            value = atts.getValue("enabled");
            if (value != null) theme.setEnabled(Boolean.parseBoolean(value));
            value = atts.getValue("default");
            if (value != null)
              theme.setDefault(Boolean.parseBoolean(value));
          }
        }
        break;
      case TRANSLATION:
        // An open translation mapping takes precedence over an open text target. With no lang or
        // no target, translation keeps its old value, which is null after the previous translation
        // closed.
        val = atts.getValue("lang");
        if (val != null && translationMapping != null)
          translation = translationMapping.addEntry(val, "");
        else if (val != null && text != null)
          translation = text.putEntry(val, "");
        break;
      case TRANSLATION_MAPPING:
        val = atts.getValue("id");
        if (val != null) {
          // Inside security, mappings go to the setup-screen messages; otherwise to the app
          // languages. getOrAddLocale merges duplicate ids.
          if (inSecurity) {
            LocaleList locales = getApp().getSetupScreen().getMessages();
            translationMapping = locales.getOrAddLocale(val);
          } else {
            LocaleList locales = getApp().getLanguages();
            translationMapping = locales.getOrAddLocale(val);
          }
        }
        break;
      case TRANSLATION_MAPPINGS:
        val = atts.getValue("default-lang");
        // Inside security the default language is not changed, so setup-screen mappings cannot
        // change the app's default.
        if (val != null && !inSecurity)
          getApp().getLanguages().setDefaultCode(val);
        break;
      case VERSION:
        val = atts.getValue("code");
        // Integer.parseInt throws NumberFormatException for a code that is not a number, and the
        // exception leaves this handler.
        if (val != null)
          project.setVersionCode(Integer.parseInt(val));
        val = atts.getValue("name");
        if (val != null)
          project.setVersionName(val);
        break;
      case MULTIPLE_APKS:
        val = atts.getValue("value");
        if (val != null)
          project.setMultipleApks(StringUtils.toBoolean(val, false));
        break;
      case ANALYTICS_PROVIDER:
        id = atts.getValue("id");
        String type = atts.getValue("type");
        String providerName = atts.getValue("name");
        // A missing or blank type, or one that fromKey cannot map, creates no provider and leaves
        // analytics unchanged, so the provider's parameters are dropped unless a provider is still
        // open.
        if (StringUtils.hasText(type)) {
          AnalyticsService service = AnalyticsService.fromKey(type);
          if (service != null) {
            analytics = project.getAppConfig().getAnalytics().getProviders()
                .addProvider(service);
            analytics.setName(providerName);
            analytics.setId(id);

          }
        } break;
      case ANALYTICS_PARAMETER:
        String name = atts.getValue("name");
        value = atts.getValue("value");
        // A parameter needs a non-blank name, a non-blank value and an open provider; otherwise it
        // is skipped.
        if (StringUtils.hasText(name) && StringUtils.hasText(value)
            && analytics != null) {
          analytics.getValues().put(name, value);
        }
        break;
      case EXPIRY:
        type = atts.getValue("type");
        value = atts.getValue("stop-on-expiry");
        getApp().getMenus().setExpiryType(ExpiryType.fromValue(type));
        // A missing stop-on-expiry attribute counts as false.
        getApp().getMenus().setStopOnExpiry(Boolean.parseBoolean(value));
        break;
      case EXPIRY_DATE:
        value = atts.getValue("value");
        // The value must be year-month-day with dashes; a ParseException is caught, so a badly
        // formed date leaves any earlier expiry date unchanged.
        SimpleDateFormat expiryFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
          Calendar expiryDate = DateUtils.toCalendar(expiryFormat.parse(value));
          getApp().getMenus().setExpiryDate(expiryDate);
        } catch (ParseException ex) {
          // ignored
        }
        break;
      case EXPIRY_DAYS:
        value = atts.getValue("value");
        if (StringUtils.hasText(value))
          getApp().getMenus().setExpiryDays(Integer.parseInt(value));
        break;
      case FEATURES:
        featureType = atts.getValue("type");
        // Keeps featureType non-null for addFeature's string comparisons.
        if (featureType == null) { featureType = ""; }
        break;
      case FEATURE:
        id = atts.getValue("name");
        value = atts.getValue("value");
        if (id != null && value != null) { addFeature(id, value); }
        break;
      case FILENAME:
        readFilename(atts);
        break;
      case LINK:
        // Nested translations then fill the menu item's link text; without an open menu item, text
        // keeps its old value.
        if (this.menuItem != null) text = this.menuItem.getLinkText();
        break;
      case LINK_ID:
        if (this.menuItem != null) text = this.menuItem.getLinkId();
        break;
      case META:
        String metaName = atts.getValue("name");
        // Only a non-blank name matters here; the list that getMeta returns is not used.
        if (StringUtils.hasText(metaName)) {
          getMeta();
        } break;
      case SCRIPTURE_EARTH:
        // A missing notify attribute parses as false and so turns the setting off.
        boolean enableView = Boolean.parseBoolean(atts.getValue("notify"));
        project.getContents().setEnabled(enableView);
        break;
      case SYNC_OPTIONS:
        // The audio attribute sets the restriction and the video attribute sets the scope, each
        // mapped through AssetScope.fromValue.
        val = atts.getValue("audio");
        AssetScope restriction = AssetScope.fromValue(val);
        project.getContents().setRestriction(restriction);
        val = atts.getValue("video");
        AssetScope scope = AssetScope.fromValue(val);
        project.getContents().setScope(scope);
        break;
      case GOOGLE_PLAY:
        boolean secure = Boolean.parseBoolean(atts.getValue("verify"));
        project.getContents().setSecure(secure);
        break;
      case PUBLISHING:
        val = atts.getValue("mode");
        if (val != null) {
          project.getContents().setMode(StartMode.fromValue(val));
        }
        break;
      case SECURITY:
        value = atts.getValue("mode");
        if (StringUtils.hasText(value))
          project.getAppConfig().getSetupScreen().setDeviceMode(DeviceMode.fromValue(value));
        // Stays true until the matching end tag; see inSecurity.
        inSecurity = true;
        break;
      case USER_DETAIL:
        value = atts.getValue("code");
        if (value != null) {
          // The code serves as both arguments; required is set only when the attribute is
          // non-blank, so otherwise the field keeps its default.
          formField = getApp().getSetupScreen().getPageSet().createUserDetail(value, value);
          formField.setType(atts.getValue("type"));
          val = atts.getValue("required");
          if (StringUtils.hasText(val))
            formField.setRequired(StringUtils.toBoolean(val, false));
        }
        break;
      case ANDROID_SDK:
        value = atts.getValue("min");
        if (value != null) project.setMinSdk(Integer.parseInt(value));
        break;
      case CHANGES:
        val = atts.getValue("type");
        // The base getChangeSet ignores the type, and every change in the returned list is marked
        // not editable.
        changes = getChangeSet(val);
        changes.setEditableAll(false);
        break;
      case CHANGE:
        if (changes != null) {
          String changeName = atts.getValue("name");
          if (changeName == null) changeName = "";
          value = atts.getValue("enabled");
          // A change is enabled unless enabled is given and is not "true"; an unnamed change gets
          // an empty name.
          boolean changeEnabled = StringUtils.hasText(value) ? Boolean.parseBoolean(value) : true;
          changeSet = changes.addPreference(changeName);
          changeSet.setEnabled(changeEnabled);
        }
        break;
      case IPA_VERSION:
        val = atts.getValue("build");
        if (val != null) project.setIpaBuild(Integer.parseInt(val));
        value = atts.getValue("name");
        if (value != null) project.setIpaVersionName(value);
        break;
      case ACCESS_METHODS:
        value = atts.getValue("value");
        // The modes are rebuilt from substring matches on the value: a value that contains both
        // mode values enables both, and a missing value leaves the set empty.
        audioSource.getModes().clear();
        if (value != null) {
          if (value.contains(PlaybackMode.DOWNLOAD.getValue()))
            audioSource.getModes().add(PlaybackMode.DOWNLOAD);
          if (value.contains(PlaybackMode.STREAM.getValue()))
            audioSource.getModes().add(PlaybackMode.STREAM);
        }
        break;
      case AUDIO_SOURCE:
        String code = atts.getValue("id");
        String audioType = atts.getValue("type");
        String defSource = atts.getValue("default");
        if (StringUtils.hasText(audioType)) {
          SourceType sourceType = SourceType.fromKey(audioType);
          // Without an id, a new source of the type is added and selected. With an id, an existing
          // source is reused or a new one added, and it is selected only when default is given.
          if (StringUtils.isBlank(code)) {
            this.audioSource = project.getAppConfig().getAudioSources()
                .addAssetOfType(sourceType);
            this.audioSource.setSelected(true);
          } else {
            this.audioSource = project.getAppConfig().getAudioSources()
                .getOrAddSource(code);
            this.audioSource.setType(sourceType);
            if (StringUtils.hasText(defSource))
              this.audioSource.setSelected(Boolean.parseBoolean(defSource));
          }
          if (this.audioSource != null) {
            this.audioSource
                .setName("Source " + project.getAppConfig().getAudioSources().size());
            // Sources of these two types are limited to the download mode, whatever modes they had
            // before.
            if (sourceType == SourceType.DOWNLOAD
                || sourceType == SourceType.FCBH) {
              this.audioSource.getModes().clear();
              this.audioSource.getModes().add(PlaybackMode.DOWNLOAD);
            }
          }
        } break;
      case INSTALL_LOCATION:
        value = atts.getValue("value");
        if (value != null)
          project.setInstallLocation(InstallLocation.fromLabel(value));
        break;

      case COMPRESSION:
        value = atts.getValue("enabled");
        if (value != null)
          project.setCompressionEnabled(Boolean.parseBoolean(value));
        break;
      case SPACE_BAR:
        if (keyboard != null) {
          type = atts.getValue("type");
          value = atts.getValue("value");
          keyboard.setDisplayType(KeyboardType.fromValue(type));
          keyboard.setCustomText(value);
        }
        break;
      case SIGNING_IDENTITY:
        value = atts.getValue("hash");
        if (value != null)
          project.getResigning().setSigningIdentityHash(value);
        break;

      case CROSSWALK:
        value = atts.getValue("mode");
        if (StringUtils.hasText(value)) {
          // Only "embedded", ignoring case, turns the option on; any other non-blank mode turns it
          // off, and a blank mode changes nothing.
          boolean crosswalk = value.equalsIgnoreCase("embedded");
          getApp().getStats().getGrandroidConfig().setCrosswalk(crosswalk);
        }
        break;
      case VIEWER:
        value = atts.getValue("type");
        if (StringUtils.hasText(value)) {
          // The two viewers exclude each other. An unknown non-blank type changes neither, and a
          // missing or blank type turns both off.
          if (value.equalsIgnoreCase("crosswalk")) {
            getApp().getStats().getGrandroidConfig().setCrosswalk(true);
            getApp().getStats().getGrandroidConfig().setGeckoView(false);
          } else if (value.equalsIgnoreCase("geckoview")) {
            getApp().getStats().getGrandroidConfig().setGeckoView(true);
            getApp().getStats().getGrandroidConfig().setCrosswalk(false);
          }
        } else {
          getApp().getStats().getGrandroidConfig().setCrosswalk(false);
          getApp().getStats().getGrandroidConfig().setGeckoView(false);
        }
        break;
      case GRANDROID:
        GrandroidConfig grandroid = getApp().getStats().getGrandroidConfig();
        value = atts.getValue("enabled");
        if (value != null) grandroid.setEnabled(Boolean.parseBoolean(value));
        val = atts.getValue("versions");
        if (val != null) {
          // A missing attribute or "all" means all versions. Otherwise "21,,23" appends 21 and 23
          // and skips the empty item; the existing version list is added to, not cleared.
          if (val.equals("all")) {
            grandroid.setAllVersions(true);
          } else {
            grandroid.setAllVersions(false);
            List<Integer> versions = grandroid.getVersions();
            for (String version : val.split(",")) {
              if (StringUtils.hasText(version)) {
                versions.add(Integer.parseInt(version));
              }
            }
          }
        } else {
          grandroid.setAllVersions(true);
        }
        break;
      case COLOR_SCHEME:
        val = atts.getValue("name");
        if (val != null)
          getApp().setColorScheme(val);
        break;
      case FOREGROUND:
        val = atts.getValue("inset");
        if (StringUtils.hasText(val)) {
          // A trailing percent sign is removed before parsing, so "12.5%" gives an inset of 12.5.
          double inset = Float.parseFloat(val.replace("%", ""));
          getApp().getBundles().setForegroundInset(inset);
        }
        break;
      case BORDER_IMAGE:
        pos = atts.getValue("pos");
        String orient = atts.getValue("orient");
        // Both pos and orient are required; otherwise no panel is added and borderImage keeps its
        // old value.
        if (pos != null && orient != null) {
          borderImage = getApp().getBorderImages().addPanel(
              ScreenPosition.fromValue(pos), ScreenOrientation.fromLabel(orient));
        }
        break;
      case BORDER_IMAGES:
        String borderWidth = atts.getValue("width");
        String borderHeight = atts.getValue("height");
        if (StringUtils.hasText(borderWidth)) {
          getApp().getBorderImages().setWidth(StringUtils.toInt(borderWidth));
        }
        if (StringUtils.hasText(borderHeight)) {
          getApp().getBorderImages().setHeight(StringUtils.toInt(borderHeight));
        }
        break;
      case DEEP_LINKING:
        value = atts.getValue("enabled");
        getApp().getAdConfig().setDeepLinkingEnabled(StringUtils.toBoolean(value, false));
        break;
      case BRANCH:
        value = atts.getValue("enabled");
        String key = atts.getValue("key");
        AdConfig adConfig = getApp().getAdConfig();
        adConfig.setEnabled(StringUtils.toBoolean(value, false));
        adConfig.setBranchKey(key);
        break;
      case URI:
        String attr = atts.getValue("type");
        // A missing type means UriType.NONE; the value attribute is passed on as read, even when
        // it is absent.
        UriType uriType = UriType.NONE;
        if (attr != null) { uriType = UriType.fromValue(attr); }
        value = atts.getValue("value");
        getApp().getAdConfig().getUris().addUri(value, uriType);
        break;
      case STYLES:
        styleSet = getStyleSet(atts.getValue("type"));
        break;
      case STYLE:
        String styleName = atts.getValue("name");
        String styleCat = atts.getValue("category");
        String styleType = atts.getValue("type");
        // Inside security, styles go to the setup-screen style library instead of the current style
        // set.
        AssetLibrary library = styleSet;
        if (inSecurity)
          library = getApp().getSetupScreen().getAssetLibrary();
        // The style stays open for the style-decl children until the style end tag.
        style = getStyle(styleName, library);
        if (StringUtils.hasText(styleCat))
          style.setCategory(styleCat);
        if (StringUtils.hasText(styleType))
          style.setType(StyleType.fromValue(styleType));
        break;
      // Inside a style, a declaration is kept only when the comparison with fromVersion is not
      // negative and the one with toVersion is not positive; a missing bound is not checked. The
      // style is unhidden even when the declaration is skipped. With no open style, an open font
      // takes the declaration.
      case STYLE_DECL:
        String prop = atts.getValue("property");
        value = atts.getValue("value");
        if (prop != null && value != null) {
          if (style != null) {
            String toVersion = atts.getValue("toVersion");
            String fromVersion = atts.getValue("fromVersion");
            boolean set = fromVersion == null;
            if (fromVersion != null) {
              set = StringUtils.compareVersions(appVersion, fromVersion,
                  versionPattern) >= 0;
            }
            if (set && toVersion != null) {
              set = StringUtils.compareVersions(appVersion, toVersion,
                  versionPattern) <= 0;
            }
            if (set) {
              style.addProperty(prop, value);
            }
            style.setHidden(false);
          } else if (font != null) {
            // font resources
            font.addProperty(prop, value);
          }
        } break;
      // Name-value traits go to the first target found: an open keyboard, then an open lexical
      // model, then the writing system through applyTrait, then the use-system-language switch,
      // and otherwise the app's string preferences.
      case TRAIT:
        name = atts.getValue("name");
        value = atts.getValue("value");
        if (name != null && value != null) {
          HashMap<String,String> settings = keyboard;
          if (settings == null) {
            settings = lexicalModel;
          }
          if (settings != null) {
            settings.put(name, value);
          } else if (writingSystem != null) {
            applyTrait(name, value);
          } else if (name.equalsIgnoreCase("use-system-language")) {
            boolean use = Boolean.parseBoolean(value);
            getApp().getTabs().setUseSystemLanguage(use);
          } else {
            project.getAppConfig().getPrefs().putString(name, value);
          }
        } break;
      case FONT:
        prop = atts.getValue("family");
        // Without a family no font is opened, so the font's children and file name are not stored.
        if (prop != null)
          font = getApp().getFonts().addFont(prop);
        break;
      case FORM:
        formLang = atts.getValue("lang");
        break;
      case WRITING_SYSTEM:
        code = atts.getValue("code");
        String langType = atts.getValue("type");
        // A writing system is enabled unless its enabled attribute reads as false.
        boolean enabled = StringUtils.toBoolean(atts.getValue("enabled"), true);

        addWritingSystem(code, langType, enabled);
        break;

      case LEXICAL_MODEL:
        // Created with an empty name; a filename child inside the element sets the name.
        lexicalModel = getApp().getLexicalModels().addLexicalModel("");
        break;
      case KEYBOARD:
        keyboard = getApp().getKeyboards().addKeyboard("");
        break;
      case IMAGES:
        type = atts.getValue("type");
        // Inside a menu item the images go to that item's group whatever the type; otherwise to
        // the group named by the type.
        this.images = getKeyboards(type);
        break;
      case IMAGE:
        // The images group comes first, then the foreground or background image that the parent
        // tag names; the size is set only when both width and height are present.
        if (this.images != null) {
          this.image = this.images.addEntry();
        } else if (parentTag().equals("foreground")) {
          this.image = getApp().getBundles().getForegroundImage();
        } else if (parentTag().equals("background")) {
          this.image = getApp().getBundles().getBackgroundImage();
        }
        if (this.image != null) {
          String width = atts.getValue("width");
          String height = atts.getValue("height");
          if (width != null && height != null) {
            image.setWidth(Integer.parseInt(width));
            image.setHeight(Integer.parseInt(height));
          }
        } break;
      case MENU_ITEM:
        // The item is added to the menu list at once and filled by its title, link and images
        // children before its end tag.
        menuItem = new MenuItem();
        menuItem.setType(MenuType.fromValue(atts.getValue("type")));
        getApp().getMenuItems().add(menuItem);
        break;
      case TITLE:
        // A user-detail form field takes precedence over a menu item as owner of the title's
        // translations.
        if (this.formField != null) {
          text = this.formField.getTitle();
        } else if (this.menuItem != null) {
          text = this.menuItem.getTitleText();
        }
        break;
      case DESCRIPTION:
        if (this.formField != null) {
          text = this.formField.getDescription();
        }
        break;
      case LIST_ITEM:
        if (this.formField != null) {
          value = atts.getValue("value");
          if (value != null) {
            // getOption is called with the option's value, and the labels it returns become the
            // target of the list item's translations.
            text = formField.getOption(value).getLabels();
          }
        }
        break;
      case COLOR_MAPPING:
        String themeName = atts.getValue("theme");
        String colorValue = atts.getValue("value");
        if (themeName != null && colorValue != null && this.color != null) {
          this.color.addMapping(themeName, colorValue);
        } break;
      case COLOR:
        String colorName = atts.getValue("name");
        // Inside a color set, the color is found by name or added, and color-mapping children then
        // attach theme values to it. With no set open, a color whose parent is background sets the
        // background color from its value attribute.
        if (colorSet != null) {
          if (colorName != null) {
            this.color = this.colorSet.getColor(colorName);
            if (this.color == null)
              this.color = this.colorSet.addColor(colorName);
          } break;
        } else if (parentTag().equals("background")) {
          value = atts.getValue("value");
          if (value != null) getApp().getBundles().setBackgroundColor(value);
          break;
        }
        break;
      case COLORS:
        val = atts.getValue("type");
        if (val != null) {
          this.colorSet = getColorSet(val);
          // The main group is populated before its child colors are read, so they update entries
          // already present. getColorSet gives null for any other type, so colors inside it are
          // ignored.
          if (val.equals("main")) {
            getApp().populateGroup(getApp().getMainGroup());
          }
        }
        break;
      case THUMBNAIL:
        if (this.video != null) {
          val = atts.getValue("frame");
          if (val != null) {
            int frame = StringUtils.toInt(val);
            video.setFrame(frame);
          }
        }
        break;
      case VIDEO:
        // Every video element adds a new video; the size is set only when both width and height
        // are present.
        video = getProject().getVideos().addVideo();
        String attrId = atts.getValue("id");
        String attrSrc = atts.getValue("src");
        String attrWidth = atts.getValue("width");
        String attrHeight = atts.getValue("height");
        if (attrId != null) video.setId(attrId);
        if (attrSrc != null) video.setSource(attrSrc);
        if (attrWidth != null && attrHeight != null) {
          video.setWidth(Integer.parseInt(attrWidth));
          video.setHeight(Integer.parseInt(attrHeight));
        } break;
      case PLACEMENT:
        pos = atts.getValue("pos");
        ref = atts.getValue("ref");
        String caption = atts.getValue("caption");
        if (pos != null && ref != null) {
          PlacementPosition position = PlacementPosition.fromValue(pos);
          Placement placement = null;
          // An open video takes precedence over an open image; the caption may be null and is set
          // as given.
          if (video != null) {
            FileSource details = video.getFileSource();
            placement = details.addPlacement(position, ref);
          }
          else if (image != null) {
            FileSource details = image.getDetails();
            placement = details.addPlacement(position, ref);
          }
          if (placement != null) placement.setCaption(caption);
        } break;
    // The device is created with an empty name. The default branch of endElement fills it from
    // children of a device element.
    case DEVICE:
        device = getApp().getSetupScreen().getDevices().createDevice("");
        break;
      default:
        break;
    }
  }

  /**
   * An existing system is moved, or a new interface system created, to insertIndex, which is then
   * incremented. With tabs [a, b, c] and interface languages c then a, the list becomes [c, a, b]
   * after c and stays [c, a, b] after a, with insertIndex ending at 2.
   */
  protected UiItem getOrCreateWritingSystem(String code) {
    ActiveConfigList configList = project.getAppConfig().getTabs();
    UiItem system = configList.findByCode(code);
    if (system == null) {
      system = new UiItem(code);
      system.setKind(UiItemKind.INTERFACE);
    } else {
      configList.remove(system);
    }
    configList.add(insertIndex, system);
    insertIndex++;
    return system;
  }

  /**
   * The kind set is not used here; outside interface-languages the base returns null, and
   * subclasses may override this.
   */
  protected UiItem getWritingSystemFor(String code,
                                       EnumSet<UiItemKind> kind) {
    return inInterfaceLanguages ? getOrCreateWritingSystem(code) : null;
  }

  /**
   * The steps run after the base class finishes its own end of document. Analytics defaults are
   * added only when the project's settings are not ready, and the renames and color migration then
   * see the fully read configuration.
   */
  @Override
  public void endDocument() {
    super.endDocument();
    if (!project.isSettingsReady()) {
      for (AnalyticsConfig config : getApp().getAnalytics().getProviders()) {
        if (config.getService() == AnalyticsService.FCBH_DIGEST) {
          config.addDefaults();
        }
      }
    }
    applyDefaults();
    renameAccessTitles();
    migrateColorNames();
  }

  /**
   * The id is recorded in names whether or not it is stored. featureType selects the target, and
   * only when it matches no type does the feature go to the setup screen inside security. Outside
   * security, an unmatched feature is only recorded.
   */
  protected void addFeature(String id, String value) {
    if (StringUtils.hasText(id)) {
      names.add(id);
      if (featureType.equals("main")) {
        getApp().putSetting(id, value);
      } else if (featureType.equals("writing-system") && writingSystem != null) {
        writingSystem.getSettings().putSetting(id, value);
      } else if (featureType.equals("firebase")) {
        getApp().getSettingsHolder().getSettings().putSetting(id, value);
      } else if (inSecurity) {
        getApp().getSetupScreen().getSettings().putSetting(id, value);
      }
    }
  }

  /**
   * Keys are matched ignoring case, and unknown keys are ignored. Only the indexed value is
   * trimmed before parsing, so " true " still counts as true.
   */
  protected void applyTrait(String key, String value) {
    if (key.equalsIgnoreCase("indexed")) {
      writingSystem.setIndexed(Boolean.parseBoolean(value.trim()));
    } else if (key.equalsIgnoreCase("text-direction")) {
      TextDirection direction = TextDirection.fromLabel(value);
      writingSystem.setTextDirection(direction);
    } else if (key.equalsIgnoreCase("font-relative-size")) {
      int relSize = StringUtils.toInt(value);
      writingSystem.setRelativeSize(relSize);
    } else if (key.equalsIgnoreCase("keyboard-id")) {
      writingSystem.setKeyboardId(value);
    }
  }

  /**
   * The format is remembered only inside a font, and handleFilename applies it when the font's file
   * name arrives.
   */
  protected void readFilename(Attributes atts) {
    if (font != null) {
      fontFormat = atts.getValue("format");
    }
  }

  /**
   * The kinds come from substring checks of the type against each kind's code, so one type string
   * can add several kinds. A null code changes nothing and leaves the previous writing system
   * open.
   */
  protected void addWritingSystem(String code, String type, boolean enabled) {
    if (code != null) {
      EnumSet<UiItemKind> kind = EnumSet.noneOf(UiItemKind.class);
      if (type != null) {
        if (type.contains(UiItemKind.VERNACULAR.getCode())) {
          kind.add(UiItemKind.VERNACULAR);
        }
        if (type.contains(UiItemKind.GLOSS.getCode())) {
          kind.add(UiItemKind.GLOSS);
        }
        if (type.contains(UiItemKind.INTERFACE.getCode())) {
          kind.add(UiItemKind.INTERFACE);
        }
      }

      writingSystem = getWritingSystemFor(code, kind);
      writingSystem.setVisible(enabled);
    }
  }

  /**
   * A fresh names list for each document, so feature ids from one parse do not carry into the
   * next.
   */
  @Override
  public void startDocument() {
    super.startDocument();
    names = new ArrayList<>();
  }

  /**
   * Must be called before parsing; this handler reads and writes only through this builder.
   */
  public void setProject(AppBuilder project) {
    this.project = project;
  }

  /**
   * A null name yields null; a found or created style is unhidden.
   */
  protected ContentBlock getStyle(String name, AssetLibrary library) {
    ContentBlock item = null;
    if (name != null) {
      item = library.getOrCreateStyle(name);
      item.setHidden(false);
    }
    return item;
  }

  /**
   * Adds the custom interface language when a custom language entry exists but no custom tab does.
   * Two locales are dropped, and each account error message is replaced when its English text
   * contains "internet" or its French text contains "Internet".
   */
  protected void applyDefaults() {
    AppConfig app = project.getAppConfig();
    if (app.getLanguages().hasEntry("custom")) {
      if (!getApp().getTabs().containsTab("custom")) {
        getApp().addInterfaceLanguage("custom");
      }
    }
    LocaleList languages = app.getLanguages();
    languages.removeLocale("Language_hin");
    languages.removeLocale("Looking_For_File_On_Device");
    replaceText(languages, "Account_Message_Sign_In_Error", "en", "internet",
        "Sorry, we were unable to sign you in.");
    replaceText(languages, "Account_Message_Sign_In_Error", "fr", "Internet",
        "Désolé, nous n'avons pas pu vous connecter.");
    replaceText(languages, "Account_Message_Sign_Up_Error", "en", "internet",
        "Sorry, we were unable to sign you up.");
    replaceText(languages, "Account_Message_Sign_Up_Error", "fr", "Internet",
        "Désolé, nous n'avons pas pu vous inscrire.");
    replaceText(languages, "Account_Message_Change_Profile_Error", "en", "internet",
        "Sorry, we were unable to change your profile.");
    replaceText(languages, "Account_Message_Change_Profile_Error", "fr", "Internet",
        "Désolé, nous n'avons pas pu modifier votre profil.");
    replaceText(languages, "Account_Message_Delete_Account_Error", "en", "internet",
        "Sorry, we were unable to delete your account.");
    replaceText(languages, "Account_Message_Delete_Account_Error", "fr", "Internet",
        "Désolé, nous n'avons pas pu supprimer votre compte.");
  }

  /**
   * The base version ignores the type and always returns the app's single change list.
   */
  protected PreferenceList getChangeSet(String type) {
    return getApp().getChanges();
  }

  /**
   * Only "main" maps to a group; any other type gives null, so COLORS opens no set for it.
   */
  protected ColorGroup getColorSet(String type) {
    ColorGroup colors = null;
    if (type.equals("main")) {
      colors = getApp().getMainGroup();
    }
    return colors;
  }

  /**
   * Shortcut to the configuration inside the builder; it dereferences project, so setProject must
   * have run.
   */
  protected AppConfig getApp() {
    return project.getAppConfig();
  }

  /**
   * Returns an image group: a menu item's own group while one is open, otherwise the group named
   * by the type, or null when the type is null.
   */
  protected ResourceGroup getKeyboards(String type) {
    ResourceGroup set = null;
    if (menuItem != null) {
      set = menuItem.getImageGroup();
    } else if (type != null) {
      set = getImageSet(type);
    }
    return set;
  }

  /**
   * The base returns null; META calls it but does not use the result.
   */
  protected ObjectList getMeta() {
    return null;
  }

  /**
   * The base uses the app's single style library and ignores the type.
   */
  protected AssetLibrary getStyleSet(String type) { return getApp().getStyles(); }

  /**
   * Finds the item group for the type, or adds one, so images with the same type all go to one
   * group.
   */
  protected ResourceGroup getImageSet(String type) {
    return getApp().getItems().getOrAddGroup(type);
  }
}
