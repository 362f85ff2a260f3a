package app.model;

/**
 * Each hook receives an id and does nothing in this class.
 */
public class MessageCallback {

    public MessageCallback()
    {
    }

    public void onSuccess(String id)
    {
    }

    public void onWarning(String id)
    {
    }

    public void onFailure(String id)
    {
    }

}
