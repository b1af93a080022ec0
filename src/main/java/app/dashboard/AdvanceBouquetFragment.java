/*
 * Lets the user pick broadcaster bouquets for an advance request. On first view creation,
 * setupViews reads the location, installation and earlier offer packs from the fragment arguments.
 * loadAddOnsFromServer then posts an encoded request and hands the decoded result to
 * populateBouquetList, which keeps only bouquet-category items, puts mandatory ones before
 * optional ones and binds them to an AddOnPackageAdapter. The adapter reports ticks back through
 * onPackageChecked into selectedAddOns, and the continue button passes that selection with the
 * received arguments to SingleAlacarteAddOnsFragment.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapter.AddOnPackageAdapter;
import app.api.ApiService;
import app.api.ApiClientFactory;
import app.config2.AppConstants;
import app.util.SessionManager;

import com.google.gson.Gson;

import in.evrolor.Model.AdvancedRequset.AdvReqAddOnResult;
import in.evrolor.Model.AdvancedRequset.GetAddOnAdvanceRModel;
import in.evrolor.Model.AdvancedRequset.GetAdvancedRequestAddOnResponse;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.activity.R;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own AddOnSelectionListener so the adapter can update selectedAddOns directly; the
 * host must be a NewAdsOnsScreenActivity because both onAttach overloads and openNextScreen cast
 * to it.
 */
public class AdvanceBouquetFragment extends BaseFragment implements AddOnPackageAdapter.AddOnSelectionListener{

    /**
     * Public and not assigned in this class, so it stays 0 unless other code sets it before the
     * list is built; it is only handed to the adapter constructor.
     */
    public int selectedInstPackage = 0;
    public int pendingIndex = 0;
    public int packSlot = 0;
    public int rowIndex = 0;
    String selectedAlacarteIds = "";
    /**
     * Backing list given to the adapter; populateBouquetList appends the mandatory group and then
     * the optional group to it.
     */
    ArrayList<AdvReqAddOnResult> sortedAddOns = new ArrayList<>();
    /**
     * Offer packs received under "selectedBbroadcasterPack", replaced by the argument value in
     * setupViews.
     */
    ArrayList<OfferPackageDetail> offerPackages = new ArrayList<>();
    /**
     * Packs currently ticked, kept unique by package ID in onPackageChecked and passed on by
     * openNextScreen.
     */
    ArrayList<AdvReqAddOnResult> selectedAddOns = new ArrayList<>();
    private boolean isResumed = false, isFirstResume = true;
    private int lastIndex = 0;
    private ListView channelListView;
    private AddOnPackageAdapter addOnAdapter;
    private String pendingText = "", extraText = "", labelText = "", summaryText = "";
    private LinearLayout loadProgressBox, taxLayout;
    private GeoLocation geoLocation = null;
    private GDInstallation installation = null;
    private SessionManager dataHelper;
    private Button continueButton;
    private NewAdsOnsScreenActivity hostActivity;
    private TextView infoText, taxLabel;
    private TableRow advanceRequestRow;
    private RadioGroup advanceRadioGroup;
    private Bundle arguments;
    private String selectedAlaCartePackID = "";
    private View rootView;
    private int rowCount = 0, columnCount = 0;
    private String selectedLabel = "";
    private int selectedTypeIndex = 0;
    private float ratio = 0f;
    private int amountIndex = 0;
    private String bundleTitle = "", bundleDescription = "";
    private int bundleCount = 0;
    private ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePacks = null;
    private IsBindFreeMAP bindFreeMap = null;
    private InstPackageDetails selectedPackageDetails = null;
    /**
     * Comma-terminated list of offer package detail IDs built in setupViews, e.g. IDs 5 and 9 give
     * "5,9,".
     */
    private String selectedOfferIds = "";

