/*
 * Checks whether the device has a connected network and, if not, shows the user a long Toast.
 */
package com.selveren.mobilkentbilgisistemi.Settings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class NetworkControler {
    /** True when a network is connected; otherwise tells the user and returns false. */
    public static boolean FuncNetControl(Context context) {
        // The same context serves the system service and the Toast, so the method must be called
        // where a Toast can be shown, such as the UI thread.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so null counts as
        // offline.
        if (info != null && info.isConnected()) {
            return true;
        }
        Toast.makeText(context, "İnternet bağlantınızı kontrol ediniz.", Toast.LENGTH_LONG).show();
        return false;
    }
}
