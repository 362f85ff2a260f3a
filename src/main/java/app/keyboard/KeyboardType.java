/*
 * Maps the space-bar values of the definition to display types through a table built at class
 * load.
 */
package app.keyboard;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * What the space bar of a keyboard shows.
 */
public enum KeyboardType {

    BLANK ("blank"),
    CUSTOM_TEXT ("custom-text"),
    LANGUAGE_NAME ("language-name");

    private static final Map<String, KeyboardType> BY_VALUE = new HashMap<>();

    static {
        for (KeyboardType t : EnumSet.allOf(KeyboardType.class)) {
            BY_VALUE.put(t.getValue(), t);
        }
    }

    private final String value;

    KeyboardType(String value) {
        this.value = value;
    }

    /**
     * Null or an unknown value gives null.
     */
    public static KeyboardType fromValue(String value) {
        // Unlike InputType.fromValue there is no fallback: "custom-text" gives CUSTOM_TEXT, while
        // "CUSTOM_TEXT" or "" gives null.
        return value != null ? BY_VALUE.get(value) : null;
    }

    public String getValue() {
        return this.value;
    }

}
