/*
 * Only onError must be implemented; onSuccess does nothing unless overridden.
 */
package auth;

/**
 * Told how a call to the account service ended.
 */
public interface AuthListener {
    default void onSuccess() {
    }

    void onError(String message, String logMessage);
}
