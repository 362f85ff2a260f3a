/*
 * Ordered list of provider configs that builds each new entry's id from its service code plus a
 * per-service counter.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;

public class ConfigList extends ArrayList<AnalyticsConfig> {
    /**
     * The count is taken before the add, so numbering starts at 1. With one FIREBASE config
     * present, the next id is "fb2". A null service uses the prefix "a" and counts the entries
     * whose service is null.
     */
    private String nextName(AnalyticsService type) {
        String initial = "a";
        if (type != null) {
            initial = type.getCode();
        }
        int count = this.countService(type);
        ++count;
        return initial + count;
    }

    public AnalyticsConfig addProvider(AnalyticsService service) {
        String code = this.nextName(service);
        AnalyticsConfig config = new AnalyticsConfig(code);
        config.setService(service);
        this.add(config);
        return config;
    }

    /**
     * Compares by identity, which is exact for enum constants.
     */
    public int countService(AnalyticsService type) {
        int result = 0;
        Iterator<AnalyticsConfig> iterator = this.iterator();
        while (iterator.hasNext()) {
            AnalyticsConfig entry = iterator.next();
            if (entry.getService() == type) {
                ++result;
            }
        }
        return result;
    }
}
