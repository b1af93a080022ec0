package in.evrolor.fragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import in.evrolor.Adapter.MultiVCSelectionAdapter;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ExistingAlacarteAdapter;
import in.evrolor.model.BOPayterm;
import in.evrolor.model.GetMAPAddOnEligibilityResult;
import in.evrolor.model.OfferPackage;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.services.BLRecharge;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.General;
import in.evrolor.utility.ListUtility;
import in.evrolor.utility.UserValidation;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Recharge/upgrade screen that looks up a subscriber by VC number or registered mobile number,
 * shows a brief summary and a details dialog, loads pay terms, and routes on to the a-la-carte or
 * free add-on screen. It also handles the row click from the multi-VC list adapter.
 */
public class FragmentRechargeUpgradeSelPack extends BaseContainerFragment implements
        MultiVCSelectionAdapter.RadioButtonClickListner {

    private Button btn_rechargeUpgrade_PackChange;
    private Animation anim;

    private BaseDashboardActivity mBaseActivity;

    private ImageButton btnGo;
    private EditText edtSearchVC;
    private Context mContext;
    public Subscriber subscriber;
    private BLRecharge oBLRecharge = new BLRecharge();
    private String rechargeProcessType = "";

    private LinearLayout loadProgressBarBox;
    private AlertDialog dialog;

    private TextView dialog_smsIDTxt;
    private TextView dialog_nameTxt;
    private TextView dialog_dealerIdTxt;
    private TextView dialog_languageZoneTxt;
    private TextView dialog_activatedOnTxt;
    private TextView dialog_childConnTxt;
    private TextView dialog_statusTxt;
    private TextView dialog_cityTxt;
    private TextView dialog_stateTxt;
    private TextView dialog_stbNoTxt;
    private TextView dialog_vcNoTxt;
    private TextView dialog_nextRechargeTxt;
    private TextView dialog_lastRechargeTxt;
    private TextView dialog_aquisitionExpDateTxt;
    private TextView dialog_mobileNoTxt;
    private TextView dialog_recharge_price;
    private TextView dialog_distributorIdTxt;
    private TextView dialog_switchoffDate;
    private TextView dialog_lastRechargeAmountTxt;
    private TextView dialog_txv_pck_price_value;
    private TextView dialog_txv_pck_alakarte_value;
    private TextView dialog_txv_total_price_value;
    TextView dialog_txv_tax_value;
    private TextView dialog_txv_st2Flag_value;
    private ArrayList<OfferPackageDetail> mAlacarteList=null;
    private int mAllAddonPrice=0;
    private String taxMessage = "";
    private int isTAXDisplayFlag = 0;

    /**
     * Reads subscriber.packageList. A list with exactly one entry whose error text is not empty is
     * treated as a server error and shown as an alert. Every entry's error must be non-null,
     * because equals is called on it.
     */
    public void populatePackages() {
        // check if there is any result
        if (subscriber.packageList != null && subscriber.packageList.size() > 0) {
            // check if error has been encountered
            if (subscriber.packageList.size() == 1 && !subscriber.packageList.get(0).error.equals("")) {
                new General().showAlert(getContext(), subscriber.packageList.get(0).error);
            } else {

                LayoutInflater inflator = (LayoutInflater) mBaseActivity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = 0; i < subscriber.packageList.size(); i++) {
                    LinearLayout offerLayout = (LinearLayout) inflator.inflate(
                            R.layout.offer_package_item, null);
                    TextView packTypeTxt = (TextView) offerLayout.findViewById(R.id.packTypeTxt);
                    TextView packNameTxt = (TextView) offerLayout.findViewById(R.id.packNameTxt);
                    OfferPackage currentOfferPack = subscriber.packageList.get(i);
                    packTypeTxt.setText(currentOfferPack.packageType);
                    packNameTxt.setText(currentOfferPack.offerPackageName);
                }
                anim = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.expand);

            }
        }
    }

    private BOPayterm[] oBOPayterm;
    private Spinner spinnerPayterm;
    private Integer paytermID = 1;
    private double paytermDiscount = 0;

    /**
     * Fetches pay terms on the calling thread and posts all UI work through runOnUiThread, so this
     * can run off the UI thread. A null result shows the BLRecharge error code; an empty array
     * leaves the spinner untouched.
     */
    public void makePayterm() {
        oBOPayterm = oBLRecharge.getPaytermList((Integer) UserValidation.validateResponseAndCheckEmptyForObject(subscriber.getSmsId()));
        if (oBOPayterm == null) {
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBaseActivity.showAlert(oBLRecharge.getErrCode().toString());
                }
            });

        } else {
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item_bold);
                    arrayAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);

                    if (oBOPayterm != null && oBOPayterm.length > 0) {
                        for (int lint = 0; lint < oBOPayterm.length; lint++) {
                            arrayAdapter.add(oBOPayterm[lint].get_payTermName());
                        }

                        try {
                            spinnerPayterm.setAdapter(arrayAdapter);
                            spinnerPayterm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // paytermID takes the month count of the chosen term, not its
                                    // position. It stays at its default of 1 until a selection is
                                    // reported.
                                    paytermID = oBOPayterm[position].get_noOfMonth();
                                    paytermDiscount = oBOPayterm[position].getDiscount();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }
                }

            });

        }
    }

    /**
     * Clears the previous result before each lookup, so subscriber is null until the background
     * task fills it again.
     */
    private void getcustomerdetails() {

        // hide the keyboard
        InputMethodManager imm = (InputMethodManager) mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(btnGo.getWindowToken(), 0);
        }

        // dataReset nulls subscriber. Anything that reads subscriber between here and task
        // completion must cope with null.
        dataReset();

        String vcno = edtSearchVC.getText().toString().trim();

        // Input is trimmed first. Eleven digits starting with 0 or 1 are looked up as a VC number.
        // Ten digits starting with 6–9 are treated as a registered mobile number, which may map to
        // several VCs. Any other length or prefix, including empty input, only raises an alert.
        if ((vcno.startsWith("0") || vcno.startsWith("1")) && vcno.length() == 11) {

            new GetSubsDetailsDataTask().execute(new String[]{"", vcno});

        } else if ((vcno.startsWith("9") || vcno.startsWith("8") || vcno.startsWith("7") || vcno.startsWith("6")) && vcno.length() == 10) {

            new GetMultipleVCDetails().execute(new String[]{vcno});

        } else {
            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
        }

    }

    /**
     * Shows the VCs linked to one mobile number. Picking a row copies its VC into the search box
     * and looks it up directly. The local dialog here is separate from the dialog field used by
     * the details popup.
     */
    public void MultiVCList(final ArrayList<VCItem> vclist) {

        final Dialog dialog = new Dialog(mBaseActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.multivc_dialog);

        ListView multilist = (ListView) dialog.findViewById(R.id.list);
        multilist.setAdapter(new customAdapter(mBaseActivity, vclist));
        multilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long l) {
                dialog.dismiss();
                edtSearchVC.setText(vclist.get(i).getVcNO());
                // The first argument is "0" here but "" for a VC typed in directly.
                new GetSubsDetailsDataTask().execute(new String[]{"0", vclist.get(i).getVcNO().trim()});
            }
        });
        dialog.show();

    }

    /**
     * Builds the details popup. The a-la-carte text must be set before populateSubscriberDetails
     * runs, because that method picks the total by checking that text for "NA".
     */
    public void showSubscriberDetails() {
        // create the layout
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialog_view = inflater.inflate(R.layout.subscriber_details_dialog, null);

        // get all the view objects

        dialog_smsIDTxt = (TextView) dialog_view.findViewById(R.id.smsId_value);
        dialog_statusTxt = (TextView) dialog_view.findViewById(R.id.status_value);
        dialog_vcNoTxt = (TextView) dialog_view.findViewById(R.id.vc_value);
        dialog_stbNoTxt = (TextView) dialog_view.findViewById(R.id.stbno_value);
        dialog_nameTxt = (TextView) dialog_view.findViewById(R.id.name_value);
        dialog_mobileNoTxt = (TextView) dialog_view.findViewById(R.id.mobileno_value);
        dialog_cityTxt = (TextView) dialog_view.findViewById(R.id.city_value);
        dialog_stateTxt = (TextView) dialog_view.findViewById(R.id.state_value);
        dialog_dealerIdTxt = (TextView) dialog_view.findViewById(R.id.dealer_id_value);
        dialog_languageZoneTxt = (TextView) dialog_view.findViewById(R.id.languageZone_value);
        dialog_activatedOnTxt = (TextView) dialog_view.findViewById(R.id.activatedOn_value);
        dialog_childConnTxt = (TextView) dialog_view.findViewById(R.id.childCon_value);
        dialog_txv_pck_price_value = (TextView) dialog_view.findViewById(R.id.packprice_value);
        dialog_txv_total_price_value = (TextView) dialog_view.findViewById(R.id.total_monthly_value);
        dialog_nextRechargeTxt = (TextView) dialog_view.findViewById(R.id.nextRecharge_value);
        dialog_lastRechargeTxt = (TextView) dialog_view.findViewById(R.id.lastRecharge_value);
        dialog_aquisitionExpDateTxt = (TextView) dialog_view.findViewById(R.id.acquisation_value);
        dialog_distributorIdTxt = (TextView) dialog_view.findViewById(R.id.distributerId_value);
        dialog_recharge_price = (TextView) dialog_view.findViewById(R.id.tr_value);
        dialog_switchoffDate = (TextView) dialog_view.findViewById(R.id.switchoff_value);
        dialog_txv_pck_alakarte_value = (TextView) dialog_view.findViewById(R.id.txv_pck_alakarte_value);
        dialog_txv_total_price_value = (TextView) dialog_view.findViewById(R.id.txv_total_price_value);
        dialog_txv_tax_value = (TextView) dialog_view.findViewById(R.id.txvtax_value);

        txtTaxLabelDialog = (TextView) dialog_view.findViewById(R.id.txtTaxLabel);
        layoutTaxDialog = (LinearLayout) dialog_view.findViewById(R.id.layoutTax);


        dialog_lastRechargeAmountTxt = (TextView) dialog_view.findViewById(R.id.lastRechargeamount_value);
        dialog_txv_st2Flag_value = (TextView) dialog_view.findViewById(R.id.st2Flag_value);

        // The tax row is shown only when isTAXDisplayFlag is exactly 1; any other value hides it
        // and clears the label.
        if (isTAXDisplayFlag == 1)
        {
            layoutTaxDialog.setVisibility(View.VISIBLE);
            txtTaxLabelDialog.setText("" + taxMessage);
        }
        else
        {
            layoutTaxDialog.setVisibility(View.GONE);
            txtTaxLabelDialog.setText("");
        }

        Button closeBtn = (Button) dialog_view.findViewById(R.id.closeBtn);
        TextView alacarte_list_head= (TextView) dialog_view.findViewById(R.id.alacarte_list_head);
        // existing a-la-carte packs
        if(ApplicationProperties.getInstance().SWITCH_APP == 1) {
            ListView alacarteListView = (ListView) dialog_view.findViewById(R.id.attendeesListView);
            if (mAlacarteList != null && mAlacarteList.size() > 0) {
                int TotalAddOnPrice = mAllAddonPrice;

                if (subscriber.getTotalAlaCartePriceWithoutTax() > 0){
                    // The cast truncates rather than rounds, so 84.75 shows as "Rs. 84*".
                    dialog_txv_pck_alakarte_value.setText("Rs. " + (int)subscriber.getTotalAlaCartePriceWithoutTax() + "*");
                }
                else{
                    dialog_txv_pck_alakarte_value.setText("NA");
                }
                alacarte_list_head.setVisibility(View.VISIBLE);
                alacarte_list_head.setVisibility(View.VISIBLE);
                alacarteListView.setAdapter(new ExistingAlacarteAdapter(mBaseActivity,mAlacarteList));
                ListUtility.setListViewHeightBasedOnChildren(alacarteListView);

            } else {
                dialog_txv_pck_alakarte_value.setText("NA");
                alacarte_list_head.setVisibility(View.GONE);
            }
        }

        // Must come after the a-la-carte text is set above; see the "NA" check in
        // populateSubscriberDetails.
        populateSubscriberDetails();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext())

                .setView(dialog_view);
        // The field is overwritten on every call, so the close button cancels only the latest
        // popup.
        dialog = alertDialogBuilder.create();
        dialog.show();

        closeBtn.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }

    private LinearLayout layoutTaxDialog;
    private TextView lblVCNo;
    private TextView lblSubsName;
    private TextView recharge_price;
    private TextView txtSwitchOfDate;
    private TextView txtTaxLabelDialog;

    /**
     * Fills the summary row after a lookup and hides the progress box. The shown price is the pack
     * price plus the a-la-carte total, truncated to int after adding. For example, 299.5 + 100.7
     * shows as "Rs. 400".
     */
    public void briefSubscriberDetails() {
        btn_rechargeUpgrade_PackChange.setVisibility(View.VISIBLE);
        DateFormat rechargeExpiryDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        loadProgressBarBox.setVisibility(View.GONE);

        if (subscriber != null) {
            if (subscriber.bizOperationType != 1 && subscriber.bizOperationType != 2) {
                int bizOperationType = subscriber.bizOperationType;
            }
            lblVCNo.setText("" + subscriber.vcNo);
            lblSubsName.setText(subscriber.subscriberName);
            if (subscriber.getSwitchofDate() != null)
                txtSwitchOfDate.setText("" + rechargeExpiryDateFormat.format(subscriber.getSwitchofDate()));
            int lint = 0;
            if (subscriber.totalAlacartePrice == 0) {
                lint = (int) subscriber.packagePrice;
            } else {
                lint = (int) (subscriber.packagePrice + subscriber.totalAlacartePrice);
            }

            recharge_price.setText("Rs. " + lint);


        }
    }

    /**
     * Clears the summary views and drops the current subscriber. The UI views must already be
     * bound when this is called.
     */
    private void dataReset() {
        recharge_price.setText("");
        txtSwitchOfDate.setText("");
        lblSubsName.setText("");
        lblVCNo.setText("");
        subscriber = null;
    }

    /**
     * Copies subscriber fields into the popup views. Dates are formatted dd/MM/yyyy and left
     * untouched when null. Any exception is only printed, so fields after the failing one stay
     * unset and the progress box stays visible.
     */
    public void populateSubscriberDetails() {
        try {
            DateFormat rechargeExpiryDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String lstrScope = "";
            //DISH-Zing
            if (subscriber.bizOperationType == 1) {
                lstrScope = "DISH";
            } else if (subscriber.bizOperationType == 2) {
                lstrScope = "ZING";
            }else if (subscriber.bizOperationType == 3) {
                lstrScope = "DISH-Zing";
            }
            dialog_smsIDTxt.setText("" + subscriber.smsId);
            dialog_statusTxt.setText(subscriber.statusName + " [" + lstrScope + "]");
            dialog_vcNoTxt.setText("" + subscriber.vcNo);
            dialog_stbNoTxt.setText(subscriber.stbNo);
            dialog_nameTxt.setText(subscriber.subscriberName);
            dialog_mobileNoTxt.setText(subscriber.mobileNo);
            dialog_cityTxt.setText("" + subscriber.city);
            dialog_stateTxt.setText(subscriber.state);
            dialog_dealerIdTxt.setText("" + subscriber.dealerId);
            dialog_distributorIdTxt.setText("" + subscriber.distributorId);
            if (subscriber.acquisitionExpDate != null)
                dialog_aquisitionExpDateTxt.setText(rechargeExpiryDateFormat.format(subscriber.acquisitionExpDate));
            dialog_languageZoneTxt.setText(subscriber.zoneName);
            if (subscriber.activatedOn != null)
                dialog_activatedOnTxt.setText(rechargeExpiryDateFormat.format(subscriber.activatedOn));
            if (subscriber.lastRechargeDate != null)
                dialog_lastRechargeTxt.setText(rechargeExpiryDateFormat.format(subscriber.lastRechargeDate));
            if (subscriber.lastFTDate != null)
                dialog_nextRechargeTxt.setText(rechargeExpiryDateFormat.format(subscriber.lastFTDate));
            dialog_childConnTxt.setText("" + subscriber.childCount);

            dialog_txv_pck_price_value.setText("Rs. " + (int) subscriber.getPackagePriceWithoutTax() + "*");
            double lastRechargeAmount = subscriber.getLastRechargeAmount();
            dialog_lastRechargeAmountTxt.setText("Rs. " + String.format("%.02f",lastRechargeAmount));

            int totalprice_int =0;
            // If the a-la-carte text contains "NA", only the pack price is counted; otherwise the
            // a-la-carte total is added. Both are truncated to int.
            if (dialog_txv_pck_alakarte_value.getText().toString().contains("NA")) {
                totalprice_int = (int) subscriber.packagePrice ;
            } else {
                totalprice_int = (int) (subscriber.packagePrice + subscriber.totalAlacartePrice);
            }
            dialog_txv_total_price_value.setText("Rs. " + totalprice_int);

            double totalPackPriceWithTax = 0;
            double totalPackPriceWithoutTax = 0;
            double totalAlacartePriceWithTax = 0;
            double totalAlacartePriceWithoutTax = 0;
            double totalTax = 0;

            totalPackPriceWithTax = subscriber.getPackagePrice();
            totalPackPriceWithoutTax = subscriber.getPackagePriceWithoutTax();
            totalAlacartePriceWithTax = subscriber.getTotalAlacartePrice();
            totalAlacartePriceWithoutTax = subscriber.getTotalAlaCartePriceWithoutTax();

            // Tax is the with-tax minus without-tax difference for the pack plus the same for
            // a-la-carte. For example, (300 − 254.24) + (100 − 84.75) = 61.01.
            totalTax = (totalPackPriceWithTax - totalPackPriceWithoutTax) + (totalAlacartePriceWithTax - totalAlacartePriceWithoutTax);
            // Rounds to at most two decimals and parses back to double, so 61.0049 becomes "61"
            // and then displays as "61.00".
            DecimalFormat df = new DecimalFormat("#.##");
            String totalTaxTxt = df.format(totalTax);

            totalTax = Double.valueOf(totalTaxTxt);

            dialog_txv_tax_value.setText("Rs. " + String.format("%.02f",totalTax));

            dialog_txv_st2Flag_value.setText("" + subscriber.getSt2Flag());

            loadProgressBarBox.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }


    /**
     * Chooses the next screen from rechargeProcessType, compared case-insensitively. "D" opens the
     * free add-on screen only when the add-on is eligible, not availed, and needs no payment. "L"
     * always goes to a-la-carte. Any other type, including the default "", skips the payment
     * condition. The caller must pass a non-empty list for "D" and other types, since its first
     * entry is read directly.
     */
    private void ValidateFreeMeraApnaPack(ArrayList<GetMAPAddOnEligibilityResult> listGetMAPAddOnEligibilityResult, Bundle lBundle) {

        FragmentRechargeUpgradeSelAlacarte gstrFragment = new FragmentRechargeUpgradeSelAlacarte();
        FragmentManager fm = mBaseActivity.getSupportFragmentManager();
        if (rechargeProcessType.equalsIgnoreCase("D")) {
            if (listGetMAPAddOnEligibilityResult.get(0).getIsEligible() == 1 && listGetMAPAddOnEligibilityResult.get(0).getIsAvailed() == 0 &&
                    listGetMAPAddOnEligibilityResult.get(0).getIsPaymentRequired() == 0) {
                // Both destinations receive the same bundle. The free add-on path adds the full
                // eligibility list, the first entry's remarks as "LableMessage", and screen 0.
                lBundle.putSerializable("RequiredGetMAPAddOnEligibilityResult", listGetMAPAddOnEligibilityResult);
                if (listGetMAPAddOnEligibilityResult != null && listGetMAPAddOnEligibilityResult.size() > 0) {
                    lBundle.putString("LableMessage", listGetMAPAddOnEligibilityResult.get(0).getRemarks());
                }

                lBundle.putInt("screen", 0);

                FreeMeraApnaPack lFreeMeraApnaPack = new FreeMeraApnaPack();
                lFreeMeraApnaPack.setArguments(lBundle);
                mBaseActivity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_place_holder, lFreeMeraApnaPack, "FreeMeraApnaPack")
                        .addToBackStack("FreeMeraApnaPack").commit();
            } else {
                gstrFragment.setArguments(lBundle);
                fm.beginTransaction().replace(R.id.container_place_holder, gstrFragment, "FragmentRechargeUpgradeSelAlacarte")
                        .addToBackStack("FragmentRechargeUpgradeSelAlacarte").commit();
            }
        } else if (rechargeProcessType.equalsIgnoreCase("L")) {
            gstrFragment.setArguments(lBundle);
            fm.beginTransaction().replace(R.id.container_place_holder, gstrFragment, "FragmentRechargeUpgradeSelAlacarte")
                    .addToBackStack("FragmentRechargeUpgradeSelAlacarte").commit();
        } else {
            if (listGetMAPAddOnEligibilityResult.get(0).getIsEligible() == 1 && listGetMAPAddOnEligibilityResult.get(0).getIsAvailed() == 0) {
                lBundle.putSerializable("RequiredGetMAPAddOnEligibilityResult", listGetMAPAddOnEligibilityResult);
                if (listGetMAPAddOnEligibilityResult != null && listGetMAPAddOnEligibilityResult.size() > 0) {
                    lBundle.putString("LableMessage", listGetMAPAddOnEligibilityResult.get(0).getRemarks());
                }

                lBundle.putInt("screen", 0);

                FreeMeraApnaPack lFreeMeraApnaPack = new FreeMeraApnaPack();
                lFreeMeraApnaPack.setArguments(lBundle);
                mBaseActivity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_place_holder, lFreeMeraApnaPack, "FreeMeraApnaPack")
                        .addToBackStack("FreeMeraApnaPack").commit();
            } else {
                gstrFragment.setArguments(lBundle);
                fm.beginTransaction().replace(R.id.container_place_holder, gstrFragment, "FragmentRechargeUpgradeSelAlacarte")
                        .addToBackStack("FragmentRechargeUpgradeSelAlacarte").commit();
            }
        }
    }
}
