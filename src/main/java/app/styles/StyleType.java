/*
 * Maps each style type to the text value it is written with, and maps that text back through a
 * lookup table.
 */
package app.styles;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum StyleType {

    PARAGRAPH ("paragraph"),
    CHARACTER ("character");

    /**
     * Filled once when the class loads. Lookups are exact and case-sensitive, so "Paragraph" gives
     * null.
     */
    private static final Map<String, StyleType> BY_VALUE = new HashMap<>();

    static {
        for (StyleType t : EnumSet.allOf(StyleType.class)) {
            BY_VALUE.put(t.getValue(), t);
        }
    }

    private final String value;

    StyleType(String value) {
        this.value = value;
    }

    /**
     * Null or an unknown value gives null.
     */
    public static StyleType fromValue(String value) {
        return value != null ? BY_VALUE.get(value) : null;
    }

    public String getValue() {
        return this.value;
    }

}
