/*
 * A UiItemList that can count its active items and carries an enabled flag, true on construction.
 */
package app.model;

import java.util.Iterator;

import app.ui.UiItem;
import app.ui.UiItemList;

public class ActiveConfigList extends UiItemList {
    private boolean enabled;

    public ActiveConfigList() {
        this.enabled = true;
    }

    /**
     * Linear scan counting items whose isActive is true; an empty list gives 0.
     */
    public int countActive() {
        int result = 0;
        Iterator<UiItem> iterator = this.iterator();
        while (iterator.hasNext()) {
            UiItem entry = iterator.next();
            if (!entry.isActive()) continue;
            ++result;
        }
        return result;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }
}
