package in.evrolor.notification;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.NotificationFetcher;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.NotificationDetailsActivity;
import in.evrolor.activity.R;
import in.evrolor.model.MsgList;
import in.evrolor.notificationdb.NotificationDatabaseHelper;
import in.evrolor.start.Screen;
import in.evrolor.start.Dealer;
import in.evrolor.start.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages as the messaging library hands them, the notification list of the dashboard, device registration and the counter service. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private static final String RMN = "9876500020";

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        NotificationDatabaseHelper.setInstance(null);
    }

    private static BaseDashboardActivity dashboard() {
        return Dealer.dashboard(RMN);
    }

    private static List<MsgList> saved(Context context, String type) {
        List<MsgList> out = new ArrayList<>();
        TestBackend.await(() -> {
            out.clear();
            out.addAll(NotificationDatabaseHelper.Companion.getInstance(context).getNotificationsByType(context, type));
            return !out.isEmpty();
        });
        return out;
    }

    private static NotificationDetailsActivity tapTray(Activity any) throws Exception {
        Push.tap(any);
        return Dealer.next(any, NotificationDetailsActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anOfferIsSavedPostedAndItsTapShowsItMarkedRead() throws Exception {
        BaseDashboardActivity a = dashboard();
        Push.offer(a);
        List<MsgList> offers = saved(a, "Offer");
        assertEquals(1, offers.size());
        assertEquals("Double cashback", offers.get(0).getTitle());
        NotificationDetailsActivity details = tapTray(a);
        assertEquals("Double cashback", text(details, R.id.txt_notification_title));
        assertEquals("Offer", text(details, R.id.toolbarTitle));
        assertEquals(1, saved(a, "Offer").get(0).getIsRead());
    }

    @Test
    public void theToolbarListsSavedOnesByTypeAndTheListMarksFavouriteDeletesAndOpens() throws Exception {
        BaseDashboardActivity a = dashboard();
        Push.offer(a);
        Push.send(a, "3", "Offer", "Free month", "Recharge for 6 months and get one month free.", "504");
        Push.update(a);
        saved(a, "Update");
        assertTrue(TestBackend.await(() -> saved(a, "Offer").size() == 2)); // each push is saved on its own thread
        a.findViewById(R.id.notification).performClick();
        TestBackend.await(() -> a.findViewById(R.id.notification_listView) != null);
        ListView list = a.findViewById(R.id.notification_listView);
        shadowOf(list).populateItems();
        assertTrue(Screen.text(list).contains("Double cashback"));
        assertTrue("the tabs and favourites keep their room above two rows", a.findViewById(R.id.update_tv).getHeight() > 0 && a.findViewById(R.id.fav_img_view).getWidth() > 0);
        a.findViewById(R.id.update_tv).performClick();
        shadowOf(list).populateItems();
        assertTrue(Screen.text(list).contains("New packs"));
        list.getChildAt(0).findViewById(R.id.like_iv).performClick();
        NotificationDatabaseHelper db = NotificationDatabaseHelper.Companion.getInstance(a);
        assertEquals("New packs", db.getFavorites(a).get(0).getTitle());
        Push.row(a);
        Intent open = shadowOf(a).getNextStartedActivity();
        NotificationDetailsActivity details = Robolectric.buildActivity(NotificationDetailsActivity.class, open).setup().get();
        assertEquals("New packs", text(details, R.id.txt_notification_title));
        list.getChildAt(0).findViewById(R.id.cross_iv).performClick();
        assertTrue(db.getNotificationsByType(a, "Update").isEmpty());
    }

    @Test
    public void aNewTokenRegistersTheDevice() throws Exception {
        BaseDashboardActivity a = dashboard();
        Push.token(a);
        assertTrue(TestBackend.await(() -> TestBackend.get().store().list("deviceRegistrations").size() == 1));
        JsonElement row = TestBackend.get().store().list("deviceRegistrations").get(0);
        assertEquals(1020, row.getAsJsonObject().get("UserID").getAsInt());
        app.util.SessionManager session = app.util.SessionManager.obtain(a); // the device values the login stored
        assertEquals(session.getDecryptedString(util.PrefKeys.deviceModel()), row.getAsJsonObject().get("CellMODELNo").getAsString());
        assertEquals(session.getDecryptedString(util.PrefKeys.deviceManufacturer()), row.getAsJsonObject().get("CellMFRName").getAsString());
        assertEquals(session.getDecryptedString(util.PrefKeys.deviceId()), row.getAsJsonObject().get("CellIMEINo").getAsString());
        assertTrue(!row.getAsJsonObject().get("CellMODELNo").getAsString().isEmpty());
    }

    @Test
    public void theAlarmFetchesTheUsersMessagesIntoTheCounterTable() throws Exception {
        BaseDashboardActivity a = dashboard();
        Push.alarm(a);
        NotificationFetcher fetcher = new NotificationFetcher(a, null);
        assertTrue(TestBackend.await(() -> fetcher.loadMessages() != null && fetcher.loadMessages().size() == 3));
    }

    /** A message sent without a title still opens its details screen when tapped. */
    @Test
    public void aMessageWithoutATitleOpensItsDetails() throws Exception {
        BaseDashboardActivity a = dashboard();
        Push.send(a, "1", "Alert", null, "Top up your wallet to go on recharging.", "505");
        NotificationDetailsActivity details = tapTray(a);
        assertEquals("", text(details, R.id.txt_notification_title));
    }

    /** A type-1 alert is posted but not saved, and its tap still shows it; a type-2 update is saved with no tap intent. */
    @Test
    public void alertsAreNotSavedAndUpdatesGetNoTap() throws Exception {
        BaseDashboardActivity a = dashboard();
        Push.alert(a);
        NotificationDetailsActivity details = tapTray(a);
        assertEquals("Wallet low", text(details, R.id.txt_notification_title));
        assertTrue(NotificationDatabaseHelper.Companion.getInstance(a).getNotificationsByType(a, "Alert").isEmpty());
        Push.update(a);
        NotificationManager tray = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("New packs", String.valueOf(shadowOf(tray).getAllNotifications().get(0).extras.getCharSequence("android.title")));
        assertNull(shadowOf(tray).getAllNotifications().get(0).contentIntent);
    }
}
