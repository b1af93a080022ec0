/*
 * Builds the screen where a subscriber picks free add-on packs, grouped by genre under HD and SD
 * tabs. setupScreen reads the launch arguments for one of four caller screens (the
 * IsfromInstallationRequestScreen value 1 to 4), then fetches the paid add-on list with
 * loadPaidAddons. It hands the list to showAddons, which filters it and groups it by genre through
 * groupByGenre before building a list adapter. The Continue handler merges the selections from
 * both tab adapters, checks the count limits for the caller screen, and then does one of three
 * things. It opens AlacarteAddOnFragment or AddOnChannelFragment2, opens a recharge fragment, or
 * submits the picks directly with submitAlacarteRequest. Selection state is shared through static
 * sets here and in both adapter classes, so onCreate and Cancel empty them before a new pick
 * starts.
 */
package app.dashboard;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiService;
import app.api.ApiClientFactory;
import app.adapter.AltPackageSelectionAdapter;
import app.adapter.PackageSelectionAdapter;

import app.config2.AppConstants;
import app.config2.AppSession;
import app.config2.ChannelIds;

import com.google.gson.Gson;
import app.session.PreferenceReader;
import app.util.DeviceIdUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.MapAddOnEligbilityResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.BOAlacarteItem;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.PaidAddonChannelV2.PaidAddonChannelV2Request;
import in.evrolor.model.PaidAddonChannelV3.PaidAddonChannelV3Response;
import in.evrolor.model.Subscriber;
import in.evrolor.model.submitAlacarteReqsourcepack.SubmitAlacarteReqSourceRequest;
import in.evrolor.model.submitAlacarteReqsourcepack.SubmitAlacarteReqSourceResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fragment that loads free add-on packs, lets the user tick them per genre and tab, and passes the
 * choice to the next step of the flow that opened it.
 */
public class AlacartePickFragment extends BaseFragment {

    /**
     * Static, so it outlives this fragment and is shared with any code that reads it; onCreate and
     * the Cancel button both empty it so one pick session never sees keys from an earlier one.
     */
    public static Set<Pair<Long, Long>> selectedChannelKeys = new HashSet<Pair<Long, Long>>();
    /**
     * Shared static like selectedChannelKeys, and emptied at the same two points.
     */
    public static Set<Pair<Long, Long>> selectedPackKeys = new HashSet<Pair<Long, Long>>();
    private String rechargeType;
    private int subscriberCurrentSchemeId;
    private String langZoneName;
    private String subscriberSchemeName;
    private String mobileNo;
    private String regionalPackName1, regionalPackName2;
    private Button continueButton;
    private boolean isAdv;
    private Button clearButton;
    private TextView newPackInfoLabel;
    private Bundle args;
    private ArrayList<BOAlacarteItem> selectedPaidList;
    private int requiredPackCount;
    private String vcNoIs;
    private String selectedOptionalAlacarte;
    private BaseDashboardActivity dashboardActivity;
    private View rootView;
    private Subscriber subscriber;
    private TextView taxLabel;
    private int virtualPackId;
    private LinearLayout taxLayout;
    private MapAddOnEligbilityResponse.Result addOnResult;
    private TextView hdTabText, sdTabText;
    private GeoLocation geoLocation;
    private AltPackageSelectionAdapter sdAdapter;
    private GDInstallation customerInfo;
    private TextView noChannelText;
    private String selectedAdditionalPackageList;
    /**
     * Adapter for the HD tab. It is kept after switching tabs, so Continue can still collect what
     * was ticked on HD while SD is showing.
     */
    PackageSelectionAdapter hdAdapter;
    private LinearLayout loadProgressBox;
    private String offerName;
    /**
     * Expandable list whose groups are genres and whose children are the packs of the tab
     * currently shown.
     */
    ExpandableListView channelList;
    private ArrayList<OfferPackageDetail> regionalPackList;
    private String excludeHdRegionalStr;
    /**
     * Sorted genre names that become the list groups. groupByGenre rebuilds it on each call and
     * drops genres that have no pack for the current tab.
     */
    List<String> genres;
    private int subscriberSchemeId;
    private IsBindFreeMAP freeMapConfig;
    /**
     * Genre name to packs for the tab being shown. groupByGenre puts the same list object into
     * both maps, but only removes empty genres from hdChannelsByGenre, and that map is the one
     * both adapters receive.
     */
    HashMap<String, ArrayList<OfferPackageDetail>> hdChannelsByGenre, sdChannelsByGenre;
    private int langZoneId;
    private int zonalPackId;
    private int installTaxDisplayFlag;
    RelativeLayout hdTab, sdTab;
    private String rechargeProcessType;
    private int applicableOfferId;
    /**
     * Read only for caller screen 4. loadPaidAddons receives a literal 1 for its free-mode
     * argument instead.
     */
    private int isFreeMode;
    /**
     * Packs ticked in both adapters, rebuilt on each Continue press and forwarded to the next
     * screen under SelectedFreeMeraApnaObjectList.
     */
    ArrayList<OfferPackageDetail> selectedFreeMeraApnaList;
    private int offerPackageId;
    private double totalAmount;
    private Button cancelButton;
    public int addonCount = 0;
    ArrayList<OfferPackageDetail> filteredPacks;
    /**
     * Number of free packs the eligibility result allows. It is taken from addOnResult for caller
     * screens 2, 3 and 4, and it is the upper limit checked on Continue for screens 2 and 3.
     */
    int requiredPack;
    String pendingLabel = "";
    /**
     * Sum of the picked pack prices. It is cast to int after every addition, so fractions are
     * dropped step by step.
     */
    int totalPrice;
    /**
     * Comma-joined offer package detail ids of the picked packs, sent as the package list in the
     * direct submit for caller screen 4.
     */
    String offerPackageDetailIds = "";
    private double rechargeAmount;
    private Integer userId = 0;
    private String userLoginId = "";
    private Integer subscriberZoneId = 0;
    private int isHDSubs;
    private String selectedAlacarteCodes = "";
    private int minHdRegionalCount;
    /**
     * Set to InstantRecharge only for caller screen 4 and passed to both adapters; otherwise it
     * stays empty.
     */
    private String rechargeSource = "";
    private double discountAmount;
    private Integer amountToPay = 0;
    private String alacartePackList = "";
    private String alacartePacksName = "";
    private ArrayList<OfferPackageDetail> selectedEntertainmentList;
    private ArrayList<OfferPackageDetail> selectedPackList;
    private String regionalPacksName = "";
    private String[] pendingCodes;
    private int subscriberStateId;
    private double taxPriceForAddOn;
    private String pendingPackNames = "";
    private double alacarteAmount;
    private Integer currentSchemeId = 0;
    private int isHdTab = 0; // 0 for SD and 1 for HD
    /**
     * List for holding OfferPackageDetails (Alacarte)
     */
    private ArrayList<OfferPackageDetail> offerPackageList = new ArrayList<>();
    private String entPackageList = "";
    private int schemeId;
    private String optionalSchemeId = "";
    private PackagePriceDetails mPackagePriceDetail;
    private String rechargeOfferType = "";
    private String selectedOptionalAlacarteName = "";
    /**
     * Defaults to 1 and is overwritten only by the paytermID argument of caller screen 3; it is
     * also the pay-term flag sent with the add-on list request.
     */
    private int paytermID = 1;
    private double basePackPrice;
    private int bizOperationType;
    private int stateId;
    private int isAnnualPackSub;
    private int isEmiChecked;
    private double totalRemainingEMIAmnt;
    private double currentAmntBalance;
    private int smsId;
    private String vcNo = "";
    private double taxAmount;
    private double pendingDiscount;
    private double basePackPriceWithoutTax;
    private int taxDisplayFlag;
    private String taxMessage = "";
    private double paytermDiscount;
    private double totalFreeAddonTax;
    private int fromScreenType;
    private int installSchemeId;
    /**
     * Install-flow selections for caller screen 1. They are read from the arguments and passed
     * unchanged to AlacarteAddOnFragment.
     */
    private ArrayList<OfferPackageDetail> selectedSdRegionalPack, selectedHdRegionalCompulsory, selectedHdRegionalOptional, selectedPack;
    private int installLangZoneId;
    private String installTaxMessage = "";
    private int isAddonAvailable;
    /**
     * Request code passed to ActivityCompat.requestPermissions when getDeviceId asks for
     * READ_PHONE_STATE.
     */
    private int readPhoneStateRequestCode = 11;
    /**
     * Comma-terminated codes of the ticked packs, rebuilt by getSelectedCodes and sent as the
     * opted-out list in the direct submit.
     */
    private String selectedPackageCodes = "";
    /**
     * Subscription of the add-on list call, kept so onDestroy can dispose of it if it is still
     * running.
     */
    private Disposable addonListDisposable;

