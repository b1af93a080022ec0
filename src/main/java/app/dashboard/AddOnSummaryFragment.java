package app.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import app.api.ApiClientFactory;
import app.api.ApiService;
import app.api.DishApiClient;

import app.adapter.ChannelPackageAdapter2;
import app.adapter.PickChannelAdapter;

import app.util.DialogHelper2;
import app.util.ListViewSizer;
import util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.ShareDialogHelper;

import app.session.PreferenceReader;
import app.config2.AppConstants;
import app.config2.AppSession;
import app.config2.ChannelIds;

import in.evrolor.Model.AdvancedRequset.AdvReqAddOnResult;
import in.evrolor.Model.BSPVoucherValidateRequest;
import in.evrolor.Model.BSPVoucherValidateResponse;
import in.evrolor.Model.BSPVoucherValidateResult;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetNTOUpdate;
import in.evrolor.Model.GetNTOUpdateResult;
import in.evrolor.Model.HdSamplerAddon.Data;
import in.evrolor.Model.InstallationSubmit.ResponseGetVoucherForSVC;
import in.evrolor.Model.NTOPacksRequest;
import in.evrolor.Model.SubmitOtp;
import in.evrolor.Model.SubmitOtpRequest;
import in.evrolor.activity.AY;
import in.evrolor.activity.EPRSKittyRechargeActivity;
import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.CommonItem;
import in.evrolor.model.FreeHDOfferPackageDetail;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.GetSimulcryptInfoMsgRequest;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Simulcrypt;
import in.evrolor.model.SimulcryptResponse;
import in.evrolor.model.zone.ZoneListResponse;
import in.evrolor.models.voucherorbvcvalidate.VoucherOrbVcValidateRequest;
import in.evrolor.models.voucherorbvcvalidate.VoucherOrbVcValidateResponse;
import in.evrolor.utilities.CustomException;
import in.evrolor.utility.Package;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RequestCallback so that the DialogHelper2 built in onCreateView with this fragment
 * can report the manual voucher check back through onSuccess or onFailure; the other network
 * results arrive through anonymous callbacks or the AsyncTask subclasses declared at the end.
 */
public class AddOnSummaryFragment extends Fragment implements RequestCallback {
    /**
     * Container that renderSummary empties and refills on each run: one orange header TextView per
     * non-empty pack group, then one black row per pack name, followed by the rows that
     * addAdvanceRequestViews adds.
     */
    private LinearLayout mLinearLayout;
    private ListView listView;
    /**
     * Looked up again each time the voucher dialog opens; tapping it starts SvcVoucherTask, which
     * fetches a voucher from the server instead of using a typed kit number and scratch code, and
     * closes the dialog at once.
     */
    RadioButton autoRadio;
    private FrameLayout advanceRequestHeader;
    RadioButton manualRadio;
    private CheckBox migrateCheckBox;
    /**
     * Assigned only when the pick-voucher link is tapped; onSuccess and onFailure dismiss it, so
     * they rely on the dialog having been opened before validateBspVoucher ran.
     */
    Dialog voucherDialog;
    private LinearLayout copyParentLayout;
    /**
     * Kit number typed in the voucher dialog; it is copied into bspVoucherNo only when the server
     * accepts it in onSuccess, so a rejected entry is not what goes out with the installation.
     */
    String bspVoucherNumber;
    private LinearLayout paytermDiscountLayout;
    String scratchCode;
    private TextView hdAddOnsText;
    LinearLayout hdAddonLayout;
    TextView hdAddonName;
    TextView hdAddonPrice;
    private ListView freeMapList;
    /**
     * Host activity, cast in onAttach; showAlert, checkInternet, showErrorDialog,
     * showPaymentDialog and setToolbarContent are called on it, so the fragment has to be attached
     * to a NewAdsOnsScreenActivity or the cast throws ClassCastException.
     */
    private NewAdsOnsScreenActivity activity;
    private ListView popularHdList;
    private Bundle args;
    private LinearLayout freeMapLayout;
    private View rootView;
    private TextView infoLabel;
    /**
     * Read from selectedAdvanceschemeId, but InstallationSubmitTask overwrites it with
     * installation.getAdvanceSchemeId() before sending, so the argument value does not reach the
     * request.
     */
    private int advanceSchemeId;
    private LinearLayout kittyLayout;
    private TextView availableKittyText;
    /**
     * renderSummary shows the popular HD section only when this list is non-null and its first
     * entry's getShowOptIn() is 1; the first entry is read directly, so a non-null list needs at
     * least one entry.
     */
    private ArrayList<AddOnOffer> addOnOffers;
    private TextView kittyRefreshButton;
    private ArrayList<OfferPackageDetail> popularHdOffers;
    private TextView boxServiceText;
    private TextView freeMapLabel;
    private LinearLayout popularHdLayout;
    private int subscriberSchemeId;
    /**
     * Language zone from langZoneID; zones 16, 17, 18, 19, 24 and 25 set areaId to 2 in both NTO
     * requests, and every other value, including the default 0, gives 0.
     */
    private int langZoneId;
    private String excludeHdRegionalList;
    private String taxMessage;
    private int isTaxDisplay;
    /**
     * Progress overlay shown while a task or request runs and hidden in its completion handlers;
     * most handlers check it for null before touching it.
     */
    private LinearLayout loadingBox;
    private SessionManager sessionManager;
    private String offerName;
    private AlertDialog otpDialog;
    private TextView packageNameText;
    private TextView offerNameText;
    private TextView advanceRequestText;
    ApiService apiService;
    private Button cancelButton;
    /**
     * Created in onCreateView with this fragment as its RequestCallback; validateBspVoucher posts
     * the encoded voucher request through it and the answer comes back in onSuccess or onFailure.
     */
    private DialogHelper2 voucherValidator;
    private TextView pickVoucherText;
    private TextView requiredKittyText;
    private TextView voucherPinText;
    private TextView ncfText;
    private TextView voucherCodeText;
    /**
     * Built in readArguments from the zone, area, offer and scheme, and rebuilt in renderSummary
     * with the advance packs and advance scheme; both submit methods set copy-to-all 0 and the
     * own-pack tag on it just before sending.
     */
    NTOPacksRequest ntoRequest;
    private TextView addonText;
    private LinearLayout svcVoucherLayout;
    /**
     * Non-cancelable Loading dialog created just before each NTO request; the handlers dismiss it
     * only while it is showing, so a second dismissal is skipped.
     */
    ProgressDialog progressDialog;
    private TextView totalText;
    private EditText mobileEdit;
    private LinearLayout ncfLayout;
    private View viewLine;
    private LinearLayout addOnLayout;
    private LinearLayout boxServiceLayout;
    /**
     * Decoded result list from submitNtoRequest; until that response arrives the advance-request
     * header ignores taps, and afterwards each tap opens AdvancePackListDialog again with the same
     * arguments.
     */
    ArrayList<GetNTOUpdateResult> ntoResults;
    private LinearLayout totalLayout;
    ApiService apiClientForActivity;
    /**
     * Scheme codes that, together with offer 3460 and state rows 52, 13 or 95, hide the pay-term
     * discount row in checkPaytermDiscount; a scheme outside this list keeps the row visible.
     */
    int[] excludedSchemeCodes = {382, 384, 385, 386, 387, 405, 407, 408, 409, 410, 427, 429, 430, 431, 432, 438, 439, 441};
    /**
     * Monthly NCF with tax, taken from the broadcaster response in submitBroadcasterRequest;
     * renderSummary multiplies it by the pay term, keeps it as one month, or sets it to 0
     * depending on connection type, offer and booking type, and the discount maths adds it to the
     * gross amount.
     */
    float ncfAmount = 0.0F;
    /**
     * Package id of the HD sampler when isaddonadd is 1, otherwise 0; InstallationSubmitTask sends
     * it together with hdSamplerData.
     */
    int hdSamplerPackId = 0;
    /**
     * Integer form of installation.getConnectionType(), parsed in readArguments; 29 picks the
     * child-connection rules for NCF, the own-pack add-on offset and the CP, HD and MG tags, and a
     * non-numeric type throws NumberFormatException there.
     */
    int connectionType = 0;
    /**
     * Broadcaster response entries whose copy-to-all value is 0; submitBroadcasterRequest only
     * appends to it, so each further response adds its entries after the earlier ones.
     */
    List<GetNTOUpdateResult> selectedNtoResults = new ArrayList<>();
    GetNTOUpdate ntoUpdate = null;
    int[] hdPackIds = {670, 715, 716, 721, 964, 1016, 1021, 1032, 1033, 1034, 1035, 1031, 1040, 1041, 1042, 1047, 1048, 1049};
    /**
     * Besides submitting, its text becomes the countdown after a recharge and is reset by
     * refreshKitty; it is hidden when the broadcaster response is empty or unusable, which leaves
     * only Cancel on this screen.
     */
    private Button continueButton = null;
    private String placeholderText = "";
    private String secondaryText = "";
    private String rawExtras = "";
    private GeoLocation geoLocation = null;
    private GDInstallation installation = null;
    private String rgnAddOnWithEntPacks = "";
    private int entPackCount = 0;
    private int pendingCount = 0;
    /**
     * Packed add-on string: seeded from the alacarteAddons argument, given a VP tag in
     * renderSummary, and replaced in proceedToPayment by the string rebuilt from the selected
     * packs; buildFreeMapParams then checks whether it is empty to decide on a leading separator.
     */
    private String alacarteAddons = "";
    private int flag = 0;
    private ArrayList<OfferPackageDetail> selectedPacks = null;
    private ArrayList<OfferPackageDetail> selectedSdRegionalPacks = null;
    /**
     * Counts countdown ticks since the last recharge; onActivityResult resets it to 0 so the
     * button reads 15, 14 and so on down for each new wait.
     */
    private int tickCount = 0;
    private ArrayList<AdvReqAddOnResult> mapAdvancePacks = null;
    private ArrayList<AdvReqAddOnResult> selectedAdvanceBroadcasterPacks = null;
    private ArrayList<AdvReqAddOnResult> advanceAlacartePacks = null;
    private float advanceRequestAmount = 0.0F;
    private ArrayList<OfferPackageDetail> rgnlChannelPacks = null;
    private ArrayList<OfferPackageDetail> broadcasterPacks = null;
    /**
     * When 1, setupListeners hides the NCF row after readArguments returns; a later renderSummary
     * run from the broadcaster response sets the row's visibility again from the term-scaled NCF.
     */
    private int vasOnly = 0;
    private boolean pendingFlag = false;
    private ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePacks = null;
    private String installationResponse = "";
    /**
     * Whole-rupee total of the regional and broadcaster pack prices, reset to 0 at the start of
     * renderSummary; each price is cast to int before adding, so 49.9 and 30.5 give 79.
     */
    private int totalAddOnPrice = 0;
    /**
     * Running amount due: renderSummary rebuilds it from the installation charges, NCF and
     * add-ons, and either voucher path then lowers it. proceedToPayment and onPrepaidChosen
     * compare its rounded value with the kitty balance, and InstallationSubmitTask sends it as the
     * amount.
     */
    private float payableAmount = 0.0F;
    /**
     * Mirrors the migrate check box; for connection type 29 proceedToPayment appends |MG:1 to
     * requestParamsA while it is true.
     */
    private boolean migrateChecked = false;
    /**
     * Free MAP binding from the arguments; in buildFreeMapParams control condition 1 sends the
     * offered ids and, when any were picked, the picked ids, while condition 2 sends the offered
     * ids only when something was picked.
     */
    private IsBindFreeMAP freeMapBinding = null;
    /**
     * Free MAP packs offered with the offer; when non-null, renderSummary binds them to
     * freeMapList and buildFreeMapParams lists every one of their ids after PF:.
     */
    private ArrayList<OfferPackageDetail> freeMapPacks = null;
    private PickChannelAdapter freeMapAdapter = null;
    /**
     * From IscomesForAdvanceRequest: shows the advance header in readArguments, lets
     * addAdvanceRequestViews add its rows, and makes renderSummary post the advance packs through
     * submitNtoRequest.
     */
    private boolean isAdvanceRequest = false;
    /**
     * Comma list of package ids from the advance a-la-carte, broadcaster and MAP lists, in that
     * order; proceedToPayment sends it as requestParamsB when it is not empty.
     */
    private String advancePackIds = "";
    private AdvPackageInfo advancePackageInfo = null;
    private ChannelPackageAdapter2 popularHdAdapter = null;
    private int selectedIndex = 0;
    private ArrayList<InstSelectedAlacartePackDetails> alacarteBackupPacks = null;
    private ArrayList<InstSelectedAlacartePackDetails> instSelectedAlacartePacks = null;
    private InstPackageDetails schemePackage = null;
    /**
     * Area code for the NTO request: 2 for the listed language zones and 0 otherwise; -1 only
     * until readArguments sets it.
     */
    private int areaId = -1;
    private double ncfWithTax = 0.0;
    /**
     * Working add-on figure for one renderSummary run: reset from netAddOnAmount, then possibly
     * reduced by the HD sampler price, scaled by the pay term, zeroed by the add-on discount or
     * offset by the own-pack discount, before it is shown and added to payableAmount.
     */
    private double addOnTotal = 0.0;
    /**
     * Sum of all selected pack prices from readArguments; it is the add-on amount sent with the
     * installation when the scheme has no add-on discount, and the own-pack branch of
     * renderSummary may set it to 0 or to the amount above the discount.
     */
    private double netAddOnAmount = 0.0;
    private double kittyBaseAmount = 0.0;
    private Float netPayableAmount = 0.0F;
    /**
     * Set only when the scheme has an add-on discount: (NCF + add-ons + subscription charge) × pay
     * term; compared with addonDiscountAmount in renderSummary and again when Continue is tapped.
     */
    private double addonGrossAmount = 0.0;
    /**
     * Add-on discount cap multiplied by the pay term; e.g. a cap of 500 over a 3-month term gives
     * 1500.
     */
    private double addonDiscountAmount = 0.0;
    /**
     * Part of addonGrossAmount above the discount cap; it is added to payableAmount and sent as
     * the add-on amount instead of netAddOnAmount, e.g. 1800 − 1500 = 300.
     */
    private double kittyExtra = 0.0;
    /**
     * Request string built by proceedToPayment; kept in a field because the COD dialog callbacks
     * run later and still need it.
     */
    String requestParamsA = "";
    /**
     * Advance pack id list for the installation call; keeps its previous value unless
     * advancePackIds has content.
     */
    String requestParamsB = "";
    /**
     * Set to POSTPAID or PRIPAID by the COD dialog answer; InstallationSubmitTask uses it to tell
     * the user how much to collect from the customer, and leaves the result text as is while it is
     * empty.
     */
    String paymentMode = "";
    String bspVoucherNo = "";
    String bspVoucherCode = "";
    /**
     * True after either voucher path succeeds; proceedToPayment then sends SVC:0 instead of the
     * SVC price, and SvcVoucherTask skips subtracting the SVC price from payableAmount.
     */
    private boolean voucherApplied = false;
    RequestCallback requestCallback = null;
    String addonName = "";
    int addonId = 0;
    int addonAddMode = 0;
    double addonPrice = 0.0;
    int selectedAddonCount = 0;
    int isAddonAdd = 0;
    /**
     * HD sampler details from the hdsampler argument when isaddonadd is 1; renderSummary uses its
     * display price for booking type 35 when its type is HS, and InstallationSubmitTask sends it.
     */
    Data hdSamplerData = null;
    /**
     * hsDisplayDiff is the monthly add-on total minus the sampler's display price; hsDisplayTotal
     * is the display price over the whole pay term.
     */
    double hsDisplayDiff = 0.0;
    double hsDisplayTotal = 0.0;

    /**
     * Returns a new fragment with no arguments; the caller has to set the arguments Bundle before
     * the view is created, because readArguments takes every input from getArguments().
     */
    public static synchronized AddOnSummaryFragment newInstance() {
        return new AddOnSummaryFragment();
    }

