/*
 * Ordered settings with a HashMap index from name to entry. addSetting writes both the list and
 * the index. findSetting tries the index first and then scans the list, which also finds entries
 * added through inherited ArrayList methods that skip the index. putSetting and setBoolean update
 * existing entries in place.
 */
package app.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SettingsList extends ArrayList<SettingEntry> {
    private Map<String, SettingEntry> index;

    public SettingsList() {
        this.initIndex();
    }

    private void initIndex() {
        this.index = new HashMap<>();
    }

    /**
     * No check for an existing name: a duplicate is appended, and the index then points to the
     * newer entry.
     */
    public SettingEntry addSetting(String name, String value) {
        SettingEntry entry = new SettingEntry(name, value);
        this.add(entry);
        this.index.put(name, entry);
        return entry;
    }

    public SettingEntry putSetting(String name, String value) {
        SettingEntry entry = this.findSetting(name);
        if (entry == null) {
            entry = this.addSetting(name, value);
        } else {
            entry.setValue(value);
        }
        return entry;
    }

    /**
     * An index hit wins over an earlier list entry with the same name. When the index misses and
     * the list is non-empty, name must be non-null.
     */
    public SettingEntry findSetting(String name) {
        SettingEntry result = this.index.get(name);
        if (result == null) {
            Iterator<SettingEntry> iterator = this.iterator();
            while (iterator.hasNext()) {
                SettingEntry entry = iterator.next();
                if (name.equals(entry.getName())) {
                    result = entry;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * A missing setting reads as false here and as 0 in getInt.
     */
    public boolean getBoolean(String name) {
        SettingEntry entry = this.findSetting(name);
        return entry != null ? entry.isTrue() : false;
    }

    public int getInt(String name) {
        SettingEntry entry = this.findSetting(name);
        return entry != null ? entry.getIntValue() : 0;
    }

    /**
     * Order-insensitive: equal when sizes match and each name here resolves in the other list to
     * an equal value. Values in this list must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        boolean objectValid = obj instanceof SettingsList;
        boolean result = false;
        if (objectValid) {
            SettingsList other = (SettingsList)obj;
            result = other.size() == size();
            if (result) {
                Iterator<SettingEntry> iterator = this.iterator();
                while (iterator.hasNext()) {
                    SettingEntry entry = iterator.next();
                    SettingEntry otherEntry = other.findSetting(entry.getName());
                    if (otherEntry == null || !entry.getValue().equals(otherEntry.getValue())) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * A missing setting reads as ""; a present one returns its stored value, which may be null.
     */
    public String getString(String name) {
        return this.getStringOrDefault(name, "");
    }

    public String getStringOrDefault(String name, String defaultValue) {
        SettingEntry entry = this.findSetting(name);
        return entry != null ? entry.getValue() : defaultValue;
    }

    public boolean hasFlag(String name) {
        return this.getBoolean(name);
    }

    /**
     * An existing entry is overwritten with "true" or "false" whatever its earlier text.
     */
    public void setBoolean(String name, boolean value) {
        SettingEntry entry = this.findSetting(name);
        if (entry != null) {
            entry.setBoolean(value);
        } else {
            this.addSetting(name, value ? "true" : "false");
        }
    }

    /**
     * Same as putSetting, with the returned entry dropped.
     */
    public void setString(String name, String value) {
        this.putSetting(name, value);
    }
}
