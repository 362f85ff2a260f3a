/*
 * Holds the app's deep-link addresses as a live list that callers add to through getUris.
 */
package app.ads;

import app.links.UriList;

/**
 * The ads and links settings of the app.
 */
public class AdConfig {
    private final UriList uris = new UriList();

    public UriList getUris() {
        return this.uris;
    }

    public void setEnabled(boolean enabled) {
    }

    public void setDeepLinkingEnabled(boolean enabled) {
    }

    public void setBranchKey(String key) {
    }
}