    /**
     * Keeps only items whose category is "bouqet hd" or "bouqet sd" in any letter case, skipping
     * items with a null category, then orders them and builds a new adapter over sortedAddOns.
     */
    private void populateBouquetList(ArrayList<AdvReqAddOnResult> items){
        ArrayList<AdvReqAddOnResult> allAddOns = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).getPackageCategory() != null && (items.get(i).getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet hd") || items.get(i).getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet sd"))){
                allAddOns.add(items.get(i));
            }
        }

        // Mandatory bouquets are listed first, each group sorted by name
        ArrayList<AdvReqAddOnResult> mandatory= new ArrayList<>();
        ArrayList<AdvReqAddOnResult> optional = new ArrayList<>();
        if (allAddOns.size() > 0){
            for(AdvReqAddOnResult tempObj:allAddOns){
                // getIsMandatory must be exactly 1 to count as mandatory; 0 or any other value
                // puts the item in the optional group.
                if (tempObj.getIsMandatory() == 1){
                    mandatory.add(tempObj);
                }else{
                    optional.add(tempObj);
                }
            }
        }

        if (mandatory.size() > 0){
            Collections.sort(mandatory, new Comparator<AdvReqAddOnResult>() {
                @Override
                public int compare(AdvReqAddOnResult lhs, AdvReqAddOnResult rhs) {
                    // Names are trimmed and compared case-insensitively, so " Sports" and "sports"
                    // sort as equal.
                    return lhs.getPackageName().trim().compareToIgnoreCase(rhs.getPackageName().trim());
                }
            });
        }

        if (optional.size() > 0){
            Collections.sort(optional, new Comparator<AdvReqAddOnResult>() {
                @Override
                public int compare(AdvReqAddOnResult lhs, AdvReqAddOnResult rhs) {
                    return lhs.getPackageName().trim().compareToIgnoreCase(rhs.getPackageName().trim());
                }
            });
        }

        // Appending mandatory before optional keeps required bouquets at the top, e.g. mandatory
        // [Zee] and optional [Beta, Alpha] give Zee, Alpha, Beta.
        if (mandatory.size() > 0){
            sortedAddOns.addAll(mandatory);
        }
        if (optional.size() > 0){
            sortedAddOns.addAll(optional);
        }

        // A new adapter is created on each call and registered with this fragment as listener so
        // tick changes reach onPackageChecked.
        addOnAdapter = new AddOnPackageAdapter(hostActivity, sortedAddOns, getContext(), installation, selectedInstPackage);
        addOnAdapter.setListener(this);
        channelListView.setAdapter(addOnAdapter);
    }

    /**
     * Stores the selection in the same Bundle this fragment received, so the next fragment gets
     * the location, installation and offer packs along with the ticked bouquets; the getActivity
     * cast requires a NewAdsOnsScreenActivity host.
     */
    private void openNextScreen(){
        arguments.putSerializable("selectedAdvanceBbroadcasterPack", selectedAddOns);
        Fragment fragment = new SingleAlacarteAddOnsFragment();
        fragment.setArguments(arguments);
        ((NewAdsOnsScreenActivity) getActivity()).showFragment(fragment);
    }

    /**
     * Shows the progress box, builds a GetAddOnAdvanceRModel from installation and geoLocation,
     * serializes it with Gson, passes the JSON through desENC and posts it with getAlacarte. The
     * reply body goes through desDC and Gson before reaching populateBouquetList. The progress box
     * is hidden on failure, on a null body, on success and when building the request throws.
     */
    private void loadAddOnsFromServer() {
        loadProgressBox.setVisibility(View.VISIBLE);
        final AY nativeDes = new AY();
        ApiService aService = ApiClientFactory.createApiCallClientBase(hostActivity).create(ApiService.class);
        final Gson jsonMapper = new Gson();
        // HD-capable boxes are sent as 1, all others as 0
        int boxtypeId = 0;
        // Besides "HD", a box type equal, ignoring case, to AppConstants.platformName or
        // AppConstants.deviceType also yields 1.
        if (installation.getBoxType().equalsIgnoreCase("HD") || installation.getBoxType().equalsIgnoreCase(AppConstants.platformName) || installation.getBoxType().equalsIgnoreCase(AppConstants.deviceType)) {
            boxtypeId = 1;
        }

        GetAddOnAdvanceRModel inputObj = new GetAddOnAdvanceRModel();
        inputObj.setSchemeId(installation.getAdvanceSchemeId());
        inputObj.setLangZoneId(installation.getSelectedLangZoneId());
        inputObj.setStateId(geoLocation.getStateNameRowId());
        inputObj.setBizOps(installation.getBizOperationID());
        inputObj.setBoxType(boxtypeId);
        // Fixed request values: no virtual pack, no pre-selected à la carte, filter "BQ", ticket 0
        // and source "M".
        inputObj.setVirtualPackId(0);
        inputObj.setSelectedAlacarte("");
        inputObj.setFilter("BQ");
        inputObj.setTicketNo(0);
        inputObj.setSource("M");

        try {
            // The pin code is parsed inside the try, so a non-numeric or null pin code ends in the
            // catch below with a toast of the exception message and no request is sent.
            inputObj.setPincode(Integer.parseInt(installation.getPinCode()));
            String stringData = jsonMapper.toJson(inputObj);
            EncodedRequestt encodedRequestt = new EncodedRequestt();
            encodedRequestt.setInputData(nativeDes.desENC(stringData));
            network.ApiCall<String> getAddonService = aService.getAlacarte(encodedRequestt);
            // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
            // thread, which lets them update views and show toasts directly.
            getAddonService.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> apiCall, Throwable throwable) {
                    loadProgressBox.setVisibility(View.GONE);
                    Toast.makeText(hostActivity, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(Call<String> apiCall, Response<String> apiResponse) {
                    loadProgressBox.setVisibility(View.GONE);
                    String response = apiResponse.body();
                    // Retrofit gives a null body for unsuccessful status codes, so the status
                    // message is shown instead and the list is left as it was.
                    if (response == null) {
                        Toast.makeText(hostActivity, apiResponse.message(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The decoded reply is wrapped in a String and mapped by Gson; getResult must
                    // be non-null, since populateBouquetList iterates it.
                    String stringResult = new String(nativeDes.desDC(response));
                    GetAdvancedRequestAddOnResponse getAdvancedRequestAddOnResponses = jsonMapper.fromJson(stringResult, GetAdvancedRequestAddOnResponse.class);
                    populateBouquetList(getAdvancedRequestAddOnResponses.getResult());
                }
            });
        } catch (Exception ex) {
            loadProgressBox.setVisibility(View.GONE);
            Toast.makeText(hostActivity, ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Reads the arguments and wires both buttons, then loads bouquets only when the host reports
     * internet access; otherwise it shows the network-problem alert and the list stays empty. It
     * runs once per fragment instance because onCreateView caches the view.
     */
    private void setupViews() {
        arguments = getArguments();
        if(arguments != null){
            try {
                geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
                installation = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");
                offerPackages = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedBbroadcasterPack");
                if(offerPackages != null && offerPackages.size() >0){
                    for(int i=0;i<offerPackages.size();i++){
                        // Each offer pack's detail ID is appended followed by a comma.
                        selectedOfferIds += offerPackages.get(i).getOfferPackageDetailId() + ",";
                    }
                }
            }catch (Exception e){

            }
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNextScreen();
            }
        });
        Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel triggers the host's back handling.
                hostActivity.onBackPressed();
            }
        });

        if (hostActivity.checkInternet()) {
            loadAddOnsFromServer();
        } else {
            hostActivity.showAlert(getResources().getString(R.string.net_prob_msg));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = (NewAdsOnsScreenActivity) getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting the attach context directly means attaching to any activity other than
        // NewAdsOnsScreenActivity throws a ClassCastException.
        hostActivity = (NewAdsOnsScreenActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused when the fragment's view is recreated,
        // so view lookups and setupViews, including the server request, run once per fragment
        // instance.
        if (rootView == null) {
            dataHelper = SessionManager.obtain(hostActivity);
            rootView = inflater.inflate(R.layout.all_addons, container, false);
            channelListView = (ListView) rootView.findViewById(R.id.channelBlock);
            loadProgressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
            infoText = (TextView) rootView.findViewById(R.id.lblNewPackInfo);
            continueButton = (Button) rootView.findViewById(R.id.btnContinue);
            advanceRequestRow = (TableRow) rootView.findViewById(R.id.advanceRequestLayout);
            advanceRadioGroup = (RadioGroup) rootView.findViewById(R.id.radioAdvanceRequest);
            taxLayout = (LinearLayout) rootView.findViewById(R.id.layoutTax);
            taxLabel = (TextView) rootView.findViewById(R.id.txtTaxLabel);
            infoText.setText("Select Broadcast Bouquet(s) ");
            continueButton.setText(getResources().getString(R.string.adv_add_on_channel_heading));
            setupViews();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, restoring the toolbar title, the continue
        // caption and the two resume flags.
        hostActivity.setToolbarContent("Advance Request Broadcast Bouquet(s)");
        isFirstResume = true;
        continueButton.setText(getResources().getString(R.string.adv_add_on_channel_heading));
        isResumed = false;
    }

    /**
     * Called by the adapter on each tick change. A tick adds the pack unless one with the same
     * package ID is already selected; an untick removes it through List.remove, which matches by
     * equals. The continue button is made visible after any change, even when nothing remains
     * ticked.
     */
    @Override
    public void onPackageChecked(AdvReqAddOnResult addOn, boolean ischecked) {
        boolean isAlreadySelected = false;
        if (ischecked){
            // Only add the pack if none with the same ID is selected yet
            if (selectedAddOns.size() != 0){
                for (AdvReqAddOnResult temAddOn:selectedAddOns){
                    // e.g. a second tick event for package ID 42 leaves a single entry for that
                    // ID.
                    if (temAddOn.getPackageID() == addOn.getPackageID()){
                        isAlreadySelected = true;
                        break;
                    }
                }
                if (!isAlreadySelected){
                    selectedAddOns.add(addOn);
                }
            }else {
                selectedAddOns.add(addOn);
            }
        }else {
            selectedAddOns.remove(addOn);
        }

        continueButton.setVisibility(View.VISIBLE);

    }
}
