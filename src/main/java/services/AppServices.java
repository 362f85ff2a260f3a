/*
 * Bundles the services handed to the user screens. The account service is created here, one per
 * AppServices, while the session store and analytics are passed in so the same instances can be
 * shared with other code.
 */
package services;

import app.analytics.AppAnalytics;

/**
 * The services the user screens reach: the account service, the users added on this device and
 * the analytics.
 */
public class AppServices {
    private final AccountService account = new AccountService();
    private final SessionStore sessionStore;
    private final AppAnalytics analytics;

    public AppServices(SessionStore sessionStore, AppAnalytics analytics) {
        this.sessionStore = sessionStore;
        this.analytics = analytics;
    }

    public AccountService getAccount() {
        return this.account;
    }

    public SessionStore getSessionStore() {
        return this.sessionStore;
    }

    public AppAnalytics getAnalytics() {
        return this.analytics;
    }
}
