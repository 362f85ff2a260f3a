/*
 * Sets up the app's colour themes and builds colour schemes from the ColorUtils palettes, caching
 * the scheme list in a static field; setColor writes one theme's value into a group, creating the
 * colour if needed.
 */
package app.colors;

import app.config2.AppConfig;
import app.util.ColorUtils;

/**
 * The app's themes and the Material Design colour schemes, one for each palette.
 */
public class AppColors {
    private static final String[] THEMES = { "Normal", "Sepia", "Dark" };

    private static ColorSchemeList schemes;

    /**
     * Sets the app's themes to Normal, Sepia and Dark, in the order of the colour table columns.
     */
    public static void initColors(AppConfig config) {
        ThemeList themes = config.getColorThemes();
        // Clearing first means repeat calls leave exactly three themes instead of adding them
        // again.
        themes.clear();
        for (String theme : THEMES) {
            themes.add(new ThemeEntry(theme));
        }
    }

    /**
     * Each scheme takes the palette's 500 shade as primary, its 900 for links and its A200 as
     * accent (black for the palettes without one).
     */
    public static ColorSchemeList getColorSchemes() {
        // Built on the first call and shared afterwards, so later changes to the palettes are not
        // picked up.
        if (schemes == null) {
            schemes = new ColorSchemeList();
            for (String name : ColorUtils.getColorNames()) {
                schemes.add(new ColorScheme(name, "500", "900", getColor(name, "A200", "#000000")));
            }
        }
        return schemes;
    }

    public static String getColor(String colorName, String shade, String defaultColor) {
        String color = ColorUtils.getColor(colorName, shade);
        // Falls back whenever ColorUtils gives null for the name and shade.
        return color != null ? color : defaultColor;
    }

    public static void setColor(ColorGroup group, String colorName, String theme, String value) {
        ColorItem color = group.getColor(colorName);
        if (color == null) {
            // A colour the group lacks is appended first; setValue then overwrites any earlier
            // value for this theme.
            color = group.addColor(colorName);
        }
        color.setValue(theme, value);
    }
}
