/*
 * Base activity providing shared helpers: Wi-Fi and general connectivity checks, recursive
 * enabling of a view tree, ten-digit mobile validation and OK alerts, one of which closes the
 * screen. On create and on each resume it gives the AppSession singleton the application context.
 * Its options menu shows one toggle item only when the session's pageIndex is 3, with an icon
 * reflecting pageCount. Tapping the item flips pageCount between 1 and 2 and, when targetActivity
 * is set, starts that activity with clear-top and finishes this one.
 */
package in.evrolor.library;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import in.evrolor.activity.R;
import app.config2.AppSession;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GenActionBarActivity extends AppCompatActivity {

    /**
     * When null, the menu toggle only flips pageCount and stays on this screen.
     */
    public Class<?> targetActivity;
    private int menuResId = 0;

    /**
     * Checks the Wi-Fi network specifically, not the active one; returns false when the system
     * reports no Wi-Fi info.
     */
    public static boolean isWifiConnected(Context ctx) {
        ConnectivityManager conMgr = (ConnectivityManager) ctx
                .getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo active = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (active != null && active.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }//fun ends

    /**
     * Walks the tree depth-first. Disabling an EditText also makes it unfocusable, and enabling
     * restores focus in touch mode, which also makes it focusable again.
     */
    public void setViewTreeEnabled(View vg, boolean enabled) {
        vg.setEnabled(enabled);
        if (vg instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) vg;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                setViewTreeEnabled(child, enabled);
            }
        }
        if (vg instanceof EditText) {
            EditText editText = (EditText) vg;
            if (!enabled) {
                editText.setFocusable(false);
            } else {
                editText.setFocusableInTouchMode(true);
            }
        }

    }//fun ends


    /**
     * Needs exactly ten digits with the first being 6 to 9: a ten-digit string starting with 9
     * passes, while one starting with 5, or with a +91 prefix, fails. A null argument throws
     * NullPointerException.
     */
    public boolean isValidMobileNumber(String mobile) {
        Pattern p = Pattern.compile("^[6789][0-9]{9}$");
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    /**
     * Does nothing once the activity is finishing. The screen closes only through the Ok button;
     * because the dialog is cancelable, dismissing it with back leaves the activity open.
     */
    public void showAlertAndFinish(String msg) {
        if (!this.isFinishing()) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(msg).setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }


    /**
     * With no connection the active network info is null, and the NullPointerException is caught
     * and reported as false.
     */
    public Boolean checkInternet() {

        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo.isConnectedOrConnecting();
        } catch (Exception ex) {

            return false;
        }

    }//fun ends




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The session receives the application context, not this activity, so that context
            // outlives this screen.
            AppSession.getInstance().setContext(getApplicationContext());
        } catch (Exception es) {
            es.printStackTrace();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menuResId starts at 0, so the home menu is used unless it has been changed. Either menu
        // must contain R.id.menuItem, or findItem returns null and the calls below throw.
        if (menuResId != 0) {
            getMenuInflater().inflate(menuResId, menu);
        } else {
            getMenuInflater().inflate(R.menu.home, menu);
        }
        MenuItem CheckView = menu.findItem(R.id.menuItem);
        if (AppSession.getInstance().pageIndex == 3) {
            if (AppSession.getInstance().pageCount == 1) {
                CheckView.setIcon(R.drawable.icon_active);
            } else {
                CheckView.setIcon(R.drawable.icon_inactive);
            }
            CheckView.setVisible(true);
        } else {
            CheckView.setVisible(false);

        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuItem) {
            // Only 1 and 2 toggle; any other pageCount is left as is, yet navigation below still
            // happens.
            if (AppSession.getInstance().pageCount == 1) {
                AppSession.getInstance().pageCount = 2;
            } else if (AppSession.getInstance().pageCount == 2) {
                AppSession.getInstance().pageCount = 1;
            }
            if (targetActivity != null) {
                //set activity which is to be start
                Intent intent = new Intent(GenActionBarActivity.this, targetActivity); int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
                intent.setFlags(flags);
                startActivity(intent); finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Refreshed on each resume; any failure is silently ignored.
            AppSession.getInstance().setContext(getApplicationContext());
        } catch (Exception es) {
        }
    }


    public void showAlert(String msg) {
        if (!this.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg).setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            // show can throw when the window is no longer valid; such failures are logged, not
            // rethrown.
            try {

                alert.show();

            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    }


}
