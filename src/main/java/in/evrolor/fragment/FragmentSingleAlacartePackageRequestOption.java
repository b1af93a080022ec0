/*
 * Shows paid add-on channels grouped by genre in HD and SD tabs and forwards the picked ones to
 * the next step of an installation request. At view creation it reads the request state built by
 * earlier screens from its arguments. An AsyncTask then fetches the add-on list for the customer's
 * box type, state, language zone and offer, passing the IDs of packs already chosen as an exclude
 * list. The result is kept in SavedOfferPakgList, and populateChannels and prepareListData turn it
 * into sorted genre headers and per-genre channel lists for the current tab, attaching the HD or
 * SD adapter. On Continue, goForNextActivity merges both adapters' picks into a "PB:" code string,
 * may ask for confirmation, and proceedNext hands everything to one of three follow-up fragments
 * in a Bundle.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ExpandableListInstallationAdapter;
import in.evrolor.component.InstAddonChannelsAdapter;
import in.evrolor.component.SDInstallationListAdapter;
import in.evrolor.interfaces.MyApnaPackInterface;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.VirtualPack;
import in.evrolor.model.VirtualPackDetail;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragmentSingleAlacartePackageRequestOption extends BaseContainerFragment implements MyApnaPackInterface {
    /**
     * Static, so one pair of sets is shared by every instance of this fragment. onCreate empties
     * both sets, and so does the Cancel button before popping the back stack, so a newly created
     * screen starts with them empty.
     */
    public static Set<Pair<Long,Long>> mHDItems =new HashSet<Pair<Long,Long>>();
    public static Set<Pair<Long,Long>> mSDItems =new HashSet<Pair<Long,Long>>();
    ExpandableListView expListView;
    private Bundle mBundle;
    private View mView;
    private BaseDashboardActivity mBaseActivity;
    List<String> listDataHeader;
    /**
     * listDataChild maps each genre header to the channels shown under it. listDataChildTemp holds
     * the same lists and is iterated in prepareListData while empty genres are removed from
     * listDataChild.
     */
    HashMap<String, ArrayList<OfferPackageDetail>> listDataChild,listDataChildTemp;
    private Button btnContinue, btnCancel;
    /**
     * HD adapter, set only when the HD tab is populated. Once set it stays set for the fragment's
     * life, even after switching to the SD tab, so goForNextActivity reads picks from both
     * adapters.
     */
    ExpandableListInstallationAdapter listAdapter;
    /**
     * SD counterpart of listAdapter, set only when the SD tab is populated.
     */
    SDInstallationListAdapter mListAdapter;
    private TextView hdtxtNotAvailable;
    private InstAddonChannelsAdapter channelAdapter;
    ArrayList<OfferPackageDetail> paidAlacarteList=null;
    private String selectedEntAlacartePackList = "";
    private String selectedRgnAddOnPackList = "";
    private GeoLocation geoLocation = null;
    private GDInstallation mGdInstallation = null;
    private LinearLayout loadProgressBarBox;
    private String selectedRgnAddOnWithEntPackList = "";
    private int countEntPack = 0;
    private String alacarteAddons = "";
    private AdvPackageInfo mAdvPackageInfo;
    private int swapFlag = 0;
    private ArrayList<OfferPackageDetail> selectedRgnlPack = null,SelectedSdPack = null;
    private ArrayList<OfferPackageDetail> selectedHDRgnlPackList_Cumpulsory = null;
    private ArrayList<OfferPackageDetail> selectedHDRgnlPackList_Optional = null, SelectedPopularHDPack = null;
    private Button clearButton;
    private int amount = 0;
    private TextView lblNewPackInfo;
    private String taxMessage = "";
    private String sdregionalstr = "", hdregionalstr_optional = "",hdregionalstr_compulsory ="";
    /**
     * Comma-separated offer package detail IDs passed to the add-on service. It starts with the
     * argument value and is rebuilt in the background task when regional packs were handed in.
     */
    private String excludeListhdregionalstr = "";
    private int isTAXDisplayFlag=0;
    private SingleAlacarteListDataTask mSingleAlacarteListDataTask=null;
    private int schemeID = 0;
    private ArrayList<OfferPackageDetail> refreshedList = null;
    /**
     * 1 means the HD tab and 0 the SD tab. prepareListData compares it directly with getIsHD(), so
     * it must hold one of those two values before the list is built.
     */
    private int fromSelectedTab = 0;
    private LinearLayout layoutTax;
    private TextView txtTaxLabel;
    RelativeLayout itemsHDTab,itemsSDTab;
    private TextView txtHD;
    private TextView txtSD;
    /**
     * Last result of the add-on fetch. Tab switches rebuild the list from it without a new
     * request; it is null after a failed fetch.
     */
    private ArrayList<OfferPackageDetail> SavedOfferPakgList = new ArrayList<OfferPackageDetail>();
    private int langZoneID;
    private ArrayList<InstSelectedAlacartePackDetails> instSelectedAlacartePackDetailsLst = null;
    private ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetailsTemp = null;
    /**
     * Recomputed in every onResume and read by proceedNext to choose the advance-request screen.
     */
    private boolean isadvancechangereqflag = false;
    /**
     * Argument key whose int value, read into VIRTUAL_PACK_CREATION_FLAG_VALUE, switches the
     * toolbar title and the forward target to the virtual pack flow when it is 1.
     */
    private String VIRTUAL_PACK_CREATION_FLAG_KEY = "IsFromVirtual";
    private int VIRTUAL_PACK_CREATION_FLAG_VALUE = 0;
    private String offerName;
    private String OfferPackageName="";
    private String VirtualPackName = "";
    private VirtualPack mVirtualPack;
    private ArrayList<VirtualPackDetail>mVirtualPackDetailArrayList;
    private int isTemplate = 0;
    private IsBindFreeMAP mIsBindFreeMAP = null;
    private ArrayList<OfferPackageDetail> selectedFreeMeraApnaObjectList = null;
    private ArrayList<AddOnOffer> popularHdAddOnOffer;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseDashboardActivity, or this cast throws. mBaseActivity is then
        // used for alerts, connectivity checks, the toolbar and the back stack.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the static selection holders here and on both adapters, so checks from an earlier
        // visit are not carried in. prepareListData re-adds only the items the server marks as
        // checked.
        if(mHDItems !=null ){
            if(mHDItems.size()>0){
                mHDItems.clear();
            }
        }
        if(mSDItems !=null){
            if(mSDItems.size()>0){
                mSDItems.clear();
            }
        }
        if(SDInstallationListAdapter.selectedcheckboxSDItemList!=null)
        {
            if(SDInstallationListAdapter.selectedcheckboxSDItemList.size()>0)
            {
                SDInstallationListAdapter.selectedcheckboxSDItemList.clear();
            }
        }
        if(ExpandableListInstallationAdapter.selectedcheckboxHDItemList!=null)
        {
            if(ExpandableListInstallationAdapter.selectedcheckboxHDItemList.size()>0)
            {
                ExpandableListInstallationAdapter.selectedcheckboxHDItemList.clear();
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once per fragment instance. When the user returns
        // from a later screen via the back stack, the same view, adapter and picks are returned,
        // and initControl does not run again, so no new fetch happens.
        if (mView == null)
        {
            mView = inflater.inflate(R.layout.fragment_singlealacarte_addons, container, false);

            expListView = (ExpandableListView) mView.findViewById(R.id.channelBlock);
            loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
            lblNewPackInfo = (TextView) mView.findViewById(R.id.lblNewPackInfo);
            btnContinue = (Button) mView.findViewById(R.id.btnContinue);
            btnCancel = (Button) mView.findViewById(R.id.btnCancel);

            clearButton = (Button) mView.findViewById(R.id.clearButton);
            clearButton.setVisibility(View.VISIBLE);

            layoutTax = (LinearLayout) mView.findViewById(R.id.layoutTax);
            txtTaxLabel = (TextView) mView.findViewById(R.id.txtTaxLabel);
            itemsHDTab = (RelativeLayout) mView.findViewById(R.id.itemsHDTab);
            itemsSDTab = (RelativeLayout) mView.findViewById(R.id.itemsSDTab);
            txtHD = (TextView) mView.findViewById(R.id.txtHD);
            txtSD = (TextView) mView.findViewById(R.id.txtSD);

            hdtxtNotAvailable = (TextView) mView.findViewById(R.id.hdtxtNotAvailable);

            lblNewPackInfo.setText(getResources().getString(R.string.add_on_channel_heading));
            // Continue starts out labelled as a skip action. The same button is later handed to
            // both list adapters in populateChannels.
            btnContinue.setText(getResources().getString(R.string.skip_heading));
            initControl();
        }

        return mView;
    }

    // get value from activity to Fragment
    private void getDataFromIntent() {

        // The argument keys match the keys proceedNext writes, so values this screen does not
        // change pass through to the next screen unchanged. Keys read with getString and no
        // default give null when absent.
        mBundle = getArguments();

        try
        {
            if (mBundle != null)
            {
                alacarteAddons = mBundle.getString("alacarteAddons","");
                amount = mBundle.getInt("amount");
                geoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
                mGdInstallation = (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
                SelectedPopularHDPack=(ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPopularHDPack");
                selectedRgnlPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPack");
                SelectedSdPack=(ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedSDRegionalPack");
                selectedHDRgnlPackList_Cumpulsory =(ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Cumpulsory");
                selectedHDRgnlPackList_Optional =(ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Optional");
                instSelectedAlacartePackDetailsLst = (ArrayList<InstSelectedAlacartePackDetails>) mBundle.getSerializable("InstSelectedAlacartePackDetails");
                schemeID = mBundle.getInt("subscriberSchemeID", 0);
                langZoneID = mBundle.getInt("langZoneID",0);
                selectedRgnAddOnPackList = mBundle.getString("RgnlAddOnPackList");
                selectedEntAlacartePackList = mBundle.getString("EntAlacartePackList");
                selectedRgnAddOnWithEntPackList = mBundle.getString("RgnAddOnWithEntPackList");
                excludeListhdregionalstr = mBundle.getString("excludeListhdregionalstr");
                countEntPack = mBundle.getInt("countEntPack", 0);
                swapFlag = mBundle.getInt("Flag", 0);
                taxMessage = mBundle.getString("taxMessage", "");
                offerName = mBundle.getString("offerName", "");
                isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
                VIRTUAL_PACK_CREATION_FLAG_VALUE = mBundle.getInt(VIRTUAL_PACK_CREATION_FLAG_KEY, 0);
                OfferPackageName = mBundle.getString("OfferPackageName", "");
                VirtualPackName = mBundle.getString("VirtualPackName", "");
                mVirtualPackDetailArrayList = (ArrayList<VirtualPackDetail>) mBundle.getSerializable("virtualPackDetailArrayList");
                mVirtualPack = (VirtualPack) mBundle.getSerializable("VirtualPack");
                isTemplate = mBundle.getInt("isTemplate",0);
                mAdvPackageInfo = (AdvPackageInfo) mBundle.getSerializable("AdvPackageInfo");
                mIsBindFreeMAP = (IsBindFreeMAP) mBundle.getSerializable("IsBindFreeMAP");
                selectedFreeMeraApnaObjectList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedFreeMeraApnaObjectList");
                popularHdAddOnOffer = (ArrayList<AddOnOffer>)mBundle.getSerializable("popularHdAddOnOffer");

            }
        }
        catch (Exception e)
        {
            // Any failure, such as an extra of an unexpected type, is only printed. Fields read
            // before the failure keep their new values and the rest keep their initial ones.
            e.printStackTrace();
        }

    }

    private void initControl() {
        // Arguments must be read first, because the tax row below and the background task depend
        // on values taken from them.
        getDataFromIntent();

        // The tax row is shown only when the incoming flag is exactly 1. In every other case it is
        // hidden and its text is cleared.
        if (isTAXDisplayFlag==1) {
            layoutTax.setVisibility(View.VISIBLE);
            txtTaxLabel.setText(""+taxMessage);
        } else {
            layoutTax.setVisibility(View.GONE);
            txtTaxLabel.setText("");
        }
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goForNextActivity();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both static sets are emptied before leaving, so the previous screen and any
                // later instance do not see this visit's entries.
                mHDItems.clear();
                mSDItems.clear();
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // The tab value must be set before populateChannels, because prepareListData filters
        // channels by it. The saved server list is reused, so switching tabs makes no network
        // call.
        itemsSDTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fromSelectedTab = 0;
                itemsSDTab.setBackgroundColor(Color.parseColor("#EF4623"));
                txtSD.setTextColor(Color.parseColor("#FFFFFF"));

                itemsHDTab.setBackgroundColor(Color.parseColor("#ff7152"));
                txtHD.setTextColor(Color.parseColor("#aaaaaa"));

                // With no saved list (failed fetch, empty result or no connection at start), the
                // blank add-on alert is shown instead of an empty list.
                if (SavedOfferPakgList != null && SavedOfferPakgList.size() > 0) {
                    populateChannels(SavedOfferPakgList);
                } else {
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }

            }
        });

        itemsHDTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fromSelectedTab = 1;
                itemsSDTab.setBackgroundColor(Color.parseColor("#ff7152"));
                txtSD.setTextColor(Color.parseColor("#aaaaaa"));

                itemsHDTab.setBackgroundColor(Color.parseColor("#EF4623"));
                txtHD.setTextColor(Color.parseColor("#FFFFFF"));

                if (SavedOfferPakgList != null && SavedOfferPakgList.size() > 0) {
                    populateChannels(SavedOfferPakgList);
                } else {
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }

            }
        });


        // The HD tab is the default, styled as selected here. The fetch is started only when the
        // activity reports connectivity. Otherwise the list stays empty and the tab buttons show
        // the blank add-on alert.
        if (mBaseActivity.checkInternet())
        {
            fromSelectedTab = 1;
            itemsSDTab.setBackgroundColor(Color.parseColor("#ff7152"));
            txtSD.setTextColor(Color.parseColor("#aaaaaa"));

            itemsHDTab.setBackgroundColor(Color.parseColor("#EF4623"));
            txtHD.setTextColor(Color.parseColor("#FFFFFF"));
            mSingleAlacarteListDataTask = new SingleAlacarteListDataTask();
            mSingleAlacarteListDataTask.execute();
        }
        else
        {
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }

        // Groups are toggled by hand and the listener returns true, which tells ExpandableListView
        // the click is handled so its own toggle does not also run.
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

    @Override
    public void onResume() {
        super.onResume();
        // A value of 1 shows the virtual pack title. Any other value shows the add-on channel
        // heading.
        if(VIRTUAL_PACK_CREATION_FLAG_VALUE==1){
            mBaseActivity.setToolbarContent(getResources().getString(R.string.virtual_pack_title));
        }else{
            mBaseActivity.setToolbarContent(getResources().getString(R.string.add_on_channel_heading));
        }
        isadvancechangereqflag = false;
        // The flag becomes true only when the non-stop offer flag is 0 and the offer category
        // equals "CAR", ignoring case. Without installation data it stays false.
        if(mGdInstallation != null)
        {
            if(mGdInstallation.getIsNonStopOfferAllowedFlag() == 0 && mGdInstallation.getOfferCategory().equalsIgnoreCase("CAR"))
            {
                isadvancechangereqflag = true;
            }
            else
            {
                isadvancechangereqflag = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt doInBackground. A cancelled AsyncTask does not run
        // onPostExecute, so the views are not updated after the fragment is destroyed.
        if(mSingleAlacarteListDataTask!=null){
            mSingleAlacarteListDataTask.cancel(true);
        }
    }

    /**
     * Inner class, so it reads and updates the fragment's fields directly, including
     * excludeListhdregionalstr, which proceedNext later forwards.
     */
    class SingleAlacarteListDataTask extends AsyncTask<Integer, Void, ArrayList<OfferPackageDetail>> {
        /**
         * Set in doInBackground and read in onPostExecute, so a failure message reaches the UI
         * thread instead of a list.
         */
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }

            // Continue stays inactive until onPostExecute, so the user cannot move on while the
            // list is loading.
            btnContinue.setClickable(false);
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(Integer... params) {
            InstallationRequest instReq = new InstallationRequest();
            // Connectivity is checked again on the background thread. If it fails, the network
            // problem text becomes the error shown to the user.
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    InstallationRequest mObjInstReq = new InstallationRequest();
                    RechargeService mObjRechargeReq = new RechargeService();
                    ArrayList<OfferPackageDetail> offerPackageDetails = new ArrayList<>();
                    int userId = LoginServices.getUserId(mBaseActivity);
                    int stateID = geoLocation.getStateNameRowId();
                    String parentVCTokenNo = mGdInstallation.getParentVCTokenNo();
                    // 1 for a box whose type equals "HD" ignoring case, otherwise 0.
                    int isHardwareHD = mGdInstallation.getBoxType().equalsIgnoreCase("HD") ? 1 : 0;
                    ArrayList<String> phdItemsarray = new ArrayList<String>();
                    // When regional packs were passed in, their detail IDs replace the incoming
                    // exclude list. For example, packs with IDs 5 and 7 give "5,7". With no such
                    // packs the argument value is kept.
                    if (selectedRgnlPack != null && selectedRgnlPack.size() > 0) {
                        for (int i = 0; i < selectedRgnlPack.size(); i++) {
                            phdItemsarray.add("" + selectedRgnlPack.get(i).getOfferPackageDetailId());
                        }
                        excludeListhdregionalstr = TextUtils.join(",", phdItemsarray);
                    }

                    int lineOfBusiness = mGdInstallation.getSchemeCode();
                    int virtualPackID=0;
                    int IsVirtualPackFlag=0;
                    // A template flow takes the virtual pack's ID and scheme ID, replacing the
                    // installation's scheme code. Otherwise an installation that already has a
                    // virtual pack ID above 0 supplies that ID. In both cases the virtual flag
                    // becomes 1.
                    if(isTemplate == 1) {
                        virtualPackID = mVirtualPack.getVirtualPackID();
                        lineOfBusiness=mVirtualPack.getSchemeID();
                        IsVirtualPackFlag=1;
                    }else if(mGdInstallation.getVirtualPackId()>0){
                        virtualPackID = mGdInstallation.getVirtualPackId();
                        IsVirtualPackFlag=1;
                    }


                    ArrayList<String> ItemsFreeMerAppnaList = new ArrayList<String>();
                    // Free pack IDs are appended after a comma. For example, "5,7" plus a free
                    // pack with ID 9 becomes "5,7,9".
                    if(selectedFreeMeraApnaObjectList!=null){
                        for (int i = 0; i < selectedFreeMeraApnaObjectList.size(); i++) {
                            ItemsFreeMerAppnaList.add(""+selectedFreeMeraApnaObjectList.get(i).getOfferPackageDetailId());
                        }
                        String FreeAppnaList = TextUtils.join(",", ItemsFreeMerAppnaList);
                        excludeListhdregionalstr = excludeListhdregionalstr + "," + FreeAppnaList;
                    }
                    // The service result is returned as is. An empty list is not an error here;
                    // onPostExecute tells it apart from a failure.
                    offerPackageDetails = mObjInstReq.getPaidAddOnChannelListInstallation(0, lineOfBusiness, mGdInstallation.getSelectedLangZoneId(), isHardwareHD, excludeListhdregionalstr, 1, 1, userId, stateID, "SR", parentVCTokenNo,virtualPackID,IsVirtualPackFlag,1,mGdInstallation.getOfferCode());

                    return offerPackageDetails;
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                    return null;

                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                    return null;
                }

            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> offerPackageDetails) {

            // The result is stored even when it is null, so after a failure a later tab click sees
            // no list and shows the blank add-on alert.
            btnContinue.setClickable(true);
            SavedOfferPakgList = offerPackageDetails;

            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.GONE);
            }

            // An error wins over any list. A non-empty list is displayed. A successful but empty
            // result gives the blank add-on message.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else if (offerPackageDetails != null && offerPackageDetails.size() > 0) {
                populateChannels(offerPackageDetails);
            } else {
                mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
            }
        }
    }


    /**
     * Called after the fetch and on every tab click. Each call rebuilds the header and child data
     * from scratch for the current value of fromSelectedTab.
     */
    private void populateChannels(ArrayList<OfferPackageDetail> IncomingOfferPakgList){
        paidAlacarteList = new ArrayList<OfferPackageDetail>();
        for (int i=0; i<IncomingOfferPakgList.size(); i++){
            // Entries whose type is "EP" or "RP", ignoring case, are left out. For example, types
            // "EP", "rp" and "AC" leave only the "AC" entry.
            if(!IncomingOfferPakgList.get(i).getAlaCarteType().equalsIgnoreCase("EP") && !IncomingOfferPakgList.get(i).getAlaCarteType().equalsIgnoreCase("RP")){
                paidAlacarteList.add(IncomingOfferPakgList.get(i));
            }
        }
        prepareListData(paidAlacarteList);

        if(listDataChild !=null){
            if(listDataChild.size()>0){
                List<String> l = new ArrayList(listDataChild.keySet());
                Collections.sort(l);
            }
        }


        // The HD tab gets an ExpandableListInstallationAdapter and the SD tab an
        // SDInstallationListAdapter. If no genre has a channel for the tab, the list is hidden and
        // a tab-specific empty message is shown.
        if (fromSelectedTab==1) {
            if (listDataHeader != null) {
                if (listDataHeader.size() > 0) {
                    expListView.setVisibility(View.VISIBLE);
                    hdtxtNotAvailable.setVisibility(View.GONE);
                    // A new adapter replaces any earlier HD adapter, so goForNextActivity reads
                    // only the most recent one.
                    listAdapter = new ExpandableListInstallationAdapter(mBaseActivity, listDataHeader, listDataChild, btnContinue);
                    expListView.setAdapter(listAdapter);
                } else {
                    expListView.setVisibility(View.GONE);
                    hdtxtNotAvailable.setVisibility(View.VISIBLE);
                    hdtxtNotAvailable.setText(getResources().getString(R.string.blank_hd_channel_msg));
                }
            } else {
                expListView.setVisibility(View.GONE);
                hdtxtNotAvailable.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setText(getResources().getString(R.string.blank_hd_channel_msg));
            }
        } else {
            if (listDataHeader != null) {
                if (listDataHeader.size() > 0) {
                    expListView.setVisibility(View.VISIBLE);
                    hdtxtNotAvailable.setVisibility(View.GONE);
                    // A new adapter replaces any earlier SD adapter. The HD adapter, if already
                    // made, keeps its reference.
                    mListAdapter = new SDInstallationListAdapter(mBaseActivity, listDataHeader, listDataChild, btnContinue);
                    expListView.setAdapter(mListAdapter);
                } else {
                    expListView.setVisibility(View.GONE);
                    hdtxtNotAvailable.setVisibility(View.VISIBLE);
                    hdtxtNotAvailable.setText(getResources().getString(R.string.blank_sd_channel_msg));
                }
            } else {
                expListView.setVisibility(View.GONE);
                hdtxtNotAvailable.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setText(getResources().getString(R.string.blank_sd_channel_msg));
            }
        }
    }

    /**
     * Runs when Continue is pressed. It merges picks, builds the add-on string and decides whether
     * a minimum-count message must be confirmed before moving on.
     */
    protected void goForNextActivity() {
        ArrayList<OfferPackageDetail> selectedoptionalRegionalPackAllChannel = new ArrayList<OfferPackageDetail>();

        ArrayList<OfferPackageDetail> SelectedOptionalRgnlPack=null;
        // HD picks are added before SD picks, so when any HD channel is picked, the first element
        // used for the checks below comes from the HD adapter.
        if (listAdapter != null) {
            listAdapter.getSelectedChannelList();
            SelectedOptionalRgnlPack = new ArrayList<OfferPackageDetail>();
            SelectedOptionalRgnlPack = listAdapter.getSelectPackList();
        }

        ArrayList<OfferPackageDetail> selectedSDRegionalPackList = null;
        if (mListAdapter != null) {
            mListAdapter.getSelectedChannelList();
            selectedSDRegionalPackList = new ArrayList<OfferPackageDetail>();
            selectedSDRegionalPackList = mListAdapter.getSelectPackList();
        }

        if (SelectedOptionalRgnlPack != null && SelectedOptionalRgnlPack.size() > 0) {
            selectedoptionalRegionalPackAllChannel.addAll(SelectedOptionalRgnlPack);
            System.out.println("### HD Pack Size is:  " + selectedoptionalRegionalPackAllChannel.size());
        }
        if (selectedSDRegionalPackList != null && selectedSDRegionalPackList.size() > 0) {
            selectedoptionalRegionalPackAllChannel.addAll(selectedSDRegionalPackList);
            System.out.println("### All Pack Size is:  " + selectedoptionalRegionalPackAllChannel.size());
        }

        String  RgnAdOnPack_Code="";
        // Whether codes or associated IDs are written depends only on the first item's minimum
        // count. For example, with a minimum of 3, four picks write each item's associated package
        // ID and three picks write each item's package code, each followed by a comma.
        for (int i = 0; i < selectedoptionalRegionalPackAllChannel.size(); i++)
        {
            if(selectedoptionalRegionalPackAllChannel.size()>selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount()){
                RgnAdOnPack_Code += selectedoptionalRegionalPackAllChannel.get(i).getAssociatedPkgID() + ",";
            }else{
                RgnAdOnPack_Code += selectedoptionalRegionalPackAllChannel.get(i).getSwPackageCodeZT() + ",";
            }

        }
        // The codes are added after any add-ons passed in, with "|PB:" as the separator when
        // earlier add-ons exist and "PB:" when there are none. The trailing comma is then removed.
        // For example, "X" plus "11,12," gives "X|PB:11,12". The PB part is added only when the HD
        // or SD adapter exists.
        String allSelectedAddOnStr = alacarteAddons;
        // With no picks, the incoming add-on string is forwarded unchanged.
        if (selectedoptionalRegionalPackAllChannel.size() > 0) {

            if (allSelectedAddOnStr.length() > 0) {
                if ((listAdapter != null || mListAdapter != null) && RgnAdOnPack_Code != null) {
                    allSelectedAddOnStr += "|PB:" + RgnAdOnPack_Code;
                }

                if (allSelectedAddOnStr.endsWith(",")) {
                    allSelectedAddOnStr = allSelectedAddOnStr.substring(0, allSelectedAddOnStr.length() - 1);
                }


            } else {

                if ((listAdapter != null || mListAdapter != null) && RgnAdOnPack_Code != null) {
                    allSelectedAddOnStr += "PB:" + RgnAdOnPack_Code;
                }
                if (allSelectedAddOnStr.endsWith(",")) {
                    allSelectedAddOnStr = allSelectedAddOnStr.substring(0, allSelectedAddOnStr.length() - 1);
                }
            }
        }
        String selectedAddOnStr = allSelectedAddOnStr;
        // Three cases, all judged from the first picked item. For example, with a minimum of 2, a
        // MAP message flag of 1 and an associated ID of 40: three picks go straight on, and two
        // picks first show that item's message. A flag other than 1 or an ID of 0 always goes
        // straight on.
        if(selectedoptionalRegionalPackAllChannel.size() > 0 && selectedoptionalRegionalPackAllChannel.size() > selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount()
                && selectedoptionalRegionalPackAllChannel.get(0).getIsMAPMessage() == 1 && selectedoptionalRegionalPackAllChannel.get(0).getAssociatedPkgID()>0)
        {
            proceedNext(selectedAddOnStr,selectedoptionalRegionalPackAllChannel);
        }
        else if(selectedoptionalRegionalPackAllChannel.size() > 0 && selectedoptionalRegionalPackAllChannel.size()<=selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount()
                && selectedoptionalRegionalPackAllChannel.get(0).getIsMAPMessage() == 1 && selectedoptionalRegionalPackAllChannel.get(0).getAssociatedPkgID()>0)
        {
            // The dialog decides whether to continue. The built string and picks are passed
            // through so the Continue path can forward them unchanged.
            mapNewPriceInfoAlert(selectedoptionalRegionalPackAllChannel.get(0).getMapOfferCountMsg(),selectedAddOnStr,selectedoptionalRegionalPackAllChannel);
        }
        else
        {
            proceedNext(selectedAddOnStr,selectedoptionalRegionalPackAllChannel);
        }

    }

    /**
     * Writes the same keys getDataFromIntent reads, plus the merged picks under
     * selectedRgnlPackChannelList_Optional and the MAP detail list. Each target replaces the
     * fragment in the same container and is added to the back stack, so Back returns to this
     * retained view.
     */
    private void proceedNext(String selectedAddOnStr,ArrayList<OfferPackageDetail> selectedoptionalRegionalPackAllChannel) {
            Bundle bundle = new Bundle();
            bundle.putString("alacarteAddons", selectedAddOnStr);
            bundle.putInt("amount", amount);
            bundle.putInt("subscriberSchemeID", schemeID);
            bundle.putInt("langZoneID", langZoneID);
            bundle.putString("RgnlAddOnPackList",selectedRgnAddOnPackList);
            bundle.putString("EntAlacartePackList",selectedEntAlacartePackList);
            bundle.putString("RgnAddOnWithEntPackList",selectedRgnAddOnWithEntPackList);
            bundle.putString("excludeListhdregionalstr",excludeListhdregionalstr);

            bundle.putInt("countEntPack",countEntPack);
            bundle.putInt("Flag",swapFlag);
            bundle.putSerializable("GEOLOCATION", geoLocation);
            bundle.putSerializable("CUSTOMER_INFO", mGdInstallation);
            bundle.putSerializable("SelectedPack", selectedRgnlPack);
            bundle.putSerializable("selectedSDRegionalPack",SelectedSdPack);
            bundle.putSerializable("selectedHDRgnlPackList_Cumpulsory", selectedHDRgnlPackList_Cumpulsory);
            bundle.putSerializable("selectedHDRgnlPackList_Optional", selectedHDRgnlPackList_Optional);
            bundle.putSerializable("selectedRgnlPackChannelList_Optional", selectedoptionalRegionalPackAllChannel);
            bundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
            bundle.putString("taxMessage", taxMessage);
            bundle.putString("offerName", offerName);
            bundle.putString("OfferPackageName", OfferPackageName);
            bundle.putString("VirtualPackName", VirtualPackName);
            bundle.putSerializable("VirtualPack",mVirtualPack);
            bundle.putSerializable("AdvPackageInfo", mAdvPackageInfo);

            bundle.putSerializable("IsBindFreeMAP", mIsBindFreeMAP);
            bundle.putSerializable("SelectedFreeMeraApnaObjectList",selectedFreeMeraApnaObjectList);
            bundle.putSerializable("popularHdAddOnOffer",popularHdAddOnOffer);
            bundle.putSerializable("SelectedPopularHDPack",SelectedPopularHDPack);
        bundle.putSerializable("InstSelectedAlacartePackDetailsMAP",InstSelectedAlacartePackDetailsTemp);
        bundle.putSerializable("InstSelectedAlacartePackDetails",instSelectedAlacartePackDetailsLst);
            // The advance request screen is used only outside the virtual pack flow. Otherwise the
            // virtual flag picks between the virtual pack screen and the selected add-on summary.
            if(isadvancechangereqflag && VIRTUAL_PACK_CREATION_FLAG_VALUE==0)
            {
                // Tells the advance screen it was reached from this add-on step.
                bundle.putBoolean("IscomesForAdvanceRequest", true);
                FragmentAdvancePackageRequestOption mFragmentPackageRequestOption = new FragmentAdvancePackageRequestOption();
                FragmentManager fragmentManager = getFragmentManager();
                mFragmentPackageRequestOption.setArguments(bundle);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container_place_holder, mFragmentPackageRequestOption, "FragmentAdvancePackageRequestOption");
                fragmentTransaction.addToBackStack("FragmentAdvancePackageRequestOption");
                fragmentTransaction.commit();
            }
            else
            {
                // The incoming virtual pack details are copied into a new list, then each pick is
                // appended as a "PB" detail with its package code, prices, associated package and
                // MAP settings. The argument's list object is not changed.
                if(VIRTUAL_PACK_CREATION_FLAG_VALUE==1){
                    ArrayList<VirtualPackDetail>mTempVirtualPackDetailArrayList = new ArrayList<>();
                    mTempVirtualPackDetailArrayList.addAll(mVirtualPackDetailArrayList);

                    if(selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size()>0) {
                        for (int i = 0; i < selectedoptionalRegionalPackAllChannel.size(); i++) {
                            VirtualPackDetail mVirtualPackDetail = new VirtualPackDetail();
                            mVirtualPackDetail.setVirtualPackDetailID(0);
                            mVirtualPackDetail.setVirtualPackID(0);
                            mVirtualPackDetail.setPackageCode(selectedoptionalRegionalPackAllChannel.get(i).getSwPackageCodeZT());
                            mVirtualPackDetail.setType("PB");
                            mVirtualPackDetail.setSelectedAddOnPrice(selectedoptionalRegionalPackAllChannel.get(i).getPrice());
                            mVirtualPackDetail.setAssociatedPkgID(selectedoptionalRegionalPackAllChannel.get(i).getAssociatedPkgID());
                            mVirtualPackDetail.setAssociatedPkgPrice(selectedoptionalRegionalPackAllChannel.get(i).getAssociatedPkgPrice());
                            mVirtualPackDetail.setMinimumOfferMAPCount(selectedoptionalRegionalPackAllChannel.get(i).getMinimumOfferMAPCount());
                            mVirtualPackDetail.setmAPOfferMessage(selectedoptionalRegionalPackAllChannel.get(i).getMapOfferCountMsg());
                            mVirtualPackDetail.setIsMAPMessage(selectedoptionalRegionalPackAllChannel.get(i).getIsMAPMessage());
                            mTempVirtualPackDetailArrayList.add(mVirtualPackDetail);
                        }
                    }

                    bundle.putSerializable("virtualPackDetailArrayList", mTempVirtualPackDetailArrayList);
                    FragmentSelectedVirtualPack virtualPackObj = new FragmentSelectedVirtualPack();
                    FragmentManager manager = getFragmentManager();
                    virtualPackObj.setArguments(bundle);
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.container_place_holder, virtualPackObj, "FragmentSelectedVirtualPack_TAG");
                    transaction.addToBackStack("FragmentSelectedVirtualPack");
                    transaction.commit();
                }else {
                    // Default target when neither the advance-request case nor the virtual pack
                    // flow applies.
                    SelectedAlacartePackListData mFragmentAlacartePackageRequest = new SelectedAlacartePackListData();
                    FragmentManager fragmentManager = getFragmentManager();
                    mFragmentAlacartePackageRequest.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentAlacartePackageRequest, "SelectedAlacartePackListData_TAG");
                    fragmentTransaction.addToBackStack("SelectedAlacartePackListData");
                    fragmentTransaction.commit();
                }
            }
    }

    /**
     * Builds the headers and children for the current tab only. For example, genres "News" (HD and
     * SD channels) and "Movies" (SD only) on the HD tab give the sorted headers ["Movies",
     * "News"], then "Movies" is dropped because its list is empty, leaving ["News"].
     */
    private void prepareListData(ArrayList<OfferPackageDetail> paidAlacarteList) {

        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, ArrayList<OfferPackageDetail>>();
        listDataChildTemp = new HashMap<String, ArrayList<OfferPackageDetail>>();

        for (int i = 0; i < paidAlacarteList.size(); i++) {
            // contains() keeps one header per distinct genre string.
            if (listDataHeader != null && !listDataHeader.contains(paidAlacarteList.get(i).getGenre())) {
                listDataHeader.add( paidAlacarteList.get(i).getGenre());
            }
        }

        // Headers are sorted in natural String order, which sets the group order shown in the
        // list.
        if(listDataHeader != null){
            if(listDataHeader.size()>0){
                // Sorting a list
                Collections.sort(listDataHeader);
            }
        }


        for (int i = 0; i < listDataHeader.size(); i++) {

            ArrayList<OfferPackageDetail> CountryList = new ArrayList<OfferPackageDetail>();

            for (int j = 0; j < paidAlacarteList.size(); j++) {
                OfferPackageDetail occ = new OfferPackageDetail();

                // A channel is placed under a header when its genre matches ignoring case and its
                // HD flag equals the current tab value.
                if (paidAlacarteList.get(j).getGenre().equalsIgnoreCase(listDataHeader.get(i))
                        && paidAlacarteList.get(j).getIsHD()==fromSelectedTab)
                {
                    // Fields are copied into a fresh object, so state changed on the displayed
                    // items does not alter the entries in SavedOfferPakgList that later tab
                    // switches rebuild from.
                    occ.setOfferPackageDetailId(paidAlacarteList.get(j).getOfferPackageDetailId());
                    occ.setGenre(paidAlacarteList.get(j).getGenre());
                    occ.setOfferPackageName(paidAlacarteList.get(j).getOfferPackageName());
                    occ.setSwPackageCodeZT(paidAlacarteList.get(j).getSwPackageCodeZT());
                    occ.setPrice(paidAlacarteList.get(j).getPrice());


                    occ.setAlacartePriceWithoutTax(paidAlacarteList.get(j).getAlacartePriceWithoutTax());
                    occ.setLockinDays(paidAlacarteList.get(j).getLockinDays());
                    occ.setIsExists(paidAlacarteList.get(j).getIsExists());
                    occ.setChecked(paidAlacarteList.get(j).isChecked());
                    occ.setIsMandatoryFlag(paidAlacarteList.get(j).getIsMandatoryFlag());
                    occ.setAssociatedPkgPrice(paidAlacarteList.get(j).getAssociatedPkgPrice());
                    occ.setAssociatedPkgID(paidAlacarteList.get(j).getAssociatedPkgID());
                    occ.setMinimumOfferMAPCount(paidAlacarteList.get(j).getMinimumOfferMAPCount());
                    occ.setMapOfferCountMsg(paidAlacarteList.get(j).getMapOfferCountMsg());
                    occ.setIsMAPMessage(paidAlacarteList.get(j).getIsMAPMessage());
                    CountryList.add(occ);

                    // Channels the server marks as checked are added to the static selection list
                    // of the adapter for the current tab, so they appear pre-selected.
                    if (fromSelectedTab == 1 && paidAlacarteList.get(j).isChecked()) {
                        ExpandableListInstallationAdapter.selectedcheckboxHDItemList.add(occ);
                    }
                    else if (fromSelectedTab == 0 && paidAlacarteList.get(j).isChecked()) {
                        SDInstallationListAdapter.selectedcheckboxSDItemList.add(occ);
                    }

                }
            }
            // Both maps receive the same list object for the genre. Only listDataChild is changed
            // afterwards.
            listDataChild.put(listDataHeader.get(i), CountryList); // Header, Child data
            listDataChildTemp.put(listDataHeader.get(i), CountryList); // Header, Child data
        }

        // drop genres that have no channels for the selected tab
        for (Map.Entry<String,ArrayList<OfferPackageDetail>> entry : listDataChildTemp.entrySet()) {

            // Iterating listDataChildTemp lets entries be removed from listDataChild and
            // listDataHeader without a ConcurrentModificationException. The header is removed by
            // its int index.
            String key = entry.getKey();
            ArrayList<OfferPackageDetail> value = entry.getValue();

            if( value !=null && value.size()==0){
                listDataChild.remove(key);
                int index = listDataHeader.indexOf(key);
                listDataHeader.remove(index);
            }

            // Logs each genre's list, using the genre as the log tag.
            Log.d(entry.getKey(), entry.getValue().toString());

        }




    }

    @Override
    public void clickToAdsOn(OfferPackageDetail selectedPackDetails, int selectedOption, int addOndOff) {

    }

    /**
     * Shows a message with two buttons and no dialog title. The link text in the layout is hidden.
     */
    private void mapNewPriceInfoAlert(String messageInfo, final String selectedAddOnStr, final ArrayList<OfferPackageDetail> selectedoptionalRegionalPackAllChannel)
    {
        final Dialog paytermConfirmationDialog = new Dialog(mBaseActivity);
        paytermConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        paytermConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paytermConfirmationDialog.setContentView(R.layout.dialog_downgrade);
        paytermConfirmationDialog.setTitle("");
        TextView dialogMsg = (TextView) paytermConfirmationDialog.findViewById(R.id.dialog_tv);
        dialogMsg.setText(messageInfo);
        TextView linkText = (TextView) paytermConfirmationDialog.findViewById(R.id.linkurlclick);
        linkText.setPaintFlags(linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        linkText.setVisibility(View.GONE);
        Button yesButton = (Button) paytermConfirmationDialog.findViewById(R.id.dialog_positive_btn);
        Button noButton = (Button) paytermConfirmationDialog.findViewById(R.id.dialog_negative_btn);
        noButton.setTextSize(12);
        yesButton.setTextSize(12);

        // The negative button is the one that continues: it closes the dialog and forwards the
        // same string and picks through proceedNext.
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paytermConfirmationDialog.dismiss();
                proceedNext(selectedAddOnStr,selectedoptionalRegionalPackAllChannel);
            }
        });


        // The positive button only closes the dialog, leaving the user on this screen with the
        // current picks.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paytermConfirmationDialog.dismiss();

            }
        });
        // The dialog is shown only while the activity is not finishing. Otherwise nothing is shown
        // and no navigation happens.
        if (!mBaseActivity.isFinishing())
        {
            // Not cancelable, so Back or an outside touch cannot dismiss it; the user must choose
            // one of the two buttons.
            paytermConfirmationDialog.setCancelable(false);
            paytermConfirmationDialog.show();
        }
    }

}
