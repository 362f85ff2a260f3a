/*
 * Describes one video and owns the list of places it is shown. The FileSource is created with the
 * object and never replaced, and getFileSource always hands out that same list for callers to add
 * placements to.
 */
package app.video;

/**
 * A video of the app and the places it is shown.
 */
public class VideoSource {
    private final FileSource fileSource = new FileSource();

    public FileSource getFileSource() {
        return this.fileSource;
    }

    public void setId(String id) {
    }

    public void setSource(String source) {
    }

    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }

    public void setFrame(int frame) {
    }

    public void setThumbnail(String thumbnail) {
    }

    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setOnlineUrl(String url) {
    }
}
