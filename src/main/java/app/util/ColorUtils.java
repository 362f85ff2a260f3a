/*
 * Looks up Material Design colours in a fixed table where each row is one palette: its name first,
 * then one hex code per shade in SHADES order. getColorNames lists the names of the rows. getColor
 * finds a row by exact name and a column by exact shade. Both lookups are case-sensitive, so
 * "blue" or "a200" find nothing.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The Material Design colour palettes by name and shade ("50" to "900", and "A200" where the
 * palette has accents).
 */
public class ColorUtils {
    /**
     * Index i of SHADES matches column i + 1 of each palette row, since column 0 holds the name;
     * every row therefore has twelve entries.
     */
    private static final String[] SHADES = { "50", "100", "200", "300", "400", "500", "600", "700", "800", "900", "A200" };

    /**
     * The Brown, Grey and Blue Grey rows end in null because those palettes have no A200 accent.
     */
    private static final String[][] PALETTES = {
        { "Red", "#FFEBEE", "#FFCDD2", "#EF9A9A", "#E57373", "#EF5350", "#F44336", "#E53935", "#D32F2F", "#C62828", "#B71C1C", "#FF5252" },
        { "Pink", "#FCE4EC", "#F8BBD0", "#F48FB1", "#F06292", "#EC407A", "#E91E63", "#D81B60", "#C2185B", "#AD1457", "#880E4F", "#FF4081" },
        { "Purple", "#F3E5F5", "#E1BEE7", "#CE93D8", "#BA68C8", "#AB47BC", "#9C27B0", "#8E24AA", "#7B1FA2", "#6A1B9A", "#4A148C", "#E040FB" },
        { "Deep Purple", "#EDE7F6", "#D1C4E9", "#B39DDB", "#9575CD", "#7E57C2", "#673AB7", "#5E35B1", "#512DA8", "#4527A0", "#311B92", "#7C4DFF" },
        { "Indigo", "#E8EAF6", "#C5CAE9", "#9FA8DA", "#7986CB", "#5C6BC0", "#3F51B5", "#3949AB", "#303F9F", "#283593", "#1A237E", "#536DFE" },
        { "Blue", "#E3F2FD", "#BBDEFB", "#90CAF9", "#64B5F6", "#42A5F5", "#2196F3", "#1E88E5", "#1976D2", "#1565C0", "#0D47A1", "#448AFF" },
        { "Light Blue", "#E1F5FE", "#B3E5FC", "#81D4FA", "#4FC3F7", "#29B6F6", "#03A9F4", "#039BE5", "#0288D1", "#0277BD", "#01579B", "#40C4FF" },
        { "Cyan", "#E0F7FA", "#B2EBF2", "#80DEEA", "#4DD0E1", "#26C6DA", "#00BCD4", "#00ACC1", "#0097A7", "#00838F", "#006064", "#18FFFF" },
        { "Teal", "#E0F2F1", "#B2DFDB", "#80CBC4", "#4DB6AC", "#26A69A", "#009688", "#00897B", "#00796B", "#00695C", "#004D40", "#64FFDA" },
        { "Green", "#E8F5E9", "#C8E6C9", "#A5D6A7", "#81C784", "#66BB6A", "#4CAF50", "#43A047", "#388E3C", "#2E7D32", "#1B5E20", "#69F0AE" },
        { "Light Green", "#F1F8E9", "#DCEDC8", "#C5E1A5", "#AED581", "#9CCC65", "#8BC34A", "#7CB342", "#689F38", "#558B2F", "#33691E", "#B2FF59" },
        { "Lime", "#F9FBE7", "#F0F4C3", "#E6EE9C", "#DCE775", "#D4E157", "#CDDC39", "#C0CA33", "#AFB42B", "#9E9D24", "#827717", "#EEFF41" },
        { "Yellow", "#FFFDE7", "#FFF9C4", "#FFF59D", "#FFF176", "#FFEE58", "#FFEB3B", "#FDD835", "#FBC02D", "#F9A825", "#F57F17", "#FFFF00" },
        { "Amber", "#FFF8E1", "#FFECB3", "#FFE082", "#FFD54F", "#FFCA28", "#FFC107", "#FFB300", "#FFA000", "#FF8F00", "#FF6F00", "#FFD740" },
        { "Orange", "#FFF3E0", "#FFE0B2", "#FFCC80", "#FFB74D", "#FFA726", "#FF9800", "#FB8C00", "#F57C00", "#EF6C00", "#E65100", "#FFAB40" },
        { "Deep Orange", "#FBE9E7", "#FFCCBC", "#FFAB91", "#FF8A65", "#FF7043", "#FF5722", "#F4511E", "#E64A19", "#D84315", "#BF360C", "#FF6E40" },
        { "Brown", "#EFEBE9", "#D7CCC8", "#BCAAA4", "#A1887F", "#8D6E63", "#795548", "#6D4C41", "#5D4037", "#4E342E", "#3E2723", null },
        { "Grey", "#FAFAFA", "#F5F5F5", "#EEEEEE", "#E0E0E0", "#BDBDBD", "#9E9E9E", "#757575", "#616161", "#424242", "#212121", null },
        { "Blue Grey", "#ECEFF1", "#CFD8DC", "#B0BEC5", "#90A4AE", "#78909C", "#607D8B", "#546E7A", "#455A64", "#37474F", "#263238", null },
    };

    /**
     * A new list on each call, in table order, so callers may change it.
     */
    public static List<String> getColorNames() {
        List<String> names = new ArrayList<>();
        for (String[] palette : PALETTES) {
            names.add(palette[0]);
        }
        return names;
    }

    /**
     * The palette's colour for the shade, or null when the palette or the shade is unknown.
     */
    public static String getColor(String colorName, String shade) {
        for (String[] palette : PALETTES) {
            if (palette[0].equals(colorName)) {
                for (int i = 0; i < SHADES.length; i++) {
                    if (SHADES[i].equals(shade)) {
                        // Shade "500" is at index 5 of SHADES, so getColor("Blue", "500") returns
                        // palette[6]. For "A200" in a row that ends in null, the result is null,
                        // the same as for an unknown shade.
                        return palette[i + 1];
                    }
                }
            }
        }
        // Reached when no row has the name or the row has no such shade. The scan continues past a
        // matching row whose shade is missing, but the names are unique, so nothing else matches.
        return null;
    }
}
