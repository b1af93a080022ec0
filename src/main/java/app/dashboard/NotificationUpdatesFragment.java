/*
 * Shows notifications from the local database in a ListView, split into Offer, Update and Alert
 * tabs, plus a favorites view toggled by the toolbar heart. selectedType and favoritesOnly hold
 * the current choice; tab clicks and the heart query NotificationDatabaseHelper directly, and
 * onResume queries again with the same state, so returning from a detail screen shows current
 * data. showNotifications installs a fresh NotificationAdapter whose item clicks open
 * NotificationDetailsActivity with the tapped row's fields. The view is inflated once and kept in
 * rootView, so views and tab listeners are bound once while the toolbar is set up on every
 * onCreateView. The support action bar is hidden on resume and shown again in onDestroy.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.adapter.NotificationAdapter;

import app.config2.AppSession;
import app.util.SessionManager;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.NotificationDetailsActivity;
import in.evrolor.activity.R;
import in.evrolor.model.MsgList;
import in.evrolor.notificationdb.NotificationDatabaseHelper;

import java.util.List;

public class NotificationUpdatesFragment extends BaseFragment {
    /**
     * Set in onAttach; every later callback reads it.
     */
    private BaseDashboardActivity activity;
    /**
     * Kept across view re-creation so that bindViews runs only for the first inflation and the
     * bound views keep their state.
     */
    private View rootView;
    private LinearLayout loadProgressBox;
    private ListView listView;
    private TextView emptyMessageView;
    private SessionManager notificationHelper;
    private TextView newTab;
    private TextView updateTab;
    private TextView offerTab;
    /**
     * One of Offer, Update or Alert; passed to getNotificationsByType and, with an s appended,
     * sent as Type to the details screen.
     */
    private String selectedType = "Offer";
    private ImageView favButton;
    private boolean favoritesOnly = false; // Flag to track if favorites are shown or not

    /**
     * Assigned in bindViews and used by the tab handlers; onResume and onFavoriteClicked fetch the
     * instance again instead.
     */
    private NotificationDatabaseHelper databaseHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so activity is already set here; any failure is only
        // printed.
        try {
            AppSession.getInstance().setContext(activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once; later calls return the same tree with its listeners still attached.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_notification_updates, container, false);
            bindViews(rootView);
            try {
                AppSession.getInstance().setContext(activity.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs on every call and reassigns favButton, so it must run before any tab handler
        // recolors the heart.
        setupToolbar(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Restores the action bar hidden in onResume; failures such as a missing action bar
            // are only printed.
            activity.getSupportActionBar().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            activity.getSupportActionBar().hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AppSession.getInstance().setContext(activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Favorites mode takes precedence over the selected tab, so the list matches whatever was
        // showing before the pause.
        List<MsgList> notificationList = favoritesOnly
                ? NotificationDatabaseHelper.Companion.getInstance(activity).getFavorites(activity)
                : NotificationDatabaseHelper.Companion.getInstance(activity).getNotificationsByType(activity, selectedType);
        // Only the non-empty branch calls showNotifications; the empty branch hides the list
        // itself.
        if (notificationList.size() > 0) {
            emptyMessageView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            showNotifications(notificationList);
        } else {
            emptyMessageView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses getActivity rather than the context argument; the host must be a
        // BaseDashboardActivity or the cast throws.
        activity = (BaseDashboardActivity) getActivity();
        notificationHelper = SessionManager.obtain(activity);
    }

    /**
     * Called only from onCreateView on a fresh inflation, so each tab gets exactly one listener.
     */
    public void bindViews(View view) {
        listView = (ListView) view.findViewById(R.id.notification_listView);
        loadProgressBox = view.findViewById(R.id.loadProgressBarBox);
        emptyMessageView = view.findViewById(R.id.messgaeview);
        offerTab = view.findViewById(R.id.offer_tv);
        updateTab = view.findViewById(R.id.update_tv);
        newTab = view.findViewById(R.id.new_tv);

        // Initialize database helper
        databaseHelper = NotificationDatabaseHelper.Companion.getInstance(activity);

        setupOfferTabListener();
        setupUpdateTabListener();
        setupNewTabListener();
    }

    /**
     * Hides the toolbar's notification, logout and balance views and shows the heart button wired
     * to onFavoriteClicked.
     */
    private void setupToolbar(View view) {
        Toolbar mToolbar = view.findViewById(R.id.toolbarHeader);
        TextView toolbarTitle = mToolbar.findViewById(R.id.toolbarTitle);
        TextView notification = mToolbar.findViewById(R.id.notification);
        TextView currentBalance = mToolbar.findViewById(R.id.current_balance);
        TextView currentBalanceValue = mToolbar.findViewById(R.id.current_balance_value);
        ImageView logout = mToolbar.findViewById(R.id.btnLogout);
        notification.setVisibility(View.GONE);
        logout.setVisibility(View.GONE);
        currentBalance.setVisibility(View.GONE);
        currentBalanceValue.setVisibility(View.GONE);
        favButton = mToolbar.findViewById(R.id.fav_img_view);
        favButton.setVisibility(View.VISIBLE);
        favButton.setOnClickListener(this::onFavoriteClicked);
        toolbarTitle.setText("Notifications");
    }

    private void setupOfferTabListener() {
        offerTab.setOnClickListener(this::showOfferTab);
    }

    private void setupUpdateTabListener() {
        updateTab.setOnClickListener(this::showUpdateTab);
    }

    private void setupNewTabListener() {
        newTab.setOnClickListener(this::showAlertTab);
    }

    /**
     * Switches to Offer notifications and turns favorites mode off, resetting the heart to
     * heart_red, the drawable used whenever favoritesOnly is false.
     */
    private void showOfferTab(View v) {
        highlightTab(offerTab, updateTab, newTab);
        selectedType = "Offer";
        favoritesOnly = false;
        List<MsgList> notificationList = databaseHelper.getNotificationsByType(activity,selectedType);
        // An empty result hides the list here; a non-empty one becomes visible through
        // showNotifications.
        if (notificationList.size() > 0) {
            emptyMessageView.setVisibility(View.GONE);
            showNotifications(notificationList);
        } else {
            emptyMessageView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        // Set the heart icon and fill color
        favButton.setImageResource(R.drawable.heart_red);
        // Opaque white tint, argb 255, 255, 255, 255, the same tint applied after every heart
        // change.
        int filledColor = Color.argb(255, 255, 255, 255);
        favButton.setColorFilter(filledColor);
    }

    /**
     * Same flow as showOfferTab, with type Update and the update tab highlighted.
     */
    private void showUpdateTab(View v) {
        highlightTab(updateTab, offerTab, newTab);
        selectedType = "Update";
        favoritesOnly = false;
        List<MsgList> notificationList = databaseHelper.getNotificationsByType(activity,selectedType);
        if (notificationList.size() > 0) {
            emptyMessageView.setVisibility(View.GONE);
            showNotifications(notificationList);
        } else {
            emptyMessageView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        // Set the heart icon and fill color
        favButton.setImageResource(R.drawable.heart_red);
        int filledColor = Color.argb(255, 255, 255, 255); // White color
        favButton.setColorFilter(filledColor);
    }

    /**
     * Triggered by the new_tv tab but queries type Alert, which becomes Alerts in the details
     * intent.
     */
    private void showAlertTab(View v) {
        highlightTab(newTab, offerTab, updateTab);
        selectedType = "Alert";
        favoritesOnly = false;
        List<MsgList> notificationList = databaseHelper.getNotificationsByType(activity,selectedType);
        if (notificationList.size() > 0) {
            emptyMessageView.setVisibility(View.GONE);
            showNotifications(notificationList);
        } else {
            emptyMessageView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        // Set the heart icon and fill color
        favButton.setImageResource(R.drawable.heart_red);
        int filledColor = Color.argb(255, 255, 255, 255); // White color
        favButton.setColorFilter(filledColor);
    }

    /**
     * Gives the selected tab the orange background and each other tab passed in the gray one;
     * every caller passes the two remaining tabs, so exactly one tab is orange.
     */
    private void highlightTab(TextView selectedTab, TextView... unselectedTabs) {
        selectedTab.setBackgroundResource(R.drawable.bidding_round_corner_orange);
        for (TextView unselectedTab : unselectedTabs) {
            unselectedTab.setBackgroundResource(R.drawable.bidding_round_corner_gray);
        }
    }

    /**
     * Builds a new adapter on each call rather than updating the old one; the click listener
     * captures this same list, so a tapped position maps to its row.
     */
    private void showNotifications(List<MsgList> notificationList) {
        // The empty check matters for onFavoriteClicked, which passes its list without checking
        // the size first.
        if (notificationList.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyMessageView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyMessageView.setVisibility(View.GONE);
            NotificationAdapter notiAdapt = new NotificationAdapter(activity, notificationList);
            listView.setAdapter(notiAdapt);
            listView.setOnItemClickListener((parent, view, position, id) -> openNotificationDetails(notificationList, parent, view, position, id));

        }
    }

    /**
     * Sends the tapped row's fields as extras; appending "" turns the row id, link type and module
     * name into strings.
     */
    private void openNotificationDetails(List<MsgList> notificationList, AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, NotificationDetailsActivity.class);
        intent.putExtra("Location", "FromNotificationUpdateList");
        intent.putExtra("msgRowID", notificationList.get(position).getMsgRowID()+ "");
        intent.putExtra("LinkType", notificationList.get(position).getLinkType()+ "");
        intent.putExtra("ModuleName", notificationList.get(position).getModuleName()+ "");
        intent.putExtra("Title", notificationList.get(position).getTitle());
        intent.putExtra("Message", notificationList.get(position).getDescription());
        // Plural of the current type, for example Offer becomes Offers; in favorites mode it still
        // reflects the last tab chosen.
        intent.putExtra("Type", selectedType + "s");
        intent.putExtra("Id", notificationList.get(position).getId());
        intent.putExtra("Service", false);


        startActivity(intent);
    }

    /**
     * Toggles favoritesOnly and reloads the list. Turning it on shows getFavorites with the
     * heart_fill icon; turning it off returns to the selected tab's list with heart_red.
     */
    private void onFavoriteClicked(View v) {

        NotificationDatabaseHelper databaseHelper = NotificationDatabaseHelper.Companion.getInstance(activity);
        List<MsgList> notificationList;
        if (favoritesOnly) {

            // Favorites are shown: switch back to all notifications of the selected type
            favoritesOnly = false;
            favButton.setImageResource(R.drawable.heart_red);
            notificationList = databaseHelper.getNotificationsByType(activity,selectedType);
        } else {

            // All notifications are shown: switch to favorites
            favoritesOnly = true;
            favButton.setImageResource(R.drawable.heart_fill);
            // Favorites are not filtered by selectedType, and the tab highlight stays on the last
            // chosen tab.
            notificationList = databaseHelper.getFavorites(activity);
        }

        // Update the adapter with the new list
        showNotifications(notificationList);
        // Set the heart icon and fill color
        int filledColor = Color.argb(255, 255, 255, 255); // White color
        favButton.setColorFilter(filledColor);
    }

}
