/*
 * Runs a pack-change screen for one subscriber. A search by card (VC) number or mobile number
 * loads a Subscriber. Mode buttons (upgrade, downgrade, annual, advance) then fix the recharge
 * codes, and cascading spinners pick a language zone, then a base pack with its offer package,
 * plus a pay term. Network results arrive through enqueued Retrofit calls, RxJava subscriptions,
 * or calls that block a worker thread, and they land in fields that later steps read, chiefly
 * subscriber, basePack, schemeId and langZoneId. A search runs SubscriberSearchTask,
 * lookupVcSubscriber, fetchSubscriberInfoForChange, fetchSubscriberInfo and then
 * fetchSubscriberPackages, which shows the summary and the pack-change button. Each mode handler
 * refuses to act until subscriber is set; after onContinueClicked validates the choices,
 * proceedToRechargeFragment packs them into a Bundle and replaces the content of
 * container_place_holder with the next step, chosen by the session page count.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.adapter.AlaCarteAdapter;
import app.adapter.EmiAdapter;
import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;
import app.config2.AppConstants;
import app.config2.AppSession;
import app.config2.ChannelIds;
import app.config2.ErrorDialog;
import app.session.PreferenceReader;
import app.session.StringHolder;
import app.util.DebugLog;
import app.util.DialogHelper2;
import app.util.ListViewSizer;
import app.util.NullSafe;
import util.PrefKeys;
import app.util.SessionManager;
import app.util.SubscriptionSession;
import app.util.VcItemsCallback;

import in.evrolor.Adapter.MultiVCSelectionAdapter;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllRecommendedPackages.GetAllRecommendedPkgRequest;
import in.evrolor.Model.GetAssociatedSubscribers.GetAssociatedSubscribers;
import in.evrolor.Model.GetAssociatedSubscribers.GetAssociatedSubscribers_Result;
import in.evrolor.Model.GetSubscriberInfoForPackageChange.GetSubscriberInfoForPackageChange;
import in.evrolor.Model.RenewalProcessInfo2;
import in.evrolor.Model.SubscriberInfoForPackageChangeRequest;
import in.evrolor.Model.SubscriberInfoRequestNew;
import in.evrolor.Model.SubscriberPackageDetails.SubscriberPackageDetails;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.PackChangeRequestActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.RecommendedPackActivity;
import in.evrolor.model.BOCheckVCSTB;
import in.evrolor.model.BOLangZone;
import in.evrolor.model.BOOfferPackage;
import in.evrolor.model.BOOfferPackageDetail;
import in.evrolor.model.BOPayterm;
import in.evrolor.model.BOSchemeList;
import in.evrolor.services.BLRecharge;
import in.evrolor.model.CollectHDStatusRequest;
import in.evrolor.model.CollectHDStatusResponse;
import in.evrolor.model.EMIDetails;
import in.evrolor.model.GetSubscriberPackagesInfo.GetSubscriberPackagesInfo;
import in.evrolor.model.OfferPackage;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.OnlyForUOffer.OnlyforUOfferRequest;
import in.evrolor.model.OnlyForUOffer.OnlyforUResponse;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.PayTermV2.PayTermV2Request;
import in.evrolor.model.PayTermV2.PayTermV2Response;
import in.evrolor.model.STBVCLocation.CheckVcStbDtlRequest;
import in.evrolor.model.STBVCLocation.CheckVcStbDtlResponse;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.utilities.CustomException;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for two kinds of results. MultiVCSelectionAdapter calls onSubscriberSelected when a VC
 * is picked from the associated-subscriber dialog, and offerHelper.loadVcItemsByNumber reports
 * back through onVcItemsLoaded after a mobile-number search. Views are bound once for the cached
 * rootView. Most fields below are written from network callbacks or worker threads and read later
 * by the click handlers, so the order in which the user taps matters as much as the code order.
 */
public class RechargeUpgradeFragment extends BaseFragment implements MultiVCSelectionAdapter.SelectionListener, VcItemsCallback {

    /**
     * Read in two places. In onContinueClicked a downgrade goes ahead only when its
     * downgrade-allow flag is 1 or its Status() is 2. In proceedToRechargeFragment it supplies the
     * customer type id. While it is null, a downgrade always ends at showDowngradeDialog, and no
     * isCustomerTypeID is put in the Bundle.
     */
    BOCheckVCSTB stbCheckResult;
    /**
     * Holds the last successful result of checkVcStbDetailRx or checkVcStbDetailAlt. A call that
     * fails or returns a non-zero error code leaves it unchanged, so those methods then return the
     * earlier result, or null if no call has succeeded yet.
     */
    BOCheckVCSTB vcStbDetail;
    private View rootView;
    /**
     * Null until a search succeeds, and set back to null by clearVcFields. The mode buttons, the
     * proceed, pack-change and more buttons check it before acting. SubscriberSearchTask assigns
     * it from its background thread, and the network callbacks fill it, or create it when null, on
     * the main thread.
     */
    public Subscriber subscriber;
    private TextView statusText;
    private TextView smsIdText;
    private TextView vcNoValueText;
    private TextView stbNoText;
    private TextView subscriberNameText;
    private TextView nameValueText;
    private TextView mobileValueText;
    private TextView vcNoText;
    private TextView cityText;
    private TextView trDialogText;
    private TextView switchOfDateText;
    private TextView switchOffText;
    private TextView stateText;
    private TextView dealerIdText;
    private TextView distributorIdText;
    private TextView acquisitionText;
    private TextView languageZoneText;
    private TextView activatedOnText;
    private TextView lastRechargeText;
    private TextView nextRechargeText;
    private TextView childCountText;
    private TextView packPriceText;
    private TextView alaCartePriceText;
    private TextView totalMonthlyText;
    private TextView basePackCurrentText;
    private TextView newPackInfoText;
    private TextView conditionText;
    private TextView conditionText2;
    private TextView southRegionalRemarksText;
    private TextView southRegionalPackRemarksText;
    private TextView trValueText;
    private TextView flagMessageText;
    private TextView taxLabelText;
    TextView taxValueText;
    private TextView emiDetailsButton;

    private Spinner langZoneSpinner;
    private Spinner basePackSpinner;
    private Spinner zonalPackSpinner;
    private Spinner paytermSpinner;

    /**
     * Offer package of the chosen base pack. It is set together with schemeId on the main thread
     * once getOfferPackageDetail returns an offer. proceedToRechargeFragment reads its net charge
     * and its charge without tax to build the totals and the tax amount.
     */
    private BOOfferPackage basePack;

    private EditText mobileEdit;

    private TextView availSdLinkText;

    private EditText vcSearchEdit;

    private ImageButton goButton;
    private ImageButton moreButton;

    private Button continueButton;
    private Button cancelButton;
    private Button upgradeButton;
    private Button downgradeButton;
    private Button annualPackButton;
    private Button advanceUpgradeButton;
    Button switchToNewButton;
    private Button normalOrPerDayButton;

    private LinearLayout loadingBox;
    private LinearLayout packChangeLayout;
    private LinearLayout continueLayout;
    private LinearLayout mobileBlock;
    private LinearLayout offersLayout;
    private LinearLayout existingPackageLayout;
    private LinearLayout additionalZonalList;
    private LinearLayout zonalRegionalLayout;
    private LinearLayout paytermLayout;
    private LinearLayout zonalLayout;
    private RelativeLayout onlyForULayout;

    private LinearLayout additionalZonalLayout;
    private LinearLayout availSdLayout;
    private LinearLayout flagMessageLayout;

    private LinearLayout freeAlaCarteLayout;

    private LinearLayout emiLayout;
    private LinearLayout taxLayout;

    private Button packChangeButton;
    private Button resetButton;
    private Button proceedButton;

    Spinner paidAlaCarteSpinner;
    Spinner freeAlaCarteSpinner;

    private CheckBox emiCheckBox;

    /**
     * Static, so every instance of this fragment shares one value. populateZoneSpinner builds a
     * new adapter on each call, with "--Select--" at position 0 and the zone names after it, and
     * replaces the shared one.
     */
    public static ArrayAdapter<String> zoneAdapter;
    private ArrayAdapter<String> packAdapter;
    /**
     * Candidate zonal packs. sumSelectedPackagePrice and collectSelectedZonalPackCodes look up
     * each entry's checkbox in additionalZonalList by its SwPackageCodeZT tag, so an entry without
     * a matching checkbox counts as not selected.
     */
    ArrayList<OfferPackageDetail> offerPackageList = null;

    private String subscriberSchemeName = "";
    private String userType = "";
    private BOLangZone[] zoneArray;
    private BOPayterm[] payTermArray;

    /**
     * Zero means no base pack is ready yet. Every zone or base pack selection resets it to 0, and
     * it takes the picked scheme id only when the offer package arrives. That is what
     * onContinueClicked tests with "Please select Base Pack."
     */
    Integer schemeId = 0;
    private Integer loginId = 0;
    /**
     * Sent to getAvailablePackageList as the current scheme, and passed on unchanged as
     * subscriberCurrentSchemeID.
     */
    Integer currentSchemeId = 0;
    int applicableOfferId = 0;
    int stateId = 0;
    int bizOperationType = 0;

    int dummyBizFlag = 0;
    /**
     * Zero means no language zone; position 0 of the zone spinner is the placeholder and maps to
     * 0. A value of 11 skips the zonal-pack check in onContinueClicked. In
     * proceedToRechargeFragment, zone 11 also keeps the a-la-carte codes when the page count is 2.
     */
    private int langZoneId = 0;
    /**
     * Passed to the base pack and offer package lookups. In collectAlaCartePackCodes, a value of 1
     * together with ChannelIds.hdEligible switches the collected codes from SWPackageCodeZT to
     * OfferPackageDetailID.
     */
    int packTypeFlag = 0;
    private int zonalPackId = 0;
    /**
     * onContinueClicked demands a zonal pack when zonalPackId is 0 and zonalPackCount minus
     * zonalPackSelected is above 0. For example, a count of 2 with 1 selected leaves 1, so "Please
     * pick 1 zonal pack change." is shown.
     */
    private int zonalPackCount = 0;
    private int zonalPackSelected = 0;
    /**
     * Reset to 0 by resetSelection and by the reset button, each time the zonal checkbox list is
     * emptied.
     */
    private int selectedZonalCount = 0;
    private int offerPackageId = 0;
    private int virtualPackId = 0;
    int subscriberSchemeCode = 0;

    private final String emptyString = "";
    /**
     * The codes set here are "R" (upgrade or annual), "D" (downgrade), "UD" (advance), "HS" (after
     * the SD link on an HD downgrade), or the optionFlag argument. resetSelection empties it, so
     * each mode handler calls resetSelection before assigning its own code. The code is sent as
     * the module type of the VC/STB checks and of the base pack lookup, except that the annual
     * offer type sends "AR" to the base pack list.
     */
    private String rechargeProcessType = "";
    private ArrayList<BOOfferPackageDetail> offerPackageDetails = null;

    /**
     * Supplies the alert text when populateZoneSpinner or populatePayTermSpinner gets no data.
     * populateZoneSpinner shows it only when it has text.
     */
    StringHolder vcErrorHolder = new StringHolder();
    /**
     * Posted by startCheckVcStbThread. It shows the loading box while loadingFlag is true and
     * hides it otherwise.
     */
    Runnable refreshRunnable;
    Boolean loadingFlag = false;
    Handler uiHandler = new Handler();
    /**
     * Set to "N" by each mode button and to "" by resetSelection. Nothing here reads it except to
     * carry it forward in the Bundle.
     */
    String rechargeType = "";
    /**
     * Set from the HD status reply in collectHdStatus and sent to getAvailablePackageList. Base
     * packs listed before that reply arrives therefore use false, or the value left from an
     * earlier subscriber, since the go button does not reset it.
     */
    private boolean hdSubscriber = false;

    int selectedPackCount = 0;
    String secondaryLabel = "";
    /**
     * Set from the isAdv argument and by the advance button, and cleared by the other mode
     * buttons. When true, it makes a mobile number mandatory in onContinueClicked, adds mobileNo
     * to the Bundle and is sent to getOfferPackageDetail.
     */
    boolean isAdvance;
    private String regionalPackName1 = "-";
    private String regionalPackName2 = "-";
    private double additionalPackPrice = 0;
    /**
     * "L" marks annual pack mode. In that mode the base pack list is requested with module type
     * "AR", the zonal-pack check in onContinueClicked is skipped, and collectAlaCartePackCodes
     * keeps SWPackageCodeZT codes.
     */
    private String rechargeOfferType = "";
    String flagMessage = "";

    private PackagePriceDetails packagePriceDetails;
    /**
     * Number of months of the chosen pay term, 1 until a term is picked. It goes into the Bundle
     * under the key "paytermID".
     */
    private Integer paytermMonths = 1;
    /**
     * Discount of the chosen pay term, 0 until a term is picked; passed on as paytermDiscount.
     */
    private double paytermDiscount = 0;
    private int zoneMinCount = 1;
    private int zoneMaxCount = 2;
    /**
     * 1 while the EMI checkbox is ticked, 0 otherwise; passed on as isEMIChecked.
     */
    private int emiChecked = 0;
    int lastFlag = 0;
    private int annualPackFlag = 0;
    private int lastPackFlag = 0;

    private double remainingEmiAmount = 0;
    /**
     * Chooses what SubscriberSearchTask does. 0 runs the subscriber search and then the associated
     * lookup, 1 skips the search and shows the offer packages, and any other value does neither.
     */
    private int subscriberStateId = 0;
    private boolean vcLoaded = false;
    /**
     * Existing paid a-la-carte packs. fetchSubscriberInfoForChange rebuilds it from every package
     * outside the ZONAL, DPO and BST categories. Each entry's price is without tax, and
     * showSubscriberDetailsDialog lists and sums them.
     */
    private ArrayList<OfferPackageDetail> selectedAlaCartes = new ArrayList<>();
    /**
     * Starts from the currentAmntBalance argument and is replaced by the searched subscriber's
     * balance after a search; proceedToRechargeFragment passes it on unchanged.
     */
    private double currentAmountBalance = 0;

    private boolean taxDisplayNeeded = false;
    private int schemeFlag = 0;
    private double taxAmount = 0;
    private double taxPercentage = 0;
    private String taxMessage = "";
    /**
     * 1 shows the tax row in the details dialog, labelled with taxMessage. Both are copied from
     * the subscriber after a search.
     */
    private int taxDisplayFlag = 0;
    private int monoblockFlag = 0;

    private Bundle arguments;
    private Context appContext;
    private ArrayList<EMIDetails> emiDetailsList;
    private String termsText;

    private Animation expandAnimation;
    private TradeAppService apiService;
    private TradeAppService apiServiceAlt;
    private TradeAppService apiServiceV2;
    BaseDashboardActivity dashboardActivity;

    private TextView lastRechargeAmountText;
    /**
     * Associated-subscriber dialog, kept in a field so onSubscriberSelected can dismiss it.
     */
    private Dialog channelListDialog;

    /**
     * Read from remote config by updateSubscriberSummary. A value of 1 adds "**" to the shown
     * amounts and shows the terms text. It keeps its previous value when the config JSON cannot be
     * parsed.
     */
    private int showTermsFlag;

    private LinearLayout mainblock;
    RadioButton primaryPacksRadio, secondaryPacksRadio;
    LinearLayout switchPacksLayout;

