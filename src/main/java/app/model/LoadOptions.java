/*
 * Mutable load options: an enabled flag that starts true, a label and a text.
 */
package app.model;

public class LoadOptions {
    private boolean enabled;
    private String label;
    private String text = "";

    public LoadOptions() {
        this.setEnabled(true);
    }

    public String getLabel() {
        return this.label;
    }

    public String getText() {
        return this.text;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Null is stored as "", so getText never returns null; the label has no such guard and starts
     * null.
     */
    public void setText(String value) {
        this.text = value != null ? value : "";
    }
}
