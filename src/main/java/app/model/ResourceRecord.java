package app.model;

import app.video.FileSource;

import app.util.StringUtils;

/**
 * The no-argument constructor leaves name null until reset or setName. index and version start at
 * 0.
 */
public class ResourceRecord {
    private String name;
    private FileSource details;
    private int index;
    private int version;

    public ResourceRecord() {
    }

    public ResourceRecord(String name, int index, int version) {
        this.setName(name);
        this.index = index;
        this.version = version;
    }

    public void reset() {
        this.name = "";
        this.index = 0;
        this.version = 0;
    }

    public String getName() {
        return this.name;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * Created on first access, so this never returns null.
     */
    public FileSource getDetails() {
        if (this.details == null) {
            this.details = new FileSource();
        }
        return this.details;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * False for a null or empty name.
     */
    public boolean hasName() {
        return StringUtils.isNotEmpty(this.name);
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setVersion(int value) {
        this.version = value;
    }

    public void setIndex(int value) {
        this.index = value;
    }
}
