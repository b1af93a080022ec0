/*
 * Lets a user pick free add-on channel packs from a genre-grouped list split into HD and SD tabs,
 * then either hands the picks to a follow-up screen or submits them as a request. The mode passed
 * in the arguments as IsfromInstallationRequestScreen (1 to 4) decides which argument keys are
 * read, which count limits apply and where Continue leads. initControl reads the arguments, wires
 * the buttons and tabs and starts SingleAlacarteListDataTask, whose result is kept in
 * SavedOfferPakgList. populateChannels and prepareListData rebuild the list for the active tab
 * from that saved result on every tab switch. The Continue handler merges the HD and SD adapter
 * selections into selectedoptionalRegionalPackAllChannel, which getSelectedAlacarte, the
 * forwarding methods and PaymentDataTask all read, while the static selection sets here and in
 * both adapters outlive any one instance, so onCreate and Cancel clear them.
 */
package in.evrolor.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DeviceIdUtil;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ExpandableListInstallationAdapterforFreeMeraApnaPack;
import in.evrolor.component.OptionalAdapter;
import in.evrolor.component.SDInstallationListAdapterFreeMeraApnaPack;
import in.evrolor.model.BOAlacarteItem;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.GetMAPAddOnEligibilityResult;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.Subscriber;
import in.evrolor.services.BLRecharge;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SuccessMessage;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Expects its host activity to be a BaseDashboardActivity, because onAttach casts it. Most fields
 * are values copied out of the arguments so that they can be put back, under the same keys, into
 * the bundle built for the next screen.
 */
public class FreeMeraApnaPack extends BaseContainerFragment {
    /**
     * Read from the requiredPackCount argument in mode 4 only.
     */
    private int requiredPackCount;
    ExpandableListInstallationAdapterforFreeMeraApnaPack listAdapter;
    /**
     * Genre name to the channels of that genre for the active tab, built by prepareListData.
     * Genres left with no channel are removed, and this same map instance is handed to whichever
     * adapter populateChannels creates.
     */
    HashMap<String, ArrayList<OfferPackageDetail>> listDataChild;
    /**
     * Holds the same genre-to-list entries as listDataChild but keeps the empty genres, so
     * prepareListData can iterate over it while removing those genres from listDataChild and
     * listDataHeader without disturbing the iteration.
     */
    HashMap<String, ArrayList<OfferPackageDetail>> listDataChildTemp;
    /**
     * Sorted distinct genres for the active tab; this is the group order the expandable list
     * shows.
     */
    List<String> listDataHeader;
    ExpandableListView expListView;
    /**
     * Static, so their contents are shared by every instance of this fragment; onCreate and the
     * Cancel button both clear these two sets.
     */
    public static Set<Pair<Long, Long>> mHDItems = new HashSet<Pair<Long, Long>>();
    public static Set<Pair<Long, Long>> mSDItems = new HashSet<Pair<Long, Long>>();

    public int bgFlag = 0;
    ArrayList<OfferPackageDetail> pickByChannelsList = null;
    Boolean running = false;
    Handler h = new Handler();
    BLRecharge oBLLCORecharge = new BLRecharge();
    LinearLayout layoutTotalAmount, layoutWishtoPay;
    LinearLayout layoutITZStock;
    RelativeLayout itemsHDTab, itemsSDTab;
    private TextView txtHD, txtSD;
    private Button clearButton;
    private int IsVirtualAddonMandatory;
    private ScreenLinearLayout layoutContinue;
    private LinearLayout loadProgressBarBox;
    private ListView channelBlock;
    private TextView lblNewPackInfo;
    private GeoLocation mGeoLocation;
    private GDInstallation mGdInstallation;
    private OptionalAdapter optionalAdapter;
    private IsBindFreeMAP mIsBindFreeMAP;
    private int isFreeMode;
    private ArrayList<BOAlacarteItem> mSelectedPaidListObj;
    private int wishToPayVal = 0;
    private Button btnSubmit, btnContinue, btnCanceleprs, btnCancel, btnSubmiteprs;
    private int applicableOfferID;
    private int offerPackageID;
    private int PayTermFlag;
    private double totalAmnt;
    private String mobileNo;
    private int subscriberCurrentSchemeID;
    private int subscriberSchemeID;
    private ArrayList<OfferPackageDetail> offerPackageDetail;
    private String regionalPackName1, regionalPackName2;
    private double alacarteAmount = 0.0;
    private Subscriber subscriber;
    private String selectedOptionalAlacarte;
    private int langZoneID;
    private String rechargeType;
    private String RechargeTypeOption;
    private AlertDialog dialogPay;
    private Runnable runnable;
    int requiredmaxcount = 0;
    String userMobileno = "";
    private double taxPriceForAddOn = 0.0;
    private BaseDashboardActivity mBaseActivity;
    private String selectedAdditionalPackageList;
    private String rechargeProcessType;
    /**
     * Inflated once per fragment instance and returned again by later onCreateView calls, so the
     * loaded list and listeners survive a return from the back stack.
     */
    private View mView;
    /**
     * Sum of the selected free pack prices, truncated to an int after each addition; set back to 0
     * at the start of every Continue click.
     */
    int tobeFreeAlacarteAmnt = 0;
    /**
     * Comma-joined offer package detail ids of the selected free packs, sent as the free pack list
     * by PaymentDataTask in mode 4.
     */
    String tobeFreealaCarteID = "";
    private double fixedpaytermAmnt = 0.0;
    private Integer userId = 0;

