package app.source;

/**
 * A source the app bridge is built from.
 */
public interface AppSource {
}
