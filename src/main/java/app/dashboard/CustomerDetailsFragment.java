/*
 * Shows a subscriber's account details, looked up by VC number or registered mobile number, and on
 * request the list of the subscriber's packages. A search from the Go button checks the entry. It
 * then either runs SearchTask directly or first asks DishApiClient for the VC items tied to a
 * mobile number, letting the user pick one when several come back. SearchTask loads the Subscriber
 * in the background, and populateDetails fills the screen and starts separate requests for
 * package-change info, loyalty discount and unused balance, each updating its own views on the
 * main thread. Shared fields such as subscriber, lookupMode, detailsLoaded and packagesLoaded
 * carry state between these steps, and the More button does nothing until detailsLoaded is set.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import api.ApiService;
import app.api.DishApiClient;
import app.api.ApiClientFactory;
import app.adapter.AlaCarteAdapter;

import app.util.DebugLog;
import app.util.DialogHelper2;
import app.util.NullSafe;
import util.PrefKeys;
import app.util.SessionManager;
import app.util.VcItemsCallback;

import app.config2.AppSession;
import app.config2.ErrorDialog;

import app.session.PreferenceReader;

import network.ServiceClientBuilder;

import app.ui.ContinueDialog;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllRecommendedPackages.GetAllRecommendedPkgRequest;
import in.evrolor.Model.GetExistingPackageListRequest;
import in.evrolor.Model.GetExistingPackageListResponse;
import in.evrolor.Model.GetSubscriberInfoForPackageChange.GetSubscriberInfoForPackageChange;
import in.evrolor.Model.RenewalProcessInfo2;
import in.evrolor.Model.SubscriberInfoForPackageChangeRequest;
import in.evrolor.Model.SubscriberInfoRequestNew;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.GetSubscriberPackagesInfo.GetSubscriberPackagesInfo;
import in.evrolor.model.OfferPackage;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.models.unused_bal.AcquisitionCashbackRequest;
import in.evrolor.models.unused_bal.AcquisitionCashbackResponse;
import in.evrolor.utilities.CustomException;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Keeps the inflated view and the loaded Subscriber across calls. SearchTask, the Rx observers and
 * the Retrofit callbacks all write back into the same view fields. It implements VcItemsCallback
 * so DishApiClient can hand back the VC list for a mobile-number search through onVcItemsLoaded.
 */
public class CustomerDetailsFragment extends BaseFragment implements View.OnClickListener, VcItemsCallback {

    /**
     * Set only after fetchExistingPackages shows a list. While it is false, expanding the package
     * box starts a new fetch instead of just showing the box. search() and each new lookup in
     * SearchTask reset it.
     */
    private boolean packagesLoaded = false;

    /**
     * Host activity, cast in onCreate and used for alerts, resources, enabling the view tree and
     * connectivity checks, so this fragment needs a BaseDashboardActivity host.
     */
    private BaseDashboardActivity dashboard;
    /**
     * Inflated once and reused on later onCreateView calls so the bound view fields keep pointing
     * at the views on screen.
     */
    private View rootView = null;
    //TextViews for holding  subscriber's details
    private TextView smsIdText, statusText, vcText, stbNoText, nameText, mobileText,
            cityText, dealerIdText, stateText,
            languageZoneText, activatedOnText, switchOffDateText,
            childCountText, packagePriceText, alaCartePriceText,
            totalMonthlyText, taxText,
            nextRechargeText, lastRechargeText, lastRechargeAmountText,
            unusedBalanceText,
            taxLabelText,
            st2FlagText,
            acquisitionText, distributorIdText;
    /**
     * Search field; its trimmed text is what search() checks and what it hands to SearchTask or to
     * the mobile-number lookup.
     */
    private EditText mobileInput;
    /**
     * Holds the result details; hidden at the start of a search and re-enabled through
     * setViewTreeEnabled when a request ends.
     */
    private ScrollView scrollBlock;
    /**
     * Copied from the Subscriber in onPostExecute and shown in taxLabelText only when
     * taxDisplayFlag is 1.
     */
    private String taxMessage = "";
    /**
     * lookupMode selects what SearchTask does: 0 fetches the Subscriber for the entered number, 1
     * fetches the package list for the Subscriber already loaded. taxDisplayFlag comes from the
     * Subscriber, and only the value 1 shows the tax layout.
     */
    private int taxDisplayFlag = 0, lookupMode = 0;
    private TextView termsText;
    private ImageView goButton;
    //Linear Layouts for showing/hiding packageBox
    private LinearLayout packageBox, subscriberInfoBlock, loadProgressBox,
            offerPackageList, taxLayout;

    /**
     * Most recently loaded expand or collapse animation; a fresh one is loaded on each toggle.
     */
    private Animation animation;
    //Button for showing details of add-on/add-ala-carte packages
    private Button detailsButton;
    //TextView to toggle (collapse and expand) package box
    private TextView moreButton;
    /**
     * Monthly total before rounding up, written only by updateTotalAmount.
     */
    private double totalPrice = 0;

    /**
     * Result of the latest lookupMode 0 search; null until a lookup succeeds, and set back to null
     * at the start of each new lookup in SearchTask.
     */
    private Subscriber subscriber;

    /**
     * Value read with SessionManager.getDecryptedString in onCreate and passed to DishApiClient.
     */
    private String userKey;

    /**
     * Add-on and a-la-carte rows built by fetchPackageChangeInfo; emptied at the start of each of
     * its responses and listed by the Details button.
     */
    private ArrayList<OfferPackageDetail> offerDetails = new ArrayList<OfferPackageDetail>();
    /**
     * Taken from the Subscriber on a successful lookup, falling back to 0 if reading it throws.
     */
    private double currentBalance;

    /**
     * Built in onCreateView from the box-upgrade client factory and used for the package-change
     * info request.
     */
    private ApiService subscriberService;

    /**
     * Becomes TRUE only after populateDetails runs for a lookup whose error text is empty; the
     * More button ignores clicks until then.
     */
    private Boolean detailsLoaded = Boolean.FALSE;
    /**
     * Created in onCreate with userKey. It serves the blocking getSubscriberInfo call inside
     * SearchTask and the VC lookup by mobile number.
     */
    DishApiClient subscriberLookup;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    /**
     * Resolves the host activity and the lookup client before any view exists, since onCreateView
     * and search() both rely on dashboard and subscriberLookup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dashboard = (BaseDashboardActivity) getActivity();
        // Falls back to an empty key name when PrefKeys.getKey() returns null, so
        // getDecryptedString still gets a non-null argument.
        userKey = SessionManager.obtain(dashboard).getDecryptedString(PrefKeys.getKey() != null ? PrefKeys.getKey() : "");
        subscriberLookup = new DishApiClient(dashboard, userKey);
    }

    /**
     * Used only by fetchRecommendedPackages for the subscriber packages request.
     */
    private ApiService packageService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the first call inflates and binds. A later call returns the same view with the
        // values already filled in.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_customer_details, container, false);
            // bindViews reads some views through the rootView field instead of its parameter, so
            // rootView must be assigned before this call.
            bindViews(rootView);

