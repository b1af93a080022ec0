/*
 * Shows a list of paid add-on packs for the subscriber's scheme, lets the user tick them, totals
 * the price, collects payment details in a dialog and hands everything to
 * RechargeUpgradePaymentActivity. onCreate reads the intent extras, wires the buttons, then starts
 * two background tasks: one fetches the pack list into offerPackageDetailArrayList, the other sets
 * freedomPackFlag when the subscriber's scheme is in the freedom-pack list. When the list comes
 * back empty, the screen goes straight to goForRequest or the pay dialog; otherwise it fills the
 * ListView. On submit, offer type "L" first checks a minimum add-on spend and swaps the scheme on
 * the server before the pay dialog opens, process type "D" or isAdv skips the dialog, and other
 * cases open the dialog directly. getSelectedAlacarte rebuilds the shared selection lists that
 * goForRequest, the swap task and the annual total read, so it must run before they use them.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;

import in.evrolor.component.ChannelAdapter;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.PackageSwap;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extends BaseActivity, which supplies the drawer layout, drawer toggle, toActivity and the alert
 * helpers this screen calls.
 */
public class RechargeUpgradeSelAlacarte extends BaseActivity {
    private ListView channelBlock;
    private Button btnCancel;
    private Button btnSubmit;
    private ScreenLinearLayout layoutContinue;
    private LinearLayout loadProgressBarBox;
    private AlertDialog dialogPay;
    private EditText txtMobileNo;
    private Button btnSubmiteprs;
    private Button btnCanceleprs;
    private Context mContext;
    private int subscriberSchemeID;
    private int virtualPackID;
    private String subscriberSchemeName;
    private int subscriberCurrentSchemeID;
    private int langZoneID;
    private String langZoneName;
    private int applicableOfferID;
    private int offerPackageID;
    private int zonalPackID;
    private String selectedAdditionalPackageList;
    private String selectedOptionalAlacarte;
    private String rechargeProcessType;
    private String rechargeType;
    /**
     * Base amount from the intent; getTotalAmnt adds the prices of the ticked list rows to it
     * without changing this field.
     */
    private int totalAmnt;
    private String regionalPackName1;
    /**
     * Read by the runnable that progressDialog builds, which shows or hides the loading box
     * depending on its value.
     */
    private boolean running;
    private boolean isAdv;
    private String regionalPackName2;
    /**
     * Assigned a new list in the list task's background thread before the service call, so it is
     * non-null after that task has run even when the call fails; it holds every pack except "EP"
     * and "RP" types, and the adapter's tick state on these items is what getSelectedAlacarte and
     * getTotalAmnt read.
     */
    private ArrayList<OfferPackageDetail> offerPackageDetailArrayList;
    private String optionalAlacarteName;
    private String mobileNo;
    /**
     * Both this field and alacartePacksName start empty; getSelectedAlacarte prefixes them to its
     * result only when this one is non-empty.
     */
    private String alacartePackList = "";
    private String alacartePacksName = "";
    private String EntertainmentPacksName = "";
    private String custMobileNo = "";
    private String entAlacartePackList = "";
    private String totalAlacartePackList = "";
    private String RegionalPacksName = "";
    /**
     * Parcelable pricing read from the intent; the "L" offer paths, the annual total and the
     * minimum-spend check all dereference it, so those paths need it present.
     */
    private PackagePriceDetails mPackagePriceDetails = null;
    private String rechargeOfferType = "";
    /**
     * Entertainment packs chosen before this screen; getSelectedAlacarte appends them after the
     * ticked list rows.
     */
    private ArrayList<OfferPackageDetail> mSelectedEntPackList = null;
    private ArrayList<OfferPackageDetail> mSelectedPackList = null;
    private ArrayList<String> checkedOfferPackageIds = null;
    private ArrayList<String> freeOfferPackageIds = null;
    /**
     * Null until getSelectedAlacarte first runs, and rebuilt from scratch on every call;
     * goForRequest and the swap task iterate it, which is why each calls getSelectedAlacarte
     * first.
     */
    private ArrayList<OfferPackageDetail> mSelectedPaidTempPackList = null;

    /**
     * These four totals are reset on every call to selectedPacksToBeFreeDialog; the two free
     * amounts are summed into the tobeFreeAlacarteAmnt extra.
     */
    private double entTotalAmnt = 0;
    private double rgnlTotalAmnt = 0;
    private int entTotalfreeAmnt = 0;
    private int rgnlTotalfreeAmnt = 0;
    /**
     * Defaults to 1; a value above 1 shows the bonus field and multiplies the displayed amount by
     * this factor.
     */
    private int paytermID = 1;
    private int basePackPrice = 0;
    /**
     * Only the pay dialog sets this; on the "D" or isAdv path it keeps its earlier value, which is
     * 0 unless the dialog ran before.
     */
    private int amountWishToPay = 0;
    private int bonusPoint = 0;
    private int bizOperationType = 0;
    private int subscriberStateID = 0;
    private int isAnuualPackSub = 0;
    /**
     * isEMIChecked and isAnuualPackSub are 0/1 flags whose combination picks the amount formula
     * and the minimum check in the pay dialog.
     */
    private int isEMIChecked = 0;
    /**
     * Written by getAnnualPackNorthTotalAmnt and read afterwards by the pay dialog's amount and
     * its EMI minimum check.
     */
    private double totalAlacarteAmnt = 0;
    /**
     * Floored on load, so comparisons and the int cast in the pay dialog both see a whole number.
     */
    private double totalRemainingEMIAmnt = 0.0;
    private double currentAmntBalance = 0;
    /**
     * Only ever set to 1, by FreedomPackDataTask; it is read when the wish-to-pay amount is
     * checked.
     */
    private int freedomPackFlag = 0;

