// Plain stand-in for the analytics event class of the app maker's common library, written from
// this program's calls: an event is its named attributes.
package org.sil.app.lib.common.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics event and its attributes, in the order they were added.
 */
public class AnalyticsEvent {
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public AnalyticsEvent withAttribute(String name, String value) {
        this.attributes.put(name, value);
        return this;
    }

    public Map<String, String> getAttributes() {
        return this.attributes;
    }
}
