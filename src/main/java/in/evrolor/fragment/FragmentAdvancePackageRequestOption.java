/*
 * Shows a two-choice screen for a package request and passes on, unchanged, the selection state it
 * received in its arguments. onCreate copies every argument into fields. onCreateView inflates the
 * layout only once. onResume wires the radio group and the two buttons. Continue rebuilds a bundle
 * with the same 25 keys and replaces the shared container with one of two fragments, chosen by the
 * radio selection stored in isadvancechangereqflag. Cancel pops the back stack.
 */
package in.evrolor.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class FragmentAdvancePackageRequestOption extends BaseContainerFragment{
    private Context mContext;
    /**
     * Kept across view re-creation so that returning through the back stack reuses the inflated
     * layout and the controls bound to it, instead of inflating a fresh one.
     */
    private View mView;
    private Bundle mBundle;
    private BaseDashboardActivity mBaseActivity;
    // control from xml
    private Button btnCancel,btnContinue;
    private RadioGroup radioAdvanceRequest;
    /**
     * Starts false, so if the user taps Continue without touching the radio group, the flow goes
     * to the SelectedAlacartePackListData branch.
     */
    private boolean isadvancechangereqflag;
    private LinearLayout loadProgressBarBox;
    private GeoLocation mGeoLocation;
    private GDInstallation mGdInstallation;
    /**
     * The empty defaults survive only when onCreate gets no argument bundle; offerName stays null
     * in that case.
     */
    private String taxMessage = "", offerName;
    private int isTAXDisplayFlag = 0;
    private String alacarteAddons= "";
    private int amount = 0;
    private ArrayList<OfferPackageDetail> selectedRgnlPack = null,SelectedSdPack = null, selectedHDRgnlPackList_Cumpulsory = null, selectedHDRgnlPackList_Optional = null;
    private ArrayList<OfferPackageDetail> SelectedPopularHDPack;
    private ArrayList<OfferPackageDetail> selectedAddOnChannelList = null;
    private int schemeID = 0, langZoneID = 0, countEntPack = 0, swapFlag =0;
    /**
     * These empty defaults are overwritten in onCreate with Bundle.getString(key), which has no
     * fallback, so any of these keys missing from the arguments leaves the field null.
     */
    private String selectedRgnAddOnPackList = "", selectedEntAlacartePackList = "", selectedRgnAddOnWithEntPackList = "", excludeListhdregionalstr = "";
    private IsBindFreeMAP mIsBindFreeMAP = null;
    private ArrayList<OfferPackageDetail> selectedFreeMeraApnaObjectList = null;
    private boolean iscomesForAdvanceRequest = false;
    private ArrayList<AddOnOffer> popularHdAddOnOffer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mBundle = getArguments();
        // The host activity must be a BaseDashboardActivity; any other host makes this cast throw
        // a ClassCastException. The fragment also uses it for the support fragment manager in the
        // click handlers.
        this.mBaseActivity = (BaseDashboardActivity) getActivity();
        this.mContext = mBaseActivity;
        // With no arguments, every field keeps its declared default and Continue forwards those
        // defaults.
        if (mBundle != null) {
            mGeoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
            mGdInstallation = (GDInstallation) mBundle
                    .getSerializable("CUSTOMER_INFO");
            taxMessage =  mBundle.getString("taxMessage","");
            isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
            alacarteAddons =  mBundle.getString("alacarteAddons","");
            offerName = mBundle.getString("offerName","");
            amount = mBundle.getInt("amount", 0);
            selectedRgnlPack =  (ArrayList<OfferPackageDetail>)mBundle.getSerializable("SelectedPack");
            SelectedSdPack =  (ArrayList<OfferPackageDetail>)mBundle.getSerializable("selectedSDRegionalPack");
            selectedHDRgnlPackList_Cumpulsory =  (ArrayList<OfferPackageDetail>)mBundle.getSerializable("selectedHDRgnlPackList_Cumpulsory");
            selectedHDRgnlPackList_Optional =  (ArrayList<OfferPackageDetail>)mBundle.getSerializable("selectedHDRgnlPackList_Optional");
            selectedAddOnChannelList =  (ArrayList<OfferPackageDetail>)mBundle.getSerializable("selectedRgnlPackChannelList_Optional");
            schemeID = mBundle.getInt("subscriberSchemeID",0);
            langZoneID = mBundle.getInt("langZoneID",0);
            selectedRgnAddOnPackList =  mBundle.getString("RgnlAddOnPackList");
            selectedEntAlacartePackList =  mBundle.getString("EntAlacartePackList");
            selectedRgnAddOnWithEntPackList =  mBundle.getString("RgnAddOnWithEntPackList");
            excludeListhdregionalstr =  mBundle.getString("excludeListhdregionalstr");
            countEntPack =  mBundle.getInt("countEntPack",0);
            swapFlag =  mBundle.getInt("Flag",0);
            mIsBindFreeMAP =  (IsBindFreeMAP)mBundle.getSerializable("IsBindFreeMAP");
            selectedFreeMeraApnaObjectList =  (ArrayList<OfferPackageDetail>)mBundle.getSerializable("SelectedFreeMeraApnaObjectList");
            // getBoolean without a default yields false when the key is absent.
            iscomesForAdvanceRequest = mBundle.getBoolean("IscomesForAdvanceRequest");
            popularHdAddOnOffer = (ArrayList<AddOnOffer>)mBundle.getSerializable("popularHdAddOnOffer");
            SelectedPopularHDPack = (ArrayList<OfferPackageDetail>)mBundle.getSerializable("SelectedPopularHDPack");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run again after the fragment comes back from the back stack. The null
        // check means inflate and initControl run only on the first call, so the fields below
        // always point at the views inside mView.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_advance_package_request_option, container,
                    false);
            initControl(mView);
        }
        return mView;
    }

    /**
     * Binds the four controls the fragment uses. It must run before onResume, which dereferences
     * them.
     */
    private void initControl(View rootView)
    {
        btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        btnContinue = (Button) rootView.findViewById(R.id.btnContinue);
        radioAdvanceRequest = (RadioGroup) rootView.findViewById(R.id.radioAdvanceRequest);
        loadProgressBarBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both branches set the same label, so after every resume the button reads Continue even
        // if the first radio option is still checked.
        if(R.id.radioContinueWithSame == radioAdvanceRequest.getCheckedRadioButtonId()){
            btnContinue.setText("Continue");
        }else{
            btnContinue.setText("Continue");
        }

        // setOnCheckedChangeListener replaces any earlier listener, so registering again on each
        // resume does not add duplicates. The branch is picked by the checked button's position
        // inside the group, not by its id.
        radioAdvanceRequest.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The name shadows the field of the same name. The lookup only serves to turn
                // checkedId into a child index.
                View mView = radioAdvanceRequest.findViewById(checkedId);
                int index = radioAdvanceRequest.indexOfChild(mView);
                // Index 0 clears the flag and relabels the button Save. Index 1 sets the flag and
                // restores Continue. Any other index leaves both unchanged.
                switch (index)
                {
                    case 0:
                        isadvancechangereqflag = false;
                        btnContinue.setText("Save");
                        break;
                    case 1:
                        isadvancechangereqflag = true;
                        btnContinue.setText("Continue");
                        break;
                }
            }
        });


        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the top back-stack entry, which returns to whatever screen added the one
                // now on top.
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(btnContinue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built when the button is clicked, from fields that are set only in onCreate.
                // Every key read from the arguments is written back under the same name, so the
                // next fragment gets the same inputs this one received.
                Bundle mDataBundle = new Bundle();
                mDataBundle.putInt("subscriberSchemeID",schemeID);
                mDataBundle.putInt("langZoneID",langZoneID);
                mDataBundle.putString("RgnlAddOnPackList", selectedRgnAddOnPackList);
                mDataBundle.putString("EntAlacartePackList",selectedEntAlacartePackList);
                mDataBundle.putString("RgnAddOnWithEntPackList",selectedRgnAddOnWithEntPackList);
                mDataBundle.putString("excludeListhdregionalstr",excludeListhdregionalstr);
                mDataBundle.putInt("countEntPack", countEntPack);
                mDataBundle.putInt("Flag",swapFlag);
                mDataBundle.putSerializable("CUSTOMER_INFO", mGdInstallation);
                mDataBundle.putSerializable("GEOLOCATION", mGeoLocation);
                mDataBundle.putInt("isTAXDisplayFlag",isTAXDisplayFlag);
                mDataBundle.putString("taxMessage",taxMessage);
                mDataBundle.putString("offerName",offerName);
                mDataBundle.putSerializable("selectedHDRgnlPackList_Cumpulsory", selectedHDRgnlPackList_Cumpulsory);
                mDataBundle.putSerializable("selectedHDRgnlPackList_Optional", selectedHDRgnlPackList_Optional);
                mDataBundle.putSerializable("selectedRgnlPackChannelList_Optional", selectedAddOnChannelList);
                mDataBundle.putSerializable("SelectedPack", selectedRgnlPack);
                mDataBundle.putSerializable("selectedSDRegionalPack", SelectedSdPack);
                mDataBundle.putInt("amount",amount);
                mDataBundle.putString("alacarteAddons",alacarteAddons);
                mDataBundle.putSerializable("IsBindFreeMAP",mIsBindFreeMAP);
                mDataBundle.putSerializable("SelectedFreeMeraApnaObjectList",selectedFreeMeraApnaObjectList);
                mDataBundle.putBoolean("IscomesForAdvanceRequest",iscomesForAdvanceRequest);
                mDataBundle.putSerializable("popularHdAddOnOffer",popularHdAddOnOffer);
                mDataBundle.putSerializable("SelectedPopularHDPack", SelectedPopularHDPack);
                // When the second radio option was chosen, the flow continues to the advance
                // package request screen through the activity's support fragment manager.
                if(isadvancechangereqflag)
                {
                    FragmentManager fragmentManager = mBaseActivity.getSupportFragmentManager();
                    FragmentAdvancePackageRequest mFragmentAdvancePackageRequest = new FragmentAdvancePackageRequest();
                    mFragmentAdvancePackageRequest.setArguments(mDataBundle);
                    // Replacing the container and adding the transaction to the back stack lets
                    // Back, or Cancel on the next screen, bring this fragment back with its cached
                    // view and its radio state.
                    fragmentManager.beginTransaction()
                            .replace(R.id.container_place_holder,
                                    mFragmentAdvancePackageRequest, "mFragmentAdvancePackageRequest")
                            .addToBackStack("mFragmentAdvancePackageRequest")
                        .commit();
                }else {
                    // When the first option was chosen, or none at all, the flow goes to the
                    // selected à la carte list instead. This uses the fragment manager this
                    // fragment is attached to, not the activity's manager.
                    SelectedAlacartePackListData mFragmentSelectedAlacartePackListData = new SelectedAlacartePackListData();
                    androidx.fragment.app.FragmentManager fragmanager = getFragmentManager();
                    mFragmentSelectedAlacartePackListData.setArguments(mDataBundle);
                    FragmentTransaction ft = fragmanager.beginTransaction();
                    // The tag differs from the back-stack name below, so a later lookup by tag and
                    // a pop by name must each use their own string.
                    ft.replace(R.id.container_place_holder,mFragmentSelectedAlacartePackListData,"SelectedAlacartePackListData_TAG");
                    ft.addToBackStack("SelectedAlacartePackListData");
                    ft.commit();
                }
            }
        });

    }
}
