package in.evrolor.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.util.IntCallback;

/**
 * Reports connectivity changes to its owner: onIntResult(1) when a network is connected,
 * onIntResult(0) when none is.
 */
public class NetworkChangeReceiver extends BroadcastReceiver
{

    private final IntCallback callback;

    public NetworkChangeReceiver(IntCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (callback == null) {
            return;
        }
        int mode = 0;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                mode = 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        callback.onIntResult(mode);
    }
}
