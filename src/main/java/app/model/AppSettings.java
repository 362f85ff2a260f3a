/*
 * Exposes setters that take an enabled flag, project and server URLs, a nullable Boolean secure
 * flag, two AssetScope values and a StartMode.
 */
package app.model;

public class AppSettings {

    public void setEnabled(boolean value)
    {
    }

    public void setProjectUrl(String value)
    {
    }

    public void setUrl(String value)
    {
    }

    public void setSecure(Boolean value)
    {
    }

    public void setScope(AssetScope value)
    {
    }

    public void setMode(StartMode value)
    {
    }

    public void setRestriction(AssetScope value)
    {
    }

}
