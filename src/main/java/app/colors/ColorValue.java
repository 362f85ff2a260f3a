/*
 * Pairs a fixed theme with a value that can be replaced in place.
 */
package app.colors;

/**
 * A colour's value under one theme: a "#" code, a CSS colour name or the name of another colour.
 */
public class ColorValue {
    private final String theme;
    private String value;

    public ColorValue(String theme, String value) {
        this.theme = theme;
        this.value = value;
    }

    public String getTheme() {
        return this.theme;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Makes the value a reference to the named colour.
     */
    public void renameTo(String colorName) {
        // ColorItem.setValue calls this for any new value, "#" codes included, so the stored value
        // need not be a colour name.
        this.value = colorName;
    }
}
