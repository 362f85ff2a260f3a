package app.model;

import java.util.ArrayList;
import java.util.Iterator;

public class ResourceGroup extends ArrayList<ResourceRecord> {
    private String name;

    public ResourceGroup(String name) {
        this.name = name;
    }

    /**
     * Appends a record with a null name and width and height 0, for the caller to fill.
     */
    public ResourceRecord addEntry() {
        ResourceRecord entry = new ResourceRecord();
        this.add(entry);
        return entry;
    }

    /**
     * Scans in list order, taking an entry when its width or its height exceeds the last taken
     * one. Example: (1,5) then (2,0) returns (2,0). Null when empty or when every entry is 0/0.
     */
    public ResourceRecord getLargest() {
        ResourceRecord result = null;
        int width = 0;
        int height = 0;
        Iterator<ResourceRecord> iterator = this.iterator();
        while (iterator.hasNext()) {
            ResourceRecord entry = iterator.next();
            if (entry.getWidth() > width || entry.getHeight() > height) {
                width = entry.getWidth();
                height = entry.getHeight();
                result = entry;
            }
        }
        return result;
    }

    /**
     * First entry matching both width and height exactly, or null.
     */
    public ResourceRecord findEntry(int width, int height) {
        ResourceRecord result = null;
        Iterator<ResourceRecord> iterator = this.iterator();
        while (iterator.hasNext()) {
            ResourceRecord entry = iterator.next();
            if (entry.getWidth() != width || entry.getHeight() != height) continue;
            result = entry;
            break;
        }
        return result;
    }

    public String getName() {
        return this.name;
    }
}
