/*
 * String-to-string map with typed getters and setters that convert values through text.
 */
package app.model;

import java.util.HashMap;

import app.util.StringUtils;

public class TypedStringMap extends HashMap<String, String> {
    /**
     * When StringUtils.isNotEmpty rejects the value, the default is returned. Otherwise only the
     * exact text "true" is true, so "TRUE" reads false.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = this.get(key);
        return !StringUtils.isNotEmpty(value) ? defaultValue : value.equals("true");
    }

    /**
     * When isNotEmpty rejects the value, the default is returned; any other non-numeric text makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getInt(String key, int defaultValue) {
        String value = this.get(key);
        return !StringUtils.isNotEmpty(value) ? defaultValue : Integer.parseInt(value);
    }

    /**
     * Falls back only on a missing key or null value; unlike the typed getters, it does not
     * consult isNotEmpty.
     */
    public String getString(String key, String defaultValue) {
        String result = this.get(key);
        return result != null ? result : defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        this.put(key, StringUtils.fromBoolean(value));
    }

    public void putInt(String key, int value) {
        this.put(key, Integer.toString(value));
    }

    public void putString(String key, String value) {
        this.put(key, value);
    }
}
