/*
 * Adapts SAX callbacks to two simpler hooks. Start tags reach startElement before the tag is
 * pushed, and end tags pop the tag and its text before endElement runs, so parentTag() gives the
 * enclosing element in both hooks. Each open element has its own text buffer, so text inside a
 * child element is collected in the child and never in the parent.
 */
package app.xml;

import java.util.ArrayDeque;
import java.util.Deque;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler base: keeps the stack of open elements and each element's own text, and hands
 * every start tag to startElement(tag, atts) and every end tag to endElement(tag, text).
 */
public abstract class XmlContentHandler extends DefaultHandler {

    private final Deque<String> tags = new ArrayDeque<>();
    private final Deque<StringBuilder> texts = new ArrayDeque<>();

    protected abstract void startElement(String tag, Attributes atts);

    protected abstract void endElement(String tag, String text);

    /**
     * The element enclosing the one whose hook runs, or "" at the root.
     */
    protected String parentTag() {
        return tags.isEmpty() ? "" : tags.peek();
    }

    @Override
    public void startDocument() {
        // Clearing lets a handler start fresh even if an earlier parse stopped partway with
        // elements still open.
        tags.clear();
        texts.clear();
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        // A parser that is not namespace-aware fills the qualified name; localName is the fallback
        // when it comes empty.
        String tag = qName.isEmpty() ? localName : qName;
        startElement(tag, atts);
        tags.push(tag);
        texts.push(new StringBuilder());
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String tag = tags.pop();
        endElement(tag, texts.pop().toString());
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Characters outside every element, when no buffer is open, are dropped. SAX may split one
        // run of text into several calls, and appending joins the pieces.
        if (!texts.isEmpty()) texts.peek().append(ch, start, length);
    }
}
