/*
 * Shows a list of special HD add-on offers fetched from a remote service, then forwards the user's
 * choice to the next package screen along with every selection handed in by earlier screens.
 * onCreateView inflates the layout once and calls initData. initData reads the incoming arguments,
 * builds a comma-separated list of package IDs to exclude, wires the buttons and starts
 * fetchPopularHdAddons. The fetch callback either fills the list through a PopularPackageAdapter
 * and records the selection limits, or moves straight on through navigateToPaidAlacarte when
 * nothing usable comes back. That method turns the checked offers into OfferPackageDetail entries,
 * checks the limits and replaces the container with the next fragment.
 */
package app.dashboard;

import android.app.Activity;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiService;
import app.api.ApiClientFactory;
import app.adapter.PopularPackageAdapter;
import app.config2.AppSession;
import com.google.gson.Gson;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.session.PackageSwapService;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PopularHdAddon.PopularHdAddonRequest;
import in.evrolor.model.PopularHdAddon.PopularHdAddonResponse;

import java.util.ArrayList;

/**
 * Shows the special HD add-on offers and passes the selection on to the paid alacarte screen.
 */
public class PaidAddonFragment extends BaseFragment {

    // UI Elements
    private View rootView;
    /**
     * Backed by the adapter set in showAddOnList; its checked entries are what
     * navigateToPaidAlacarte forwards.
     */
    private ListView packList;
    /**
     * Shown when a fetch starts and hidden in each callback path of that fetch: next, complete and
     * error.
     */
    private LinearLayout loadProgressBox;
    private TextView infoLabel;
    private Button continueButton;
    private TableRow advanceRequestRow;
    private RadioGroup advanceRadioGroup;
    private LinearLayout taxLayout;
    private TextView taxLabel;

    /**
     * Null until a fetch succeeds; navigateToPaidAlacarte uses that null to tell whether any
     * offers were shown.
     */
    private PopularPackageAdapter addOnAdapter;
    /**
     * Set in onAttach; the fetch callbacks check it before touching views.
     */
    private BaseDashboardActivity dashboardActivity;
    private Bundle argumentBundle;

    ArrayList<OfferPackageDetail> selectedOffers = null;

    String msgs = "";
    private int subscriberSchemeId = 0;

    private String entAlacartePackList = "";
    private String rgnlAddOnList = "";
    private String rgnlAddOnPackList = "";
    private GeoLocation geoLocation = null;
    private GDInstallation customerInfo = null;
    private String rgnAddOnWithEntPackList = "";
    private int entPackCount = 0;
    private String hdSD = "";

    private int hdPackCount = 0;
    private int langZoneId = 0;

    private String offerName = "";

    /**
     * Collects every package selected on earlier screens so their IDs can be merged into the
     * exclude list; filled once in initData.
     */
    ArrayList<OfferPackageDetail> excludedPackages = new ArrayList<>();

    private boolean pendingClick = false;
    private boolean canProceed = true;
    private int flag = 0;

    // Package selections from previous fragment
    private ArrayList<OfferPackageDetail> selectedPacks = null;
    private ArrayList<OfferPackageDetail> selectedSdRegionalPacks = null;
    private ArrayList<OfferPackageDetail> selectedHdRegionalCompulsoryPacks = null;
    private ArrayList<OfferPackageDetail> selectedHdRegionalOptionalPacks = null;


    private float priceFactor = 0f;
    private int offerCount = 0;
    private String tax_Message = "";
    private String populAddOnName = "", populAddOnCode = "", populAddOnInfo = "";
    /**
     * Comma-separated package IDs for the offer service to leave out, e.g. "12,7". It starts from
     * the argument value and grows in initData with the IDs of packs already chosen.
     */
    private String excludeListHdRegional = "";
    private int isTAXDisplayFlag = 0;

    private ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePacks = null;

    /**
     * Taken from the first offer of a successful response; zero means that limit is not checked.
     */
    private int minAddonCount = 0, maxAddonCount = 0;
    private IsBindFreeMAP isBindFreeMAP = null;
    private ArrayList<OfferPackageDetail> selectedFreeMeraApnaObjects = null;
    /**
     * The full offer list from the last successful response, passed on unchanged under
     * "popularHdAddOnOffer".
     */
    private ArrayList<AddOnOffer> popularHdAddOnOffers = null;

