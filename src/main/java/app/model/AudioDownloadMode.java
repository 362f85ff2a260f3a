/*
 * Lists the audio download modes ask, always and never, each carrying its lower-case label; there
 * is no lookup from a label.
 */
package app.model;

public enum AudioDownloadMode {
    ASK("ask"),
    ALWAYS("always"),
    NEVER("never");

    private String label;

    AudioDownloadMode(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
}
