/*
 * Builds an HTML page as text in the inherited line buffer. The write, open and close methods each
 * append whole lines in document order, while the div and image methods return fragments that
 * callers place inside their own lines. translate looks interface strings up in the app's
 * configuration, and formatText turns bare addresses and phone numbers in message text into
 * anchors while leaving markup alone. Nothing checks the nesting, so callers must pair each open
 * call with its close call in the right order.
 */
package app.writer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config2.AppBuilder;
import app.config2.AppConfig;
import app.model.LanguageEntries;

/**
 * Builds an HTML page line by line, with the app's interface strings at hand.
 */
public class HtmlPageWriter extends XmlDocumentWriter {

    // Existing markup (tags and links), then web addresses, e-mail addresses and telephone numbers
    private static final Pattern LINKS = Pattern.compile(
        "(<a[\\s>].*?</a>|<[^>]*>)|(https?://[^\\s<]*[^\\s<.,;:!?)]|www\\.[^\\s<]*[^\\s<.,;:!?)])"
        + "|([\\w.+-]+@[\\w-]+(?:\\.[\\w-]+)+)|(\\+\\d[\\d ()-]{5,}\\d)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final AppBuilder app;

    public HtmlPageWriter(AppBuilder app) {
        this.app = app;
    }

    public String getHtml() {
        return getText();
    }

    /**
     * Also opens the html element, so closeHtml is its counterpart at the end of the page.
     */
    public void writeDoctype() {
        appendLine("<!DOCTYPE html>");
        appendLine("<html>");
    }

    public void openHead() {
        appendLine("<head>");
    }

    public void writeHeadMeta() {
        appendLine("<meta charset=\"utf-8\">");
        appendLine("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
    }

    public void openStyle() {
        appendLine("<style>");
    }

    public void closeStyle() {
        appendLine("</style>");
    }

    public void closeHead() {
        appendLine("</head>");
    }

    /**
     * The class text is placed inside the attribute quotes exactly as given.
     */
    public void openBody(String bodyClass) {
        appendLine("<body class=\"" + bodyClass + "\">");
    }

    public void closeBody() {
        appendLine("</body>");
    }

    public void closeHtml() {
        appendLine("</html>");
    }

    public String div(String divClass, String content) {
        return openDiv(divClass) + content + closeDiv();
    }

    public String openDiv(String divClass) {
        return "<div class=\"" + divClass + "\">";
    }

    public String closeDiv() {
        return "</div>";
    }

    /**
     * The address of the app's image with that file name.
     */
    public String imageSource(String fileName) {
        // The address is relative to the page: "top.png" gives "images/top.png", the address the
        // access-page test expects.
        return "images/" + fileName;
    }

    /**
     * The key's interface string in the current interface language, falling back as
     * LanguageEntries.getValueOrDefault does; the key itself when the app has no such string.
     */
    public String translate(String key) {
        // Entries are found by key, then asked for the value of the configured default language;
        // null entries means the app has no such string. For example, a removed "Button_Skip"
        // comes back as "Button_Skip".
        AppConfig config = this.app.getAppConfig();
        LanguageEntries entries = config.getLanguages().findEntries(key);
        return entries != null ? entries.getValueOrDefault(config.getLanguages().getDefaultCode()) : key;
    }

    /**
     * Makes links of the web addresses (class web-link), e-mail addresses (email-link) and
     * telephone numbers written with a leading "+" (tel-link) in the text, with the given
     * attributes added to each link. Tags and existing links are left as they are.
     */
    public String formatText(String text, String attributes) {
        // Matches are taken left to right, and each is replaced by itself or by a link.
        // appendReplacement copies the text between matches unchanged, and appendTail copies the
        // rest after the last match.
        Matcher matcher = LINKS.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String found = matcher.group();
            String link = found;
            if (matcher.group(2) != null) {
                link = link("web-link", found.startsWith("www.") ? "http://" + found : found, found, attributes);
            } else if (matcher.group(3) != null) {
                link = link("email-link", "mailto:" + found, found, attributes);
            } else if (matcher.group(4) != null) {
                // The href keeps only "+" and digits, so "+44 (1234) 567" gives "tel:+441234567"
                // while the text keeps its spacing. The pattern needs a leading "+", so plain
                // groups such as "12 34 56 78" are never matched.
                link = link("tel-link", "tel:" + found.replaceAll("[^+\\d]", ""), found, attributes);
            }
            // quoteReplacement stops any "$" or "\" in the found text or the attributes from being
            // read as group references.
            matcher.appendReplacement(result, Matcher.quoteReplacement(link));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static String link(String linkClass, String href, String text, String attributes) {
        // attributes is inserted right after the href's closing quote with nothing in between, so
        // callers pass it with a leading space, or "" for none.
        return "<a class=\"" + linkClass + "\" href=\"" + href + "\"" + attributes + ">" + text + "</a>";
    }
}
