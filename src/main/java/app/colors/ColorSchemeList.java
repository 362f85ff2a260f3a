/*
 * Holds colour schemes and finds one by exact palette name, giving the first match or null.
 */
package app.colors;

import java.util.ArrayList;

public class ColorSchemeList extends ArrayList<ColorScheme> {
    public ColorScheme getScheme(String name) {
        for (ColorScheme scheme : this) {
            if (scheme.getColorName().equals(name)) {
                return scheme;
            }
        }
        return null;
    }
}
