/*
 * Hosts either the add-on pack screen or the add-on summary screen as a fragment, and offers
 * shared dialog helpers that the fragments call. onCreate reads the "data" bundle and an NTO
 * extra, picks the fragment, hands it the bundle and shows it through showFragment. showFragment
 * puts every fragment on the back stack, and onBackPressed relies on that stack depth. The alert
 * helpers strip a tagged prefix from server messages before showing them. After the payment
 * dialog, the user is sent to the login or dashboard screen with the stored session values as
 * extras.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.dashboard.AddOnPackFragment;
import app.dashboard.AddOnSummaryFragment;
import app.session.PreferenceReader;
import util.PrefKeys;
import app.util.SessionManager;
import app.util.StringResultListener;

public class NewAdsOnsScreenActivity extends AppCompatActivity implements View.OnClickListener, StringResultListener {
    Bundle bundle;
    public Toolbar mToolbar;
    public TextView tvToolbarTitle;
    public ImageView TvLogout;
    public TextView notification;
    public TextView current_balance;
    public TextView current_balance_value;
    private Fragment currentFragment;
    private SessionManager mSession;
    /**
     * Read from the "data" bundle in onCreate; a value of 1 selects the pack fragment.
     */
    private int isaddonadd = 0;

    /**
     * Null is ignored. Each fragment is added to the back stack under its tag, so even the first
     * one shown makes the count 1, which onBackPressed treats as the last screen.
     */
    public void showFragment(Fragment fragment) {
        if (fragment != null) {

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            ft.replace(R.id.container, fragment).addToBackStack(fragment.getTag());

            ft.commit();
        }
    }

    /**
     * A message containing CustomErrMsg or CustomErrCode must hold a '|', and only the segment
     * after the first '|' is shown. For example, "CustomErrMsg|Low balance" shows "Low balance".
     * Pressing Ok also runs onBackPressed, so the dialog closes the current fragment or the
     * activity.
     */
    public void showErrorDialog(String message) {
        if (message.contains("CustomErrMsg")) {
            String[] separated = message.split("\\|");
            message = separated[1];
        } else if (message.contains("CustomErrCode")) {
            String[] separated = message.split("\\|");
            message = separated[1];
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        // The setCancelable(true) here is the call that takes effect, so the back key can dismiss
        // the dialog, while setCanceledOnTouchOutside(false) below still blocks outside taps.
        builder.setMessage(message).setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        onBackPressed();
                    }
                });
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // show can throw, e.g. when the window is no longer valid; the failure is only printed and
        // no dialog appears.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a payment confirmation. For POSTPAID in any case, the wallet balance goes in front:
     * walletBal 150 gives "Rs 150.0 to be collected from the customer", a blank line, then the
     * message. For PRIPAID the amount is always 0, and any other type leaves the message as it is.
     * AGENT_TYPE must not be null.
     */
    public void showPaymentDialog(String message, String AGENT_TYPE, float walletBal) {
        if (message.contains("CustomErrMsg")) {
            String[] separated = message.split("\\|");
            message = separated[1];
        } else if (message.contains("CustomErrCode")) {
            String[] separated = message.split("\\|");
            message = separated[1];
        }
        if (!AGENT_TYPE.isEmpty() && AGENT_TYPE.equalsIgnoreCase("POSTPAID")) {
            message = "Rs " + walletBal + " to be collected from the customer \n\n" + message;
        } else if (!AGENT_TYPE.isEmpty() && AGENT_TYPE.equalsIgnoreCase("PRIPAID")) {
            message = "Rs " + 0 + " to be collected from the customer \n\n" + message;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(message).setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        // ADL and SA-E agents go back to IntroLoginActivity and all others to
                        // BaseDashboardActivity; both targets get the same session extras.
                        String agentType = PreferenceReader.getStoredStringThree(NewAdsOnsScreenActivity.this);
                        if (agentType != null && (agentType.equalsIgnoreCase("ADL") || agentType.equalsIgnoreCase("SA-E"))) {

                            Intent dashboard = new Intent(getApplicationContext(), IntroLoginActivity.class);
                            dashboard.putExtra(PrefKeys.getUserNameKey(), mSession.getDecryptedString(PrefKeys.getUserNameKey()));
                            // Each numeric session value is parsed to an int, with 0 when the
                            // stored value is null; a stored value that is not a number makes
                            // parseInt throw.
                            dashboard.putExtra(PrefKeys.getEntityIdKey(), mSession.getDecryptedString(PrefKeys.getEntityIdKey()) != null ? Integer.parseInt(mSession.getDecryptedString(PrefKeys.getEntityIdKey())) : 0);
                            dashboard.putExtra(PrefKeys.getUserTypeKey(), mSession.getDecryptedString(PrefKeys.getUserTypeKey()) != null ? Integer.parseInt(mSession.getDecryptedString(PrefKeys.getUserTypeKey())) : 0);
                            dashboard.putExtra(PrefKeys.getParentEntityIdKey(), mSession.getDecryptedString(PrefKeys.getParentEntityIdKey()) != null ? Integer.parseInt(mSession.getDecryptedString(PrefKeys.getParentEntityIdKey())) : 0);
                            dashboard.putExtra(PrefKeys.getAgentIdKey(), mSession.getDecryptedString(PrefKeys.getAgentIdKey()) != null ? Integer.parseInt(mSession.getDecryptedString(PrefKeys.getAgentIdKey())) : 0);
                            dashboard.putExtra(PrefKeys.getLoginTypeKey(), mSession.getDecryptedString(PrefKeys.getLoginTypeKey()) != null ? Integer.parseInt(mSession.getDecryptedString(PrefKeys.getLoginTypeKey())) : 0);

                            // CLEAR_TOP removes the activities that sit above an existing instance
                            // of the target in the task.
                            dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(dashboard);
                        } else {

                            Intent dashboard = new Intent(getApplicationContext(), BaseDashboardActivity.class);
                            dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            dashboard.putExtra(PrefKeys.getUserNameKey(), mSession.getDecryptedString(PrefKeys.getUserNameKey()));
                            dashboard.putExtra(PrefKeys.getEntityIdKey(), mSession.getDecryptedString(PrefKeys.getEntityIdKey()) != null ? Integer.parseInt(mSession.getDecryptedString(PrefKeys.getEntityIdKey())) : 0);
                            dashboard.putExtra(PrefKeys.getUserTypeKey(), mSession.getDecryptedString(PrefKeys.getUserTypeKey()) != null ? Integer.parseInt(mSession.getDecryptedString(PrefKeys.getUserTypeKey())) : 0);
                            dashboard.putExtra(PrefKeys.getParentEntityIdKey(), mSession.getDecryptedString(PrefKeys.getParentEntityIdKey()) != null ? Integer.parseInt(mSession.getDecryptedString(PrefKeys.getParentEntityIdKey())) : 0);
                            dashboard.putExtra(PrefKeys.getAgentIdKey(), mSession.getDecryptedString(PrefKeys.getAgentIdKey()) != null ? Integer.parseInt(mSession.getDecryptedString(PrefKeys.getAgentIdKey())) : 0);
                            dashboard.putExtra(PrefKeys.getLoginTypeKey(), mSession.getDecryptedString(PrefKeys.getLoginTypeKey()) != null ? Integer.parseInt(mSession.getDecryptedString(PrefKeys.getLoginTypeKey())) : 0);

                            startActivity(dashboard);
                        }

                        // This activity closes after either navigation.
                        finish();
                    }
                });
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Boolean checkInternet() {
        boolean isConnected = false;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // a missing active network (exception) or one not connected/connecting counts as offline
            isConnected = networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            isConnected = false;
        }

        return isConnected;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The back-stack depth decides the outcome. At 0 the default behaviour runs. At 1 only the
        // first fragment is left, so the activity finishes instead of popping to an empty
        // container. Deeper stacks pop one fragment.
        final int size = getSupportFragmentManager().getBackStackEntryCount();
        if (size == 0) {
            super.onBackPressed();
        } else if (size == 1) {
            this.finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.ads_on_activity);
        mSession = SessionManager.obtain(this);
        // The "data" bundle extra is required: without it bundle is null and the getInt below
        // throws.
        bundle = getIntent().getBundleExtra("data");
        // NTO is -1 when absent, which selects the summary screen unless isaddonadd is 1.
        int NTO = getIntent().getIntExtra("NTO", -1);
        isaddonadd = bundle.getInt("isaddonadd", 0);
        mToolbar = (Toolbar) this.findViewById(R.id.toolbarHeader);
        tvToolbarTitle = (TextView) mToolbar.findViewById(R.id.toolbarTitle);
        notification = (TextView) mToolbar.findViewById(R.id.notification);
        current_balance = (TextView) mToolbar.findViewById(R.id.current_balance);
        current_balance_value = (TextView) mToolbar.findViewById(R.id.current_balance_value);
        TvLogout = (ImageView) mToolbar.findViewById(R.id.btnLogout);

        tvToolbarTitle.setVisibility(View.GONE);
        this.setSupportActionBar(this.mToolbar);
        this.getSupportActionBar().setElevation(10.0f);
        this.mToolbar.setLogo(R.drawable.icon_dish_logo);

        notification.setOnClickListener(this);


        // NTO 1 or isaddonadd 1 opens the pack screen, and anything else opens the summary; either
        // fragment receives the same bundle as its arguments.
        if (NTO == 1 || isaddonadd == 1) {
            currentFragment = AddOnPackFragment.newInstance();
        } else {
            currentFragment = AddOnSummaryFragment.newInstance();
        }
        currentFragment.setArguments(bundle);
        showFragment(currentFragment);
    }

    /**
     * Whatever the branch sets, the lines after it leave the title visible and showing
     * toolbarTitle, remove the logo, and hide the notification view, the balance views and the
     * logout icon. A null title throws inside the try and is only printed.
     */
    public void setToolbarContent(String toolbarTitle) {
        try {

            if (toolbarTitle.equalsIgnoreCase("ADL")) {

                tvToolbarTitle.setText("");
                TvLogout.setVisibility(View.VISIBLE);
            } else {
                tvToolbarTitle.setText(toolbarTitle);
                TvLogout.setVisibility(View.GONE);
            }
            mToolbar.setLogo(null);
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(toolbarTitle);
            notification.setVisibility(View.GONE);
            current_balance.setVisibility(View.GONE);
            current_balance_value.setVisibility(View.GONE);
            TvLogout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for fragments that leads to the simple alert, which only closes itself.
     */
    public void showMessage(String msg) {
        showAlert(msg);
    }

    /**
     * Entry point for fragments that leads to the error dialog, whose Ok also goes back.
     */
    public void showAlertFragmentFinish(String errMessage) {
        showErrorDialog(errMessage);
    }

    /**
     * Null or empty messages show nothing. Besides the two prefixes that showErrorDialog handles,
     * this also strips CustomErrorCode, keeping the segment after the first '|'. Ok only closes
     * the dialog here, and the dialog cannot be cancelled with the back key.
     */
    public void showAlert(String message) {
        if (message != null && !message.equalsIgnoreCase("")) {
            if (message.contains("CustomErrMsg")) {
                String[] separated = message.split("\\|");
                message = separated[1];
            } else if (message.contains("CustomErrCode")) {
                String[] separated = message.split("\\|");
                message = separated[1];
            } else if (message.contains("CustomErrorCode")) {
                String[] separated = message.split("\\|");
                message = separated[1];
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage(message).setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            final AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResult(String result) {

    }
}
