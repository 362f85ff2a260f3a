/*
 * Ordered list of panels.
 */
package app.model;

import java.util.ArrayList;

public class PanelList extends ArrayList<Panel> {

    public PanelList()
    {
        super();
    }

    /**
     * Creates a panel for the given position and orientation, appends it at the end and returns it
     * to the caller.
     */
    public Panel addPanel(ScreenPosition position, ScreenOrientation orientation)
    {
        Panel panel = new Panel(position, orientation);
        this.add(panel);
        return panel;
    }

    public void setMargin(int px)
    {
    }

    public void setSpacing(int px)
    {
    }

    public void setWidth(int px)
    {
    }

    public void setHeight(int px)
    {
    }

}
