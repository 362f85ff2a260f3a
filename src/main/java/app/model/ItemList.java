/*
 * Named groups of resource records in insertion order, with lookup by name and get-or-create.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;

public class ItemList extends ArrayList<ResourceGroup> {
    public ResourceGroup addItem(String label) {
        ResourceGroup entry = new ResourceGroup(label);
        this.add(entry);
        return entry;
    }

    /**
     * Appends a group only when none has the name, so repeated calls return the same instance.
     */
    public ResourceGroup getOrAddGroup(String name) {
        ResourceGroup group = this.findByName(name);
        return group != null ? group : this.addItem(name);
    }

    /**
     * Returns the first group whose name equals the argument, or null. Every group reached must
     * have a non-null name.
     */
    public ResourceGroup findByName(String name) {
        Iterator<ResourceGroup> iterator = this.iterator();
        ResourceGroup entry;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            entry = iterator.next();
        } while (!entry.getName().equals(name));
        return entry;
    }
}
