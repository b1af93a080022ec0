/*
 * Lets the user pick paid add-on packs for an installation request and turns those picks, plus the
 * packs chosen on earlier screens and passed in as arguments, into an add-on string and a
 * whole-number total that drive the next step. onCreateView inflates the layout once and calls
 * initControl. initControl reads the arguments, joins the SD, HD regional and popular HD ids into
 * comma strings, wires the buttons and starts background tasks for the pack list and the scheme
 * subscription amount. The loaded list goes through populateChannels into an
 * InstPaidAlacarteAdapter, and the Continue handler reads the picks back from that adapter.
 * Continue writes alacarteAddons, alacarteList, amount, selectedPackList and
 * InstSelectedAlacartePackDetails, which SingleAlacartePackage and the swap and insert tasks read
 * later, so those run only after that handler. Depending on the scheme id, Continue then shows an
 * alert, runs a swap check, opens the next fragment or submits the request directly.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.InstPaidAlacarteAdapter;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageSwap;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

/**
 * Keeps its inflated view in mView across view re-creation, so coming back from the next fragment
 * shows the same list and adapter without loading again. Every background task is an inner class
 * that reads and writes this fragment's fields.
 */
public class FragmentPaidAlacarte extends BaseContainerFragment {

    /**
     * Host activity, cast in onAttach. It is used for alerts, connectivity checks, the toolbar and
     * fragment transactions, so the fragment must be attached to a BaseDashboardActivity.
     */
    private BaseDashboardActivity mBaseActivity;
    private Bundle mBundle;
    private View mView;
    private ListView channelBlock;
    private LinearLayout loadProgressBarBox;
    private TextView lblNewPackInfo;
    private Button btnContinue;
    private TableRow advanceRequestLayout;
    private RadioGroup radioAdvanceRequest;
    private LinearLayout layoutTax;
    private TextView txtTaxLabel;
    /**
     * Stays null until PaidAlacarteListDataTask returns a non-empty list. The Continue handler
     * checks for null before it reads picks from it.
     */
    private InstPaidAlacarteAdapter channelAdapter = null;
    /**
     * Rebuilt on each Continue press from the adapter picks, the regional packs and the SD packs.
     * SingleAlacartePackage then appends the popular HD packs before passing it on.
     */
    ArrayList<OfferPackageDetail> selectedPackList = null;
    /**
     * Concatenation of the entertainment, regional add-on and paid pack strings. It is the pack
     * list that the two swap tasks send.
     */
    String alacarteList = "";

    private boolean isadvancechangereqflag = false;
    /**
     * True at start and reset to true in onResume. While it is true, every proceed path opens
     * FragmentSingleAlacartePackageRequestOption instead of submitting the request from here.
     */
    private boolean isSingleAlacartereqflag = true;

    /**
     * Comes from the "subscriberSchemeID" argument. The Continue handler picks its route by
     * comparing it to fixed scheme ids.
     */
    private int schemeID = 0;
    /**
     * Comma-joined ids of the popular HD packs, built in initControl and sent as the AO section.
     */
    private String selectedPopularHdcomaSepStr = "";
    /**
     * Entertainment pack ids from the arguments. The Continue handler adds their section only when
     * the string ends with a comma, and it drops that comma.
     */
    private String selectedEntAlacartePackList = "";
    /**
     * Paid pack ids read from the adapter on each Continue press. One trailing comma is trimmed
     * before they become the AP section.
     */
    private String selectedPaidAlacartePackList = "";
    private String selectedRgnAddOnPackList = "";
    private GeoLocation geoLocation = null;
    private GDInstallation mGdInstallation = null;
    private String selectedRgnAddOnWithEntPackList = "";
    /**
     * Number of entertainment packs picked earlier. For scheme 531 without a swap, picking any
     * paid pack requires at least three.
     */
    private int countEntPack = 0;
    private int countPaidAlacartePack = 0;
    /**
     * Built as TAG:ids sections joined by "|", in the fixed order PP or EP, RP, AP, SD, FH, HR,
     * HD, AO, and empty sections are left out. With an empty allowed-section list, entertainment
     * "5,6,", paid "9," and SD "101,102", it becomes "EP:5,6|AP:9|SD:101,102".
     */
    private String alacarteAddons = "";
    /**
     * Comes from the "Flag" argument. With scheme 531, a value of 1 sends Continue to
     * SwapPackageDataTask and also lifts the three-entertainment-pack rule.
     */
    private int swapFlag = 0;
    private ArrayList<OfferPackageDetail> selectedRgnlPack = null;
    private ArrayList<OfferPackageDetail> SelectedSdPack = null;
    private ArrayList<OfferPackageDetail> selectedHDRgnlPackList_Cumpulsory = null;
    private ArrayList<OfferPackageDetail> selectedHDRgnlPackList_Optional = null;
    private ArrayList<OfferPackageDetail> SelectedPopularHDPack = null;
    private float schemePrice = 0;
    /**
     * Whole-number sum of the pack prices, set by Continue. It is passed to the next fragment and,
     * as text, to InsertInstallationRequestDataTask.
     */
    private int amount = 0;
    private String taxMessage = "";
    /**
     * Comma-joined ids of the SD regional packs, sent as the SD section. It stays empty when no SD
     * packs were passed.
     */
    private String sdregionalstr = "";
    /**
     * Comma-joined ids of the optional HD regional packs, sent as the HR section.
     */
    private String hdregionalstr_optional = "";
    /**
     * Comma-joined ids of the compulsory HD regional packs, sent as the FH section.
     */
    private String hdregionalstr_compulsory = "";
    private String excludeListhdregionalstr = "";
    /**
     * A value of 1 shows the tax row with taxMessage, and any other value hides it.
     */
    private int isTAXDisplayFlag = 0;
    /**
     * Flat per-pack records, rebuilt on each Continue press and handed to the next fragment.
     */
    private ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetails = null;
    /**
     * Kept so that onDestroy can cancel the list load.
     */
    private PaidAlacarteListDataTask mPaidAlacarteListDataTask = null;
    /**
     * Language zone id from the arguments, passed to both swap services.
     */
    private int langZoneID;
    private IsBindFreeMAP mIsBindFreeMAP = null;
    private ArrayList<OfferPackageDetail> selectedFreeMeraApnaObjectList = null;
    private String offerName;
    private ArrayList<AddOnOffer> popularHdAddOnOffer;

