package app.model;

/**
 * Each setter receives a value and does nothing in this class.
 */
public class MessageCallback {

    public MessageCallback()
    {
    }

    public void setProvisioningProfile(String id)
    {
    }

    public void setSigningIdentity(String id)
    {
    }

    public void setSigningIdentityHash(String id)
    {
    }

}
