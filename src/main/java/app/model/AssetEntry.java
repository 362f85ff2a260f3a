/*
 * Describes one media source entry: a name, a SourceType, a path, a URL, a file name, a label, a
 * selected flag and a set of PlaybackMode values. AssetList creates entries and counts them by
 * type, and equals compares every one of these fields.
 */
package app.model;

import java.util.HashSet;
import java.util.Set;

public class AssetEntry {

    private Set<PlaybackMode> modes;
    private SourceType type;
    private String path;
    private String url;
    private String name;
    private String fileName;
    private String label;
    private boolean selected;

    /**
     * Every string field other than name starts empty, type starts as NONE and modes as an empty
     * HashSet, so a new entry is unselected and untyped.
     */
    public AssetEntry(String name)
    {
        this.name = name;
        this.selected = false;
        this.type = SourceType.NONE;
        this.modes = new HashSet<PlaybackMode>();
        this.path = "";
        this.url = "";
        this.fileName = "";
        this.label = "";
    }

    @Override
    public boolean equals(Object other)
    {
        boolean equal = false;
        if (other instanceof AssetEntry) {
            AssetEntry that = (AssetEntry) other;
            // All eight fields must match: strings by equals, modes by set contents and type by
            // identity. For example, two entries that differ only in selected are unequal.
            equal =
                that.getName().equals(this.getName()) &&
                that.getPath().equals(this.getPath()) &&
                that.getUrl().equals(this.getUrl()) &&
                that.getFileName().equals(this.getFileName()) &&
                that.getLabel().equals(this.getLabel()) &&
                that.isSelected() == this.isSelected() &&
                that.getModes().equals(this.getModes()) &&
                that.getType() == this.getType();
        }
        return equal;
    }

    /**
     * Returns the entry's own set, so adding or removing modes through it changes this entry and
     * its equals result.
     */
    public Set<PlaybackMode> getModes() {
        return this.modes;
    }

    public String getLabel()
    {
        return this.label;
    }

    public String getFileName()
    {
        return this.fileName;
    }

    public String getPath()
    {
        return this.path;
    }

    public String getUrl()
    {
        return this.url;
    }

    public String getName()
    {
        return this.name;
    }

    public SourceType getType()
    {
        return this.type;
    }

    public boolean isSelected()
    {
        return this.selected;
    }

    public void addItem(String item)
    {
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setType(SourceType type)
    {
        this.type = type;
    }

}
