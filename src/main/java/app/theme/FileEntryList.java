/*
 * Extends a plain list of FileEntry items with two cover images, which are created along with the
 * list.
 */
package app.theme;

import java.util.ArrayList;

import app.model.ResourceRecord;

/**
 * The app's files, with the foreground and background images of its cover.
 */
public class FileEntryList extends ArrayList<FileEntry> {
    /**
     * Final and created here, so the getters never return null; callers fill these records in
     * place.
     */
    private final ResourceRecord foregroundImage = new ResourceRecord();
    private final ResourceRecord backgroundImage = new ResourceRecord();

    public ResourceRecord getForegroundImage() {
        return this.foregroundImage;
    }

    public ResourceRecord getBackgroundImage() {
        return this.backgroundImage;
    }

    public void setBackgroundColor(String color) {
    }

    public void setForegroundInset(double inset) {
    }
}
