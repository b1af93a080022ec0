/*
 * Started service that calls fetchNotifications with argument 0 on NotificationFetcher each time
 * it is started, for example by AlarmReciever.
 */
package in.evrolor.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.api.NotificationFetcher;

public class NotificationCounterUpdateService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationFetcher fetcher = new NotificationFetcher(this, null);
        fetcher.fetchNotifications(0);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {

    }
}
