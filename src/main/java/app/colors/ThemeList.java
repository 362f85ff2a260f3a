/*
 * Holds themes in order; findTheme returns the first with exactly the given name, or null when
 * none matches.
 */
package app.colors;

import java.util.ArrayList;

/**
 * The themes the colours are given for, in column order.
 */
public class ThemeList extends ArrayList<ThemeEntry> {
    public ThemeEntry findTheme(String name) {
        for (ThemeEntry theme : this) {
            if (theme.getName().equals(name)) {
                return theme;
            }
        }
        return null;
    }
}