    /**
     * Stores the host through getActivity(). If the host is not a BaseDashboardActivity, the cast
     * throws a ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates and wires the layout only on the first call, and later calls return the cached
     * view. As a result, initControl, its listeners and its background tasks run once per fragment
     * instance.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
            lblNewPackInfo.setText("Select the Paid Add-On Pack(s)");
            btnContinue.setText(getResources().getString(R.string.add_on_channel_heading));
            initControl();
        }
        return mView;
    }

    /**
     * Reads every argument, turns the pack lists into comma strings, sets up Continue and Cancel,
     * starts the list load if online, shows or hides the tax row and starts the subscription
     * amount fetch. An exception while reading arguments is swallowed, and any fields not yet read
     * keep their defaults.
     */
    private void initControl() {
        mBundle = getArguments();
        try {
            if (mBundle != null) {
                geoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
                mGdInstallation = (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
                selectedRgnlPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPack");
                SelectedPopularHDPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPopularHDPack");
                SelectedSdPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedSDRegionalPack");
                selectedHDRgnlPackList_Cumpulsory = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Cumpulsory");
                selectedHDRgnlPackList_Optional = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Optional");
                schemeID = mBundle.getInt("subscriberSchemeID", 0);
                // langZoneID goes to the swap services, while the list task uses the
                // installation's own selected language zone instead.
                langZoneID = mBundle.getInt("langZoneID", 0);
                // RgnlAddOnPackList and EntAlacartePackList default to "", since the Continue
                // handler calls length() on them and expects strings. RgnAddOnWithEntPackList is
                // read without a default, so a missing key leaves null rather than "".
                selectedRgnAddOnPackList = mBundle.getString("RgnlAddOnPackList", "");
                selectedEntAlacartePackList = mBundle.getString("EntAlacartePackList", "");
                selectedRgnAddOnWithEntPackList = mBundle.getString("RgnAddOnWithEntPackList");
                // Read without a default, like the line above. It is passed unchanged to the list
                // services and to the next fragment.
                excludeListhdregionalstr = mBundle.getString("excludeListhdregionalstr");
                countEntPack = mBundle.getInt("countEntPack", 0);
                swapFlag = mBundle.getInt("Flag", 0);
                taxMessage = mBundle.getString("taxMessage", "");
                offerName = mBundle.getString("offerName", "");
                isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
                mIsBindFreeMAP = (IsBindFreeMAP) mBundle.getSerializable("IsBindFreeMAP");
                selectedFreeMeraApnaObjectList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedFreeMeraApnaObjectList");
                popularHdAddOnOffer = (ArrayList<AddOnOffer>) mBundle.getSerializable("popularHdAddOnOffer");
                // One scratch list serves all four joins. It is cleared between groups so each
                // string holds only its own ids; for example, SD ids 101 and 102 give "101,102"
                // with no trailing comma.
                ArrayList<String> mList = new ArrayList<>();
                if (SelectedSdPack != null && SelectedSdPack.size() > 0) {
                    for (int i = 0; i < SelectedSdPack.size(); i++) {
                        mList.add(SelectedSdPack.get(i).getOfferPackageDetailId() + "");
                    }
                    sdregionalstr = TextUtils.join(",", mList);
                }

                // Each group is skipped when null or empty, leaving its string empty.
                mList.clear();
                if (selectedHDRgnlPackList_Cumpulsory != null && selectedHDRgnlPackList_Cumpulsory.size() > 0) {
                    for (int i = 0; i < selectedHDRgnlPackList_Cumpulsory.size(); i++) {
                        mList.add(selectedHDRgnlPackList_Cumpulsory.get(i).getOfferPackageDetailId() + "");
                    }
                    hdregionalstr_compulsory = TextUtils.join(",", mList);
                }
                mList.clear();
                if (selectedHDRgnlPackList_Optional != null && selectedHDRgnlPackList_Optional.size() > 0) {
                    for (int i = 0; i < selectedHDRgnlPackList_Optional.size(); i++) {
                        mList.add(selectedHDRgnlPackList_Optional.get(i).getOfferPackageDetailId() + "");
                    }
                    hdregionalstr_optional = TextUtils.join(",", mList);
                }
                mList.clear();
                if (SelectedPopularHDPack != null && SelectedPopularHDPack.size() > 0) {
                    for (int i = 0; i < SelectedPopularHDPack.size(); i++) {
                        mList.add(SelectedPopularHDPack.get(i).getOfferPackageDetailId() + "");
                    }
                    selectedPopularHdcomaSepStr = TextUtils.join(",", mList);
                }
            }
        } catch (Exception e) {
        }

        // Continue builds the add-on string and the total from the current picks, then routes by
        // scheme. Each of its three try blocks handles failure differently: the first alerts and
        // returns, the second returns silently and the third only logs.
        InstrumentationCallbacks.setOnClickListenerCalled(btnContinue, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset first so that sections from an earlier press can't carry over into this
                // one.
                alacarteAddons = "";
                alacarteList = "";
                ArrayList<OfferPackageDetail> listPacks = null;
                try {
                    // index of the "PP" section, 0 when there is none
                    int ppSectionIndex = 0;
                    // When the list is null or empty, or no section is named PP, the index stays
                    // 0, and the check further down then tests the first section.
                    if (mGdInstallation.getAllowPackSelectionList() != null && mGdInstallation.getAllowPackSelectionList().size() > 0) {
                        for (int i = 0; i < mGdInstallation.getAllowPackSelectionList().size(); i++) {
                            if (mGdInstallation.getAllowPackSelectionList().get(i).getSectionName().equalsIgnoreCase("PP")) {
                                ppSectionIndex = i;
                                break;
                            }
                        }
                    }
                    // With no adapter yet, the picked ids are "" and the count is "0". Only the
                    // packs passed in from earlier screens can then fill the add-on string.
                    String[] AlacartePackList = channelAdapter == null ? new String[] { "", "0" } : channelAdapter.getSelectedChannelList();
                    listPacks = channelAdapter == null ? null : channelAdapter.getSelectPackList();
                    try {
                        // The adapter returns the picked ids at index 0 and their count at index
                        // 1. If the count can't be read, it becomes 0.
                        selectedPaidAlacartePackList = AlacartePackList[0];
                        countPaidAlacartePack = Integer.parseInt(AlacartePackList[1]);
                    } catch (Exception e) {
                        countPaidAlacartePack = 0;
                    }
                    // Sections are built only when at least one source has content. Otherwise
                    // alacarteAddons stays empty, and the flow still goes on to the total and the
                    // routing.
                    if (selectedPaidAlacartePackList.length() > 0 || selectedRgnAddOnPackList.length() > 0 || selectedEntAlacartePackList.length() > 0
                            || hdregionalstr_compulsory.length() > 0 || hdregionalstr_optional.length() > 0 || mGdInstallation.getHdRegionalAddOnID() > 0
                            || sdregionalstr.length() > 0 || selectedPopularHdcomaSepStr.length() > 0) {

                        // Built before the trims below, so it keeps any trailing commas its parts
                        // carry.
                        alacarteList = selectedEntAlacartePackList + selectedRgnAddOnPackList
                                + selectedPaidAlacartePackList;

                        // Entertainment ids become the first section only when they end with a
                        // comma, which is cut off. For "12,13,", the result is "PP:12,13" when the
                        // allowed-section list has a PP section and "EP:12,13" when that list is
                        // null or empty. Nothing is added when the list has entries but none is
                        // named PP.
                        if (selectedEntAlacartePackList.length() > 0) {
                            if (selectedEntAlacartePackList.endsWith(",")) {
                                if (mGdInstallation.getAllowPackSelectionList() != null && mGdInstallation.getAllowPackSelectionList().size() > 0) {
                                    if (mGdInstallation.getAllowPackSelectionList().get(ppSectionIndex).getSectionName().equalsIgnoreCase("PP")) {
                                        alacarteAddons = "PP:" + selectedEntAlacartePackList.substring(0, selectedEntAlacartePackList.length() - 1);
                                    }
                                } else {
                                    alacarteAddons = "EP:" + selectedEntAlacartePackList.substring(0, selectedEntAlacartePackList.length() - 1);
                                }
                            }
                        }

                        // The trimmed value is written back to the field, so a later press finds
                        // it already trimmed. Every section below follows the same rule: "|" goes
                        // in front only when alacarteAddons already has content.
                        if (selectedRgnAddOnPackList.length() > 0) {
                            if (selectedRgnAddOnPackList.endsWith(",")) {
                                selectedRgnAddOnPackList = selectedRgnAddOnPackList.substring(0,
                                        selectedRgnAddOnPackList.length() - 1);
                            }
                            if (alacarteAddons.length() > 0) {
                                alacarteAddons = alacarteAddons + "|RP:"
                                        + selectedRgnAddOnPackList;
                            } else {
                                alacarteAddons = "RP:" + selectedRgnAddOnPackList;
                            }
                        }

                        // Paid picks become the AP section; for example, "9,14," gives "AP:9,14",
                        // or "...|AP:9,14" after earlier sections.
                        if (selectedPaidAlacartePackList.length() > 0) {
                            if (selectedPaidAlacartePackList.endsWith(",")) {
                                selectedPaidAlacartePackList = selectedPaidAlacartePackList
                                        .substring(0, selectedPaidAlacartePackList.length() - 1);
                            }
                            if (alacarteAddons.length() > 0) {
                                alacarteAddons = alacarteAddons + "|AP:"
                                        + selectedPaidAlacartePackList;
                            } else {
                                alacarteAddons = "AP:" + selectedPaidAlacartePackList;
                            }
                        }

                        // The SD, FH and HR strings come from TextUtils.join in initControl and
                        // carry no trailing comma, so they are added as they are.
                        if (sdregionalstr.length() > 0) {
                            if (alacarteAddons.length() > 0) {
                                alacarteAddons = alacarteAddons + "|SD:" + sdregionalstr;
                            } else {
                                alacarteAddons = "SD:" + sdregionalstr;
                            }
                        }
                        if (hdregionalstr_compulsory.length() > 0) {
                            if (alacarteAddons.length() > 0) {
                                alacarteAddons = alacarteAddons + "|FH:" + hdregionalstr_compulsory;
                            } else {
                                alacarteAddons = "FH:" + hdregionalstr_compulsory;
                            }
                        }
                        if (hdregionalstr_optional.length() > 0) {
                            if (alacarteAddons.length() > 0) {
                                alacarteAddons = alacarteAddons + "|HR:" + hdregionalstr_optional;
                            } else {
                                alacarteAddons = "HR:" + hdregionalstr_optional;
                            }
                        }
                        // A positive HD regional add-on id from the installation adds an HD
                        // section holding that single id.
                        if (mGdInstallation.getHdRegionalAddOnID() > 0) {
                            if (alacarteAddons.length() > 0) {
                                alacarteAddons = alacarteAddons + "|HD:" + mGdInstallation.getHdRegionalAddOnID();
                            } else {
                                alacarteAddons = "HD:" + mGdInstallation.getHdRegionalAddOnID();
                            }
                        }
                        // Popular HD ids close the string as the AO section.
                        if (selectedPopularHdcomaSepStr.length() > 0) {
                            if (selectedPopularHdcomaSepStr.endsWith(",")) {
                                selectedPopularHdcomaSepStr = selectedPopularHdcomaSepStr.substring(0, selectedPopularHdcomaSepStr.length() - 1);
                            }
                            if (alacarteAddons.length() > 0) {
                                alacarteAddons = alacarteAddons + "|AO:" + selectedPopularHdcomaSepStr;
                            } else {
                                alacarteAddons = "AO:" + selectedPopularHdcomaSepStr;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while building the string shows an alert and stops before the
                    // totals and the routing.
                    e.printStackTrace();
                    mBaseActivity.showAlert(getString(R.string.something_wrong));
                    return;
                }
                try {
                    if (selectedPackList != null && selectedPackList.size() > 0) {
                        selectedPackList.clear();
                    }
                    // If this step throws, the press ends silently with no alert.
                    selectedPackList = getselectedAllPackList(listPacks);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Record order is the combined list first, then SD packs not already in it, then
                // the HD regional add-on, then the popular HD packs.
                InstSelectedAlacartePackDetails = new ArrayList<InstSelectedAlacartePackDetails>();
                try {
                    for (int k = 0; k < selectedPackList.size(); k++) {
                        // Each record copies the pack's name, its detail id as the package code,
                        // and its price, package type, ala carte type and add-on type.
                        in.evrolor.model.InstSelectedAlacartePackDetails obj = new in.evrolor.model.InstSelectedAlacartePackDetails();
                        obj.setOfferPackageName(selectedPackList.get(k).getOfferPackageName());
                        obj.setSwPackageCodeZT(selectedPackList.get(k).getOfferPackageDetailId());
                        obj.setPrice(selectedPackList.get(k).getPrice());
                        obj.setPackageType(selectedPackList.get(k).getPackageType());
                        obj.setAlaCarteType(selectedPackList.get(k).getAlaCarteType());
                        obj.setAddOnType(selectedPackList.get(k).getAddOnType());
                        InstSelectedAlacartePackDetails.add(obj);
                    }
                    if (SelectedSdPack != null && SelectedSdPack.size() > 0) {
                        for (int k = 0; k < SelectedSdPack.size(); k++) {
                            in.evrolor.model.InstSelectedAlacartePackDetails obj = new in.evrolor.model.InstSelectedAlacartePackDetails();
                            obj.setOfferPackageName(SelectedSdPack.get(k).getOfferPackageName());
                            obj.setSwPackageCodeZT(SelectedSdPack.get(k).getOfferPackageDetailId());
                            obj.setPrice(SelectedSdPack.get(k).getPrice());
                            obj.setPackageType(SelectedSdPack.get(k).getPackageType());
                            obj.setAlaCarteType(SelectedSdPack.get(k).getAlaCarteType());
                            obj.setAddOnType("SD");
                            // getselectedAllPackList already put each SD pack object into
                            // selectedPackList, so contains normally finds it here. The entry from
                            // the first loop, with the pack's own add-on type, then stands instead
                            // of this "SD" one.
                            if (!selectedPackList.contains(SelectedSdPack.get(k))) {
                                InstSelectedAlacartePackDetails.add(obj);
                            }
                        }
                    }
                    // The HD regional add-on record carries only its id, the selected price from
                    // the installation and add-on type "HD"; its other text fields are empty.
                    if (mGdInstallation.getHdRegionalAddOnID() > 0) {
                        in.evrolor.model.InstSelectedAlacartePackDetails obj = new in.evrolor.model.InstSelectedAlacartePackDetails();
                        obj.setOfferPackageName("");
                        obj.setSwPackageCodeZT(mGdInstallation.getHdRegionalAddOnID());
                        obj.setPrice(mGdInstallation.getSelectedHdReginoalAddonPrice());
                        obj.setPackageType("");
                        obj.setAlaCarteType("");
                        obj.setAddOnType("HD");
                        InstSelectedAlacartePackDetails.add(obj);
                    }
                    // Popular HD records are tagged AO and also carry the discounted price, which
                    // the other records leave unset here.
                    if (SelectedPopularHDPack != null && SelectedPopularHDPack.size() > 0) {
                        for (int k = 0; k < SelectedPopularHDPack.size(); k++) {
                            in.evrolor.model.InstSelectedAlacartePackDetails obj = new in.evrolor.model.InstSelectedAlacartePackDetails();
                            obj.setOfferPackageName(SelectedPopularHDPack.get(k).getOfferPackageName());
                            obj.setSwPackageCodeZT(SelectedPopularHDPack.get(k).getOfferPackageDetailId());
                            obj.setPrice(SelectedPopularHDPack.get(k).getPrice());
                            obj.setPackageType(SelectedPopularHDPack.get(k).getPackageType());
                            obj.setAlaCarteType(SelectedPopularHDPack.get(k).getAlaCarteType());
                            obj.setAddOnType("AO");
                            obj.setDiscountedPrice(SelectedPopularHDPack.get(k).getDiscountedPrice());
                            InstSelectedAlacartePackDetails.add(obj);
                        }
                    }
                    // Scheme 531 without a swap needs at least three entertainment packs once any
                    // paid pack is picked. With countEntPack 2 and one paid pick, the alert shows
                    // and nothing goes forward.
                    if (schemeID == 531) {
                        if (countPaidAlacartePack > 0 && countEntPack < 3 && swapFlag == 0) {
                            mBaseActivity.showAlert("Please go back and select at least three Entertainment Add-On Pack(s).");
                            return;
                        }
                    }
                    // The total is an int, truncated once after all prices are added. Prices
                    // 49.5 and 20.7 give (int) 70.2 = 70.
                    double totalPrice = 0;
                    // The combined list already holds the regional and SD packs, so their prices
                    // are part of the total.
                    for (int i = 0; i < selectedPackList.size(); i++) {
                        totalPrice = totalPrice + selectedPackList.get(i).getPrice();
                    }

                    // Popular HD prices are added too. The HD regional add-on price is not; it is
                    // added separately in the kitty check.
                    for (int i = 0; i < SelectedPopularHDPack.size(); i++) {
                        totalPrice = totalPrice + SelectedPopularHDPack.get(i).getPrice();
                    }
                    // Cast once after summing, so fractions drop only once. The scheme 530 check
                    // and the kitty check both compare against this amount.
                    amount = (int) totalPrice;
                    // Starts from the installation's requested amount. IDU flag "1" subtracts the
                    // IDU discount and adds the install-by-customer amount when available, while
                    // flag "2" adds the discount. With 300, a discount of 50, flag "1" and an
                    // install amount of 20, the result is 270; only the kitty check reads it.
                    float monthlySubscriptionAmt = mGdInstallation.getReqAmount();
                    if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("1")) {
                        monthlySubscriptionAmt -= mGdInstallation.getIDUOfferDiscount();
                        if (mGdInstallation.isISInstlByCustAvlbl()) {
                            monthlySubscriptionAmt += mGdInstallation.getISInstlByCustAmount();
                        }
                    } else if (mGdInstallation.isIDUOfferSelected().equalsIgnoreCase("2")) {
                        monthlySubscriptionAmt += mGdInstallation.getIDUOfferDiscount();
                    }
                    // The first matching case wins, in this order: scheme 531 with swap flag 1,
                    // scheme 530 under 50, the kitty-checked schemes, the scheme-swap schemes,
                    // then the default. Any route that goes forward ends in SingleAlacartePackage
                    // or InsertInstallationRequestDataTask.
                    if (schemeID == 531 && swapFlag == 1) {
                        if (mBaseActivity.checkInternet()) {
                            new SwapPackageDataTask().execute(alacarteList);
                        } else
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                    } else if (schemeID == 530 && amount < 50) {
                        // Totals under 50 still go forward if the user confirms in
                        // freedomOfferAlert; for example, 49.9 truncates to 49 and triggers the
                        // question.
                        freedomOfferAlert();
                    } else if ((schemeID == 670 || schemeID == 715 || schemeID == 716 || schemeID == 721) && mGdInstallation.getExcludeKittyValidate() == 0 && mGdInstallation.getKittyAmount() < (amount + monthlySubscriptionAmt + mGdInstallation.getSelectedHdReginoalAddonPrice())) {
                        mBaseActivity.showAlert("Not Sufficient Kitty Amount!!. Kitty Amount to be Submitted is Rs." + (monthlySubscriptionAmt + amount + mGdInstallation.getSelectedHdReginoalAddonPrice()) + " and current Kitty balance is Rs." + mGdInstallation.getKittyAmount());
                    } else if (schemeID == 586 || schemeID == 587 || schemeID == 588 || schemeID == 589 || schemeID == 590 || schemeID == 601) {
                        if (mBaseActivity.checkInternet()) {
                            new SchemeSwapDataTask().execute(alacarteList);
                        } else
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                    } else if (isSingleAlacartereqflag) {
                        SingleAlacartePackage();
                    } else {
                        if (mBaseActivity.checkInternet()) {
                            new InsertInstallationRequestDataTask().execute(alacarteAddons, amount + "");
                        } else {
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Cancel pops this fragment off the back stack.
        InstrumentationCallbacks.setOnClickListenerCalled((Button) mView.findViewById(R.id.btnCancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });
        // Without a connection the list is never requested and the adapter stays null, so Continue
        // can work only with the packs passed in.
        if (mBaseActivity.checkInternet()) {
            mPaidAlacarteListDataTask = new PaidAlacarteListDataTask();
            mPaidAlacarteListDataTask.execute();
        } else {
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }

        if (isTAXDisplayFlag == 1) {
            layoutTax.setVisibility(View.VISIBLE);
            txtTaxLabel.setText("" + taxMessage);
        } else {
            layoutTax.setVisibility(View.GONE);
            txtTaxLabel.setText("");
        }
        // Runs whether or not the device is online. Its result only sets schemePrice, and a
        // failure shows an alert.
        new GetSubscriptionAmntDataTask().execute(schemeID);
    }

    /**
     * Passes the current Continue results and the incoming arguments to
     * FragmentSingleAlacartePackageRequestOption. It replaces this fragment in the container and
     * adds the change to the back stack, so going back returns here with the cached view.
     */
    private void SingleAlacartePackage() {
        FragmentSingleAlacartePackageRequestOption fragmentForm = new FragmentSingleAlacartePackageRequestOption();
        FragmentManager fragmentManager = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("alacarteAddons", alacarteAddons);
        bundle.putString("offerName", offerName);
        bundle.putInt("amount", amount);
        bundle.putSerializable("GEOLOCATION", geoLocation);
        bundle.putSerializable("CUSTOMER_INFO", mGdInstallation);
        bundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        bundle.putString("taxMessage", taxMessage);
        bundle.putString("excludeListhdregionalstr", excludeListhdregionalstr);
        // Popular HD packs are appended to selectedPackList, so "SelectedPack" carries them as
        // well. They are also sent on their own under "SelectedPopularHDPack".
        if (SelectedPopularHDPack.size() > 0) {
            selectedPackList.addAll(SelectedPopularHDPack);
        }
        bundle.putSerializable("SelectedPopularHDPack", SelectedPopularHDPack);
        bundle.putSerializable("SelectedPack", selectedPackList);
        bundle.putSerializable("selectedSDRegionalPack", SelectedSdPack);
        bundle.putSerializable("selectedHDRgnlPackList_Cumpulsory", selectedHDRgnlPackList_Cumpulsory);
        bundle.putSerializable("selectedHDRgnlPackList_Optional", selectedHDRgnlPackList_Optional);
        bundle.putSerializable("InstSelectedAlacartePackDetails", InstSelectedAlacartePackDetails);
        bundle.putSerializable("IsBindFreeMAP", mIsBindFreeMAP);
        bundle.putSerializable("SelectedFreeMeraApnaObjectList", selectedFreeMeraApnaObjectList);
        bundle.putSerializable("popularHdAddOnOffer", popularHdAddOnOffer);
        fragmentForm.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_place_holder, fragmentForm, "FragmentSingleAlacartePackageRequestOption");
        fragmentTransaction.addToBackStack("FragmentSingleAlacartePackageRequestOption");
        fragmentTransaction.commit();
    }

    /**
     * Runs on each return to this fragment, such as after backing out of the next fragment, and
     * restores the toolbar title, the button text and both flags.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity.setToolbarContent("Paid Add-On Pack(s)");
        isSingleAlacartereqflag = true;
        btnContinue.setText(getResources().getString(R.string.add_on_channel_heading));
        isadvancechangereqflag = false;
    }

    /**
     * Cancelling the list task here stops its onPostExecute, which touches views and the adapter,
     * from running after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        if (mPaidAlacarteListDataTask != null) {
            mPaidAlacarteListDataTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Confirms a scheme 530 total under 50. The dialog can't be dismissed with back; No closes it,
     * and Yes goes forward the same way as the default Continue route. An exception from show is
     * only logged.
     */
    private void freedomOfferAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        builder.setMessage("Add-On Pack(s) should be Rs.50 ")
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (isSingleAlacartereqflag) {
                            SingleAlacartePackage();
                        } else {
                            if (mBaseActivity.checkInternet()) {
                                new InsertInstallationRequestDataTask().execute(alacarteAddons, amount + "");
                            } else {
                                mBaseActivity.showAlert(getString(R.string.no_internet));
                            }
                        }
                    }
                });
        final AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the monthly amount for confirmation. Yes runs SchemeSwapDataTask with the given list
     * when online, and No just closes the dialog.
     */
    private void showMothlySubscriptionAlert(float monthlyAmount, final String alacarteList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        builder.setMessage("Your monthly subscription Amount is " + monthlyAmount)
                .setCancelable(true)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (mBaseActivity.checkInternet()) {
                            new SchemeSwapDataTask().execute(alacarteList);
                        } else {
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                        }
                    }
                });
        final AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list holding the adapter picks, then the regional packs, then the SD packs, in
     * that order and without removing duplicates. Null or empty inputs are skipped, so the result
     * is never null.
     */
    private ArrayList<OfferPackageDetail> getselectedAllPackList(ArrayList<OfferPackageDetail> listPacks) {

        ArrayList<OfferPackageDetail> list = new ArrayList<OfferPackageDetail>();
        if (listPacks != null && listPacks.size() > 0) {
            for (int i = 0; i < listPacks.size(); i++)
                list.add(listPacks.get(i));
        }
        if (selectedRgnlPack != null && selectedRgnlPack.size() > 0) {
            for (int i = 0; i < selectedRgnlPack.size(); i++)
                list.add(selectedRgnlPack.get(i));
        }
        if (SelectedSdPack != null && SelectedSdPack.size() > 0) {
            for (int i = 0; i < SelectedSdPack.size(); i++)
                list.add(SelectedSdPack.get(i));
        }
        return list;
    }

    /**
     * Builds the adapter rows. A pack whose ala carte type isn't EP, RP or HR and whose type isn't
     * AS goes into the main list, with an HD or SD header inserted before the first pack of each
     * kind. Headers do not group the packs: the input SD1, HD1, SD2 gives SD header, SD1, HD
     * header, HD1, SD2. Setting the adapter replaces any earlier one.
     */
    private void populateChannels(ArrayList<OfferPackageDetail> packList) {
        ArrayList<OfferPackageDetail> mainPackList = new ArrayList<OfferPackageDetail>();
        ArrayList<OfferPackageDetail> VASPackList = new ArrayList<OfferPackageDetail>();

        int sdHeaderCount = 0;
        int hdHeaderCount = 0;
        int vasHeaderCount = 0;
        for (int i = 0; i < packList.size(); i++) {
            if (!((packList.get(i).getAlaCarteType()).equalsIgnoreCase("EP") || (packList.get(i).getAlaCarteType()).equalsIgnoreCase("RP") || (packList.get(i).getAlaCarteType()).equalsIgnoreCase("HR") || (packList.get(i).getType()).equalsIgnoreCase("AS"))) {
                if (packList.get(i).getIsHD() == 1) {
                    if (hdHeaderCount == 0) {
                        // Header rows are OfferPackageDetail objects marked with
                        // setIsSectionHeader(1) and passed to the adapter alongside the real
                        // packs.
                        OfferPackageDetail ch = new OfferPackageDetail();
                        ch.setOfferPackageName("HD");
                        ch.setIsInLockin(30);
                        ch.setIsSectionHeader(1);
                        mainPackList.add(ch);
                        hdHeaderCount = hdHeaderCount + 1;
                    }
                } else {
                    if (sdHeaderCount == 0) {
                        OfferPackageDetail ch = new OfferPackageDetail();
                        ch.setOfferPackageName("SD");
                        ch.setIsInLockin(30);
                        ch.setIsSectionHeader(1);
                        mainPackList.add(ch);
                        sdHeaderCount = sdHeaderCount + 1;
                    }
                }
                mainPackList.add(packList.get(i));
            }

            // Type AS is tested on its own, so such a pack lands only in the VAS list, whatever
            // its ala carte type.
            if ((packList.get(i).getType()).equalsIgnoreCase("AS")) {
                if (vasHeaderCount == 0) {
                    OfferPackageDetail ch = new OfferPackageDetail();
                    ch.setOfferPackageName("VAS");
                    ch.setIsInLockin(30);
                    ch.setIsSectionHeader(1);
                    VASPackList.add(ch);
                    vasHeaderCount = vasHeaderCount + 1;
                }
                VASPackList.add(packList.get(i));
            }
        }
        // VAS rows always come after all SD and HD rows.
        mainPackList.addAll(VASPackList);
        channelAdapter = new InstPaidAlacarteAdapter(mBaseActivity, mainPackList);
        channelBlock.setAdapter(channelAdapter);
    }

    /**
     * Fetches the scheme's subscription amount as text. On success, a non-blank result is parsed
     * into schemePrice; on any exception, the message is shown as an alert.
     */
    class GetSubscriptionAmntDataTask extends
            AsyncTask<Integer, Void, String> {

        private String errorStr;
        private boolean isError = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Integer... param) {
            InstallationRequest mRechargeService = new InstallationRequest();
            try {
                return mRechargeService.GetSubscriptionAmount(param[0]);
            } catch (CustomException e) {
                errorStr = e.getMessage();
                isError = true;
            } catch (Exception e) {
                errorStr = e.getMessage();
                isError = true;
            }
            return null;
        }

        protected void onPostExecute(String result) {

            if (!(isError)) {
                if (!(result.trim().equalsIgnoreCase(""))) {
                    schemePrice = Float.parseFloat(result);
                }
            } else {
                mBaseActivity.showAlert(errorStr);
            }
        }

    }

    /**
     * Sends the scheme, language zone, pack list and state to the scheme swap service while the
     * progress box shows. A non-empty validation message is put to the user as Yes or No, and Yes
     * goes forward. A null result or an empty message goes forward at once, and an error shows its
     * message.
     */
    class SchemeSwapDataTask extends AsyncTask<String, Void, PackageSwap> {

        private String errorStr;
        private boolean isError = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected PackageSwap doInBackground(String... alacartePacks) {
            RechargeService mRechargeService = new RechargeService();
            try {
                PackageSwap rtn = mRechargeService.schemeSwap(
                        0, schemeID, langZoneID, alacartePacks[0],
                        "", "I", geoLocation.getStateNameRowId(), 0, 0);
                return rtn;
            } catch (CustomException e) {
                errorStr = e.getMessage();
                isError = true;
            } catch (Exception e) {
                errorStr = e.getMessage();
                isError = true;
            }
            return null;
        }

        protected void onPostExecute(PackageSwap result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (!(isError)) {
                if (result != null && (!result.getValidateMessage().equalsIgnoreCase(""))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                    builder.setMessage(result.getValidateMessage())
                            .setCancelable(true)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    if (isSingleAlacartereqflag) {
                                        SingleAlacartePackage();
                                    } else {
                                        if (mBaseActivity.checkInternet()) {
                                            new InsertInstallationRequestDataTask().execute(alacarteAddons, amount + "");
                                        } else {
                                            mBaseActivity.showAlert(getString(R.string.no_internet));
                                        }
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (isSingleAlacartereqflag) {
                        SingleAlacartePackage();
                    } else {
                        if (mBaseActivity.checkInternet()) {
                            new InsertInstallationRequestDataTask().execute(alacarteAddons, amount + "");
                        } else {
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                        }
                    }
                }
            } else {
                mBaseActivity.showAlert(errorStr);
            }
        }

    }

    /**
     * Submits the installation request from the installation model, with param[0] as the add-on
     * string and param[1] as the amount in decimal text. A non-null reply goes to
     * showAlertFragmentFinish, a null one asks the user to try again and an error shows its
     * message.
     */
    class InsertInstallationRequestDataTask extends AsyncTask<String, Void, String> {

        private boolean isError;
        private LinearLayout layoutPaymentBox;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... param) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                // The amount arrives as text and is parsed back, so a non-numeric value ends in
                // the error path.
                int amt = Integer.parseInt(param[1]);
                // EntityId comes from the "SecondaryAllow" preferences and defaults to 0 when
                // absent; a stored non-numeric value also ends in the error path.
                SharedPreferences setPreferences = mBaseActivity
                        .getSharedPreferences("SecondaryAllow", Activity.MODE_PRIVATE);
                int entityId = Integer.parseInt(setPreferences.getString("EntityId", "0"));
                return mInstallationRequest.insertInstallationRequest(mBaseActivity,
                        mGdInstallation.getConnectionType(),
                        mGdInstallation.getVoucherFlag(),
                        mGdInstallation.getVoucherNo(),
                        mGdInstallation.getVoucherPin(),
                        mGdInstallation.getVcNo(),
                        mGdInstallation.getStbNo(),
                        mGdInstallation.getBoxType(),
                        mGdInstallation.getParentType(),
                        mGdInstallation.getParentVCTokenNo(),
                        mGdInstallation.getSpokenWith(),
                        mGdInstallation.getCustomerName(),
                        mGdInstallation.getMobileNo(),
                        mGdInstallation.getAltMNo(), mGdInstallation.getTelOff(),
                        geoLocation.getCityNameRowId() + "",
                        mGdInstallation.getPinCode(),
                        mGdInstallation.getAddress1(),
                        mGdInstallation.getAddress2(),
                        mGdInstallation.getOfferPackageID(),
                        mGdInstallation.getParentOfferPackageID(),
                        mGdInstallation.getAddMore() + "",
                        mGdInstallation.getIsODU(), mGdInstallation.getRemarks(),
                        mGdInstallation.getPromoterID(), mGdInstallation.getEwcAmount(),
                        mGdInstallation.getReqAmount(),
                        mGdInstallation.getKittyAmount(), param[0],
                        mGdInstallation.getIsEMIChecked(), amt,
                        mGdInstallation.getLocalityRowId(),
                        mGdInstallation.getSelectedNonStopPkgSchemaId(),
                        mGdInstallation.getNonStopOfferPrice(),
                        mGdInstallation.getSelectedLangZoneId(),
                        mGdInstallation.getSelectedAdvPackId(),
                        mGdInstallation.getSelectedAdvAddOnPackId(),
                        mGdInstallation.getOfferCategory(), "",
                        mGdInstallation.getNonStopKittyPrice(),
                        mGdInstallation.getPayTermId(),
                        mGdInstallation.getPayTermName(), "",
                        mGdInstallation.getLandmark(), entityId,
                        "",
                        "",
                        mGdInstallation.getSelectedOfferID(),
                        mGdInstallation.getSchemeCode(),
                        mGdInstallation.getSchemeDesc());
            } catch (CustomException e) {
                errorStr = e.getMessage();
                isError = true;
            } catch (Exception e) {
                errorStr = e.getMessage();
                isError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!(isError)) {
                if (result != null) {
                    mBaseActivity.showAlertFragmentFinish(result);
                } else {
                    mBaseActivity.showAlert("Installation request has not saved.Please try again.");
                }
            } else {
                mBaseActivity.showAlert(errorStr);
            }
            // The progress box is hidden after the outcome is shown, in every case.
            loadProgressBarBox.setVisibility(View.GONE);
        }

    }

    /**
     * Asks the package swap service about the pack list for scheme 531 swaps. A non-empty reply
     * shows only the first entry's message, in a dialog that back can't dismiss, and Yes goes
     * forward. An empty or null reply goes forward at once, and an error shows its message.
     */
    class SwapPackageDataTask extends AsyncTask<String, Void, ArrayList<PackageSwap>> {

        private String errorStr;
        private boolean isError = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Looks the progress box up again from the cached view before showing it.
            loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<PackageSwap> doInBackground(String... sKitty) {
            RechargeService mRechargeService = new RechargeService();
            try {
                return mRechargeService.getPackageSwap(0, schemeID, langZoneID, sKitty[0], "", "I", 0);
            } catch (CustomException e) {
                errorStr = e.getMessage();
                isError = true;
            } catch (Exception e) {
                errorStr = e.getMessage();
                isError = true;
            }
            return null;
        }

        protected void onPostExecute(ArrayList<PackageSwap> result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (!(isError)) {
                if (result != null && result.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                    builder.setMessage(result.get(0).getValidateMessage())
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    if (isSingleAlacartereqflag) {
                                        SingleAlacartePackage();
                                    } else {
                                        if (mBaseActivity.checkInternet()) {
                                            new InsertInstallationRequestDataTask().execute(alacarteAddons, amount + "");
                                        } else {
                                            mBaseActivity.showAlert(getString(R.string.no_internet));
                                        }
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    if (isSingleAlacartereqflag) {
                        SingleAlacartePackage();
                    } else {
                        if (mBaseActivity.checkInternet()) {
                            new InsertInstallationRequestDataTask().execute(alacarteAddons, amount + "");
                        } else {
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                        }
                    }
                }
            } else {
                mBaseActivity.showAlert(errorStr);
            }
        }

    }

    /**
     * Loads the packs offered for this installation. Continue is made unclickable while it runs
     * and clickable again when it ends, whether or not the load succeeded.
     */
    class PaidAlacarteListDataTask extends
            AsyncTask<Integer, Void, ArrayList<OfferPackageDetail>> {

        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
            btnContinue.setClickable(false);
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(Integer... param) {
            new InstallationRequest();
            // Connectivity is checked again in the background; if that fails, the network message
            // becomes the error.
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    InstallationRequest mInstallationRequestService = new InstallationRequest();
                    new RechargeService();
                    ArrayList<OfferPackageDetail> vcInfo;
                    String mListhdregionalstr = excludeListhdregionalstr;
                    int hdBoxFlag = 0;
                    // hdBoxFlag is 1 only for box type HD, compared without regard to case.
                    if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
                        hdBoxFlag = 1;
                    }
                    int schemeCode = mGdInstallation.getSchemeCode();
                    int virtualPackFlag = 0;
                    int virtualPackID = 0;
                    // A positive virtual pack id turns on the virtual pack flag and sends that id;
                    // otherwise both stay 0.
                    if (mGdInstallation.getVirtualPackId() > 0) {
                        virtualPackFlag = 1;
                        virtualPackID = mGdInstallation.getVirtualPackId();
                    }
                    // Uses the installation's scheme code, not the schemeID argument. For the
                    // listed codes, connection type 29 with parent type "V" picks one of two
                    // lookups based on the parent; every other case uses the standard lookup.
                    if (schemeCode == 531 || schemeCode == 555 || schemeCode == 507 || schemeCode == 586 || schemeCode == 587 || schemeCode == 588 || schemeCode == 589 || schemeCode == 590 || schemeCode == 597 || schemeCode == 598 || schemeCode == 599 || schemeCode == 600 || schemeCode == 601 || schemeCode == 602 || schemeCode == 603 || schemeCode == 604 || schemeCode == 605) {
                        // The connection type must parse as an int, so a non-numeric value ends in
                        // the error path.
                        if (Integer.parseInt(mGdInstallation.getConnectionType()) == 29 && mGdInstallation.getParentType().equalsIgnoreCase("V")) {
                            // When the parent hardware type matches this box type, packs come from
                            // the renewal-matrix lookup keyed by the parent VC token. Otherwise
                            // they come from the VC-number lookup, which is also given that token.
                            if (mGdInstallation.getParentHWType().equalsIgnoreCase(mGdInstallation.getBoxType()))
                                vcInfo = mInstallationRequestService.GetListOfAlaCarteForInstallationRequestWithRenewalMatrix(mGdInstallation.getSelectedLangZoneId(), mGdInstallation.getSchemeCode(), hdBoxFlag, 0, 0, mListhdregionalstr, mGdInstallation.getParentVCTokenNo(), geoLocation.getStateNameRowId());
                            else
                                vcInfo = mInstallationRequestService.getPaidAlaCartePackageListInstallationWithVCNo(mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(), geoLocation.getStateNameRowId(), ApplicationProperties.getInstance().SWITCH_APP, excludeListhdregionalstr, mGdInstallation.getParentVCTokenNo());

                        } else {
                            // The standard lookup also gets the box flag, the virtual pack values,
                            // the offer package id and the offer code, and its last argument is a
                            // fixed 6.
                            vcInfo = mInstallationRequestService.getPaidAlaCartePackageListInstallation(mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(), geoLocation.getStateNameRowId(), ApplicationProperties.getInstance().SWITCH_APP, excludeListhdregionalstr, hdBoxFlag, virtualPackID, virtualPackFlag, mGdInstallation.getOfferPackageID(), mGdInstallation.getOfferCode(), 6);
                        }
                    } else {
                        vcInfo = mInstallationRequestService.getPaidAlaCartePackageListInstallation(mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(), geoLocation.getStateNameRowId(), ApplicationProperties.getInstance().SWITCH_APP, excludeListhdregionalstr, hdBoxFlag, virtualPackID, virtualPackFlag, mGdInstallation.getOfferPackageID(), mGdInstallation.getOfferCode(), 6);
                    }
                    return vcInfo;
                } catch (CustomException e) {
                    errorStr = e.getMessage();
                    isError = true;
                } catch (Exception e) {
                    errorStr = e.getMessage();
                    isError = true;
                }
            } else {
                isError = true;
                errorStr = getResources().getString(
                        in.evrolor.library.R.string.net_prob_msg);
            }

            return null;
        }

        /**
         * A null result without an error, or an empty one, shows the no-packs message and leaves
         * the adapter unset.
         */
        protected void onPostExecute(ArrayList<OfferPackageDetail> result) {
            loadProgressBarBox.setVisibility(View.GONE);
            btnContinue.setClickable(true);
            if (!(isError)) {
                if (result != null && result.size() > 0) {
                    populateChannels(result);
                } else {
                    mBaseActivity.showAlert("No Add-On Pack(s) is available.");
                }
            } else {
                mBaseActivity.showAlert(errorStr);
            }
        }

    }

}
