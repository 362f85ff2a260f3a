/*
 * Asset source types, each with a label and a one-letter code; AssetList uses the code as the name
 * prefix for new entries of that type.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum SourceType {

    NONE ("none", "n"),
    ASSETS ("assets", "a"),
    FOLDER ("folder", "f"),
    DOWNLOAD ("download", "d"),
    FCBH ("fcbh", "h");

    private static final Map<String, SourceType> BY_KEY = new HashMap<>();

    static {
        for (SourceType t : EnumSet.allOf(SourceType.class)) {
            // Both label and code key the same map, so fromKey accepts either: "folder" and "f"
            // both give FOLDER, while unmatched or null keys give null.
            BY_KEY.put(t.getLabel(), t);
            BY_KEY.put(t.getCode(), t);
        }
    }

    private final String label;
    private final String code;

    SourceType(String label, String code) {
        this.label = label;
        this.code = code;
    }

    public static SourceType fromKey(String key) {
        SourceType result = null;
        if (key != null) {
            result = BY_KEY.get(key);
        }
        return result;
    }

    public String getCode() {
        return this.code;
    }

    public String getLabel() {
        return this.label;
    }

}
