/*
 * Playback modes none, download and stream with lowercase string values; AssetEntry keeps a set of
 * these for each entry.
 */
package app.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum PlaybackMode {

    NONE ("none"),
    DOWNLOAD ("download"),
    STREAM ("stream");

    private static final Map<String, PlaybackMode> BY_VALUE = new HashMap<>();

    static {
        // Fills the string-to-constant map once the constants exist.
        for (PlaybackMode m : EnumSet.allOf(PlaybackMode.class)) {
            BY_VALUE.put(m.getValue(), m);
        }
    }

    private final String value;

    PlaybackMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

}
