/*
 * Holds a fixed scheme: a palette name, the shade names its primary and link colours come from,
 * and an accent given as a finished colour value. AppColors builds each with shades "500" and
 * "900".
 */
package app.colors;

/**
 * A colour scheme named for a palette: the shades it takes its primary and link colours from, and
 * its accent colour.
 */
public class ColorScheme {
    private final String colorName;
    private final String primaryShade;
    private final String linkShade;
    private final String accentColor;

    public ColorScheme(String colorName, String primaryShade, String linkShade, String accentColor) {
        this.colorName = colorName;
        this.primaryShade = primaryShade;
        this.linkShade = linkShade;
        this.accentColor = accentColor;
    }

    public String getColorName() {
        return this.colorName;
    }

    public String getPrimaryShade() {
        return this.primaryShade;
    }

    public String getLinkShade() {
        return this.linkShade;
    }

    public String getAccentColor() {
        return this.accentColor;
    }
}
