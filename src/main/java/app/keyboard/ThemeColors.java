/*
 * Defines the keyboard app's named colors, with one value per theme, and writes them into color
 * groups. applyThemeColors runs the shared color setup and fills the main group from the colors
 * table. If the config's scheme name resolves to a known scheme, it then overrides several entries
 * with shades from that scheme. KeyboardApp.populateGroup also uses setColorValues to fill other
 * groups from the same table.
 */
package app.keyboard;

import app.colors.AppColors;

import app.colors.ColorGroup;
import app.colors.ColorItem;
import app.colors.ColorScheme;
import app.colors.ThemeEntry;
import app.util.ColorUtils;
import app.util.StringUtils;

public class ThemeColors extends AppColors {

    /**
     * Columns hold the name, then the Normal, Sepia and Dark values, matching the indexes that
     * themeIndex returns. Each value is either a color literal or another entry's name, as when
     * ActionBarColor is set to PrimaryColor. Values are stored unchanged, and the Sepia value of
     * TextHighlightColor is an empty string.
     */
    private static final String[][] colors = {

            // Color Templates.

            { "PrimaryColor",
              "#3F51B5", "#4E342E", "#181818" },

            { "PrimaryDarkColor",
              "#303F9F", "#3E2723", "#121212" },

            { "AccentColor",
              "#000000", "#3E2723", "#121212" },

            { "ActionBarColor",
              "PrimaryColor", "PrimaryColor", "PrimaryColor" },

            { "StatusBarColor",
              "PrimaryDarkColor", "PrimaryDarkColor", "PrimaryDarkColor" },

            { "TextColor",
              "#000000", "#5a4129", "#e0e0e0" },

            { "BackgroundColor",
              "#f0f0f0", "#e9d8ba", "#000000" },

            { "TitleBackgroundColor",
              "#c5cae9", "#e9d8ba", "#303030" },

            { "TabBackgroundColor",
              "#c5cae9", "#e9d8ba", "#303030" },

            { "TabTextColor",
              "#000000", "#5a4129", "#e0e0e0" },

            { "DialogBackgroundColor",
              "#f0f0f0", "#e9d8ba", "#202020" },

            { "PopupBackgroundColor",
              "#e6e6e6", "#e9d8ba", "#101010" },

            { "DialogButtonColor",
              "PrimaryColor", "PrimaryColor", "#e0e0e0" },

            { "TextHighlightColor",
              "#d9d9d9", "", "#404040" },

            { "LinkColor",
              "#000080", "#513a24", "cyan" },

            { "ShareButtonColor",
              "PrimaryColor", "PrimaryColor", "PrimaryColor" },

            { "ShareButtonTextColor",
              "#ffffff", "#ffffff", "#ffffff" },

            { "DrawerBackgroundColor",
              "#FFFFFF", "#e9d8ba", "#101010" },

            { "DrawerItemTextColor",
              "#212121", "#212121", "#D0D0D0" },

            { "DrawerItemIconColor",
              "#757575", "#757575", "#C0C0C0" },

            { "SettingsTitleColor",
              "#000000", "#000000", "#e0e0e0" },

            { "SettingsSummaryColor",
              "#606060", "#606060", "#b0b0b0" },

            { "SettingsSeparatorColor",
              "#e0e0e0", "#c9c2c0", "#404040" },

    };

    public static void applyThemeColors(KeyboardApp config) {
        AppColors.initColors(config);

        // Customize colors for selected themes.
        ColorGroup group = config.getMainGroup();
        // The table values go in first, so the scheme overrides below replace them rather than
        // being overwritten by them.
        setColorValues(config, group);

        String schemeName = config.getColorScheme();
        ColorScheme scheme = AppColors.getColorSchemes().getScheme(schemeName);
        if (scheme != null) {
            String colorName = scheme.getColorName();
            String primaryColor = ColorUtils.getColor(colorName, scheme.getPrimaryShade());
            int primaryShade = StringUtils.toInt(scheme.getPrimaryShade());
            // Worked numbers: a primary shade of "500" is under 1000, so the step is 200 and the
            // dark color is looked up at shade "700". A shade of 1000 or more uses a step of 100,
            // so "1000" gives "1100".
            int darkStep = (primaryShade < 1000) ? 200 : 100;
            // The dark, link and background lookups pass a fallback color as the third argument,
            // whereas primaryColor comes from ColorUtils.getColor with no fallback.
            String primaryDarkColor = AppColors.getColor(colorName, Integer.toString(primaryShade + darkStep), "#000000");
            String linkColor = AppColors.getColor(colorName, scheme.getLinkShade(), "#000000");
            String backgroundColor = AppColors.getColor(colorName, "100", "#e0e0e0");

            AppColors.setColor(group, "PrimaryColor", "Normal", primaryColor);
            AppColors.setColor(group, "PrimaryDarkColor", "Normal", primaryDarkColor);
            AppColors.setColor(group, "AccentColor", "Normal", scheme.getAccentColor());
            AppColors.setColor(group, "TitleBackgroundColor", "Normal", backgroundColor);
            AppColors.setColor(group, "TabBackgroundColor", "Normal", backgroundColor);
            // Most overrides change only the Normal column. LinkColor also gets the scheme's
            // shade-100 color for Dark, while Sepia keeps the values the table set.
            AppColors.setColor(group, "LinkColor", "Normal", linkColor);
            AppColors.setColor(group, "LinkColor", "Dark", backgroundColor);
        }
    }

    public static void setColorValues(KeyboardApp config, ColorGroup group) {
        for (String[] color: colors) {
            String colorName = color[0];
            ColorItem colorSetting = group.getColor(colorName);
            // An item the group already has is reused, and addColor is called only when getColor
            // returns null.
            if (colorSetting == null) {
                colorSetting = group.addColor(colorName);
            }

            // Every theme in the list gets a value from its own column.
            for (ThemeEntry theme: config.getColorThemes()) {
                int column = themeIndex(theme.getName());
                colorSetting.setValue(theme.getName(), color[column]);
            }
            // setDefined(true) is called for every table entry, whether the item already existed
            // or was just added.
            colorSetting.setDefined(true);
        }
    }

    /**
     * A theme name other than Normal, Sepia or Dark falls back to column 1, the Normal values.
     */
    private static int themeIndex(String theme) {
        int index = 1;
        switch (theme) {
            case "Normal":
                index = 1;
                break;

            case "Sepia":
                index = 2;
                break;

            case "Dark":
                index = 3;
                break;
        }
        return index;
    }

}
