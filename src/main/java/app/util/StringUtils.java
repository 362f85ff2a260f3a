/*
 * Gathers static text helpers, most of which treat null as empty or fall back to a default instead
 * of throwing.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe text helpers shared by the model, the parsers and the screens.
 */
public class StringUtils {

    /**
     * Only null and "" count as empty; "  " is not empty but is blank.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * True when the text holds at least one character other than white space.
     */
    public static boolean hasText(String text) {
        // trim strips only characters up to U+0020, so a non-breaking space still counts as text.
        return text != null && text.trim().length() > 0;
    }

    public static boolean isBlank(String text) {
        return !hasText(text);
    }

    public static boolean endsWith(String text, String suffix) {
        return text != null && suffix != null && text.endsWith(suffix);
    }

    /**
     * Unicode composed form (NFC), so that equal names compare equal. Null stays null.
     */
    public static String normalize(String text) {
        return text != null ? Normalizer.normalize(text, Normalizer.Form.NFC) : null;
    }

    /**
     * Keeps letters, digits, "_", "-" and "." so that the text can serve as a file name.
     */
    public static String sanitize(String text) {
        // The text must not be null. "My file (1).txt" gives "Myfile1.txt"; letters and digits of
        // any script are kept.
        return text.replaceAll("[^\\p{L}\\p{N}_.-]", "");
    }

    /**
     * The text after the last dot, or "" when there is none.
     */
    public static String getExtension(String fileName) {
        // A null name gives -1 and so "". "a.tar.gz" gives "gz", and ".bashrc" gives "bashrc".
        int dot = fileName != null ? fileName.lastIndexOf('.') : -1;
        return dot >= 0 ? fileName.substring(dot + 1) : "";
    }

    public static String getFileExtension(String fileName) {
        return getExtension(fileName);
    }

    public static String removeExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * Unlike String.split, this takes a literal character and keeps every empty part: "a,,b," with
     * ',' gives "a", "", "b", "". The text must not be null.
     */
    public static List<String> split(String text, char separator) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        int index;
        while ((index = text.indexOf(separator, start)) >= 0) {
            parts.add(text.substring(start, index));
            start = index + 1;
        }
        parts.add(text.substring(start));
        return parts;
    }

    public static String[] splitLines(String text) {
        // Accepts both \n and \r\n endings. The -1 limit keeps trailing empty lines, so "a\r\nb\n"
        // gives "a", "b", "".
        return text.split("\\r?\\n", -1);
    }

    public static int toInt(String text) {
        return toInt(text, 0);
    }

    public static int toInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * Blank text gives the default; otherwise only "true", in any case, is true.
     */
    public static boolean toBoolean(String text, boolean defaultValue) {
        // "yes" or "1" give false, not the default; only blank text gives the default.
        return hasText(text) ? text.trim().equalsIgnoreCase("true") : defaultValue;
    }

    public static String fromBoolean(boolean value) {
        return value ? "true" : "false";
    }

    /**
     * Compares the numeric groups that the pattern finds in each version, group by group; an empty
     * group counts as 0. Negative, zero or positive as v1 is below, equal to or above v2.
     */
    public static int compareVersions(String v1, String v2, Pattern pattern) {
        Matcher m1 = pattern.matcher(v1 != null ? v1 : "");
        Matcher m2 = pattern.matcher(v2 != null ? v2 : "");
        // lookingAt anchors only at the start. A version that does not match counts as 0 in every
        // group, and so does a group that matched nothing, since toInt turns its null into the
        // default.
        boolean found1 = m1.lookingAt();
        boolean found2 = m2.lookingAt();
        int groups = pattern.matcher("").groupCount();
        for (int i = 1; i <= groups; i++) {
            // The raw difference is returned, not just its sign. With the pattern
            // "(\d+)(?:\.(\d+))?", "1.10" against "1.9" gives 0 and then 10 - 9 = 1, so numeric
            // order wins over text order.
            int diff = toInt(found1 ? m1.group(i) : "") - toInt(found2 ? m2.group(i) : "");
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    public static String decodeUrl(String url) {
        try {
            // Turns "+" into a space. A malformed escape such as "%zz" raises
            // IllegalArgumentException, which returns the input unchanged.
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }

    /**
     * Splits the text into groups of the given size joined by spaces: "12345678" with 2 gives
     * "12 34 56 78".
     */
    public static String groupChars(String text, int size) {
        StringBuilder result = new StringBuilder();
        // The last group takes what is left: "12345" with 2 gives "12 34 5". The size must be at
        // least 1 for i to advance.
        for (int i = 0; i < text.length(); i += size) {
            if (i > 0) {
                result.append(' ');
            }
            result.append(text, i, Math.min(text.length(), i + size));
        }
        return result.toString();
    }

    public static String formatCode(String code, int size) {
        return groupChars(code, size);
    }
}
