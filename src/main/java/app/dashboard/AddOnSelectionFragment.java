/*
 * Shows the paid add-on packs available for an advance request, lets the user tick them, and hands
 * the ticked packs to the next step. onAttach stores the host activity. onCreateView inflates the
 * layout once and calls setupViews, which reads the incoming arguments, wires the two buttons and,
 * when online, calls requestAddOns. The asynchronous response is filtered and ordered by
 * sortAddOns, which builds the list adapter. The adapter reports each tick back through
 * onPackageChecked, which keeps selectedAddOns. The continue button then stores that list in the
 * same arguments Bundle and shows AdvanceBouquetFragment with it.
 */
package app.dashboard;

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

import app.api.ApiClientFactory;
import api.ApiService;

import app.adapter.AddOnPackageAdapter;

import app.util.SessionManager;

import app.config2.AppConstants;

import in.evrolor.Model.AdvancedRequset.AdvReqAddOnResult;
import in.evrolor.Model.AdvancedRequset.GetAddOnAdvanceRModel;
import in.evrolor.Model.AdvancedRequset.GetAdvancedRequestAddOnResponse;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

/**
 * Implementing the adapter's listener interface is how checkbox changes in the list reach
 * onPackageChecked; sortAddOns registers this fragment with each adapter it creates.
 */
public class AddOnSelectionFragment extends BaseFragment implements AddOnPackageAdapter.AddOnSelectionListener {
    private View rootView;
    private ListView channelList;
    private LinearLayout loadingBox, taxLayout;
    private Button continueButton;
    private TextView infoLabel, taxLabel;
    private TableRow advanceRequestRow;
    private RadioGroup advanceRadioGroup;
    /**
     * Assigned in onAttach by a cast, so the host must be a NewAdsOnsScreenActivity or attaching
     * throws ClassCastException.
     */
    private NewAdsOnsScreenActivity activity;
    private AddOnPackageAdapter adapter;
    private SessionManager preferences;

    /**
     * Passed unchanged to the AddOnPackageAdapter constructor in sortAddOns; it stays 0 unless set
     * from outside before the response arrives.
     */
    public int adapterMode = 0;
    public int pageIndex = 0,rowIndex = 0,columnIndex = 0, spacing = 0,count = 0;
    String packIdsPrefix = "";

    private boolean isLoading = false;
    private boolean isFirstLoad = true;
    private int selectedIndex = 0;

    private Bundle arguments;
    private GeoLocation geoLocation = null;
    private GDInstallation installation = null;
    private ArrayList<OfferPackageDetail> selectedPacks = null;
    private ArrayList<OfferPackageDetail> availablePacks = null;
    private float totalPrice = 0;

    private int taxRate = 0;
    /**
     * Built in setupViews as each selected pack id followed by a comma, so ids 12 and 15 give
     * "12,15,".
     */
    private String selectedPackIds = "";
    private int requestCount = 0;
    private ArrayList<InstSelectedAlacartePackDetails> alacartePacks = null;
    private IsBindFreeMAP bindFreeMap = null;

    /**
     * Backing list of the adapter; sortAddOns appends mandatory results first, then the rest, and
     * never removes from it.
     */
    ArrayList<AdvReqAddOnResult> displayedAddOns = new ArrayList<>();

    /**
     * Maintained by onPackageChecked and passed on to the next fragment under the key
     * "AdvanceAlacartePackDetails".
     */
    ArrayList<AdvReqAddOnResult> selectedAddOns = new ArrayList<>();

    private String packName = "", packCode = "";
    private int packId = 0;
    String remarks="";
    private ArrayList<OfferPackageDetail> mandatoryPacks = null;

    //Advance Request
    private AdvPackageInfo advPackageInfo = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = (NewAdsOnsScreenActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view and its request are created only once; when the fragment's view is recreated,
        // for example on returning from the next step, the cached rootView comes back with its
        // list and ticks intact and no new request is sent.
        if(rootView == null) {
            preferences = SessionManager.obtain(activity);
            rootView = inflater.inflate(R.layout.all_addons, container, false);

            channelList = rootView.findViewById(R.id.channelBlock);

            loadingBox = rootView.findViewById(R.id.loadProgressBarBox);
            infoLabel = rootView.findViewById(R.id.lblNewPackInfo);
            continueButton = rootView.findViewById(R.id.btnContinue);
            advanceRequestRow = rootView.findViewById(R.id.advanceRequestLayout);
            advanceRadioGroup = rootView.findViewById(R.id.radioAdvanceRequest);
            taxLayout = rootView.findViewById(R.id.layoutTax);
            taxLabel = rootView.findViewById(R.id.txtTaxLabel);

            infoLabel.setText("Select the Paid Add-On Pack(s)");
            continueButton.setText(getResources().getString(R.string.adv_broadcasterboquet));

            setupViews();
        }
        return rootView;
    }

