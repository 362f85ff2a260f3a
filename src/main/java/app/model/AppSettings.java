package app.model;

import services.SessionStore;

public class AppSettings {

    public AppSettings()
    {
        StartMode mode = StartMode.MANUAL;
        AssetScope scope = AssetScope.ASSET;
        new SessionStore();
        new StringMap();
    }

    public void setEnabled(boolean value)
    {
    }

    public void setHost(String value)
    {
    }

    public void setPort(String value)
    {
    }

    /**
     * Takes a boxed Boolean, so null can be passed here, unlike the primitive setEnabled.
     */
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
