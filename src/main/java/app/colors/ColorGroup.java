/*
 * Holds named colours in order and resolves a colour name, for one theme, by following references
 * between colours until it reaches a code.
 */
package app.colors;

import java.util.ArrayList;

import app.util.ColorFormat;

/**
 * A named group of colours, such as the app's "main" colours.
 */
public class ColorGroup extends ArrayList<ColorItem> {
    private final String name;

    public ColorGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public ColorItem getColor(String name) {
        for (ColorItem color : this) {
            // The first colour with the exact name wins if names repeat.
            if (color.getName().equals(name)) {
                return color;
            }
        }
        return null;
    }

    public ColorItem addColor(String name) {
        ColorItem color = new ColorItem(name);
        add(color);
        return color;
    }

    /**
     * Follows a colour name through the group, as AppConfig.resolveReference does, to its code
     * for the theme. A name not in the group is returned unchanged.
     */
    public String resolve(String name, String theme) {
        ColorItem color = getColor(name);
        if (color == null) {
            return name;
        }
        String value = color.getValue(theme);
        // Example: under Normal, "primary" holds "accent" and "accent" holds "#3F51B5", so
        // resolve("primary", "Normal") recurses once and returns "#3F51B5"; a value equal to its
        // own name stops the recursion.
        if (!value.startsWith("#") && !value.equals(name)) {
            value = resolve(value, theme);
        }
        return value.startsWith("#") ? value : ColorFormat.toColorCode(value);
    }
}
