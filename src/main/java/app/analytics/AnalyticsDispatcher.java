/*
 * Fans analytics events out to listeners, gated by two switches. Subclasses supply the listeners,
 * their own enabled flag and a SourceConfig. Each track method checks both flags through
 * shouldDispatch. Only when both are true does it hand the same event object to every listener, in
 * the order getListeners yields them. Nothing is queued, so an event tracked while disabled is
 * dropped.
 */
package app.analytics;

import app.model.SourceConfig;

import org.sil.app.lib.common.analytics.AnalyticsEventAddUser;
import org.sil.app.lib.common.analytics.AnalyticsEventRegisterUser;
import org.sil.app.lib.common.analytics.AnalyticsEventShareApp;

public abstract class AnalyticsDispatcher {
    public abstract Iterable<AnalyticsListener> getListeners();
    protected abstract boolean isEnabled();
    protected abstract SourceConfig getConfig();

    /**
     * Evaluated on every track call, so flipping either flag takes effect at once; getConfig is
     * reached only when isEnabled is true, and must then be non-null.
     */
    private boolean shouldDispatch() {
        return isEnabled() && getConfig().isEnabled();
    }

    public void trackUserAdded(AnalyticsEventAddUser event) {
        if (shouldDispatch()) {
            for (AnalyticsListener listener : getListeners()) {
                listener.onUserAdded(event);
            }
        }
    }

    public void trackUserRegistered(AnalyticsEventRegisterUser event) {
        if (shouldDispatch()) {
            for (AnalyticsListener listener : getListeners()) {
                listener.onUserRegistered(event);
            }
        }
    }

    public void trackAppShared(AnalyticsEventShareApp event) {
        if (shouldDispatch()) {
            for (AnalyticsListener listener : getListeners()) {
                listener.onAppShared(event);
            }
        }
    }
}
