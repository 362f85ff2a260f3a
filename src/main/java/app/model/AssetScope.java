/*
 * Scope values all, asset and none, each mapped from its lowercase string.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AssetScope {

    ALL ("all"),
    ASSET ("asset"),
    NONE ("none");

    private static final Map<String, AssetScope> BY_VALUE = new HashMap<>();

    static {
        // Runs after all constants exist and fills the reverse lookup from string value to
        // constant.
        for (AssetScope s : EnumSet.allOf(AssetScope.class)) {
            BY_VALUE.put(s.getValue(), s);
        }
    }

    private String value;

    AssetScope(String value) {
        this.value = value;
    }

    public static AssetScope fromValue(String value) {
        // Null input, or any string not among the three values, yields null.
        AssetScope result = null;
        if (value != null) {
            result = BY_VALUE.get(value);
        }
        return result;
    }

    public String getValue() {
        return this.value;
    }

}