    private int customerTypeId = 0;

    private AY desCrypto;
    private SessionManager prefs;
    private DialogHelper2 requestCrypto;
    private String authKey;
    DishApiClient offerHelper;
    /**
     * Emptied by lookupVcSubscriber when several associated subscribers come back.
     */
    private List<VCItem> vcItems;
    /**
     * List shown in the associated-subscriber dialog. onSubscriberSelected reads the first entry's
     * new-regime flag and searches the list for the Parent entry.
     */
    private List<GetAssociatedSubscribers_Result> associatedSubscribers;

    int st2Flag = 0;
    private AlertDialog subscriberDialog;
    /**
     * Created in onResume. The more button posts to it, so the details dialog can open only after
     * onResume has run.
     */
    private Handler mainHandlerTwo = null;
    TextView st2FlagText;
    /**
     * Set by the switch buttons. switchToNewButton sets 2 when its label turns to "SWITCH TO OLD"
     * and 1 when it turns back. normalOrPerDayButton sets 3 when its label turns to offer the
     * normal pack and 4 when it turns back.
     */
    private int switchMode = 0;
    private int packMode = 1;
    /**
     * Ids of the subscriber's current packages, each preceded by a comma.
     * fetchPackageInfoAndNavigate builds it and stores it in the subscriber before the subscriber
     * is handed to the next activity.
     */
    private String packIdCsv = "";

