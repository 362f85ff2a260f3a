/*
 * Maps the expiry kinds "date" and "days" to constants through a table built at class load.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ExpiryType {

    DATE ("date"),
    DAYS ("days");

    private static final Map<String, ExpiryType> BY_VALUE = new HashMap<>();

    static {
        for (ExpiryType t : EnumSet.allOf(ExpiryType.class)) {
            BY_VALUE.put(t.getValue(), t);
        }
    }

    private final String value;

    ExpiryType(String value) {
        this.value = value;
    }

    /**
     * Null or an unknown value gives null.
     */
    public static ExpiryType fromValue(String value) {
        // Exact match only; any other string gives null, so callers must handle a missing kind
        // themselves.
        return value != null ? BY_VALUE.get(value) : null;
    }

    public String getValue() {
        return this.value;
    }

}
