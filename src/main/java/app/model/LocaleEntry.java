/*
 * A locale code paired with its own LanguageEntries, created with the object and never replaced.
 */
package app.model;

public class LocaleEntry {
    private String code;
    private final LanguageEntries entries;

    public LocaleEntry(String code) {
        this.code = code;
        this.entries = new LanguageEntries();
    }

    /**
     * Goes through putEntry, so adding an existing key overwrites its text instead of duplicating
     * it.
     */
    public LanguageEntry addEntry(String key, String value) {
        return this.entries.putEntry(key, value);
    }

    public String getCode() {
        return this.code;
    }

    public LanguageEntries getEntries() {
        return this.entries;
    }

    public void setCode(String value) {
        this.code = value;
    }
}
