/*
 * Collects DelimitedSpec entries, each built from its text when added.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class SpecList {
    private List<DelimitedSpec> entries = new ArrayList<>();

    public DelimitedSpec addEntry(String text) {
        DelimitedSpec entry = new DelimitedSpec(text);
        this.entries.add(entry);
        return entry;
    }
}
