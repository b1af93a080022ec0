/*
 * Firebase messaging service that turns each incoming data message into a system notification and
 * re-registers the device when the token changes. showNotification maps the message data onto a
 * NotificationObject and picks the title, body and optional image by type. It stores types 2, 3
 * and 6 on a separate thread, and for types 1, 3 and 6 it adds a tap action that opens
 * NotificationDetailsActivity. All notifications share one channel and one id, so each new one
 * replaces the last.
 */
package in.evrolor.notification;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.api.NotificationFetcher;
import app.session.PreferenceReader;
import app.util.DebugLog;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.activity.NotificationDetailsActivity;
import in.evrolor.activity.R;
import in.evrolor.notificationdb.NotificationDatabaseHelper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import fcm.NotificationGuard;

import model.NotificationObject;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class FCMMessageReceiverService extends FirebaseMessagingService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Every received message goes straight to showNotification, which catches its own failures.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        showNotification(message);
    }

    @Override
    public void onNewToken(String token) {
        DebugLog.logWarning("notification", "FCM token refreshed");
        // Registration is skipped when NotificationGuard rejects the token or the int stored by
        // PreferenceReader is zero or negative.
        if (!NotificationGuard.isAllowed(this, token) || PreferenceReader.getStoredInt(this) <=
                0) {
            return;
        }
        SessionManager sessionManager = SessionManager.obtain(this);
        // The values come from the session keys phoneNumber, deviceId, deviceModel and
        // deviceManufacturer, in that argument order, and a null read is replaced with an empty
        // string.
        String bizId = null != sessionManager.getDecryptedString(PrefKeys.phoneNumber()) ?
                sessionManager.getDecryptedString(PrefKeys.phoneNumber()) : "";
        String profile = null != sessionManager.getDecryptedString(PrefKeys.deviceId()) ?
                sessionManager.getDecryptedString(PrefKeys.deviceId()) : "";
        String userParentId = null !=
                sessionManager.getDecryptedString(PrefKeys.deviceModel()) ?
                sessionManager.getDecryptedString(PrefKeys.deviceModel()) : "";
        String mobileNo = null != sessionManager.getDecryptedString(PrefKeys.deviceManufacturer()) ?
                sessionManager.getDecryptedString(PrefKeys.deviceManufacturer()) : "";
        try {
            NotificationFetcher fetcher = new NotificationFetcher(this, null);
            fetcher.registerDevice(bizId, profile, userParentId, mobileNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One try block wraps the whole method, so any failure ends with a printed stack trace and no
     * notification.
     */
    private void showNotification(RemoteMessage remoteMessage) {
        try {
            Gson objectMapper = new Gson();
            // getData is a map of string keys to string values; turning it into a JSON tree and
            // back lets Gson fill NotificationObject through its field mappings.
            JsonElement data = objectMapper.toJsonTree(remoteMessage.getData());
            DebugLog.logWarning("Notification Data", data.toString());
            final NotificationObject notificationObject = objectMapper.fromJson(data,
                    NotificationObject.class);

            String title = notificationObject.getTitle();
            String body = notificationObject.getMessage();

            // A null type makes the switch below throw a NullPointerException, which the outer
            // catch absorbs.
            String type = notificationObject.getNotificationType();
            String imgUrl = null;

                    // Types 2, 3, 4 and 6 re-read the title and message already set above. Only
                    // type 5 adds an image URL, and any other type, such as 1, keeps the earlier
                    // title and body.
                    switch (type) {
                        case "6":
                        case "2":
                        case "3":
                        title = notificationObject.getTitle();
                        body = notificationObject.getMessage();
                        break;
                    case "4":
                        title = notificationObject.getTitle();
                        body = notificationObject.getMessage();
                        break;
                    case "5":
                        title = notificationObject.getTitle();
                        body = notificationObject.getMessage();
                        imgUrl = notificationObject.getImageUrl();
                        break;
                    default:
                        break;
                }

            /*
            save notification only for type 2,3,6
             */
            if (type.equals("2") || type.equals("3") || type.equals("6")){
                // The write runs off the calling thread, so the notification does not wait for it.
                saveNotificationAsync(notificationObject);
            }

            Bitmap bitmap = null;
            // The image is downloaded synchronously before the notification is built, so a slow
            // server delays it. A failed download leaves bitmap null and the notification goes out
            // without a picture.
            if (imgUrl != null && !imgUrl.isEmpty()) {
                bitmap = downloadBitmap(imgUrl);
            }

            Intent intent = null;
            // Type 2 is saved but gets no tap action, and type 1 opens the details screen but is
            // not saved. RedirectionName is always sent empty.
            if (type.equalsIgnoreCase("1") || type.equalsIgnoreCase("3") || type.equalsIgnoreCase("6")) {
                intent = new Intent(this, NotificationDetailsActivity.class);
                intent.putExtra("RedirectionType", notificationObject.getRedirectionType());
                intent.putExtra("RedirectionName", "");
                intent.putExtra("UTMKeyword", notificationObject.getUtmKeyword());
                intent.putExtra("Type", notificationObject.getType());
                intent.putExtra("Title", notificationObject.getTitle());
                intent.putExtra("Message", notificationObject.getMessage());
                intent.putExtra("Service", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }


            PendingIntent pendingIntent = null;
            if (intent != null) {
                // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
                // PendingIntent, whose extras the latest message overwrites. Apps targeting
                // Android 12 and later must give an explicit mutability flag.
                pendingIntent = PendingIntent.getActivity(this, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager = (NotificationManager) getSystemService(this.NOTIFICATION_SERVICE);

            // Channels exist from Android 8. Creating a channel with an existing id does not
            // duplicate it, but it does reset the description to the current title.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", "Notification Channel", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(title);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder notificationBuilder;
            // Both branches build the same notification, and only the first sets a content intent,
            // so without one tapping opens nothing.
            if (pendingIntent != null) {
                notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01")
                        .setSmallIcon(R.drawable.notification_alarm)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);  // only if pendingIntent exists
            } else {
                notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01")
                        .setSmallIcon(R.drawable.notification_alarm)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri);
            }

            // With an image, the picture serves as both the large icon and the expanded
            // big-picture view.
            if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
            }

            // A fixed id means each new notification replaces the one still shown instead of
            // stacking.
            int notificationId = 1;
            notificationManager.notify(notificationId, notificationBuilder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates a fresh single-thread executor per call. Calling shutdown after execute still lets
     * the queued save finish, and then the thread ends.
     */
    private void saveNotificationAsync(final NotificationObject notificationObject) {
        final NotificationDatabaseHelper helper =
                NotificationDatabaseHelper.Companion.getInstance(getApplicationContext());

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> saveNotification(helper, notificationObject));
        executor.shutdown();
    }
    private void saveNotification(NotificationDatabaseHelper helper, NotificationObject notificationObject) {
        helper.insertNotification(getApplicationContext(), notificationObject);
    }

    /**
     * Returns null when opening or reading fails, and decodeStream also yields null for data it
     * cannot decode. Try-with-resources closes the stream before finally disconnects.
     */
    public Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
