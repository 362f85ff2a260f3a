/*
 * Holds lexical models in order; addLexicalModel appends a new named model and returns it.
 */
package app.keyboard;

import java.util.ArrayList;

public class LexicalModelList extends ArrayList<LexicalModel> {
    public LexicalModel addLexicalModel(String name) {
        LexicalModel model = new LexicalModel(name);
        add(model);
        return model;
    }
}
