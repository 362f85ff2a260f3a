package app.media;

import app.keyboard.KeyboardList;

/**
 * The app's keyboards, as the definition handler fills them.
 */
public class ImageSet extends KeyboardList {
}
