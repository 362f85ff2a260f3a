/*
 * Mutable event carrying three integer values, each zero until assigned.
 */
package app.analytics.model;

public final class AnalyticsCountEvent implements AnalyticsEvent {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
}
