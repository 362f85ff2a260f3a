/*
 * A preference item that holds its text in language entries.
 */
package app.model;

import app.util.StringUtils;

public class PreferenceItem {

    private final LanguageEntries entries;

    public PreferenceItem(String text)
    {
        super();

        this.entries = new LanguageEntries();

        // The text is stored under LanguageEntries.defaultKey only when StringUtils.hasText
        // accepts it; otherwise the item starts with no entries.
        if (StringUtils.hasText(text)) {
            this.entries.addEntry(LanguageEntries.defaultKey, text);
        }
    }

    public void setSearch(String value)
    {
        this.refresh();
    }

    public void setUpdate(String value)
    {
        this.refresh();
    }

    public void setEnabled(boolean flag)
    {
    }

    private void refresh()
    {
    }

}
