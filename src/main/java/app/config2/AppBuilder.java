/*
 * Holds build settings for one app package and derives output file names and expanded text from
 * them. Subclasses supply the AppConfig and fill the settings document. getSettings creates the
 * ConfigDocument on its first call, passes it once to populateSettings, and caches it. Names are
 * built in layers: the default app name or appName feeds getFileName, and getApkNameFor adds
 * version and ABI suffixes to that result. expandPlaceholders replaces %name% tokens through
 * getPlaceholderValue, which reads the version fields, the default app name and the AppConfig
 * title. The protected add*Settings helpers append an entry to a given document only when the
 * SettingsList has the matching flag.
 */
package app.config2;

import app.files.FileRegistry;

import app.ui.UiItem;

import app.model.AppSettings;
import app.model.EventMap;
import app.model.InstallLocation;
import app.model.LanguageEntries;
import app.model.LoadOptions;
import app.model.MessageCallback;
import app.model.SettingsList;
import app.model.StorageType;
import app.model.TextDirection;

import app.document.ConfigDocument;
import app.document.DocumentEntry;
import app.document.EntryType;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AppBuilder {
    /**
     * Stays null until getSettings builds and populates it.
     */
    private ConfigDocument settings;
    private final FileRegistry videos;
    /**
     * Stays null until getContents creates it on demand.
     */
    private AppSettings contents;
    private String packageName = "";
    private String appName = "";
    private boolean settingsReady = false;
    /**
     * Per-language app names; getDefaultAppName reads its "default" key.
     */
    private LanguageEntries appNames = new LanguageEntries();
    private final LoadOptions options = new LoadOptions();
    private final EventMap signing = new EventMap();
    private final MessageCallback resigning = new MessageCallback();

    private String versionName;
    private String programVersion;
    /**
     * Stays null until getExtraFiles creates it.
     */
    private List<String> extraFiles;
    /**
     * Decides whether getApkNameFor inserts "-" plus the version name.
     */
    private boolean appendVersion;

    /**
     * getPlaceholderValue and addLanguageSettings call this, so it must return a usable config by
     * the time either runs.
     */
    public abstract AppConfig getAppConfig();

    /**
     * getSettings calls this exactly once, passing the freshly created, empty document.
     */
    protected abstract void populateSettings(ConfigDocument doc);

    public void setIpaAppendVersion(boolean appendVersion) {
    }

    public void setCompressionEnabled(boolean enabled) {
    }

    public void setVersionCode(int versionCode) {
    }

    /**
     * versionName starts at "1.0" and the version is appended to the APK name. programVersion stays
     * null until set.
     */
    public AppBuilder() {
        // videos is final, so the constructor must assign it.
        this.videos = new FileRegistry();
        this.contents = null;
        setVersionName("1.0");
        setIpaVersionName("1.0");
        this.appendVersion = true;
        setParallelLimit(16);
    }

    public boolean hasSettings() {
        // Goes through getSettings, so the first call also triggers populateSettings.
        return !getSettings().isEmpty();
    }

    public boolean isSettingsReady() {
        return this.settingsReady;
    }

    public void setSupportEmail(String email) {
    }

    public void setPackageName(String name) {
        this.packageName = name;
    }

    public boolean isAppendVersion() {
        return this.appendVersion;
    }

    /**
     * Overridable hook; getExpandedName goes through it rather than calling expandPlaceholders
     * directly.
     */
    protected String expandText(String input) {
        return expandPlaceholders(input);
    }

    public String getExpandedName() {
        // Expands the text held by the LoadOptions from getOptions.
        return expandText(getOptions().getText());
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setStorageType(StorageType type) {
    }

    public void setTrackingId(String trackingId) {
    }

    public void setShowAds(boolean showAds) {
    }

    public void setDatabaseFilename(String filename) {
    }

    /**
     * Returns "" when there are no app names, otherwise the "default" entry.
     */
    public String getDefaultAppName() {
        return this.appNames.isEmpty() ? "" : this.appNames.getValue("default");
    }

    public LanguageEntries getAppNames() {
        return this.appNames;
    }

    /**
     * The base name comes from the first source available: the default app name, then appName, then
     * "app". For "My App - Lite", spaces become "_" and "_-_" collapses, giving "My_App_Lite"
     * before sanitizing.
     */
    public String getFileName(String type) {
        String fileName;
        String defaultAppName = getDefaultAppName();
        // isBlank lets a whitespace-only default name fall through to appName.
        if (!StringUtils.isBlank(defaultAppName)) {
            fileName = defaultAppName.replace(" ", "_").replace("_-_", "_");
            fileName = StringUtils.sanitize(fileName);
        } else if (hasAppName()) {
            // Unlike the default name, appName is used as it stands, with no space replacement and
            // no sanitizing.
            fileName = getAppName();
        } else {
            fileName = "app";
        }
        // The extension is added only when it is missing, compared case-insensitively: "app" with
        // type "apk" gives "app.apk", while "Game.APK" is left unchanged.
        if (!StringUtils.getExtension(fileName).equalsIgnoreCase(type)) {
            fileName = fileName + "." + type;
        }
        return fileName;
    }

    public void setLicense(String license) {
    }

    public String getFileProviderAuthority(String packageName) {
        // For example, "a.b" gives "a.b.file.provider".
        return packageName + ".file.provider";
    }

    public void setInstallLocation(InstallLocation location) {
    }

    public void setIpaBuild(int build) {
    }

    public void setMinSdk(int sdkVersion) {
    }

    public void setStorageName(String name) {
    }

    public void setStorageEnabled(boolean enabled) {
    }

    public void setStoragePath(String path) {
    }

    public List<String> getExtraFiles() {
        // Created once, so every call returns the same mutable list and callers can add to it.
        if (this.extraFiles == null) {
            this.extraFiles = new ArrayList<>();
        }
        return this.extraFiles;
    }

    public String getApkName() {
        return getApkNameFor("");
    }

    public String getAppName() {
        return this.appName;
    }

    public AppSettings getContents() {
        if (this.contents == null) {
            this.contents = new AppSettings();
        }
        return this.contents;
    }

    public MessageCallback getResigning() {
        return this.resigning;
    }

    public EventMap getSigning() {
        return this.signing;
    }

    /**
     * name is the text between the percent signs. Any unknown name maps to "", so that token is
     * removed from the output.
     */
    protected String getPlaceholderValue(String name) {
        switch (name) {
            case "program-version":
                // Unset, it gives "" like an unknown name.
                return getProgramVersion() != null ? getProgramVersion() : "";
            case "version-name":
                return getVersionName();
            case "app-name":
                return getDefaultAppName();
            case "program-type":
                return getAppConfig().getTitle();
            default:
                return "";
        }
    }
    
    public void setParallelLimit(int parallelLimit) {
    	if (parallelLimit > 16)
    	{
    		
    	}
    	else
    	{
    		parallelLimit = 16;
    	}
    }

    private String normalizeAbi(String abi) {
        // Only these two ARM ABI names are shortened; any other value, such as "x86_64", is
        // returned unchanged.
        if (abi.equals("armeabi-v7a")) {
            abi = "arm";
        } else if (abi.equals("arm64-v8a")) {
            abi = "arm64";
        }
        return abi;
    }

    public void setAppName(String name) {
        this.appName = name;
    }

    public static String getIllustrationsFolder() {
        return "illustrations";
    }

    public void setMultipleApks(boolean multipleApks) {
    }

    public String getProgramVersion() {
        return this.programVersion;
    }

    public void setProgramVersion(String version) {
        this.programVersion = version;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setVersionName(String version) {
        this.versionName = version;
    }

    public ConfigDocument getSettings() {
        // The field is assigned before populateSettings runs. A populateSettings that calls
        // getSettings therefore gets this same document instead of recursing.
        if (this.settings == null) {
            this.settings = new ConfigDocument();
            populateSettings(this.settings);
        }
        return this.settings;
    }

    public boolean hasAppName() {
        return StringUtils.isNotEmpty(this.appName);
    }

    public String expandPlaceholders(String template) {
        // The reluctant group makes "%a% and %b%" match two tokens, a and b, rather than one token
        // spanning "a% and %b". The pattern is compiled on every call.
        Matcher matcher = Pattern.compile("%(.+?)%").matcher(template);
        StringBuffer buffer = new StringBuffer(template.length());
        while (matcher.find()) {
            // quoteReplacement makes any "$" or "\" in a value appear literally instead of being
            // read as a group reference.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(getPlaceholderValue(matcher.group(1))));
        }
        // appendTail copies the text after the last match. A template with no tokens, or with a
        // lone "%", comes back unchanged.
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * Steps run in order: base name, then the version suffix when appended, then the ABI suffix. With
     * no package name, "My_App.apk", version "1.0" and "arm64-v8a" give "My_App-1.0-arm64.apk"
     * when removeExtension drops the last extension.
     */
    public String getApkNameFor(String abi) {
        // When a package name is set, it is used as the base name in place of the
        // display-name-based file name.
        String apkName = getPackageName();
        if (StringUtils.isEmpty(apkName)) {
            apkName = getFileName("apk");
        }
        if (isAppendVersion()) {
            apkName = StringUtils.removeExtension(apkName) + "-" + getVersionName() + ".apk";
        }
        if (StringUtils.isNotEmpty(abi)) {
            String platformId = normalizeAbi(abi);
            apkName = StringUtils.removeExtension(apkName) + "-" + platformId + ".apk";
        }
        // This final check makes sure the name ends in ".apk" even when no suffix step ran. For
        // example, package "game" with appendVersion off gives "game.apk".
        if (!StringUtils.getExtension(apkName).equalsIgnoreCase("apk")) {
            return apkName + ".apk";
        }
        return apkName;
    }

    protected void addLayoutDirectionSettings(ConfigDocument document, SettingsList config) {
        // Adds one list entry whose default is the config's current "app-layout-direction" value.
        if (config.hasFlag("settings-app-layout-direction")) {
            DocumentEntry directionEntry = document.addEntry(EntryType.LIST);
            directionEntry.setCategory("Settings_Category_Interface");
            directionEntry.setTitle("Settings_Layout_Direction");
            directionEntry.setKey("app-layout-direction");
            directionEntry.setDefaultValue(config.getString("app-layout-direction"));
            // Labels and values pair by index, so this array and the next must keep the same
            // length and order.
            directionEntry.setEntries(new String[]{"Settings_Layout_Direction_LTR", "Settings_Layout_Direction_RTL", "Settings_Layout_Direction_Interface_Language", "Settings_Layout_Direction_Text"});
            directionEntry.setEntryValues(new String[]{TextDirection.LEFT_TO_RIGHT.getLabel(), TextDirection.RIGHT_TO_LEFT.getLabel(), TextDirection.FROM_INTERFACE_LANGUAGE.getLabel(), TextDirection.FROM_TEXT.getLabel()});
        }
    }

    public void setAppendVersion(boolean appendVersion) {
        this.appendVersion = appendVersion;
    }

    protected void addLanguageSettings(ConfigDocument document, SettingsList config) {
        // The active-tab count sizes both arrays, and the entry is added only when there is more
        // than one language.
        int languages = getAppConfig().getTabs().countActive();
        if (config.hasFlag("settings-interface-language") && languages > 1) {
            DocumentEntry languageEntry = document.addEntry(EntryType.LIST);
            languageEntry.setCategory("Settings_Category_Interface");
            languageEntry.setTitle("Settings_Interface_Language");
            languageEntry.setKey("interface-language");
            languageEntry.setDefaultValue(getAppConfig().getLanguages().getDefaultCode());
            // The loop relies on countActive counting exactly the tabs for which isEnabled is
            // true; otherwise index runs past the arrays or leaves null slots.
            String[] entries = new String[languages];
            String[] entryValues = new String[languages];
            int index = 0;
            for (UiItem tab : getAppConfig().getTabs()) {
                if (tab.isEnabled()) {
                    // A tab coded "fr" gives label "Language_fr" and value "fr". This is the same
                    // key form that AppConfig.addInterfaceLanguage registers.
                    entries[index] = "Language_" + tab.getCode();
                    entryValues[index] = tab.getCode();
                    index++;
                }
            }
            languageEntry.setEntries(entries);
            languageEntry.setEntryValues(entryValues);
        }
    }

    protected void addKeepScreenOnSettings(ConfigDocument document, SettingsList config) {
        // Adds a checkbox entry that is unchecked by default.
        if (config.hasFlag("settings-keep-screen-on")) {
            DocumentEntry field = document.addEntry(EntryType.CHECKBOX);
            field.setCategory("Settings_Category_Interface");
            field.setTitle("Settings_Keep_Screen_On");
            field.setKey("keep-screen-on");
            field.setDefaultChecked(false);
        }
    }

    public void setProjectDescription(String description) {
    }

    public void setProjectGroup(String group) {
    }

    public void setProjectName(String name) {
    }

    public LoadOptions getOptions() {
        return this.options;
    }

    public void setIpaVersionName(String version) {
    }

    public FileRegistry getVideos() {
        return this.videos;
    }
}
