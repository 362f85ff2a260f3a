/*
 * Holds one CSS style as an ordered list of ContentField declarations and writes it out as a rule.
 * Reads and edits by property name always act on the last declaration of that name. setText
 * rebuilds the whole list from declaration text. render walks the same list and passes each word
 * of every value through the ColorGroup, so colour names become codes for the theme.
 */
package app.styles;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import app.colors.ColorGroup;

/**
 * A style: a selector with its declarations, kept in order. A block with no selector is a heading
 * that groups the styles after it.
 */
public class ContentBlock {
    private final String name;
    /**
     * Null until setDisplayName is called; the copy constructor carries it over.
     */
    private String displayName;
    /**
     * Order matters here: a later declaration of a property wins in getProperty and setProperty,
     * and render writes the declarations in this order.
     */
    private final List<ContentField> fields = new ArrayList<>();

    public ContentBlock(String name) {
        this.name = name;
    }

    /**
     * Each declaration is copied into a new ContentField, so editing the copy's fields leaves the
     * source block unchanged.
     */
    public ContentBlock(ContentBlock block) {
        this(block.getName());
        this.displayName = block.displayName;
        for (ContentField field : block.getFields()) {
            addProperty(field.getName(), field.getValue());
        }
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<ContentField> getFields() {
        return this.fields;
    }

    /**
     * The value of the last declaration of the property, or "" when there is none.
     */
    public String getProperty(String property) {
        String value = "";
        // The scan never stops early, so "color: red; color: blue" gives "blue".
        for (ContentField field : this.fields) {
            if (field.getName().equals(property)) {
                value = field.getValue();
            }
        }
        return value;
    }

    public void addProperty(String property, String value) {
        this.fields.add(new ContentField(property, value));
    }

    /**
     * Changes the property's last declaration, or adds one.
     */
    public void setProperty(String property, String value) {
        // Walking backwards means only the last declaration of the name changes, which is the one
        // getProperty reads.
        for (int i = this.fields.size() - 1; i >= 0; i--) {
            if (this.fields.get(i).getName().equals(property)) {
                this.fields.get(i).setValue(value);
                return;
            }
        }
        addProperty(property, value);
    }

    /**
     * Replaces the declarations with those of the text, written as "name: value; ...".
     */
    public void setText(String text) {
        this.fields.clear();
        for (String declaration : text.split(";")) {
            int colon = declaration.indexOf(':');
            // A part with no colon, or with a colon at index 0, is skipped: "color: red; :x; bold"
            // keeps only color. The value starts after the first colon, so "a: b:c" gives name "a"
            // and value "b:c".
            if (colon > 0) {
                addProperty(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
            }
        }
    }

    /**
     * Writes the block as a CSS rule whose selector starts with idPart. Each word of a value that
     * names a colour of the group is replaced by its code for the theme. A heading gives "".
     */
    public String render(ColorGroup group, String theme, RenderMode mode, StringBuilder idPart) {
        if (this.name.isEmpty()) {
            return "";
        }
        String separator = mode == RenderMode.SINGLE_LINE ? " " : "\n  ";
        // The idPart text is copied, not changed. With SINGLE_LINE, idPart "#a ", name "p" and one
        // field named color, the result is "#a p { color: ...; }". MULTI_LINE puts each
        // declaration on its own line, indented by two spaces.
        StringBuilder css = new StringBuilder(idPart).append(this.name).append(" {");
        for (ContentField field : this.fields) {
            StringBuilder value = new StringBuilder();
            for (String word : field.getValue().split(" ")) {
                value.append(value.length() > 0 ? " " : "").append(group.resolve(word, theme));
            }
            css.append(separator).append(field.getName()).append(": ").append(value).append(";");
        }
        return css.append(mode == RenderMode.SINGLE_LINE ? " }" : "\n}").toString();
    }

    public void setCategory(String category) {
    }

    public void setType(StyleType type) {
    }

    public void setHidden(boolean hidden) {
    }

    public void setShown(boolean shown) {
    }

    public void setSystem(boolean system) {
    }

    public void setFormat(String format) {
    }

    public void setScopes(EnumSet<ElementScope> scopes) {
    }
}
