/*
 * Lists the subscriber's existing add-on packs and lets the user deactivate the checked ones.
 * onCreate fills the subscriber header from static Constant fields and, when online, starts
 * CollectExistingAlacarteTask. That task fetches packs for Constant.SMSID off the main thread and
 * then either shows an empty view or hands the packs to populateChannels. Submit joins the checked
 * packs through getSelectedAlacarte and asks for confirmation, after which deactiveAlacarte runs
 * DeactiveAlacarteTask with the joined codes. While either task runs, the button layout is
 * disabled and the progress box is shown.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.component.InstEntChannelAdapter;
import in.evrolor.library.GenActionBarActivity;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

/**
 * Activity class for deactive alacarte operation.
 */
public class DeactiveAlacarteActivity extends GenActionBarActivity {

    /**
     * Shows the packs held in offerPackageDetail through InstEntChannelAdapter.
     */
    private ListView alacarteListView;

    private LinearLayout loadProgressBarBox, emptyView;
    private LinearLayout buttonLayout;

    private Button submitButton;
    private Button backButton;

    /**
     * Set only by populateChannels and null until a non-empty fetch returns; while it is null,
     * getSelectedAlacarte returns two empty strings.
     */
    private ArrayList<OfferPackageDetail> offerPackageDetail;
    /**
     * Initialized to this activity so DeactiveAlacarteTask can pass a context to LoginServices
     * from its background thread.
     */
    public Context mContext = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deactive_alacarte);

        // initializing dynamic analytics
        try {
            AgentConfiguration config = AgentConfiguration
                .builder().withContext(this)
                .withAppKey(Configuration.dynamicAppAnalayticKey)
                .withCollectorURL(Configuration.collectorUrl).build();
            Instrumentation.start(config);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final TextView vcNoTextView = (TextView) findViewById(R.id.vcNoTextView);
        final TextView subsNameTextView = (TextView) findViewById(R.id.subsNameTextView);
        final TextView mobileNoTextView = (TextView) findViewById(R.id.mobileNoTextView);
        final TextView statusTextView = (TextView) findViewById(R.id.statusTextView);
        emptyView = (LinearLayout) findViewById(R.id.emptyView);

        alacarteListView = (ListView) findViewById(R.id.alacarteListView);
        submitButton = (Button) findViewById(R.id.submitButton);
        backButton = (Button) findViewById(R.id.backButton);
        loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
        buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);

        vcNoTextView.setText(Constant.VCNO);
        subsNameTextView.setText(Constant.SUBSCRIBERNAME);
        mobileNoTextView.setText(Constant.MOBILENO);
        // Status 1 shows Active, 2 shows Deactive, and any other value shows Terminated.
        statusTextView.setText(Constant.STATUS == 1 ? "Active"
            : Constant.STATUS == 2 ? "Deactive" : "Terminated");

        submitButton.setEnabled(false);

        InstrumentationCallbacks.setOnClickListenerCalled(submitButton, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Index 0 holds the comma-joined package codes for the service call, and index 1
                // holds the matching names for the prompt.
                final String[] alaCarteList = getSelectedAlacarte();
                Log.i("ALACARTE", "ALACARTENAME==" + alaCarteList[1]);
                Log.i("ALACARTE", "ALACARTE==" + alaCarteList[0]);

                // Both entries are empty strings when nothing is checked, so this branch runs only
                // if at least one pack is checked.
                if (!alaCarteList[1].equalsIgnoreCase("")) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(
                        DeactiveAlacarteActivity.this);
                    builder.setMessage(
                        "Are you sure to deactive " + alaCarteList[1] + "?")
                        .setNegativeButton("Calcel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                    final DialogInterface dialog,
                                    final int id) {
                                    dialog.cancel();
                                }
                            })
                        .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                    final DialogInterface dialog,
                                    final int id) {
                                    dialog.cancel();
                                    // The confirmed codes string goes to deactiveAlacarte, which
                                    // checks connectivity again before starting the request.
                                    deactiveAlacarte(alaCarteList[0]);
                                }
                            });

                    final AlertDialog alert = builder.create();
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showAlert("Please select active Add-On Pack(s).");
                }

            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(backButton, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        if (checkInternet()) {

            new CollectExistingAlacarteTask().execute();
            // populateChannels re-enables this layout after a non-empty fetch; the empty-list path
            // enables only the back button.
            setViewTreeEnabled(buttonLayout, false);
            loadProgressBarBox.setVisibility(View.VISIBLE);

        } else {
            // Without connectivity no fetch starts, so the list and offerPackageDetail stay empty.
            showAlert(getString(R.string.validation_communication_failure));
        }

    }

    /**
     * Method for deactive existing alacarte.
     */
    private void deactiveAlacarte(final String packageCode) {

        if (checkInternet()) {

            new DeactiveAlacarteTask().execute(packageCode);
            // Blocks further taps while the request is in flight. Both outcomes end in a dialog
            // that leads away from this screen.
            setViewTreeEnabled(buttonLayout, false);
            loadProgressBarBox.setVisibility(View.VISIBLE);

        } else {
            showAlert(getString(R.string.validation_communication_failure));
        }

    }

    /**
     * Method for populate the a' la carte to available channels.
     */
    private void populateChannels(final ArrayList<OfferPackageDetail> offerPackageDetail) {

        // Kept so getSelectedAlacarte reads isChecked from the same objects that were passed to
        // the adapter.
        this.offerPackageDetail = offerPackageDetail;
        alacarteListView.setAdapter(new InstEntChannelAdapter(
            DeactiveAlacarteActivity.this, offerPackageDetail));
        loadProgressBarBox.setVisibility(View.GONE);
        alacarteListView.setVisibility(View.VISIBLE);
        setViewTreeEnabled(buttonLayout, true);

    }

    /**
     * Method to get user selected A' la carte.
     * 
     * @return {@link String[]}
     */
    private String[] getSelectedAlacarte() {

        // Example: checked packs with codes "A" and "B" and names "X" and "Y" give {"A,B", "X,Y"};
        // unchecked packs are skipped.
        final String[] selectedAlacarte = new String[] { "", "" };
        if ((offerPackageDetail != null) && (offerPackageDetail.size() > 0)) {
            for (int i = 0; i < offerPackageDetail.size(); i++) {
                if (offerPackageDetail.get(i).isChecked()) {
                    // A comma goes before every entry after the first, detected by the codes
                    // string already being non-empty.
                    if (!selectedAlacarte[0].equalsIgnoreCase("")) {
                        selectedAlacarte[0] = selectedAlacarte[0] + ",";
                        selectedAlacarte[1] = selectedAlacarte[1] + ",";
                    }
                    selectedAlacarte[0] = selectedAlacarte[0]
                        + offerPackageDetail.get(i).getSwPackageCodeZT();
                    selectedAlacarte[1] = selectedAlacarte[1]
                        + offerPackageDetail.get(i).getOfferPackageName();

                }

            }

        }
        return selectedAlacarte;
    }

    /**
     * Async task class for collecting existing a' la carte.
     */
    class CollectExistingAlacarteTask
        extends
        AsyncTask<Void, Void, ArrayList<OfferPackageDetail>> {

        /**
         * Written in doInBackground and read in onPostExecute. Each execute uses a fresh task, so
         * these values belong to one request.
         */
        private boolean isError = false;
        private String errorStr;

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(
            final Void... params) {

            // Starts as an empty list. When the service throws, this empty list is returned, and
            // onPostExecute shows the empty view beneath the error dialog.
            ArrayList<OfferPackageDetail> offerPackageDetail = new ArrayList<OfferPackageDetail>();
            final RechargeService rechargeService = new RechargeService();
            try {
                offerPackageDetail = rechargeService
                    .getExistingAlacarte(Constant.SMSID);
            } catch (final CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            }

            return offerPackageDetail;
        }

        @Override
        protected void onPostExecute(
            final ArrayList<OfferPackageDetail> offerPackageDetail) {

            if (isError) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(
                    DeactiveAlacarteActivity.this);
                // Not cancelable, so the user must press Ok, which closes the activity.
                builder.setMessage(errorStr).setCancelable(false)
                    .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                final DialogInterface dialog,
                                final int id) {
                                dialog.cancel();
                                finish();
                            }
                        });
                final AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // If the service returns null, only the error dialog (if any) appears, and the
            // progress box stays visible.
            if (offerPackageDetail != null) {

                if (offerPackageDetail.size() == 0) {
                    loadProgressBarBox.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    alacarteListView.setVisibility(View.GONE);
                    backButton.setEnabled(true);

                } else {
                    populateChannels(offerPackageDetail);

                }

            }

        }
    }

    /**
     * Async task class for deactive a' la carte.
     */
    class DeactiveAlacarteTask extends AsyncTask<String, Void, String> {

        /**
         * Same per-request error flags as the fetch task.
         */
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(final String... packageCode) {
            final RechargeService rechargeService = new RechargeService();
            String response = "";
            try {
                // packageCode[0] is the comma-joined string from getSelectedAlacarte, sent with
                // the logged-in user's id and type and the subscriber's SMSID.
                response = rechargeService.deactiveAlacarte(packageCode[0],
                    LoginServices.getUserId(mContext),
                    LoginServices.getUserType(mContext), Constant.SMSID);
            } catch (final CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            }

            // Empty on failure; onPostExecute ignores it when isError is set.
            return response;
        }

        @Override
        protected void onPostExecute(final String response) {

            if (isError) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(
                    DeactiveAlacarteActivity.this);
                builder.setMessage(errorStr).setCancelable(false)
                    .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                final DialogInterface dialog,
                                final int id) {
                                dialog.cancel();
                                finish();
                            }
                        });
                final AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(
                    DeactiveAlacarteActivity.this);
                // The text returned by the server is shown as the success message.
                builder.setMessage(response).setCancelable(false)
                    .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                final DialogInterface dialog,
                                final int id) {
                                dialog.cancel();
                                final Intent intent = new Intent(
                                    DeactiveAlacarteActivity.this,
                                    RechargeActivity.class);
                                // CLEAR_TOP brings an existing RechargeActivity forward and
                                // removes the activities above it, including this one when it sits
                                // above it in the back stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                final AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing the menu each time it is prepared leaves this screen with no option items.
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }
}
