/*
 * Holds devices in order; createDevice makes a DialogContent, sets its device name, appends it and
 * returns it for further setup.
 */
package app.model;

import java.util.ArrayList;

/**
 * The devices the definition lists, each as the dialog content that describes it.
 */
public class UserAccountList extends ArrayList<DialogContent> {

    public DialogContent createDevice(String name)
    {
        DialogContent device = new DialogContent();
        device.setDeviceName(name);
        this.add(device);
        return device;
    }

}
