/*
 * Checks that AppAnalytics passes each tracked event to every provider it was given, in call
 * order. This happens only while the definition's analytics flag is on and the user's usage-data
 * setting has not been turned off.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import analytics.RecordingAnalyticsProvider;
import app.keyboard.KeyboardApp;
import org.sil.app.lib.common.analytics.AnalyticsEventAddUser;
import org.sil.app.lib.common.analytics.AnalyticsEventRegisterUser;
import org.sil.app.lib.common.analytics.AnalyticsEventShareApp;

public class AppAnalyticsTest {

    @Test
    public void sendsEachEventToEveryListenerOnlyWhileSwitchedOn() {
        KeyboardApp config = new KeyboardApp();
        RecordingAnalyticsProvider first = new RecordingAnalyticsProvider();
        RecordingAnalyticsProvider second = new RecordingAnalyticsProvider();
        AppAnalytics analytics = new AppAnalytics(config, first, second);
        // The same event objects are sent each time, so the recorded lists can be compared with
        // the instances themselves.
        AnalyticsEventAddUser added = new AnalyticsEventAddUser();
        AnalyticsEventRegisterUser registered = new AnalyticsEventRegisterUser();
        AnalyticsEventShareApp shared = new AnalyticsEventShareApp();
        Runnable sendAll = () -> {
            analytics.trackUserAdded(added);
            analytics.trackUserRegistered(registered);
            analytics.trackAppShared(shared);
        };

        // The definition's analytics flag starts off.
        sendAll.run();
        // Nothing is recorded while analytics is off.
        assertTrue(first.getEvents().isEmpty());

        config.getAnalytics().setEnabled(true);
        sendAll.run();
        // Both providers receive the three events in the order they were sent.
        assertEquals(Arrays.asList(added, registered, shared), first.getEvents());
        assertEquals(first.getEvents(), second.getEvents());

        // The user turns sharing usage data off.
        config.getSettings().setBoolean("settings-share-usage-data", false);
        sendAll.run();
        // The count stays at 3: nothing new is recorded once usage data is switched off, even
        // though analytics is still enabled.
        assertEquals(3, first.getEvents().size());
    }
}
