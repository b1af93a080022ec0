/*
 * Shows the paid add-on channels that a remote service returns, grouped by genre in an expandable
 * list with separate HD and SD tabs, and passes the user's choice on to the next screen of
 * NewAdsOnsScreenActivity. onCreateView inflates the layout once and calls initControl.
 * initControl reads the arguments and starts SingleAlacarteListDataTask. When the task finishes,
 * it caches the result in SavedOfferPakgList and calls populateChannels, which filters the list
 * and has prepareListData build genre headers and children for the active tab. Tab taps change
 * fromSelectedTab and rebuild from the cache without a new request. The adapters report ticks
 * through clickToAdsOn into two shared selection lists. goForNextActivity turns those lists into
 * an add-on string, and proceedNext writes everything into the arguments bundle and picks the next
 * fragment.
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

import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ExpandableListInstallationAdapter_New;
import in.evrolor.component.SDInstallationListAdapter_New;
import in.evrolor.interfaces.MyApnaPackInterface;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstPackageDetails;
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

/**
 * Implements MyApnaPackInterface so that both list adapters, which are handed this fragment, can
 * report channel ticks through clickToAdsOn.
 */
public class FragmentSingleAlacartePackageRequestOption_new extends BaseContainerFragment implements MyApnaPackInterface {
    /**
     * Root view cached across view re-creation; onCreateView inflates and wires controls only
     * while this is null.
     */
    private View mView;
    private NewAdsOnsScreenActivity mBaseActivity;
    private TextView lblNewPackInfo,txtHD,txtSD,hdtxtNotAvailable,txtTaxLabel;
    ExpandableListView expListView;
    private Button btnContinue, btnCancel;
    private Bundle mBundle;
    private LinearLayout loadProgressBarBox,layoutTax;
    RelativeLayout itemsHDTab,itemsSDTab;

    // This flag is used for virtual pack creation
    private String VIRTUAL_PACK_CREATION_FLAG_KEY="IsFromVirtual";
    /**
     * Read from the arguments under VIRTUAL_PACK_CREATION_FLAG_KEY. A value of 1 switches the
     * toolbar title in onResume and sends proceedNext to FragmentSelectedVirtualPack; 0 is the
     * default.
     */
    private int VIRTUAL_PACK_CREATION_FLAG_VALUE=0;

    // Constructor
    public FragmentSingleAlacartePackageRequestOption_new()
    {

    }

    /**
     * Builds a fresh fragment on every call; the synchronized modifier does not make any instance
     * shared.
     */
    public static synchronized FragmentSingleAlacartePackageRequestOption_new getInstance() {

        return new FragmentSingleAlacartePackageRequestOption_new();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a NewAdsOnsScreenActivity, otherwise this cast throws
        // ClassCastException; the reference is later used for alerts, connectivity checks,
        // navigation and toolbar text.
        mBaseActivity = (NewAdsOnsScreenActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the fragment comes back from the back stack, the cached view is returned as it is,
        // so initControl does not run again and no new network load starts; selections and the
        // list survive.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_singlealacarte_addons, container, false);
            expListView = (ExpandableListView)mView.findViewById(R.id.channelBlock);
            loadProgressBarBox = (LinearLayout)mView.findViewById(R.id.loadProgressBarBox);
            lblNewPackInfo = (TextView)mView.findViewById(R.id.lblNewPackInfo);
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
            // These sets are static, so clearing them here also resets them for every other
            // instance of this class.
            mHDItems.clear();
            mSDItems.clear();
            // Must run after every findViewById above, because getDataFromIntent already sets
            // btnContinue text and initControl attaches listeners to these views.
            initControl();
        }
        return mView;
    }

