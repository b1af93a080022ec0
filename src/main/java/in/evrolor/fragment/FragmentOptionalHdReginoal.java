/*
 * Shows the optional HD regional add-on packs offered for an installation and passes the user's
 * choice, with the packs already chosen, to the next step of the flow. onCreate reads the earlier
 * screens' arguments and joins their pack IDs into one comma-separated exclude string for the
 * service call. onCreateView inflates the layout once and starts HDRegionalListDataTask, which
 * fetches packs on a worker thread and keeps only those typed "HR". The result either fills the
 * adapter or, when empty, skips straight ahead. goForNextActivity bundles the incoming data with
 * the chosen and merged pack lists and replaces the container with one of two next fragments; the
 * isRunning flag, set in onResume and cleared in onPause, gates every fragment transaction.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.InstHdOptionalRegionalLanguagesAdapter;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.services.InstallationRequest;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentOptionalHdReginoal extends BaseContainerFragment
{
    private View mView;
    private Bundle mBundle;
    private BaseDashboardActivity mBaseActivity;

    private ListView channelBlock;
    private LinearLayout loadProgressBarBox;

    private TextView lblNewPackInfo;
    private Button btnContinue;
    private GeoLocation mGeoLocation;
    private LinearLayout layoutTax;
    private TextView txtTaxLabel;
    private int schemeID = 0;
    private int langZoneID;
    private GDInstallation mGdInstallation = null;
    private InstHdOptionalRegionalLanguagesAdapter channelAdapter;
    /**
     * Compulsory HD regional packs from the "SelectedPack" argument; they go into the exclude
     * string and are appended after the optional picks in getselectedAllPackList.
     */
    private ArrayList<OfferPackageDetail> selectedCompulsoryHDRgnlPack = null;
    /**
     * SD regional packs chosen earlier; they only add IDs to the exclude string and are forwarded
     * unchanged.
     */
    private ArrayList<OfferPackageDetail> SelectedSdPack = null;
    private String taxMessage = "";
    private int isTAXDisplayFlag = 0, mandateselection = 0;
    private String offerName;
    /**
     * hdregionalstr holds the comma-joined IDs of the compulsory packs; hdsdregionalexcludelist
     * ends up as the full exclude string sent to the service and forwarded to the next screen.
     */
    private String hdregionalstr = "", hdsdregionalexcludelist = "";
    /**
     * Kept so onDestroy can cancel a fetch that is still running.
     */
    private HDRegionalListDataTask mHDRegionalListDataTask=null;
    private IsBindFreeMAP mIsBindFreeMAP = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host, so this fragment can only be attached to a BaseDashboardActivity; any
        // other host throws ClassCastException.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        // With no arguments, every field keeps its default, and the exclude string stays empty.
        if (mBundle != null) {
            mGeoLocation = (GeoLocation)mBundle.getSerializable("GEOLOCATION");
            mGdInstallation = (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
            taxMessage = mBundle.getString("taxMessage", "");
            offerName = mBundle.getString("offerName", "");
            isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
            mandateselection = mBundle.getInt("mandateselection", 0);
            selectedCompulsoryHDRgnlPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPack");

            SelectedSdPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedSDRegionalPack");

            mIsBindFreeMAP = (IsBindFreeMAP) mBundle.getSerializable("IsBindFreeMAP");

            // Example: compulsory packs with IDs 11 and 12 give hdregionalstr "11,12".
            if(selectedCompulsoryHDRgnlPack!=null && selectedCompulsoryHDRgnlPack.size()>0)
            {
                ArrayList<String> hdregionallist = new ArrayList<>();
                for(int i=0;i <selectedCompulsoryHDRgnlPack.size();i++)
                {
                    hdregionallist.add(selectedCompulsoryHDRgnlPack.get(i).getOfferPackageDetailId()+"");
                }
                hdregionalstr = TextUtils.join(",",hdregionallist);
            }

            if(SelectedSdPack!=null && SelectedSdPack.size()>0)
            {
                ArrayList<String> sdregionallist = new ArrayList<>();
                for(int i=0;i <SelectedSdPack.size();i++)
                {
                    sdregionallist.add(SelectedSdPack.get(i).getOfferPackageDetailId()+"");
                }
                hdsdregionalexcludelist = TextUtils.join(",",sdregionallist);
            }
            // Needs CUSTOMER_INFO in the arguments, since mGdInstallation is dereferenced here.
            // Empty parts leave empty slots: hdregionalstr "11,12" with no SD packs gives
            // "11,12,," followed by the HD regional add-on ID.
            hdsdregionalexcludelist = hdregionalstr + "," + hdsdregionalexcludelist +","+ mGdInstallation.getHdRegionalAddOnID();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The view is cached across onCreateView calls, so coming back from the back stack reuses
        // it and does not run initControl or the fetch again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_recharge_paid_add_alacarte, container, false);
            channelBlock = (ListView) mView.findViewById(R.id.channelBlock);
            loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
            lblNewPackInfo = (TextView) mView.findViewById(R.id.lblNewPackInfo);
            btnContinue = (Button) mView.findViewById(R.id.btnContinue);
            layoutTax = (LinearLayout) mView.findViewById(R.id.layoutTax);
            txtTaxLabel = (TextView) mView.findViewById(R.id.txtTaxLabel);

            lblNewPackInfo.setText("Select the HD Regional Optional Add-On Pack(s)");
            btnContinue.setText("Next");
            initControl();
        }

        return mView;
    }

    /**
     * Wires Cancel, starts the fetch when connected, and shows or hides the tax banner.
     */
    private void initControl() {
        Button btnCancel = (Button) mView.findViewById(R.id.btnCancel);
        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // When offline no task starts, so channelAdapter stays null and Continue passes null on as
        // the optional selection.
        if (mBaseActivity.checkInternet()) {
            mHDRegionalListDataTask = new HDRegionalListDataTask();
            mHDRegionalListDataTask.execute();
        } else {
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }

        // Only the value 1 shows the tax message; any other value hides the banner and clears its
        // text.
        if (isTAXDisplayFlag == 1) {
            layoutTax.setVisibility(View.VISIBLE);
            txtTaxLabel.setText("" + taxMessage);
        } else {
            layoutTax.setVisibility(View.GONE);
            txtTaxLabel.setText("");
        }
    }

    /**
     * True only between onResume and onPause; each fragment transaction below is skipped while it
     * is false, so none is committed when the fragment is not in the foreground.
     */
    private boolean isRunning = false;
    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        mBaseActivity.setToolbarContent("HD Regional Optional Add-on");

        // The listener is set again on each resume. It reads the selection from the adapter when
        // one exists, otherwise null, and moves on.
        InstrumentationCallbacks.setOnClickListenerCalled(btnContinue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<OfferPackageDetail> selected = null;
                if(channelAdapter!=null)
                {
                    channelAdapter.getSelectedChannelList();
                    selected = channelAdapter.getSelectPackList();
                }

                goForNextActivity(selected);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
    }

    /**
     * Builds a new list with the optional picks first, then the compulsory packs. Example:
     * optional [A] and compulsory [B, C] give [A, B, C]. Null or empty inputs add nothing, and the
     * result is never null.
     */
    private ArrayList<OfferPackageDetail> getselectedAllPackList(ArrayList<OfferPackageDetail> SelectedOptionalPack){
        ArrayList<OfferPackageDetail> selectedHDPack = new ArrayList<>();

        if(SelectedOptionalPack!=null && SelectedOptionalPack.size()>0){

            for (int i = 0; i < SelectedOptionalPack.size(); i++) {
                selectedHDPack.add(SelectedOptionalPack.get(i));
            }

        }

        if(selectedCompulsoryHDRgnlPack!=null && selectedCompulsoryHDRgnlPack.size()>0){

            for (int i = 0; i < selectedCompulsoryHDRgnlPack.size(); i++) {
                selectedHDPack.add(selectedCompulsoryHDRgnlPack.get(i));
            }

        }
        return selectedHDPack;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled AsyncTask skips onPostExecute, so no UI or navigation work runs after the
        // fragment is destroyed.
        if(mHDRegionalListDataTask!=null){
            mHDRegionalListDataTask.cancel(true);
        }
    }

    class HDRegionalListDataTask extends AsyncTask<Integer, Void, ArrayList<OfferPackageDetail>>{
        /**
         * Set on the worker thread and read in onPostExecute on the UI thread; AsyncTask orders
         * those two steps.
         */
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(loadProgressBarBox!=null){
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }
            // The list and Continue stay disabled until onPostExecute, so nothing can be chosen
            // while loading.
            mBaseActivity.enableDisableView(channelBlock,false);
            mBaseActivity.enableDisableView(btnContinue,false);
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(Integer... integers) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            // Checks connectivity again on the worker thread; if that fails, the task records the
            // network message as an error.
            if(mBaseActivity.hasInternetWithRetry()){
                try{
                    ArrayList<OfferPackageDetail> offerPackageDetailArrayList = new ArrayList<>();
                    ArrayList<OfferPackageDetail> list = new ArrayList<>();
                int isHdBoxInt = 0;
                    // Box type "HD", in any case, sends 1 as the HD flag; any other type sends 0.
                    if(mGdInstallation.getBoxType().equalsIgnoreCase("HD")){
                        isHdBoxInt = 1;
                    }
                    int virtualPackID =  mGdInstallation.getVirtualPackId();
                    int parentID = 0;
                    int isUpgrade = 0;
                    // A positive virtual pack ID marks the request as an upgrade and is sent as
                    // the parent ID; otherwise both are 0.
                    if(virtualPackID>0){
                        isUpgrade = 1;
                        parentID = mGdInstallation.getVirtualPackId();
                    }
                    // For the listed scheme codes, connection type 29 with parent type "V" picks
                    // one of two lookups keyed on the parent VC token. Every other case uses
                    // getPaidAlaCartePackageListInstallation with the same arguments.
                    if (mGdInstallation.getSchemeCode() == 531 || mGdInstallation.getSchemeCode() == 555 ||mGdInstallation.getSchemeCode()==507 ||
                            mGdInstallation.getSchemeCode() == 586 || mGdInstallation.getSchemeCode() == 587 || mGdInstallation.getSchemeCode() == 588 ||
                            mGdInstallation.getSchemeCode() == 589 || mGdInstallation.getSchemeCode() == 590 || mGdInstallation.getSchemeCode() == 597 ||
                            mGdInstallation.getSchemeCode() == 598 || mGdInstallation.getSchemeCode() == 599 || mGdInstallation.getSchemeCode() == 600 ||
                            mGdInstallation.getSchemeCode() == 601 || mGdInstallation.getSchemeCode() == 602 || mGdInstallation.getSchemeCode() == 603 ||
                            mGdInstallation.getSchemeCode() == 604 || mGdInstallation.getSchemeCode() == 605)
                    {
                        // Integer.parseInt throws NumberFormatException on a non-numeric
                        // connection type; the generic catch below turns it into an alert.
                        if(Integer.parseInt(mGdInstallation.getConnectionType()) == 29 && mGdInstallation.getParentType().equalsIgnoreCase("V"))
                        {
                            // Example: scheme 531, connection "29", parent "V", and parent
                            // hardware type equal to the box type (case ignored) take the
                            // renewal-matrix lookup; a different hardware type takes the VC-number
                            // lookup.
                            if(mGdInstallation.getParentHWType().equalsIgnoreCase(mGdInstallation.getBoxType()))
                            {
                                offerPackageDetailArrayList = mInstallationRequest.GetListOfAlaCarteForInstallationRequestWithRenewalMatrix(mGdInstallation.getSelectedLangZoneId(), mGdInstallation.getSchemeCode(), isHdBoxInt, 0, 0, hdsdregionalexcludelist, mGdInstallation.getParentVCTokenNo(),mGeoLocation.getStateNameRowId());
                            }
                            else
                            {
                                offerPackageDetailArrayList = mInstallationRequest.getPaidAlaCartePackageListInstallationWithVCNo(mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(),mGeoLocation.getStateNameRowId(),ApplicationProperties.getInstance().SWITCH_APP, hdsdregionalexcludelist, mGdInstallation.getParentVCTokenNo());
                            }
                        }
                        else
                        {
                            offerPackageDetailArrayList = mInstallationRequest.getPaidAlaCartePackageListInstallation(mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(),ApplicationProperties.getInstance().SWITCH_APP, hdsdregionalexcludelist, isHdBoxInt,parentID,isUpgrade, mGdInstallation.getOfferPackageID(), mGdInstallation.getOfferCode(),6);
                        }
                    }
                    else
                    {
                        offerPackageDetailArrayList = mInstallationRequest.getPaidAlaCartePackageListInstallation(mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(),ApplicationProperties.getInstance().SWITCH_APP, hdsdregionalexcludelist, isHdBoxInt,parentID,isUpgrade, mGdInstallation.getOfferPackageID(), mGdInstallation.getOfferCode(),6);
                    }

                    // keep only the HD regional ("HR") packs
                    for (int i = 0; i < offerPackageDetailArrayList.size(); i++) {
                        String hdregionalArray = offerPackageDetailArrayList.get(i).getAlaCarteType();
                        // Trimming first lets a type such as " hr " still match.
                        if (hdregionalArray.trim().equalsIgnoreCase("HR")) {
                            list.add(offerPackageDetailArrayList.get(i));
                        }
                    }

                    // May be empty when nothing matches; onPostExecute treats that as "skip this
                    // screen".
                    return list;
                }catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                }catch (Exception ex) {
                    isError = true;
                    errorStr = ex.getMessage();
                }
            }else{
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> arrayList) {
            // The loading UI is restored before the error check, so controls come back on both
            // success and failure.
            if(loadProgressBarBox!=null){
                loadProgressBarBox.setVisibility(View.GONE);
            }
            mBaseActivity.enableDisableView(channelBlock,true);
            mBaseActivity.enableDisableView(btnContinue,true);

            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // With nothing to offer, a resumed fragment removes itself by tag and pops the
                // back stack before goForNextActivity pushes the next screen, so Back does not
                // return to an empty list.
                if (arrayList.size() == 0) {
                    if(isRunning){
                        FragmentManager fm = mBaseActivity.getSupportFragmentManager();

                        Fragment frag = fm.findFragmentByTag("FragmentOptionalHdReginoal_TAG");
                        if (frag != null) {
                            fm.beginTransaction().remove(frag).commit(); // clear the Fragment
                        }
                        fm.popBackStack();
                    }
                    // Passes the empty list as the optional selection, so only the compulsory
                    // packs end up under "SelectedPack".
                    goForNextActivity(arrayList);
                } else {
                    // Continue reads the user's choice from this adapter.
                    channelAdapter = new InstHdOptionalRegionalLanguagesAdapter(mBaseActivity, arrayList);
                    channelBlock.setAdapter(channelAdapter);

                    Animation aniFadeOut = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadeout);
                    Animation aniFadeIn = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadein);

                    channelBlock.startAnimation(aniFadeIn);
                }
            }
        }
    }
    /**
     * The argument is the optional HD regional selection. It is stored under
     * "selectedHDRgnlPackList_Optional", and merged with the compulsory packs under
     * "SelectedPack".
     */
    protected void goForNextActivity(ArrayList<OfferPackageDetail> selectedSDPack) {
        Bundle mBundleObj = new Bundle();
        mBundleObj.putInt("subscriberSchemeID", schemeID);
        mBundleObj.putInt("langZoneID", langZoneID);
        mBundleObj.putSerializable("GEOLOCATION", mGeoLocation);
        mBundleObj.putSerializable("CUSTOMER_INFO", mGdInstallation);
        mBundleObj.putSerializable("selectedSDRegionalPack", SelectedSdPack);
        mBundleObj.putSerializable("selectedHDRgnlPackList_Cumpulsory", selectedCompulsoryHDRgnlPack);
        mBundleObj.putSerializable("selectedHDRgnlPackList_Optional", selectedSDPack);
        mBundleObj.putSerializable("SelectedPack", getselectedAllPackList(selectedSDPack));
        mBundleObj.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        mBundleObj.putString("taxMessage", taxMessage);
        mBundleObj.putString("offerName", offerName);
        mBundleObj.putString("excludeListhdregionalstr", hdsdregionalexcludelist);
        mBundleObj.putSerializable("IsBindFreeMAP",mIsBindFreeMAP);
        mBundleObj.putInt("IsfromInstallationRequestScreen",1);
        // The free-pack screen is chosen only when the customer's free-map flag is 1, a bind
        // record exists, and its control condition is 1 or 2.
        if(mGdInstallation!=null && mGdInstallation.getFreeMapVisibiityFlag() == 1 && mIsBindFreeMAP!=null){
            if(mIsBindFreeMAP.getControlCondition() == 1 || mIsBindFreeMAP.getControlCondition() == 2){
                if(isRunning){
                    FreeMeraApnaPack mFreeMeraApnaPack = new FreeMeraApnaPack();
                    FragmentManager fragmentManager = getFragmentManager();
                    mFreeMeraApnaPack.setArguments(mBundleObj);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFreeMeraApnaPack, "mFreeMeraApnaPack_TAG");
                    fragmentTransaction.addToBackStack("mFreeMeraApnaPack_TAG");
                    fragmentTransaction.commit();
                }
                // Returns even when not running, so in this branch the entertainment screen is
                // never opened in its place.
                return;
            }
        }
        // Both targets replace the same container and go on the back stack under their tag, so
        // Back returns here.
        if(isRunning){
            FragmentEntertainmentAlacarte mFragmentEntertainmentAlacarte = new FragmentEntertainmentAlacarte();
            FragmentManager fragmentManager = getFragmentManager();
            mFragmentEntertainmentAlacarte.setArguments(mBundleObj);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_place_holder, mFragmentEntertainmentAlacarte, "FragmentEntertainmentAlacarte_TAG");
            fragmentTransaction.addToBackStack("FragmentEntertainmentAlacarte_TAG");
            fragmentTransaction.commit();
        }
    }

}
