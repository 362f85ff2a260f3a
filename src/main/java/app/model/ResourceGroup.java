package app.model;

import java.util.ArrayList;
import java.util.Iterator;

public class ResourceGroup extends ArrayList<ResourceRecord> {
    private String name;

    public ResourceGroup(String name) {
        this.name = name;
    }

    /**
     * Appends a record with a null name and index and version 0, for the caller to fill.
     */
    public ResourceRecord addEntry() {
        ResourceRecord entry = new ResourceRecord();
        this.add(entry);
        return entry;
    }

    /**
     * Scans in list order, taking an entry when its index or its version exceeds the last taken
     * one. Example: (1,5) then (2,0) returns (2,0). Null when empty or when every entry is 0/0.
     */
    public ResourceRecord getLargest() {
        ResourceRecord result = null;
        int index = 0;
        int version = 0;
        Iterator<ResourceRecord> iterator = this.iterator();
        while (iterator.hasNext()) {
            ResourceRecord entry = iterator.next();
            if (entry.getIndex() > index || entry.getVersion() > version) {
                index = entry.getIndex();
                version = entry.getVersion();
                result = entry;
            }
        }
        return result;
    }

    /**
     * First entry matching both index and version exactly, or null.
     */
    public ResourceRecord findEntry(int index, int version) {
        ResourceRecord result = null;
        Iterator<ResourceRecord> iterator = this.iterator();
        while (iterator.hasNext()) {
            ResourceRecord entry = iterator.next();
            if (entry.getIndex() != index || entry.getVersion() != version) continue;
            result = entry;
            break;
        }
        return result;
    }

    public String getName() {
        return this.name;
    }
}
