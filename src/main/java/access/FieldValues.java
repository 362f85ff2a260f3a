/*
 * Stores a user's details as code-to-value strings in insertion order and iterates them as new
 * UserDetail pairs.
 */
package access;

import java.util.Iterator;
import java.util.LinkedHashMap;

import app.access.UserDetail;

/**
 * A user's code/value pairs in the order they were added; iterates them as UserDetail items.
 */
public class FieldValues extends LinkedHashMap<String, String> implements Iterable<UserDetail> {

    /**
     * Gives null when the code is absent; putting an existing code again replaces its value but
     * keeps its first position.
     */
    public String getValue(String code) {
        return get(code);
    }

    @Override
    public Iterator<UserDetail> iterator() {
        return entrySet().stream().map(e -> new UserDetail(e.getKey(), e.getValue())).iterator();
    }
}
