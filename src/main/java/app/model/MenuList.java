/*
 * Accepts the expiry as a kind, a calendar date or a day count, plus whether the app stops on
 * expiry and an expiry text.
 */
package app.model;

import java.util.Calendar;

/**
 * The app's menu settings: the expiry of the app as the definition gives it.
 */
public class MenuList {

    public void setExpiryType(ExpiryType type)
    {
    }

    public void setExpiryDate(Calendar date)
    {
    }

    public void setExpiryDays(int days)
    {
    }

    public void setStopOnExpiry(boolean stop)
    {
    }

    public void setExpiryText(String text)
    {
    }

}
