/*
 * Holds one analytics provider's service type and a string map of settings. The map is created
 * empty in the constructor. addDefaults fills only keys not already present, so values set before
 * it survive.
 */
package app.model;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsConfig {
    private AnalyticsService service;
    private Map<String, String> values;

    public AnalyticsConfig(String id) {
        this.setId(id);
        this.initMap();
    }

    private void initMap() {
        this.values = new HashMap<>();
    }

    public Map<String, String> getValues() {
        return this.values;
    }

    public AnalyticsService getService() {
        return this.service;
    }

    /**
     * The null check guards the map, which the constructor creates.
     */
    public boolean containsKey(String key) {
        return this.values != null && this.values.containsKey(key);
    }

    public void addDefaults() {
        this.putDefault("identity-pool-id", "ap-south-1:00000000-0000-0000-0000-000000000000");
        this.putDefault("bucket-id", "example-bucket");
        this.putDefault("digest-period-minutes", Integer.toString(1440));
    }

    public void setName(String name) {
    }

    public void setId(String id) {
    }

    /**
     * containsKey, not get, decides, so a key already present keeps its value even if that value
     * is null. Example: after putting "bucket-id" as "x", addDefaults keeps "x".
     */
    public void putDefault(String key, String defaultValue) {
        if (!this.containsKey(key)) {
            this.values.put(key, defaultValue);
        }
    }

    public void setService(AnalyticsService value) {
        this.service = value;
    }
}
