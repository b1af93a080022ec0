package app.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.FreeHDPackageAdapter;
import app.adapter.OfferPackageListAdapter;
import app.adapter.OfferPackageSpinnerAdapter;
import api.ApiService;
import app.api.ApiClientFactory;
import app.config2.AppConstants;
import app.config2.AppSession;
import app.config2.HintSpinnerAdapter;
import app.session.PreferenceReader;
import app.util.DebugLog;

import request.RequestParams;

import in.evrolor.Model.AdvancedRequset.GetAdvancedRequestResponse;
import in.evrolor.Model.AdvancedRequset.Result;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.StateListResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.AdvancePackResponse;
import in.evrolor.model.AlacarteMatrix.GetAlacarteMatrixResponse;
import in.evrolor.model.FreeHDOfferPackageDetail;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.HDAddonDetails;
import in.evrolor.model.InstAvdPackage;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageRule;
import in.evrolor.model.PaidAlacartePackVCNo.PaidAlacartePackRequestV2;
import in.evrolor.model.ReginalLanguage.ReginalLaunguageResponse;
import in.evrolor.model.ValidateAdvPackageResponse;
import in.evrolor.model.VirtualPack;
import in.evrolor.model.VirtualPackDetail;
import in.evrolor.model.zone.ZoneListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * State is held in fields because each choice is made in a separate spinner listener or network
 * callback, and later steps such as submitVirtualPack and validatePackage read whatever the most
 * recent listener or callback stored there.
 */
public class CreateVirtualPackFragment extends BaseFragment {
    /**
     * Cached so that onCreateView inflates the layout and calls bindViews only once per fragment
     * instance; when the fragment returns from the back stack, the same view, selections and
     * listeners are reused instead of being rebuilt.
     */
    private View rootView;
    private Context context;
    /**
     * loadProgressBox is shown before most network calls and hidden again in their onNext,
     * onComplete or onError. The mandatory and optional sections are revealed by
     * fetchVirtualPackAddOns and hidden again by any pack type, zone or state change.
     */
    private LinearLayout loadProgressBox, mandatory, optional,optional_innerlayout;
    private ImageButton moreButton;
    private ImageButton meraApnaMoreButton;
    private BaseDashboardActivity activity;
    private EditText packnameedittext;

    public ArrayList<OfferPackageDetail> offerPackages = null;
    public ArrayList<OfferPackageDetail> regionalOfferPackages = null;
    public ArrayList<OfferPackageDetail> freeHDOfferPackages2 = null;

