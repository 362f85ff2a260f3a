/*
 * Selects the layout ContentBlock.render gives a rule's declarations.
 */
package app.styles;

/**
 * How a style is written as CSS: one rule per line, or one declaration per line.
 */
public enum RenderMode {
    SINGLE_LINE,
    MULTI_LINE
}
