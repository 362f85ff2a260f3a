/*
 * Subclasses supply the handler. Each parse call builds a new SAX parser from a default factory
 * and a new handler, so no state carries over between documents. A ParserConfigurationException is
 * rethrown as SAXException, so callers face only IOException and SAXException.
 */
package app.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses an XML document, from text or a stream, with a fresh handler from createHandler().
 */
public abstract class XmlParser {

    protected abstract XmlContentHandler createHandler();

    public void parse(String xml) throws IOException, SAXException {
        // The text is read as characters, so an encoding named in the XML declaration has no
        // effect. The stream form lets the parser detect the encoding from the bytes.
        parse(new InputSource(new StringReader(xml)));
    }

    public void parse(InputStream in) throws IOException, SAXException {
        parse(new InputSource(in));
    }

    private void parse(InputSource source) throws IOException, SAXException {
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(source, createHandler());
        } catch (ParserConfigurationException e) {
            throw new SAXException(e);
        }
    }
}
