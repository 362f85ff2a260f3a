package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ScreenOrientation {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    /**
     * Maps each label to its constant. Filled once when the class loads.
     */
    private static final Map<String, ScreenOrientation> LOOKUP = new HashMap<>();
    private String label;

    static {
        for (ScreenOrientation orientation : EnumSet.allOf(ScreenOrientation.class)) {
            LOOKUP.put(orientation.getLabel(), orientation);
        }
    }

    ScreenOrientation(String label) {
        this.label = label;
    }

    /**
     * Exact, case-sensitive label match. Unknown or null gives null.
     */
    public static ScreenOrientation fromLabel(String label) {
        return label != null ? LOOKUP.get(label) : null;
    }

    public String getLabel() {
        return this.label;
    }
}