    /**
     * Re-reads the kitty balance for the installation's voucher number: the request is turned into
     * JSON with Gson, passed through AY.desENC, sent on an io thread, and the reply string is
     * passed through AY.desDC and parsed on the main thread. On error code 0 the new balance is
     * stored on installation; the label is refreshed only when the balance in whole rupees reaches
     * payableAmount in whole rupees, e.g. 799.5 against 800.0 compares 799 with 800 and asks the
     * user to refresh again.
     */
    private void refreshKitty() {
        String voucherOrVcNo = "" + installation.getVoucherNo();
        String userId = "" + PreferenceReader.getStoredInt(activity);
        String hwTypeCode = "";
        VoucherOrbVcValidateRequest voucherOrVcValidateRequest = new VoucherOrbVcValidateRequest();
        voucherOrVcValidateRequest.setItemType(hwTypeCode);
        voucherOrVcValidateRequest.setItemNo(voucherOrVcNo);
        voucherOrVcValidateRequest.setUserID(userId);
        voucherOrVcValidateRequest.setUserType(PreferenceReader.getStoredStringThree(activity));

        Gson gson = new Gson();
        String json = gson.toJson(voucherOrVcValidateRequest);
        AY nativeDes = new AY();
        json = nativeDes.desENC(json);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(json);

        ApiClientFactory.getClient(activity).create(ApiService.class).getHwTypeWithCommonList(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onComplete() {
            }

            // Resets the button text that the countdown replaced, so the user can tap Continue
            // again after a failed refresh.
            @Override
            public void onError(Throwable throwable) {
                if (activity != null) {
                    continueButton.setText(activity.getResources().getString(R.string.submit));
                    activity.showAlert(activity.getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onNext(String responseString) {

                if (activity != null) {
                    AY nativeDes = new AY();
                    String response = new String(nativeDes.desDC(responseString));

                    VoucherOrbVcValidateResponse voucherOrbVcValidateResponse = gson.fromJson(response, VoucherOrbVcValidateResponse.class);

                    // Other error codes change nothing, so the button keeps its countdown text
                    // until the next refresh.
                    if (voucherOrbVcValidateResponse.getErrorCode() == 0) {
                        loadingBox.setVisibility(View.GONE);
                        continueButton.setText(activity.getResources().getString(R.string.submit));
                        // The balance arrives as text in the first item of the list and is parsed
                        // with Float.parseFloat; an empty list or a non-numeric value throws
                        // inside onNext.
                        installation.setKittyAmount(Float.parseFloat(((CommonItem) voucherOrbVcValidateResponse.getVoucherOrbVcValidateItem().get(0)).getKittyBal()));
                        if (((int) Float.parseFloat(((CommonItem) voucherOrbVcValidateResponse.getVoucherOrbVcValidateItem().get(0)).getKittyBal())) < (int) payableAmount) {
                            Toast.makeText(activity, "Kitty Amount not Updated please click on refresh button after 10 sec.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity, "Kitty Amount Updated", Toast.LENGTH_LONG).show();
                            availableKittyText.setText("" + Float.parseFloat(((CommonItem) voucherOrbVcValidateResponse.getVoucherOrbVcValidateItem().get(0)).getKittyBal()));
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }
        });
    }

    /**
     * Copies every input from the argument Bundle into fields, sums the selected pack prices and
     * prepares ntoRequest; it then either asks the package service for NCF data first (bare-box
     * offers) or renders the summary at once. It runs from setupListeners after bindViews, which
     * must already have found advanceRequestHeader since its visibility is set here.
     */
    private void readArguments() {

        args = getArguments();

        if (args != null) {
            alacarteAddons = args.getString("alacarteAddons", "");
            vasOnly = args.getInt("vasonly");
            isAddonAdd = args.getInt("isaddonadd", 0);
            // isaddonadd 1 requires an hdsampler entry, because its package id is read straight
            // away; any other value sets hdSamplerPackId to 0.
            if (isAddonAdd == 1) {
                hdSamplerData = (Data) args.getSerializable("hdsampler");
                hdSamplerPackId = hdSamplerData.getPackageID();
            } else {
                hdSamplerPackId = 0;
            }
            advanceAlacartePacks = (ArrayList<AdvReqAddOnResult>) args.getSerializable("AdvanceAlacartePackDetails");
            selectedAdvanceBroadcasterPacks = (ArrayList<AdvReqAddOnResult>) args.getSerializable("selectedAdvanceBbroadcasterPack");
            mapAdvancePacks = (ArrayList<AdvReqAddOnResult>) args.getSerializable("MapAdvancePackDetails");

            // Each advance list appends its package ids to advancePackIds; the empty check keeps a
            // comma off the front, so lists [101] and [202, 303] give "101,202,303".
            if (advanceAlacartePacks != null && advanceAlacartePacks.size() > 0) {
                for (AdvReqAddOnResult advReqAddOnResult : advanceAlacartePacks) {
                    if (advancePackIds.trim().length() == 0) {
                        advancePackIds = "" + advReqAddOnResult.getPackageID();
                    } else {
                        advancePackIds = advancePackIds + "," + advReqAddOnResult.getPackageID();
                    }
                }
            }

            if (selectedAdvanceBroadcasterPacks != null && selectedAdvanceBroadcasterPacks.size() > 0) {
                for (AdvReqAddOnResult advReqAddOnResult : selectedAdvanceBroadcasterPacks) {
                    if (advancePackIds.trim().length() == 0) {
                        advancePackIds = "" + advReqAddOnResult.getPackageID();
                    } else {
                        advancePackIds = advancePackIds + "," + advReqAddOnResult.getPackageID();
                    }
                }
            }

            if (mapAdvancePacks != null && mapAdvancePacks.size() > 0) {
                for (AdvReqAddOnResult advReqAddOnResult : mapAdvancePacks) {
                    if (advancePackIds.trim().length() == 0) {
                        advancePackIds = "" + advReqAddOnResult.getPackageID();
                    } else {
                        advancePackIds = advancePackIds + "," + advReqAddOnResult.getPackageID();
                    }
                }
            }

            geoLocation = (GeoLocation) args.getSerializable("GEOLOCATION");
            installation = (GDInstallation) args.getSerializable("CUSTOMER_INFO");
            selectedPacks = (ArrayList<OfferPackageDetail>) args.getSerializable("SelectedPack");
            schemePackage = (InstPackageDetails) args.getSerializable("CUSTOMER_SCHEME");
            selectedSdRegionalPacks = (ArrayList<OfferPackageDetail>) args.getSerializable("selectedSDRegionalPack");
            rgnlChannelPacks = (ArrayList<OfferPackageDetail>) args.getSerializable("selectedRgnlPackChannelList_Optional");
            broadcasterPacks = (ArrayList<OfferPackageDetail>) args.getSerializable("selectedBbroadcasterPack");
            subscriberSchemeId = args.getInt("subscriberSchemeID", 0);
            langZoneId = args.getInt("langZoneID", 0);
            rgnAddOnWithEntPacks = args.getString("RgnAddOnWithEntPackList", "");
            excludeHdRegionalList = args.getString("excludeListhdregionalstr", "");
            entPackCount = args.getInt("countEntPack", 0);
            flag = args.getInt("Flag", 0);
            taxMessage = args.getString("taxMessage", "");
            offerName = args.getString("offerName", "");
            isTaxDisplay = args.getInt("isTAXDisplayFlag", 0);
            freeMapBinding = (IsBindFreeMAP) args.getSerializable("IsBindFreeMAP");
            isAdvanceRequest = args.getBoolean("IscomesForAdvanceRequest");
            if (isAdvanceRequest) {
                advanceRequestHeader.setVisibility(View.VISIBLE);
            } else {
                advanceRequestHeader.setVisibility(View.GONE);
            }
            advanceSchemeId = args.getInt("selectedAdvanceschemeId", 0);
            addonName = args.getString("addonname", "");
            addonId = args.getInt("addonid", 0);
            // addonAddMode reads the same isaddonadd key as isAddonAdd.
            addonAddMode = args.getInt("isaddonadd", 0);
            addonPrice = args.getDouble("addonprice", 0.0);
            advancePackageInfo = (AdvPackageInfo) args.getSerializable("AdvPackageInfo");
            instSelectedAlacartePacks = (ArrayList<InstSelectedAlacartePackDetails>) args.getSerializable("InstSelectedAlacartePackDetails");
        }

        // Runs even when there are no arguments; installation is then null and the resulting
        // exception reaches the catch in setupListeners, which shows the generic error.
        connectionType = Integer.parseInt(installation.getConnectionType());

        ArrayList<Package> packageList = new ArrayList<Package>();

        // The four loops below add each pack's price to addOnTotal; e.g. prices 50 and 30 in the
        // selected packs and 20 in the broadcaster packs leave addOnTotal at 100.
        if ((selectedPacks != null) && selectedPacks.size() > 0) {
            for (int i = 0; i < selectedPacks.size(); i++) {
                Package mPackage = new Package();
                OfferPackageDetail offerPkgDtl = selectedPacks.get(i);
                this.addOnTotal = this.addOnTotal + offerPkgDtl.getPrice();
            }
        }

        if ((selectedSdRegionalPacks != null) && selectedSdRegionalPacks.size() > 0) {
            for (int i = 0; i < selectedSdRegionalPacks.size(); i++) {
                Package mPackage = new Package();
                OfferPackageDetail offerPkgDtl = selectedSdRegionalPacks.get(i);
                this.addOnTotal = this.addOnTotal + offerPkgDtl.getPrice();
            }
        }

        if ((rgnlChannelPacks != null) && rgnlChannelPacks.size() > 0) {
            for (int i = 0; i < rgnlChannelPacks.size(); i++) {
                Package mPackage = new Package();
                OfferPackageDetail offerPkgDtl = rgnlChannelPacks.get(i);
                this.addOnTotal = this.addOnTotal + offerPkgDtl.getPrice();
            }
        }

        if ((broadcasterPacks != null) && broadcasterPacks.size() > 0) {
            for (int i = 0; i < broadcasterPacks.size(); i++) {
                Package mPackage = new Package();
                OfferPackageDetail offerPkgDtl = broadcasterPacks.get(i);
                this.addOnTotal = this.addOnTotal + offerPkgDtl.getPrice();
            }
        }

        // netAddOnAmount keeps this unscaled sum, because renderSummary resets addOnTotal from it
        // at the start of every run before applying terms and discounts.
        netAddOnAmount = addOnTotal;

        // Language zones 16, 17, 18, 19, 24 and 25 use area 2 in the NTO request; every other zone
        // uses area 0.
        if (langZoneId == 16 || langZoneId == 17
                || langZoneId == 18 || langZoneId == 19
                || langZoneId == 24 || langZoneId == 25
        ) {
            areaId = 2;
        } else {
            areaId = 0;
        }


        // This request goes out with an empty package list and the scheme code of schemePackage;
        // only the bare-box path below sends it.
        ntoRequest = new NTOPacksRequest();

        ntoRequest.setPackages(packageList);
        ntoRequest.setZoneId("" + langZoneId);
        ntoRequest.setAreaID("" + areaId);
        ntoRequest.setSmsID("0");
        ntoRequest.setOfferId("" + installation.getSelectedOfferID());
        ntoRequest.setSchemeId("" + schemePackage.getSchemeCode());

        // Created before either path so that submitBroadcasterRequest can show it; renderSummary
        // creates a new one when it sends the advance request.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Bare-box offers need NCF from the server first; submitBroadcasterRequest calls
        // renderSummary in each branch of a received response, while a failed call closes the
        // activity.
        if (installation.getIsBareBoxOffer() > 0) {
            submitBroadcasterRequest(ntoRequest);
        } else {
            renderSummary();
        }
    }

    /**
     * Finds each view in the inflated layout, wires the kitty refresh button and then calls
     * setupListeners, so the view fields are set before readArguments and renderSummary use them.
     * The refresh button checks connectivity first and shows the message of any exception thrown
     * while starting refreshKitty.
     */
    private void bindViews(View view) {
        kittyRefreshButton = (TextView) view.findViewById(R.id.btnKittyRefresh);
        availableKittyText = (TextView) view.findViewById(R.id.txtAvilableKitty);
        kittyLayout = (LinearLayout) view.findViewById(R.id.lrAvilableKitty);
        hdAddonLayout = (LinearLayout) view.findViewById(R.id.llt_hdaddon);
        hdAddonName = (TextView) view.findViewById(R.id.addonpackName);
        hdAddonPrice = (TextView) view.findViewById(R.id.addonpackPrice);
        kittyRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (activity.checkInternet()) {
                        refreshKitty();
                    } else {
                        activity.showAlert(getString(R.string.no_internet));
                    }

                } catch (Exception e) {
                    activity.showAlert("Voucher or VC Validate problem:" + e.getMessage());
                }
            }
        });
        mLinearLayout = (LinearLayout) view.findViewById(R.id.mLinearLayout);
        advanceRequestHeader = (FrameLayout) view.findViewById(R.id.advance_request_header);
        continueButton = (Button) view.findViewById(R.id.btnContinue);
        offerNameText = (TextView) view.findViewById(R.id.txtOffer);
        packageNameText = (TextView) view.findViewById(R.id.txtPackage);
        advanceRequestText = (TextView) view.findViewById(R.id.advance_request);
        requiredKittyText = (TextView) view.findViewById(R.id.txtRequiredKitty);
        migrateCheckBox = (CheckBox) view.findViewById(R.id.checkbox_migrade);
        copyParentLayout = (LinearLayout) view.findViewById(R.id.ll_copy_parent);
        ncfText = (TextView) view.findViewById(R.id.txt_Ncf);
        addonText = (TextView) view.findViewById(R.id.txt_addon);
        totalText = (TextView) view.findViewById(R.id.txt_total);
        ncfLayout = (LinearLayout) view.findViewById(R.id.llt_Ncf);
        addOnLayout = (LinearLayout) view.findViewById(R.id.llt_add_on);
        totalLayout = (LinearLayout) view.findViewById(R.id.llt_total);
        hdAddOnsText = (TextView) view.findViewById(R.id.txtHDAddOns);
        cancelButton = (Button) view.findViewById(R.id.btnCancel);
        loadingBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        listView = (ListView) view.findViewById(R.id.listview);
        paytermDiscountLayout = (LinearLayout) view.findViewById(R.id.paytermDiscountLayout);
        freeMapList = (ListView) view.findViewById(R.id.listFreeMeraApnaPacks);
        freeMapLayout = (LinearLayout) view.findViewById(R.id.layoutFreeMeraApnaPacks);
        infoLabel = (TextView) view.findViewById(R.id.txtinfoLabel);
        freeMapLabel = (TextView) view.findViewById(R.id.lblFreeMeraApnaPacks);
        popularHdList = (ListView) view.findViewById(R.id.listPopularHdAddons);
        popularHdLayout = (LinearLayout) view.findViewById(R.id.layoutpopularHdInfo);
        boxServiceText = (TextView) view.findViewById(R.id.txtBoxService);
        boxServiceLayout = (LinearLayout) view.findViewById(R.id.llBoxService);
        pickVoucherText = (TextView) view.findViewById(R.id.txtpickvoucher);
        voucherPinText = (TextView) view.findViewById(R.id.txtvoucherpin);
        voucherCodeText = (TextView) view.findViewById(R.id.txtvouchercode);
        svcVoucherLayout = (LinearLayout) view.findViewById(R.id.llsvcvoucher);
        apiService = ApiClientFactory.getDefaultClient().create(ApiService.class);
        mobileEdit = (EditText) view.findViewById(R.id.edtMobileNo);
        viewLine = view.findViewById(R.id.viewLine);

        // Reads the arguments, renders the summary and sets the click listeners
        setupListeners();
    }

    /**
     * Reads the arguments before wiring the buttons, since the listeners below use args,
     * installation and schemePackage. Any exception from reading or wiring is caught once and
     * shown as the generic error, which leaves the listeners after the failing step unset.
     */
    private void setupListeners() {
        try {
            readArguments();

            if (vasOnly == 1) {
                ncfLayout.setVisibility(View.GONE);
            }

            // Keeps migrateChecked equal to the box's state after each click; setChecked repeats
            // the state the click already set.
            migrateCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean checked = ((CheckBox) v).isChecked();

                    if (checked) {
                        migrateCheckBox.setChecked(true);
                        migrateChecked = true;
                    } else {
                        migrateCheckBox.setChecked(false);
                        migrateChecked = false;
                    }
                }
            });


            // Cancel finishes the host activity, leaving the whole flow without submitting.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });

            // Taps do nothing until submitNtoRequest has stored ntoResults.
            advanceRequestHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ntoResults != null) {
                        DialogFragment mAdvancePackListDialog = AdvancePackListDialog.newInstance(args);
                        mAdvancePackListDialog.show(Objects.requireNonNull(getFragmentManager()), "dialog");
                    }

                }
            });

            // Continue first validates and stores the mobile number when the customer arrived with
            // one, then applies the add-on discount cap: a gross above the cap asks for
            // confirmation through showProceedDialog, anything else goes straight to
            // proceedToPayment.
            continueButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (args.containsKey("CUSTOMER_INFO")) {

                        GDInstallation tempInstallation = (GDInstallation) args.getSerializable("CUSTOMER_INFO");

                        String mobileNo = tempInstallation.getMobileNo();

                        // A customer passed in without a mobile number skips validation, so
                        // whatever is in the field, even nothing, is accepted in that case.
                        if (mobileNo != null && !mobileNo.isEmpty()) {

                            if (!validateMobileNo()) {
                                return;
                            } else {
                                saveMobileNo();
                            }
                        }
                    }
                    if (schemePackage.getaddonDiscount() > 0) {
                        if (addonGrossAmount > addonDiscountAmount) {
                            float termName = 0;
                            try {
                                termName = Float.parseFloat(installation.getPayTermName());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // Converts the term gross back to one month and rounds it to two
                            // decimals: 1000 over a term of 3 gives 333.333…, × 100 = 33333.33,
                            // rounded to 33333, ÷ 100 = 333.33.
                            double limit = (addonGrossAmount / termName);
                            long tmp = (long) Math.pow(10, 2);
                            double monthAmt = (double) Math.round(limit * tmp) / tmp;
                            String message = "The total cost (Content Cost+NCF+Tax) Rs." + String.format("%.2f", monthAmt) + " of selected content is  more than Rs." + schemePackage.getaddonDiscount() + " (as per offer), hence the extra value will be added in kitty amount.";
                            showProceedDialog(message);
                        } else {
                            proceedToPayment();
                        }
                    } else {
                        proceedToPayment();
                    }
                }
            });

            // Builds a fresh voucher dialog on each tap: the auto radio fetches a voucher through
            // SvcVoucherTask, and Submit checks that both the kit number and scratch code were
            // typed before validateBspVoucher sends them.
            pickVoucherText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Initiate voucher/vc dialog
                    voucherDialog = new Dialog(getContext());
                    voucherDialog.setContentView(R.layout.dialog_bsp);
                    autoRadio = (RadioButton) voucherDialog.findViewById(R.id.radio_btn_auto);
                    manualRadio = (RadioButton) voucherDialog.findViewById(R.id.radio_btn_manual);
                    Button submitButton = (Button) voucherDialog.findViewById(R.id.btn_submit);
                    final EditText voucherEditText = (EditText) voucherDialog.findViewById(R.id.txt_voucher);
                    final EditText voucherCodeEditText = (EditText) voucherDialog.findViewById(R.id.txt_voucher_code);

                    final Button buttonClose = (Button) voucherDialog.findViewById(R.id.button_close);
                    if (voucherDialog != null) {
                        voucherDialog.setCancelable(false);
                        voucherDialog.setCanceledOnTouchOutside(false);
                    }
                    buttonClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            voucherDialog.dismiss();
                        }
                    });

                    autoRadio.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new SvcVoucherTask().execute();
                            voucherDialog.dismiss();
                        }
                    });

                    submitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            bspVoucherNumber = voucherEditText.getText().toString();
                            scratchCode = voucherCodeEditText.getText().toString();

                            // Both fields must be filled; the three messages tell apart both
                            // missing, kit missing and code missing.
                            if (!bspVoucherNumber.isEmpty() && !scratchCode.isEmpty()) {
                                if (loadingBox != null) {
                                    loadingBox.setVisibility(View.VISIBLE);
                                }
                                validateBspVoucher();
                            } else if (bspVoucherNumber.isEmpty() && scratchCode.isEmpty()) {
                                activity.showAlert("Please enter Voucher Kit and Scratch Code.");
                            } else if (bspVoucherNumber.isEmpty()) {
                                activity.showAlert("Please enter Voucher Kit.");
                            } else {
                                activity.showAlert("Please enter Scratch Code.");
                            }
                        }
                    });
                    voucherDialog.show();
                    Window window = voucherDialog.getWindow();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            });

            // Pre-fills the mobile field from the customer passed in, which Continue validates and
            // writes back through saveMobileNo.
            if (args.containsKey("CUSTOMER_INFO")) {

                GDInstallation tempInstallation = (GDInstallation) args.getSerializable("CUSTOMER_INFO");

                String mobileNo = tempInstallation.getMobileNo();
                mobileEdit.setText(mobileNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (activity != null) {
                activity.showAlert(activity.getResources().getString(R.string.something_wrong));
            }
        }

    }

    /**
     * Rebuilds the pack list and every amount from the fields, so it can run again after the
     * broadcaster response sets ncfAmount. payableAmount starts from the request amount plus HDMI
     * and SVC charges, is adjusted for IDU and self-install options, then gains the NCF for the
     * pay term and the add-on total; requiredKittyText shows the amount before NCF and add-ons,
     * less the SVC price.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void renderSummary() {
        mLinearLayout.removeAllViews();
        totalAddOnPrice = 0;
        this.addOnTotal = netAddOnAmount;
        payableAmount = (float) installation.getActivationChargeNet();

        int virtualPackId = installation.getVirtualPackId();

        // A virtual pack is tagged as VP:, after a | separator when the string has content: "AP:5"
        // with pack 9 becomes "AP:5|VP:9", and an empty string becomes "VP:9".
        if (virtualPackId > 0) {
            if (alacarteAddons.length() > 0) {
                alacarteAddons = alacarteAddons + "|VP:" + virtualPackId;
            } else {
                alacarteAddons = alacarteAddons + "VP:" + virtualPackId;
            }
        }
        offerNameText.setText(offerName);
        if (schemePackage != null)
            packageNameText.setText(schemePackage.getSchemeName());
        else
            packageNameText.setText(ChannelIds.labelV);

        if (installation.getFreeMapVisibiityFlag() == 1) {
            freeMapList.setVisibility(View.VISIBLE);
            freeMapLayout.setVisibility(View.VISIBLE);
            infoLabel.setVisibility(View.VISIBLE);
        } else {
            freeMapList.setVisibility(View.GONE);
            freeMapLayout.setVisibility(View.GONE);
            infoLabel.setVisibility(View.GONE);
        }

        // The HD add-on label is replaced only when the name is not blank; a null name throws
        // here.
        if (!(installation.getHdAddOnName().trim().equalsIgnoreCase(""))) {
            hdAddOnsText.setText(installation.getHdAddOnName());
        }

        if ((selectedPacks != null) && selectedPacks.size() > 0) {

            TextView textView = new TextView(activity);
            textView.setPadding(25, 25, 25, 25);
            textView.setTextSize(16);
            textView.setText("Selected Add-On List:");
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundColor(Color.parseColor("#EF4623"));
            mLinearLayout.addView(textView);

            int count = selectedPacks.size();
            TextView[] textViews = new TextView[count];

            for (int i = 0; i < count; i++) {
                // Packs whose add-on type contains AO get no row, though their price is still in
                // the totals from readArguments.
                if (!selectedPacks.get(i).getAddOnType().contains("AO")) {
                    String mPkgCode = selectedPacks.get(i).getOfferPackageName();
                    TextView rowTextView = new TextView(activity);
                    rowTextView.setText(mPkgCode);
                    rowTextView.setTextSize(14);
                    rowTextView.setPadding(25, 3, 3, 3);
                    rowTextView.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(rowTextView);
                }
            }
        }

        if ((selectedSdRegionalPacks != null) && selectedSdRegionalPacks.size() > 0) {
            TextView textView = new TextView(activity);
            textView.setPadding(25, 25, 25, 25);
            textView.setTextSize(16);
            textView.setText("Selected SD Regional Pack List:");
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundColor(Color.parseColor("#EF4623"));
            mLinearLayout.addView(textView);

            int count = selectedSdRegionalPacks.size();
            TextView[] textViews = new TextView[count];

            for (int i = 0; i < count; i++) {

                // Only SD regional packs of type RP get a row; the type is trimmed and compared
                // ignoring case.
                if (selectedSdRegionalPacks.get(i).getAlaCarteType().trim().equalsIgnoreCase("RP")) {
                    String mPkgCode = selectedSdRegionalPacks.get(i).getOfferPackageName();
                    TextView rowTextView = new TextView(activity);
                    rowTextView.setText(mPkgCode);
                    rowTextView.setTextSize(14);
                    rowTextView.setPadding(25, 3, 3, 3);
                    rowTextView.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(rowTextView);
                }
            }
        }

        if (rgnlChannelPacks != null) {

            int count = rgnlChannelPacks.size();

            if (rgnlChannelPacks.size() > 0) {

                TextView textView = new TextView(activity);
                textView.setPadding(25, 25, 25, 25);
                textView.setTextSize(16);
                textView.setText("" + activity.getResources().getString(R.string.add_on_channel_heading));
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackgroundColor(Color.parseColor("#EF4623"));
                mLinearLayout.addView(textView);

                for (int i = 0; i < count; i++) {

                    // Each regional row shows the price without tax to two decimals, while
                    // totalAddOnPrice adds the full price cast to int.
                    totalAddOnPrice = totalAddOnPrice + (int) rgnlChannelPacks.get(i).getPrice();
                    TextView rowTextView = new TextView(activity);
                    DecimalFormat formatter = new DecimalFormat("#.##");
                    rowTextView.setText(rgnlChannelPacks.get(i).getOfferPackageName() + "-(Rs." + String.format("%.2f", rgnlChannelPacks.get(i).getAlacartePriceWithoutTax()) + "*)");
                    rowTextView.setTextSize(14);
                    rowTextView.setPadding(25, 3, 3, 3);
                    rowTextView.setTextColor(Color.parseColor("#000000"));

                    mLinearLayout.addView(rowTextView);
                }
            }
        }

        if (broadcasterPacks != null) {

            int count = broadcasterPacks.size();

            if (broadcasterPacks.size() > 0) {

                TextView textView = new TextView(activity);
                textView.setPadding(25, 25, 25, 25);
                textView.setTextSize(16);
                textView.setText("" + activity.getResources().getString(R.string.broadcaster_packs));
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackgroundColor(Color.parseColor("#EF4623"));
                mLinearLayout.addView(textView);

                for (int i = 0; i < count; i++) {

                    totalAddOnPrice = totalAddOnPrice + (int) broadcasterPacks.get(i).getPrice();

                    TextView rowTextView = new TextView(activity);
                    rowTextView.setText(broadcasterPacks.get(i).getOfferPackageName());
                    rowTextView.setTextSize(14);
                    rowTextView.setPadding(25, 3, 3, 3);
                    rowTextView.setTextColor(Color.parseColor("#000000"));

                    mLinearLayout.addView(rowTextView);
                }
            }
        }

        // Advance-request rows follow the regular pack groups, so they appear last in the list.
        addAdvanceRequestViews();

        // The HDMI cable price is added only when a cable is named and not skipped; e.g. a request
        // amount of 500 with a 200 cable gives 700, and an SVC price of 100 then makes 800.
        if (!installation.getHdMICable().equalsIgnoreCase("") && installation.getHdMISkipFlag() == 0) {
            payableAmount = installation.getReqAmount() + (float) installation.getHdMIPrice();
        } else {
            payableAmount = installation.getReqAmount();
        }
        if (installation.getSVCPrice() > 0) {
            payableAmount = payableAmount + installation.getSVCPrice();
        }
        // IDU option 0 adds the self-install amount whenever it is available, except for IDU
        // status 2 with auto activation 0; option 1 subtracts the IDU discount and adds
        // self-install when available; option 2 adds the discount and, when available, the
        // self-install amount.
        if (installation.isIDUOfferSelected().equalsIgnoreCase("0")) {
            if (installation.getselectedOfferIduStatus().equalsIgnoreCase("2") && installation.isISInstlByCustAvlbl() && schemePackage.getIsAutoActivation() == 1) {
                payableAmount += (float) installation.getISInstlByCustAmount();
            } else if (!(installation.getselectedOfferIduStatus().equalsIgnoreCase("2") && installation.isISInstlByCustAvlbl() && schemePackage.getIsAutoActivation() == 0) && installation.isISInstlByCustAvlbl()) {
                payableAmount += (float) installation.getISInstlByCustAmount();
            }
        } else if (installation.isIDUOfferSelected().equalsIgnoreCase("1")) {
            payableAmount -= (float) installation.getIDUOfferDiscount();

            if (installation.isISInstlByCustAvlbl()) {
                payableAmount += (float) installation.getISInstlByCustAmount();
            }
        } else if (installation.isIDUOfferSelected().equalsIgnoreCase("2")) {
            if (installation.isISInstlByCustAvlbl()) {
                payableAmount = (payableAmount + (float) installation.getIDUOfferDiscount() + (float) installation.getISInstlByCustAmount());
            } else {
                payableAmount = payableAmount + (float) installation.getIDUOfferDiscount();
            }
        }

        // Snapshot taken before NCF and add-ons; once the SVC price is taken off below it becomes
        // the required-kitty figure.
        float oldTotalAmount = payableAmount;
        float ncfFinal = 0;

        // A pay term name that does not parse leaves termName at 0, which makes the NCF below
        // count one month and skips the term scaling of the add-ons.
        float termName = 0;
        try {
            termName = Float.parseFloat(installation.getPayTermName());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Child connections (type 29) pay NCF only on bare-box offers with a parent VC token: the
        // child NCF with tax times the term, e.g. 50 × 3 = 150, or one month when the term is 0;
        // otherwise NCF is 0.
        if (connectionType == 29) {

            if (installation.getIsBareBoxOffer() > 0 && installation.getParentVCTokenNo() != null && !installation.getParentVCTokenNo().isEmpty()) {
                if (termName > 0) {
                    ncfFinal = (installation.getNcfAmmountForChildConnectionWithTax() * termName);
                } else {
                    ncfFinal = (installation.getNcfAmmountForChildConnectionWithTax());
                }
            } else {
                ncfFinal = 0;
                ncfAmount = 0;
            }

            payableAmount = payableAmount + ncfFinal;

        } else {
            // Other connections pay NCF only on bare-box offers whose scheme TOC is 6 or 10023:
            // ncfAmount times the term, or one month when the term is 0, except booking type 35,
            // which sets it to 0 when the term is positive.
            if (installation.getIsBareBoxOffer() > 0) {
                if (schemePackage.getTOC() == 6 || schemePackage.getTOC() == 10023) {
                    if (termName > 0) {
                        if (!installation.getBookingType().equalsIgnoreCase("35")) {
                            ncfFinal = (ncfAmount * termName);
                        } else {
                            ncfAmount = 0;
                            ncfFinal = 0;
                        }
                    } else {
                        ncfFinal = ncfAmount;
                    }
                } else {
                    ncfAmount = 0;
                    ncfFinal = 0;
                }
            } else {
                ncfFinal = 0;
                ncfAmount = 0;
            }
            payableAmount = payableAmount + ncfFinal;
        }

        // The NCF row is shown rounded to whole rupees, and hidden when there is no NCF to charge.
        if (ncfFinal > 0) {
            ncfLayout.setVisibility(View.VISIBLE);
            ncfText.setVisibility(View.VISIBLE);
            ncfText.setText("" + Math.round(ncfFinal));
        } else {
            ncfLayout.setVisibility(View.GONE);
            ncfText.setVisibility(View.GONE);
        }

        // With an add-on discount the NCF and add-ons are folded into one comparison: NCF 130,
        // add-ons 200 and subscription 270 over a 3-month term give a gross of 1800; a cap of 500
        // gives 1500, so kittyExtra is 300 and payableAmount loses the 390 NCF and gains 300.
        // Within the cap the NCF is removed and nothing is added. addOnTotal is set to 0 in both
        // cases, so no add-on amount is added further down.
        if (schemePackage.getaddonDiscount() > 0) {
            addonGrossAmount = ((ncfAmount + this.addOnTotal) + installation.getSubscriptionCharge()) * termName;
            addonDiscountAmount = schemePackage.getaddonDiscount() * termName;

            if (addonGrossAmount > addonDiscountAmount) {
                this.addOnTotal = (0);
                ncfLayout.setVisibility(View.GONE);
                ncfText.setVisibility(View.GONE);
                kittyExtra = (addonGrossAmount - addonDiscountAmount);
                payableAmount = ((payableAmount - ncfFinal) + (float) kittyExtra);
            } else {
                payableAmount = (payableAmount - ncfFinal);
                this.addOnTotal = 0;
                ncfLayout.setVisibility(View.GONE);
                ncfText.setVisibility(View.GONE);
                kittyExtra = 0;
            }

            // The notice shows the monthly cost; with the figures above it reads Rs.600.00 against
            // the cap of 500. Any exception while building or showing it is ignored.
            if (addonGrossAmount > addonDiscountAmount) {
                try {

                    double monthAmount;
                    monthAmount = (addonGrossAmount / termName);
                    String message = "The total cost (Content Cost+NCF+Tax) Rs." + String.format("%.2f", monthAmount) + " of selected content is  more than Rs." + schemePackage.getaddonDiscount() + " (as per offer), hence the extra value will be added in kitty amount.";
                    showInfoDialog(message);
                } catch (Exception ex) {
                }
            }
        } else if (termName > 0) {
            // For booking type 35 with an HS sampler, one month of the sampler's display price is
            // taken out of the add-ons and shown as its own row for the whole term: add-ons 300,
            // display price 100 and term 3 show the sampler at 300.0 and leave the add-ons at (300
            // − 100) × 3 = 600.
            if (installation.getBookingType().equalsIgnoreCase("35")) {
                if (hdSamplerData != null) {
                    if (hdSamplerData.getType().equalsIgnoreCase("HS")) {
                        hsDisplayDiff = (this.addOnTotal - hdSamplerData.getDisplayPrice());
                        hsDisplayTotal = (termName * hdSamplerData.getDisplayPrice());
                        hdAddonLayout.setVisibility(View.VISIBLE);
                        hdAddonName.setText(hdSamplerData.getDisplayName());
                        hdAddonPrice.setText("" + hsDisplayTotal);
                        addOnTotal = hsDisplayDiff;
                    } else {
                        hdAddonLayout.setVisibility(View.GONE);
                    }
                } else {
                    hdAddonLayout.setVisibility(View.GONE);
                }
            }
            // Scales the monthly add-on total to the pay term, e.g. 200 × 6 = 1200.
            this.addOnTotal = this.addOnTotal * termName;
        }

        if (addOnTotal > 0) {

            // Child own-pack connections with a parent VC token offset the add-ons by the
            // location's discounted amount, with addOnTotal here already including the term
            // scaling above. When add-ons + NCF + net subscription is within that amount both
            // totals become 0, e.g. 300 + 0 + 100 = 400 within 500; a larger sum is replaced by
            // the excess, e.g. 700 over a 3-month term gives 700 × 3 − 500 = 1600.
            if (connectionType == 29 && installation.isOwnPack()) {
                boolean canConsiderPP = false;

                if (installation.getParentVCTokenNo() == null || installation.getParentVCTokenNo().isEmpty()) {
                    canConsiderPP = false;
                } else {
                    canConsiderPP = true;
                }
                if (canConsiderPP) {

                    if (((this.addOnTotal + ncfAmount + installation.getSubscriptionChargeNet()) <= geoLocation.getDiscountedAmount())) {
                        this.addOnTotal = this.addOnTotal - this.addOnTotal;
                        netAddOnAmount = netAddOnAmount - netAddOnAmount;

                    }
                }
                if (termName > 0 && canConsiderPP && ((((this.addOnTotal + ncfAmount + installation.getSubscriptionChargeNet())) * termName) > geoLocation.getDiscountedAmount())) {

                    this.addOnTotal = (((this.addOnTotal + ncfAmount + installation.getSubscriptionChargeNet())) * termName) - geoLocation.getDiscountedAmount();
                    netAddOnAmount = (this.addOnTotal);

                } else if (canConsiderPP && ((this.addOnTotal + ncfAmount + installation.getSubscriptionChargeNet()) > geoLocation.getDiscountedAmount())) {
                    this.addOnTotal = ((this.addOnTotal + ncfAmount + installation.getSubscriptionChargeNet()) - geoLocation.getDiscountedAmount());
                    netAddOnAmount = (this.addOnTotal);
                }

                addOnLayout.setVisibility(View.VISIBLE);
                // Formatting falls back to the plain double text if String.format throws.
                try {
                    addonText.setText("" + String.format("%.2f", this.addOnTotal));
                } catch (Exception ex) {
                    addonText.setText("" + this.addOnTotal);
                }

                payableAmount = (payableAmount + (float) this.addOnTotal);
            } else {
                addOnLayout.setVisibility(View.VISIBLE);
                try {
                    addonText.setText("" + String.format("%.2f", this.addOnTotal));
                } catch (Exception ex) {
                    addonText.setText("" + this.addOnTotal);
                }
                payableAmount = (payableAmount + (float) this.addOnTotal);
            }
        }

        totalLayout.setVisibility(View.VISIBLE);
        totalText.setVisibility(View.VISIBLE);

        // When an SVC charge exists its row shows the price and the required-kitty figure drops
        // it, e.g. 800 − 100 = 700.
        if (installation.getSVCPrice() > 0) {
            boxServiceLayout.setVisibility(View.VISIBLE);
            boxServiceText.setText("" + installation.getSVCPrice());
            oldTotalAmount = oldTotalAmount - installation.getSVCPrice();
        } else {
            boxServiceLayout.setVisibility(View.GONE);
        }

        requiredKittyText.setText("" + oldTotalAmount);

        // The total is rounded to whole rupees; schemes with an add-on discount get a Discount
        // Amt. suffix.
        if (schemePackage.getaddonDiscount() > 0) {
            totalText.setText(Math.round(payableAmount) + " Discount Amt.");
        } else {
            totalText.setText("" + Math.round(payableAmount));
        }

        // The free MAP list gets a new adapter on each run and its height is then fitted to the
        // adapter's content.
        if (freeMapPacks != null) {
            freeMapAdapter = new PickChannelAdapter(activity, freeMapPacks, freeMapBinding);
            freeMapList.setAdapter(freeMapAdapter);
            ListViewSizer.fitHeightToContent(freeMapList);
        }

        if (addOnOffers != null && addOnOffers.get(0).getShowOptIn() == 1) {

            if (popularHdOffers != null) {
                popularHdAdapter = new ChannelPackageAdapter2(activity, popularHdOffers);
                popularHdList.setAdapter(popularHdAdapter);
            }
            popularHdList.setVisibility(View.VISIBLE);
            popularHdLayout.setVisibility(View.VISIBLE);
        } else {
            popularHdLayout.setVisibility(View.GONE);
            popularHdList.setVisibility(View.GONE);
        }

        // Bare-box offers on connection type 6 hide the pay-term discount row until
        // checkPaytermDiscount answers; box types map SD to 1, SD+ to 2, HD to 3, the platform
        // name to 4 and anything else to 0.
        if (installation.getIsBareBoxOffer() == 1 && installation.getConnectionType().equalsIgnoreCase("6")) {
            paytermDiscountLayout.setVisibility(View.GONE);

            int iBoxType = 0;

            if (installation.getBoxType().equalsIgnoreCase("SD")) {
                iBoxType = 1;
            } else if (installation.getBoxType().equalsIgnoreCase("SD+")) {
                iBoxType = 2;
            } else if (installation.getBoxType().equalsIgnoreCase("HD")) {
                iBoxType = 3;
            } else if (installation.getBoxType().equalsIgnoreCase(AppConstants.platformName)) {
                iBoxType = 4;
            }
            checkPaytermDiscount(PreferenceReader.getStoredInt(activity), installation.getSchemeCode(), installation.getSelectedLangZoneId(), geoLocation.getStateNameRowId(), installation.getOfferPackageID(), installation.getParentOfferPackageID(), installation.getSelectedOfferID(), installation.getPinCode(), installation.getIsEMIChecked(), iBoxType, installation.getConnectionType());
        }

        // Advance requests send each pack from the three advance lists with its id and type, using
        // the installation's advance scheme id rather than the scheme code used in readArguments;
        // the response opens the advance pack list dialog.
        if (isAdvanceRequest) {

            List<Package> packageList = new ArrayList<Package>();

            if ((advanceAlacartePacks != null) && advanceAlacartePacks.size() > 0) {

                for (int i = 0; i < advanceAlacartePacks.size(); i++) {
                    Package mPackage = new Package();
                    AdvReqAddOnResult advReqAddOnResult = advanceAlacartePacks.get(i);

                    if (advReqAddOnResult.getPackageType().equalsIgnoreCase("AS")) {
                        mPackage.setPackageId(String.valueOf(advReqAddOnResult.getPackageID()));
                        mPackage.setPackageType(advReqAddOnResult.getPackageType());
                        packageList.add(mPackage);
                    } else {
                        mPackage.setPackageId(String.valueOf(advReqAddOnResult.getPackageID()));
                        mPackage.setPackageType(advReqAddOnResult.getPackageType());
                        packageList.add(mPackage);
                    }
                }
            }

            if ((selectedAdvanceBroadcasterPacks != null) && selectedAdvanceBroadcasterPacks.size() > 0) {

                for (int i = 0; i < selectedAdvanceBroadcasterPacks.size(); i++) {
                    Package mPackage = new Package();
                    AdvReqAddOnResult advReqAddOnResult = selectedAdvanceBroadcasterPacks.get(i);
                    mPackage.setPackageId(String.valueOf(advReqAddOnResult.getPackageID()));
                    mPackage.setPackageType(advReqAddOnResult.getPackageType());
                    packageList.add(mPackage);
                }
            }

            if ((mapAdvancePacks != null) && mapAdvancePacks.size() > 0) {

                for (int i = 0; i < mapAdvancePacks.size(); i++) {
                    Package mPackage = new Package();
                    AdvReqAddOnResult mapChannelReqResult = mapAdvancePacks.get(i);
                    mPackage.setPackageId(String.valueOf(mapChannelReqResult.getPackageID()));
                    mPackage.setPackageType(mapChannelReqResult.getPackageType());
                    packageList.add(mPackage);
                }
            }

            if (langZoneId == 16 || langZoneId == 17
                    || langZoneId == 18 || langZoneId == 19
                    || langZoneId == 24 || langZoneId == 25
            ) {
                areaId = 2;
            } else {
                areaId = 0;
            }


            ntoRequest = new NTOPacksRequest();

            ntoRequest.setPackages(packageList);
            ntoRequest.setZoneId("" + langZoneId);
            ntoRequest.setAreaID("" + areaId);
            ntoRequest.setSmsID("0");
            ntoRequest.setOfferId("" + installation.getSelectedOfferID());
            ntoRequest.setSchemeId("" + installation.getAdvanceSchemeId());

            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            submitNtoRequest(ntoRequest);
        }

    }

    /**
     * Acts on the simulcrypt answer: when getSubsIsOnST2() is 0, a box needing STB replacement
     * only gets the message, one needing alignment is asked to confirm first, and otherwise the
     * installation is submitted; any other value submits directly. The add-on amount sent is
     * kittyExtra cast to int when the scheme has an add-on discount (0 when there is no excess),
     * else netAddOnAmount cast to int, e.g. 249.9 becomes 249.
     */
    private void handleSimulcrypt(Simulcrypt simulcrypt, String requestParamsA, String requestParamsB) {
        if (simulcrypt.getSubsIsOnST2() == 0) {
            if (simulcrypt.getStbReplacementRequired().equalsIgnoreCase("1")) {
                activity.showAlert(simulcrypt.getStbReplacementReqMessage());
            } else if (simulcrypt.getAllignmentRequired().equalsIgnoreCase("1")) {
                showAllignmentDialog(simulcrypt.getAllignmentRequiredMessage() + "", requestParamsA, requestParamsB, simulcrypt.getAllignmentRequired());
            } else {
                if (activity.checkInternet()) {
                    int addOn = 0;
                    if (schemePackage.getaddonDiscount() > 0) {
                        if (kittyExtra > 0) {
                            addOn = (int) kittyExtra;
                        }
                    } else {
                        addOn = (int) netAddOnAmount;
                    }
                    // The alignment flag from the answer is passed through as the fourth submit
                    // value.
                    submitInstallation(requestParamsA, "" + addOn, requestParamsB, simulcrypt.getAllignmentRequired());
                } else {

                    activity.showAlert(getString(R.string.no_internet));
                }
            }
        } else {
            if (activity.checkInternet()) {
                int addOn = 0;
                if (schemePackage.getaddonDiscount() > 0) {
                    if (kittyExtra > 0) {
                        addOn = (int) kittyExtra;
                    }
                } else {
                    addOn = (int) netAddOnAmount;
                }
                submitInstallation(requestParamsA, "" + addOn, requestParamsB, simulcrypt.getAllignmentRequired());
            } else {

                activity.showAlert(getString(R.string.no_internet));
            }
        }
    }

    /**
     * Writes the edited number into the GDInstallation stored under CUSTOMER_INFO and puts it back
     * in args; the local variable hides the installation field of the same name.
     */
    private void saveMobileNo() {
        if (args.containsKey("CUSTOMER_INFO")) {
            GDInstallation installation = (GDInstallation) args.getSerializable("CUSTOMER_INFO");
            if (installation != null) {
                installation.setMobileNo(mobileEdit.getText().toString());
                args.putSerializable("CUSTOMER_INFO", installation);
            }
        }
    }

    /**
     * Accepts a trimmed number of at least 10 characters that starts with 9, 8, 7 or 6; longer
     * numbers pass. E.g. "5123456789" fails the first-digit rule and "98765" fails the length
     * rule.
     */
    private boolean validateMobileNo() {
        if (mobileEdit.getText().toString().trim().equalsIgnoreCase("")) {
            activity.showAlert("Mobile No is missing.");
            return false;
        } else if (mobileEdit.getText().toString().trim().length() < 10 && mobileEdit.getText().toString().trim().length() > 0) {
            activity.showAlert("Invalid Mobile No.");
            return false;
        } else if (!mobileEdit.getText().toString().trim().equals("") && "9876".indexOf(mobileEdit.getText().toString().trim().substring(0, 1)) == -1) {
            activity.showAlert("Mobile number should start with 9,8,7,6.");
            return false;
        }
        return true;
    }

    /**
     * Sends the typed kit number and scratch code for validation with organization 1 and the
     * session user id; if the id cannot be read or parsed the error is printed and the request
     * goes without it. The JSON passes through AY.desENC, and the answer arrives in onSuccess or
     * onFailure.
     */
    private void validateBspVoucher() {
        AY nativeDes = new AY();
        Gson gson = new Gson();
        BSPVoucherValidateRequest request = new BSPVoucherValidateRequest();
        try {
            request.setUserId(Integer.parseInt(sessionManager.getDecryptedString(PrefKeys.userIdKey())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        request.setVoucherNumber(bspVoucherNumber);
        request.setVoucherPin(scratchCode);
        request.setOrganization("1");

        String json = gson.toJson(request);
        String encJson = nativeDes.desENC(json);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(encJson);

        voucherValidator.postEncodedRequest(getContext(), encodedRequest);
    }

    /**
     * Adds an advance-request header followed by the scheme name, the HD add-on and the names from
     * six pack lists in a fixed order; each part is skipped when null or empty, and nothing is
     * added unless this is an advance request with package info.
     */
    private void addAdvanceRequestViews() {

        if (isAdvanceRequest && advancePackageInfo != null) {
            TextView textView = new TextView(activity);
            textView.setPadding(25, 25, 25, 25);
            textView.setTextSize(16);
            textView.setText("" + activity.getResources().getString(R.string.advance_request_heading));
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundColor(Color.parseColor("#EF4623"));
            mLinearLayout.addView(textView);

            if (advancePackageInfo.getSelectedSchemeName() != null) {
                TextView rowTextViewScheme = new TextView(activity);
                rowTextViewScheme.setText(advancePackageInfo.getSelectedSchemeName());
                rowTextViewScheme.setTextSize(14);
                rowTextViewScheme.setPadding(25, 3, 3, 3);
                rowTextViewScheme.setTextColor(Color.parseColor("#000000"));
                mLinearLayout.addView(rowTextViewScheme);
            }

            if (advancePackageInfo.getmHDAddonDetail() != null) {
                TextView rowTextViewHD = new TextView(activity);
                rowTextViewHD.setText(advancePackageInfo.getmHDAddonDetail().getOfferPackageName());
                rowTextViewHD.setTextSize(14);
                rowTextViewHD.setPadding(25, 3, 3, 3);
                rowTextViewHD.setTextColor(Color.parseColor("#000000"));
                mLinearLayout.addView(rowTextViewHD);
            }

            ArrayList<OfferPackageDetail> entAddons = advancePackageInfo.getEntertainmenAddOntList();

            if (entAddons != null && advancePackageInfo.getEntertainmenAddOntList().size() > 0) {

                for (int i = 0; i < advancePackageInfo.getEntertainmenAddOntList().size(); i++) {
                    TextView rowTextViewEntAddons = new TextView(activity);
                    rowTextViewEntAddons.setText(((OfferPackageDetail) advancePackageInfo.getEntertainmenAddOntList().get(i)).getOfferPackageName());
                    rowTextViewEntAddons.setTextSize(14);
                    rowTextViewEntAddons.setPadding(25, 3, 3, 3);
                    rowTextViewEntAddons.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(rowTextViewEntAddons);
                }
            }

            if (advancePackageInfo.getRegionalAddOnList() != null && advancePackageInfo.getRegionalAddOnList().size() > 0) {

                for (int i = 0; i < advancePackageInfo.getRegionalAddOnList().size(); i++) {

                    TextView textViewRegAddOns = new TextView(activity);
                    textViewRegAddOns.setText(((OfferPackageDetail) advancePackageInfo.getRegionalAddOnList().get(i)).getOfferPackageName());
                    textViewRegAddOns.setTextSize(14);
                    textViewRegAddOns.setPadding(25, 3, 3, 3);
                    textViewRegAddOns.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(textViewRegAddOns);
                }
            }

            if (advancePackageInfo.getPaidAdddOnList() != null && advancePackageInfo.getPaidAdddOnList().size() > 0) {

                for (int i = 0; i < advancePackageInfo.getPaidAdddOnList().size(); i++) {
                    TextView textViewPaidAdd = new TextView(activity);
                    textViewPaidAdd.setText(((OfferPackageDetail) advancePackageInfo.getPaidAdddOnList().get(i)).getOfferPackageName());
                    textViewPaidAdd.setTextSize(14);
                    textViewPaidAdd.setPadding(25, 3, 3, 3);
                    textViewPaidAdd.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(textViewPaidAdd);
                }
            }

            if (advancePackageInfo.getHdRegionalAdddOnList() != null && advancePackageInfo.getHdRegionalAdddOnList().size() > 0) {

                for (int i = 0; i < advancePackageInfo.getHdRegionalAdddOnList().size(); i++) {

                    TextView textViewRegionalAdds = new TextView(activity);
                    textViewRegionalAdds.setText(((OfferPackageDetail) advancePackageInfo.getHdRegionalAdddOnList().get(i)).getOfferPackageName());
                    textViewRegionalAdds.setTextSize(14);
                    textViewRegionalAdds.setPadding(25, 3, 3, 3);
                    textViewRegionalAdds.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(textViewRegionalAdds);
                }
            }

            if (advancePackageInfo.getFreeHDRegionalAdddOnList() != null && advancePackageInfo.getFreeHDRegionalAdddOnList().size() > 0) {

                for (int i = 0; i < advancePackageInfo.getFreeHDRegionalAdddOnList().size(); i++) {
                    TextView textViewFreeHDRegionadd = new TextView(activity);
                    textViewFreeHDRegionadd.setText(((FreeHDOfferPackageDetail) advancePackageInfo.getFreeHDRegionalAdddOnList().get(i)).getOfferPackageName());
                    textViewFreeHDRegionadd.setTextSize(14);
                    textViewFreeHDRegionadd.setPadding(25, 3, 3, 3);
                    textViewFreeHDRegionadd.setTextColor(Color.parseColor("#000000"));

                    mLinearLayout.addView(textViewFreeHDRegionadd);
                }
            }

            if (advancePackageInfo.getRelatedAdddOnList() != null && advancePackageInfo.getRelatedAdddOnList().size() > 0) {

                for (int i = 0; i < advancePackageInfo.getRelatedAdddOnList().size(); i++) {

                    TextView textViewRelated = new TextView(activity);
                    textViewRelated.setText(((OfferPackageDetail) advancePackageInfo.getRelatedAdddOnList().get(i)).getOfferPackageName());
                    textViewRelated.setTextSize(14);
                    textViewRelated.setPadding(25, 3, 3, 3);
                    textViewRelated.setTextColor(Color.parseColor("#000000"));
                    mLinearLayout.addView(textViewRelated);
                }
            }
        }
    }

    /**
     * Shows the alignment message with only an OK button and no way to cancel; OK submits with the
     * same add-on amount rule as handleSimulcrypt and passes the alignment flag through, or
     * reports no internet.
     */
    private void showAllignmentDialog(String allMessage, final String reqParamA, final String requestParamsB, final String allignmentRequired) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("" + allMessage).setCancelable(false).setPositiveButton("OK", (dialog, id) -> {
            dialog.cancel();
            if (activity.checkInternet()) {
                int addOn = 0;
                if (schemePackage.getaddonDiscount() > 0) {
                    if (kittyExtra > 0) {
                        addOn = (int) kittyExtra;
                    }
                } else {
                    addOn = (int) netAddOnAmount;
                }
                submitInstallation(reqParamA, "" + addOn, requestParamsB, allignmentRequired);
            } else {
                activity.showAlert(getString(R.string.no_internet));
            }
        });
        AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the server rejects the mobile number: re-enables the field, moves the cursor to
     * its end, shows the underline and an edit icon padded by 4 dp in pixels, e.g. density 2.0
     * gives 8 px.
     */
    private void focusMobileEdit() {
        mobileEdit.setEnabled(true);
        mobileEdit.setFocusable(true);
        mobileEdit.setFocusableInTouchMode(true);
        mobileEdit.requestFocus();
        viewLine.setVisibility(View.VISIBLE);
        mobileEdit.setSelection(mobileEdit.getText().length());
        if (getContext() != null) {

            mobileEdit.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_edit_24), null);
            int pixels = (int) (getResources().getDisplayMetrics().density * 4);
            mobileEdit.setCompoundDrawablePadding(pixels);
        }
    }

    /**
     * Builds the free MAP tags for requestParamsA: PF: lists every offered pack's id and PA: the
     * ones picked in freeMapAdapter. With offered ids 11 and 12, 12 picked and control condition
     * 1, the result is "PF:11,12|PA:12", with a leading | when alacarteAddons already has content;
     * no binding, or condition 2 with nothing picked, returns an empty string.
     */
    private String buildFreeMapParams() {
        List<String> selectedPacksCSV = new ArrayList<String>();
        List<String> packsCSV = new ArrayList<String>();
        ArrayList<OfferPackageDetail> freeMapCL;
        String freeMapIds;
        String skipPG = "";
        if (freeMapPacks != null && freeMapPacks.size() > 0) {
            freeMapAdapter.collectSelected();
            freeMapCL = freeMapAdapter.getSelectedOffers();
            for (int i = 0; i < freeMapPacks.size(); i++) {
                packsCSV.add("" + freeMapPacks.get(i).getOfferPackageDetailId());
            }
            freeMapIds = TextUtils.join(",", packsCSV);
        } else {
            freeMapCL = null;
            freeMapIds = "";
        }

        String selectedFreeMapIds;

        if (freeMapCL != null && freeMapCL.size() > 0) {
            for (int j = 0; j < freeMapCL.size(); j++) {
                selectedPacksCSV.add("" + freeMapCL.get(j).getOfferPackageDetailId());
            }
            selectedFreeMapIds = TextUtils.join(",", selectedPacksCSV);
        } else {
            selectedFreeMapIds = "";
        }

        if (freeMapBinding != null) {
            if (freeMapBinding.getControlCondition() == 1) {
                if (selectedFreeMapIds.length() > 0) {
                    selectedFreeMapIds = selectedFreeMapIds.replaceAll(",$", "");
                    if (alacarteAddons.length() > 0) {
                        skipPG = "|PF:" + freeMapIds + "|PA:" + selectedFreeMapIds;
                    } else {
                        skipPG = "PF:" + freeMapIds + "|PA:" + selectedFreeMapIds;
                    }
                } else {
                    if (alacarteAddons.length() > 0) {
                        skipPG = "|PF:" + freeMapIds;
                    } else {
                        skipPG = "PF:" + freeMapIds;
                    }
                }
            } else if (freeMapBinding.getControlCondition() == 2 && selectedFreeMapIds.length() > 0) {
                selectedFreeMapIds = selectedFreeMapIds.replaceAll(",$", "");
                if (alacarteAddons.length() > 0) {
                    skipPG = "|PF:" + freeMapIds;
                } else {
                    skipPG = "PF:" + freeMapIds;
                }
            }
        }

        return skipPG;
    }

    /**
     * Sends the advance pack list to the package service with copy-to-all 0 and own-pack HD:3 only
     * for type-29 own-pack connections, HD:0 otherwise. A response body is passed through
     * AY.desDC, stored in ntoUpdate and ntoResults, and opens AdvancePackListDialog with the
     * arguments; a failure shows the error and closes the activity.
     */
    void submitNtoRequest(NTOPacksRequest ntoRequest) {

        ntoRequest.setCopyToAll(0);

        if (installation.getConnectionType().equalsIgnoreCase("29")) {

            if (installation.isOwnPack()) {
                ntoRequest.setOwnPack("HD:3");
            } else {
                ntoRequest.setOwnPack("HD:0");
            }
        } else {
            ntoRequest.setOwnPack("HD:0");
        }
        progressDialog.show();

        Gson gson = new Gson();
        AY nativeDes = new AY();
        String encryptJson = nativeDes.desENC(gson.toJson(ntoRequest));
        EncodedRequestt mRequest = new EncodedRequestt();
        mRequest.setInputData(encryptJson);

        ApiClientFactory.getPackageClient(getContext()).create(ApiService.class).getTradePackageSummary(mRequest).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The failure handler does nothing once the activity is finishing or the fragment
                // is detached; otherwise it closes the progress dialog, shows the error text and
                // finishes the activity.
                if (activity != null && !activity.isFinishing()) {
                    if (!isAdded()) {
                        return;
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (t.getLocalizedMessage() != null) {
                        System.err.println("" + t.getLocalizedMessage());
                        Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                    activity.finish();
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A missing body leaves ntoResults unchanged, so the advance header stays
                // inactive; a body that parses to null throws from requireNonNull.
                if (response.body() != null) {

                    AY nativeDes = new AY();
                    String strResponse = new String(nativeDes.desDC(response.body()));

                    ntoUpdate = gson.fromJson(strResponse, GetNTOUpdate.class);
                    ntoResults = (ArrayList<GetNTOUpdateResult>) Objects.requireNonNull(ntoUpdate).getResult();

                    DialogFragment mAdvancePackListDialog = AdvancePackListDialog.newInstance(args);
                    mAdvancePackListDialog.show(Objects.requireNonNull(getFragmentManager()), "dialog");
                }
            }
        });
    }

    /**
     * Fetches the NCF for bare-box offers from the same package service as submitNtoRequest, with
     * the same copy-to-all and own-pack settings. On a usable result it sets ncfWithTax and
     * ncfAmount and renders the summary; an unusable result shows the server-communication error,
     * hides Continue and still renders; a failed call closes the activity.
     */
    void submitBroadcasterRequest(NTOPacksRequest ntoRequest) {

        ntoRequest.setCopyToAll(0);

        if (installation.getConnectionType().equalsIgnoreCase("29")) {

            if (installation.isOwnPack()) {
                ntoRequest.setOwnPack("HD:3");
            } else {
                ntoRequest.setOwnPack("HD:0");
            }
        } else {
            ntoRequest.setOwnPack("HD:0");
        }

        progressDialog.show();
        System.out.println("BroadcasterOptimizedPackRequest Request : " + ntoRequest.toString());
        Gson gson = new Gson();
        AY nativeDes = new AY();
        String encryptJson = nativeDes.desENC(gson.toJson(ntoRequest));
        EncodedRequestt mRequest = new EncodedRequestt();
        mRequest.setInputData(encryptJson);
        ApiClientFactory.getPackageClient(getContext()).create(ApiService.class).getTradePackageSummary(mRequest).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (activity != null && !activity.isFinishing()) {
                    if (!isAdded()) {
                        return;
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    if (t.getLocalizedMessage() != null) {
                        System.err.println("" + t.getLocalizedMessage());
                        Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                    activity.finish();
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The response is ignored once the activity is finishing or the fragment is
                // detached, because the branches below touch views and call renderSummary.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (!isAdded()) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {

                        AY nativeDes = new AY();
                        String strResponse = new String(nativeDes.desDC(response.body()));

                        GetNTOUpdate ntoUpdate = gson.fromJson(strResponse, GetNTOUpdate.class);

                        // A result code of 0 or more with at least one entry counts as usable; the
                        // other outcomes show the server-communication error, hide Continue and
                        // render the summary with ncfAmount unchanged.
                        if (ntoUpdate != null && ntoUpdate.getResultCode() >= 0) {

                            if (ntoUpdate.getResult() != null && ntoUpdate.getResult().size() > 0) {

                                boolean firstTime = false;

                                // ncfWithTax comes from the first entry whose copy-to-all is 0;
                                // e.g. entries with copy-to-all 1, 0, 0 and NCF 150, 130, 120 give
                                // 130.
                                for (int i = 0; i < ntoUpdate.getResult().size(); i++) {
                                    if (((GetNTOUpdateResult) ntoUpdate.getResult().get(i)).getCopyToAll() == 0) {
                                        selectedNtoResults.add((GetNTOUpdateResult) ntoUpdate.getResult().get(i));

                                        if (!firstTime) {
                                            ncfWithTax = ((GetNTOUpdateResult) ntoUpdate.getResult().get(i)).getNCFWithTax();
                                            firstTime = true;
                                        }
                                    }
                                }

                                try {
                                    // Converted through its text form to a float; a parse error
                                    // leaves ncfAmount at its earlier value.
                                    ncfAmount = Float.parseFloat("" + ncfWithTax);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // The NCF text is set but hidden; renderSummary decides the row's
                                // visibility from the term-scaled NCF.
                                ncfText.setVisibility(View.GONE);
                                ncfText.setText("" + Math.round(ncfAmount));

                                payableAmount = (float) installation.getActivationChargeNet();

                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                renderSummary();

                            } else {
                                activity.showErrorDialog(getString(R.string.server_communication));
                                continueButton.setVisibility(View.GONE);
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                renderSummary();
                            }
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            activity.showErrorDialog(getString(R.string.server_communication));
                            continueButton.setVisibility(View.GONE);
                            renderSummary();
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        activity.showErrorDialog(getString(R.string.server_communication));
                        continueButton.setVisibility(View.GONE);
                        renderSummary();
                    }
                }
            }
        });
    }

    /**
     * Asks the simulcrypt service about the child box before submitting. Box types map SD to 1,
     * SD+ to 2, HD to 3, the platform name to 4, the device type to 6 and anything else to 0; the
     * request also carries scheme, zone, state, offer, pin code and both VC numbers. The reply is
     * handled on the main thread, and each callback hides the overlay.
     */
    public void getSimulcryptInfo(String reqParamA, String requestParamsB) {
        loadingBox.setVisibility(View.VISIBLE);
        int boxType = 0;

        if (installation.getBoxType().equalsIgnoreCase("SD")) {
            boxType = 1;
        } else if (installation.getBoxType().equalsIgnoreCase("SD+")) {
            boxType = 2;
        } else if (installation.getBoxType().equalsIgnoreCase("HD")) {
            boxType = 3;
        } else if (installation.getBoxType().equalsIgnoreCase(AppConstants.platformName)) {
            boxType = 4;
        } else if (installation.getBoxType().equalsIgnoreCase(AppConstants.deviceType)) {
            boxType = 6;
        }
        GetSimulcryptInfoMsgRequest simulcryptInfoMsgRequest = new GetSimulcryptInfoMsgRequest();
        simulcryptInfoMsgRequest.setUserID(PreferenceReader.getStoredInt(activity));
        simulcryptInfoMsgRequest.setSchemeID(installation.getSchemeCode());
        simulcryptInfoMsgRequest.setZoneID(installation.getSelectedLangZoneId());
        simulcryptInfoMsgRequest.setStateID(geoLocation.getStateNameRowId());
        // The offer package id is parsed from text, so a non-numeric id throws before the request
        // is sent and the overlay stays visible.
        simulcryptInfoMsgRequest.setOfferPackageID(Integer.parseInt(installation.getOfferPackageID()));
        simulcryptInfoMsgRequest.setParentOfferPackageId(installation.getParentOfferPackageID());
        simulcryptInfoMsgRequest.setOfferId(installation.getSelectedOfferID());
        simulcryptInfoMsgRequest.setBoxType(boxType);
        simulcryptInfoMsgRequest.setPinCode(installation.getPinCode());
        simulcryptInfoMsgRequest.setParentVCNo(installation.getParentVCTokenNo());
        simulcryptInfoMsgRequest.setVCNO(installation.getVcNo());

        Gson gson = new Gson();
        AY nativeDes = new AY();
        String json = gson.toJson(simulcryptInfoMsgRequest);
        String getSimulcryptInfoMsgRequestDes = nativeDes.desENC(json);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(getSimulcryptInfoMsgRequestDes);

        ApiClientFactory.getSimulcryptClient(activity).create(ApiService.class).getSimulcryptInfoMessage(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onComplete() {
                if (activity != null) {
                    loadingBox.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable throwable) {

                if (activity != null) {
                    loadingBox.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(String responseString) {

                try {

                    if (activity != null) {
                        loadingBox.setVisibility(View.GONE);
                        AY nativeDes = new AY();
                        String response = new String(nativeDes.desDC(responseString));

                        SimulcryptResponse simulcryptResponse = gson.fromJson(response, SimulcryptResponse.class);

                        // Error code 0 with a simulcrypt object goes to handleSimulcrypt;
                        // otherwise the server's message is shown, or the generic one when it is
                        // empty.
                        if ((simulcryptResponse.getErrorCode() == 0) && (simulcryptResponse.getSimulcrypt() != null)) {
                            handleSimulcrypt(simulcryptResponse.getSimulcrypt(), reqParamA, requestParamsB);
                        } else {

                            if (simulcryptResponse.getErrorMsg() != null && !simulcryptResponse.getErrorMsg().equals("")) {
                                activity.showAlert(simulcryptResponse.getErrorMsg());
                            } else {
                                activity.showAlert(getResources().getString(R.string.something_wrong));
                            }
                        }
                    } else {
                        activity.showAlert(getResources().getString(R.string.something_wrong));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }
        });
    }

    /**
     * Handles the return from the kitty recharge screen: only its request code with a data extra
     * starts the wait, and any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.maxItemCount) {
            if (data != null) {
                if (data.hasExtra("data")) {
                    in.evrolor.model.InsertProcessForwordTrans.Data channel = data.getParcelableExtra("data");
                    try {
                        tickCount = 0;
                        // Counts down 15 seconds in one-second ticks, showing the seconds left on
                        // Continue, then calls refreshKitty when online so the balance is read
                        // after the recharge has had time to post.
                        new CountDownTimer(15000, 1000) {

                            @Override
                            public void onFinish() {
                                if (activity.checkInternet()) {
                                    refreshKitty();
                                } else {
                                    activity.showAlert(getString(R.string.no_internet));
                                }
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                                int seconds = (int) (15 - tickCount);
                                continueButton.setText("wait for " + seconds + " Sec");
                                tickCount++;
                            }
                        }.start();
                    } catch (Exception e) {
                        activity.showAlert("Voucher or VC Validate problem:" + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Both attach overloads set activity; this one reads it back through getActivity().
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (NewAdsOnsScreenActivity) getActivity();
    }

    /**
     * Casts the context directly; a host of another type throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (NewAdsOnsScreenActivity) context;
    }

    /**
     * Builds the OTP dialog; Submit and Resend both hand the same four values to a new
     * OtpSubmitTask, with amount carrying the add-on amount text. Back can cancel the dialog but
     * outside taps cannot, and the window resizes for the keyboard.
     */
    @SuppressLint("SetTextI18n")
    public void showOtpDialog(String requestParams, final String amount, String secondaryParams, final String allignmentFlag) {

        View customView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_otp_confirmation, null);
        final EditText editOtp = (EditText) customView.findViewById(R.id.edt_otp);
        TextView caption = (TextView) customView.findViewById(R.id.caption);
        caption.setText("Click on this if you do not recieve an OTP within 2 minutes.");
        Button otpSubmitButton = (Button) customView.findViewById(R.id.otpSubmitButton_new);
        Button btnResend = (Button) customView.findViewById(R.id.btn_resend);

        otpSubmitButton.setOnClickListener(v -> submitOtpFromDialog(editOtp, requestParams, amount, secondaryParams, allignmentFlag, v));
        btnResend.setOnClickListener(v -> resendOtp(requestParams, amount, secondaryParams, allignmentFlag, v));

        otpDialog = new AlertDialog.Builder(requireContext()).setView(customView).create();
        otpDialog.setCancelable(true);
        otpDialog.setCanceledOnTouchOutside(false);
        otpDialog.show();
        Window window = otpDialog.getWindow();
        Objects.requireNonNull(window);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Builds requestParamsA from the selected packs and installation options, and requestParamsB
     * from advancePackIds, then routes the submit: schemes with flag 1 either ask the COD question
     * or submit at once, while other schemes first require the kitty balance to cover the rounded
     * payable amount.
     */
    public void proceedToPayment() {

        // Each prefix alone marks an empty group, which is why the checks below compare with
        // lengths 3 and 4 to decide whether a comma is needed.
        String reqParamA = "AP:", reqParamB = "|PB:", reqParamSD = "|SD:", reqParamBQ = "|BQ:";

        if ((selectedPacks != null) && selectedPacks.size() > 0) {

            for (int i = 0; i < selectedPacks.size(); i++) {

                OfferPackageDetail offerPkgDtl = selectedPacks.get(i);
                String mAlaCarteType = offerPkgDtl.getAlaCarteType().toLowerCase();

                // Zonal packs are skipped; types containing ap add the detail id to AP and all
                // others add the associated package id to PB, e.g. two ap packs with ids 5 and 7
                // give "AP:5,7".
                if (!mAlaCarteType.equalsIgnoreCase("zonal")) {

                    if (mAlaCarteType.contains("ap")) {

                        if (reqParamA.length() == 3) {
                            reqParamA = reqParamA + offerPkgDtl.getOfferPackageDetailId();
                        } else {
                            reqParamA = reqParamA + "," + offerPkgDtl.getOfferPackageDetailId();
                        }

                    } else {
                        if (reqParamB.length() == 4) {
                            reqParamB = reqParamB + offerPkgDtl.getAssociatedPkgID();
                        } else {
                            reqParamB = reqParamB + "," + offerPkgDtl.getAssociatedPkgID();
                        }
                    }
                }
            }
        }

        if ((selectedSdRegionalPacks != null) && selectedSdRegionalPacks.size() > 0) {

            for (int x = 0; x < selectedSdRegionalPacks.size(); x++) {

                OfferPackageDetail offerPkgDtl = selectedSdRegionalPacks.get(x);
                String mAlaCarteTypeSD = offerPkgDtl.getAlaCarteType().toLowerCase().trim();

                // SD regional packs of type rp add their detail id to SD.
                if (mAlaCarteTypeSD.equalsIgnoreCase("rp")) {

                    if (reqParamSD.length() == 4) {
                        reqParamSD = reqParamSD + offerPkgDtl.getOfferPackageDetailId();
                    } else {
                        reqParamSD = reqParamSD + "," + offerPkgDtl.getOfferPackageDetailId();
                    }
                }
            }
        }

        if ((rgnlChannelPacks != null) && rgnlChannelPacks.size() > 0) {

            for (int x = 0; x < rgnlChannelPacks.size(); x++) {

                OfferPackageDetail offerPacgDtl = rgnlChannelPacks.get(x);
                String mAlaCarteType = offerPacgDtl.getAlaCarteType().toLowerCase();
                String mPCategory = offerPacgDtl.getPackageCategory().toLowerCase();
                // Regional packs that are neither zonal nor in a bouquet category add their
                // associated package id, to AP for types containing ap and to PB otherwise.
                if (!mAlaCarteType.equalsIgnoreCase("zonal") && (mPCategory != null)) {

                    if (!mPCategory.equalsIgnoreCase("bouqet hd") && !mPCategory.equalsIgnoreCase("bouqet sd")) {

                        if (mAlaCarteType.contains("ap")) {

                            if (reqParamA.length() == 3) {
                                reqParamA = reqParamA + offerPacgDtl.getAssociatedPkgID();
                            } else {
                                reqParamA = reqParamA + "," + offerPacgDtl.getAssociatedPkgID();
                            }
                        } else {
                            if (reqParamB.length() == 4) {
                                reqParamB = reqParamB + offerPacgDtl.getAssociatedPkgID();
                            } else {
                                reqParamB = reqParamB + "," + offerPacgDtl.getAssociatedPkgID();
                            }
                        }
                    }
                }
            }
        }

        if ((broadcasterPacks != null) && broadcasterPacks.size() > 0) {

            for (int x = 0; x < broadcasterPacks.size(); x++) {

                OfferPackageDetail offerPacgDtl = broadcasterPacks.get(x);
                String mAlaCarteType = offerPacgDtl.getAlaCarteType().toLowerCase();
                String mPCategory = offerPacgDtl.getPackageCategory().toLowerCase();

                if (!mAlaCarteType.equalsIgnoreCase("zonal") && (mPCategory != null)) {

                    // Broadcaster packs in the bouquet HD or SD category add their detail id to
                    // BQ; other broadcaster packs add nothing to the request string.
                    if (mPCategory.equalsIgnoreCase("bouqet hd") || mPCategory.equalsIgnoreCase("bouqet sd")) {

                        if (reqParamBQ.length() == 4) {
                            reqParamBQ = reqParamBQ + offerPacgDtl.getOfferPackageDetailId();
                        } else {
                            reqParamBQ = reqParamBQ + "," + offerPacgDtl.getOfferPackageDetailId();
                        }
                    }
                }
            }
        }

        // The add-on string is rebuilt from the selected packs on every submit, with the VP tag
        // added again when a virtual pack is set; the first part sent goes without its "|", so no
        // AP ids gives "SD:5|PB:33".
        String addons = "";

        if (reqParamA.length() > 3) {
            addons = addons + reqParamA;
        }

        if (reqParamSD.length() > 4) {
            addons = addons + (addons.length() > 0 ? reqParamSD : reqParamSD.substring(1));
        }

        if (reqParamBQ.length() > 4) {
            addons = addons + (addons.length() > 0 ? reqParamBQ : reqParamBQ.substring(1));
        }

        if (reqParamB.length() > 4) {
            alacarteAddons = addons + (addons.length() > 0 ? reqParamB : reqParamB.substring(1));
        } else {
            alacarteAddons = addons;
        }
        if (installation.getVirtualPackId() > 0) {
            alacarteAddons = alacarteAddons + (alacarteAddons.length() > 0 ? "|" : "") + "VP:" + installation.getVirtualPackId();
        }

        String skipPG = "";


        // Free MAP tags are added only when the offer shows the free MAP list.
        if (installation.getFreeMapVisibiityFlag() == 1) {
            skipPG = buildFreeMapParams();
        } else {
            skipPG = "";
        }

        // The two parts are joined with |; when skipPG already starts with | the doubled separator
        // is collapsed below, e.g. "AP:5||PF:11" becomes "AP:5|PF:11".
        if ((alacarteAddons.length() > 0) && (skipPG.length() > 0)) {
            requestParamsA = alacarteAddons + "|" + skipPG;
        } else {
            requestParamsA = alacarteAddons + skipPG;
        }

        // requestParamsB keeps its earlier value when there are no advance packs.
        if (advancePackIds != null && advancePackIds.length() > 0) {
            requestParamsB = advancePackIds;
        }

        requestParamsA = requestParamsA.replace("||", "|");

        // HM carries the HDMI cable price cast to int when it is charged and 0 when it is skipped;
        // no cable adds no HM tag.
        if (!installation.getHdMICable().equalsIgnoreCase("") && installation.getHdMISkipFlag() == 0) {
            if (requestParamsA.length() > 0) {
                requestParamsA = requestParamsA + "|HM:" + (int) installation.getHdMIPrice();
            } else {
                requestParamsA = requestParamsA + "HM:" + (int) installation.getHdMIPrice();
            }
        } else if (!installation.getHdMICable().equalsIgnoreCase("") && installation.getHdMISkipFlag() > 0) {
            if (requestParamsA.length() > 0) {
                requestParamsA = requestParamsA + "|HM:0";
            } else {
                requestParamsA = requestParamsA + "HM:0";
            }
        }

        // IDU option 1 adds IU:1 and IN:1 or IN:0 for self-install availability; option 2 on an
        // empty string adds IU:2 with IN, and on a non-empty one only |IU:2; IDU 0 with ODU 2 adds
        // IU:3 with IN. The leading | is left off when the string is still empty.
        if (installation.isIDUOfferSelected().equalsIgnoreCase("1") && !requestParamsA.equalsIgnoreCase("") && requestParamsA.length() > 0) {

            if (installation.isISInstlByCustAvlbl()) {
                requestParamsA = requestParamsA + "|IU:" + 1 + "|IN:" + 1;
            } else {
                requestParamsA = requestParamsA + "|IU:" + 1 + "|IN:" + 0;
            }
        } else if (installation.isIDUOfferSelected().equalsIgnoreCase("1") && requestParamsA.equalsIgnoreCase("")) {

            if (installation.isISInstlByCustAvlbl()) {
                requestParamsA = requestParamsA + "IU:" + 1 + "|IN:" + 1;
            } else {
                requestParamsA = requestParamsA + "IU:" + 1 + "|IN:" + 0;
            }
        } else if (installation.isIDUOfferSelected().equalsIgnoreCase("2") && installation.isISInstlByCustAvlbl() && requestParamsA.equalsIgnoreCase("")) {
            requestParamsA = requestParamsA + "IU:" + 2 + "|IN:" + 1;
        } else if (installation.isIDUOfferSelected().equalsIgnoreCase("2") && !installation.isISInstlByCustAvlbl() && requestParamsA.equalsIgnoreCase("")) {
            requestParamsA = requestParamsA + "IU:" + 2 + "|IN:" + 0;
        } else if (installation.isIDUOfferSelected().equalsIgnoreCase("2") && !requestParamsA.equalsIgnoreCase("") && requestParamsA.length() > 0) {
            requestParamsA = requestParamsA + "|IU:" + 2;
        } else if (installation.isIDUOfferSelected().equalsIgnoreCase("2") && requestParamsA.equalsIgnoreCase("")) {
            requestParamsA = requestParamsA + "IU:" + 2;
        } else if (installation.getIsODU().equalsIgnoreCase("2") && installation.isIDUOfferSelected().equalsIgnoreCase("0")
                && !requestParamsA.equalsIgnoreCase("") && requestParamsA.length() > 0) {
            if (installation.isISInstlByCustAvlbl()) {
                requestParamsA = requestParamsA + "|IU:" + 3 + "|IN:" + 1;
            } else {
                requestParamsA = requestParamsA + "|IU:" + 3 + "|IN:" + 0;
            }
        } else if (installation.getIsODU().equalsIgnoreCase("2") && installation.isIDUOfferSelected().equalsIgnoreCase("0")
                && requestParamsA.equalsIgnoreCase("")) {
            if (installation.isISInstlByCustAvlbl()) {
                requestParamsA = requestParamsA + "IU:" + 3 + "|IN:" + 1;
            } else {
                requestParamsA = requestParamsA + "IU:" + 3 + "|IN:" + 0;
            }
        }

        // Child connections add their own tags: CP:1 for an old-regime parent with copy-to-parent,
        // HD:2 for mirror HD, HD:1 for mirror SD, HD:3 for own pack and MG:1 when migrate is
        // checked.
        if (connectionType == 29) {

            if ((installation.getIsParentOldReguime() == 1) && installation.isCopyToParent()) {
                requestParamsA = requestParamsA + "|CP:" + 1;
            }
            if (installation.isMirrorHD()) {
                requestParamsA = requestParamsA + "|HD:" + 2;
            }
            if (installation.isMirrorSD()) {
                requestParamsA = requestParamsA + "|HD:" + 1;
            }
            if (installation.isOwnPack()) {
                requestParamsA = requestParamsA + "|HD:" + 3;
            }
            if (migrateChecked) {
                requestParamsA = requestParamsA + "|MG:" + 1;
            }
        }

        // SVC carries 0 once a voucher has been applied and the SVC price otherwise.
        if (installation.getSVCPrice() > 0) {
            if (voucherApplied) {
                requestParamsA = requestParamsA + "|SVC:" + 0;
            } else {
                requestParamsA = requestParamsA + "|SVC:" + installation.getSVCPrice();
            }
        }

        // LKN:1 is added when lock-in is allowed for the installation.
        if (installation.getIsLockInAllowed() == 1) {
            requestParamsA = requestParamsA + "|LKN:" + 1;
        }

        // Schemes with flag 1 skip the kitty check: an optional kitty asks whether to activate
        // with COD, and the answer picks onPostpaidChosen or onPrepaidChosen; otherwise the
        // request goes out at once.
        if (schemePackage.getFlag() == 1) {

            if (installation.getOptionalKitty() == 1) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Do you want to do activation with COD").setCancelable(false).setPositiveButton("Yes", (dialog, id) -> onPostpaidChosen(dialog, id)).setNegativeButton("No", (dialog, id) -> onPrepaidChosen(dialog, id));

                AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(false);
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                // Type-29 children with parent type V outside language zone 11 go through the
                // simulcrypt check first; the others submit directly when online.
                if (installation.getConnectionType().equalsIgnoreCase("29") && installation.getParentType().equalsIgnoreCase("V") && installation.getSelectedLangZoneId() != 11) {
                    getSimulcryptInfo(requestParamsA, requestParamsB);
                } else {
                    if (activity.checkInternet()) {
                        // The add-on amount is kittyExtra when a discount cap applies and was
                        // exceeded, 0 when it was not, and netAddOnAmount otherwise, each cast to
                        // int.
                        int addOn = 0;
                        if (schemePackage.getaddonDiscount() > 0) {
                            if (kittyExtra > 0) {
                                addOn = (int) kittyExtra;
                            }
                        } else {
                            addOn = (int) netAddOnAmount;
                        }
                        submitInstallation(requestParamsA, "" + addOn, requestParamsB, "0");
                    } else {
                        activity.showAlert(getString(R.string.no_internet));
                    }
                }
            }
        } else {

            // The kitty must cover the rounded payable amount: 1250.6 rounds to 1251, which
            // exceeds a kitty of 1200, so the message asks for Rs.51 more (50.6 rounded).
            if (Math.round(payableAmount) > installation.getKittyAmount()) {

                kittyLayout.setVisibility(View.VISIBLE);
                availableKittyText.setText("" + installation.getKittyAmount());
                float requiredAmount = (payableAmount - installation.getKittyAmount());

                String userType = "";
                if (sessionManager.getDecryptedString(PrefKeys.userTypeKey()) != null) {
                    userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey());
                }
                // ADL users are only told the kitty is short; other users may open the recharge
                // screen, whose result arrives in onActivityResult.
                if (!userType.equalsIgnoreCase("ADL")) {
                    String message = "Insufficient Kitty/FRC amount, required Rs." + Math.round(requiredAmount) + " more. Do you want to recharge?";
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage(message).setCancelable(false).setPositiveButton("Yes", (dialog, id) -> startKittyRechargeFromSubmit(message, requiredAmount, dialog, id)).setNegativeButton("No", (dialog, id) -> cancelPaymentDialog(dialog, id));
                    AlertDialog alert = builder.create();
                    alert.setCanceledOnTouchOutside(false);
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showAlert("Insufficient Kitty/FRC amount");
                }
            } else {
                if (installation.getConnectionType().equalsIgnoreCase("29") && installation.getParentType().equalsIgnoreCase("V") && installation.getSelectedLangZoneId() != 11) {
                    getSimulcryptInfo(requestParamsA, requestParamsB);
                } else {
                    if (activity.checkInternet()) {

                        int addOn = 0;
                        if (schemePackage.getaddonDiscount() > 0) {
                            if (kittyExtra > 0) {
                                addOn = (int) kittyExtra;
                            }
                        } else {
                            addOn = (int) netAddOnAmount;
                        }
                        submitInstallation(requestParamsA, "" + addOn, requestParamsB, "0");
                    } else {

                        activity.showAlert(getString(R.string.no_internet));
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout only the first time and reuses it afterwards, but runs bindViews on
     * every call, so arguments are re-read and the summary and listeners rebuilt each time.
     * sessionManager and voucherValidator are assigned after bindViews returns and are used by the
     * later click handlers and tasks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_selected_alacarte_pack_list_data, container, false);
        }
        apiClientForActivity = ApiClientFactory.getActivityClient(activity).create(ApiService.class);
        bindViews(rootView);
        sessionManager = SessionManager.obtain(getActivity());
        voucherValidator = new DialogHelper2(activity, this);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Handles the manual voucher check: the body passes through AY.desDC and is parsed; error code
     * 0 closes the dialog, takes the voucher price off payableAmount, shows the SVC price left
     * over (e.g. 300 − 200 = 100.0), disables the pick link and keeps the kit and code for the
     * installation. Other codes show the server message, and any exception only hides the overlay.
     */
    @Override
    public void onSuccess(network.ApiResponse<String> response) {
        if (loadingBox != null)
            loadingBox.setVisibility(View.GONE);
        try {
            if (getContext() != null) {
                if (response != null && response.isSuccessful()) {
                    String encResult = response.body();
                    AY nativeDes = new AY();
                    String result = new String(nativeDes.desDC(encResult));
                    Gson gson = new Gson();
                    BSPVoucherValidateResponse resultResponse = gson.fromJson(result, BSPVoucherValidateResponse.class);
                    if (encResult != null) {
                        if (resultResponse.getErrorCode() == 0) {
                            voucherDialog.dismiss();
                            svcVoucherLayout.setVisibility(View.VISIBLE);
                            BSPVoucherValidateResult resultItem = resultResponse.getData();
                            payableAmount = payableAmount - resultItem.getVoucherPrice();
                            Float remainingSvcCharge = (installation.getSVCPrice() - resultItem.getVoucherPrice());
                            boxServiceText.setText("" + remainingSvcCharge);
                            pickVoucherText.setEnabled(false);
                            pickVoucherText.setLinkTextColor(Color.parseColor("#808080"));
                            totalText.setText("" + Math.round(payableAmount));
                            bspVoucherNo = bspVoucherNumber;
                            bspVoucherCode = scratchCode;
                            voucherCodeText.setText(bspVoucherNo);
                            voucherApplied = true;
                        } else {
                            Toast.makeText(requireContext(), resultResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(requireContext(), resultResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(requireContext(), "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            if (loadingBox != null)
                loadingBox.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the host toolbar title each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        activity.setToolbarContent("Installation Confirmation");
    }

    /**
     * Proceed re-enters proceedToPayment and Cancel just closes; a null or empty message shows
     * nothing and does not proceed.
     */
    public void showProceedDialog(String msg) {
        if (msg != null && !msg.equalsIgnoreCase("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(msg).setCancelable(true).setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    proceedToPayment();
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            AlertDialog alert = builder.create();
            try {
                if (getActivity() != null) {
                    if (alert != null)
                        alert.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * A failed voucher request closes the dialog and asks the user to try again; voucherApplied
     * keeps its value.
     */
    @Override
    public void onFailure(Throwable t) {
        voucherDialog.dismiss();
        activity.showAlert("Something went wrong. Please try again");
    }

    /**
     * Shows a message with only a Cancel button; a null or empty message shows nothing.
     */
    public void showInfoDialog(String msg) {
        if (msg != null && !msg.equalsIgnoreCase("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setMessage(msg).setCancelable(true).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            try {
                if (getActivity() != null) {
                    if (alert != null)
                        alert.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Auto-activation schemes without customer self-install start with an OTP round trip, passing
     * flag "0" to OtpSubmitTask on a new cached thread pool; the others run InstallationSubmitTask
     * straight away. The second argument carries the add-on amount as text and the third the
     * advance pack ids.
     */
    public void submitInstallation(String requestParamsA, String requestParamsB, String secondaryParams, String allignmentFlag) {
        if (schemePackage != null && schemePackage.getIsAutoActivation() == 1 && !installation.isISInstlByCustAvlbl()) {
            OtpSubmitTask task = new OtpSubmitTask(requestParamsA, "" + requestParamsB, secondaryParams, allignmentFlag);
            task.executeOnExecutor(Executors.newCachedThreadPool(), "0");
        } else {
            InstallationSubmitTask task = new InstallationSubmitTask();
            task.execute(requestParamsA, "" + requestParamsB, secondaryParams, allignmentFlag);
        }
    }

    /**
     * An error code with a message shows that message, or the generic server error for -1 with a
     * blank message. Otherwise the result type and code decide: (3,-400), (4,-100), (0,0) and
     * (3,-300) show a toast and reopen the OTP dialog; (0,1) and (0,2) submit the installation,
     * toasting only for 1; (3,-200) and (4,-600) show the description; anything else, including a
     * null response, shows the generic server error.
     */
    public void handleOtpResponse(SubmitOtpRequest response, String requestParamsA, String requestParamsB, String secondaryParams, String allignmentFlag) {

        int code = -1;
        String msg = "";

        if ((response != null) && (response.getErrorCode() != null) && (response.getErrorMsg() != null)) {
            code = response.getErrorCode() != null ? response.getErrorCode() : -1;
            msg = response.getErrorMsg() != null ? response.getErrorMsg() : "";

            if ((code == -1) && (msg.trim().length() <= 0)) {
                activity.showErrorDialog(getString(R.string.server_error));
            } else {
                activity.showErrorDialog(msg);
            }
        } else {
            int resultType = ((response != null) && (response.getResultType() != null)) ? response.getResultType() : -1;
            int resultCode = ((response != null) && (response.getResultCode() != null)) ? response.getResultCode() : -1;
            if (response != null && resultType == 3 && resultCode == -400) {
                String optMsg = "";
                if (response.getResult() != null) {
                    optMsg = response.getResult();
                } else {
                    optMsg = response.getResultDesc();
                }
                Toast.makeText(requireContext(), optMsg, Toast.LENGTH_LONG).show();
                // Reopens the OTP dialog with the same values, the add-on amount text passed as
                // its amount.
                showOtpDialog(requestParamsA, requestParamsB, secondaryParams, allignmentFlag);
            } else if (response != null && resultType == 3 && resultCode == -200) {
                activity.showErrorDialog(response.getResultDesc());
            } else if (response != null && resultType == 4 && resultCode == -100) {
                Toast.makeText(requireContext(), response.getResult(), Toast.LENGTH_LONG).show();
                showOtpDialog(requestParamsA, requestParamsB, secondaryParams, allignmentFlag);
            } else if (response != null && resultType == 0 && resultCode == 0) {
                Toast.makeText(requireContext(), response.getResult(), Toast.LENGTH_LONG).show();
                showOtpDialog(requestParamsA, requestParamsB, secondaryParams, allignmentFlag);
            } else if (response != null && resultType == 0 && (resultCode == 1 || resultCode == 2)) {
                if (resultCode == 1) {
                    Toast.makeText(requireContext(), response.getResult(), Toast.LENGTH_LONG).show();
                }
                InstallationSubmitTask task = new InstallationSubmitTask();
                task.execute(requestParamsA, "" + requestParamsB, secondaryParams, allignmentFlag);
            } else if (response != null && resultType == 3 && resultCode == -300) {
                Toast.makeText(requireContext(), response.getResultDesc() != null ? response.getResultDesc() : getString(R.string.server_error), Toast.LENGTH_LONG).show();
                showOtpDialog(requestParamsA, requestParamsB, secondaryParams, allignmentFlag);
            } else if (response != null && resultType == 4 && resultCode == -600) {
                activity.showErrorDialog(response.getResultDesc());
            } else {
                activity.showErrorDialog(getString(R.string.server_error));
            }
        }
    }

    /**
     * Sends the installation on a background thread: parameters[0] is requestParamsA, [1] the
     * add-on amount text, [2] the advance pack ids and [3] the alignment flag, combined with many
     * installation fields, payableAmount, the voucher data and the sampler. Any exception is kept
     * in hasError and errorMessage and reported on the main thread by onPostExecute.
     */
    class InstallationSubmitTask extends AsyncTask<String, Void, String> {
        private boolean hasError;
        private String errorMessage;

        @Override
        protected String doInBackground(String... parameters) {

            try {
                advanceSchemeId = installation.getAdvanceSchemeId();

                int totalAddOnAmount = 0;
                try {
                    // An amount that does not parse falls back to netAddOnAmount cast to int.
                    totalAddOnAmount = Integer.parseInt(parameters[1]);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    totalAddOnAmount = (int) netAddOnAmount;
                }

                int tmpLoginId = 0;
                // The login id is parsed from the session when present; a non-numeric value throws
                // and is reported as the task's error.
                if (sessionManager.getDecryptedString(PrefKeys.loginIdKey()) != null) {
                    tmpLoginId = Integer.parseInt(sessionManager.getDecryptedString(PrefKeys.loginIdKey()));
                }
                int tmpSecondaryUserId = 0;
                if (sessionManager.getDecryptedString(PrefKeys.secondaryIdKey()) != null) {
                    tmpSecondaryUserId = Integer.parseInt(sessionManager.getDecryptedString(PrefKeys.loginIdKey()));
                }

                String tempVCNo = "";
                String tempStbNo = "";
                // Dealer VC and STB numbers are sent only for auto-activation schemes on hardware
                // schemes 1294, 717 or 3649 without customer self-install; otherwise both go as
                // empty strings.
                if (schemePackage != null && schemePackage.getIsAutoActivation() == 1 && (installation.getHardwareSchemeId() == 1294 || installation.getHardwareSchemeId() == 717 || installation.getHardwareSchemeId() == 3649) && !installation.isISInstlByCustAvlbl()) {
                    tempVCNo = installation.getVcNoByInstallationByDealer();
                    tempStbNo = installation.getStbNoByInstallationByDealer();
                }


                // Child connections are sent with box type AN, which is written onto the shared
                // installation object.
                if (connectionType == 29) {//for child
                    installation.setBoxType("AN");
                }

                final String authorizationToken = sessionManager.getDecryptedString(PrefKeys.accessTokenKey() != null ? PrefKeys.accessTokenKey() : "");
                DishApiClient apiClient = new DishApiClient(getActivity(), authorizationToken);

                return apiClient.submitInstallation(activity, installation.getConnectionType(), installation.getVoucherFlag(), installation.getVoucherNo(), installation.getVoucherPin(), installation.getVcNo(), installation.getStbNo(), installation.getBoxType(), installation.getParentType(), installation.getParentVCTokenNo(), installation.getSpokenWith(), installation.getCustomerName(), installation.getMobileNo(), installation.getAltMNo(), installation.getTelOff(), "" + geoLocation.getCityNameRowId(), installation.getPinCode(), installation.getAddress1(), installation.getAddress2(), installation.getOfferPackageID(), installation.getParentOfferPackageID(), "" + installation.getAddMore(), installation.getIsODU(), installation.getRemarks(), installation.getPromoterID(), installation.getEwcAmount(), payableAmount, installation.getKittyAmount(), parameters[0], installation.getIsEMIChecked(), totalAddOnAmount, installation.getLocalityRowId(), installation.getSelectedNonStopPkgSchemaId(), installation.getNonStopOfferPrice(), installation.getSelectedLangZoneId(), installation.getSelectedAdvPackId(), advanceSchemeId, installation.getOfferCategory(), parameters[2], installation.getNonStopKittyPrice(), installation.getPayTermId(), installation.getPayTermName(), parameters[3], installation.getLandmark(), tmpLoginId, tempStbNo, tempVCNo, installation.getSelectedOfferID(), installation.getSchemeCode(),
                        installation.getSchemeDesc(), schemePackage.getIsAutoActivation(), installation.getOnBehalfType(), installation.getOnBehalfId(), installation.isWhatsAppConsent(), installation.getLanguageName(), bspVoucherNo, bspVoucherCode, hdSamplerPackId, hdSamplerData, args);
            } catch (CustomException e) {
                hasError = true;
                errorMessage = e.getMessage();
                return null;
            } catch (Exception e) {
                hasError = true;
                errorMessage = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String strResult) {
            // On failure the error is shown, and the two duplicate-mobile messages also reopen the
            // mobile field for editing.
            if (hasError) {

                activity.showAlert(errorMessage);

                if (errorMessage != null && (errorMessage.contains("Mobile No. entered by you is already punched for some other subscriber. Please use other Mobile No.")
                        || errorMessage.contains("Mobile No is already used for some other installation request."))) {
                    focusMobileEdit();
                }
            } else {
                if (strResult != null) {

                    installationResponse = strResult;
                    // A result carrying CustomErrMsg or CustomErrCode goes to the host's payment
                    // dialog instead of the thank-you dialog.
                    if (strResult.contains("CustomErrMsg") || strResult.contains("CustomErrCode")) {
                        activity.showPaymentDialog(strResult, paymentMode, payableAmount);
                    } else {
                        // COD answers prefix the amount to collect, e.g. POSTPAID with
                        // payableAmount 1250.0 starts with "Rs 1250.0 to be collected from the
                        // customer"; PRIPAID says Rs 0.
                        if (!paymentMode.isEmpty() && paymentMode.equalsIgnoreCase("POSTPAID")) {
                            strResult = "Rs " + payableAmount + " to be collected from the customer \n\n" + strResult;

                        } else if (!paymentMode.isEmpty() && paymentMode.equalsIgnoreCase("PRIPAID")) {
                            strResult = "Rs 0 to be collected from the customer \n\n" + strResult;
                        }

                        String userId = "";
                        if (sessionManager.getDecryptedString(PrefKeys.userIdKey()) != null) {
                            userId = sessionManager.getDecryptedString(PrefKeys.userIdKey());
                        }

                        int createdBy = 0;
                        // The session user id is appended as Entity Id; with no stored id it shows
                        // 0.
                        if (userId != null) {
                            createdBy = Integer.parseInt(userId);
                        }
                        String modifiedStrResult = strResult + System.getProperty("line.separator") + "Entity Id: " + createdBy;

                        ShareDialogHelper.instance.showShareDialog(activity, "Thank you", modifiedStrResult, "Installation");

                    }
                } else {
                    activity.showAlert("Installation request has not saved." + "Please try again.");
                }
            }
            if (loadingBox != null) {
                loadingBox.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onPreExecute() {
            if (loadingBox != null) {
                loadingBox.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fetches a BSP voucher for the service charge in the background; when one is returned it
     * shows the SVC charge as 0.0, lowers payableAmount, disables the pick link and keeps the
     * voucher number and code for the installation.
     */
    class SvcVoucherTask extends AsyncTask<Void, Void, ResponseGetVoucherForSVC> {
        private boolean hasError;
        private String errorMessage;

        @Override
        protected ResponseGetVoucherForSVC doInBackground(Void... voids) {
            try {
                String authorizationToken = sessionManager.getDecryptedString(PrefKeys.accessTokenKey() != null ? PrefKeys.accessTokenKey() : "");
                DishApiClient apiClient = new DishApiClient(getActivity(), authorizationToken);
                return apiClient.getVoucherForSvc(activity);
            } catch (CustomException e) {
                hasError = true;
                errorMessage = e.getMessage();
                return null;
            } catch (Exception e) {
                hasError = true;
                errorMessage = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ResponseGetVoucherForSVC response) {
            if (hasError) {
                activity.showAlert(errorMessage);
            } else {
                // A result without a BSP voucher number leaves the screen unchanged.
                if (response.getResult().getVoucherResult().getBSPVoucherNo() != null) {
                    svcVoucherLayout.setVisibility(View.VISIBLE);
                    boxServiceText.setText("0.0");
                    // The SVC price is subtracted only if no voucher was applied yet, so a 100 SVC
                    // charge comes off an 800 total once, giving 700.
                    if (!voucherApplied) {
                        payableAmount = payableAmount - installation.getSVCPrice();
                    }
                    bspVoucherNo = response.getResult().getVoucherResult().getBSPVoucherNo();
                    bspVoucherCode = response.getResult().getVoucherResult().getBSPVoucherCode();
                    totalText.setText("" + Math.round(payableAmount));
                    pickVoucherText.setEnabled(false);
                    pickVoucherText.setLinkTextColor(Color.parseColor("#808080"));
                    voucherPinText.setText(response.getResult().getVoucherResult().getBSPVoucherCode());
                    voucherCodeText.setText(response.getResult().getVoucherResult().getBSPVoucherNo());
                    voucherApplied = true;
                }
            }
            if (loadingBox != null) {
                loadingBox.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onPreExecute() {
            if (loadingBox != null) {
                loadingBox.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts a SubmitOtp request in the background and carries the four submit values so that
     * handleOtpResponse can reopen the OTP dialog or submit the installation with them.
     */
    class OtpSubmitTask extends AsyncTask<String, Void, SubmitOtpRequest> {
        private boolean hasError;
        private String errorMessage;

        String requestParamsA;
        String requestParamsB;
        String secondaryParams, allignmentFlag;

        public OtpSubmitTask(String requestParamsA, String requestParamsB, String secondaryParams, String allignmentFlag) {
            this.requestParamsA = requestParamsA;
            this.requestParamsB = requestParamsB;
            this.secondaryParams = secondaryParams;
            this.allignmentFlag = allignmentFlag;
        }

        @Override
        protected SubmitOtpRequest doInBackground(String... parameters) {

            int tmpLoginId = 0;
            // parameters[0] becomes the request flag: submitInstallation and resendOtp pass "0",
            // and the dialog's Submit passes the typed OTP.
            String flag = parameters[0];

            final String authorizationToken = sessionManager.getDecryptedString(PrefKeys.accessTokenKey() != null ? PrefKeys.accessTokenKey() : "");
            DishApiClient apiClient = new DishApiClient(getActivity(), authorizationToken);

            SubmitOtp submitReq = new SubmitOtp();
            submitReq.setFlag(flag);
            submitReq.setMobileNo(installation.getMobileNo());
            submitReq.setVcNo(installation.getVcNoByInstallationByDealer());
            submitReq.setStbNo(installation.getStbNoByInstallationByDealer());
            submitReq.setCustomerName(installation.getCustomerName());
            submitReq.setVoucherNo(installation.getVoucherNo());
            if (sessionManager.getDecryptedString(PrefKeys.loginIdKey()) != null) {
                tmpLoginId = Integer.parseInt(sessionManager.getDecryptedString(PrefKeys.loginIdKey()));
            }
            submitReq.setLoginId(String.valueOf(tmpLoginId));
            submitReq.setSelectedsOrganization("1");
            submitReq.setAddress(installation.getAddress1() + ", " + installation.getAddress2() + ", " + installation.getLandmark());

            try {
                return apiClient.submitOtp(submitReq);
            } catch (CustomException e) {
                hasError = true;
                errorMessage = e.getMessage();
                return null;
            } catch (Exception e) {
                hasError = true;
                errorMessage = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(SubmitOtpRequest strResult) {

            if (loadingBox != null) {
                loadingBox.setVisibility(View.GONE);
            }

            if (hasError) {
                activity.showAlert(errorMessage);
            } else {

                handleOtpResponse(strResult, requestParamsA, requestParamsB, secondaryParams, allignmentFlag);

                if (this.getStatus() == Status.PENDING || this.getStatus() == Status.RUNNING) {
                    this.cancel(true);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loadingBox != null) {
                loadingBox.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks whether a pay-term discount applies to this bare-box offer and shows or hides its row;
     * errors from the call are ignored, and a reply with a non-zero error code shows Details not
     * found.
     */
    public void checkPaytermDiscount(int userId, int schemeId, int zoneId, int stateId, String offerPackageId, int parentOfferPackageId, int offerId, String pinCode, int isEmi, int boxType, String toc) {
        request.RequestParams requestParams = new request.RequestParams();
        requestParams.put("UserID", "" + userId);
        requestParams.put("InternalID", "" + userId);
        requestParams.put("SchemeId", "" + schemeId);
        requestParams.put("ZoneId", "" + zoneId);
        requestParams.put("StateId", "" + stateId);
        requestParams.put("OfferPackageID", "" + offerPackageId);
        requestParams.put("ParentOfferPackageID", "" + parentOfferPackageId);
        requestParams.put("OfferId", "" + offerId);
        requestParams.put("PinCode", "" + pinCode);
        requestParams.put("BizOps", "" + AppSession.getInstance().pageCount);
        requestParams.put("IsEMI", "" + isEmi);
        requestParams.put("BoxType", "" + boxType);
        requestParams.put("TOC", "" + toc);
        requestParams.put("Source", "M");
        requestParams.put("Brand", "EXAMPLEBRAND");

        Gson gson = new Gson();
        // The parameters are sent as RequestParams.toString() passed through AY.desENC, not as
        // Gson JSON.
        String param = requestParams.toString();
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(param));

        ApiClientFactory.getClient(activity).create(ApiService.class).getBareBoxOfferKittyDiscount(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(String response) {

                if (activity != null) {
                    response = new String(new AY().desDC(response));
                    ZoneListResponse zoneListResponse = gson.fromJson(response, ZoneListResponse.class);
                    if (zoneListResponse != null && zoneListResponse.getErrorCode() == 0) {
                        if (zoneListResponse.getCommonItems() != null && zoneListResponse.getCommonItems().size() > 0) {
                            int stateNameRowId = geoLocation.getStateNameRowId();
                            boolean excludedScheme = false;
                            for (int schemeCode : excludedSchemeCodes) {
                                if (schemeCode == installation.getSchemeCode()) {
                                    excludedScheme = true;
                                    break;
                                }
                            }
                            // The row is hidden for offer 3460 in state rows 52, 13 or 95 when the
                            // scheme is in excludedSchemeCodes, and shown otherwise.
                            if ((installation.getSelectedOfferID() == 3460) && (stateNameRowId == 52 || stateNameRowId == 13 || stateNameRowId == 95) && excludedScheme) {
                                paytermDiscountLayout.setVisibility(View.GONE);
                            } else {
                                paytermDiscountLayout.setVisibility(View.VISIBLE);
                                netAddOnAmount = netAddOnAmount;
                            }
                        } else {
                            paytermDiscountLayout.setVisibility(View.GONE);
                        }
                    } else {
                        activity.showAlert("Details not found.");
                    }
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }
        });
    }

    /**
     * Opens the recharge screen from the prepaid path with the message, the deficit rounded to
     * whole rupees (50.6 becomes "51") and the voucher number; the result returns to
     * onActivityResult under AppConstants.maxItemCount.
     */
    private void startKittyRecharge(String msg, float kittyDeficit, DialogInterface dialog, int id) {

        if (activity != null) {
            dialog.cancel();
            Intent intent = new Intent(activity, EPRSKittyRechargeActivity.class);
            intent.putExtra("requiredAmount", msg);
            intent.putExtra("netAmount", String.valueOf(Math.round(kittyDeficit)));
            intent.putExtra("vouchernumber", installation.getVoucherNo());
            startActivityForResult(intent, AppConstants.maxItemCount);
        }

    }

    /**
     * Closes the recharge question without recharging, leaving the request unsent.
     */
    private void cancelRechargeDialog(DialogInterface dialog, int id) {
        if (activity != null) {
            dialog.cancel();
        }
    }

    /**
     * COD yes: records POSTPAID and submits without any kitty check, through simulcrypt for
     * type-29 V-parent children outside zone 11.
     */
    private void onPostpaidChosen(final DialogInterface dialog, int id) {
        paymentMode = "POSTPAID";
        if (activity != null) {
            dialog.cancel();
            if (installation.getConnectionType().equalsIgnoreCase("29") && installation.getParentType().equalsIgnoreCase("V") && installation.getSelectedLangZoneId() != 11) {
                getSimulcryptInfo(requestParamsA, requestParamsB);
            } else {
                if (activity.checkInternet()) {

                    int addOn = 0;
                    if (schemePackage.getaddonDiscount() > 0) {
                        if (kittyExtra > 0) {
                            addOn = (int) kittyExtra;
                        }
                    } else {
                        addOn = (int) netAddOnAmount;
                    }
                    submitInstallation(requestParamsA, "" + addOn, requestParamsB, "0");
                } else {

                    activity.showAlert(getString(R.string.no_internet));
                }
            }
        }
    }

    /**
     * Same recharge launch as startKittyRecharge, used from the non-COD path in proceedToPayment.
     */
    private void startKittyRechargeFromSubmit(String msg, float kittyDeficit, DialogInterface dialog, int id) {

        if (activity != null) {
            dialog.cancel();
            Intent intent = new Intent(activity, EPRSKittyRechargeActivity.class);
            intent.putExtra("requiredAmount", msg);
            intent.putExtra("netAmount", String.valueOf(Math.round(kittyDeficit)));
            intent.putExtra("vouchernumber", installation.getVoucherNo());
            startActivityForResult(intent, AppConstants.maxItemCount);
        }

    }

    /**
     * Closes the recharge question from the non-COD path without recharging.
     */
    private void cancelPaymentDialog(DialogInterface dialog, int id) {
        if (activity != null) {
            dialog.cancel();
        }
    }

    /**
     * COD no: records PRIPAID, then applies the same kitty check as proceedToPayment before
     * submitting, offering a recharge when the rounded payable amount exceeds the kitty.
     */
    private void onPrepaidChosen(DialogInterface dialog, int id) {

        if (activity != null) {
            dialog.cancel();
            paymentMode = "PRIPAID";
            if (Math.round(payableAmount) > installation.getKittyAmount()) {

                kittyLayout.setVisibility(View.VISIBLE);
                availableKittyText.setText("" + installation.getKittyAmount());
                float requiredAmount = (payableAmount - installation.getKittyAmount());

                String userType = "";
                if (sessionManager.getDecryptedString(PrefKeys.userTypeKey()) != null) {
                    userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey());
                }
                if (!userType.equalsIgnoreCase("ADL")) {
                    String message = "Insufficient Kitty/FRC amount, required Rs." + Math.round(requiredAmount) + " more. Do you want to recharge?";
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage(message).setCancelable(false).setPositiveButton("Yes", (rechargeDialog, which) -> startKittyRecharge(message, requiredAmount, rechargeDialog, which)).setNegativeButton("No", (rechargeDialog, which) -> cancelRechargeDialog(rechargeDialog, which));
                    AlertDialog alert = builder.create();
                    alert.setCanceledOnTouchOutside(false);
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showAlert("Insufficient Kitty/FRC amount");
                }
            } else {
                if (installation.getConnectionType().equalsIgnoreCase("29") && installation.getParentType().equalsIgnoreCase("V") && installation.getSelectedLangZoneId() != 11) {
                    getSimulcryptInfo(requestParamsA, requestParamsB);
                } else {
                    if (activity.checkInternet()) {

                        int addOn = 0;
                        if (schemePackage.getaddonDiscount() > 0) {
                            if (kittyExtra > 0) {
                                addOn = (int) kittyExtra;
                            }
                        } else {
                            addOn = (int) netAddOnAmount;
                        }
                        submitInstallation(requestParamsA, "" + addOn, requestParamsB, "0");
                    } else {

                        activity.showAlert(getString(R.string.no_internet));
                    }
                }
            }
        }
    }

    /**
     * Closes the OTP dialog and sends flag "0" again with the same submit values.
     */
    private void resendOtp(String requestParams, String amount, String secondaryParams, String allignmentFlag, View view) {

        if (otpDialog != null && otpDialog.isShowing()) {
            otpDialog.dismiss();
        }

        OtpSubmitTask taskOtp = new OtpSubmitTask(requestParams, "" + amount, secondaryParams, allignmentFlag);
        taskOtp.executeOnExecutor(Executors.newCachedThreadPool(), "0");

    }

    /**
     * The OTP must be at least 4 characters after trimming, so " 123 " is rejected and "1234" is
     * accepted; the trimmed text is sent as the flag of a new OtpSubmitTask.
     */
    private void submitOtpFromDialog(EditText editOtp, String requestParams, String amount, String secondaryParams, String allignmentFlag, View v) {
        if (editOtp.getText().toString().equalsIgnoreCase("")) {
            activity.showAlert("Please enter valid OTP");
        } else if (!(editOtp.getText().toString().trim().length() >= 4)) {
            activity.showAlert("Please enter valid OTP");
        } else {

            if (otpDialog != null && otpDialog.isShowing()) {
                otpDialog.dismiss();
            }
            OtpSubmitTask taskOtp = new OtpSubmitTask(requestParams, "" + amount, secondaryParams, allignmentFlag);
            taskOtp.executeOnExecutor(Executors.newCachedThreadPool(), editOtp.getText().toString().trim());
        }
    }
}
