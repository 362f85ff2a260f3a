/*
 * Analytics provider kinds, each with a long label and a short code. A static map indexes every
 * constant under both strings, so fromKey accepts either form: "fb" and "firebase-analytics" both
 * give FIREBASE.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum AnalyticsService {
    S3_DIGEST("s3-digest-analytics", "s3"),
    FCBH_DIGEST("faith-comes-by-hearing", "fcbh"),
    FIREBASE("firebase-analytics", "fb"),
    AMPLITUDE("amplitude-analytics", "amp"),
    FACEBOOK("facebook-analytics", "face");

    private static final Map<String, AnalyticsService> LOOKUP;
    private final String label;
    private final String code;

    static {
        // Runs after all constants exist, because enum constants are initialized before this
        // static block.
        LOOKUP = new HashMap<>();
        for (AnalyticsService service : EnumSet.allOf(AnalyticsService.class)) {
            LOOKUP.put(service.getLabel(), service);
            LOOKUP.put(service.getCode(), service);
        }
    }

    AnalyticsService(String label, String code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Null for a null key or any string matching no label or code; matching is case-sensitive.
     */
    public static AnalyticsService fromKey(String key) {
        return key != null ? LOOKUP.get(key) : null;
    }

    public String getCode() {
        return this.code;
    }

    public String getLabel() {
        return this.label;
    }
}
