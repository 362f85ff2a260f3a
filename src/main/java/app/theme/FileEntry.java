/*
 * Records a file name, fixed at construction, and whether the file is part of the cover. The cover
 * flag starts false.
 */
package app.theme;

/**
 * A file of the app, marked when it belongs to the cover.
 */
public class FileEntry {
    /**
     * The theme of the colour table's first column.
     */
    public static final String DEFAULT_THEME = "Normal";

    private final String fileName;
    private boolean cover;

    public FileEntry(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public boolean isCover() {
        return this.cover;
    }

    public void setCover(boolean cover) {
        this.cover = cover;
    }
}
