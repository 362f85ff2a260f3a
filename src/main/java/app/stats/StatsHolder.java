/*
 * Holds fonts in order alongside a single viewer configuration that is created together with the
 * holder.
 */
package app.stats;

import java.util.ArrayList;

import app.fonts.FontEntry;
import app.fonts.GrandroidConfig;

/**
 * The app's fonts, found by family, and its viewer settings.
 */
public class StatsHolder extends ArrayList<FontEntry> {
    private final GrandroidConfig grandroidConfig = new GrandroidConfig();

    public GrandroidConfig getGrandroidConfig() {
        return this.grandroidConfig;
    }

    public FontEntry addFont(String family) {
        FontEntry font = new FontEntry(family);
        add(font);
        return font;
    }

    public FontEntry findFont(String family) {
        for (FontEntry font : this) {
            // Exact family match; addFont never checks for repeats, so the earliest font of a
            // family is the one found.
            if (font.getFamily().equals(family)) {
                return font;
            }
        }
        return null;
    }
}
