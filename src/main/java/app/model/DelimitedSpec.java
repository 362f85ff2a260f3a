/*
 * Splits its text on '|' at construction when the text holds that character anywhere but the first
 * position.
 */
package app.model;

import java.util.List;

import app.util.StringUtils;

public class DelimitedSpec {
    public DelimitedSpec(String text) {
        // Text with no '|', or with a leading one, skips splitting; the text must be non-null.
        if (text.contains("|") && !text.startsWith("|")) {
            // The trimmed parts are not kept.
            List<String> parts = StringUtils.split(text, '|');
            parts.get(0).trim();
            if (parts.size() > 1) {
                parts.get(1).trim();
            }
        }
    }
}