    /**
     * Reads navigation arguments, wires the buttons and loads the add-on offers.
     */
    private void initData() {
        // Runs from onCreateView after the views are bound, because it uses continueButton,
        // rootView and the tax views directly.
        argumentBundle = getArguments();
        if (argumentBundle != null) {
            // Any exception while reading arguments is printed and swallowed, so fields not yet
            // read keep their defaults and the screen carries on.
            try {
                // Retrieve all package selections from previous fragments
                geoLocation = (GeoLocation) argumentBundle.getSerializable("GEOLOCATION");
                customerInfo = (GDInstallation) argumentBundle.getSerializable("CUSTOMER_INFO");
                selectedPacks = (ArrayList<OfferPackageDetail>) argumentBundle.getSerializable("SelectedPack");
                selectedSdRegionalPacks = (ArrayList<OfferPackageDetail>) argumentBundle.getSerializable("selectedSDRegionalPack");
                selectedHdRegionalCompulsoryPacks = (ArrayList<OfferPackageDetail>) argumentBundle.getSerializable("selectedHDRgnlPackList_Cumpulsory");
                selectedHdRegionalOptionalPacks = (ArrayList<OfferPackageDetail>) argumentBundle.getSerializable("selectedHDRgnlPackList_Optional");

                // Configuration parameters
                subscriberSchemeId = argumentBundle.getInt("subscriberSchemeID", 0);
                langZoneId = argumentBundle.getInt("langZoneID", 0);

                // API list parameters
                rgnlAddOnPackList = argumentBundle.getString("RgnlAddOnPackList");
                entAlacartePackList = argumentBundle.getString("EntAlacartePackList");
                rgnAddOnWithEntPackList = argumentBundle.getString("RgnAddOnWithEntPackList");
                excludeListHdRegional = argumentBundle.getString("excludeListhdregionalstr");

                // Additional data
                entPackCount = argumentBundle.getInt("countEntPack", 0);
                flag = argumentBundle.getInt("Flag", 0);
                tax_Message = argumentBundle.getString("taxMessage", "");
                offerName = argumentBundle.getString("offerName", "");
                isTAXDisplayFlag = argumentBundle.getInt("isTAXDisplayFlag", 0);

                isBindFreeMAP = (IsBindFreeMAP) argumentBundle.getSerializable("IsBindFreeMAP");
                selectedFreeMeraApnaObjects = (ArrayList<OfferPackageDetail>) argumentBundle.getSerializable("SelectedFreeMeraApnaObjectList");

                // The four incoming selection lists are merged in this order; a missing or empty
                // list is skipped.
                if (selectedPacks != null && selectedPacks.size() > 0) {
                    for (int i = 0; i < selectedPacks.size(); i++) {
                        excludedPackages.add(selectedPacks.get(i));
                    }
                }
                if (selectedHdRegionalOptionalPacks != null && selectedHdRegionalOptionalPacks.size() > 0) {
                    for (int i = 0; i < selectedHdRegionalOptionalPacks.size(); i++) {
                        excludedPackages.add(selectedHdRegionalOptionalPacks.get(i));
                    }
                }

                if (selectedHdRegionalCompulsoryPacks != null && selectedHdRegionalCompulsoryPacks.size() > 0) {
                    for (int i = 0; i < selectedHdRegionalCompulsoryPacks.size(); i++) {
                        excludedPackages.add(selectedHdRegionalCompulsoryPacks.get(i));
                    }
                }

                if (selectedSdRegionalPacks != null && selectedSdRegionalPacks.size() > 0) {
                    for (int i = 0; i < selectedSdRegionalPacks.size(); i++) {
                        excludedPackages.add(selectedSdRegionalPacks.get(i));
                    }
                }

                // Adds each merged package ID to the exclude list unless it is already present;
                // wrapping both sides in commas makes the match whole-ID only. Example: with list
                // "12,7", ID 7 gives ",12,7," containing ",7," and is skipped. ID 1 gives ",1,"
                // which is not found, so the list becomes "12,7,1"; the 1 inside "12" does not
                // count as a match.
                if (excludedPackages != null && excludedPackages.size() > 0) {
                    for (int i = 0; i < excludedPackages.size(); i++) {
                        if (!("," + excludeListHdRegional + ",").contains("," + excludedPackages.get(i).getOfferPackageDetailId() + ",")) {
                            excludeListHdRegional = excludeListHdRegional + "," + excludedPackages.get(i).getOfferPackageDetailId();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Next always goes through navigateToPaidAlacarte, which validates the selection before
        // navigating.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToPaidAlacarte();
            }
        });

        Button cancelBtn = (Button) rootView.findViewById(R.id.btnCancel);
        // Cancel pops the current back stack entry, discarding whatever was checked here.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dashboardActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // customerInfo and geoLocation are dereferenced here, so the arguments must carry
        // CUSTOMER_INFO and GEOLOCATION whenever the device is online.
        if (dashboardActivity.checkInternet()) {
            PackageSwapService objPackageSwap = new PackageSwapService();
            int boxType_New = 0;
            boolean isHD = false;
            ArrayList<OfferPackageDetail> hdPack = new ArrayList<>();
            if (customerInfo.getBoxType().equalsIgnoreCase("HD")) {
                isHD = true;
            }
            String parentVcId = "";
            // Only for this connection type is the parent token sent; for every other type
            // parentVcId stays an empty string.
            if (customerInfo.getConnectionType().equalsIgnoreCase("29"))//Child VC
            {
                parentVcId = customerInfo.getParentVCTokenNo();
            }
            // Maps the box type text to the numeric code sent as the box type: "SD" to 1, "SD+" to
            // 2, "HD" to 3; anything else stays 0. The comparison ignores case.
            if (customerInfo.getBoxType().equalsIgnoreCase("SD")) {
                boxType_New = 1;
            } else if (customerInfo.getBoxType().equalsIgnoreCase("SD+")) {
                boxType_New = 2;
            } else if (customerInfo.getBoxType().equalsIgnoreCase("HD")) {
                boxType_New = 3;
            }

            // The same exclude list is passed twice, once as the IDs to exclude and once as the
            // selected alacarte list. The page count from the shared session is sent as the
            // operation type.
            fetchPopularHdAddons(customerInfo.getSchemeCode(), customerInfo.getSelectedLangZoneId(), geoLocation.getStateNameRowId(), AppSession.getInstance().pageCount, excludeListHdRegional, customerInfo.getSelectedOfferID() + "", parentVcId, boxType_New, customerInfo.getBookingType(), excludeListHdRegional, customerInfo.getPinCode());
        } else {
            dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
        }

        // Only a flag value of exactly 1 shows the tax message; any other value hides the row and
        // clears its text.
        if (isTAXDisplayFlag == 1) {
            taxLayout.setVisibility(View.VISIBLE);
            taxLabel.setText("" + tax_Message);
        } else {
            taxLayout.setVisibility(View.GONE);
            taxLabel.setText("");
        }
    }

    /**
     * Each call builds a fresh adapter, so earlier checks are discarded whenever a new offer list
     * arrives.
     */
    private void showAddOnList(ArrayList<AddOnOffer> addOnOffers) {
        addOnAdapter = new PopularPackageAdapter(dashboardActivity, addOnOffers);
        packList.setAdapter(addOnAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseDashboardActivity; the cast throws otherwise.
        dashboardActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so returning from the back stack reuses it.
        // initData, with its network fetch, then does not run again for this instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_paid_addons, container, false);

            packList = rootView.findViewById(R.id.channelBlock);
            loadProgressBox = rootView.findViewById(R.id.loadProgressBarBox);


            infoLabel = (TextView) rootView.findViewById(R.id.lblNewPackInfo);
            continueButton = rootView.findViewById(R.id.btnContinue);
            advanceRequestRow = rootView.findViewById(R.id.advanceRequestLayout);
            advanceRadioGroup = (RadioGroup) rootView.findViewById(R.id.radioAdvanceRequest);

            taxLayout = rootView.findViewById(R.id.layoutTax);
            taxLabel = rootView.findViewById(R.id.txtTaxLabel);


            // Labels are set in code, overriding whatever the layout holds.
            infoLabel.setText("Select the Special Add-On Pack(s)");
            continueButton.setText("Next");

            initData();
        }
        return rootView;
    }


    /* Collects the selected add-ons and opens the paid alacarte screen with all selections */
    private void navigateToPaidAlacarte() {
        // Collects the add-ons to forward; stays empty when nothing was checked or no list was
        // shown.
        ArrayList<OfferPackageDetail> paidAddOnsArray = new ArrayList<>();
        // Works on a local copy of the exclude string, so each press of Next starts from the list
        // built in initData rather than one already extended by an earlier press.
        String excludePackageList_AddOn = excludeListHdRegional;
        ArrayList<AddOnOffer> selectedAddOns;


        if (addOnAdapter != null) {
            // The adapter's checked list is read only after collectSelection has run on it.
            addOnAdapter.collectSelection();

            selectedAddOns = addOnAdapter.getCheckedPackages();
            if (selectedAddOns.size() > 0) {
                ArrayList<OfferPackageDetail> selectedPopularHD = new ArrayList<>();
                for (int i = 0; i < selectedAddOns.size(); i++) {
                    // Skips any add-on whose ID is already excluded, which drops packs chosen
                    // earlier as well as duplicates within this selection. Each accepted add-on
                    // becomes an OfferPackageDetail marked "AO" with its name, ID, price and
                    // discounted price.
                    if (!("," + excludePackageList_AddOn + ",").contains("," + selectedAddOns.get(i).getPackageID() + ",")) {
                        excludePackageList_AddOn = excludePackageList_AddOn + "," + selectedAddOns.get(i).getPackageID();
                        OfferPackageDetail selectedPack = new OfferPackageDetail();
                        selectedPack.setOfferPackageName(selectedAddOns.get(i).getPackageName());
                        selectedPack.setOfferPackageDetailId(selectedAddOns.get(i).getPackageID());
                        selectedPack.setPrice(selectedAddOns.get(i).getPrice());
                        selectedPack.setDiscountedPrice(selectedAddOns.get(i).getDiscountedAddonPrice());
                        selectedPack.setAddOnType("AO");
                        selectedPopularHD.add(selectedPack);
                    }
                }
                paidAddOnsArray.addAll(selectedPopularHD);
            }
        } else {
            // With no adapter, meaning no offer list was shown, any fragment tagged
            // "FragmentPopularHdAlacarte" is removed and the back stack is popped before the
            // forward navigation below.
            FragmentManager fm = getFragmentManager();
            Fragment fragment = fm.findFragmentByTag("FragmentPopularHdAlacarte");
            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commit();
                fm.popBackStack();

            }
            selectedAddOns = null;
        }

        // Keys mirror those read in initData so the next screen receives the same values. It also
        // gets the new add-on selection under "SelectedPopularHDPack" and the exclude list
        // extended with those IDs.
        Bundle args = new Bundle();
        args.putInt("subscriberSchemeID", subscriberSchemeId);
        args.putInt("langZoneID", langZoneId);
        args.putString("RgnlAddOnPackList", rgnlAddOnPackList);
        args.putString("EntAlacartePackList", entAlacartePackList);
        args.putString("RgnAddOnWithEntPackList", rgnAddOnWithEntPackList);
        args.putString("excludeListhdregionalstr", excludePackageList_AddOn);
        args.putInt("countEntPack", entPackCount);
        args.putInt("Flag", flag);
        args.putSerializable("GEOLOCATION", geoLocation);
        args.putSerializable("CUSTOMER_INFO", customerInfo);

        args.putSerializable("SelectedPack", selectedPacks);
        args.putSerializable("SelectedPopularHDPack", paidAddOnsArray);
        args.putSerializable("selectedSDRegionalPack", selectedSdRegionalPacks);
        args.putSerializable("selectedHDRgnlPackList_Cumpulsory", selectedHdRegionalCompulsoryPacks);
        args.putSerializable("selectedHDRgnlPackList_Optional", selectedHdRegionalOptionalPacks);

        args.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        args.putString("taxMessage", tax_Message);
        args.putString("offerName", offerName);

        args.putSerializable("IsBindFreeMAP", isBindFreeMAP);
        args.putSerializable("SelectedFreeMeraApnaObjectList", selectedFreeMeraApnaObjects);
        args.putSerializable("popularHdAddOnOffer", popularHdAddOnOffers);


        final Fragment obj = new PaidAddOnFragment();


        FragmentManager fm = getFragmentManager();
        obj.setArguments(args);


        // Limits apply to the number of checked add-ons, counted before duplicates are dropped.
        // Example: a minimum of 2 with one add-on checked shows "Minimum pack selection should be
        // 2" and stays on this screen, and the arguments built above are discarded.
        if (minAddonCount > 0 && selectedAddOns.size() < minAddonCount) {
            dashboardActivity.showAlert("Minimum pack selection should be " + minAddonCount);
        } else if (maxAddonCount > 0 && selectedAddOns.size() > maxAddonCount) {
            dashboardActivity.showAlert("Maximum pack selection should be " + maxAddonCount);
        } else {
            // On success the container is replaced and the step is added to the back stack, so
            // Back returns here.
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container_place_holder, obj, "FragmentPaidAlacarte_TAG");
            ft.addToBackStack("FragmentPaidAlacarte");
            ft.commit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset button state
        dashboardActivity.setToolbarContent("Select Special HD Add-On Offer(s)");
        // Clears the click guards and restores the button label and toolbar title each time the
        // screen becomes visible again.
        canProceed = true;
        continueButton.setText("Next");
        pendingClick = false;
    }

    /**
     * Sends one request for add-on offers and handles the reply on the main thread. Every
     * parameter is converted to text, and the JSON from Gson is passed through AY.desENC and sent
     * as the input data of an EncodedRequestt.
     */
    public void fetchPopularHdAddons(int schemeCode, int languageId, int stateId, int packageType, String excludeAlacartePackageIds, String offerId, String parentVcId, int boxTypeValue, String bookingType, String excludeAlacartePackIds, String btopenPinCode) {

        loadProgressBox.setVisibility(View.VISIBLE);

        PopularHdAddonRequest parameters = new PopularHdAddonRequest();
        parameters.setSchemeID("" + schemeCode);
        parameters.setZoneID("" + languageId);
        parameters.setStateID("" + stateId);
        parameters.setOperationtyperid("" + packageType);
        parameters.setExcludeAlaCartePackageID("" + excludeAlacartePackageIds);
        parameters.setOfferID("" + offerId);
        parameters.setParentVC("" + parentVcId);
        parameters.setBoxType("" + boxTypeValue);
        parameters.setBookingType("" + bookingType);
        parameters.setSelectedAlacarteList("" + excludeAlacartePackIds);
        parameters.setPinCode("" + btopenPinCode);
        final Gson objectMapper = new Gson();
        String jsonRequest = objectMapper.toJson(parameters);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(jsonRequest));

        // The call runs on an IO thread and its callbacks on the main thread, so views can be
        // changed inside them.
        ApiClientFactory.createSvcClientAlt(dashboardActivity)
                .create(ApiService.class)
                .getListOfAddonOffer(encodedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            if (dashboardActivity != null) {
                                loadProgressBox.setVisibility(View.GONE);
                                // The reply goes through AY.desDC and only then is parsed as JSON.
                                // A failure in either step is printed and swallowed, leaving the
                                // progress box hidden and the list empty.
                                String recData = new String(new AY().desDC(response));
                                PopularHdAddonResponse recos = objectMapper.fromJson(recData, PopularHdAddonResponse.class);
                                // A reply counts as usable only with error code 0 and at least one
                                // offer. Anything else, including a null parse, skips this screen
                                // by navigating forward at once with no add-ons.
                                if (recos != null && recos.getErrorCode() == 0 && recos.getAddOnOffers() != null && recos.getAddOnOffers().size() > 0) {
                                    // Limits come from the first offer only; the other offers'
                                    // limits are ignored.
                                    minAddonCount = recos.getAddOnOffers().get(0).getMinimumAddonCount();
                                    maxAddonCount = recos.getAddOnOffers().get(0).getMaximumAddonCount();
                                    showAddOnList(recos.getAddOnOffers());
                                    popularHdAddOnOffers = new ArrayList<AddOnOffer>();
                                    popularHdAddOnOffers = recos.getAddOnOffers();

                                } else {
                                    navigateToPaidAlacarte();

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the progress box; no message is shown and the list
                        // stays empty.
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }
                });

    }


}
