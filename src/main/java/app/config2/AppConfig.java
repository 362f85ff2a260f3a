/*
 * Holds an app's runtime configuration: styles, a main colour group, settings, preferences,
 * language tabs and asset lists. Most fields stay null until initialize builds them, so getters
 * such as getSettings, getTabs and getStyles return null before that call. Colour lookups go from
 * a named ContentBlock in styles to resolveReference, which follows names through the main
 * ColorGroup for a given theme until it reaches a "#" code. addInterfaceLanguage adds a tab
 * together with a "Language_" locale key, and getCurrentFont and getStyle use the tab whose code
 * matches the default language. Subclasses supply the level bounds that setLevel clamps to.
 */
package app.config2;

import app.model.ActiveConfigList;
import app.model.AssetList;
import app.model.AudioDownloadMode;
import app.model.DeviceSetupScreen;
import app.model.DualDataStore;
import app.model.GroupList;
import app.model.ItemList;
import app.model.LocaleList;
import app.model.MenuList;
import app.model.PanelList;
import app.model.PreferenceList;
import app.model.SettingEntry;
import app.model.SettingsHolder;
import app.model.SettingsList;
import app.model.SourceConfig;
import app.model.SpecList;
import app.model.TextDirection;
import app.model.TypedStringMap;

import app.theme.FileEntry;
import app.theme.FileEntryList;

import app.stats.StatsHolder;

import app.media.ImageSet;
import app.media.SoundSet;

import app.ads.AdConfig;

import app.shapes.ShapeSet;

import app.colors.ColorGroup;
import app.colors.ColorItem;
import app.colors.ThemeList;

import app.keyboard.KeyboardList;
import app.keyboard.LexicalModelList;

import app.styles.AssetLibrary;
import app.styles.ContentBlock;

import app.ui.UiItem;
import app.ui.UiItemKind;

import app.util.ColorFormat;
import app.util.StringUtils;

public abstract class AppConfig {
    /**
     * Starts at FileEntry.DEFAULT_THEME, and initialize does not reset it.
     */
    private String theme = FileEntry.DEFAULT_THEME;
    public abstract void populateGroup(ColorGroup mainGroup);

    public abstract int getMaxLevel();

    public abstract int getMinLevel();

    private String title;
    private ColorGroup mainGroup;
    private ThemeList colorThemes;
    private FileEntryList bundles;
    private SourceConfig analytics;
    private PanelList borderImages;
    private MenuList menus;
    private LocaleList languages;
    private String colorScheme;
    private DeviceSetupScreen setupScreen;
    private AdConfig adConfig;
    private DualDataStore dataStore;
    private ItemList items;
    private GroupList inputButtons;
    private AssetList audioSources;
    private AssetLibrary styles;
    private ImageSet keyboards;
    private SoundSet lexicalModels;
    private ShapeSet menuItems;
    private SettingsList settings;
    private TypedStringMap prefs;
    private SettingsHolder settingsHolder;
    /**
     * Returned by both getStats and getFonts.
     */
    private StatsHolder fonts;
    private int level;
    private int height;
    /**
     * Created on demand by getTempPrefs and left untouched by initialize.
     */
    private TypedStringMap tempPrefs;
    private PreferenceList changes;
    private ActiveConfigList tabs;

    public PanelList getBorderImages() {
        if (this.borderImages == null) {
            this.borderImages = new PanelList();
        }
        return this.borderImages;
    }

    public TypedStringMap getPrefs() {
        return this.prefs;
    }

    public String getTheme() {
        return this.theme;
    }

    public String getTitle() {
        return this.title;
    }

    public DeviceSetupScreen getSetupScreen() {
        return this.setupScreen;
    }

    public String getColorScheme() {
        return this.colorScheme;
    }

    public SourceConfig getAnalytics() {
        return this.analytics;
    }

    public SettingsList getSettings() {
        return this.settings;
    }

    public String getValue(String themeName, String colorName) {
        // Resolves using the current theme from getTheme.
        return getValueWithTheme(themeName, colorName, getTheme());
    }

    public String getValueWithTheme(String themeName, String colorName, String overrideTheme) {
        return resolveValueWithTheme(getStyles().findBlock(themeName), colorName, overrideTheme);
    }

    public boolean hasSetting(String key) {
        // Reads the settings field directly, so initialize must have run first.
        return this.settings.hasFlag(key);
    }

    public boolean isExpiryShown() {
        // Passes false as the fallback for when the preference has not been stored.
        return getPrefs().getBoolean("expiry-shown", false);
    }

    public ActiveConfigList getTabs() {
        return this.tabs;
    }

