/*
 * Map from string keys to string values that iterates in insertion order, as LinkedHashMap does.
 */
package app.model;

import java.util.LinkedHashMap;

public class StringMap extends LinkedHashMap<String, String> {

    public StringMap()
    {
        super();
    }

}
