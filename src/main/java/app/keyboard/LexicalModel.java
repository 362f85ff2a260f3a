/*
 * Holds a lexical model's traits as map entries and keeps its name in a separate field that map
 * equality and iteration ignore.
 */
package app.keyboard;

import java.util.HashMap;

/**
 * A lexical model (word prediction) of the app. The map holds its traits under the engine's keys.
 */
public class LexicalModel extends HashMap<String, String> {
    private String name;

    public LexicalModel(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
