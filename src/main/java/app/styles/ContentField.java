/*
 * Holds one declaration as a mutable name and value. ContentBlock keeps these same objects in its
 * list, so calling setValue on one changes the block that holds it.
 */
package app.styles;

/**
 * One declaration of a style: a property name and its value.
 */
public class ContentField {
    private String name;
    private String value;

    public ContentField(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
