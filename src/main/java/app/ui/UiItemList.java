/*
 * Keeps language items in tab order and finds them by code with a linear scan.
 */
package app.ui;

import java.util.ArrayList;

/**
 * Languages in tab order, found by code.
 */
public class UiItemList extends ArrayList<UiItem> {

    /**
     * When codes repeat, the first item in tab order wins. No match gives null, which containsTab
     * turns into false.
     */
    public UiItem findByCode(String code) {
        for (UiItem item : this) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }

    public boolean containsTab(String code) {
        return findByCode(code) != null;
    }

    public void setUseSystemLanguage(boolean use) {
    }
}
