package in.evrolor.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Hands the app what the messaging library and the system would (drive: `exec in.evrolor.notification.Push offer`):
 * a push message with its data payload goes to the first service that the manifest registers for
 * com.google.firebase.MESSAGING_EVENT, as the library picks it; `tap` sends the tap intent of the notification
 * posted last; `alarm` fires AlarmReciever as an alarm would.
 */
public final class Push {
    private Push() {
    }

    /** The service the messaging library delivers to: the first one registered for MESSAGING_EVENT. */
    public static FirebaseMessagingService service(Context context) throws ClassNotFoundException {
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        Class<?> type = Class.forName(found.get(0).serviceInfo.name);
        return (FirebaseMessagingService) Robolectric.buildService(type.asSubclass(android.app.Service.class)).create().get();
    }

    /** A data message as the library hands it to onMessageReceived. */
    public static void send(Context context, String kind, String category, String title, String message, String rowId) throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("NotificationType", kind);
        data.put("Type", category);
        data.put("Title", title);
        data.put("Message", message);
        data.put("MessageRowID", rowId);
        data.put("ButtonTitle", "Recharge now");
        data.put("RedirectionType", "APP");
        data.put("Expireunixtime", String.valueOf(System.currentTimeMillis() / 1000 + 7 * 24 * 3600));
        service(context).onMessageReceived(new RemoteMessage.Builder("dealer@fcm.googleapis.com").setData(data).build());
    }

    public static void offer(Activity any) throws Exception {
        send(any, "3", "Offer", "Double cashback", "Recharge any subscriber for 1 year and get double cashback.", "501");
    }

    public static void update(Activity any) throws Exception {
        send(any, "2", "Update", "New packs", "The new regional packs are live from Monday.", "502");
    }

    public static void alert(Activity any) throws Exception {
        send(any, "1", "Alert", "Wallet low", "Top up your wallet to go on recharging.", "503");
    }

    /** A new registration token, as the library reports it. */
    public static void token(Activity any) throws Exception {
        service(any).onNewToken("fcm-token-" + System.currentTimeMillis());
    }

    /** The user taps the notification posted last: its tap intent is sent. */
    public static void tap(Activity any) throws Exception {
        List<Notification> shown = shadowOf((NotificationManager) any.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Notification last = shown.get(shown.size() - 1);
        System.out.println("   tray: " + last.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + last.extras.getCharSequence(Notification.EXTRA_TEXT)
                + (last.contentIntent == null ? " (no tap intent)" : ""));
        if (last.contentIntent != null) {
            last.contentIntent.send();
        }
    }

    /** The user taps the first row of the notification list. */
    public static void row(Activity dashboard) {
        android.widget.ListView list = dashboard.findViewById(in.evrolor.activity.R.id.notification_listView);
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    /** The alarm goes off: AlarmReciever starts the counter service, which runs its start command. */
    public static void alarm(Activity any) {
        new AlarmReciever().onReceive(any.getApplicationContext(), new Intent());
        Intent started = shadowOf(any.getApplication()).getNextStartedService();
        Robolectric.buildService(NotificationCounterUpdateService.class, started).create().startCommand(0, 1);
    }
}
