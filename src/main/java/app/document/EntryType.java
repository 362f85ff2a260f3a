/*
 * Tells checkbox settings from list settings in each entry.
 */
package app.document;

/**
 * The kinds of settings entry.
 */
public enum EntryType {
    CHECKBOX,
    LIST
}
