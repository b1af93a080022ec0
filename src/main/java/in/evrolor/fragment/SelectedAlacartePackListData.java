/*
 * Shows a confirmation screen for an installation request, built from the fragment arguments, and
 * then submits that request. Setup runs in this order: onCreateView, initControl, setData. setData
 * reads the arguments and starts SelectedAlacarteTotalAmountDataTask, whose onPostExecute replaces
 * amount with the server total and then calls setDataOnUI. setDataOnUI lists the selected packs,
 * computes requiredKitty, builds the opt-in adapters and may start the bare-box discount task. On
 * Continue, the click handler builds a pipe-separated add-on code string, and the request is
 * submitted by InsertInstallationRequestDataTask, either directly or after
 * GetSimulcryptMsgInfoDataTask and its dialog.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.FreeMapOptInAdapter;
import in.evrolor.component.PopularHdOptInAdapter;
import in.evrolor.component.listviewAdapter;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.CommonItem;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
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

/**
 * Holds one confirmation's state in fields. getdataFromIntent fills them on the main thread, the
 * background tasks read them on worker threads, and amount, requiredKitty and
 * selectedAllalacarteAddons are changed as the screen moves from loading to submitting.
 */
public class SelectedAlacartePackListData extends Fragment {

    private View mView;
    /**
     * Set in onAttach, which runs before onCreateView. Every alert, preference read, toolbar
     * update and back-stack pop in this class goes through it, so the host must be a
     * BaseDashboardActivity.
     */
    private BaseDashboardActivity mBaseActivity = null;
    private TextView txtOffer, txtPackage, txtRequiredKitty, txtHDAddOns;
    private LinearLayout mLinearLayout;
    ArrayList<OfferPackageDetail> selectedPackList = null;
    String alacarteList = "";

    private Button btnContiue = null, btnCancel;
    private Bundle mBundle;
    /**
     * Pipe-separated add-on codes from the arguments. The total-amount service receives it without
     * the "VP:" segment, because setDataOnUI appends that segment only after the service call. The
     * Continue handler then uses it as the start of the submitted add-on string.
     */
    private String selectedAllalacarteAddons = "";
    private String selectedEntAlacartePackList = "", selectedPaidAlacartePackList = "", selectedRgnAddOnPackList = "";
    private GeoLocation geoLocation = null;
    private GDInstallation mGdInstallation = null;
    private String selectedRgnAddOnWithEntPackList = "";
    private String excludeListhdregionalstr, hdregionalstr_compulsory, hdregionalstr_optional, sdregionalstr;
    private LinearLayout loadProgressBarBox;
    private int countEntPack = 0, countPaidAlacartePack = 0;
    /**
     * Starts as the "amount" argument and is replaced by the integer part of the server total when
     * that total parses. It feeds requiredKitty, the pay-term adapter and the request amount
     * passed to the insert task as text.
     */
    private int amount;
    private String offerName;
    private ListView gridviewPayterm;
    private LinearLayout paytermDiscountLayout;
    private int swapFlag = 0;
    private int langZoneID;
    private int schemeID;
    private ArrayList<OfferPackageDetail> selectedRgnlPack = null;
    private ArrayList<OfferPackageDetail> SelectedSdPack = null;
    private ArrayList<OfferPackageDetail> selectedHDRgnlPackList_Cumpulsory = null;
    private ArrayList<OfferPackageDetail> selectedHDRgnlPackList_Optional = null;
    private float schemePrice = 0;
    private ArrayList<OfferPackageDetail> selectedAddOnChannelList = null;
    private String taxMessage;
    private int isTAXDisplayFlag;

    private ListView listFreeMeraApnaPacks;
    private LinearLayout layoutFreeMeraApnaPacks;
    private TextView txtinfoLabel, lblFreeMeraApnaPacks;
    private boolean isadvancechangereqflag = false;

    private ArrayList<AddOnOffer> popularHdAddOnOffer;
    private ArrayList<OfferPackageDetail> SelectedPopularHDPack;
    private ListView listPopularHdPacks;
    private LinearLayout layoutpopularHdInfo;

    private ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetails = null;
    private String ticketNoResult = "";
    /**
     * Sum of the add-on channel prices, each cast to int before adding, so 49.5 and 30.9 give 79
     * rather than 80.4.
     */
    private int pbcSeletedAmount = 0;
    /**
     * Computed in setDataOnUI from amount, the installation's required amount, the HDMI price and
     * the IDU values. It is shown on screen and sent with the insert request.
     */
    private float requiredKitty = 0;

    /**
     * Its control condition decides which free-pack segments freeMapDataBinding produces, so it
     * must be present whenever the free-map visibility flag is 1.
     */
    private IsBindFreeMAP mIsBindFreeMAP = null;
    private ArrayList<OfferPackageDetail> selectedFreeMeraApnaObjectList = null;
    /**
     * Created in setDataOnUI only when the free pack list argument is non-null. freeMapDataBinding
     * reads the user's opt-in choices from it.
     */
    private FreeMapOptInAdapter mFreeMapOptInAdapter = null;
    private boolean iscomesForAdvanceRequest = false;
    /**
     * Read without a default, so it may be null. The Continue handler turns null into an empty
     * string before passing it on.
     */
    private String selecetedAdvanceAddonStr = "";
    /**
     * Starts as the "selectedAdvanceschemeId" argument. The insert task replaces it with the
     * installation's selected advance pack id unless this screen was opened for an advance
     * request.
     */
    private int selectedschemeId;
    private AdvPackageInfo mAdvPackageInfo = null;
    private PopularHdOptInAdapter mPopularHdOptInAdapter = null;
    /**
     * Set to 1 or 0 by the Continue handler from the popular HD opt-in choice. The pay-term
     * adapter receives whatever value it holds when that adapter is built.
     */
    private int popularHDPostActivationFlag = 0;
    private ArrayList<InstSelectedAlacartePackDetails> instSelectedAlacartePackDetailsMAP;
    private ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetailsTemp = null;
    private TextView lblNewPackInfo;
    private ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetailsList = null;

