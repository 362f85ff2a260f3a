/*
 * Maps the menu-item type strings "link", "share" and "settings" to constants through a table
 * built at class load.
 */
package app.menu;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum MenuType {

    LINK ("link"),
    SHARE ("share"),
    SETTINGS ("settings");

    private static final Map<String, MenuType> BY_VALUE = new HashMap<>();

    static {
        for (MenuType t : EnumSet.allOf(MenuType.class)) {
            BY_VALUE.put(t.getValue(), t);
        }
    }

    private final String value;

    MenuType(String value) {
        this.value = value;
    }

    /**
     * Null or an unknown value gives null.
     */
    public static MenuType fromValue(String value) {
        // Exact, case-sensitive match; anything else, "" included, gives null.
        return value != null ? BY_VALUE.get(value) : null;
    }

    public String getValue() {
        return this.value;
    }

}
