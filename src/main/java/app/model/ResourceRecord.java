/*
 * Describes a named resource with a pixel width and height and lazily created FileSource details.
 * reset returns name and size to a known empty state. hasName defers to StringUtils.isNotEmpty on
 * the current name.
 */
package app.model;

import app.video.FileSource;

import app.util.StringUtils;

/**
 * The no-argument constructor leaves name null until reset or setName. width and height start at
 * 0.
 */
public class ResourceRecord {
    private String name;
    private FileSource details;
    private int width;
    private int height;

    public ResourceRecord() {
    }

    public ResourceRecord(String name, int width, int height) {
        this.setName(name);
        this.width = width;
        this.height = height;
    }

    /**
     * Leaves details untouched; only the name and size are cleared.
     */
    public void reset() {
        this.name = "";
        this.width = 0;
        this.height = 0;
    }

    public String getName() {
        return this.name;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Creates the FileSource on the first call and returns that same instance after, so callers
     * can change it in place.
     */
    public FileSource getDetails() {
        if (this.details == null) {
            this.details = new FileSource();
        }
        return this.details;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean hasName() {
        return StringUtils.isNotEmpty(this.name);
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public void setWidth(int value) {
        this.width = value;
    }
}
