/*
 * Shows the confirmation screen for a new installation request and submits it. getdataFromIntent
 * reads the installation record, the scheme and several selected-pack lists from the arguments. It
 * turns the packs into an NTOPacksRequest, and the Retrofit price reply fills Subtotal, AddonPrice
 * and the NCF amount. SelectedAlacarteTotalAmountDataTask then calls setDataOnUI, which lists the
 * chosen packs and works out requiredKitty. Continue, sometimes after a prompt about the extra
 * amount, runs submitFinalRequest: it builds a "|"-separated tag string, checks requiredKitty
 * against the kitty, and sends the request through InsertInstallationRequestDataTask, with a
 * Simulcrypt check first for some child connections. The price and kitty fields are shared state,
 * written by the network callback and setDataOnUI and read at submit, so the load has to finish
 * before a submit is meaningful.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import in.evrolor.Model.GetNTOUpdate;
import in.evrolor.Model.GetNTOUpdateResult;
import in.evrolor.Model.NTOPacksRequest;
import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.activity.R;
import in.evrolor.apihelper.ApiClients;
import in.evrolor.apihelper.ApiInterface;
import in.evrolor.component.FreeMapOptInAdapter;
import in.evrolor.component.PopularHdOptInAdapter;
import in.evrolor.component.listviewAdapter;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.CommonItem;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Simulcrypt;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utility.ListUtility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that needs NewAdsOnsScreenActivity as its host, because onAttach casts the activity to
 * that type and later steps call its alert, toolbar and internet-check helpers.
 */
public class SelectedAlacartePackListData_NEW extends Fragment {

    /**
     * Inflated once and then kept, so a later onCreateView reuses the same view tree. initControl
     * still runs on every onCreateView, so each run reads the arguments again and sends the price
     * request again.
     */
    private View mView;
    private NewAdsOnsScreenActivity mBaseActivity;
    private Bundle mBundle;

    ArrayList<OfferPackageDetail> selectedPackList = null;
    String alacarteList = "";

    private LinearLayout mLinearLayout;
    /**
     * Scheme codes read only by isJumboOnwardScheme, which checks them one by one. Together with
     * offer id 3460 and three state row ids, they decide whether the bare-box pay-term list stays
     * hidden.
     */
    int[] jumboonwardschemes = {382, 384, 385, 386, 387,
            405, 407, 408, 409, 410, 427, 429, 430, 431, 432, 438, 439, 441};
    private TextView txtOffer, txtPackage, txtRequiredKitty, txt_Ncf, txt_addon, txt_total, txtHDAddOns;
    /**
     * NCF from the price reply, truncated to int (153.9 becomes 153). setDataOnUI adds it to the
     * kitty for bare-box offers on connection types other than 29.
     */
    int nCFAmountForDisplay = 0;
    private Button btnContiue = null;
    String packageID = "";
    private CheckBox checkbox_migrade;
    private LinearLayout ll_copy_parent,llt_Ncf,llt_add_on,llt_total;

    /**
     * Parsed from the installation record in getdataFromIntent. The value 29 enables the
     * copy-to-parent controls, the child NCF path in setDataOnUI and the CP, HD and MG tags in
     * submitFinalRequest.
     */
    int connectionType = 0;
    private LinearLayout loadProgressBarBox;
    int parentChannalCountForToken = 0;
    private String selectedEntAlacartePackList = "";
    private String selectedPaidAlacartePackList = "";
    private String selectedRgnAddOnPackList = "";
    private GeoLocation geoLocation = null;
    private GDInstallation mGdInstallation = null;
    private String selectedRgnAddOnWithEntPackList = "";
    private int countEntPack = 0, countPaidAlacartePack = 0;
    /**
     * Starts as the "alacarteAddons" argument, and setDataOnUI appends a VP tag to it.
     * submitFinalRequest replaces it with the freshly built tag string before anything is sent.
     */
    private String selectedAllalacarteAddons = "";
    private int swapFlag = 0;
    private String hdregionalstr_compulsory;
    private String sdregionalstr;
    private String hdregionalstr_optional;
    private String excludeListhdregionalstr;
    private int isTAXDisplayFlag;
    private String taxMessage;
    private String offerName;
    private ArrayList<OfferPackageDetail> selectedRgnlPack = null, SelectedSdPack = null, selectedHDRgnlPackList_Cumpulsory = null,
            selectedHDRgnlPackList_Optional = null, selectedAddOnChannelList = null, selecetedBroadcasterPack = null;
    private float schemePrice = 0;
    /**
     * When 1, getdataFromIntent's caller setData hides the NCF row at once. setDataOnUI can still
     * show the row again when a bare-box NCF applies.
     */
    private int VASONLY = 0;
    private boolean isadvancechangereqflag = false;
    private ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetails = null;
    private String ticketNoResult = "";
    /**
     * Running sum of add-on and broadcaster pack prices, each truncated to int before adding.
     * setDataOnUI adds to it on every call and never resets it.
     */
    private int pbcSeletedAmount = 0;
    /**
     * Kitty amount the request needs. The price callback first sets it from the activation charge,
     * then setDataOnUI rebuilds it from the request amount. submitFinalRequest compares it with
     * getKittyAmount, and InsertInstallationRequestDataTask sends it.
     */
    private float requiredKitty = 0;
    /**
     * When true and the connection type is 29, submitFinalRequest appends |MG:1. The checkbox
     * listener sets it, and getdataFromIntent forces it on for new-regime parents.
     */
    private boolean isCopyParent = false;
    private IsBindFreeMAP mIsBindFreeMAP = null;
    private LinearLayout layoutFreeMeraApnaPacks;
    private ListView listFreeMeraApnaPacks,listPopularHdPacks;
    private int schemeID = 0;
    /**
     * Free MAP packs. When this list is non-null, setDataOnUI builds mFreeMapOptInAdapter from it,
     * and freeMapDataBinding later reads the user's picks back through that adapter.
     */
    private ArrayList<OfferPackageDetail> selectedFreeMeraApnaObjectList = null;
    private TextView lblFreeMeraApnaPacks,lblNewPackInfo;
    private ListView gridviewPayterm;
    private LinearLayout paytermDiscountLayout;
    private int langZoneID;
    /**
     * Created only in setDataOnUI. freeMapDataBinding uses it whenever the free list is non-empty,
     * so setDataOnUI has to run before submitFinalRequest.
     */
    private FreeMapOptInAdapter mFreeMapOptInAdapter = null;
    private LinearLayout layoutpopularHdInfo;
    private PopularHdOptInAdapter mPopularHdOptInAdapter = null;

    private Button btnCancel;
    /**
     * Comes from the "IscomesForAdvanceRequest" argument (false when missing). It controls the
     * advance-request rows in setDataOnUI and whether InsertInstallationRequestDataTask keeps
     * selectedschemeId.
     */
    private boolean iscomesForAdvanceRequest = false;
    private String selecetedAdvanceAddonStr = "";
    /**
     * Taken from the "selectedAdvanceschemeId" argument. For a request that is not an advance
     * request, InsertInstallationRequestDataTask overwrites it with the record's advance pack id
     * before sending.
     */
    private int selectedschemeId = 0;
    private AdvPackageInfo mAdvPackageInfo = null;
    /**
     * When non-null, setDataOnUI reads its first element to decide whether the popular HD list
     * shows, so it must then hold at least one offer.
     */
    private ArrayList<AddOnOffer> popularHdAddOnOffer;
    private ArrayList<OfferPackageDetail> SelectedPopularHDPack;
    private int popularHDPostActivationFlag = 0;
    /**
     * Temp is rebuilt from scratch by each SelectedAlacarteTotalAmountDataTask. List holds the
     * pack details passed in the "InstSelectedAlacartePackDetails" argument.
     */
    private ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetailsTemp = null,
            InstSelectedAlacartePackDetailsList = null;
    private TextView txtinfoLabel;
    private InstPackageDetails customer_scheme=null;
    /**
     * Stays -1 until getdataFromIntent sets it to 0 or 2 from langZoneID. It is sent as the
     * request's area id.
     */
    private int areaCode = -1;
    /**
     * Filled by the price callback. NCFAmount comes from the first kept result, Subtotal is the
     * sum of the non-ZONAL taxed prices, and AddonPrice copies Subtotal. For own-pack child
     * connections, setDataOnUI lowers both Subtotal and AddonPrice by up to 500.
     */
    private double NCFAmount = 0,Subtotal = 0,AddonPrice = 0,Total = 0;
    private Float bouquetPrice = (float) 0;
    /**
     * Set by setDataOnUI only when the scheme has an add-on discount. The Continue handler
     * compares the first two, and the submit paths send discountedAmountwithPayterm, truncated, as
     * the add-on price.
     */
    private double totalAmountOfPackDiscount = 0, totalAmountOfCompanyDiscount = 0, discountedAmountwithPayterm = 0;

    /**
     * Results accepted by the price callbacks. It is appended to and never cleared, so repeated
     * requests add to what is already there.
     */
    List<GetNTOUpdateResult> finalNcfUpdatedlist = new ArrayList<>();
    /**
     * Built in initControl. It has to exist before setData, because the price call starts from
     * inside setData.
     */
    ApiInterface apiInterface;
    NTOPacksRequest mGetBroadcasterOptimizedPackRequest;
    /**
     * Created in getdataFromIntent just before the first price call. Every callback checks for
     * null and isShowing before dismissing it.
     */
    ProgressDialog mProgressDialog;

    /**
     * Returns a new fragment on each call. getdataFromIntent reads everything from getArguments,
     * so setArguments must be called on the result before it is shown.
     */
    public static synchronized SelectedAlacartePackListData_NEW getInstance() {
        return new SelectedAlacartePackListData_NEW();
    }

