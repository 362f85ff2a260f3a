package app.model;

import java.util.ArrayList;

/**
 * Untyped list; callers must cast the elements they read back.
 */
public class ObjectList2 extends ArrayList<Object> {

    public ObjectList2()
    {
        super();
    }

}
