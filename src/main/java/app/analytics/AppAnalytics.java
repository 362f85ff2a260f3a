/*
 * Supplies the dispatcher with a fixed listener list, an on/off check and the analytics part of
 * the app definition.
 */
package app.analytics;

import java.util.Arrays;

import app.config2.AppConfig;
import app.model.SourceConfig;

/**
 * The program's analytics: its listeners get the events while the "settings-share-usage-data"
 * setting is on and the app definition turns analytics on.
 */
public class AppAnalytics extends AnalyticsDispatcher {
    private final AppConfig appConfig;
    private final Iterable<AnalyticsListener> listeners;

    public AppAnalytics(AppConfig appConfig, AnalyticsListener... listeners) {
        this.appConfig = appConfig;
        // Arrays.asList wraps the passed array in a fixed-size list, so listeners cannot be added
        // afterwards.
        this.listeners = Arrays.asList(listeners);
    }

    @Override
    public Iterable<AnalyticsListener> getListeners() {
        return this.listeners;
    }

    @Override
    protected boolean isEnabled() {
        // Read on every call, so a changed setting applies to the next check without rebuilding
        // this object.
        return this.appConfig.getSettings().getBoolean("settings-share-usage-data");
    }

    @Override
    protected SourceConfig getConfig() {
        return this.appConfig.getAnalytics();
    }
}
