/*
 * Names the places a style can apply; only the app-wide scope exists.
 */
package app.styles;

/**
 * Where a style applies.
 */
public enum ElementScope {
    APP_LEVEL
}
