/*
 * A mutable name and value setting, with boolean and integer readings of its string value.
 */
package app.model;

import app.util.StringUtils;

public class SettingEntry {
    private String name;
    private String value;

    public SettingEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Only "true" ignores case; "1", "on" and "yes" must match exactly, so "ON" reads false. The
     * value must be non-null.
     */
    public boolean isTrue() {
        return (this.value.equalsIgnoreCase("true") || this.value.equals("1")) || (this.value.equals("on") || this.value.equals("yes"));
    }

    /**
     * Parsing goes to StringUtils.toInt with 0 as the fallback.
     */
    public int getIntValue() {
        return StringUtils.toInt(this.value, 0);
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public void setBoolean(boolean value) {
        this.value = value ? "true" : "false";
    }

    public void setValue(String value) {
        this.value = value;
    }
}
