/*
 * One placement of a video or image, which callers caption through setCaption.
 */
package app.video;

/**
 * Where a video or image is placed: before or after a reference.
 */
public class Placement {
    public void setCaption(String caption) {
    }
}
