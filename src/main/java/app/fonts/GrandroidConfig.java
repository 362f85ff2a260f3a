/*
 * Holds the viewer settings together with a list of Android version numbers.
 */
package app.fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * Which web viewer the app uses, and on which Android versions.
 */
public class GrandroidConfig {
    private final List<Integer> versions = new ArrayList<>();

    /**
     * Returns the live list, so callers add versions to it directly.
     */
    public List<Integer> getVersions() {
        return this.versions;
    }

    public void setEnabled(boolean enabled) {
    }

    public void setAllVersions(boolean allVersions) {
    }

    public void setCrosswalk(boolean crosswalk) {
    }

    public void setGeckoView(boolean geckoView) {
    }
}
