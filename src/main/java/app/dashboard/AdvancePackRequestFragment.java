/*
 * Lets the user pick an advance package for an installation, shows which add-on rows apply to it,
 * and sends the chosen package and add-ons for validation before opening the confirmation screen.
 * onCreate copies the incoming arguments into fields. onCreateView inflates the layout once and
 * wires it through bindViews. Every onResume calls loadAdvanceOffers, which fills the package
 * spinner. Picking a package runs fetchPackDetails, which sets row visibility and then calls
 * fetchAlacarteMatrix and fetchRegionalAddOns; picking an HD add-on calls fetchAlacarteMatrix
 * again. Save runs submitRequest, then validateAdvancePack, which forwards the arguments plus the
 * new selection to InstallationConfirmationFragment. Each request is Gson JSON passed through
 * desENC, and each reply goes through desDC before parsing.
 */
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.adapter.FreeHDPackageAdapter;
import app.adapter.OfferPackageListAdapter;
import app.adapter.OfferPackageSpinnerAdapter;
import app.config2.AppConstants;
import app.config2.AppSession;
import app.config2.HintSpinnerAdapter;
import request.RequestParams;
import app.util.DebugLog;
import app.util.SessionManager;

import in.evrolor.Model.AdvancedRequset.GetAdvancedRequestResponse;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.AdvancePackResponse;
import in.evrolor.model.AlacarteMatrix.GetAlacarteMatrixResponse;
import in.evrolor.model.FreeHDOfferPackageDetail;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.HDAddonDetails;
import in.evrolor.model.InstAvdPackage;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageRule;
import in.evrolor.model.PaidAlacartePackVCNo.PaidAlacartePackRequestV2;
import in.evrolor.model.ReginalLanguage.ReginalLaunguageResponse;
import in.evrolor.model.ValidateAdvPackageResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen state lives in instance fields shared by the network callbacks and the view listeners;
 * every callback runs on the main thread, so these fields are only touched from that thread.
 */
public class AdvancePackRequestFragment extends BaseFragment {

    /**
     * Set in onCreate from getActivity(); the Rx callbacks check it for null before touching any
     * views.
     */
    private BaseDashboardActivity activity;
    private Context context;
    private View rootView;
    private Bundle arguments;
    private SessionManager prefsManager;

    /**
     * Pass-through values: read from the arguments in onCreate, defaulting to "", and put back
     * under the same keys in the bundle built by validateAdvancePack.
     */
    private String regionalAddOnPackList = "", entAlacartePackList = "";
    private String regionalAddOnWithEntPackList = "", excludeHdRegionalList = "";

    /**
     * Also pass-through integers from the arguments (default 0), forwarded unchanged to the
     * confirmation screen.
     */
    private int subscriberSchemeId, langZoneId, entPackCount;
    /**
     * Copied from the "Flag" argument and sent on under the same key; nothing here branches on it.
     */
    private int flag = 0;

    //Spinners
    private Spinner advPackageSpinner, entertainmentAddSpinner, entertainmentAddOptionalSpinner, regionalAddonMandatorySpinner;
    private Spinner hdRegionalAddonSpinner, regionalAddonSpinner, paidAlacarteSpinner, hdAddonsSpinner;
    private Spinner relatedAddonSpinner, freeHdRegionalAddonSpinner;
    /**
     * Shows the info message from the pack-details reply; fetchPackDetails makes it visible.
     */
    TextView packageRuleText;
    //Supporting Containers
    private GeoLocation geoLocation;
    /**
     * Customer and installation context from the "CUSTOMER_INFO" argument; box type, zone, offer
     * ids, pin code and connection type are all read from it.
     */
    private GDInstallation gdInstallation;

    /**
     * Comma-separated add-on ids from the pack-details reply; isRelatedAddon matches against it to
     * filter the alacarte matrix.
     */
    private String relatedAddons;
    /**
     * Pipe-separated value from the pack-details reply; only its first segment is used, appended
     * to the exclusive pack id list.
     */
    private String zonalPackage;

    //Adapter
    private FreeHDPackageAdapter regionalLoader;

    //Associated with UI
    private TableRow advanceRequestLayout;
    private TableRow entertainmentAddLayout, entertainmentAddOptionalLayout, regionalAddLayout, regionalAddMandatoryLayout, freeHdRegionalAddLayout, hdRegionalAddLayout, paidAlacarteLayout, relatedAddonLayout, relatedAddonAddLayout;
    private TableRow hdAddonsTableLayout;

    private String offerName = "";
    private ArrayList<OfferPackageDetail> selectedHdRegionalMandatory = null;
    private ArrayList<OfferPackageDetail> selectedHdRegionalOptional = null;
    private ArrayList<OfferPackageDetail> selectedRegionalChannelOptional;
    public ArrayList<OfferPackageDetail> selectedOffers = null;
    public ArrayList<OfferPackageDetail> selectedOffers2 = null;
    public ArrayList<OfferPackageDetail> selectedOffers3 = null;
    /**
     * Attached to the validation request by submitRequest through setmPackageDetail; it starts as
     * null.
     */
    PackageRule packageRule = null;
    OfferPackageSpinnerAdapter relatedAddOnAdapter = null;
    /**
     * Box code sent with the validation request: bindViews sets 1 for the HD, platformName and
     * deviceType boxes and 0 for others. fetchPackDetails uses a separate local with a wider
     * scale.
     */
    int boxType = 0;
    ArrayList<FreeHDOfferPackageDetail> freeHdOffers = null;
    ArrayList<OfferPackageDetail> hdRegionalOffers = null;
    ArrayList<OfferPackageDetail> sdRegionalOffers = null;
    /**
     * Rebuilt on each alacarte matrix reply, with a placeholder "Select Add-on(s)" entry always at
     * index 0.
     */
    ArrayList<OfferPackageDetail> addOnOffers = new ArrayList<OfferPackageDetail>();

    private String taxMessage = "";
    private int taxDisplayFlag = 0;
    /**
     * selectedSchemeId stays 0 until a package is picked, and Save does nothing while it is 0;
     * selectedIsHd holds 1 or 0 from the picked package.
     */
    private int selectedSchemeId = 0, selectedIsHd = 0;
    /**
     * Set when the user picks a row in the HD add-on spinner; read by submitRequest and by
     * fetchPackDetails when it builds the exclusive id list.
     */
    private OfferPackageDetail selectedHdAddon = null;
    /**
     * Source list for the HD regional touch listener, which skips its first entry.
     */
    private ArrayList<FreeHDOfferPackageDetail> freeHdOfferList = null;
    private OfferPackageDetail selectedRegionalOffer = null;

    /**
     * When non-null, submitRequest reads its checked ids and package list into the request.
     */
    private OfferPackageListAdapter hdRegionalSelection = null;

