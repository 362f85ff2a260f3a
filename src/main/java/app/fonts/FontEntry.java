/*
 * Holds one font keyed by a family fixed at construction; the name, file name and format start as
 * null and are set afterwards. StatsHolder finds fonts by this family.
 */
package app.fonts;

/**
 * A font of the app: its family, name, file and file format.
 */
public class FontEntry {
    private final String family;
    private String name;
    private String fileName;
    private String format;

    public FontEntry(String family) {
        this.family = family;
    }

    public String getFamily() {
        return this.family;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return this.fileName;
    }

    /**
     * The setter is spelt setFilename while the getter is getFileName; both use the same field.
     */
    public void setFilename(String fileName) {
        this.fileName = fileName;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setText(String text) {
    }

    public void addProperty(String property, String value) {
    }
}
