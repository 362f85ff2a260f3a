/*
 * Untyped ArrayList of objects, created empty.
 */
package app.model;

import java.util.ArrayList;

public class ObjectList extends ArrayList<Object> {
    public ObjectList() {
        super();
    }
}
