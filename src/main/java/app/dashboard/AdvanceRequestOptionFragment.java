/*
 * Offers a two-way choice after a pack selection: save it as it is, or go on to an advance pack
 * request. onCreate copies each value from the argument bundle into fields. onCreateView inflates
 * the layout once and finds the views. onResume wires the radio group and both buttons. Pressing
 * Continue/Save writes every field back into a new bundle under the same keys, then replaces the
 * placeholder container with either AdvancePackRequestFragment or InstallationConfirmationFragment
 * and adds that to the back stack, so the next screen receives the selection unchanged.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class AdvanceRequestOptionFragment extends BaseFragment {


    private Context context;
    private BaseDashboardActivity activity;
    /**
     * Holds the bundle read in onCreate; it stays null when the fragment is created without
     * arguments, and then every field below keeps its initial value.
     */
    private Bundle args = null;


    private View rootView;
    private RadioGroup radioGroup;
    private Button cancelButton, continueButton;
    private LinearLayout progressBox;
    /**
     * Picks where Continue leads. It starts false and only the radio listener changes it, so
     * pressing the button before touching the radios goes to the installation confirmation screen.
     */
    private boolean isAdvanceRequest = false;
    /**
     * offerName has no initializer, so it stays null without arguments; with arguments, onCreate
     * gives it an empty-string default.
     */
    private String taxMessage = "", offerName;
    private int taxDisplayFlag = 0;
    private String alacarteAddons = "";
    private int amount = 0;
    private ArrayList<OfferPackageDetail> selectedPacks = null;
    private ArrayList<OfferPackageDetail> selectedSdRegionalPacks = null;
    private ArrayList<OfferPackageDetail> selectedHdCompulsoryPacks = null;
    private ArrayList<OfferPackageDetail>selectedHdOptionalPacks = null;
    private ArrayList<OfferPackageDetail> selectedChannelListPacks = null;
    private int subscriberSchemeId = 0;
    private int langZoneId = 0;
    /**
     * These four start as empty strings, but onCreate overwrites them using getString without a
     * default, which yields null when the key is absent.
     */
    private String regionalAddOnPackList = "";
    private String entAlacartePackList = "";
    private String regionalAddOnWithEntPackList = "";
    private String excludeHdRegionalList = "";
    private int countEntPack = 0;
    private int flag = 0;
    private GeoLocation geoLocation;
    private GDInstallation customerInfo;
    private IsBindFreeMAP bindFreeMap = null;
    private ArrayList<OfferPackageDetail> freeMeraApnaObjects = null;
    private boolean comesForAdvanceRequest = false;
    private ArrayList<AddOnOffer> popularHdAddOns;
    private ArrayList<OfferPackageDetail> popularHdPacks;


    private void initViews(View view) {
        cancelButton = (Button) view.findViewById(R.id.btnCancel);
        continueButton = (Button) view.findViewById(R.id.btnContinue);
        radioGroup = ( RadioGroup) view.findViewById(R.id.radioAdvanceRequest);
        progressBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
        // The cast requires the host to be a BaseDashboardActivity; context is the same object
        // kept under its Context type.
        activity = (BaseDashboardActivity) getActivity();
        context = activity;
        if (args != null) {

            geoLocation = (GeoLocation) args.getSerializable("GEOLOCATION");
            customerInfo = (GDInstallation) args.getSerializable("CUSTOMER_INFO");
            taxMessage = args.getString("taxMessage", "");
            taxDisplayFlag = args.getInt("isTAXDisplayFlag", 0);
            alacarteAddons = args.getString("alacarteAddons", "");
            offerName = args.getString("offerName", "");
            amount = args.getInt("amount", 0);
            // Unchecked casts: a missing key yields null, and a value that is not an ArrayList
            // fails right here with a ClassCastException.
            selectedPacks = (ArrayList<OfferPackageDetail>) args.getSerializable("SelectedPack");
            selectedSdRegionalPacks = (ArrayList<OfferPackageDetail>) args.getSerializable("selectedSDRegionalPack");
            selectedHdCompulsoryPacks = (ArrayList<OfferPackageDetail>) args.getSerializable("selectedHDRgnlPackList_Cumpulsory");
            selectedHdOptionalPacks = (ArrayList<OfferPackageDetail>) args.getSerializable("selectedHDRgnlPackList_Optional");
            selectedChannelListPacks = (ArrayList<OfferPackageDetail>) args.getSerializable("selectedRgnlPackChannelList_Optional");
            subscriberSchemeId = args.getInt("subscriberSchemeID", 0);
            langZoneId = args.getInt("langZoneID", 0);
            regionalAddOnPackList = args.getString("RgnlAddOnPackList");
            entAlacartePackList = args.getString("EntAlacartePackList");
            regionalAddOnWithEntPackList = args.getString("RgnAddOnWithEntPackList");
            excludeHdRegionalList = args.getString("excludeListhdregionalstr");
            countEntPack = args.getInt("countEntPack", 0);
            flag = args.getInt("Flag", 0);
            bindFreeMap = (IsBindFreeMAP) args.getSerializable("IsBindFreeMAP");
            freeMeraApnaObjects = (ArrayList<OfferPackageDetail>) args.getSerializable("SelectedFreeMeraApnaObjectList");
            // getBoolean without a default gives false when the key is missing.
            comesForAdvanceRequest = args.getBoolean("IscomesForAdvanceRequest");
            popularHdAddOns = (ArrayList<AddOnOffer>) args.getSerializable("popularHdAddOnOffer");
            popularHdPacks = (ArrayList<OfferPackageDetail>) args.getSerializable("SelectedPopularHDPack");


        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached, so coming back from the back stack reuses the same view and
        // keeps the radio selection, and initViews runs only once.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_advance_package_request_option, container, false);

            initViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on return to this screen, so the label is restored from whichever
        // radio is checked: the continue-with-same option reads Save, and anything else, including
        // no selection, reads Continue.
        if (R.id.radioContinueWithSame == radioGroup.getCheckedRadioButtonId()) {
            continueButton.setText("Save");
        } else {
            continueButton.setText("Continue");
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = radioGroup.findViewById(checkedId);
                // The case is chosen by the button's position in the group, not by its id: the
                // first child means save and the second means advance request. Any other index,
                // such as -1 when the id is not a direct child, leaves both the flag and the label
                // unchanged.
                int radioId = radioGroup.indexOfChild(radioButton);
                switch (radioId) {
                    case 0:
                        isAdvanceRequest = false;
                        continueButton.setText("Save");
                        break;
                    case 1:
                        isAdvanceRequest = true;
                        continueButton.setText("Continue");
                        break;
                }
            }
        });

        // Cancel only pops the back stack, returning to the previous screen without passing
        // anything back.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.getSupportFragmentManager().popBackStack();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh bundle is filled with exactly the keys read in onCreate, so the next
                // screen sees the same selection; values that were missing pass on as their
                // defaults or as null.
                Bundle bundle = new Bundle();
                bundle.putInt("subscriberSchemeID", subscriberSchemeId);
                bundle.putInt("langZoneID", langZoneId);
                bundle.putString("RgnlAddOnPackList", regionalAddOnPackList);
                bundle.putString("EntAlacartePackList", entAlacartePackList);
                bundle.putString("RgnAddOnWithEntPackList", regionalAddOnWithEntPackList);
                bundle.putString("excludeListhdregionalstr", excludeHdRegionalList);
                bundle.putInt("countEntPack", countEntPack);
                bundle.putInt("Flag", flag);
                bundle.putSerializable("CUSTOMER_INFO", customerInfo);
                bundle.putSerializable("GEOLOCATION", geoLocation);
                bundle.putInt("isTAXDisplayFlag", taxDisplayFlag);
                bundle.putString("taxMessage", taxMessage);
                bundle.putString("offerName", offerName);
                bundle.putSerializable("selectedHDRgnlPackList_Cumpulsory", selectedHdCompulsoryPacks);
                bundle.putSerializable("selectedHDRgnlPackList_Optional", selectedHdOptionalPacks);
                bundle.putSerializable("selectedRgnlPackChannelList_Optional", selectedChannelListPacks);
                bundle.putSerializable("SelectedPack", selectedPacks);
                bundle.putSerializable("selectedSDRegionalPack", selectedSdRegionalPacks);
                bundle.putInt("amount", amount);
                bundle.putString("alacarteAddons", alacarteAddons);
                bundle.putSerializable("IsBindFreeMAP", bindFreeMap);
                bundle.putSerializable("SelectedFreeMeraApnaObjectList", freeMeraApnaObjects);
                bundle.putBoolean("IscomesForAdvanceRequest", comesForAdvanceRequest);
                bundle.putSerializable("popularHdAddOnOffer", popularHdAddOns);
                bundle.putSerializable("SelectedPopularHDPack", popularHdPacks);
                // Advance request: AdvancePackRequestFragment replaces the placeholder container,
                // tagged and added to the back stack so that Back returns here.
                if (isAdvanceRequest) {
                    FragmentManager sdm = activity.getSupportFragmentManager();
                    Fragment sd = new AdvancePackRequestFragment();
                    sd.setArguments(bundle);
                    // commitAllowingStateLoss commits even after the activity has saved its state
                    // instead of throwing, so the transaction can be lost if that state is later
                    // restored.
                    sdm.beginTransaction()
                            .replace(R.id.container_place_holder, sd, "mFragmentAdvancePackageRequest").addToBackStack("mFragmentAdvancePackageRequest").commitAllowingStateLoss();
                } else {

                    // Otherwise the selection goes straight to InstallationConfirmationFragment in
                    // the same container, under its own tag and back-stack name.
                    Fragment fragment = new InstallationConfirmationFragment();
                    FragmentManager fm = getFragmentManager();
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.container_place_holder, fragment, "SelectedAlacartePackListData_TAG");
                    transaction.addToBackStack("SelectedAlacartePackListData");
                    transaction.commitAllowingStateLoss();
                }
            }
        });

    }

}
