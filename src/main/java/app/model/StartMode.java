/*
 * Start modes manual and service, each with a lowercase value; AppSettings takes one through
 * setMode.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum StartMode {

    MANUAL ("manual"),
    SERVICE ("service");

    private static final Map<String, StartMode> BY_VALUE = new HashMap<>();

    static {
        for (StartMode m : EnumSet.allOf(StartMode.class)) {
            BY_VALUE.put(m.getValue(), m);
        }
    }

    private String value;

    StartMode(String value) {
        this.value = value;
    }

    public static StartMode fromValue(String value) {
        // Null, or any string other than "manual" and "service", returns null; matching is exact
        // and case-sensitive.
        StartMode result = null;
        if (value != null) {
            result = BY_VALUE.get(value);
        }
        return result;
    }

    public String getValue() {
        return this.value;
    }

}
