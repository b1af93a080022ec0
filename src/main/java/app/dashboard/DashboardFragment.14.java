package app.dashboard;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import app.api.DishApiClient;
import app.adapter.AlaCarteAdapter;
import app.util.ListViewSizer;
import util.PrefKeys;
import app.util.SessionManager;
import util.DialogHelper;
import app.util.NullSafe;
import app.util.RequestCallback;
import app.util.VcItemsCallback;
import app.config2.AppSession;
import app.session.PreferenceReader;
import in.evrolor.Model.InstallationSubmit.ResponseGetVoucherForSVC;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.utilities.CustomException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import listeners.ActionListener;
import listeners.OnQuestionOptionSelectedListener;

/**
 * Fragment behind the dashboard. It looks up a subscriber, shows a details dialog for that
 * subscriber and fetches a service voucher. It also receives results through the listener
 * interfaces it implements.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, RequestCallback, VcItemsCallback, OnQuestionOptionSelectedListener, ActionListener,
        FaceVerificationActivity.FaceStatusListener {

    private EditText amountEdit;
    BaseDashboardActivity dashboardActivity;
    boolean isEligible;
    private EditText vcNumberInput;
    private EditText extraInput;
    private AlertDialog alertDialog;
    private AlertDialog secondDialog;
    private TextView titleText;
    private ImageView editIcon;
    private ImageView logoImage;
    private boolean lookupStarted = false;
    private boolean featureEnabled;
    private TextView statusView;
    private Subscriber subscriber = null;
    private TextView balanceView;
    private double currentBalance = 0.0;
    public TextView balanceText;
    public TextView subscriberNameView;
    public LinearLayout voucherLayout;
    private LinearLayout secondaryLayout;
    private int lookupMode = 0;
    private Button submitButton2;
    private Button submitButton3;
    private LinearLayoutCompat offerLayout;
    private ArrayList<OfferPackageDetail> alacartePackages = new ArrayList<>();
    private String taxMessage = "";
    private int taxDisplayFlag = 0;
    private String pendingValue;
    private View rootView;
    String messageText;
    LinearLayout loadingLayout;
    DishApiClient accountResponse;
    private String pendingText = "";
    private int voucherPrice = 0;
    private String vcNumber;

    double pendingAmount;
    private Long lastClickTime;

    private String bizMessage;
    private int conditionFlag;

    private SessionManager preferenceStore;

    private DialogHelper dialogHelper;

    /**
     * Builds and opens the details dialog from the current subscriber and the fields that the
     * lookup filled (tax flag and message, cashback text, a-la-carte list, condition flag). If any
     * step throws, the error is printed and the dialog still opens with whatever was filled before
     * the throw.
     */
    public void showSubscriberDetails() {
        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(dashboardActivity);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View dialogView = inflater.inflate(R.layout.subscriber_details_dialog, null);
        final TextView smsIdView = (TextView) dialogView.findViewById(R.id.smsId_value);
        final TextView statusTextView = (TextView) dialogView.findViewById(R.id.status_value);
        final TextView vcNoView = (TextView) dialogView.findViewById(R.id.vc_value);
        final TextView stbNoView = (TextView) dialogView.findViewById(R.id.stbno_value);
        final TextView nameView = (TextView) dialogView.findViewById(R.id.name_value);
        titleText = (TextView) dialogView.findViewById(R.id.mobileno_value);
        final TextView cityView = (TextView) dialogView.findViewById(R.id.city_value);
        final TextView stateView = (TextView) dialogView.findViewById(R.id.state_value);
        final TextView districtId = (TextView) dialogView.findViewById(R.id.dealer_id_value);
        final TextView zoneView = (TextView) dialogView.findViewById(R.id.languageZone_value);
        final TextView activationDate = (TextView) dialogView.findViewById(R.id.activatedOn_value);
        final TextView childCount = (TextView) dialogView.findViewById(R.id.childCon_value);
        final TextView baseAmntTopup = (TextView) dialogView.findViewById(R.id.packprice_value);
        final TextView nextRenewalDate = (TextView) dialogView.findViewById(R.id.nextRecharge_value);
        final TextView lastRechargeDateView = (TextView) dialogView.findViewById(R.id.lastRecharge_value);
        final TextView acqExpDate = (TextView) dialogView.findViewById(R.id.acquisation_value);
        final TextView dis_id = (TextView) dialogView.findViewById(R.id.distributerId_value);
        final TextView alacartePrice = (TextView) dialogView.findViewById(R.id.txv_pck_alakarte_value);
        final TextView totalPrice = (TextView) dialogView.findViewById(R.id.txv_total_price_value);
        final TextView tv_alacartelistHead = (TextView) dialogView.findViewById(R.id.alacarte_list_head);
        final TextView conditionText = (TextView) dialogView.findViewById(R.id.condition_text);

        final TextView txtTaxVal = (TextView) dialogView.findViewById(R.id.txvtax_value);
        statusView = (TextView) dialogView.findViewById(R.id.txtTaxLabel);
        secondaryLayout = (LinearLayout) dialogView.findViewById(R.id.layoutTax);
        LinearLayout linearMainTax = (LinearLayout) dialogView.findViewById(R.id.totaltax_layout);


        final TextView lastRechargeAmnt = (TextView) dialogView.findViewById(R.id.lastRechargeamount_value);
        editIcon = (ImageView) dialogView.findViewById(R.id.Imagemobileupdate);
        extraInput = (EditText) dialogView.findViewById(R.id.Edittext_MobileNumber);
        logoImage = (ImageView) dialogView.findViewById(R.id.ImageView_CorrectRTN);
        editIcon.setVisibility(View.VISIBLE);
        final TextView st2Flag = (TextView) dialogView.findViewById(R.id.st2Flag_value);


        final TextView cashback = (TextView) dialogView.findViewById(R.id.unused_cashback);

        // The tax row is shown only when the flag is exactly 1. Any other value, including -1 for
        // a missing flag, hides it and clears the label.
        if (taxDisplayFlag == 1) {
            secondaryLayout.setVisibility(View.VISIBLE);
            statusView.setText("" + taxMessage);
        } else {
            secondaryLayout.setVisibility(View.GONE);
            statusView.setText("");
        }

        final Button exitButton = (Button) dialogView.findViewById(R.id.closeBtn);

        try {
            cashback.setText(messageText);

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String operatorType = "";
            // Codes 1 to 3 map to a label. Any other code leaves the brackets empty, so the status
            // reads like "Active []".
            switch (subscriber.bizOperationType) {
                case 1:
                    operatorType = "DISH";
                    break;
                case 2:
                    operatorType = "ZING";
                    break;
                case 3:
                    operatorType = "DISH-Zing";
                    break;
                default:
                    operatorType = "";
                    break;
            }
            smsIdView.setText("" + subscriber.smsId);
            statusTextView.setText("" + subscriber.statusName + " [" + operatorType + "]");
            vcNoView.setText("" + subscriber.vcNo);
            stbNoView.setText(subscriber.stbNo);
            nameView.setText(subscriber.subscriberName);
            titleText.setText(subscriber.mobileNo);
            cityView.setText("" + subscriber.city);
            stateView.setText(subscriber.state);
            districtId.setText("" + subscriber.dealerId);
            dis_id.setText("" + subscriber.distributorId);

            // Dates are written only when present. A null date leaves whatever text the layout
            // already holds.
            if (subscriber.acquisitionExpDate != null)
                acqExpDate.setText(sdf.format(subscriber.acquisitionExpDate));

            zoneView.setText(subscriber.zoneName);
            if (subscriber.activatedOn != null)
                activationDate.setText(sdf.format(subscriber.activatedOn));
            if (subscriber.lastRechargeDate != null)
                lastRechargeDateView.setText(sdf.format(subscriber.lastRechargeDate));
            if (subscriber.lastFTDate != null)
                nextRenewalDate.setText(sdf.format(subscriber.lastFTDate));

            childCount.setText("" + subscriber.childCount);
            loadingLayout.setVisibility(View.GONE);
            // The cast truncates rather than rounds, so 199.99 shows as "Rs. 199".
            baseAmntTopup.setText("Rs. " + (int) subscriber.getPackagePriceWithoutTax());
            ListView attendeesListView = (ListView) dialogView.findViewById(R.id.attendeesListView);
            if (alacartePackages != null && alacartePackages.size() > 0) {
                // The asterisk marks the a-la-carte figure as tax-exclusive. A zero or negative
                // total shows "NA" even when packages are listed.
                if (subscriber.getTotalAlaCartePriceWithoutTax() > 0)
                    alacartePrice.setText("Rs. " + (int) subscriber.getTotalAlaCartePriceWithoutTax() + "*");
                else
                    alacartePrice.setText("NA");

                tv_alacartelistHead.setVisibility(View.VISIBLE);
                attendeesListView.setAdapter(new AlaCarteAdapter(dashboardActivity, alacartePackages));
                // makes listview full height
                ListViewSizer.fitHeightToContent(attendeesListView);
            }
            else {
                alacartePrice.setText("NA");
                tv_alacartelistHead.setVisibility(View.GONE);
            }

            // The total uses the tax-inclusive prices and rounds up, so 199.5 + 50.2 = 249.7 shows
            // as "Rs. 250".
            int totals = (int) Math.ceil(subscriber.packagePrice + subscriber.totalAlacartePrice);
            // The double asterisk ties the total to the condition message shown only in this case.
            if (conditionFlag == 1) {
                conditionText.setVisibility(View.VISIBLE);
                conditionText.setText(bizMessage);
                totalPrice.setText("Rs. " + totals + "**");
            } else {
                totalPrice.setText("Rs. " + totals);

            }

            // Tax is the gap between the inclusive and exclusive prices. For example, 236 - 200
            // gives 36 for the pack.
            double packTax = subscriber.getPackagePrice() - subscriber.getPackagePriceWithoutTax();

            double alCrtTax = subscriber.getTotalAlacartePrice() - subscriber.getTotalAlaCartePriceWithoutTax();

            double netTotalTax = packTax + alCrtTax;

            DecimalFormat df = new DecimalFormat("#.##");
            // This trims the sum to at most two decimals before the zero test, so 36.004 becomes
            // 36.0.
            netTotalTax = Double.valueOf(df.format(netTotalTax));

            // The tax row is hidden when the rounded tax is zero or negative.
            if (netTotalTax > 0)
                linearMainTax.setVisibility(View.VISIBLE);
            else
                linearMainTax.setVisibility(View.GONE);

            txtTaxVal.setText("Rs. " + String.format("%.02f", netTotalTax));
            lastRechargeAmnt.setText("Rs. " + String.format("%.02f", subscriber.getLastRechargeAmount()));
            // Flag 0 shows as SES8 on orange. Any other value shows as ST2 on purple.
            st2Flag.setText(subscriber.st2Flag == 0 ? "SES8" : "ST2");

            if (subscriber.st2Flag == 0)
                st2Flag.setBackgroundColor(Color.parseColor("#ff6600"));
            else
                st2Flag.setBackgroundColor(Color.parseColor("#a26ee6"));

            st2Flag.setTextColor(Color.parseColor("#FFFFFF"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is kept in a field so the close button can cancel it. Listeners are attached
        // after show() and work because they only fire later on user taps.
        alertDialog = new AlertDialog.Builder(dashboardActivity).setView(dialogView).create();
        alertDialog.show();
        exitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                alertDialog.cancel();
            }
        });
        // Swaps the read-only mobile number for the input box and its confirm image.
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extraInput.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);
                editIcon.setVisibility(View.GONE);
                titleText.setVisibility(View.GONE);
            }
        });
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - lastClickTime > 2000) {

                    // The timestamp is taken before the load starts, so further taps inside the
                    // window are dropped even while the load is running.
                    lastClickTime = SystemClock.elapsedRealtime();
                    loadPackageInfo();
                }

            }

        });

    }

    /**
     * Fetches a service voucher off the main thread. Failures are recorded in the background and
     * reported in onPostExecute on the UI thread.
     */
    class VoucherTask extends AsyncTask<Void, Void, ResponseGetVoucherForSVC> {

        private boolean voucherError;
        private String errorMessage;

        @Override
        protected ResponseGetVoucherForSVC doInBackground(Void... voids) {
            try {
                String encryptedVal = preferenceStore.getDecryptedString(PrefKeys.voucherApiKey() != null ? PrefKeys.voucherApiKey() : "");
                DishApiClient dishApiClient = new DishApiClient(F(), encryptedVal);
               return dishApiClient.getVoucherForSvc(dashboardActivity);
            } catch (CustomException customException) {
                voucherError = true;
                errorMessage = customException.getMessage();

            } catch (Exception e) {
                voucherError = true;
                errorMessage = e.getMessage();
            }
            // This point is reached only after a caught exception, so a null result always comes
            // with voucherError set.
            return null;
        }

        @Override
        protected void onPostExecute(ResponseGetVoucherForSVC result) {

            // The error branch must be tested first, because on error the result is null.
            if (voucherError) {
                dashboardActivity.showAlert(errorMessage);
            } else {

                // The voucher panel appears only when a voucher number comes back. Without one,
                // the panel is left as it was.
                if (result.getResult().getVoucherResult().getBSPVoucherNo() != null) {
                    pendingValue = result.getResult().getVoucherResult().getBSPVoucherNo();
                    voucherPrice = result.getResult().getVoucherResult().getVoucherPrice();

                    subscriberNameView.setText(pendingValue);
                    balanceText.setText(vcNumber);
                    voucherLayout.setVisibility(View.VISIBLE);
                }
            }
            // The spinner is hidden on every path, both success and error.
            if (loadingLayout != null)
                loadingLayout.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            if (loadingLayout != null)
                loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter for the rows of the multi-VC list. getItem returns the position rather than the
     * VCItem, so callers must index vcItems themselves.
     */
    class VcItemAdapter extends BaseAdapter {
        StringBuilder textBuilder = new StringBuilder();
        Boolean selected = true;
        private Activity activity;
        private ArrayList<VCItem> vcItems;
        private LayoutInflater inflater = null;
        private int selectedIndex = 0;

        public VcItemAdapter(Activity a, ArrayList<VCItem> d) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vcItems = d;
        }

        @Override
        public int getCount() {
            return vcItems.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View vi;

            // Reuses the recycled row when the list supplies one and inflates a new row only when
            // it does not.
            if (convertView == null)
                vi = inflater.inflate(R.layout.multivc_row, null);
            else
                vi = convertView;

            final TextView vcNo = (TextView) vi.findViewById(R.id.vcno);
            final TextView name = (TextView) vi.findViewById(R.id.name);
            final TextView location = (TextView) vi.findViewById(R.id.location);
            final TextView smsId = (TextView) vi.findViewById(R.id.smsid);

            vcNo.setText("" + vcItems.get(position).getVcNO() + " [" + vcItems.get(position).getConnectionType() + "]");
            name.setText(vcItems.get(position).getSubscriberName());
            location.setText(vcItems.get(position).getLocation());
            smsId.setText("" + vcItems.get(position).getSMSId());

            return vi;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }

    /**
     * Looks up a subscriber using arg0[1] as the search text, so at least two arguments are
     * required. Only lookupMode 0 does any work. Other modes leave subscriber null, and
     * onPostExecute then only re-enables the submit button.
     */
    class SubscriberLookupTask extends AsyncTask<String, Void, Void> {

        private String errorMessage;
        private boolean hasError;

        private LinearLayout progressBox;

        @Override
        protected Void doInBackground(String... arg0) {

            // Cleared first so a failed lookup never leaves the previous subscriber in place.
            subscriber = null;
            if (lookupMode == 0) {
                lookupStarted = false;
                try {
                    // The reset means the following check always passes, so the count comes from
                    // the stored preference and is 1 when that preference is absent. A non-numeric
                    // value throws and ends up in the error dialog.
                    AppSession.getInstance().pageCount = 0;
                    String packApi = preferenceStore.getDecryptedString(PrefKeys.packApiKey());
                    if (AppSession.getInstance().pageCount == 0)
                        AppSession.getInstance().pageCount = (packApi != null) ? Integer.parseInt(packApi) : 1;
                    subscriber = accountResponse.getSubscriberDetails(0, arg0[1].trim(), AppSession.getInstance().pageCount,
                            PreferenceReader.getStoredInt(dashboardActivity), PreferenceReader.getStoredString(dashboardActivity));
                } catch (Exception e) {
                    errorMessage = e.getMessage();
                    hasError = true;
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Re-enabled before any branch so the user can retry whatever the outcome.
            submitButton2.setEnabled(true);
            if (hasError) {
                if (dashboardActivity == null || dashboardActivity.isFinishing()) {
                    // If the hosting activity is already finished -> skip dialog
                    return;
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dashboardActivity);
                if (errorMessage == null) {
                    errorMessage = "Unknown Exception";
                }

                String message = errorMessage;
                alertDialogBuilder
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Dismissing the error restores the form and hides the spinner.
                                submitButton2.setEnabled(true);
                                if (progressBox != null)
                                    progressBox.setVisibility(View.GONE);
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                try {
                    alertDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                if (lookupMode == 0) {
                    if (subscriber != null) {
                        // Type codes 52 to 57 inclusive are rejected. The subscriber is dropped
                        // and the input cleared before returning, so none of the follow-up loads
                        // run.
                        if (subscriber.getToc() >= 52 && subscriber.getToc() <= 57) {
                            if (progressBox != null)
                                progressBox.setVisibility(View.GONE);

                            dialogHelper.showDialogBox("Sorry we are unable to process your request. This VC does not belong to your ID.");
                            subscriber = null;
                            vcNumberInput.setText("");
                            return;
                        }

                        if (featureEnabled) {
                            // "0" is sent as the RMN unless both the mobile number and RMN1 are
                            // present. The SMS id is sent as an empty string unless it is
                            // positive.
                            String rmnN = "0";
                            if (subscriber != null) {
                                // Check conditions based on mobile number, RMN, and SMS ID
                                if (subscriber.getMobileNo() != null && subscriber.getRmn1() != null)
                                    rmnN = subscriber.getRmn1();

                                String smsId = "";
                                // Check if SMS ID is valid (greater than 0)
                                if (subscriber.getSmsId() > 0)
                                    smsId = subscriber.getSmsId() + "";

                                checkDishSmartEligibility(rmnN, smsId);
                            } else {
                                checkDishSmartEligibility("0", "0");
                            }
                        }

                        loadSubscriberDetails();
                        validateMpeg2Vc();

                        if (subscriber != null) {
                            loadProductType(subscriber);
                        }

                        if (subscriber != null) {
                            sendAutoRenewalRequest(subscriber.currentAmntBalance);
                        }
                        if (subscriber != null && subscriber.getVcNo() != null && !subscriber.getVcNo().isEmpty())
                            fetchVcDetails(NullSafe.nullToZero(subscriber.getVcNo()));

                        // The balance falls back to 0 when the subscriber is missing or the stored
                        // value cannot be read as a Double.
                        try {
                            if (subscriber != null)
                                currentBalance = (Double) NullSafe.objectOrZero(subscriber.currentAmntBalance);
                            else
                                currentBalance = 0;
                        } catch (Exception ex) {
                            currentBalance = 0;
                        }
                        // The offer panel is shown only when IsEligible is exactly 1 and the popup
                        // message is non-empty.
                        if (offerLayout != null && balanceView != null) {
                            if (subscriber != null && subscriber.IsEligible == 1 &&
                                    subscriber.getPopupMsg() != null && !subscriber.getPopupMsg().isEmpty()) {
                                offerLayout.setVisibility(View.VISIBLE);

                                balanceView.setOnClickListener(SubscriberLookupTask.this::onPopupClicked);
                            } else {
                                offerLayout.setVisibility(View.GONE);
                            }
                        }
                        // The activity is given the same subscriber reference that this fragment
                        // keeps.
                        dashboardActivity.subscriber = subscriber;
                        if (subscriber != null) {
                            // -1 stands for a missing flag, and the details dialog treats it as
                            // hidden.
                            taxDisplayFlag = NullSafe.toIntOrMinusOne(subscriber.getIsTAXDisplayFlag());
                            if (subscriber.getTaxMessage() == null) {
                                taxMessage = "";
                            } else if (subscriber.getTaxMessage() != null) {
                                taxMessage = NullSafe.nullToEmpty(subscriber.getTaxMessage());
                            }
                        }
                        loadCashback();
                    } else {
                        dashboardActivity.showAlert("Please enter proper VC No. or Mobile no.");
                        submitButton2.setEnabled(true);
                        if (progressBox != null)
                            progressBox.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * Reads the field when the click happens, so it shows whichever subscriber is current at
         * that moment.
         */
        private void onPopupClicked(View view) {
            showUpgradeOfferDialog(subscriber);
        }

        /**
         * Locks the amount field and the submit button for the duration of the lookup.
         */
        @Override
        protected void onPreExecute() {
            try {
                submitButton3.setEnabled(false);
                submitButton3.setClickable(false);
                amountEdit.setEnabled(false);
                amountEdit.setClickable(false);
                submitButton3.setBackgroundColor(j0().getColor(R.color.material_dark_grey));

                progressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
                progressBox.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                // If locking the form throws, this still tries to show the spinner. A failure here
                // is ignored so the lookup itself can go ahead.
                try {
                    progressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
                    progressBox.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                }
            }
        }
    }


}
