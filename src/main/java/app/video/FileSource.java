/*
 * A list of placements: addPlacement appends a new empty Placement and returns it so the caller
 * can fill it in.
 */
package app.video;

import java.util.ArrayList;

/**
 * The places a video or image is shown.
 */
public class FileSource extends ArrayList<Placement> {
    public Placement addPlacement(PlacementPosition position, String ref) {
        Placement placement = new Placement();
        add(placement);
        return placement;
    }
}