    public ShapeSet getMenuItems() {
        return this.menuItems;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        // The maximum is checked against the argument and the minimum against the result, so when
        // min exceeds max the minimum wins. For example, with bounds 10 to 30, setLevel(40) gives
        // 30 and setLevel(5) gives 10.
        this.level = level;
        if (level > getMaxLevel()) {
            this.level = getMaxLevel();
        }
        if (this.level < getMinLevel()) {
            this.level = getMinLevel();
        }
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public int getHeight() {
        return this.height;
    }

    public boolean isDarkTheme() {
        String theme = getTheme();
        // The comparison is exact and case-sensitive: only "Dark" counts, not "dark".
        return StringUtils.isNotEmpty(theme) && theme.equals("Dark");
    }

    public boolean isAppLoaded() {
        return getPrefs().getBoolean("grandroid-loaded", false);
    }

    public AssetList getAudioSources() {
        return this.audioSources;
    }

    public void setExpiryShown(boolean shown) {
        getPrefs().putBoolean("expiry-shown", shown);
    }

    public SettingEntry putSetting(String key, String value) {
        // "input-buttons" is also parsed into button groups. setInputButtons writes the setting
        // itself, and the next line then stores the value again.
        if (key.equals("input-buttons")) {
            setInputButtons(value);
        }
        return this.settings.putSetting(key, value);
    }

    public PreferenceList getChanges() {
        if (this.changes == null) {
            this.changes = new PreferenceList();
        }
        return this.changes;
    }

    public int getMinWidth() {
        return 100;
    }

    public int getMaxWidth() {
        return 250;
    }

    /**
     * Resets all state except theme and tempPrefs. The level of 17 is set directly, without the
     * clamp in setLevel. borderImages and changes are left null so their getters rebuild them on
     * demand.
     */
    protected void initialize() {
        this.mainGroup = new ColorGroup("main");
        this.colorThemes = new ThemeList();
        this.bundles = new FileEntryList();
        this.colorScheme = "";
        this.setupScreen = new DeviceSetupScreen();
        this.adConfig = new AdConfig();
        this.menus = new MenuList();
        this.fonts = new StatsHolder();
        this.level = 17;
        this.height = 120;
        this.keyboards = new ImageSet();
        this.lexicalModels = new SoundSet();
        this.menuItems = new ShapeSet();
        this.settings = new SettingsList();
        this.settingsHolder = new SettingsHolder();
        this.items = new ItemList();
        // Registers the fixed set of item keys in this order.
        this.items.addItem("launcher");
        this.items.addItem("notification");
        this.items.addItem("splash");
        this.items.addItem("ios-launcher");
        this.items.addItem("ios-splash");
        this.items.addItem("illustration");
        this.items.addItem("border");
        this.items.addItem("drawer");
        this.borderImages = null;
        this.dataStore = new DualDataStore();
        this.inputButtons = new GroupList();
        this.analytics = new SourceConfig();
        this.audioSources = new AssetList();
        this.changes = null;
        this.styles = new AssetLibrary();
        this.tabs = new ActiveConfigList();
        this.languages = new LocaleList();
        this.prefs = new TypedStringMap();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ColorGroup getMainGroup() {
        return this.mainGroup;
    }

    public void addFile(String fileName) {
        addFileEntry(fileName, false);
    }

    public void setColorScheme(String name) {
        this.colorScheme = name;
    }

    public void addFileEntry(String fileName, boolean coverFlag) {
        FileEntry entry = new FileEntry(fileName);
        entry.setCover(coverFlag);
        this.bundles.add(entry);
    }

    public FileEntryList getBundles() {
        return this.bundles;
    }

    public FileEntryList getCoverBundles() {
        // Returns a new list on each call containing the cover entries from bundles; bundles
        // itself is not changed.
        FileEntryList covers = new FileEntryList();
        for (FileEntry entry : this.bundles) {
            if (entry.isCover()) {
                covers.add(entry);
            }
        }
        return covers;
    }

    public AdConfig getAdConfig() {
        return this.adConfig;
    }

    public MenuList getMenus() {
        return this.menus;
    }

    public SettingsHolder getSettingsHolder() {
        return this.settingsHolder;
    }

    public StatsHolder getStats() {
        return this.fonts;
    }

    public DualDataStore getDataStore() {
        return this.dataStore;
    }

    public ItemList getItems() {
        return this.items;
    }

    public TextDirection getLayoutDirection() {
        // Parses the "app-layout-direction" string, the same key
        // AppBuilder.addLayoutDirectionSettings uses as its default.
        return TextDirection.fromLabel(getSettings().getString("app-layout-direction"));
    }

    public void setAudioDownloadMode(AudioDownloadMode mode) {
        getSettings().setString("audio-download-mode", mode.getLabel());
    }

    public UiItem addInterfaceLanguage(String code) {
        // For example, "de" adds a tab with code "de" and registers the locale key "Language_de".
        UiItem language = new UiItem(code);
        language.setKind(UiItemKind.INTERFACE);
        getTabs().add(language);
        getLanguages().getOrAddLocale("Language_" + code);
        return language;
    }

    public void setInputButtons(String buttons) {
        // The raw string is stored before the groups are cleared and rebuilt from it.
        getSettings().setString("input-buttons", buttons);
        this.inputButtons.clear();
        // rows are separated by a literal "\n", buttons within a row by spaces
        String[] rows = StringUtils.normalize(buttons.trim()).split("\\\\n");
        // For example, "a b", a literal backslash-n, then "c" gives two groups: [a, b] and [c].
        for (String row : rows) {
            String nextRow = row.trim();
            // Rows that are empty after trimming are skipped, so no empty group is added.
            if (nextRow.length() > 0) {
                SpecList group = this.inputButtons.addEntry();
                // " +" treats a run of spaces as one separator, and the trim above removes leading
                // spaces, so no empty buttons are created.
                for (String button : nextRow.split(" +")) {
                    group.addEntry(button.trim());
                }
            }
        }
    }

    public String getValueFromTheme(String themeName, String colorName) {
        ContentBlock theme = getStyles().findBlock(themeName);
        // Returns the raw property without following references, unlike getValue. A missing block
        // gives "".
        return theme == null ? "" : theme.getProperty(colorName);
    }

    public String resolveValue(ContentBlock block, String colorName) {
        return resolveValueWithTheme(block, colorName, getTheme());
    }

    public String resolveValueWithTheme(ContentBlock block, String colorName, String overrideTheme) {
        // A missing block resolves to "".
        return block != null ? resolveReference(block.getProperty(colorName),overrideTheme) : "";
    }

    public AssetLibrary getStyles() {
        return this.styles;
    }

    // follows references through the main group until a "#" color is reached
    public String resolveReference(String colorName, String overrideTheme) {
        if (StringUtils.isNotEmpty(colorName)) {
            // Values that already start with "#" skip the lookup. Null or empty input is returned
            // unchanged.
            if (!colorName.startsWith("#")) {
                ColorItem colorItem = getMainGroup().getColor(colorName);
                if (colorItem != null) {
                    String refColor = colorItem.getValue(overrideTheme);
                    // Stops when the value is already a code or names itself; the self check
                    // prevents endless recursion on a one-step self reference. For example,
                    // "accent" mapping to "primary", which maps to "#336699", returns "#336699".
                    if (refColor.startsWith("#") || refColor.equals(colorName)) {
                        colorName = refColor;
                    } else {
                        colorName = resolveReference(refColor, overrideTheme);
                    }
                }
            }
            if (!colorName.startsWith("#")) {
                // A name still without "#" here, such as an unknown name or a self reference, is
                // passed to ColorFormat.toColorCode.
                colorName = ColorFormat.toColorCode(colorName);
            }
        }
        return colorName;
    }

    public ContentBlock getStyle(String element) {
        ContentBlock style = getStyles().findBlock(element);
        // Builds a new ContentBlock rather than returning the stored one. A missing element gives
        // an empty block named after the element.
        ContentBlock result = style == null ? new ContentBlock(element) : new ContentBlock(style);
        UiItem currentFont = getCurrentFont();
        // Falls back to "system" when no tab matches the default language code.
        result.setProperty("font-family", currentFont != null ? currentFont.getFontFamily() : "system");
        return result;
    }

    public UiItem getCurrentFont() {
        // Finds the tab whose code matches the default language code, which may be null if none
        // matches.
        return getTabs().findByCode(getLanguages().getDefaultCode());
    }

    public LocaleList getLanguages() {
        return this.languages;
    }

    public TypedStringMap getTempPrefs() {
        if (this.tempPrefs == null) {
            this.tempPrefs = new TypedStringMap();
        }
        return this.tempPrefs;
    }

    /**
     * The colour themes, filled by AppColors.initColors.
     */
    public ThemeList getColorThemes() {
        return this.colorThemes;
    }

    public KeyboardList getKeyboards() {
        return this.keyboards;
    }

    public LexicalModelList getLexicalModels() {
        return this.lexicalModels;
    }

    public StatsHolder getFonts() {
        return this.fonts;
    }
}