    //This method is used for get data from the fragment arguments
    private void getDataFromIntent() {
        // The same arguments Bundle object is kept and later filled with new values by
        // proceedNext, then passed on as the next fragment's arguments.
        mBundle = getArguments();
        try {
            if (mBundle != null) {
                alacarteAddons = mBundle.getString("alacarteAddons","");
                amount = mBundle.getInt("amount");
                geoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
                mGdInstallation = (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
                customer_scheme=(InstPackageDetails)mBundle.getSerializable("CUSTOMER_SCHEME");
                selectedRgnlPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPack");
                // isVasOnly becomes true as soon as one selected pack has a non-null category
                // other than "VAS" (ignoring case); packs with a null category do not count.
                // Example: categories VAS and ABC give true and the otimizer label; only VAS gives
                // false and the skip label.
                if (selectedRgnlPack!=null && selectedRgnlPack.size()>0)
                {
                    for(int i=0;i<selectedRgnlPack.size();i++ )
                    {
                        OfferPackageDetail offerPackageDetail =  selectedRgnlPack.get(i);
                        if (offerPackageDetail.getPackageCategory()!=null && !offerPackageDetail.getPackageCategory().equalsIgnoreCase("VAS"))
                        {
                            isVasOnly = true;
                        }
                    }
                    if (isVasOnly) {
                        btnContinue.setText(getResources().getString(R.string.otimizer));
                    }
                    else
                    {
                        btnContinue.setText(getResources().getString(R.string.skip_heading));
                    }
                }
                else{
                    btnContinue.setText(getResources().getString(R.string.skip_heading));
                }
                // The remaining values are only stored here; most are written back unchanged into
                // the bundle in proceedNext.
                instSelectedAlacartePackDetailsLst = (ArrayList<InstSelectedAlacartePackDetails>) mBundle.getSerializable("InstSelectedAlacartePackDetails");
                schemeID = mBundle.getInt("subscriberSchemeID", 0);
                langZoneID = mBundle.getInt("langZoneID", 0);
                excludeListhdregionalstr=mBundle.getString("excludeListhdregionalstr");
                countEntPack=mBundle.getInt("countEntPack",0);
                swapFlag=mBundle.getInt("Flag",0);
                taxMessage=mBundle.getString("taxMessage","");
                offerName=mBundle.getString("offerName", "");
                isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
                // Missing key gives 0, i.e. the normal add-on route rather than virtual pack
                // creation.
                VIRTUAL_PACK_CREATION_FLAG_VALUE=mBundle.getInt(VIRTUAL_PACK_CREATION_FLAG_KEY,0);
                OfferPackageName =  mBundle.getString("OfferPackageName", "");
                VirtualPackName =  mBundle.getString("VirtualPackName", "");
                mVirtualPackDetailArrayList=(ArrayList<VirtualPackDetail>)mBundle.getSerializable("virtualPackDetailArrayList");
                mVirtualPack = (VirtualPack)mBundle.getSerializable("VirtualPack");
                isTemplate=mBundle.getInt("isTemplate",0);
                mAdvPackageInfo = (AdvPackageInfo) mBundle.getSerializable("AdvPackageInfo");
                mIsBindFreeMAP=(IsBindFreeMAP)mBundle.getSerializable("IsBindFreeMAP");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initControl()
    {
        getDataFromIntent();

        // Tax information is shown only when the flag is exactly 1; any other value hides the row
        // and clears its text.
        if (isTAXDisplayFlag==1){
            // display the Tax Info
            layoutTax.setVisibility(View.VISIBLE);
            txtTaxLabel.setText(""+taxMessage);
        }
        else{
            layoutTax.setVisibility(View.GONE);
            txtTaxLabel.setText("");
        }


        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All selection handling and navigation start from this button.
                goForNextActivity();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseActivity.onBackPressed();
            }
        });

        // SD tab: fromSelectedTab 0 selects items whose getIsHD() is 0 in prepareListData. The
        // colours mark this tab active and the HD tab inactive.
        itemsSDTab.setOnClickListener(new View.OnClickListener() { //SD
            @Override
            public void onClick(View v) {
                fromSelectedTab = 0;
                itemsSDTab.setBackgroundColor(Color.parseColor("#EF4623"));
                txtSD.setTextColor(Color.parseColor("#FFFFFF"));
                itemsHDTab.setBackgroundColor(Color.parseColor("#ff7152"));
                txtHD.setTextColor(Color.parseColor("#aaaaaa"));
                // Rebuilds from the list cached by the last load instead of calling the service
                // again; if that load failed or returned nothing, only an alert is shown.
                if (SavedOfferPakgList != null && SavedOfferPakgList.size() > 0) {
                    populateChannels(SavedOfferPakgList);
                } else {
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }

            }
        });

        itemsHDTab.setOnClickListener(new View.OnClickListener() { //HD
            @Override
            public void onClick(View v) {
                // HD tab: fromSelectedTab 1 selects items whose getIsHD() is 1; the colours mirror
                // the SD handler.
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


        // The first load starts only with a connection and always opens on the HD tab. Until the
        // task finishes, SavedOfferPakgList is still the initial empty list, so an early tab tap
        // shows the blank-list alert.
        if(mBaseActivity.checkInternet())
        {   fromSelectedTab=1;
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


        // Listview Group click listener//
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
        // Both the toolbar title and the advance-request flag are recomputed on every resume,
        // including returns from the back stack.
        super.onResume();

        //Toolbar title changes for Virtual Pack Creation
        if (VIRTUAL_PACK_CREATION_FLAG_VALUE==1)
            mBaseActivity.setToolbarContent(getResources().getString(R.string.virtual_pack_title));
        else
            mBaseActivity.setToolbarContent(getResources().getString(R.string.add_on_channel_heading));
        /**--For Advanced Request-----------*/
        isadvancechangereqflag = false;
        // The advance-request route in proceedNext is enabled only when the non-stop-offer flag is
        // 0 and the offer category equals "CAR" ignoring case; without installation info it stays
        // false.
        if(mGdInstallation!=null) {
            if (mGdInstallation.getIsNonStopOfferAllowedFlag() == 0) {
                if(mGdInstallation.getOfferCategory().equalsIgnoreCase("CAR"))
                    isadvancechangereqflag = true;
                else
                    isadvancechangereqflag = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static sets again and cancels any running load; once an AsyncTask is
        // cancelled its onPostExecute is not invoked, so no UI update reaches a destroyed
        // fragment.
        mHDItems.clear();
        mSDItems.clear();
        if(mSingleAlacarteListDataTask != null)
        mSingleAlacarteListDataTask.cancel(true);
    }
    //async task class
    class SingleAlacarteListDataTask extends AsyncTask<Integer, Void, ArrayList<OfferPackageDetail>> {
        /**
         * Carry the failure from the worker thread to onPostExecute, which shows errorStr instead
         * of the list.
         */
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(loadProgressBarBox != null)
            loadProgressBarBox.setVisibility(View.VISIBLE);
            // Continue stays disabled while loading, so goForNextActivity cannot run against an
            // empty selection; onPostExecute re-enables it on success and on failure.
            btnContinue.setClickable(false);
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(Integer... params) {
            // Connectivity is checked again on the worker thread because it may have dropped after
            // initControl checked it.
            boolean isNetAvailable = mBaseActivity.checkInternet();
            if(isNetAvailable){
                try {
                    InstallationRequest mRequester = new InstallationRequest();
                    RechargeService mRechargeService = new RechargeService();
                    ArrayList<OfferPackageDetail> selectedOfferPackageDetailsLst = new ArrayList<>();
                    int userid = LoginServices.getUserId(mBaseActivity);
                    // geoLocation and mGdInstallation must be non-null here; otherwise the generic
                    // catch below turns the resulting exception into an error alert.
                    int STATEID = geoLocation.getStateNameRowId();
                    String tokenNo = mGdInstallation.getParentVCTokenNo();
                    // Box type is sent as 1 for "HD" (ignoring case) and 0 for anything else.
                    int boxType = mGdInstallation.getBoxType().equalsIgnoreCase("HD")?1:0;
                    ArrayList<String> excludeListhdregionalstrarrlist = new ArrayList<>();

                    // When packs were pre-selected, their detail IDs replace the exclude string
                    // from the arguments. Example: IDs 5 and 9 become "5,9". Otherwise the
                    // argument value is used unchanged.
                    if(selectedRgnlPack != null && selectedRgnlPack.size() > 0)
                    {
                        for(int i = 0; i < selectedRgnlPack.size(); i++)
                        {
                            excludeListhdregionalstrarrlist.add(selectedRgnlPack.get(i).getOfferPackageDetailId() + "");
                        }

                        excludeListhdregionalstr = TextUtils.join(",", excludeListhdregionalstrarrlist);
                    }
                    // This local shadows the field schemeID, so the scheme sent to the service
                    // never changes the value proceedNext writes back.
                    int schemeID=mGdInstallation.getSchemeCode();
                    int  virtualpackid=0;
                    int isCorVirtualPakFlag=0;
                    // A template request takes virtual pack ID and scheme from mVirtualPack, which
                    // must then be non-null. Otherwise a positive virtual pack ID on the
                    // installation sets the flag. With neither, both stay 0.
                    if (isTemplate==1)
                    {
                        isCorVirtualPakFlag=1;
                        virtualpackid=mVirtualPack.getVirtualPackID();
                        schemeID=mVirtualPack.getSchemeID();
                    }  else {
                       if(mGdInstallation.getVirtualPackId()>0) {
                           isCorVirtualPakFlag=1;
                           virtualpackid = mGdInstallation.getVirtualPackId();
                       }
                    }
                    int isdigi=1;
                    ArrayList<String> partOfOffer = new ArrayList<>();

                    // The service result is returned as it is; filtering by type and by HD/SD
                    // happens later on the UI thread in populateChannels and prepareListData.
                    ArrayList<OfferPackageDetail> ArrayListOptionalRegionalList = mRequester.getPaidAddOnChannelListInstallation(0,schemeID, mGdInstallation.getSelectedLangZoneId(), boxType,
                            excludeListhdregionalstr, 1, 1, userid, STATEID,"SR",tokenNo,virtualpackid,isCorVirtualPakFlag,
                            isdigi,mGdInstallation.getOfferCode());

                    return ArrayListOptionalRegionalList;


                }catch (CustomException ce) {
                    isError = true;
                    errorStr=ce.getMessage();
                    return null;
                } catch (Exception e) {
                    isError = true;
                    errorStr=e.getMessage();
                }
            }
            else {
                isError = true;
                // The same network-problem text that initControl uses when offline at start.
                errorStr=getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> optionalRegionalPackAllChannel) {
        // The cache is overwritten even on failure, so after an error it is null and later tab
        // taps show the blank-list alert instead of rebuilding.
        btnContinue.setClickable(true);
         SavedOfferPakgList=optionalRegionalPackAllChannel;

            if(loadProgressBarBox != null)
            loadProgressBarBox.setVisibility(View.GONE);
            if(isError)
              mBaseActivity.showAlert(errorStr);
            else
            {
                    // A successful but empty result is treated like a blank add-on list, not as an
                    // error.
                    if (optionalRegionalPackAllChannel != null && optionalRegionalPackAllChannel.size() > 0) {
                        populateChannels(optionalRegionalPackAllChannel);
                    } else {
                        mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                    }
            }
        }
    }



    /**
     * Builds and attaches the list for the current tab from the full service result. Items whose
     * a-la-carte type is "EP" or "RP" (ignoring case) are dropped. Example: types EP, AB, RP, CD
     * keep AB and CD. The kept list becomes paidAlacarteList, which goForNextActivity later scans
     * for mandatory items.
     */
    private void populateChannels(ArrayList<OfferPackageDetail> optionalRegionalPackAllChannel)
    {
        paidAlacarteList =  new ArrayList<>();
        for(int i = 0; i < optionalRegionalPackAllChannel.size(); i++)
        {
            if(!optionalRegionalPackAllChannel.get(i).getAlaCarteType().equalsIgnoreCase("EP")&&
                    !optionalRegionalPackAllChannel.get(i).getAlaCarteType().equalsIgnoreCase("RP"))
                paidAlacarteList.add(optionalRegionalPackAllChannel.get(i));
        }
        prepareListData(paidAlacarteList);

        if(listDataChild != null && listDataChild.size() > 0) {
            ArrayList<String> al = new ArrayList<>(listDataChild.keySet());
            Collections.sort(al);
        }

        // The adapter is chosen by the active tab. Both adapters get the fragment's long-lived
        // selection lists, so ticks made on one tab survive a switch. Once an adapter field is set
        // it is never reset, and goForNextActivity reads selections only for tabs whose adapter
        // exists.
        if(fromSelectedTab == 1)
        {
            if(listDataHeader != null && listDataHeader.size() > 0) {
                expListView.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setVisibility(View.GONE);
                listAdapter = new ExpandableListInstallationAdapter_New(mBaseActivity, listDataHeader, listDataChild,FragmentSingleAlacartePackageRequestOption_new.this,selectedcheckboxHDItemList);
                expListView.setAdapter(listAdapter);
            }
            else {
                expListView.setVisibility(View.GONE);
                hdtxtNotAvailable.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setText(getResources().getString(R.string.blank_hd_channel_msg));
            }
        }
        else
        {
            if(listDataHeader != null && listDataHeader.size() > 0) {
                expListView.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setVisibility(View.GONE);
                mListAdapter = new SDInstallationListAdapter_New(mBaseActivity, listDataHeader, listDataChild, FragmentSingleAlacartePackageRequestOption_new.this,selectedcheckboxSDItemList);
                expListView.setAdapter(mListAdapter);
            }
            else {
                expListView.setVisibility(View.GONE);
                hdtxtNotAvailable.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setText(getResources().getString(R.string.blank_sd_channel_msg));
            }
        }
    }



    /**
     * Collects the final selection, builds the add-on string and hands both to proceedNext.
     */
    protected void goForNextActivity()
    {
        ArrayList<OfferPackageDetail> paidRegionalAlacartePack=new ArrayList<>();

        ArrayList<OfferPackageDetail> selectedAllRgnlPackChannelList_HD = null;
        ArrayList<OfferPackageDetail> selectedAllRgnlPackChannelList_SD = null;
        // HD ticks are read only if an HD adapter was ever built, and the same holds for SD below;
        // a tab never shown with channels contributes nothing.
        if (listAdapter != null)
        {
            selectedAllRgnlPackChannelList_HD = new ArrayList<OfferPackageDetail>();
            if(selectedcheckboxHDItemList.size() > 0)
                selectedAllRgnlPackChannelList_HD.addAll(selectedcheckboxHDItemList);
        }

        if (mListAdapter != null)
        {
            selectedAllRgnlPackChannelList_SD = new ArrayList<OfferPackageDetail>();
            if(selectedcheckboxSDItemList.size() > 0)
                selectedAllRgnlPackChannelList_SD.addAll(selectedcheckboxSDItemList);
        }

        if (selectedAllRgnlPackChannelList_HD!=null && selectedAllRgnlPackChannelList_HD.size()>0)
        {
            paidRegionalAlacartePack.addAll(selectedAllRgnlPackChannelList_HD);
            System.out.println("### HD Pack Size is:  "+paidRegionalAlacartePack.size());
        }


        if (selectedAllRgnlPackChannelList_SD!=null && selectedAllRgnlPackChannelList_SD.size()>0)
        {
            paidRegionalAlacartePack.addAll(selectedAllRgnlPackChannelList_SD);
            System.out.println("### All Pack Size is:  "+paidRegionalAlacartePack.size());
        }


        // Mandatory items come from the whole filtered service list, HD and SD alike, whether or
        // not the user ticked them or opened their tab.
        if (paidAlacarteList!=null && paidAlacarteList.size()>0)
        {
            for (OfferPackageDetail model :  paidAlacarteList)
            {
                if (model.getIsMandatoryFlag()==1)
                    paidRegionalAlacartePack.add(model);

            }
        }


        // The choice of ID depends only on the total count and the first item's minimum MAP count,
        // so it is the same for every item. Example: 3 items with a minimum of 2 gives 3 > 2, so
        // associated package IDs are used, e.g. "41,42,43,"; with a minimum of 3, software package
        // codes are used. Each value is followed by a comma.
        String selectedSchemePack="";
        for (int i = 0; i < paidRegionalAlacartePack.size(); i++)
        {

            if(paidRegionalAlacartePack.size()>paidRegionalAlacartePack.get(0).getMinimumOfferMAPCount())
                selectedSchemePack = selectedSchemePack + paidRegionalAlacartePack.get(i).getAssociatedPkgID() + ",";
            else
                selectedSchemePack = selectedSchemePack + paidRegionalAlacartePack.get(i).getSwPackageCodeZT()+",";

      }

        // The outgoing add-on string starts from the value passed in the arguments. The PB segment
        // is appended only when at least one item was collected and the HD or SD adapter exists.
        // Example: "X|PB:" plus "11,12," becomes "X|PB:11,12" once the trailing comma is trimmed.
        String alacarteAddons_HD = alacarteAddons;	//final PB

        if(paidRegionalAlacartePack.size()>0) {

            // A non-empty incoming string gets the segment appended after "|"; an empty one starts
            // directly with "PB:". Example: "" with "7," gives "PB:7,", trimmed to "PB:7".
            // selectedSchemePack starts as "" and is never null. If neither adapter exists, the
            // string stays as passed in.
            if (alacarteAddons_HD.length()>0){
                if ((listAdapter != null || mListAdapter != null) && selectedSchemePack!=null)
                    alacarteAddons_HD = alacarteAddons_HD+"|PB:" + selectedSchemePack;
                // Check if alacarte addons ends with ','
                if (alacarteAddons_HD.endsWith(","))
                    alacarteAddons_HD = alacarteAddons_HD.substring(0, alacarteAddons_HD.length() - 1);
            }
            else {
                if((listAdapter != null || mListAdapter != null) && selectedSchemePack!=null)
                    alacarteAddons_HD=alacarteAddons_HD+ "PB:"+selectedSchemePack;
                // Check if alacarte addons ends with ','
                if (alacarteAddons_HD.endsWith(","))
                    alacarteAddons_HD = alacarteAddons_HD.substring(0, alacarteAddons_HD.length() - 1);
            }
        }

        if (paidRegionalAlacartePack!=null && paidRegionalAlacartePack.size()>0  && paidRegionalAlacartePack.size()>paidRegionalAlacartePack.get(0).getMinimumOfferMAPCount()
                && paidRegionalAlacartePack.get(0).getIsMAPMessage()==1 && paidRegionalAlacartePack.get(0).getAssociatedPkgID()>0){
            proceedNext(alacarteAddons_HD, paidRegionalAlacartePack);
        }
        else
            proceedNext(alacarteAddons_HD, paidRegionalAlacartePack);

    }

    /**
     * Writes the current state back into the arguments Bundle (mBundle must be non-null) and opens
     * the next fragment. Routes are checked in order: advance request, then virtual pack creation,
     * then the normal add-on summary.
     */
    private void proceedNext(String selectedAddOnStr, ArrayList<OfferPackageDetail> selectedoptionalRegionalPackAllChannel)
    {
        mBundle.putString("alacarteAddons", selectedAddOnStr);
        mBundle.putInt("amount",(int)amount);
        mBundle.putInt("subscriberSchemeID", schemeID);
        mBundle.putInt("langZoneID",langZoneID);
        mBundle.putString("excludeListhdregionalstr", excludeListhdregionalstr);
        mBundle.putInt("countEntPack",countEntPack);
        mBundle.putInt("Flag",swapFlag);
        mBundle.putSerializable("GEOLOCATION",geoLocation);
        mBundle.putSerializable("CUSTOMER_INFO",mGdInstallation);
        // The installation's offer package ID is passed on as a string, not an int.
        mBundle.putString("packageid", String.valueOf(mGdInstallation.getOfferPackageID()));
        mBundle.putSerializable("SelectedPack", selectedRgnlPack);

        // The full selection, including mandatory items, is passed on as objects next to the
        // encoded string.
        mBundle.putSerializable("selectedRgnlPackChannelList_Optional", selectedoptionalRegionalPackAllChannel);
        mBundle.putInt("isTAXDisplayFlag",isTAXDisplayFlag);
        mBundle.putString("taxMessage",taxMessage);
        mBundle.putString("offerName",offerName);
        mBundle.putString("OfferPackageName",OfferPackageName);
        mBundle.putString("VirtualPackName",VirtualPackName);
        mBundle.putSerializable("VirtualPack",mVirtualPack);
        mBundle.putSerializable("AdvPackageInfo",mAdvPackageInfo);
        mBundle.putSerializable("IsBindFreeMAP",mIsBindFreeMAP);

        mBundle.putSerializable("InstSelectedAlacartePackDetailsMAP", InstSelectedAlacartePackDetailsTemp);

        mBundle.putSerializable("InstSelectedAlacartePackDetails", instSelectedAlacartePackDetailsLst);

        // The advance-request route applies only outside virtual pack creation. It is marked with
        // IscomesForAdvanceRequest and goes through a back-stack transaction, so Back returns to
        // this cached view.
        if(isadvancechangereqflag && VIRTUAL_PACK_CREATION_FLAG_VALUE==0)
        {   mBundle.putBoolean("IscomesForAdvanceRequest",true);
            FragmentAdvancePackageRequestOption fragmentAdvancePackageRequestOption = new FragmentAdvancePackageRequestOption();
            FragmentManager mFragmentManager = getFragmentManager();
            fragmentAdvancePackageRequestOption.setArguments(mBundle);
            FragmentTransaction transaction = mFragmentManager
                    .beginTransaction();
            transaction.replace(R.id.container_place_holder, fragmentAdvancePackageRequestOption, "FragmentAdvancePackageRequestOption");
            transaction.addToBackStack("FragmentAdvancePackageRequestOption");
            transaction.commit();

        }

        else if (VIRTUAL_PACK_CREATION_FLAG_VALUE==1)
        {
            // Starts from the virtual pack details received in the arguments, which must be
            // non-null here because addAll rejects null. The new selections are appended after
            // them.
            ArrayList<VirtualPackDetail> virtualPackDetailArrayList=new ArrayList<>();
            virtualPackDetailArrayList.addAll(mVirtualPackDetailArrayList);
            if (selectedoptionalRegionalPackAllChannel!=null && selectedoptionalRegionalPackAllChannel.size()>0)
            {
                for (int i=0;i<selectedoptionalRegionalPackAllChannel.size();i++)
                {
                    // Each selected channel becomes a new detail with both IDs 0 and type "PB",
                    // copying code, prices, associated package and MAP fields. Example: two
                    // existing details plus three selections give five.
                    VirtualPackDetail virtualPackDetail =new VirtualPackDetail();
                    virtualPackDetail.setVirtualPackDetailID(0);
                    virtualPackDetail.setVirtualPackID(0);
                    virtualPackDetail.setPackageCode(selectedoptionalRegionalPackAllChannel.get(i).getSwPackageCodeZT());
                    virtualPackDetail.setType("PB");
                    virtualPackDetail.setSelectedAddOnPrice(selectedoptionalRegionalPackAllChannel.get(i).getPrice());
                    virtualPackDetail.setAssociatedPkgID(selectedoptionalRegionalPackAllChannel.get(i).getAssociatedPkgID());
                    virtualPackDetail.setAssociatedPkgPrice(selectedoptionalRegionalPackAllChannel.get(i).getAssociatedPkgPrice());
                    virtualPackDetail.setMinimumOfferMAPCount(selectedoptionalRegionalPackAllChannel.get(i).getMinimumOfferMAPCount());
                    virtualPackDetail.setmAPOfferMessage(selectedoptionalRegionalPackAllChannel.get(i).getMapOfferCountMsg());
                    virtualPackDetail.setIsMAPMessage(selectedoptionalRegionalPackAllChannel.get(i).getIsMAPMessage());

                    virtualPackDetailArrayList.add(virtualPackDetail);
                }
            }

            mBundle.putSerializable("virtualPackDetailArrayList",virtualPackDetailArrayList);
            FragmentSelectedVirtualPack fragmentSelectedVirtulPackInfo = new FragmentSelectedVirtualPack();
            FragmentManager mFragmentManager = getFragmentManager();
            fragmentSelectedVirtulPackInfo.setArguments(mBundle);
            FragmentTransaction transaction = mFragmentManager
                    .beginTransaction();
            transaction.replace(R.id.container_place_holder, fragmentSelectedVirtulPackInfo, "FragmentSelectedVirtualPack_TAG");
            transaction.addToBackStack("FragmentSelectedVirtualPack");
            transaction.commit();
        }

     else
            {
                // Every route here shows SelectedAlacartePackListData_NEW with vasonly 1 except
                // one. When something is selected or pre-selected, isVasOnly is true, the offer is
                // a bare-box offer, and customer_scheme's TOC is 6 or 10023, FragmentOptimizer
                // opens instead with CUSTOMER_SCHEME added. customer_scheme must be non-null on
                // that path.
                if (selectedcheckboxSDItemList.size()>0 || selectedcheckboxHDItemList.size()>0 || (selectedRgnlPack!=null && selectedRgnlPack.size()>0))
                {
                if(isVasOnly)
                {
                    if (mGdInstallation.getIsBareBoxOffer() == 1) {
                        if(customer_scheme.getTOC()==6 || customer_scheme.getTOC()==10023) {
                            mBundle.putSerializable("CUSTOMER_SCHEME",customer_scheme);
                            FragmentOptimizer fragmentOptimizer = new FragmentOptimizer();
                            fragmentOptimizer.setArguments(mBundle);
                            ((NewAdsOnsScreenActivity)getActivity()).showFragment(fragmentOptimizer);
                        }
                        else {
                            SelectedAlacartePackListData_NEW selectedAlacartePackListData = new SelectedAlacartePackListData_NEW();
                            mBundle.putInt("vasonly",1);
                            selectedAlacartePackListData.setArguments(mBundle);
                            ((NewAdsOnsScreenActivity)getActivity()).showFragment(selectedAlacartePackListData);
                        }
                    }
                    else
                    {
                        SelectedAlacartePackListData_NEW selectedAlacartePackListData = new SelectedAlacartePackListData_NEW();
                        mBundle.putInt("vasonly",1);
                        selectedAlacartePackListData.setArguments(mBundle);
                        ((NewAdsOnsScreenActivity)getActivity()).showFragment(selectedAlacartePackListData);
                    }
                }
                else
                {

                    SelectedAlacartePackListData_NEW selectedAlacartePackListData = new SelectedAlacartePackListData_NEW();
                    mBundle.putInt("vasonly",1);
                    selectedAlacartePackListData.setArguments(mBundle);
                    ((NewAdsOnsScreenActivity)getActivity()).showFragment(selectedAlacartePackListData);
                }
                }
                else {

                    SelectedAlacartePackListData_NEW selectedAlacartePackListData = new SelectedAlacartePackListData_NEW();
                    mBundle.putInt("vasonly",1);
                    selectedAlacartePackListData.setArguments(mBundle);
                    ((NewAdsOnsScreenActivity)getActivity()).showFragment(selectedAlacartePackListData);
                }
       }
    }

    /**
     * Rebuilds the header list and the genre-to-channels maps for the active tab from scratch.
     * Headers are the distinct genres sorted in natural String order. Each genre's children are
     * fresh copies of matching items whose getIsHD() equals fromSelectedTab, so adapters work on
     * copies, not on the service objects. Example: (Sports,HD), (Movies,SD), (Sports,SD) on the HD
     * tab give headers [Movies, Sports]; Movies has no children and is removed, leaving Sports
     * with one item.
     */
    private void prepareListData(ArrayList<OfferPackageDetail> paidAlacarteList) {
        this.listDataHeader = new ArrayList<>();
        this.listDataChild = new HashMap<>();
        this.listDataChildTemp = new HashMap<>();

        for(int i = 0; i < paidAlacarteList.size(); i++)
        {
            // Headers are de-duplicated case-sensitively while children match genres ignoring
            // case. Two genres differing only in case therefore each become a header holding the
            // items of both.
            if(this.listDataHeader != null && !this.listDataHeader.contains(paidAlacarteList.get(i).getGenre()))
            {
                this.listDataHeader.add(paidAlacarteList.get(i).getGenre());
            }
        }
        if(this.listDataHeader != null && this.listDataHeader.size() > 0) {
            Collections.sort(this.listDataHeader);
        }
        for(int i = 0; i < this.listDataHeader.size(); i++){
            ArrayList<OfferPackageDetail> alackartePackList = new ArrayList<OfferPackageDetail>();

            for(int j = 0; j < paidAlacarteList.size(); j++){
                OfferPackageDetail offerPackageDetail = new OfferPackageDetail();

                if((paidAlacarteList.get(j).getGenre().equalsIgnoreCase(this.listDataHeader.get(i)) && paidAlacarteList.get(j).getIsHD() == fromSelectedTab)){
                    offerPackageDetail.setOfferPackageDetailId(paidAlacarteList.get(j).getOfferPackageDetailId());
                    offerPackageDetail.setPackageType(paidAlacarteList.get(j).getPackageType());
                    offerPackageDetail.setAlaCarteType(paidAlacarteList.get(j).getAlaCarteType());
                    offerPackageDetail.setAddOnType(paidAlacarteList.get(j).getAddOnType());
                    offerPackageDetail.setGenre(paidAlacarteList.get(j).getGenre());
                    offerPackageDetail.setOfferPackageName(paidAlacarteList.get(j).getOfferPackageName());
                    offerPackageDetail.setSwPackageCodeZT(paidAlacarteList.get(j).getSwPackageCodeZT());
                    offerPackageDetail.setPrice(paidAlacarteList.get(j).getPrice());
                    offerPackageDetail.setAlacartePriceWithoutTax(paidAlacarteList.get(j).getAlacartePriceWithoutTax());
                    offerPackageDetail.setLockinDays(paidAlacarteList.get(j).getLockinDays());
                    offerPackageDetail.setIsExists(paidAlacarteList.get(j).getIsExists());
                    offerPackageDetail.setChecked(paidAlacarteList.get(j).isChecked());
                    offerPackageDetail.setIsMandatoryFlag(paidAlacarteList.get(j).getIsMandatoryFlag());
                    offerPackageDetail.setIsAutoSelected(paidAlacarteList.get(j).getIsAutoSelected());
                    offerPackageDetail.setAssociatedPkgPrice(paidAlacarteList.get(j).getAssociatedPkgPrice());
                    offerPackageDetail.setAssociatedPkgID(paidAlacarteList.get(j).getAssociatedPkgID());
                    offerPackageDetail.setMinimumOfferMAPCount(paidAlacarteList.get(j).getMinimumOfferMAPCount());
                    offerPackageDetail.setMapOfferCountMsg(paidAlacarteList.get(j).getMapOfferCountMsg());
                    offerPackageDetail.setIsMAPMessage(paidAlacarteList.get(j).getIsMAPMessage());
                    alackartePackList.add(offerPackageDetail);

                }
            }
            listDataChild.put(this.listDataHeader.get(i), alackartePackList);
            // Both maps point to the same child lists, but the second map lets the loop below
            // iterate while removing keys from listDataChild, which avoids a
            // ConcurrentModificationException.
            listDataChildTemp.put(this.listDataHeader.get(i), alackartePackList);
        }

        // Drop genres that have no channels for the selected tab
        for (Map.Entry<String, ArrayList<OfferPackageDetail>> entry : listDataChildTemp.entrySet()) {
            int index;
            String mapkey = entry.getKey();
            ArrayList<OfferPackageDetail> mapdata = entry.getValue();
            if (mapdata != null) {
                if (mapdata.size() == 0) {
                    listDataChild.remove(mapkey);
                    index = listDataHeader.indexOf(mapkey);
                    // The header list is kept in step with listDataChild by removing the same
                    // genre at its current index.
                    listDataHeader.remove(index);
                }
            }

            // Logs each genre's children with the genre name as the tag, including genres just
            // removed.
            Log.d(entry.getKey(), entry.getValue().toString());
        }
    }

    /**
     * Shows a non-cancelable two-button dialog with the given message. The negative button closes
     * it and continues through proceedNext with the passed string and selection; the positive
     * button only closes it and stays on this screen.
     */
    private void mapNewPriceInfoAlert(String message, final String selectedAddOnStr,
                                      final ArrayList<OfferPackageDetail> selectedoptionalRegionalPackAllChannel)
    {
        final Dialog paytermConfirmationDialog = new Dialog(mBaseActivity);
        paytermConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature must be requested before setContentView, because window features
        // cannot be changed once content is set.
        paytermConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paytermConfirmationDialog.setContentView(R.layout.dialog_downgrade);
        paytermConfirmationDialog.setTitle("");
        TextView dialogText = (TextView) paytermConfirmationDialog.findViewById(R.id.dialog_tv);
        dialogText.setText(message);
        TextView linkUrlClick = (TextView) paytermConfirmationDialog.findViewById(R.id.linkurlclick);
        linkUrlClick.setPaintFlags(linkUrlClick.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        linkUrlClick.setVisibility(View.GONE);
        Button btnPositive = (Button) paytermConfirmationDialog.findViewById(R.id.dialog_positive_btn);
        Button btnNegative = (Button) paytermConfirmationDialog.findViewById(R.id.dialog_negative_btn);
        btnNegative.setTextSize(12.0f);
        btnPositive.setTextSize(12.0f);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paytermConfirmationDialog.dismiss();
                proceedNext(selectedAddOnStr, selectedoptionalRegionalPackAllChannel);
            }
        });

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paytermConfirmationDialog.dismiss();
            }
        });

        // Shown only if the activity is not finishing, since showing a dialog on a finishing
        // activity can fail.
        if (!mBaseActivity.isFinishing()) {
            paytermConfirmationDialog.setCancelable(false);
            paytermConfirmationDialog.show();
        }
    }


    // Button Click on Channel events
    @Override
    public void clickToAdsOn(OfferPackageDetail channel_items, int IsHDOrSD, int IsAdsOnORAdsOff) {
        // IsHDOrSD 0 is SD and 1 is HD; IsAdsOnORAdsOff 0 removes the channel and 1 adds it unless
        // the list already contains an equal one. Other values leave both lists unchanged, but the
        // label below is still recomputed.
        if (IsHDOrSD == 0) {

            if (IsAdsOnORAdsOff == 0) {

                selectedcheckboxSDItemList.remove(channel_items);
            } else if (IsAdsOnORAdsOff == 1) {

                if (!selectedcheckboxSDItemList.contains(channel_items)) {

                    selectedcheckboxSDItemList.add(channel_items);
                }
            }
        }

        // HD
        else if (IsHDOrSD == 1) {

            if (IsAdsOnORAdsOff == 0) {

                selectedcheckboxHDItemList.remove(channel_items);
            } else if (IsAdsOnORAdsOff == 1) {

                if (!selectedcheckboxHDItemList.contains(channel_items)) {
                    selectedcheckboxHDItemList.add(channel_items);
                }
            }
        }

        // The Continue label reflects the current state: the optimizer text while any channel is
        // ticked or packs were pre-selected, otherwise the skip text.
        if (selectedcheckboxSDItemList.size()>0 || selectedcheckboxHDItemList.size()>0 || (selectedRgnlPack!=null && selectedRgnlPack.size()>0)) {
            btnContinue.setText(getResources().getString(R.string.optimizer));
        }
        else
        {
            btnContinue.setText(getResources().getString(R.string.skip_heading));
        }

    }



    // all global variables
    public static Set<Pair<Long, Long>> mHDItems = new HashSet<>();
    public static Set<Pair<Long, Long>> mSDItems = new HashSet<>();
    /**
     * Passed to the adapter for each tab and filled through clickToAdsOn. They outlive tab
     * switches and list rebuilds, and goForNextActivity reads them.
     */
    public List<OfferPackageDetail> selectedcheckboxHDItemList = new ArrayList<OfferPackageDetail>();
    public List<OfferPackageDetail> selectedcheckboxSDItemList = new ArrayList<OfferPackageDetail>();

    private Button clearButton;
    /**
     * listDataChild, listDataChildTemp and listDataHeader are replaced on every prepareListData
     * call and describe only the active tab.
     */
    HashMap<String, ArrayList<OfferPackageDetail>> listDataChild;
    HashMap<String, ArrayList<OfferPackageDetail>> listDataChildTemp;
    List<String> listDataHeader;
    /**
     * Null until the first successful populateChannels; afterwards holds all non-EP/RP items of
     * both box types.
     */
    ArrayList<OfferPackageDetail> paidAlacarteList = null;
    /**
     * The two adapter fields stay null until their tab is first shown with at least one genre; a
     * non-null adapter tells goForNextActivity to read that tab's selections.
     */
    ExpandableListInstallationAdapter_New listAdapter = null;
    SDInstallationListAdapter_New mListAdapter = null;
    private GeoLocation geoLocation = null;
    private GDInstallation mGdInstallation = null;
    private int countEntPack=0;
    private String alacarteAddons="";
    private int swapFlag=0;
    private ArrayList<OfferPackageDetail> selectedRgnlPack=null;
    private int amount = 0;
    private String taxMessage = "";
    private String sdregionalstr = "";
    private String hdregionalstr_optional = "";
    private String hdregionalstr_compulsory = "";
    private String excludeListhdregionalstr = "";
    private int isTAXDisplayFlag = 0;
    private SingleAlacarteListDataTask mSingleAlacarteListDataTask = null;
    private int schemeID = 0;
    private int langZoneID;
    private ArrayList<OfferPackageDetail> refreshedList=null;
    /**
     * 0 means SD and 1 means HD, and it is compared directly with each item's getIsHD() value.
     */
    private int fromSelectedTab=0;
    /**
     * Starts as an empty list and is replaced by the load result, which is null after a failed
     * load.
     */
    private ArrayList<OfferPackageDetail> SavedOfferPakgList= new ArrayList<OfferPackageDetail>();
    private ArrayList<InstSelectedAlacartePackDetails> instSelectedAlacartePackDetailsLst = null;
    private ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetailsTemp = null; // FOR NEW MAP
    /**
     * Set only in onResume and read by proceedNext to choose the advance-request route.
     */
    private boolean isadvancechangereqflag = false;
    private String OfferPackageName="";
    private String VirtualPackName="";
    private int isTemplate=0;
    private IsBindFreeMAP mIsBindFreeMAP=null;
    private  InstPackageDetails customer_scheme=null;
    /**
     * Set in getDataFromIntent and read in proceedNext to choose between the optimizer and summary
     * screens.
     */
    private boolean isVasOnly=false;
    private AdvPackageInfo mAdvPackageInfo;
    private VirtualPack mVirtualPack;
    private String offerName;
    private ArrayList<VirtualPackDetail> mVirtualPackDetailArrayList;
}
