/*
 * Mutable event pairing a text with a count; text starts null.
 */
package app.analytics.model;

public final class AnalyticsTextEvent implements AnalyticsEvent {
    public String text;
    public int count;
}
