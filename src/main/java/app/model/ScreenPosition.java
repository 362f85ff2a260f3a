/*
 * Eight screen positions, the four sides and four corners, each with a lowercase, hyphenated
 * string value; PanelList receives one when adding a panel.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ScreenPosition {

    TOP ("top"),
    LEFT ("left"),
    RIGHT ("right"),
    BOTTOM ("bottom"),
    TOP_LEFT ("top-left"),
    BOTTOM_LEFT ("bottom-left"),
    TOP_RIGHT ("top-right"),
    BOTTOM_RIGHT ("bottom-right");

    private static final Map<String, ScreenPosition> BY_VALUE = new HashMap<>();

    static {
        for (ScreenPosition p : EnumSet.allOf(ScreenPosition.class)) {
            BY_VALUE.put(p.getValue(), p);
        }
    }

    private String value;

    ScreenPosition(String value) {
        this.value = value;
    }

    public static ScreenPosition fromValue(String value) {
        // Returns null for null or unknown input; "bottom-right" yields BOTTOM_RIGHT but
        // "bottom_right" yields null.
        ScreenPosition result = null;
        if (value != null) {
            result = BY_VALUE.get(value);
        }
        return result;
    }

    public String getValue() {
        return this.value;
    }

}
