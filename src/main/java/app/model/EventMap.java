/*
 * Accepts the keystore, its password, the key alias and that key's password, each as a string.
 */
package app.model;

/**
 * The signing settings: keystore, passwords and alias.
 */
public class EventMap {

    public void setKeystore(String value)
    {
    }

    public void setKeystorePassword(String value)
    {
    }

    public void setAlias(String value)
    {
    }

    public void setAliasPassword(String value)
    {
    }

}
