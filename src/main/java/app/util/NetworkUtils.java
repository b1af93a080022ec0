/*
 * Classifies the active network as connected Wi-Fi (1), connected mobile (2) or none (0), and says
 * whether either kind is up. Both methods are static and read ConnectivityManager directly, so no
 * NetworkUtils instance is needed.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    private static int TYPE_WIFI = 1;
    private static int TYPE_MOBILE = 2;
    private static int TYPE_NONE = 0;

    Context context;

    public NetworkUtils(Context context) {
        this.context = context;
    }
    /**
     * Returns 0 in several cases: the connectivity service is missing, there is no active network,
     * the network is of another type, the network is not in the CONNECTED state, or an exception
     * is thrown.
     */
    public static int getNetworkType(Context context) {
        try{
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm == null ? null :cm.getActiveNetworkInfo();
            if (null != activeNetwork) {
                if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI && activeNetwork.getState() ==  NetworkInfo.State.CONNECTED)
                    return TYPE_WIFI;

                if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE && activeNetwork.getState() ==  NetworkInfo.State.CONNECTED)
                    return TYPE_MOBILE;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return TYPE_NONE;
    }
    /**
     * True only for 1 or 2, so a network that is still connecting counts as disconnected.
     */
    public static boolean isNetworkConnected(Context context) {
        int networkStatus = NetworkUtils.getNetworkType(context);
        return networkStatus == TYPE_WIFI || networkStatus == TYPE_MOBILE;
    }
}
