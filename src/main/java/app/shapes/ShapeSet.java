package app.shapes;

import java.util.ArrayList;

import app.menu.MenuItem;

/**
 * The app's menu items, in the order the definition gives them.
 */
public class ShapeSet extends ArrayList<MenuItem> {
}
