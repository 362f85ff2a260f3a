/*
 * Storage kinds with lowercase labels, plus a static map from each label back to its constant.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum StorageType {
    DEDICATED("dedicated"),
    CONTAINER("container"),
    ASSETS("assets");

    private static final Map<String, StorageType> LOOKUP = new HashMap<>();
    private String label;

    static {
        for (StorageType type : EnumSet.allOf(StorageType.class)) {
            LOOKUP.put(type.getLabel(), type);
        }
    }

    StorageType(String label) {
        this.label = label;
    }

    /**
     * Case-sensitive exact match; gives null for null or for unknown labels such as "Assets".
     */
    public static StorageType fromLabel(String label) {
        return label != null ? LOOKUP.get(label) : null;
    }

    public String getLabel() {
        return this.label;
    }
}
