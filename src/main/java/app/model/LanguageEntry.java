/*
 * Pairs a fixed language code with text that can be replaced; FormField.setText relies on this to
 * change a label in place.
 */
package app.model;

/**
 * A text under a language code.
 */
public class LanguageEntry {
    private final String code;
    private String text;

    public LanguageEntry(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return this.code;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
