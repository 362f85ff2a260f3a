/*
 * Holds styles and headings as one list of blocks; a style carries its selector as its name, while
 * a heading has an empty name.
 */
package app.styles;

import java.util.ArrayList;

/**
 * The app's styles and their headings, in the order they are shown and written.
 */
public class AssetLibrary extends ArrayList<ContentBlock> {

    public ContentBlock findBlock(String name) {
        for (ContentBlock block : this) {
            // Exact match; since every heading is named "", findBlock("") returns the first
            // heading.
            if (block.getName().equals(name)) {
                return block;
            }
        }
        return null;
    }

    public ContentBlock addBlock(String name, String displayName, String text, String format) {
        ContentBlock block = new ContentBlock(name);
        block.setDisplayName(displayName);
        block.setText(text);
        block.setFormat(format);
        add(block);
        return block;
    }

    public ContentBlock addStyle(String selector, String displayName, String text, String category) {
        // A style always gets an empty format; only its category sets it apart from a plain block.
        ContentBlock block = addBlock(selector, displayName, text, "");
        block.setCategory(category);
        return block;
    }

    public ContentBlock addHeading(String title) {
        return addPlain(title);
    }

    /**
     * A heading: a block with a display name and no selector.
     */
    public ContentBlock addPlain(String displayName) {
        return addBlock("", displayName, "", "");
    }

    public void removeBlock(ContentBlock block) {
        // ArrayList.remove drops only the first element equal to the block.
        remove(block);
    }

    public ContentBlock getOrCreateStyle(String name) {
        ContentBlock block = findBlock(name);
        // Find-or-create: a missing style is appended with its name as display name and with empty
        // text and format.
        return block != null ? block : addBlock(name, name, "", "");
    }
}
