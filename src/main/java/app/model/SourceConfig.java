/*
 * Holds the enabled switch that AnalyticsDispatcher reads, and the list of analytics provider
 * configs.
 */
package app.model;

/**
 * Starts disabled, with an empty provider list.
 */
public class SourceConfig {
    private boolean enabled;
    private ConfigList providers;

    public SourceConfig() {
        this.enabled = false;
        this.providers = new ConfigList();
    }

    /**
     * Returns the held list itself, so changes made through it affect this config.
     */
    public ConfigList getProviders() {
        return this.providers;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }
}
