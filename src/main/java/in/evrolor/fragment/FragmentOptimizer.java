/*
 * Builds the order summary for a new connection and then submits it. onCreate reads the chosen
 * packs, scheme, customer and location from the fragment arguments, and onCreateView turns them
 * into an NTOPacksRequest for loadOptimizedPacks. The reply to that request sets grandTotal,
 * basePrice and the add-on discount fields, and the submit button needs those values later. On
 * submit, submitPackageSelection encodes the selection as a pipe-separated packageQuery and picks
 * a payment route: COD or kitty, an optional simulcrypt check, an optional OTP step, and finally
 * SubmitInstallationTask. The voucher and kitty-refresh paths change grandTotal and
 * voucherApplied, and submission reads both afterwards.
 */
package in.evrolor.fragment;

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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;

import app.dashboard.AdvancePackListDialog;
import app.dashboard.BaseFragment;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.session.PreferenceReader;

import app.store.AddsOnRepository;
import app.store.SelectionRepository;

import app.config2.AppConstants;

import app.util.DebugLog;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.ShareDialogHelper;
import app.util.StringResultListener;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import in.evrolor.Adapter.ComparissionGainAdapter;
import in.evrolor.Adapter.ContentInfoAdapter;
import in.evrolor.Adapter.PackageInfoAdapter;
import in.evrolor.Adapter.RecommendedPackAdapter;
import in.evrolor.Adapter.RecyclerViewOptimizeAdapterNew;
import in.evrolor.Model.AddsONModel;
import in.evrolor.Model.AdvancedRequset.AdvReqAddOnResult;
import in.evrolor.Model.BSPVoucherValidateRequest;
import in.evrolor.Model.BSPVoucherValidateResponse;
import in.evrolor.Model.BSPVoucherValidateResult;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.GetNTOUpdate;
import in.evrolor.Model.GetNTOUpdateResult;
import in.evrolor.Model.HdSamplerAddon.Data;
import in.evrolor.Model.InstallationSubmit.ResponseGetVoucherForSVC;
import in.evrolor.Model.NTOPacksRequest;
import in.evrolor.Model.SubmitOtp;
import in.evrolor.Model.SubmitOtpRequest;
import in.evrolor.activity.AY;
import in.evrolor.activity.EPRSKittyRechargeActivity;
import in.evrolor.activity.FilterScreeenNewActivity;
import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.activity.R;
import in.evrolor.model.BAlacrteOptimizedPackRequest.AlacrteOptimizedPackRequest;
import in.evrolor.model.BAlacrteOptimizedPackRequest.BAlacarteOptimizedPackRequestPackage;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.GetSimulcryptInfoMsgRequest;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.Simulcrypt;
import in.evrolor.model.SimulcryptResponse;
import in.evrolor.models.voucherorbvcvalidate.VoucherOrbVcValidateRequest;
import in.evrolor.models.voucherorbvcvalidate.VoucherOrbVcValidateResponse;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

/**
 * Acts as its own listener for adapter callbacks, search input, click handling and
 * RequestCallback. onCreate hands this fragment to DialogHelper2 as the callback, and onSuccess
 * and onFailure treat what they receive as the result of a voucher validation.
 */
