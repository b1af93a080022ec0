/*
 * Broadcast receiver that starts NotificationCounterUpdateService on any broadcast it receives,
 * unless that service is already listed among the running services.
 */
package in.evrolor.notification;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReciever extends BroadcastReceiver {
    private boolean isServiceRunning(Context context) {
        Boolean Result = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null != activityManager) {
            // Scans every running service and sets the result when one has this service's class
            // name. The loop keeps going after a match, and a missing ActivityManager gives false.
            for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
                if (NotificationCounterUpdateService.class.getName().equals(service.service.getClassName())) {
                    Result = true;
                }
            }
            return Result;
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!isServiceRunning(context))
        {
            context.startService(new Intent(context, NotificationCounterUpdateService.class));
        }
    }
}