    @Override
    protected boolean tabHost() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Instrumentation start is wrapped so a failure there only prints a stack trace and the
        // screen still loads.
        try {
            Instrumentation.start(AgentConfiguration.builder()

                    .withContext(this) // Provides a Context

                    .withAppKey(Configuration.dynamicAppAnalayticKey)

                    .withCollectorURL(Configuration.collectorUrl)

                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        initControl();
        GetPaidAlacarteListDataTask pst = new GetPaidAlacarteListDataTask();
        // Arguments are read positionally in doInBackground as scheme ID, zone ID and zonal pack
        // ID, so this order must match.
        pst.execute(subscriberSchemeID, langZoneID, zonalPackID);

        // Touches are blocked and the loading box is shown until populateChannels reverses both.
        layoutContinue.isConsumeTouch = true;
        loadProgressBarBox.setVisibility(View.VISIBLE);
        progressDialog();


    }

    /**
     * Inflates the screen into the drawer container at index 0, hides the home/up controls and
     * locks the drawer closed.
     */
    private void initControl() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_recharge_upgrade_sel_alacarte, null, false);
        mDrawerLayout.addView(contentView, 0);
        toActivity = BaseActivity.class;
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.getSupportActionBar().setHomeButtonEnabled(false);
        mDrawerLayout.setDrawerLockMode(1); // LOCK_MODE_LOCKED_CLOSED
        mContext = this;
        layoutContinue = (ScreenLinearLayout) findViewById(R.id.layoutContinue);
        channelBlock = (ListView) findViewById(R.id.channelBlock);
        loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
        // The submit button must be bound before getDataFromIntent, which relabels it for process
        // type "D".
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        // Fields must be filled before the listeners and tasks below read them; the submit
        // listener reads them lazily at click time.
        getDataFromIntent();
        makeSaveRequest();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs alongside the list task; its result only matters later, when the pay dialog
        // validates a freedom-pack subscriber.
        new FreedomPackDataTask().execute();

    }

    /**
     * Missing int extras default to 0, except paytermID, which defaults to 1. rechargeProcessType
     * is dereferenced here and throughout the screen, so the caller must always supply it.
     */
    private void getDataFromIntent() {
        if (getIntent() != null) {
            this.subscriberSchemeID = getIntent().getIntExtra("subscriberSchemeID", 0);
            this.virtualPackID = getIntent().getIntExtra("virtualPackID", 0);
            System.out.println("subscriberSchemeID" + subscriberSchemeID);
            this.subscriberSchemeName = getIntent().getStringExtra("subscriberSchemeName");
            this.subscriberCurrentSchemeID = getIntent().getIntExtra("subscriberCurrentSchemeID", 0);
            this.langZoneID = getIntent().getIntExtra("langZoneID", 0);
            this.langZoneName = getIntent().getStringExtra("langZoneName");
            this.offerPackageID = getIntent().getIntExtra("offerPackageID", 0);
            this.zonalPackID = getIntent().getIntExtra("zonalPackID", 0);
            this.paytermID = getIntent().getIntExtra("paytermID", 1);
            this.applicableOfferID = getIntent().getIntExtra("applicableOfferID", 0);
            this.selectedAdditionalPackageList = getIntent().getStringExtra("selectedAdditionalPackageList");
            this.selectedOptionalAlacarte = getIntent().getStringExtra("selectedOptionalAlacarte");
            this.rechargeProcessType = getIntent().getStringExtra("rechargeProcessType");
            this.rechargeType = getIntent().getStringExtra("rechargeType");
            // The "alacartePacksName" extra goes into EntertainmentPacksName, which goForRequest
            // forwards as "EntalacartePacksName".
            this.EntertainmentPacksName = getIntent().getStringExtra("alacartePacksName");
            this.RegionalPacksName = getIntent().getStringExtra("RegionalPacksName");
            this.totalAmnt = getIntent().getIntExtra("totalAmnt", 0);
            this.bizOperationType = getIntent().getIntExtra("bizOperationType", 0);
            this.isAdv = getIntent().getBooleanExtra("isAdv", false);
            if (rechargeProcessType.equalsIgnoreCase("D") || isAdv) {
                this.mobileNo = getIntent().getStringExtra("mobileNo");
            }

            this.regionalPackName1 = getIntent().getStringExtra("regionalPackName1");
            this.regionalPackName2 = getIntent().getStringExtra("regionalPackName2");
            this.optionalAlacarteName = getIntent().getStringExtra("selectedOptionalAlacarteName");
            this.entAlacartePackList = getIntent().getStringExtra("EntAlacartePackList");
            this.mPackagePriceDetails = getIntent().getParcelableExtra("PackagePriceDetails");
            // A missing offer type becomes an empty string so the many equalsIgnoreCase calls on
            // it never see null.
            this.rechargeOfferType = getIntent().getStringExtra("rechargeOfferType") == null ? "" : getIntent().getStringExtra("rechargeOfferType");
            // getSerializable yields null when the key is absent, and getSelectedAlacarte checks
            // for that before appending.
            this.mSelectedEntPackList = (ArrayList<OfferPackageDetail>) getIntent().getExtras().getSerializable("SelectedEntertainmentObjectList");
            this.basePackPrice = getIntent().getIntExtra("BasePackPrice", 0);
            this.subscriberStateID = getIntent().getIntExtra("SubscriberStateID", 0);
            this.isAnuualPackSub = getIntent().getIntExtra("isAnuualPackSub", 0);
            this.isEMIChecked = getIntent().getIntExtra("isEMIChecked", 0);
            this.totalRemainingEMIAmnt = getIntent().getDoubleExtra("totalRemainingEMIAmnt", 0);
            this.currentAmntBalance = getIntent().getDoubleExtra("currentAmntBalance", 0);
            // Example: 1249.75 becomes 1249.0, matching the int cast used when the pay dialog adds
            // it to the add-on amount.
            if (this.totalRemainingEMIAmnt > 0)
                this.totalRemainingEMIAmnt = Math.floor(this.totalRemainingEMIAmnt);
            if (rechargeProcessType.equalsIgnoreCase("D")) {
                btnSubmit.setText("Submit");
            }

        }

    }

    /**
     * Builds, but does not run, a UI update: when running is true it shows the loading box and
     * blocks touches; otherwise it hides the box and re-enables touches. running is checked again
     * on the UI thread in case it changed after posting.
     */
    private Runnable progressDialog() {
        Runnable pDialog = new Runnable() {

            @Override
            public void run() {

                if (running) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            layoutContinue.isConsumeTouch = true;
                            loadProgressBarBox.setVisibility(View.VISIBLE);

                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!running) {
                                layoutContinue.isConsumeTouch = false;
                            }
                            loadProgressBarBox.setVisibility(View.GONE);

                        }
                    });

                }
            }

        };
        return pDialog;
    }

    /**
     * The submit listener picks one of three paths at click time from rechargeProcessType, isAdv
     * and rechargeOfferType.
     */
    private void makeSaveRequest() {

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rechargeProcessType.equalsIgnoreCase("D") || isAdv) {
                    // Skips the pay dialog entirely; isRequired false keeps this screen open
                    // behind the payment screen.
                    goForRequest(amountWishToPay, false);
                } else if (rechargeOfferType.equalsIgnoreCase("L")) {
                    // Called for its side effect of rebuilding mSelectedPaidTempPackList before
                    // the size check; the returned array is not used here.
                    String[] s = getSelectedAlacarte();
                    // The list holds the ticked rows plus the entertainment packs from the intent,
                    // so the intent packs alone also pass this check.
                    if (mSelectedPaidTempPackList.size() > 0) {
                        selectedPacksToBeFreeDialog(mSelectedPaidTempPackList);
                    } else {
                        showAlert("You must select Regional and Entertainment Add-On Pack(s).");
                    }

                } else {
                    showPayForm();
                }
            }
        });

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is emptied on every prepare, so this screen shows no options items.
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen on resume whenever the application property SWITCH_APP is 0.
        if (ApplicationProperties.getInstance().SWITCH_APP == 0)
            this.finish();
    }

    /**
     * Builds and shows the payment dialog with the computed total prefilled as both total and
     * wish-to-pay amount; the submit handler validates the input and calls goForRequest.
     */
    public void showPayForm() {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.eprs_transaction, null);
        TextView txtTotalAmount = (TextView) promptsView
                .findViewById(R.id.txtTotalAmount);
        EditText txtWishtoPay = (EditText) promptsView
                .findViewById(R.id.txtWishtoPay);

        EditText txtEPRSPIN = (EditText) promptsView
                .findViewById(R.id.txtEPRSPIN);

        EditText txtMobileNo = (EditText) promptsView
                .findViewById(R.id.txtMobileNo);

        LinearLayout layoutBonus = (LinearLayout) promptsView
                .findViewById(R.id.layoutBonus);

        EditText edtBonus = (EditText) promptsView.findViewById(R.id.edtBonus);

        btnSubmiteprs = (Button) promptsView.findViewById(R.id.btnSubmiteprs);
        btnCanceleprs = (Button) promptsView.findViewById(R.id.btnCanceleprs);

        // Default total: the intent amount plus ticked row prices, replaced below for offer type
        // "L".
        String totalamt = getTotalAmnt();
        if (rechargeOfferType.equalsIgnoreCase("L")) {
            if (isEMIChecked == 1 && isAnuualPackSub == 0) {
                // getAnnualPackNorthTotalAmnt is called for its side effect of setting
                // totalAlacarteAmnt. Example: base 1000, picked packs 50+30, minimum limit 60
                // gives an add-on amount of (80-60)*12 = 240 and a total of 1000/4 + 240 = 490,
                // with integer division on the base.
                totalamt = getAnnualPackNorthTotalAmnt();
                totalamt = "" + (int) Math.floor((basePackPrice / 4) + (int) totalAlacarteAmnt);
            } else if (isEMIChecked == 1 && isAnuualPackSub == 1) {
                totalamt = getAnnualPackNorthTotalAmnt();
                // Same add-on amount plus the floored remaining EMI, e.g. 1249 + 240 = 1489.
                totalamt = "" + ((int) totalRemainingEMIAmnt + (int) totalAlacarteAmnt);
            } else {
                // Base plus add-on amount, rounded, e.g. 1000 + 240 = 1240.
                totalamt = getAnnualPackNorthTotalAmnt();
            }
        }
        txtTotalAmount.setText(totalamt);
        txtWishtoPay.setText(totalamt);
        // Overrides whatever total was chosen above, including the "L" formulas, with getTotalAmnt
        // times the pay term, e.g. "300" with paytermID 3 shows 900.
        if (paytermID > 1) {
            layoutBonus.setVisibility(View.VISIBLE);
            txtTotalAmount.setText("" + (Integer.parseInt(getTotalAmnt()) * paytermID));
            txtWishtoPay.setText("" + (Integer.parseInt(getTotalAmnt()) * paytermID));
        }
        btnSubmiteprs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String ePin = txtEPRSPIN.getText().toString().trim();
                    // The total is re-read from the dialog text; a non-numeric value throws and is
                    // handled by the catch at the end.
                    int totalAmt = Integer.parseInt(txtTotalAmount.getText()
                            .toString());
                    // Reset before parsing so a blank or bad bonus field leaves 0 rather than an
                    // earlier value.
                    bonusPoint = 0;
                    try {
                        if (paytermID > 1)
                            bonusPoint = Integer.parseInt(edtBonus.getText().toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Only process types "R" and "HS" run the amount checks; every other type
                    // jumps to the else branch and proceeds immediately.
                    if (rechargeProcessType.equalsIgnoreCase("R")
                            || rechargeProcessType.equalsIgnoreCase("HS")) {
                        // Blank input is rejected before parseInt, which would otherwise throw.
                        if (txtWishtoPay.getText().toString().trim()
                                .equalsIgnoreCase("")) {
                            showAlertFromThread(getString(R.string.validation_validamtwishtopay));
                            return;
                        } else {
                            amountWishToPay = Integer.parseInt(txtWishtoPay
                                    .getText().toString());
                            // Negative amounts are rejected; zero passes this check.
                            if (amountWishToPay < 0) {
                                showAlertFromThread(getString(R.string.validation_validamt));
                                return;
                            }
                            // A bonus of 0 means no bonus; any other value must be one of the
                            // listed ones.
                            if (bonusPoint > 0
                                    && bonusPoint != 100
                                    && bonusPoint != 200
                                    && bonusPoint != 300
                                    && bonusPoint != 400
                                    && bonusPoint != 500
                                    && bonusPoint != 95) {
                                showAlert(getString(R.string.validation_bonuspoint));
                                return;
                            }
                            if (rechargeOfferType.equalsIgnoreCase("L")) {
                                // Minimum is a quarter of the base (integer division) plus the
                                // add-on amount; with the 490 example, a wish-to-pay of 480 is
                                // rejected.
                                if (isEMIChecked == 1 && isAnuualPackSub == 0 && amountWishToPay < (double) (basePackPrice / 4 + totalAlacarteAmnt)) {
                                    showAlertFromThread(getString(R.string.validation_wiashtopay) + (double) (basePackPrice / 4 + totalAlacarteAmnt) + ".");
                                    return;
                                }
                                // For an annual EMI subscriber, the minimum is the remaining EMI
                                // amount alone.
                                if (rechargeOfferType.equalsIgnoreCase("L")
                                        && isEMIChecked == 1
                                        && isAnuualPackSub == 1
                                        && amountWishToPay < totalRemainingEMIAmnt) {
                                    showAlertFromThread(getString(R.string.validation_wiashtopay) + totalRemainingEMIAmnt + ".");
                                    return;
                                }
                                // Without EMI, unused balance plus wish-to-pay must reach the base
                                // price, e.g. unused 200 + wish 700 = 900 < 1000 is rejected.
                                if (rechargeOfferType.equalsIgnoreCase("L")
                                        && isEMIChecked != 1
                                        && isAnuualPackSub == 0
                                        && (amountWishToPay + mPackagePriceDetails.getUnusedBalance()) < basePackPrice) {
                                    showAlertFromThread("Your unused amount Rs."
                                            + mPackagePriceDetails
                                            .getUnusedBalance()
                                            + ","
                                            + "so the wish to pay amount must be greater or equal to Rs."
                                            + basePackPrice);
                                    return;
                                }
                            }
                            // Applies only outside offer type "L": a freedom-pack subscriber's
                            // wish-to-pay plus current balance must cover the displayed total.
                            if (!rechargeOfferType.equalsIgnoreCase("L")
                                    && freedomPackFlag == 1
                                    && (amountWishToPay + currentAmntBalance) < totalAmt) {
                                showAlertFromThread("Subscriber is in freedom pack,so minimum required amount should be Rs."
                                        + totalAmt);
                                return;
                            }

                        }
                    } else {
                        // Other process types skip the mobile and PIN checks and send the current
                        // amountWishToPay.
                        goForRequest(amountWishToPay, false);
                        dialogPay.cancel();
                        return;
                    }
                    // Mobile checks run in order: blank, then fewer than 10 characters, then
                    // mobiValidate; the first failure shows an alert and returns.
                    if (txtMobileNo.getText().toString().trim()
                            .equalsIgnoreCase("")) {
                        showAlertFromThread(getString(R.string.validation_mobileum));
                        return;
                    } else if (txtMobileNo.getText().toString().trim().length() < 10) {
                        showAlertFromThread(getString(R.string.validation_correctmobileum));
                        return;
                    } else if (!mobiValidate(txtMobileNo.getText().toString())) {
                        showAlert("Please enter a proper mobile number.");
                        return;
                    } else if (ePin.length() == 0) {
                        showAlertFromThread("Please enter EPRS Account pin.");
                        return;
                    } else {
                        //check eprs pin
                        boolean flag = SettingsServices.checkEPin(Integer.parseInt(ePin), mContext);
                        // The PIN was parsed to int on the line above, so a non-numeric PIN throws
                        // before this point and is reported by the catch below.
                        if (flag == false) {
                            showAlertFromThread("Invalid EPRS PIN");
                            return;
                        } else {
                            // Stored in a field because goForRequest forwards it as the
                            // "custMobileNo" extra.
                            custMobileNo = txtMobileNo.getText().toString()
                                    .trim();
                            goForRequest(amountWishToPay, false);
                            dialogPay.cancel();
                        }
                    }
                } catch (NumberFormatException ex) {
                    // Any parse failure resets amountWishToPay to 0; the message blames the amount
                    // when the PIN text is all digits and the PIN otherwise.
                    ex.printStackTrace();
                    amountWishToPay = 0;
                    showAlertFromThread(TextUtils.isDigitsOnly(txtEPRSPIN.getText().toString().trim())
                            ? getString(R.string.validation_validamt) : "Invalid EPRS PIN");

                }

            }
        });

        // Cancel closes the dialog, and also finishes the activity when the pack list is empty,
        // since the screen then has no rows to show.
        btnCanceleprs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogPay.cancel();
                if (offerPackageDetailArrayList.size() == 0)
                    finish();
            }

        });

        // The dialog is created after the listeners are set; they read the dialogPay field only
        // when clicked.
        dialogPay = new AlertDialog.Builder(this).setView(promptsView)
                .create();
        dialogPay.show();

    }

    /**
     * Hands the list plus pricing, offer type, annual flag and scheme ID to ChannelAdapter, then
     * fades the loading box out, fades the list in and re-enables touches blocked in onCreate.
     */
    private void populateChannels(ArrayList<OfferPackageDetail> offerPackageDetailArrayList) {
        ChannelAdapter adapter = new ChannelAdapter(this,
                offerPackageDetailArrayList, mPackagePriceDetails, rechargeOfferType, isAnuualPackSub, subscriberSchemeID);

        channelBlock.setAdapter(adapter);


        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        loadProgressBarBox.startAnimation(anim1);
        loadProgressBarBox.setVisibility(View.GONE);
        channelBlock.setVisibility(View.VISIBLE);
        Animation anim11 = AnimationUtils.loadAnimation(this, R.anim.fadein);
        channelBlock.startAnimation(anim11);
        layoutContinue.isConsumeTouch = false;

    }

    /**
     * Sums the prices of packs with a positive package code into entertainment ("EP") and regional
     * ("RP") totals, clearing each one's checked flag. The pricing flags pick which total is
     * compared with the minimum limit, e.g. both flags set with 60 + 40 = 100 against a limit of
     * 120 triggers the minimum alert. If neither flag is set, the total stays 0 and the label
     * stays "Add-On".
     */
    private void selectedPacksToBeFreeDialog(ArrayList<OfferPackageDetail> mpapcksList) {
        double totalPriceRegEntRemains = 0;
        entTotalAmnt = 0;
        rgnlTotalAmnt = 0;
        double entPrice = 0;
        ArrayList<OfferPackageDetail> entRegionalPackList = new ArrayList<>();
        for (int i = 0; i < mpapcksList.size(); i++) {
            // Packs whose package code is 0 or below are left out of both totals.
            if (mpapcksList.get(i).getSwPackageCodeZT() > 0) {
                if (mpapcksList.get(i).getAlaCarteType().equalsIgnoreCase(
                        "EP")) {
                    entTotalAmnt += mpapcksList.get(i).getPrice();
                    mpapcksList.get(i).setChecked(false);
                    entRegionalPackList.add(mpapcksList.get(i));
                }
                if (mpapcksList.get(i).getAlaCarteType().equalsIgnoreCase(
                        "RP")) {
                    rgnlTotalAmnt += mpapcksList.get(i).getPrice();
                    mpapcksList.get(i).setChecked(false);
                    entRegionalPackList.add(mpapcksList.get(i));
                }
            }
        }
        // Reset on each call so repeated submits do not accumulate earlier free amounts or IDs.
        entTotalfreeAmnt = 0;
        rgnlTotalfreeAmnt = 0;
        freeOfferPackageIds = null;
        freeOfferPackageIds = new ArrayList<>();
        for (int i = 0; i < entRegionalPackList.size(); i++) {
            if (entRegionalPackList.get(i).isChecked()) {
                if (entRegionalPackList.get(i).getAlaCarteType().equalsIgnoreCase("EP")) {
                    freeOfferPackageIds.add(entRegionalPackList.get(i).getSwPackageCodeZT() + "");
                    entPrice = entRegionalPackList.get(i).getPrice();
                }
                if (entRegionalPackList.get(i).getAlaCarteType().equalsIgnoreCase("RP")) {
                    freeOfferPackageIds.add(entRegionalPackList.get(i).getSwPackageCodeZT() + "");
                }
            }
        }

        String msg = "Add-On";

        if (mPackagePriceDetails.getIsEntAddOn() == 1
                && mPackagePriceDetails.getIsRegionalAddOn() == 0) {
            totalPriceRegEntRemains = entTotalAmnt;
            msg = getString(R.string.entertainment_Addons);
        } else if (mPackagePriceDetails.getIsEntAddOn() == 0
                && mPackagePriceDetails.getIsRegionalAddOn() == 1) {
            msg = getString(R.string.regional_Addons);
            totalPriceRegEntRemains = rgnlTotalAmnt;
        } else if (mPackagePriceDetails.getIsEntAddOn() == 1
                && mPackagePriceDetails.getIsRegionalAddOn() == 1) {
            totalPriceRegEntRemains = entTotalAmnt + rgnlTotalAmnt;
            msg = getString(R.string.enter_regional_Addons);
        }

        if (totalPriceRegEntRemains < mPackagePriceDetails.getAlaCarteMinLimit()) {
            showAlertFinish("Please select " + msg
                    + " Packs of Minimum Rs."
                    + mPackagePriceDetails.getAlaCarteMinLimit()
                    + ".");
        } else {
            // swap the offer (including EP, RP) first; the pay form is shown afterwards
            if (!hasInternetWithRetry()) {
                showAlert(getResources().getString(R.string.net_prob_msg));
            } else {
                // Once the minimum is met, the pay dialog opens only after the scheme swap task
                // finishes.
                new SchemeSwapDataTask().execute();
            }
        }


    }

    /**
     * Starts the payment activity with this screen's state. The pack list is the comma-joined
     * package codes of mSelectedPaidTempPackList, e.g. codes 101 and 205 plus an additional list
     * "7,8" give "101,205,7,8". isRequired true also finishes this screen.
     */
    private void goForRequest(int amntToPay, boolean isRequired) {
        String[] s = getSelectedAlacarte();
        String alacartePacksList = "";

        // Any exception here is printed, and the joined list built so far is still sent.
        try {
            ArrayList<String> checkedPackageIDList = new ArrayList<>();
            for (int i = 0; i < mSelectedPaidTempPackList.size(); i++) {
                checkedPackageIDList.add(mSelectedPaidTempPackList.get(i).getSwPackageCodeZT() + "");
            }
            alacartePacksList = android.text.TextUtils.join(",", checkedPackageIDList);
            if (!selectedAdditionalPackageList.trim().equalsIgnoreCase("") && selectedAdditionalPackageList.length() > 0
                    && !rechargeOfferType.equalsIgnoreCase("L") && ApplicationProperties.getInstance().SWITCH_APP != 2)// additional packs are appended unless the offer type is L or SWITCH_APP is 2
                alacartePacksList = alacartePacksList + ","
                        + selectedAdditionalPackageList;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Intent pay = new Intent(this, RechargeUpgradePaymentActivity.class);
        pay.putExtra("subscriberSchemeID", subscriberSchemeID);
        pay.putExtra("virtualPackID", virtualPackID);
        pay.putExtra("subscriberSchemeName", subscriberSchemeName);
        pay.putExtra("subscriberCurrentSchemeID", subscriberCurrentSchemeID);
        pay.putExtra("langZoneID", langZoneID);
        pay.putExtra("langZoneName", langZoneName);
        pay.putExtra("applicableOfferID", applicableOfferID);
        pay.putExtra("zonalPackID", zonalPackID);
        pay.putExtra("offerPackageID", offerPackageID);
        pay.putExtra("selectedAdditionalPackageList", selectedAdditionalPackageList);
        pay.putExtra("rechargeProcessType", rechargeProcessType);
        pay.putExtra("rechargeType", rechargeType);
        // Recomputed from the ticked rows; it is neither the dialog's displayed total nor
        // multiplied by the pay term.
        pay.putExtra("totalAmnt", Integer.parseInt(getTotalAmnt()));
        pay.putExtra("selectedOptionalAlacarte", selectedOptionalAlacarte);
        pay.putExtra("regionalPackName1", regionalPackName1);
        pay.putExtra("regionalPackName2", regionalPackName2);
        pay.putExtra("isAdv", isAdv);
        pay.putExtra("amntWishToPay", amntToPay);
        pay.putExtra("alacartePackList", alacartePacksList);
        // Names come only from ticked list rows, joined with commas and without a trailing comma.
        pay.putExtra("alacartePacksName", s[1]);
        pay.putExtra("EntalacartePacksName", EntertainmentPacksName);
        pay.putExtra("selectedOptionalAlacarteName", optionalAlacarteName);
        pay.putExtra("custMobileNo", custMobileNo);
        pay.putExtra("RegionalPacksName", RegionalPacksName);
        pay.putExtra("rechargeOfferType", rechargeOfferType);
        pay.putExtra("tobeFreeAlacarteId", "");
        // Both parts are reset to 0 in selectedPacksToBeFreeDialog, so this is 0 unless that code
        // adds to them.
        pay.putExtra("tobeFreeAlacarteAmnt", (entTotalfreeAmnt + rgnlTotalfreeAmnt));
        pay.putExtra("paytermID", paytermID);
        pay.putExtra("bonusPoint", bonusPoint);
        pay.putExtra("BasePackPrice", basePackPrice);
        pay.putExtra("bizOperationType", bizOperationType);
        pay.putExtra("isEMIChecked", isEMIChecked);
        pay.putExtra("isAnuualPackSub", isAnuualPackSub);

        Bundle bundle = new Bundle();
        // The combined paid list is sent under the same key this screen reads its entertainment
        // packs from.
        bundle.putSerializable("SelectedEntertainmentObjectList", mSelectedPaidTempPackList);
        pay.putExtras(bundle);

        // Mirrors getDataFromIntent, which only reads mobileNo for these two cases.
        if (rechargeProcessType.equalsIgnoreCase("D") || isAdv) {
            pay.putExtra("mobileNo", mobileNo);
        }
        startActivity(pay);
        if (isRequired)
            this.finish();

    }

    /**
     * Sends the picked package codes to the scheme-swap service, then opens the pay dialog, asking
     * for confirmation first when the service returns a validation message.
     */
    class SchemeSwapDataTask extends AsyncTask<Void, Void, PackageSwap> {

        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Blocks touches and shows the loading box for the length of the call; onPostExecute
            // undoes both before anything else.
            layoutContinue.isConsumeTouch = true;
            loadProgressBarBox.setVisibility(View.VISIBLE);

        }

        @Override
        protected PackageSwap doInBackground(Void... v) {
            RechargeService service = new RechargeService();
            // Rebuilds mSelectedPaidTempPackList so the codes joined below reflect the current
            // ticks and intent packs.
            String[] s = getSelectedAlacarte();
            try {
                ArrayList<String> checkedPackageIDList = new ArrayList<>();
                for (int i = 0; i < mSelectedPaidTempPackList.size(); i++) {
                    checkedPackageIDList.add(mSelectedPaidTempPackList.get(i).getSwPackageCodeZT() + "");
                }
                String checkedPackageIDs = android.text.TextUtils.join(",", checkedPackageIDList);
                // Service arguments are the fixed SMS ID, scheme, zone, joined codes, additional
                // packs, the literal "AR", state, offer and offer package.
                return service.schemeSwap(Constant.SMSID, subscriberSchemeID,
                        langZoneID, checkedPackageIDs, selectedAdditionalPackageList, "AR", subscriberStateID, applicableOfferID, offerPackageID);
            } catch (CustomException ex) {
                isError = true;
                errorStr = ex.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }
            // Reached only after an exception, with isError set so onPostExecute shows the message
            // instead of the pay dialog.
            return null;
        }

        @Override
        protected void onPostExecute(final PackageSwap packageSwap) {
            layoutContinue.isConsumeTouch = false;
            loadProgressBarBox.setVisibility(View.GONE);

            if (isError) {
                showAlert(errorStr);
            } else {
                if (packageSwap != null) {
                    // A non-blank validation message needs confirmation: "Yes" adopts the returned
                    // package code as the current scheme and the returned offer package ID before
                    // opening the pay dialog, and "No" only closes it, leaving both fields
                    // unchanged.
                    if (!packageSwap.getValidateMessage().trim().equalsIgnoreCase("")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RechargeUpgradeSelAlacarte.this);
                        builder.setMessage(packageSwap.getValidateMessage())
                                .setCancelable(true)
                                .setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                subscriberCurrentSchemeID = 0;
                                                subscriberCurrentSchemeID = Integer.parseInt(packageSwap.getPackageCode());
                                                offerPackageID = packageSwap.getReturnOfferPackageID();
                                                showPayForm();
                                            }
                                        })
                                .setNegativeButton("No",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog dialog = builder.create();
                        // A failure to show the confirmation is printed and ignored.
                        try {
                            dialog.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // With no message, the returned IDs are adopted at once.
                        subscriberCurrentSchemeID = Integer.parseInt(packageSwap.getPackageCode());
                        offerPackageID = packageSwap.getReturnOfferPackageID();
                        showPayForm();
                    }
                } else {
                    // A null result without an error opens the pay dialog with the IDs unchanged.
                    showPayForm();
                }
            }
        }
    }

    /**
     * Returns the items found in only one of the two lists, first-list items before second-list
     * items. Example: [1,2,3] and [2,4] join to [1,2,3,2,4]; the shared set is [2], and removeAll
     * drops every copy of it, leaving [1,3,4].
     */
    private ArrayList<String> removeExistingValuFromList(ArrayList<String> checkedOfferPackageDTH, ArrayList<String> freeOfferPackageIds) {

        List<String> leftList = new ArrayList<>(checkedOfferPackageDTH);
        leftList.addAll(freeOfferPackageIds);

        List<String> rightList = new ArrayList<>(checkedOfferPackageDTH);
        rightList.retainAll(freeOfferPackageIds);
        leftList.removeAll(rightList);

        // Copied into an ArrayList to match the declared return type.
        ArrayList<String> finalList = new ArrayList<>();
        for (String string : leftList) {
            finalList.add(string);
        }
        return finalList;
    }

    /**
     * Fetches the paid add-on packs for the scheme, zone and zonal pack, keeps everything except
     * "EP" and "RP" types, and on the UI thread either fills the list or skips ahead when nothing
     * is left.
     */
    class GetPaidAlacarteListDataTask extends AsyncTask<Integer, Void, Void> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected Void doInBackground(Integer... args) {
            boolean isHDSubscriber = Constant.ISHDSUBS;
            // The static HD flag is sent to the service as 1 or 0.
            int HDStatus = (isHDSubscriber) ? 1 : 0;
            RechargeService service = new RechargeService();
            // These locals shadow the fields of the same names with the positional task arguments.
            int subscriberSchemeID = args[0];
            int zoneID = args[1];
            int zonalPackID = args[2];
            try {
                String alacarteID = selectedAdditionalPackageList;
                int optionalTVPackID = 0;
                // When SWITCH_APP is 1, the entertainment list is appended, e.g. "4,5" plus "9,10"
                // gives "4,5,9,10", and the optional pack ID must parse as an int or the whole
                // fetch fails into isError.
                if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
                    if (entAlacartePackList.length() > 0)
                        alacarteID += "," + entAlacartePackList;
                    optionalTVPackID = Integer.parseInt(selectedOptionalAlacarte);
                }
                ArrayList<String> activeAlacartePack = new ArrayList<>();
                offerPackageDetailArrayList = new ArrayList<>();
                int userTypeID = LoginServices.getUserId(mContext);
                ArrayList<OfferPackageDetail> offerPackageDetailArrayList1 = service.getPaidAlaCartePackageListSouth(
                        Constant.SMSID, subscriberSchemeID, zoneID, HDStatus,
                        zonalPackID, alacarteID, optionalTVPackID, userTypeID,
                        virtualPackID);

                // "EP" and "RP" packs are filtered out; only the remaining types appear in the
                // list.
                for (int i = 0; i < offerPackageDetailArrayList1.size(); i++) {
                    if (!offerPackageDetailArrayList1.get(i).getAlaCarteType().equalsIgnoreCase("EP") && !offerPackageDetailArrayList1.get(i).getAlaCarteType().equalsIgnoreCase("RP"))
                        offerPackageDetailArrayList.add(offerPackageDetailArrayList1.get(i));
                }
            } catch (CustomException ex) {
                isError = true;
                errorStr = ex.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            if (isError) {
                // A fetch error shows its message through showAlertFinish and skips the rest.
                showAlertFinish(errorStr);
            } else {
                if (offerPackageDetailArrayList != null) {
                    // An empty list means nothing to choose: process type "D" goes straight to
                    // payment and closes this screen, and other types open the pay dialog.
                    if (offerPackageDetailArrayList.size() == 0) {
                        if (rechargeProcessType.equalsIgnoreCase("D")) {
                            goForRequest(amountWishToPay, true);
                        } else {
                            showPayForm();
                        }
                    } else {
                        populateChannels(offerPackageDetailArrayList);
                    }
                }
            }
        }
    }

    /**
     * Returns a pair of package codes and package names for the ticked list rows, and rebuilds
     * mSelectedPackList and mSelectedPaidTempPackList from scratch as a side effect. Codes get
     * selectedOptionalAlacarte in front and "0" closing the trailing comma, so ticked codes 11 and
     * 12 become "11,12,0" after that prefix; names "A," and "B," become "A,B".
     */
    private String[] getSelectedAlacarte() {
        mSelectedPackList = null;
        mSelectedPackList = new ArrayList<>();

        mSelectedPaidTempPackList = null;
        mSelectedPaidTempPackList = new ArrayList<>();

        String[] alacartePackListReplaceAtComma = new String[]{"", ""};
        // The stored pack list and names seed the result only when the list is non-empty.
        if (!alacartePackList.equalsIgnoreCase("")) {
            alacartePackListReplaceAtComma[0] = alacartePackList;
            alacartePackListReplaceAtComma[1] = alacartePacksName;
        }

        if (offerPackageDetailArrayList != null && offerPackageDetailArrayList.size() > 0) {
            for (int i = 0; i < offerPackageDetailArrayList.size(); i++) {
                if (offerPackageDetailArrayList.get(i).isChecked()) {
                    alacartePackListReplaceAtComma[0] += offerPackageDetailArrayList.get(i).getSwPackageCodeZT() + ",";
                    alacartePackListReplaceAtComma[1] += offerPackageDetailArrayList.get(i).getOfferPackageName() + ",";
                    mSelectedPackList.add(offerPackageDetailArrayList.get(i));
                    Log.d("checked", "checked1==" + offerPackageDetailArrayList.get(i).getSwPackageCodeZT());
                }
            }
        }
        // The paid list holds the ticked rows first, then the intent's entertainment packs; the
        // joined code lists keep that order.
        if (mSelectedPackList.size() > 0) {
            for (int i = 0; i < mSelectedPackList.size(); i++) {
                mSelectedPaidTempPackList.add(mSelectedPackList.get(i));
            }
        }

        // Null when the intent carried no entertainment list.
        if (mSelectedEntPackList != null && mSelectedEntPackList.size() > 0) {
            for (int i = 0; i < mSelectedEntPackList.size(); i++) {
                mSelectedPaidTempPackList.add(mSelectedEntPackList.get(i));
            }
        }
        // remove the last comma
        if (alacartePackListReplaceAtComma[1].endsWith(","))
            alacartePackListReplaceAtComma[1] = alacartePackListReplaceAtComma[1].substring(0, alacartePackListReplaceAtComma[1].length() - 1);
        // the id list always ends with "0"
        alacartePackListReplaceAtComma[0] = selectedOptionalAlacarte + alacartePackListReplaceAtComma[0] + "0";
        return alacartePackListReplaceAtComma;
    }

    /**
     * Adds the prices of ticked rows to the intent amount and rounds half up, e.g. 200 + 49.5 + 30
     * = 279.5 gives "280"; callers parse the string back to int.
     */
    private String getTotalAmnt() {
        double tot = totalAmnt;
        if (offerPackageDetailArrayList != null && offerPackageDetailArrayList.size() > 0) {
            for (int i = 0; i < offerPackageDetailArrayList.size(); i++) {
                if (offerPackageDetailArrayList.get(i).isChecked()) {
                    tot += offerPackageDetailArrayList.get(i).getPrice();
                }
            }
        }
        return "" + Math.round(tot);
    }

    /**
     * Returns the base price plus twelve times the amount by which the picked packs exceed the
     * minimum limit, and stores that add-on part in totalAlacarteAmnt. The add-on part is negative
     * when the picks fall below the limit, e.g. 50 against 60 gives -120.
     */
    private String getAnnualPackNorthTotalAmnt() {
        double tempbasePrice = basePackPrice;
        double mtotAmnt = 0;
        totalAlacarteAmnt = 0;
        // Reads the list from the last getSelectedAlacarte call; with no picks the add-on part is
        // minus twelve times the limit.
        if (mSelectedPaidTempPackList != null && mSelectedPaidTempPackList.size() > 0) {
            for (int i = 0; i < mSelectedPaidTempPackList.size(); i++) {
                mtotAmnt += mSelectedPaidTempPackList.get(i).getPrice();
            }
        }

        totalAlacarteAmnt = (mtotAmnt * 12) - (mPackagePriceDetails.getAlaCarteMinLimit() * 12);

        return "" + Math.round(tempbasePrice + totalAlacarteAmnt);

    }

    /**
     * Fetches the freedom-pack scheme list and sets freedomPackFlag when the subscriber's scheme
     * ID appears in it; on error the message is shown and the flag stays 0.
     */
    class FreedomPackDataTask extends AsyncTask<Void, Void, ArrayList<PackagePriceDetails>> {

        private boolean isError = false;
        private String errorStr;

        @Override
        protected ArrayList<PackagePriceDetails> doInBackground(Void... path) {

            try {
                RechargeService service = new RechargeService();

                return service.getFreedomPackDetails();
            } catch (CustomException ex) {
                isError = true;
                errorStr = ex.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<PackagePriceDetails> response) {

            if (isError) {
                showAlert(errorStr);
            } else {
                boolean flag;
                if (response != null && response.size() > 0) {
                    // Scheme IDs are boxed into an Integer array so Arrays.asList can test
                    // membership; contains boxes subID too and compares by value, e.g. IDs [12,
                    // 40] and scheme 40 set the flag.
                    Integer[] schemeIDList = new Integer[response.size()];
                    int i = 0;
                    for (PackagePriceDetails item : response) {
                        schemeIDList[i] = item.getSchemeID();
                        i = i + 1;
                    }
                    int subID = subscriberSchemeID;
                    flag = Arrays.asList(schemeIDList).contains(subID);
                    if (flag) {
                        freedomPackFlag = 1;
                    }
                }

            }

        }

    }
}// end class