public class FragmentOptimizer extends BaseFragment implements RecommendedPackAdapter.OnPackSelectedListener, View.OnClickListener,
        ContentInfoAdapter.RemoveListener, SearchView.OnQueryTextListener, ContentInfoAdapter.CountListener, RequestCallback {
    /**
     * Channel list that the filter screen receives as its "data" extra and that backs
     * ContentInfoAdapter when the view-all toggle is used; onServiceRemoved does not shrink it and
     * only shows its size minus one.
     */
    public ArrayList<Channel> contentChannels = new ArrayList<>();
    /**
     * Backs the gain comparison grid; the tv_gain toggle shows either every entry or at most the
     * first four.
     */
    public List<Channel> gainChannels = new ArrayList<>();
    /**
     * Replaced with an empty list in onCreateView; on an optimize tap its entries are saved to
     * selectionStore and rebuilt into request packages, and onServiceRemoved takes entries out of
     * it.
     */
    List<SelectionModel> selectionModels;
    List<AddsONModel> addsOnModels;
    /**
     * Channels whose service IDs are looked up in the add-on repository when the user asks to
     * optimize again.
     */
    private List<Channel> channels;
    List<Object> pendingItems = new ArrayList<>();
    List<GetNTOUpdateResult> updateResults = new ArrayList<>();
    /**
     * Comma-joined IDs of the base pack, add-ons, regional packs and bouquets, built in
     * onCreateView with the trailing comma stripped off once the lists are done.
     */
    String packageIdList = "";
    /**
     * Comma-joined offer package detail IDs of only those add-ons whose package type is "AS".
     */
    String offerPackageIds = "";
    ArrayList<Channel> selectedChannels = new ArrayList<>();
    /**
     * Package entries for the summary request: the base pack first, then add-ons, regional packs
     * and bouquets. The optimize path clears and rebuilds it from selectionModels.
     */
    List<in.evrolor.utility.Package> packages = new ArrayList<>();
    List<in.evrolor.model.Result> results;
    private ComparissionGainAdapter comparisonGainAdapter;
    private ContentInfoAdapter contentInfoAdapter;
    SelectionRepository selectionStore;
    AddsOnRepository addOnRepository;
    NTOPacksRequest ntoPacksRequest;
    NewAdsOnsScreenActivity activity;
    private int[] serviceIds;
    int serviceCount = 0;
    int itemCount = 0;
    ArrayList<OfferPackageDetail> allOfferPackages = null;
    GetNTOUpdate ntoUpdate = null;
    /**
     * Price of an add-on whose type is "HA". It is kept out of packageTotal and added to the grand
     * total only for an "HA" HD sampler when the scheme has no add-on discount.
     */
    double hdAddonPrice = 0.0;
    private PackageInfoAdapter packageInfoAdapter;
    TradeAppService apiService;
    TradeAppService secureApiService;
    Bundle arguments = null;
    int[] fixedPackageIds = {670, 715, 716, 721, 964, 1016, 1021, 1032, 1033, 1034, 1035, 1031, 1040, 1041, 1042, 1047, 1048, 1049};
    AlacrteOptimizedPackRequest alacarteRequest;
    /**
     * One progress dialog reference shared by onCreateView, prepareAdvanceRequest and
     * SubmitInstallationTask; each creates a new dialog before a request, and the callbacks
     * dismiss whichever one is current.
     */
    ProgressDialog progressDialog;
    View rootView;
    @BindView(R.id.linearBottom)
    LinearLayout linearBottom;
    @BindView(R.id.btn_pay_submit)
    Button btn_pay_submit;
    @BindView(R.id.btn_pay_back)
    Button btn_pay_back;
    @BindView(R.id.prog_Bar)
    ProgressBar prog_Bar;
    @BindView(R.id.mLinear_layout_Description_Detail)
    LinearLayout mLinear_layout_Description_Detail;
    @BindView(R.id.LinearLayoutDescription)
    LinearLayout LinearLayoutDescription;
    @BindView(R.id.mTextView_GrandTotal_price)
    TextView mTextView_GrandTotal_price;
    @BindView(R.id.tv_FragmentPayment_HD_Count)
    TextView tv_FragmentPayment_HD_Count;
    @BindView(R.id.mTextView_Packs)
    TextView mTextView_Packs;
    @BindView(R.id.filter_content)
    TextView filter_content;
    @BindView(R.id.filter_gain)
    TextView filter_gain;
    @BindView(R.id.mSearchView)
    SearchView mSearchView;
    @BindView(R.id.loadProgressBarBox)
    LinearLayout loadProgressBarBox;
    @BindView(R.id.no_bouquet_record)
    LinearLayout no_bouquet_record;
    @BindView(R.id.no_rec_content)
    TextView no_rec_content;
    private RecyclerViewOptimizeAdapterNew packsAdapter;
    @BindView(R.id.mtvViewAll_pack)
    TextView mTextView_ViewAll_Pack;
    @BindView(R.id.mTextView_Name)
    TextView mTextView_Name;
    @BindView(R.id.mRecylerView_List_PackSummary)
    RecyclerView mRecyclerViewPacks;
    @BindView(R.id.view)
    View viewLine;
    @BindView(R.id.mRecylerView_List_ContentInfo)
    RecyclerView mRecyclerViewListContentInfo;
    @BindView(R.id.mtvViewAll_ContentInfo)
    TextView mtvViewAllContentInfo;
    @BindView(R.id.mtvViewAllComparission)
    TextView mtvViewAllComparission;
    @BindView(R.id.mTextView_ContentInfo)
    TextView mTextView_ContentInfo;
    @BindView(R.id.mTextView_GrandTotal)
    TextView mTextView_GrandTotal;
    @BindView(R.id.mTextView_Bouquet)
    TextView mTextView_Bouquet;
    @BindView(R.id.mTextView_Bouquet_price)
    TextView mTextView_Bouquet_price;
    @BindView(R.id.mTextView_NCF)
    TextView mTextView_NCF;
    @BindView(R.id.mTextView_GST_price)
    TextView mTextView_GST_price;
    @BindView(R.id.tvFragmentPaymentGain)
    TextView tvFragmentPaymentGain;
    @BindView(R.id.place_holder)
    TextView place_holder;
    @BindView(R.id.tv_gain_record)
    TextView tv_gain_record;
    @BindView(R.id.mTextView_NCF_price)
    TextView mTextView_NCF_price;
    @BindView(R.id.layGst)
    LinearLayout layGst;
    @BindView(R.id.containerncf)
    LinearLayout container_ncf;
    @BindView(R.id.tvGSTTitle)
    TextView tvGSTTitle;
    @BindView(R.id.tvAddonPrice)
    TextView tvAddonPrice;
    @BindView(R.id.mBtnApply)
    Button mBtnApply;
    @BindView(R.id.gainRecylerview)
    RecyclerView gainRecylerview;
    @BindView(R.id.tv_gain)
    TextView tv_gain;
    @BindView(R.id.layout_continue)
    ConstraintLayout layout_continue;
    @BindView(R.id.llsvcvoucher)
    LinearLayout llsvcvoucher;
    @BindView(R.id.txtBoxService)
    TextView txtBoxService;
    @BindView(R.id.llBoxService)
    LinearLayout llBoxService;
    @BindView(R.id.txtRequiredKitty)
    TextView txtRequiredKitty;
    @BindView(R.id.layoutComparission)
    LinearLayout layoutComparission;
    @BindView(R.id.txtpickvoucher)
    TextView txtpickvoucher;
    @BindView(R.id.txtvouchercode)
    TextView txtvouchercode;
    @BindView(R.id.txtvoucherpin)
    TextView txtvoucherpin;
    RadioButton autoRadioButton, manualRadioButton;
    /**
     * Created on each voucher-pick tap; onSuccess and onFailure dismiss it, so they rely on the
     * pick flow having run first.
     */
    Dialog voucherDialog;
    @BindView(R.id.edtMobileNo)
    EditText edtMobileNo;
    @BindView(R.id.lrAvilableKitty)
    LinearLayout lrAvilableKitty;
    @BindView(R.id.txtAvilableKitty)
    TextView txtAvilableKitty;
    @BindView(R.id.btnKittyRefresh)
    TextView btnKittyRefresh;
    private StringResultListener hostListener;
    private FrameLayout advanceRequestHeader;
    private AlertDialog otpDialog;
    private DialogHelper2 voucherValidator;
    private List<BAlacarteOptimizedPackRequestPackage> alacartePackages = new ArrayList<>();
    private IsBindFreeMAP freeMapInfo = null;
    private String alacarteType = "";
    private String packageType = "";
    private String offerName;
    private String boxTypeFlag = "";
    private String bouqetsId = "";
    /**
     * NCF amount parsed from the "NCF" argument, reset to zero on each successful summary reply
     * and then filled from that reply or from the installation.
     */
    private Float ncfAmount = 0.0F;
    private String ncfText = "";
    private String priceWithoutTax = "";
    /**
     * Sum of the selected pack prices from onCreateView, copied into basePrice there. A successful
     * summary reply resets it to zero and rebuilds it from NCF and pay-term scaling, so basePrice
     * is the field that keeps the original sum.
     */
    private double packageTotal = 0.0;
    /**
     * Pack price total used as the add-on discount amount when the scheme has no discount, and
     * multiplied by the pay term in the grand total; the own-pack path can overwrite it with the
     * excess over the location discount.
     */
    private double basePrice = 0.0;
    private double totalAmount = 0.0;
    private Float bouquetPrice = 0.0F;
    private double discountTotal = 0.0;
    private String packageId = "";
    private String selectedPackPrice = "";
    private String selectedPackName = "";
    private boolean packagesLoaded = false;
    /**
     * Each entry is the removedAt value from onServiceRemoved as text; the optimize path drops any
     * request package whose ID equals one of them, and loadOptimizedPacks clears the list.
     */
    private List<String> removedServiceIds = new ArrayList<>();
    private boolean requestSent = false;
    /**
     * Starts as the "alacarteAddons" argument; submitPackageSelection overwrites it with the
     * encoded pack string, and buildFreeMapCode reads only whether it is empty.
     */
    private String alacarteAddons = "";
    private int requestFlag = 0;
    private InstPackageDetails schemeDetails = null;
    private GDInstallation installation = null;
    private GeoLocation geoLocation = null;
    private ArrayList<OfferPackageDetail> regionalChannelPacks = null;
    private ArrayList<OfferPackageDetail> bouquetPacks = null;
    private ArrayList<OfferPackageDetail> selectedPackDetails = null;
    private ArrayList<OfferPackageDetail> selectedSdRegionalPacks = null;
    ArrayList<OfferPackageDetail> adsOnPackages;
    private float discountValue = 0.0F;
    private String taxMessage;
    private int taxDisplayFlag;
    private int subscriberSchemeId;
    private String regionalAddOnList = "";
    private String regionalAddOnWithEntList = "";
    private String selectedAddOns = "";
    private String excludeListHdRegionalStr;
    private int entPackCount = 0;
    private int pendingStatusCode = 0;
    private boolean isAdvanceRequest = false;
    private int advanceSchemeId;
    /**
     * Comma-joined package IDs from the three advance-request lists, built in onCreate;
     * submitPackageSelection copies it into upgradeIds when it is not empty.
     */
    private String advancePackageIds = "";
    private int langZoneId;
    private ArrayList<AdvReqAddOnResult> advancePackDetails = null;
    private ArrayList<AdvReqAddOnResult> selectedAdvancePackages = null;
    private ArrayList<AdvReqAddOnResult> mapAdvancePackDetails = null;
    ArrayList<GetNTOUpdateResult> ntoUpdateResults;
    /**
     * 2 when langZoneId is one of 16, 17, 18, 19, 24 or 25, and 0 for every other zone; sent as
     * the request's area ID.
     */
    private int areaId = -1;
    /**
     * Cost of the selected content over the whole pay term, subscription charge included; set only
     * when the scheme has an add-on discount.
     */
    private double addonTotal = 0.0;
    /**
     * Scheme add-on discount multiplied by the pay term; compared with addonTotal to decide
     * whether the customer pays any excess.
     */
    private double addonDiscount = 0.0;
    /**
     * Excess of addonTotal over addonDiscount, or 0 when there is none; the payment paths cut it
     * to an int and send it as the discount amount.
     */
    private double addonDiscountRemaining = 0.0;
    /**
     * Number of onTick calls made by the post-recharge countdown; reset to 0 each time the
     * countdown starts.
     */
    private int countdownTicks = 0;
    /**
     * 1 when the lower-cased box type flag starts with "hd", otherwise 0; left at 0 when the flag
     * is null or empty.
     */
    private int hdFlag = 0;
    /**
     * Amount shown as the grand total and sent with the installation. loadOptimizedPacks sets it,
     * and applying a voucher lowers it afterwards.
     */
    private float grandTotal;
    private boolean optionalFlag = false;
    private boolean addOnsPending = false;
    /**
     * "POSTPAID" after the COD choice and "PRIPAID" after the kitty choice; SubmitInstallationTask
     * uses it to state how much is to be collected.
     */
    String paymentMode = "";
    /**
     * Pipe-separated selection string built by submitPackageSelection and passed on to simulcrypt,
     * OTP and installation as the package list.
     */
    String packageQuery = "";
    String upgradeIds = "";
    String bspVoucherNo = "";
    String bspVoucherCode = "";
    /**
     * Set once any voucher is applied. It makes the query carry "|SVC:0" instead of the SVC price,
     * and it stops FetchSvcVoucherTask from subtracting the SVC price a second time.
     */
    private boolean voucherApplied = false;
    RequestCallback requestCallback = null;
    String voucherKit;
    String voucherPin;
    private SessionManager preferenceStore;
    Data hdSamplerData;
    private int addonFlag = 0;
    /**
     * Package ID of the HD sampler when the "isaddonadd" argument is 1, otherwise 0; sent with the
     * installation.
     */
    int hdSamplerId = 0;

    public FragmentOptimizer() {

    }

    /**
     * Negative answer to the COD question, meaning pay from kitty. A kitty smaller than the
     * rounded total blocks the submission and offers a recharge; otherwise the flow continues like
     * the COD path, with the PRIPAID mode set.
     */
    private void handleKittyPayment(DialogInterface dialog, int which) {
        if (activity != null) {
            dialog.cancel();
            paymentMode = "PRIPAID";
            // Rounding happens before the comparison: a total of 1234.6 becomes 1235, so a kitty
            // of 1235 is enough, while 1234.9 is not.
            float roundedTotal = Math.round(grandTotal);
            float kittyAmount = installation.getKittyAmount();
            String defaultZone = "";
            int addonDisAmt = 0;
            if (roundedTotal > kittyAmount) {
                lrAvilableKitty.setVisibility(View.VISIBLE);
                txtAvilableKitty.setText("" + installation.getKittyAmount());
                // The shortfall is taken from the unrounded total and only rounded for the
                // message: a total of 1234.6 against a kitty of 1200 gives 34.6, shown as Rs.35.
                float balKittyAmount = grandTotal - installation.getKittyAmount();
                // A missing stored zone is compared as the empty string, so the check never calls
                // equalsIgnoreCase on null; only the zone "ADL" gets the plain alert without the
                // recharge offer.
                if (!(preferenceStore.getDecryptedString(PrefKeys.getZoneKey()) != null
                        ? preferenceStore.getDecryptedString(PrefKeys.getZoneKey()) : defaultZone).equalsIgnoreCase("ADL")) {
                    String message = "Insufficient Kitty/FRC amount, required Rs." + Math.round(balKittyAmount)
                            + " more. Do you want to recharge?";
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Yes", (di, idd) -> launchKittyRechargeActivity(message, balKittyAmount, di, idd))
                            .setNegativeButton("No", (di, idd) -> dismissDialog(di, idd));
                    final AlertDialog alert = builder.create();
                    alert.setCanceledOnTouchOutside(false);
                    try {
                        alert.show();
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                } else {
                    activity.showAlert("Insufficient Kitty/FRC amount");
                }
            } else if (installation.getConnectionType().equalsIgnoreCase("29") && installation.getParentType().equalsIgnoreCase("V")
                    && installation.getSelectedLangZoneId() != 11) {
                fetchSimulcryptInfo(packageQuery, upgradeIds);
            } else if (activity.checkInternet()) {
                // With a scheme add-on discount, the remaining excess is sent, or 0 when there is
                // none; without one, basePrice is sent. Both are cut to an int, so 149.9 is sent
                // as "149".
                if (schemeDetails.getaddonDiscount() > 0) {
                    if (addonDiscountRemaining > 0.0) {
                        addonDisAmt = (int) addonDiscountRemaining;
                    }
                } else {
                    addonDisAmt = (int) basePrice;
                }
                startInstallation(packageQuery, "" + addonDisAmt, upgradeIds, "0");
            } else {
                activity.showAlert(getString(R.string.no_internet));
            }
        }
    }

    /**
     * Starts the recharge screen with the shortfall message and amount; the request code is
     * AppConstants.maxItemCount, which onActivityResult uses to start the kitty refresh countdown.
     */
    private void launchKittyRechargeFromCheckout(String message, float balKittyAmount, DialogInterface dialog, int id) {
        dialog.cancel();
        Intent i = new Intent(activity, EPRSKittyRechargeActivity.class);
        i.putExtra("requiredAmount", message);
        i.putExtra("netAmount", String.valueOf(balKittyAmount));
        i.putExtra("vouchernumber", installation.getVoucherNo());
        startActivityForResult(i, AppConstants.maxItemCount);
    }

    private static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Runs only for advance requests, after a successful summary reply. It merges the three
     * advance pack lists into a second request that uses the installation's advance scheme ID,
     * then calls loadNtoDetails, which opens the advance pack dialog.
     */
    private void prepareAdvanceRequest() {
        if (isAdvanceRequest) {
            // This local list hides the field of the same name, so the main request's packages are
            // not touched.
            List<in.evrolor.utility.Package> packages = new ArrayList<>();
            if (advancePackDetails != null && advancePackDetails.size() > 0) {
                for (int i = 0; i < advancePackDetails.size(); i++) {
                    in.evrolor.utility.Package pack = new in.evrolor.utility.Package();
                    AdvReqAddOnResult getNTOUpdateResult = advancePackDetails.get(i);
                    // Each entry, whatever its package type, becomes a package with its ID and
                    // type.
                    if (!getNTOUpdateResult.getPackageType().equalsIgnoreCase("AS")) {
                        pack.setId(String.valueOf(getNTOUpdateResult.getPackageID()));
                        pack.setType(getNTOUpdateResult.getPackageType());
                        packages.add(pack);
                    } else {
                        pack.setId(String.valueOf(getNTOUpdateResult.getPackageID()));
                        pack.setType(getNTOUpdateResult.getPackageType());
                        packages.add(pack);
                    }
                }
            }

            if (selectedAdvancePackages != null && selectedAdvancePackages.size() > 0) {
                for (int i = 0; i < selectedAdvancePackages.size(); i++) {
                    in.evrolor.utility.Package pack = new in.evrolor.utility.Package();
                    AdvReqAddOnResult getNTOUpdateResult = selectedAdvancePackages.get(i);
                    pack.setId(String.valueOf(getNTOUpdateResult.getPackageID()));
                    pack.setType(getNTOUpdateResult.getPackageType());
                    packages.add(pack);
                }
            }

            if (mapAdvancePackDetails != null && mapAdvancePackDetails.size() > 0) {
                for (int i = 0; i < mapAdvancePackDetails.size(); i++) {
                    in.evrolor.utility.Package pack = new in.evrolor.utility.Package();
                    AdvReqAddOnResult getNTOUpdateResult = mapAdvancePackDetails.get(i);
                    pack.setId(String.valueOf(getNTOUpdateResult.getPackageID()));
                    pack.setType(getNTOUpdateResult.getPackageType());
                    packages.add(pack);
                }
            }

            // Same area rule as in onCreate: zones 16–19, 24 and 25 map to area 2, all others to
            // area 0.
            if (langZoneId != 16 && langZoneId != 17 && langZoneId != 18 && langZoneId != 19 && langZoneId != 24 && langZoneId != 25) {
                areaId = 0;
            } else {
                areaId = 2;
            }
            ntoPacksRequest = new NTOPacksRequest();
            ntoPacksRequest.setPackages(packages);
            ntoPacksRequest.setZoneId("" + langZoneId);
            ntoPacksRequest.setAreaID("" + areaId);
            ntoPacksRequest.setSmsID("0");
            ntoPacksRequest.setSchemeId("" + installation.getAdvanceSchemeId());
            ntoPacksRequest.setOfferId("" + installation.getSelectedOfferID());
            // loadNtoDetails calls show on progressDialog, so a dialog must exist before that
            // call.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            loadNtoDetails(ntoPacksRequest);
        }
    }

    /**
     * Rebuilds allOfferPackages as a new list: regional packs first, then bouquets, SD regional
     * packs and add-ons, skipping any that are null. It shows them in a single-column grid with
     * the count in brackets, or a no-record message when the list is empty.
     */
    private void showContentInfo() {
        // Both names point at the same new list, so adding through either one fills
        // allOfferPackages, which the search filter later reads.
        ArrayList<OfferPackageDetail> combinedPackages = allOfferPackages = new ArrayList<>();
        if (regionalChannelPacks != null) {
            combinedPackages.addAll(regionalChannelPacks);
        }
        if (bouquetPacks != null) {
            allOfferPackages.addAll(bouquetPacks);
        }
        if (selectedSdRegionalPacks != null) {
            allOfferPackages.addAll(selectedSdRegionalPacks);
        }
        if (adsOnPackages != null) {
            allOfferPackages.addAll(adsOnPackages);
        }
        int gridCunt = 1;
        if (allOfferPackages.size() == 0) {
            mRecyclerViewListContentInfo.setVisibility(View.GONE);
            mtvViewAllContentInfo.setVisibility(View.GONE);
            filter_content.setVisibility(View.GONE);
            filter_content.setVisibility(View.GONE);
            mTextView_ContentInfo.setVisibility(View.VISIBLE);
            mTextView_ContentInfo.setText(getString(R.string.no_record_msg));
        } else if (allOfferPackages.size() > 0) {
            mtvViewAllContentInfo.setVisibility(View.GONE);
            mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
            packageInfoAdapter = new PackageInfoAdapter(getActivity(), allOfferPackages);
            GridLayoutManager glm = new GridLayoutManager(getActivity(), gridCunt, GridLayoutManager.VERTICAL, false);
            mRecyclerViewListContentInfo.setLayoutManager(glm);
            mRecyclerViewListContentInfo.setAdapter(packageInfoAdapter);
            mTextView_ContentInfo.setVisibility(View.VISIBLE);
            mTextView_ContentInfo.setText("(" + allOfferPackages.size() + ")");
            mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
        } else {
            mtvViewAllContentInfo.setVisibility(View.GONE);
            mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
            packageInfoAdapter = new PackageInfoAdapter(getActivity(), allOfferPackages);
            GridLayoutManager glm = new GridLayoutManager(getActivity(), gridCunt, GridLayoutManager.VERTICAL, false);
            mRecyclerViewListContentInfo.setLayoutManager(glm);
            mRecyclerViewListContentInfo.invalidate();
            mRecyclerViewListContentInfo.setAdapter(packageInfoAdapter);
            mTextView_ContentInfo.setVisibility(View.VISIBLE);
            mTextView_ContentInfo.setText("(" + allOfferPackages.size() + ")");
            mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Decides whether installation may go ahead after the simulcrypt check. When subsIsOnST2 is 0,
     * a needed box replacement only shows its message and stops, and a needed alignment asks for
     * confirmation first. Any other value starts installation directly. The alignment flag is
     * passed on as the transaction ID.
     */
    private void handleSimulcrypt(Simulcrypt simulcryptInfo, String packageQuery, String upGradePackIds) {
        int subsIsOnST2 = simulcryptInfo.getSubsIsOnST2();
        int addonDisAmt = 0;
        if (subsIsOnST2 == 0) {
            if (simulcryptInfo.getStbReplacementRequired().equalsIgnoreCase("1")) {
                activity.showAlert(simulcryptInfo.getStbReplacementReqMessage());
            } else if (simulcryptInfo.getAllignmentRequired().equalsIgnoreCase("1")) {
                showConfirmDialog("" + simulcryptInfo.getAllignmentRequiredMessage(), packageQuery, upGradePackIds, simulcryptInfo.getAllignmentRequired());
            } else if (activity.checkInternet()) {
                if (schemeDetails.getaddonDiscount() > 0) {
                    if (addonDiscountRemaining > 0.0) {
                        addonDisAmt = (int) addonDiscountRemaining;
                    }
                } else {
                    addonDisAmt = (int) basePrice;
                }
                startInstallation(packageQuery, "" + addonDisAmt, upGradePackIds, simulcryptInfo.getAllignmentRequired());
            } else {
                activity.showAlert(getString(R.string.no_internet));
            }
        } else if (activity.checkInternet()) {
            if (schemeDetails.getaddonDiscount() > 0) {
                if (addonDiscountRemaining > 0.0) {
                    addonDisAmt = (int) addonDiscountRemaining;
                }
            } else {
                addonDisAmt = (int) basePrice;
            }
            startInstallation(packageQuery, "" + addonDisAmt, upGradePackIds, simulcryptInfo.getAllignmentRequired());
        } else {
            activity.showAlert(getString(R.string.no_internet));
        }
    }

    /**
     * Copies the edited mobile number into the serialized CUSTOMER_INFO and puts it back under the
     * same key, so later reads of the arguments bundle see the new number.
     */
    private void saveMobileNo() {
        if (arguments.containsKey("CUSTOMER_INFO")) {
            GDInstallation customerDetailNew = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");
            if (customerDetailNew != null) {
                customerDetailNew.setMobileNo(edtMobileNo.getText().toString());
                arguments.putSerializable("CUSTOMER_INFO", customerDetailNew);
            }
        }
    }

    /**
     * Works on the trimmed text. Empty input reports a missing number, 1 to 9 characters report an
     * invalid number, and a first character other than 9, 8, 7 or 6 is rejected; "5123456789"
     * fails only the last check. Lengths above ten are not rejected here.
     */
    private boolean validateMobileNo() {
        if (edtMobileNo.getText().toString().trim().equalsIgnoreCase("")) {
            activity.showAlert("Mobile No is missing.");
            return false;
        }
        if (edtMobileNo.getText().toString().trim().length() < 10 && edtMobileNo.getText().toString().trim().length() > 0) {
            activity.showAlert("Invalid Mobile No.");
            return false;
        }
        // indexOf returns -1 when the first character is none of the four allowed leading digits.
        if (!edtMobileNo.getText().toString().trim().equals("")
                && "9876".indexOf(edtMobileNo.getText().toString().trim().substring(0, 1)) == -1) {
            activity.showAlert("Mobile number should start with 9,8,7,6.");
            return false;
        }
        return true;
    }

    /**
     * Sends the typed voucher kit and pin for validation. The request is turned into JSON, passed
     * through desENC and wrapped in EncodedRequestt. DialogHelper2 got this fragment as its
     * RequestCallback in onCreate, and onSuccess applies the voucher to the total.
     */
    private void validateVoucher() {
        AY objNativeDes = new AY();
        Gson mapper = new Gson();
        BSPVoucherValidateRequest bspVoucherValidateRequest = new BSPVoucherValidateRequest();
        try {
            // If the stored user ID is missing or not a number, the exception is only printed and
            // the request goes out without a user ID.
            bspVoucherValidateRequest.setUserId(Integer.parseInt(preferenceStore.getDecryptedString(PrefKeys.getUserIdKey())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bspVoucherValidateRequest.setVoucherNumber(voucherKit);
        bspVoucherValidateRequest.setVoucherPin(voucherPin);
        bspVoucherValidateRequest.setOrganization("1");
        String voucherrequest = mapper.toJson(bspVoucherValidateRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(objNativeDes.desENC(voucherrequest));
        voucherValidator.postEncodedRequest(getContext(), encodedRequestt);
    }

    /**
     * The OK button runs the same discount-amount choice as the other payment paths and then
     * starts installation. transectionId carries the alignment flag from handleSimulcrypt through
     * to the submission.
     */
    private void showConfirmDialog(String message, String packageQuery, String upGradePackIds, String transectionId) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (activity.checkInternet()) {
                            int addonDisAmt;
                            if (schemeDetails.getaddonDiscount() > 0) {
                                if (!(addonDiscountRemaining > 0.0)) {
                                    addonDisAmt = 0;
                                } else {
                                    addonDisAmt = (int) addonDiscountRemaining;
                                }
                            } else {
                                addonDisAmt = (int) basePrice;
                            }
                            startInstallation(packageQuery, "" + addonDisAmt, upGradePackIds, transectionId);
                        } else {
                            activity.showAlert(getString(R.string.no_internet));
                        }
                    }
                });
        final AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Used after the server rejects the mobile number as already taken. It makes the field
     * editable, moves the cursor to its end and shows the edit icon with a gap of 4 dp.
     */
    private void focusMobileNo() {
        edtMobileNo.setEnabled(true);
        edtMobileNo.setFocusable(true);
        edtMobileNo.setFocusableInTouchMode(true);
        edtMobileNo.requestFocus();
        edtMobileNo.setSelection(edtMobileNo.getText().length());
        viewLine.setVisibility(View.VISIBLE);
        if (getContext() != null) {
            edtMobileNo.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_edit_24), null);
            // Padding between the drawable and the text
            float padding = getResources().getDisplayMetrics().density * 4.0F;
            edtMobileNo.setCompoundDrawablePadding((int) padding);
        }
    }

    /**
     * Builds the free-map piece of the package query. It returns the empty string when freeMapInfo
     * is null or the control condition is neither 1 nor 2. Whether the piece starts with "|"
     * depends on alacarteAddons being non-empty, so it can follow that string.
     */
    private String buildFreeMapCode() {
        ArrayList<Integer> includeList = new ArrayList<>();
        String freeMapCode = "";
        if (freeMapInfo != null) {
            if (freeMapInfo.getControlCondition() == 1) {
                String freeAssociates = "";
                if (freeAssociates.length() > 0) {
                    if (freeAssociates.endsWith(",")) {
                        freeAssociates = freeAssociates.substring(0, freeAssociates.length() - 1);
                    }
                    if (alacarteAddons.length() > 0) {
                        freeMapCode = "|PF:|PA:" + freeAssociates;
                    } else {
                        freeMapCode = "PF:|PA:" + freeAssociates;
                    }
                } else {
                    if (alacarteAddons.length() > 0) {
                        freeMapCode = "" + "|PF:" + "";
                    } else {
                        freeMapCode = "PF:" + "";
                    }
                }
            } else if (freeMapInfo.getControlCondition() == 2) {
                String freeAddOns = "";
                if (freeAddOns.length() > 0) {
                    if (freeAddOns.endsWith(",")) {
                        freeAddOns = freeAddOns.substring(0, freeAddOns.length() - 1);
                    }
                    if (alacarteAddons.length() > 0) {
                        freeMapCode = "" + "|PF:" + "";
                    } else {
                        freeMapCode = "PF:" + "";
                    }
                }
            }
        }
        return freeMapCode;
    }

    /**
     * Reads the kitty balance again for the installation's voucher number. The call runs on the IO
     * scheduler and its result is handled on the main thread. A zero error code stores the first
     * item's balance in the installation and tells the user whether it now covers the grand total.
     */
    private void refreshKitty() {
        String vCNumber = "" + installation.getVoucherNo();
        String userId = "" + PreferenceReader.getStoredInt(activity);
        VoucherOrbVcValidateRequest voucherOrbVcValidateRequest = new VoucherOrbVcValidateRequest();
        voucherOrbVcValidateRequest.setItemType("");
        voucherOrbVcValidateRequest.setItemNo(vCNumber);
        voucherOrbVcValidateRequest.setUserID(userId);
        voucherOrbVcValidateRequest.setUserType(PreferenceReader.getStoredStringThree(activity));
        Gson mapper = new Gson();
        String voucherrequest = mapper.toJson(voucherOrbVcValidateRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(new AY().desENC(voucherrequest));
        ApiClientFactory.createSvcClientAlt(activity).create(TradeAppService.class)
                .getHwTypeWithCommonList(encodedRequestt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        NewAdsOnsScreenActivity activity = FragmentOptimizer.this.activity;
                    }

                    @Override
                    public void onNext(String encryptedInstallationStr) {
                        // Puts back the submit label that the countdown in onActivityResult
                        // replaced; onClick acts only when the button shows the submit or optimize
                        // text.
                        btn_pay_submit.setText(getString(R.string.submit));
                        if (activity != null) {
                            String insResponse = new String(new AY().desDC(encryptedInstallationStr));
                            VoucherOrbVcValidateResponse voucherOrbVcValidateResponse = mapper.fromJson(insResponse, VoucherOrbVcValidateResponse.class);
                            if (voucherOrbVcValidateResponse.getErrorCode().intValue() == 0) {
                                installation.setKittyAmount(Float.parseFloat(voucherOrbVcValidateResponse.getVoucherOrbVcValidateItem().get(0).getKittyBal()));
                                // Both sides are cut to int before comparing: a balance of 999.9
                                // (999) against a total of 1000.2 (1000) still reports that the
                                // kitty was not updated.
                                if ((int) installation.getKittyAmount() >= (int) grandTotal) {
                                    Toast.makeText(activity, "Kitty Amount Updated", Toast.LENGTH_LONG).show();
                                    txtAvilableKitty.setText("" + installation.getKittyAmount());
                                } else {
                                    Toast.makeText(activity, "Kitty Amount not Updated please click on refresh button after 10 sec.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Uses the current field, which onDetach sets to null, so a reply that
                        // arrives after detach shows no alert.
                        NewAdsOnsScreenActivity activity = FragmentOptimizer.this.activity;
                        if (activity != null) {
                            btn_pay_submit.setText(getString(R.string.submit));
                            activity.showAlert("Voucher or VC Validate problem:" + error.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Positive answer to the COD question. It sets POSTPAID and skips the kitty balance check;
     * otherwise it takes the same simulcrypt or direct installation route as the kitty path.
     */
    private void handleCodPayment(DialogInterface dialog, int which) {
        paymentMode = "POSTPAID";
        if (activity != null) {
            dialog.cancel();
            if (installation.getConnectionType().equalsIgnoreCase("29") && installation.getParentType().equalsIgnoreCase("V")
                    && installation.getSelectedLangZoneId() != 11) {
                fetchSimulcryptInfo(packageQuery, upgradeIds);
            } else if (activity.checkInternet()) {
                int addonDisAmt;
                // Here the remaining excess is sent when positive and 0 otherwise; schemes without
                // an add-on discount send basePrice cut to an int.
                if (schemeDetails.getaddonDiscount() > 0) {
                    if (!(addonDiscountRemaining > 0.0)) {
                        addonDisAmt = 0;
                    } else {
                        addonDisAmt = (int) addonDiscountRemaining;
                    }
                } else {
                    addonDisAmt = (int) basePrice;
                }
                startInstallation(packageQuery, "" + addonDisAmt, upgradeIds, "0");
            } else {
                activity.showAlert(getString(R.string.no_internet));
            }
        }
    }

    /**
     * Same as launchKittyRechargeFromCheckout but does nothing once the fragment is detached,
     * since it is reached from a dialog that may outlive the fragment.
     */
    private void launchKittyRechargeActivity(String message, float balKittyAmount, DialogInterface dialog, int id) {
        if (activity != null) {
            dialog.cancel();
            Intent i = new Intent(activity, EPRSKittyRechargeActivity.class);
            i.putExtra("requiredAmount", message);
            i.putExtra("netAmount", String.valueOf(balKittyAmount));
            i.putExtra("vouchernumber", installation.getVoucherNo());
            startActivityForResult(i, AppConstants.maxItemCount);
        }
    }

    private void dismissDialog(DialogInterface dialog, int id) {
        if (activity != null) {
            dialog.cancel();
        }
    }

    /**
     * Shows the OTP entry dialog. Submit needs at least four characters after trimming; empty
     * input and shorter input both show the same alert. A valid entry, or the resend button,
     * closes the dialog and runs SubmitOtpTask with the same installation arguments.
     */
    public void showOtpDialog(String packageList, String amount, String upgardeIds, String transactionId) {
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_otp_confirmation, null);
        final EditText otpEditText = (EditText) dialogView.findViewById(R.id.edt_otp);
        ((TextView) dialogView.findViewById(R.id.caption))
                .setText("Click on this if you do not recieve an OTP within 2 minutes.");
        final Button submitButton = (Button) dialogView.findViewById(R.id.otpSubmitButton_new);
        final Button resendButton = (Button) dialogView.findViewById(R.id.btn_resend);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otpEditText.getText().toString().equalsIgnoreCase("")) {
                    activity.showAlert("Please enter valid OTP");
                } else if (otpEditText.getText().toString().trim().length() >= 4) {
                    if (otpDialog != null && otpDialog.isShowing()) {
                        otpDialog.dismiss();
                    }
                    // The entered OTP is the task's flag parameter, while resend and
                    // startInstallation pass "0"; each run gets its own cached thread pool.
                    new SubmitOtpTask(packageList, "" + amount, upgardeIds, transactionId)
                            .executeOnExecutor(Executors.newCachedThreadPool(), otpEditText.getText().toString());
                } else {
                    activity.showAlert("Please enter valid OTP");
                }
            }
        });

        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otpDialog != null && otpDialog.isShowing()) {
                    otpDialog.dismiss();
                }
                new SubmitOtpTask(packageList, "" + amount, upgardeIds, transactionId).executeOnExecutor(Executors.newCachedThreadPool(), "0");
            }
        });

        otpDialog = new AlertDialog.Builder(requireContext()).setView(dialogView).create();
        otpDialog.setCancelable(true);
        otpDialog.setCanceledOnTouchOutside(false);
        otpDialog.show();
        Window window = otpDialog.getWindow();
        Objects.requireNonNull(window);
        window.setSoftInputMode(16);
    }

    /**
     * Encodes the current selection into packageQuery, then chooses how payment happens. The query
     * is built from segments "OP:1|AP:", "|PB:", "|BQ:" and an optional "|SD:", followed by
     * free-map, HDMI, box, indoor/outdoor unit, SVC and lock-in codes. When the scheme flag is 1,
     * the user picks COD or kitty or the flow goes straight on; any other flag needs the kitty to
     * cover the rounded grand total.
     */
    public void submitPackageSelection() {
        String packsPrefix = "OP:1|" + "AP:";
        String defaultZone = "";
        String associatePackStr = "|PB:";
        String alacartePackStr = "";
        if (selectedPackDetails != null && selectedPackDetails.size() > 0) {
            for (int i = 0; i < selectedPackDetails.size(); i++) {
                OfferPackageDetail offerPackageDetails = selectedPackDetails.get(i);
                // Zonal packs are skipped. A lower-cased type containing "ap" adds the pack's own
                // detail ID to the AP list; any other type adds its associated package ID to PB.
                String alacartetype = offerPackageDetails.getAlaCarteType().toLowerCase();
                if (!alacartetype.equalsIgnoreCase("zonal")) {
                    if (alacartetype.contains("ap")) {
                        if (alacartePackStr.isEmpty()) {
                            alacartePackStr += offerPackageDetails.getOfferPackageDetailId();
                        } else {
                            alacartePackStr += "," + offerPackageDetails.getOfferPackageDetailId();
                        }
                    } else if (associatePackStr.length() == 4) {
                        associatePackStr += offerPackageDetails.getAssociatedPkgID();
                    } else {
                        associatePackStr += "," + offerPackageDetails.getAssociatedPkgID();
                    }
                }
            }
        }

        String regionalPackStr = "|SD:";
        if (selectedSdRegionalPacks != null && selectedSdRegionalPacks.size() > 0) {
            for (int i = 0; i < selectedSdRegionalPacks.size(); i++) {
                OfferPackageDetail offerPackageDetail = selectedSdRegionalPacks.get(i);
                // Only "rp" packs go into the SD segment, listed by offer package detail ID.
                if (offerPackageDetail.getAlaCarteType().toLowerCase().trim().equalsIgnoreCase("rp")) {
                    regionalPackStr = regionalPackStr.length() == 4 ? regionalPackStr + offerPackageDetail.getOfferPackageDetailId()
                            : regionalPackStr + "," + offerPackageDetail.getOfferPackageDetailId();
                }
            }
        }

        if (regionalChannelPacks != null && regionalChannelPacks.size() > 0) {
            for (int i = 0; i < regionalChannelPacks.size(); i++) {
                OfferPackageDetail offerPackageDetail = regionalChannelPacks.get(i);
                String packageName = offerPackageDetail.getAlaCarteType().toLowerCase();
                String catergory = offerPackageDetail.getPackageCategory().toLowerCase();
                // Bouquet categories are left out here because the BQ loop handles them; "ap"
                // packs from this list add their associated package ID, not their detail ID.
                if (!packageName.equalsIgnoreCase("zonal") && catergory != null && !catergory.equalsIgnoreCase("bouqet hd")
                        && !catergory.equalsIgnoreCase("bouqet sd")) {
                    if (packageName.contains("ap")) {
                        if (alacartePackStr.isEmpty()) {
                            alacartePackStr += offerPackageDetail.getAssociatedPkgID();
                        } else {
                            alacartePackStr += "," + offerPackageDetail.getAssociatedPkgID();
                        }
                    } else if (associatePackStr.length() == 4) {
                        associatePackStr += offerPackageDetail.getAssociatedPkgID();
                    } else {
                        associatePackStr += "," + offerPackageDetail.getAssociatedPkgID();
                    }
                }
            }
        }

        String bouquetPAckStr = "|BQ:";
        if (bouquetPacks != null && bouquetPacks.size() > 0) {
            for (int i = 0; i < bouquetPacks.size(); i++) {
                OfferPackageDetail offerPackageDetail = bouquetPacks.get(i);
                String packageName = offerPackageDetail.getAlaCarteType().toLowerCase();
                String catergory = offerPackageDetail.getPackageCategory().toLowerCase();
                // Only bouquet HD or SD categories go in, by offer package detail ID.
                if (!packageName.equalsIgnoreCase("zonal") && catergory != null
                        && (catergory.equalsIgnoreCase("bouqet hd") || catergory.equalsIgnoreCase("bouqet sd"))) {
                    if (bouquetPAckStr.length() == 4) {
                        bouquetPAckStr += offerPackageDetail.getOfferPackageDetailId();
                    } else {
                        bouquetPAckStr += "," + offerPackageDetail.getOfferPackageDetailId();
                    }
                }
            }
        }

        // packsPrefix ends with "AP:", so the first form is used. With AP IDs 101,102, PB ID 55
        // and bouquet 77 the result is "OP:1|AP:101,102|PB:55|BQ:77".
        String packageStr = (packsPrefix.endsWith("AP:") ? packsPrefix + alacartePackStr : packsPrefix + "," + alacartePackStr)
                + associatePackStr + bouquetPAckStr;
        // "|SD:" is appended only when it carries at least one ID, meaning its length is above 4.
        alacarteAddons = regionalPackStr.length() > 4 ? packageStr + regionalPackStr : packageStr;
        String freeMapCode;
        if (installation.getFreeMapVisibiityFlag() == 1) {
            freeMapCode = buildFreeMapCode();
        } else {
            freeMapCode = "";
        }
        if (alacarteAddons.length() > 0 && freeMapCode.length() > 0) {
            packageQuery = alacarteAddons + "|" + freeMapCode;
        } else {
            packageQuery = alacarteAddons + freeMapCode;
        }
        // upgradeIds keeps its earlier value, "" at first, when there are no advance package IDs.
        if (advancePackageIds != null && advancePackageIds.length() > 0) {
            upgradeIds = advancePackageIds;
        }
        // Joining a string that already ends with "|" to a free-map code that starts with "|"
        // gives "||PF:"; this turns it into "|PF:".
        packageQuery = packageQuery.replace("||", "|");

        // An HDMI cable that is not skipped adds its price cut to an int, such as "|HM:199"; a
        // skipped cable adds "|HM:0"; no cable adds nothing.
        if (!installation.getHdMICable().equalsIgnoreCase("") && installation.getHdMISkipFlag() == 0) {
            if (packageQuery.length() > 0) {
                packageQuery = packageQuery + "|HM:" + (int) installation.getHdMIPrice();
            } else {
                packageQuery = packageQuery + "HM:" + (int) installation.getHdMIPrice();
            }
        } else if (!installation.getHdMICable().equalsIgnoreCase("") && installation.getHdMISkipFlag() > 0) {
            if (packageQuery.length() > 0) {
                packageQuery = packageQuery + "|HM:0";
            } else {
                packageQuery = packageQuery + "HM:0";
            }
        }
        // For connection type "29" each of the mirror HD, mirror SD and own-pack flags adds its
        // own HD code, so more than one can appear.
        if (installation.getConnectionType().equalsIgnoreCase("29")) {
            if (installation.isMirrorHD()) {
                packageQuery = packageQuery + "|HD:2";
            }
            if (installation.isMirrorSD()) {
                packageQuery = packageQuery + "|HD:1";
            }
            if (installation.isOwnPack()) {
                packageQuery = packageQuery + "|HD:3";
            }
        }

        // Only the first matching branch runs. IDU offer "1" adds IU:1 plus IN:1 or IN:0 depending
        // on whether customer installation is available. Offer "2" adds IN only when the query is
        // empty. ODU "2" with IDU offer "0" adds IU:3 with IN.
        if (installation.isIDUOfferSelected().equalsIgnoreCase("1") && packageQuery.equalsIgnoreCase("")==false && packageQuery.length()>0) {
            if (installation.isISInstlByCustAvlbl()) {
                packageQuery = packageQuery + "|IU:1|IN:1";
            }else{
                packageQuery = packageQuery + "|IU:1|IN:0";
            }
        }else if (installation.isIDUOfferSelected().equalsIgnoreCase("1") && packageQuery.equalsIgnoreCase("")){
            if (installation.isISInstlByCustAvlbl()) {
                packageQuery = packageQuery + "IU:1|IN:1";
            }else{
                packageQuery = packageQuery + "IU:1|IN:0";
            }
        }else if (installation.isIDUOfferSelected().equalsIgnoreCase("2") && installation.isISInstlByCustAvlbl() && packageQuery.equalsIgnoreCase("")){
            packageQuery = packageQuery + "IU:2|IN:1";
        }else if (installation.isIDUOfferSelected().equalsIgnoreCase("2") && installation.isISInstlByCustAvlbl()==false && packageQuery.equalsIgnoreCase("")){
            packageQuery = packageQuery + "IU:2|IN:0";
        }else if (installation.isIDUOfferSelected().equalsIgnoreCase("2") && packageQuery.equalsIgnoreCase("")==false && packageQuery.length()>0){
            packageQuery = packageQuery + "|IU:2";
        }else if (installation.isIDUOfferSelected().equalsIgnoreCase("2") && packageQuery.equalsIgnoreCase("")){
            packageQuery = packageQuery + "IU:2";
        } else if (installation.getIsODU().equalsIgnoreCase("2") && installation.isIDUOfferSelected().equalsIgnoreCase("0")&&packageQuery.equalsIgnoreCase("")==false && packageQuery.length()>0){
            if (installation.isISInstlByCustAvlbl()) {
                packageQuery = packageQuery + "|IU:3|IN:1";
            } else {
                packageQuery = packageQuery + "|IU:3|IN:0";
            }
        }else if (installation.getIsODU().equalsIgnoreCase("2") && installation.isIDUOfferSelected().equalsIgnoreCase("0")&&packageQuery.equalsIgnoreCase("")){
            if (installation.isISInstlByCustAvlbl()) {
                packageQuery = packageQuery + "IU:3|IN:1";
            } else {
                packageQuery = packageQuery + "IU:3|IN:0";
            }
        }

        // Before a voucher, the SVC price is added as its float text, for example "|SVC:250.0";
        // after a voucher it is "|SVC:0".
        if (installation.getSVCPrice() > 0.0F) {
            if (voucherApplied) {
                packageQuery = packageQuery + "|SVC:0";
            } else {
                packageQuery = packageQuery + "|SVC:" + installation.getSVCPrice();
            }
        }
        if (installation.getIsLockInAllowed() == 1) {
            packageQuery = packageQuery + "|LKN:1";
        }

        // Scheme flag 1 skips the kitty balance check. If an optional kitty is allowed, the user
        // chooses COD or kitty in a dialog whose handlers continue the flow.
        if (schemeDetails.getFlag() == 1) {
            if (installation.getOptionalKitty() == 1) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Do you want to do activation with COD")
                        .setCancelable(false)
                        .setPositiveButton("Yes", (di, which) -> handleCodPayment(di, which))
                        .setNegativeButton("No", (di, which) -> handleKittyPayment(di, which));
                final AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(false);
                try {
                    alert.show();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            } else if (installation.getConnectionType().equalsIgnoreCase("29") && installation.getParentType().equalsIgnoreCase("V")
                    && installation.getSelectedLangZoneId() != 11) {
                if (activity.checkInternet()) {
                    fetchSimulcryptInfo(packageQuery, upgradeIds);
                } else {
                    activity.showAlert(getString(R.string.no_internet));
                }
            } else if (activity.checkInternet()) {
                int addonDisAmt;
                if (schemeDetails.getaddonDiscount() > 0) {
                    if (!(addonDiscountRemaining > 0.0)) {
                        addonDisAmt = 0;
                    } else {
                        addonDisAmt = (int) addonDiscountRemaining;
                    }
                } else {
                    addonDisAmt = (int) basePrice;
                }
                startInstallation(packageQuery, "" + addonDisAmt, upgradeIds, "0");
            } else {
                activity.showAlert(getString(R.string.no_internet));
            }
        } else if (Math.round(grandTotal) > installation.getKittyAmount()) {
            lrAvilableKitty.setVisibility(View.VISIBLE);
            txtAvilableKitty.setText("" + installation.getKittyAmount());
            float balKittyAmount = grandTotal - installation.getKittyAmount();
            if (!(preferenceStore.getDecryptedString(PrefKeys.getZoneKey()) != null
                    ? preferenceStore.getDecryptedString(PrefKeys.getZoneKey()) : defaultZone).equalsIgnoreCase("ADL")) {
                String message = "Insufficient Kitty/FRC amount, required Rs." + Math.round(balKittyAmount)
                        + " more. Do you want to recharge?";
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("Yes", (di, which) -> launchKittyRechargeFromCheckout(message, balKittyAmount, di, which))
                        .setNegativeButton("No", (di, which) -> cancelDialog(di, which));
                final AlertDialog alert = builder.create();
                alert.setCanceledOnTouchOutside(false);
                try {
                    alert.show();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            } else {
                activity.showAlert("Insufficient Kitty/FRC amount");
            }
        } else {
            int addonDisAmt = 0;
            if (installation.getConnectionType().equalsIgnoreCase("29") && installation.getParentType().equalsIgnoreCase("V")
                    && installation.getSelectedLangZoneId() != 11) {
                if (activity.checkInternet()) {
                    fetchSimulcryptInfo(packageQuery, upgradeIds);
                } else {
                    activity.showAlert(getString(R.string.no_internet));
                }
            } else if (activity.checkInternet()) {
                if (schemeDetails.getaddonDiscount() > 0) {
                    if (addonDiscountRemaining > 0.0) {
                        addonDisAmt = (int) addonDiscountRemaining;
                    }
                } else {
                    addonDisAmt = (int) basePrice;
                }
                startInstallation(packageQuery, "" + addonDisAmt, upgradeIds, "0");
            } else {
                activity.showAlert(getString(R.string.no_internet));
            }
        }
    }

    /**
     * Answers only a return from the recharge screen, matched by request code, that carries a
     * non-null "data" parcelable. It waits 15 seconds before refreshKitty so the new balance has
     * time to be recorded. During the wait the button label is neither submit nor optimize, so
     * taps do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.maxItemCount && data != null && data.hasExtra("data")
                && (in.evrolor.model.InsertProcessForwordTrans.Data) data.getParcelableExtra("data") != null) {
            try {
                int TIME_OUT = 15;
                countdownTicks = 0;
                CountDownTimer mCountDownTimer = new CountDownTimer(TIME_OUT * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The first tick shows 15 and each later tick one less; refreshKitty puts
                        // the submit label back when the countdown ends.
                        int leftTimeInSeconds = TIME_OUT - countdownTicks;
                        btn_pay_submit.setText("wait for" + leftTimeInSeconds + " Sec");
                        countdownTicks++;
                    }

                    @Override
                    public void onFinish() {
                        try {
                            if (activity.checkInternet()) {
                                refreshKitty();
                            } else {
                                activity.showAlert(getString(R.string.no_internet));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                };
                mCountDownTimer.start();
            } catch (Exception ex) {
                activity.showAlert("Voucher or VC Validate problem:" + ex.getMessage());
            }
        }
    }

    /**
     * The host must implement StringResultListener and be a NewAdsOnsScreenActivity. A failed cast
     * is only logged, which leaves both fields null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            hostListener = (StringResultListener) context;
            activity = (NewAdsOnsScreenActivity) context;
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    /**
     * Reads everything this fragment needs from its arguments and sets up the stores, services and
     * voucher validator. The arguments must hold a non-null "packageid". An empty one is replaced
     * by the shared AppConstants.selectedPackageId; a non-empty one is stored there for later
     * screens.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceStore = SessionManager.obtain(activity = (NewAdsOnsScreenActivity) getActivity());
        arguments = getArguments();
        channels = new ArrayList<>();
        addsOnModels = new ArrayList<>();
        secureApiService = ApiClientFactory.createNewVoucherClient(activity).create(TradeAppService.class);
        voucherValidator = new DialogHelper2(activity, this);
        if (arguments != null) {
            packageId = arguments.getString("packageid");
            if (packageId.isEmpty()) {
                packageId = AppConstants.selectedPackageId;
            } else {
                AppConstants.selectedPackageId = packageId;
            }
            packageType = arguments.getString("type");
            adsOnPackages = (ArrayList<OfferPackageDetail>) arguments.getSerializable("ads_onpack");
            advancePackDetails = (ArrayList<AdvReqAddOnResult>) arguments.getSerializable("AdvanceAlacartePackDetails");
            selectedAdvancePackages = (ArrayList<AdvReqAddOnResult>) arguments.getSerializable("selectedAdvanceBbroadcasterPack");
            mapAdvancePackDetails = (ArrayList<AdvReqAddOnResult>) arguments.getSerializable("MapAdvancePackDetails");
            // IDs are joined in list order: advance à-la-carte packs, then selected broadcaster
            // packs, then map packs. For example 12, 15 and 20 give "12,15,20".
            if (advancePackDetails != null && advancePackDetails.size() > 0) {
                for (AdvReqAddOnResult advanceAlacartePack : advancePackDetails) {
                    if (advancePackageIds.trim().length() == 0)
                        advancePackageIds = "" + advanceAlacartePack.getPackageID();
                    else advancePackageIds += "," + advanceAlacartePack.getPackageID();
                }
            }
            if (selectedAdvancePackages != null && selectedAdvancePackages.size() > 0) {
                for (AdvReqAddOnResult advanceAlacartePack : selectedAdvancePackages) {
                    if (advancePackageIds.trim().length() == 0)
                        advancePackageIds = "" + advanceAlacartePack.getPackageID();
                    else advancePackageIds += "," + advanceAlacartePack.getPackageID();
                }
            }
            if (mapAdvancePackDetails != null && mapAdvancePackDetails.size() > 0) {
                for (AdvReqAddOnResult advanceAlacartePack : mapAdvancePackDetails) {
                    if (advancePackageIds.trim().length() == 0)
                        advancePackageIds = "" + advanceAlacartePack.getPackageID();
                    else advancePackageIds += "," + advanceAlacartePack.getPackageID();
                }
            }
            selectedPackPrice = arguments.getString("selectedPackPrice");
            selectedPackName = arguments.getString("selectedPackName");
            priceWithoutTax = arguments.getString("strPriceWithoutTax");
            ncfText = arguments.getString("NCF");
            // A non-empty "NCF" argument must be a valid float, or parseFloat throws here.
            if (ncfText != null && !ncfText.isEmpty()) {
                ncfAmount = Float.parseFloat(ncfText);
            }

            // Converts the incoming type names to the short codes the request uses and records the
            // slot in AppConstants; "BFP" leaves the package type empty and sets slot "BF".
            if (packageType != null && packageType.equalsIgnoreCase("FTA")) {
                packageType = "FP";
                AppConstants.stringSlotS = "FP";
            } else if (packageType != null && packageType.equalsIgnoreCase("DPO")) {
                packageType = "DP";
                AppConstants.stringSlotS = "DP";
            } else if (packageType != null && packageType.equalsIgnoreCase("BFP")) {
                packageType = "";
                AppConstants.stringSlotS = "BF";
            }
            alacarteAddons = arguments.getString("alacarteAddons", "");
            boxTypeFlag = arguments.getString("box_type_flag");
            geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
            installation = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");
            schemeDetails = (InstPackageDetails) arguments.getSerializable("CUSTOMER_SCHEME");
            selectedSdRegionalPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedSDRegionalPack");
            selectedPackDetails = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedPack");
            regionalChannelPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedRgnlPackChannelList_Optional");
            bouquetPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedBbroadcasterPack");

            subscriberSchemeId = arguments.getInt("subscriberSchemeID", 0);
            langZoneId = arguments.getInt("langZoneID", 0);
            // Area is 2 for zones 16–19, 24 and 25, otherwise 0, and the same rule appears in
            // prepareAdvanceRequest.
            if (langZoneId != 16 && langZoneId != 17 && langZoneId != 18 && langZoneId != 19 && langZoneId != 24 && langZoneId != 25) {
                areaId = 0;
            } else {
                areaId = 2;
            }
            regionalAddOnList = arguments.getString("RgnlAddOnPackList", "");
            regionalAddOnWithEntList = arguments.getString("RgnAddOnWithEntPackList", "");
            excludeListHdRegionalStr = arguments.getString("excludeListhdregionalstr", "");
            entPackCount = arguments.getInt("countEntPack", 0);
            requestFlag = arguments.getInt("Flag", 0);
            taxMessage = arguments.getString("taxMessage", "");
            offerName = arguments.getString("offerName", "");
            taxDisplayFlag = arguments.getInt("isTAXDisplayFlag", 0);
            freeMapInfo = (IsBindFreeMAP) arguments.getSerializable("IsBindFreeMAP");
            isAdvanceRequest = arguments.getBoolean("IscomesForAdvanceRequest");
            advanceSchemeId = arguments.getInt("selectedAdvanceschemeId", 0);
        }

        addOnRepository = AddsOnRepository.getInstance(getActivity());
        ntoPacksRequest = new NTOPacksRequest();
        selectionStore = new SelectionRepository(activity);
        alacarteRequest = new AlacrteOptimizedPackRequest();
        // gainChannels is empty at this point, so the adapter starts with no items to show.
        comparisonGainAdapter = new ComparissionGainAdapter(getActivity(), gainChannels, gainChannels.size());
    }

    /**
     * Binds the views, fills them from the arguments and builds the first summary request, then
     * calls loadOptimizedPacks. The arguments must be present, because containsKey and getInt are
     * called on them directly. An HD sampler is read only when "isaddonadd" is 1, and the advance
     * header opens its dialog only after loadNtoDetails has filled ntoUpdateResults.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_optimizer, container, false);
        ButterKnife.bind(this, rootView);
        mBtnApply.setVisibility(View.GONE);
        activity.mToolbar.setVisibility(View.GONE);
        tv_FragmentPayment_HD_Count.setVisibility(View.GONE);
        advanceRequestHeader = (FrameLayout) rootView.findViewById(R.id.advance_request_header);
        if (arguments.containsKey("CUSTOMER_INFO")) {
            String phNo = ((GDInstallation) arguments.getSerializable("CUSTOMER_INFO")).getMobileNo();
            edtMobileNo.setText(phNo);
        }
        if (boxTypeFlag != null && !boxTypeFlag.isEmpty()) {
            boxTypeFlag = boxTypeFlag.toLowerCase();
            if (boxTypeFlag.startsWith("hd")) {
                hdFlag = 1;
            } else {
                hdFlag = 0;
            }
        }
        addonFlag = arguments.getInt("isaddonadd", 0);
        if (addonFlag == 1) {
            // With "isaddonadd" equal to 1, the "hdsampler" argument must be present or
            // getPackageID fails.
            hdSamplerData = (Data) arguments.getSerializable("hdsampler");
            hdSamplerId = hdSamplerData.getPackageID();
        } else {
            hdSamplerId = 0;
        }
        if (isAdvanceRequest) {
            advanceRequestHeader.setVisibility(View.VISIBLE);
        } else {
            advanceRequestHeader.setVisibility(View.GONE);
        }
        advanceRequestHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ntoUpdateResults != null) {
                    DialogFragment dialogFragment = AdvancePackListDialog.newInstance(arguments);
                    FragmentManager manager = getFragmentManager();
                    Objects.requireNonNull(manager);
                    dialogFragment.show(manager, "dialog");
                }
            }
        });
        mTextView_ViewAll_Pack.setVisibility(View.GONE);
        mTextView_Name.setText(getActivity().getString(R.string.summary));
        pendingItems.clear();
        contentChannels.clear();
        selectedChannels = new ArrayList<>();
        results = new ArrayList<>();
        selectionModels = new ArrayList<>();
        layoutComparission.setVisibility(View.VISIBLE);
        apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);

        if (schemeDetails != null) {
            // The base pack ID goes first with a trailing comma, and later loops append more IDs
            // the same way.
            if (packageIdList.isEmpty()) {
                packageIdList = schemeDetails.getBasePackID() + ",";
            }
            in.evrolor.utility.Package pack = new in.evrolor.utility.Package();
            pack.setId(String.valueOf(schemeDetails.getBasePackID()));
            pack.setType("");
            packages.add(pack);
        }
        if (adsOnPackages != null && adsOnPackages.size() > 0) {
            for (int i = 0; i < adsOnPackages.size(); i++) {
                in.evrolor.utility.Package pack = new in.evrolor.utility.Package();
                OfferPackageDetail packageDetail = adsOnPackages.get(i);
                // An "HA" add-on is priced separately in hdAddonPrice; every other add-on adds to
                // packageTotal.
                if (packageDetail.getType() != null && !packageDetail.getType().equals("") && packageDetail.getType().equalsIgnoreCase("HA")) {
                    hdAddonPrice = packageDetail.getPrice();
                } else {
                    packageTotal += packageDetail.getPrice();
                }
                // Both branches add the package the same way; only "AS" packages are also
                // collected in offerPackageIds.
                if (!packageDetail.getPackageType().equalsIgnoreCase("AS")) {
                    pack.setId(String.valueOf(packageDetail.getOfferPackageDetailId()));
                    pack.setType(packageDetail.getPackageType());
                    packages.add(pack);
                    packageIdList += packageDetail.getOfferPackageDetailId() + ",";
                } else {
                    pack.setId(String.valueOf(packageDetail.getOfferPackageDetailId()));
                    pack.setType(packageDetail.getPackageType());
                    packages.add(pack);
                    packageIdList += packageDetail.getOfferPackageDetailId() + ",";
                    if (offerPackageIds.isEmpty()) {
                        offerPackageIds = String.valueOf(packageDetail.getOfferPackageDetailId());
                    } else {
                        offerPackageIds += ("," + String.valueOf(packageDetail.getOfferPackageDetailId()));
                    }
                }
            }
        }
        if (regionalChannelPacks != null && regionalChannelPacks.size() > 0) {
            for (int i = 0; i < regionalChannelPacks.size(); i++) {
                // Non-bouquet regional packs are sent by their SwPackageCodeZT, not their detail
                // ID, and are priced by their associated package price.
                if (!regionalChannelPacks.get(i).getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet hd") && !regionalChannelPacks.get(i).getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet sd")) {
                    in.evrolor.utility.Package pack = new in.evrolor.utility.Package();
                    OfferPackageDetail offerPackageDetail = regionalChannelPacks.get(i);
                    packageTotal += offerPackageDetail.getAssociatedPkgPrice();
                    pack.setId(String.valueOf(offerPackageDetail.getSwPackageCodeZT()));
                    pack.setType(offerPackageDetail.getPackageType());
                    packages.add(pack);
                    packageIdList += offerPackageDetail.getSwPackageCodeZT() + ",";
                }
            }
        }
        if (bouquetPacks != null && bouquetPacks.size() > 0) {
            for (int i = 0; i < bouquetPacks.size(); i++) {
                if (bouquetPacks.get(i).getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet hd") || bouquetPacks.get(i).getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet sd")) {
                    in.evrolor.utility.Package pack = new in.evrolor.utility.Package();
                    OfferPackageDetail offerPackageDetail = bouquetPacks.get(i);
                    packageTotal += offerPackageDetail.getPrice();
                    pack.setId(String.valueOf(offerPackageDetail.getOfferPackageDetailId()));
                    pack.setType(offerPackageDetail.getPackageType());
                    packages.add(pack);
                    packageIdList += offerPackageDetail.getOfferPackageDetailId() + ",";
                }
            }
        }

        // SD regional packs only add their price here; they are not added to the request package
        // list.
        if (selectedSdRegionalPacks != null && selectedSdRegionalPacks.size() > 0) {
            for (int i = 0; i < selectedSdRegionalPacks.size(); i++) {
                new in.evrolor.utility.Package();
                OfferPackageDetail offerPackageDetail = selectedSdRegionalPacks.get(i);
                packageTotal += offerPackageDetail.getPrice();
            }
        }
        // Keeps the pack sum, since the reply handler resets packageTotal; for add-ons at 100 and
        // 150 with a bouquet at 50, basePrice is 300.
        basePrice = packageTotal;
        if (packageIdList.endsWith(",")) {
            packageIdList = packageIdList.substring(0, packageIdList.length() - 1);
        }
        ntoPacksRequest.setPackages(packages);
        ntoPacksRequest.setZoneId("" + langZoneId);
        ntoPacksRequest.setAreaID("" + areaId);
        ntoPacksRequest.setSmsID("0");
        ntoPacksRequest.setSchemeId("" + subscriberSchemeId);
        ntoPacksRequest.setOfferId("" + installation.getSelectedOfferID());
        ArrayList<InstPackageDetails> items = new ArrayList<>();
        if (schemeDetails != null) {
            items.add(schemeDetails);
        }
        // Caps the shown schemes at four, though at most one is added here.
        int itemsCount = items.size() <= 4 ? items.size() : 4;
        packsAdapter = new RecyclerViewOptimizeAdapterNew(getActivity(), items, itemsCount);
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        mRecyclerViewPacks.setVisibility(View.VISIBLE);
        mRecyclerViewPacks.setLayoutManager(glm);
        mRecyclerViewPacks.setAdapter(packsAdapter);
        mRecyclerViewPacks.setNestedScrollingEnabled(false);
        // loadOptimizedPacks calls show on this dialog, so it has to exist before the call below.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        loadOptimizedPacks(ntoPacksRequest);
        mSearchView.setOnQueryTextListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Callbacks test this field for null to avoid touching the host after detach.
        activity = null;
    }

    @Override
    public void onCountChanged(int itemCount) {
        mTextView_ContentInfo.setText("(" + itemCount + ")");
    }

    @OnClick(R.id.btn_pay_back)
    public void goBack() {
        getActivity().onBackPressed();
    }

    /**
     * Handles the reply to voucher validation. Error code 0 closes the voucher dialog and
     * subtracts the voucher price, as an int, from both the grand total and the shown box-service
     * charge. It also marks the voucher as applied, so submission sends "|SVC:0". Any exception
     * becomes a generic retry toast.
     */
    @Override
    public void onSuccess(ApiResponse<String> response) {
        if (loadProgressBarBox != null) {
            loadProgressBarBox.setVisibility(View.GONE);
        }
        try {
            if (getContext() != null) {
                if (response != null && response.isSuccessful()) {
                    String res = response.body();
                    String voucherValidateReponse = new String(new AY().desDC(res));
                    BSPVoucherValidateResponse validateResponse = new Gson().fromJson(voucherValidateReponse,
                            BSPVoucherValidateResponse.class);
                    if (res != null) {
                        if (validateResponse.getErrorCode().intValue() == 0) {
                            voucherDialog.dismiss();
                            llsvcvoucher.setVisibility(View.VISIBLE);
                            BSPVoucherValidateResult voucherValidateResponse = validateResponse.getData();
                            // An SVC price of 300.0 and a voucher worth 300 show a box charge of
                            // 0.0 and lower the grand total by 300.
                            grandTotal -= (float) voucherValidateResponse.getVoucherPrice().intValue();
                            Float BoxService = installation.getSVCPrice() - voucherValidateResponse.getVoucherPrice().intValue();
                            txtBoxService.setText("" + BoxService);
                            txtpickvoucher.setEnabled(false);
                            txtpickvoucher.setLinkTextColor(Color.parseColor("#808080"));
                            mTextView_GrandTotal_price.setText("" + Math.round(grandTotal));
                            bspVoucherNo = voucherKit;
                            bspVoucherCode = voucherPin;
                            txtvouchercode.setText(bspVoucherNo);
                            voucherApplied = true;
                        } else {
                            Toast.makeText(requireContext(), validateResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(requireContext(), validateResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(requireContext(), "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(requireContext(), "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The Proceed button goes on to submitPackageSelection; Cancel closes the dialog. An empty or
     * null message shows nothing and submits nothing.
     */
    public void confirmTotalCost(String confirmationMessage) {
        if (confirmationMessage != null && !confirmationMessage.equalsIgnoreCase("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(confirmationMessage)
                    .setCancelable(true)
                    .setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            submitPackageSelection();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            try {
                if (getActivity() != null && alert != null) {
                    alert.show();
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * Auto-activation schemes where the customer does not install the box themselves need an OTP
     * first, so the OTP request is sent with flag "0". Every other case submits the installation
     * directly with the same four values.
     */
    public void startInstallation(String packageList, String amount, String upgardeIds, String transactionId) {
        if (schemeDetails != null && schemeDetails.getIsAutoActivation() == 1 && !installation.isISInstlByCustAvlbl()) {
            new SubmitOtpTask(packageList, "" + amount, upgardeIds, transactionId).executeOnExecutor(Executors.newCachedThreadPool(), "0");
        } else {
            new SubmitInstallationTask().execute(packageList, "" + amount, upgardeIds, transactionId);
        }
    }

    /**
     * Decides the next step from the OTP reply. A reply with both an error code and an error
     * message only shows that message, or a server error when the code is -1 and the message is
     * blank. Otherwise the pair of result type and result code picks the action: reopen the OTP
     * dialog, show a message, or submit the installation.
     */
    public void handleOtpResult(SubmitOtpRequest result, String packageList, String amount, String upgardeIds, String transactionId) {
        String errorMessage = "";
        int resultStatusCode = -1;
        if (result != null && result.getErrorCode() != null && result.getErrorMsg() != null) {
            int errorCode = result.getErrorCode() != null ? result.getErrorCode().intValue() : -1;
            if (result.getErrorMsg() != null) {
                errorMessage = result.getErrorMsg();
            }
            if (errorCode == -1 && errorMessage.trim().length() <= 0) {
                activity.showMessage(getString(R.string.server_error));
            } else {
                activity.showMessage(errorMessage);
            }
        } else {
            int resultStatus;
            if (result != null && result.getResultType() != null) {
                resultStatus = result.getResultType();
            } else {
                resultStatus = -1;
            }
            if (result != null && result.getResultCode() != null) {
                resultStatusCode = result.getResultCode();
            }
            // Type 3 with -400 or -300, type 4 with -100, and type 0 with code 0 all reopen the
            // OTP dialog so the user can enter or resend the code.
            if (result != null && resultStatus == 3 && resultStatusCode == -400) {
                String message = result.getResult() != null ? result.getResult() : result.getResultDesc();
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
                showOtpDialog(packageList, amount, upgardeIds, transactionId);
            } else if (result != null && resultStatus == 3 && resultStatusCode == -200) {
                activity.showMessage(result.getResultDesc());
            } else if (result != null && resultStatus == 4 && resultStatusCode == -100) {
                Toast.makeText(requireContext(), result.getResult(), Toast.LENGTH_LONG).show();
                showOtpDialog(packageList, amount, upgardeIds, transactionId);
            } else if (result != null && resultStatus == 0 && resultStatusCode == 0) {
                Toast.makeText(requireContext(), result.getResult(), Toast.LENGTH_LONG).show();
                showOtpDialog(packageList, amount, upgardeIds, transactionId);
            } else if (result != null && resultStatus == 0 && (resultStatusCode == 1 || resultStatusCode == 2)) {
                if (resultStatusCode == 1) {
                    Toast.makeText(requireContext(), result.getResult(), Toast.LENGTH_LONG).show();
                }
                new SubmitInstallationTask().execute(packageList, "" + amount, upgardeIds, transactionId);
            } else if (result != null && resultStatus == 3 && resultStatusCode == -300) {
                Toast.makeText(requireContext(),
                        result.getResultDesc() != null ? result.getResultDesc() : getString(R.string.server_error),
                        Toast.LENGTH_LONG).show();
                showOtpDialog(packageList, amount, upgardeIds, transactionId);
            } else if (result != null && resultStatus == 4 && resultStatusCode == -600) {
                activity.showMessage(result.getResultDesc());
            } else {
                activity.showMessage(getString(R.string.server_error));
            }
        }
    }

    @Override
    @OnClick({R.id.tv_ViewAll, R.id.tv_gain, R.id.filter_gain, R.id.filter_content, R.id.tv_ViewAll_Pack,
            R.id.btn_pay_submit, R.id.txtpickvoucher, R.id.btnKittyRefresh})
    public void onClick(View v) {
        // The button's current label chooses between submit and optimize, and the countdown label
        // matches neither, so taps during the countdown do nothing.
        switch (v.getId()) {
            case R.id.btnKittyRefresh:
                try {
                    if (activity.checkInternet()) {
                        refreshKitty();
                    } else {
                        activity.showAlert(getString(R.string.no_internet));
                    }
                } catch (Exception ex) {
                    activity.showAlert("Voucher or VC Validate problem:" + ex.getMessage());
                }
                break;
            case R.id.btn_pay_submit:
                // Validation runs only when the stored customer info already has a mobile number;
                // the check reads the edit field, and a failure stops the click.
                if (arguments.containsKey("CUSTOMER_INFO")) {
                    String newMobileNo = ((GDInstallation) arguments.getSerializable("CUSTOMER_INFO")).getMobileNo();
                    if (newMobileNo != null && !newMobileNo.isEmpty()) {
                        if (!validateMobileNo()) {
                            return;
                        }
                        saveMobileNo();
                    }
                }
                if (btn_pay_submit.getText().equals(getActivity().getString(R.string.submit))) {
                    // When the add-on cost is above the scheme discount, the user must confirm
                    // paying the excess from kitty before the selection is sent.
                    if (schemeDetails.getaddonDiscount() > 0) {
                        if (addonTotal > addonDiscount) {
                            float payTerm = 0.0F;
                            try {
                                payTerm = Float.parseFloat(installation.getPayTermName());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // The cost per pay term is rounded to two places: 1500 over a term of
                            // 3 is shown as 500.00, and 1000 over 3 as 333.33.
                            double addonAmtt = addonTotal / payTerm;
                            double scale = (long) Math.pow(10.0, 2);
                            confirmTotalCost("The total cost (Content Cost+NCF+Tax) Rs."
                                    + String.format("%.2f", Double.valueOf(Math.round(addonAmtt * scale) / scale))
                                    + " of selected content is  more than Rs." + schemeDetails.getaddonDiscount()
                                    + " (as per offer),  hence the extra value will be added in kitty amount.");
                            break;
                        }
                        submitPackageSelection();
                        break;
                    }
                    submitPackageSelection();
                    break;
                }
                if (btn_pay_submit.getText().equals(getActivity().getString(R.string.optimizebtn))) {
                    // Rebuilds the request from the saved selection. If channels exist, their
                    // add-ons are looked up and the observer sends a request of its own when the
                    // lookup delivers. Removed IDs are taken out, and the last lines send the
                    // request built so far.
                    packages.clear();
                    ntoPacksRequest = new NTOPacksRequest();
                    ntoPacksRequest.setZoneId("" + langZoneId);
                    ntoPacksRequest.setAreaID("" + areaId);
                    ntoPacksRequest.setSmsID("0");
                    ntoPacksRequest.setSchemeId("" + subscriberSchemeId);

                    BAlacarteOptimizedPackRequestPackage alacarteOptimizedPackRequestPackage = new BAlacarteOptimizedPackRequestPackage();
                    alacarteOptimizedPackRequestPackage.setPackageType(packageType);
                    alacarteOptimizedPackRequestPackage.setPackageId(AppConstants.selectedPackageId);
                    if (!selectionModels.isEmpty()) {
                        requestSent = false;
                        //This will insert Latest selected Pack into Database
                        selectionStore.insertAll(selectionModels);
                    }
                    for (int i = 0; i < selectionModels.size(); i++) {
                        in.evrolor.utility.Package packagess = new in.evrolor.utility.Package();
                        packagess.setId(selectionModels.get(i).getPackageId());
                        packagess.setType(selectionModels.get(i).getPackageType());
                        packages.add(i, packagess);
                    }

                    ntoPacksRequest.setZoneId("" + langZoneId);
                    ntoPacksRequest.setAreaID("" + areaId);
                    ntoPacksRequest.setSmsID("0");
                    ntoPacksRequest.setSchemeId("" + subscriberSchemeId);
                    ntoPacksRequest.setOfferId("" + installation.getSelectedOfferID());
                    if (!channels.isEmpty()) {
                        addOnsPending = false;
                        serviceIds = new int[channels.size()];
                        for (int i = 0; i < channels.size(); i++) {
                            serviceIds[i] = channels.get(i).getServiceID();
                        }
                        addOnRepository.getByServiceIds(serviceIds).observe(this, new Observer<List<AddsONModel>>() {
                            @Override
                            public void onChanged(List<AddsONModel> models) {
                                for (int i = 0; i < models.size(); i++) {
                                    in.evrolor.utility.Package updatePackge = new in.evrolor.utility.Package();
                                    updatePackge.setId(String.valueOf(models.get(i).getChannelID()));
                                    updatePackge.setType(models.get(i).getType());
                                    // Packages already in the list are skipped, judged by
                                    // Package.equals.
                                    if (!packages.contains(updatePackge)) {
                                        packages.add(updatePackge);
                                    }
                                }
                                if (!removedServiceIds.isEmpty()) {
                                    for (int i = 0; i < removedServiceIds.size(); i++) {
                                        // Going from the end to the start means a removal never
                                        // shifts entries that have not been checked yet.
                                        for (int j = packages.size() - 1; j >= 0; j--) {
                                            if (("" + removedServiceIds.get(i)).equals(packages.get(j).getPackageId())) {
                                                packages.remove(j);
                                            }
                                        }
                                    }
                                }
                                ntoPacksRequest.setPackages(packages);
                                loadOptimizedPacks(ntoPacksRequest);
                            }
                        });
                    } else if (!removedServiceIds.isEmpty()) {
                        for (int i = 0; i < removedServiceIds.size(); i++) {
                            for (int j = packages.size() - 1; j >= 0; j--) {
                                if (("" + removedServiceIds.get(i)).equals(packages.get(j).getPackageId())) {
                                    packages.remove(j);
                                }
                            }
                        }
                    }
                    ntoPacksRequest.setPackages(packages);
                    loadOptimizedPacks(ntoPacksRequest);
                }
                break;
            case R.id.filter_content: {
                Intent intent = new Intent(getActivity(), FilterScreeenNewActivity.class);
                intent.putExtra("data", contentChannels);
                getActivity().startActivity(intent);
                break;
            }
            case R.id.filter_gain: {
                Intent intent = new Intent(getActivity(), FilterScreeenNewActivity.class);
                getActivity().startActivity(intent);
                break;
            }
            // Toggles the content grid between every channel, when the label says expand, and at
            // most four, when it says less; the label switches to the other word each time.
            case R.id.tv_ViewAll:
                if (contentChannels.size() > 0) {
                    if (mtvViewAllContentInfo.getText().toString().equals(getActivity().getString(R.string.expand))) {
                        mtvViewAllContentInfo.setText(getActivity().getString(R.string.less));
                        contentInfoAdapter = new ContentInfoAdapter(getActivity(), contentChannels, selectionModels, true, this, contentChannels.size(), addsOnModels, this);
                        GridLayoutManager glm = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                        mRecyclerViewListContentInfo.setLayoutManager(glm);
                        mRecyclerViewListContentInfo.invalidate();
                        mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                        mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                    } else {
                        mtvViewAllContentInfo.setText(getActivity().getString(R.string.expand));
                        int itemCount = contentChannels.size() > 4 ? 4 : contentChannels.size();
                        contentInfoAdapter = new ContentInfoAdapter(getActivity(), contentChannels, selectionModels, true, this, itemCount, addsOnModels, this);
                        GridLayoutManager glm = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                        mRecyclerViewListContentInfo.setLayoutManager(glm);
                        mRecyclerViewListContentInfo.invalidate();
                        mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                        mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.no_channel_available), Toast.LENGTH_LONG).show();
                }
                break;
            // Same expand/less toggle as the content grid, applied to the gain channels.
            case R.id.tv_gain:
                if (tv_gain.getText().toString().equals(getActivity().getString(R.string.expand))) {
                    tv_gain.setText(getActivity().getString(R.string.less));
                    comparisonGainAdapter = new ComparissionGainAdapter(getActivity(), gainChannels, gainChannels.size());
                    GridLayoutManager glm = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    gainRecylerview.setLayoutManager(glm);
                    gainRecylerview.invalidate();
                    gainRecylerview.setAdapter(comparisonGainAdapter);
                    gainRecylerview.setNestedScrollingEnabled(false);
                } else {
                    tv_gain.setText(getActivity().getString(R.string.expand));
                    int itemCount = gainChannels.size() <= 4 ? gainChannels.size() : 4;
                    comparisonGainAdapter = new ComparissionGainAdapter(getActivity(), gainChannels, itemCount);
                    GridLayoutManager glm = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
                    gainRecylerview.setLayoutManager(glm);
                    gainRecylerview.invalidate();
                    gainRecylerview.setAdapter(comparisonGainAdapter);
                    gainRecylerview.setNestedScrollingEnabled(false);
                }
                break;
            // Builds the voucher dialog. The auto option fetches a voucher in the background and
            // closes the dialog right away. The manual submit needs both kit and pin, and a
            // missing value gets an alert naming which one is missing.
            case R.id.txtpickvoucher:
                voucherDialog = new Dialog(getContext());
                voucherDialog.setContentView(R.layout.dialog_bsp);
                autoRadioButton = voucherDialog.findViewById(R.id.radio_btn_auto);
                manualRadioButton = voucherDialog.findViewById(R.id.radio_btn_manual);
                Button btnSubmit = voucherDialog.findViewById(R.id.btn_submit);
                final EditText edt_Voucher_Kit = voucherDialog.findViewById(R.id.txt_voucher);
                final EditText edt_Voucher_Password = voucherDialog.findViewById(R.id.txt_voucher_code);
                Button btnClose = voucherDialog.findViewById(R.id.button_close);
                if (voucherDialog != null) {
                    voucherDialog.setCancelable(false);
                    voucherDialog.setCanceledOnTouchOutside(false);
                }
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        voucherDialog.dismiss();
                    }
                });

                autoRadioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new FetchSvcVoucherTask().execute();
                        voucherDialog.dismiss();
                    }
                });

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        voucherKit = edt_Voucher_Kit.getText().toString();
                        voucherPin = edt_Voucher_Password.getText().toString();
                        if (!voucherKit.isEmpty() && !voucherPin.isEmpty()) {
                            if (loadProgressBarBox != null) {
                                loadProgressBarBox.setVisibility(View.VISIBLE);
                            }
                            validateVoucher();
                        } else if (voucherKit.isEmpty() && voucherPin.isEmpty()) {
                            activity.showAlert("Please enter Voucher Kit and Voucher Pin.");
                        } else if (voucherKit.isEmpty()) {
                            activity.showAlert("Please enter Voucher Kit.");
                        } else {
                            activity.showAlert("Please enter Voucher Pin.");
                        }
                    }
                });

                voucherDialog.show();
                // The dialog window exists once show has run, so the full-width layout is set
                // after it.
                voucherDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            default:
                break;
        }
    }

    /**
     * The adapter is set only in showContentInfo, after allOfferPackages has been assigned, so
     * checking the adapter first keeps the size call away from null. An empty query restores the
     * full list; any other text is passed to the adapter's filter while the count shows the
     * unfiltered total.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (packageInfoAdapter != null && allOfferPackages.size() != 0) {
            if (query.isEmpty()) {
                packageInfoAdapter.updatePackages(allOfferPackages, allOfferPackages.size());
                GridLayoutManager glm = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                mRecyclerViewListContentInfo.setLayoutManager(glm);
                mRecyclerViewListContentInfo.invalidate();
                mRecyclerViewListContentInfo.setAdapter(packageInfoAdapter);
                mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                mtvViewAllContentInfo.setText("Expand");
                mTextView_ContentInfo.setText("(" + packageInfoAdapter.getFilteredPackages().size() + ")");
            } else {
                mTextView_ContentInfo.setText("(" + allOfferPackages.size() + ")");
                packageInfoAdapter.getFilter().filter(query);
            }
        } else {
            Toast.makeText(activity, getString(R.string.no_channel_to_search), Toast.LENGTH_LONG).show();
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView carry out its default submit behavior after the
        // label change.
        mtvViewAllContentInfo.setVisibility(View.VISIBLE);
        mtvViewAllContentInfo.setText("Less");
        return false;
    }

    /**
     * Puts the second line under the first at normal style and 65% size. For {"Grand Total",
     * "(Including GST)"} the text has 27 characters and the span starts at 27 - 1 - 15 = 11, the
     * newline, so it covers the newline and the second line. A single line is returned unstyled.
     */
    public SpannableString buildGrandTotalText(String[] lines) {
        SpannableString lener = new SpannableString(lines[0]);
        if (lines.length > 1) {
            String fulltexts = lines[0] + "\n" + lines[1];
            lener = new SpannableString(fulltexts);
            int start = fulltexts.length() - 1 - lines[1].length();
            lener.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), start, fulltexts.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            lener.setSpan(new RelativeSizeSpan(0.65f), start, fulltexts.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return lener;
    }

    /**
     * Only voucher validation uses this callback, so it closes the voucher dialog before showing
     * the retry alert.
     */
    @Override
    public void onFailure(Throwable t) {
        voucherDialog.dismiss();
        activity.showAlert("Something went wrong. Please try again");
    }

    /**
     * Sends the summary request and fills the price panel from the reply. Own pack is "HD:3" for
     * an own-pack connection of type "29" and "HD:0" otherwise. Removed service IDs are cleared,
     * and the button goes back to submit. A network failure shows the error and finishes the host
     * activity.
     */
    void loadOptimizedPacks(NTOPacksRequest ntoPacksRequest) {
        ntoPacksRequest.setCopyToAll(0);
        if (installation.getConnectionType().equalsIgnoreCase("29") && installation.isOwnPack()) {
            ntoPacksRequest.setOwnPack("HD:3");
        } else {
            ntoPacksRequest.setOwnPack("HD:0");
        }
        btn_pay_submit.setText(getActivity().getString(R.string.submit));
        progressDialog.show();
        packagesLoaded = false;
        bouqetsId = "";
        removedServiceIds.clear();
        mTextView_Packs.setText(getActivity().getString(R.string.packs));
        Gson mapper = new Gson();
        AY objNativeDes = new AY();
        String encodedString = objNativeDes.desENC(mapper.toJson(ntoPacksRequest));
        DebugLog.logInfo("resStringg  req", "" + encodedString);
        EncodedRequestt request = new EncodedRequestt();
        request.setInputData(encodedString);
        ApiClientFactory.createApiCallClientHttps(getContext()).create(TradeAppService.class).getTradePackageSummary(request).enqueue(new ApiCallback<String>() {

            @Override
            public void onFailure(ApiCall<String> call, Throwable throwable) {
                prog_Bar.setVisibility(View.GONE);
                System.err.println("" + throwable.getLocalizedMessage());
                Toast.makeText(getContext(), throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                activity.finish();
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                if (response.body() != null) {
                    String packageSummaryForAship = new String(objNativeDes.desDC(response.body()));
                    GetNTOUpdate getNTOUpdate = mapper.fromJson(packageSummaryForAship, GetNTOUpdate.class);
                    if (response.isSuccessful()) {
                        packageId = "";
                        packagesLoaded = true;
                        packageTotal = 0.0;
                        ncfAmount = 0.0F;
                        // Any result code of 0 or more counts as usable; a negative code hides
                        // submit.
                        if (getNTOUpdate != null && getNTOUpdate.getResultCode().intValue() >= 0) {
                            if (getNTOUpdate.getResult() != null && getNTOUpdate.getResult().size() > 0) {
                                no_bouquet_record.setVisibility(View.GONE);
                                btn_pay_submit.setVisibility(View.VISIBLE);
                                mLinear_layout_Description_Detail.setVisibility(View.VISIBLE);
                                int ncfCount = 0;
                                // With a bare-box offer, only the first result whose CopyToAll is
                                // 0 supplies the NCF; ncfCount stops any later match.
                                for (int i = 0; i < getNTOUpdate.getResult().size(); i++) {
                                    if (getNTOUpdate.getResult().get(i).getCopyToAll().intValue() == 0
                                            && installation.getIsBareBoxOffer() > 0 && ncfCount == 0) {
                                        ncfAmount = (float) getNTOUpdate.getResult().get(i).getNCFWithTax();
                                        DebugLog.logInfo("check_ncf_amt", "" + String.valueOf(ncfAmount));
                                        ncfCount = 1;
                                    }
                                }

                                // A pay term that does not parse is taken as 0, and the pay-term
                                // multiplications below are skipped.
                                float payTerm;
                                try {
                                    payTerm = Float.parseFloat(installation.getPayTermName());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    payTerm = 0.0F;
                                }
                                // Other connection types scale NCF by the pay term, except
                                // bare-box child connections with booking type "35", where NCF is
                                // set to zero. For NCF 153.4 and a term of 3 the total becomes
                                // 460.2.
                                if (!installation.getConnectionType().equalsIgnoreCase("29")) {
                                    if (installation.getIsBareBoxOffer() > 0 && installation.getParentVCTokenNo() != null && !installation.getParentVCTokenNo().isEmpty()) {
                                        if (payTerm > 0.0F) {
                                            if (installation.getBookingType().equalsIgnoreCase("35")) {
                                                packageTotal = packageTotal;
                                                ncfAmount = 0.0F;
                                                packageTotal += (double) ncfAmount;
                                            } else {
                                                packageTotal = packageTotal * payTerm;
                                                ncfAmount = ncfAmount * payTerm;
                                                packageTotal += (double) ncfAmount;
                                            }
                                        } else {
                                            packageTotal += (double) ncfAmount;
                                        }
                                    } else {
                                        if (payTerm > 0.0F) {
                                            packageTotal = packageTotal * payTerm;
                                        }
                                        if (installation.getIsBareBoxOffer() > 0 && payTerm > 0.0F) {
                                            packageTotal += (double) (ncfAmount * payTerm);
                                        } else {
                                            packageTotal += (double) ncfAmount;
                                        }
                                    }
                                } else {
                                    // Connection type "29" uses the installation's
                                    // child-connection NCF, already including tax, without
                                    // pay-term scaling.
                                    if (payTerm > 0.0F) {
                                        if (installation.getBookingType().equalsIgnoreCase("35")) {
                                            packageTotal = packageTotal;
                                        } else {
                                            packageTotal = packageTotal * payTerm;
                                        }
                                    }
                                    ncfAmount = (float) installation.getNcfAmmountForChildConnectionWithTax();
                                    packageTotal += (double) ncfAmount;
                                }

                                String[] lines = {"Grand Total", "(Including GST)"};
                                mTextView_GrandTotal.setText(buildGrandTotalText(lines));
                                // Float.toString of zero gives "0.0", so the bouquet row is hidden
                                // when the price is zero.
                                if (!bouquetPrice.toString().equals("0.0")) {
                                    mTextView_Bouquet_price.setText("\u20b9" + String.format("%.2f", bouquetPrice));
                                } else {
                                    mTextView_Bouquet_price.setVisibility(View.GONE);
                                    mTextView_Bouquet.setVisibility(View.GONE);
                                }
                                // The grand total starts from the package total plus the required
                                // amount, the HDMI price if not skipped, and the SVC charge. For
                                // example 460.2 + 1500 + 300 gives 2260.2, and IDU offer "1" with
                                // a 200 discount lowers that to 2060.2.
                                totalAmount = packageTotal;
                                grandTotal = (float) totalAmount;
                                if (!installation.getHdMICable().equalsIgnoreCase("") && installation.getHdMISkipFlag() == 0) {
                                    grandTotal = grandTotal + installation.getReqAmount() + (float) installation.getHdMIPrice();
                                } else {
                                    grandTotal = grandTotal + installation.getReqAmount();
                                }
                                if (installation.getSVCPrice() > 0.0F) {
                                    grandTotal = grandTotal + installation.getSVCPrice();
                                }
                                if (!installation.isIDUOfferSelected().equalsIgnoreCase("0")) {
                                    if (installation.isIDUOfferSelected().equalsIgnoreCase("1")) {
                                        grandTotal = grandTotal - installation.getIDUOfferDiscount();
                                        if (installation.isISInstlByCustAvlbl()) {
                                            grandTotal = grandTotal + installation.getISInstlByCustAmount();
                                        }
                                    } else if (installation.isIDUOfferSelected().equalsIgnoreCase("2")) {
                                        if (installation.isISInstlByCustAvlbl()) {
                                            grandTotal = grandTotal + installation.getIDUOfferDiscount() + installation.getISInstlByCustAmount();
                                        } else {
                                            grandTotal = grandTotal + installation.getIDUOfferDiscount();
                                        }
                                    }
                                }

                                // With an add-on discount, the per-term cost plus the subscription
                                // charge is scaled to the full term, and only the part above the
                                // discount stays in the total. Example: 460.2 over a term of 3 is
                                // 153.4; plus 200 gives 353.4 and 1060.2 overall. Against a
                                // discount of 300×3 = 900, the excess is 160.2, so 2060.2 − 460.2
                                // + 160.2 = 1760.2.
                                if (schemeDetails.getaddonDiscount() > 0) {
                                    if (payTerm > 0.0F) {
                                        packageTotal = packageTotal / payTerm;
                                    }
                                    double subCharge = packageTotal + installation.getSubscriptionCharge();
                                    double payTermValue = payTerm;
                                    double addonAmt = subCharge * payTermValue;
                                    addonTotal = addonAmt;
                                    double discountAmt = schemeDetails.getaddonDiscount() * payTerm;
                                    addonDiscount = discountAmt;
                                    if (payTerm > 0.0F) {
                                        packageTotal = payTermValue * packageTotal;
                                    }
                                    double newGrandTotal;
                                    if (addonTotal > addonDiscount) {
                                        newGrandTotal = addonAmt - discountAmt;
                                        grandTotal = grandTotal - (float) packageTotal + (float) newGrandTotal;
                                    } else {
                                        grandTotal = grandTotal - (float) packageTotal;
                                        container_ncf.setVisibility(View.GONE);
                                        layGst.setVisibility(View.GONE);
                                        newGrandTotal = 0.0;
                                    }
                                    addonDiscountRemaining = newGrandTotal;
                                }

                                if (installation.getSVCPrice() > 0.0F) {
                                    llBoxService.setVisibility(View.VISIBLE);
                                    txtBoxService.setText("" + installation.getSVCPrice());
                                    // The kitty needed is the required amount less the SVC charge:
                                    // 1500 − 300 shows ₹1200.0.
                                    float required_kitty = installation.getReqAmount() - installation.getSVCPrice();
                                    txtRequiredKitty.setText("\u20b9" + required_kitty);
                                } else {
                                    llBoxService.setVisibility(View.GONE);
                                    txtRequiredKitty.setText("\u20b9" + installation.getReqAmount());
                                }

                                if (installation.getIsBareBoxOffer() > 0) {
                                    if (payTerm > 0.0F) {
                                        // For display only, the stored NCF is multiplied by the
                                        // pay term when the term is above zero.
                                        mTextView_NCF_price.setText("\u20b9" + String.format("%.2f", Float.valueOf(ncfAmount.floatValue() * payTerm)));
                                    } else {
                                        mTextView_NCF_price.setText("\u20b9" + String.format("%.2f", ncfAmount));
                                    }
                                } else {
                                    mTextView_NCF_price.setVisibility(View.GONE);
                                    mTextView_NCF.setVisibility(View.GONE);
                                }
                                // For an own-pack child connection, package plus subscription
                                // charge up to the location's discounted amount costs nothing;
                                // above it only the excess is charged. Example: 400 + 200 against
                                // 500 leaves an excess of 100, and that becomes basePrice.
                                if (installation.getConnectionType().equalsIgnoreCase("29") && installation.isOwnPack()) {
                                    boolean isEDIChild = true;
                                    if (installation.getParentVCTokenNo() == null || installation.getParentVCTokenNo().isEmpty()) {
                                        isEDIChild = false;
                                    }
                                    if (isEDIChild && packageTotal + installation.getSubscriptionChargeNet() <= geoLocation.getDiscountedAmount()) {
                                        grandTotal = grandTotal - (float) packageTotal;
                                        packageTotal = 0.0;
                                        basePrice = packageTotal;
                                    } else if (isEDIChild && packageTotal + installation.getSubscriptionChargeNet() > geoLocation.getDiscountedAmount()) {
                                        basePrice = installation.getSubscriptionChargeNet() + packageTotal - geoLocation.getDiscountedAmount();
                                        grandTotal = grandTotal - (float) packageTotal + (float) basePrice;
                                    }
                                } else if (schemeDetails.getaddonDiscount() <= 0) {
                                    // Without an add-on discount, the pack sum is charged for the
                                    // full term: a basePrice of 250 over 3 adds 750.
                                    grandTotal = (float) basePrice * payTerm + grandTotal;
                                }

                                // An "HA" sampler adds the separately held HD add-on price; an
                                // "HS" sampler below subtracts its HGHD discount. Both apply only
                                // when the scheme has no add-on discount.
                                if (hdSamplerData != null && hdSamplerData.getType().equalsIgnoreCase("HA")
                                        && schemeDetails != null && schemeDetails.getaddonDiscount() <= 0) {
                                    grandTotal = (float) hdAddonPrice + grandTotal;
                                }
                                if (schemeDetails.getaddonDiscount() <= 0) {
                                    tvAddonPrice.setText("\u20b9" + String.format("%.2f", Double.valueOf((float) basePrice * payTerm + hdAddonPrice)));
                                }
                                if (hdSamplerData != null && hdSamplerData.getType().equalsIgnoreCase("HS")
                                        && schemeDetails.getaddonDiscount() <= 0) {
                                    grandTotal = (float) (grandTotal - hdSamplerData.getHGHDDiscount());
                                    tvAddonPrice.setText("\u20b9" + String.format("%.2f", Double.valueOf((float) basePrice * payTerm - hdSamplerData.getHGHDDiscount())));
                                }

                                if (schemeDetails.getaddonDiscount() > 0) {
                                    mTextView_GrandTotal_price.setText("\u20b9" + Math.round(grandTotal) + "\nDiscount Amt.");
                                } else {
                                    mTextView_GrandTotal_price.setText("\u20b9" + Math.round(grandTotal));
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // The content list is shown only after the totals are set, from
                                // the same reply.
                                showContentInfo();
                            } else {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(getContext(), getString(R.string.server_communication), Toast.LENGTH_SHORT).show();
                                btn_pay_submit.setVisibility(View.GONE);
                            }
                            prog_Bar.setVisibility(View.GONE);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // The advance request is prepared only after the main summary has
                            // loaded; it sends its own request and opens the advance pack dialog.
                            if (isAdvanceRequest) {
                                prepareAdvanceRequest();
                            }
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            btn_pay_submit.setVisibility(View.GONE);
                            prog_Bar.setVisibility(View.GONE);
                            Toast.makeText(getContext(), getString(R.string.server_communication), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        btn_pay_submit.setVisibility(View.GONE);
                        prog_Bar.setVisibility(View.GONE);
                        if (getNTOUpdate != null && getNTOUpdate.getResultDesc() != null) {
                            Toast.makeText(getContext(), getNTOUpdate.getResultDesc().toString(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getString(R.string.no_response), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_response), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Marks the screen as changed after a service is removed. The removed position is recorded,
     * and matching entries are dropped from channels, selectionModels and selectionStore. The
     * button switches to optimize and the price panel is hidden until a new summary loads. remove
     * is given fresh objects holding only the service ID.
     */
    @Override
    public void onServiceRemoved(String id, int removedAt) {
        removedServiceIds.add(String.valueOf(removedAt));
        Channel channel = new Channel();
        channel.setServiceID(Integer.parseInt(id));
        channels.remove(channel);
        SelectionModel selectionModel = new SelectionModel();
        selectionModel.setServiceId(id);
        selectionModels.remove(selectionModel);
        selectionStore.deleteByServiceId(id);
        btn_pay_submit.setText(getActivity().getString(R.string.optimizebtn));
        mtvViewAllContentInfo.setText("Less");
        mLinear_layout_Description_Detail.setVisibility(View.GONE);
        // contentChannels is not changed here, so the shown count is its size minus one.
        int newCount = contentChannels.size() - 1;
        tvFragmentPaymentGain.setText("(" + gainChannels.size() + ")");
        mTextView_ContentInfo.setText("(" + newCount + ")");
    }

    /**
     * Sends the advance pack request prepared by prepareAdvanceRequest, with the same own-pack
     * rule as the main request. The reply is stored in ntoUpdate and ntoUpdateResults before
     * AdvancePackListDialog opens, and the advance header can reopen that dialog later.
     */
    void loadNtoDetails(NTOPacksRequest ntoPacksRequest) {
        ntoPacksRequest.setCopyToAll(0);
        if (installation.getConnectionType().equalsIgnoreCase("29") && installation.isOwnPack()) {
            ntoPacksRequest.setOwnPack("HD:3");
        } else {
            ntoPacksRequest.setOwnPack("HD:0");
        }
        progressDialog.show();
        Gson mapper = new Gson();
        AY objNativeDes = new AY();
        String encodedString = objNativeDes.desENC(mapper.toJson(ntoPacksRequest));
        EncodedRequestt request = new EncodedRequestt();
        request.setInputData(encodedString);
        ApiClientFactory.createApiCallClientBase(getContext()).create(TradeAppService.class).getTradePackageSummary(request).enqueue(new ApiCallback<String>() {

            @Override
            public void onFailure(ApiCall<String> call, Throwable throwable) {
                Activity hostActivity = activity;
                // The failure path finishes the host only while the fragment is still attached and
                // the activity is not already finishing.
                if (hostActivity != null && !hostActivity.isFinishing() && isAdded()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (throwable.getLocalizedMessage() != null) {
                        System.err.println("" + throwable.getLocalizedMessage());
                        Toast.makeText(activity, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                    activity.finish();
                }
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    String packageSummaryForAship = new String(objNativeDes.desDC(response.body()));
                    ntoUpdate = mapper.fromJson(packageSummaryForAship, GetNTOUpdate.class);
                    GetNTOUpdate update = ntoUpdate;
                    // requireNonNull throws if the decoded body parsed to null, so the dialog
                    // never opens without data.
                    Objects.requireNonNull(update);
                    ntoUpdateResults = (ArrayList<GetNTOUpdateResult>) update.getResult();
                    DialogFragment dialogFragment = AdvancePackListDialog.newInstance(arguments);
                    FragmentManager manager = getFragmentManager();
                    Objects.requireNonNull(manager);
                    dialogFragment.show(manager, "dialog");
                }
            }
        });
    }

    /**
     * Asks whether the box needs replacing or aligning before installation. The box type text is
     * mapped to a code: "SD" 1, "SD+" 2, "HD" 3, AppConstants.platformName 4,
     * AppConstants.deviceType 6, and 0 otherwise. The reply goes to handleSimulcrypt, or its error
     * message is shown. The installation's offer package ID must parse as an int.
     */
    public void fetchSimulcryptInfo(String packageQuery, String upGradePackIds) {
        loadProgressBarBox.setVisibility(View.VISIBLE);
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
        simulcryptInfoMsgRequest.setOfferPackageID(Integer.parseInt(installation.getOfferPackageID()));
        simulcryptInfoMsgRequest.setParentOfferPackageId(installation.getParentOfferPackageID());
        simulcryptInfoMsgRequest.setOfferId(installation.getSelectedOfferID());
        simulcryptInfoMsgRequest.setBoxType(boxType);
        simulcryptInfoMsgRequest.setPinCode(installation.getPinCode());
        simulcryptInfoMsgRequest.setParentVCNo(installation.getParentVCTokenNo());
        simulcryptInfoMsgRequest.setVCNO(installation.getVcNo());

        Gson mapper = new Gson();
        String simulcryptinfoJson = mapper.toJson(simulcryptInfoMsgRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(new AY().desENC(simulcryptinfoJson));
        ApiClientFactory.createApiCallClientAltHttps(activity).create(TradeAppService.class).getSimulcryptInfoMessage(encodedRequestt).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onComplete() {
                if (activity != null) {
                    loadProgressBarBox.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(String simulcryptResponse) {
                try {
                    NewAdsOnsScreenActivity hostActivity = activity;
                    if (hostActivity != null) {
                        loadProgressBarBox.setVisibility(View.GONE);
                        String simulcryptResponse2 = new String(new AY().desDC(simulcryptResponse));
                        SimulcryptResponse simulcryptinfoResponse = mapper.fromJson(simulcryptResponse2, SimulcryptResponse.class);
                        // Only error code 0 with simulcrypt data continues; otherwise the server's
                        // message is shown, or a generic one when it is empty.
                        if (simulcryptinfoResponse.getErrorCode().intValue() == 0 && simulcryptinfoResponse.getSimulcrypt() != null) {
                            handleSimulcrypt(simulcryptinfoResponse.getSimulcrypt(), packageQuery, upGradePackIds);
                        } else if (simulcryptinfoResponse.getErrorMsg() != null && !simulcryptinfoResponse.getErrorMsg().equals("")) {
                            activity.showAlert(simulcryptinfoResponse.getErrorMsg());
                        } else {
                            activity.showAlert(getResources().getString(R.string.something_wrong));
                        }
                    } else {
                        hostActivity.showAlert(getResources().getString(R.string.something_wrong));
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (activity != null) {
                    loadProgressBarBox.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void onPackSelected(int packPosition, int selectedAlacarte) {

    }

    /**
     * Fetches a voucher for the SVC charge in the background. Exceptions are only recorded in
     * doInBackground and shown in onPostExecute, on the main thread. When a voucher number comes
     * back, it sets the box-service charge to zero and stores the voucher for submission.
     */
    class FetchSvcVoucherTask extends AsyncTask<Void, Void, ResponseGetVoucherForSVC> {
        private boolean mRuntimeException;
        private String mExceptionMessage;

        @Override
        protected ResponseGetVoucherForSVC doInBackground(Void... params) {
            try {
                // A null token key falls back to the empty key when the token is read.
                String token = preferenceStore.getDecryptedString(PrefKeys.getTokenKey() != null ? PrefKeys.getTokenKey() : "");
                return new DishApiClient(getActivity(), token).getVoucherForSvc(activity);
            } catch (CustomException ex) {
                mRuntimeException = true;
                mExceptionMessage = ex.getMessage();
                return null;
            } catch (Exception ex) {
                mRuntimeException = true;
                mExceptionMessage = ex.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ResponseGetVoucherForSVC responseGetVoucherForSVC) {
            if (mRuntimeException) {
                activity.showAlert(mExceptionMessage);
            } else if (responseGetVoucherForSVC.getResult().getVoucherResult().getBSPVoucherNo() != null) {
                llsvcvoucher.setVisibility(View.VISIBLE);
                txtBoxService.setText("0.0");
                // The SVC price comes off the total only if no voucher was applied yet, so a
                // manual voucher followed by an auto one does not subtract it twice.
                if (!voucherApplied) {
                    grandTotal = grandTotal - installation.getSVCPrice();
                }
                bspVoucherNo = responseGetVoucherForSVC.getResult().getVoucherResult().getBSPVoucherNo();
                bspVoucherCode = responseGetVoucherForSVC.getResult().getVoucherResult().getBSPVoucherCode();
                mTextView_GrandTotal_price.setText("\u20b9" + Math.round(grandTotal) + "\nDiscount Amt.");
                txtpickvoucher.setEnabled(false);
                txtpickvoucher.setLinkTextColor(Color.parseColor("#808080"));
                txtvoucherpin.setText(responseGetVoucherForSVC.getResult().getVoucherResult().getBSPVoucherCode());
                txtvouchercode.setText(responseGetVoucherForSVC.getResult().getVoucherResult().getBSPVoucherNo());
                voucherApplied = true;
            }
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onPreExecute() {
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Submits the installation in the background. The execute parameters are the package list, the
     * discount amount, the upgrade IDs and the transaction ID, in that order. The task sends
     * grandTotal, the kitty, the vouchers, the HD sampler and the whole arguments bundle with the
     * installation fields. Exceptions are turned into a stored message for onPostExecute.
     */
    class SubmitInstallationTask extends AsyncTask<String, Void, String> {
        private boolean mRuntimeException;
        private String mExceptionMessage;

        @Override
        protected String doInBackground(String... params) {
            try {
                advanceSchemeId = installation.getAdvanceSchemeId();
                int addonDisAmt;
                // A discount amount that does not parse falls back to basePrice cut to an int.
                try {
                    addonDisAmt = Integer.parseInt(params[1]);
                } catch (Exception e) {
                    addonDisAmt = (int) basePrice;
                }
                String loginId = preferenceStore.getDecryptedString(PrefKeys.getLoginIdKey());
                String userId;
                if (loginId != null) {
                    userId = preferenceStore.getDecryptedString(PrefKeys.getLoginIdKey());
                } else {
                    userId = "";
                }
                // With no stored login ID, userId is the empty string, parseInt throws, and the
                // outer catch turns that into an error alert.
                int logInId = userId != null ? Integer.parseInt(userId) : 0;
                String vcNoByInstDealer;
                String sTBUIdByInstDealer;
                // Dealer VC and STB numbers are sent only for auto-activation schemes with
                // hardware scheme 1294, 717 or 3649 when the customer does not install the box
                // themselves; otherwise both are empty.
                if (schemeDetails != null && schemeDetails.getIsAutoActivation() == 1
                        && (installation.getHardwareSchemeId() == 1294 || installation.getHardwareSchemeId() == 717
                        || installation.getHardwareSchemeId() == 3649)
                        && !installation.isISInstlByCustAvlbl()) {
                    vcNoByInstDealer = installation.getVcNoByInstallationByDealer();
                    sTBUIdByInstDealer = installation.getStbNoByInstallationByDealer();
                } else {
                    sTBUIdByInstDealer = "";
                    vcNoByInstDealer = "";
                }
                String token = preferenceStore.getDecryptedString(PrefKeys.getTokenKey() != null ? PrefKeys.getTokenKey() : "");
                DishApiClient client = new DishApiClient(getActivity(), token);
                return client.submitInstallation(activity, installation.getConnectionType(), installation.getVoucherFlag(),
                        installation.getVoucherNo(), installation.getVoucherPin(), installation.getVcNo(), installation.getStbNo(),
                        installation.getBoxType(), installation.getParentType(), installation.getParentVCTokenNo(), installation.getSpokenWith(),
                        installation.getCustomerName(), installation.getMobileNo(), installation.getAltMNo(), installation.getTelOff(),
                        "" + geoLocation.getCityNameRowId(), installation.getPinCode(), installation.getAddress1(), installation.getAddress2(),
                        installation.getOfferPackageID(), installation.getParentOfferPackageID(), "" + installation.getAddMore(), installation.getIsODU(),
                        installation.getRemarks(), installation.getPromoterID(), installation.getEwcAmount(), grandTotal,
                        installation.getKittyAmount(), params[0], installation.getIsEMIChecked(), addonDisAmt,
                        installation.getLocalityRowId(), installation.getSelectedNonStopPkgSchemaId(), installation.getNonStopOfferPrice(),
                        installation.getSelectedLangZoneId(), installation.getSelectedAdvPackId(), advanceSchemeId, installation.getOfferCategory(),
                        params[2], installation.getNonStopKittyPrice(), installation.getPayTermId(), installation.getPayTermName(), params[3],
                        installation.getLandmark(), logInId, sTBUIdByInstDealer, vcNoByInstDealer, installation.getSelectedOfferID(),
                        installation.getSchemeCode(), installation.getSchemeDesc(), schemeDetails.getIsAutoActivation(),
                        installation.getOnBehalfType(), installation.getOnBehalfId(), installation.isWhatsAppConsent(), installation.getLanguageName(),
                        bspVoucherNo, bspVoucherCode, hdSamplerId, hdSamplerData, arguments);
            } catch (CustomException ex) {
                mRuntimeException = true;
                mExceptionMessage = ex.getMessage();
                return null;
            } catch (Exception ex) {
                mRuntimeException = true;
                mExceptionMessage = ex.getMessage();
                return null;
            }
        }

        /**
         * Shows the outcome of the submission. A known duplicate-mobile message also reopens the
         * mobile field for editing. A reply without the custom error markers is a success and goes
         * to the share dialog. A marked reply goes to the payment dialog. A null result with no
         * exception is reported as a saved request.
         */
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (mRuntimeException) {
                activity.showAlert(mExceptionMessage);
                if (mExceptionMessage.contains("Mobile No. entered by you is already punched for some other subscriber. Please use other Mobile No.")
                        || mExceptionMessage.contains("Mobile No is already used for some other installation request.")) {
                    focusMobileNo();
                }
            } else if (result != null) {
                if (!result.contains("CustomErrMsg") && !result.contains("CustomErrCode")) {
                    // POSTPAID shows the grand total to collect from the customer; PRIPAID shows
                    // Rs 0, because the amount comes from the kitty.
                    if (!paymentMode.isEmpty() && paymentMode.equalsIgnoreCase("POSTPAID")) {
                        result = "Rs " + grandTotal + " to be collected from the customer \n\n" + result;
                    } else if (!paymentMode.isEmpty() && paymentMode.equalsIgnoreCase("PRIPAID")) {
                        result = "Rs 0 to be collected from the customer \n\n" + result;
                    }
                    String userIdStr;
                    if (preferenceStore.getDecryptedString(PrefKeys.getUserIdKey()) != null) {
                        userIdStr = preferenceStore.getDecryptedString(PrefKeys.getUserIdKey());
                    } else {
                        userIdStr = "";
                    }
                    int userid = userIdStr != null ? Integer.parseInt(userIdStr) : 0;
                    String message = result + System.getProperty("line.separator") + "Entity Id : " + userid;
                    ShareDialogHelper.instance.showShareDialog(activity, "Thank you", message, "Installation");
                } else {
                    activity.showPaymentDialog(result, paymentMode, grandTotal);
                }
            } else {
                activity.showAlert(getString(R.string.installation_request_saved));
            }
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onPreExecute() {
            if (prog_Bar != null) {
                prog_Bar.setVisibility(View.VISIBLE);
            }
            // A new dialog replaces the shared field so that onPostExecute dismisses the one shown
            // for this task.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    /**
     * Requests or checks the installation OTP in the background. The constructor keeps the
     * installation arguments for the next step, and the single execute parameter is the flag: "0"
     * to send or resend, or the OTP typed by the user. onPostExecute passes the reply to
     * handleOtpResult.
     */
    class SubmitOtpTask extends AsyncTask<String, Void, SubmitOtpRequest> {
        private boolean mRuntimeException;
        private String mExceptionMessage;
        String packageList;
        String amount;
        String upgardeIds;
        String transactionId;

        public SubmitOtpTask(String packageList, String amount, String upgardeIds, String transactionId) {
            this.packageList = packageList;
            this.amount = amount;
            this.upgardeIds = upgardeIds;
            this.transactionId = transactionId;
        }

        @Override
        protected SubmitOtpRequest doInBackground(String... params) {
            int userid = 0;
            String loginType = params[0];
            String tokenKey = preferenceStore.getDecryptedString(PrefKeys.getTokenKey() != null ? PrefKeys.getTokenKey() : "");
            DishApiClient client = new DishApiClient(getActivity(), tokenKey);
            SubmitOtp submitOtp = new SubmitOtp();
            submitOtp.setFlag(loginType);
            // The OTP goes to the customer's number, and the dealer VC and STB numbers go with it.
            submitOtp.setMobileNo(installation.getMobileNo());
            submitOtp.setVcNo(installation.getVcNoByInstallationByDealer());
            submitOtp.setStbNo(installation.getStbNoByInstallationByDealer());
            submitOtp.setCustomerName(installation.getCustomerName());
            submitOtp.setVoucherNo(installation.getVoucherNo());
            // The login ID is sent as 0 when none is stored.
            if (preferenceStore.getDecryptedString(PrefKeys.getLoginIdKey()) != null) {
                String loginId = preferenceStore.getDecryptedString(PrefKeys.getLoginIdKey());
                Objects.requireNonNull(loginId);
                userid = Integer.parseInt(loginId);
            }
            submitOtp.setLoginId(String.valueOf(userid));
            submitOtp.setSelectedsOrganization("1");
            // The address is sent as line one, line two and landmark joined with commas.
            submitOtp.setAddress(installation.getAddress1() + ", " + installation.getAddress2() + ", " + installation.getLandmark());
            try {
                return client.submitOtp(submitOtp);
            } catch (CustomException ex) {
                mRuntimeException = true;
                mExceptionMessage = ex.getMessage();
                return null;
            } catch (Exception ex) {
                mRuntimeException = true;
                mExceptionMessage = ex.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(SubmitOtpRequest result) {
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.GONE);
            }
            if (mRuntimeException) {
                activity.showAlert(mExceptionMessage);
            } else {
                // handleOtpResult either reopens the OTP dialog with the same arguments or submits
                // the installation, so the arguments kept in the constructor carry the flow
                // forward.
                handleOtpResult(result, packageList, amount, upgardeIds, transactionId);
                if (getStatus() == AsyncTask.Status.PENDING || getStatus() == AsyncTask.Status.RUNNING) {
                    cancel(true);
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }
        }
    }
}
