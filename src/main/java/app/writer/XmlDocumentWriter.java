/*
 * Accumulates document text in one buffer. Every append ends with a newline, and clear empties the
 * buffer so the writer can be reused.
 */
package app.writer;

/**
 * Builds the text of an XML document line by line, indenting two spaces per level.
 */
public class XmlDocumentWriter {

    private final StringBuilder text = new StringBuilder();

    public void clear() {
        text.setLength(0);
    }

    public void appendLine(String line) {
        text.append(line).append('\n');
    }

    public void appendIndented(int level, String line) {
        // A level of 0 or less adds no indent; level 2 prefixes four spaces.
        for (int i = 0; i < level; i++) text.append("  ");
        appendLine(line);
    }

    public String getText() {
        return text.toString();
    }
}
