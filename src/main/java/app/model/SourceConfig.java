package app.model;

/**
 * Starts with the flag off and an empty service list.
 */
public class SourceConfig {
    private boolean flag;
    private ConfigList items;

    public SourceConfig() {
        this.flag = false;
        this.items = new ConfigList();
    }

    public ConfigList getItems() {
        return this.items;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void setFlag(boolean value) {
        this.flag = value;
    }
}
