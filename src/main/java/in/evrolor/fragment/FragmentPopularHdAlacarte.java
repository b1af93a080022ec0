/*
 * Lets the subscriber pick HD add-on offers during an installation flow and passes the choice on
 * to the paid à-la-carte screen. Arguments from the previous screen are read once, when the view
 * is first built. The packs chosen earlier are merged into a comma-separated exclude list. A
 * background task sends that list, with the customer's scheme, zone, state, box type and pin code,
 * to fetch the offer list. The offers fill a list adapter, and the first offer's minimum and
 * maximum counts bound how many may be selected. On Next, each selected offer not already excluded
 * becomes an OfferPackageDetail of type "AO" and is forwarded with all received arguments to
 * FragmentPaidAlacarte; an empty result advances by itself.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.PopularHdPaidAlacarteAdapter;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentPopularHdAlacarte extends BaseContainerFragment {

    /**
     * Root view kept for the fragment's lifetime, so the arguments are read and the offer request
     * is started only on the first onCreateView.
     */
    private View mView;
    private ListView channelBlock;
    private LinearLayout loadProgressBarBox;
    private TextView lblNewPackInfo;
    private Button btnContinue;
    private TableRow advanceRequestLayout;
    private RadioGroup radioAdvanceRequest;
    private BaseDashboardActivity mBaseActivity;
    private Bundle mBundle;
    private PopularHdPaidAlacarteAdapter channelAdapter;
    ArrayList<OfferPackageDetail> selectedPackList = null;
    String alacarteList = "";
    /**
     * Collects the regional, optional HD, compulsory HD and SD regional packs from earlier screens
     * so their ids can be added to the exclude list.
     */
    ArrayList<OfferPackageDetail> selectpackbackscreenpacks = new ArrayList<OfferPackageDetail>();
    private boolean isadvancechangereqflag = false;
    private boolean isSingleAlacartereqflag = true;
    private int schemeID = 0;
    private int langZoneID;
    private String selectedEntAlacartePackList = "";
    private String selectedPaidAlacartePackList = "";
    private String selectedRgnAddOnPackList = "";
    private GeoLocation geoLocation = null;
    private GDInstallation mGdInstallation = null;
    private String selectedRgnAddOnWithEntPackList = "";
    private int countEntPack = 0;
    private int countPaidAlacartePack = 0;
    private String alacarteAddons = "";
    private int swapFlag = 0;
    private ArrayList<OfferPackageDetail> selectedRgnlPack = null;
    private ArrayList<OfferPackageDetail> SelectedSdPack = null;
    private ArrayList<OfferPackageDetail> selectedHDRgnlPackList_Cumpulsory = null;
    private ArrayList<OfferPackageDetail> selectedHDRgnlPackList_Optional = null;
    private float schemePrice = 0;
    private int amount = 0;
    private String offerName;
    private String taxMessage = "";
    private LinearLayout layoutTax;
    private TextView txtTaxLabel;
    private String sdregionalstr = "";
    private String hdregionalstr_optional = "";
    private String hdregionalstr_compulsory = "";
    /**
     * Comma-separated pack ids to leave out of the server result. It starts from the previous
     * screen's value and grows by one ",id" per new pack; e.g. "12" plus packs 7 and 12 gives
     * "12,7", and an empty start plus pack 7 gives ",7".
     */
    private String excludeListhdregionalstr = "";
    private int isTAXDisplayFlag = 0;
    private ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetails = null;

    private PopulHdAlacarteListDataTask mPopulHdAlacarteListDataTask = null;
    /**
     * Selection bounds taken from the first returned offer; GoNextScreen checks each only when it
     * is above zero, so 0 means no bound.
     */
    private int mincount=0;
    private int maxcount=0;
    private IsBindFreeMAP mIsBindFreeMAP= null;
    private ArrayList<OfferPackageDetail> selectedFreeMeraApnaObjectList=null;
    /**
     * Offer list last received, forwarded to the next screen; it stays null when no offers came
     * back.
     */
    private ArrayList<AddOnOffer> popularHdAddOnOffer=null;
    /**
     * Set when an empty result arrives after the state is saved, so that onResume performs the
     * deferred advance.
     */
    private boolean goNextOnResume = false;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a BaseDashboardActivity; alerts, internet checks and
        // toolbar text all go through this reference.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built only on the first call. When the fragment comes back from the back
        // stack, the same view and list adapter are returned as they were.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_paid_addons, container, false);

            channelBlock = (ListView) mView.findViewById(R.id.channelBlock);

            loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
            lblNewPackInfo = (TextView) mView.findViewById(R.id.lblNewPackInfo);
            btnContinue = (Button) mView.findViewById(R.id.btnContinue);

            advanceRequestLayout = (TableRow) mView.findViewById(R.id.advanceRequestLayout);
            radioAdvanceRequest = (RadioGroup) mView.findViewById(R.id.radioAdvanceRequest);
            layoutTax = (LinearLayout) mView.findViewById(R.id.layoutTax);
            txtTaxLabel = (TextView) mView.findViewById(R.id.txtTaxLabel);
            lblNewPackInfo.setText("Select the Special Add-On Pack(s)");
            btnContinue.setText("Next");
            initControl();
        }

        return mView;
    }

    private void initControl() {

        // With no arguments every field keeps its default, and the listeners and the offer request
        // below are still set up.
        mBundle = this.getArguments();

        try {
            if (mBundle != null) {

                geoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
                mGdInstallation = (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
                selectedRgnlPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPack");
                SelectedSdPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedSDRegionalPack");
                selectedHDRgnlPackList_Cumpulsory = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Cumpulsory");
                selectedHDRgnlPackList_Optional = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Optional");
                schemeID = mBundle.getInt("subscriberSchemeID", 0);
                langZoneID = mBundle.getInt("langZoneID", 0);
                selectedRgnAddOnPackList = mBundle.getString("RgnlAddOnPackList");
                selectedEntAlacartePackList = mBundle.getString("EntAlacartePackList");
                selectedRgnAddOnWithEntPackList = mBundle.getString("RgnAddOnWithEntPackList");
                excludeListhdregionalstr = mBundle.getString("excludeListhdregionalstr");
                countEntPack = mBundle.getInt("countEntPack", 0);
                swapFlag = mBundle.getInt("Flag", 0);
                taxMessage = mBundle.getString("taxMessage", "");
                offerName = mBundle.getString("offerName", "");
                isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
                mIsBindFreeMAP = (IsBindFreeMAP) mBundle.getSerializable("IsBindFreeMAP");
                selectedFreeMeraApnaObjectList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedFreeMeraApnaObjectList");
                // Merge order is regional, optional HD, compulsory HD, then SD regional; the order
                // only affects the order in which ids are appended.
                if(selectedRgnlPack!=null && selectedRgnlPack.size()>0){
                    for(int i=0 ;i<selectedRgnlPack.size();i++){
                        selectpackbackscreenpacks.add(selectedRgnlPack.get(i));
                    }
                }
                if(selectedHDRgnlPackList_Optional!=null && selectedHDRgnlPackList_Optional.size()>0){
                    for(int i=0 ;i<selectedHDRgnlPackList_Optional.size();i++){
                        selectpackbackscreenpacks.add(selectedHDRgnlPackList_Optional.get(i));
                    }
                }

                if(selectedHDRgnlPackList_Cumpulsory!=null && selectedHDRgnlPackList_Cumpulsory.size()>0){
                    for(int i=0 ;i<selectedHDRgnlPackList_Cumpulsory.size();i++){
                        selectpackbackscreenpacks.add(selectedHDRgnlPackList_Cumpulsory.get(i));
                    }
                }

                if(SelectedSdPack!=null && SelectedSdPack.size()>0){
                    for(int i=0 ;i<SelectedSdPack.size();i++){
                        selectpackbackscreenpacks.add(SelectedSdPack.get(i));
                    }
                }


                // Every pack chosen on earlier screens goes into the exclude list as a
                // comma-prefixed id. An id is skipped when the list already holds that whole id,
                // so the server is not asked for packs the subscriber already holds.
                if (selectpackbackscreenpacks != null && selectpackbackscreenpacks.size() > 0) {
                    for (int i = 0; i < selectpackbackscreenpacks.size(); i++) {
                        if (!("," + excludeListhdregionalstr + ",").contains("," + selectpackbackscreenpacks.get(i).getOfferPackageDetailId() + ",")) {
                            excludeListhdregionalstr = excludeListhdregionalstr + "," + selectpackbackscreenpacks.get(i).getOfferPackageDetailId();
                        }
                    }
                }

            }


        } catch (Exception e) {
            // A failed cast or other error while reading arguments is only logged, and setup
            // continues with whatever fields were already filled.
            e.printStackTrace();
        }
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next reads the current selection from the adapter, checks the bounds and moves
                // on.
                GoNextScreen();
            }
        });
        Button btnCancel = (Button) mView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel returns to the previous screen without passing anything on.
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });
        // Offers load only with a connection. Otherwise an alert is shown and no adapter is
        // created, so Next takes the no-adapter branch of GoNextScreen.
        if (mBaseActivity.checkInternet()) {

            mPopulHdAlacarteListDataTask = new PopulHdAlacarteListDataTask();
            mPopulHdAlacarteListDataTask.execute();
        } else {
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }

        // The tax banner is shown only when the flag passed in is exactly 1; any other value hides
        // it and clears the label.
        if(isTAXDisplayFlag == 1){
            layoutTax.setVisibility(View.VISIBLE);
            txtTaxLabel.setText(""+taxMessage);
        }else{
            layoutTax.setVisibility(View.GONE);
            txtTaxLabel.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity.setToolbarContent("Select Special HD Add-On Offer(s)");
        // These flags and the button text are reset each time the fragment returns to the
        // foreground, such as after Back from the next screen.
        isSingleAlacartereqflag = true;
        btnContinue.setText("Next");
        isadvancechangereqflag = false;
        // Runs the move that onPostExecute put off, clearing the flag first so it happens only
        // once.
        if (goNextOnResume) {
            goNextOnResume = false;
            GoNextScreen();
        }
    }

    /*
     * Cancels the pending pack list request when the fragment is destroyed.
     */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With cancel(true) the background call may be interrupted, and AsyncTask then skips
        // onPostExecute, so no views are touched after destroy.
        if (mPopulHdAlacarteListDataTask != null) {
            mPopulHdAlacarteListDataTask.cancel(true);
        }
    }


    /**
     * Fetches the offers off the main thread. doInBackground records failures in isError and
     * errorStr, and onPostExecute shows them on the main thread, where UI calls are allowed.
     */
    class PopulHdAlacarteListDataTask extends AsyncTask<Integer, Void, ArrayList<AddOnOffer>> {

        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<AddOnOffer> doInBackground(Integer... integers) {

            ArrayList<AddOnOffer> addOnOffer = null;

            InstallationRequest installationRequest = new InstallationRequest();
            // Connectivity is checked again, with retries, in the background; a failure here gives
            // the same network message as the foreground check.
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    InstallationRequest ins = new InstallationRequest();
                    RechargeService rsrvce = new RechargeService();
                    ArrayList<AddOnOffer> AlacarteList = new ArrayList<AddOnOffer>();
                    String RegionPackIDStr = excludeListhdregionalstr;
                    // The parent VC token is sent only when the connection type equals "29";
                    // otherwise an empty string is sent.
                    String parentVCTokenNo = (mGdInstallation.getConnectionType().equalsIgnoreCase("29")) ? mGdInstallation.getParentVCTokenNo() : "";

                    // Box type code: SD = 1, SD+ = 2, HD = 3, otherwise 0
                    int BoxTypeSDHD = (mGdInstallation.getBoxType().equalsIgnoreCase("SD")) ? 1 : (mGdInstallation.getBoxType().equalsIgnoreCase("SD+")) ?
                            2 : (mGdInstallation.getBoxType().equalsIgnoreCase("HD") ? 3 : 0);

                    // The exclude string is sent twice, once as the region pack id argument and
                    // once as the exclude argument; the selected offer id is sent as a string.
                    addOnOffer = installationRequest.getPopularHdAlaCartePackageListInstallation(mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(),
                            geoLocation.getStateNameRowId(), ApplicationProperties.getInstance().SWITCH_APP, RegionPackIDStr,""+mGdInstallation.getSelectedOfferID(),parentVCTokenNo,BoxTypeSDHD,mGdInstallation.getBookingType(),excludeListhdregionalstr,mGdInstallation.getPinCode());

                } catch (CustomException ce) {
                    // Any failure leaves addOnOffer null and keeps the exception message for the
                    // alert.
                    isError = true;
                    errorStr = ce.getMessage();
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }

            // Null on every error path; an empty or null list without an error means there are no
            // offers.
            return addOnOffer;
        }

        @Override
        protected void onPostExecute(ArrayList<AddOnOffer> addOnOffer) {

            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (addOnOffer != null && addOnOffer.size() > 0) {
                    // Bounds come from the first offer only; e.g. min 1 and max 3 means Next
                    // accepts one to three selections.
                    mincount=addOnOffer.get(0).getMinimumAddonCount();
                    maxcount=addOnOffer.get(0).getMaximumAddonCount();
                    // The adapter is created before popularHdAddOnOffer is set, and GoNextScreen
                    // depends on both.
                    populateChannels(addOnOffer);
                    popularHdAddOnOffer = new ArrayList<>();
                    popularHdAddOnOffer = addOnOffer;
                } else {

                    // When no offers come back, the screen is skipped by moving straight on.
                    // popularHdAddOnOffer stays null in the bundle. After the state is saved the
                    // move waits for onResume, as a transaction cannot be committed then.
                    if (isStateSaved()) {
                        goNextOnResume = true;
                    } else {
                        GoNextScreen();
                    }
                }
            }
        }
    }

    private void populateChannels(ArrayList<AddOnOffer> channelList) {

        // Any earlier adapter is replaced; GoNextScreen reads the user's selection back from this
        // one.
        channelAdapter = new PopularHdPaidAlacarteAdapter(mBaseActivity, channelList) ;
        channelBlock.setAdapter(channelAdapter);
    }

    private void GoNextScreen() {
        // A local copy is extended, so the field keeps the incoming list and only the outgoing
        // bundle gets the new ids.
        String excludeList=excludeListhdregionalstr;
        ArrayList<OfferPackageDetail> SelectedPopularHDPack =new ArrayList<OfferPackageDetail>();
        ArrayList<AddOnOffer> selectPackList=new ArrayList<>();

        if (channelAdapter != null) {

            channelAdapter.getSelectedChannelList();
            selectPackList = channelAdapter.getSelectPackList();

            if (selectPackList.size() > 0) {
                ArrayList<OfferPackageDetail> alacarteList = new ArrayList<>();
                for (int i = 0; i < selectPackList.size(); i++) {
                    // A selected offer whose package id is already excluded, whether chosen on an
                    // earlier screen or selected twice here, is skipped. E.g. with "12,7",
                    // selecting 7 and 9 adds only 9 and gives "12,7,9".
                    if (!("," + excludeList + ",").contains("," + selectPackList.get(i).getPackageID() + ",")) {
                        excludeList = excludeList + "," + selectPackList.get(i).getPackageID();
                        OfferPackageDetail offerPackageDetail = new OfferPackageDetail();
                        offerPackageDetail.setOfferPackageName(selectPackList.get(i).getPackageName());
                        offerPackageDetail.setOfferPackageDetailId(selectPackList.get(i).getPackageID());
                        offerPackageDetail.setPrice(selectPackList.get(i).getPrice());
                        offerPackageDetail.setDiscountedPrice(selectPackList.get(i).getDiscountedAddonPrice());
                        // Each new pack is tagged with add-on type "AO" and carries both its list
                        // price and its discounted price.
                        offerPackageDetail.setAddOnType("AO");
                        alacarteList.add(offerPackageDetail);
                    }
                }
                SelectedPopularHDPack.addAll(alacarteList);
            }

        } else {
            // With no adapter, no offers were loaded, so the bounds are still zero. This fragment
            // is removed by its tag and the back stack popped, then the code below still builds
            // the bundle and replaces the container with FragmentPaidAlacarte.
            FragmentManager fm = this.getFragmentManager();

            Fragment currentFragment = fm.findFragmentByTag("FragmentPopularHdAlacarte");
            if (currentFragment != null) {
                fm.beginTransaction().remove(currentFragment).commit();
                fm.popBackStack();
            }
        }

        // The outgoing bundle repeats each argument read in initControl, with the extended exclude
        // list, the new selection and the full offer list added, so later screens see the whole
        // history.
        Bundle bundle=new Bundle();
        bundle.putInt("subscriberSchemeID",schemeID);
        bundle.putInt("langZoneID",langZoneID);
        bundle.putString("RgnlAddOnPackList",selectedRgnAddOnPackList);
        bundle.putString("EntAlacartePackList",selectedEntAlacartePackList);
        bundle.putString("RgnAddOnWithEntPackList",selectedRgnAddOnWithEntPackList);
        bundle.putString("excludeListhdregionalstr",excludeList);
        bundle.putInt("countEntPack",countEntPack);
        bundle.putInt("Flag",swapFlag);
        bundle.putSerializable("GEOLOCATION",geoLocation);
        bundle.putSerializable("CUSTOMER_INFO",mGdInstallation);
        bundle.putSerializable("SelectedPack",selectedRgnlPack);
        bundle.putSerializable("SelectedPopularHDPack",SelectedPopularHDPack);
        bundle.putSerializable("selectedSDRegionalPack",SelectedSdPack);
        bundle.putSerializable("selectedHDRgnlPackList_Cumpulsory",selectedHDRgnlPackList_Cumpulsory);
        bundle.putSerializable("selectedHDRgnlPackList_Optional",selectedHDRgnlPackList_Optional);
        bundle.putInt("isTAXDisplayFlag",isTAXDisplayFlag);
        bundle.putString("taxMessage", taxMessage);
        bundle.putString("offerName", offerName);
        bundle.putSerializable("IsBindFreeMAP",mIsBindFreeMAP);
        bundle.putSerializable("SelectedFreeMeraApnaObjectList",selectedFreeMeraApnaObjectList);
        bundle.putSerializable("popularHdAddOnOffer",popularHdAddOnOffer);

        FragmentPaidAlacarte fragmentPaidAlacarte=new FragmentPaidAlacarte();
        FragmentManager fragmentManager=getFragmentManager();
        fragmentPaidAlacarte.setArguments(bundle);
        // Bounds apply only when positive. A violation shows an alert and stays on this screen,
        // and the bundle is dropped; e.g. min 2 with one selection shows the minimum message.
        if(mincount>0 && selectPackList.size() < mincount ){
            mBaseActivity.showAlert("Minimum pack selection should be " + mincount);
        } else if(maxcount>0 && selectPackList.size() > maxcount){
            mBaseActivity.showAlert("Maximum pack selection should be " + maxcount);
        } else{
            FragmentTransaction fragmentTransaction= fragmentManager.beginTransaction();
            // The replace is added to the back stack, so Back from the paid screen returns here
            // and the kept view is reused.
            fragmentTransaction.replace(R.id.container_place_holder,fragmentPaidAlacarte,"FragmentPaidAlacarte_TAG");
            fragmentTransaction.addToBackStack("FragmentPaidAlacarte");
            fragmentTransaction.commit();}
    }
}
