// Plain stand-in for an analytics provider (the service the events are reported to): it records
// each event it gets and sends nothing.
package analytics;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsListener;

import org.sil.app.lib.common.analytics.AnalyticsEvent;
import org.sil.app.lib.common.analytics.AnalyticsEventAddUser;
import org.sil.app.lib.common.analytics.AnalyticsEventRegisterUser;
import org.sil.app.lib.common.analytics.AnalyticsEventShareApp;

/**
 * An analytics provider that keeps the events it gets, in order.
 */
public class RecordingAnalyticsProvider implements AnalyticsListener {
    private final List<AnalyticsEvent> events = new ArrayList<>();

    @Override
    public void onUserRegistered(AnalyticsEventRegisterUser event) {
        this.events.add(event);
    }

    @Override
    public void onAppShared(AnalyticsEventShareApp event) {
        this.events.add(event);
    }

    @Override
    public void onUserAdded(AnalyticsEventAddUser event) {
        this.events.add(event);
    }

    public List<AnalyticsEvent> getEvents() {
        return this.events;
    }
}