    /**
     * Stores the host as BaseDashboardActivity; any other host type throws ClassCastException
     * here. Almost every later step goes through this reference.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dashboardActivity = (BaseDashboardActivity) getActivity();
    }

    /**
     * Empties the four static selection sets before the view exists, so adapters created for this
     * instance start with nothing selected.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AlacartePickFragment.selectedChannelKeys != null && AlacartePickFragment.selectedChannelKeys.size() > 0)
            AlacartePickFragment.selectedChannelKeys.clear();

        if (AlacartePickFragment.selectedPackKeys != null && AlacartePickFragment.selectedPackKeys.size() > 0)
            AlacartePickFragment.selectedPackKeys.clear();
        // clear Adapter Static Data List
        if (AltPackageSelectionAdapter.selectedPackages != null && AltPackageSelectionAdapter.selectedPackages.size() > 0)
            AltPackageSelectionAdapter.selectedPackages.clear();
        // Same size check as above; an empty set is left alone, and a null one is skipped rather
        // than dereferenced.
        if (PackageSelectionAdapter.selectedPackages != null && PackageSelectionAdapter.selectedPackages.size() > 0)
            PackageSelectionAdapter.selectedPackages.clear();
    }

    /**
     * Inflates and wires the view only on the first call. When the fragment comes back from the
     * back stack, the cached rootView is returned, and setupScreen does not run again or refetch
     * the list.
     */
    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup cont, Bundle savedInstanceState) {

        // Everything inside this block depends on rootView being null, so the views, stored user
        // values and list request are set up once per fragment instance.
        if (rootView == null) {
            rootView = inf.inflate(R.layout.fragment_singlealacarte_addons, cont, false);

            channelList = (ExpandableListView) rootView.findViewById(R.ViewIds.channelBlock);
            loadProgressBox = (LinearLayout) rootView.findViewById(R.ViewIds.loadProgressBarBox);
            newPackInfoLabel = (TextView) rootView.findViewById(R.ViewIds.lblNewPackInfo);
            continueButton = (Button) rootView.findViewById(R.ViewIds.btnContinue);
            cancelButton = (Button) rootView.findViewById(R.ViewIds.btnCancel);

            clearButton = (Button) rootView.findViewById(R.ViewIds.clearButton);
            clearButton.setVisibility(View.VISIBLE);

            taxLabel = (TextView) rootView.findViewById(R.ViewIds.txtTaxLabel);
            taxLayout = (LinearLayout) rootView.findViewById(R.ViewIds.layoutTax);
            hdTab = (RelativeLayout) rootView.findViewById(R.ViewIds.itemsHDTab);
            sdTab = (RelativeLayout) rootView.findViewById(R.ViewIds.itemsSDTab);
            hdTabText = (TextView) rootView.findViewById(R.ViewIds.txtHD);
            sdTabText = (TextView) rootView.findViewById(R.ViewIds.txtSD);
            noChannelText = (TextView) rootView.findViewById(R.ViewIds.hdtxtNotAvailable);

            // The stored user id is later sent as the UserID of the add-on list request.
            userId = PreferenceReader.getStoredInt(dashboardActivity);
            userLoginId = PreferenceReader.getStoredString(dashboardActivity);

            // Set up list of Add-Ons from the API
            setupScreen();
        }
        return rootView;
    }

    /**
     * Reads the caller's arguments, sets the heading text and button labels, and attaches the
     * Continue, Cancel and tab listeners. If the device is online it selects the HD tab and starts
     * the add-on list request; otherwise it shows a network alert. It must run after the views in
     * onCreateView are found, because it writes to them directly.
     */
    private void setupScreen() {
        args = getArguments();
        // Any exception while reading arguments is printed and swallowed, and the fields that were
        // not reached keep their defaults. Setup then carries on with those values.
        try {
            if (args != null) {
                // Caller screen code. 1 is the installation flow, 2 and 3 are recharge flows that
                // go on to other fragments, and 4 submits the picks directly. Any other value, 0
                // included, reads no further arguments.
                fromScreenType = args.getInt("IsfromInstallationRequestScreen", 0);
                // Screens 1 and 4 must put CUSTOMER_INFO in the arguments, and screen 1 also
                // IsBindFreeMAP, because customerInfo and freeMapConfig are used below without
                // null checks.
                if (fromScreenType == 1) {
                    installSchemeId = args.getInt("subscriberSchemeID", 0);
                    installLangZoneId = args.getInt("langZoneID", 0);
                    geoLocation = (GeoLocation) args.getSerializable("GEOLOCATION");
                    customerInfo = (GDInstallation) args.getSerializable("CUSTOMER_INFO");
                    selectedSdRegionalPack = (ArrayList<OfferPackageDetail>) args.getSerializable("selectedSDRegionalPack");
                    selectedHdRegionalCompulsory = (ArrayList<OfferPackageDetail>) args.getSerializable("selectedHDRgnlPackList_Cumpulsory");
                    selectedHdRegionalOptional = (ArrayList<OfferPackageDetail>) args.getSerializable("selectedHDRgnlPackList_Optional");
                    selectedPack = (ArrayList<OfferPackageDetail>) args.getSerializable("SelectedPack");
                    installTaxDisplayFlag = args.getInt("isTAXDisplayFlag");
                    installTaxMessage = args.getString("taxMessage");
                    offerName = args.getString("offerName");
                    excludeHdRegionalStr = args.getString("excludeListhdregionalstr");
                    freeMapConfig = (IsBindFreeMAP) args.getSerializable("IsBindFreeMAP");
                } else if (fromScreenType == 2) {
                    // Eligibility result for caller screen 2. When it is present, its required
                    // pack count limits the selection, and its payment flag is written to the
                    // shared static ChannelIds.paymentRequiredFlag.
                    addOnResult = (MapAddOnEligbilityResponse.Result) args.getSerializable("RequiredGetMAPAddOnEligibilityResult");
                    if (addOnResult != null) {
                        requiredPack = addOnResult.getRequiredPack();
                        ChannelIds.paymentRequiredFlag = addOnResult.getIsPaymentRequired();
                    }
                    // The label is set here but overwritten by the free-pack heading set later in
                    // setupScreen.
                    String labelMessage = getArguments().getString("LableMessage", "");
                    newPackInfoLabel.setText(labelMessage);
                    rechargeType = args.getString("rechargeType");

                    taxPriceForAddOn = (double) getArguments().getDouble("taxPriceForAddOn", 0);
                    amountToPay = getArguments().getInt("amountWishToPay", 0);
                    alacarteAmount = (double) getArguments().getDouble("alacarteAmount");
                    subscriber = (Subscriber) args.getSerializable("oSubscriber");
                    isHDSubs = getArguments().getInt("isHDSubs", 0);
                    langZoneId = args.getInt("langZoneID", 0);
                    subscriberSchemeId = args.getInt("subscriberSchemeID", 0);
                    subscriberStateId = getArguments().getInt("SubscriberStateID");
                    alacartePackList = getArguments().getString("alacartePackList");
                    smsId = getArguments().getInt("smsID", 0);
                    taxMessage = getArguments().getString("taxMessage", "");
                    taxDisplayFlag = getArguments().getInt("isTAXDisplayFlag", 0);
                    rechargeProcessType = args.getString("rechargeProcessType", "");
                    selectedPaidList = (ArrayList<BOAlacarteItem>) args.getSerializable("mSelectedPaidListObj");

                } else if (fromScreenType == 3) {
                    // Caller screen 3 reads the same eligibility fields as screen 2, plus the full
                    // recharge context that openRechargeUpgradeFragment later passes on unchanged.
                    addOnResult = (MapAddOnEligbilityResponse.Result) args.getSerializable("RequiredGetMAPAddOnEligibilityResult");
                    if (addOnResult != null) {
                        requiredPack = addOnResult.getRequiredPack();
                        ChannelIds.paymentRequiredFlag = addOnResult.getIsPaymentRequired();
                    }
                    subscriberCurrentSchemeId = args.getInt("subscriberCurrentSchemeID", 0);

                    smsId = getArguments().getInt("smsID", 0);
                    vcNo = getArguments().getString("vcno");
                    subscriberSchemeId = args.getInt("subscriberSchemeID", 0);
                    langZoneId = args.getInt("langZoneID", 0);
                    isHDSubs = getArguments().getInt("isHDSubs", 0);

                    selectedOptionalAlacarte = getArguments().getString("selectedOptionalAlacarte");
                    amountToPay = getArguments().getInt("amountWishToPay", 0);
                    taxPriceForAddOn = getArguments().getDouble("taxPriceForAddOn", 0);
                    alacartePackList = getArguments().getString("alacartePackList");
                    rechargeType = args.getString("rechargeType");

                    rechargeOfferType = rechargeOfferType == null ? "" : getArguments().getString("rechargeOfferType");
                    paytermID = getArguments().getInt("paytermID", 1);
                    taxMessage = getArguments().getString("taxMessage", "");
                    String labelMessage = getArguments().getString("LableMessage", "");
                    newPackInfoLabel.setText(labelMessage);
                    taxDisplayFlag = getArguments().getInt("isTAXDisplayFlag", 0);
                    alacartePacksName = getArguments().getString("alacartePacksName");
                    taxAmount = getArguments().getDouble("taxAmount");

                    regionalPacksName = getArguments().getString("RegionalPacksName");
                    subscriberStateId = getArguments().getInt("SubscriberStateID");
                    selectedEntertainmentList = (ArrayList<OfferPackageDetail>) args.getSerializable("SelectedEntertainmentObjectList");
                    subscriber = (Subscriber) args.getSerializable("oSubscriber");
                    alacarteAmount = getArguments().getDouble("alacarteAmount");

                    selectedPaidList = (ArrayList<BOAlacarteItem>) args.getSerializable("mSelectedPaidListObj");
                    rechargeProcessType = args.getString("rechargeProcessType");
                    selectedAdditionalPackageList = args.getString("selectedAdditionalPackageList");
                    subscriberSchemeName = args.getString("subscriberSchemeName");
                    langZoneName = args.getString("langZoneName");
                    regionalPackName1 = args.getString("regionalPackName1");
                    regionalPackName2 = args.getString("regionalPackName2");

                    basePackPrice = args.getDouble("BasePackPrice", 0);
                    bizOperationType = args.getInt("bizOperationType", 0);
                    stateId = args.getInt("SubscriberStateID", 0);
                    isAnnualPackSub = args.getInt("isAnuualPackSub", 0);
                    isEmiChecked = args.getInt("isEMIChecked", 0);

                    totalRemainingEMIAmnt = args.getDouble("totalRemainingEMIAmnt", 0);
                    currentAmntBalance = args.getDouble("currentAmntBalance", 0);
                    taxAmount = args.getDouble("taxAmount", 0);
                    basePackPriceWithoutTax = args.getDouble("basePackPriceWithoutTax", 0);
                    taxMessage = args.getString("taxMessage", "");

                    taxDisplayFlag = args.getInt("isTAXDisplayFlag", 0);
                    minHdRegionalCount = args.getInt("MinHDRegionalCount", 0);
                    paytermDiscount = args.getDouble("paytermDiscount", 0);
                    offerPackageId = args.getInt("offerPackageID", 0);
                    applicableOfferId = getArguments().getInt("applicableOfferID", 0);
                    selectedOptionalAlacarteName = args.getString("selectedOptionalAlacarteName");
                    totalAmount = args.getDouble("totalAmnt", 0);
                    mPackagePriceDetail = args.getParcelable("PackagePriceDetails");
                    virtualPackId = getArguments().getInt("virtualPackID", 0);
                    zonalPackId = getArguments().getInt("zonalPackID", 0);
                    schemeId = getArguments().getInt("schemeid", 0);
                    optionalSchemeId = getArguments().getString("optionalschemeid", "");
                    isAdv = getArguments().getBoolean("isAdv", false);

                } else if (fromScreenType == 4) {
                    // Caller screen 4 marks the source as InstantRecharge and takes its scheme id
                    // from the schemeId key. It copies that value into schemeId, which is the
                    // scheme id sent by the direct submit.
                    rechargeSource = "InstantRecharge";
                    addOnResult = (MapAddOnEligbilityResponse.Result) args.getSerializable("RequiredGetMAPAddOnEligibilityResult");
                    if (addOnResult != null) {
                        requiredPack = addOnResult.getRequiredPack();
                        ChannelIds.paymentRequiredFlag = addOnResult.getIsPaymentRequired();
                    }
                    String labelMessage = getArguments().getString("LableMessage", "");
                    newPackInfoLabel.setText(labelMessage);
                    rechargeType = args.getString("rechargeType");
                    smsId = getArguments().getInt("smsID", 0);
                    subscriberSchemeId = args.getInt("schemeId", 0);
                    schemeId = subscriberSchemeId;
                    subscriberStateId = getArguments().getInt("SubscriberStateID");
                    langZoneId = args.getInt("langZoneID", 0);
                    requiredPackCount = args.getInt("requiredPackCount", 0);

                    isFreeMode = args.getInt("IsFreeMode");
                    customerInfo = (GDInstallation) args.getSerializable("CUSTOMER_INFO");
                    // Defaults to the text 0 when absent; it is sent as the VC number in the
                    // direct submit.
                    vcNoIs = args.getString("vcNoIs", "0");
                    isHDSubs = args.getInt("isHDSubs", 0);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Heading and button label depend on the caller. Screen 1 with the visibility flag at 1
        // shows the maximum from freeMapConfig and the label Next. Screen 4 with the flag at 1
        // shows the eligibility result's required pack count and the label Save. Every other case
        // shows requiredPack.
        if (fromScreenType == 1 && customerInfo.getFreeMapVisibiityFlag() == 1) {
            continueButton.setText("Next");
            newPackInfoLabel.setText("Free Mera Apna Pack(" + getResources().getString(R.string.free_add_on_channel_heading) + " " + freeMapConfig.getMaximumAddonCount() + " free  addons)");

        } else if (fromScreenType == 4 && customerInfo.getFreeMapVisibiityFlag() == 1) {
            continueButton.setText("Save");
            newPackInfoLabel.setText("Free Mera Apna Pack(" + getResources().getString(R.string.free_add_on_channel_heading) + " " + addOnResult.getRequiredPack() + " free  addons)");
        } else {
            newPackInfoLabel.setText("Free Mera Apna Pack(" + getResources().getString(R.string.free_add_on_channel_heading) + " " + requiredPack + " free  addons)");

        }

        // On Continue, gathers the ticked packs from both tabs and applies the count rules for the
        // caller screen. A failed rule shows an alert and returns before anything is opened or
        // sent.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recreated on every press, so packs unticked since the last press are not carried
                // over.
                selectedFreeMeraApnaList = new ArrayList<>();
                ArrayList<OfferPackageDetail> hdSelectedPackages_Set = null;
                ArrayList<OfferPackageDetail> sdSelectedPackages_Set = null;

                // collectSelection must run before getSelected so each adapter's result reflects
                // the current ticks. An adapter is null only if its tab has never been built with
                // data.
                if (hdAdapter != null) {
                    hdAdapter.collectSelection();
                    hdSelectedPackages_Set = new ArrayList<>();
                    hdSelectedPackages_Set = hdAdapter.getSelected();
                }
                if (sdAdapter != null) {
                    sdAdapter.collectSelection();
                    sdSelectedPackages_Set = new ArrayList<>();
                    sdSelectedPackages_Set = sdAdapter.getSelected();

                }

                if (hdSelectedPackages_Set != null && hdSelectedPackages_Set.size() > 0) {
                    selectedFreeMeraApnaList.addAll(hdSelectedPackages_Set);
                }

                if (sdSelectedPackages_Set != null && sdSelectedPackages_Set.size() > 0) {
                    selectedFreeMeraApnaList.addAll(sdSelectedPackages_Set);
                }

                // Rebuilds selectedPackageCodes from the new list. The returned array is not used
                // at this call.
                getSelectedCodes();
                // For screens 2 and 3 the limit is an upper bound, and it is applied only while
                // the shared ChannelIds.checkRequiredPackLimit is true. For example, with
                // requiredPack 2, three picks trigger the alert and two or fewer pass.
                if (fromScreenType == 2 || fromScreenType == 3) {
                    if (selectedFreeMeraApnaList.size() > (requiredPack) && ChannelIds.checkRequiredPackLimit) {
                        dashboardActivity.showAlert("You have to select " + requiredPack + " Free Mera Apna Packs!");
                        return;
                    }
                }
                // Lower bound for the installation flow. It is applied only when at least one pack
                // is picked and the configured minimum is above 0, so an empty selection passes
                // this check. For example, with a minimum of 2, one pick shows the alert.
                if (fromScreenType == 1 && customerInfo.getFreeMapVisibiityFlag() == 1) {
                    if (selectedFreeMeraApnaList != null && selectedFreeMeraApnaList.size() > 0) {
                        if (freeMapConfig.getMinimumAddonCount() > 0) {
                            if (selectedFreeMeraApnaList.size() < (freeMapConfig.getMinimumAddonCount())) {
                                dashboardActivity.showAlert("You have to select " + freeMapConfig.getMinimumAddonCount() + " Free Mera Apna Packs!");
                                return;
                            }
                        }
                    }
                }
                // Upper bound for the installation flow. It is skipped when the configured maximum
                // is 0 or nothing is picked. For example, with a maximum of 3, four picks show the
                // alert.
                if (fromScreenType == 1 && customerInfo.getFreeMapVisibiityFlag() == 1) {
                    if (selectedFreeMeraApnaList != null && selectedFreeMeraApnaList.size() > 0) {
                        if (freeMapConfig.getMaximumAddonCount() > 0) {
                            if (selectedFreeMeraApnaList.size() > (freeMapConfig.getMaximumAddonCount())) {
                                dashboardActivity.showAlert("You can not select more than " + freeMapConfig.getMaximumAddonCount() + " Free Mera Apna Packs!");
                                return;
                            }
                        }
                    }
                }

                // Screen 4 rejects more picks than the eligibility result's required pack count.
                // The check is skipped when that count is 0.
                if (fromScreenType == 4 && customerInfo.getFreeMapVisibiityFlag() == 1) {
                    if (selectedFreeMeraApnaList != null && selectedFreeMeraApnaList.size() > 0) {
                        if (addOnResult.getRequiredPack() > 0) {
                            if (selectedFreeMeraApnaList.size() > (addOnResult.getRequiredPack())) {
                                dashboardActivity.showAlert("You have to select " + addOnResult.getRequiredPack() + " Free Mera Apna Packs!");
                                return;
                            }
                        }
                    }
                }

                // Screen 4 also rejects an empty selection, so at least one pack must be ticked
                // before the submit.
                if (fromScreenType == 4 && customerInfo.getFreeMapVisibiityFlag() == 1) {
                    if (selectedFreeMeraApnaList != null && selectedFreeMeraApnaList.size() == 0) {
                        dashboardActivity.showAlert("You have to select " + addOnResult.getRequiredPack() + " Free Mera Apna Packs!");
                        return;
                    }
                }

                // The installation flow needs no network check here because it only opens the next
                // fragment. The other callers check connectivity first.
                if (fromScreenType == 1 && customerInfo.getFreeMapVisibiityFlag() == 1) {
                    openEntertainmentAlacarte();
                } else {
                    if (dashboardActivity.checkInternet()) {

                        // Screen 2 opens the pick-by-channel step. Screen 3, like any value other
                        // than 4, falls through to openRechargeUpgradeFragment below.
                        if (fromScreenType == 2)
                            openPickByChannel();


                        // Screen 4 sends the picks straight to the server instead of opening
                        // another fragment.
                        if (fromScreenType == 4) {
                            String versionName;
                            try {
                                // The app version name goes with the submit, and 1.0.0 is used if
                                // the package lookup fails.
                                versionName = dashboardActivity.getPackageManager().getPackageInfo(dashboardActivity.getPackageName(), 0).versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                versionName = "1.0.0";
                            }
                            // Appends the comma-terminated codes of the ticked packs to the
                            // existing list, e.g. "A,B," added to "X," gives "X,A,B,".
                            if (getSelectedCodes() != null)
                                alacartePackList = alacartePackList + getSelectedCodes()[0];
                            ArrayList<String> ids = new ArrayList<String>();
                            // Reset before summing, so a second press does not add to the previous
                            // total.
                            totalPrice = 0;
                            if (selectedFreeMeraApnaList != null && selectedFreeMeraApnaList.size() > 0) {
                                for (int i = 0; i < selectedFreeMeraApnaList.size(); i++) {
                                    ids.add(selectedFreeMeraApnaList.get(i).getOfferPackageDetailId() + "");
                                    // The cast runs after every addition, so with prices 25.5 and
                                    // 30 the total goes 0, 25, then 55, not 55.5.
                                    totalPrice = (int) (totalPrice + selectedFreeMeraApnaList.get(i).getPrice());
                                }
                                // For example, detail ids 101 and 205 become "101,205". When
                                // nothing is picked, the value from the last successful press, or
                                // the initial empty string, is kept.
                                offerPackageDetailIds = TextUtils.join(",", ids);
                            }
                            // Positional call: smsId fills both smsID and loginID, payment mode is
                            // 18, and vcNoIs is the VC number. langZoneId fills both the zone and
                            // the zonal package, offerPackageDetailIds is the package list, and
                            // selectedPackageCodes is the last argument.
                            submitAlacarteRequest(0, 0,
                                    smsId, 18, smsId, 0, 0, "", vcNoIs,
                                    schemeId, langZoneId, "", langZoneId, "",
                                    offerPackageDetailIds, totalPrice, "", "", "",
                                    0,
                                    0, "", 0, "", "", "",
                                    versionName, getDeviceId(), 0, 0, AppSession.getInstance().pageCount, "", AppConstants.requestCounter, 0, 0, 0, 0, 0.0, 0
                                    , selectedPackageCodes);
                        } else {
                            openRechargeUpgradeFragment();
                        }
                    } else {
                        dashboardActivity.showAlert(getString(R.string.validation_communication_failure));
                    }
                }
            }
        });

        // Cancel empties this class's static key sets and pops the back stack. The adapters'
        // static sets are left as they are until the next onCreate.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlacartePickFragment.selectedChannelKeys.clear();
                AlacartePickFragment.selectedPackKeys.clear();
                dashboardActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // SD tab: sets isHdTab to 0 and swaps the highlight colours. It rebuilds the list from the
        // cached offerPackageList without a new request, and alerts if nothing was loaded yet.
        sdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHdTab = 0;
                sdTab.setBackgroundColor(Color.parseColor("#EF4623"));
                sdTabText.setTextColor(Color.parseColor("#FFFFFF"));
                hdTab.setBackgroundColor(Color.parseColor("#ff7152"));
                hdTabText.setTextColor(Color.parseColor("#aaaaaa"));

                // offerPackageList starts as an empty list and is replaced only by a successful
                // add-on response, so before that this branch always alerts.
                if (offerPackageList != null && offerPackageList.size() > 0) {
                    showAddons(offerPackageList);
                } else {
                    dashboardActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }

            }
        });

        // HD tab: mirror of the SD handler with isHdTab set to 1. groupByGenre filters on isHdTab,
        // so the flag must be set before showAddons runs.
        hdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHdTab = 1;
                hdTab.setBackgroundColor(Color.parseColor("#EF4623"));
                hdTabText.setTextColor(Color.parseColor("#FFFFFF"));
                sdTab.setBackgroundColor(Color.parseColor("#ff7152"));
                sdTabText.setTextColor(Color.parseColor("#aaaaaa"));

                if (offerPackageList != null && offerPackageList.size() > 0) {
                    showAddons(offerPackageList);
                } else {
                    dashboardActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
        });



        // The HD tab is chosen before the request, so the first list built after the response is
        // the HD one.
        if (dashboardActivity.checkInternet()) {
            isHdTab = 1;
            sdTab.setBackgroundColor(Color.parseColor("#ff7152"));
            sdTabText.setTextColor(Color.parseColor("#aaaaaa"));
            hdTab.setBackgroundColor(Color.parseColor("#EF4623"));
            hdTabText.setTextColor(Color.parseColor("#FFFFFF"));

            new ArrayList<>();
            // These locals default to the recharge values and are replaced below with install
            // values for caller screen 1.
            int payterm_id = paytermID;
            int installedconnstate_id = subscriberStateId;
            int installedconnscheme_id = subscriberSchemeId;
            // A scheme id above 10000 is sent as the virtual pack id
            int virtualPackID = 0, isVA = 0;
            // For example, scheme 10500 gives virtualPackID 10500 and isVA 1, while scheme 9000
            // leaves both at 0.
            if (installedconnscheme_id > 10000) {
                virtualPackID = installedconnscheme_id;
                isVA = 1;
            }

            // The list is sent as the exclusion value in the request, so null becomes an empty
            // string; screens 1 and 4 never set it from the arguments.
            if (alacartePackList == null) {
                alacartePackList = "";
            }

            // The local is named as a zone but holds langZoneId; for screen 1 it briefly holds the
            // scheme code before being set to the selected language zone.
            int subscriberZoneId_ = langZoneId;
            int isHdSubs_ = 0;

            // The installation flow takes scheme, zone and state from the customer and location
            // objects, and geoLocation must be present for the state id.
            if (fromScreenType == 1) {
                subscriberZoneId_ = customerInfo.getSchemeCode();
                installedconnscheme_id = subscriberZoneId_;
                subscriberZoneId_ = customerInfo.getSelectedLangZoneId();
                installedconnstate_id = geoLocation.getStateNameRowId();

                // A box type of HD, or one matching either configured constant, counts as an HD
                // subscriber. Outside screen 1 the flag stays 0.
                if (customerInfo.getBoxType().equalsIgnoreCase("HD") || customerInfo.getBoxType().equalsIgnoreCase(AppConstants.platformName) || customerInfo.getBoxType().equalsIgnoreCase(AppConstants.deviceType)) {
                    isHdSubs_ = 1;
                }
            }

            // The internal user id is always sent as 1, the source as ADDONS, the parent VC number
            // as empty and the free-mode flag as 1.
            loadPaidAddons(smsId, installedconnscheme_id, subscriberZoneId_, isHdSubs_, alacartePackList,
                    payterm_id, 1, userId, installedconnstate_id, "ADDONS", "", virtualPackID, isVA, 1);


        } else {
            // Offline: no request is sent, so the tabs only show the blank add-on alert until the
            // fragment is created again.
            dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
        }

        // Toggle a genre group when its header is clicked
        channelList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                // Returning true tells ExpandableListView that the click is handled, so this
                // toggle replaces the default expand and collapse.
                if (!parent.isGroupExpanded(groupPosition))
                    parent.expandGroup(groupPosition);
                else
                    parent.collapseGroup(groupPosition);

                parent.setSelectedGroup(groupPosition);
                return true;
            }
        });
    }

    /**
     * Opens the next installation step. It passes the install arguments through unchanged, adds
     * the picked packs, and keeps the caller screen code at 1.
     */
    private void openEntertainmentAlacarte() {
        AlacarteAddOnFragment entertainmentAlacerteFragment = new AlacarteAddOnFragment();
        FragmentManager fragmentManager = getFragmentManager();
        Bundle mBundle = new Bundle();
        mBundle.putInt("subscriberSchemeID", installSchemeId);
        mBundle.putInt("langZoneID", installLangZoneId);
        mBundle.putSerializable("GEOLOCATION", geoLocation);
        mBundle.putSerializable("CUSTOMER_INFO", customerInfo);
        mBundle.putSerializable("selectedSDRegionalPack", selectedSdRegionalPack);
        mBundle.putSerializable("selectedHDRgnlPackList_Cumpulsory", selectedHdRegionalCompulsory);
        mBundle.putSerializable("selectedHDRgnlPackList_Optional", selectedHdRegionalOptional);
        mBundle.putSerializable("SelectedPack", selectedPack);
        mBundle.putInt("isTAXDisplayFlag", installTaxDisplayFlag);
        mBundle.putString("taxMessage", installTaxMessage);
        mBundle.putString("offerName", offerName);
        mBundle.putString("excludeListhdregionalstr", excludeHdRegionalStr);
        mBundle.putSerializable("IsBindFreeMAP", freeMapConfig);
        mBundle.putInt("IsfromInstallationRequestScreen", 1);
        // The receiving fragment reads the picks under this key; the list is carried in the Bundle
        // as a Serializable.
        mBundle.putSerializable("SelectedFreeMeraApnaObjectList", selectedFreeMeraApnaList);
        entertainmentAlacerteFragment.setArguments(mBundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The new fragment replaces whatever is in the shared container, and the back stack entry
        // lets Back return here with the cached view.
        fragmentTransaction.replace(
                R.ViewIds.container_place_holder,
                entertainmentAlacerteFragment, "FragmentEntertainmentAlacarte_TAG"
        );
        fragmentTransaction.addToBackStack("FragmentEntertainmentAlacarte_TAG");
        fragmentTransaction.commit();
    }


    /**
     * Builds the list for the active tab. It drops packs whose type is EP or RP
     * (case-insensitive), groups the rest by genre, and then creates the HD or SD adapter. When no
     * genre is left, the list is hidden and a message for that tab is shown instead.
     */
    private void showAddons(ArrayList<OfferPackageDetail> listDataHeader) {
        filteredPacks = new ArrayList<>();
        for (int i = 0; i < listDataHeader.size(); i++) {
            // getAlaCarteType must be non-null for every pack, because equalsIgnoreCase is called
            // on it.
            if (!listDataHeader.get(i).getAlaCarteType().equalsIgnoreCase("EP") && !listDataHeader.get(i).getAlaCarteType().equalsIgnoreCase("RP")) {
                filteredPacks.add(listDataHeader.get(i));
            }
        }
        // sort Genre
        groupByGenre(filteredPacks);
        if (hdChannelsByGenre != null && hdChannelsByGenre.size() > 0) {
            ArrayList<String> genresList = new ArrayList<>(hdChannelsByGenre.keySet());
            Collections.sort(genresList);
        }
        // Only the adapter for the active tab is replaced. The other tab's adapter, if any, keeps
        // its selection for Continue.
        if (isHdTab == 1) {
            if (genres != null && genres.size() > 0) {
                channelList.setVisibility(View.VISIBLE);
                noChannelText.setVisibility(View.GONE);
                // The Continue button goes to the adapter as well, and rechargeSource is
                // InstantRecharge only for caller screen 4.
                hdAdapter = new PackageSelectionAdapter(dashboardActivity, genres, hdChannelsByGenre, continueButton, rechargeSource);
                channelList.setAdapter(hdAdapter);

            } else {
                channelList.setVisibility(View.GONE);
                noChannelText.setVisibility(View.VISIBLE);
                noChannelText.setText(getResources().getString(R.string.blank_hd_channel_msg));

            }

        } else {
            if (genres != null && genres.size() > 0) {
                channelList.setVisibility(View.VISIBLE);
                noChannelText.setVisibility(View.GONE);
                // The SD adapter also receives hdChannelsByGenre. That map holds the packs grouped
                // for the active tab, which is SD at this point.
                sdAdapter = new AltPackageSelectionAdapter(dashboardActivity, genres, hdChannelsByGenre, continueButton, rechargeSource);
                channelList.setAdapter(sdAdapter);
            } else {
                channelList.setVisibility(View.GONE);
                noChannelText.setVisibility(View.VISIBLE);
                noChannelText.setText(getResources().getString(R.string.blank_sd_channel_msg));
            }
        }
    }

    /**
     * Rebuilds genres and both genre maps from the filtered packs, keeping only packs whose
     * getIsHD equals isHdTab. For example, with Sports and Movies packs where only Sports has an
     * HD entry, the HD tab ends with genres [Sports] and the SD tab with [Movies].
     */
    private void groupByGenre(ArrayList<OfferPackageDetail> packageList) {

        // New collections on each call, so genres from the previous tab never leak into the list
        // for this one.
        genres = new ArrayList<>();
        hdChannelsByGenre = new HashMap<>();
        sdChannelsByGenre = new HashMap<>();

        // Collects distinct genre names by exact match before the case-insensitive match in the
        // next loop, so Sports and sports would become two groups.
        for (int i = 0; i < packageList.size(); i++) {

            if (genres != null) {
                if (!genres.contains(packageList.get(i).getGenre())) {
                    genres.add(packageList.get(i).getGenre());
                }
            } else {
                genres.add(packageList.get(i).getGenre());
            }
        }

        // Sorting here sets the group order of the list.
        if (genres != null && genres.size() > 0) {
            Collections.sort(genres);
        }

        for (int i = 0; i < genres.size(); i++) {
            ArrayList<OfferPackageDetail> genrePackages = new ArrayList<>();

            for (int j = 0; j < packageList.size(); j++) {
                // A fresh object is created for each pack that matches, and only the fields copied
                // below are set on it.
                OfferPackageDetail info = new OfferPackageDetail();
                // A pack goes to a genre when its genre matches ignoring case and its HD flag
                // equals the current tab flag, 1 for HD and 0 for SD.
                if (packageList.get(j).getGenre().equalsIgnoreCase(genres.get(i))
                        &&
                        packageList.get(j).getIsHD()
                                == isHdTab) {

                    info.setOfferPackageDetailId(packageList.get(j).getOfferPackageDetailId());
                    info.setGenre(packageList.get(j).getGenre());
                    info.setOfferPackageName(packageList.get(j).getOfferPackageName());
                    info.setSwPackageCodeZT(packageList.get(j).getSwPackageCodeZT());
                    info.setPrice(packageList.get(j).getPrice());
                    info.setAlacartePriceWithoutTax(packageList.get(j).getAlacartePriceWithoutTax());
                    info.setLockinDays(packageList.get(j).getLockinDays());
                    info.setIsExists(packageList.get(j).getIsExists());
                    info.setIsMandatoryFlag(packageList.get(j).getIsMandatoryFlag());

                    genrePackages.add(info);
                }
            }

            // The same list instance goes into both maps, so a change made through one map shows
            // in the other.
            hdChannelsByGenre.put(genres.get(i), genrePackages);
            sdChannelsByGenre.put(genres.get(i), genrePackages);
        }

        // Drop genres that have no packs for the current tab
        for (Map.Entry<String, ArrayList<OfferPackageDetail>> entry : sdChannelsByGenre.entrySet()) {
            String key = entry.getKey();
            ArrayList<OfferPackageDetail> value = entry.getValue();


            // Genres with no pack for this tab are removed from genres and from the HD map while
            // the SD map is iterated; sdChannelsByGenre itself keeps the empty entries.
            if (value != null && value.size() == 0) {
                hdChannelsByGenre.remove(key);
                // The key came from genres, so its index is found and the remove by index is a
                // single removal.
                int index = genres.indexOf(key);
                genres.remove(index);
            }
        }
    }

    /**
     * Returns the device id from DeviceIdUtil or an empty string. On Android M and later without
     * READ_PHONE_STATE, it only starts the permission request and returns empty for this call, so
     * the direct submit goes out with an empty model value.
     */
    private String getDeviceId() {

        String imeiNumber = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(dashboardActivity, "android.permission.READ_PHONE_STATE")
                    != PackageManager.PERMISSION_GRANTED) {
                // The permission answer comes back to the activity asynchronously, and this method
                // does not wait for it.
                ActivityCompat.requestPermissions(dashboardActivity,
                        new String[]{"android.permission.READ_PHONE_STATE"},
                        readPhoneStateRequestCode);
            } else {

                imeiNumber = DeviceIdUtil.getDeviceId(dashboardActivity);
            }
        } else {
            imeiNumber = DeviceIdUtil.getDeviceId(dashboardActivity);
        }

        return imeiNumber;
    }

    /**
     * Rebuilds selectedPackageCodes from the ticked packs in selectedFreeMeraApnaList and returns
     * it at index 0 of a two-element array. It resets the field first, so repeated calls on the
     * same list give the same value.
     */
    private String[] getSelectedCodes() {
        selectedPackageCodes = "";
        String alacartePacksName_ = "";
        String[] selectedPackageList = new String[]{"", ""};

        if (alacartePacksName_ != null && !alacartePacksName_.equalsIgnoreCase("")) {
            selectedPackageList[0] = selectedPackageCodes;
            selectedPackageList[1] = alacartePacksName;
        }

        // Collect the codes of the checked free packs.
        boolean isSdSelectedNull = (selectedFreeMeraApnaList == null) ? true : false;
        // Only packs whose isChecked is true contribute, each followed by a comma. For example,
        // checked codes P1 and P2 give "P1,P2,", and an empty or null list gives "".
        if (!isSdSelectedNull && selectedFreeMeraApnaList.size() > 0) {
            for (int i = 0; i < selectedFreeMeraApnaList.size(); i++) {
                if (selectedFreeMeraApnaList.get(i).isChecked())
                    selectedPackageCodes = selectedPackageCodes + selectedFreeMeraApnaList.get(i).getSwPackageCodeZT() + ",";
            }
        }

        // Strips one trailing comma from selectedAlacarteCodes, which is a separate field from the
        // codes built above.
        if (selectedAlacarteCodes.endsWith(",")) {
            selectedAlacarteCodes = selectedAlacarteCodes.substring(0, selectedAlacarteCodes.length() - 1);
        }

        selectedPackageList[0] = selectedPackageCodes;


        return selectedPackageList;
    }

    /**
     * Opens the pick-by-channel step for caller screen 2. It appends the ticked codes to
     * alacartePackList and passes the recharge context with option flag R and recharge type N.
     */
    private void openPickByChannel() {
        AddOnChannelFragment2 pickbychannelFragment = new AddOnChannelFragment2();
        FragmentManager fManager = getFragmentManager();

        // The array returned by getSelectedCodes is never null, so the codes are always appended.
        // Each call also rebuilds selectedPackageCodes.
        if (getSelectedCodes() != null && !getSelectedCodes().equals(""))
            alacartePackList = alacartePackList + getSelectedCodes()[0];

        Bundle mBundle = new Bundle();

        mBundle.putString("optionFlag", "R");
        mBundle.putString("rechargeType", "N");
        mBundle.putDouble("taxPriceForAddOn", taxPriceForAddOn);
        mBundle.putInt("amountWishToPay", amountToPay);
        mBundle.putDouble("alacarteAmount", alacarteAmount);
        mBundle.putSerializable("oSubscriber", subscriber);
        mBundle.putInt("isHDSubs", isHDSubs);
        // subscriberZoneId is not read from the arguments in setupScreen, so it keeps its initial
        // 0 here.
        mBundle.putInt("SubscriberZoneID", subscriberZoneId);
        // The current scheme id sent on is the subscriber scheme id read from the arguments.
        currentSchemeId = subscriberSchemeId;
        mBundle.putInt("SubscriberCurrentSchemeID", currentSchemeId);
        mBundle.putInt("SubscriberStateID", subscriberStateId);
        mBundle.putString("alacartePackList", alacartePackList);
        mBundle.putInt("SubscriberSMSID", smsId);
        mBundle.putString("taxMessage", taxMessage);
        mBundle.putInt("isTAXDisplayFlag", taxDisplayFlag);
        mBundle.putSerializable("mSelectedPaidListObj", selectedPaidList);
        mBundle.putSerializable("SelectedFreeMeraApnaObjectList", selectedFreeMeraApnaList);
        mBundle.putString("rechargeProcessType", rechargeProcessType);

        // Same replace-and-back-stack pattern as the other screen changes, in the shared
        // container.
        FragmentTransaction fragmentTransaction = fManager.beginTransaction();
        pickbychannelFragment.setArguments(mBundle);
        fragmentTransaction.replace(
                R.ViewIds.container_place_holder,
                pickbychannelFragment, "mFragmentAddAlacartePickByChannel"
        );
        fragmentTransaction.addToBackStack("mFragmentAddAlacartePickByChannel");
        fragmentTransaction.commit();
    }

    /**
     * Requests the paid add-on list for the given subscriber context. Every value is sent as a
     * string, the JSON is passed through desENC, and the response is handled on the main thread.
     * Only a response with error code 0 and at least one pack is cached in offerPackageList and
     * shown; anything else shows the blank add-on alert.
     */
    private void loadPaidAddons(int SMSID, int SchemeID, int ZoneID, int IsHDSubs, String ExcluseAlaCartePackageID,
                                int PayTermFlag, int InternalUserid, int UserID, int ExtStateId,
                                String Source, String ParentVCNo, int VirtualPackID, int IsVirtualAddonMandatory, int isFreeMode) {


        // Prepare the progressbar
        loadProgressBox.setVisibility(View.VISIBLE);

        // Set the request params
        final PaidAddonChannelV2Request reqAddonList = new PaidAddonChannelV2Request();
        reqAddonList.setSmsID("" + SMSID);
        reqAddonList.setSchemeID("" + SchemeID);
        reqAddonList.setZoneID("" + ZoneID);
        reqAddonList.setIsHDSubs("" + IsHDSubs);
        reqAddonList.setExcluseAlaCartePackageID1("" + ExcluseAlaCartePackageID);
        reqAddonList.setPayTermFlag("" + PayTermFlag);
        reqAddonList.setInternalUserid("" + InternalUserid);
        reqAddonList.setExtStateId("" + ExtStateId);
        reqAddonList.setUserID("" + UserID);
        reqAddonList.setInternalUserid("" + InternalUserid);
        reqAddonList.setSource("" + Source);
        reqAddonList.setParentVCNo("" + ParentVCNo);
        reqAddonList.setVirtualPackID("" + VirtualPackID);
        reqAddonList.setIsVirtualAddonMandatory("" + IsVirtualAddonMandatory);
        reqAddonList.setIsFreeMode("" + isFreeMode);


        // The same Gson instance later parses the response inside onNext.
        final Gson JSONMapper = new Gson();
        String requestString = JSONMapper.toJson(reqAddonList);

        EncodedRequestt reqEncrypted = new EncodedRequestt();
        // The request JSON goes through desENC and is sent as the input data of EncodedRequestt,
        // not as plain JSON.
        reqEncrypted.setInputData(new AY().desENC(requestString));

        // The call runs on the io scheduler and its callbacks on the main thread, so the views can
        // be touched directly in the observer.
        ApiClientFactory.createSvcClientAlt(dashboardActivity).create(ApiService.class).getPaidAddOnChannelList(reqEncrypted)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<String>() {
                    @Override
                    public void onComplete() {
                        // The progress box is hidden on complete, success and error alike; an
                        // error shows no alert.
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the request if the fragment goes away
                        // first.
                        addonListDisposable = d;
                    }

                    @Override
                    public void onNext(String encryptedResponse) {

                        try {
                            if (dashboardActivity != null) {
                                // stop the progressbar
                                loadProgressBox.setVisibility(View.GONE);

                                // The reply is passed through desDC, and the result is turned into
                                // a String before JSON parsing.
                                String decryptedResponse = new String(new AY().desDC(encryptedResponse));

                                PaidAddonChannelV3Response mResponse = JSONMapper.fromJson(decryptedResponse, PaidAddonChannelV3Response.class);

                                // All four conditions must hold: a parsed response, error code 0,
                                // a non-null list and at least one pack.
                                if (mResponse != null && mResponse.getErrorCode() == 0 && mResponse.getOfferPackageDetails() != null && mResponse.getOfferPackageDetails().size() > 0) {
                                    continueButton.setClickable(true);
                                    // Cached so tab switches can rebuild the list without a new
                                    // request.
                                    offerPackageList = mResponse.getOfferPackageDetails();

                                    showAddons(mResponse.getOfferPackageDetails());
                                } else {
                                    dashboardActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure or any exception while building the list shows the
                            // communication failure alert.
                            if (dashboardActivity != null) {
                                dashboardActivity.showAlert(dashboardActivity.getString(R.string.validation_communication_failure));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }


    /**
     * Opens the next recharge step for caller screen 3. It forwards the recharge context from the
     * arguments plus the picked packs. AppSession pageCount 1 leads to
     * RechargeUpgradeHdRegionalFragment, and any other value to RechargeAlacarteFragment.
     */
    public void openRechargeUpgradeFragment() {

        Bundle mBundle = new Bundle();

        mBundle.putInt("subscriberSchemeID", subscriberSchemeId);
        mBundle.putInt("virtualPackID", virtualPackId);
        mBundle.putString("subscriberSchemeName", subscriberSchemeName);
        mBundle.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeId);
        mBundle.putInt("langZoneID", langZoneId);
        mBundle.putString("langZoneName", langZoneName);
        mBundle.putInt("applicableOfferID", applicableOfferId);
        mBundle.putInt("zonalPackID", zonalPackId);
        mBundle.putInt("offerPackageID", offerPackageId);
        mBundle.putString("selectedAdditionalPackageList", selectedAdditionalPackageList);
        mBundle.putString("rechargeProcessType", rechargeProcessType);
        mBundle.putString("rechargeType", rechargeType);
        mBundle.putDouble("totalAmnt", totalAmount);
        mBundle.putString("regionalPackName1", regionalPackName1);
        mBundle.putString("regionalPackName2", regionalPackName2);
        mBundle.putInt("schemeid", schemeId);
        mBundle.putString("optionalschemeid", optionalSchemeId);
        mBundle.putString("selectedOptionalAlacarte", selectedOptionalAlacarte);
        mBundle.putString("selectedOptionalAlacarteName", selectedOptionalAlacarteName);
        // The mobile number is added only for process type D, compared ignoring case.
        if (rechargeProcessType != null && rechargeProcessType.equalsIgnoreCase("D")) {
            mBundle.putString("mobileNo", mobileNo);
        }
        mBundle.putBoolean("isAdv", isAdv);
        mBundle.putParcelable("PackagePriceDetails", mPackagePriceDetail);
        mBundle.putString("rechargeOfferType", rechargeOfferType);
        mBundle.putInt("paytermID", paytermID);
        mBundle.putDouble("BasePackPrice", basePackPrice);
        mBundle.putInt("bizOperationType", bizOperationType);
        mBundle.putInt("SubscriberStateID", stateId);
        mBundle.putInt("isAnuualPackSub", isAnnualPackSub);
        mBundle.putInt("isEMIChecked", isEmiChecked);
        mBundle.putDouble("totalRemainingEMIAmnt", totalRemainingEMIAmnt);
        mBundle.putDouble("currentAmntBalance", currentAmntBalance);
        mBundle.putDouble("taxAmount", taxAmount);
        mBundle.putDouble("basePackPriceWithoutTax", basePackPriceWithoutTax);
        mBundle.putString("vcno", vcNo);

        mBundle.putInt("smsID", smsId);
        mBundle.putInt("isTAXDisplayFlag", taxDisplayFlag);
        mBundle.putString("taxMessage", taxMessage);
        mBundle.putSerializable("SelectedFreeMeraApnaObjectList", selectedFreeMeraApnaList);

        // lastStatus of -1 sends 0. Otherwise the minimum comes from the regional pack at that
        // index, or from the value read from the arguments when regionalPackList is null. If the
        // lookup throws, MinHDRegionalCount is left out of the bundle.
        if (dashboardActivity.lastStatus == -1) {
            mBundle.putInt("MinHDRegionalCount", 0);
        } else {
            try {
                if (regionalPackList != null)
                    mBundle.putInt("MinHDRegionalCount", regionalPackList.get(dashboardActivity.lastStatus).getIsMinimumHDRegionalCount());
                else
                    mBundle.putInt("MinHDRegionalCount", minHdRegionalCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mBundle.putDouble("paytermDiscount", paytermDiscount);

        // pageCount is shared through the AppSession singleton, so the destination depends on
        // state set outside this class.
        if (AppSession.getInstance().pageCount == 1) {
            Fragment rechargeUpgradeHDRegionalFragment = new RechargeUpgradeHdRegionalFragment();
            rechargeUpgradeHDRegionalFragment.setArguments(mBundle);
            dashboardActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.ViewIds.container_place_holder,
                            rechargeUpgradeHDRegionalFragment, "FragmentRechargeUpgradeHDRegional_TAG"
                    )
                    .addToBackStack("FragmentRechargeUpgradeHDRegional_TAG")
                    .commit();

        } else {
            Fragment rechargeUpgradeSelAlacarteFragment = new RechargeAlacarteFragment();
            rechargeUpgradeSelAlacarteFragment.setArguments(mBundle);
            dashboardActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.ViewIds.container_place_holder,
                            rechargeUpgradeSelAlacarteFragment, "FragmentRechargeUpgradeSelAlacarte_TAG"
                    )
                    .addToBackStack("FragmentRechargeUpgradeSelAlacarte_TAG")
                    .commit();
        }

    }

    /**
     * Builds the final submit request from some of its parameters, runs it through desENC and
     * posts it. If the response carries an error message, it is shown. Remarks, payment type,
     * dealer id, update form number, client IP and source are fixed values, not taken from the
     * arguments.
     */
    public void submitAlacarteRequest(int reserved1, int reserved2, int smsID, int paymentMode, int loginID,
                                      int amountWishToPay, int internalID, String reserved7, String vcNo,
                                      int schemeID, int zoneID, String bebPackageCode, int zonalPackageID, String updateFormNo,
                                      String alaCartePackageList, int offerPackageDetailID, String processType, String entityType, String source,
                                      int paymentType, int downloadDone, String proratedRequiredDate, int requiredBep, String tpindicator, String reservedText, String packname,
                                      String app_version, String model, int isVirtualPackCase, int installtionchargeListSize, int pageCount, String tax_Message, int requestCounter, int top, int enablePickByChannel,
                                      int isFreeMode, int isFree, double totalFreeGivenAddonTax, int ChecksumEnable, String selectedPackageCodes) {


        // Shown here and hidden again in onNext, onComplete or onError.
        loadProgressBox.setVisibility(View.VISIBLE);

        final SubmitAlacarteReqSourceRequest reqSubmit = new SubmitAlacarteReqSourceRequest();
        // Build final Submit Request for Alacarte.
        reqSubmit.setSmsID("" + smsID);
        reqSubmit.setLoginID("" + loginID);
        reqSubmit.setPaymentMode("" + paymentMode);
        reqSubmit.setZoneID("" + zoneID);
        reqSubmit.setAmountWishToPay("" + amountWishToPay);
        reqSubmit.setInternalID("" + internalID);
        // Fixed remark marking this as a free add-on request.
        reqSubmit.setRemarks("FREEMAP");
        reqSubmit.setVcNo("" + vcNo);
        reqSubmit.setSchemeID("" + schemeID);
        reqSubmit.setZonalPackageID("" + zonalPackageID);
        reqSubmit.setProcessType("" + processType);
        reqSubmit.setEntityType("" + entityType);
        // Set to 18 whatever paymentType is passed; the paymentMode parameter carries the value
        // given by the caller.
        reqSubmit.setPaymentType("18");
        reqSubmit.setAlaCartePackageList("" + alaCartePackageList);
        reqSubmit.setDownloadDone("" + downloadDone);
        reqSubmit.setDealerID("0");
        reqSubmit.setUpdateFormNo("");
        reqSubmit.setClientIPAddress("");
        // The codes of the ticked packs go in the opted-out list field.
        reqSubmit.setOptedOutList("" + selectedPackageCodes);
        reqSubmit.setSource("M");

        // The same Gson instance is reused to parse the reply in onNext.
        final Gson mapper = new Gson();
        String requestString = mapper.toJson(reqSubmit);
        final AY NDES = new AY();
        EncodedRequestt reqEncrypted = new EncodedRequestt();
        reqEncrypted.setInputData(NDES.desENC(requestString));


        // Sent through a different client factory from the add-on list call, with callbacks on the
        // main thread.
        ApiClientFactory.createApiClientWithSvc(dashboardActivity).create(ApiService.class).submitAlaCarteRequestWithFreeSourcePack(reqEncrypted).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onComplete() {
                if (dashboardActivity != null) loadProgressBox.setVisibility(View.GONE);

            }

            // The disposable is not kept, so onDestroy does not cancel this submit.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String encryptedResponse) {

                // Hidden before the dashboardActivity check, unlike in the other callbacks.
                loadProgressBox.setVisibility(View.GONE);

                try {
                    if (dashboardActivity != null) {
                        String decryptedResponse = new String(new AY().desDC(encryptedResponse));
                        SubmitAlacarteReqSourceResponse mResponse = mapper.fromJson(decryptedResponse, SubmitAlacarteReqSourceResponse.class);


                        // On error code 0 the success message is read into a local but not shown.
                        if (mResponse != null && mResponse.getErrorCode() == 0) {
                            String strSuccess = mResponse.getSuccessMessage();
                        }
                        // Any error message in the reply is shown, whatever the error code. If the
                        // reply did not parse, the exception goes to the catch below and is only
                        // printed.
                        if (mResponse.getErrorMsg() != null) {
                            dashboardActivity.showAlert(mResponse.getErrorMsg());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Transport failures hide the progress box and show the communication failure alert.
            @Override
            public void onError(Throwable e) {
                if (dashboardActivity != null) {
                    loadProgressBox.setVisibility(View.GONE);
                    dashboardActivity.showAlert(dashboardActivity.getString(R.string.validation_communication_failure));
                }
            }
        });

    }

    /**
     * Cancels a running add-on list request before the fragment is destroyed, so its callbacks no
     * longer reach this instance.
     */
    @Override
    public void onDestroy() {
        if (addonListDisposable != null && !addonListDisposable.isDisposed()) {
            addonListDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Sets the activity's toolbar heading on every resume, including a return from the back stack.
     */
    @Override
    public void onResume() {
        super.onResume();
        dashboardActivity.setToolbarContent(getResources().getString(R.string.free_on_channel_heading));
    }
}
