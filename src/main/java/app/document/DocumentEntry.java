/*
 * Holds one settings entry whose type is fixed at creation while every other part is set
 * afterwards through plain setters. Strings and arrays start as null and defaultChecked starts as
 * false until set.
 */
package app.document;

/**
 * One settings entry: its type, category, title, preference key, default and, for a list, its
 * entries (string keys) and their values.
 */
public class DocumentEntry {
    private final EntryType type;
    private String category;
    private String title;
    private String key;
    private String defaultValue;
    private boolean defaultChecked;
    /**
     * The two arrays are read as pairs by index: entries[0] goes with entryValues[0], and so on.
     */
    private String[] entries;
    private String[] entryValues;

    public DocumentEntry(EntryType type) {
        this.type = type;
    }

    public EntryType getType() {
        return this.type;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isDefaultChecked() {
        return this.defaultChecked;
    }

    public void setDefaultChecked(boolean defaultChecked) {
        this.defaultChecked = defaultChecked;
    }

    public String[] getEntries() {
        return this.entries;
    }

    public void setEntries(String[] entries) {
        // Stores the caller's array itself, not a copy, so later changes to that array show here;
        // setEntryValues does the same.
        this.entries = entries;
    }

    public String[] getEntryValues() {
        return this.entryValues;
    }

    public void setEntryValues(String[] entryValues) {
        this.entryValues = entryValues;
    }
}
