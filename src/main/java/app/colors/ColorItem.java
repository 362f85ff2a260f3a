/*
 * Keeps a colour's per-theme values in a list where setValue keeps one entry per theme, updating
 * in place or appending. Lookups scan the list and take the first entry for the theme.
 */
package app.colors;

import java.util.ArrayList;
import java.util.List;

/**
 * A named colour with its value for each theme.
 */
public class ColorItem {
    private final String name;
    private final List<ColorValue> values = new ArrayList<>();

    public ColorItem(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public List<ColorValue> getValues() {
        return this.values;
    }

    /**
     * The value for the theme, or "" when the theme has none.
     */
    public String getValue(String theme) {
        for (ColorValue value : this.values) {
            if (value.getTheme().equals(theme)) {
                return value.getValue();
            }
        }
        // An empty string rather than null, which ColorGroup.resolve then follows as one more
        // name.
        return "";
    }

    /**
     * The value under a key such as ThemeEntry.VALUE.
     */
    public String getAttribute(String key) {
        // The key is looked up as a theme name, so ThemeEntry.VALUE reads the default theme's
        // value.
        return getValue(key);
    }

    public void setValue(String theme, String value) {
        for (ColorValue entry : this.values) {
            if (entry.getTheme().equals(theme)) {
                // Overwrites in place, so the entry keeps its first position in the list.
                entry.renameTo(value);
                return;
            }
        }
        this.values.add(new ColorValue(theme, value));
    }

    public void addMapping(String theme, String value) {
        setValue(theme, value);
    }

    /**
     * Takes over every theme's value of the other colour.
     */
    public void copyFrom(ColorItem other) {
        // Themes only this colour has keep their values; themes both colours have take the other's
        // value.
        for (ColorValue value : other.getValues()) {
            setValue(value.getTheme(), value.getValue());
        }
    }

    public void setDefined(boolean defined) {
    }
}
