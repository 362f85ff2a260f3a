/*
 * Contract for a sign-in service: isSignedIn gives the current state, and signIn takes a listener
 * to be told the outcome.
 */
package auth;

/**
 * A user-account service that can sign this device in.
 */
public interface AuthClient {
    boolean isSignedIn();

    void signIn(AuthListener listener);
}
