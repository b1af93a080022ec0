package in.evrolor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.regex.Pattern;

/**
 * Base of the older screens. It puts a DrawerLayout in as the content view; each screen adds its
 * own layout to mDrawerLayout at index 0 and sets toActivity, the screen its switch menu returns
 * to.
 */
public class BaseActivity extends AppCompatActivity
{

    public DrawerLayout mDrawerLayout;
    public ActionBarDrawerToggle mDrawerToggle;
    public Class<?> toActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mDrawerLayout = new DrawerLayout(this);
        setContentView(mDrawerLayout);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, android.R.string.ok, android.R.string.cancel);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    /** Whether the screen sits in a tab host; the screens that extend this class answer for themselves. */
    protected boolean tabHost()
    {
        return false;
    }

    /** True when a network is connected or connecting. */
    public Boolean checkInternet()
    {
        try {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnectedOrConnecting();
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * The check used from worker threads: polls up to 10 times, one second apart, and stops at the
     * first success.
     */
    public Boolean hasInternetWithRetry()
    {
        try {
            for (int i = 0; i < 10; i++) {
                if (checkInternet()) {
                    return true;
                }
                Thread.sleep(1000);
            }
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        return false;
    }

    /** Ten digits starting with 6 to 9. */
    public boolean mobiValidate(String mobile)
    {
        return mobile != null && Pattern.compile("^[6789][0-9]{9}$").matcher(mobile).matches();
    }

    /** Enables or disables the view and every view under it. */
    public void enableDisableView(View view, boolean enabled)
    {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                enableDisableView(group.getChildAt(i), enabled);
            }
        }
        if (view instanceof EditText) {
            if (!enabled) {
                view.setFocusable(false);
            } else {
                view.setFocusableInTouchMode(true);
            }
        }
    }

    public void showAlert(String msg)
    {
        showDialog(msg, false);
    }

    /** Like showAlert, and Ok closes the screen. */
    public void showAlertFinish(String msg)
    {
        showDialog(msg, true);
    }

    /** showAlert from any thread. */
    public void showAlertFromThread(final String msg)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAlert(msg);
            }
        });
    }

    /** Asks before leaving the screen: Yes closes it, No stays. */
    public void showAlertDialogOnExit(String msg)
    {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg).setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        try {
            builder.create().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showDialog(String msg, final boolean finishOnOk)
    {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg).setCancelable(!finishOnOk).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                if (finishOnOk) {
                    finish();
                }
            }
        });
        try {
            builder.create().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
