/*
 * Holds keyboards in order; addKeyboard appends a new named keyboard and returns it.
 */
package app.keyboard;

import java.util.ArrayList;

public class KeyboardList extends ArrayList<Keyboard> {
    public Keyboard addKeyboard(String name) {
        Keyboard keyboard = new Keyboard(name);
        add(keyboard);
        return keyboard;
    }
}