            // Both services are created once along with the view; fetchRecommendedPackages and
            // fetchPackageChangeInfo use them later without a null check.
            packageService = ApiClientFactory.createSvcClient().create(ApiService.class);
            subscriberService = ApiClientFactory.createBoxUpgradeClientForActivity(dashboard).create(ApiService.class);
        }
        return rootView;
    }

    /**
     * Checks the entered text and starts a lookup. Blank input shows an error and restores the
     * controls. Otherwise old package rows are cleared, both loaded flags are reset, the package
     * box is collapsed, the progress box is shown and the Go button is disabled until a lookup
     * path enables it again.
     */
    protected void search() {

        if (!mobileInput.getText().toString().contentEquals("")) {
            try {
                // Rows from an earlier package fetch are removed only when a fetch had shown them.
                if(packagesLoaded) {
                    offerPackageList.removeAllViews();
                }
                detailsLoaded = Boolean.FALSE;
                packagesLoaded = false;
                collapsePackages();

                loadProgressBox.setVisibility(View.VISIBLE);
                goButton.setEnabled(false);
                // A new search always fetches the Subscriber, never the package list.
                lookupMode = 0;
                scrollBlock.setVisibility(View.GONE);

                // Any trimmed entry of 11 to 30 characters goes straight to SearchTask, whatever
                // its first character; for example an 11-character VC number ends here.
                if (mobileInput.getText().toString().trim().length() >= 11 &&
                        mobileInput.getText().toString().trim().length() <= 30) {
                    new SearchTask().execute("", mobileInput.getText().toString().trim());

                } else if ((mobileInput.getText().toString().trim().startsWith("0") == true ||
                        mobileInput.getText().toString().trim().startsWith("1") == true) && mobileInput.getText().toString().trim().length() >= 11) {
                    new SearchTask().execute("", mobileInput.getText().toString().trim());


                } else if ((mobileInput.getText().toString().trim().startsWith("9") == true ||
                        mobileInput.getText().toString().trim().startsWith("8") == true || mobileInput.getText().toString().trim().startsWith("7") == true ||
                        mobileInput.getText().toString().trim().startsWith("6") == true) && mobileInput.getText().toString().trim().length() == 10) {
                    try {
                        subscriberLookup.loadVcItemsByNumber(mobileInput.getText().toString().trim(), this);
                    } catch (CustomException e) {
                        // The checked CustomException is wrapped in an unchecked one, so the
                        // NumberFormatException handler below does not catch it and it leaves
                        // search().
                        throw new RuntimeException(e);
                    }

                } else {
                    // Any other entry is rejected here and the controls are restored. Examples are
                    // 10 characters starting with 5, or anything shorter than 10 characters.
                    scrollBlock.setVisibility(View.GONE);
                    dashboard.showAlert("Invalid VC No./Registered Mobile No.");
                    goButton.setEnabled(true);
                    loadProgressBox.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                new ErrorDialog().showErrorDialog(dashboard, "Please enter proper Mobile no./VC No.");
                goButton.setEnabled(true);
                dashboard.setViewTreeEnabled(scrollBlock, true);
                loadProgressBox.setVisibility(View.GONE);
            }
        } else {
            new ErrorDialog().showErrorDialog(dashboard, "Please enter proper Mobile no./VC No.");
            goButton.setEnabled(true);
            dashboard.setViewTreeEnabled(scrollBlock, true);
            loadProgressBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Sets the activity's toolbar text each time this fragment resumes.
        this.dashboard.setToolbarContent("Customer Details");
    }

    /**
     * Looks up each view field once from the inflated layout and wires the three click targets to
     * onClick. Some lookups use the rootView field instead of the parameter; both are the same
     * view when called from onCreateView.
     */
    public void bindViews(View view) {

        moreButton = (TextView) view.findViewById(R.id.moreButton);
        detailsButton = (Button) view.findViewById(R.id.details_button);
        scrollBlock = (ScrollView) view.findViewById(R.id.scrollblock);
        smsIdText = (TextView) view.findViewById(R.id.smsId_value);
        statusText = (TextView) view.findViewById(R.id.status_value);
        vcText = (TextView) view.findViewById(R.id.vc_value);
        mobileInput = (EditText) view.findViewById(R.id.enter_mobileno);
        stbNoText = (TextView) view.findViewById(R.id.stbno_value);
        nameText = (TextView) view.findViewById(R.id.name_value);
        mobileText = (TextView) view.findViewById(R.id.mobileno_value);
        dealerIdText = (TextView) view.findViewById(R.id.dealer_id_value);
        switchOffDateText = (TextView) view.findViewById(R.id.switch_offdate_value);
        cityText = (TextView) view.findViewById(R.id.city_value);
        stateText = (TextView) view.findViewById(R.id.state_value);
        loadProgressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
        offerPackageList = (LinearLayout) rootView.findViewById(R.id.llOfferPackageList);

        languageZoneText = (TextView) view.findViewById(R.id.languageZone_value);
        activatedOnText = (TextView) view.findViewById(R.id.activatedOn_value);

        childCountText = (TextView) view.findViewById(R.id.childCon_value);
        alaCartePriceText = (TextView) view.findViewById(R.id.alacratePrice_value);
        goButton = (ImageView) view.findViewById(R.id.gobutton);
        packagePriceText = (TextView) view.findViewById(R.id.packprice_value);

        totalMonthlyText = (TextView) view.findViewById(R.id.total_monthly_value);
        unusedBalanceText = (TextView) view.findViewById(R.id.unused_bal_value);
        nextRechargeText = (TextView) view.findViewById(R.id.nextRecharge_value);
        lastRechargeText = (TextView) view.findViewById(R.id.lastRecharge_value);
        lastRechargeAmountText = (TextView) view.findViewById(R.id.lastRechargeamount_value);

        subscriberInfoBlock = (LinearLayout) view.findViewById(R.id.subscriberInfoBlock);
        acquisitionText = (TextView) view.findViewById(R.id.acquisation_value);
        distributorIdText = (TextView) view.findViewById(R.id.distributerId_value);

        packageBox = (LinearLayout) view.findViewById(R.id.packageBox);
        taxText = (TextView) view.findViewById(R.id.txvtax_value);

        taxLayout = (LinearLayout) rootView.findViewById(R.id.layoutTax);
        taxLabelText = (TextView) rootView.findViewById(R.id.txtTaxLabel);
        termsText = (TextView) rootView.findViewById(R.id.terms_text);
        st2FlagText = (TextView) rootView.findViewById(R.id.st2Flag_value);

        //Click listeners for the Go button, the More button (toggles the package box)
        // and the Details button (shows details of the add-on packages)
        goButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        detailsButton.setOnClickListener(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        //Handles the on Click event of details button next to add-on packages
        if (id == R.id.details_button) {

            // The dialog opens only when fetchPackageChangeInfo has added at least one row; an
            // empty list gives an alert instead.
            if (offerDetails != null) {

                if (offerDetails != null && offerDetails.size()>0) {
                    showAddOnDialog(offerDetails);}
                else
                {    dashboard.showAlert("No Add-On Pack(s) activated.");}

            }

        } else if (id == R.id.gobutton) {
            dashboard.HidekeyBoard(v);
            search();

        } else if (id == R.id.moreButton) {
            // Clicks before a subscriber is loaded do nothing. The label is switched to Less as
            // soon as expansion starts, even when the box only appears after the package fetch
            // answers.
            if (detailsLoaded) {
                if (packageBox.getVisibility() == View.GONE) {
                    expandPackages();
                    moreButton.setText("Less");
                } else {
                    collapsePackages();
                    moreButton.setText("More");
                }
            }
        }
    }


    /**
     * Plays the collapse animation and hides the box; search() also calls it to close the box
     * before a new lookup.
     */
    public void collapsePackages() {

        animation =
                AnimationUtils.loadAnimation(dashboard, R.anim.collapse);
        packageBox.startAnimation(animation);
        packageBox.setVisibility(View.GONE);
    }

    public void expandPackages() {
        // With no package list loaded yet, the method switches SearchTask to lookupMode 1,
        // disables the details and shows the progress box. It starts the fetch only if there is a
        // connection. Otherwise it just reveals the box already filled, animates it and scrolls to
        // the bottom so the list is in view.
        if (!packagesLoaded) {
            lookupMode = 1;
            dashboard.setViewTreeEnabled(scrollBlock, false);
            loadProgressBox.setVisibility(View.VISIBLE);
            if (dashboard.checkInternet())
                new SearchTask().execute("", mobileInput.getText().toString().trim());
            else {
                // Without a connection the controls are restored at once and packagesLoaded stays
                // false, so the next More click tries again.
                dashboard.showAlert(getString(R.string.validation_communication_failure));
                dashboard.setViewTreeEnabled(scrollBlock, true);
                loadProgressBox.setVisibility(View.GONE);
            }
        } else {
            packageBox.setVisibility(View.VISIBLE);
            animation =
                    AnimationUtils.loadAnimation(dashboard, R.anim.expand);
            packageBox.startAnimation(animation);

            scrollBlock.scrollTo(0, scrollBlock.getBottom());
        }

    }

    /**
     * Copies the loaded Subscriber into the text fields, then starts the follow-up requests.
     * Filling the fields is wrapped in a catch, so a bad value stops the remaining filling but not
     * the requests after the try block.
     */
    public void populateDetails() {

        try {

            if (subscriber != null)

            {

                scrollBlock.setVisibility(View.VISIBLE);

                // One formatter serves all five dates. Each date is written only when non-null, so
                // a missing date leaves whatever text that field held before.
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

                String zone;

                // Maps the business operation type to a tag shown after the status name. 1, 2 and
                // 3 have names and any other value gives an empty tag; for example type 2 shows as
                // the status name followed by [ZING].
                int bizoper = subscriber.bizOperationType;

                if (bizoper == 1) {
                    zone = "DISH";
                } else if (bizoper == 2) {
                    zone = "ZING";
                } else if (bizoper == 3) {
                    zone = "DISH-Zing";
                } else {
                    zone = "";
                }

                smsIdText.setText(NullSafe.toIntOrMinusOne(subscriber.smsId) + "");
                statusText.setText(NullSafe.nullToZero(subscriber.statusName)
                        + " [" + zone + "]");
                vcText.setText(NullSafe.nullToZero(subscriber.vcNo) + "");
                stbNoText.setText(NullSafe.nullToZero(subscriber.stbNo));

                nameText.setText(NullSafe.nullToEmpty(subscriber.subscriberName));
                mobileText.setText(NullSafe.nullToZero(subscriber.mobileNo));

                cityText.setText(NullSafe.nullToEmpty(subscriber.city) + "");
                stateText.setText(NullSafe.nullToEmpty(subscriber.state));

                dealerIdText.setText(NullSafe.toIntOrMinusOne(subscriber.dealerId) + "");
                distributorIdText.setText(NullSafe.toIntOrMinusOne(subscriber.distributorId) + "");

                Date expdate = subscriber.acquisitionExpDate;
                if (expdate != null)
                    acquisitionText.setText(df.format(expdate));

                languageZoneText.setText(NullSafe.nullToEmpty(subscriber.zoneName));


                Date dsdate = subscriber.getSwitchofDate();
                if (dsdate != null)
                    switchOffDateText.setText(df.format(dsdate));

                Date adate = subscriber.activatedOn;
                if (adate != null)
                    activatedOnText.setText(df.format(adate));

                Date ldrdate = subscriber.lastRechargeDate;
                if (ldrdate != null)
                    lastRechargeText.setText(df.format(ldrdate));


                Date lft = subscriber.lastFTDate;
                if (lft != null)
                    nextRechargeText.setText(df.format(lft));

                childCountText.setText(NullSafe.toIntOrMinusOne(subscriber.childCount) + "");

                goButton.setEnabled(true);

                dashboard.setViewTreeEnabled(scrollBlock, true);
                subscriberInfoBlock.setVisibility(View.VISIBLE);

                Resources res = dashboard.getResources();
                String text = res.getString(R.string.rs_symbol);
                // The package price is shown without tax and marked with an asterisk; the tax part
                // appears separately in taxText.
                packagePriceText.setText(text + " " + (subscriber.getPackagePriceWithoutTax()) + "*");

                // Tax is the taxed minus untaxed price, summed for the package and the a-la-carte
                // total. Example: package 354 against 300 and a-la-carte 118 against 100 give 54 +
                // 18 = 72.
                double calTaxVal = (subscriber.getPackagePrice() - subscriber.getPackagePriceWithoutTax()) +
                        ((subscriber.getTotalAlacartePrice() - subscriber.getTotalAlaCartePriceWithoutTax()));

                // Rounds to at most two decimals with a US-locale formatter so the dot separator
                // parses back with Double.valueOf. For example 72.456 becomes 72.46, and 72 is
                // then printed as 72.00 by the %.02f format.
                double precision = Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(calTaxVal));
                taxText.setText(dashboard.getResources().getString(R.string.rs_symbol) + " " + String.format("%.02f", precision));

                double lastRechargeAmount = subscriber.getLastRechargeAmount();
                lastRechargeAmountText.setText(dashboard.getResources().getString(R.string.rs_symbol) + " " + String.format("%.02f", lastRechargeAmount));

                //For showing/hiding taxmessage
                if (taxDisplayFlag == 1) {
                    taxLayout.setVisibility(View.VISIBLE);
                    taxLabelText.setText(taxMessage + "");
                } else {
                    taxLayout.setVisibility(View.GONE);
                    taxLabelText.setText("");
                }

                loadProgressBox.setVisibility(View.GONE);
                dashboard.setViewTreeEnabled(scrollBlock, true);

                subscriberInfoBlock.setVisibility(View.VISIBLE);
                // st2Flag 0 shows SES8 on one fixed background colour and any other value shows
                // ST2 on another, both with white text.
                st2FlagText.setText(subscriber.st2Flag == 0 ? "SES8" : "ST2");
                if(subscriber.st2Flag == 0) {
                    st2FlagText.setBackgroundColor(Color.parseColor("#ff6600"));
                    st2FlagText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                else
                {
                    st2FlagText.setBackgroundColor(Color.parseColor("#a26ee6"));
                    st2FlagText.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The package-change request runs only when AppSession pageCount is 1 or 2. For other page
        // counts, offerDetails and alaCartePriceText keep their previous contents.
        if (subscriber != null)
            if (AppSession.getInstance().pageCount == 1) {
                fetchPackageChangeInfo(subscriber.vcNo, subscriber.getBizOperationType());
            } else if (AppSession.getInstance().pageCount == 2) {
                fetchPackageChangeInfo(subscriber.vcNo, subscriber.getBizOperationType());
            }
        // The discount, unused-balance and package-change requests are started together and may
        // answer in any order. The fallback total in fetchDiscount reads alaCartePriceText, which
        // fetchPackageChangeInfo may or may not have set yet.
        fetchDiscount();
        // Without a connection the unused balance shows the unusedbal_val string and no request is
        // made.
        if(dashboard.checkInternet()){

            fetchUnusedBalance();
        }else {
            unusedBalanceText.setText(dashboard.getResources().getString(R.string.unusedbal_val));

        }
    }

    /**
     * Lists the rows prepared by fetchPackageChangeInfo through AlaCarteAdapter in a dialog whose
     * OK button only cancels it.
     */
    private void showAddOnDialog(ArrayList<OfferPackageDetail> offerDetails) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(dashboard);
        LayoutInflater inflater = dashboard.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_listview, null);
        dialog.setView(dialogView);

        dialog.setTitle("Existing Add-On/Alacarte Pack(s) List");

        ListView lv = (ListView) dialogView.findViewById(R.id.attendeesListView);


        AlaCarteAdapter allOperationAdapter = new AlaCarteAdapter(dashboard, offerDetails);

        lv.setAdapter(allOperationAdapter);


        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialog.show();


    }

    /**
     * Requests the loyalty discount for the current SMS id and updates termsText and the monthly
     * total. The request body is a JSON object passed through AY.desENC, and the answer goes
     * through AY.desDC before parsing. An Rx error, a parse exception and a null Data object all
     * fall back to updateTotalAmount, so the total is filled either way.
     */
    public void fetchDiscount() {
        if (subscriber != null) {
            // Clears discount text left from an earlier subscriber before the request goes out.
            termsText.setText("");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("SMSID", subscriber.smsId);
                jsonObject.put("Source", "MT");
                jsonObject.put("Organization", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            EncodedRequestt encodeRequest = new EncodedRequestt();
            encodeRequest.setInputData(new AY().desENC(jsonObject.toString()));

            // The request runs on the RxJava io scheduler and the observer on the Android main
            // thread, so its view updates happen on the UI thread.
            new ServiceClientBuilder().build(dashboard).create(ApiService.class).getLoyaltyDiscount(encodeRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
                @Override
                public void onNext(String response) {
                    try {
                        String respString = new String(new AY().desDC(response));
                        DebugLog.logInfo("Response", respString);
                        JSONObject data = new JSONObject(respString).getJSONObject("Data");
                        if (data != null) {
                            // A DiscountMRP above zero shows the discount line with a link to
                            // StaticText; zero or less leaves termsText empty.
                            double discount = data.getDouble("DiscountMRP");
                            String staticText = data.getString("StaticText");
                            // The total shown is ActualMRP rounded up, and String.valueOf keeps
                            // the decimal part; for example 349.2 gives 350.0.
                            String actualPrice = String.valueOf(Math.ceil(data.getDouble("ActualMRP")));
                            if (data.getDouble("DiscountMRP") > 0) {
                                showLoyaltyDiscount("Including Loyalty Discount of Rs.@ , know more.", discount, staticText);
                            }
                            if (actualPrice.length() > 0) {
                                totalMonthlyText.setText(dashboard.getResources().getString(R.string.rs_symbol) + " " + actualPrice);
                            } else {
                                updateTotalAmount();
                            }
                        } else {
                            updateTotalAmount();
                        }
                    } catch (Exception e) {
                        updateTotalAmount();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    updateTotalAmount();
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }
            });
        } else {
            // Without a loaded subscriber, shows the something_wrong alert and then leaves the
            // screen through goBackAfterError.
            DialogHelper2.showAlertThen(getString(R.string.something_wrong), dashboard, () -> goBackAfterError());
        }
    }

    /**
     * Runs the step chosen by lookupMode off the main thread and reports the result in
     * onPostExecute. Each execute needs a new instance, since an AsyncTask runs only once.
     * onPostExecute reads lookupMode again, so it must not change while the task runs.
     */
    class SearchTask extends AsyncTask<String, Void, Void> {

        /**
         * Set when the background step throws; errorMsg then holds the exception message shown in
         * the dialog.
         */
        private boolean error;
        private String errorMsg;

        @Override
        protected void onPreExecute() {

            loadProgressBox.setVisibility(View.VISIBLE);
            // Hides the soft keyboard using the Go button's window token.
            InputMethodManager imm = (InputMethodManager) dashboard.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(goButton.getWindowToken(), 0);
        }

        @Override
        protected Void doInBackground(String... arg) {
            if (lookupMode == 0) {
                // The previous subscriber and package state are cleared first, so a failed lookup
                // leaves subscriber null for onPostExecute to report.
                subscriber = null;
                packagesLoaded = false;
                try {
                    // When the value from getStoredStringThree is present and not FOS, the lookup
                    // uses the session page count, the stored int and that stored value. Otherwise
                    // it uses a fixed set of arguments.
                    if (PreferenceReader.getStoredStringThree(dashboard) != null && !PreferenceReader.getStoredStringThree(dashboard).equals("FOS")) {
                        subscriber = subscriberLookup.getSubscriberInfo(0, arg[1].trim(), AppSession.getInstance().pageCount, PreferenceReader.getStoredInt(dashboard), PreferenceReader.getStoredStringThree(dashboard));
                    } else {
                        subscriber = subscriberLookup.getSubscriberInfo(0, arg[1].trim(), 1, 112237, "DL");
                    }

                } catch (Exception e) {
                    error = true;
                    errorMsg = e.getMessage();
                }
            } else if (lookupMode == 1) {
                try {
                    // fetchExistingPackages only builds and subscribes to an Rx request, so this
                    // step ends before the list arrives; its observer shows the list.
                    fetchExistingPackages();
                } catch (Exception e) {
                    error = true;
                    errorMsg = e.getMessage();
                    // If starting the existing-package request throws, the recommended-package
                    // request is tried instead and reports through its own callback.
                    fetchRecommendedPackages();
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            // On error the dialog's Ok button restores the Go button, the details tree and the
            // progress box, which stays visible until then.
            if (error) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(dashboard);
                dialog.setMessage(errorMsg)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();

                                goButton.setEnabled(true);
                                dashboard.setViewTreeEnabled(scrollBlock, true);
                                loadProgressBox.setVisibility(View.GONE);


                            }
                        });
                AlertDialog alert = dialog.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    // A failure to show the dialog is caught so the app does not crash
                    e.printStackTrace();
                }

            } else if (lookupMode == 0) {
                if (subscriber != null) {

                    // toc values from 52 to 57 inclusive stop the lookup with a refusal message.
                    // For example toc 55 ends here, and scrollBlock stays hidden as search() left
                    // it.
                    if (subscriber.getToc() >= 52 && subscriber.getToc() <= 57) {
                        if (loadProgressBox != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                        goButton.setEnabled(true);

                        DialogHelper2 dialogHelper = new DialogHelper2(dashboard);
                        dialogHelper.showDialogBox("Sorry we are unable to process your request. This VC does not belong to your ID.");
                        return;
                    }

                    // An empty error string means success; any other text is shown as an alert and
                    // the controls are restored.
                    if (subscriber.error.equals("")) {
                        // Cleared so the a-la-carte price waits for fetchPackageChangeInfo, which
                        // populateDetails starts.
                        alaCartePriceText.setText("");

                        try {
                            currentBalance = subscriber.currentAmntBalance;
                        } catch (Exception e) {

                            currentBalance = 0;
                        }

                        // The tax flag and message are stored before populateDetails because it
                        // reads them to show or hide the tax layout.
                        taxDisplayFlag = subscriber.getIsTAXDisplayFlag();
                        taxMessage = subscriber.getTaxMessage();
                        populateDetails();

                        // Set after populateDetails so the More button works only for a
                        // successfully loaded subscriber.
                        detailsLoaded = Boolean.TRUE;
                    } else {
                        dashboard.showAlert(subscriber.error);
                        goButton.setEnabled(true);
                        dashboard.setViewTreeEnabled(scrollBlock, true);
                        loadProgressBox.setVisibility(View.GONE);
                    }


                } else {
                    // A null subscriber here means getSubscriberInfo returned nothing without
                    // throwing.
                    dashboard.showAlert("Please enter proper VC No. or Mobile no.");
                    goButton.setEnabled(true);
                    dashboard.setViewTreeEnabled(scrollBlock, true);
                    loadProgressBox.setVisibility(View.GONE);
                }


            } else if (lookupMode == 1) {
                // the package list arrives later: fetchExistingPackages shows it when it answers
                subscriberInfoBlock.setVisibility(View.VISIBLE);
                // Re-enabling here lets the screen be used while the package request is pending;
                // the package observer hides the progress box.
                dashboard.setViewTreeEnabled(scrollBlock, true);
            }
        }//end onPostExecute

    }//end AsyncTask


    /**
     * Asks for the acquisition cashback of the current SMS id and shows the unclaimed part in
     * unusedBalanceText. The request is a Gson-serialised AcquisitionCashbackRequest passed
     * through AY.desENC, and the reply goes through AY.desDC and Gson. The progress box is shown
     * first and hidden when the observer completes, errors or receives a reply.
     */
    private void fetchUnusedBalance() {

        loadProgressBox.setVisibility(View.VISIBLE);
        if (subscriber != null) {

            AcquisitionCashbackRequest acashbackRequest = new AcquisitionCashbackRequest();
            acashbackRequest.setSMSID(subscriber.smsId + "");
            acashbackRequest.setOrganization(1);

            com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
            String jsonString = jsonMapper.toJson(acashbackRequest);

            EncodedRequestt encodeRequest = new EncodedRequestt();
            AY nativeDes = new AY();
            String encodedString = nativeDes.desENC(jsonString);
            encodeRequest.setInputData(encodedString);

            ApiClientFactory.createBoxUpgradeClientForActivity(dashboard).create(ApiService.class).getAcquisitionCashback(encodeRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
                @Override
                public void onComplete() {
                    loadProgressBox.setVisibility(View.GONE);
                }

                @Override
                public void onNext(String response) {
                    loadProgressBox.setVisibility(View.GONE);
                    try {
                        AY des = new AY();
                        byte[] decrypted = des.desDC(response);
                        String respString = new String(decrypted);

                        com.google.gson.Gson mapper = new com.google.gson.Gson();
                        AcquisitionCashbackResponse acashbackResponse = mapper.fromJson(respString, AcquisitionCashbackResponse.class);

                        // Only a non-null response with error code 0 and a result changes the
                        // text; any other reply leaves it as it was.
                        if (acashbackResponse != null && acashbackResponse.getErrorCode() == 0 && acashbackResponse.getAcquisitionCashbackResult() != null) {

                            // An eligible amount of zero shows the unusedbal_val text instead of
                            // an amount.
                            if(acashbackResponse.getAcquisitionCashbackResult().getEligibleCashbackAmount() ==0||acashbackResponse.getAcquisitionCashbackResult().getEligibleCashbackAmount() ==0.00){

                                unusedBalanceText.setText(dashboard.getResources().getString(R.string.unusedbal_val));

                            }else
                            {

                                // The unused balance is the eligible cashback minus the amount
                                // already credited, rounded to two decimals and raised to zero if
                                // negative. Example: 500 eligible and 120.5 credited show 379.5,
                                // while 100 eligible and 150 credited show 0.0.
                                double eligibleCashbackamountRes = acashbackResponse.getAcquisitionCashbackResult().getEligibleCashbackAmount() - acashbackResponse.getAcquisitionCashbackResult().getAmtCredited();
                                DecimalFormat df = new DecimalFormat("#.##");

                                float precision = Float.valueOf(df.format(eligibleCashbackamountRes));
                                if(precision <0)
                                    precision = 0;

                                unusedBalanceText.setText(dashboard.getResources().getString(R.string.Rs) + " " + precision);
                            }

                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        unusedBalanceText.setText(dashboard.getResources().getString(R.string.unusedbal_val));

                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    loadProgressBox.setVisibility(View.GONE);
                    unusedBalanceText.setText(dashboard.getResources().getString(R.string.unusedbal_val));
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                }
            });
        } else {
            // Without a subscriber, the alert leads back through onBackPressed, as in
            // fetchDiscount.
            DialogHelper2.showAlertThen(getString(R.string.something_wrong), dashboard, () -> goBack());
        }
    }

    /**
     * Post-alert action for fetchDiscount; leaves the screen through the activity's back handling.
     */
    private void goBackAfterError() {
        dashboard.onBackPressed();
    }

    /**
     * Post-alert action for fetchUnusedBalance, with the same back handling as goBackAfterError.
     */
    private void goBack() {
        dashboard.onBackPressed();
    }

    /**
     * Requests the current package list for the loaded SMS id, stores it in subscriber.packageList
     * and draws it with showExistingPackages. It is called from SearchTask's background step, but
     * it only builds and subscribes; parsing and view work run in the observer on the main thread.
     * packagesLoaded is set only on an error code 0 reply, so a failed fetch is retried on the
     * next expand.
     */
    private void fetchExistingPackages() {

        try {
            GetExistingPackageListRequest getExistingPackageListRequest = new GetExistingPackageListRequest(subscriber.getSmsId());

            com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
            String jsonString = jsonMapper.toJson(getExistingPackageListRequest);

            EncodedRequestt encodeRequest = new EncodedRequestt();
            AY nativeDes = new AY();
            String encodedString = nativeDes.desENC(jsonString);
            encodeRequest.setInputData(encodedString);

            ApiClientFactory.createSvcClientAlt(dashboard).create(ApiService.class).getExistingPackageList(encodeRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
                @Override
                public void onComplete() {
                    if (dashboard != null) {
                        loadProgressBox.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onNext(String response) {
                    try {


                        loadProgressBox.setVisibility(View.GONE);
                        if (dashboard != null) {
                            AY des = new AY();
                            byte[] decrypted = des.desDC(response);
                            String respString = new String(decrypted);

                            // Reuses the Gson instance built for the request to parse the reply.
                            GetExistingPackageListResponse getExistingPackageListResponse = jsonMapper.fromJson(respString, GetExistingPackageListResponse.class);
                            if (getExistingPackageListResponse.getErrorCode() == 0) {
                                // The list is stored on the subscriber before
                                // showExistingPackages, which reads it from there.
                                subscriber.packageList = getExistingPackageListResponse.getResult();
                                subscriberInfoBlock.setVisibility(View.VISIBLE);
                                dashboard.setViewTreeEnabled(scrollBlock, true);
                                loadProgressBox.setVisibility(View.GONE);
                                showExistingPackages();
                                packagesLoaded = true;
                            } else {
                                // A null server message falls back to something_wrong; the
                                // dialog's Ok button restores the controls.
                                String errorMessage = getExistingPackageListResponse.getErrorMsg() == null ? getString(R.string.something_wrong) : getExistingPackageListResponse.getErrorMsg();
                                AlertDialog.Builder dialog = new AlertDialog.Builder(dashboard);
                                dialog.setMessage(errorMessage)
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int id) {
                                                dialog.cancel();
                                                goButton.setEnabled(true);
                                                dashboard.setViewTreeEnabled(scrollBlock, true);
                                                loadProgressBox.setVisibility(View.GONE);
                                            }
                                        });
                                AlertDialog alert = dialog.create();
                                try {
                                    alert.show();
                                } catch (Exception e) {
                                    // A failure to show the dialog is caught so the app does not crash
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (dashboard != null) {
                            loadProgressBox.setVisibility(View.GONE);
                            dashboard.showAlert(dashboard.getString(R.string.something_wrong));
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    if (dashboard != null) {
                        loadProgressBox.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }
            });
        } catch (Exception exception) {

        }

    }

    /**
     * Inflates one offer_package_item row per package with its type and name, replacing earlier
     * rows, then shows the package box and scrolls to the bottom. A list of exactly one entry with
     * non-empty error text is treated as an error reply and shown in a dialog. An empty or null
     * list shows Details not available.
     */
    public void showExistingPackages() {
        ArrayList<OfferPackage> packageList = subscriber.packageList;
        if (packageList != null && packageList.size() > 0) {

            if (subscriber.packageList.size() == 1 && !subscriber.packageList.get(0).error.equals("")) {
                new ErrorDialog().showErrorDialog(getContext(), subscriber.packageList.get(0).error);
            } else {

                LayoutInflater layoutInflater = (LayoutInflater) dashboard.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                offerPackageList.removeAllViews();

                for (int index = 0; index < subscriber.packageList.size(); index++) {
                    LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.offer_package_item, null);

                    TextView packname = (TextView) linearLayout.findViewById(R.id.packTypeTxt);
                    TextView packname2 = (TextView) linearLayout.findViewById(R.id.packNameTxt);
                    OfferPackage dmo = subscriber.packageList.get(index);
                    packname.setText(dmo.packageType);
                    packname2.setText(dmo.offerPackageName);
                    offerPackageList.addView(linearLayout);
                }

                packageBox.setVisibility(View.VISIBLE);

                animation =
                        AnimationUtils.loadAnimation(dashboard, R.anim.expand);

                scrollBlock.scrollTo(0, scrollBlock.getBottom());
            }
        } else {
            dashboard.showAlert("Details not available.");
        }
    }

    /**
     * Requests the subscriber's packages from packageService and draws them with a category label
     * on each row; SearchTask uses it when the existing-package request cannot start. The request
     * body comes from DialogHelper2.encryptRequest over Gson JSON, and the reply goes through
     * decryptString.
     */
    private void fetchRecommendedPackages() {


        if (getActivity() != null && !getActivity().isFinishing()) {
            // The progress box is shown through runOnUiThread and a post, because this method is
            // reached from SearchTask's background step; this is skipped once the activity is gone
            // or finishing.
            getActivity().runOnUiThread(() -> showLoaderDelayed());
        }


        GetAllRecommendedPkgRequest getAllRecommendedPkgRequest = new GetAllRecommendedPkgRequest();

        getAllRecommendedPkgRequest.setSmsId(subscriber.getSmsId());

        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String jsonString = jsonMapper.toJson(getAllRecommendedPkgRequest);

        DialogHelper2 dialogHelper2 = new DialogHelper2(dashboard);
        EncodedRequestt encodedRequestt = dialogHelper2.encryptRequest(jsonString);


        // Rows are collected inside the callback; the list is local, so each call starts empty.
        ArrayList<OfferPackage> offerList = new ArrayList<OfferPackage>();

        packageService.getSubscriberPackagesInfo(encodedRequestt).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
                // Failure messages appear only while the fragment is attached, using the
                // exception's message when present and might_be_some_problem otherwise.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    loadProgressBox.setVisibility(View.GONE);
                    if (throwable.getLocalizedMessage() != null && !throwable.getLocalizedMessage().isEmpty())
                        dashboard.showAlert(throwable.getLocalizedMessage());
                    else
                        dashboard.showAlert(dashboard.getResources().getString(R.string.might_be_some_problem));
                }

            }

            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (response.isSuccessful()) {

                        DialogHelper2 dialogHelper2 = new DialogHelper2(dashboard);
                        String decryptedResponse = dialogHelper2.decryptString(response.body());

                        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                        GetSubscriberPackagesInfo getSubscriberPackagesInfo = jsonMapper.fromJson(decryptedResponse, GetSubscriberPackagesInfo.class);


                        if (getSubscriberPackagesInfo != null && getSubscriberPackagesInfo.getResult() != null &&
                                getSubscriberPackagesInfo.getResult().getPackages() != null) {


                            for(int j=0; j<getSubscriberPackagesInfo.getResult().getPackages().size(); j++) {
                                OfferPackage pkg = new OfferPackage();
                                pkg.packageType = getSubscriberPackagesInfo.getResult().getPackages().get(j).getPackageType();
                                pkg.offerPackageName = getSubscriberPackagesInfo.getResult().getPackages().get(j).getDisplayName();

                                // Maps the upper-cased category to a label, checked in order:
                                // ZONAL, DPO, or text containing BST but not BSTADD-ON give Base
                                // Pack; then BSTADD-ON, ADDON or ADD-ON, ALACARTE, BOUQET and VAS;
                                // anything else is Others. For example bstadd-on fails the first
                                // test and becomes BST Add-Ons, while plain BST becomes Base Pack.
                                pkg.PackageCategory = (getSubscriberPackagesInfo.getResult().getPackages().get(j).getPackageCategory().toUpperCase().equals("ZONAL")
                                        || (getSubscriberPackagesInfo.getResult().getPackages().get(j).getPackageCategory().toUpperCase().equals("DPO"))
                                        || (getSubscriberPackagesInfo.getResult().getPackages().get(j).getPackageCategory().toUpperCase().contains("BST")
                                        && !getSubscriberPackagesInfo.getResult().getPackages().get(j).getPackageCategory().toUpperCase().contains("BSTADD-ON"))) ?
                                        "Base Pack" :
                                        getSubscriberPackagesInfo.getResult().getPackages().get(j).getPackageCategory().toUpperCase().contains("BSTADD-ON") ? "BST Add-Ons" :
                                                (getSubscriberPackagesInfo.getResult().getPackages().get(j).getPackageCategory().toUpperCase().contains("ADDON") ||
                                                        getSubscriberPackagesInfo.getResult().getPackages().get(j).getPackageCategory().toUpperCase().contains("ADD-ON")) ?
                                                        "Add-Ons" :
                                                        getSubscriberPackagesInfo.getResult().getPackages().get(j).getPackageCategory().toUpperCase().contains("ALACARTE") ? "A-la-Carte" :
                                                                getSubscriberPackagesInfo.getResult().getPackages().get(j).getPackageCategory().toUpperCase().contains("BOUQET") ? "Bouquets" :
                                                                        getSubscriberPackagesInfo.getResult().getPackages().get(j).getPackageCategory().toUpperCase().contains("VAS") ? "Active Service" : "Others";
                                offerList.add(pkg);
                            }


                            if (offerList != null && offerList.size() > 0) {

                                // A single row carrying error text is shown as an error instead of
                                // a list.
                                if (offerList.size() == 1 && !offerList.get(0).error.equals("")) {
                                    ErrorDialog errorDialog = new ErrorDialog();
                                    errorDialog.showErrorDialog(getContext(), offerList.get(0).error);
                                } else {


                                    LayoutInflater layoutInflater = (LayoutInflater) dashboard.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


                                    offerPackageList.removeAllViews();

                                    for (int index = 0; index < offerList.size(); index++) {

                                        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.offer_package_item, null);

                                        TextView packname = (TextView) linearLayout.findViewById(R.id.packTypeTxt);
                                        TextView packname2 = (TextView) linearLayout.findViewById(R.id.packNameTxt);
                                        OfferPackage dmo = offerList.get(index);
                                        packname.setText(dmo.PackageCategory);
                                        packname2.setText(dmo.offerPackageName);
                                        offerPackageList.addView(linearLayout);
                                    }


                                    packageBox.setVisibility(View.VISIBLE);

                                    animation =
                                            AnimationUtils.loadAnimation(dashboard, R.anim.expand);

                                    scrollBlock.scrollTo(0, scrollBlock.getBottom());

                                }
                            } else {
                                dashboard.showAlert("Details not available.");

                            }
                            // The progress box is hidden after drawing, whether rows were shown or
                            // Details not available was reported.
                            loadProgressBox.setVisibility(View.GONE);

                        }
                        else if(dashboard!= null && !dashboard.isFinishing() && isAdded()){
                            // A reply without a package result shows tryagain, and only while the
                            // fragment is attached.
                            loadProgressBox.setVisibility(View.GONE);
                            dashboard.showAlert(dashboard.getString(R.string.tryagain));}


                    }
                    else if(dashboard!= null&&!dashboard.isFinishing()&&isAdded())
                    {
                        // An unsuccessful HTTP status also shows tryagain.
                        loadProgressBox.setVisibility(View.GONE);
                        dashboard.showAlert(dashboard.getResources().getString(R.string.tryagain));

                    }
                }
            }
        });
    }

    /**
     * Fetches package-change info for a VC number and derives the add-on rows and the a-la-carte
     * total. The request places a SubscriberInfoForPackageChangeRequest into a
     * SubscriberInfoRequestNew with renewal process type 10. That inner request carries the stored
     * user id and type and the Wi-Fi IP. The JSON is then passed through AY.desENC.
     */
    private void fetchPackageChangeInfo(String vcNo, int bizOperationType) {
        // Shows the progress box unless it is already visible; both the response and failure
        // callbacks hide it.
        if (loadProgressBox != null && loadProgressBox.getVisibility() != View.VISIBLE) {
            loadProgressBox.setVisibility(View.VISIBLE);
        }
        SubscriberInfoRequestNew subscriberInfoRequest = new SubscriberInfoRequestNew();
        subscriberInfoRequest.setSearchedSmsId("0");
        subscriberInfoRequest.setSearchedVCNo(NullSafe.nullToZero(vcNo));
        RenewalProcessInfo2 renewalProcessInfo = new RenewalProcessInfo2();
        renewalProcessInfo.setRenewalProcessType("10");
        renewalProcessInfo.setProcessID(10);
        renewalProcessInfo.setSource("MT");
        subscriberInfoRequest.setRenewalProcessInfo(renewalProcessInfo);
        SubscriberInfoForPackageChangeRequest subscriberInfoForPackageChangeRequest = new SubscriberInfoForPackageChangeRequest();
        subscriberInfoForPackageChangeRequest.setBizOperationID(String.valueOf(NullSafe.toIntOrMinusOne(bizOperationType)));
        subscriberInfoForPackageChangeRequest.setVcNo(NullSafe.nullToZero(vcNo));
        subscriberInfoForPackageChangeRequest.setSmsID("0");
        subscriberInfoForPackageChangeRequest.setEntitySubType("");
        subscriberInfoForPackageChangeRequest.setInternalUserID("0");
        subscriberInfoForPackageChangeRequest.setUserID(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredInt(dashboard))));
        subscriberInfoForPackageChangeRequest.setUserType(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredStringThree(dashboard))));
        // Sends the Wi-Fi connection's IPv4 address as dotted text, or a null address when no
        // WifiManager is available.
        WifiManager wm = (WifiManager) dashboard.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = wm != null ? Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress()) : null;
        subscriberInfoForPackageChangeRequest.setIPAddress(ip);
        subscriberInfoRequest.setUser(subscriberInfoForPackageChangeRequest);
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        AY nativeDes = new AY();
        String jsonString = jsonMapper.toJson(subscriberInfoRequest);
        EncodedRequestt encodeRequest = new EncodedRequestt();
        encodeRequest.setInputData(nativeDes.desENC(jsonString));
        subscriberService.getSubscriberInfoForPackageChangeV2(encodeRequest).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable throwable) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    loadProgressBox.setVisibility(View.GONE);
                    dashboard.showAlert(throwable.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    DecimalFormat df = new DecimalFormat("#.##");
                    loadProgressBox.setVisibility(View.GONE);
                    // offerDetails is emptied at the start of each response, so a failed or
                    // unsuccessful reply leaves it empty instead of holding an earlier
                    // subscriber's rows.
                    if (offerDetails != null && offerDetails.size() > 0) {
                        offerDetails.clear();
                    }
                    try {

                        if (response.isSuccessful()) {
                            String ee = response.body();
                            if (ee != null) {
                                AY native_ = new AY();
                                byte[] decrypted = native_.desDC(ee);
                                String respString = new String(decrypted);
                                GetSubscriberInfoForPackageChange getSubscriberInfoForPackageChange = jsonMapper.fromJson(respString, GetSubscriberInfoForPackageChange.class);
                                if (getSubscriberInfoForPackageChange != null && getSubscriberInfoForPackageChange.getResult() != null &&
                                        getSubscriberInfoForPackageChange.getResult().getSubscriber() != null
                                        && getSubscriberInfoForPackageChange.getResult().getSubscriber().getSubscriberPackages() != null
                                        && getSubscriberInfoForPackageChange.getResult().getSubscriber().getSubscriberPackages().getPackages() != null
                                        && getSubscriberInfoForPackageChange.getResult().getSubscriber().getSubscriberPackages().getPackages().size() > 0) {

                                    for (int j = 0; j < getSubscriberInfoForPackageChange.getResult().getSubscriber().getSubscriberPackages().getPackages().size(); j++) {
                                        // Base categories ZONAL, DPO and BST, matched exactly in
                                        // any case, are skipped; every other package becomes a
                                        // Details row.
                                        if (!(getSubscriberInfoForPackageChange.getResult().getSubscriber().getSubscriberPackages().getPackages().get(j).getPackageCategory().equalsIgnoreCase("ZONAL"))
                                                && !(getSubscriberInfoForPackageChange.getResult().getSubscriber().getSubscriberPackages().getPackages().get(j).getPackageCategory().equalsIgnoreCase("DPO"))
                                                && !(getSubscriberInfoForPackageChange.getResult().getSubscriber().getSubscriberPackages().getPackages().get(j).getPackageCategory().equalsIgnoreCase("BST")))

                                        {
                                            OfferPackageDetail offerpackagedetails = new OfferPackageDetail();

                                            Resources res = dashboard.getResources();
                                            String text = res.getString(R.string.rs_symbol);
                                            // Row text shows the untaxed and taxed price. For
                                            // example a package named Sports with 50 and 59 reads
                                            // Sports-(symbol 50 +18%GST)= symbol 59, where symbol
                                            // is the rs_symbol string.
                                            offerpackagedetails.setPrintAlaCarteName(getSubscriberInfoForPackageChange.getResult().getSubscriber().getSubscriberPackages().getPackages().get(j).getDisplayName()
                                                    + "-(" + text + " " + getSubscriberInfoForPackageChange.getResult().getSubscriber().getSubscriberPackages().getPackages().get(j).getPriceWithoutTax()
                                                    + " +18%GST)= " + text + " " + getSubscriberInfoForPackageChange.getResult().getSubscriber().getSubscriberPackages().getPackages().get(j).getPriceWithTax()
                                            );
                                            // The untaxed price is parsed as a double. A
                                            // non-numeric value throws to the catch below, keeping
                                            // the rows added so far and leaving alaCartePriceText
                                            // unchanged.
                                            offerpackagedetails.setPrice(Double.parseDouble(getSubscriberInfoForPackageChange.getResult().getSubscriber().getSubscriberPackages().getPackages().get(j).getPriceWithoutTax()));
                                            offerDetails.add(offerpackagedetails);
                                        }
                                    }
                                    // Sums the untaxed prices; for example 50 + 25.5 shows as
                                    // 75.5*. The sum is shown only when the subscriber reports a
                                    // positive untaxed a-la-carte total, otherwise NA, which
                                    // updateTotalAmount checks for.
                                    if (offerDetails != null && offerDetails.size() > 0) {
                                        double sum = 0;
                                        for (int j = 0; j < offerDetails.size(); j++) {
                                            sum = sum + offerDetails.get(j).getPrice();
                                        }
                                        if (subscriber != null && subscriber.getTotalAlaCartePriceWithoutTax() > 0) {
                                            alaCartePriceText.setText(dashboard.getResources().getString(R.string.rs_symbol) + " " + df.format(sum) + "*");
                                        } else {
                                            alaCartePriceText.setText("NA");
                                        }
                                    } else {
                                        alaCartePriceText.setText("NA");

                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Adapter for the VC picker, with one multivc_row per VCItem showing the VC number followed by
     * its connection type in brackets, the subscriber name, the location and the SMS id. getItem
     * returns the position, not the item, so the click handler reads vcItems by position.
     */
    class VcListAdapter extends BaseAdapter {

        StringBuilder _sb = new StringBuilder();
        Boolean isfirstTime = Boolean.TRUE;
        private LayoutInflater inflater = null;
        private int position = 0;
        private Activity activity;
        private ArrayList<VCItem> vcItems;

        public VcListAdapter(Activity activity, ArrayList<VCItem> vcItems) {
            this.activity = activity;
            this.inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.vcItems = vcItems;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            final View view;

            // Reuses a recycled row when the ListView offers one and inflates only for new rows.
            if (convertView == null) {
                view = inflater.inflate(R.layout.multivc_row, null);
            } else {
                view = convertView;
            }


            TextView vcno = (TextView) view.findViewById(R.id.vcno);

            TextView name = (TextView) view.findViewById(R.id.name);
            TextView location = (TextView) view.findViewById(R.id.location);
            TextView smsid = (TextView) view.findViewById(R.id.smsid);

            vcno.setText(vcItems.get(position).getVcNO() + " [" + vcItems.get(position).getConnectionType() + "]");
            name.setText((vcItems.get(position).getSubscriberName()));
            location.setText(vcItems.get(position).getLocation());
            smsid.setText("" + vcItems.get(position).getSMSId());

            return view;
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
        public void notifyDataSetChanged() {

            super.notifyDataSetChanged();

        }

        @Override
        public long getItemId(int position) {

            return position;
        }

    }

    private void showLoader() {
        loadProgressBox.setVisibility(View.VISIBLE);
    }

    private void showLoaderDelayed() {
        // Posting to the progress box's queue makes the change run on the UI thread after the
        // current message.
        loadProgressBox.post(() -> showLoader()
        );
    }

    /**
     * Replaces @ in the template with the discount at two decimals, colours the amount part, and
     * turns the trailing text into a link that opens ContinueDialog with url. The span offsets
     * only fit the template passed from fetchDiscount: 29 is the space before Rs. and 33 is the
     * position of @. With discount 25.5, written 25.50 in 5 characters, the first span covers 29
     * to 39, the text from the space before Rs. to the space after 25.50. The link spans 41 to the
     * end, covering know more.
     */
    private void showLoyaltyDiscount(String originalText, double discount, String url) {
        String strNumberToBeFormatted = String.format("%.2f", discount);
        String textwithprice = originalText.replace("@", strNumberToBeFormatted);

        final SpannableString spannableString = new SpannableString(textwithprice);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(dashboard, R.color.dish_color));
        spannableString.setSpan(foregroundColorSpan, 29, 33 + strNumberToBeFormatted.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(dashboard, R.color.design_default_color_primary_variant));
        spannableString.setSpan(foregroundColorSpan1, 33 + 3 + strNumberToBeFormatted.length(), textwithprice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 33 + 3 + strNumberToBeFormatted.length(), textwithprice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ContinueDialog continueDialog = new ContinueDialog(url);
                continueDialog.show(dashboard.getSupportFragmentManager(), "NTODialog");
            }

        };
        spannableString.setSpan(clickableSpan, 33 + 3 + strNumberToBeFormatted.length(), textwithprice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setText(spannableString);
        termsText.setClickable(true);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fallback monthly total for when the discount reply gives none. When the subscriber has
     * a-la-carte charges but alaCartePriceText reads NA, only the package price counts; otherwise
     * both prices are added. The result is rounded up to whole units: 299.5 + 50.25 = 349.75 shows
     * as 350, while totalPrice keeps 349.75.
     */
    private void updateTotalAmount() {
        double val = (subscriber.getTotalAlacartePrice() > 0 && alaCartePriceText.getText().toString().contains("NA")) ? subscriber.getPackagePrice() :
                subscriber.getPackagePrice() + subscriber.getTotalAlacartePrice();
        totalPrice = val;

        val = (int) Math.ceil(val);
        String text = dashboard.getResources().getString(R.string.rs_symbol);
        totalMonthlyText.setText(text + " " + (int) val);
    }

    /**
     * Receives the VC items for a mobile-number search. None gives an alert, exactly one starts
     * SearchTask for it and puts its number in the field, and several open showVcPicker. A null
     * list or an unsuccessful result shows the network-problem dialog. The Go button is enabled
     * again on every path.
     */
    @Override
    public void onVcItemsLoaded(ArrayList<VCItem> vcItems, Boolean success) {
        if (vcItems != null && success) {
            loadProgressBox.setVisibility(View.VISIBLE);
            if (vcItems.size() == 0) {
                dashboard.showAlert("Please enter proper VC No. or Mobile no.");
                loadProgressBox.setVisibility(View.GONE);
            } else if (vcItems.size() == 1) {
                new SearchTask().execute("0", vcItems.get(0).getVcNO().trim());
                // The field then holds the VC number, so repeating the search looks it up
                // directly.
                mobileInput.setText(vcItems.get(0).getVcNO().trim());
            } else {
                showVcPicker(vcItems);
            }
        } else {
            loadProgressBox.setVisibility(View.GONE);
            AlertDialog.Builder dialog = new AlertDialog.Builder(dashboard);
            dialog.setMessage(dashboard.getResources().getString(R.string.net_prob_msg))
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                            goButton.setEnabled(true);
                            dashboard.setViewTreeEnabled(scrollBlock, true);
                        }
                    });
            AlertDialog alert = dialog.create();
            try {
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        goButton.setEnabled(true);
    }

    /**
     * Shows a list of VC items without a title. Tapping one closes the dialog, copies its number
     * into the field and runs SearchTask for it. The dialog is shown only while the activity is
     * not finishing and the fragment is attached.
     */
    public void showVcPicker(final ArrayList<VCItem> vcItems) {
        final Dialog dialog = new Dialog(dashboard);
        // FEATURE_NO_TITLE has to be requested before setContentView adds the content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.multivc_dialog);


        ListView list = (ListView) dialog.findViewById(R.id.list);
        list.setAdapter(new VcListAdapter(dashboard, vcItems));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                dialog.dismiss();
                mobileInput.setText((vcItems.get(position).getVcNO()));
                new SearchTask().execute("0", vcItems.get(position).getVcNO().trim());


            }
        });

        if (dashboard != null && !dashboard.isFinishing() && isAdded()) {
            dialog.show();
        }

    }
}
