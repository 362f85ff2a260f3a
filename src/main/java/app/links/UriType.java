/*
 * Maps the link-type strings "none", "scheme" and "host" to constants through a table built at
 * class load.
 */
package app.links;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum UriType {

    NONE ("none"),
    SCHEME ("scheme"),
    HOST ("host");

    private static final Map<String, UriType> BY_VALUE = new HashMap<>();

    static {
        for (UriType t : EnumSet.allOf(UriType.class)) {
            BY_VALUE.put(t.getValue(), t);
        }
    }

    private final String value;

    UriType(String value) {
        this.value = value;
    }

    /**
     * Null or an unknown value gives null.
     */
    public static UriType fromValue(String value) {
        // Exact, case-sensitive match; "Host" or any other string gives null rather than NONE.
        return value != null ? BY_VALUE.get(value) : null;
    }

    public String getValue() {
        return this.value;
    }

}
