package app.analytics.model;

/**
 * Marks the holders of analytics event data.
 */
public interface AnalyticsEvent {
}
