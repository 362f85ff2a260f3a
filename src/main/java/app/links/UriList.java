/*
 * Keeps addresses as plain strings in the order they were added.
 */
package app.links;

import java.util.ArrayList;

/**
 * The addresses the app opens as deep links.
 */
public class UriList extends ArrayList<String> {
    public void addUri(String uri, UriType type) {
        add(uri);
    }
}
