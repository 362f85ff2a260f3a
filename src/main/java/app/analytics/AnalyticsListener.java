/*
 * Callback contract that AnalyticsDispatcher invokes on each listener, one method per tracked
 * event kind.
 */
package app.analytics;

import org.sil.app.lib.common.analytics.AnalyticsEventAddUser;
import org.sil.app.lib.common.analytics.AnalyticsEventRegisterUser;
import org.sil.app.lib.common.analytics.AnalyticsEventShareApp;

public interface AnalyticsListener {
    void onUserRegistered(AnalyticsEventRegisterUser event);
    void onAppShared(AnalyticsEventShareApp event);
    void onUserAdded(AnalyticsEventAddUser event);
}
