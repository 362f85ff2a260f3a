// Plain stand-in for the analytics event class of this name in the app maker's common library.
package org.sil.app.lib.common.analytics;

/**
 * The event sent when a user was added.
 */
public class AnalyticsEventAddUser extends AnalyticsEvent {
}