    /**
     * The cast ties this fragment to a BaseDashboardActivity host; any other host throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dashboardActivity = (BaseDashboardActivity) getActivity();
    }

    /**
     * Creates three TradeAppService proxies on different clients. apiService handles subscriber
     * info and packages, apiServiceAlt handles the associated-subscriber lookup, and apiServiceV2
     * is the third. The auth key read from SessionManager is handed to offerHelper, which serves
     * mobile-number searches.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = this.getArguments();

        dashboardActivity = (BaseDashboardActivity) this.getActivity();
        appContext = dashboardActivity;
        prefs = SessionManager.getInstance(dashboardActivity);
        appContext = dashboardActivity;
        apiService = ApiClientFactory.getClient(dashboardActivity).create(TradeAppService.class);
        apiServiceAlt = ApiClientFactory.getAssociatedClient().create(TradeAppService.class);
        apiServiceV2 = ApiClientFactory.getPackageClient(dashboardActivity).create(TradeAppService.class);
        requestCrypto = new DialogHelper2(dashboardActivity);
        authKey = prefs.getString(PrefKeys.authKey() != null ? PrefKeys.authKey() : "");
        offerHelper = new DishApiClient(dashboardActivity, authKey);
    }

    /**
     * Inflates and wires the view only once. Later calls, such as when the fragment returns from
     * the back stack, get the cached rootView back with its listeners and field state intact.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recharge_upgrade_sel_pack, container, false);
            desCrypto = new AY();
            bindViews(rootView);
            vcItems = new ArrayList<>();
            arguments = this.getArguments();

            if (arguments != null) {

                // optionFlag seeds rechargeProcessType; any mode button overwrites it later.
                rechargeProcessType = arguments.getString("optionFlag", "");
                rechargeType = arguments.getString("rechargeType");
                isAdvance = arguments.getBoolean("isAdv", false);
                currentAmountBalance = arguments.getDouble("currentAmntBalance", 0);
            }
            // A subscriber set before the view exists is shown right away.
            if (subscriber != null) {
                updateSubscriberSummary();
            }
            // Page count 1 offers the only-for-you entry and the annual pack button. Any other
            // count offers advance upgrade instead.
            if (AppSession.getInstance().pageCount == 1) {
                onlyForULayout.setVisibility(View.VISIBLE);
                advanceUpgradeButton.setVisibility(View.GONE);
                annualPackButton.setVisibility(View.VISIBLE);
            } else {
                onlyForULayout.setVisibility(View.GONE);
                advanceUpgradeButton.setVisibility(View.VISIBLE);
                annualPackButton.setVisibility(View.GONE);
            }
            // The link text is HTML from a string resource. LinkMovementMethod makes its anchors
            // respond to taps.
            String links = getResources().getString(R.string.AvaiSDlink);
            availSdLinkText.setClickable(true);
            availSdLinkText.setMovementMethod(LinkMovementMethod.getInstance());
            availSdLinkText.setText(Html.fromHtml(links));
            // Any edit of the search box hides the pack-change button and the loading box, so the
            // button left by the previous result is not used with a changed entry.
            vcSearchEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    // Do nothing.
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    // Do nothing.
                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    packChangeButton.setVisibility(View.GONE);
                    loadingBox.setVisibility(View.GONE);
                }
            });

            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    if (loadingFlag) {
                        dashboardActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingBox.setVisibility(View.VISIBLE);

                            }
                        });
                    } else {
                        dashboardActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the main thread, because loadingFlag may have
                                // turned true between the outer read and this run; the box is then
                                // not hidden.
                                if (!loadingFlag) {
                                    loadingBox.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            };

            // Starts the HD status check and the package lookup side by side. The package lookup
            // uses request code 1 and ends in RecommendedPackActivity.
            proceedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    existingPackageLayout.setVisibility(View.GONE);
                    if (subscriber != null) {
                        collectHdStatus();
                    }
                    if (subscriber == null) {
                        if (dashboardActivity != null) {
                            dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                        } else {
                            if (dashboardActivity != null && !dashboardActivity.checkInternet()) {
                                dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));
                            }
                        }
                    } else {
                        loadingBox.setVisibility(View.VISIBLE);
                        fetchPackageInfoAndNavigate(1);
                    }
                }
            });
            // One listener serves both buttons, and the clicked view decides the mode. Upgrade
            // shows the pay-term row and hides the mobile row. Downgrade does the reverse and
            // pre-fills the subscriber's mobile number, which onContinueClicked requires in that
            // mode.
            View.OnClickListener upgradeOrDowngrade = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean upgrade = v == upgradeButton;
                    paytermLayout.setVisibility(upgrade ? View.VISIBLE : View.GONE);
                    mobileBlock.setVisibility(upgrade ? View.GONE : View.VISIBLE);
                    existingPackageLayout.setVisibility(View.GONE);
                    if (subscriber == null) {
                        dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    } else {
                        upgradeButton.setSelected(upgrade);downgradeButton.setSelected(!upgrade);annualPackButton.setSelected(false);advanceUpgradeButton.setSelected(false);
                        // resetSelection empties rechargeProcessType and rechargeType, so it has
                        // to run before the two are set below.
                        resetSelection();
                        rechargeProcessType = upgrade ? "R" : "D";
                        rechargeType = "N";
                        rechargeOfferType = "";
                        isAdvance = false;
                        mobileEdit.setText(upgrade ? "" : subscriber.getMobileNo());
                        newPackInfoText.setText(upgrade ? "Upgrade Your Pack" : "Downgrade Your Pack");
                        newPackInfoText.setVisibility(View.VISIBLE);
                        // collectHdStatus reads rechargeProcessType, which is already "R" or "D"
                        // here. On a good reply it starts the VC/STB check with that code, and for
                        // "D" it may also offer the SD link.
                        collectHdStatus();
                    }
                }
            };
            upgradeButton.setOnClickListener(upgradeOrDowngrade);
            downgradeButton.setOnClickListener(upgradeOrDowngrade);
            // Toggles annual mode; a second tap deselects it and only resets the selection. When
            // selected, the offer type becomes "L". Page count 1 runs the HD status check first,
            // which then starts the VC/STB check; other counts start the VC/STB check directly.
            annualPackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paytermLayout.setVisibility(View.GONE);
                    mobileBlock.setVisibility(View.GONE);
                    mobileEdit.setText("");
                    existingPackageLayout.setVisibility(View.GONE);
                    if (subscriber == null) {
                        dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    } else if (!dashboardActivity.checkInternet()) {
                        dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));
                    } else {
                        upgradeButton.setSelected(false);downgradeButton.setSelected(false);advanceUpgradeButton.setSelected(false);
                        // Toggling the clicked view first decides below whether the mode is being
                        // entered or left.
                        v.setSelected(!v.isSelected());
                        if (annualPackButton.isSelected()) {
                            resetSelection();
                            rechargeProcessType = "R";
                            rechargeType = "N";
                            rechargeOfferType = "L";
                            isAdvance = false;
                            newPackInfoText.setText("Get Annual Pack");
                            if (subscriber != null) {
                                annualPackButton.setSelected(true);
                                if (AppSession.getInstance().pageCount == 1) {
                                    collectHdStatus();
                                } else {
                                    startCheckVcStbThread(subscriber.getVcNo(), subscriber.getSmsId(), loginId, userType, 0, rechargeProcessType, 0);
                                }
                            } else {
                                v.setSelected(!v.isSelected());
                                Toast.makeText(dashboardActivity, "Already in Annual Pack Section", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            resetSelection();
                        }
                    }
                }
            });
            // Advance mode keeps the mobile row hidden but pre-fills the number, which
            // onContinueClicked requires because isAdvance is true. The EMI row is hidden in this
            // mode. rechargeProcessType is set to "R" and then to "UD", so "UD" is the code the
            // checks receive.
            advanceUpgradeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paytermLayout.setVisibility(View.VISIBLE);
                    mobileBlock.setVisibility(View.GONE);
                    existingPackageLayout.setVisibility(View.GONE);
                    if (subscriber == null) {
                        dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    } else if (!dashboardActivity.checkInternet()) {
                        dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));
                    } else {
                        mobileEdit.setText(subscriber.getMobileNo());
                        upgradeButton.setSelected(false);downgradeButton.setSelected(false);annualPackButton.setSelected(false);
                        v.setSelected(!v.isSelected());
                        if (advanceUpgradeButton.isSelected()) {
                            resetSelection();
                            rechargeProcessType = "R";
                            rechargeType = "N";
                            isAdvance = true;
                            rechargeProcessType = "UD";
                            rechargeOfferType = "";
                            emiLayout.setVisibility(View.GONE);
                            newPackInfoText.setText("Advance Upgrade/Downgrade");
                            if (subscriber != null) {
                                if (AppSession.getInstance().pageCount == 1) {
                                    collectHdStatus();
                                } else {
                                    startCheckVcStbThread(subscriber.getVcNo(), subscriber.getSmsId(), loginId, userType, 0, rechargeProcessType, 0);
                                }
                            } else {
                                v.setSelected(!v.isSelected());
                                Toast.makeText(dashboardActivity, "Already in Adv Upgrade/Downgrade Pack Section", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                        }
                    }
                }
            });
            // Sends the VC number, with show type 8, to fetchOnlyForUOffer, which only tells the
            // user when no offer is available.
            onlyForULayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subscriber != null) {
                        fetchOnlyForUOffer(subscriber.getVcNo() + "", 8);
                    } else {
                        dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
            });
            // The dialog is posted through mainHandlerTwo instead of being shown directly, so this
            // needs onResume to have created that handler.
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subscriber != null) {
                        mainHandlerTwo.post(new Runnable() {
                            @Override
                            public void run() {
                                showSubscriberDetailsDialog();
                            }
                        });
                    } else {
                        dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
            });
            // Clears the previous mode, spinners, switch buttons and tax flag before searching, so
            // the choices made for the last subscriber do not carry over to the next.
            goButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetSelection();
                    upgradeButton.setSelected(false);downgradeButton.setSelected(false);annualPackButton.setSelected(false);
                    packChangeButton.setVisibility(View.GONE);advanceUpgradeButton.setSelected(false);
                    existingPackageLayout.setVisibility(View.GONE);
                    switchToNewButton.setVisibility(View.GONE);
                    normalOrPerDayButton.setVisibility(View.GONE);
                    taxDisplayNeeded = false;
                    if (dashboardActivity.checkInternet()) {
                        searchVc();
                    } else {
                        dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));
                    }
                }
            });

            // Puts the pack selection back to its starting state: the zone spinner is enabled at
            // the placeholder, the base and zonal spinners are disabled, and the zonal checkboxes
            // are removed with their count set to 0. Unlike resetSelection, it keeps the mode
            // codes, so the user stays in the chosen mode.
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dashboardActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            continueButton.setEnabled(true);
                            cancelButton.setEnabled(true);
                            langZoneSpinner.setEnabled(true);
                            langZoneSpinner.setSelection(0);
                            basePackSpinner.setSelection(0);
                            basePackSpinner.setEnabled(false);
                            paytermSpinner.setSelection(0);
                            paytermSpinner.setEnabled(true);
                            if (packAdapter != null) {
                                packAdapter.clear();
                            }
                            zonalPackSpinner.setEnabled(false);
                            additionalZonalList.removeAllViews();
                            zonalRegionalLayout.setVisibility(View.GONE);
                            selectedZonalCount = 0;
                        }
                    });

                }
            });

            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onContinueClicked();
                }
            });

            // Cancel leaves the screen by popping the activity's back stack.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dashboardActivity.getSupportFragmentManager().popBackStack();
                }

            });

            // Each radio unchecks the other, which fires the other's listener with isChecked
            // false, and that listener does nothing. The spinners fall back to a placeholder
            // adapter, and the VC/STB check runs again with bizOps 1 for this radio and 2 for the
            // other.
            primaryPacksRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        setupBaseSpinners();
                        secondaryPacksRadio.setChecked(false);
                        if (subscriber != null) {
                            if (dashboardActivity.checkInternet()) {
                                startCheckVcStbThread(subscriber.getVcNo(), subscriber.getSmsId(), loginId, userType, 0,
                                        rechargeProcessType, 1);
                            } else {
                                dashboardActivity.showAlert(getString(R.string.validation_communication_failure));
                            }
                        } else {
                            dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                        }
                    }
                }
            });

            secondaryPacksRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        setupBaseSpinners();
                        primaryPacksRadio.setChecked(false);
                        if (subscriber != null) {
                            if (dashboardActivity.checkInternet()) {
                                startCheckVcStbThread(subscriber.getVcNo(), subscriber.getSmsId(), loginId, userType, 0,
                                        rechargeProcessType, 2);
                            } else {
                                dashboardActivity.showAlert(getString(R.string.validation_communication_failure));
                            }
                        } else {
                            dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                        }
                    }
                }
            });
            setupEmiCheckBox();
            emiDetailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEmiDialog(emiDetailsList);
                }
            });
            // Toggles between schemes only when the regime flag is 0 and either the state id is 14
            // or 75, or the zone is not 11 and st2Flag is 1. Because && binds before ||, the first
            // test reads (regime 0 and state 14) or (regime 0 and state 75). For example, regime 0
            // with state 75 toggles, while regime 1 never does. In every case the zone spinner is
            // re-enabled at the placeholder and the base pack spinner is disabled, so a pack must
            // be picked again.
            switchToNewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subscriber.getRegimeFlag() == 0 && subscriber.stateId == 14 || subscriber.getRegimeFlag() == 0 && subscriber.stateId == 75) {
                        if (switchToNewButton.getText().toString().equalsIgnoreCase("SWITCH TO NEW")) {
                            switchToNewButton.setText("SWITCH TO OLD");
                            switchMode = 2;
                        } else {
                            switchMode = 1;
                            switchToNewButton.setText("SWITCH TO NEW");
                        }
                    } else if (subscriber.getRegimeFlag() == 0 && subscriber.langZoneId != 11 && subscriber.st2Flag == 1) {
                        if (switchToNewButton.getText().toString().equalsIgnoreCase("SWITCH TO NEW")) {
                            switchToNewButton.setText("SWITCH TO OLD");
                            switchMode = 2;
                        } else {
                            switchMode = 1;
                            switchToNewButton.setText("SWITCH TO NEW");
                        }
                    }

                    langZoneSpinner.setEnabled(true);
                    langZoneSpinner.setSelection(0);
                    basePackSpinner.setSelection(0);
                    basePackSpinner.setEnabled(false);
                }
            });
            // Switches by the current label. When it offers the per-day pack, the label changes to
            // offer the normal pack and switchMode becomes 3; the reverse sets 4, and a label
            // matching neither leaves switchMode as it was. The scheme switch label returns to
            // "SWITCH TO NEW" whenever that button is visible, and the zone and base pack
            // selection starts over.
            normalOrPerDayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (switchToNewButton.getVisibility() == View.VISIBLE) {
                        switchToNewButton.setText("SWITCH TO NEW");
                    }
                    if (normalOrPerDayButton.getText().toString().equalsIgnoreCase("Switch to Per Day Pack")) {
                        normalOrPerDayButton.setText("Switch to Normal Pack");
                        switchMode = 3;
                    } else if (normalOrPerDayButton.getText().toString().equalsIgnoreCase("Switch to Normal Pack")) {
                        normalOrPerDayButton.setText("Switch to Per Day Pack");
                        switchMode = 4;
                    }
                    langZoneSpinner.setEnabled(true);
                    langZoneSpinner.setSelection(0);
                    basePackSpinner.setSelection(0);
                    basePackSpinner.setEnabled(false);
                }
            });
        }
        return rootView;
    }

    /**
     * Looks up every view of the main layout and sets the starting state. The offers, pack-change,
     * continue and zonal sections are hidden, the new-pack label is invisible, and the base and
     * zonal spinners stay disabled until a zone is chosen.
     */
    private void bindViews(View rootView) {
        this.loadingBox = rootView.findViewById(R.id.loadProgressBarBox);
        conditionText = rootView.findViewById(R.id.condition_text);

        packChangeLayout = rootView.findViewById(R.id.layoutPackChange);
        packChangeButton = rootView.findViewById(R.id.btn_rechargeUpgrade_PackChange);
        this.offersLayout = rootView.findViewById(R.id.Linear_layout_Offers);
        offersLayout.setVisibility(View.GONE);
        packChangeLayout.setVisibility(View.GONE);
        continueLayout = rootView.findViewById(R.id.layoutContinue);

        continueLayout.setVisibility(View.GONE);

        mobileEdit = (EditText) rootView.findViewById(R.id.mobileNoETxt);
        flagMessageText = (TextView) rootView.findViewById(R.id.lblflageMessage);
        flagMessageLayout = rootView.findViewById(R.id.flagMessageLayout);
        freeAlaCarteLayout = rootView.findViewById(R.id.freeAlaCarteLayout);
        zonalLayout = rootView.findViewById(R.id.zonalLayout);
        onlyForULayout = rootView.findViewById(R.id.onlyforuLayout);

        paytermSpinner = (Spinner) rootView.findViewById(R.id.spinnerPayterm);
        paytermLayout = (LinearLayout) rootView.findViewById(R.id.layoutPayterm);

        mainblock = (LinearLayout) rootView.findViewById(R.id.mainblock);
        primaryPacksRadio = (RadioButton) rootView.findViewById(R.id.rbtDishPacks);
        secondaryPacksRadio = (RadioButton) rootView.findViewById(R.id.rbtZingPacks);

        switchPacksLayout = (LinearLayout) rootView.findViewById(R.id.layoutSwitchPacks);

        emiLayout = rootView.findViewById(R.id.layoutIsEMI);
        emiCheckBox = (CheckBox) rootView.findViewById(R.id.chkIsEMI);
        emiDetailsButton = (TextView) rootView.findViewById(R.id.btnemiDetails);

        newPackInfoText = rootView.findViewById(R.id.lblNewPackInfo);
        newPackInfoText.setVisibility(View.INVISIBLE);

        availSdLinkText = (TextView) rootView.findViewById(R.id.btnAvailSDPack);
        availSdLayout = (LinearLayout) rootView.findViewById(R.id.layoutAvailSDPack);
        mobileBlock = (LinearLayout) rootView.findViewById(R.id.mobileBlock);

        vcNoText = (TextView) rootView.findViewById(R.id.lblVCNoData);
        subscriberNameText = (TextView) rootView.findViewById(R.id.lblSubsNameData);
        trValueText = (TextView) rootView.findViewById(R.id.tr_value);
        switchOfDateText = (TextView) rootView.findViewById(R.id.txtSwitchOfDate);
        southRegionalRemarksText = (TextView) rootView.findViewById(R.id.lblSouthRegionalPackRemarks);
        southRegionalPackRemarksText = (TextView) rootView.findViewById(R.id.lblSouthRegionalPackageRemarks);
        langZoneSpinner = (Spinner) rootView.findViewById(R.id.spinnerLangZone);
        basePackSpinner = (Spinner) rootView.findViewById(R.id.spinnerBasepack);basePackSpinner.setEnabled(false);
        zonalPackSpinner = (Spinner) rootView.findViewById(R.id.ddlZonalPack);zonalPackSpinner.setEnabled(false);
        existingPackageLayout = rootView.findViewById(R.id.layoutExistingPackageInfo);
        additionalZonalLayout = rootView.findViewById(R.id.layoutAdditionalZonalPack);
        additionalZonalList = rootView.findViewById(R.id.layoutAdditionalZonalPackList);
        zonalRegionalLayout = rootView.findViewById(R.id.layoutZonalandRegionalPack);
        zonalRegionalLayout.setVisibility(View.GONE);
        continueButton = rootView.findViewById(R.id.btnContinue);

        resetButton = rootView.findViewById(R.id.btnReset);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        upgradeButton = rootView.findViewById(R.id.btnUpgrade);
        proceedButton = (Button) rootView.findViewById(R.id.b_recharge_proceed);
        downgradeButton = rootView.findViewById(R.id.btnDowngrade);
        annualPackButton = rootView.findViewById(R.id.btnAnnual_pack);
        goButton = rootView.findViewById(R.id.btnGo);
        moreButton = rootView.findViewById(R.id.btnMore);
        advanceUpgradeButton = rootView.findViewById(R.id.btnAdvanceUpgradeZing);
        paidAlaCarteSpinner = (Spinner) rootView.findViewById(R.id.ddlExistingPaidAlacarte);
        basePackCurrentText = (TextView) rootView.findViewById(R.id.lblBasePackCurrentData);
        freeAlaCarteSpinner = (Spinner) rootView.findViewById(R.id.ddlExistingFreeAlacarte);

        vcSearchEdit = (EditText) rootView.findViewById(R.id.edtSearchVC);
        switchToNewButton = (Button) rootView.findViewById(R.id.switchToNewScheme);
        normalOrPerDayButton = (Button) rootView.findViewById(R.id.btnNormalOrPerDayPack);
        // Read here, at view creation, so loginId and userType are set before any button can start
        // a VC/STB check that sends them.
        loginId = PreferenceReader.getStoredInt(appContext);
        userType = PreferenceReader.getStoredStringThree(appContext);
        // Opens the pack-change request only when pack change is permitted (flag 1) and the
        // eligibility flag is 0. fetchPackageInfoAndNavigate with request code 2 then checks the
        // status before starting PackChangeRequestActivity. A non-zero eligibility shows the
        // subscriber's user message and hides the button, or a generic message when there is none.
        packChangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                existingPackageLayout.setVisibility(View.GONE);
                loadingBox.setVisibility(View.VISIBLE);
                if (subscriber == null) {
                    if (dashboardActivity != null) {
                        dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    } else {
                        if (dashboardActivity != null && !dashboardActivity.checkInternet()) {
                            loadingBox.setVisibility(View.GONE);

                            dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));
                        }
                    }
                } else {
                    if (subscriber != null && subscriber.getPackChangedPermissionAllowed() == 1) {
                        if (subscriber.getEligibilityFlag() == 0) {
                            fetchPackageInfoAndNavigate(2);
                        } else {
                            DialogHelper2 dialogHelper = new DialogHelper2(appContext);
                            if (subscriber.getUserMessage() != null && !TextUtils.isEmpty(subscriber.getUserMessage())) {
                                packChangeButton.setVisibility(View.GONE);
                                dialogHelper.showDialogOnly(subscriber.getUserMessage());
                            } else {
                                dialogHelper.showDialogOnly(getString(R.string.unable_to_proceed));
                            }
                        }
                    } else {
                        loadingBox.setVisibility(View.GONE);
                        dashboardActivity.showAlert(getString(R.string.packChange_permission));
                    }
                }
            }
        });
    }

    /**
     * Mirrors the checkbox into emiChecked on each click.
     */
    private void setupEmiCheckBox() {
        emiCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();

                if (checked) {
                    emiChecked = 1;
                } else {
                    emiChecked = 0;
                }
            }
        });
    }

    /**
     * Closes the network-problem dialog and re-enables the go button so the user can search again.
     */
    private void dismissAndEnable(DialogInterface dialog, int id) {
        dialog.cancel();
        goButton.setEnabled(true);
    }

    /**
     * Called by the mode buttons and the go button. Besides resetting the spinners, it removes the
     * zonal checkboxes from additionalZonalList. The price and code collectors find checked packs
     * by looking those boxes up by tag, so they count nothing until the list is rebuilt.
     */
    private void resetSelection() {
        rechargeProcessType = "";
        rechargeType = "";
        packChangeLayout.setVisibility(View.GONE);
        continueLayout.setVisibility(View.GONE);
        newPackInfoText.setVisibility(View.INVISIBLE);
        emiLayout.setVisibility(View.GONE);
        continueButton.setEnabled(true);
        cancelButton.setEnabled(true);
        langZoneSpinner.setEnabled(true);
        langZoneSpinner.setSelection(0);
        basePackSpinner.setSelection(0);
        basePackSpinner.setEnabled(false);
        if (packAdapter != null) {
            packAdapter.clear();
        }
        zonalPackSpinner.setEnabled(false);
        if (additionalZonalList.getChildCount() > 0) {
            additionalZonalList.removeAllViews();
        }
        zonalRegionalLayout.setVisibility(View.GONE);
        selectedZonalCount = 0;
    }

    /**
     * Calls getLanguageZoneList on the calling thread and hands all view work to the main thread.
     * An alert appears only when the list is null and vcErrorHolder has text; a null list with an
     * empty holder changes nothing on screen. Position 0 of the adapter is "--Select--", so
     * spinner position pos maps to zoneArray[pos - 1]; position 2, for example, picks
     * zoneArray[1].
     */
    public void populateZoneSpinner(int userID, int locationCode, int id, int custTypeId) {
        zoneArray = new BLRecharge().getLanguageZoneList(appContext, subscriber.getVcNo(), locationCode, id, custTypeId);
        if (zoneArray == null && vcErrorHolder.getValue().toString().length() != 0) {
            dashboardActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dashboardActivity.showAlert(vcErrorHolder.getValue().toString());
                }
            });

        } else
            dashboardActivity.runOnUiThread(new Runnable() {
                public void run() {
                    zoneAdapter = new ArrayAdapter<String>(appContext, R.layout.simple_spinner_item_bold);
                    zoneAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                    zoneAdapter.add("--Select--");

                    if (zoneArray != null && zoneArray.length > 0) {
                        for (int i = 0; i < zoneArray.length; i++) {
                            zoneAdapter.add(zoneArray[i].zoneName());
                        }
                        try {
                            langZoneSpinner.setAdapter(zoneAdapter);
                            // Every selection clears schemeId and basePack and disables the base
                            // pack spinner, so a pack chosen under another zone cannot be
                            // continued with. A real zone then loads its base packs on a new
                            // thread. The spinner also reports its starting position; that is the
                            // placeholder, and langZoneId stays 0.
                            langZoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                    schemeId = 0;
                                    basePack = null;
                                    langZoneId = pos == 0 ? 0 : zoneArray[pos - 1].zoneID();
                                    basePackSpinner.setEnabled(false);
                                    if (langZoneId != 0) {
                                        new Thread(() -> populateBasePackSpinner(langZoneId)).start();
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                    langZoneId = 0;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
    }

    /** Off the UI thread: the base packs of the language zone, then the offer package of the pack picked. */
    private void populateBasePackSpinner(int zoneId) {
        BLRecharge recharge = new BLRecharge();
        BOSchemeList[] schemes;
        try {
            // The annual offer type requests the list under module type "AR"; every other mode
            // sends rechargeProcessType as it stands. A CustomException is treated like an empty
            // result.
            schemes = recharge.getAvailablePackageList(appContext, subscriber.getSmsId(), zoneId, currentSchemeId, applicableOfferId,
                    rechargeOfferType.equalsIgnoreCase("L") ? "AR" : rechargeProcessType, packTypeFlag, hdSubscriber,
                    AppSession.getInstance().pageCount, loginId, userType, 0);
        } catch (CustomException e) {
            schemes = null;
        }
        final BOSchemeList[] list = schemes;
        final String error = recharge.getErrCode();
        // When nothing comes back, the error code from BLRecharge is shown, or a fixed message if
        // that code is empty.
        dashboardActivity.runOnUiThread(() -> {
            if (list == null || list.length == 0) {
                dashboardActivity.showAlert(error.isEmpty() ? "No base pack is available for this language." : error);
                return;
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(appContext, R.layout.simple_spinner_item_bold);
            adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
            adapter.add("--Select--");
            for (BOSchemeList scheme : list) {
                adapter.add(scheme.schemeName());
            }
            basePackSpinner.setAdapter(adapter);
            basePackSpinner.setEnabled(true);
            // As with zones, position 0 is the placeholder and pos maps to list[pos - 1]. Picking
            // a pack clears schemeId and basePack first, and both are set only when
            // getOfferPackageDetail returns an offer. A null offer leaves schemeId at 0, so
            // onContinueClicked stops at "Please select Base Pack." On this path the schemeId
            // check therefore also ensures basePack is set before proceedToRechargeFragment reads
            // it.
            basePackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    schemeId = 0;
                    basePack = null;
                    if (pos > 0) {
                        final int picked = list[pos - 1].schemeID();
                        subscriberSchemeName = list[pos - 1].schemeName();
                        new Thread(() -> {
                            BOOfferPackage offer = new BLRecharge().getOfferPackageDetail(appContext, subscriber.getSmsId(), langZoneId,
                                    picked, applicableOfferId, packTypeFlag, isAdvance);
                            if (offer != null) {
                                dashboardActivity.runOnUiThread(() -> {
                                    basePack = offer;
                                    offerPackageId = offer.OfferPackageID();
                                    schemeId = picked;
                                });
                            }
                        }).start();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    schemeId = 0;
                }
            });
        });
    }

    /**
     * Blocks the calling thread in loadPayTerms, then hands view work to the main thread. There is
     * no placeholder here: spinner position n maps straight to payTermArray[n]. Because a spinner
     * reports its first position, the first term's months and discount are taken as soon as the
     * adapter is set.
     */
    public void populatePayTermSpinner() {
        payTermArray = loadPayTerms((Integer) NullSafe.objectOrZero(subscriber.getSmsId()));
        if (payTermArray == null) {
            dashboardActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dashboardActivity.showAlert(vcErrorHolder.getValue().toString());
                }
            });
        } else
            dashboardActivity.runOnUiThread(new Runnable() {
                public void run() {
                    ArrayAdapter<String> Adapter = new ArrayAdapter<String>(appContext, R.layout.simple_spinner_item_bold);
                    Adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);

                    if (payTermArray != null && payTermArray.length > 0) {
                        for (int i = 0; i < payTermArray.length; i++) {
                            Adapter.add(payTermArray[i].get_payTermName());
                        }
                        try {
                            paytermSpinner.setAdapter(Adapter);
                            paytermSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    paytermMonths = payTermArray[position].get_noOfMonth();
                                    paytermDiscount = payTermArray[position].getDiscount();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                    return;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
    }

    /** The loading box from the worker threads of the VC/STB check and the pay terms. */
    private void setLoading(int visibility) {
        dashboardActivity.runOnUiThread(() -> loadingBox.setVisibility(visibility));
    }

    /**
     * Sends flag "0" and the SMS id as JSON, passed through desENC into the request's input data.
     * onNext passes the reply through desDC, parses it with Gson, and replaces payTermArray only
     * when the error code is 0 and terms are present. On any failure the field keeps its earlier
     * value, and that value is returned: null on a first call.
     */
    private BOPayterm[] loadPayTerms(int smsId) {
        setLoading(View.VISIBLE);
        PayTermV2Request request = new PayTermV2Request();
        request.setFlag("0");
        request.setSMSID(smsId + "");
        Gson jsonMapper = new Gson();
        String json = jsonMapper.toJson(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(json));
        // blockingSubscribe holds this thread until onComplete or onError, so the return below
        // sees whatever onNext stored.
        ApiClientFactory.getTradeClient(dashboardActivity).create(TradeAppService.class).getPayTermsV2(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).blockingSubscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onComplete() {
                if (dashboardActivity != null) {
                    setLoading(View.GONE);
                }
            }

            @Override
            public void onNext(String encryptedResponse) {
                setLoading(View.GONE);
                try {
                    setLoading(View.GONE);
                    String jsonDecrypted = new String(new AY().desDC(encryptedResponse));
                    PayTermV2Response response = jsonMapper.fromJson(jsonDecrypted, PayTermV2Response.class);
                    if (response != null && response.getErrorCode() == 0 && response.getBoPayterms() != null) {
                        payTermArray = response.getBoPayterms();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (dashboardActivity != null) {
                    setLoading(View.GONE);
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }
        });
        return payTermArray;
    }

    /**
     * Adds up the prices of the checked packs in offerPackageList, finding each pack's checkbox by
     * its SwPackageCodeZT tag, and stores the sum in additionalPackPrice as well. Outside page
     * count 2 with zone 30, each checked pack adds its price once: a-la-carte packs through the
     * first branch and the others through the last one.
     */
    private double sumSelectedPackagePrice() {
        additionalPackPrice = 0;
        int alacaterCount = 0;
        if (offerPackageList != null) {
            for (int i = 0; i < offerPackageList.size(); i++) {
                CheckBox cb = (CheckBox) additionalZonalList.findViewWithTag(offerPackageList.get(i).getSwPackageCodeZT());
                if (cb != null && cb.isChecked()) {
                    if (offerPackageList.get(i).isAlaCarteExists()) {
                        alacaterCount++;
                        additionalPackPrice = additionalPackPrice + offerPackageList.get(i).getPrice();
                    }
                    // With page count 2 and zone 30, packs that are not a-la-carte add their price
                    // only outside schemes 475 to 477. Inside those schemes, 15 is added for each
                    // checked pack handled once two a-la-carte packs have been counted. For
                    // example, checked a-la-carte packs of 10, 20 and 30 give 10, then 30 + 15 =
                    // 45, then 75 + 15 = 90.
                    if (AppSession.getInstance().pageCount == 2 && langZoneId == 30) {
                        // schemes 475-477 add a flat 15 once at least two a-la-carte packs are counted
                        if (Arrays.asList("475", "476", "477").contains(schemeId.toString())) {
                            if (alacaterCount >= 2) {
                                additionalPackPrice = additionalPackPrice + 15;
                            }
                        } else if (!offerPackageList.get(i).isAlaCarteExists()) {
                            additionalPackPrice = additionalPackPrice + offerPackageList.get(i).getPrice();
                        }
                    } else if (!offerPackageList.get(i).isAlaCarteExists()) {additionalPackPrice = additionalPackPrice + offerPackageList.get(i).getPrice();}
                }
            }
        }
        return additionalPackPrice;
    }

    /**
     * Last step of the search chain. It asks apiService for the subscriber's packages, and a
     * successful reply ends in updateSubscriberSummary, which shows the pack-change button,
     * whether or not the list had entries. Replies that arrive while the fragment is not resumed,
     * or while the activity is finishing, are dropped without touching the screen.
     */
    private void fetchSubscriberPackages() {
        GetAllRecommendedPkgRequest packagesRequest = new GetAllRecommendedPkgRequest();
        packagesRequest.setmSmsId(String.valueOf(NullSafe.toIntOrMinusOne(subscriber.getSmsId())));

        Gson jsonMapper = new Gson();
        String packagesJson = jsonMapper.toJson(packagesRequest);

        EncodedRequestt encodedRequest = requestCrypto.encryptRequest(packagesJson);
        apiService.getSubscriberPackageDetails(encodedRequest).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing() && isResumed()) {
                    loadingBox.setVisibility(View.GONE);
                    packChangeButton.setVisibility(View.GONE);
                    dashboardActivity.showAlert(t.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getActivity() != null && !getActivity().isFinishing() && isResumed()) {
                    if (response.isSuccessful() && response.code() == 200) {
                        String packagesDecrypted = requestCrypto.decryptString(response.body());
                        SubscriberPackageDetails packageDetails = jsonMapper.fromJson(packagesDecrypted, SubscriberPackageDetails.class);
                        packChangeButton.setVisibility(View.GONE);
                        if (packageDetails != null && packageDetails.getResult() != null && packageDetails.getResult().getPackages() != null
                                && !packageDetails.getResult().getPackages().isEmpty()) {
                            // The static AppConstants.subscriberPackageIds is appended to, each id
                            // with a trailing comma; on an empty start, ids 101 and 205 give
                            // "101,205,".
                            if (AppConstants.subscriberPackageIds == null) {
                                AppConstants.subscriberPackageIds = "";
                            }
                            for (int i = 0; i < packageDetails.getResult().getPackages().size(); i++) {
                                if (AppConstants.subscriberPackageIds.isEmpty()) {
                                    AppConstants.subscriberPackageIds = packageDetails.getResult().getPackages().get(i).getPackageID() + ",";
                                } else {
                                    AppConstants.subscriberPackageIds = AppConstants.subscriberPackageIds
                                            + packageDetails.getResult().getPackages().get(i).getPackageID() + ",";
                                }
                                // Each package overwrites the pay-term flag, so the last package
                                // in the list decides whether it is "1" or "0".
                                if (subscriber != null) {
                                    if (packageDetails.getResult().getPackages().get(i).isIsPayingTermApplicable()) {
                                        subscriber.setPayterm("1");
                                    } else {
                                        subscriber.setPayterm("0");
                                    }
                                }
                            }
                        }
                        updateSubscriberSummary();
                    } else {
                        loadingBox.setVisibility(View.GONE);
                        packChangeButton.setVisibility(View.GONE);
                        dashboardActivity.showAlert(response.message());
                    }
                }
            }
        });
    }

    /**
     * Fetches the subscriber's current packages, stores their ids in the subscriber and then
     * navigates by requestCode. Code 1 opens RecommendedPackActivity. Code 2 opens
     * PackChangeRequestActivity for status 1 or 2, shows the terminated message for status 3, and
     * shows a general message otherwise. A failed call shows the throwable's message, or a
     * fallback string when it has none.
     */
    private void fetchPackageInfoAndNavigate(int requestCode) {
        GetAllRecommendedPkgRequest getRecommendedReq = new GetAllRecommendedPkgRequest();
        getRecommendedReq.setSmsId(subscriber.getSmsId());

        Gson jsonMapper = new Gson();
        String getRecommendedRequest = jsonMapper.toJson(getRecommendedReq);

        EncodedRequestt encodedRequest = requestCrypto.encryptRequest(getRecommendedRequest);
        apiService.getSubscriberPackagesInfo(encodedRequest).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                    loadingBox.setVisibility(View.GONE);
                    if (t.getLocalizedMessage() != null && !t.getLocalizedMessage().isEmpty())
                        dashboardActivity.showAlert(t.getLocalizedMessage());
                    else
                        dashboardActivity.showAlert(getResources().getString(R.string.might_be_some_problem));
                }
            }
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (response.isSuccessful() && response.body() != null) {
                        DialogHelper2 decryptHelper = new DialogHelper2(dashboardActivity);
                        String getSubPackDecrypData = decryptHelper.decryptString(response.body());
                        DebugLog.logInfo("check_res_real", "" + getSubPackDecrypData);
                        GetSubscriberPackagesInfo getSubInfo = jsonMapper.fromJson(getSubPackDecrypData, GetSubscriberPackagesInfo.class);
                        if (getSubInfo != null && getSubInfo.getResult() != null && getSubInfo.getResult().getPackages() != null) {
                            // Each id is preceded by a comma, so ids 101 and 205 give ",101,205";
                            // null entries are skipped.
                            packIdCsv = "";
                            for (int i = 0; i < getSubInfo.getResult().getPackages().size(); i++) {
                                if (getSubInfo.getResult().getPackages().get(i) != null) {
                                    packIdCsv = packIdCsv + "," + getSubInfo.getResult().getPackages().get(i).getPackageID();
                                }
                            }
                            if (subscriber != null) {
                                if (packIdCsv == null) {
                                    subscriber.setPackIdCSV("");
                                } else {
                                    subscriber.setPackIdCSV(packIdCsv);
                                }
                            }
                            loadingBox.setVisibility(View.GONE);
                            if (requestCode == 1) {
                                if (dashboardActivity != null) {
                                    Intent intent = new Intent(dashboardActivity, RecommendedPackActivity.class);
                                    intent.putExtra("data", subscriber);
                                    intent.putExtra("type", "");
                                    dashboardActivity.startActivity(intent);
                                }
                            } else if (requestCode == 2) {
                                if (dashboardActivity != null) {
                                    if (subscriber != null && (NullSafe.intOrZero(subscriber.getStatus()) == 1 || NullSafe.intOrZero(subscriber.getStatus()) == 2)) {
                                        Intent intent = new Intent(dashboardActivity, PackChangeRequestActivity.class);
                                        intent.putExtra("data", subscriber);
                                        intent.putExtra("type", "");
                                        dashboardActivity.startActivity(intent);
                                    } else if (subscriber != null && NullSafe.intOrZero(subscriber.getStatus()) == 3) {
                                        dashboardActivity.showAlert(dashboardActivity.getString(R.string.terminated));
                                    } else {
                                        dashboardActivity.showAlert(dashboardActivity.getString(R.string.proceed_further));
                                    }

                                }
                            }
                        } else {
                            if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                                loadingBox.setVisibility(View.GONE);
                                dashboardActivity.showAlert(dashboardActivity.getString(R.string.tryagain));
                            }
                        }
                    } else {
                        if (dashboardActivity != null && !dashboardActivity.isFinishing() && isAdded()) {
                            loadingBox.setVisibility(View.GONE);
                            dashboardActivity.showAlert(getResources().getString(R.string.tryagain));
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the SwPackageCodeZT codes of the checked zonal packs, each followed by a comma, and
     * rebuilds regionalPackName1 the same way from the pack names. With packs A1 and B2 checked
     * the result is "A1,B2,". With none checked the result is "" and regionalPackName1 is left
     * empty.
     */
    private String collectSelectedZonalPackCodes() {
        String selectedZonalPackageCodesCSV = "";
        regionalPackName1 = "";
        if (offerPackageList != null) {
            for (int i = 0; i < offerPackageList.size(); i++) {

                CheckBox cb = (CheckBox) additionalZonalList.findViewWithTag(offerPackageList.get(i).getSwPackageCodeZT());
                if (cb != null && cb.isChecked()) {
                    selectedZonalPackageCodesCSV = selectedZonalPackageCodesCSV + offerPackageList.get(i).getSwPackageCodeZT() + ",";
                    regionalPackName1 = regionalPackName1 + offerPackageList.get(i).getOfferPackageName() + ",";
                }
            }
        }

        return selectedZonalPackageCodesCSV;
    }

    /**
     * Shows the searched subscriber in the header and reveals the pack-change button. It runs at
     * the end of fetchSubscriberPackages, and from onCreateView when a subscriber is already set.
     */
    public void updateSubscriberSummary() {
        packChangeButton.setVisibility(View.VISIBLE);
        DateFormat formatFrom = new SimpleDateFormat("dd/MM/yyyy");

        loadingBox.setVisibility(View.GONE);
        if (subscriber != null) {
            if (subscriber.bizOperationType == 1) {

            }

            vcNoText.setText(subscriber.vcNo + "");
            subscriberNameText.setText(subscriber.subscriberName);

            if (subscriber.getSwitchofDate() != null) {

                // Dates are shown as dd/MM/yyyy.
                switchOfDateText.setText(formatFrom.format(subscriber.getSwitchofDate()) + "");

            }
            // The TR amount is the pack price plus the a-la-carte total, rounded up. For example,
            // 153.4 alone gives 154, and 153.4 with 25.1 gives 178.5, shown as 179.
            int trAmnt = (int) Math.ceil(subscriber.totalAlacartePrice == 0 ? subscriber.packagePrice : (subscriber.totalAlacartePrice + subscriber.packagePrice));
            try {

                // The remote config key TermsAndCondition holds JSON with showText and text. A
                // showText of 1 reveals the terms text and marks the amount with "**".
                JSONObject configObj = new JSONObject(FirebaseRemoteConfig.getInstance().getString("TermsAndCondition"));
                showTermsFlag = configObj.getInt("showText");
                termsText = configObj.getString("text");
                if (showTermsFlag == 1) {
                    conditionText.setVisibility(View.VISIBLE);
                    conditionText.setText(termsText);
                }
            } catch (JSONException exxx) {
                exxx.printStackTrace();
            }
            if (showTermsFlag == 1) {
                trValueText.setText("Rs. " + trAmnt + "**");
            } else {
                trValueText.setText("Rs. " + trAmnt);
            }
        }
    }

    /**
     * Sends the VC/STB check with every field turned into a string, then waits in
     * blockingSubscribe, so the calling thread is held until the call ends. A reply with error
     * code 0 replaces vcStbDetail; otherwise the last successful result is returned.
     */
    public BOCheckVCSTB checkVcStbDetailRx(String vcno, Integer smsid, Integer loginid, String logintype, Integer internalid, final String moduletype, int bizOps, boolean showDPO) {
        setLoading(View.VISIBLE);
        CheckVcStbDtlRequest request = new CheckVcStbDtlRequest();
        request.setVcNo(vcno);
        request.setSmsID(smsid + "");
        request.setLoginID(loginid + "");
        request.setLoginType(logintype + "");
        request.setInternalID(internalid + "");
        request.setModuleType(moduletype + "");
        request.setBizOps(bizOps + "");
        Gson jsonMapper = new Gson();
        final String json = jsonMapper.toJson(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(json));
        ApiClientFactory.getTradeClient(dashboardActivity).create(TradeAppService.class).checkVcStbDetails(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).blockingSubscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onComplete() {
                if (dashboardActivity != null) {
                    setLoading(View.GONE);
                }
            }
            @Override
            public void onNext(String encryptedResponse) {
                setLoading(View.GONE);
                try {
                    setLoading(View.GONE);
                    String jsonDecrypted = new String(new AY().desDC(encryptedResponse));
                    CheckVcStbDtlResponse response = jsonMapper.fromJson(jsonDecrypted, CheckVcStbDtlResponse.class);

                    if (response != null && response.getErrorCode() == 0 && response.getBoCheckVCSTB() != null) {
                        vcStbDetail = response.getBoCheckVCSTB();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                if (dashboardActivity != null) {
                    setLoading(View.GONE);
                }
            }
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }
        });
        return vcStbDetail;
    }

    /**
     * Same request and handling as checkVcStbDetailRx, sent to checkVcStbDetailsAlt instead. Both
     * methods write the same vcStbDetail field, so the returned value may come from either
     * endpoint.
     */
    public BOCheckVCSTB checkVcStbDetailAlt(String vcno, Integer smsid, Integer loginid, String logintype, Integer internalid, final String moduletype, int bizOps, boolean showDPO) {
        setLoading(View.VISIBLE);
        CheckVcStbDtlRequest request = new CheckVcStbDtlRequest();
        request.setVcNo(vcno);
        request.setSmsID(smsid + "");
        request.setLoginID(loginid + "");
        request.setLoginType(logintype + "");
        request.setInternalID(internalid + "");
        request.setModuleType(moduletype + "");
        request.setBizOps(bizOps + "");
        Gson jsonMapper = new Gson();
        final String json = jsonMapper.toJson(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(json));
        ApiClientFactory.getTradeClient(dashboardActivity).create(TradeAppService.class).checkVcStbDetailsAlt(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).blockingSubscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onComplete() {
                if (dashboardActivity != null) {
                    setLoading(View.GONE);
                }
            }
            @Override
            public void onNext(String encryptedResponse) {
                setLoading(View.GONE);
                try {
                    setLoading(View.GONE);
                    String jsonDecrypted = new String(new AY().desDC(encryptedResponse));
                    CheckVcStbDtlResponse response = jsonMapper.fromJson(jsonDecrypted, CheckVcStbDtlResponse.class);

                    if (response != null && response.getErrorCode() == 0 && response.getBoCheckVCSTB() != null) {
                        vcStbDetail = response.getBoCheckVCSTB();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                if (dashboardActivity != null) {
                    setLoading(View.GONE);
                }
            }
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }
        });
        return vcStbDetail;
    }

    /**
     * Shows the loading box through refreshRunnable, then runs SubscriberUpdateTask on a new
     * thread with this fragment and the given arguments. bizOps is 0 from the mode paths and 1 or
     * 2 from the pack radios.
     */
    public void startCheckVcStbThread(String vcno, Integer smsid, Integer loginid, String logintype, Integer internalid, final String moduletype, int bizOps) {
        loadingFlag = true;
        uiHandler.post(refreshRunnable);
        new Thread(new SubscriberUpdateTask(this, vcno, smsid, loginid, logintype, internalid, moduletype, bizOps)).start();
    }

    /**
     * Needs subscriber to be set, since it sends the subscriber's VC number. The reply stores the
     * HD flag in hdSubscriber and in the static ChannelIds.hdEligible. Only a reply with error
     * code 0 goes on to start the VC/STB check; a failed call or a non-zero code just hides the
     * loading box.
     */
    public void collectHdStatus() {
        loadingBox.setVisibility(View.VISIBLE);
        CollectHDStatusRequest request = new CollectHDStatusRequest();
        request.setVCNo(subscriber.getVcNo() + "");
        request.setBrand("DISHTV");
        Gson jsonMapper = new Gson();
        String json = jsonMapper.toJson(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(json));
        ApiClientFactory.getHdStatusClient(dashboardActivity).create(TradeAppService.class)
                .collectHdStatus(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadingBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(final String encryptedResponse) {
                        try {
                            if (dashboardActivity != null) {
                                loadingBox.setVisibility(View.GONE);
                                String jsonDecrypted = new String(new AY().desDC(encryptedResponse));
                                CollectHDStatusResponse response = jsonMapper.fromJson(jsonDecrypted, CollectHDStatusResponse.class);
                                if (response != null && response.getErrorCode() == 0) {
                                    hdSubscriber = response.isResult();
                                    ChannelIds.hdEligible = response.isResult();
                                    // An HD subscriber in downgrade mode is offered the SD link.
                                    // Tapping it resets the zone and base pack spinners and
                                    // changes the code to "HS", which later base pack lookups and
                                    // VC/STB checks then send.
                                    if (response.isResult() == true && rechargeProcessType.equalsIgnoreCase("D")) {
                                        availSdLayout.setVisibility(View.VISIBLE);

                                        availSdLinkText.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                langZoneSpinner.setSelection(0);
                                                basePackSpinner.setSelection(0);
                                                // changing rechargeProcessType in UI to HS
                                                rechargeProcessType = "HS";
                                                availSdLayout.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                    startCheckVcStbThread(subscriber.getVcNo(), subscriber.getSmsId(), loginId, userType, 0, rechargeProcessType, 0);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadingBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    /**
     * Sends the value given as vcno in the SMSID field, together with the show type. Only the
     * empty case is reported: an error code, or a missing or empty data list, gives "offer not
     * available.", while a reply with data changes nothing on screen.
     */
    public void fetchOnlyForUOffer(String vcno, int showtype) {
        loadingBox.setVisibility(View.VISIBLE);
        OnlyforUOfferRequest request = new OnlyforUOfferRequest();
        request.setSMSID(vcno + "");
        request.setShowType(showtype + "");
        request.setSourceType("Mob_TradeApp");
        Gson jsonMapper = new Gson();
        String json = jsonMapper.toJson(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(json));
        ApiClientFactory.getTradeClient(dashboardActivity).create(TradeAppService.class)
                .getOnlyForUOffers(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadingBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(final String encryptedResponse) {
                        try {
                            if (dashboardActivity != null) {
                                loadingBox.setVisibility(View.GONE);
                                String jsonDecrypted = new String(new AY().desDC(encryptedResponse));
                                OnlyforUResponse response = jsonMapper.fromJson(jsonDecrypted, OnlyforUResponse.class);
                                if (response == null || response.getErrorCode() != 0 || response.getData() == null || response.getData().size() <= 0) {
                                    dashboardActivity.showAlert("offer not available.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadingBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    /**
     * Creates mainHandlerTwo, which the more button needs, sets the toolbar title and re-enables
     * the continue and cancel buttons.
     */
    @Override
    public void onResume() {
        super.onResume();
        mainHandlerTwo = new Handler();
        dashboardActivity.setToolbarContent("Pack Changes");
        continueButton.setEnabled(true);
        cancelButton.setEnabled(true);
    }

    /**
     * Handles the result of a mobile-number search. No VCs gives an alert. Exactly one VC goes
     * straight to SubscriberSearchTask and is also put into the search box. Several VCs open the
     * picker dialog. A null list or false status shows a network-problem dialog whose OK button
     * re-enables the go button.
     */
    @Override
    public void onVcItemsLoaded(ArrayList<VCItem> vcItems, Boolean status) {
        if (vcItems != null && status) {
            loadingBox.setVisibility(View.VISIBLE);
            if (vcItems.size() == 0) {
                loadingBox.setVisibility(View.GONE);
                goButton.setEnabled(true);
                dashboardActivity.showAlert("Please enter proper VC No. or Mobile no.");
            } else if (vcItems.size() == 1) {
                // The VC goes in as the second argument, the only one SubscriberSearchTask reads.
                new SubscriberSearchTask().execute("0", vcItems.get(0).getVcNO().trim());
                vcSearchEdit.setText(vcItems.get(0).getVcNO().trim());
            } else {
                showMultiVcDialog(vcItems);
            }
            goButton.setEnabled(true);
        } else {
            loadingBox.setVisibility(View.GONE);
            goButton.setEnabled(true);
            if (!dashboardActivity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
                builder.setMessage(dashboardActivity.getResources().getString(R.string.net_prob_msg))
                        .setCancelable(false)
                        .setPositiveButton("Ok", (dialog, id) -> dismissAndEnable(dialog, id));
                AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Hides the keyboard, clears the previous subscriber, then sorts the entry by length and first
     * digit. Any entry of 11 to 30 characters is searched as a VC number. A 10-character entry
     * starting with 6, 7, 8 or 9 is treated as a mobile number and answered through
     * onVcItemsLoaded. For example, "01234567890" is searched as a VC, "9876543210" as a mobile
     * number, and "12345" is rejected with an alert.
     */
    private void searchVc() {
        InputMethodManager imm = (InputMethodManager) dashboardActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(goButton.getWindowToken(), 0);
        }

        clearVcFields();
        String vcNoOrMobileNo = "";
        vcNoOrMobileNo = vcSearchEdit.getText().toString().trim();
        if (vcNoOrMobileNo.length() >= 11 && vcNoOrMobileNo.length() <= 30) {
            new SubscriberSearchTask().execute("", vcNoOrMobileNo);
        } else if ((vcNoOrMobileNo.startsWith("0") || vcNoOrMobileNo.startsWith("1")) && vcNoOrMobileNo.length() >= 11 && vcNoOrMobileNo.length() <= 30) {
            new SubscriberSearchTask().execute("", vcNoOrMobileNo);
        } else if (((vcNoOrMobileNo.startsWith("9") || vcNoOrMobileNo.startsWith("8") || vcNoOrMobileNo.startsWith("7") || vcNoOrMobileNo.startsWith("6")) && vcNoOrMobileNo.length() == 10)) {
            // Passing this makes onVcItemsLoaded receive the VC list for the number.
            try {
                offerHelper.loadVcItemsByNumber(vcNoOrMobileNo, this);
            } catch (CustomException e) {
                throw new RuntimeException(e);
            }

        } else {
            dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
        }
    }

    /**
     * Empties the summary fields and drops the subscriber, so the subscriber-dependent buttons
     * show the invalid-VC alert until a new search succeeds.
     */
    private void clearVcFields() {
        trValueText.setText("");
        switchOfDateText.setText("");
        subscriberNameText.setText("");
        vcNoText.setText("");
        subscriber = null;
    }

    /**
     * Looks up a subscriber by VC number on a background thread and continues the search chain on
     * the main thread. execute takes two strings, and only the second one, the VC, is used.
     */
    class SubscriberSearchTask extends AsyncTask<String, Void, Void> {
        private boolean failed;
        private String errorMessage;

        @Override
        protected void onPreExecute() {
            loadingBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... vcNo) {
            SessionManager prefs = SessionManager.getInstance(getActivity());
            String authKey = prefs.getString(PrefKeys.authKey() != null ? PrefKeys.authKey() : "");

            DishApiClient offerHelper = new DishApiClient(getActivity(), authKey);
            // The page count is read from preferences the first time, while the session still
            // holds 0, and stored in AppSession; a missing preference gives 1.
            if (subscriberStateId == 0) {
                vcLoaded = false;
                try {
                    int pageCount = 1;
                    String scMapping = prefs.getString(PrefKeys.pageCountKey());

                    if (AppSession.getInstance().pageCount == 0) {
                        pageCount = scMapping != null ? Integer.parseInt(scMapping) : 1;
                        AppSession.getInstance().pageCount = pageCount;
                    }
                    // Assigns the shared subscriber field from this background thread;
                    // onPostExecute reads it afterwards on the main thread.
                    subscriber = offerHelper.getSubscriberInfo(0, vcNo[1].trim(), AppSession.getInstance().pageCount, PreferenceReader.getStoredInt(dashboardActivity), PreferenceReader.getStoredStringThree(dashboardActivity));
                } catch (Exception e) {
                    failed = true;
                    errorMessage = e.getMessage();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void options) {
            if (failed) {
                AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
                builder.setMessage(errorMessage)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                goButton.setEnabled(true);
                                loadingBox.setVisibility(View.GONE);
                            }
                        });
                AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (subscriberStateId == 0) {
                if (subscriber != null) {
                    // A getToc() value from 52 to 57 is refused with a fixed message, and the
                    // chain stops there.
                    if ((subscriber.getToc() >= 52 && subscriber.getToc() <= 57)) {
                        if (loadingBox != null) {
                            loadingBox.setVisibility(View.GONE);
                        }
                        DialogHelper2 dh = new DialogHelper2(appContext);
                        dh.showDialogBox("Sorry we are unable to process your request. This VC does not belong to your ID.");
                    } else {
                        // The associated lookup is asynchronous. The fields copied below come from
                        // this search result and are read now, before the lookup's callbacks can
                        // update the subscriber.
                        lookupVcSubscriber(NullSafe.nullToZero(subscriber.getVcNo()));
                        if (subscriber.error.equals("")) {
                            currentAmountBalance = subscriber.currentAmntBalance;
                            stateId = subscriber.getStateId();
                            taxDisplayFlag = subscriber.getIsTAXDisplayFlag();
                            taxMessage = subscriber.getTaxMessage();
                            taxPercentage = subscriber.getTaxpercentage();
                            monoblockFlag = subscriber.getMonoblock();
                            st2Flag = subscriber.getSt2Flag();
                        } else {
                            dashboardActivity.showAlert(subscriber.error);
                            goButton.setEnabled(true);
                            loadingBox.setVisibility(View.GONE);

                        }
                    }
                } else {

                    dashboardActivity.showAlert("Please enter proper VC No. or Mobile no.");
                    goButton.setEnabled(true);
                    loadingBox.setVisibility(View.GONE);
                }
            } else if (subscriberStateId == 1) {
                loadingBox.setVisibility(View.GONE);
                showOfferPackages();
                vcLoaded = true;
            }

        }
    }

    /**
     * A single package whose error text is set is shown as an error dialog instead of a list.
     */
    public void showOfferPackages() {
        ArrayList<OfferPackage> packageList = subscriber.packageList;
        if (packageList != null && packageList.size() > 0) {
            int size = subscriber.packageList.size();
            if (size == 1 && !subscriber.packageList.get(0).error.equals("")) {
                new ErrorDialog().showErrorDialog(getContext(), subscriber.packageList.get(0).error);
            } else {
                LayoutInflater inflater = (LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = 0; i < subscriber.packageList.size(); i++) {
                    LinearLayout packageItem = (LinearLayout) inflater.inflate(R.layout.offer_package_item, null);
                    TextView packTypeText = (TextView) packageItem.findViewById(R.id.packTypeTxt);
                    TextView packNameText = (TextView) packageItem.findViewById(R.id.packNameTxt);
                    OfferPackage offerPackage = subscriber.packageList.get(i);
                    packTypeText.setText(offerPackage.packageType);
                    packNameText.setText(offerPackage.offerPackageName);
                }
                expandAnimation = AnimationUtils.loadAnimation(dashboardActivity, R.anim.expand);
            }
        }
    }

    /**
     * One placeholder adapter is shared by the zone, base and zonal spinners, so each shows only
     * "--Select--" until it is filled again.
     */
    private void setupBaseSpinners() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(appContext, R.layout.twoline_spinner_item_bold);
        adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
        adapter.add("--Select--");
        langZoneSpinner.setAdapter(adapter);
        basePackSpinner.setAdapter(adapter);
        zonalPackSpinner.setAdapter(adapter);
    }

    /**
     * Asks apiServiceAlt for the subscribers associated with the VC. More than one result opens
     * the picker, and the flow continues in onSubscriberSelected. One result sets the subscriber's
     * new-regime flag, creating the subscriber if needed. One or none then continues in
     * fetchSubscriberInfoForChange, with the stored page count as the second argument. A VC of "0"
     * skips the lookup and calls fetchSubscriberInfo directly.
     */
    private void lookupVcSubscriber(String vcNo) {
        if (!vcNo.equalsIgnoreCase("0")) {
            HashMap<String, String> requestData = new HashMap<>();
            requestData.put("VCNO", vcNo);
            requestData.put("Organization", "1");
            requestData.put("CustType", "1");
            requestData.put("UserID", String.valueOf(PreferenceReader.getStoredInt(dashboardActivity)));
            requestData.put("UserType", PreferenceReader.getStoredStringThree(dashboardActivity));
            requestData.put("Source", "MT");
            Gson jsonMapper = new Gson();
            String dataObject = jsonMapper.toJson(requestData);
            EncodedRequestt encodedRequest = new EncodedRequestt();
            encodedRequest.setInputData(desCrypto.desENC(dataObject));
            apiServiceAlt.getAssociatedSubscribersV1(encodedRequest).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadingBox.setVisibility(View.GONE);
                    packChangeButton.setVisibility(View.GONE);
                    dashboardActivity.showAlert(t.getLocalizedMessage());
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        packChangeButton.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            String responseValue = response.body();
                            String jsonDecrypted = new String(desCrypto.desDC(responseValue));
                            // The reply body goes through desDC and Gson, and the size of its
                            // result list decides the branch.
                            GetAssociatedSubscribers Res = jsonMapper.fromJson(jsonDecrypted, GetAssociatedSubscribers.class);
                            if (Res != null && Res.getResult() != null && Res.getResult().size() > 0) {
                                if (Res.getResult().size() > 1) {
                                    vcItems.clear();
                                    associatedSubscribers = new ArrayList<>();
                                    associatedSubscribers.addAll(Res.getResult());
                                    showAssociatedVcDialog(associatedSubscribers);
                                } else {
                                    if (!NullSafe.nullToEmpty(vcNo).isEmpty()) {
                                        GetAssociatedSubscribers_Result resultquery = Res.getResult().get(0);
                                        if (resultquery != null) {
                                            if (subscriber == null) {
                                                subscriber = new Subscriber();
                                            }
                                            subscriber.setIsNewRegime(NullSafe.nullToZero(resultquery.getIsNewRegime()));

                                        } else {
                                            if (subscriber == null) {
                                                subscriber = new Subscriber();
                                            }
                                            subscriber.setIsNewRegime("0");
                                        }
                                        fetchSubscriberInfoForChange(vcNo, Integer.parseInt(prefs.getString(PrefKeys.pageCountKey())));
                                    }
                                }
                            } else {
                                fetchSubscriberInfoForChange(vcNo, Integer.parseInt(prefs.getString(PrefKeys.pageCountKey())));
                            }
                        } else {
                            loadingBox.setVisibility(View.GONE);
                            if (response.code() == -100) {
                                dashboardActivity.showAlert(dashboardActivity.getString(R.string.server_communication));
                            } else {
                                dashboardActivity.showAlert("Invalid data.");
                            }
                        }
                    }
                }
            });
        } else {
            if (!NullSafe.nullToEmpty(vcNo).isEmpty()) {
                fetchSubscriberInfo(vcNo);
            }
        }
    }

    /**
     * Requests the subscriber's package-change info for a VC and copies the reply into subscriber,
     * creating it when null, and into SubscriptionSession. The request carries searched SMS id
     * "0", renewal process type and id 10 with source "MT", and a user block. That block holds the
     * current biz operation (empty when there is no subscriber), the stored user id and type, and
     * the device's Wi-Fi IP. Status 1 or 2 continues to fetchSubscriberPackages; other statuses
     * show the terminated message.
     */
    private void fetchSubscriberInfo(String vc) {

        if (loadingBox != null && loadingBox.getVisibility() != View.VISIBLE) {
            loadingBox.setVisibility(View.VISIBLE);
        }
        SubscriberInfoRequestNew subInfoReq = new SubscriberInfoRequestNew();

        subInfoReq.setSearchedSmsId("0");
        subInfoReq.setSearchedVCNo(NullSafe.nullToZero(vc));

        RenewalProcessInfo2 renewalProcessInfo = new RenewalProcessInfo2();

        renewalProcessInfo.setRenewalProcessType("10");
        renewalProcessInfo.setProcessID(10);
        renewalProcessInfo.setSource("MT");
        subInfoReq.setRenewalProcessInfo(renewalProcessInfo);

        ///// User /////
        SubscriberInfoForPackageChangeRequest changeRequest = new SubscriberInfoForPackageChangeRequest();
        if (subscriber != null) {
            changeRequest.setBizOperationID(String.valueOf(NullSafe.toIntOrMinusOne((subscriber.getBizOperationType()))));
        } else {
            changeRequest.setBizOperationID("");
        }
        changeRequest.setVcNo(NullSafe.nullToZero(vc));
        changeRequest.setSmsID("0");
        changeRequest.setEntitySubType("");
        changeRequest.setInternalUserID("0");
        changeRequest.setUserID(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredInt(appContext))));
        changeRequest.setUserType(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredStringThree(appContext))));
        WifiManager wm = (WifiManager) dashboardActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The Wi-Fi address is formatted as dotted text; without a WifiManager the field stays
        // null.
        String ip = wm != null ? Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress()) : null;
        changeRequest.setIPAddress(ip);
        subInfoReq.setUser(changeRequest);
        ///// User /////
        Gson jsonMapper = new Gson();
        String getSubscriberInfoForPackageChangeRequest = jsonMapper.toJson(subInfoReq);
        DebugLog.logWarning("Request2", getSubscriberInfoForPackageChangeRequest);

        EncodedRequestt request = requestCrypto.encryptRequest(getSubscriberInfoForPackageChangeRequest);
        apiService.getSubscriberInfoForPackageChangeV2(request).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingBox.setVisibility(View.GONE);
                packChangeButton.setVisibility(View.GONE);
                dashboardActivity.showAlert(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingBox.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        String responseValue = response.body();
                        if (responseValue != null) {
                            String jsonDecrypted = new String(desCrypto.desDC(responseValue));
                            GetSubscriberInfoForPackageChange subscriberInfoForPackageChange = jsonMapper.fromJson(jsonDecrypted, GetSubscriberInfoForPackageChange.class);
                            // The parsed reply is stored in SubscriptionSession before it is
                            // checked, so a reply without a result still replaces the stored one.
                            SubscriptionSession.getInstance().setSubscriberInfo(subscriberInfoForPackageChange);
                            packChangeButton.setVisibility(View.GONE);
                            if (subscriberInfoForPackageChange != null && subscriberInfoForPackageChange.getResult() != null) {
                                if (subscriber == null)
                                    subscriber = new Subscriber();
                                subscriber.setSchemeCode((subscriberInfoForPackageChange.getResult().getSubscriber().getScheme().getSchemeID() + ""));
                                subscriber.setOfferId((Integer) NullSafe.objectOrZero(subscriberInfoForPackageChange.getResult().getOfferID()));
                                subscriber.setPayterm(subscriberInfoForPackageChange.getResult().getSubscriber().getAccount().getPayTermID() + "");
                                subscriber.setStateId(NullSafe.toIntOrMinusOne(subscriberInfoForPackageChange.getResult().getSubscriber().getCommunication().getAddress().getState().getStateID()));
                                subscriber.setTRAIBestFit(subscriberInfoForPackageChange.getResult().getSubscriber().getTraiMigrationStatus() + "");
                                subscriber.setFTA((subscriberInfoForPackageChange.getResult().getIsFTASub()));
                                subscriber.setSmsId(NullSafe.toIntOrMinusOne(subscriberInfoForPackageChange.getResult().getSubscriber().getSMSID()));
                                subscriber.setChildCount(subscriberInfoForPackageChange.getResult().getChildVCCount());
                                subscriber.setScreenSecquence(subscriberInfoForPackageChange.getResult().getScreenSequence());
                                subscriber.setSchemeCodeParentVC(NullSafe.nullToZero(subscriberInfoForPackageChange.getResult().getSchemeCode() + ""));
                                subscriber.setEligibilityFlag(subscriberInfoForPackageChange.getResult().getEligibilityFlag());
                                subscriber.setStbNo(subscriberInfoForPackageChange.getResult().getSubscriber().getIDU().getSTBNo());
                                subscriber.setStatus(subscriberInfoForPackageChange.getResult().getSubscriber().getStatusID());
                                subscriber.setStatusName(subscriberInfoForPackageChange.getResult().getSubscriber().getStatusName());
                                subscriber.setSmsId(NullSafe.toIntOrMinusOne(subscriberInfoForPackageChange.getResult().getSubscriber().getSMSID()));
                                subscriber.setUserMessage(subscriberInfoForPackageChange.getResult().getUserMessage());
                                subscriber.setDealerId(subscriberInfoForPackageChange.getResult().getSubscriber().getDealerID());
                                subscriber.setHideShowScreenControl(subscriberInfoForPackageChange.getResult().getHideShowScreenControl());
                                subscriber.setSchemeType(NullSafe.nullToEmpty(subscriberInfoForPackageChange.getResult().getSubscriber().getScheme().getSchemeType()));
                                if (subscriberInfoForPackageChange.getResult().getSubscriber().getIsHDSub() == 1)
                                    subscriber.setIsHDSubs(true);
                                else
                                    subscriber.setIsHDSubs(false);

                                // A reply date that does not match this pattern leaves the renewal
                                // date as it was.
                                SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-dd-MM'T'hh:mm:ss");
                                try {
                                    subscriber.setRenewalDate(parseFormat.parse(subscriberInfoForPackageChange.getResult().getSubscriber().getAccount().getNextRechargeDate()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // An existing non-empty parent VC is kept, such as one set by
                                // onSubscriberSelected for a child. A null or empty one is
                                // replaced by the reply's parent VC, or by "" when the reply has
                                // none.
                                if (subscriber.getParentVCNo() != null) {
                                    if (subscriber.getParentVCNo().isEmpty()) {
                                        if (subscriberInfoForPackageChange.getResult().getParentVC() != null && !subscriberInfoForPackageChange.getResult().getParentVC().isEmpty()) {
                                            subscriber.setParentVCNo(subscriberInfoForPackageChange.getResult().getParentVC());
                                        } else {
                                            subscriber.setParentVCNo("");
                                        }
                                    }
                                } else {
                                    if (subscriberInfoForPackageChange.getResult().getParentVC() != null && !subscriberInfoForPackageChange.getResult().getParentVC().isEmpty()) {
                                        subscriber.setParentVCNo(subscriberInfoForPackageChange.getResult().getParentVC());
                                    } else {
                                        subscriber.setParentVCNo("");
                                    }
                                }
                                // The VC that was searched for is stored as given, whatever the
                                // reply holds.
                                subscriber.setVc(vc);
                                subscriber.setVcNo(vc);
                                // only status 1 and 2 may continue to the package lookup
                                if (subscriberInfoForPackageChange.getResult().getSubscriber().getStatusID() == 1 || subscriberInfoForPackageChange.getResult().getSubscriber().getStatusID() == 2) {
                                    packChangeButton.setVisibility(View.GONE);
                                    fetchSubscriberPackages();
                                } else {
                                    dashboardActivity.showAlert(dashboardActivity.getString(R.string.terminated));
                                    packChangeButton.setVisibility(View.GONE);
                                }
                            } else {
                                loadingBox.setVisibility(View.GONE);
                                // With no result, the result description is shown when the code is
                                // -100 or a description is present.
                                if (subscriberInfoForPackageChange.getResultCode() == -100 || subscriberInfoForPackageChange.getResultDesc() != null) {
                                    if (response.body() != null) {
                                        packChangeButton.setVisibility(View.GONE);
                                        dashboardActivity.showAlert(subscriberInfoForPackageChange.getResultDesc());
                                    }
                                }

                            }
                        } else {
                            loadingBox.setVisibility(View.GONE);
                            if (response.code() == -100) {
                                packChangeButton.setVisibility(View.GONE);
                                dashboardActivity.showAlert(dashboardActivity.getString(R.string.server_communication));
                            } else {
                                packChangeButton.setVisibility(View.GONE);
                                dashboardActivity.showAlert("Invalid data.");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the same request as fetchSubscriberInfo but uses the reply only to rebuild
     * selectedAlaCartes, then calls fetchSubscriberInfo for the same VC. A search therefore makes
     * two calls to the same endpoint in a row. A non-successful reply or a non-zero result code
     * stops the chain with only the loading box hidden.
     */
    private void fetchSubscriberInfoForChange(String vc, int langzone) {

        if (loadingBox != null && loadingBox.getVisibility() != View.VISIBLE) {
            loadingBox.setVisibility(View.VISIBLE);
        }
        SubscriberInfoRequestNew subInfoReq = new SubscriberInfoRequestNew();
        subInfoReq.setSearchedSmsId("0");
        subInfoReq.setSearchedVCNo(NullSafe.nullToZero(vc));

        RenewalProcessInfo2 renewalProcessInfo = new RenewalProcessInfo2();

        renewalProcessInfo.setRenewalProcessType("10");
        renewalProcessInfo.setProcessID(10);
        renewalProcessInfo.setSource("MT");
        subInfoReq.setRenewalProcessInfo(renewalProcessInfo);

        ///// User /////
        SubscriberInfoForPackageChangeRequest changeRequest = new SubscriberInfoForPackageChangeRequest();

        if (subscriber != null) {
            changeRequest.setBizOperationID(String.valueOf(NullSafe.toIntOrMinusOne(subscriber.getBizOperationType())));
        } else {
            changeRequest.setBizOperationID("");
        }
        changeRequest.setVcNo(NullSafe.nullToZero(vc));
        changeRequest.setSmsID("0");
        changeRequest.setEntitySubType("");
        changeRequest.setInternalUserID("0");
        changeRequest.setUserID(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredInt(appContext))));
        changeRequest.setUserType(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredStringThree(appContext))));
        WifiManager wm = (WifiManager) dashboardActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = wm != null ? Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress()) : null;
        changeRequest.setIPAddress(ip);
        subInfoReq.setUser(changeRequest);
        ///// User /////
        Gson jsonMapper = new Gson();
        String getSubscriberInfoForPackageChangeRequest = jsonMapper.toJson(subInfoReq);
        DebugLog.logWarning("Request1", getSubscriberInfoForPackageChangeRequest);

        EncodedRequestt request = requestCrypto.encryptRequest(getSubscriberInfoForPackageChangeRequest);
        apiService.getSubscriberInfoForPackageChangeV2(request)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable error) {
                        loadingBox.setVisibility(View.GONE);
                        dashboardActivity.showAlert(error.getLocalizedMessage());
                    }
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The list is cleared at the start of every reply, so a failed reply also
                        // leaves it empty.
                        selectedAlaCartes.clear();
                        DecimalFormat dfs = new DecimalFormat("#.##");
                        loadingBox.setVisibility(View.GONE);

                        if (response.isSuccessful()) {

                            String sResponse = requestCrypto.decryptString(response.body());
                            DebugLog.logWarning("Test", sResponse);
                            GetSubscriberInfoForPackageChange obj = jsonMapper.fromJson(sResponse, GetSubscriberInfoForPackageChange.class);
                            if (obj.getResultCode() == 0) {
                                SubscriptionSession.getInstance().setSubscriberInfo(obj);

                                if (obj.getResult() != null && obj.getResult().getSubscriber() != null && obj.getResult().getSubscriber().getSubscriberPackages() != null
                                        && obj.getResult().getSubscriber().getSubscriberPackages().getPackages() != null &&
                                        obj.getResult().getSubscriber().getSubscriberPackages().getPackages().size() > 0) {

                                    for (int i = 0; i < obj.getResult().getSubscriber().getSubscriberPackages().getPackages().size(); i++) {
                                        // Packages in the ZONAL, DPO and BST categories are left
                                        // out. Each other package gets a label and a price. For a
                                        // display name Sports priced 50.00 and 59.00, the label
                                        // reads "Sports-(RS.50.00 +18%GST)=RS.59.00" and the price
                                        // is 50.0, the price without tax parsed as a double.
                                        if (!(obj.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getPackageCategory().equalsIgnoreCase("ZONAL")) &&
                                                !(obj.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getPackageCategory().equalsIgnoreCase("DPO")) &&
                                                !(obj.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getPackageCategory().equalsIgnoreCase("BST"))
                                        ) {
                                            OfferPackageDetail oPack = new OfferPackageDetail();
                                            oPack.setPrintAlaCarteName(obj.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getDisplayName() + "-(RS." + obj.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getPriceWithoutTax() + " +18%GST)=RS." + obj.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getPriceWithTax());
                                            oPack.setPrice(Double.parseDouble(obj.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getPriceWithoutTax()));

                                            selectedAlaCartes.add(oPack);

                                        }
                                    }
                                }
                                fetchSubscriberInfo(vc);
                            }
                        }
                    }
                });
    }

    /**
     * Validates the selection and moves on. Both buttons are disabled while it runs and re-enabled
     * at the end on every path, and any validation message is shown once at the end. The checks
     * run in order: mobile number in downgrade or advance mode, then zone, then base pack, then
     * zonal pack, then the downgrade gate.
     */
    private void onContinueClicked() {
        continueButton.setEnabled(false);
        cancelButton.setEnabled(false);
        String msg = "";
        try {

            // Fewer than 10 characters counts as missing; for example, "98765" gives "Please enter
            // mobile number.".
            if ((rechargeProcessType.equalsIgnoreCase("D") || isAdvance) && (mobileEdit.getText().toString().trim().equals("") || mobileEdit.getText().toString().trim().length() < 10)) {
                msg = "Please enter mobile number.";
            } else if (!(rechargeProcessType.equalsIgnoreCase("D") || isAdvance) || (mobileEdit.getText().toString().trim().equals("") || dashboardActivity.isValidMobileNumber(mobileEdit.getText().toString()))) {

                if (langZoneId == 0) {
                    msg = "Please select Language.";
                } else if (schemeId == 0) {
                    msg = "Please select Base Pack.";
                } else if ((langZoneId != 11) && !(rechargeOfferType.equalsIgnoreCase("L")) && (zonalPackId == 0) && ((zonalPackCount - zonalPackSelected) > 0)) {
                    msg = "Please pick 1 zonal pack change.";
                } else {

                    // A downgrade goes ahead when the VC/STB result allows it (flag 1) or reports
                    // Status 2. Otherwise showDowngradeDialog only informs the user, and neither
                    // of its buttons continues.
                    if (rechargeProcessType.equalsIgnoreCase("D")) {
                        if (stbCheckResult != null && stbCheckResult.getiSDonwgradeAllow() == 1) {
                            proceedToRechargeFragment();
                        } else {
                            if (stbCheckResult != null && stbCheckResult.Status() == 2) {
                                proceedToRechargeFragment();
                            } else {
                                showDowngradeDialog(0);
                            }
                        }
                    } else {
                        proceedToRechargeFragment();
                    }
                }
            } else {
                dashboardActivity.showAlert("Mobile number should start with 9,8,7,6.");
            }
        } catch (Exception e) {
            continueButton.setEnabled(true);
            cancelButton.setEnabled(true);
        }
        if (!msg.equals("")) {
            dashboardActivity.showAlertOnUiThread(msg);
        }
        continueButton.setEnabled(true);
        cancelButton.setEnabled(true);
    }

    /**
     * Joins the codes of the checked packs in offerPackageDetails and always ends the list with
     * "0". Checked codes A1 and B2 give "A1,B2,0", and none gives "0". The pack names go into
     * regionalPackName2, joined by commas without a trailing one, or "-" when nothing is checked.
     */
    private String collectAlaCartePackCodes() {
        String pakCodeCSV = "";
        regionalPackName2 = "";
        if (offerPackageDetails != null) {
            for (int i = 0; i < offerPackageDetails.size(); i++) {
                CheckBox cb = (CheckBox) additionalZonalList.findViewWithTag(offerPackageDetails.get(i).SWPackageCodeZT());
                if (cb != null && cb.isChecked()) {
                    // Annual mode uses SWPackageCodeZT. packTypeFlag 1 with an HD-eligible
                    // subscriber uses OfferPackageDetailID. Every other case uses SWPackageCodeZT.
                    if (rechargeOfferType.equalsIgnoreCase("L")) {
                        pakCodeCSV = pakCodeCSV + offerPackageDetails.get(i).SWPackageCodeZT().toString() + ",";
                    } else if (packTypeFlag == 1 && ChannelIds.hdEligible) {
                        pakCodeCSV = pakCodeCSV + offerPackageDetails.get(i).OfferPackageDetailID().toString() + ",";
                    } else {
                        pakCodeCSV = pakCodeCSV + offerPackageDetails.get(i).SWPackageCodeZT().toString() + ",";
                    }
                    if (!regionalPackName2.equalsIgnoreCase("")) {
                        regionalPackName2 = regionalPackName2 + ",";
                    }
                    regionalPackName2 = regionalPackName2 + offerPackageDetails.get(i).OfferPackageName().toString();
                }
            }
        }
        if (regionalPackName2.equalsIgnoreCase("")) {
            regionalPackName2 = "-";
        }
        pakCodeCSV = pakCodeCSV + "0";
        return pakCodeCSV;
    }

    /**
     * Reuses the multi-VC dialog layout with the title "EMI Details". EmiAdapter gets the
     * subscriber's tax percentage, and a tap on any row closes the dialog.
     */
    public void showEmiDialog(ArrayList<EMIDetails> emiDetails) {
        final Dialog dialog = new Dialog(dashboardActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.multivc_dialog);
        dialog.setCancelable(true);
        final ListView lv = (ListView) dialog.findViewById(R.id.list);

        final TextView title = (TextView) dialog.findViewById(R.id.title4);
        title.setText("EMI Details");
        EmiAdapter adapter = new EmiAdapter(dashboardActivity, emiDetails, taxPercentage);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds the Bundle for the next step and swaps that step in. It reads basePack without a null
     * check, so it relies on onContinueClicked having seen a non-zero schemeId.
     */
    public void proceedToRechargeFragment() {
        regionalPackName2 = "";
        String pakcodesCSV = "";
        // Outside zone 11 the a-la-carte codes are collected first. On page count 2 they are then
        // replaced by the zonal codes and the zonal price sum, while regionalPackName2 keeps the
        // names from the first collection. Zone 11 keeps the a-la-carte codes.
        if (langZoneId != 11) {
            pakcodesCSV = collectAlaCartePackCodes();
            if (AppSession.getInstance().pageCount == 2) {
                additionalPackPrice = sumSelectedPackagePrice();
                pakcodesCSV = collectSelectedZonalPackCodes();
            }
        } else {
            pakcodesCSV = (langZoneId == 11) ? collectAlaCartePackCodes() : "0";
        }

        Fragment fragChangeSubscription = new OptionalAddOnFragment();
        FragmentManager fragmentManager = dashboardActivity.getSupportFragmentManager();
        Bundle args = new Bundle();

        args.putString("vcno", subscriber.getVcNo());
        args.putInt("smsID", subscriber.getSmsId());

        args.putInt("subscriberSchemeID", schemeId);
        args.putInt("virtualPackID", virtualPackId);
        args.putString("subscriberSchemeName", subscriberSchemeName);
        args.putInt("subscriberCurrentSchemeID", currentSchemeId);
        args.putInt("langZoneID", langZoneId);
        args.putString("langZoneName", "");
        args.putInt("applicableOfferID", applicableOfferId);
        args.putInt("zonalPackID", zonalPackId);
        args.putString("regionalPackName1", regionalPackName1);
        args.putString("regionalPackName2", regionalPackName2);
        args.putInt("offerPackageID", offerPackageId);
        args.putString("selectedAdditionalPackageList", pakcodesCSV);

        args.putString("rechargeProcessType", rechargeProcessType);
        args.putString("rechargeType", rechargeType);
        args.putString("rechargeOfferType", rechargeOfferType);
        // The total is the base pack's net charge plus any positive add-on price; 299.0 with 45.0
        // gives 344.0.
        args.putDouble("totalAmnt", basePack.SubscriptionChargeNet() + (((additionalPackPrice > 0) ? additionalPackPrice : 0)));
        args.putString("selectedOptionalAlacarte", "");

        // mobileNo is added only in downgrade and advance modes, the ones in which
        // onContinueClicked demanded it.
        if (rechargeProcessType.equalsIgnoreCase("D") || isAdvance) {
            args.putString("mobileNo", mobileEdit.getText().toString().trim());
        }
        args.putBoolean("isAdv", isAdvance);
        args.putInt("schemeid", schemeId);
        args.putParcelable("PackagePriceDetails", packagePriceDetails);
        // The key is paytermID, but the value is the number of months of the chosen term.
        args.putInt("paytermID", paytermMonths);
        args.putDouble("BasePackPrice", basePack.SubscriptionChargeNet());
        args.putInt("bizOperationType", bizOperationType);
        args.putInt("SubscriberStateID", stateId);

        args.putInt("isAnuualPackSub", annualPackFlag);
        args.putInt("isEMIChecked", emiChecked);
        args.putDouble("totalRemainingEMIAmnt", remainingEmiAmount);
        args.putDouble("currentAmntBalance", currentAmountBalance);
        args.putSerializable("oSubscriber", subscriber);
        // Tax is the net charge minus the charge without tax; for example, 299.0 - 253.39 = 45.61.
        taxAmount = basePack.SubscriptionChargeNet() - basePack.getSubscriptionChargeNetWithoutTax();
        args.putDouble("taxAmount", taxAmount);
        args.putDouble("basePackPriceWithoutTax", basePack.getSubscriptionChargeNetWithoutTax());
        args.putInt("isTAXDisplayFlag", taxDisplayFlag);
        args.putString("taxMessage", taxMessage);
        args.putDouble("paytermDiscount", paytermDiscount);

        // isCustomerTypeID is added only when a VC/STB result is present; customerTypeId keeps the
        // value as well.
        if (stbCheckResult != null) {
            customerTypeId = stbCheckResult.CustomerTypeID();
            args.putInt("isCustomerTypeID", customerTypeId);
        }

        // Page count 1 continues to OptionalAddOnFragment and any other count to
        // RechargeAlacarteFragment. Both are added to the back stack under their tag. If commit
        // throws, the same replacement is tried again with commitAllowingStateLoss.
        if (AppSession.getInstance().pageCount == 1) {
            fragChangeSubscription.setArguments(args);
            try {
                fragmentManager.beginTransaction()
                        .replace(R.id.container_place_holder, fragChangeSubscription, "FragmentRechargeUpgradeOptionalAlaCarte")
                        .addToBackStack("FragmentRechargeUpgradeOptionalAlaCarte")
                        .commit();
            } catch (Exception ex) {
                fragmentManager.beginTransaction()
                        .replace(R.id.container_place_holder, fragChangeSubscription, "FragmentRechargeUpgradeOptionalAlaCarte")
                        .addToBackStack("FragmentRechargeUpgradeOptionalAlaCarte")
                        .commitAllowingStateLoss();
            }
        } else {
            Fragment fragSelectAlaCarte = new RechargeAlacarteFragment();
            fragSelectAlaCarte.setArguments(args);
            try {
                fragmentManager.beginTransaction()
                        .replace(R.id.container_place_holder, fragSelectAlaCarte, "FragmentRechargeUpgradeSelAlacarte")
                        .addToBackStack("FragmentRechargeUpgradeSelAlacarte")
                        .commit();
            } catch (Exception ex) {
                fragmentManager.beginTransaction()
                        .replace(R.id.container_place_holder, fragSelectAlaCarte, "FragmentRechargeUpgradeSelAlacarte")
                        .addToBackStack("FragmentRechargeUpgradeSelAlacarte")
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Warns about losing channels when moving to the chosen scheme. Both buttons only close the
     * dialog, so the downgrade does not proceed from here. The dialog cannot be cancelled and is
     * shown only while the activity is not finishing.
     */
    private void showDowngradeDialog(int st2Flag) {
        final Dialog dialog = new Dialog(dashboardActivity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_downgrade);
        dialog.setTitle("");
        TextView changeViewtext = (TextView) dialog.findViewById(R.id.dialog_tv);

        changeViewtext.setText("You are about to move to " + subscriberSchemeName + " By doing this you will Loss Channels.");
        TextView url = (TextView) dialog.findViewById(R.id.linkurlclick);
        url.setPaintFlags(url.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        Button bt_positiveButton = (Button) dialog.findViewById(R.id.dialog_positive_btn);
        Button bt_negativeButton = (Button) dialog.findViewById(R.id.dialog_negative_btn);

        bt_negativeButton.setTextSize(12);
        bt_positiveButton.setTextSize(12);
        // Opens the channel list in a browser with three Base64 values, encoded from UTF-8 without
        // line wraps. f is schemeId, packname is the scheme name and smsid is
        // subscriberSchemeCode. For example, schemeId 476 becomes "NDc2".
        url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String getf = "";
                String schemeIDEncode = String.valueOf(schemeId);
                try {
                    byte[] data = schemeIDEncode.getBytes("UTF-8");
                    getf = Base64.encodeToString(data, Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String smsEncode = "";
                String smsValue = String.valueOf(subscriberSchemeCode);
                try {
                    byte[] data = smsValue.getBytes("UTF-8");
                    smsEncode = Base64.encodeToString(data, Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String packName = "";
                String packNameValue = String.valueOf(subscriberSchemeName);
                try {
                    byte[] data = packNameValue.getBytes("UTF-8");
                    packName = Base64.encodeToString(data, Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.channelListUrl + "f=" + getf + "&packname=" + packName + "&smsid=" + smsEncode));
                dashboardActivity.startActivity(intent);

            }
        });

        bt_negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        bt_positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!dashboardActivity.isFinishing()) {
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Lists the associated subscribers in a dialog with no close icon and no cancel, so it ends
     * only when a row is picked and onSubscriberSelected runs. If requireActivity throws because
     * the fragment is detached, the dialog is not shown.
     */
    private void showAssociatedVcDialog(List<GetAssociatedSubscribers_Result> associatedItems) {
        if (dashboardActivity != null) {
            RecyclerView.LayoutManager layoutmanager = new GridLayoutManager(dashboardActivity, 1, GridLayoutManager.VERTICAL, false);
            channelListDialog = new Dialog(dashboardActivity);
            channelListDialog.setContentView(R.layout.channellist_activity);
            channelListDialog.setCancelable(false);
            if (channelListDialog.getWindow() != null) {
                channelListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));}
            channelListDialog.setCanceledOnTouchOutside(false);
            RecyclerView recyclerView = (RecyclerView) channelListDialog.findViewById(R.id.RecyclerView);
            ImageView closeDialog = (ImageView) channelListDialog.findViewById(R.id.Imageview_Cancel);
            closeDialog.setVisibility(View.GONE);
            recyclerView.setLayoutManager(layoutmanager);
            loadingBox.setVisibility(View.GONE);
            // Passing this makes the adapter report the pick to onSubscriberSelected.
            recyclerView.setAdapter(new MultiVCSelectionAdapter(dashboardActivity, associatedItems, this));
            try {
                requireActivity();
                channelListDialog.show();
                channelListDialog.setCancelable(false);
            } catch (Exception e) {
                // the dialog is simply not shown when this fails
            }
        }
    }

    /**
     * Fills the details dialog, and depends on showSubscriberDetailsDialog having bound the text
     * views first. Any exception, including one from an unbound view, is printed and ends the
     * filling at that point. Biz operation types 1, 2 and 3 are labelled ALPHA, BETA and
     * ALPHA-Beta; other types get an empty label.
     */
    public void bindSubscriberDetails() {
        try {
            DateFormat formatFrom = new SimpleDateFormat("dd/MM/yyyy");
            String connectionType = "";
            if (subscriber.bizOperationType == 1)
                connectionType = "ALPHA";
            else if (subscriber.bizOperationType == 2)
                connectionType = "BETA";
            else if (subscriber.bizOperationType == 3)
                connectionType = "ALPHA-Beta";
            else
                connectionType = "";

            smsIdText.setText(subscriber.smsId + "");
            statusText.setText(subscriber.statusName + " [" + connectionType + "]");
            vcNoValueText.setText(subscriber.vcNo + "");
            stbNoText.setText(subscriber.stbNo);
            nameValueText.setText(subscriber.subscriberName);
            mobileValueText.setText(subscriber.mobileNo);
            cityText.setText(subscriber.city + "");
            stateText.setText(subscriber.state);
            dealerIdText.setText(subscriber.dealerId + "");
            distributorIdText.setText(subscriber.distributorId + "");

            if (subscriber.acquisitionExpDate != null)
                acquisitionText.setText(formatFrom.format(subscriber.acquisitionExpDate));

            languageZoneText.setText(subscriber.zoneName);
            if (subscriber.activatedOn != null)
                activatedOnText.setText(formatFrom.format(subscriber.activatedOn));

            if (subscriber.lastRechargeDate != null)
                lastRechargeText.setText(formatFrom.format(subscriber.lastRechargeDate));

            if (subscriber.lastFTDate != null)
                nextRechargeText.setText(formatFrom.format(subscriber.lastFTDate));

            childCountText.setText(subscriber.childCount + "");
            packPriceText.setText("Rs. " + (int) subscriber.getPackagePriceWithoutTax() + "*");
            final double lastRechargeAmnt = subscriber.getLastRechargeAmount();
            lastRechargeAmountText.setText("Rs. " + String.format("%.02f", lastRechargeAmnt));

            int trAmnt;
            // Rounded up like the header amount, but here the a-la-carte price is added even when
            // it is zero.
            trAmnt = (int) Math.ceil(subscriber.packagePrice + subscriber.totalAlacartePrice);
            if (showTermsFlag == 1) {
                conditionText2.setVisibility(View.VISIBLE);
                conditionText2.setText(termsText);
                totalMonthlyText.setText("Rs. " + trAmnt + "**");
            } else {
                totalMonthlyText.setText("Rs. " + trAmnt);
            }
            // Tax is what both prices lose without tax; for example, (59.0 - 50.0) + (11.8 - 10.0)
            // comes to 10.8 up to double rounding. It is formatted with US symbols to "10.8" so
            // Double.valueOf can parse it in any device locale, then shown as "Rs. 10.80".
            double taxAmount = (subscriber.getPackagePrice() - subscriber.getPackagePriceWithoutTax()) + (subscriber.getTotalAlacartePrice() - subscriber.getTotalAlaCartePriceWithoutTax());
            double roundedTax = Double.valueOf(new DecimalFormat("#.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(taxAmount));
            taxValueText.setText("Rs. " + String.format("%.02f", roundedTax));

            st2FlagText.setText("" + subscriber.getSt2Flag());
            loadingBox.setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inflates a fresh details view each time and rebinds the fragment's text view fields to it,
     * then fills them through bindSubscriberDetails and shows the dialog. totalMonthlyText is
     * looked up twice; the second lookup, txv_total_price_value, is the view that gets written.
     */
    public void showSubscriberDetailsDialog() {

        View viewDialog = LayoutInflater.from(getContext()).inflate(R.layout.subscriber_details_dialog, null);

        smsIdText = (TextView) viewDialog.findViewById(R.id.smsId_value);
        statusText = (TextView) viewDialog.findViewById(R.id.status_value);
        vcNoValueText = (TextView) viewDialog.findViewById(R.id.vc_value);
        stbNoText = (TextView) viewDialog.findViewById(R.id.stbno_value);
        nameValueText = (TextView) viewDialog.findViewById(R.id.name_value);
        mobileValueText = (TextView) viewDialog.findViewById(R.id.mobileno_value);
        cityText = (TextView) viewDialog.findViewById(R.id.city_value);
        stateText = (TextView) viewDialog.findViewById(R.id.state_value);
        dealerIdText = (TextView) viewDialog.findViewById(R.id.dealer_id_value);
        languageZoneText = (TextView) viewDialog.findViewById(R.id.languageZone_value);
        activatedOnText = (TextView) viewDialog.findViewById(R.id.activatedOn_value);
        childCountText = (TextView) viewDialog.findViewById(R.id.childCon_value);
        packPriceText = (TextView) viewDialog.findViewById(R.id.packprice_value);
        totalMonthlyText = (TextView) viewDialog.findViewById(R.id.total_monthly_value);
        nextRechargeText = (TextView) viewDialog.findViewById(R.id.nextRecharge_value);
        lastRechargeText = (TextView) viewDialog.findViewById(R.id.lastRecharge_value);
        acquisitionText = (TextView) viewDialog.findViewById(R.id.acquisation_value);
        distributorIdText = (TextView) viewDialog.findViewById(R.id.distributerId_value);
        trDialogText = (TextView) viewDialog.findViewById(R.id.tr_value);
        switchOffText = (TextView) viewDialog.findViewById(R.id.switchoff_value);
        alaCartePriceText = (TextView) viewDialog.findViewById(R.id.txv_pck_alakarte_value);
        totalMonthlyText = (TextView) viewDialog.findViewById(R.id.txv_total_price_value);
        conditionText2 = (TextView) viewDialog.findViewById(R.id.condition_text);
        taxValueText = (TextView) viewDialog.findViewById(R.id.txvtax_value);
        taxLabelText = (TextView) viewDialog.findViewById(R.id.txtTaxLabel);
        taxLayout = (LinearLayout) viewDialog.findViewById(R.id.layoutTax);
        lastRechargeAmountText = (TextView) viewDialog.findViewById(R.id.lastRechargeamount_value);
        st2FlagText = (TextView) viewDialog.findViewById(R.id.st2Flag_value);

        if (taxDisplayFlag == 1) {
            taxLayout.setVisibility(View.VISIBLE);
            taxLabelText.setText("" + taxMessage);
        } else {
            taxLayout.setVisibility(View.GONE);
            taxLabelText.setText("");
        }
        Button closeButton = (Button) viewDialog.findViewById(R.id.closeBtn);

        TextView alaCarteHead = (TextView) viewDialog.findViewById(R.id.alacarte_list_head);

        // The a-la-carte list appears only on page count 1 and only when selectedAlaCartes has
        // entries. ListViewSizer fits the list's height to its rows inside the dialog.
        if (AppSession.getInstance().pageCount == 1) {
            ListView alaCarteList = (ListView) viewDialog.findViewById(R.id.attendeesListView);

            if (selectedAlaCartes != null && selectedAlaCartes.size() > 0) {
                alaCarteHead.setVisibility(View.VISIBLE);
                AlaCarteAdapter alaCarteAdapter = new AlaCarteAdapter(dashboardActivity, selectedAlaCartes);
                alaCarteList.setAdapter(alaCarteAdapter);
                ListViewSizer.fitHeightToContent(alaCarteList);
            } else {
                alaCarteHead.setVisibility(View.GONE);
            }
        } else {
            alaCarteHead.setVisibility(View.GONE);
        }

        // The a-la-carte total sums the prices without tax; 50.0 and 25.5 give "Rs. 75.5*", and an
        // empty list shows "NA".
        DecimalFormat dfs = new DecimalFormat("#.##");
        if (selectedAlaCartes != null && selectedAlaCartes.size() > 0) {
            double totalAmount = 0.0;
            for (int i = 0; i < selectedAlaCartes.size(); i++) {
                totalAmount += selectedAlaCartes.get(i).getPrice();
            }
            alaCartePriceText.setText("Rs. " + dfs.format(totalAmount) + "*");
        } else {
            alaCartePriceText.setText("NA");
        }

        bindSubscriberDetails();

        subscriberDialog = new AlertDialog.Builder(getContext()).setView(viewDialog).create();
        subscriberDialog.show();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscriberDialog.cancel();
            }
        });
    }

    /**
     * Continues a search after a pick in the associated-subscriber dialog, as long as the fragment
     * is still added and the activity is alive. It relies on subscriber having been set by the
     * search that led here.
     */
    @Override
    public void onSubscriberSelected(GetAssociatedSubscribers_Result item) {
        if (!(dashboardActivity == null || dashboardActivity.isFinishing() || !isAdded())) {
            if (channelListDialog != null && channelListDialog.isShowing()) {
                channelListDialog.dismiss();
            }
            // The group counts as old-regime when the first listed entry's new-regime flag is "0".
            // Picking a child there shows a notice and searches the first Parent entry instead,
            // going straight to fetchSubscriberInfo without fetchSubscriberInfoForChange. With no
            // Parent entry, nothing is searched.
            if (item.getAssociatedType() != null && item.getAssociatedType().equalsIgnoreCase("Child")) {
                // a child of an old-regime group is redirected to its parent VC
                if (associatedSubscribers != null && associatedSubscribers.get(0) != null && associatedSubscribers.get(0).getIsNewRegime() != null && associatedSubscribers.get(0).getIsNewRegime().equalsIgnoreCase("0")) {
                    if (dashboardActivity != null && !dashboardActivity.isFinishing()) {
                        dashboardActivity.showAlert(dashboardActivity.getString(R.string.parent_Check));
                    }
                    for (int i = 0; i < associatedSubscribers.size(); i++) {
                        if (NullSafe.nullToZero(associatedSubscribers.get(i).getAssociatedType()).equalsIgnoreCase("Parent")) {
                            vcSearchEdit.setText(NullSafe.nullToZero(associatedSubscribers.get(i).getIDU().getVCNo()));
                            if (associatedSubscribers.get(i) != null) {
                                subscriber.setIsNewRegime(NullSafe.nullToZero(associatedSubscribers.get(i).getIsNewRegime()));
                            } else {
                                subscriber.setIsNewRegime("0");
                            }

                            fetchSubscriberInfo(NullSafe.nullToZero(associatedSubscribers.get(i).getIDU().getVCNo()));

                            return;
                        }
                    }
                    return;
                }
            }

            // Otherwise a child stores the VC of the first Parent entry as its parent VC, and
            // fetchSubscriberInfo keeps it while it is non-empty.
            if (item.getAssociatedType() != null && item.getAssociatedType().equalsIgnoreCase("Child") && associatedSubscribers != null && associatedSubscribers.size() > 0) {
                for (int i = 0; i < associatedSubscribers.size(); i++) {
                    if (NullSafe.nullToZero(associatedSubscribers.get(i).getAssociatedType()).equalsIgnoreCase("Parent")) {
                        if (associatedSubscribers.get(i).getIDU() != null) {
                            subscriber.setParentVCNo(NullSafe.nullToZero(associatedSubscribers.get(i).getIDU().getVCNo()));
                        }
                        break;
                    }
                }
            }

            subscriber.setIsNewRegime(NullSafe.nullToZero(item.getIsNewRegime()));
            vcSearchEdit.setText(NullSafe.nullToZero(item.getIDU().getVCNo()));
            fetchSubscriberInfo(NullSafe.nullToZero(item.getIDU().getVCNo()));
        }
    }

    /**
     * A tap closes the dialog, puts the chosen VC into the search box and runs
     * SubscriberSearchTask with it.
     */
    public void showMultiVcDialog(final ArrayList<VCItem> vcItems) {
        if (!dashboardActivity.isFinishing()) {
            final Dialog dialog = new Dialog(dashboardActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.multivc_dialog);

            final ListView lv = (ListView) dialog.findViewById(R.id.list);

            VcItemAdapter adapter = new VcItemAdapter(dashboardActivity, vcItems);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        final int position, long id) {
                    dialog.dismiss();
                    vcSearchEdit.setText(vcItems.get(position).getVcNO());

                    new SubscriberSearchTask().execute("", vcItems.get(position).getVcNO().trim());

                }
            });

            dialog.show();

        }
    }

    /**
     * Builds the rows of the multi-VC picker. getItem returns the position itself, so callers
     * index the list they passed in, as showMultiVcDialog does. Rows are reused through
     * convertView and show the VC with its connection type in brackets, the name, the location and
     * the SMS id.
     */
    class VcItemAdapter extends BaseAdapter {
        StringBuilder builder = new StringBuilder();
        Boolean selectedFlag = true;
        private LayoutInflater inflater = null;
        private Activity context;
        private ArrayList<VCItem> vcItems;
        private int selectedPosition = 0;

        public VcItemAdapter(Activity a, ArrayList<VCItem> vcItems) {
            context = a;
            inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.vcItems = vcItems;
        }

        @Override
        public int getCount() {
            return vcItems.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View vi = convertView;
            if (vi == null)
                vi = inflater.inflate(R.layout.multivc_row, null);

            final TextView vcno = (TextView) vi.findViewById(R.id.vcno);
            final TextView name = (TextView) vi.findViewById(R.id.name);
            final TextView location = (TextView) vi.findViewById(R.id.location);
            final TextView smsId = (TextView) vi.findViewById(R.id.smsid);

            vcno.setText(vcItems.get(position).getVcNO() + " [" + vcItems.get(position).getConnectionType() + "]");
            name.setText(vcItems.get(position).getSubscriberName());
            location.setText(vcItems.get(position).getLocation());
            smsId.setText(vcItems.get(position).getSMSId() + "");
            return vi;
        }
    }

}