    private String alacarteAddons = "";
    private int amount = 0;
    /**
     * Forwarded from the arguments to the confirmation screen together with the list below.
     */
    private IsBindFreeMAP freeMapBinding = null;
    private ArrayList<OfferPackageDetail> selectedFreeMeraApnaList = null;
    private LinearLayout loadProgressBox, mandatoryLayout, optionalLayout, optionalInnerLayout;
    private ImageButton moreButton;
    /**
     * From the "IscomesForAdvanceRequest" argument (false when absent); forwarded unchanged.
     */
    private boolean comesForAdvanceRequest = false;

    private Button saveButton, resetButton, cancelButton;
    private String selectedSchemeName = "";
    private ArrayList<AddOnOffer> popularHdAddOns;
    /**
     * selectedPack, selectedPopularHdPack and selectedSdRegionalPack come only from the arguments
     * and are passed on as they are.
     */
    private ArrayList<OfferPackageDetail> selectedPack = null, selectedPopularHdPack, selectedSdRegionalPack = null;
    /**
     * Collects the Disposable of every Rx request so that onDestroy can cancel all of them at
     * once.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();


    /**
     * Fills the package spinner. The adapter is wrapped in HintSpinnerAdapter, which puts a hint
     * row at position 0, so spinner position p maps to packList index p - 1.
     */
    private void loadAdvancePackSpinner(ArrayList<InstAvdPackage> packList)
    {
        try
        {
            // Subclassed only to change how drop-down rows look; the closed spinner keeps the
            // normal single-line row.
            ArrayAdapter<InstAvdPackage> spinnerArrayAdapter = new ArrayAdapter<InstAvdPackage>(activity, R.layout.spinner_item, android.R.id.text1, packList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    // Views may be recycled, so the multi-line setting is applied to every row
                    // returned, not only to new ones.
                    final View v = super.getDropDownView(position, convertView, parent);
                    // Let long package names wrap in the drop-down
                    v.post(new Runnable() {

                        // Posted to the row's queue, so it runs after getDropDownView has returned
                        // the view.
                        @Override
                        public void run() {
                            final TextView textview = (TextView) v.findViewById(android.R.id.text1);
                            textview.setSingleLine(false);
                        }
                    });

                    return v;
                }
            };
            // Drop-down rows use the platform layout, which also has android.R.id.text1, so the
            // post above finds its TextView.
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            advPackageSpinner.setAdapter(new HintSpinnerAdapter(
                    spinnerArrayAdapter, R.layout.nothingselected, activity));
            // Each real selection starts a new pack-details request. The hint row at position 0 is
            // ignored, so the previous selection fields stay as they were.
            advPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the hint row
                    if(position>0) {
                        // Example: the user picks position 3, so the third package (index 2)
                        // supplies the scheme id, name and HD flag.
                        selectedSchemeId = packList.get(position-1).getSchemeId();
                        selectedSchemeName = packList.get(position-1).getSchemeName();
                        selectedIsHd = packList.get(position-1).getIsHD();

                        // State and zone come from the installation context, not from the picked
                        // item; BizOps 1 and module type "CAR" are fixed for this request.
                        InstAvdPackage pd = new InstAvdPackage();
                        pd.setStateID(geoLocation.getStateNameRowId());
                        pd.setZoneID(gdInstallation.getSelectedLangZoneId());
                        pd.setIsHD(selectedIsHd);
                        pd.setBizOps(1);
                        pd.setModuleType("CAR");
                        pd.setSchemeId(selectedSchemeId);

                        fetchPackDetails(pd);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        catch (Exception e)
        {
            // If setup throws, the error is only printed and the spinner keeps whatever adapter it
            // had before.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the advance packages for the current zone, state and business operation. It runs on
     * every onResume, so returning to this screen fetches the list again.
     */
    private void loadAdvanceOffers()
    {
        // Null-checked because the progress box is looked up from the layout in bindViews.
        if(loadProgressBox!=null) {
            loadProgressBox.setVisibility(View.VISIBLE);
        }
        // Values are turned into strings with "" +, so a null offer category is sent as the text
        // "null".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ModuleType", "" + gdInstallation.getOfferCategory());
        params.put("ZoneId", "" + gdInstallation.getSelectedLangZoneId());
        params.put("StateId", "" + geoLocation.getStateNameRowId());
        params.put("BizOps", "" + gdInstallation.getBizOperationID());

        AY nativeDes = new AY();
        // Uses a Retrofit Callback instead of Rx, so this call is not added to disposables and
        // onDestroy does not cancel it.
        TradeAppService selectpackforpromoter = ApiClientFactory.getClient(activity).create(TradeAppService.class);
        final com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        try
        {
            EncodedRequestt encodedRequestt = new EncodedRequestt();
            // The whole parameter map becomes one JSON string, which is passed through desENC and
            // sent as the request's input data.
            encodedRequestt.setInputData(nativeDes.desENC(jsonMapper.toJson(params)));
            // Runs asynchronously; on Android, Retrofit delivers both callbacks on the main
            // thread, so they can update views directly.
            selectpackforpromoter.getAdvancePackages(encodedRequestt).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onFailure(retrofit2.Call<String> call, Throwable t) {
                    // A transport failure hides the progress box and shows the exception's message
                    // as a toast, not the generic alert.
                    if (loadProgressBox != null) {
                        loadProgressBox.setVisibility(View.GONE);
                    }
                    Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                    // The body is read before the success check; for a non-2xx reply it is null
                    // and only the else branch below uses the result.
                    String rawResponse = response.body();
                    if (response.isSuccessful()) {
                        // A successful but blank body shows no message; the progress box is simply
                        // hidden further down.
                        if (rawResponse != null && !rawResponse.trim().isEmpty()) {
                            try {
                                // The raw body goes through desDC and is turned into a String
                                // before Gson parses it.
                                String data = new String(nativeDes.desDC(rawResponse));
                                DebugLog.logInfo("check_advance_pack", "" + data);
                                GetAdvancedRequestResponse ir = jsonMapper.fromJson(data, GetAdvancedRequestResponse.class);
                                // A null reply or an empty result list shows "No offer available"
                                // and leaves the package row hidden.
                                if (ir != null && ir.getResult() != null && ir.getResult().size()>0) {
                                    ArrayList<InstAvdPackage> packList = new ArrayList<>();
                                    for(int x=0;x<ir.getResult().size();x++) {
                                        InstAvdPackage p = new InstAvdPackage();
                                        p.setPackageCode(ir.getResult().get(x).getPackageCode());
                                        p.setSchemeId(ir.getResult().get(x).getSchemeId());
                                        p.setSchemeName(ir.getResult().get(x).getSchemeName());
                                        // The taxed price is cut to an int with intValue, so 299.9
                                        // becomes 299.
                                        p.setPackagePrice(ir.getResult().get(x).getPackPriceWithTax().intValue());
                                        // The reply's boolean HD flag becomes the 1/0 form that
                                        // the spinner listener later reads with getIsHD.
                                        p.setIsHD(ir.getResult().get(x).getIsHD() ? 1 : 0);
                                        p.setZoneID(ir.getResult().get(x).getZoneID());
                                        packList.add(p);
                                    }
                                    // The package row is shown only once there is at least one
                                    // package to list.
                                    advanceRequestLayout.setVisibility(View.VISIBLE);
                                    loadAdvancePackSpinner(packList);
                                } else {
                                    activity.showAlert("No offer available");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any parse or mapping error shows the generic "something wrong"
                                // string.
                                activity.showAlert(getResources().getString(R.string.something_wrong));
                            }
                        }
                    } else {
                        activity.showAlert(getResources().getString(R.string.something_wrong));
                    }
                    // Runs on every path through onResponse, so the progress box never stays
                    // visible after a reply.
                    if (loadProgressBox != null) {
                        loadProgressBox.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception ex) {
            // Covers errors thrown while building or enqueuing the request, before any callback
            // can run.
            if (loadProgressBox != null) {
                loadProgressBox.setVisibility(View.GONE);
            }
            Toast.makeText(activity, ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the regional and HD add-ons for the chosen scheme and fills the HD add-on spinner.
     * Every argument is sent as a string, so a null pinCode or ParentVcNo becomes "null".
     */
    private void fetchRegionalAddOns(int OfferID, int SchemeId, int LangZoneId,
                                     int StateId, String pinCode,
                                     int OfferPackageID, int BoxType, int VirtualPackId, int VirtualPackAddOnMandatory, String ParentVcNo) {
        loadProgressBox.setVisibility(View.VISIBLE);
        RequestParams params = new RequestParams();
        params.put("offerId", "" + OfferID);
        params.put("SchemeId", "" + SchemeId);
        params.put("langZoneId", "" + LangZoneId);
        params.put("stateId", "" + StateId);
        params.put("pinCode", "" + pinCode);
        params.put("OfferPackageID", "" + OfferPackageID);
        params.put("BoxType", "" + BoxType);
        params.put("VirtualPackId", "" + VirtualPackId);
        params.put("VirtualPackAddOnMandatory", "" + VirtualPackAddOnMandatory);
        params.put("ParentVcNo", "" + ParentVcNo);
        final com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String dataRequest = jsonMapper.toJson(params);
        EncodedRequestt requestt = new EncodedRequestt();
        AY nativeDes = new AY();
        requestt.setInputData(nativeDes.desENC(dataRequest));
        // Uses the installation client, unlike the pack-details and validation calls, which use
        // the advance-pack client.
        TradeAppService service = ApiClientFactory.getInstallationClient(activity).create(TradeAppService.class);
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // onNext can change views.
        service.getRegionalLanguages(requestt).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registered so that onDestroy can cancel this request if it is still
                        // running.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            // Views are only touched while the fragment still has its activity
                            // reference.
                            if (AdvancePackRequestFragment.this.activity != null) {
                                loadProgressBox.setVisibility(View.GONE);

                                String data = new String(nativeDes.desDC(response));
                                ReginalLaunguageResponse setPackResponse = jsonMapper.fromJson(data, ReginalLaunguageResponse.class);

                                // Continues only for error code 0 with a non-null language block;
                                // anything else shows "No offer available".
                                if (setPackResponse != null && setPackResponse.getErrorCode() == 0 && setPackResponse.getGetRegionalLanguages() != null) {
                                    // An empty HD list hides the HD add-on row instead of showing
                                    // an empty spinner.
                                    if (setPackResponse.getGetRegionalLanguages().getHdRegionalList().size() > 0) {
                                        // Page count 2 keeps the HD row hidden even when add-ons
                                        // exist, as bindViews already does for that page.
                                        if (AppSession.getInstance().pageCount == 2) {
                                            hdAddonsTableLayout.setVisibility(View.GONE);
                                        } else {
                                            hdAddonsTableLayout.setVisibility(View.VISIBLE);
                                        }

                                        ArrayAdapter<OfferPackageDetail> hdRegionalLoader = new ArrayAdapter<OfferPackageDetail>(activity, R.layout.custom_spinner_item_bold, setPackResponse.getGetRegionalLanguages().getHdRegionalList());
                                        hdRegionalLoader.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                                        hdAddonsSpinner.setPrompt("Select HD Add Ons");
                                        // The hint adapter adds a row at position 0, so HD list
                                        // index i is spinner position i + 1.
                                        hdAddonsSpinner.setAdapter(new HintSpinnerAdapter(hdRegionalLoader, R.layout.nothingselected, AdvancePackRequestFragment.this.activity));
                                        hdAddonsSpinner.setEnabled(true);

                                        // Preselect the mandatory add-on (locked) or else the first auto-selected one
                                        for (int i = 0; i < setPackResponse.getGetRegionalLanguages().getHdRegionalList().size(); i++) {
                                            if (setPackResponse.getGetRegionalLanguages().getHdRegionalList().get(i).getIsMandatoryFlag() == 1) {
                                                hdAddonsSpinner.setSelection(i + 1);
                                                hdAddonsSpinner.setEnabled(false);
                                                break;
                                            } else if (setPackResponse.getGetRegionalLanguages().getHdRegionalList().get(i).getIsAutoSelected() == 1 && setPackResponse.getGetRegionalLanguages().getHdRegionalList().get(i).getIsMandatoryFlag() == 0) {
                                                hdAddonsSpinner.setSelection(i + 1);
                                                break;
                                            }
                                        }

                                        // The listener reads from the same response object, so
                                        // positions line up with the list that filled the adapter.
                                        hdAddonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (position > 0) {

                                                    String name = setPackResponse.getGetRegionalLanguages().getHdRegionalList().get(position - 1).getOfferPackageName();
                                                    // Stored in the field so that submitRequest and a
                                                    // later fetchPackDetails can use this add-on.
                                                    selectedHdAddon = setPackResponse.getGetRegionalLanguages().getHdRegionalList().get(position - 1);
                                                    ArrayList<String> selectedAddOnCode = new ArrayList<>();

                                                    // True for the HD, platformName and deviceType
                                                    // boxes, compared without regard to case; sent as
                                                    // isHd 1 or 0.
                                                    boolean typeCheck = (gdInstallation.getBoxType().equalsIgnoreCase("HD") || gdInstallation.getBoxType().equalsIgnoreCase(AppConstants.platformName) || gdInstallation.getBoxType().equalsIgnoreCase(AppConstants.deviceType)) ? true : false;
                                                    // An id of zero or below, or no selection, gives an
                                                    // empty code.
                                                    String selectedHdRegionalAdOnCode = (selectedHdAddon != null && selectedHdAddon.getOfferPackageDetailId() > 0) ? selectedHdAddon.getOfferPackageDetailId() + "" : "";
                                                    // Fetches the alacarte matrix again with only the HD
                                                    // add-on id as the exclusive pack list. Its reply
                                                    // replaces the related add-on list and adapter.
                                                    fetchAlacarteMatrix(selectedSchemeId, gdInstallation.getSelectedLangZoneId(), geoLocation.getStateNameRowId(),
                                                            AppSession.getInstance().pageCount, selectedHdRegionalAdOnCode, (typeCheck ? 1 : 0), 0, 0, "", gdInstallation.getOfferCode(), 6);
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                    } else {
                                        // With no HD add-ons the row is hidden whatever the box
                                        // type.
                                        hdAddonsTableLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    activity.showAlert("No offer available");
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors are only printed; the progress box was already hidden
                            // at the top of onNext.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the progress box; no message is shown to the user.
                        if (AdvancePackRequestFragment.this.activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AdvancePackRequestFragment.this.activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Sends the whole AdvPackageInfo for validation and, if the first package rule passes, opens
     * the confirmation screen with the collected state.
     */
    private void validateAdvancePack(AdvPackageInfo pdr)
    {
        loadProgressBox.setVisibility(View.VISIBLE);
        final com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String dataRequest = jsonMapper.toJson(pdr);
        EncodedRequestt requestt = new EncodedRequestt();
        AY nativeDes = new AY();
        requestt.setInputData(nativeDes.desENC(dataRequest));
        // pdr is serialized as it is, so every field set by submitRequest reaches the server.
        TradeAppService service = ApiClientFactory.getAdvancePackClient(activity).create(TradeAppService.class);
        service.validateAdvancePackage(requestt).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            if (AdvancePackRequestFragment.this.activity != null) {
                                loadProgressBox.setVisibility(View.GONE);

                                String data = new String(nativeDes.desDC(response));
                                ValidateAdvPackageResponse setPackResponse = jsonMapper.fromJson(data, ValidateAdvPackageResponse.class);

                                if (setPackResponse != null) {
                                    try {
                                        // All three conditions must hold: error code 0, at least
                                        // one package rule, and the first rule validated. Rules
                                        // after the first are not looked at.
                                        if (setPackResponse.getErrorCode() == 0 && setPackResponse.getPackageRule().size()>0 && setPackResponse.getPackageRule().get(0).isValidated()) {
                                            // The keys match the ones onCreate reads, so incoming
                                            // values are passed on, together with the picked
                                            // scheme id and the validated request itself.
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("subscriberSchemeID", subscriberSchemeId);
                                            bundle.putInt("langZoneID", langZoneId);
                                            bundle.putString("RgnlAddOnPackList", regionalAddOnPackList);
                                            bundle.putString("EntAlacartePackList", entAlacartePackList);
                                            bundle.putString("RgnAddOnWithEntPackList", regionalAddOnWithEntPackList);
                                            bundle.putString("excludeListhdregionalstr", excludeHdRegionalList);
                                            bundle.putInt("countEntPack", entPackCount);
                                            bundle.putInt("Flag", flag);
                                            bundle.putString("offerName", offerName);
                                            bundle.putSerializable("CUSTOMER_INFO", gdInstallation);
                                            bundle.putSerializable("GEOLOCATION", geoLocation);
                                            bundle.putInt("isTAXDisplayFlag", taxDisplayFlag);
                                            bundle.putString("taxMessage", taxMessage);
                                            bundle.putSerializable("selectedHDRgnlPackList_Cumpulsory", selectedHdRegionalMandatory);
                                            bundle.putSerializable("selectedHDRgnlPackList_Optional", selectedHdRegionalOptional);
                                            bundle.putSerializable("selectedRgnlPackChannelList_Optional", selectedRegionalChannelOptional);
                                            bundle.putSerializable("SelectedPack", selectedPack);
                                            bundle.putSerializable("selectedSDRegionalPack", selectedSdRegionalPack);
                                            bundle.putInt("amount", amount);
                                            bundle.putString("alacarteAddons", alacarteAddons);
                                            bundle.putSerializable("IsBindFreeMAP", freeMapBinding);
                                            bundle.putSerializable("SelectedFreeMeraApnaObjectList", selectedFreeMeraApnaList);
                                            bundle.putBoolean("IscomesForAdvanceRequest", comesForAdvanceRequest);
                                            bundle.putInt("selectedAdvanceschemeId", selectedSchemeId);
                                            bundle.putSerializable("AdvPackageInfo", pdr);
                                            bundle.putSerializable("popularHdAddOnOffer", popularHdAddOns);
                                            bundle.putSerializable("SelectedPopularHDPack", selectedPopularHdPack);
                                            // Replaces this fragment in the shared container and
                                            // adds the change to the back stack, so Back returns
                                            // here; onCreateView then reuses the saved view.
                                            Fragment fragment = new InstallationConfirmationFragment();
                                            FragmentManager manager = AdvancePackRequestFragment.this.getFragmentManager();
                                            fragment.setArguments(bundle);
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            transaction.replace(R.id.container_place_holder, fragment, "SelectedAlacartePackListData_TAG");
                                            transaction.addToBackStack("SelectedAlacartePackListData");
                                            transaction.commit();
                                        } else {
                                            // A failed or rejected rule shows the generic error
                                            // string and the user stays on this screen.
                                            AdvancePackRequestFragment.this.activity.showAlert(AdvancePackRequestFragment.this.getResources().getString(R.string.something_wrong));
                                        }
                                    } catch (Exception e) {
                                        // Errors inside this inner block are only printed; no
                                        // alert is shown.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // This alert assumes the activity is still there, because it runs for
                            // errors thrown before or after the null check.
                            AdvancePackRequestFragment.this.activity.showAlert(AdvancePackRequestFragment.this.getResources().getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (AdvancePackRequestFragment.this.activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AdvancePackRequestFragment.this.activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Looks up every view, sets the first row visibility from the box type and page count, and
     * attaches the button and touch listeners. It reads gdInstallation, so it has to run after
     * onCreate has read the arguments.
     */
    private void bindViews(View rootView)
    {
        advPackageSpinner = rootView.findViewById(R.id.spnAdvPackageDetails);

        relatedAddonSpinner = rootView.findViewById(R.id.relatedAddonspinner);
        entertainmentAddSpinner = rootView.findViewById(R.id.entertainmentaddonspinner);
        entertainmentAddOptionalSpinner = rootView.findViewById(R.id.entertainmentaddonspinneroptional);
        hdRegionalAddonSpinner = rootView.findViewById(R.id.hdregionaladdonspinner);
        regionalAddonSpinner = rootView.findViewById(R.id.regionaladdonspinner);
        regionalAddonMandatorySpinner = rootView.findViewById(R.id.regionaladdonspinnermandatory);
        paidAlacarteSpinner = rootView.findViewById(R.id.paidAlacartespinner);
        hdAddonsSpinner = rootView.findViewById(R.id.hdAddonsSpinner);
        // An explicit cast; the other lookups rely on generic type inference from findViewById.
        freeHdRegionalAddonSpinner = (Spinner) rootView.findViewById(R.id.freeHDRegionalAddOnSpinner);

    //Containers
        loadProgressBox = rootView.findViewById(R.id.loadProgressBarBox);

        mandatoryLayout = rootView.findViewById(R.id.mandatory);
        optionalLayout = rootView.findViewById(R.id.optional);
        optionalInnerLayout = rootView.findViewById(R.id.optional_innerlayout);
        moreButton = rootView.findViewById(R.id.btnMore);
        advanceRequestLayout = rootView.findViewById(R.id.advanceRequestLayout);
        relatedAddonLayout = rootView.findViewById(R.id.relatedAddonAddLayout);
        // Both fields point to the same view id, so showing or hiding either one affects the same
        // row.
        relatedAddonAddLayout = rootView.findViewById(R.id.relatedAddonAddLayout);
        hdAddonsTableLayout = rootView.findViewById(R.id.hdAddonstableLayout);
        freeHdRegionalAddLayout = rootView.findViewById(R.id.freeHDRegionalAddLayout);
        entertainmentAddLayout = rootView.findViewById(R.id.EntertainmentAddLayout);
        entertainmentAddOptionalLayout = rootView.findViewById(R.id.EntertainmentAddLayoutOptional);
        hdRegionalAddLayout = rootView.findViewById(R.id.HDRegionalAddLayout);
        regionalAddLayout = rootView.findViewById(R.id.RegionalAddLayout);
        regionalAddMandatoryLayout = rootView.findViewById(R.id.RegionalAddLayoutmandatory);
        paidAlacarteLayout = rootView.findViewById(R.id.paidAlacarteLayout);

        packageRuleText = rootView.findViewById(R.id.textView_pakagerule);

        saveButton = rootView.findViewById(R.id.btnSave);
        resetButton = rootView.findViewById(R.id.btnReset);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        // The box type decides boxType and the HD rows: "HD" gives 1 with the HD rows shown,
        // platformName or deviceType give 1 with them hidden, and any other value gives 0 with
        // them hidden.
        if(gdInstallation.getBoxType().equalsIgnoreCase("HD")){
            boxType = 1; hdRegionalAddLayout.setVisibility(View.VISIBLE); hdAddonsTableLayout.setVisibility(View.VISIBLE);
        }else if(gdInstallation.getBoxType().equalsIgnoreCase(AppConstants.platformName) || gdInstallation.getBoxType().equalsIgnoreCase(AppConstants.deviceType)){
            boxType = 1; hdRegionalAddLayout.setVisibility(View.GONE); hdAddonsTableLayout.setVisibility(View.GONE);
        }
        else {
            hdRegionalAddLayout.setVisibility(View.GONE); hdAddonsTableLayout.setVisibility(View.GONE);
            boxType = 0;
        }

        // Page count 2 hides the HD and paid alacarte rows, and makes the regional, entertainment
        // and free HD rows INVISIBLE so they still take up space; other pages show the paid,
        // regional and entertainment rows.
        if(AppSession.getInstance().pageCount == 2){
            hdRegionalAddLayout.setVisibility(View.GONE); hdAddonsTableLayout.setVisibility(View.GONE);paidAlacarteLayout.setVisibility(View.GONE);
            regionalAddLayout.setVisibility(View.INVISIBLE);entertainmentAddLayout.setVisibility(View.INVISIBLE);
            freeHdRegionalAddLayout.setVisibility(View.INVISIBLE);
        }else {
            paidAlacarteLayout.setVisibility(View.VISIBLE);
            regionalAddLayout.setVisibility(View.VISIBLE);entertainmentAddLayout.setVisibility(View.VISIBLE);
        }

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only puts spinners back on their hint rows; see resetSelections.
                resetSelections();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the screen by popping the activity's back stack.
                activity.getSupportFragmentManager().popBackStack();
            }
        });


        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The optional inner rows stay collapsed until More is tapped; the button then
                // hides itself.
                moreButton.setVisibility(View.GONE);
                optionalInnerLayout.setVisibility(View.VISIBLE);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until a real package is chosen, because selectedSchemeId is only
                // set for positions above the hint row.
                if(selectedSchemeId > 0)
                {
                    submitRequest();
                }
            }
        });
        // Rebuilds the HD regional list each time that spinner is touched.
        hdRegionalAddonSpinner.setOnTouchListener(hdRegionalTouchListener);
    }

    /**
     * Checks whether an id is in the comma-separated relatedAddons list. Each part is trimmed and
     * must match exactly: for "12, 34", the id "34" matches but "3" does not. A null list matches
     * nothing.
     */
    private boolean isRelatedAddon(String id)
    {
        if (relatedAddons == null) return false;
        for (String part : relatedAddons.split(",")) {
            if (part.trim().equals(id)) return true;
        }
        return false;
    }

    /**
     * Position 0 is the hint row in each of these spinners. The selection listeners ignore
     * position 0, so fields such as selectedSchemeId and selectedHdAddon keep their last values.
     */
    private void resetSelections()
    {
        advPackageSpinner.setSelection(0);
        entertainmentAddSpinner.setSelection(0);
        entertainmentAddOptionalSpinner.setSelection(0);
        hdRegionalAddonSpinner.setSelection(0);
        regionalAddonSpinner.setSelection(0);
        paidAlacarteSpinner.setSelection(0);
    }


    /**
     * Builds the validation request from the installation context, the picked scheme, the HD
     * add-on and the checked related add-ons, then sends it only if the device is online.
     */
    private void submitRequest()
    {
        AdvPackageInfo addOnPackageObject = new AdvPackageInfo();
        addOnPackageObject.setOfferId(gdInstallation.getSelectedOfferID());
        addOnPackageObject.setStateId(geoLocation.getStateNameRowId());
        int offerPackageId = 0;
        // A non-numeric or null offer package id makes parseInt throw NumberFormatException, which
        // leaves offerPackageId at 0.
        try {
            offerPackageId = Integer.parseInt(gdInstallation.getOfferPackageID());
        } catch (NumberFormatException e) {

        }
        addOnPackageObject.setOfferPackageId(offerPackageId);
        addOnPackageObject.setLangZoneId(gdInstallation.getSelectedLangZoneId());
        addOnPackageObject.setPinCode(gdInstallation.getPinCode());
        addOnPackageObject.setBizOps(gdInstallation.getBizOperationID());
        // Uses the field set in bindViews (1 or 0), not the wider local code used in
        // fetchPackDetails.
        addOnPackageObject.setBoxType(boxType);

        addOnPackageObject.setSelectedPackage(selectedSchemeId);
        // Fixed values: no language count and no SD regional selection are sent from this screen.
        addOnPackageObject.setSelectedLangCount(0);
        addOnPackageObject.setSelectedSDRegional("");
        addOnPackageObject.setSelectedSchemeName(selectedSchemeName);

        // Only when a regional selection adapter exists are the HD add-on id, the first checked
        // regional id and its package list added.
        OfferPackageListAdapter regionalAdapter = hdRegionalSelection;
        if(regionalAdapter!=null)
        {
            String[] selectedRegionalArr = regionalAdapter.getCheckedIds();
            addOnPackageObject.setSelectedHDAddon((selectedHdAddon.getOfferPackageDetailId()) + "");
            addOnPackageObject.setSelectedHDRegional(selectedRegionalArr[0]);
            addOnPackageObject.setHdRegionalAdddOnList(hdRegionalSelection.getPackages());
        }

        // Set by fetchAlacarteMatrix when at least one related add-on exists; only the first value
        // from collectCheckedIds is sent, along with the checked packages.
        OfferPackageSpinnerAdapter addOnAdapter = relatedAddOnAdapter;
        if(addOnAdapter!=null) {
            addOnPackageObject.setSelectedAnyAddOns(addOnAdapter.collectCheckedIds()[0]);
            addOnPackageObject.setRelatedAdddOnList(relatedAddOnAdapter.getCheckedPackages());
        }

        // Copies the chosen HD add-on's display, pricing and rule fields into a separate details
        // object on the request.
        if (selectedHdAddon != null)
        {
            HDAddonDetails hdDetails = new HDAddonDetails();
            hdDetails.setOfferPackageName(selectedHdAddon.getOfferPackageName());
            hdDetails.setSwPackageCodeZT(selectedHdAddon.getSwPackageCodeZT());
            hdDetails.setPrice(selectedHdAddon.getPrice());
            hdDetails.setAlacarteType(selectedHdAddon.getAlaCarteType());
            hdDetails.setAutoSelect(selectedHdAddon.getIsAutoSelected());
            hdDetails.setIsMandatory(selectedHdAddon.getIsMandatoryFlag());
            hdDetails.setRegionalCount(selectedHdAddon.getRegionalCount());

            addOnPackageObject.setmHDAddonDetail(hdDetails);
        }

        addOnPackageObject.setmPackageDetail(packageRule);


        // Without a connection only the no-internet alert is shown and no request is made.
        if(activity.checkInternet())
        {
            validateAdvancePack(addOnPackageObject);
        }
        else {
            activity.showAlert(getString(R.string.no_internet));
        }
    }

    /**
     * Loads details for the chosen scheme, sets which add-on rows are shown, then starts the
     * alacarte matrix and regional add-on requests. Both are started from this reply, so they
     * depend on relatedAddons and zonalPackage being set first.
     */
    public void fetchPackDetails(InstAvdPackage infoDetails) {
        loadProgressBox.setVisibility(View.VISIBLE);
        final com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String dataRequest = jsonMapper.toJson(infoDetails);
        EncodedRequestt requestt = new EncodedRequestt();
        AY nativeDes = new AY();
        requestt.setInputData(nativeDes.desENC(dataRequest));
        TradeAppService service = ApiClientFactory.getAdvancePackClient(activity).create(TradeAppService.class);
        service.getAdvancePackageInfo(requestt).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            if (AdvancePackRequestFragment.this.activity != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                String decodedText = new String(nativeDes.desDC(response));
                                AdvancePackResponse apiResult = jsonMapper.fromJson(decodedText, AdvancePackResponse.class);
                                try {
                                    // A null reply, a non-zero error code or a missing promoter
                                    // result sends the user back through showAlertAndGoBack.
                                    if (apiResult != null && apiResult.getErrorCode() == 0 && apiResult.getPromoterResult() != null) {
                                        // Kept in fields because the alacarte matrix filter
                                        // (isRelatedAddon) reads relatedAddons when its reply
                                        // arrives.
                                        relatedAddons = apiResult.getPromoterResult().getRelatedAddons();
                                        zonalPackage = apiResult.getPromoterResult().getZonalPackage();
                                        packageRuleText.setVisibility(View.VISIBLE);
                                        packageRuleText.setText(apiResult.getPromoterResult().getInfoMessage());

                                        // Default visibility is set first, then one of the three
                                        // branches below changes it depending on the required
                                        // counts.
                                        entertainmentAddLayout.setVisibility(View.VISIBLE);
                                        entertainmentAddOptionalLayout.setVisibility(View.GONE);
                                        regionalAddLayout.setVisibility(View.VISIBLE);
                                        regionalAddMandatoryLayout.setVisibility(View.GONE);
                                        mandatoryLayout.setVisibility(View.VISIBLE);
                                        optionalLayout.setVisibility(View.VISIBLE);
                                        freeHdRegionalAddLayout.setVisibility(View.GONE);

                                        // A required entertainment count takes priority over the
                                        // paid regional count. Example: entertainment count 0 and
                                        // paid regional count 2 go to the second branch, which
                                        // shows the mandatory regional row and the optional
                                        // entertainment row.
                                        if (apiResult.getPromoterResult().getReqEntAddOnCount() > 0) {
                                            // Both sub-branches show the mandatory and optional
                                            // sections with the inner optional rows collapsed
                                            // behind More; only the first swaps in the optional
                                            // entertainment row.
                                            if (relatedAddons != null && relatedAddons.length() > 0) {
                                                entertainmentAddLayout.setVisibility(View.GONE);
                                                entertainmentAddOptionalLayout.setVisibility(View.VISIBLE);
                                                mandatoryLayout.setVisibility(View.VISIBLE);
                                                optionalLayout.setVisibility(View.VISIBLE);
                                                optionalInnerLayout.setVisibility(View.GONE);
                                                moreButton.setVisibility(View.VISIBLE);
                                            } else {
                                                mandatoryLayout.setVisibility(View.VISIBLE);
                                                optionalLayout.setVisibility(View.VISIBLE);
                                                optionalInnerLayout.setVisibility(View.GONE);
                                                moreButton.setVisibility(View.VISIBLE);
                                            }
                                        } else if (apiResult.getPromoterResult().getReqPaidRegionalCount() > 0) {
                                            regionalAddLayout.setVisibility(View.GONE);
                                            regionalAddMandatoryLayout.setVisibility(View.VISIBLE);

                                            entertainmentAddLayout.setVisibility(View.GONE);
                                            entertainmentAddOptionalLayout.setVisibility(View.VISIBLE);
                                            mandatoryLayout.setVisibility(View.VISIBLE);
                                            optionalLayout.setVisibility(View.VISIBLE);
                                            optionalInnerLayout.setVisibility(View.GONE);
                                            moreButton.setVisibility(View.VISIBLE);
                                        } else {
                                            mandatoryLayout.setVisibility(View.GONE);

                                            entertainmentAddLayout.setVisibility(View.GONE);
                                            entertainmentAddOptionalLayout.setVisibility(View.VISIBLE);
                                            optionalInnerLayout.setVisibility(View.GONE);
                                            moreButton.setVisibility(View.VISIBLE);
                                        }

                                        // Same HD-family check as in the HD add-on listener, sent
                                        // as 1 or 0.
                                        boolean typeCheck = (gdInstallation.getBoxType().equalsIgnoreCase("HD") || gdInstallation.getBoxType().equalsIgnoreCase(AppConstants.platformName) || gdInstallation.getBoxType().equalsIgnoreCase(AppConstants.deviceType)) ? true : false;
                                        String selectedHdRegionalAdOnCode = (selectedHdAddon != null && selectedHdAddon.getOfferPackageDetailId() > 0) ? selectedHdAddon.getOfferPackageDetailId() + "" : "";
                                        // Example: relatedAddons "12,34", no HD add-on chosen
                                        // (""), zonalPackage "56|X". The related step gives
                                        // "12,34", then ",56" is added, giving "12,34,56".
                                        String relatedPackDetail = selectedHdRegionalAdOnCode;
                                        if (relatedAddons != null && relatedAddons.length() > 0)
                                            relatedPackDetail = relatedAddons + selectedHdRegionalAdOnCode;
                                        // A zonal package is added after the related add-on list
                                        if (zonalPackage != null && zonalPackage.length() > 0)
                                            relatedPackDetail += "," + zonalPackage.split("\\|")[0];
                                        // The id list built above is sent as the exclusive pack
                                        // list, with the current page count as the operation type
                                        // and 6 as toc.
                                        fetchAlacarteMatrix(selectedSchemeId, gdInstallation.getSelectedLangZoneId(), geoLocation.getStateNameRowId(),
                                                AppSession.getInstance().pageCount, relatedPackDetail, (typeCheck ? 1 : 0), 0, 0, "", gdInstallation.getOfferCode(), 6);
                                        // A local code, separate from the boxType field: SD 1, SD+
                                        // 2, HD 3, platformName 4, deviceType 6, and 0 for
                                        // anything else. Only the regional add-on request uses it.
                                        int boxType = 0;
                                        if (gdInstallation.getBoxType().equalsIgnoreCase("SD"))
                                            boxType = 1;
                                        else if (gdInstallation.getBoxType().equalsIgnoreCase("SD+"))
                                            boxType = 2;
                                        else if (gdInstallation.getBoxType().equalsIgnoreCase("HD"))
                                            boxType = 3;
                                        else if (gdInstallation.getBoxType().equalsIgnoreCase(AppConstants.platformName))
                                            boxType = 4;
                                        else if (gdInstallation.getBoxType().equalsIgnoreCase(AppConstants.deviceType))
                                            boxType = 6;
                                        // A non-numeric offer package id leaves package_id at 0,
                                        // as in submitRequest.
                                        int package_id = 0;
                                        String parentVcno = "";
                                        try {
                                            package_id = Integer.parseInt(gdInstallation.getOfferPackageID());
                                        } catch (NumberFormatException e) {

                                        }
                                        // Only connection type "29" sends the parent VC token; all
                                        // other types send an empty string.
                                        if (gdInstallation.getConnectionType().equalsIgnoreCase("29")) {
                                            parentVcno = gdInstallation.getParentVCTokenNo();
                                        }
                                        fetchRegionalAddOns(gdInstallation.getSelectedOfferID(), selectedSchemeId, gdInstallation.getSelectedLangZoneId(),
                                                geoLocation.getStateNameRowId(), gdInstallation.getPinCode(),
                                                package_id, boxType, 0, 0, parentVcno);
                                    } else {
                                        // No usable details means this screen cannot go on, so the
                                        // alert pops back to the previous screen when dismissed.
                                        showAlertAndGoBack("No Add On Pack(s) is available.");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            AdvancePackRequestFragment.this.activity.showAlert(AdvancePackRequestFragment.this.getResources().getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (AdvancePackRequestFragment.this.activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AdvancePackRequestFragment.this.activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fetches the alacarte matrix and keeps only the packs whose ids are in relatedAddons, then
     * fills the related add-on spinners. It is called from fetchPackDetails and from the HD add-on
     * listener, and each reply replaces the previous list and adapter.
     */
    public void fetchAlacarteMatrix(int schemeID, int zoneID, int stateID, int operationtyperid, final String exclusivePackId, int isHd,
                                    int virtualPackId, int virtualPackAddOnMandatory, String offerPackageId, String offerCode, int toc) {
        loadProgressBox.setVisibility(View.VISIBLE);
        PaidAlacartePackRequestV2 pr = new PaidAlacartePackRequestV2();
        pr.setSchemeID(schemeID+"");
        pr.setZoneID(zoneID+"");
        pr.setStateID(stateID+"");
        pr.setOperationtyperid(operationtyperid+"");
        // Despite the parameter name, this carries the comma-separated id list built by the
        // caller, or a single HD add-on id.
        pr.setExclusivePackageID2(exclusivePackId+"");
        pr.setIsHD(isHd+"");
        pr.setVirtualPackId(virtualPackId+"");
        pr.setVirtualPackAddOnMandatory(virtualPackAddOnMandatory+"");
        pr.setOfferPackageId(offerPackageId+"");
        pr.setOfferCode(offerCode+"");
        pr.setToc(toc+"");
        final com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String dataRequest = jsonMapper.toJson(pr);
        EncodedRequestt requestt = new EncodedRequestt();
        AY nativeDes = new AY();
        requestt.setInputData(nativeDes.desENC(dataRequest));
        TradeAppService service = ApiClientFactory.getInstallationClient(activity).create(TradeAppService.class);
        service.getAlaCarteListForInstallation(requestt).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            if (AdvancePackRequestFragment.this.activity != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                String data = new String(nativeDes.desDC(response));
                                GetAlacarteMatrixResponse setPackResponse = jsonMapper.fromJson(data, GetAlacarteMatrixResponse.class);
                                // An empty or missing package list sends the user back with an
                                // alert, while an empty filtered list only hides the related row.
                                if (setPackResponse != null && setPackResponse.getOfferPackageDetails() != null && setPackResponse.getOfferPackageDetails().size()>0) {
                                    // A new list with the placeholder at index 0, so the adapter's
                                    // first row is the prompt.
                                    addOnOffers = new ArrayList<OfferPackageDetail>();
                                    OfferPackageDetail raOffer = new OfferPackageDetail();
                                    raOffer.setOfferPackageName("Select Add-on(s)");
                                    addOnOffers.add(raOffer);
                                    // Keep only the packs listed as related add-ons
                                    for(int i=0;i<setPackResponse.getOfferPackageDetails().size();i++)
                                    {
                                        // Ids are compared as strings, so the int detail id is
                                        // turned into text before matching.
                                        if(isRelatedAddon(""+setPackResponse.getOfferPackageDetails().get(i).getOfferPackageDetailId()))
                                            addOnOffers.add(setPackResponse.getOfferPackageDetails().get(i));
                                    }
                                    // More than one entry means at least one real add-on besides
                                    // the placeholder.
                                    if(addOnOffers.size()>1){
                                        relatedAddonLayout.setVisibility(View.VISIBLE);
                                        // The same adapter instance is set on two spinners, so
                                        // both show the same entries and checked state.
                                        relatedAddOnAdapter = new OfferPackageSpinnerAdapter(activity, 0, addOnOffers);
                                        relatedAddonSpinner.setAdapter(relatedAddOnAdapter);
                                        regionalAddonMandatorySpinner.setAdapter(relatedAddOnAdapter);
                                    }
                                    else
                                        relatedAddonLayout.setVisibility(View.GONE);
                                } else {
                                    // A reply with no packages ends the flow, as in
                                    // fetchPackDetails.
                                    String message = "No Add On Pack(s) is available.";
                                    showAlertAndGoBack(message);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (AdvancePackRequestFragment.this.activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (AdvancePackRequestFragment.this.activity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Shows a message that must be confirmed; OK closes it and pops the back stack, and it cannot
     * be dismissed any other way.
     */
    public void showAlertAndGoBack(String msg)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {

                        dialog.cancel();
                        activity.getSupportFragmentManager().popBackStack();

                    }
                });

// create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // Showing can fail if the activity's window is gone; the exception is printed and nothing
        // else happens.
        try {
            // show it
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the arguments into fields using the same keys validateAdvancePack writes, so values go
     * through this screen unchanged. Without arguments every field keeps its default.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        // The cast assumes the host is a BaseDashboardActivity; its alert, toolbar and internet
        // helpers are used throughout.
        activity = (BaseDashboardActivity) getActivity();
        context = activity;
        prefsManager = SessionManager.obtain(activity);
        if (arguments != null) {

            subscriberSchemeId = arguments.getInt("subscriberSchemeID", 0);
            langZoneId = arguments.getInt("langZoneID", 0);
            regionalAddOnPackList = arguments.getString("RgnlAddOnPackList", "");
            entAlacartePackList = arguments.getString("EntAlacartePackList", "");
            regionalAddOnWithEntPackList = arguments.getString("RgnAddOnWithEntPackList", "");
            excludeHdRegionalList = arguments.getString("excludeListhdregionalstr", "");
            entPackCount = arguments.getInt("countEntPack", 0);
            flag = arguments.getInt("Flag", 0);
            // The customer and location objects come from Serializable extras and are read by
            // bindViews and all request builders.
            gdInstallation = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");
            geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
            offerName = arguments.getString("offerName", "");

            // Unchecked casts: the lists are stored as Serializable and cast back to their element
            // types.
            selectedHdRegionalMandatory = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedHDRgnlPackList_Cumpulsory");
            selectedHdRegionalOptional = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedHDRgnlPackList_Optional");
            selectedRegionalChannelOptional = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedRgnlPackChannelList_Optional");
            selectedPack = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedPack");
            selectedSdRegionalPack = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedSDRegionalPack");

            taxMessage = arguments.getString("taxMessage", "");
            taxDisplayFlag = arguments.getInt("isTAXDisplayFlag", 0);
            alacarteAddons = arguments.getString("alacarteAddons", "");
            amount = arguments.getInt("amount", 0);
            freeMapBinding = (IsBindFreeMAP) arguments.getSerializable("IsBindFreeMAP");
            selectedFreeMeraApnaList = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedFreeMeraApnaObjectList");
            // getBoolean without a default returns false when the key is missing.
            comesForAdvanceRequest = arguments.getBoolean("IscomesForAdvanceRequest");
            popularHdAddOns = (ArrayList<AddOnOffer>) arguments.getSerializable("popularHdAddOnOffer");
            selectedPopularHdPack = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedPopularHDPack");
        }
    }

    /**
     * The view is inflated only once and kept. When the fragment comes back from the back stack,
     * the same view is returned and bindViews is not run again, so earlier listeners and
     * visibility stay as they were.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_advance_pakage_request, container, false);
            bindViews(rootView);
        }
        return rootView;
    }

    /**
     * Sets the toolbar title and fetches the package list again on every resume, including after
     * returning from the confirmation screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.setToolbarContent("Advance Packages Request");
        loadAdvanceOffers();
    }

    /**
     * Cancels all Rx requests still running, so their callbacks do not run after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * On finger release over the HD regional spinner, rebuilds hdRegionalOffers from
     * freeHdOfferList. It returns false so the spinner still handles the touch normally.
     */
    private View.OnTouchListener hdRegionalTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:

                    // Rebuild the HD regional list from the free HD offers, skipping their first entry
                    hdRegionalOffers = new ArrayList<OfferPackageDetail>();
                    OfferPackageDetail freeOffer3 = new OfferPackageDetail();
                    freeOffer3.setOfferPackageName("Select HD Regional");
                    hdRegionalOffers.add(freeOffer3);

                    if (freeHdOfferList != null) {

                        // Starts at 1, skipping the source list's first entry. Example: a source
                        // of 4 entries copies entries 1 to 3 after the new placeholder, giving 4
                        // entries again.
                        for (int i = 1; i < freeHdOfferList.size(); i++) {

                            OfferPackageDetail freeOffer4 = new OfferPackageDetail();
                            freeOffer4.setOfferPackageName(freeHdOfferList.get(i).getOfferPackageName());
                            freeOffer4.setOfferPackageDetailId(freeHdOfferList.get(i).getOfferPackageDetailId());
                            freeOffer4.setPrice(freeHdOfferList.get(i).getPrice());
                            freeOffer4.setChecked(freeHdOfferList.get(i).isChecked());
                            freeOffer4.setIsHD(freeHdOfferList.get(i).getIsHD());
                            freeOffer4.setAddtnalRegPackCount(freeHdOfferList.get(i).getAddtnalRegPackCount());
                            freeOffer4.setAlaCarteType(freeHdOfferList.get(i).getAlaCarteType());
                            freeOffer4.setIsMandatoryFlag(freeHdOfferList.get(i).getIsMandatoryFlag());
                            freeOffer4.setSwPackageCodeZT(freeHdOfferList.get(i).getSwPackageCodeZT());
                            freeOffer4.setRegionalCount(freeHdOfferList.get(i).getRegionalCount());
                            freeOffer4.setAlaCarteExists(freeHdOfferList.get(i).isAlaCarteExists());
                            freeOffer4.setIsAutoSelected(freeHdOfferList.get(i).getIsAutoSelected());


                            hdRegionalOffers.add(freeOffer4);
                        }
                    }
                    // Clears the free HD offer field after each rebuild; the source list in
                    // freeHdOfferList stays as it is.
                    freeHdOffers = null;

                    break;

            }

            // Not consuming the event lets the spinner still open its drop-down.
            return false;
        }
    };

}