    private String userType = "";
    private String vcNoIs;
    private Integer SubscriberZoneID = 0;
    private int isHDSubs = 0;
    private String alacarteAddons = "";
    /**
     * Eligibility results passed in modes 2, 3 and 4. Only the first entry is read, for the
     * required pack count and the payment flag.
     */
    private ArrayList<GetMAPAddOnEligibilityResult> RequiredGetMAPAddOnEligibilityResult;
    /**
     * Comma-terminated software package codes of the checked free packs. Every getSelectedAlacarte
     * call rebuilds it from scratch, and PaymentDataTask sends it as its last argument.
     */
    private String selectedMeraApnaPack = "";
    private int isMinHDRegionalCount = 0;
    private int InternalUserid;
    /**
     * Set to InstantRecharge in mode 4 and passed to both list adapters; it stays empty in every
     * other mode.
     */
    private String fromWhere = "";
    private SingleAlacarteListDataTask mSingleAlacarteListDataTask = null;
    private double payTermAmnt = 0.0;
    private Integer amountWishToPay = 0;
    private String alacartePackList = "";
    private String alacartePacksName = "";
    private ArrayList<OfferPackageDetail> mSelectedEntPackList = null;
    private ArrayList<OfferPackageDetail> selectedChailPickChannelPack = null;
    private String RegionalPacksName = "";
    private String[] pickbyChannel = null;
    private int SubscriberStateID = 0;
    private String mobileNO = "";
    private Integer SubscriberCurrentSchemeID = 0;
    /**
     * Active tab: 1 for HD, 0 for SD. prepareListData keeps only packs whose getIsHD equals this
     * value, and populateChannels picks the HD or SD adapter by it.
     */
    private int fromSelectedTab = 0;
    /**
     * Full list from the last load. Tab switches filter it again instead of reloading; it becomes
     * null when the load fails, so tab clicks then show the blank add-on message.
     */
    private ArrayList<OfferPackageDetail> SavedOfferPakgList = new ArrayList<>();
    private String ticketNoResult = "";
    private double taxAmount = 0.0;
    private double taxTotalAmount = 0.0;
    private double basePackPriceWithoutTax = 0.0;
    private int isTAXDisplayFlag = 0;
    private String taxMessage = "";
    private TextView txtTaxLabel;
    private LinearLayout layoutTax;
    private double selectedTotalAmnt = 0.0;
    /**
     * Mode from the arguments, 0 when absent. Mode 1 carries installation data (customer info,
     * location, pack lists), modes 2 and 3 carry subscriber and recharge data, and mode 4 also
     * sets fromWhere to InstantRecharge.
     */
    private int IsfromInstallationRequestScreen = 0;
    private String insthdsdregionalexcludelist;
    private int instschemeID = 0;
    private int instlangZoneID = 0;
    private ArrayList<OfferPackageDetail> instSelectedSdPack = null;
    private ArrayList<OfferPackageDetail> instselectedCompulsoryHDRgnlPack = null;
    private ArrayList<OfferPackageDetail> instselectedHDRgnloptionalPackList = null;
    private ArrayList<OfferPackageDetail> instselectedAllPackList = null;
    private int instisTAXDisplayFlag = 0;
    private String insttaxMessage = "";
    private String instofferName;
    private TextView hdtxtNotAvailable;
    private Bundle mBundle;
    private SDInstallationListAdapterFreeMeraApnaPack mListAdapter;
    /**
     * Request code sent with the phone state permission request in CheckDeviceCellIMEI.
     */
    private int REQUEST_READ_PHONE_STATE = 11;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Every later alert, connectivity check and fragment transaction goes through this cached
        // activity, so a host that is not a BaseDashboardActivity makes this cast throw a
        // ClassCastException.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the static selection sets of this class and of both adapters, so a new instance
        // does not start with packs picked on an earlier visit.
        if (mHDItems != null && mHDItems.size() > 0)
            mHDItems.clear();
        if (mSDItems != null && mSDItems.size() > 0)
            mSDItems.clear();
        if (SDInstallationListAdapterFreeMeraApnaPack.selectedcheckboxSDItemList != null && SDInstallationListAdapterFreeMeraApnaPack.selectedcheckboxSDItemList.size() > 0)
            SDInstallationListAdapterFreeMeraApnaPack.selectedcheckboxSDItemList.clear();
        if (ExpandableListInstallationAdapterforFreeMeraApnaPack.selectedcheckboxHDItemList != null && ExpandableListInstallationAdapterforFreeMeraApnaPack.selectedcheckboxHDItemList.size() > 0)
            ExpandableListInstallationAdapterforFreeMeraApnaPack.selectedcheckboxHDItemList.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The null check limits inflation, view lookup and initControl to the first call. When the
        // fragment is shown again from the back stack, the existing view is returned with its
        // list, selection and listeners intact.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_singlealacarte_addons, container, false);
            expListView = (ExpandableListView) mView.findViewById(R.id.channelBlock);
            loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
            lblNewPackInfo = (TextView) mView.findViewById(R.id.lblNewPackInfo);
            btnContinue = (Button) mView.findViewById(R.id.btnContinue);
            btnCancel = (Button) mView.findViewById(R.id.btnCancel);
            clearButton = (Button) mView.findViewById(R.id.clearButton);
            clearButton.setVisibility(View.VISIBLE);
            txtTaxLabel = (TextView) mView.findViewById(R.id.txtTaxLabel);
            layoutTax = (LinearLayout) mView.findViewById(R.id.layoutTax);
            itemsHDTab = (RelativeLayout) mView.findViewById(R.id.itemsHDTab);
            itemsSDTab = (RelativeLayout) mView.findViewById(R.id.itemsSDTab);

