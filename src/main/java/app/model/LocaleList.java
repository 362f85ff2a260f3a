/*
 * Locales in insertion order, each holding key and text pairs. Locale codes match
 * case-insensitively, so "EN" and "en" reach the same LocaleEntry, while keys inside a locale
 * match exactly. addEntry creates a locale on first use. defaultCode starts as "en" and is only
 * stored and returned here.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;

public class LocaleList extends ArrayList<LocaleEntry> {
    private String defaultCode = "en";

    public LocaleEntry addLocale(String code) {
        LocaleEntry entry = new LocaleEntry(code);
        this.add(entry);
        return entry;
    }

    public void addEntry(String key, String locale, String value) {
        LocaleEntry localeEntry = this.getOrAddLocale(locale);
        localeEntry.addEntry(key, value);
    }

    /**
     * The argument is matched as a locale code, not an entry key. The result is that locale's
     * first entry text, "" if it has no entries, or null if the locale is absent.
     */
    public String getString(String key) {
        LanguageEntries entries = this.findEntries(key);
        return entries != null ? entries.getFirstValue() : null;
    }

    public String getDefaultCode() {
        return this.defaultCode;
    }

    public LocaleEntry findLocale(String code) {
        Iterator<LocaleEntry> iterator = this.iterator();
        while (iterator.hasNext()) {
            LocaleEntry locale = iterator.next();
            if (locale.getCode().equalsIgnoreCase(code)) {
                return locale;
            }
        }
        return null;
    }

    public LocaleEntry getOrAddLocale(String code) {
        LocaleEntry result = this.findLocale(code);
        if (result == null) {
            result = this.addLocale(code);
        }
        return result;
    }

    /**
     * Finds the locale first, then the entry by exact code; null when either is missing.
     */
    public String getEntryValue(String locale, String code) {
        LanguageEntries entries = this.findEntries(locale);
        return entries != null ? entries.getValue(code) : null;
    }

    /**
     * Same as findEntries: the argument is treated as a locale code.
     */
    public LanguageEntries find(String key) {
        return this.findEntries(key);
    }

    public LanguageEntries findEntries(String locale) {
        for (LocaleEntry entry : this) {
            if (entry.getCode().equalsIgnoreCase(locale)) {
                return entry.getEntries();
            }
        }
        return null;
    }

    /**
     * True if any locale holds this key, so a key present in only one language still counts.
     */
    public boolean hasEntry(String key) {
        for (LocaleEntry locale : this) {
            if (locale.getEntries().hasKey(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first locale whose code matches case-insensitively.
     */
    public void removeLocale(String code) {
        LocaleEntry entry = this.findLocale(code);
        if (entry != null) {
            this.remove(entry);
        }
    }

    public void setDefaultCode(String code) {
        this.defaultCode = code;
    }
}