    /**
     * Scheme codes matched by isJumboOnwardScheme. Its only use is deciding whether the bare-box
     * pay-term list is shown.
     */
    int jumboonwardschemes[] = {382, 384, 385, 386, 387, 405, 407, 408, 409, 410, 427, 429, 430, 431, 432, 438, 439, 441};

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, and initControl runs only when it is first
        // inflated, so the arguments are read and the total-amount request is sent once.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_selected_alacarte_pack_list_data, container, false);
            initControl(mView);
        }

        return mView;
    }

    /**
     * Runs on every resume, including a return from the back stack with the kept view, so the
     * shared toolbar title is set again each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity.setToolbarContent("Installation Confirmation");
    }

    /**
     * Copies every argument into fields. When there are no arguments, all fields keep their
     * defaults. Later steps read mGdInstallation and geoLocation, so the arguments must carry
     * CUSTOMER_INFO and GEOLOCATION.
     */
    private void getdataFromIntent() {
        mBundle = getArguments();
        if (mBundle != null) {
            // Bundle.getString with a default returns that default for a missing key and for a
            // stored null, so this field is never null. The length() checks elsewhere depend on
            // that.
            this.selectedAllalacarteAddons =  mBundle.getString("alacarteAddons", "");
            // getInt without a default returns 0 when the key is missing, so a missing amount
            // starts at 0 until the server total replaces it.
            this.amount = (int) mBundle.getInt("amount");

            geoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
            mGdInstallation = (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
            selectedRgnlPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPack");
            SelectedSdPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedSDRegionalPack");
            selectedHDRgnlPackList_Cumpulsory = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Cumpulsory");
            selectedHDRgnlPackList_Optional = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Optional");
            selectedAddOnChannelList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedRgnlPackChannelList_Optional");
            // The scheme and language-zone ids default to 0. The service calls take these values
            // from mGdInstallation instead.
            schemeID = (int) mBundle.getInt("subscriberSchemeID", 0);
            langZoneID = (int) mBundle.getInt("langZoneID", 0);
            selectedRgnAddOnPackList = mBundle.getString("RgnlAddOnPackList", "");
            selectedEntAlacartePackList = mBundle.getString("EntAlacartePackList");
            selectedRgnAddOnWithEntPackList = mBundle.getString("RgnAddOnWithEntPackList", "");
            excludeListhdregionalstr = mBundle.getString("excludeListhdregionalstr", "");
            countEntPack = (int) mBundle.getInt("countEntPack", 0);
            swapFlag = (int) mBundle.getInt("Flag", 0);
            taxMessage = mBundle.getString("taxMessage", "");
            offerName = mBundle.getString("offerName", "");
            isTAXDisplayFlag = (int) mBundle.getInt("isTAXDisplayFlag", 0);
            mIsBindFreeMAP = (IsBindFreeMAP) mBundle.getSerializable("IsBindFreeMAP");
            selectedFreeMeraApnaObjectList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedFreeMeraApnaObjectList");
            iscomesForAdvanceRequest = (boolean) mBundle.getBoolean("IscomesForAdvanceRequest");
            // No default is given here, unlike most string reads above, so the field can be null.
            selecetedAdvanceAddonStr = mBundle.getString("selecetedAdvanceAddonStr");
            selectedschemeId = (int) mBundle.getInt("selectedAdvanceschemeId", 0);
            mAdvPackageInfo = (AdvPackageInfo) mBundle.getSerializable("AdvPackageInfo");
            // The popular HD offer list is read by index 0 wherever it is non-null, so when
            // present it must hold at least one entry.
            popularHdAddOnOffer = (ArrayList<AddOnOffer>) mBundle.getSerializable("popularHdAddOnOffer");
            SelectedPopularHDPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPopularHDPack");
            instSelectedAlacartePackDetailsMAP = (ArrayList<InstSelectedAlacartePackDetails>) mBundle.getSerializable("InstSelectedAlacartePackDetailsMAP");
            InstSelectedAlacartePackDetailsList = (ArrayList<InstSelectedAlacartePackDetails>) mBundle.getSerializable("InstSelectedAlacartePackDetails");
        }
    }

    /**
     * Looks up every view in the inflated layout before setData runs, because the total-amount
     * task touches the progress box and the Continue button as soon as it starts.
     */
    private void initControl(View view) {
        mLinearLayout = (LinearLayout) view.findViewById(R.id.mLinearLayout);
        btnContiue = (Button) view.findViewById(R.id.btnContinue);
        txtOffer = (TextView) view.findViewById(R.id.txtOffer);
        txtPackage = (TextView) view.findViewById(R.id.txtPackage);
        txtRequiredKitty = (TextView) view.findViewById(R.id.txtRequiredKitty);
        txtHDAddOns = (TextView) view.findViewById(R.id.txtHDAddOns);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);

        gridviewPayterm = (ListView) view.findViewById(R.id.listview);
        paytermDiscountLayout = (LinearLayout) view.findViewById(R.id.paytermDiscountLayout);

        listFreeMeraApnaPacks = (ListView) view.findViewById(R.id.listFreeMeraApnaPacks);
        layoutFreeMeraApnaPacks = (LinearLayout) view.findViewById(R.id.layoutFreeMeraApnaPacks);
        txtinfoLabel = (TextView) view.findViewById(R.id.txtinfoLabel);
        lblFreeMeraApnaPacks = (TextView) view.findViewById(R.id.lblFreeMeraApnaPacks);

        listPopularHdPacks = (ListView) view.findViewById(R.id.listPopularHdAddons);
        layoutpopularHdInfo = (LinearLayout) view.findViewById(R.id.layoutpopularHdInfo);

        setData();
    }

    private void setData() {
        try{
        // The arguments must be read before the task starts, because its background work reads the
        // argument lists, mGdInstallation and geoLocation.
        getdataFromIntent();
            // AsyncTask runs onPreExecute synchronously inside execute on the main thread. The
            // Continue button is therefore disabled before its listener is attached, and stays
            // disabled until the total has been handled.
            new SelectedAlacarteTotalAmountDataTask().execute();

        // An exception in the steps above is only printed; the catch below then skips attaching
        // these listeners, and both buttons stay without handlers.
        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the previous screen without sending anything. The kept view means
                // that returning to this instance later does not reload the total.
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(btnContiue, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String madeStringForselectedAddons = "";
                String freemapstr = "";
                // The free-map segment is added only when the installation shows the free-map
                // list, which matches the visibility set in setDataOnUI.
                if (mGdInstallation.getFreeMapVisibiityFlag() == 1) {
                    freemapstr = freeMapDataBinding();
                }
                // freeMapDataBinding already starts its result with "|" when the add-ons are
                // non-empty. Joining with another "|" then gives a double pipe: "A:1" and
                // "|PF:10,11" become "A:1||PF:10,11", which the replace below reduces to
                // "A:1|PF:10,11".
                if (selectedAllalacarteAddons.length() > 0 && freemapstr.length() > 0) {
                    madeStringForselectedAddons = selectedAllalacarteAddons + "|" + freemapstr;
                } else {
                    madeStringForselectedAddons = selectedAllalacarteAddons + freemapstr;
                }


                // The advance add-on text is not merged into the add-on string. It travels as a
                // separate task parameter and becomes the third value of the insert request.
                String selecetedAdvanceAddon = "";
                if (selecetedAdvanceAddonStr != null && selecetedAdvanceAddonStr.length() > 0)
                    selecetedAdvanceAddon = selecetedAdvanceAddonStr;

                madeStringForselectedAddons = madeStringForselectedAddons.replace("||", "|");

                // HDMI segment: a non-empty cable with skip flag 0 adds the price as an int, so
                // 199.0 gives "HM:199". A non-empty cable with a positive skip flag adds "HM:0".
                // An empty cable adds nothing. A "|" separator is used only when text already
                // precedes the segment.
                if (!mGdInstallation.getHdMICable().equalsIgnoreCase("") &&
                        mGdInstallation.getHdMISkipFlag() == 0) {
                    if (madeStringForselectedAddons.length() > 0) {
                        madeStringForselectedAddons = madeStringForselectedAddons + "|" + "HM:" + (int) mGdInstallation.getHdMIPrice();
                    } else {
                        madeStringForselectedAddons += "HM:" + (int) mGdInstallation.getHdMIPrice();
                    }
                } else if (!mGdInstallation.getHdMICable().equalsIgnoreCase("") &&
                        mGdInstallation.getHdMISkipFlag() > 0) {
                    if (madeStringForselectedAddons.length() > 0) {
                        madeStringForselectedAddons = madeStringForselectedAddons + "|" + "HM:0";
                    } else {
                        madeStringForselectedAddons += "HM:0";
                    }
                }

                // Runs only when the first popular HD offer asks for opt-in, packs were passed in,
                // and setDataOnUI built the opt-in adapter. Otherwise no "PH:" segment is added.
                if (popularHdAddOnOffer != null && SelectedPopularHDPack != null
                        && popularHdAddOnOffer.get(0).getShowOptIn() == 1
                        && SelectedPopularHDPack.size() > 0 && mPopularHdOptInAdapter != null) {

                    // As in freeMapDataBinding, the adapter's getSelectedChannelList is called
                    // before its selected pack list is read.
                    mPopularHdOptInAdapter.getSelectedChannelList();

                    ArrayList<OfferPackageDetail> selectPackList = new ArrayList<>();
                    selectPackList = mPopularHdOptInAdapter.getSelectPackList();
                    // Any selected pack gives "PH:1" and an empty selection gives "PH:0". A null
                    // list from the adapter adds no segment and leaves the flag unchanged.
                    if (selectPackList != null && selectPackList.size() > 0) {
                        popularHDPostActivationFlag = 1;
                        if (madeStringForselectedAddons.length() > 0) {
                            madeStringForselectedAddons = madeStringForselectedAddons + "|" + "PH:" + popularHDPostActivationFlag;
                        } else {
                            madeStringForselectedAddons += "PH:" + popularHDPostActivationFlag;
                        }
                    } else if (selectPackList != null && selectPackList.size() == 0) {
                        popularHDPostActivationFlag = 0;
                        if (madeStringForselectedAddons.length() > 0) {
                            madeStringForselectedAddons = madeStringForselectedAddons + "|" + "PH:" + popularHDPostActivationFlag;
                        } else {
                            madeStringForselectedAddons += "PH:" + popularHDPostActivationFlag;
                        }
                    }
                }

                // IDU and ODU segments. IDU "1" adds "IU:1" plus "IN:1" or "IN:0" depending on
                // whether customer installation is available. IDU "2" adds "IU:2". ODU "2" with
                // IDU "0" adds "IU:3" plus the same IN flag. For example, "HM:0" with IDU "1" and
                // customer installation available becomes "HM:0|IU:1|IN:1". An empty string gets
                // the segment with no leading pipe.
                if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("1") && !madeStringForselectedAddons.equalsIgnoreCase("") && madeStringForselectedAddons.length() > 0) {
                    if (mGdInstallation.isISInstlByCustAvlbl())
                        madeStringForselectedAddons += "|" + "IU:1" + "|" + "IN:1";
                    else
                        madeStringForselectedAddons += "|" + "IU:1" + "|" + "IN:0";

                } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("1") && madeStringForselectedAddons.equalsIgnoreCase("")) {
                    if (mGdInstallation.isISInstlByCustAvlbl())
                        madeStringForselectedAddons += "IU:1" + "|" + "IN:1";
                    else
                        madeStringForselectedAddons += "IU:1" + "|" + "IN:0";
                } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("2") && !madeStringForselectedAddons.equalsIgnoreCase("") && madeStringForselectedAddons.length() > 0) {
                    madeStringForselectedAddons += "|" + "IU:2";
                } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("2") && madeStringForselectedAddons.equalsIgnoreCase("")) {
                    madeStringForselectedAddons += "IU:2";
                } else if (mGdInstallation.getIsODU().equalsIgnoreCase("2") && mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("0") && !madeStringForselectedAddons.equalsIgnoreCase("") && madeStringForselectedAddons.length() > 0) {
                    if (mGdInstallation.isISInstlByCustAvlbl())
                        madeStringForselectedAddons += "|" + "IU:3" + "|" + "IN:1";
                    else
                        madeStringForselectedAddons += "|" + "IU:3" + "|" + "IN:0";
                } else if (mGdInstallation.getIsODU().equalsIgnoreCase("2") && mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("0") && madeStringForselectedAddons.equalsIgnoreCase("")) {
                    if (mGdInstallation.isISInstlByCustAvlbl())
                        madeStringForselectedAddons += "IU:3" + "|" + "IN:1";
                    else
                        madeStringForselectedAddons += "IU:3" + "|" + "IN:0";
                }

                // For this connection type, parent type and language-zone combination, the
                // simulcrypt check runs first and decides whether and how to submit. Every other
                // case submits at once with alignment flag "0".
                if (mGdInstallation.getConnectionType().equalsIgnoreCase("29") && mGdInstallation.getParentType().equalsIgnoreCase("V") && (mGdInstallation.getSelectedLangZoneId() != 11)) {
                    new GetSimulcryptMsgInfoDataTask().execute(madeStringForselectedAddons, selecetedAdvanceAddon);
                } else {
                    if (mBaseActivity.checkInternet()) {
                        // The parameter order is add-on string, amount as text, advance add-on,
                        // alignment flag. The insert task parses the second value back to an int.
                        new InsertInstallationRequestDataTask().execute(madeStringForselectedAddons, "" + amount, selecetedAdvanceAddon, "0");
                    } else {
                        mBaseActivity.showAlert(getString(R.string.no_internet));
                    }
                }
            }
        });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs from the total-amount task's onPostExecute, after amount holds the final total. That
     * task starts only when the view is first inflated, so the rows added to mLinearLayout here
     * are not duplicated.
     */
    private void setDataOnUI() {
        int virtualPackID = mGdInstallation.getVirtualPackId();
        if (virtualPackID > 0) {
            // A positive virtual pack id is appended as a segment, so "A:1" with id 7 becomes
            // "A:1|VP:7" and an empty string becomes "VP:7". This happens after the total was
            // requested, so it affects only the submitted string.
            if ((selectedAllalacarteAddons).length() > 0)
                selectedAllalacarteAddons = selectedAllalacarteAddons + "|VP:" + virtualPackID;
            else
                selectedAllalacarteAddons = selectedAllalacarteAddons + "VP:" + virtualPackID;
        }
        txtOffer.setText(offerName);
        // The package name comes from a static field in Constant rather than from the arguments.
        txtPackage.setText(Constant.selectedPkgName);
        if (mGdInstallation.getFreeMapVisibiityFlag() == 1) {
            listFreeMeraApnaPacks.setVisibility(View.VISIBLE);
            layoutFreeMeraApnaPacks.setVisibility(View.VISIBLE);
            txtinfoLabel.setVisibility(View.VISIBLE);
        } else {
            listFreeMeraApnaPacks.setVisibility(View.GONE);
            layoutFreeMeraApnaPacks.setVisibility(View.GONE);
            txtinfoLabel.setVisibility(View.GONE);
        }

        if (!mGdInstallation.getHdAddOnName().trim().equalsIgnoreCase("")) {
            txtHDAddOns.setText(mGdInstallation.getHdAddOnName());
        }

        // The header is added only when the list has items. Items whose add-on type contains "AO"
        // get no row, so the header can appear with fewer rows than items.
        if (selectedRgnlPack != null) {

            if (selectedRgnlPack.size() > 0) {
                TextView lbl = new TextView(mBaseActivity);
                lbl.setPadding(25, 25, 25, 25);
                lbl.setTextSize(16);
                lbl.setText("Selected Add-On List:");
                lbl.setTextColor(Color.parseColor("#ffffff"));
                lbl.setBackgroundColor(Color.parseColor("#EF4623"));
                mLinearLayout.addView(lbl);
            }
            int size = selectedRgnlPack.size();
            TextView[] text = new TextView[size];

            for (int i = 0; i < size; i++) {
                if (!selectedRgnlPack.get(i).getAddOnType().contains("AO")) {
                    String totalAddOnStr = selectedRgnlPack.get(i).getOfferPackageName();
                    TextView lblAddOn = new TextView(mBaseActivity);
                    lblAddOn.setText(totalAddOnStr);
                    lblAddOn.setTextSize(14);
                    lblAddOn.setPadding(25, 3, 3, 3);
                    lblAddOn.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(lblAddOn);
                }
            }
        }


        // Each add-on channel row also adds its int-cast price to pbcSeletedAmount.
        if (selectedAddOnChannelList != null) {
            int sizeAddOnPack = selectedAddOnChannelList.size();
            if (selectedAddOnChannelList.size() > 0) {
                TextView lblAddOnChannelHdr = new TextView(mBaseActivity);
                lblAddOnChannelHdr.setPadding(25, 25, 25, 25);
                lblAddOnChannelHdr.setTextSize(16);
                lblAddOnChannelHdr.setText("" + mBaseActivity.getResources().getString(R.string.add_on_channel_heading));
                lblAddOnChannelHdr.setTextColor(Color.parseColor("#ffffff"));
                lblAddOnChannelHdr.setBackgroundColor(Color.parseColor("#EF4623"));
                mLinearLayout.addView(lblAddOnChannelHdr);
            }
            for (int i = 0; i < sizeAddOnPack; i++) {
                pbcSeletedAmount += (int) selectedAddOnChannelList.get(i).getPrice();
                String totalAddOnStr = selectedAddOnChannelList.get(i).getOfferPackageName();
                TextView lblAddOn = new TextView(mBaseActivity);
                lblAddOn.setText(totalAddOnStr);
                lblAddOn.setTextSize(14);
                lblAddOn.setPadding(25, 3, 3, 3);
                lblAddOn.setTextColor(Color.parseColor("#000000"));
                mLinearLayout.addView(lblAddOn);
            }
        }

        // Advance-request rows are appended after the add-on channel rows, which fixes their place
        // in the layout.
        advanceRequestSelectedPackDisplay();

        // Example: amount 300, required amount 50 and an unskipped HDMI price of 199 give 549.
        // With IDU "1", a discount of 100 and a customer installation amount of 30, that becomes
        // 479. With IDU "2", the discount value of 100 is added instead, giving 649.
        if (!mGdInstallation.getHdMICable().equalsIgnoreCase("") &&
                mGdInstallation.getHdMISkipFlag() == 0) {
            requiredKitty = amount + mGdInstallation.getReqAmount() + (float) mGdInstallation.getHdMIPrice();
        } else {
            requiredKitty = amount + mGdInstallation.getReqAmount();
        }
        if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("1")) {
            requiredKitty = requiredKitty - (float) mGdInstallation.getIDUOfferDiscount();
            if (mGdInstallation.isISInstlByCustAvlbl()) {
                requiredKitty = requiredKitty + (float) mGdInstallation.getISInstlByCustAmount();
            }
        } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("2")) {
            requiredKitty = requiredKitty + (float) mGdInstallation.getIDUOfferDiscount();
        }

        // String concatenation of a float shows one decimal at least, so 479 appears as "479.0".
        txtRequiredKitty.setText("" + requiredKitty);

        // The free-map adapter exists only when this list is non-null. freeMapDataBinding uses the
        // adapter only when the same list is non-empty.
        if (selectedFreeMeraApnaObjectList != null) {
            mFreeMapOptInAdapter = new FreeMapOptInAdapter(mBaseActivity, selectedFreeMeraApnaObjectList, mIsBindFreeMAP);
            listFreeMeraApnaPacks.setAdapter(mFreeMapOptInAdapter);
            ListUtility.setListViewHeightBasedOnChildren(listFreeMeraApnaPacks);
        }

        // The opt-in section is visible whenever the first offer asks for opt-in. The adapter is
        // built only when packs were passed in, and the Continue handler checks it for null.
        if (popularHdAddOnOffer != null && popularHdAddOnOffer.get(0).getShowOptIn() == 1) {
            if (SelectedPopularHDPack != null) {
                mPopularHdOptInAdapter = new PopularHdOptInAdapter(mBaseActivity, SelectedPopularHDPack);
                listPopularHdPacks.setAdapter(mPopularHdOptInAdapter);
            }
            listPopularHdPacks.setVisibility(View.VISIBLE);
            layoutpopularHdInfo.setVisibility(View.VISIBLE);
        } else {
            layoutpopularHdInfo.setVisibility(View.GONE);
            listPopularHdPacks.setVisibility(View.GONE);
        }
        // For bare-box offers on connection type "6", the pay-term layout is hidden first. The
        // discount task then decides whether to show it.
        if ((mGdInstallation.getIsBareBoxOffer() == 1 && (mGdInstallation.getConnectionType()).equalsIgnoreCase("6")) == true) {
            paytermDiscountLayout.setVisibility(View.GONE);
            new GetBareBoxOfferKittyDiscountDataTask().execute();
        }
    }

    /**
     * Adds the advance-request header only when this screen came from an advance request with
     * package info. It then adds rows in a fixed order: scheme name, HD add-on, then
     * entertainment, regional, paid, HD regional, free HD regional and related lists. A null or
     * empty part adds no row.
     */
    private void advanceRequestSelectedPackDisplay() {
        if (iscomesForAdvanceRequest && mAdvPackageInfo != null) {
            TextView lblAddOnChannelHdr = new TextView(mBaseActivity);
            lblAddOnChannelHdr.setPadding(25, 25, 25, 25);
            lblAddOnChannelHdr.setTextSize(16);
            lblAddOnChannelHdr.setText("" + mBaseActivity.getResources().getString(R.string.advance_request_heading));
            lblAddOnChannelHdr.setTextColor(Color.parseColor("#ffffff"));
            lblAddOnChannelHdr.setBackgroundColor(Color.parseColor("#EF4623"));
            mLinearLayout.addView(lblAddOnChannelHdr);

            if (mAdvPackageInfo.getSelectedSchemeName() != null) {
                TextView lblAddOn = new TextView(mBaseActivity);
                lblAddOn.setText(mAdvPackageInfo.getSelectedSchemeName());
                lblAddOn.setTextSize(14);
                lblAddOn.setPadding(25, 3, 3, 3);
                lblAddOn.setTextColor(Color.parseColor("#000000"));
                mLinearLayout.addView(lblAddOn);
            }

            if (mAdvPackageInfo.getmHDAddonDetail() != null) {
                TextView lblAddOn = new TextView(mBaseActivity);
                lblAddOn.setText(mAdvPackageInfo.getmHDAddonDetail().getOfferPackageName());
                lblAddOn.setTextSize(14);
                lblAddOn.setPadding(25, 3, 3, 3);
                lblAddOn.setTextColor(Color.parseColor("#000000"));
                mLinearLayout.addView(lblAddOn);
            }

            if (mAdvPackageInfo.getEntertainmenAddOntList() != null && mAdvPackageInfo.getEntertainmenAddOntList().size() > 0) {
                for (int i = 0; i < mAdvPackageInfo.getEntertainmenAddOntList().size(); i++) {
                    TextView lblAddOn = new TextView(mBaseActivity);
                    lblAddOn.setText(mAdvPackageInfo.getEntertainmenAddOntList().get(i).getOfferPackageName());
                    lblAddOn.setTextSize(14);
                    lblAddOn.setPadding(25, 3, 3, 3);
                    lblAddOn.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(lblAddOn);
                }
            }

            if (mAdvPackageInfo.getRegionalAddOnList() != null && mAdvPackageInfo.getRegionalAddOnList().size() > 0) {
                for (int i = 0; i < mAdvPackageInfo.getRegionalAddOnList().size(); i++) {
                    TextView lblAddOn = new TextView(mBaseActivity);
                    lblAddOn.setText(mAdvPackageInfo.getRegionalAddOnList().get(i).getOfferPackageName());
                    lblAddOn.setTextSize(14);
                    lblAddOn.setPadding(25, 3, 3, 3);
                    lblAddOn.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(lblAddOn);
                }
            }

            if (mAdvPackageInfo.getPaidAdddOnList() != null && mAdvPackageInfo.getPaidAdddOnList().size() > 0) {
                for (int i = 0; i < mAdvPackageInfo.getPaidAdddOnList().size(); i++) {
                    TextView lblAddOn = new TextView(mBaseActivity);
                    lblAddOn.setText(mAdvPackageInfo.getPaidAdddOnList().get(i).getOfferPackageName());
                    lblAddOn.setTextSize(14);
                    lblAddOn.setPadding(25, 3, 3, 3);
                    lblAddOn.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(lblAddOn);
                }
            }

            if (mAdvPackageInfo.getHdRegionalAdddOnList() != null && mAdvPackageInfo.getHdRegionalAdddOnList().size() > 0) {
                for (int i = 0; i < mAdvPackageInfo.getHdRegionalAdddOnList().size(); i++) {
                    TextView lblAddOn = new TextView(mBaseActivity);
                    lblAddOn.setText(mAdvPackageInfo.getHdRegionalAdddOnList().get(i).getOfferPackageName());
                    lblAddOn.setTextSize(14);
                    lblAddOn.setPadding(25, 3, 3, 3);
                    lblAddOn.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(lblAddOn);
                }
            }

            if (mAdvPackageInfo.getFreeHDRegionalAdddOnList() != null && mAdvPackageInfo.getFreeHDRegionalAdddOnList().size() > 0) {
                for (int i = 0; i < mAdvPackageInfo.getFreeHDRegionalAdddOnList().size(); i++) {
                    TextView lblAddOn = new TextView(mBaseActivity);
                    lblAddOn.setText(mAdvPackageInfo.getFreeHDRegionalAdddOnList().get(i).getOfferPackageName());
                    lblAddOn.setTextSize(14);
                    lblAddOn.setPadding(25, 3, 3, 3);
                    lblAddOn.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(lblAddOn);
                }
            }

            if (mAdvPackageInfo.getRelatedAdddOnList() != null && mAdvPackageInfo.getRelatedAdddOnList().size() > 0) {
                for (int i = 0; i < mAdvPackageInfo.getRelatedAdddOnList().size(); i++) {
                    TextView lblAddOn = new TextView(mBaseActivity);
                    lblAddOn.setText(mAdvPackageInfo.getRelatedAdddOnList().get(i).getOfferPackageName());
                    lblAddOn.setTextSize(14);
                    lblAddOn.setPadding(25, 3, 3, 3);
                    lblAddOn.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(lblAddOn);
                }

            }
        }

    }

    /**
     * Sends the selected add-ons to the recharge service and returns its total as text, or null
     * after a failure. Its onPostExecute always ends by filling the UI and re-enabling Continue.
     */
    class SelectedAlacarteTotalAmountDataTask extends AsyncTask<String, Void, String> {

        /**
         * Set on the worker thread and read in onPostExecute. AsyncTask makes writes in
         * doInBackground visible to onPostExecute.
         */
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
            // Continue stays disabled until setDataOnUI has built the adapters and requiredKitty
            // that its handler reads.
            btnContiue.setEnabled(false);
        }

        @Override
        protected String doInBackground(String... params) {
            String totalAmount = null;
            RechargeService mobjRechargeService = new RechargeService();
            try {
                // The list is rebuilt on each run. Each add-on channel becomes a detail tagged
                // "PB", and the passed-in details are then appended as they are.
                InstSelectedAlacartePackDetailsTemp = null;
                InstSelectedAlacartePackDetailsTemp = new ArrayList<InstSelectedAlacartePackDetails>();
                if (selectedAddOnChannelList != null && selectedAddOnChannelList.size() > 0) {
                    for (int i = 0; i < selectedAddOnChannelList.size(); i++) {
                        InstSelectedAlacartePackDetails mInstSelectedAlacartePackDetails = new InstSelectedAlacartePackDetails();
                        mInstSelectedAlacartePackDetails.setOfferPackageName(selectedAddOnChannelList.get(i).getOfferPackageName());
                        mInstSelectedAlacartePackDetails.setSwPackageCodeZT(selectedAddOnChannelList.get(i).getSwPackageCodeZT());
                        mInstSelectedAlacartePackDetails.setPrice(selectedAddOnChannelList.get(i).getPrice());
                        mInstSelectedAlacartePackDetails.setPackageType(selectedAddOnChannelList.get(i).getPackageType());
                        mInstSelectedAlacartePackDetails.setAlaCarteType(selectedAddOnChannelList.get(i).getAlaCarteType());
                        mInstSelectedAlacartePackDetails.setAssociatedPkgPrice(selectedAddOnChannelList.get(i).getAssociatedPkgPrice());
                        mInstSelectedAlacartePackDetails.setAssociatedPkgId(selectedAddOnChannelList.get(i).getAssociatedPkgID());
                        mInstSelectedAlacartePackDetails.setAddOnType("PB");
                        InstSelectedAlacartePackDetailsTemp.add(mInstSelectedAlacartePackDetails);
                    }
                }
                if (InstSelectedAlacartePackDetailsList != null && InstSelectedAlacartePackDetailsList.size() > 0) {
                    for (int i = 0; i < InstSelectedAlacartePackDetailsList.size(); i++) {
                        InstSelectedAlacartePackDetailsTemp.add(InstSelectedAlacartePackDetailsList.get(i));
                    }
                }
                // Integer.parseInt on the offer package id throws for non-numeric text. That lands
                // in the generic catch and is shown as an error alert.
                totalAmount = mobjRechargeService.getSelectedAlacarteTotalAmount(LoginServices.getUserId(mBaseActivity), 0,
                        mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(),
                        geoLocation.getStateNameRowId(), Integer.parseInt(mGdInstallation.getOfferPackageID()),
                        mGdInstallation.getParentOfferPackageID(), mGdInstallation.getConnectionType(), selectedAllalacarteAddons,
                        InstSelectedAlacartePackDetailsTemp, mGdInstallation.getBoxType(),
                        mGdInstallation.getSelectedOfferID(), mGdInstallation.getPinCode(),
                        mGdInstallation.getPayTermId(), mGdInstallation.getPayTermName(), mGdInstallation.getIsEMIChecked(),
                        mGdInstallation.getOfferCode(), mGdInstallation.getmAddOnParentList());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }

            return totalAmount;
        }

        @Override
        protected void onPostExecute(String totalAmount) {
            loadProgressBarBox.setVisibility(View.GONE);
            // After an error, the alert is shown but the screen is still filled using the argument
            // amount, and Continue is enabled again.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                try {
                    // A null or blank total leaves amount unchanged. A numeric total is truncated,
                    // so "349.75" gives 349.
                    if (totalAmount != null && !totalAmount.trim().equalsIgnoreCase("")) {
                        double value = 0;
                        try {
                            value = Double.parseDouble(totalAmount);
                        } catch (NumberFormatException e) {
                            // a non-numeric total leaves the amount at 0
                        }
                        amount = (int) value;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs on the error path and the success path alike, so the screen is filled in either
            // case.
            setDataOnUI();
            btnContiue.setEnabled(true);
        }
    }

    /**
     * Stores the host as BaseDashboardActivity. Any other host type makes this cast throw.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mBaseActivity = ((BaseDashboardActivity) getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds the free-pack segment. PF lists the ids of all free packs passed in, and PA lists the
     * ids the user selected in the adapter. With ids 10 and 11, selection 11 and control condition
     * 1, it gives "PF:10,11|PA:11". Condition 1 with no selection gives "PF:10,11". Condition 2
     * gives "PF:10,11" only when something is selected. Any other condition gives "". The result
     * starts with "|" when the add-ons are non-empty.
     */
    private String freeMapDataBinding() {
        String freemapstr = "";
        String paidfreeMapList = "";
        String payfreeMapList = "";


        ArrayList<OfferPackageDetail> SelectPackList = null;

        ArrayList<String> payList = new ArrayList<>();
        ArrayList<String> freePayList = new ArrayList<>();

        // mFreeMapOptInAdapter is non-null here, because setDataOnUI builds it whenever this list
        // is non-null, and Continue is enabled only after setDataOnUI.
        if (selectedFreeMeraApnaObjectList != null && selectedFreeMeraApnaObjectList.size() > 0) {
            mFreeMapOptInAdapter.getSelectedChannelList();
            SelectPackList = mFreeMapOptInAdapter.getSelectPackList();

            for (int j = 0; j < selectedFreeMeraApnaObjectList.size(); j++) {
                freePayList.add("" + selectedFreeMeraApnaObjectList.get(j).getOfferPackageDetailId());
            }
            paidfreeMapList = TextUtils.join(",", freePayList);
        }

        if (SelectPackList != null && SelectPackList.size() > 0) {
            for (int j = 0; j < SelectPackList.size(); j++) {
                payList.add("" + SelectPackList.get(j).getOfferPackageDetailId());
            }
            payfreeMapList = TextUtils.join(",", payList);
        }

        // mIsBindFreeMAP is read without a null check, so the IsBindFreeMAP argument must be
        // present whenever this method runs.
        if (mIsBindFreeMAP.getControlCondition() == 1) {
            if (payfreeMapList.length() > 0) {
                if (payfreeMapList.endsWith(",")) {
                    payfreeMapList = payfreeMapList.substring(0, payfreeMapList.length() - 1);
                }
                if (selectedAllalacarteAddons.length() > 0) {
                    freemapstr = "|PF:" + paidfreeMapList + "|PA:" + payfreeMapList;
                } else {
                    freemapstr = "PF:" + paidfreeMapList + "|PA:" + payfreeMapList;
                }
            } else {
                if (selectedAllalacarteAddons.length() > 0) {
                    freemapstr = "|PF:" + paidfreeMapList;
                } else {
                    freemapstr = "PF:" + paidfreeMapList;
                }
            }
        } else if (mIsBindFreeMAP.getControlCondition() == 2) {
            if (payfreeMapList.length() > 0) {
                if (payfreeMapList.endsWith(",")) {
                    payfreeMapList.substring(0, payfreeMapList.length() - 1);
                }
                if (selectedAllalacarteAddons.length() > 0) {
                    freemapstr = "|PF:" + paidfreeMapList;
                } else {
                    freemapstr = "PF:" + paidfreeMapList;
                }
            }
        }
        return freemapstr;
    }

    // Compares by text so the check works whatever type the scheme code has
    private boolean isJumboOnwardScheme(Object schemeCode) {
        // A null scheme code becomes the text "null", which matches no entry, so the method
        // returns false.
        for (int scheme : jumboonwardschemes) {
            if (String.valueOf(scheme).equals(String.valueOf(schemeCode))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the bare-box kitty discount pay terms and shows them in the pay-term list. For one
     * specific offer, state and scheme combination the list stays hidden.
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
            InstallationRequest mObjInstallationRequest = new InstallationRequest();
            // Maps the box type case-insensitively: "SD" to 1, "SD+" to 2, "HD" to 3 and anything
            // else to 0. GetSimulcryptMsgInfoDataTask uses the same mapping.
            int boxType = 0;
            if (mGdInstallation.getBoxType().equalsIgnoreCase("SD")) {
                boxType = 1;
            } else if (mGdInstallation.getBoxType().equalsIgnoreCase("SD+")) {
                boxType = 2;

            } else if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
                boxType = 3;
            }
            try {
                return mObjInstallationRequest.getBareBoxOfferKittyDiscountList(LoginServices.getUserId(mBaseActivity),
                        mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(),
                        geoLocation.getStateNameRowId(), mGdInstallation.getOfferPackageID(),
                        mGdInstallation.getParentOfferPackageID(), mGdInstallation.getSelectedOfferID(),
                        mGdInstallation.getPinCode(), mGdInstallation.getIsEMIChecked(), boxType, mGdInstallation.getConnectionType());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            // Reached only after a caught exception, so a null result here always comes with
            // isError set.
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<CommonItem> lstPayTerm) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // A null or empty list keeps the layout hidden, and so does an error, since
                // setDataOnUI hid it before this task started.
                if (lstPayTerm != null && lstPayTerm.size() > 0) {
                    int bareBoxlocconditioncheck = geoLocation.getStateNameRowId();
                    if ((mGdInstallation.getSelectedOfferID() == 3460) && (bareBoxlocconditioncheck == 52 || bareBoxlocconditioncheck == 13 || bareBoxlocconditioncheck == 95) && isJumboOnwardScheme(mGdInstallation.getSchemeCode())) {
                        paytermDiscountLayout.setVisibility(View.GONE);
                    } else {
                        paytermDiscountLayout.setVisibility(View.VISIBLE);
                        // The adapter receives amount and popularHDPostActivationFlag as they are
                        // now. Changes made later by the Continue handler are not passed to it.
                        gridviewPayterm.setAdapter(new listviewAdapter(mBaseActivity, lstPayTerm, amount, mGdInstallation, popularHdAddOnOffer, SelectedPopularHDPack, popularHDPostActivationFlag, geoLocation));
                    }
                } else {
                    paytermDiscountLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fetches the subscriber's simulcrypt status before submitting. It carries the built add-on
     * string and advance add-on in its own fields so that onPostExecute can forward them.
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
            InstallationRequest mObjInstallationRequest = new InstallationRequest();
            int boxType = 0;
            if (mGdInstallation.getBoxType().equalsIgnoreCase("SD")) {
                boxType = 1;
            } else if (mGdInstallation.getBoxType().equalsIgnoreCase("SD+")) {
                boxType = 2;
            } else if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
                boxType = 3;
            }
            try {
                // The parameters are read inside the try, so a missing parameter is reported
                // through the error alert.
                madeStringForselectedAddons = params[0];
                selecetedAdvanceAddon = params[1];
                return mObjInstallationRequest.getSimulcryptInofMsg(LoginServices.getUserId(mBaseActivity),
                        mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(),
                        geoLocation.getStateNameRowId(), mGdInstallation.getOfferPackageID(), mGdInstallation.getParentOfferPackageID(),
                        mGdInstallation.getSelectedOfferID(), boxType, mGdInstallation.getPinCode(),
                        mGdInstallation.getParentVCTokenNo(), mGdInstallation.getVcNo());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Simulcrypt simulcrypt) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // A null status with no error only asks the user to try again, and the request is
                // not sent.
                if (simulcrypt != null) {
                    simulCryptMsgDialog(simulcrypt, madeStringForselectedAddons, selecetedAdvanceAddon);
                } else {
                    mBaseActivity.showAlert("Please try again.");
                }
            }
        }
    }

    private void simulCryptMsgDialog(Simulcrypt simulcrypt, String madeStringForselectedAddons, String selecetedAdvanceAddon) {
        // When SubsIsOnST2 is 0, a required box replacement only shows its message and sends
        // nothing. A required alignment asks for confirmation first and then sends that flag. If
        // neither flag is "1", or for any other SubsIsOnST2 value, the request is sent directly
        // with the alignment flag from the response.
        if (simulcrypt.getSubsIsOnST2() == 0) {
            if (simulcrypt.getStbReplacementRequired().equalsIgnoreCase("1")) {
                mBaseActivity.showAlert(simulcrypt.getStbReplacementReqMessage());
            } else if (simulcrypt.getAllignmentRequired().equalsIgnoreCase("1")) {
                dialogAlert("" + simulcrypt.getAllignmentRequiredMessage(), madeStringForselectedAddons, selecetedAdvanceAddon, simulcrypt.getAllignmentRequired());
            } else if (mBaseActivity.checkInternet()) {
                new InsertInstallationRequestDataTask().execute(madeStringForselectedAddons, "" + amount, selecetedAdvanceAddon, simulcrypt.getAllignmentRequired());
            } else {
                mBaseActivity.showAlert(getString(R.string.no_internet));
            }

        } else {
            if (mBaseActivity.checkInternet()) {
                new InsertInstallationRequestDataTask().execute(madeStringForselectedAddons, "" + amount, selecetedAdvanceAddon, simulcrypt.getAllignmentRequired());
            } else {
                mBaseActivity.showAlert(getString(R.string.no_internet));
            }
        }
    }

    /**
     * Shows a non-cancelable message with a single OK button. The request is sent only after OK is
     * pressed, carrying the alignment flag passed in.
     */
    private void dialogAlert(String message, final String madeStringForselectedAddons, final String selecetedAdvanceAddon, final String allignmentRequired) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Closes the dialog before the network check, so the no-internet alert is
                        // not stacked over it.
                        dialog.cancel();
                        if (mBaseActivity.checkInternet()) {
                            new InsertInstallationRequestDataTask().execute(madeStringForselectedAddons, "" + amount, selecetedAdvanceAddon, allignmentRequired);
                        } else {
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                        }
                    }
                });

        AlertDialog alert = builder.create();
        try {
            // show() can throw when the activity window is no longer valid. The exception is only
            // printed, and nothing is sent in that case.
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the installation request, with the fields from mGdInstallation, the location,
     * requiredKitty and the four string parameters. It returns the service's result text, or null
     * after a failure.
     */
    class InsertInstallationRequestDataTask extends AsyncTask<String, Void, String> {

        private boolean isError;
        private String errorStr;
        private LinearLayout layoutPaymentBox;

        @Override
        protected void onPreExecute() {
            // Guards against a null progress view before showing it.
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            InstallationRequest mObjInstallationRequest = new InstallationRequest();
            try {
                // Outside an advance request, the scheme id sent is the installation's selected
                // advance pack id. Inside one, the argument value is kept.
                if (!iscomesForAdvanceRequest) {
                    selectedschemeId = mGdInstallation.getSelectedAdvPackId();
                }
                // The second parameter always comes from the text form of amount, so it parses
                // back to the same int.
                int requestAmount = Integer.parseInt(params[1]);
                // Entity values come from the "SecondaryAllow" preferences. A missing EntityId
                // defaults to "0", and non-numeric text throws and is reported through the error
                // alert.
                SharedPreferences secondaryAllowPrefs = mBaseActivity.getSharedPreferences("SecondaryAllow", Activity.MODE_PRIVATE);
                String entityTypeId = secondaryAllowPrefs.getString("EntityType", "");
                int entityId = Integer.parseInt(secondaryAllowPrefs.getString("EntityId", "0"));
                int respectivemasterID = Integer.parseInt(secondaryAllowPrefs.getString("RespectiveMasterID", "0"));
                // params[0] is the add-on string, params[2] the advance add-on and params[3] the
                // alignment flag. requiredKitty is the value computed in setDataOnUI.
                return mObjInstallationRequest.insertInstallationRequest(mBaseActivity, mGdInstallation.getConnectionType(), mGdInstallation.getVoucherFlag(), mGdInstallation.getVoucherNo(), mGdInstallation.getVoucherPin(), mGdInstallation.getVcNo(), mGdInstallation.getStbNo(),
                        mGdInstallation.getBoxType(), mGdInstallation.getParentType(), mGdInstallation.getParentVCTokenNo(), mGdInstallation.getSpokenWith(), mGdInstallation.getCustomerName(), mGdInstallation.getMobileNo(), mGdInstallation.getAltMNo(), mGdInstallation.getTelOff(),
                        geoLocation.getCityNameRowId() + "", mGdInstallation.getPinCode(), mGdInstallation.getAddress1(), mGdInstallation.getAddress2(), mGdInstallation.getOfferPackageID(), mGdInstallation.getParentOfferPackageID(),
                        mGdInstallation.getAddMore() + "", mGdInstallation.getIsODU(), mGdInstallation.getRemarks(), mGdInstallation.getPromoterID(), mGdInstallation.getEwcAmount(), requiredKitty, mGdInstallation.getKittyAmount(),
                        params[0], mGdInstallation.getIsEMIChecked(), requestAmount, mGdInstallation.getLocalityRowId(), mGdInstallation.getSelectedNonStopPkgSchemaId(),
                        mGdInstallation.getNonStopOfferPrice(), mGdInstallation.getSelectedLangZoneId(), selectedschemeId, mGdInstallation.getSelectedAdvAddOnPackId(),
                        mGdInstallation.getOfferCategory(), params[2], mGdInstallation.getNonStopKittyPrice(), mGdInstallation.getPayTermId(),
                        mGdInstallation.getPayTermName(), params[3], mGdInstallation.getLandmark(), entityId, "", "",
                        mGdInstallation.getSelectedOfferID(), mGdInstallation.getSchemeCode(), mGdInstallation.getSchemeDesc());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // A non-null result is kept in ticketNoResult and passed to
                // showAlertFragmentFinish. A null result without an error shows the not-saved
                // message.
                if (result != null) {
                    ticketNoResult = result;
                    mBaseActivity.showAlertFragmentFinish(result);
                } else {
                    mBaseActivity.showAlert("Installation request has not saved.Please try again.");
                }
            }
            // The progress box is hidden after the alert on both paths, and the same null guard as
            // in onPreExecute applies.
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.GONE);
            }
        }
    }
}
