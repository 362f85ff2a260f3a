package app.media;

import app.keyboard.LexicalModelList;

/**
 * The app's lexical models, as the definition handler fills them.
 */
public class SoundSet extends LexicalModelList {
}
