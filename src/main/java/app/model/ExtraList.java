package app.model;

import java.util.ArrayList;

/**
 * Untyped list of extra items.
 */
public class ExtraList extends ArrayList<Object> {
}
