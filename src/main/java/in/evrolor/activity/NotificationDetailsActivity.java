/*
 * Shows one notification's title, message and type from the launching intent, marks that
 * notification read in the local database, and asks for login when no session value is stored.
 * onCreate binds the layout and the session helper, then setupViews does the rest of the work. The
 * app session is given the application context on create and on every resume. The Location extra,
 * saved in a field, later decides in onBackPressed whether the dashboard is opened.
 */
package in.evrolor.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.api.NotificationFetcher;
import app.config2.AppSession;
import app.session.PreferenceReader;
import app.util.SessionManager;

import in.evrolor.model.MsgList;
import in.evrolor.model.NotificationMsg;
import in.evrolor.notificationdb.NotificationDatabaseHelper;

import java.util.List;

public class NotificationDetailsActivity extends AppCompatActivity {
    private View rootView;
    private ImageView notificationImage, logoutButton;
    private TextView titleView;
    private TextView descriptionView;
    private TextView detailView;
    private TextView termsView;
    private LinearLayout termsLayout, termsLayoutBox;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    private Bundle extras;
    private SessionManager preferenceHelper;
    private NotificationMsg notificationMsg = null;
    private TextView notificationView;
    private TextView balanceLabel;
    private TextView balanceValue;
    /**
     * These defaults stay when the intent has no extras; of these fields only location is read
     * later, in onBackPressed.
     */
    private String msgRowId = "";
    private String location = "";
    private String linkType = "";
    private String moduleName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Secure flag so the notification contents cannot be captured in screenshots or shown on
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.fragment_notification_details);
        preferenceHelper = SessionManager.obtain(this);
        // A failure to set the session context is printed and the screen still builds.
        try {
            AppSession.getInstance().setContext(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupViews();
    }

    public void setupViews() {

        toolbar = (Toolbar) this.findViewById(R.id.toolbarHeader);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        notificationView = (TextView) toolbar.findViewById(R.id.notification);
        notificationView.setVisibility(View.GONE);
        balanceLabel = (TextView) toolbar.findViewById(R.id.current_balance);
        balanceValue = (TextView) toolbar.findViewById(R.id.current_balance_value);
        logoutButton = (ImageView) toolbar.findViewById(R.id.btnLogout);
        // The toolbar is reduced to its title: the notification, logout and balance views are all
        // hidden.
        logoutButton.setVisibility(View.GONE);
        balanceLabel.setVisibility(View.GONE);
        balanceValue.setVisibility(View.GONE);
        extras = getIntent().getExtras();
        if (extras != null) {
            // msgRowID falls back to "0" and the other keys to empty strings when missing.
            msgRowId = extras.getString("msgRowID", "0");
            location = extras.getString("Location", "");
            linkType = extras.getString("LinkType", "");
            moduleName = extras.getString("ModuleName", "");
        }
        notificationImage = (ImageView) findViewById(R.id.notification_image);
        titleView = (TextView) findViewById(R.id.txt_notification_title);
        descriptionView = (TextView) findViewById(R.id.txt_notification_description);
        detailView = (TextView) findViewById(R.id.txt_notification_detail);
        termsView = (TextView) findViewById(R.id.txt_termAndCondition);
        termsLayout = (LinearLayout) findViewById(R.id.layout_termAndCondition);
        termsLayoutBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
        // Skipped when there are no extras or no non-empty "Title".
        if (extras != null && !extras.getString("Title", "").isEmpty()) {
            titleView.setText(extras.getString("Title"));
            detailView.setText(extras.getString("Message"));
            toolbarTitle.setText(extras.getString("Type"));
            int msgId;
            // Service-launched entries carry no id, so the last stored notification of the same
            // Type is marked read. A type-1 message is not stored: none is marked.
            if (extras.getBoolean("Service", false)) {
                List<MsgList> msgLists = NotificationDatabaseHelper.Companion.getInstance(this).getNotificationsByType(this, extras.getString("Type"));
                // The last element of the returned list is used; an empty list gives 0, which is
                // passed to markAsRead.
                msgId = msgLists.isEmpty() ? 0 : msgLists.get(msgLists.size() - 1).getId();
            } else {
                // getInt returns 0 when "Id" is absent.
                msgId = extras.getInt("Id");
            }
            NotificationDatabaseHelper.Companion.getInstance(this).markAsRead(this, msgId);
        }

        new NotificationFetcher(NotificationDetailsActivity.this, rootView);

        // A stored value of 0 or less counts as not logged in. The dialog cannot be cancelled, so
        // Yes is the only way out: it opens IntroLoginActivity with CLEAR_TOP and closes this
        // screen.
        if (PreferenceReader.getStoredInt(this) <= 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You have to login first.")
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    Intent loginIntent = new Intent(NotificationDetailsActivity.this, IntroLoginActivity.class);
                                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(loginIntent);
                                    finish();
                                }
                            });

            final Dialog alertDialog = builder.create();
            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Re-applied on each resume, such as when the user returns from another screen.
            AppSession.getInstance().setContext(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first. When it was opened from the
        // notification bar, the dashboard is then started with CLEAR_TOP so the user reaches it.
        super.onBackPressed();
        if (location.equalsIgnoreCase("FromNotificationBar")) {
            Intent homeIntent;
            homeIntent = new Intent(NotificationDetailsActivity.this, BaseDashboardActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
        }
    }

}
