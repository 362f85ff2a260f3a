/*
 * Reads the active network from the system connectivity service and reports to the listener
 * synchronously, before check returns. Having no active network counts as not connected.
 */
package device;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells a listener whether the device has a connected network, as the system's connectivity
 * service reports it.
 */
public class ConnectionChecker {

    public interface Listener {
        void onResult(boolean isConnected);
    }

    public void check(Activity activity, Listener listener) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and the null check turns that
        // into false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        listener.onResult(info != null && info.isConnected());
    }
}
