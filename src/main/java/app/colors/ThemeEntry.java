/*
 * Holds a theme's name, fixed at construction; AppColors.initColors creates the Normal, Sepia and
 * Dark entries.
 */
package app.colors;

import app.theme.FileEntry;

/**
 * A colour theme such as Normal, Sepia or Dark.
 */
public class ThemeEntry {
    /**
     * The key of a colour's own value: its value under the default theme.
     */
    public static final String VALUE = FileEntry.DEFAULT_THEME;

    /**
     * ThemeList.findTheme matches this exactly and case-sensitively.
     */
    private final String name;

    public ThemeEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setEnabled(boolean enabled) {
    }

    public void setDefault(boolean isDefault) {
    }
}
