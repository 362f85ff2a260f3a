/*
 * Holds the text parts of a dialog, namely heading, body, footer and caption, each read and
 * replaced through plain accessors.
 */
package app.model;

public class DialogContent {

    private String caption;
    private String body;
    private String footer;
    private String heading;

    public DialogContent()
    {
        super();

        // All four parts start as empty strings, so each getter returns an empty string rather
        // than null until the matching setter runs. A setter passed null does store null.
        this.heading = "";
        this.body = "";
        this.footer = "";
        this.caption = "";
    }

    public void setIcon(String icon)
    {
    }

    public void setDeviceName(String name)
    {
    }

    public void setDeviceId(String id)
    {
    }

    public void setImei(String imei)
    {
    }

    public void setSerial(String serial)
    {
    }

    public void setAndroidId(String id)
    {
    }

    public String getCaption()
    {
        return this.caption;
    }

    public String getBody()
    {
        return this.body;
    }

    public String getFooter()
    {
        return this.footer;
    }

    public String getHeading()
    {
        return this.heading;
    }

    /**
     * Replaces the body text wholesale; nothing is appended.
     */
    public void setBody(String content)
    {
        this.body = content;
    }

    public void setFooter(String content)
    {
        this.footer = content;
    }

    public void setHeading(String content)
    {
        this.heading = content;
    }

    public void setCaption(String content)
    {
        this.caption = content;
    }

}