    /**
     * Spinners fed through HintSpinnerAdapter show a hint row at position 0, so their listeners
     * treat position 0 as no choice and read data item pos - 1.
     */
    private Spinner zoneSpinner, stateSpinner,packTypeSpinner, packageSpinner, entertainmentAddonSpinner,entertainmentAddonOptionalSpinner, hdRegionalAddonSpinner, paidAlacarteSpinner,
            regionalAddonSpinner,mandatoryRegionalAddonSpinner, relatedAddonSpinner,hdAddonsSpinner,freeHDRegionalAddOnSpinner;
    private TextView packageRuleText;
    /**
     * Passed as the package detail of the AdvPackageInfo that submitVirtualPack builds.
     */
    private PackageRule packageRule = null;
    private Button saveButton,resetButton,cancelButton;
    private String taxMessage = "";
    /**
     * schemeId is 0 until a base package is picked and is set back to 0 on every state selection;
     * the save and meraApna buttons refuse to submit while it is 0. isHD becomes 1 when the chosen
     * package reports HD, and 0 otherwise.
     */
    private int taxDisplayFlag = 0, schemeId = 0, isHD = 0;
    /**
     * Built in fetchPaidAlacarteAddOns when at least one related add-on matches, and shared by the
     * related and mandatory regional spinners. submitVirtualPack reads checked ids and packages
     * from it, and adds no add-on entries while it is null.
     */
    private OfferPackageSpinnerAdapter addOnAdapter = null;
    private Bundle arguments;
    private FreeHDPackageAdapter freeHDPackageAdapter;
    /**
     * Both start from the arguments but are replaced with new objects whenever a state is chosen,
     * so later requests use values taken from the spinners rather than from the caller.
     */
    private GDInstallation customerInfo;
    private GeoLocation geoLocation;
    /**
     * 1 for HD-style box types and 0 otherwise; set in the state listener and sent as the box type
     * of AdvPackageInfo.
     */
    private int boxType = 0;
    /**
     * Set when the user picks an HD add-on. Its id feeds the paid a-la-carte request, and its
     * details become the HD entry of the submitted pack.
     */
    private OfferPackageDetail selectedHDAddon = null;
    /**
     * relatedAddons is matched as text against add-on ids in fetchPaidAlacarteAddOns; zonalPackage
     * is pipe-separated, and only its first segment is used.
     */
    private String relatedAddons,zonalPackage;
    /**
     * Rows that fetchVirtualPackAddOns and onResume switch between their plain, mandatory and
     * optional variants.
     */
    private TableRow EntertainmentAddLayout,EntertainmentAddLayoutOptional,RegionalAddLayout,RegionalAddLayoutmandatory,advanceRequestLayout,freeHDRegionalAddLayout;
    private TableRow relatedAddonAddLayout,relatedAddonLayout,hdAddonstableLayout,paidAlacarteLayout;
    /**
     * Read by hdRegionalTouchListener, which copies every entry except the one at index 0.
     */
    private ArrayList<FreeHDOfferPackageDetail> freeHDOfferPackages = null;
    private OfferPackageDetail selectedOfferPackage = null;
    /**
     * When non-null, submitVirtualPack takes the HD regional id and the HR detail entries from
     * this adapter.
     */
    private OfferPackageListAdapter hdRegionalAddOnAdapter = null;
    private ArrayList<FreeHDOfferPackageDetail> hdRegionalOptions = null;
    private ArrayList<OfferPackageDetail> hdRegionalSelection = null;
    private ArrayList<OfferPackageDetail> regionalSelection = null;
    /**
     * Created eagerly because fetchPaidAlacarteAddOns clears and refills it in place. Index 0
     * holds the Select Add-on(s) placeholder after each refill, so a size of 1 means no add-on
     * matched.
     */
    private ArrayList<OfferPackageDetail> addOnSelection = new ArrayList<>();
    private String alacarteAddons = "";
    private int amount = 0;
    /**
     * Key and value put into the arguments of the next fragment so that it can tell it was opened
     * from this screen.
     */
    private String isFromVirtualKey="IsFromVirtual";
    private int isFromVirtualValue=1;
    /**
     * Scheme name of the chosen package, forwarded to the next fragment as OfferPackageName.
     */
    private String offerPackageName="";
    /**
     * stateId, zoneId and packageCode hold the current spinner choices; 0 means nothing has been
     * chosen yet.
     */
    private int stateId=0;
    private int zoneId=0;
    private int packageCode=0;
    /**
     * Template source, read when isTemplate is 1 for the pack name, pack type, zone, state,
     * package code and VirtualPackID.
     */
    private VirtualPack virtualPack;
    private ArrayList<VirtualPack> virtualPackList;
    /**
     * Rebuilt from scratch on each submit and passed to validatePackage.
     */
    private ArrayList<VirtualPackDetail> virtualPackDetails=null;
    /**
     * 1 means editing from the passed VirtualPack: the spinners and name are preselected from it,
     * and its VirtualPackID is sent with the add-on requests and with the validated pack.
     */
    private int isTemplate=0;
    /**
     * Price with tax of the chosen package, copied into the validated VirtualPack.
     */
    private double packPrice=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent; every field read below then keeps its default, and isTemplate
        // stays 0.
        arguments = getArguments();
        // The cast requires the host to be a BaseDashboardActivity; any other host throws
        // ClassCastException here. context and activity are set only here, so the activity != null
        // guards in the callbacks matter only if no host was attached at creation.
        context = activity = (BaseDashboardActivity) getActivity();
        if (arguments != null) {
            geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
            customerInfo = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");
            virtualPack = (VirtualPack) arguments.getSerializable("VirtualPack");
            // Unchecked cast; the element type of the list is not verified at runtime.
            virtualPackList = (ArrayList<VirtualPack>) arguments.getSerializable("VirtualPackList");
            taxMessage = arguments.getString("taxMessage", "");
            taxDisplayFlag = arguments.getInt("isTAXDisplayFlag", 0);
            alacarteAddons = arguments.getString("alacarteAddons", "");
            amount = arguments.getInt("amount", 0);
            // Read under the key IsTemplate; validatePackage forwards the value under the key
            // isTemplate.
            isTemplate = arguments.getInt("IsTemplate", 0);


        }
    }

    /**
     * Shows a dialog that the user cannot dismiss by tapping outside it or pressing back; OK
     * closes it and pops this fragment off the back stack at once. An exception from show() is
     * printed and dropped, so neither the dialog nor the pop happens.
     */
    public void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        activity.getSupportFragmentManager().popBackStackImmediate();
                    }
                });
        AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Inflated without attaching to container, because the fragment manager adds the
            // returned view itself.
            rootView = inflater.inflate(R.layout.fragment_create_virtual_pack, container, false);
            bindViews(rootView);
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        activity.setToolbarContent(activity.getResources().getString(R.string.virtual_pack_title));
        // When pageCount is 2, the HD, regional and entertainment rows are hidden and only paid
        // a-la-carte stays visible. Otherwise those rows are shown again, except
        // freeHDRegionalAddLayout, which keeps its current state. This runs on every resume, so it
        // overrides any visibility set by earlier responses.
        if (AppSession.getInstance().pageCount == 2) {
            hdRegionalAddRow.setVisibility(View.GONE);
            hdAddonstableLayout.setVisibility(View.GONE);
            paidAlacarteLayout.setVisibility(View.VISIBLE);
            RegionalAddLayout.setVisibility(View.GONE);
            EntertainmentAddLayout.setVisibility(View.GONE);
            freeHDRegionalAddLayout.setVisibility(View.GONE);
        } else {
            hdRegionalAddRow.setVisibility(View.VISIBLE);
            hdAddonstableLayout.setVisibility(View.VISIBLE);
            paidAlacarteLayout.setVisibility(View.VISIBLE);
            RegionalAddLayout.setVisibility(View.VISIBLE);
            EntertainmentAddLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row shown or hidden by onResume and by the state listener, according to box type.
     */
    private TableRow hdRegionalAddRow;

    /**
     * Runs once, from onCreateView. It finds every view, prefills the name in template mode, wires
     * the buttons and the HD regional touch listener, then starts fetchZones and fills the pack
     * type spinner.
     */
    private void bindViews(View view) {
        packageSpinner = (Spinner) view.findViewById(R.id.spnAdvPackageDetails);
        entertainmentAddonSpinner = (Spinner) view.findViewById(R.id.entertainmentaddonspinner);
        entertainmentAddonOptionalSpinner = (Spinner) view.findViewById(R.id.entertainmentaddonspinneroptional);
        hdRegionalAddonSpinner = (Spinner) view.findViewById(R.id.hdregionaladdonspinner);
        regionalAddonSpinner = (Spinner) view.findViewById(R.id.regionaladdonspinner);
        mandatoryRegionalAddonSpinner = (Spinner) view.findViewById(R.id.regionaladdonspinnermandatory);
        paidAlacarteSpinner = (Spinner) view.findViewById(R.id.paidAlacartespinner);
        hdAddonsSpinner = (Spinner) view.findViewById(R.id.hdAddonsSpinner);
        relatedAddonSpinner = (Spinner) view.findViewById(R.id.relatedAddonspinner);
        freeHDRegionalAddOnSpinner = (Spinner) view.findViewById(R.id.freeHDRegionalAddOnSpinner);
        loadProgressBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        mandatory = (LinearLayout) view.findViewById(R.id.mandatory);
        optional = (LinearLayout) view.findViewById(R.id.optional);
        optional_innerlayout = (LinearLayout) view.findViewById(R.id.optional_innerlayout);
        moreButton = (ImageButton) view.findViewById(R.id.btnMore);
        advanceRequestLayout = (TableRow) view.findViewById(R.id.advanceRequestLayout);
        relatedAddonAddLayout = (TableRow) view.findViewById(R.id.relatedAddonAddLayout);
        relatedAddonLayout = (TableRow) view.findViewById(R.id.relatedAddonAddLayout);
        hdAddonstableLayout = (TableRow) view.findViewById(R.id.hdAddonstableLayout);
        freeHDRegionalAddLayout = (TableRow) view.findViewById(R.id.freeHDRegionalAddLayout);
        EntertainmentAddLayout = (TableRow) view.findViewById(R.id.EntertainmentAddLayout);
        EntertainmentAddLayoutOptional = (TableRow) view.findViewById(R.id.EntertainmentAddLayoutOptional);
        hdRegionalAddRow = (TableRow) view.findViewById(R.id.HDRegionalAddLayout);
        RegionalAddLayout = (TableRow) view.findViewById(R.id.RegionalAddLayout);
        RegionalAddLayoutmandatory = (TableRow) view.findViewById(R.id.RegionalAddLayoutmandatory);
        paidAlacarteLayout = (TableRow) view.findViewById(R.id.paidAlacarteLayout);
        packageRuleText = (TextView) view.findViewById(R.id.textView_pakagerule);
        saveButton = (Button) view.findViewById(R.id.btnSave);
        resetButton = (Button) view.findViewById(R.id.btnReset);
        cancelButton = (Button) view.findViewById(R.id.btnCancel);
        meraApnaMoreButton = (ImageButton)view.findViewById(R.id.btnMeraApnaMore);
        packnameedittext = (EditText)view.findViewById(R.id.edtxt_pack_name);
        packTypeSpinner = (Spinner)view.findViewById(R.id.spnPackTypeList);
        zoneSpinner = (Spinner)view.findViewById(R.id.spnZoneList);
        stateSpinner = (Spinner)view.findViewById(R.id.spnstateList);
        if (isTemplate==1) {
            packnameedittext.setText(""+virtualPack.getPackName());
        }

        // Reset moves the main spinners back to their hint rows. The package listener ignores
        // position 0, so schemeId, packageCode and selectedHDAddon keep their last values.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSpinners();
            }
        });
        // Leaves the screen without saving by popping it off the back stack.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.getSupportFragmentManager().popBackStackImmediate();
            }
        });

        // Reveals the optional add-on rows; fetchVirtualPackAddOns shows this button again with
        // the inner layout collapsed.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreButton.setVisibility(View.GONE);
                optional_innerlayout.setVisibility(View.VISIBLE);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, and only the first failing one is reported; schemeId is 0
                // until a package is chosen after the latest state selection. Passing false leads
                // to SelectedVirtualPackFragment once the server validates the pack.
                if (packTypeSpinner.getSelectedItemPosition()==0){
                    activity.showAlert("Please select pack type.");
                }else if (zoneSpinner.getSelectedItemPosition()==0){
                    activity.showAlert("Please select zone.");
                }else if (stateSpinner.getSelectedItemPosition()==0){
                    activity.showAlert("Please select zone.");
                }else if(packnameedittext.getText().toString().trim().equalsIgnoreCase("")){
                    activity.showAlert("Please enter virtual pack name.");
                }
                else  if (schemeId==0) {
                    activity.showAlert("Please select any package.");
                }
                else {
                    submitVirtualPack(false);
                }

            }
        });

        // Rebuilds the HD regional choices on each finger lift, before the spinner handles the
        // touch.
        hdRegionalAddonSpinner.setOnTouchListener(hdRegionalTouchListener);

        meraApnaMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks as the save button, but passing true sends the validated pack to
                // AddOnChannelFragment instead.
                if (packTypeSpinner.getSelectedItemPosition()==0){
                    activity.showAlert("Please select pack type.");
                }else if (zoneSpinner.getSelectedItemPosition()==0){
                    activity.showAlert("Please select zone.");
                }else if (stateSpinner.getSelectedItemPosition()==0){
                    activity.showAlert("Please select zone.");
                }else if(packnameedittext.getText().toString().trim().equalsIgnoreCase("")){
                    activity.showAlert("Please entert virtual pack name.");
                }
                else  if (schemeId==0) {
                    activity.showAlert("Please select any package.");
                }
                else {
                    submitVirtualPack(true);
                }
            }
        });
        // fetchZones returns at once, and the zone spinner is filled later on the main thread,
        // after the pack type spinner below has been set up.
        fetchZones();
        setupPackTypeSpinner();
    }
    /**
     * Positions in this spinner map to pack types, here and in validatePackage: position 1 is pack
     * type 2 and position 2 is pack type 3. When pageCount is 2, only the SD+ list is offered.
     */
    private void setupPackTypeSpinner() {
        String[] entries = new String[]{"--Select--","SD+","HD"};
        String[] entriesSD = new String[]{"--Select--","SD+"};

        String[] cast = null;

        if (AppSession.getInstance().pageCount == 2) {
            cast = entriesSD;
        } else {
            cast = entries;
        }
        ArrayAdapter<String> adp = new ArrayAdapter<String>(activity, R.layout.custom_spinner_item_bold, cast);
        adp.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
        packTypeSpinner.setAdapter(adp);
        if (isTemplate==1){
            // In template mode, pack type 3 selects HD and pack type 2 selects SD+; any other
            // value leaves the hint row selected.
            if (virtualPack.getPackType()==3){
                packTypeSpinner.setSelection(2);
            }else if (virtualPack.getPackType()==2){
                packTypeSpinner.setSelection(1);
            }
        }
        packTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // A real pack type choice clears everything downstream. Sections are hidden,
                // spinners reset, zone and state go back to their hints, and the name is cleared
                // unless a template is being edited. Zones are then fetched again, which replaces
                // the zone spinner's adapter.
                if (position>0){
                    mandatory.setVisibility(View.GONE);
                    optional.setVisibility(View.GONE);
                    optional_innerlayout.setVisibility(View.GONE);
                    moreButton.setVisibility(View.GONE);
                    resetSpinners();
                    zoneSpinner.setSelection(0);
                    stateSpinner.setSelection(0);
                    if (isTemplate!=1){
                        packnameedittext.setText("");
                    }
                    fetchZones();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Moves six spinners to position 0. The related add-on, HD add-on, mandatory regional and free
     * HD regional spinners keep their selections.
     */
    private void resetSpinners() {
        packageSpinner.setSelection(0);
        entertainmentAddonSpinner.setSelection(0);
        entertainmentAddonOptionalSpinner.setSelection(0);
        hdRegionalAddonSpinner.setSelection(0);
        regionalAddonSpinner.setSelection(0);
        paidAlacarteSpinner.setSelection(0);
    }


    /**
     * Requests the add-ons for the chosen scheme and lays out the mandatory and optional sections
     * from the reply. Before sending, it starts fetchRegionalLanguages with the same customer
     * values. On success it starts fetchPaidAlacarteAddOns and calls fetchRegionalLanguages again.
     */
    public void fetchVirtualPackAddOns(InstAvdPackage addPackageRequest) {
        // Box type text maps to a number: SD 1, SD+ 2, HD 3, AppConstants.platformName 4,
        // AppConstants.deviceType 6, anything else 0. After a state choice the text is the pack
        // type spinner item, so SD+ gives 2 and HD gives 3.
        int boxTypeVar = customerInfo.getBoxType().equalsIgnoreCase("SD") ?
                1 :
                customerInfo.getBoxType().equalsIgnoreCase("SD+") ?
                        2 :
                        customerInfo.getBoxType().equalsIgnoreCase("HD") ?
                                3 : customerInfo.getBoxType().equalsIgnoreCase(AppConstants.platformName)?4 :
                                customerInfo.getBoxType().equalsIgnoreCase(AppConstants.deviceType)?6 :
                                0;

        int packageId=0;
        // A value that is not an integer raises NumberFormatException, which is ignored, so
        // packageId stays 0.
        try {
            packageId=Integer.parseInt(customerInfo.getOfferPackageID());
        }catch (NumberFormatException ne){

        }
        int virtualPackId=1;
        int virtualPackAddOnMandatory=0;
        // The initial values 1 and 0 are always overwritten. A template sends its own
        // VirtualPackID with mandatory flag 0; a new pack sends id 0 with flag 1.
        if (isTemplate==1){
            virtualPackId=virtualPack.getVirtualPackID();
            virtualPackAddOnMandatory=0;
        }else {
            virtualPackId=0;
            virtualPackAddOnMandatory=1;
        }
        String connectionType = "";
        // Only connection type 29 sends the parent VC token. The state listener sets the
        // connection type to an empty string, so in that flow ParentVcNo is empty.
        if (customerInfo.getConnectionType().equalsIgnoreCase("29")){
            connectionType=customerInfo.getParentVCTokenNo();
        }
        // Started before the add-on request, so both requests run in parallel; the success path
        // below calls it again with recomputed but equal values.
        fetchRegionalLanguages(customerInfo.getSelectedOfferID(),schemeId, customerInfo.getSelectedLangZoneId(), geoLocation.getStateNameRowId(), customerInfo.getPinCode(), packageId, boxTypeVar,virtualPackId,virtualPackAddOnMandatory,connectionType);
        loadProgressBox.setVisibility(View.VISIBLE);
        // The request is the Gson JSON of the InstAvdPackage, passed through desENC and wrapped in
        // an EncodedRequestt.
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String RequestParamStr = jsonMapper.toJson(addPackageRequest);
        AY des = new AY();
        EncodedRequestt encodedRequestt=new EncodedRequestt();
        encodedRequestt.setInputData(des.desENC(RequestParamStr));
        app.api.TradeAppService service = ApiClientFactory.createSvcClientAlt(activity).create(app.api.TradeAppService.class);
        // Work runs on the io scheduler and results arrive on the Android main thread, so the
        // callbacks may update views directly.
        service.getAlaCarteListForInstallation(encodedRequestt)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {



                    @Override
                    public void onComplete() {
                        // Hides the progress box when the stream ends normally; onNext has already
                        // hidden it once a reply arrived.
                        if (activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }



                    @Override
                    public void onNext(String s) {
                        try {
                            if (activity != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                AY nativeDes = new AY();
                                // The reply text is passed through desDC, turned into a String,
                                // logged under check_virtual_pack and then parsed.
                                String data = new String(nativeDes.desDC(s));
                                DebugLog.logInfo("check_virtual_pack", "" + data);
                                AdvancePackResponse rootPojo = jsonMapper.fromJson(data, AdvancePackResponse.class);
                                try {
                                    // Success needs a reply, error code 0 and a promoter result.
                                    // Anything else ends in the blocking dialog, whose OK leaves
                                    // this screen.
                                    if (rootPojo != null && rootPojo.getErrorCode() == 0 && rootPojo.getPromoterResult() != null) {
                                            // Saved for fetchPaidAlacarteAddOns and for the HD
                                            // add-on listener, which read them later.
                                            relatedAddons = rootPojo.getPromoterResult().getRelatedAddons();
                                            zonalPackage = rootPojo.getPromoterResult().getZonalPackage();
                                            // Default layout before the count checks:
                                            // entertainment and regional rows shown, their
                                            // optional and mandatory variants hidden, and both
                                            // sections visible.
                                            packageRuleText.setVisibility(View.VISIBLE);
                                            packageRuleText.setText(rootPojo.getPromoterResult().getInfoMessage());
                                            EntertainmentAddLayout.setVisibility(View.VISIBLE);
                                            EntertainmentAddLayoutOptional.setVisibility(View.GONE);
                                            RegionalAddLayout.setVisibility(View.VISIBLE);
                                            RegionalAddLayoutmandatory.setVisibility(View.GONE);
                                            mandatory.setVisibility(View.VISIBLE);
                                            optional.setVisibility(View.VISIBLE);
                                            freeHDRegionalAddLayout.setVisibility(View.GONE);

                                            // Three cases are checked in order. A required
                                            // entertainment count above 0 keeps the mandatory
                                            // section, and when related add-ons exist it swaps the
                                            // entertainment row for its optional variant.
                                            // Otherwise, a required paid regional count above 0
                                            // shows the mandatory regional row instead of the
                                            // plain one. Otherwise the mandatory section is
                                            // hidden. For example, counts 0 and 2 take the second
                                            // case. In every case the optional inner layout is
                                            // collapsed behind the more button.
                                            if (rootPojo.getPromoterResult().getReqEntAddOnCount()>0){
                                                if (relatedAddons != null && relatedAddons.length()>0){
                                                    EntertainmentAddLayout.setVisibility(View.GONE);
                                                    EntertainmentAddLayoutOptional.setVisibility(View.VISIBLE);
                                                    mandatory.setVisibility(View.VISIBLE);
                                                    optional.setVisibility(View.VISIBLE);
                                                    optional_innerlayout.setVisibility(View.GONE);
                                                    moreButton.setVisibility(View.VISIBLE);

                                                }else{
                                                    mandatory.setVisibility(View.VISIBLE);
                                                    optional.setVisibility(View.VISIBLE);
                                                    optional_innerlayout.setVisibility(View.GONE);
                                                    moreButton.setVisibility(View.VISIBLE);
                                                }
                                            }else if (rootPojo.getPromoterResult().getReqPaidRegionalCount()>0){
                                                RegionalAddLayoutmandatory.setVisibility(View.VISIBLE);
                                                RegionalAddLayout.setVisibility(View.GONE);
                                                EntertainmentAddLayout.setVisibility(View.GONE);
                                                EntertainmentAddLayoutOptional.setVisibility(View.VISIBLE);
                                                mandatory.setVisibility(View.VISIBLE);
                                                optional.setVisibility(View.VISIBLE);
                                                optional_innerlayout.setVisibility(View.GONE);
                                                moreButton.setVisibility(View.VISIBLE);
                                            }
                                            else{
                                                mandatory.setVisibility(View.GONE);
                                                EntertainmentAddLayout.setVisibility(View.GONE);
                                                EntertainmentAddLayoutOptional.setVisibility(View.VISIBLE);
                                                optional_innerlayout.setVisibility(View.GONE);
                                                moreButton.setVisibility(View.VISIBLE);
                                            }
                                            ArrayList<FreeHDOfferPackageDetail> hdRegionalOptions = new ArrayList<>();
                                            int isHd=0;
                                            // HD, AppConstants.platformName and
                                            // AppConstants.deviceType box types count as HD for
                                            // the paid a-la-carte request.
                                            if (customerInfo.getBoxType().equalsIgnoreCase("HD")||customerInfo.getBoxType().equalsIgnoreCase(AppConstants.platformName)||customerInfo.getBoxType().equalsIgnoreCase(AppConstants.deviceType)) {
                                                isHd = 1;
                                            }else{
                                                isHd=0;
                                            }
                                            String hdRegional = "";

                                            // hdRegional starts as the id of the selected HD
                                            // add-on, if one is already chosen.
                                            if (selectedHDAddon != null && selectedHDAddon.getOfferPackageDetailId() > 0) {
                                                hdRegional = "" + selectedHDAddon.getOfferPackageDetailId();
                                            }
                                            // the zonal package replaces the HD add-on id when present
                                            if (zonalPackage != null && zonalPackage.length() > 0) {
                                                // Only the first pipe segment is kept, with a comma
                                                // in front: a zonalPackage of 12|34 gives ,12, and
                                                // the HD add-on id is then not sent.
                                                String[] ss = zonalPackage.split("\\|");
                                                hdRegional = "," + ss[0];
                                            }
                                            // Sends operation type 1, virtual pack id 0, mandatory
                                            // flag 0, an empty offer package id and toc 6; zone
                                            // and state come from the spinner fields.
                                            fetchPaidAlacarteAddOns(schemeId, zoneId, stateId, 1, hdRegional, isHd, 0, 0,"",customerInfo.getOfferCode(),6);
                                            // Recomputes the same box type, package id, template
                                            // values and parent VC token as at the start of the
                                            // method for the second fetchRegionalLanguages call.
                                            int boxTypeVar1 = customerInfo.getBoxType().equalsIgnoreCase("SD") ?
                                                    1 :
                                                    customerInfo.getBoxType().equalsIgnoreCase("SD+") ?
                                                            2 :
                                                            customerInfo.getBoxType().equalsIgnoreCase("HD") ?
                                                                    3 : customerInfo.getBoxType().equalsIgnoreCase(AppConstants.platformName)?4 :
                                                                    customerInfo.getBoxType().equalsIgnoreCase(AppConstants.deviceType)?6 :
                                                                            0;

                                            int packageId1=0;
                                            try {
                                                packageId1=Integer.parseInt(customerInfo.getOfferPackageID());
                                            }catch (NumberFormatException ne){

                                            }
                                            int virtualPackId1=1;
                                            int virtualPackAddOnMandatory1=0;
                                            if (isTemplate==1){
                                                virtualPackId1=virtualPack.getVirtualPackID();
                                                virtualPackAddOnMandatory1=0;
                                            }else {
                                                virtualPackId1=0;
                                                virtualPackAddOnMandatory1=1;
                                            }
                                            String connectionType1 = "";
                                            if (customerInfo.getConnectionType().equalsIgnoreCase("29")){
                                                connectionType1=customerInfo.getParentVCTokenNo();
                                            }
                                            fetchRegionalLanguages(customerInfo.getSelectedOfferID(),schemeId, customerInfo.getSelectedLangZoneId(), geoLocation.getStateNameRowId(), customerInfo.getPinCode(), packageId1, boxTypeVar1,virtualPackId1,virtualPackAddOnMandatory1,connectionType1);
                                    } else {
                                        // Blocking dialog; its OK pops this fragment.
                                        showAlertDialog("No Add On Pack(s) is available.");
                                    }
                                } catch (Exception e) {
                                    // Errors while laying out the reply are only printed.
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {

                            // Errors in decoding or parsing are printed and reported with the
                            // generic something_wrong alert.
                            e.printStackTrace();
                            activity.showAlert(getResources().getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {

                        if (activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                });
    }

    /**
     * Requests the paid a-la-carte matrix and keeps only the offers listed in relatedAddons, which
     * then fill the related add-on and mandatory regional spinners. Every argument is sent as text
     * through concatenation with an empty string, so zoneid 5 is sent as 5.
     */
    public void fetchPaidAlacarteAddOns(int schemeid, int zoneid, int stateid, int operationtyperid, String exclusive, int ishd, int virtualpackid, int virtualpackaddonmandatory, String offerpackageid, String offercode, int toc) {
        loadProgressBox.setVisibility(View.VISIBLE);
        PaidAlacartePackRequestV2 req = new PaidAlacartePackRequestV2();
        req.setSchemeID(schemeid + "");
        req.setZoneID(zoneid + "");
        req.setStateID(stateid + "");
        req.setOperationtyperid(operationtyperid + "");
        req.setExclusivePackageID2(exclusive + "");
        req.setIsHD(ishd + "");
        req.setVirtualPackId(virtualpackid + "");
        req.setVirtualPackAddOnMandatory(virtualpackaddonmandatory + "");
        req.setOfferPackageId(offerpackageid + "");
        req.setOfferCode(offercode + "");
        req.setToc(toc + "");
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        // The JSON of the request object is passed through desENC and wrapped in an
        // EncodedRequestt before being posted to getBareBoxOfferKittyDiscount.
        String data = jsonMapper.toJson(req);
        AY des = new AY();
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(des.desENC(data));
        ApiClientFactory.createSvcClientAlt(activity).create(ApiService.class).getBareBoxOfferKittyDiscount(encodedRequestt)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {


                    @Override
                    public void onComplete() {
                        if (activity != null) {
                            loadProgressBox.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            if (activity != null) {
                                // The progress box is hidden as soon as a reply arrives, before
                                // parsing.
                                loadProgressBox.setVisibility(View.GONE);
                                AY nativeDes = new AY();
                                String data = new String(nativeDes.desDC(response));
                                GetAlacarteMatrixResponse rootPojo = jsonMapper.fromJson(data, GetAlacarteMatrixResponse.class);
                                // Nothing changes when the reply has no offer details; the
                                // previous list and adapter stay in place.
                                if (rootPojo != null && rootPojo.getOfferPackageDetails() != null && rootPojo.getOfferPackageDetails().size() > 0) {
                                    // The list is refilled in place with a placeholder at index 0,
                                    // so the first row of the adapter reads Select Add-on(s).
                                    addOnSelection.clear();
                                    OfferPackageDetail packetRow = new OfferPackageDetail();
                                    packetRow.setOfferPackageName("Select Add-on(s)");
                                    addOnSelection.add(packetRow);
                                    for (int i=0;i<rootPojo.getOfferPackageDetails().size();i++){
                                        // contains is a plain substring test on the decimal id:
                                        // with relatedAddons 101,205 the offer 205 is kept. It
                                        // requires relatedAddons from fetchVirtualPackAddOns; a
                                        // null value throws here, the exception is caught below,
                                        // and the list keeps only the placeholder.
                                        if (relatedAddons.contains(rootPojo.getOfferPackageDetails().get(i).getOfferPackageDetailId()+"")){
                                            addOnSelection.add(rootPojo.getOfferPackageDetails().get(i));
                                        }
                                    }
                                    // More than one row means at least one related add-on matched.
                                    // The same adapter backs both spinners, so both show it and
                                    // any selection state it holds. With no match the row is
                                    // hidden, but addOnAdapter keeps its previous value.
                                    if (addOnSelection.size()>1){
                                        relatedAddonAddLayout.setVisibility(View.VISIBLE);
                                        addOnAdapter = new OfferPackageSpinnerAdapter(activity, 0, addOnSelection);
                                        relatedAddonSpinner.setAdapter(addOnAdapter);
                                        mandatoryRegionalAddonSpinner.setAdapter(addOnAdapter);
                                    }else {
                                        relatedAddonAddLayout.setVisibility(View.GONE);
                                    }

                                }



                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                });


    }

    ///  Fetch advance pack offers
    private void fetchAdvancePackOffers() {
        // Request fields come from the customerInfo and geoLocation built in the state listener:
        // ModuleType VP, the zone, the state, and pageCount as BizOps. Unlike most requests here,
        // the body is RequestParams.toString() rather than Gson JSON, and the call uses a Retrofit
        // Callback instead of RxJava.
        RequestParams requestParams = new RequestParams();
        requestParams.put("ModuleType", customerInfo.getOfferCategory());
        requestParams.put("ZoneId", customerInfo.getSelectedLangZoneId());
        requestParams.put("StateId", geoLocation.getStateNameRowId());
        requestParams.put("BizOps", customerInfo.getBizOperationID());
        loadProgressBox.setVisibility(View.VISIBLE);
        AY des = new AY();
        ApiService service = ApiClientFactory.createApiCallClientBase(activity).create(ApiService.class);
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        try {
            EncodedRequestt encodedRequestt = new EncodedRequestt();
            encodedRequestt.setInputData(des.desENC(requestParams.toString()));
            // Retrofit delivers these callbacks on the Android main thread, so they touch views
            // directly.
            service.getAdvancePackages(encodedRequestt).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onFailure(retrofit2.Call<String> call, Throwable t) {
                    // A transport failure shows its message as a long toast.
                    Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                    loadProgressBox.setVisibility(View.GONE);
                    String responseString = response.body();
                    // A null or blank body is ignored without any message.
                    if (responseString != null && responseString.trim().isEmpty() == false) {
                        try {
                            String decryptedData = new String(des.desDC(responseString));
                            DebugLog.logInfo("check_advance_pack", "" + decryptedData);
                            GetAdvancedRequestResponse root = jsonMapper.fromJson(decryptedData, GetAdvancedRequestResponse.class);
                            // A non-empty result list shows the package row and fills the spinner;
                            // an empty one shows No offer available. Exceptions from decoding or
                            // parsing are swallowed by the empty catch.
                            if (root != null && root.getResult().size() > 0) {
                                advanceRequestLayout.setVisibility(View.VISIBLE);
                                populateAdvancePackSpinner(root.getResult());
                            } else {
                                activity.showAlert("No offer available");
                            }
                        }catch (Exception e) {
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueueing the request.
            Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills the base package spinner behind a hint row, preselects the template's package, and
     * starts the add-on lookup when a package is chosen.
     */
    private void populateAdvancePackSpinner(final ArrayList<Result> results) {
        try {
            ArrayAdapter<Result> dataAdapter = new ArrayAdapter<Result>(activity, R.layout.spinner_item, android.R.id.text1, results) {
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    final View finalView = view;
                    // Posted so that it runs after the row view has been returned, letting long
                    // names wrap over several lines in the dropdown.
                    view.post(new Runnable() {
                        public void run() {
                            TextView textView = ((TextView) finalView.findViewById(android.R.id.text1));
                            textView.setSingleLine(false);
                        }
                    });
                    return view;
                }
            };
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            HintSpinnerAdapter adapter = null;
            adapter = new HintSpinnerAdapter(
                    dataAdapter,
                    R.layout.nothingselected, activity);
            packageSpinner.setAdapter(adapter);
            // Template mode selects the result whose package code matches; i + 1 skips the hint
            // row. With no match, the hint stays selected.
            if (isTemplate==1){
                for (int i=0;i<results.size();i++){
                    int counts = results.get(i).getPackageCode();
                    if (counts==virtualPack.getPackageCode()){
                        packageSpinner.setSelection(i + 1);
                        break;
                    }
                }

            }
            packageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, final int pos, long id) {
                    // pos - 1 maps the spinner row back to the results list; with two results,
                    // choosing row 2 uses results.get(1) for the scheme id, package code, HD flag,
                    // name and price.
                    if (pos > 0) {
                        schemeId = results.get(pos - 1).getSchemeId();
                        packageCode = results.get(pos - 1).getPackageCode();
                        isHD = results.get(pos - 1).getIsHD() ? 1 : 0;
                        offerPackageName=results.get(pos-1).getSchemeName();
                        packPrice=results.get(pos-1).getPackPriceWithTax();
                        // The add-on request uses the stored stateId and zoneId, the chosen
                        // package's HD flag, BizOps 1 and module type CAR.
                        InstAvdPackage addPackageRequest = new InstAvdPackage();
                        addPackageRequest.setStateID(stateId);
                        addPackageRequest.setZoneID(zoneId);
                        addPackageRequest.setIsHD(isHD);
                        addPackageRequest.setBizOps(1);
                        addPackageRequest.setModuleType("CAR");
                        addPackageRequest.setSchemeId(schemeId);
                        fetchVirtualPackAddOns(addPackageRequest);


                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests regional language data and fills the HD add-on spinner from its HD regional list,
     * preselecting a mandatory or auto-selected entry. Choosing an HD add-on stores it in
     * selectedHDAddon and reruns fetchPaidAlacarteAddOns with that add-on or with the zonal
     * package.
     */
    private void fetchRegionalLanguages(int offerId, int schemeId, int langZoneId, int stateId, String pinCode, int offerPackageId, int boxType,int virtualpackid,int virtualPackAddOnMandatory,String parentVcNo) {
        loadProgressBox.setVisibility(View.VISIBLE);
        RequestParams requestParams = new RequestParams();
        requestParams.put("offerId", offerId + "");
        requestParams.put("SchemeId", schemeId + "");
        requestParams.put("langZoneId", langZoneId + "");
        requestParams.put("stateId", stateId + "");
        requestParams.put("pinCode", pinCode + "");
        requestParams.put("OfferPackageID", offerPackageId + "");
        requestParams.put("BoxType", boxType + "");
        requestParams.put("VirtualPackId", virtualpackid + "");
        requestParams.put("VirtualPackAddOnMandatory", virtualPackAddOnMandatory + "");
        requestParams.put("ParentVcNo", parentVcNo + "");
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        // Here the RequestParams object is serialized with Gson, while fetchStates and
        // fetchAdvancePackOffers send its toString().
        String RequestParamStr = jsonMapper.toJson(requestParams);
        AY des = new AY();
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(des.desENC(RequestParamStr));
        ApiService service = ApiClientFactory.createSvcClientAlt(activity).create(ApiService.class);
        service.getRegionalLanguages(encodedRequestt)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            if (activity != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                AY nativeDes = new AY();
                                String data = new String(nativeDes.desDC(s));
                                ReginalLaunguageResponse rootPojo = jsonMapper.fromJson(data, ReginalLaunguageResponse.class);
                                // Error code 0 and a regional language block are both needed; if
                                // either is missing, No offer available is shown.
                                if (rootPojo != null && rootPojo.getErrorCode() == 0) {
                                    if (rootPojo.getGetRegionalLanguages() != null) {
                                        if (rootPojo.getGetRegionalLanguages().getHdRegionalList().size() > 0) {
                                            // When pageCount is 2, the HD add-on row stays hidden
                                            // even when HD entries exist.
                                            if(AppSession.getInstance().pageCount == 2) {
                                                hdAddonstableLayout.setVisibility(View.GONE);
                                            } else {
                                                hdAddonstableLayout.setVisibility(View.VISIBLE);
                                            }
                                            ArrayAdapter<OfferPackageDetail> adp = new ArrayAdapter<OfferPackageDetail>(activity, R.layout.custom_spinner_item_bold, rootPojo.getGetRegionalLanguages().getHdRegionalList());
                                            adp.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                                            hdAddonsSpinner.setPrompt("Select HD Add Ons");
                                            // Wrapping in HintSpinnerAdapter adds the hint row, so
                                            // list entry i is spinner row i + 1.
                                            hdAddonsSpinner.setAdapter(new HintSpinnerAdapter(adp, R.layout.nothingselected, activity));
                                            // Re-enabled on each reply, because a mandatory entry
                                            // from an earlier reply may have disabled it.
                                            hdAddonsSpinner.setEnabled(true);
                                        // The first entry that is mandatory, or auto-selected
                                        // without being mandatory, is selected, and the loop
                                        // stops. A mandatory pick also disables the spinner so
                                        // that it cannot be changed. For example, an auto-selected
                                        // entry followed by a mandatory one selects row 1 and
                                        // leaves the spinner enabled.
                                        for (int i=0;i<rootPojo.getGetRegionalLanguages().getHdRegionalList().size();i++){
                                            if (rootPojo.getGetRegionalLanguages().getHdRegionalList().get(i).getIsMandatoryFlag()==1){
                                                hdAddonsSpinner.setSelection(i+1);
                                                hdAddonsSpinner.setEnabled(false);
                                                break;
                                            }else if (rootPojo.getGetRegionalLanguages().getHdRegionalList().get(i).getIsAutoSelected()==1&&rootPojo.getGetRegionalLanguages().getHdRegionalList().get(i).getIsMandatoryFlag()==0){
                                                hdAddonsSpinner.setSelection(i+1);
                                                break;
                                            }
                                        }

                                        hdAddonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                                if (pos > 0) {
                                                    String temp = rootPojo.getGetRegionalLanguages().getHdRegionalList().get(pos - 1).getOfferPackageName();
                                                    // pos - 1 maps the row back to the HD regional list
                                                    // captured from this reply.
                                                    selectedHDAddon = rootPojo.getGetRegionalLanguages().getHdRegionalList().get(pos - 1);
                                                    ArrayList<FreeHDOfferPackageDetail> hdRegionalOptions = new ArrayList<>();
                                                    int isHd = 0;
                                                    if (customerInfo.getBoxType().equalsIgnoreCase("HD")||customerInfo.getBoxType().equalsIgnoreCase(AppConstants.platformName)||customerInfo.getBoxType().equalsIgnoreCase(AppConstants.deviceType) ) {
                                                        isHd = 1;
                                                    }
                                                    String hdRegional = "";
                                                    // Computed the same way as in
                                                    // fetchVirtualPackAddOns, so both paths send the
                                                    // same exclusive package text for the same
                                                    // selection.
                                                    if (selectedHDAddon != null && selectedHDAddon.getOfferPackageDetailId() > 0) {
                                                        hdRegional = "" + selectedHDAddon.getOfferPackageDetailId();
                                                    }
                                                    // the zonal package replaces the HD add-on id when present
                                                    if (zonalPackage != null && zonalPackage.length() > 0) {
                                                        String[] ss = zonalPackage.split("\\|");
                                                        hdRegional = "," + ss[0];
                                                    }

                                                    // The qualified field read takes schemeId at
                                                    // selection time, because the method parameter named
                                                    // schemeId shadows the field. Unlike the call in
                                                    // fetchVirtualPackAddOns, the operation type here is
                                                    // pageCount, and zone and state come from
                                                    // customerInfo and geoLocation, which the state
                                                    // listener set to zoneId and stateId.
                                                    fetchPaidAlacarteAddOns(CreateVirtualPackFragment.this.schemeId, customerInfo.getSelectedLangZoneId(), geoLocation.getStateNameRowId(), AppSession.getInstance().pageCount, hdRegional, isHd, 0, 0,"",customerInfo.getOfferCode(),6);
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });

                                    }
                                    else{
                                        // An empty HD regional list hides the HD add-on row.
                                        hdAddonstableLayout.setVisibility(View.GONE);
                                    }} else {
                                        activity.showAlert("No offer available");
                                    }
                                } else {
                                        activity.showAlert("No offer available");
                                    }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                });
    }
    //Get State Api Call
    private void fetchStates(String zoneid) {

        // The request carries only ZoneType 1, sent as RequestParams.toString(); no progress box
        // is shown, and failures are silent.
        RequestParams requestParams = new RequestParams();
        requestParams.put("ZoneType", "1");
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        AY nativeDes = new AY();
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(nativeDes.desENC(requestParams.toString()));
        ApiService apiService = ApiClientFactory.createSvcClientAlt(activity).create(ApiService.class);
        apiService.getStateListForCustomPack(encodedRequestt)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {


                    @Override
                    public void onComplete() {
                        if (activity != null) {

                        }
                    }

                    @Override
                    public void onNext(String data) {
                        try {
                            if (activity != null) {
                                AY nativeDes = new AY();
                                String decryptedData = new String(nativeDes.desDC(data));
                                DebugLog.logInfo("check_state_data", "" + decryptedData);
                                StateListResponse root = jsonMapper.fromJson(decryptedData, StateListResponse.class);
                                // A reply needs error code 0 and at least one state; otherwise
                                // Details not found is shown. The decoded reply is logged under
                                // check_state_data.
                                if (root != null && root.getErrorCode() == 0&&root.getCommonItems()!= null&&root.getCommonItems().size()>0) {
                                    populateStates(root.getCommonItems());
                                } else {
                                    activity.showAlert("Details not found.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (activity != null) {
                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {


                    }

                });

    }

    /**
     * Fills the state spinner behind a hint row, preselects the template's state by RowID, and on
     * a state choice rebuilds the customer context and fetches the base packages.
     */
    private void populateStates(final ArrayList<StateListResponse.StateItem> states) {

        try {

            ArrayAdapter<StateListResponse.StateItem> dataAdapter;
            dataAdapter = new ArrayAdapter<StateListResponse.StateItem>(activity, R.layout.spinner_item, android.R.id.text1, states) {
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    final View finalView = view;
                    view.post(new Runnable() {
                        public void run() {
                            TextView textView = ((TextView) finalView.findViewById(android.R.id.text1));
                            textView.setSingleLine(false);
                        }
                    });
                    return view;
                }
            };
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            HintSpinnerAdapter adapter = new HintSpinnerAdapter(
                    dataAdapter,
                    R.layout.nothingselected, activity);
            stateSpinner.setAdapter(adapter);
            // i + 1 skips the hint row; with no matching RowID, the hint stays selected.
            if (isTemplate==1){
                for (int i=0;i<states.size();i++){
                    int counts = states.get(i).getRowID();
                    if (counts==virtualPack.getStateID()){
                        stateSpinner.setSelection(i+1);
                        break;
                    }
                }

            }
            stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    // Choosing a state is the point where the selections become request context,
                    // so the pack type and zone checks are repeated before going on.
                    if (pos > 0) {
                        stateId = states.get(pos - 1).getRowID();
                        if (packTypeSpinner.getSelectedItemPosition()==0){
                            activity.showAlert("Please select pack type.");
                        }else if (zoneSpinner.getSelectedItemPosition()==0){
                            activity.showAlert("Please select zone.");
                        }else if (stateSpinner.getSelectedItemPosition()==0){
                            activity.showAlert("Please select zone.");
                        }else {
                            // Clears every downstream choice before fetching packages for the new
                            // state.
                            mandatory.setVisibility(View.GONE);
                            optional.setVisibility(View.GONE);
                            optional_innerlayout.setVisibility(View.GONE);
                            moreButton.setVisibility(View.GONE);
                            resetSpinners();
                            // New objects replace whatever came in the arguments. From here on,
                            // box type is the pack type spinner text, offer category is VP, zone
                            // is zoneId, state is stateId and business operation is pageCount.
                            customerInfo=new GDInstallation();
                            geoLocation=new GeoLocation();
                            customerInfo.setBoxType(packTypeSpinner.getSelectedItem().toString());
                            customerInfo.setConnectionType("");
                            customerInfo.setOfferCategory("VP");
                            customerInfo.setSelectedLangZoneId(zoneId);
                            geoLocation.setStateNameRowId(stateId);
                            customerInfo.setBizOperationID(AppSession.getInstance().pageCount);
                            // HD-style box types show the HD regional and HD add-on rows and set
                            // boxType to 1; SD+ hides both rows and sets it to 0.
                            if (customerInfo.getBoxType().equalsIgnoreCase("HD")||customerInfo.getBoxType().equalsIgnoreCase(AppConstants.platformName)||customerInfo.getBoxType().equalsIgnoreCase(AppConstants.deviceType)){
                                boxType=1;
                                hdRegionalAddRow.setVisibility(View.VISIBLE);
                                hdAddonstableLayout.setVisibility(View.VISIBLE);
                            }else{
                                boxType=0;
                                hdRegionalAddRow.setVisibility(View.GONE);
                                hdAddonstableLayout.setVisibility(View.GONE);

                            }
                            // Forces a fresh package choice before save or meraApna can proceed.
                            schemeId=0;
                            fetchAdvancePackOffers();
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the zone list for the current pageCount. No progress box is shown, and failures are
     * silent.
     */
    private void fetchZones() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("BizOps", AppSession.getInstance().pageCount+"");
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String RequestParamStr = jsonMapper.toJson(requestParams);
        AY des = new AY();
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(des.desENC(RequestParamStr));
        ApiService service = ApiClientFactory.createApiClientWithSvc(activity).create(ApiService.class);
        service.getZoneList(encodedRequestt)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {


                    @Override
                    public void onComplete() {
                        if (activity != null) {

                        }
                    }

                    @Override
                    public void onNext(String data) {
                        try {
                            if (activity != null) {
                                AY nativeDes = new AY();
                                String decryptedData = new String(nativeDes.desDC(data));
                                ZoneListResponse stateListPojo = jsonMapper.fromJson(decryptedData, ZoneListResponse.class);
                                // A reply needs error code 0 and at least one zone; otherwise
                                // Details not found is shown.
                                if (stateListPojo != null && stateListPojo.getErrorCode() == 0&&stateListPojo.getCommonItems()!=null&&stateListPojo.getCommonItems().size()>0) {
                                    populateZones(stateListPojo.getCommonItems());
                                } else {
                                    activity.showAlert("Details not found.");
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (activity != null) {

                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {


                    }

                });
    }

    /**
     * Fills the zone spinner behind a hint row, preselects the template's zone, and on a zone
     * choice clears downstream choices and fetches states.
     */
    private void populateZones(final ArrayList<ZoneListResponse.ZoneResponse> zones) {
        try {

                ArrayAdapter<ZoneListResponse.ZoneResponse> dataAdapter;
                dataAdapter = new ArrayAdapter<ZoneListResponse.ZoneResponse>(activity, R.layout.spinner_item, android.R.id.text1, zones) {
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        final View finalView = view;
                        view.post(new Runnable() {
                            public void run() {
                                TextView textView = ((TextView) finalView.findViewById(android.R.id.text1));
                                textView.setSingleLine(false);
                            }
                        });
                        return view;
                    }
                };

                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                HintSpinnerAdapter hintSpinnerAdapter = new HintSpinnerAdapter(
                        dataAdapter,
                        R.layout.nothingselected, activity);

                zoneSpinner.setAdapter(hintSpinnerAdapter);
                // i + 1 skips the hint row; a ZoneID absent from the list leaves the hint
                // selected.
                if (isTemplate == 1) {
                    for (int i = 0; i < zones.size(); i++) {
                        int counts = zones.get(i).getZoneID();
                        if (counts == virtualPack.getZoneID()) {
                            zoneSpinner.setSelection(i + 1);
                            break;
                        }
                    }
                }

            zoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, final int positionPos, long id) {
                        // Position 0 is the hint and is ignored. zoneId is stored before
                        // fetchStates so that the later state listener can copy it into
                        // customerInfo.
                        if (positionPos > 0) {
                            int zoneIdVar = zones.get(positionPos - 1).getZoneID();
                            zoneId = zones.get(positionPos - 1).getZoneID();
                            mandatory.setVisibility(View.GONE);
                            optional.setVisibility(View.GONE);
                            optional_innerlayout.setVisibility(View.GONE);
                            moreButton.setVisibility(View.GONE);
                            resetSpinners();
                            fetchStates("" + zoneIdVar);

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //validate package
    private void validatePackage(final AdvPackageInfo advPackageInfo,ArrayList<VirtualPackDetail> virtualPackDetailArrayList,boolean ismeraApna){
        // Sends advPackageInfo for validation. When the first returned rule validates, it builds
        // the VirtualPack and opens AddOnChannelFragment if ismeraApna is true, or
        // SelectedVirtualPackFragment otherwise.
        loadProgressBox.setVisibility(View.VISIBLE);
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        // Only the Gson JSON of advPackageInfo is passed through desENC and sent.
        String RequestParamStr = jsonMapper.toJson(advPackageInfo);
        String input = "    {\n" +
                "            \"SMSID\": \"24796182\",\n" +
                "                \"SchemeID\": \"531\",\n" +
                "                \"ZoneID\": \"11\",\n" +
                "                \"AlacarteList\": \"25341,25342,\",\n" +
                "                \"AddtionalRegionalID\": \"\",\n" +
                "                \"ProcessType\": \"R\"\n" +
                "        }";
        AY des = new AY();
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(des.desENC(RequestParamStr));
        ApiService service = ApiClientFactory.createSvcClientAlt(activity).create(ApiService.class);
        service.validateAdvancePackage(encodedRequestt)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {


                    @Override
                    public void onComplete() {

                        if (activity != null) {
                            loadProgressBox.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onNext(String data) {
                        try {
                            if (activity != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                AY nativeDes = new AY();
                                String decryptedData = new String(nativeDes.desDC(data));
                                ValidateAdvPackageResponse advPackResponse = jsonMapper.fromJson(decryptedData, ValidateAdvPackageResponse.class);
                                if (advPackResponse != null) {
                                    try {
                                        // Success needs error code 0 and at least one package
                                        // rule, and only the first rule's validated flag is
                                        // checked; a false flag shows the generic error. Error
                                        // code 0 with no rules falls through to the last branch
                                        // and also shows the generic error.
                                        if (advPackResponse.getErrorCode() == 0 && advPackResponse.getPackageRule().size() > 0) {
                                            List<PackageRule> ruleList = advPackResponse.getPackageRule();
                                            if (ruleList.get(0).isValidated()) {
                                                // This local VirtualPack shadows the template field,
                                                // which is reached through
                                                // CreateVirtualPackFragment.this only to copy its
                                                // VirtualPackID.
                                                VirtualPack virtualPack = new VirtualPack();
                                                // Entity id, entity type and creator come from
                                                // stored preferences.
                                                virtualPack.setEntityID(PreferenceReader.getStoredInt(activity));
                                                virtualPack.setEntityType(PreferenceReader.getStoredStringThree(activity));
                                                virtualPack.setZoneID(zoneId);
                                                virtualPack.setSchemeID(schemeId);
                                                virtualPack.setStateID(stateId);
                                                virtualPack.setPackPrice(packPrice);
                                                virtualPack.setPinCode(0);
                                                virtualPack.setPackName(packnameedittext.getText().toString());
                                                int packTypeInt=0;
                                                // Position 1 (SD+) becomes pack type 2 and position
                                                // 2 (HD) becomes 3; setupPackTypeSpinner maps them
                                                // back the same way in template mode.
                                                if (packTypeSpinner.getSelectedItemPosition()==1){
                                                    packTypeInt=2;
                                                }else if (packTypeSpinner.getSelectedItemPosition()==2){
                                                    packTypeInt=3;
                                                }
                                                virtualPack.setPackType(packTypeInt);
                                                virtualPack.setIsActive(1);
                                                virtualPack.setRemarks("");
                                                virtualPack.setCreatedBy(PreferenceReader.getStoredInt(activity));
                                                if (isTemplate==1){
                                                    virtualPack.setVirtualPackID(CreateVirtualPackFragment.this.virtualPack.getVirtualPackID());
                                                }

                                                virtualPack.setSource("M");
                                                // BizOps is pageCount, the same value sent with the
                                                // zone request.
                                                virtualPack.setBizOps(AppSession.getInstance().pageCount);
                                                // Everything the next screen needs travels in these
                                                // arguments; customerInfo gets the scheme code just
                                                // before it is added.
                                                Bundle eventArgs = new Bundle();
                                                eventArgs.putString("OfferPackageName",offerPackageName);
                                                eventArgs.putString("VirtualPackName",packnameedittext.getText().toString().trim());
                                                eventArgs.putSerializable("VirtualPack",virtualPack);
                                                eventArgs.putSerializable("virtualPackDetailArrayList",virtualPackDetailArrayList);
                                                eventArgs.putSerializable("AdvPackageInfo",advPackageInfo);
                                                eventArgs.putSerializable("GEOLOCATION",geoLocation);
                                                customerInfo.setSchemeCode(schemeId);
                                                eventArgs.putSerializable("CUSTOMER_INFO",customerInfo);
                                                eventArgs.putInt(isFromVirtualKey,isFromVirtualValue);
                                                eventArgs.putInt("isTemplate",isTemplate);

                                                // Both targets replace container_place_holder and
                                                // are added to the back stack, so pressing back
                                                // returns to this fragment with its cached view and
                                                // selections.
                                                if(ismeraApna) {
                                                    Fragment fragment = new AddOnChannelFragment();
                                                    FragmentManager fm = activity.getSupportFragmentManager();
                                                    fragment.setArguments(eventArgs);
                                                    FragmentTransaction ft = fm.beginTransaction();
                                                    ft.replace(R.id.container_place_holder, fragment, "FragmentSingleAlacartePackageRequestOption");
                                                    ft.addToBackStack("FragmentSingleAlacartePackageRequestOption");
                                                    ft.commit();
                                                }else{
                                                    Fragment fragment = new SelectedVirtualPackFragment();
                                                    FragmentManager fm = activity.getSupportFragmentManager();
                                                    fragment.setArguments(eventArgs);
                                                    FragmentTransaction ft = fm.beginTransaction();
                                                    ft.replace(R.id.container_place_holder, fragment, "FragmentSelectedVirtualPack_TAG");
                                                    ft.addToBackStack("FragmentSelectedVirtualPack");
                                                    ft.commit();
                                                }
                                            } else {
                                                activity.showAlert(getResources().getString(R.string.something_wrong));
                                            }
                                        } else if (advPackResponse.getErrorCode() != 0 && advPackResponse.getErrorMsg() != null && !advPackResponse.getErrorMsg().isEmpty()) {
                                            activity.showAlert(advPackResponse.getErrorMsg());
                                        } else {
                                            activity.showAlert(getResources().getString(R.string.something_wrong));
                                        }
                                    } catch (Exception e) {
                                        // Exceptions while handling the reply, such as a missing
                                        // rule list, are only printed.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.showAlert(getResources().getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }
                });
    }


    //submitVirtualPack

    private void submitVirtualPack(boolean isMeraApna) {
        // Builds the validation request from the current context and selections. It also builds a
        // detail list: a BP entry for the base package, followed by an HD entry, HR entries and
        // add-on entries where available. It then validates if the device is online.
        virtualPackDetails=new ArrayList<>();
        AdvPackageInfo advPackageInfo = new AdvPackageInfo();
        // State, zone, business operation and box type reflect the spinner choices that the state
        // listener copied into customerInfo, geoLocation and boxType.
        advPackageInfo.setOfferId(customerInfo.getSelectedOfferID());
        advPackageInfo.setStateId(geoLocation.getStateNameRowId());
        advPackageInfo.setOfferPackageId(0);
        advPackageInfo.setLangZoneId(customerInfo.getSelectedLangZoneId());
        advPackageInfo.setPinCode(customerInfo.getPinCode());
        advPackageInfo.setBizOps(customerInfo.getBizOperationID());
        advPackageInfo.setBoxType(boxType);
        advPackageInfo.setSelectedPackage(schemeId);
        advPackageInfo.setSelectedLangCount(0);
        advPackageInfo.setSelectedSDRegional("");
        // This branch reads selectedHDAddon's id whenever the adapter exists, so it relies on an
        // HD add-on having been chosen; element 0 of the checked ids becomes the HD regional
        // value.
        if (hdRegionalAddOnAdapter != null) {
            String[] selectedSDRegionalIDs = hdRegionalAddOnAdapter.getCheckedIds();
            advPackageInfo.setSelectedHDAddon(""+selectedHDAddon.getOfferPackageDetailId());
            advPackageInfo.setSelectedHDRegional(selectedSDRegionalIDs[0]);
        }

        // Element 0 of collectCheckedIds becomes the selected add-ons value; for scheme ids 719
        // and 749 it is also sent as the selected regional value.
        if (addOnAdapter != null) {
            String[] selectedAddOnIDs = addOnAdapter.collectCheckedIds();
            advPackageInfo.setSelectedAnyAddOns(selectedAddOnIDs[0]);
            if ((schemeId == 719 || schemeId == 749)) {
                advPackageInfo.setSelectedRegional(selectedAddOnIDs[0]);
            }
        }
        // The chosen HD add-on's name, code, price, type and flags are copied into an
        // HDAddonDetails for the request.
        if (selectedHDAddon != null) {
            HDAddonDetails hdAddonDetails = new HDAddonDetails();
            hdAddonDetails.setOfferPackageName(selectedHDAddon.getOfferPackageName());
            hdAddonDetails.setSwPackageCodeZT(selectedHDAddon.getSwPackageCodeZT());
            hdAddonDetails.setPrice(selectedHDAddon.getPrice());
            hdAddonDetails.setAlacarteType(selectedHDAddon.getAlaCarteType());
            hdAddonDetails.setAutoSelect(selectedHDAddon.getIsAutoSelected());
            hdAddonDetails.setIsMandatory(selectedHDAddon.getIsMandatoryFlag());
            hdAddonDetails.setRegionalCount(selectedHDAddon.getRegionalCount());
            advPackageInfo.setmHDAddonDetail(hdAddonDetails);
        }
        advPackageInfo.setmPackageDetail(packageRule);
        if (virtualPackDetails.size()>0){
            virtualPackDetails.clear();
        }
        virtualPackDetails=null;
        virtualPackDetails=new ArrayList<>();
        // The base package always comes first, as type BP with price 0 and the packageCode chosen
        // in the package spinner.
        VirtualPackDetail virtualPackDetail =  new VirtualPackDetail();
        virtualPackDetail.setVirtualPackDetailID(0);
        virtualPackDetail.setVirtualPackID(0);
        virtualPackDetail.setPackageCode(packageCode);
        virtualPackDetail.setType("BP");
        virtualPackDetail.setSelectedAddOnPrice(0.0);
        virtualPackDetails.add(virtualPackDetail);

        // The HD add-on entry uses SwPackageCodeZT as its package code, while HR and add-on
        // entries use OfferPackageDetailId.
        if(selectedHDAddon != null){
            VirtualPackDetail hdAddOnDetail =  new VirtualPackDetail();
            hdAddOnDetail.setVirtualPackDetailID(0);
            hdAddOnDetail.setVirtualPackID(0);
            hdAddOnDetail.setPackageCode(selectedHDAddon.getSwPackageCodeZT());
            hdAddOnDetail.setType("HD");
            hdAddOnDetail.setAddOnName(""+selectedHDAddon.getOfferPackageName());
            hdAddOnDetail.setSelectedAddOnPrice(selectedHDAddon.getPrice());
            virtualPackDetails.add(hdAddOnDetail);
        }
        // One HR entry per package held by the HD regional adapter, in adapter order.
        if (hdRegionalAddOnAdapter!=null){
            ArrayList<OfferPackageDetail> hdRegional = hdRegionalAddOnAdapter.getPackages();
            if (hdRegional != null && hdRegional.size() > 0) {
                for (int i=0;i<hdRegional.size();i++){
                    VirtualPackDetail hdRegionalDetail =  new VirtualPackDetail();
                    hdRegionalDetail.setVirtualPackDetailID(0);
                    hdRegionalDetail.setVirtualPackID(0);
                    hdRegionalDetail.setPackageCode(hdRegional.get(i).getOfferPackageDetailId());
                    hdRegionalDetail.setType("HR");
                    hdRegionalDetail.setAddOnName(""+hdRegional.get(i).getOfferPackageName());
                    hdRegionalDetail.setSelectedAddOnPrice(hdRegional.get(i).getPrice());
                    virtualPackDetails.add(hdRegionalDetail);
                }
            }
        }

        if(addOnAdapter!=null){
            ArrayList<OfferPackageDetail> checkedPackages=addOnAdapter.getCheckedPackages();
            if (checkedPackages!=null&&checkedPackages.size()>0){
                ArrayList<VirtualPackDetail> virtualPackDetailArrayListm = new ArrayList<>();
                for(int i=0;i<checkedPackages.size();i++){
                    VirtualPackDetail addOnDetail =  new VirtualPackDetail();
                    addOnDetail.setVirtualPackDetailID(0);
                    addOnDetail.setVirtualPackID(0);
                    addOnDetail.setPackageCode(checkedPackages.get(i).getOfferPackageDetailId());
                    addOnDetail.setSelectedAddOnPrice(checkedPackages.get(i).getPrice());
                    // Id 25902 is typed SD, and every other checked add-on is typed RP.
                    if (checkedPackages.get(i).getOfferPackageDetailId()==25902){
                        addOnDetail.setType("SD");
                    }else{
                        addOnDetail.setType("RP");
                    }
                    addOnDetail.setAddOnName(""+checkedPackages.get(i).getOfferPackageName());
                    virtualPackDetailArrayListm.add(addOnDetail);
                }


                if (virtualPackDetailArrayListm.size()>0){
                    // make sure one add-on is marked as the default "SD" package
                    boolean isDefaultPackageExists=false;
                    for (int j=0;j<virtualPackDetailArrayListm.size();j++){
                        if (virtualPackDetailArrayListm.get(j).getType().equalsIgnoreCase("SD")){
                            isDefaultPackageExists=true;
                            break;
                        }
                    }
                    // For example, checked ids 301 and 25902 keep 25902 as SD, while checked ids
                    // 301 and 402 turn 301 into SD and leave 402 as RP.
                    if (!isDefaultPackageExists){
                        virtualPackDetailArrayListm.get(0).setType("SD");
                        virtualPackDetailArrayListm.get(0).setPackageCode(virtualPackDetailArrayListm.get(0).getPackageCode());
                        virtualPackDetailArrayListm.get(0).setAddOnName(virtualPackDetailArrayListm.get(0).getAddOnName());
                        virtualPackDetailArrayListm.get(0).setSelectedAddOnPrice(virtualPackDetailArrayListm.get(0).getSelectedAddOnPrice());
                    }
                    // Add-on entries are appended after the base, HD and HR entries.
                    virtualPackDetails.addAll(virtualPackDetailArrayListm);
                }
            }
        }
        // With no connection, the no_internet alert is shown and nothing is sent.
        if (activity.checkInternet()) {
            validatePackage( advPackageInfo,virtualPackDetails,isMeraApna);
        } else {
            activity.showAlert(getString(R.string.no_internet));
        }


    }




    // onTouch hd regional packages
    private View.OnTouchListener hdRegionalTouchListener = new View.OnTouchListener() {
        // On each finger lift, rebuilds hdRegionalSelection as a Select HD Regional placeholder
        // followed by a copy of each freeHDOfferPackages entry from index 1 on; with a null list,
        // only the placeholder remains. Returning false leaves the touch unconsumed, so the
        // spinner still processes it itself.
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                hdRegionalSelection = null;
                hdRegionalSelection = new ArrayList<>();
                OfferPackageDetail packetRow = new OfferPackageDetail();
                packetRow.setOfferPackageName("Select HD Regional");
                hdRegionalSelection.add(packetRow);
                if (freeHDOfferPackages != null) {
                    // Index 0 is skipped. Each copied row gets the name, id, price, checked state,
                    // HD flag, regional counts, type, flags and package code of its source entry.
                    for (int i = 1; i < freeHDOfferPackages.size(); i++) {
                        packetRow = new OfferPackageDetail();
                        packetRow.setOfferPackageName(freeHDOfferPackages.get(i).getOfferPackageName());
                        packetRow.setOfferPackageDetailId(freeHDOfferPackages.get(i).getOfferPackageDetailId());
                        packetRow.setPrice(freeHDOfferPackages.get(i).getPrice());
                        packetRow.setChecked(freeHDOfferPackages.get(i).isChecked());
                        packetRow.setIsHD(freeHDOfferPackages.get(i).getIsHD());
                        packetRow.setAddtnalRegPackCount(freeHDOfferPackages.get(i).getAddtnalRegPackCount());
                        packetRow.setAlaCarteType(freeHDOfferPackages.get(i).getAlaCarteType());
                        packetRow.setIsMandatoryFlag(freeHDOfferPackages.get(i).getIsMandatoryFlag());
                        packetRow.setSwPackageCodeZT(freeHDOfferPackages.get(i).getSwPackageCodeZT());
                        packetRow.setRegionalCount(freeHDOfferPackages.get(i).getRegionalCount());
                        packetRow.setAlaCarteExists(freeHDOfferPackages.get(i).isAlaCarteExists());
                        packetRow.setIsAutoSelected(freeHDOfferPackages.get(i).getIsAutoSelected());
                        hdRegionalSelection.add(packetRow);
                    }
                }
                hdRegionalOptions = null;
                FreeHDPackageAdapter currentAdapter = freeHDPackageAdapter;
            }
            return false;
        }
    };
}
