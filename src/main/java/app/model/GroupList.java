/*
 * List of SpecList groups; addEntry appends a new empty one and returns it.
 */
package app.model;

import java.util.ArrayList;

public class GroupList extends ArrayList<SpecList> {
    public SpecList addEntry() {
        SpecList entry = new SpecList();
        this.add(entry);
        return entry;
    }
}
