/*
 * Ordered list of language-code and text pairs with lookup by code and several fallbacks. putEntry
 * updates in place or appends, which keeps codes unique for callers that use it instead of
 * addEntry. Lookups scan in order and compare codes case-sensitively. equals and hashCode treat
 * the list as a set of pairs and ignore order.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.util.StringUtils;

public class LanguageEntries extends ArrayList<LanguageEntry> {
    /**
     * Code tried by getValueOrDefault when the requested one is absent; it is static and
     * non-final, so reassigning it affects every instance.
     */
    public static String defaultKey = "default";

    /**
     * Appends without looking for an existing code; findEntry then returns only the first of any
     * duplicates.
     */
    public LanguageEntry addEntry(String code, String text) {
        LanguageEntry entry = new LanguageEntry(code, text);
        this.add(entry);
        return entry;
    }

    public LanguageEntry putEntry(String code, String text) {
        LanguageEntry entry = this.findEntry(code);
        if (entry == null) {
            entry = this.addEntry(code, text);
        } else {
            entry.setText(text);
        }
        return entry;
    }

    /**
     * Returns the first entry's text even when it is empty, unlike getFirstNonEmpty; an empty list
     * gives "".
     */
    public String getFirstValue() {
        return this.size() > 0 ? this.get(0).getText() : "";
    }

    public String getFirstNonEmpty() {
        String result = "";
        for (LanguageEntry entry : this) {
            if (StringUtils.isNotEmpty(entry.getText())) {
                result = entry.getText();
                break;
            }
        }
        return result;
    }

    public String getValue(String code) {
        LanguageEntry entry = this.findEntry(code);
        return entry != null ? entry.getText() : null;
    }

    /**
     * Equal when sizes match and each code here maps to equal text in the other list. Example:
     * [en:"A", fr:"B"] equals [fr:"B", en:"A"]. Texts in this list must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        boolean validObject = o instanceof LanguageEntries;
        boolean result = false;
        if (validObject) {
            LanguageEntries other = (LanguageEntries)o;
            result = other.size() == size();
            if (result) {
                for (LanguageEntry entry : this) {
                    LanguageEntry otherEntry = other.findEntry(entry.getCode());
                    if (otherEntry != null && entry.getText().equals(otherEntry.getText())) continue;
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * A sum over the entries, so that order counts no more than in equals.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        for (LanguageEntry entry : this) {
            hash += Objects.hash(entry.getCode(), entry.getText());
        }
        return hash;
    }

    /**
     * Three-step fallback: the requested code, then the "default" entry, then the first non-empty
     * text, or "" if there is none. An entry found in either of the first two steps returns its
     * text even when that text is empty.
     */
    public String getValueOrDefault(String code) {
        LanguageEntry entry = this.findEntry(code);
        if (entry == null) {
            entry = this.findEntry(LanguageEntries.defaultKey);
            if (entry == null) {
                return this.getFirstNonEmpty();
            }
        }
        return entry.getText();
    }

    /**
     * Entry codes must be non-null. A null argument matches nothing and gives null.
     */
    public LanguageEntry findEntry(String code) {
        for (LanguageEntry entry : this) {
            if (!entry.getCode().equals(code)) continue;
            return entry;
        }
        return null;
    }

    public boolean hasNonEmpty() {
        Iterator<LanguageEntry> iterator = this.iterator();
        while (iterator.hasNext()) {
            LanguageEntry entry = iterator.next();
            if (StringUtils.isNotEmpty(entry.getText())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasKey(String code) {
        return this.findEntry(code) != null;
    }
}