    private void setupViews() {
        // This Bundle object is kept; openNextStep adds to it and passes the same instance to the
        // next fragment, so the keys read below travel on unchanged.
        arguments = getArguments();
        try {
            if(arguments != null) {

                // This test runs before installation is assigned from the arguments below, so on
                // the first setup the field is still null and the broadcaster-bouquet label is
                // used.
                if(installation != null && installation.getSelectedAdvPackId()!=0){
                    continueButton.setText(getResources().getString(R.string.summary));
                }else{
                    continueButton.setText(getResources().getString(R.string.adv_broadcasterboquet));
                }

                geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
                installation = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");

                selectedPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedPack");
            }

            if(selectedPacks != null && selectedPacks.size() > 0) {
                for(int i=0; i<selectedPacks.size(); i++) {
                    selectedPackIds += selectedPacks.get(i).getOfferPackageDetailId() + ",";
                }
            }
        }catch(Exception exx) {}

        continueButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p1)
            {
                openNextStep();
            }
        });

        Button button = (Button) rootView.findViewById(R.id.btnCancel);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p1)
            {
                activity.onBackPressed();
            }
        });

        // Offline, only an alert is shown; the list stays empty, and the continue button still
        // opens the next step with no add-ons.
        if(activity.checkInternet()){
            requestAddOns();
        }else {
            activity.showAlert(getResources().getString(R.string.net_prob_msg));
        }
    }

    /**
     * Drops results whose category is null, "bouqet hd" or "bouqet sd", then lists mandatory packs
     * ahead of the others. For example, A (category "Bouqet HD"), B (mandatory 1), C (mandatory 0)
     * and D (null category) give the list B, C.
     */
    private void sortAddOns(ArrayList<AdvReqAddOnResult> addOnResults) {

        ArrayList<AdvReqAddOnResult> clone = new ArrayList<>();
        ArrayList<AdvReqAddOnResult> mandatory = new ArrayList<>();
        ArrayList<AdvReqAddOnResult> nonmandatory = new ArrayList<>();

        for(int i=0;i<addOnResults.size();i++){

            if(addOnResults.get(i).getPackageCategory() != null){
                // The comparison ignores case, so "BOUQET SD" is excluded as well; other spellings
                // of the category pass through.
                if(!addOnResults.get(i).getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet hd")){

                    if(!addOnResults.get(i).getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet sd")){
                        clone.add(addOnResults.get(i));
                    }

                }
            }

        }

        if(clone != null && clone.size() > 0){

            for(AdvReqAddOnResult obj : clone){

                // Only the value 1 counts as mandatory; any other value puts the pack in the
                // second group.
                if(obj.getIsMandatory()==1){
                    mandatory.add(obj);
                }else{
                    nonmandatory.add(obj);
                }
            }
        }



        if(mandatory != null && mandatory.size() > 0){
            displayedAddOns.addAll(mandatory);
        }

        if(nonmandatory != null && nonmandatory.size() > 0){
            displayedAddOns.addAll(nonmandatory);
        }


        // A new adapter is built over the shared displayedAddOns list each time a response is
        // sorted.
        adapter = new AddOnPackageAdapter(activity, displayedAddOns, getContext(), installation, adapterMode);
        adapter.setListener(this);
        channelList.setAdapter(adapter);
    }

    private void openNextStep() {

        // Mutates the Bundle taken from getArguments, so the next fragment also receives
        // GEOLOCATION, CUSTOMER_INFO and SelectedPack.
        arguments.putSerializable("AdvanceAlacartePackDetails", selectedAddOns);
        AdvanceBouquetFragment fragment = new AdvanceBouquetFragment();
        fragment.setArguments(arguments);

        ((NewAdsOnsScreenActivity) getActivity()).showFragment(fragment);
    }


    private void requestAddOns() {

        // The progress box is hidden again in onResponse, onFailure and the catch block below.
        loadingBox.setVisibility(View.VISIBLE);

        AY eds = new AY();
        ApiService service = ApiClientFactory.createApiClient(activity).create(ApiService.class);


        // boxType is 1 when the installation's box type equals "HD", AppConstants.platformName or
        // AppConstants.deviceType, ignoring case, and 0 otherwise.
        int boxType = 0;
        if(installation.getBoxType().equalsIgnoreCase("HD") ||
                installation.getBoxType().equalsIgnoreCase(AppConstants.platformName) ||
                installation.getBoxType().equalsIgnoreCase(AppConstants.deviceType)) {
            boxType = 1;
        } else {
            boxType = 0;
        }

        GetAddOnAdvanceRModel getAlacartePackModel = new GetAddOnAdvanceRModel();
        getAlacartePackModel.setSchemeId(installation.getAdvanceSchemeId());
        getAlacartePackModel.setLangZoneId(installation.getSelectedLangZoneId());
        getAlacartePackModel.setStateId(geoLocation.getStateNameRowId());
        getAlacartePackModel.setBizOps(installation.getBizOperationID());
        getAlacartePackModel.setBoxType(boxType);
        // These request fields are sent as fixed values: virtual pack 0, an empty selection,
        // filter "AP", ticket 0 and source "M".
        getAlacartePackModel.setVirtualPackId(0);
        getAlacartePackModel.setSelectedAlacarte("");
        getAlacartePackModel.setFilter("AP");
        getAlacartePackModel.setTicketNo(0);
        getAlacartePackModel.setSource("M");

        try {
            // A non-numeric pin code throws here and is handled by the catch below.
            getAlacartePackModel.setPincode(Integer.parseInt(installation.getPinCode()));

            com.google.gson.Gson mapper = new com.google.gson.Gson();

            // The model is serialised with Gson, then passed through eds.desENC, and the result
            // becomes the request's input data.
            String data = mapper.toJson(getAlacartePackModel);

            EncodedRequestt encodedRequest = new EncodedRequestt();
            encodedRequest.setInputData(eds.desENC(data));

            retrofit2.Call<String> alacartePackCall = service.getAlacarte(encodedRequest);
            // enqueue returns at once; Retrofit on Android delivers both callbacks on the main
            // thread, so they can change views directly.
            alacartePackCall.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {

                    loadingBox.setVisibility(View.GONE);

                    String string = response.body();
                    // Retrofit gives a null body for unsuccessful responses; the method then
                    // returns with the loader hidden and the list left empty.
                    if (string == null) {
                        return;
                    }
                    // The body is passed through eds.desDC, turned into a String with the platform
                    // default charset, and parsed by the same Gson instance.
                    String secondRes = new String(eds.desDC( string));

                    GetAdvancedRequestAddOnResponse packageDetailInstallation = (GetAdvancedRequestAddOnResponse) mapper.fromJson(secondRes, GetAdvancedRequestAddOnResponse.class);
                    ArrayList<AdvReqAddOnResult> addOns = packageDetailInstallation.getResult();
                    sortAddOns(addOns);
                }

                @Override
                public void onFailure(retrofit2.Call<String> call, Throwable exx) {
                    loadingBox.setVisibility(View.GONE);
                    Toast.makeText(activity, exx.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Catches failures before the call is enqueued, such as a non-numeric pin code, and
            // shows the exception's message.
            loadingBox.setVisibility(View.GONE);
            Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

        activity.setToolbarContent("Advance Request Paid Add-On Pack(s)");
        isFirstLoad = true;
        // Every resume resets the button text to the broadcaster-bouquet label, replacing the
        // label chosen in setupViews.
        continueButton.setText(getResources().getString(R.string.adv_broadcasterboquet));
        isLoading = false;
    }

    @Override
    public void onPackageChecked(AdvReqAddOnResult addons, boolean isSelected) {

        try{

            if(isSelected){
                if(selectedAddOns.size()==0){
                    selectedAddOns.add(addons);
                }else{
                    boolean isExsist = false;
                    for(AdvReqAddOnResult obj : selectedAddOns){
                        if(obj.getPackageID() == addons.getPackageID()){
                            isExsist = true;
                            break;
                        }
                    }

                    if(!isExsist){

                        selectedAddOns.add(addons);

                    }
                }

            }else{
                if(selectedAddOns.size() >0){
                    // List.remove matches entries by equals, not by the packageID comparison used
                    // when adding.
                    selectedAddOns.remove(addons);
                }
            }


        }catch(Exception e){}

        // The continue button is made visible after every tick or untick, including when the
        // selection becomes empty.
        continueButton.setVisibility(View.VISIBLE);

    }
}
