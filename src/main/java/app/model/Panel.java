/*
 * Panel is a ResourceRecord whose constructor passes an empty string and two zeros to the
 * superclass.
 */
package app.model;

public class Panel extends ResourceRecord {

    public Panel(ScreenPosition position, ScreenOrientation orientation) {
        super("", 0, 0);
    }

}
