/*
 * Text direction options: fixed "ltr" or "rtl", or taken from the interface language or from the
 * text. A static map resolves each label to its constant.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum TextDirection {
    LEFT_TO_RIGHT("ltr"),
    RIGHT_TO_LEFT("rtl"),
    FROM_INTERFACE_LANGUAGE("interface-language"),
    FROM_TEXT("text");

    private static final Map<String, TextDirection> LOOKUP = new HashMap<>();
    private String label;

    static {
        for (TextDirection direction : EnumSet.allOf(TextDirection.class)) {
            LOOKUP.put(direction.getLabel(), direction);
        }
    }

    TextDirection(String label) {
        this.label = label;
    }

    /**
     * The label must match exactly, as in "interface-language"; null or unknown input gives null.
     */
    public static TextDirection fromLabel(String label) {
        return label != null ? LOOKUP.get(label) : null;
    }

    public String getLabel() {
        return this.label;
    }
}