            txtHD = (TextView) mView.findViewById(R.id.txtHD);
            txtSD = (TextView) mView.findViewById(R.id.txtSD);
            hdtxtNotAvailable = (TextView) mView.findViewById(R.id.hdtxtNotAvailable);
            // User id and type must be set before initControl, because the load task started there
            // sends userId with its request.
            userId = LoginServices.getUserId(mBaseActivity);
            userType = LoginServices.getUserType(mBaseActivity);
            initControl();
        }
        return mView;
    }

    /**
     * Reads the arguments for the current mode, sets the heading and button text, wires every
     * listener and starts the channel load. It has to run after the views are found in
     * onCreateView, since several modes write to lblNewPackInfo while reading arguments.
     */
    private void initControl() {
        try {
            mBundle = getArguments();
            if (mBundle != null) {
                IsfromInstallationRequestScreen = mBundle.getInt("IsfromInstallationRequestScreen", 0);
                if (IsfromInstallationRequestScreen == 1) {
                    // Mode 1 keeps the installation data in the inst fields only so that
                    // instNextScreenEntertainmentAddOn can hand it on unchanged under the same
                    // keys.
                    instschemeID = mBundle.getInt("subscriberSchemeID", 0);
                    instlangZoneID = mBundle.getInt("langZoneID", 0);
                    mGeoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
                    mGdInstallation = (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
                    instSelectedSdPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedSDRegionalPack");
                    instselectedCompulsoryHDRgnlPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Cumpulsory");
                    instselectedHDRgnloptionalPackList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Optional");
                    instselectedAllPackList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPack");
                    instisTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag");
                    insttaxMessage = mBundle.getString("taxMessage");
                    instofferName = mBundle.getString("offerName");
                    insthdsdregionalexcludelist = mBundle.getString("excludeListhdregionalstr");
                    mIsBindFreeMAP = (IsBindFreeMAP) mBundle.getSerializable("IsBindFreeMAP");
                } else if (IsfromInstallationRequestScreen == 2) {
                    RequiredGetMAPAddOnEligibilityResult = (ArrayList<GetMAPAddOnEligibilityResult>) mBundle.getSerializable("RequiredGetMAPAddOnEligibilityResult");
                    // Modes 2, 3 and 4 take the required pack count and the payment flag from the
                    // first eligibility result. With a null or empty list, requiredmaxcount stays
                    // 0 and Constant.isPaymentRequired keeps whatever value it held before.
                    if (RequiredGetMAPAddOnEligibilityResult != null && RequiredGetMAPAddOnEligibilityResult.size() > 0) {
                        requiredmaxcount = RequiredGetMAPAddOnEligibilityResult.get(0).getRequiredPack();
                        Constant.isPaymentRequired = RequiredGetMAPAddOnEligibilityResult.get(0).getIsPaymentRequired();
                    }
                    String lableMessage = getArguments().getString("LableMessage", "");
                    lblNewPackInfo.setText(lableMessage);

                    // Mode 2 values are stored here so PickByChannelAddAlacartePackage can pass
                    // them to the pick-by-channel screen.
                    rechargeType = mBundle.getString("rechargeType");
                    taxPriceForAddOn = getArguments().getDouble("taxPriceForAddOn", 0.0);
                    amountWishToPay = getArguments().getInt("amountWishToPay", 0);
                    alacarteAmount = getArguments().getDouble("alacarteAmount");
                    subscriber = (Subscriber) mBundle.getSerializable("oSubscriber");
                    isHDSubs = getArguments().getInt("isHDSubs", 0);
                    langZoneID = mBundle.getInt("langZoneID", 0);
                    subscriberSchemeID = mBundle.getInt("subscriberSchemeID", 0);
                    SubscriberStateID = getArguments().getInt("SubscriberStateID");
                    alacartePackList = getArguments().getString("alacartePackList");
                    smsID = getArguments().getInt("smsID", 0);

                    taxMessage = getArguments().getString("taxMessage", "");
                    isTAXDisplayFlag = getArguments().getInt("isTAXDisplayFlag", 0);

                    rechargeProcessType = mBundle.getString("rechargeProcessType", "");

                    mSelectedPaidListObj = (ArrayList<BOAlacarteItem>) mBundle.getSerializable("mSelectedPaidListObj");
                } else if (IsfromInstallationRequestScreen == 3) {
                    RequiredGetMAPAddOnEligibilityResult = (ArrayList<GetMAPAddOnEligibilityResult>) mBundle.getSerializable("RequiredGetMAPAddOnEligibilityResult");
                    if (RequiredGetMAPAddOnEligibilityResult != null && RequiredGetMAPAddOnEligibilityResult.size() > 0) {
                        requiredmaxcount = RequiredGetMAPAddOnEligibilityResult.get(0).getRequiredPack();
                        Constant.isPaymentRequired = RequiredGetMAPAddOnEligibilityResult.get(0).getIsPaymentRequired();
                    }

                    // Mode 3 values are stored so startRegionalAlacarteFragment can put them back
                    // into the next bundle; several keys are read with a default so a missing key
                    // leaves 0, an empty string or false.
                    subscriberCurrentSchemeID = mBundle.getInt("subscriberCurrentSchemeID", 0);
                    smsID = getArguments().getInt("smsID", 0);
                    vcno = getArguments().getString("vcno");

                    subscriberSchemeID = mBundle.getInt("subscriberSchemeID", 0);
                    langZoneID = mBundle.getInt("langZoneID", 0);
                    isHDSubs = getArguments().getInt("isHDSubs", 0);
                    selectedOptionalAlacarte = getArguments().getString("selectedOptionalAlacarte");

                    amountWishToPay = getArguments().getInt("amountWishToPay", 0);
                    taxPriceForAddOn = getArguments().getDouble("taxPriceForAddOn", 0.0);
                    alacartePackList = getArguments().getString("alacartePackList");
                    rechargeType = mBundle.getString("rechargeType");
                    rechargeOfferType = getArguments().getString("rechargeOfferType", "");
                    Log.d("paytermID", "paytermID==" + paytermID);
                    // Defaults to 1 when the key is absent; the load task sends this value, and
                    // startRegionalAlacarteFragment passes it on.
                    paytermID = getArguments().getInt("paytermID", 1);

                    taxMessage = getArguments().getString("taxMessage", "");
                    String lableMessage = getArguments().getString("LableMessage", "");
                    lblNewPackInfo.setText(lableMessage);

                    isTAXDisplayFlag = getArguments().getInt("isTAXDisplayFlag", 0);

                    alacartePacksName = getArguments().getString("alacartePacksName");
                    taxAmount = getArguments().getDouble("taxAmount");
                    RegionalPacksName = getArguments().getString("RegionalPacksName");
                    SubscriberStateID = getArguments().getInt("SubscriberStateID");
                    mSelectedEntPackList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedEntertainmentObjectList");

                    subscriber = (Subscriber) mBundle.getSerializable("oSubscriber");
                    alacarteAmount = getArguments().getDouble("alacarteAmount");
                    mSelectedPaidListObj = (ArrayList<BOAlacarteItem>) mBundle.getSerializable("mSelectedPaidListObj");

                    rechargeProcessType = mBundle.getString("rechargeProcessType");
                    selectedAdditionalPackageList = mBundle.getString("selectedAdditionalPackageList");
                    subscriberSchemeName = mBundle.getString("subscriberSchemeName");
                    langZoneName = mBundle.getString("langZoneName");
                    regionalPackName1 = mBundle.getString("regionalPackName1");
                    regionalPackName2 = mBundle.getString("regionalPackName2");

                    basePackPrice = mBundle.getDouble("BasePackPrice", 0.0);
                    bizOperationType = mBundle.getInt("bizOperationType", 0);
                    // The same SubscriberStateID key fills two fields: SubscriberStateID is sent
                    // by the load task, and subscriberStateID is what
                    // startRegionalAlacarteFragment forwards.
                    subscriberStateID = mBundle.getInt("SubscriberStateID", 0);
                    isAnuualPackSub = mBundle.getInt("isAnuualPackSub", 0);
                    isEMIChecked = mBundle.getInt("isEMIChecked", 0);
                    totalRemainingEMIAmnt = mBundle.getDouble("totalRemainingEMIAmnt", 0.0);
                    currentAmntBalance = mBundle.getDouble("currentAmntBalance", 0.0);
                    taxAmount = mBundle.getDouble("taxAmount", 0.0);
                    basePackPriceWithoutTax = mBundle.getDouble("basePackPriceWithoutTax", 0.0);
                    taxMessage = mBundle.getString("taxMessage", "");
                    isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
                    isMinHDRegionalCount = mBundle.getInt("MinHDRegionalCount", 0);
                    paytermDiscount = mBundle.getDouble("paytermDiscount", 0.0);
                    offerPackageID = mBundle.getInt("offerPackageID", 0);
                    applicableOfferID = getArguments().getInt("applicableOfferID", 0);
                    selectedOptionalAlacarteName = mBundle.getString("selectedOptionalAlacarteName");
                    totalAmnt = mBundle.getDouble("totalAmnt", 0.0);
                    mPackagePriceDetails = (PackagePriceDetails) mBundle.getParcelable("PackagePriceDetails");
                    virtualPackID = getArguments().getInt("virtualPackID", 0);
                    zonalPackID = getArguments().getInt("zonalPackID", 0);

                    schemeid = getArguments().getInt("schemeid", 0);
                    optionalschemeid = getArguments().getString("optionalschemeid", "");
                    isAdv = getArguments().getBoolean("isAdv", false);
                }
                // Mode 4 is tested by a separate if after the chain above. It reads the scheme id
                // under the key schemeId into both schemeid and subscriberSchemeID, and reads
                // vcNoIs as text defaulting to 0.
                if (IsfromInstallationRequestScreen == 4) {
                    fromWhere = "InstantRecharge";
                    RequiredGetMAPAddOnEligibilityResult = (ArrayList<GetMAPAddOnEligibilityResult>) mBundle.getSerializable("RequiredGetMAPAddOnEligibilityResult");
                    if (RequiredGetMAPAddOnEligibilityResult != null && RequiredGetMAPAddOnEligibilityResult.size() > 0) {
                        requiredmaxcount = RequiredGetMAPAddOnEligibilityResult.get(0).getRequiredPack();
                        Constant.isPaymentRequired = RequiredGetMAPAddOnEligibilityResult.get(0).getIsPaymentRequired();
                    }
                    String lableMessage = getArguments().getString("LableMessage", "");
                    lblNewPackInfo.setText(lableMessage);
                    rechargeType = mBundle.getString("rechargeType");
                    smsID = getArguments().getInt("smsID", 0);
                    schemeid = mBundle.getInt("schemeId", 0);
                    subscriberSchemeID = schemeid;
                    SubscriberStateID = getArguments().getInt("SubscriberStateID");
                    langZoneID = mBundle.getInt("langZoneID", 0);
                    requiredPackCount = mBundle.getInt("requiredPackCount", 0);
                    isFreeMode = mBundle.getInt("IsFreeMode");
                    mGdInstallation = (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
                    vcNoIs = mBundle.getString("vcNoIs", "0");
                    isHDSubs = mBundle.getInt("isHDSubs", 0);
                }
            }
        } catch (Exception e) {
            // Any exception while reading arguments is only printed, so the remaining fields keep
            // their defaults and setup continues with the listeners and the load.
            e.printStackTrace();
        }
        // Modes 1 and 4 read mGdInstallation here, so those modes expect CUSTOMER_INFO in the
        // arguments. Mode 1 shows the maximum add-on count from IsBindFreeMAP, mode 4 the required
        // pack count of the first eligibility result, and every other case shows requiredmaxcount,
        // for example 0 when no eligibility list was passed.
        if (IsfromInstallationRequestScreen == 1 && mGdInstallation.getFreeMapVisibiityFlag() == 1) {
            btnContinue.setText("Next");
            lblNewPackInfo.setText("Free Mera Apna Pack(" + getResources().getString(R.string.free_add_on_channel_heading) + " " + mIsBindFreeMAP.getMaximumAddonCount() + " free  addons)");
        } else if (IsfromInstallationRequestScreen == 4 && mGdInstallation.getFreeMapVisibiityFlag() == 1) {
            btnContinue.setText("Save");
            lblNewPackInfo.setText("Free Mera Apna Pack(" + getResources().getString(R.string.free_add_on_channel_heading) + " " + RequiredGetMAPAddOnEligibilityResult.get(0).getRequiredPack() + " free  addons)");
        } else {
            lblNewPackInfo.setText("Free Mera Apna Pack(" + getResources().getString(R.string.free_add_on_channel_heading) + " " + requiredmaxcount + " free  addons)");
        }

        // Continue validates the number of picked packs against the limits of the current mode and
        // then forwards or submits. Every path reads the adapters afresh, so the result reflects
        // the checkboxes at the moment of the click.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Collect the packs selected in both the HD and the SD list
                selectedoptionalRegionalPackAllChannel = new ArrayList<>();
                // Reset on each click so the amount totals only the packs picked this time.
                tobeFreeAlacarteAmnt = 0;
                ArrayList<OfferPackageDetail> selectPackList = null;
                ArrayList<OfferPackageDetail> sdSelectPackList = null;
                // An adapter exists only after its tab has been populated, so packs from a tab
                // that was never opened are not part of the merged list.
                if (listAdapter != null) {
                    listAdapter.getSelectedChannelList();
                    selectPackList = listAdapter.getSelectPackList();
                }
                if (mListAdapter != null) {
                    mListAdapter.getSelectedChannelList();
                    sdSelectPackList = mListAdapter.getSelectPackList();
                }

                if (selectPackList != null && selectPackList.size() > 0)
                    selectedoptionalRegionalPackAllChannel.addAll(selectPackList);
                if (sdSelectPackList != null && sdSelectPackList.size() > 0)
                    selectedoptionalRegionalPackAllChannel.addAll(sdSelectPackList);

                // Called for its side effect: it rebuilds selectedMeraApnaPack from the merged
                // list, which PaymentDataTask later sends.
                getSelectedAlacarte();

                // Modes 2 and 3 only cap the count from above, and only while
                // Constant.selectedChannelFlagFMap is true.
                if (IsfromInstallationRequestScreen == 2 || IsfromInstallationRequestScreen == 3) {
                    // Example: requiredmaxcount 2 with three packs picked and the flag true shows
                    // the alert; two, one or zero picks pass on to the next checks.
                    if (selectedoptionalRegionalPackAllChannel.size() > requiredmaxcount && Constant.selectedChannelFlagFMap) {
                        mBaseActivity.showAlert("You have to select " + requiredmaxcount + " Free Mera Apna Packs!");
                    } else {
                        if (IsfromInstallationRequestScreen == 1 && mGdInstallation.getFreeMapVisibiityFlag() == 1 && selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 && mIsBindFreeMAP.getMinimumAddonCount() > 0 && selectedoptionalRegionalPackAllChannel.size() < mIsBindFreeMAP.getMinimumAddonCount()) {
                            mBaseActivity.showAlert("You have to select " + mIsBindFreeMAP.getMinimumAddonCount() + " Free Mera Apna Packs!");
                        } else if (IsfromInstallationRequestScreen == 1 && mGdInstallation.getFreeMapVisibiityFlag() == 1 && selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 && mIsBindFreeMAP.getMaximumAddonCount() > 0 && selectedoptionalRegionalPackAllChannel.size() > mIsBindFreeMAP.getMaximumAddonCount()) {
                            mBaseActivity.showAlert("You can not select more than " + mIsBindFreeMAP.getMaximumAddonCount() + " Free Mera Apna Packs!");
                        } else {
                            if (IsfromInstallationRequestScreen == 4 && mGdInstallation.getFreeMapVisibiityFlag() == 1 && selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 && RequiredGetMAPAddOnEligibilityResult.get(0).getRequiredPack() > 0 && selectedoptionalRegionalPackAllChannel.size() > RequiredGetMAPAddOnEligibilityResult.get(0).getRequiredPack()) {
                                mBaseActivity.showAlert("You have to select " + RequiredGetMAPAddOnEligibilityResult.get(0).getRequiredPack() + " Free Mera Apna Packs!");
                            } else if (IsfromInstallationRequestScreen == 4 && mGdInstallation.getFreeMapVisibiityFlag() == 1 && selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() == 0) {
                                mBaseActivity.showAlert("You have to select " + RequiredGetMAPAddOnEligibilityResult.get(0).getRequiredPack() + " Free Mera Apna Packs!");
                            } else if (IsfromInstallationRequestScreen == 1 && mGdInstallation.getFreeMapVisibiityFlag() == 1) {
                                instNextScreenEntertainmentAddOn();
                            } else {
                                // In this branch the mode is 2 or 3, so mode 2 opens the
                                // pick-by-channel screen and mode 3 falls to
                                // startRegionalAlacarteFragment; without a connection only the
                                // communication failure alert is shown.
                                if (mBaseActivity.checkInternet()) {
                                    if (IsfromInstallationRequestScreen == 2) {
                                        PickByChannelAddAlacartePackage();
                                    } else if (IsfromInstallationRequestScreen == 4) {
                                        PaymentDataTask mPaymentDataTask = new PaymentDataTask();
                                        if (getSelectedAlacarte() != null)
                                            alacartePackList = alacartePackList + getSelectedAlacarte()[0];
                                        ArrayList<String> all_strings_list = new ArrayList<>();
                                        if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0) {
                                            // Collects the detail ids and sums the prices,
                                            // truncating after each addition. Example: prices 10.5
                                            // and 20.7 give (int)(0 + 10.5) = 10, then (int)(10 +
                                            // 20.7) = 30, and ids 101 and 102 become "101,102".
                                            for (int i = 0; i < selectedoptionalRegionalPackAllChannel.size(); i++) {
                                                all_strings_list.add(selectedoptionalRegionalPackAllChannel.get(i).getOfferPackageDetailId() + "");
                                                tobeFreeAlacarteAmnt = (int) (tobeFreeAlacarteAmnt + selectedoptionalRegionalPackAllChannel.get(i).getPrice());
                                            }
                                            tobeFreealaCarteID = TextUtils.join(",", all_strings_list);
                                        }
                                        mPaymentDataTask.execute(0);
                                    } else {
                                        startRegionalAlacarteFragment();
                                    }
                                } else {
                                    mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
                                }
                            }
                        }
                    }
                } else {
                    // Mode 1 with the visibility flag set enforces the minimum and maximum from
                    // IsBindFreeMAP, each only when that limit is above 0. Example: minimum 2 and
                    // maximum 4 reject one pick and five picks, accept two to four, and let zero
                    // picks through because both checks require a non-empty selection.
                    if (IsfromInstallationRequestScreen == 1 && mGdInstallation.getFreeMapVisibiityFlag() == 1 && selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 && mIsBindFreeMAP.getMinimumAddonCount() > 0 && selectedoptionalRegionalPackAllChannel.size() < mIsBindFreeMAP.getMinimumAddonCount()) {
                        mBaseActivity.showAlert("You have to select " + mIsBindFreeMAP.getMinimumAddonCount() + " Free Mera Apna Packs!");
                    } else if (IsfromInstallationRequestScreen == 1 && mGdInstallation.getFreeMapVisibiityFlag() == 1 && selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 && mIsBindFreeMAP.getMaximumAddonCount() > 0 && selectedoptionalRegionalPackAllChannel.size() > mIsBindFreeMAP.getMaximumAddonCount()) {
                        mBaseActivity.showAlert("You can not select more than " + mIsBindFreeMAP.getMaximumAddonCount() + " Free Mera Apna Packs!");
                    } else if (IsfromInstallationRequestScreen == 4 && mGdInstallation.getFreeMapVisibiityFlag() == 1 && selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 && RequiredGetMAPAddOnEligibilityResult.get(0).getRequiredPack() > 0 && selectedoptionalRegionalPackAllChannel.size() > RequiredGetMAPAddOnEligibilityResult.get(0).getRequiredPack()) {
                        // Mode 4 with the visibility flag set accepts from one up to the required
                        // count. Example: required count 3 rejects zero and four picks and accepts
                        // one to three.
                        mBaseActivity.showAlert("You have to select " + RequiredGetMAPAddOnEligibilityResult.get(0).getRequiredPack() + " Free Mera Apna Packs!");
                    } else if (IsfromInstallationRequestScreen == 4 && mGdInstallation.getFreeMapVisibiityFlag() == 1 && selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() == 0) {
                        mBaseActivity.showAlert("You have to select " + RequiredGetMAPAddOnEligibilityResult.get(0).getRequiredPack() + " Free Mera Apna Packs!");
                    } else if (IsfromInstallationRequestScreen == 1 && mGdInstallation.getFreeMapVisibiityFlag() == 1) {
                        // Mode 1 with the flag set forwards the installation data and the
                        // selection without a connectivity check, since no request is made here.
                        instNextScreenEntertainmentAddOn();
                    } else {
                        // Reached by mode 4, by mode 1 when its flag is not 1, and by any other
                        // mode value. Mode 4 submits through PaymentDataTask, and the remaining
                        // cases go to startRegionalAlacarteFragment.
                        if (mBaseActivity.checkInternet()) {
                            if (IsfromInstallationRequestScreen == 2) {
                                PickByChannelAddAlacartePackage();
                            }
                            if (IsfromInstallationRequestScreen == 4) {
                                // Same code append and id and amount accumulation as in the branch
                                // above, followed by the submission.
                                PaymentDataTask mPaymentDataTask = new PaymentDataTask();
                                if (getSelectedAlacarte() != null)
                                    alacartePackList = alacartePackList + getSelectedAlacarte()[0];
                                ArrayList<String> all_strings_list = new ArrayList<>();
                                if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0) {
                                    for (int i = 0; i < selectedoptionalRegionalPackAllChannel.size(); i++) {
                                        all_strings_list.add(selectedoptionalRegionalPackAllChannel.get(i).getOfferPackageDetailId() + "");
                                        tobeFreeAlacarteAmnt = (int) (tobeFreeAlacarteAmnt + selectedoptionalRegionalPackAllChannel.get(i).getPrice());
                                    }
                                    tobeFreealaCarteID = TextUtils.join(",", all_strings_list);
                                }
                                mPaymentDataTask.execute(0);
                            } else {
                                startRegionalAlacarteFragment();
                            }
                        } else {
                            // Offline, nothing is sent and the screen stays as it is, so the user
                            // can retry once connected.
                            mBaseActivity.showAlert(getString(R.string.validation_communication_failure));

                        }
                    }
                }

            }
        });
        // Clears the static selection sets and goes back one back stack entry. The adapters'
        // static lists are not cleared here; onCreate of the next instance clears them.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHDItems.clear();
                mSDItems.clear();
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // Switches to the SD tab, highlights it, and rebuilds the list from the saved load result
        // without a new request.
        itemsSDTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromSelectedTab = 0;
                itemsSDTab.setBackgroundColor(Color.parseColor("#EF4623"));
                txtSD.setTextColor(Color.parseColor("#FFFFFF"));
                itemsHDTab.setBackgroundColor(Color.parseColor("#ff7152"));
                txtHD.setTextColor(Color.parseColor("#aaaaaa"));
                // A null or empty saved list (failed load, load still running, or no connection at
                // start) shows the blank add-on message instead of a list.
                if (SavedOfferPakgList != null && SavedOfferPakgList.size() > 0)
                    populateChannels(SavedOfferPakgList);
                else
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
            }
        });

        // Switches to the HD tab and rebuilds the list from the saved load result, in the same way
        // as the SD tab.
        itemsHDTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromSelectedTab = 1;
                itemsHDTab.setBackgroundColor(Color.parseColor("#EF4623"));
                txtHD.setTextColor(Color.parseColor("#FFFFFF"));
                itemsSDTab.setBackgroundColor(Color.parseColor("#ff7152"));
                txtSD.setTextColor(Color.parseColor("#aaaaaa"));
                if (SavedOfferPakgList != null && SavedOfferPakgList.size() > 0)
                    populateChannels(SavedOfferPakgList);
                else
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
            }
        });

        // The HD tab starts selected, so the first population after the load builds the HD
        // adapter.
        if (mBaseActivity.checkInternet()) {
            fromSelectedTab = 1;
            itemsSDTab.setBackgroundColor(Color.parseColor("#ff7152"));
            txtSD.setTextColor(Color.parseColor("#aaaaaa"));
            itemsHDTab.setBackgroundColor(Color.parseColor("#EF4623"));
            txtHD.setTextColor(Color.parseColor("#FFFFFF"));

            mSingleAlacarteListDataTask = new SingleAlacarteListDataTask();
            mSingleAlacarteListDataTask.execute();
        } else {
            // Without a connection no load starts, so SavedOfferPakgList stays an empty list and
            // either tab click shows the blank add-on message.
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }

        // Toggles the group itself and returns true, which tells the list the click is handled so
        // it does not also run its own expand or collapse.
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                if (!parent.isGroupExpanded(groupPosition)) {
                    parent.expandGroup(groupPosition);
                } else {
                    parent.collapseGroup(groupPosition);
                }
                parent.setSelectedGroup(groupPosition);
                return true;
            }
        });
    }

    /**
     * Mode 1 path: passes the installation data received in the arguments, unchanged, plus the
     * picked free packs to FragmentEntertainmentAlacarte.
     */
    private void instNextScreenEntertainmentAddOn() {
        Bundle mBundle = new Bundle();
        mBundle.putInt("subscriberSchemeID", instschemeID);
        mBundle.putInt("langZoneID", instlangZoneID);
        mBundle.putSerializable("GEOLOCATION", mGeoLocation);
        mBundle.putSerializable("CUSTOMER_INFO", mGdInstallation);
        mBundle.putSerializable("selectedSDRegionalPack", instSelectedSdPack);
        mBundle.putSerializable("selectedHDRgnlPackList_Cumpulsory", instselectedCompulsoryHDRgnlPack);
        mBundle.putSerializable("selectedHDRgnlPackList_Optional", instselectedHDRgnloptionalPackList);
        mBundle.putSerializable("SelectedPack", instselectedAllPackList);
        mBundle.putInt("isTAXDisplayFlag", instisTAXDisplayFlag);
        mBundle.putString("taxMessage", insttaxMessage);
        mBundle.putString("offerName", instofferName);
        mBundle.putString("excludeListhdregionalstr", insthdsdregionalexcludelist);
        mBundle.putSerializable("IsBindFreeMAP", mIsBindFreeMAP);
        // The mode is forwarded as 1 so the next screen treats the data as installation data.
        mBundle.putInt("IsfromInstallationRequestScreen", 1);
        mBundle.putSerializable("SelectedFreeMeraApnaObjectList", selectedoptionalRegionalPackAllChannel);

        FragmentEntertainmentAlacarte mfr = new FragmentEntertainmentAlacarte();
        FragmentManager fm = getFragmentManager();
        mfr.setArguments(mBundle);
        FragmentTransaction ft = fm.beginTransaction();

        // Added to the back stack, so Back returns to this fragment with its retained view and
        // selection.
        ft.replace(R.id.container_place_holder, mfr, "FragmentEntertainmentAlacarte_TAG");
        ft.addToBackStack("FragmentEntertainmentAlacarte_TAG");
        ft.commit();
    }

    /**
     * Flow 2: opens the pick-by-channel screen. The picked pack codes are appended to a copy of
     * alacartePackList, and the free packs are passed along so the next screen can take them into
     * account.
     */
    private void PickByChannelAddAlacartePackage() {

        FragmentAddAlacartePickByChannel mFragmentAddAlacartePickByChannel = new FragmentAddAlacartePickByChannel();
        FragmentManager fm = getFragmentManager();
        // Builds a separate string, so alacartePackList itself stays unchanged on this path.
        String packListWithFree = alacartePackList;
        if (getSelectedAlacarte() != null && !getSelectedAlacarte().equals(""))
            packListWithFree = alacartePackList + getSelectedAlacarte()[0];
        Bundle mBundle = new Bundle();
        mBundle.putString("optionFlag", "R");
        // The option flag and recharge type are fixed values on this path rather than values taken
        // from the arguments.
        mBundle.putString("rechargeType", "N");
        mBundle.putDouble("taxPriceForAddOn", taxPriceForAddOn);
        mBundle.putInt("amountWishToPay", amountWishToPay);
        mBundle.putDouble("alacarteAmount", alacarteAmount);
        mBundle.putSerializable("oSubscriber", subscriber);
        mBundle.putInt("isHDSubs", isHDSubs);
        mBundle.putInt("SubscriberZoneID", SubscriberZoneID);
        // The scheme received as subscriberSchemeID is sent as SubscriberCurrentSchemeID.
        SubscriberCurrentSchemeID = subscriberSchemeID;
        mBundle.putInt("SubscriberCurrentSchemeID", SubscriberCurrentSchemeID);
        mBundle.putInt("SubscriberStateID", SubscriberStateID);
        mBundle.putString("alacartePackList", packListWithFree);
        // The smsID read from the arguments is sent under the key SubscriberSMSID.
        mBundle.putInt("SubscriberSMSID", smsID);

        mBundle.putString("taxMessage", taxMessage);
        mBundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        mBundle.putSerializable("mSelectedPaidListObj", mSelectedPaidListObj);
        mBundle.putSerializable("SelectedFreeMeraApnaObjectList", selectedoptionalRegionalPackAllChannel);
        mBundle.putString("rechargeProcessType", rechargeProcessType);
        FragmentTransaction ft = fm.beginTransaction();
        mFragmentAddAlacartePickByChannel.setArguments(mBundle);
        ft.replace(R.id.container_place_holder, mFragmentAddAlacartePickByChannel, "mFragmentAddAlacartePickByChannel");
        ft.addToBackStack("mFragmentAddAlacartePickByChannel");
        ft.commit();
    }

    /**
     * Returns a two-element array whose first element holds the comma-terminated software package
     * codes of the checked packs in the merged list, and also stores that string in
     * selectedMeraApnaPack. Because selectedMeraApnaPack is reset to empty on entry, the second
     * element stays empty.
     */
    private String[] getSelectedAlacarte() {
        selectedMeraApnaPack = "";
        String[] tobeReturn = new String[2];
        tobeReturn[0] = "";
        tobeReturn[1] = "";
        if (selectedMeraApnaPack != null) {
            if (!selectedMeraApnaPack.equalsIgnoreCase("")) {
                tobeReturn[0] = selectedMeraApnaPack;
                tobeReturn[1] = alacartePacksName;
            }
            // Example: checked packs with codes A1 and B2 in that order produce "A1,B2,". A null
            // or empty merged list produces "", and packs that are not checked are skipped.
            if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0) {
                for (int i = 0; i < selectedoptionalRegionalPackAllChannel.size(); i++) {
                    if (selectedoptionalRegionalPackAllChannel.get(i).isChecked()) {

                        selectedMeraApnaPack = selectedMeraApnaPack + selectedoptionalRegionalPackAllChannel.get(i).getSwPackageCodeZT() + ",";
                    }
                }
            }
            // Remove ',' from string if string ends with ','
            if (alacarteAddons.endsWith(",")) {
                alacarteAddons = alacarteAddons.substring(0, alacarteAddons.length() - 1);
            }
            // The field is rebuilt on every call, so repeated calls from the Continue handler
            // return the same codes.
            tobeReturn[0] = selectedMeraApnaPack;
        }
        return tobeReturn;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the back stack, so the toolbar title is
        // restored after another screen has changed it.
        mBaseActivity.setToolbarContent(getResources().getString(R.string.free_on_channel_heading));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Cancels the list load if it is still running; a cancelled AsyncTask does not call
            // onPostExecute, so the views of a destroyed fragment are not updated.
            if (mSingleAlacarteListDataTask != null)
                mSingleAlacarteListDataTask.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes packs whose alaCarteType is EP or RP, ignoring case, then builds the genre list for
     * the active tab and attaches a new HD or SD adapter to the shared list view.
     */
    private void populateChannels(ArrayList<OfferPackageDetail> SavedOfferPakgList) {
        pickByChannelsList = new ArrayList<>();

        for (int index = 0; index < SavedOfferPakgList.size(); index++) {
            if (!SavedOfferPakgList.get(index).getAlaCarteType().equalsIgnoreCase("EP") && !SavedOfferPakgList.get(index).getAlaCarteType().equalsIgnoreCase("RP"))
                pickByChannelsList.add(SavedOfferPakgList.get(index));

        }
        prepareListData(pickByChannelsList);
        if (listDataChild != null && listDataChild.size() > 0)
            Collections.sort(new ArrayList<String>(listDataChild.keySet()));
        // Only the adapter for the active tab is replaced; the one created earlier for the other
        // tab stays in its field, so Continue still reads the picks made there.
        if (fromSelectedTab == 1) {
            if (listDataHeader != null && listDataHeader.size() > 0) {
                expListView.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setVisibility(View.GONE);
                listAdapter = new ExpandableListInstallationAdapterforFreeMeraApnaPack(mBaseActivity, listDataHeader, listDataChild, btnContinue, fromWhere);

                expListView.setAdapter(listAdapter);
            } else {
                expListView.setVisibility(View.GONE);
                hdtxtNotAvailable.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setText(getResources().getString(R.string.blank_hd_channel_msg));
            }
        } else {
            if (listDataHeader != null && listDataHeader.size() > 0) {
                expListView.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setVisibility(View.GONE);
                mListAdapter = new SDInstallationListAdapterFreeMeraApnaPack(mBaseActivity, listDataHeader, listDataChild, btnContinue, fromWhere);
                expListView.setAdapter(mListAdapter);
            } else {
                expListView.setVisibility(View.GONE);
                hdtxtNotAvailable.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setText(getResources().getString(R.string.blank_sd_channel_msg));
            }
        }
    }

    /**
     * Groups the given packs by genre for the active tab. Genres are gathered across both tabs
     * first, and any genre with no pack for the active tab is dropped at the end.
     */
    private void prepareListData(ArrayList<OfferPackageDetail> SavedOfferPakgList) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<>();
        listDataChildTemp = new HashMap<>();
        // Collects each genre once, in first-seen order, before sorting; contains and
        // equalsIgnoreCase below differ, so two genres differing only in case become separate
        // headers.
        for (int indexNum = 0; indexNum < SavedOfferPakgList.size(); indexNum++) {
            if (listDataHeader != null) {
                if (!listDataHeader.contains(SavedOfferPakgList.get(indexNum).getGenre()))
                    listDataHeader.add(SavedOfferPakgList.get(indexNum).getGenre());
            } else
                listDataHeader.add(SavedOfferPakgList.get(indexNum).getGenre());
        }
        if (listDataHeader != null && listDataHeader.size() > 0)
            Collections.sort(listDataHeader);
        for (int indexBrand = 0; indexBrand < listDataHeader.size(); indexBrand++) {
            ArrayList<OfferPackageDetail> results = new ArrayList<>();
            for (int index = 0; index < SavedOfferPakgList.size(); index++) {
                // Copies only the id, genre, name, code, prices, lock-in days, exists flag and
                // mandatory flag into a new object. Every other field of the new object keeps its
                // default, and the original pack objects are not handed to the adapters.
                OfferPackageDetail channel = new OfferPackageDetail();
                if (SavedOfferPakgList.get(index).getGenre().equalsIgnoreCase(listDataHeader.get(indexBrand))) {
                    // Keeps only packs whose HD flag matches the active tab, with 1 for HD and 0
                    // for SD.
                    if (SavedOfferPakgList.get(index).getIsHD() == fromSelectedTab) {
                        channel.setOfferPackageDetailId(SavedOfferPakgList.get(index).getOfferPackageDetailId());
                        channel.setGenre(SavedOfferPakgList.get(index).getGenre());
                        channel.setOfferPackageName(SavedOfferPakgList.get(index).getOfferPackageName());
                        channel.setSwPackageCodeZT(SavedOfferPakgList.get(index).getSwPackageCodeZT());
                        channel.setPrice(SavedOfferPakgList.get(index).getPrice());
                        channel.setAlacartePriceWithoutTax(SavedOfferPakgList.get(index).getAlacartePriceWithoutTax());
                        channel.setLockinDays(SavedOfferPakgList.get(index).getLockinDays());
                        channel.setIsExists(SavedOfferPakgList.get(index).getIsExists());
                        channel.setIsMandatoryFlag(SavedOfferPakgList.get(index).getIsMandatoryFlag());
                        results.add(channel);
                    }
                }
            }
            // The same list object goes into both maps, so the temporary map sees exactly the
            // lists the adapters will get.
            listDataChild.put(listDataHeader.get(indexBrand), results);
            listDataChildTemp.put(listDataHeader.get(indexBrand), results);
        }


        // Drop genres that have no channel for the selected tab
        for (Map.Entry<String, ArrayList<OfferPackageDetail>> entry : listDataChildTemp.entrySet()) {
            String keyValue = entry.getKey();
            ArrayList<OfferPackageDetail> item = entry.getValue();
            // Example: genres Movies and News, where the SD tab has only News packs, leave Movies
            // with an empty list, so it is removed from both listDataChild and listDataHeader.
            if (item != null && item.size() == 0) {
                listDataChild.remove(keyValue);
                int index = listDataHeader.indexOf(keyValue);
                listDataHeader.remove(index);
            }
            Log.d(entry.getKey(), entry.getValue().toString());
        }
    }

    /**
     * Adds the prices of the checked packs in the merged list to totalAmnt and returns the rounded
     * sum as text; the tax part of each pack, price minus price without tax, is added to taxAmount
     * in taxTotalAmount. Example: totalAmnt 300 and one checked pack of 20 with 16.95 without tax
     * give "320" and taxTotalAmount = taxAmount + 3.05.
     */
    private String getTotalAmnt() {
        double amnt = totalAmnt;
        taxTotalAmount = 0.0;
        taxTotalAmount = taxAmount;
        double taxPriceForAddOnSelection = 0.0;
        if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0) {
            for (int i = 0; i < selectedoptionalRegionalPackAllChannel.size(); i++) {
                if (selectedoptionalRegionalPackAllChannel.get(i).isChecked()) {
                    amnt = amnt + selectedoptionalRegionalPackAllChannel.get(i).getPrice();
                    taxPriceForAddOnSelection = taxPriceForAddOnSelection + (selectedoptionalRegionalPackAllChannel.get(i).getPrice() - selectedoptionalRegionalPackAllChannel.get(i).getAlacartePriceWithoutTax());
                }
            }
        }
        taxTotalAmount = taxTotalAmount + taxPriceForAddOnSelection;
        return "" + Math.round(amnt);
    }

    /**
     * Hands the mode 3 values on under the same keys they were read with, together with the picked
     * free packs. SWITCH_APP decides which of two recharge screens is opened.
     */
    public void startRegionalAlacarteFragment() {
        Bundle mBundle = new Bundle();
        mBundle.putInt("subscriberSchemeID", subscriberSchemeID);
        mBundle.putInt("virtualPackID", virtualPackID);
        mBundle.putString("subscriberSchemeName", subscriberSchemeName);
        mBundle.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeID);
        mBundle.putInt("langZoneID", langZoneID);
        mBundle.putString("langZoneName", langZoneName);
        mBundle.putInt("applicableOfferID", applicableOfferID);
        mBundle.putInt("zonalPackID", zonalPackID);
        mBundle.putInt("offerPackageID", offerPackageID);
        mBundle.putString("selectedAdditionalPackageList", selectedAdditionalPackageList);

        mBundle.putString("rechargeProcessType", rechargeProcessType);
        mBundle.putString("rechargeType", rechargeType);
        mBundle.putDouble("totalAmnt", totalAmnt);
        mBundle.putString("regionalPackName1", regionalPackName1);
        mBundle.putString("regionalPackName2", regionalPackName2);
        mBundle.putInt("schemeid", schemeid);
        mBundle.putString("optionalschemeid", optionalschemeid);

        mBundle.putString("selectedOptionalAlacarte", selectedOptionalAlacarte);
        mBundle.putString("selectedOptionalAlacarteName", selectedOptionalAlacarteName);

        // The mobile number is added only for recharge process type D, compared without regard to
        // case.
        if (rechargeProcessType != null && rechargeProcessType.equalsIgnoreCase("D"))
            mBundle.putString("mobileNo", mobileNo);
        mBundle.putBoolean("isAdv", isAdv);
        mBundle.putParcelable("PackagePriceDetails", mPackagePriceDetails);
        mBundle.putString("rechargeOfferType", rechargeOfferType);
        mBundle.putInt("paytermID", paytermID);
        mBundle.putDouble("BasePackPrice", basePackPrice);
        mBundle.putInt("bizOperationType", bizOperationType);
        mBundle.putInt("SubscriberStateID", subscriberStateID);
        mBundle.putInt("isAnuualPackSub", isAnuualPackSub);
        mBundle.putInt("isEMIChecked", isEMIChecked);
        mBundle.putDouble("totalRemainingEMIAmnt", totalRemainingEMIAmnt);
        mBundle.putDouble("currentAmntBalance", currentAmntBalance);
        mBundle.putDouble("taxAmount", taxAmount);
        mBundle.putDouble("basePackPriceWithoutTax", basePackPriceWithoutTax);

        mBundle.putString("vcno", vcno);
        mBundle.putInt("smsID", smsID);

        mBundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        mBundle.putString("taxMessage", taxMessage);
        mBundle.putSerializable("SelectedFreeMeraApnaObjectList", selectedoptionalRegionalPackAllChannel);
        // An index of -1 sends a minimum HD regional count of 0. Otherwise the count comes from
        // offerPackageDetail at that index. When that list is null the count read from the
        // arguments is sent, and an out-of-range index is caught and logged, so the key is left
        // out then.
        if (mBaseActivity.index == -1) {
            mBundle.putInt("MinHDRegionalCount", 0);
        } else
            try {
                if (offerPackageDetail != null) {
                    mBundle.putInt("MinHDRegionalCount", offerPackageDetail.get(mBaseActivity.index).getIsMinimumHDRegionalCount());
                } else {
                    mBundle.putInt("MinHDRegionalCount", isMinHDRegionalCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        mBundle.putDouble("paytermDiscount", paytermDiscount);

        // SWITCH_APP equal to 1 opens the HD regional upgrade screen, and any other value opens
        // the a-la-carte selection screen; both are added to the back stack.
        if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
            FragmentRechargeUpgradeHDRegional mFragmentRechargeUpgradeHDRegional = new FragmentRechargeUpgradeHDRegional();
            mFragmentRechargeUpgradeHDRegional.setArguments(mBundle);
            mBaseActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_place_holder, mFragmentRechargeUpgradeHDRegional, "FragmentRechargeUpgradeHDRegional_TAG")
                    .addToBackStack("FragmentRechargeUpgradeHDRegional_TAG")
                    .commit();
        } else {
            FragmentRechargeUpgradeSelAlacarte mFragmentRechargeUpgradeSelAlacarte = new FragmentRechargeUpgradeSelAlacarte();
            mFragmentRechargeUpgradeSelAlacarte.setArguments(mBundle);
            mBaseActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_place_holder, mFragmentRechargeUpgradeSelAlacarte, "FragmentRechargeUpgradeSelAlacarte_TAG")
                    .addToBackStack("FragmentRechargeUpgradeSelAlacarte_TAG")
                    .commit();
        }
    }

    // To show Alert
    public void showAlertwithFinish(String msgResult) {
        // Shows the message with an OK button that replaces the current screen with a new
        // dashboard fragment marked with fromWhere fromFMAP.
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        final FragmentManager fm = mBaseActivity.getSupportFragmentManager();
        final BaseDashBoardFragment mBaseDashBoardFragment = new BaseDashBoardFragment();
        builder.setMessage(msgResult)
                .setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Bundle bundle = new Bundle();
                        bundle.putString("fromWhere", "fromFMAP");
                        mBaseDashBoardFragment.setArguments(bundle);
                        // commitAllowingStateLoss lets the replace go through even if the activity
                        // state was already saved. The transaction is not added to the back stack,
                        // so Back does not return to this screen.
                        fm.beginTransaction()
                                .replace(R.id.container_place_holder, mBaseDashBoardFragment, "BaseFragment")
                                .commitAllowingStateLoss();
                    }
                });
        AlertDialog alert = builder.create();
        // A failure to show the dialog is printed instead of thrown.
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the device id, asking for the phone state permission first where needed
    private String CheckDeviceCellIMEI() {
        String deviceId = "";
        // On Android 6.0 and later, a missing phone state permission triggers a permission
        // request, and this call returns an empty device id; a later call made after the grant
        // returns the id from DeviceIdUtil. Earlier versions read the id directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mBaseActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
            } else {
                deviceId = DeviceIdUtil.getDeviceId(mBaseActivity);
            }
        } else {
            deviceId = DeviceIdUtil.getDeviceId(mBaseActivity);
        }
        return deviceId;
    }

    /**
     * Filled in mode 3 and sent on by startRegionalAlacarteFragment; smsID and schemeid are also
     * read in mode 4 and sent by the two tasks.
     */
    private int virtualPackID;
    private double paytermDiscount = 0.0;
    private int zonalPackID;

    private int schemeid = 0;
    private String optionalschemeid = "";
    private boolean isAdv;
    private int paytermID = 1;
    private double basePackPrice = 0.0;
    private String rechargeOfferType = "";
    private int bizOperationType = 0;
    private int subscriberStateID = 0;
    private int isAnuualPackSub = 0;
    private int isEMIChecked = 0;
    private double totalRemainingEMIAmnt = 0.0;
    private double currentAmntBalance = 0.0;
    private PackagePriceDetails mPackagePriceDetails = null;
    private int smsID = 0;
    private String vcno = "";
    private String subscriberSchemeName;
    private String langZoneName;
    /**
     * Null until the first Continue click, then rebuilt on each click; getSelectedAlacarte and
     * getTotalAmnt check for null before reading it.
     */
    ArrayList<OfferPackageDetail> selectedoptionalRegionalPackAllChannel;
    private String selectedOptionalAlacarteName = "";

    /**
     * Mode 4 submission: shows the progress box, sends the picked free packs in one request on a
     * background thread, and on the main thread either reports the error or shows the transaction
     * id and returns to the dashboard.
     */
    class PaymentDataTask extends AsyncTask<Integer, Void, SuccessMessage> {
        private boolean isError = false;
        private String errorStr;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected SuccessMessage doInBackground(Integer... params) {
            // The app version name is sent with the request, falling back to 1.0.0 when the
            // package info cannot be read.
            PackageManager manager = mBaseActivity.getPackageManager();
            String version = "1.0.0";
            try {
                PackageInfo info = manager.getPackageInfo(mBaseActivity.getPackageName(), 0);
                version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            SuccessMessage m = null;
            InstallationRequest oInstallationRequest = new InstallationRequest();
            // Without a connection the request is skipped and the network problem message is
            // reported.
            if (mBaseActivity.checkInternet()) {
                try {
                    // Sends the sms id, vcNoIs, scheme id, language zone, the comma-joined free
                    // pack ids and their truncated total, the app version, the device id,
                    // SWITCH_APP, the pay term from Configuration and the comma-terminated pack
                    // codes.
                    m = oInstallationRequest.SubmitAlaCarteRequestWithFreePack(0, 0, smsID, 18,
                            smsID, 0, 0, "",
                            vcNoIs, schemeid,
                            langZoneID, "", langZoneID, "",
                            tobeFreealaCarteID, tobeFreeAlacarteAmnt, "", "",
                            "", 0, 0, "", 0, "", "", "",
                            version, CheckDeviceCellIMEI(), 0, 0, ApplicationProperties.getInstance().SWITCH_APP,
                            "", Configuration.payTerm, 0, 0, 0, 0,
                            0.0, 0, selectedMeraApnaPack);


                } catch (CustomException ex) {
                    // Both catch blocks record the exception message the same way, and
                    // onPostExecute shows it on the main thread.
                    isError = true;
                    errorStr = ex.getMessage();
                } catch (Exception ex) {
                    isError = true;
                    errorStr = ex.getMessage();
                }
            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return m;

        }

        @Override
        protected void onPostExecute(SuccessMessage m) {
            // The progress box is hidden on both success and error.
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.GONE);
            }
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                System.out.println("Result" + m.getUpdateID());
                System.out.println("Result" + m.getUpdateFormNo());
                // The update id returned by the request is shown to the user, and confirming the
                // dialog leads back to the dashboard.
                showAlertwithFinish("Transaction done successfully! Your Transaction ID is " + m.getUpdateID());
            }
        }

        /**
         * Shows a message with an OK button that only closes the dialog, without the navigation
         * done by showAlertwithFinish.
         */
        public void showAlertFinish(String msgResult) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
            builder.setMessage(msgResult)
                    .setCancelable(true)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            try {
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the available free add-on packs on a background thread and, on the main thread, stores
     * the result and shows the list for the active tab.
     */
    class SingleAlacarteListDataTask extends AsyncTask<Integer, Void, ArrayList<OfferPackageDetail>> {

        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(Integer... params) {
            InstallationRequest oInstallationRequest = new InstallationRequest();
            // Uses the activity's retrying connectivity check; without a connection the network
            // problem message is reported.
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    InstallationRequest oInstallationRequest1 = new InstallationRequest();
                    // The pack list is sent as an empty string rather than null when no list was
                    // passed.
                    if (alacartePackList == null) {
                        alacartePackList = "";
                    }
                    // Mode 1 sends values from the installation data: scheme code, selected
                    // language zone, 1 when the box type is HD (ignoring case) and 0 otherwise,
                    // and the state row id from the location.
                    if (IsfromInstallationRequestScreen == 1) {
                        return oInstallationRequest1.getFreemerapackOnChannelListRecharge(smsID,
                                mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(),
                                (mGdInstallation.getBoxType().equalsIgnoreCase("HD") ? 1 : 0),
                                alacartePackList, paytermID, 1, userId, mGeoLocation.getStateNameRowId(), "ADDONS",
                                "", 0, 0, 1);
                    } else {
                        // Other modes send the subscriber values with an HD flag of 0. A scheme id
                        // above 10000 is also sent in the next argument with a flag of 1, so 10025
                        // sends 10025 and 1, while 500 sends 0 and 0.
                        return oInstallationRequest1.getFreemerapackOnChannelListRecharge(smsID,
                                subscriberSchemeID, langZoneID, 0,
                                alacartePackList, paytermID, 1, userId, SubscriberStateID,
                                "ADDONS", "", (subscriberSchemeID > 10000 ? subscriberSchemeID : 0), (subscriberSchemeID > 10000 ? 1 : 0), 1);
                    }

                } catch (CustomException ex) {
                    isError = true;
                    errorStr = ex.getMessage();

                } catch (Exception ex) {
                    isError = true;
                    errorStr = ex.getMessage();
                }
            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            // Reached only after an error or without a connection; isError is already set, so
            // onPostExecute shows the message.
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> oOfferPackageDetailsResult) {
            // Stored before any check, so a null result also replaces the saved list and later tab
            // clicks show the blank add-on message.
            SavedOfferPakgList = oOfferPackageDetailsResult;
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.GONE);
            }
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // A non-empty result fills the active tab, which is HD after the first load; an
                // empty or null result without an error shows the blank add-on message.
                if (oOfferPackageDetailsResult != null && oOfferPackageDetailsResult.size() > 0) {
                    populateChannels(oOfferPackageDetailsResult);
                } else
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
            }
        }
    }
}
