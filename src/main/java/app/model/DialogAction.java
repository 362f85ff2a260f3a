/*
 * Dialog button actions, each with a lowercase string value, and a reverse lookup from that string
 * back to the action.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum DialogAction {

    OK ("ok"),
    CANCEL ("cancel"),
    YES ("yes"),
    NO ("no"),
    CLOSE ("close"),
    DELETE ("delete"),
    SIGN_OUT ("sign-out");

    private static final Map<String, DialogAction> BY_VALUE = new HashMap<>();

    static {
        // Runs once when the enum loads, after every constant has been built.
        for (DialogAction d: EnumSet.allOf(DialogAction.class)) {
            BY_VALUE.put(d.getValue(), d);
        }
    }

    private final String value;

    DialogAction(String value) {
        this.value = value;
    }

    public static DialogAction fromValue(String value) {
        // Null or unknown input returns null; "sign-out" maps to SIGN_OUT.
        DialogAction result = null;
        if (value != null) {
            result = BY_VALUE.get(value);
        }
        return result;
    }

    public String getValue() {
        return this.value;
    }

}
