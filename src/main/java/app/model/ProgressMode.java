/*
 * Progress display modes none, determinate and indeterminate, each with a lowercase string value.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ProgressMode {

    NONE ("none"),
    DETERMINATE ("determinate"),
    INDETERMINATE ("indeterminate");

    private static final Map<String, ProgressMode> BY_VALUE = new HashMap<>();

    static {
        // Maps each value string to its constant when the enum first loads.
        for (ProgressMode m : EnumSet.allOf(ProgressMode.class)) {
            BY_VALUE.put(m.getValue(), m);
        }
    }

    private final String value;

    ProgressMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

}