    /**
     * Inflates only when no view is kept from an earlier call. It then binds the views and starts
     * the data load through initControl, so each call repeats the load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle bundle) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_selected_alacarte_pack_list_data,container, false);
        }
        initControl(mView);
        return mView;
    }

    /**
     * Sets the host's toolbar title each time the fragment resumes. It relies on mBaseActivity,
     * which onAttach set before this point.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity.setToolbarContent("Installation Confirmation");
    }

    /**
     * Copies the arguments into fields, sets the copy-to-parent controls, then builds the pack
     * list and starts the price request; the totals appear only after the reply. Without arguments
     * mGdInstallation stays null, so the parseInt line throws, and setData's catch swallows it
     * before the button listeners are attached.
     */
    private void getdataFromIntent() {
        mBundle = getArguments();
        if (mBundle != null) {

            selectedAllalacarteAddons = mBundle.getString("alacarteAddons", "");

            VASONLY = mBundle.getInt("vasonly");
            packageID = mBundle.getString("packageid");
            geoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
            mGdInstallation = (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
            selectedRgnlPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPack");
            customer_scheme = (InstPackageDetails) mBundle.getSerializable("CUSTOMER_SCHEME");

            SelectedSdPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedSDRegionalPack");
            selectedAddOnChannelList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedRgnlPackChannelList_Optional");
            selecetedBroadcasterPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedBbroadcasterPack");
            schemeID = mBundle.getInt("subscriberSchemeID", 0);
            langZoneID = mBundle.getInt("langZoneID", 0);
            selectedRgnAddOnPackList = mBundle.getString("RgnlAddOnPackList", "");
            selectedRgnAddOnWithEntPackList = mBundle.getString("RgnAddOnWithEntPackList", "");
            excludeListhdregionalstr = mBundle.getString("excludeListhdregionalstr", "");
            countEntPack = mBundle.getInt("countEntPack", 0);
            swapFlag = mBundle.getInt("Flag", 0);
            taxMessage = mBundle.getString("taxMessage", "");
            offerName = mBundle.getString("offerName", "");
            isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
            mIsBindFreeMAP = (IsBindFreeMAP) mBundle.getSerializable("IsBindFreeMAP");
            iscomesForAdvanceRequest = mBundle.getBoolean("IscomesForAdvanceRequest");
            this.selectedschemeId = mBundle.getInt("selectedAdvanceschemeId", 0);
            this.mAdvPackageInfo = (AdvPackageInfo) mBundle.getSerializable("AdvPackageInfo");

            InstSelectedAlacartePackDetailsList = (ArrayList<InstSelectedAlacartePackDetails>) mBundle.getSerializable("InstSelectedAlacartePackDetails");
        }
        // The record's connection type must be an integer string; anything else throws
        // NumberFormatException, which setData swallows.
        connectionType = Integer.parseInt(mGdInstallation.getConnectionType());
        // Only connection type 29 changes the copy-to-parent row. For other types the row keeps
        // the visibility set in the layout.
        if (connectionType == 29) {
            // A mirror HD or mirror SD box always hides both the row and the checkbox, whichever
            // of the two flags is set.
            if (mGdInstallation.isMirrorHD() || mGdInstallation.isMirrorSD()) {
                if (mGdInstallation.isMirrorHD()) {
                    ll_copy_parent.setVisibility(View.GONE);
                    checkbox_migrade.setVisibility(View.GONE);
                }
                else if (mGdInstallation.isMirrorSD()) {
                    ll_copy_parent.setVisibility(View.GONE);
                    checkbox_migrade.setVisibility(View.GONE);
                } else {
                    ll_copy_parent.setVisibility(View.VISIBLE);
                    checkbox_migrade.setVisibility(View.VISIBLE);
                }
            }

            else if (mGdInstallation.getIsParentOldReguime()==1) {

                // Old-regime parent: the checkbox is offered unchecked and editable, unless
                // copy-to-parent is already set on the record. In that case submitFinalRequest
                // sends CP:1 instead.
                if (mGdInstallation.isCopyToParent()) {
                    ll_copy_parent.setVisibility(View.GONE);
                    checkbox_migrade.setVisibility(View.GONE);
                } else {
                    ll_copy_parent.setVisibility(View.VISIBLE);
                    checkbox_migrade.setVisibility(View.VISIBLE);
                }
            }
            else if(mGdInstallation.getIsParentOldReguime()==0){
                // New-regime parent without copy-to-parent: the checkbox is shown checked and
                // locked, and isCopyParent is set, so |MG:1 is sent without any tap.
                if (mGdInstallation.isCopyToParent()) {
                    ll_copy_parent.setVisibility(View.GONE);
                    checkbox_migrade.setVisibility(View.GONE);
                } else {
                    ll_copy_parent.setVisibility(View.VISIBLE);
                    checkbox_migrade.setVisibility(View.VISIBLE);
                    checkbox_migrade.setChecked(true);
                    checkbox_migrade.setEnabled(false);
                    checkbox_migrade.setActivated(false);
                    checkbox_migrade.setClickable(false);
                    checkbox_migrade.setFocusable(false);
                    isCopyParent=true;

                }
            }

        }

        //calling for finding optimize pack amount
        List<in.evrolor.utility.Package> packages = new ArrayList<>();

        // Every regional pack is sent with its offer detail id and package type. Both branches do
        // the same thing, so the "AS" type does not change the entry.
        if (selectedRgnlPack != null) {
            if (selectedRgnlPack.size() > 0) {
                for (int i = 0; i < selectedRgnlPack.size(); i++) {
                    in.evrolor.utility.Package mOptmizePackage = new in.evrolor.utility.Package();
                    OfferPackageDetail mOfferPackageDetail = selectedRgnlPack.get(i);
                    if (!mOfferPackageDetail.getPackageType().equalsIgnoreCase("AS")) {
                        mOptmizePackage.setPackageId("" + mOfferPackageDetail.getOfferPackageDetailId());
                        mOptmizePackage.setPackageType(mOfferPackageDetail.getPackageType());
                        packages.add(mOptmizePackage);
                    } else {
                        mOptmizePackage.setPackageId("" + mOfferPackageDetail.getOfferPackageDetailId());
                        mOptmizePackage.setPackageType(mOfferPackageDetail.getPackageType());
                        packages.add(mOptmizePackage);
                    }
                }
            }
        }
        if (SelectedSdPack != null) {
            if (SelectedSdPack.size() > 0) {

                for (int i = 0; i < SelectedSdPack.size(); i++) {
                    in.evrolor.utility.Package mOptmizePackage = new in.evrolor.utility.Package();
                    OfferPackageDetail mOfferPackageDetail = SelectedSdPack.get(i);
                    // Only SD packs whose a-la-carte type is "RP" (case and surrounding spaces
                    // ignored) are priced. setDataOnUI and submitFinalRequest apply the same
                    // filter.
                    if (mOfferPackageDetail.getAlaCarteType().trim().equalsIgnoreCase("RP")) {
                        mOptmizePackage.setPackageId("" + mOfferPackageDetail.getOfferPackageDetailId());
                        mOptmizePackage.setPackageType(mOfferPackageDetail.getPackageType());
                        packages.add(mOptmizePackage);
                    }
                }
            }
        }
        if (selectedAddOnChannelList != null) {
            if (selectedAddOnChannelList.size() > 0) {
                for (int i = 0; i < selectedAddOnChannelList.size(); i++) {
                    in.evrolor.utility.Package mOptmizePackage = new in.evrolor.utility.Package();
                    OfferPackageDetail mOfferPackageDetail = selectedAddOnChannelList.get(i);
                    // Add-on channels are identified to the pricing server by their switch package
                    // code, not by their offer detail id.
                    mOptmizePackage.setPackageId("" + mOfferPackageDetail.getSwPackageCodeZT());
                    mOptmizePackage.setPackageType(mOfferPackageDetail.getPackageType());
                    packages.add(mOptmizePackage);
                }
            }
        }
        if (selecetedBroadcasterPack != null) {
            if (selecetedBroadcasterPack.size() > 0) {

                for (int i = 0; i < selecetedBroadcasterPack.size(); i++) {
                    in.evrolor.utility.Package mOptmizePackage = new in.evrolor.utility.Package();
                    OfferPackageDetail mOfferPackageDetail = selecetedBroadcasterPack.get(i);

                    // Broadcaster packs use the switch code when it is positive and the offer
                    // detail id otherwise. For example, code 0 with detail id 812 sends "812".
                    if (mOfferPackageDetail.getSwPackageCodeZT()>0) {
                        mOptmizePackage.setPackageId("" + mOfferPackageDetail.getSwPackageCodeZT());
                    }
                    else{
                        mOptmizePackage.setPackageId("" + mOfferPackageDetail.getOfferPackageDetailId());
                    }
                    mOptmizePackage.setPackageType(mOfferPackageDetail.getPackageType());
                    packages.add(mOptmizePackage);
                }
            }
        }
        // Language zones 16 to 19, 24 and 25 get area id 2, and every other zone gets 0. The value
        // goes into the request as a string.
        if (langZoneID == 16 || langZoneID == 17 || langZoneID == 18 ||
                langZoneID == 19 || langZoneID == 24 || langZoneID == 25) {
            areaCode = 2;
        } else {
            areaCode = 0;
        }

        // The SMS id is always "0" here. customer_scheme must not be null, because its scheme code
        // is read without a check.
        mGetBroadcasterOptimizedPackRequest = new NTOPacksRequest();
        mGetBroadcasterOptimizedPackRequest.setPackages(packages);
        mGetBroadcasterOptimizedPackRequest.setZoneId("" + langZoneID);
        mGetBroadcasterOptimizedPackRequest.setAreaID("" + areaCode);
        mGetBroadcasterOptimizedPackRequest.setSmsID("0");
        mGetBroadcasterOptimizedPackRequest.setSchemeId("" + customer_scheme.getSchemeCode());
        // The dialog cannot be cancelled by back or an outside touch, so the user waits for the
        // price reply. The callbacks dismiss it.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        getOptmizePackPriceNew(mGetBroadcasterOptimizedPackRequest);
    }
    /**
     * Finds every view the later steps touch, then calls setData. The Retrofit interface is
     * created before setData, because getdataFromIntent, reached through setData, sends the price
     * request at once.
     */
    private void initControl(View v) {

        mLinearLayout = (LinearLayout) v.findViewById(R.id.mLinearLayout);

        btnContiue = (Button) v.findViewById(R.id.btnContinue);
        txtOffer = (TextView) v.findViewById(R.id.txtOffer);
        txtPackage = (TextView) v.findViewById(R.id.txtPackage);
        txtRequiredKitty = (TextView) v.findViewById(R.id.txtRequiredKitty);
        checkbox_migrade = (CheckBox) v.findViewById(R.id.checkbox_migrade);
        ll_copy_parent = (LinearLayout) v.findViewById(R.id.ll_copy_parent);
        txt_Ncf = (TextView) v.findViewById(R.id.txt_Ncf);
        txt_addon = (TextView) v.findViewById(R.id.txt_addon);
        txt_total = (TextView) v.findViewById(R.id.txt_total);
        llt_Ncf = (LinearLayout) v.findViewById(R.id.llt_Ncf);
        llt_add_on = (LinearLayout) v.findViewById(R.id.llt_add_on);
        llt_total = (LinearLayout) v.findViewById(R.id.llt_total);
        txtHDAddOns = (TextView) v.findViewById(R.id.txtHDAddOns);
        btnCancel = (Button) v.findViewById(R.id.btnCancel);
        loadProgressBarBox = (LinearLayout) v.findViewById(R.id.loadProgressBarBox);
        gridviewPayterm = (ListView) v.findViewById(R.id.listview);
        paytermDiscountLayout = (LinearLayout) v.findViewById(R.id.paytermDiscountLayout);
        listFreeMeraApnaPacks = (ListView) v.findViewById(R.id.listFreeMeraApnaPacks);
        layoutFreeMeraApnaPacks = (LinearLayout) v.findViewById(R.id.layoutFreeMeraApnaPacks);
        txtinfoLabel = (TextView) v.findViewById(R.id.txtinfoLabel);
        lblFreeMeraApnaPacks = (TextView) v.findViewById(R.id.lblFreeMeraApnaPacks);
        listPopularHdPacks = (ListView) v.findViewById(R.id.listPopularHdAddons);
        layoutpopularHdInfo = (LinearLayout) v.findViewById(R.id.layoutpopularHdInfo);
        apiInterface = ApiClients.getClientAnother().create(ApiInterface.class);
        setData();
    }

    /**
     * Loads the arguments and starts pricing first, then attaches the checkbox, Cancel and
     * Continue listeners. Any exception in these steps is printed and swallowed, and the listeners
     * after the failing point are then never attached.
     */
    private void setData() {

        try {
            getdataFromIntent();
            if(VASONLY==1){
                llt_Ncf.setVisibility(View.GONE);
            }

            // Keeps isCopyParent equal to the checkbox state. A checkbox locked by
            // getdataFromIntent is not clickable, so its forced true value stays.
            checkbox_migrade.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {
                        checkbox_migrade.setChecked(true);
                        isCopyParent = true;
                    } else {
                        checkbox_migrade.setChecked(false);
                        isCopyParent = false;
                    }
                }
            });

