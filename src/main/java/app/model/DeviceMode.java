/*
 * Device modes with short string values; DeviceSetupScreen uses the mode to decide which style
 * blocks exist and whether an access code is required.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum DeviceMode {

    ANY_DEVICE ("any"),
    RESTRICTED_DEVICES ("restricted"),
    CODE_REQUIRED ("code"),
    CALCULATOR ("calc"),
    REGISTER ("register");

    private static final Map<String, DeviceMode> BY_VALUE = new HashMap<>();

    static {
        for (DeviceMode m: EnumSet.allOf(DeviceMode.class)) {
            BY_VALUE.put(m.getValue(), m);
        }
    }

    private String value;

    DeviceMode(String value) {
        this.value = value;
    }

    public static DeviceMode fromValue(String value) {
        // Returns null for null or unmatched input; for example, "calc" gives CALCULATOR but
        // "Calc" gives null.
        DeviceMode result = null;
        if (value != null) {
            result = BY_VALUE.get(value);
        }
        return result;
    }

    public String getValue() {
        return this.value;
    }

}
