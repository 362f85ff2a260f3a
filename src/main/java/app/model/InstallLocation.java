/*
 * Install location choices with camel-case labels, plus a static map from each label back to its
 * constant.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum InstallLocation {
    AUTO("auto"),
    PREFER_EXTERNAL("preferExternal"),
    INTERNAL_ONLY("internalOnly");

    private static final Map<String, InstallLocation> LOOKUP = new HashMap<>();
    private String label;

    static {
        for (InstallLocation location : EnumSet.allOf(InstallLocation.class)) {
            LOOKUP.put(location.getLabel(), location);
        }
    }

    InstallLocation(String label) {
        this.label = label;
    }

    /**
     * Exact, case-sensitive match: "internalOnly" gives INTERNAL_ONLY, while "internalonly", null
     * or any unknown label give null.
     */
    public static InstallLocation fromLabel(String label) {
        return label != null ? LOOKUP.get(label) : null;
    }

    public String getLabel() {
        return this.label;
    }
}