            // Cancel closes the whole host activity, not just this fragment, so nothing of the
            // request is kept.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBaseActivity.finish();
                }
            });

            // When the scheme grants an add-on discount and the term cost computed by setDataOnUI
            // exceeds the allowance, the user must first confirm the extra kitty charge. In every
            // other case the request is built and sent at once.
            btnContiue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Adsons Discount
                    if (customer_scheme.getaddonDiscount() > 0) {
                        // Both totals were multiplied by the pay term in setDataOnUI. The pay-term
                        // name must be numeric here, or parseInt throws inside the click handler.
                        if (totalAmountOfPackDiscount > totalAmountOfCompanyDiscount) {
                            // display message regarding extra added amount
                            int payterm = Integer.parseInt(mGdInstallation.getPayTermName());
                            // Divides the term total back to one period and rounds it to two
                            // decimals. For example, 1000 over 3 is 333.333…, which times 100 is
                            // 33333.3, rounds to 33333 and becomes 333.33 after dividing by 100.
                            double tempTotalAmountWithDiscount = (totalAmountOfPackDiscount) / (double) payterm;
                            tempTotalAmountWithDiscount = (long) (Math.round(tempTotalAmountWithDiscount * Math.pow(10, 2))) / Math.pow(10, 2);
                            String message="The total cost (Content Cost+NCF+Tax) Rs." + (double) (tempTotalAmountWithDiscount) + " of selected content is  more than Rs."+customer_scheme.getaddonDiscount()+" (as per offer), hence the extra value will be added in kitty amount.";
                            alertKitty(message);

                        }
                        else{
                            submitFinalRequest();
                        }
                    }
                    else{
                        submitFinalRequest();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows a cancelable prompt: Proceed submits the request, while Cancel or dismissing it
     * submits nothing. A null or empty message shows nothing and submits nothing. The dialog
     * appears only while the fragment still has an activity.
     */
    public void alertKitty(String message) {
        if (message != null && !message.equalsIgnoreCase("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(message);
            builder.setCancelable(true);
            builder.setPositiveButton("Proceed",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            submitFinalRequest();

                        }
                    });
            builder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alertDialog = builder.create();
            try {
                if (getActivity() != null && alertDialog != null) {
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the tag string from the four pack lists and the installation flags, checks the kitty,
     * then either runs the Simulcrypt check or inserts directly. It reads requiredKitty,
     * AddonPrice and discountedAmountwithPayterm from setDataOnUI, and it needs
     * mFreeMapOptInAdapter when free MAP packs exist, so it only works after setDataOnUI has run.
     */
    public void submitFinalRequest() {
        // Each part starts as its bare prefix. A length equal to the prefix (3 for "AP:", 4 for
        // the "|" parts) means no id has been added yet, and that decides whether a comma goes
        // before the next id.
        String strp = "AP:";//AP:
        String strs = "|SD:";//SD:
        String strhd = "|PB:";//PB:
        String strbq = "|BQ:";//BQ:
        if (selectedRgnlPack != null) {
            if (selectedRgnlPack.size() > 0) {
                for (int i = 0; i < selectedRgnlPack.size(); i++) {
                    OfferPackageDetail offerPackageDetail = selectedRgnlPack.get(i);
                    // Zonal packs are skipped. A type containing "ap" goes into AP with its offer
                    // detail id, and any other type goes into PB with its associated package id.
                    // For example, types "AP" and "ART" give "AP:11" and "|PB:40".
                    String _addonType = offerPackageDetail.getAlaCarteType().toLowerCase();
                    if (!_addonType.equalsIgnoreCase("zonal")) {
                        if (_addonType.contains("ap")) {//regional
                            if (strp.length() == 3) {//first only rgn
                                strp = strp + offerPackageDetail.getOfferPackageDetailId();
                            } else {//msg contain pkg string and rgn string so using ,
                                strp = strp + "," + offerPackageDetail.getOfferPackageDetailId();
                            }

                        } else {
                            //art
                            if (strhd.length() == 4) {//first only art
                                strhd = strhd + offerPackageDetail.getAssociatedPkgID();
                            } else {//msg contain pkg string and art string so using ,
                                strhd = strhd + "," + offerPackageDetail.getAssociatedPkgID();
                            }

                        }
                    }
                }
            }
        }
        if (SelectedSdPack != null) {
            if (SelectedSdPack.size() > 0) {
                for (int i = 0; i < SelectedSdPack.size(); i++) {
                    OfferPackageDetail offerPackageDetail = SelectedSdPack.get(i);
                    // Only "RP" packs are added, by offer detail id. For example, two RP packs
                    // with ids 5 and 6 make the part "|SD:5,6".
                    String _addonType = offerPackageDetail.getAlaCarteType().toLowerCase();
                    if (_addonType.trim().equalsIgnoreCase("rp")) {//sdalacarte
                        if (strs.length() == 4) {//first only sdalacarte
                            strs = strs + offerPackageDetail.getOfferPackageDetailId();
                        } else {//para string and sdalacarte string so using ,
                            strs = strs + "," + offerPackageDetail.getOfferPackageDetailId();
                        }

                    }
                }
            }
        }
        if (selectedAddOnChannelList != null) {
            if (selectedAddOnChannelList.size() > 0) {
                for (int i = 0; i < selectedAddOnChannelList.size(); i++) {
                    OfferPackageDetail offerPackageDetail = selectedAddOnChannelList.get(i);
                    // Non-zonal add-on channels outside the two bouquet categories go into AP or
                    // PB by the same "ap" test as regional packs. Unlike regional packs, they
                    // always use the associated package id.
                    String _addonType = offerPackageDetail.getAlaCarteType().toLowerCase();
                    String type=offerPackageDetail.getPackageCategory().toLowerCase();

                    // bouquets are sent in the BQ part
                    if (!_addonType.equalsIgnoreCase("zonal") && type!=null && !type.equalsIgnoreCase("bouqet hd") && !type.equalsIgnoreCase("bouqet sd")) {
                        if (_addonType.contains("ap")) {//regional
                            if (strp.length() == 3) {//first only rgn
                                strp = strp + offerPackageDetail.getAssociatedPkgID();
                            } else {//msg contain pkg string and rgn string so using ,
                                strp = strp + "," + offerPackageDetail.getAssociatedPkgID();
                            }

                        } else {
                            //art
                            if (strhd.length() == 4) {//first only art
                                strhd = strhd + offerPackageDetail.getAssociatedPkgID();
                            } else {//msg contain pkg string and art string so using ,
                                strhd = strhd + "," + offerPackageDetail.getAssociatedPkgID();
                            }

                        }
                    }
                }
            }
        }
        if (selecetedBroadcasterPack != null) {
            if (selecetedBroadcasterPack.size() > 0) {
                for (int i = 0; i < selecetedBroadcasterPack.size(); i++) {
                    OfferPackageDetail offerPackageDetail = selecetedBroadcasterPack.get(i);
                    // Only broadcaster packs whose category is "bouqet hd" or "bouqet sd" reach
                    // BQ, by offer detail id. Entries of this list with other categories are not
                    // sent.
                    String _addonType = offerPackageDetail.getAlaCarteType().toLowerCase();
                    String type=offerPackageDetail.getPackageCategory().toLowerCase();
                    if (!_addonType.equalsIgnoreCase("zonal") && type!=null
                            && (type.equalsIgnoreCase("bouqet hd")||type.equalsIgnoreCase("bouqet sd"))) {//broadcaster
                        if (strbq.length() == 4) {//first only rgn
                            strbq = strbq + offerPackageDetail.getOfferPackageDetailId();
                        } else {//msg contain pkg string and broadcaster so using ,
                            strbq = strbq + "," + offerPackageDetail.getOfferPackageDetailId();
                        }
                    }
                }
            }
        }
        String str = "";
        // A part that holds only its prefix carries no ids and is left out. The first part sent
        // goes without its "|", so no AP ids gives "SD:5|PB:33".
        if (strp.length() > 3) {//AP:
            str = "" + strp;
        }
        if (strs.length() > 4) {//SD:
            str = str + (str.length() > 0 ? strs : strs.substring(1));
        }

        if (strbq.length() > 4) {//BQ:
            str = str + (str.length() > 0 ? strbq : strbq.substring(1));
        }
        if (strhd.length() > 4) {//PB:
            str = str + (str.length() > 0 ? strhd : strhd.substring(1));

        }

        // From here selectedAllalacarteAddons holds the assembled list, replacing whatever the
        // arguments or setDataOnUI put in it, with the VP tag added again when a virtual pack is set.
        selectedAllalacarteAddons = str;
        // For example, with str "AP:11" and virtual pack 7 the list becomes "AP:11|VP:7"; with
        // nothing selected it is just "VP:7".
        if (mGdInstallation.getVirtualPackId() > 0) {
            selectedAllalacarteAddons = selectedAllalacarteAddons + (selectedAllalacarteAddons.length() > 0 ? "|" : "") + "VP:" + mGdInstallation.getVirtualPackId();
        }
        String mfreeMapStr="";
        // The free MAP part is built only when the record's visibility flag is 1. Otherwise
        // mfreeMapStr stays empty and the join below adds nothing.
        if(mGdInstallation.getFreeMapVisibiityFlag()==1) {
            mfreeMapStr = freeMapDataBinding();
        }
        // freeMapDataBinding already starts its result with "|" when selectedAllalacarteAddons is
        // non-empty, so this join can produce "||" before the free MAP tags.
        if(selectedAllalacarteAddons.length()>0 && mfreeMapStr.length()>0){
            selectedAllalacarteAddons =selectedAllalacarteAddons+"|"+mfreeMapStr;
        }else{
            selectedAllalacarteAddons =selectedAllalacarteAddons+mfreeMapStr;
        }
        // The advance add-on string defaults to empty. It is never merged into the tag string; it
        // travels separately as the third task parameter.
        String selecetedAdvanceAddon="";
        if (selecetedAdvanceAddonStr!=null && selecetedAdvanceAddonStr.length() > 0) {
            selecetedAdvanceAddon=""+selecetedAdvanceAddonStr;
        }
        // Collapses the double separator the free MAP join can create. For example, "AP:11||PF:3"
        // becomes "AP:11|PF:3".
        String madeStringForselectedAddons = selectedAllalacarteAddons.replace("||", "|");

        // A chosen HDMI cable adds HM with its price truncated to int when not skipped (249.0
        // gives HM:249), or HM:0 when skipped. When the cable name is empty, no HM tag is added.
        if (!mGdInstallation.getHdMICable().equalsIgnoreCase("") && mGdInstallation.getHdMISkipFlag() == 0) {
            if (madeStringForselectedAddons.length() > 0) {
                madeStringForselectedAddons = madeStringForselectedAddons + "|HM:" + (int) mGdInstallation.getHdMIPrice();
            } else {
                madeStringForselectedAddons = madeStringForselectedAddons + "HM:" + (int) mGdInstallation.getHdMIPrice();
            }
        } else if (!mGdInstallation.getHdMICable().equalsIgnoreCase("") && mGdInstallation.getHdMISkipFlag() > 0) {
            if (madeStringForselectedAddons.length() > 0) {
                madeStringForselectedAddons = madeStringForselectedAddons + "|HM:0";
            } else {
                madeStringForselectedAddons = madeStringForselectedAddons + "HM:0";
            }
        }

        // IDU offer "1" appends IU:1 with IN:1 or IN:0, depending on customer self-install
        // availability. Offer "2" appends IU:2 and adds the IN flag only when nothing came before
        // it. ODU "2" with IDU "0" appends IU:3 with the IN flag. A leading "|" is used only when
        // the string already has content.
        if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("1") && !madeStringForselectedAddons.equalsIgnoreCase("") && madeStringForselectedAddons.length() > 0) {
            if (mGdInstallation.isISInstlByCustAvlbl()) {
                madeStringForselectedAddons = madeStringForselectedAddons + "|IU:1|IN:1";
            } else {
                madeStringForselectedAddons = madeStringForselectedAddons + "|IU:1|IN:0";
            }
        } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("1") && madeStringForselectedAddons.equalsIgnoreCase("")) {
            if (mGdInstallation.isISInstlByCustAvlbl()) {
                madeStringForselectedAddons = madeStringForselectedAddons + "IU:1|IN:1";
            } else {
                madeStringForselectedAddons = madeStringForselectedAddons + "IU:1|IN:0";
            }

        } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("2") && mGdInstallation.isISInstlByCustAvlbl() && madeStringForselectedAddons.equalsIgnoreCase("")) {
            madeStringForselectedAddons = madeStringForselectedAddons + "IU:2|IN:1";
        } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("2") && !mGdInstallation.isISInstlByCustAvlbl() && madeStringForselectedAddons.equalsIgnoreCase("")) {
            madeStringForselectedAddons = madeStringForselectedAddons + "IU:2|IN:0";
        } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("2") && !madeStringForselectedAddons.equalsIgnoreCase("") && madeStringForselectedAddons.length() > 0) {
            madeStringForselectedAddons = madeStringForselectedAddons + "|IU:2";
        } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("2") && madeStringForselectedAddons.equalsIgnoreCase("")) {
            madeStringForselectedAddons = madeStringForselectedAddons + "IU:2";
        } else if (mGdInstallation.getIsODU().equalsIgnoreCase("2") && mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("0") && !madeStringForselectedAddons.equalsIgnoreCase("") && madeStringForselectedAddons.length() > 0) {
            if (mGdInstallation.isISInstlByCustAvlbl()) {
                madeStringForselectedAddons = madeStringForselectedAddons + "|IU:3|IN:1";
            } else {
                madeStringForselectedAddons = madeStringForselectedAddons + "|IU:3|IN:0";
            }
        } else if (mGdInstallation.getIsODU().equalsIgnoreCase("2") && mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("0") && madeStringForselectedAddons.equalsIgnoreCase("")) {
            if (mGdInstallation.isISInstlByCustAvlbl()) {
                madeStringForselectedAddons = madeStringForselectedAddons + "IU:3|IN:1";
            } else {
                madeStringForselectedAddons = madeStringForselectedAddons + "IU:3|IN:0";
            }
        }
        // For connection type 29, the applicable tags are appended in the order CP:1, HD:2, HD:1,
        // MG:1, each with a leading "|". CP:1 needs an old-regime parent with copy-to-parent set.
        if (connectionType == 29) {
            if (mGdInstallation.getIsParentOldReguime()==1 && mGdInstallation.isCopyToParent()) {
                madeStringForselectedAddons = madeStringForselectedAddons + "|CP:1";
            }
            if(mGdInstallation.isMirrorHD()){
                madeStringForselectedAddons = madeStringForselectedAddons + "|HD:2";
            }
            if(mGdInstallation.isMirrorSD()){
                madeStringForselectedAddons = madeStringForselectedAddons + "|HD:1";
            }
            if(isCopyParent){
                madeStringForselectedAddons = madeStringForselectedAddons + "|MG:1";//  send MG:1
            }
        }

        // Uses requiredKitty from setDataOnUI. If it exceeds the available kitty, only an alert is
        // shown and nothing is sent; for example, 1152 needed against 1000 available stops here.
        if (requiredKitty > mGdInstallation.getKittyAmount()) {
            mBaseActivity.showAlert(getString(R.string.kitty_insufficient));
        } else {
            if (mGdInstallation.getConnectionType().equalsIgnoreCase("29") && mGdInstallation.getParentType().equalsIgnoreCase("V") && mGdInstallation.getSelectedLangZoneId() != 11) {
                // Child connections on a "V" parent outside language zone 11 are checked through
                // GetSimulcryptMsgInfoDataTask first. Its result continues the submit in
                // simulCryptMsgDialog.
                new GetSimulcryptMsgInfoDataTask().execute(madeStringForselectedAddons, selecetedAdvanceAddon);
            } else {
                if (mBaseActivity.checkInternet()) {
                    // With an add-on discount, the amount above the offer is sent (0 when within
                    // it); without one, AddonPrice is sent. Both are truncated, so 150.75 becomes
                    // 150. The last argument "0" is the alignment flag, because no Simulcrypt
                    // check ran.
                    int bundle_subsidy_addon_price = 0;
                    if (customer_scheme.getaddonDiscount()>0) {
                        if (discountedAmountwithPayterm> 0) {
                            bundle_subsidy_addon_price = (int) discountedAmountwithPayterm;
                        }
                    } else {
                        bundle_subsidy_addon_price = (int) AddonPrice;
                    }
                    new InsertInstallationRequestDataTask().execute(madeStringForselectedAddons, "" + bundle_subsidy_addon_price,selecetedAdvanceAddon, "0");
                } else {
                    mBaseActivity.showAlert(getString(R.string.no_internet));
                }
            }
        }
    }

    /**
     * Asks for pack prices but reads none from the reply. Every outcome except a transport failure
     * dismisses the dialog and runs SelectedAlacarteTotalAmountDataTask, so the screen then shows
     * whatever totals the fields already hold.
     */
    void getOptmizePrice(NTOPacksRequest mGetBroadcasterOptimizedPackRequest){
        mGetBroadcasterOptimizedPackRequest.setCopyToAll(0);
        mProgressDialog.show();
        System.out.println("BroadcasterOptimizedPackRequest Request : "+mGetBroadcasterOptimizedPackRequest.toString());
        Call<GetNTOUpdate> getListCall = apiInterface.getNTOPrice(mGetBroadcasterOptimizedPackRequest);
        getListCall.enqueue(new Callback<GetNTOUpdate>() {
            @Override
            public void onResponse(@NonNull Call<GetNTOUpdate> call, @NonNull Response<GetNTOUpdate> response) {
                if (response.isSuccessful()) {
                    GetNTOUpdate mGetNTOUpdate = response.body();
                    System.out.println("BroadcasterOptimizedPackRequest Resonse : "+mGetNTOUpdate);
                    if(mGetNTOUpdate !=null && mGetNTOUpdate.getResultCode() >=0){
                        if (mGetNTOUpdate.getResult() != null) {
                            if (mGetNTOUpdate.getResult().size() > 0) {
                                // On a non-empty result, only Subtotal and bouquetPrice are reset
                                // to zero. AddonPrice and NCFAmount keep their earlier values.
                                Subtotal = 0;
                                bouquetPrice = (float) 0;
                                List<GetNTOUpdateResult> tempGetNTOUpdateResult = new ArrayList<>();
                                tempGetNTOUpdateResult.addAll(mGetNTOUpdate.getResult());
                                for (int i = 0; i < tempGetNTOUpdateResult.size(); i++) {
                                    tempGetNTOUpdateResult.get(i).getChannelCount().intValue();
                                }

                                if (connectionType == 29 && mGdInstallation.getIsParentOldReguime() == 1 && mGdInstallation.getParentType().equalsIgnoreCase("T")) {
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }
                                    new SelectedAlacarteTotalAmountDataTask().execute();
                                } else {
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }
                                    new SelectedAlacarteTotalAmountDataTask().execute();
                                }
                            } else {
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                                new SelectedAlacarteTotalAmountDataTask().execute();
                            }

                        } else {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            new SelectedAlacarteTotalAmountDataTask().execute();
                        }
                    }
                    else {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        new SelectedAlacarteTotalAmountDataTask().execute();
                    }
                } else {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    new SelectedAlacarteTotalAmountDataTask().execute();
                }
            }

            // A transport failure shows its message as a toast and closes the host activity.
            @Override
            public void onFailure(Call<GetNTOUpdate> call, Throwable t) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                System.err.println("" + t.getLocalizedMessage());
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                mBaseActivity.finish();

            }
        });

    }

    /**
     * Main pricing call, started from getdataFromIntent. It fills the price fields and then runs
     * SelectedAlacarteTotalAmountDataTask in every case except a transport failure, which closes
     * the activity. An HTTP error, null body, negative result code or null or empty result shows a
     * toast and hides Continue, so totals appear but cannot be submitted.
     */
    void getOptmizePackPriceNew(NTOPacksRequest mGetBroadcasterOptimizedPackRequest){
        mGetBroadcasterOptimizedPackRequest.setCopyToAll(0);
        // OwnPack is "HD:3" only for an own-pack connection of type 29, and "HD:0" otherwise.
        // setDataOnUI applies the matching 500 reduction for the same case.
        if(mGdInstallation.getConnectionType().equalsIgnoreCase("29")){
            if(mGdInstallation.isOwnPack()) {
                mGetBroadcasterOptimizedPackRequest.setOwnPack("HD:3");
            }
            else{
                mGetBroadcasterOptimizedPackRequest.setOwnPack("HD:0");
            }
        }
        else{
            mGetBroadcasterOptimizedPackRequest.setOwnPack("HD:0");
        }
        mProgressDialog.show();
        System.out.println("BroadcasterOptimizedPackRequest Request : "+mGetBroadcasterOptimizedPackRequest.toString());
        Call<GetNTOUpdate> getListCall = apiInterface.getNTOPrice(mGetBroadcasterOptimizedPackRequest);
        getListCall.enqueue(new Callback<GetNTOUpdate>() {
            @Override
            public void onResponse(@NonNull Call<GetNTOUpdate> call, @NonNull Response<GetNTOUpdate> response) {
                if (response.isSuccessful()) {
                    GetNTOUpdate mGetNTOUpdate = response.body();
                    System.out.println("BroadcasterOptimizedPackRequest Resonse : "+mGetNTOUpdate);
                    if(mGetNTOUpdate !=null) {
                        if (mGetNTOUpdate.getResultCode() >= 0) {
                            if (mGetNTOUpdate.getResult() != null) {
                                if (mGetNTOUpdate.getResult().size() > 0) {
                                    Subtotal = 0;
                                    bouquetPrice = (float) 0;
                                    int j=0;
                                    String packageIDS="";
                                    for (int i = 0; i < mGetNTOUpdate.getResult().size(); i++) {
                                        // Results flagged copyToAll are skipped. Each kept result
                                        // is appended to finalNcfUpdatedlist.
                                        if(mGetNTOUpdate.getResult().get(i).getCopyToAll()==0) {
                                            finalNcfUpdatedlist.add(mGetNTOUpdate.getResult().get(i));
                                            // NCF is taken from the first matching result only
                                            if(j==0) {
                                                NCFAmount = mGetNTOUpdate.getResult().get(i).getNCFWithTax();
                                                j=1;
                                            }
                                            // Each non-ZONAL kept result adds its taxed price; for
                                            // example, 120.0 and 180.5 give Subtotal 300.5.
                                            // AddonPrice tracks Subtotal, and packageIDS gathers
                                            // the ids separated by commas.
                                            if (!mGetNTOUpdate.getResult().get(i).getPackageType().equalsIgnoreCase("ZONAL")) {
                                                if (packageIDS.isEmpty()) {
                                                    packageIDS = "" + mGetNTOUpdate.getResult().get(i).getPackageID();
                                                } else {
                                                    packageIDS = packageIDS + "," + mGetNTOUpdate.getResult().get(i).getPackageID();
                                                }
                                                Subtotal = Subtotal + mGetNTOUpdate.getResult().get(i).getPriceWithTax();
                                                AddonPrice = Subtotal;
                                            }
                                        }

                                    }
                                    // The NCF is truncated to int and written to txt_Ncf, but the
                                    // view stays hidden. setDataOnUI decides whether the NCF row
                                    // shows.
                                    nCFAmountForDisplay=(int)NCFAmount;
                                    txt_Ncf.setVisibility(View.GONE);
                                    txt_Ncf.setText(""+nCFAmountForDisplay);
                                    // setDataOnUI recomputes requiredKitty from the request
                                    // amount, so this activation charge value is replaced before
                                    // display or submit.
                                    requiredKitty= (float) mGdInstallation.getActivationChargeNet();
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }
                                    new SelectedAlacarteTotalAmountDataTask().execute();
                                }
                                else {
                                    // An empty result list still runs the totals task so the pack
                                    // lists appear. Continue is hidden, so nothing can be
                                    // submitted.
                                    Toast.makeText(getContext(), getString(R.string.server_communication), Toast.LENGTH_SHORT).show();
                                    btnContiue.setVisibility(View.GONE);
                                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                        mProgressDialog.dismiss();
                                    }
                                    new SelectedAlacarteTotalAmountDataTask().execute();
                                }

                            } else {
                                Toast.makeText(getContext(), getString(R.string.server_communication), Toast.LENGTH_SHORT).show();
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    mProgressDialog.dismiss();
                                }
                                    btnContiue.setVisibility(View.GONE);
                                new SelectedAlacarteTotalAmountDataTask().execute();
                            }

                        } else {
                            Toast.makeText(getContext(), getString(R.string.server_communication), Toast.LENGTH_SHORT).show();
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                                btnContiue.setVisibility(View.GONE);
                            new SelectedAlacarteTotalAmountDataTask().execute();
                        }
                    }
                    else {
                        Toast.makeText(getContext(), getString(R.string.server_communication), Toast.LENGTH_SHORT).show();
                        btnContiue.setVisibility(View.GONE);
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        new SelectedAlacarteTotalAmountDataTask().execute();
                    }
                } else {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(getContext(), getString(R.string.server_communication), Toast.LENGTH_SHORT).show();
                    btnContiue.setVisibility(View.GONE);
                    new SelectedAlacarteTotalAmountDataTask().execute();
                }
            }

            @Override
            public void onFailure(Call<GetNTOUpdate> call, Throwable t) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // The toast and error print happen only when the throwable has a message. The
                // activity closes in either case.
                if(t.getLocalizedMessage()!=null) {
                    System.err.println("" + t.getLocalizedMessage());
                    Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                mBaseActivity.finish();

            }
        });

    }

    /**
     * Pricing variant that does not show the dialog, only dismisses it. It appends every result,
     * without the copyToAll filter, to finalNcfUpdatedlist and recomputes the totals over the
     * whole accumulated list, so results stored by earlier requests are summed again.
     */
    void getOptmizePack(NTOPacksRequest mGetBroadcasterOptimizedPackRequest){
        if(mProgressDialog !=null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        System.out.println("BroadcasterOptimizedPackRequest Request : "+mGetBroadcasterOptimizedPackRequest.toString());
        Call<GetNTOUpdate> getListCall = apiInterface.getNTOPrice(mGetBroadcasterOptimizedPackRequest);
        getListCall.enqueue(new Callback<GetNTOUpdate>() {
            @Override
            public void onResponse(@NonNull Call<GetNTOUpdate> call, @NonNull Response<GetNTOUpdate> response) {
                if (response.isSuccessful()) {
                    GetNTOUpdate mGetNTOUpdate = response.body();
                    System.out.println("BroadcasterOptimizedPackRequest Resonse : "+mGetNTOUpdate);
                    if(mGetNTOUpdate !=null && mGetNTOUpdate.getResultCode() >=0){
                        if (mGetNTOUpdate.getResult() != null && mGetNTOUpdate.getResult().size() > 0) {
                            Subtotal = 0;
                            bouquetPrice = (float) 0;
                            finalNcfUpdatedlist.addAll(mGetNTOUpdate.getResult());
                            String packageIDS="";
                            for (int i = 0; i < finalNcfUpdatedlist.size(); i++) {
                                // Reads the NCF from element 0 of the accumulated list on every
                                // pass, so it is the first result ever stored, which need not come
                                // from this reply.
                                NCFAmount = finalNcfUpdatedlist.get(0).getNCFWithTax();
                                if (!finalNcfUpdatedlist.get(i).getPackageType().equalsIgnoreCase("ZONAL")) {
                                    if(packageIDS.isEmpty()){
                                        packageIDS =""+finalNcfUpdatedlist.get(i).getPackageID();
                                    }
                                    else{
                                        packageIDS = packageIDS+","+finalNcfUpdatedlist.get(i).getPackageID();
                                    }
                                    Subtotal = Subtotal + finalNcfUpdatedlist.get(i).getPriceWithTax();
                                    AddonPrice = Subtotal;
                                }
                            }
                            nCFAmountForDisplay=(int)NCFAmount;
                            txt_Ncf.setVisibility(View.GONE);
                            txt_Ncf.setText(""+nCFAmountForDisplay);
                            requiredKitty= (float) mGdInstallation.getActivationChargeNet();
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            new SelectedAlacarteTotalAmountDataTask().execute();
                        } else {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    else {
                        // A negative result code or a null body still runs the totals task, then
                        // shows a no-record toast.
                        new SelectedAlacarteTotalAmountDataTask().execute();
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(getContext(), getString(R.string.no_record_msg), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // On an HTTP error, the toast uses the server's description when one exists
                    // and a generic no-response text otherwise. The totals task is not run in this
                    // case.
                    if (response.body() != null && response.body().getResultDesc() != null) {
                        Toast.makeText(getContext(), response.body().getResultDesc().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.no_response), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetNTOUpdate> call, Throwable t) {
                System.err.println("" + t.getLocalizedMessage());
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                mBaseActivity.finish();

            }
        });

    }

    /**
     * Merges the pack details in the background, then shows the totals. Continue is disabled from
     * onPreExecute until setDataOnUI has finished, so it stays disabled while the totals are
     * built.
     */
    class SelectedAlacarteTotalAmountDataTask extends AsyncTask<String, Void, String> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
            btnContiue.setEnabled(false);
        }

        @Override
        protected String doInBackground(String... params) {
            new RechargeService();
            try {
                // Builds a fresh list in this order: add-on channels and broadcaster packs, both
                // tagged "PB", then the details from the arguments. An exception is only recorded
                // in isError and errorStr.
                InstSelectedAlacartePackDetailsTemp = null;
                InstSelectedAlacartePackDetailsTemp = new ArrayList<InstSelectedAlacartePackDetails>();

                if (selectedAddOnChannelList != null) {
                    if (selectedAddOnChannelList.size() > 0) {
                        for (int i = 0; i < selectedAddOnChannelList.size(); i++) {
                            InstSelectedAlacartePackDetails mSelectedAlacartePackDetails = new InstSelectedAlacartePackDetails();
                            mSelectedAlacartePackDetails.setOfferPackageName(selectedAddOnChannelList.get(i).getOfferPackageName());
                            mSelectedAlacartePackDetails.setSwPackageCodeZT(selectedAddOnChannelList.get(i).getSwPackageCodeZT());
                            mSelectedAlacartePackDetails.setPrice(selectedAddOnChannelList.get(i).getPrice());
                            mSelectedAlacartePackDetails.setPackageType(selectedAddOnChannelList.get(i).getPackageType());
                            mSelectedAlacartePackDetails.setAlaCarteType(selectedAddOnChannelList.get(i).getAlaCarteType());
                            mSelectedAlacartePackDetails.setAssociatedPkgPrice(selectedAddOnChannelList.get(i).getAssociatedPkgPrice());
                            mSelectedAlacartePackDetails.setAssociatedPkgId(selectedAddOnChannelList.get(i).getAssociatedPkgID());
                            mSelectedAlacartePackDetails.setAddOnType("PB");
                            InstSelectedAlacartePackDetailsTemp.add(mSelectedAlacartePackDetails);
                        }
                    }
                }

                if (selecetedBroadcasterPack != null) {
                    if (selecetedBroadcasterPack.size() > 0) {
                        for (int i = 0; i < selecetedBroadcasterPack.size(); i++) {
                            InstSelectedAlacartePackDetails mSelectedAlacartePackDetails = new InstSelectedAlacartePackDetails();
                            mSelectedAlacartePackDetails.setOfferPackageName(selecetedBroadcasterPack.get(i).getOfferPackageName());
                            mSelectedAlacartePackDetails.setSwPackageCodeZT(selecetedBroadcasterPack.get(i).getSwPackageCodeZT());
                            mSelectedAlacartePackDetails.setPrice(selecetedBroadcasterPack.get(i).getPrice());
                            mSelectedAlacartePackDetails.setPackageType(selecetedBroadcasterPack.get(i).getPackageType());
                            mSelectedAlacartePackDetails.setAlaCarteType(selecetedBroadcasterPack.get(i).getAlaCarteType());
                            mSelectedAlacartePackDetails.setAssociatedPkgPrice(selecetedBroadcasterPack.get(i).getAssociatedPkgPrice());
                            mSelectedAlacartePackDetails.setAssociatedPkgId(selecetedBroadcasterPack.get(i).getAssociatedPkgID());
                            mSelectedAlacartePackDetails.setAddOnType("PB");
                            InstSelectedAlacartePackDetailsTemp.add(mSelectedAlacartePackDetails);
                        }
                    }
                }

                if (InstSelectedAlacartePackDetailsList != null) {
                    if (InstSelectedAlacartePackDetailsList.size() > 0) {
                        for (int i = 0; i < InstSelectedAlacartePackDetailsList.size(); i++) {
                            InstSelectedAlacartePackDetails mSelectedAlacartePackDetails = InstSelectedAlacartePackDetailsList.get(i);
                            InstSelectedAlacartePackDetailsTemp.add(mSelectedAlacartePackDetails);
                        }
                    }
                }

            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }
            return null;
        }

        /**
         * Hides the progress box, fills the screen and re-enables Continue. This happens whatever
         * the merge outcome.
         */
        @Override
        protected void onPostExecute(String result) {
            loadProgressBarBox.setVisibility(View.GONE);
            setDataOnUI();
            btnContiue.setEnabled(true);
        }
    }


    /**
     * Shows the offer, the scheme and the selected packs, then builds requiredKitty in stages. The
     * stages are: the request amount with HDMI and install adjustments, plus NCF for bare-box
     * offers, then the add-on discount correction, then the add-on subtotal. Each call appends new
     * rows to mLinearLayout and adds to pbcSeletedAmount again.
     */
    private void setDataOnUI() {
        int virtualPlanId = mGdInstallation.getVirtualPackId();
        // Adds the virtual pack tag, with "|" only when the list already has content.
        // submitFinalRequest rebuilds the list and adds VP again itself.
        if (virtualPlanId > 0) {
           if(selectedAllalacarteAddons.length()>0){
               selectedAllalacarteAddons= selectedAllalacarteAddons+"|VP:"+virtualPlanId;
           }
           else{
               selectedAllalacarteAddons= selectedAllalacarteAddons+"VP:"+virtualPlanId;
           }
        }
        txtOffer.setText(offerName);

        // Falls back to Constant.selectedPkgName when no scheme was passed as an argument.
        if(customer_scheme!=null){
            txtPackage.setText(customer_scheme.getSchemeName());
        }
        else {
            txtPackage.setText(Constant.selectedPkgName);
        }

        // The free MAP list, its container and its info label show only when the record's
        // visibility flag is 1, the same flag that makes submitFinalRequest build the free MAP
        // part.
        if(mGdInstallation.getFreeMapVisibiityFlag()==1){
            listFreeMeraApnaPacks.setVisibility(View.VISIBLE);
            layoutFreeMeraApnaPacks.setVisibility(View.VISIBLE);
            txtinfoLabel.setVisibility(View.VISIBLE);
        }
        else{
            listFreeMeraApnaPacks.setVisibility(View.GONE);
            layoutFreeMeraApnaPacks.setVisibility(View.GONE);
            txtinfoLabel.setVisibility(View.GONE);
        }
        // The HD add-on text is set only for a non-blank name; otherwise the view keeps its layout
        // text.
        if(!mGdInstallation.getHdAddOnName().trim().equalsIgnoreCase("")) {
            txtHDAddOns.setText(mGdInstallation.getHdAddOnName());
        }

        if (selectedRgnlPack != null) {
            if (selectedRgnlPack.size() > 0) {
                TextView textViewRgnlPackList = new TextView(mBaseActivity);
                textViewRgnlPackList.setPadding(25, 25, 25, 25);
                textViewRgnlPackList.setTextSize(16);
                textViewRgnlPackList.setText("Selected Add-On List:");
                textViewRgnlPackList.setTextColor(Color.parseColor("#ffffff"));
                textViewRgnlPackList.setBackgroundColor(Color.parseColor("#EF4623"));
                mLinearLayout.addView(textViewRgnlPackList);
                TextView[] textViewrgnName = new TextView[selectedRgnlPack.size()];
                for (int index = 0; index < textViewrgnName.length; index++) {
                    // Regional packs whose add-on type contains "AO" get no row, and their array
                    // slot stays null. The heading is still added as long as the list is
                    // non-empty.
                    if(!selectedRgnlPack.get(index).getAddOnType().contains("AO")) {
                        String rgnName = selectedRgnlPack.get(index).getOfferPackageName();
                        textViewrgnName[index] = new TextView(mBaseActivity);
                        textViewrgnName[index].setText(rgnName);
                        textViewrgnName[index].setTextSize(14);
                        textViewrgnName[index].setPadding(25, 3, 3, 3);
                        textViewrgnName[index].setTextColor(Color.parseColor("#000000"));
                        mLinearLayout.addView(textViewrgnName[index]);
                    }
                }
            }
        }
        if (SelectedSdPack != null) {
            if (SelectedSdPack.size() > 0) {
                TextView textViewSdPackList = new TextView(mBaseActivity);
                textViewSdPackList.setPadding(25, 25, 25, 25);
                textViewSdPackList.setTextSize(16);
                textViewSdPackList.setText("Selected SD Regional Pack List:");
                textViewSdPackList.setTextColor(Color.parseColor("#ffffff"));
                textViewSdPackList.setBackgroundColor(Color.parseColor("#EF4623"));
                mLinearLayout.addView(textViewSdPackList);
                TextView[] textViewSDpack = new TextView[SelectedSdPack.size()];
                for (int index = 0; index < textViewSDpack.length; index++) {
                    // Uses the same "RP" filter as the price request and submitFinalRequest, so
                    // the SD list shows exactly the SD packs that get priced and sent.
                    if (SelectedSdPack.get(index).getAlaCarteType().trim().equalsIgnoreCase("RP")) {
                        String sdAlacarteName = SelectedSdPack.get(index).getOfferPackageName();
                        textViewSDpack[index] = new TextView(mBaseActivity);
                        textViewSDpack[index].setText(sdAlacarteName);
                        textViewSDpack[index].setTextSize(14);
                        textViewSDpack[index].setPadding(25, 3, 3, 3);
                        textViewSDpack[index].setTextColor(Color.parseColor("#000000"));
                        mLinearLayout.addView(textViewSDpack[index]);
                    }
                }
            }
        }
        if (selectedAddOnChannelList != null) {
            int selectedOptionalChannelsSize = selectedAddOnChannelList.size();
            if (selectedAddOnChannelList.size() > 0) {
                TextView textViewOptionalList = new TextView(mBaseActivity);
                textViewOptionalList.setPadding(25, 25, 25, 25);
                textViewOptionalList.setTextSize(16);
                textViewOptionalList.setText(mBaseActivity.getResources().getString(R.string.add_on_channel_heading));
                textViewOptionalList.setTextColor(Color.parseColor("#ffffff"));
                textViewOptionalList.setBackgroundColor(Color.parseColor("#EF4623"));
                mLinearLayout.addView(textViewOptionalList);
                TextView[] textViewChannelName = new TextView[selectedOptionalChannelsSize];
                for (int index = 0; index < textViewChannelName.length; index++) {
                    // Each add-on price is truncated before it is added; for example, 19.99 adds
                    // 19.
                    pbcSeletedAmount = pbcSeletedAmount + (int) selectedAddOnChannelList.get(index).getPrice();
                    textViewChannelName[index] = new TextView(mBaseActivity);
                    textViewChannelName[index].setText(selectedAddOnChannelList.get(index).getOfferPackageName());
                    textViewChannelName[index].setTextSize(14);
                    textViewChannelName[index].setPadding(25, 3, 3, 3);
                    textViewChannelName[index].setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(textViewChannelName[index]);
                }
            }
        }

        if (selecetedBroadcasterPack != null) {
            int selecetedBroadcastersize = selecetedBroadcasterPack.size();
            if (selecetedBroadcasterPack.size() > 0) {
                TextView textViewOptionalList = new TextView(mBaseActivity);
                textViewOptionalList.setPadding(25, 25, 25, 25);
                textViewOptionalList.setTextSize(16);
                textViewOptionalList.setText(mBaseActivity.getResources().getString(R.string.broadcaster_packs));
                textViewOptionalList.setTextColor(Color.parseColor("#ffffff"));
                textViewOptionalList.setBackgroundColor(Color.parseColor("#EF4623"));
                mLinearLayout.addView(textViewOptionalList);
                TextView[] textViewChannelName = new TextView[selecetedBroadcastersize];
                for (int index = 0; index < textViewChannelName.length; index++) {
                    // Broadcaster pack prices are added to the same running sum as the add-on
                    // channels, again truncated to int.
                    pbcSeletedAmount = pbcSeletedAmount + (int) selecetedBroadcasterPack.get(index).getPrice();
                    textViewChannelName[index] = new TextView(mBaseActivity);
                    textViewChannelName[index].setText(selecetedBroadcasterPack.get(index).getOfferPackageName());
                    textViewChannelName[index].setTextSize(14);
                    textViewChannelName[index].setPadding(25, 3, 3, 3);
                    textViewChannelName[index].setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(textViewChannelName[index]);
                }
            }
        }
        advanceRequestSelectedPackDisplay();
        // The base kitty is the request amount, plus the HDMI price when a cable is chosen and not
        // skipped. For example, 800 + 249 = 1049.
        if (!mGdInstallation.getHdMICable().equalsIgnoreCase("") && mGdInstallation.getHdMISkipFlag() == 0)
            requiredKitty = mGdInstallation.getReqAmount() + (float) mGdInstallation.getHdMIPrice();
        else
            requiredKitty = mGdInstallation.getReqAmount();
        // IDU "0" adds the self-install amount when available. IDU "1" first subtracts the IDU
        // discount. IDU "2" adds the IDU discount. For example, base 1049 with IDU "1", discount
        // 100 and self-install 50 gives 999.
        if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("0")) {
            if (mGdInstallation.isISInstlByCustAvlbl()) {
                requiredKitty = requiredKitty + (float) mGdInstallation.getISInstlByCustAmount();
            }
        } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("1")) {
            requiredKitty = requiredKitty - (float) mGdInstallation.getIDUOfferDiscount();
            if (mGdInstallation.isISInstlByCustAvlbl()) {
                requiredKitty = requiredKitty + (float) mGdInstallation.getISInstlByCustAmount();
            }

        } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("2")) {
            if (mGdInstallation.isISInstlByCustAvlbl()) {
                requiredKitty = requiredKitty + (float) +mGdInstallation.getIDUOfferDiscount() + mGdInstallation.getISInstlByCustAmount();
            } else {
                requiredKitty = requiredKitty + (float) +mGdInstallation.getIDUOfferDiscount();
            }
        }
        // kitty shown in txtRequiredKitty, before NCF and add-on amounts
        float requiredKittyForDisplay = requiredKitty;
        // NCF is added only for bare-box offers whose scheme TOC is 6 or 10023. Child connections
        // (type 29) use the record's child NCF with tax, and others use the truncated NCF from the
        // price reply. For example, 999 + 153 = 1152.
        int getKittyAmmountWithTax = 0;
        float finalKittyAmount = 0;
        if (connectionType == 29) {
            if(mGdInstallation.getIsBareBoxOffer()>0 && (customer_scheme.getTOC()==6||customer_scheme.getTOC()==10023)) {
                getKittyAmmountWithTax=mGdInstallation.getNcfAmmountForChildConnectionWithTax();
            }
            finalKittyAmount = (float) requiredKitty + (int) getKittyAmmountWithTax;
            requiredKitty = (float) finalKittyAmount;
        } else {
            if(mGdInstallation.getIsBareBoxOffer()>0 && (customer_scheme.getTOC()==6||customer_scheme.getTOC()==10023)) {
                getKittyAmmountWithTax = (int) nCFAmountForDisplay;
            }
            finalKittyAmount = (float) requiredKitty + (int) getKittyAmmountWithTax;
            requiredKitty = (float) finalKittyAmount;
        }
        // The NCF row shows only when an NCF was added above. The addon-discount branch below may
        // hide it again.
        if (getKittyAmmountWithTax > 0) {
            llt_Ncf.setVisibility(View.VISIBLE);
            txt_Ncf.setVisibility(View.VISIBLE);
            String kittyAmt= ""+(int)getKittyAmmountWithTax;
            txt_Ncf.setText(kittyAmt);
        }
        else {
            llt_Ncf.setVisibility(View.GONE);
            txt_Ncf.setVisibility(View.GONE);
        }

        // Compares the content cost over the pay term with the offer's allowance over the same
        // term. For example, with Subtotal 300, NCF 150, subscription 100, pay term 3 and discount
        // 400, the cost is 1650 against 1200, so d is 150 and requiredKitty 1152 becomes 1152 −
        // 450 + 150 = 852.
        if(customer_scheme.getaddonDiscount()>0){
            int payterm = Integer.parseInt(mGdInstallation.getPayTermName());
            totalAmountOfPackDiscount=((Subtotal+(double)getKittyAmmountWithTax+mGdInstallation.getSubscriptionChargeNet()))*(double)payterm;
            totalAmountOfCompanyDiscount =(double)customer_scheme.getaddonDiscount()*(double)payterm;
            if(totalAmountOfPackDiscount >totalAmountOfCompanyDiscount){
                double d = (totalAmountOfPackDiscount-totalAmountOfCompanyDiscount)/(double)payterm;
                finalKittyAmount =  (requiredKitty- (float)(Subtotal+(double)getKittyAmmountWithTax))+(float)d;
                requiredKitty=finalKittyAmount;
                discountedAmountwithPayterm = d;
            }
            else{
                // Within the allowance, the subtotal and NCF are taken out of the kitty with
                // nothing added back. discountedAmountwithPayterm is set to 0, so 0 is sent as the
                // add-on price.
                finalKittyAmount =  (requiredKitty- (float)(Subtotal+(double)getKittyAmmountWithTax));
                requiredKitty=finalKittyAmount;
                discountedAmountwithPayterm = 0;
                llt_Ncf.setVisibility(View.GONE);
                txt_Ncf.setVisibility(View.GONE);
            }
        }
        // Adds the add-on subtotal to the kitty. For own-pack child connections, the first 500 is
        // taken off first and AddonPrice follows: 650 becomes 150, and 420 becomes 0. Continuing
        // the example above, 852 + 300 = 1152.
        if (Subtotal>0) {
            if(connectionType==29){
                if(mGdInstallation.isOwnPack()){
                    if(Subtotal<=500){
                        Subtotal = 0 ;
                        AddonPrice=Subtotal;
                    }
                    else{
                        Subtotal = Subtotal -500;
                        AddonPrice=Subtotal;
                    }

                    llt_add_on.setVisibility(View.VISIBLE);

                    try {
                        // Formats with two decimals, so 300.5 shows as "300.50". The catch falls
                        // back to plain string concatenation.
                        txt_addon.setText("" + String.format("%.2f",Subtotal ));

                    } catch (Exception e) {
                        txt_addon.setText(""+Subtotal);
                    }

                    requiredKitty = requiredKitty + (float) Subtotal;
                }
                else {
                    llt_add_on.setVisibility(View.VISIBLE);
                    try {
                        txt_addon.setText("" + String.format("%.2f",Subtotal ));

                    } catch (Exception e) {
                        txt_addon.setText(""+Subtotal);
                    }

                    requiredKitty = requiredKitty + (float) Subtotal;
                }
            }
            else {
                llt_add_on.setVisibility(View.VISIBLE);
                try {
                    txt_addon.setText("" + String.format("%.2f",Subtotal ));

                } catch (Exception e) {
                    txt_addon.setText(""+Subtotal);
                }

                requiredKitty = requiredKitty + (float) Subtotal;
            }
        }

        llt_total.setVisibility(View.VISIBLE);
        txt_total.setVisibility(View.VISIBLE);
        // txtRequiredKitty shows the snapshot taken before NCF and discount. txt_total shows
        // requiredKitty rounded to the nearest integer (1152.4 shows as 1152) and adds a label
        // suffix when the scheme has no add-on discount.
        String totalkittyAmount=""+requiredKittyForDisplay;
        txtRequiredKitty.setText(totalkittyAmount);
        if(customer_scheme.getaddonDiscount()>0){
            int roundAmount=Math.round(requiredKitty);
            txt_total.setText(""+roundAmount);
        }
        else {
            int roundAmount=Math.round(requiredKitty);
            txt_total.setText(roundAmount+" Discount Amt.");
        }

        //BOC Free MAP packs
        if (selectedFreeMeraApnaObjectList != null) {
            // This adapter is the one freeMapDataBinding later reads the user's picks from. The
            // list height is then set from its children.
            mFreeMapOptInAdapter = new FreeMapOptInAdapter(mBaseActivity, selectedFreeMeraApnaObjectList, mIsBindFreeMAP);
            listFreeMeraApnaPacks.setAdapter(mFreeMapOptInAdapter);
            ListUtility.setListViewHeightBasedOnChildren(listFreeMeraApnaPacks);
        }
        //EOC Free MAP s packs

        //BOC Popular HD packs
        if (popularHdAddOnOffer != null && popularHdAddOnOffer.get(0).getShowOptIn()==1) {
            // The popular HD section shows only when the first offer asks for opt-in. An adapter
            // is set only when the selected HD pack list exists.
            if (SelectedPopularHDPack != null) {
                mPopularHdOptInAdapter = new PopularHdOptInAdapter(mBaseActivity, SelectedPopularHDPack);
                listPopularHdPacks.setAdapter(mPopularHdOptInAdapter);
            }
            listPopularHdPacks.setVisibility(View.VISIBLE);
            layoutpopularHdInfo.setVisibility(View.VISIBLE);
        }
        else{
            layoutpopularHdInfo.setVisibility(View.GONE);
            listPopularHdPacks.setVisibility(View.GONE);
        }
        //EOC Popular HD packs

        if(mGdInstallation.getIsBareBoxOffer()==1 && mGdInstallation.getConnectionType().equalsIgnoreCase("6")){
            // Bare Box service
            paytermDiscountLayout.setVisibility(View.GONE);
            // Bare-box offers on connection type "6" start with the pay-term layout hidden.
            // GetBareBoxOfferKittyDiscountDataTask then decides whether to show it.
            new GetBareBoxOfferKittyDiscountDataTask().execute();
        }

    }

    /**
     * Adds a heading and one row per name from the advance package info, in this fixed order:
     * scheme name, HD add-on, then six add-on lists. Null or empty parts are skipped. Nothing is
     * added unless the screen came from an advance request and that info is present.
     */
    private void advanceRequestSelectedPackDisplay() {
        // Advance Request
        if (iscomesForAdvanceRequest && mAdvPackageInfo != null) {

            TextView textViewRgnlPackList = new TextView(mBaseActivity);
            textViewRgnlPackList.setPadding(25, 25, 25, 25);
            textViewRgnlPackList.setTextSize(16);
            textViewRgnlPackList.setText("" + mBaseActivity.getResources().getString(R.string.advance_request_heading));
            textViewRgnlPackList.setTextColor(Color.parseColor("#ffffff"));
            textViewRgnlPackList.setBackgroundColor(Color.parseColor("#EF4623"));
            mLinearLayout.addView(textViewRgnlPackList);

            if (mAdvPackageInfo.getSelectedSchemeName() != null) {
                TextView textViewName = new TextView(mBaseActivity);
                textViewName.setText(mAdvPackageInfo.getSelectedSchemeName());
                textViewName.setTextSize(14);
                textViewName.setPadding(25, 3, 3, 3);
                textViewName.setTextColor(Color.parseColor("#000000"));
                mLinearLayout.addView(textViewName);
            }

            if (mAdvPackageInfo.getmHDAddonDetail() != null) {
                TextView textViewName = new TextView(mBaseActivity);
                textViewName.setText(mAdvPackageInfo.getmHDAddonDetail().getOfferPackageName());
                textViewName.setTextSize(14);
                textViewName.setPadding(25, 3, 3, 3);
                textViewName.setTextColor(Color.parseColor("#000000"));
                mLinearLayout.addView(textViewName);
            }

            if (mAdvPackageInfo.getEntertainmenAddOntList() != null) {
                if (mAdvPackageInfo.getEntertainmenAddOntList().size() > 0) {
                    for (int j = 0; j < mAdvPackageInfo.getEntertainmenAddOntList().size(); j++) {
                        TextView textViewName = new TextView(mBaseActivity);
                        textViewName.setText(mAdvPackageInfo.getEntertainmenAddOntList().get(j).getOfferPackageName());
                        textViewName.setTextSize(14);
                        textViewName.setPadding(25, 3, 3, 3);
                        textViewName.setTextColor(Color.parseColor("#000000"));
                        mLinearLayout.addView(textViewName);
                    }
                }
            }

            if (mAdvPackageInfo.getRegionalAddOnList() != null) {
                if (mAdvPackageInfo.getRegionalAddOnList().size() > 0) {
                    for (int j = 0; j < mAdvPackageInfo.getRegionalAddOnList().size(); j++) {
                        TextView textViewName = new TextView(mBaseActivity);
                        textViewName.setText(mAdvPackageInfo.getRegionalAddOnList().get(j).getOfferPackageName());
                        textViewName.setTextSize(14);
                        textViewName.setPadding(25, 3, 3, 3);
                        textViewName.setTextColor(Color.parseColor("#000000"));
                        mLinearLayout.addView(textViewName);
                    }
                }
            }

            if (mAdvPackageInfo.getPaidAdddOnList() != null) {
                if (mAdvPackageInfo.getPaidAdddOnList().size() > 0) {
                    for (int j = 0; j < mAdvPackageInfo.getPaidAdddOnList().size(); j++) {
                        TextView textViewName = new TextView(mBaseActivity);
                        textViewName.setText(mAdvPackageInfo.getPaidAdddOnList().get(j).getOfferPackageName());
                        textViewName.setTextSize(14);
                        textViewName.setPadding(25, 3, 3, 3);
                        textViewName.setTextColor(Color.parseColor("#000000"));
                        mLinearLayout.addView(textViewName);
                    }
                }
            }

            if (mAdvPackageInfo.getHdRegionalAdddOnList() != null) {
                if (mAdvPackageInfo.getHdRegionalAdddOnList().size() > 0) {
                    for (int j = 0; j < mAdvPackageInfo.getHdRegionalAdddOnList().size(); j++) {
                        TextView textViewName = new TextView(mBaseActivity);
                        textViewName.setText(mAdvPackageInfo.getHdRegionalAdddOnList().get(j).getOfferPackageName());
                        textViewName.setTextSize(14);
                        textViewName.setPadding(25, 3, 3, 3);
                        textViewName.setTextColor(Color.parseColor("#000000"));
                        mLinearLayout.addView(textViewName);
                    }
                }
            }

            if (mAdvPackageInfo.getFreeHDRegionalAdddOnList() != null) {
                if (mAdvPackageInfo.getFreeHDRegionalAdddOnList().size() > 0) {
                    for (int j = 0; j < mAdvPackageInfo.getFreeHDRegionalAdddOnList().size(); j++) {
                        TextView textViewName = new TextView(mBaseActivity);
                        textViewName.setText(mAdvPackageInfo.getFreeHDRegionalAdddOnList().get(j).getOfferPackageName());
                        textViewName.setTextSize(14);
                        textViewName.setPadding(25, 3, 3, 3);
                        textViewName.setTextColor(Color.parseColor("#000000"));
                        mLinearLayout.addView(textViewName);
                    }
                }
            }

            if (mAdvPackageInfo.getRelatedAdddOnList() != null) {
                if (mAdvPackageInfo.getRelatedAdddOnList().size() > 0) {
                    for (int j = 0; j < mAdvPackageInfo.getRelatedAdddOnList().size(); j++) {
                        TextView textViewName = new TextView(mBaseActivity);
                        textViewName.setText(mAdvPackageInfo.getRelatedAdddOnList().get(j).getOfferPackageName());
                        textViewName.setTextSize(14);
                        textViewName.setPadding(25, 3, 3, 3);
                        textViewName.setTextColor(Color.parseColor("#000000"));
                        mLinearLayout.addView(textViewName);
                    }
                }
            }
        }
    }


    /**
     * Sets mBaseActivity from getActivity with a cast, so a host other than
     * NewAdsOnsScreenActivity throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mBaseActivity = (NewAdsOnsScreenActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Returns true when the scheme code is one of the jumboonwardschemes entries, checking each in
     * turn and returning on the first match.
     */
    private boolean isJumboOnwardScheme(int schemeCode) {
        for (int code : jumboonwardschemes) {
            if (code == schemeCode) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the free MAP part: PF lists every free pack offered, and PA lists those the user kept
     * in the adapter. Condition 1 sends PF, plus PA when any pack was kept. Condition 2 sends PF
     * only when some pack was kept. Any other condition, or no bind info, gives an empty string.
     */
    private String freeMapDataBinding() {
        String mfreeMapStr="";
        String strPackForFree = "";
        String strPackForAfter = "";
        List<String> lstStrFreeMapPackBfr = new ArrayList<String>();
        List<String> lstStrFreeMapPackAft = new ArrayList<String>();
        ArrayList<OfferPackageDetail> selectPackList = null;
        if (selectedFreeMeraApnaObjectList != null && selectedFreeMeraApnaObjectList.size() > 0) {
            mFreeMapOptInAdapter.getSelectedChannelList();
            // The picks come from the adapter built in setDataOnUI. Ids are joined with commas, so
            // 3, 4 and 9 give "3,4,9".
            selectPackList=mFreeMapOptInAdapter.getSelectPackList();
            for (int index = 0; index < selectedFreeMeraApnaObjectList.size(); index++) {
                lstStrFreeMapPackBfr.add(selectedFreeMeraApnaObjectList.get(index).getOfferPackageDetailId() + "");
            }
            strPackForFree = TextUtils.join(",", lstStrFreeMapPackBfr);

            if (selectPackList != null && selectPackList.size() > 0) {
                for (int index = 0; index < selectPackList.size(); index++) {
                    lstStrFreeMapPackAft.add(selectPackList.get(index).getOfferPackageDetailId() + "");
                }
                strPackForAfter = TextUtils.join(",", lstStrFreeMapPackAft);
            }
        }
        // When the free list was null or empty, both id strings are empty here, so condition 1
        // still returns a PF tag with no ids.
        if (mIsBindFreeMAP != null) {
            if (mIsBindFreeMAP.getControlCondition() == 1) {
                if (strPackForAfter.length() > 0) {
                    if(strPackForAfter.endsWith(",")){
                        int length = strPackForAfter.length();
                        strPackForAfter = strPackForAfter.substring(0,length-1);
                    }
                    // The leading "|" depends on whether selectedAllalacarteAddons already has
                    // content. submitFinalRequest adds its own separator too and later collapses
                    // the resulting "||".
                    if (selectedAllalacarteAddons.length() > 0) {
                        mfreeMapStr = "|PF:" + strPackForFree + "|PA:" + strPackForAfter;
                    }
                    else {
                        mfreeMapStr = "PF:" + strPackForFree + "|PA:" + strPackForAfter;
                    }
                } else {
                    if (selectedAllalacarteAddons.length() > 0) {
                        mfreeMapStr = "|PF:" + strPackForFree ;
                    }
                    else {
                        mfreeMapStr = "PF:" + strPackForFree;
                    }
                }

            }
            else if (mIsBindFreeMAP.getControlCondition() == 2) {

                // Under condition 2, the kept picks only decide whether PF is sent; their ids
                // never appear in the result.
                if (strPackForAfter.length() > 0) {

                    if(strPackForAfter.endsWith(",")){
                        int length = strPackForAfter.length();
                        strPackForAfter = strPackForAfter.substring(0,length-1);
                    }
                    if (selectedAllalacarteAddons.length() > 0) {
                        mfreeMapStr = "|PF:" + strPackForFree ;
                    }
                    else{
                        mfreeMapStr = "PF:" + strPackForFree ;
                    }
                }

            }
        }
        return mfreeMapStr ;
    }

    /**
     * Decides how the Simulcrypt reply continues the submit. When getSubsIsOnST2 is 0, a required
     * STB replacement stops with an alert, and a required alignment asks for confirmation first.
     * Otherwise, and always when getSubsIsOnST2 is non-zero, the request is inserted with the
     * reply's alignment flag as the last argument.
     */
    private void simulCryptMsgDialog(Simulcrypt mSimulcryptMsg, String madeStringForselectedAddons, String selecetedAdvanceAddon) {
        if (mSimulcryptMsg.getSubsIsOnST2() == 0) {
            if (mSimulcryptMsg.getStbReplacementRequired().equalsIgnoreCase("1")) {
                String msg = mSimulcryptMsg.getStbReplacementReqMessage();
                mBaseActivity.showAlert(msg);
            } else if (mSimulcryptMsg.getAllignmentRequired().equalsIgnoreCase("1")) {
                String msg = mSimulcryptMsg.getAllignmentRequiredMessage();
                dialogAlert("" + msg, madeStringForselectedAddons,selecetedAdvanceAddon, mSimulcryptMsg.getAllignmentRequired());
            } else {
                if (mBaseActivity.checkInternet()) {

                    // Same add-on price rule as in submitFinalRequest: the discount excess when
                    // the scheme has an add-on discount, AddonPrice otherwise, truncated to int.
                    int bundle_subsidy_addon_price = 0;
                    if (customer_scheme.getaddonDiscount()>0) {
                        if (discountedAmountwithPayterm> 0) {
                            bundle_subsidy_addon_price = (int) discountedAmountwithPayterm;
                        }
                    } else {
                        bundle_subsidy_addon_price = (int) AddonPrice;
                    }
                    new InsertInstallationRequestDataTask().execute(madeStringForselectedAddons, "" + bundle_subsidy_addon_price,selecetedAdvanceAddon, mSimulcryptMsg.getAllignmentRequired());
                } else {
                    mBaseActivity.showAlert(getString(R.string.no_internet));
                }
            }
        } else {
            if (mBaseActivity.checkInternet()) {
                int bundle_subsidy_addon_price = 0;
                if (customer_scheme.getaddonDiscount()>0) {
                    if (discountedAmountwithPayterm> 0) {
                        bundle_subsidy_addon_price = (int) discountedAmountwithPayterm;
                    }
                } else {
                    bundle_subsidy_addon_price = (int) AddonPrice;
                }
                new InsertInstallationRequestDataTask().execute(madeStringForselectedAddons, "" + bundle_subsidy_addon_price,selecetedAdvanceAddon, mSimulcryptMsg.getAllignmentRequired());
            } else {
                mBaseActivity.showAlert(getString(R.string.no_internet));
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and OK inserts the request. The
     * add-on price is computed again at tap time from the current fields.
     */
    private void dialogAlert(String msg, final String madeStringForselectedAddons, final String selecetedAdvanceAddon, final String allignmentRequired) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        builder.setMessage("" + msg);
        builder.setCancelable(false);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (mBaseActivity.checkInternet()) {
                            int bundle_subsidy_addon_price = 0;
                            if (customer_scheme.getaddonDiscount()>0) {
                                if (discountedAmountwithPayterm> 0) {
                                    bundle_subsidy_addon_price = (int) discountedAmountwithPayterm;
                                }
                            } else {
                                bundle_subsidy_addon_price = (int) AddonPrice;
                            }
                            new InsertInstallationRequestDataTask().execute(madeStringForselectedAddons, "" + bundle_subsidy_addon_price,selecetedAdvanceAddon, allignmentRequired);
                        } else {
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                        }
                    }
                });
        AlertDialog alertDialog = builder.create();
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Fetches the Simulcrypt message in the background. The two submit strings are kept in fields
     * because onPostExecute passes them on to simulCryptMsgDialog.
     */
    class GetSimulcryptMsgInfoDataTask extends AsyncTask<String, Void, Simulcrypt> {
        private boolean isError;
        private String errorStr;
        private String selecetedAdvanceAddon = "";
        private String madeStringForselectedAddons = "";


        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected Simulcrypt doInBackground(String... params) {
            Simulcrypt simulcryptMsg = null;
            InstallationRequest mAsynchClient = new InstallationRequest();

            // Maps the box type to an id: SD gives 1, SD+ gives 2, HD gives 3, and anything else
            // 0. GetBareBoxOfferKittyDiscountDataTask uses the same mapping.
            int boxTypeId = 0;
            if (mGdInstallation.getBoxType().equalsIgnoreCase("SD")) {
                boxTypeId = 1;
            } else if (mGdInstallation.getBoxType().equalsIgnoreCase("SD+")) {
                boxTypeId = 2;
            } else if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
                boxTypeId = 3;
            }
            try {
                this.madeStringForselectedAddons = params[0];
                this.selecetedAdvanceAddon = params[1];
                // Any exception, checked or not, is caught and recorded, so doInBackground returns
                // null and onPostExecute shows the message instead.
                int userId = LoginServices.getUserId(mBaseActivity);
                simulcryptMsg = mAsynchClient.getSimulcryptInofMsg(userId, mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(),
                        geoLocation.getStateNameRowId(), mGdInstallation.getOfferPackageID(), mGdInstallation.getParentOfferPackageID(),
                        mGdInstallation.getSelectedOfferID(), boxTypeId, mGdInstallation.getPinCode(), mGdInstallation.getParentVCTokenNo(), mGdInstallation.getVcNo());
            } catch (CustomException ex) {
                isError = true;
                errorStr = ex.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }
            return simulcryptMsg;
        }

        @Override
        protected void onPostExecute(Simulcrypt result) {
            loadProgressBarBox.setVisibility(View.GONE);
            // An exception shows its message, and a null reply asks the user to try again. Neither
            // case sends the installation request.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null) {
                    Simulcrypt mSimulcryptMsg = result;
                    simulCryptMsgDialog(mSimulcryptMsg, madeStringForselectedAddons,selecetedAdvanceAddon);
                } else {
                    mBaseActivity.showAlert("Please try again.");
                }
            }
        }
    }

    /**
     * Sends the installation request. Its four parameters are: the tag string, the add-on price as
     * text, the advance add-on string, and the alignment flag ("0" when no Simulcrypt check ran).
     */
    class InsertInstallationRequestDataTask extends AsyncTask<String, Void, String> {
        private boolean isError;
        private String errorStr;
        private LinearLayout layoutPaymentBox;


        @Override
        protected void onPreExecute() {
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String insertInstallationRequest = "";
            InstallationRequest mAsynchClient = new InstallationRequest();
            try {
                // For a request that is not an advance request, the scheme id comes from the
                // record's advance pack id, overwriting the field.
                if (!iscomesForAdvanceRequest)
                    selectedschemeId = mGdInstallation.getSelectedAdvPackId();
                int adon_price_with_ncf = 0;
                // A price text that is not numeric falls back to AddonPrice truncated to int.
                try {
                    adon_price_with_ncf = Integer.parseInt(params[1]);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    adon_price_with_ncf = (int)AddonPrice;
                }
                // Entity ids come from the "SecondaryAllow" preferences and default to "0". A
                // stored id that is not numeric throws, and the task reports it as its error.
                SharedPreferences settings = mBaseActivity.getSharedPreferences("SecondaryAllow", Activity.MODE_PRIVATE);
                String entityType = settings.getString("EntityType", "");
                String entityID = settings.getString("EntityId", "0");
                String respectiveMasterID = settings.getString("RespectiveMasterID", "0");
                int secondaryEntityId = Integer.parseInt(entityID);
                int respectiveMasterEntityID = Integer.parseInt(respectiveMasterID);

                String stb_by_installation = "";
                String vc_by_installation = "";

                // Only hardware scheme 1294 without customer self-install sends the dealer's VC
                // and STB numbers. In every other case both stay empty strings.
                if (mGdInstallation.getHardwareSchemeId()==1294) {
                    if(!mGdInstallation.isISInstlByCustAvlbl()){
                        vc_by_installation = mGdInstallation.getVcNoByInstallationByDealer();
                        stb_by_installation = mGdInstallation.getStbNoByInstallationByDealer();
                    }
                }
                // requiredKitty and the available kitty are sent as they stand after setDataOnUI.
                // params[0], params[2] and params[3] carry the tag string, advance add-on and
                // alignment flag.
                insertInstallationRequest = mAsynchClient.insertInstallationRequest(mBaseActivity,
                        mGdInstallation.getConnectionType(),
                        mGdInstallation.getVoucherFlag(), mGdInstallation.getVoucherNo(), mGdInstallation.getVoucherPin(),
                        mGdInstallation.getVcNo(), mGdInstallation.getStbNo(), mGdInstallation.getBoxType(), mGdInstallation.getParentType(),
                        mGdInstallation.getParentVCTokenNo(), mGdInstallation.getSpokenWith(), mGdInstallation.getCustomerName(),
                        mGdInstallation.getMobileNo(), mGdInstallation.getAltMNo(), mGdInstallation.getTelOff(), "" + geoLocation.getCityNameRowId(),
                        mGdInstallation.getPinCode(), mGdInstallation.getAddress1(), mGdInstallation.getAddress2(), mGdInstallation.getOfferPackageID(),
                        mGdInstallation.getParentOfferPackageID(), mGdInstallation.getAddMore() + "", mGdInstallation.getIsODU(),
                        mGdInstallation.getRemarks(), mGdInstallation.getPromoterID(), mGdInstallation.getEwcAmount(),
                        requiredKitty, mGdInstallation.getKittyAmount(), params[0], mGdInstallation.getIsEMIChecked(),
                        adon_price_with_ncf, mGdInstallation.getLocalityRowId(), mGdInstallation.getSelectedNonStopPkgSchemaId(),
                        mGdInstallation.getNonStopOfferPrice(), mGdInstallation.getSelectedLangZoneId(),
                        selectedschemeId, mGdInstallation.getSelectedAdvAddOnPackId(),
                        mGdInstallation.getOfferCategory(), params[2], mGdInstallation.getNonStopKittyPrice(), mGdInstallation.getPayTermId(), mGdInstallation.getPayTermName(),
                        params[3],mGdInstallation.getLandmark(), secondaryEntityId, stb_by_installation, vc_by_installation, mGdInstallation.getSelectedOfferID(),
                        mGdInstallation.getSchemeCode(),mGdInstallation.getSchemeDesc());
            } catch (CustomException ex) {
                isError = true;
                errorStr = ex.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }
            return insertInstallationRequest;
        }

        @Override
        protected void onPostExecute(String result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // A non-null reply is kept in ticketNoResult and handed to the host to show before
                // it finishes. The progress box is hidden on every path.
                if (result != null) {
                    ticketNoResult = result;
                    mBaseActivity.showAlertFragmentFinish(result);
                } else {
                    mBaseActivity.showAlert("Installation request has not saved.Please try again.");
                }
            }
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.GONE);
            }
        }
    }




    /**
     * Loads the bare-box kitty discount list for the pay-term section, started from setDataOnUI.
     * An error shows an alert and leaves the section as setDataOnUI left it, hidden.
     */
    class GetBareBoxOfferKittyDiscountDataTask extends AsyncTask<String, Void, ArrayList<CommonItem>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<CommonItem> doInBackground(String... params) {
            ArrayList<CommonItem> arrayListLanguage = null;
            InstallationRequest mAsynchClient = new InstallationRequest();

            int boxTypeId = 0;
            if (mGdInstallation.getBoxType().equalsIgnoreCase("SD")) {
                boxTypeId = 1;
            } else if (mGdInstallation.getBoxType().equalsIgnoreCase("SD+")) {
                boxTypeId = 2;
            } else if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
                boxTypeId = 3;
            }

            try {
                int UserID = LoginServices.getUserId(mBaseActivity);
                arrayListLanguage = mAsynchClient.getBareBoxOfferKittyDiscountList(UserID, mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(),
                        geoLocation.getStateNameRowId(), mGdInstallation.getOfferPackageID(), mGdInstallation.getParentOfferPackageID(),
                        mGdInstallation.getSelectedOfferID(), mGdInstallation.getPinCode(), mGdInstallation.getIsEMIChecked(), boxTypeId, mGdInstallation.getConnectionType());
            } catch (CustomException ex) {
                isError = true;
                errorStr = ex.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }
            return arrayListLanguage;
        }

        @Override
        protected void onPostExecute(ArrayList<CommonItem> result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null) {
                    if (result.size() > 0) {
                        int tamilArea = 52;
                        int marathiArea = 13;
                        int goaArea = 95;
                        // The list stays hidden for offer 3460 when the state row id is 52, 13 or
                        // 95 and the scheme is in jumboonwardschemes. Otherwise it is shown with
                        // AddonPrice truncated to int and the popular HD data.
                        if (mGdInstallation.getSelectedOfferID() == 3460 && (tamilArea == geoLocation.getStateNameRowId() || marathiArea == geoLocation.getStateNameRowId() || goaArea == geoLocation.getStateNameRowId())
                                && isJumboOnwardScheme(mGdInstallation.getSchemeCode())) {
                            paytermDiscountLayout.setVisibility(View.GONE);
                        } else {
                            paytermDiscountLayout.setVisibility(View.VISIBLE);
                            int addonPrice = (int) AddonPrice;
                            gridviewPayterm.setAdapter(new listviewAdapter(mBaseActivity, result, addonPrice,mGdInstallation,popularHdAddOnOffer,SelectedPopularHDPack,popularHDPostActivationFlag,geoLocation));
                        }
                    } else {
                        // An empty or null list keeps the pay-term section hidden.
                        paytermDiscountLayout.setVisibility(View.GONE);
                    }
                } else {
                    paytermDiscountLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
