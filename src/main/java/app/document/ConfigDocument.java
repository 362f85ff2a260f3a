/*
 * Holds settings entries in order; addEntry appends a new entry of the given type and returns it
 * to be filled in.
 */
package app.document;

import java.util.ArrayList;

/**
 * The settings entries of the app, in the order they are shown.
 */
public class ConfigDocument extends ArrayList<DocumentEntry> {
    public DocumentEntry addEntry(EntryType type) {
        DocumentEntry entry = new DocumentEntry(type);
        add(entry);
        return entry;
    }
}
