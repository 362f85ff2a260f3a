/*
 * Names the two sides a placement can take, and maps each side's text value back to its constant
 * through a lookup table filled once when the enum loads.
 */
package app.video;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum PlacementPosition {

    BEFORE ("before"),
    AFTER ("after");

    /**
     * Keyed by getValue(), so "before" gives BEFORE; the lookup is exact and case-sensitive, so
     * "Before" gives null.
     */
    private static final Map<String, PlacementPosition> BY_VALUE = new HashMap<>();

    static {
        for (PlacementPosition p : EnumSet.allOf(PlacementPosition.class)) {
            BY_VALUE.put(p.getValue(), p);
        }
    }

    private final String value;

    PlacementPosition(String value) {
        this.value = value;
    }

    /**
     * Null or an unknown value gives null.
     */
    public static PlacementPosition fromValue(String value) {
        return value != null ? BY_VALUE.get(value) : null;
    }

    public String getValue() {
        return this.value;
    }

}
