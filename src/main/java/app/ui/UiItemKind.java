/*
 * Pairs each kind of language with the lowercase code it is written as, such as GLOSS with
 * "gloss".
 */
package app.ui;

/**
 * The kinds of language an item stands for.
 */
public enum UiItemKind {

    VERNACULAR ("vernacular"),
    GLOSS ("gloss"),
    INTERFACE ("interface");

    private final String code;

    UiItemKind(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

}
