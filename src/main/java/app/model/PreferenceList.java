/*
 * Ordered list of preference items.
 */
package app.model;

import java.util.ArrayList;

public class PreferenceList extends ArrayList<PreferenceItem> {

    public PreferenceList()
    {
        super();
    }

    public PreferenceItem addPreference(String title)
    {
        // Builds an item from the title, appends it and returns it so callers can set its values.
        PreferenceItem preference = new PreferenceItem(title);
        this.add(preference);
        return preference;
    }

    public void setEditableAll(boolean flag)
    {
    }

}
