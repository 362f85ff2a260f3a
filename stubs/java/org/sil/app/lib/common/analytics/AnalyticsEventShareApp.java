// Plain stand-in for the analytics event class of this name in the app maker's common library.
package org.sil.app.lib.common.analytics;

/**
 * The event sent when the app was shared.
 */
public class AnalyticsEventShareApp extends AnalyticsEvent {
}
