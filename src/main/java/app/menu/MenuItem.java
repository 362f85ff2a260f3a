/*
 * Holds one menu item's per-language title, link text and link id, each filled through its getter,
 * together with its images.
 */
package app.menu;

import app.model.LanguageEntries;
import app.model.ResourceGroup;

/**
 * A menu item: its title and link in each language, and its images.
 */
public class MenuItem {
    private final LanguageEntries titleText = new LanguageEntries();
    private final LanguageEntries linkText = new LanguageEntries();
    private final LanguageEntries linkId = new LanguageEntries();
    /**
     * Every item gets its own image group, and all of these groups are named "menu".
     */
    private final ResourceGroup imageGroup = new ResourceGroup("menu");

    public LanguageEntries getTitleText() {
        return this.titleText;
    }

    public LanguageEntries getLinkText() {
        return this.linkText;
    }

    public LanguageEntries getLinkId() {
        return this.linkId;
    }

    public ResourceGroup getImageGroup() {
        return this.imageGroup;
    }

    public void setType(MenuType type) {
    }
}
