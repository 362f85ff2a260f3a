package app.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Untyped list, so callers must cast elements when reading them.
 */
public class ObjectList extends ArrayList<Object> {
    public ObjectList() {
        // The created map is not kept.
        new HashMap();
    }
}
