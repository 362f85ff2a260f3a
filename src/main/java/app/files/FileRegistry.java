/*
 * Collects the app's videos in order; addVideo appends a new empty VideoSource and returns it for
 * the caller to fill.
 */
package app.files;

import java.util.ArrayList;
import java.util.List;

import app.video.VideoSource;

/**
 * The app's videos.
 */
public class FileRegistry {
    private final List<VideoSource> videos = new ArrayList<>();

    public VideoSource addVideo() {
        VideoSource video = new VideoSource();
        this.videos.add(video);
        return video;
    }
}
