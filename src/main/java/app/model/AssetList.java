/*
 * Keeps asset entries in insertion order and names new ones in one of three ways: by an explicit
 * name, by finding or creating an entry with a given name, or by type code plus a running count of
 * entries of that type.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;

public class AssetList extends ArrayList<AssetEntry> {

    public AssetList()
    {
        super();
    }

    public AssetEntry addAsset(String name)
    {
        AssetEntry entry = new AssetEntry(name);
        this.add(entry);
        return entry;
    }

    /**
     * The source whose name is the code, added under that name when there is none.
     */
    public AssetEntry getOrAddSource(String code)
    {
        // Scans in list order and returns the first entry whose name matches exactly; the
        // comparison is case-sensitive.
        for (AssetEntry entry : this) {
            if (entry.getName().equals(code)) {
                return entry;
            }
        }
        return this.addAsset(code);
    }

    public AssetEntry addAssetOfType(SourceType type)
    {
        String name = this.nextAssetName(type);
        AssetEntry entry = new AssetEntry(name);
        entry.setType(type);
        this.add(entry);
        return entry;
    }

    public String nextAssetName(SourceType type)
    {
        String prefix = type.getCode();
        // Example: with two FOLDER entries present, code "f" and count 3 give "f3".
        int count = this.countAssetsOfType(type) + 1;
        return prefix + count;
    }

    public int countAssetsOfType(SourceType type)
    {
        Iterator<AssetEntry> iter = this.iterator();
        int count = 0;
        while (iter.hasNext()) {
            AssetEntry entry = iter.next();
            if (entry.getType() == type) {
                count = count + 1;
            }
        }
        return count;
    }

}
