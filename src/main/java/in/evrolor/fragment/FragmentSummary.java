/*
 * Shows the price summary for a subscriber's pack change and carries the change through to
 * submission. onCreate reads the bundle arguments and the shared SubscriptionSession. onCreateView
 * builds an NTOPacksRequest from the chosen packages, and fetchOptimizedPacks sends it, sets the
 * price fields and fills optimizedPacks and packageList. fetchPackageChannels then loads the
 * channel list, and populateSummary fills the grids and enables Submit. Submit runs
 * checkLockInPolicy, whose reply leads through handleProcessFlag to a confirmation, an OTP or
 * happy-code dialog, or authorizePackChange, and from there to submitPackChange. Request JSON goes
 * through desENC of an AY instance and replies through desDC before Gson parses them; most
 * callbacks first check context, which onDetach and onDestroy set to null.
 */
package in.evrolor.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiService;
import app.api.ApiClientFactory;
import app.store.AddsOnRepository;
import app.store.SelectionRepository;

import app.config2.AppConstants;
import app.config2.ChannelIds;

import app.util.DebugLog;
import app.util.DeviceIdUtil;
import app.util.DialogHelper;
import app.util.DialogHelper2;
import app.util.IntCallback;
import app.util.NullSafe;
import util.PrefKeys;
import app.util.SessionManager;
import app.util.ShareDialogHelper;
import app.util.SubscriptionSession;

import app.session.PreferenceReader;

import in.evrolor.Adapter.ComparissionGainAdapter;
import in.evrolor.Adapter.ComparissionLossAdapter;
import in.evrolor.Adapter.ContentInfoAdapter;
import in.evrolor.Adapter.MultiVCNCFDisplayAdapter;
import in.evrolor.Adapter.RecyclerViewOptimizeAdapter;
import in.evrolor.Model.AddsONModel;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.GetAllPackagewiseChannels.GetAllPackagewiseChannels;
import in.evrolor.Model.GetNTOUpdate;
import in.evrolor.Model.GetNTOUpdateResult;
import in.evrolor.Model.GetSubscriberInfoForPackageChange.GetSubscriberInfoForPackageChange;
import in.evrolor.Model.MultiChildVCDetail;
import in.evrolor.Model.NTOPacksRequest;
import in.evrolor.Model.PackagewiseChannelRequest.Packages;
import in.evrolor.Model.PackagewiseChannelRequest.PackagewiseChannelRequest;
import in.evrolor.Model.RequestOptimizerChange.RequestOptimizerPackChange;
import in.evrolor.Model.SubmitPackChange.RequestSubmitPackChange;
import in.evrolor.Model.SubmitPackChange.result.PackChangeAuthResponse;
import in.evrolor.Model.SubmitPackChange.result.ResponseLockInPolicyPackChange;
import in.evrolor.Model.SubmitPackChange.result.ResultLockinPolicy;
import in.evrolor.Model.SubmitPackChange.result.ResultSubmitPackChange;
import in.evrolor.activity.AY;
import in.evrolor.activity.ActivitySummaryNew;
import in.evrolor.activity.FilterScreenGeneric;
import in.evrolor.activity.R;
import in.evrolor.model.BAlacrteOptimizedPackRequest.AlacrteOptimizedPackRequest;
import in.evrolor.model.NewCustomChannels;
import in.evrolor.model.Result;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.Subscriber;
import in.evrolor.models.WatchoFlexi.AddWatchoPlanResModel;
import in.evrolor.models.generateOTPResponse.GenerateOTPResponse;
import in.evrolor.models.ltr_pack_change.Response_TV_OTP;
import in.evrolor.models.validateVASOTP.ValidateVASOTPResponse;
import in.evrolor.models.vasOTP.GenerateVASOTP;
import in.evrolor.models.vasOTP.ValidateVASOTPRequest;
import in.evrolor.utility.NetworkChangeReceiver;
import in.evrolor.utility.Package;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment hosted by ActivitySummaryNew, since onCreate casts the attached context to that class.
 * It handles its own view clicks, search text, ContentInfoAdapter count and remove callbacks,
 * ComparissionLossAdapter events, and IntCallback results from the NetworkChangeReceiver it
 * registers in onResume. The onChannelSelected and onServiceRemoved hooks have empty bodies, so
 * those events change nothing here.
 */
public class FragmentSummary extends Fragment implements View.OnClickListener, SearchView.OnQueryTextListener, ContentInfoAdapter.CountListener, ComparissionLossAdapter.LossAdapterListener, ContentInfoAdapter.RemoveListener, IntCallback {
    /**
     * Channels in the summary's content grid. fetchPackageChannels rebuilds it from the
     * package-wise channel reply, and the filter screen's result for request code 4 replaces it.
     * The search listener and the content filter button read it.
     */
    public ArrayList<Channel> contentChannels = new ArrayList<>();
    /**
     * Channels shown in the gain grid. The filter screen's result for request code 3 replaces the
     * list, and populateSummary picks the grid layout from its size.
     */
    public List<Channel> gainChannels = new ArrayList<>();
    /**
     * Channels shown in the loss grid. The filter screen's result for request code 2 replaces the
     * list, and populateSummary picks the grid layout from its size.
     */
    public List<Channel> lossChannels = new ArrayList<>();
    public ArrayList<NewCustomChannels> customChannels = new ArrayList<>();
    /**
     * Rows of the last summary reply that match the current copy-to-all mode. They drive the packs
     * grid and form the package list of the package-wise channel request.
     */
    List<GetNTOUpdateResult> optimizedPacks = new ArrayList<>();
    /**
     * Every row of the last summary reply, unfiltered. The copy-to-all checkbox re-reads totals
     * from it without a new request, and handleProcessFlag compares the first row's total with tax
     * against the recharge amount.
     */
    List<GetNTOUpdateResult> optimizedResults = new ArrayList<>();
    @BindView(R.id.btn_apply)
    Button mBtnApply;
    @BindView(R.id.TextView_Header)
    TextView mTextView_Name;
    @BindView(R.id.checkBox_CopyAll)
    CheckBox mcheckBox_CopyAll;
    ArrayList<Channel> selectedChannels = new ArrayList<>();
    /**
     * Packages the user picked. They are loaded from SelectionRepository when no pack name
     * argument was given. The full-HD switch adds or removes its entry, and refreshPackSelection
     * rebuilds the summary request from the list.
     */
    List<SelectionModel> selectedModels;
    @BindView(R.id.tv_Packs)
    TextView mTextView_Packs;
    @BindView(R.id.tv_paidChannel)
    TextView mTextView_PaidChannel;
    @BindView(R.id.tv_paidChannel_count)
    TextView mTextView_PaidChannelCount;
    @BindView(R.id.tv_subtotal)
    TextView mTextView_Subtotal_price;
    @BindView(R.id.tv_grandTotal_price)
    TextView mTextView_GrandTotal_price;
    @BindView(R.id.tv_grandTotal)
    TextView mTextView_GrandTotal;
    @BindView(R.id.tv_bestfit)
    TextView mTextView_BestFit;
    @BindView(R.id.tv_bestfit_price)
    TextView mTextView_Bestfit_price;
    @BindView(R.id.gst)
    TextView mTextView_GST_price;
    @BindView(R.id.tv_AddsOn)
    TextView mTextView_AddsOn;
    @BindView(R.id.tv_NCF_price)
    TextView mTextView_NCF_price;
    @BindView(R.id.tv_NCF)
    TextView mTextView_NCF;
    @BindView(R.id.ContentInfo_Total)
    TextView mTextView_ContentInfo;
    @BindView(R.id.tv_bouquet_price)
    TextView mTextView_Bouquet_price;
    @BindView(R.id.tv_bouquet)
    TextView mTextView_Bouquet;
    @BindView(R.id.tv_GST_title)
    TextView tvGSTTitle;
    @BindView(R.id.RecyclerView_channels)
    RecyclerView mRecyclerViewChannels;
    @BindView(R.id.recycler_view_list_Content_info)
    RecyclerView mRecyclerViewListContentInfo;
    @BindView(R.id.RecyclerView_packs)
    RecyclerView mRecyclerViewPacks;
    @BindView(R.id.recycler_view_NCF)
    RecyclerView mRecyclerviewNCF;
    /**
     * Packages of the summary rows kept for the current mode. buildSubmitRequest sends exactly
     * these packages, so they must come from a successful fetch before any submit step.
     */
    List<Package> packageList;
    /**
     * Single list object reused for every NTOPacksRequest. It is cleared before each rebuild, so
     * the request that already holds this list sees the change as well. fetchOptimizedPacks
     * appends flexi add-ons into it through request.getPackages().
     */
    List<Package> packageRequestList = new ArrayList<>();
    @BindView(R.id.tv_ViewAll_Pack)
    TextView mTextView_ViewAll_Pack;
    @BindView(R.id.btn_pay_back)
    Button btn_pay_back;
    @BindView(R.id.btn_pay_submit)
    Button btn_pay_submit;
    @BindView(R.id.Linear_layout_Description)
    LinearLayout LinearLayoutDescription;
    @BindView(R.id.lay_payment_subtotal)
    LinearLayout laySubtotal;
    @BindView(R.id.lay_payment_gst)
    LinearLayout layGst;
    @BindView(R.id.layoutComparission)
    LinearLayout layoutComparission;
    @BindView(R.id.layout_continue)
    ConstraintLayout layout_continue;
    @BindView(R.id.SearchView)
    SearchView mSearchView;
    @BindView(R.id.recycler_view_list_Content_info_pros)
    RecyclerView recycler_view_list_Content_info_pros;
    @BindView(R.id.tv_fragmentPayment_Gain)
    TextView tvFragmentPaymentGain;
    @BindView(R.id.no_rec_content)
    TextView no_rec_content;
    @BindView(R.id.tv_gain_record)
    TextView tv_gain_record;
    @BindView(R.id.filter_content)
    TextView filter_content;
    @BindView(R.id.ComparissionInfo)
    TextView ComparissionInfo;
    @BindView(R.id.tv_GST_value)
    TextView tvGst;
    @BindView(R.id.tv_FragmentPayment_HD_Count)
    TextView tv_FragmentPayment_HD_Count;
    @BindView(R.id.tv_payment_packtypeprice)
    TextView tvpacktypetitle;
    @BindView(R.id.recycler_view_list_Content_info_cons)
    RecyclerView recycler_view_list_Content_info_cons;
    @BindView(R.id.tv_fragmentPayment_Loss)
    TextView tvFragmentPaymentLoss;
    @BindView(R.id.tv_gain)
    TextView tv_gain;
    @BindView(R.id.tv_loss)
    TextView tv_loss;
    @BindView(R.id.tv_loss_record)
    TextView tv_loss_record;
    @BindView(R.id.tv_ViewAll)
    TextView mtvViewAllContentInfo;
    @BindView(R.id.filter_gain)
    TextView filter_gain;
    @BindView(R.id.filter_loss)
    TextView filter_loss;
    @BindView(R.id.NCF_Amount_layout)
    LinearLayout mNCF_Amount_layout;
    @BindView(R.id.Linear_layout_Description_Detail)
    LinearLayout mLinear_layout_Description_Detail;
    RequestOptimizerPackChange optimizerRequest;
    SelectionRepository selectionStore;
    List<Result> subscriberResults;
    AlacrteOptimizedPackRequest alacarteRequest;
    private NetworkChangeReceiver networkReceiver;
    /**
     * Parsed reply of the last authorizePackChange call. It is reset to null before each
     * authorisation or happy-code request.
     */
    PackChangeAuthResponse authResponse;
    /**
     * Non-cancellable progress dialog created in onCreate. Network calls show it, and their
     * callbacks dismiss it on each outcome that ends the call.
     */
    ProgressDialog loadingDialog;
    View rootView;
    private RecyclerViewOptimizeAdapter packAdapter;
    private ContentInfoAdapter contentAdapter;
    private ComparissionGainAdapter gainAdapter;
    private ComparissionLossAdapter lossAdapter;
    private SessionManager sessionHelper;
    AddsOnRepository packRepository;
    private TextView displayMessage;
    private ObjectAnimator colorAnimator;
    /**
     * Pack type from the 'strType' argument after onCreate maps it. FT becomes FP and DP stays DP.
     * BF becomes an empty string, while the global AppConstants.packTypeCode is set to BF.
     */
    private String selectedType = "";
    /**
     * Totals shown in the price rows. fetchOptimizedPacks and the copy-to-all handler overwrite
     * them from the chosen reply row, and buildSubmitRequest sends grandTotal and packPrice.
     */
    private double ncfAmount = 0;
    private double packPrice = 0;
    private double grandTotal = 0;
    private double bouquetPrice = 0;
    private double gstAmount = 0;
    private Subscriber subscriber;
    private List<Channel> originalContentChannels;
    private List<Channel> originalLossChannels;
    private List<Channel> originalGainChannels;
    /**
     * selectedPackIds gathers chosen package ids, each followed by a comma. It starts from the
     * 'packageid' argument, or AppConstants.schemeId when that argument is missing, and it is
     * reset on each successful summary reply.
     */
    private String excludedPacks = "", selectedPackIds = "", selectedPackPrice = "", selectedPackName = "", priceWithoutTax = "", bundlePackageId = "";
    private List<String> packNames;
    /**
     * Per-card detail rows taken from summary rows whose CopyToAll is 0. They are listed in the
     * NCF block when copy-to-all is off.
     */
    private List<MultiChildVCDetail> ncfDetails;
    private ActivitySummaryNew activity;
    private MultiVCNCFDisplayAdapter ncfAdapter;
    /**
     * Channel count from the kept summary row, shown as the paid channel count.
     */
    private int channelCount = 0;
    /**
     * 1 when totals apply to all child cards, otherwise 0. It decides which reply rows are kept,
     * which NCF list is shown, and what the summary request and buildSubmitRequest send.
     */
    private int copyToAllFlag = 0;
    /**
     * Scheme id of the last ZONAL row in the summary reply. buildSubmitRequest prefers it when it
     * is above zero.
     */
    private int schemeId;
    private DialogHelper2 connectionHelper;
    private Context context;
    /**
     * VAS packages of the current subscription, read from the session in onCreate.
     * handleProcessFlag compares them with newVasPackages.
     */
    private ArrayList<in.evrolor.Model.GetSubscriberInfoForPackageChange.Package> vasPackages;
    /**
     * VAS packages in the last summary reply, rebuilt on each successful fetch.
     */
    private ArrayList<in.evrolor.Model.GetSubscriberInfoForPackageChange.Package> newVasPackages;
    /**
     * No-internet dialog. connectionHelper.buildInternetDialog builds it on first need, and the
     * same instance is reused after that.
     */
    private AlertDialog networkDialog = null;
    /**
     * Set by handleProcessFlag when the sorted current and new VAS lists differ at some position.
     */
    private boolean packMismatch = false;
    /**
     * Total recharge amount from the session account. handleProcessFlag refreshes it when the
     * account is present.
     */
    private double rechargeAmount = 0.0;
    private Dialog otpDialog;
    /**
     * Process id sent with VAS OTP requests. showConfirmDialog sets it to 5 for the pack-change
     * message and 2 for the VAS message. Resend reads this field rather than the method parameter.
     */
    private int processId = 2;
    private boolean isPackChange = false;
    /**
     * Last built summary request. onIntResult resends it when the network receiver reports
     * connectivity.
     */
    private NTOPacksRequest packsRequest;
    /**
     * Per-card detail rows from summary rows whose CopyToAll is 1. They are listed in the NCF
     * block when copy-to-all is on.
     */
    List<MultiChildVCDetail> ncfChildDetails;
    /**
     * HD upgrade bouquet from the 'hd99' argument. When it is present the full-HD switch is shown,
     * and its lock-in fields can block changes to the switch.
     */
    private in.evrolor.Model.BouquetAddOn.Result hdBouquet;
    private SwitchCompat fullHdToggle;
    private TextView fullHdAmount;
    private View fullHdLayout;
    /**
     * Selection entry for the HD upgrade. It is created on first switch-on or taken from saved
     * selections with category HDUPGRADE, and it is kept so the same object is added and removed.
     */
    private SelectionModel hdUpgradeSelection;
    /**
     * Optional add-ons from the 'flexi_addon' argument. fetchOptimizedPacks appends each one to
     * every summary request.
     */
    private ArrayList<AddWatchoPlanResModel.Result> flexiAddOns;
    /**
     * Add-ons emitted by AddsOnRepository. The content and loss adapters receive them.
     */
    List<AddsONModel> addOns;
    /**
     * SD and HD channel counts from the last package-wise channel reply, shown beside the paid
     * channel count.
     */
    int hdChannelCount = 0, sdChannelCount = 0;
    ApiService apiService;
    /**
     * Copied from the session subscriber in onCreate. Any non-zero value skips the price-rise
     * confirmation in handleProcessFlag.
     */
    private int isZingFtaSub = 0;
    /**
     * AY instance created in onCreateView and shared by the VAS OTP generate and validate calls.
     * The other calls create their own instances.
     */
    private AY desCipher;

    /**
     * Negative-button target of the confirmation dialog. It closes the dialog and does nothing
     * else.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Observer target for the add-on LiveData. Each non-empty emission is appended without
     * clearing, so the entries of repeated emissions accumulate in addOns.
     */
    private void addAddOns(List<AddsONModel> addsONModels) {
        if (addsONModels != null && !addsONModels.isEmpty()) {
            addOns.addAll(addsONModels);
        }
    }

    /**
     * Handles the full-HD switch. Switching on adds the HD upgrade selection to selectedModels,
     * and switching off removes it; both then call refreshPackSelection to re-request the summary.
     * While the bouquet is in lock-in, the switch is forced back on and a toast shows the days
     * left.
     */
    private void onFullHdToggled(CompoundButton buttonView, boolean isChecked) {
        // isShown is false while the view is not yet on screen. The setChecked call in
        // onCreateView therefore neither fetches nor shows a toast here.
        if (!buttonView.isShown())
            return;
        // Lock-in blocks the change when the remaining days parse above zero and the in-lock-in
        // flag equals "1". The parse goes through NullSafe.emptyToZero first.
        if (Integer.parseInt(NullSafe.emptyToZero(hdBouquet.getRemainingLockInDays())) > 0 && NullSafe.nullToEmpty(hdBouquet.getIsInLockIn()).equals("1")) {
            // Forcing the switch back on re-enters this listener only if the state actually
            // changes. On re-entry the same lock-in test returns early again.
            buttonView.setChecked(true);
            String remainingDays = hdBouquet.getRemainingLockInDays();
            String message = remainingDays + " ".concat(getString(R.string.remaining_days));
            try {
                // Example: remaining "1" gives "1 Lockin Day Remaining", while "5" gives 5
                // followed by the remaining_days string. A value that fails to parse keeps the
                // message built just above.
                int daysCount = Integer.parseInt(remainingDays);
                if (daysCount == 1)
                    message = daysCount + " Lockin Day Remaining";
                else
                    message = daysCount + " ".concat(getString(R.string.remaining_days));
            } catch (Exception ignored) {
            }
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            return;
        }

        if (isChecked) {
            // The selection is built once from the bouquet's fields and then reused. The contains
            // check below therefore sees the same object on later toggles.
            if (hdUpgradeSelection == null) {
                hdUpgradeSelection = new SelectionModel();
                hdUpgradeSelection.setChannelID("");
                hdUpgradeSelection.setServiceId("" + hdBouquet.getPackageID());
                hdUpgradeSelection.setSelectedPrice("" + hdBouquet.getPriceWithTax());
                hdUpgradeSelection.setPackageType("" + hdBouquet.getPackageType());
                hdUpgradeSelection.setPackageId("" + hdBouquet.getPackageID());
                hdUpgradeSelection.setPackageName("" + hdBouquet.getPackageNameWithPriceAndTax());
                hdUpgradeSelection.setPackageCategory("" + hdBouquet.getPackageCategory());
            }
            // The contains check stops a second copy from being added when the switch is turned on
            // again.
            if (hdUpgradeSelection != null && !selectedModels.contains(hdUpgradeSelection))
                selectedModels.add(hdUpgradeSelection);
            refreshPackSelection();
        } else {
            // When no HD entry is remembered, a probe carrying only the bouquet's package id and
            // category is looked up. Any match found through SelectionModel equality becomes the
            // entry to remove.
            if (hdUpgradeSelection == null) {
                SelectionModel dummy = new SelectionModel();
                dummy.setPackageId(hdBouquet.getPackageID());
                dummy.setPackageCategory(hdBouquet.getPackageCategory());
                int removedIndex = selectedModels.indexOf(dummy);
                if (removedIndex >= 0)
                    hdUpgradeSelection = selectedModels.get(removedIndex);
            }
            if (hdUpgradeSelection != null)
                selectedModels.remove(hdUpgradeSelection);
            // Both branches re-request the summary, so the prices and packs reflect the new
            // selection.
            refreshPackSelection();
        }
    }

    /**
     * Switches the summary between all-cards and single-card mode without a new request. It zeroes
     * the totals, shows the matching NCF detail list, and re-reads ncfAmount, channelCount,
     * packPrice and grandTotal from the optimizedResults rows whose CopyToAll equals the new flag.
     */
    private void onCopyAllClicked(View v) {
        if (((CheckBox) v).isChecked()) {
            // Setting the flag first makes later summary requests, the row choice in
            // fetchOptimizedPacks, and buildSubmitRequest use all-cards mode.
            copyToAllFlag = 1;
            mTextView_Subtotal_price.setText("₹");
            tvGst.setText("₹");
            mTextView_GrandTotal.setText("");
            mTextView_NCF_price.setText("₹");
            ncfAmount = 0;
            packPrice = 0;
            gstAmount = 0;
            grandTotal = 0;
            // Child-card NCF rows come from summary rows with CopyToAll 1. When there are none,
            // the NCF list and its amount block are hidden.
            if (copyToAllFlag == 1 && ncfChildDetails != null && !ncfChildDetails.isEmpty()) {
                mRecyclerviewNCF.setVisibility(View.VISIBLE);
                mNCF_Amount_layout.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                mRecyclerviewNCF.setLayoutManager(gridLayoutManager);
                ncfAdapter = new MultiVCNCFDisplayAdapter(context, ncfChildDetails);
                mRecyclerviewNCF.setAdapter(ncfAdapter);
            } else {
                mNCF_Amount_layout.setVisibility(View.GONE);
                mRecyclerviewNCF.setVisibility(View.GONE);
            }
            // Each matching row overwrites the totals, so the last matching row wins, and each
            // row's id is appended to selectedPackIds with a trailing comma. Example: rows with
            // CopyToAll 1 priced 250 and then 300 without tax leave packPrice at 300.
            for (int i = 0; i < optimizedResults.size(); i++) {
                if (optimizedResults.get(i).getCopyToAll() == 1) {
                    ncfAmount = optimizedResults.get(i).getNCF();
                    channelCount = optimizedResults.get(i).getChannelCount();
                    selectedPackIds += optimizedResults.get(i).getPackageID() + ",";
                    packPrice = optimizedResults.get(i).getTotalOptimizedPackgesPriceWithoutTax();
                    grandTotal = optimizedResults.get(i).getTotalOptimizedPackgesPriceWithTax();
                }
            }

            laySubtotal.setVisibility(View.VISIBLE);
            tvpacktypetitle.setText("Pack Price");
            mTextView_Subtotal_price.setText("₹" + String.format("%.2f", packPrice));
            // Two-line caption whose second line is smaller; see buildGrandTotalText.
            mTextView_GrandTotal.setText(buildGrandTotalText(new String[]{"Grand Total", "(Including GST)"}));
            mTextView_BestFit.setVisibility(View.VISIBLE);
            mTextView_BestFit.setVisibility(View.GONE);
            mTextView_Bestfit_price.setText("₹" + String.format("%.2f", 0.00));
            mTextView_Bestfit_price.setVisibility(View.GONE);
            mTextView_NCF_price.setText("₹" + String.format("%.2f", ncfAmount));
            if (bouquetPrice != 0) {
                mTextView_Bouquet_price.setText("₹" + String.format("%.2f", bouquetPrice));
            } else {
                mTextView_Bouquet_price.setVisibility(View.GONE);
                mTextView_Bouquet.setVisibility(View.GONE);
            }

            // The caption follows the global pack type: FP, BF and DP map to the three price
            // captions, and any other code leaves the text as it was. The caption view itself was
            // hidden just above.
            if (AppConstants.packTypeCode.equals("FP")) {
                mTextView_BestFit.setText("FTA Price");
            } else if (AppConstants.packTypeCode.equals("BF")) {
                mTextView_BestFit.setText("Best Fit Price");
            } else if (AppConstants.packTypeCode.equals("DP")) {
                mTextView_BestFit.setText("DRC Price");
            }

            // Math.round gives the nearest whole value, which is then shown with two decimals.
            // Example: 349.50 becomes 350 and displays as ₹350.00.
            grandTotal = Float.valueOf(Math.round(grandTotal));
            mTextView_GrandTotal_price.setText("₹" + String.format("%.2f", grandTotal));
        } else {
            // Unchecked: the same steps in single-card mode, using rows with CopyToAll 0 and the
            // ncfDetails list.
            copyToAllFlag = 0;
            ncfAmount = 0;
            packPrice = 0;
            gstAmount = 0;
            grandTotal = 0;
            mTextView_Subtotal_price.setText("₹");
            tvGst.setText("₹");
            mTextView_GrandTotal.setText("");
            mTextView_NCF_price.setText("₹");
            if (copyToAllFlag == 0 && ncfDetails != null && !ncfDetails.isEmpty()) {
                mRecyclerviewNCF.setVisibility(View.VISIBLE);
                mNCF_Amount_layout.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                mRecyclerviewNCF.setLayoutManager(gridLayoutManager);
                ncfAdapter = new MultiVCNCFDisplayAdapter(context, ncfDetails);
                mRecyclerviewNCF.setAdapter(ncfAdapter);
            } else {
                mNCF_Amount_layout.setVisibility(View.GONE);
                mRecyclerviewNCF.setVisibility(View.GONE);
            }

            for (int i = 0; i < optimizedResults.size(); i++) {
                if (optimizedResults.get(i).getCopyToAll() == 0) {
                    ncfAmount = optimizedResults.get(i).getNCF();
                    channelCount = optimizedResults.get(i).getChannelCount();
                    selectedPackIds += optimizedResults.get(i).getPackageID() + ",";
                    packPrice = optimizedResults.get(i).getTotalOptimizedPackgesPriceWithoutTax();
                    grandTotal = optimizedResults.get(i).getTotalOptimizedPackgesPriceWithTax();
                }
            }

            laySubtotal.setVisibility(View.VISIBLE);
            tvpacktypetitle.setText("Pack Price");
            mTextView_Subtotal_price.setText("₹" + String.format("%.2f", packPrice));
            // Here packPrice takes in ncfAmount after the subtotal text was already set from the
            // value without it. Example: a pack of 300 and NCF of 130 show ₹300.00 but leave
            // packPrice at 430 for buildSubmitRequest.
            packPrice += ncfAmount;
            mTextView_GrandTotal.setText(buildGrandTotalText(new String[]{"Grand Total", "(Including GST)"}));
            mTextView_BestFit.setVisibility(View.VISIBLE);
            mTextView_BestFit.setVisibility(View.GONE);
            mTextView_Bestfit_price.setText("₹" + String.format("%.2f", 0.00));
            mTextView_Bestfit_price.setVisibility(View.GONE);
            mTextView_NCF_price.setText("₹" + String.format("%.2f", ncfAmount));
            if (bouquetPrice != 0) {
                mTextView_Bouquet_price.setText("₹" + String.format("%.2f", bouquetPrice));
            } else {
                mTextView_Bouquet_price.setVisibility(View.GONE);
                mTextView_Bouquet.setVisibility(View.GONE);
            }

            if (AppConstants.packTypeCode.equals("FP")) {
                mTextView_BestFit.setText("FTA Price");
            } else if (AppConstants.packTypeCode.equals("BF")) {
                mTextView_BestFit.setText("Best Fit Price");
            } else if (AppConstants.packTypeCode.equals("DP")) {
                mTextView_BestFit.setText("DRC Price");
            }

            grandTotal = Float.valueOf(Math.round(grandTotal));
            mTextView_GrandTotal_price.setText("₹" + String.format("%.2f", grandTotal));
        }
    }

    /**
     * Asks the user to confirm before an OTP is requested. isPackMismatch chooses the message and
     * the process id later sent with the OTP: 5 for the pack-change message and 2 for the VAS
     * message. OK calls requestVasOtp with that id, and NO only closes the dialog.
     */
    private void showConfirmDialog(boolean isPackMismatch) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        isPackChange = isPackMismatch;
        if (isPackMismatch) {
            processId = 5;
            builder.setMessage(getString(R.string.packchange_confirmation));
        } else {
            processId = 2;
            builder.setMessage(getString(R.string.modify_vas));
        }
        builder.setPositiveButton("OK", (dialog, which) -> onConfirmYes(dialog, which));
        builder.setNegativeButton("NO", (dialog, which) -> dismissDialog(dialog, which));
        builder.show();
    }

    /**
     * Callback of the RMN question. A value of 1 requests a VAS OTP with the current processId.
     * Any other value opens the options dialog, whose confirm starts the happy-code flow in
     * requestHappyCode.
     */
    private void handleRmnResult(int which) {
        if (which == 1) {
            requestVasOtp(processId);
        } else {
            DialogHelper.showOptionsDialog(context, new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    requestHappyCode();
                }
            });
        }
    }

    /**
     * First step after Submit. It sends the submit request, with message type category "C", to
     * showMessageForRequest and branches on the decoded ResultLockinPolicy. The outcome is one of
     * three: show a message and continue, stop with a lock-in message, or go straight to
     * handleProcessFlag.
     */
    private void checkLockInPolicy() {
        if (activity != null && loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
        // create request
        AY desCipher = new AY();
        com.google.gson.Gson mapper = new com.google.gson.Gson();
        // buildSubmitRequest reads packageList and the totals left by the last successful summary
        // fetch, so this step must follow that fetch.
        RequestSubmitPackChange packChange = buildSubmitRequest();
        packChange.setMsgTypeCategory("C");
        String jsonRequest = mapper.toJson(packChange);
        EncodedRequestt encryptedRequest = new EncodedRequestt();
        encryptedRequest.setInputData(desCipher.desENC(jsonRequest));
        // request to api
        ApiClientFactory.getAuthClient(getActivity())
                .create(ApiService.class)
                .showMessageForRequest(encryptedRequest)
                .clone()
                .enqueue(new Callback<String>() {
                    // A failed call shows the throwable's message in a dialog whose listener is
                    // null, so no further step runs.
                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        // Returns early when the host activity is gone or finishing, so no dialog
                        // is built on it.
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        String message = NullSafe.serverMessageOrDefault(t.getLocalizedMessage());
                        showMessageDialog(message, null);
                    }

                    @Override
                    public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                        // The loading dialog is dismissed before the activity check, so it does
                        // not stay up after a reply arrives.
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        if (response.isSuccessful()) {
                            String encryptedString = response.body();
                            if (encryptedString != null) {
                                String plainString = new String(desCipher.desDC(encryptedString));
                                DebugLog.logWarning("plain String result", plainString);
                                ResultLockinPolicy result = mapper.fromJson(plainString, ResponseLockInPolicyPackChange.class).getResult();
                                if (result != null) {
                                    // Display flag 1 shows the server text. Okay continues into
                                    // handleProcessFlag, and the No button that showMessageDialog
                                    // adds for a non-null listener stops the flow.
                                    if (result.getIsMsgToBeDisplayed() == 1)
                                        showMessageDialog(result.getMsgText(), view -> handleLockInConfirm(result, view));
                                    else if (result.getIsMsgToBeDisplayed() == 2) {
                                        // Display flag 2 branches on the process flag. BLI stops
                                        // with the server text or the lock-in default, FP shows
                                        // the text and continues on Okay, any other flag continues
                                        // at once, and an empty flag stops with the default
                                        // lock-in text.
                                        if (result.getProcessFlag() != null && !result.getProcessFlag().isEmpty()) {
                                            if (result.getProcessFlag().equalsIgnoreCase("BLI")) {
                                                if (result.getMsgText() != null && !result.getMsgText().equalsIgnoreCase(""))
                                                    connectionHelper.showDialogBox(result.getMsgText());
                                                else
                                                    connectionHelper.showDialogBox(getResources().getString(R.string.lockin_val));
                                            } else if (result.getProcessFlag().equalsIgnoreCase("FP")) {
                                                showMessageDialog(result.getMsgText(), view -> handleFpConfirm(result, view));
                                            } else
                                                handleProcessFlag(result.getProcessFlag(), result.getIsMsgToBeDisplayed());
                                        } else
                                            connectionHelper.showDialogBox(getResources().getString(R.string.lockin_val));
                                    } else {
                                        // Any other display value goes straight to
                                        // handleProcessFlag without a message.
                                        handleProcessFlag(result.getProcessFlag(), result.getIsMsgToBeDisplayed());
                                    }
                                } else
                                    showMessageDialog("Couldn't process the request!", null);
                            } else {
                                showMessageDialog(response.message(), null);
                            }
                        } else {
                            // Non-2xx reply: the HTTP reason phrase is shown and the flow stops.
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            showMessageDialog(response.message(), null);
                        }
                    }


                    // Both handlers ignore their view argument, which dismissAndRun passes as
                    // null.
                    private void handleLockInConfirm(ResultLockinPolicy result, View view) {
                        handleProcessFlag(result.getProcessFlag(), result.getIsMsgToBeDisplayed());
                    }

                    private void handleFpConfirm(ResultLockinPolicy result, View view) {
                        handleProcessFlag(result.getProcessFlag(), result.getIsMsgToBeDisplayed());
                    }
                });
    }

    /**
     * Decides what follows the lock-in check. FP with display 1 asks about the RMN. Otherwise a
     * large price rise over the current recharge asks for pack-change confirmation. Failing that,
     * differences between the current and new VAS packages choose between the VAS confirmation and
     * direct authorisation.
     */
    private void handleProcessFlag(String processFlag, int msgDisplay) {
        if ("FP".equalsIgnoreCase(processFlag) && msgDisplay == 1) {
            DialogHelper.showLockInDialog(context, "Do you have the RMN?", which -> handleRmnResult(which));
        } else {
            // rechargeAmount is refreshed from the session account when the whole chain is
            // present. Without an account it keeps its previous value, which starts at 0.
            if (SubscriptionSession.getInstance().getSubscriberInfo().getResult() != null && SubscriptionSession.getInstance().getSubscriberInfo().getResult().getSubscriber() != null && SubscriptionSession.getInstance().getSubscriberInfo().getResult().getSubscriber().getAccount() != null) {
                rechargeAmount = Double.parseDouble("" + SubscriptionSession.getInstance().getSubscriberInfo().getResult().getSubscriber().getAccount().getTotalRechargeAmount());
            }
            // Example: a recharge of 400 gives a limit of 520. A new total with tax of 510 stays
            // under 520 but exceeds 400 by 110, so the confirmation is shown. A total of 450
            // passes neither test and goes on to the VAS check. With a recharge of 0, any
            // non-negative total meets the first test.
            double rechargeLimit = rechargeAmount * 1.3;
            if (optimizedResults != null && !optimizedResults.isEmpty()
                    && (rechargeLimit <= optimizedResults.get(0).getTotalOptimizedPackgesPriceWithTax()
                    || (optimizedResults.get(0).getTotalOptimizedPackgesPriceWithTax() - rechargeAmount) >= 100)
                    && isZingFtaSub == 0) {
                showConfirmDialog(true);
            } else {
                // No VAS packages before or after the change: authorise at once, which needs a
                // subscriber.
                if (vasPackages.isEmpty() && newVasPackages.isEmpty()) {
                    if (networkDialog != null && networkDialog.isShowing())
                        networkDialog.dismiss();
                    if (subscriber != null)
                        authorizePackChange();
                } else if (vasPackages.size() >= newVasPackages.size() && vasPackages.size() <= newVasPackages.size()) {
                    // The two size tests together mean equal sizes. Both lists are sorted by
                    // package id so equal sets line up. Example: current [12, 7] and new [7, 12]
                    // both become [7, 12] and match at each position.
                    Collections.sort(vasPackages, (p1, p2) -> compareVasPackagesById(p1, p2));
                    Collections.sort(newVasPackages, (p1, p2) -> compareNewVasPackagesById(p1, p2));
                    for (int i = 0; i < vasPackages.size(); i++) {
                        if (vasPackages.get(i).getPackageID() != newVasPackages.get(i).getPackageID()) {
                            packMismatch = true;
                        }
                    }
                    // Any differing position needs the VAS confirmation; otherwise the change is
                    // authorised directly.
                    if (packMismatch) {
                        showConfirmDialog(false);
                    } else {
                        if (networkDialog != null && networkDialog.isShowing())
                            networkDialog.dismiss();
                        if (subscriber != null)
                            authorizePackChange();
                    }
                } else {
                    // Different VAS counts go to the VAS confirmation.
                    showConfirmDialog(false);
                }
            }
        }
    }

    /**
     * Sends the entered happy code, with the subscriber's SMS id, to Trade_validateDelightCodeV1.
     * Result code 0 closes the code dialog and submits the pack change when connected. A non-zero
     * code shows the server text, or an invalid-code toast, and leaves the dialog open.
     */
    private void validateHappyCode(String happyCode, final Dialog dialog) {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("SMSID", subscriber != null ? String.valueOf(subscriber.getSmsId()) : "");
        requestMap.put("HappyCode", happyCode);
        requestMap.put("Source", "MA");
        requestMap.put("organization", "DISH");
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String request = jsonMapper.toJson(requestMap);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY cipher = new AY();
        encodedRequest.setInputData(cipher.desENC(request));
        authResponse = null;
        ApiClientFactory.getDelightClient(context)
                .create(ApiService.class)
                .Trade_validateDelightCodeV1(encodedRequest)
                .enqueue(new Callback<String>() {

                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        // A failed call only shows a toast, and the code dialog stays open for
                        // another try.
                        if (context != null) {
                            Toast toast = Toast.makeText(context, " " + t.getMessage(), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }

                    @Override
                    public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                        if (!response.isSuccessful()) {
                            if (context != null) {
                                Toast toast = Toast.makeText(context, " " + context.getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                            return;
                        }
                        if (context != null) {
                            String encryptedResponse = response.body();
                            // An empty body skips all handling, and the code dialog stays as it
                            // is.
                            if (!encryptedResponse.isEmpty()) {
                                String plainString = new String(cipher.desDC(encryptedResponse));
                                com.google.gson.Gson mMapper = new com.google.gson.Gson();
                                Response_TV_OTP mOTPResponse = mMapper.fromJson(plainString, Response_TV_OTP.class);
                                if (mOTPResponse != null) {
                                    if (mOTPResponse.getResultCode() == 0) {
                                        if (context != null && dialog != null && dialog.isShowing())
                                            dialog.dismiss();
                                        if (connectionHelper.isConnected()) {
                                            submitPackChange();
                                        } else {
                                            Toast toast = Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT);
                                            toast.setGravity(Gravity.CENTER, 0, 0);
                                            toast.show();
                                        }
                                    } else {
                                        String errorString = mOTPResponse.getResultDesc();
                                        if (errorString != null && !errorString.isEmpty())
                                            Toast.makeText(context, errorString, Toast.LENGTH_LONG).show();
                                        else
                                            Toast.makeText(context, "Please enter valid OTP", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(context, "Something went wrong.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Final step. It posts the request built by buildSubmitRequest to SubmitPackgeChangeRequest
     * after passing it through connectionHelper.encryptRequest. Result code 0 opens the share
     * dialog with the server remarks, the VC number and the dealer user id. Other parsed results
     * and failures go to showResultDialog, whose OK finishes the activity.
     */
    private void submitPackChange() {
        if (activity != null && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        RequestSubmitPackChange packChange = buildSubmitRequest();
        com.google.gson.Gson mapper = new com.google.gson.Gson();
        String request = mapper.toJson(packChange);
        EncodedRequestt encryptedRequest = connectionHelper.encryptRequest(request);
        ApiClientFactory.getClient(context).create(ApiService.class)
                .SubmitPackgeChangeRequest(encryptedRequest)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        if (context != null) {
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            String serverMessage = NullSafe.serverMessageOrDefault(t.getLocalizedMessage());
                            showResultDialog(serverMessage);
                        }
                    }

                    @Override
                    public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                        if (context != null) {
                            // A non-2xx reply that has a body still carries a server result, so
                            // the body is decoded for its description. With no body, the HTTP
                            // reason phrase is shown.
                            if (!response.isSuccessful() || response.body() == null) {
                                if (loadingDialog != null && loadingDialog.isShowing())
                                    loadingDialog.dismiss();
                                if (response.body() != null) {
                                    String serverResult = connectionHelper.decryptString(response.body());
                                    ResultSubmitPackChange submitResult = mapper.fromJson(serverResult, ResultSubmitPackChange.class);
                                    showResultDialog(submitResult.getResultDesc());
                                } else {
                                    showResultDialog(NullSafe.serverMessageOrDefault(response.message()));
                                }
                            } else {
                                String serverResult = connectionHelper.decryptString(response.body());
                                ResultSubmitPackChange submitResult = mapper.fromJson(serverResult, ResultSubmitPackChange.class);
                                if (submitResult != null && submitResult.getResultCode() == 0) {
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    in.evrolor.Model.SubmitPackChange.result.Result result = submitResult.getResult();
                                    String entireResponse;
                                    // IsAdvanceRequest "1" and any other value build the same
                                    // three-line text, apart from a leading space before the VC
                                    // line.
                                    if (result.getIsAdvanceRequest() != null && result.getIsAdvanceRequest().equals("1")) {
                                        entireResponse = result.getRemarks() + System.getProperty("line.separator") +
                                                " For Vc Number: " + result.getVCNo() + System.getProperty("line.separator") +
                                                "Through Dealer: " + result.getUser().getUserID();
                                        ShareDialogHelper.instance.showShareDialog(activity, "Thank you for pack change", entireResponse, "PackChange");
                                    } else {
                                        entireResponse = result.getRemarks() + System.getProperty("line.separator") +
                                                "For Vc Number: " + result.getVCNo() + System.getProperty("line.separator") +
                                                "Through Dealer: " + result.getUser().getUserID();
                                        ShareDialogHelper.instance.showShareDialog(activity, "Thank you for pack change", entireResponse, "PackChange");
                                    }
                                } else if (submitResult != null) {
                                    if (loadingDialog != null && loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    showResultDialog(submitResult.getResultDesc());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Negative-button target for showMessageDialog. It closes the dialog without running the
     * listener.
     */
    private static void dismissOnly(DialogInterface i, int j) {
        i.dismiss();
    }

    /**
     * Positive-button target for showMessageDialog. It closes the dialog, then runs the listener
     * with a null view, so listeners must not use their view argument.
     */
    private static void dismissAndRun(View.OnClickListener l, DialogInterface i, int j) {
        i.dismiss();
        if (l != null) {
            l.onClick(null);
        }
    }

    /**
     * Orders packages by ascending id through int subtraction. Example: ids 7 and 12 give -5, so 7
     * sorts first. Used on the new VAS list.
     */
    private static int compareNewVasPackagesById(in.evrolor.Model.GetSubscriberInfoForPackageChange.Package p1,
            in.evrolor.Model.GetSubscriberInfoForPackageChange.Package p2) {
        return p1.getPackageID() - p2.getPackageID();
    }

    /**
     * Same ordering as compareNewVasPackagesById, used on the current VAS list so both lists sort
     * alike.
     */
    private static int compareVasPackagesById(in.evrolor.Model.GetSubscriberInfoForPackageChange.Package p1,
            in.evrolor.Model.GetSubscriberInfoForPackageChange.Package p2) {
        return p1.getPackageID() - p2.getPackageID();
    }

    /**
     * Starts an endless colour cycle on the message text, or sets a fixed grey. ArgbEvaluator
     * interpolates each colour channel separately, which plain int interpolation of packed colours
     * does not. Each pass runs orange, blue, red over 2000 ms and restarts. The animator is kept
     * in colorAnimator so onDestroyView can cancel it.
     */
    private void animateTextColor(TextView displayMessage, Boolean isAnimate) {
        if (isAnimate) {
            int[] colorArr = new int[]{ContextCompat.getColor(context, R.color.orange), ContextCompat.getColor(context, R.color.material_blue), ContextCompat.getColor(context, R.color.material_red)};
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(displayMessage, "textColor", colorArr);
            objectAnimator.setDuration(2000);
            objectAnimator.setEvaluator(new ArgbEvaluator());
            objectAnimator.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.start();
            colorAnimator = objectAnimator;
        } else
            displayMessage.setTextColor(Color.parseColor("#757575"));
    }

    /**
     * OK target of the confirmation dialog. It reads processId at click time, which
     * showConfirmDialog set just before showing the dialog.
     */
    private void onConfirmYes(DialogInterface dialog, int which) {
        requestVasOtp(processId);
    }

    /**
     * Observes the stored add-ons with the view lifecycle owner. It is only valid from
     * onCreateView on, and the observer is removed when the view is destroyed. Without a
     * repository, the screen exits with an error.
     */
    private void observeAddOns() {
        if (context != null) {
            if (packRepository != null) {
                packRepository.getAll().observe(getViewLifecycleOwner(), addsONModels -> addAddOns(addsONModels));
            } else {
                connectionHelper.showErrorAndExit(getString(R.string.details_not_found) + getString(R.string.unable_to_proceed));
            }
        }
    }

    /**
     * Asks generateUserOTP_V1 for an OTP and, on result code 0, shows the OTP dialog whose Submit
     * calls validateVasOtp. The call runs on the io scheduler and is observed on the main thread,
     * so the dialog code in onNext runs on the UI thread. When offline, the no-internet dialog, or
     * a toast, appears instead.
     */
    private void requestVasOtp(int processId) {
        if (context == null)
            return;
        if (connectionHelper.isConnected()) {
            connectionHelper.showProgress();
            GenerateVASOTP object = new GenerateVASOTP();
            object.setSMSId(subscriber != null ? String.valueOf(subscriber.getSmsId()) : "");
            object.setIsd2h("1");
            object.setSource("m");
            object.setUserId(sessionHelper.getDecryptedString(PrefKeys.userId()));
            object.setAppTypeId(ChannelIds.retryLimit);
            object.setDordatraFlag(1);
            object.setSubUserType(sessionHelper.getDecryptedString(PrefKeys.userType()));
            object.setUserType(sessionHelper.getDecryptedString(PrefKeys.userType()));
            object.setDeviceID(DeviceIdUtil.getDeviceId(context));
            object.setProcessID(processId);
            com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
            String jsonRequest = jsonMapper.toJson(object);
            EncodedRequestt encodedRequest = new EncodedRequestt();
            // Uses the shared desCipher field, so this must not run before onCreateView has set
            // it.
            encodedRequest.setInputData(desCipher.desENC(jsonRequest));
            ApiClientFactory.getRxClient(context).create(ApiService.class).generateUserOTP_V1(encodedRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<String>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(String result) {
                            try {

                                String decryptedString = new String(desCipher.desDC(result));
                                com.google.gson.Gson mapper = new com.google.gson.Gson();
                                GenerateOTPResponse response_tv_otp = mapper.fromJson(decryptedString, GenerateOTPResponse.class);
                                if (response_tv_otp != null) {
                                    if (response_tv_otp.getResultCode() == 0) {
                                        // otpDialog is a field, so resend and the error path can
                                        // close the dialog currently on screen.
                                        otpDialog = new Dialog(context);
                                        otpDialog.setContentView(R.layout.otp_pack_change);
                                        EditText msg = otpDialog.findViewById(R.id.edt_otp);
                                        TextView tvInvalidOtpMessage = otpDialog.findViewById(R.id.textView11);
                                        Button btnSubmit = otpDialog.findViewById(R.id.otpSubmitButton_new);
                                        TextView btnResend = otpDialog.findViewById(R.id.btn_resend);
                                        ImageView imgBtnCancel = otpDialog.findViewById(R.id.imgBtnClose);

                                        imgBtnCancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                otpDialog.dismiss();
                                            }
                                        });
                                        otpDialog.show();
                                        // The dialog is made non-cancellable, so back presses and
                                        // outside touches do not close it. Only the close icon,
                                        // resend, or a successful validation close it.
                                        otpDialog.setOnCancelListener(DialogInterface::dismiss);
                                        otpDialog.setCanceledOnTouchOutside(false);
                                        otpDialog.setCancelable(false);
                                        // The server's success text is shown in the message view
                                        // of the dialog.
                                        tvInvalidOtpMessage.setText(response_tv_otp.getResult().getOTPSuccessMessage());
                                        connectionHelper.dismissProgress();
                                        // Resend closes this dialog and requests a new OTP with
                                        // the processId field.
                                        btnResend.setOnClickListener(view -> resendOtp(view));

                                        btnSubmit.setOnClickListener(view -> submitOtp(msg, response_tv_otp, view));
                                    } else {
                                        if (networkDialog != null && networkDialog.isShowing())
                                            networkDialog.dismiss();
                                        connectionHelper.dismissProgress();
                                        DialogHelper2.showErrorDialog(response_tv_otp.getResultDesc(), context);
                                    }
                                }

                            } catch (Exception e) {
                                // Any exception while decoding the reply or building the dialog
                                // closes an open OTP dialog and shows a generic error.
                                e.printStackTrace();
                                if (context != null) {
                                    if (otpDialog != null && otpDialog.isShowing())
                                        otpDialog.dismiss();
                                    connectionHelper.dismissProgress();
                                    DialogHelper2.showErrorDialog(context.getString(R.string.unable_to_proceed), context);
                                }
                            }
                        }

                        private void resendOtp(View view) {
                            otpDialog.dismiss();
                            requestVasOtp(FragmentSummary.this.processId);
                        }

                        // An empty trimmed OTP only shows a toast. When offline, the no-internet
                        // dialog appears, or a toast if connectionHelper is null. Otherwise
                        // validateVasOtp receives the trimmed text and the generate reply, which
                        // supplies the mobile number.
                        private void submitOtp(EditText msg, GenerateOTPResponse response_tv_otp, View view) {
                            if (!msg.getText().toString().trim().equalsIgnoreCase("")) {
                                if (connectionHelper.isConnected()) {
                                    validateVasOtp(msg.getText().toString().trim(), otpDialog, response_tv_otp);
                                } else {
                                    if (connectionHelper != null) {
                                        if (networkDialog == null)
                                            networkDialog = connectionHelper.buildInternetDialog();
                                        if (networkDialog != null && !networkDialog.isShowing())
                                            networkDialog.show();
                                    } else {
                                        if (networkDialog != null && networkDialog.isShowing())
                                            networkDialog.dismiss();
                                        Toast.makeText(context, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                if (networkDialog != null && networkDialog.isShowing())
                                    networkDialog.dismiss();
                                Toast.makeText(context, "Please enter OTP", Toast.LENGTH_LONG).show();
                            }
                        }

                        // A stream error hides the progress indicator and any no-internet dialog,
                        // then shows the error message.
                        @Override
                        public void onError(Throwable e) {
                            if (context != null) {
                                connectionHelper.dismissProgress();
                                if (networkDialog != null && networkDialog.isShowing())
                                    networkDialog.dismiss();
                                DialogHelper2.showErrorDialog(e.getMessage(), context);
                            }
                        }
                    });
        } else {
            // Offline: the reusable no-internet dialog is shown, built on first need, or a toast
            // when there is no helper.
            if (connectionHelper != null) {
                if (networkDialog == null)
                    networkDialog = connectionHelper.buildInternetDialog();
                if (networkDialog != null && !networkDialog.isShowing())
                    networkDialog.show();
            } else {
                Toast.makeText(context, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Called by NetworkChangeReceiver. A value of 1 hides the no-internet dialog and resends the
     * last summary request; fetchOptimizedPacks ignores a null request.
     */
    @Override
    public void onIntResult(int i) {
        if (i == 1) {
            if (networkDialog != null && networkDialog.isShowing())
                networkDialog.dismiss();
            fetchOptimizedPacks(packsRequest);
        }
    }

    /**
     * Rebuilds packsRequest from selectedModels plus the best-fit defaults and fetches the summary
     * again. It does nothing when offline.
     */
    private void refreshPackSelection() {
        if (connectionHelper != null && connectionHelper.isConnected()) {
            packsRequest = new NTOPacksRequest();
            // ZoneId is set here from langZoneId and set again below from zoneId, so the later
            // value is the one sent.
            packsRequest.setZoneId(String.valueOf(AppConstants.langZoneId));
            packageRequestList.clear();
            for (int i = 0; i < selectedModels.size(); i++) {
                Package aPackage = new Package();
                aPackage.setPackageId(selectedModels.get(i).getPackageId());
                aPackage.setPackageType(selectedModels.get(i).getPackageType());
                // contains skips a package already in the list, as judged by Package equality.
                if (!packageRequestList.contains(aPackage))
                    packageRequestList.add(aPackage);
            }
            // For best-fit, each comma-separated id in AppConstants.defaultCodeString is added
            // with an empty type. Example: "101,205" adds two packages. An empty string splits
            // into one empty element, so nothing is added.
            if (AppConstants.packTypeCode.equalsIgnoreCase("BF")) {
                String[] bestFitPacks = AppConstants.defaultCodeString.split(",");
                if (bestFitPacks.length > 0) {
                    if (!bestFitPacks[0].isEmpty()) {
                        for (String bestFitPack : bestFitPacks) {
                            Package aPackage = new Package();
                            aPackage.setPackageId(bestFitPack);
                            aPackage.setPackageType("");
                            if (!packageRequestList.contains(aPackage))
                                packageRequestList.add(aPackage);
                        }
                    }
                }
            }
            packsRequest.setPackages(packageRequestList);
            packsRequest.setZoneId(String.valueOf(AppConstants.zoneId));
            packsRequest.setAreaID(String.valueOf(AppConstants.st2Flag));
            // When NullSafe.nullToZero of the scheme id gives an empty string, "0" is sent
            // instead.
            if (!NullSafe.nullToZero(AppConstants.schemeId).isEmpty()) {
                packsRequest.setSchemeId(AppConstants.schemeId);
            } else {
                packsRequest.setSchemeId("0");
            }
            packsRequest.setSmsID(String.valueOf(AppConstants.smsId));


            // CopyToAll follows copyToAllFlag only for a subscriber with children whose parent VC
            // number is non-null and empty. Any other subscriber sends 0.
            if (subscriber != null && subscriber.getChildCount() > 0) {
                if ((subscriber.getParentVCNo() != null) && (subscriber.getParentVCNo().isEmpty())) {
                    if (copyToAllFlag == 1) {
                        packsRequest.setCopyToAll(copyToAllFlag);
                    } else {
                        packsRequest.setCopyToAll(0);
                    }
                } else {
                    packsRequest.setCopyToAll(0);
                }
            } else {
                packsRequest.setCopyToAll(0);
            }
            fetchOptimizedPacks(packsRequest);
        }
    }

    /**
     * Checks the entered OTP with validateUserOTP_V1 for the current processId, using the mobile
     * number from the generate reply. Error code 0 closes the OTP dialog and submits the pack
     * change. A non-zero code shows a toast and leaves the dialog open.
     */
    private void validateVasOtp(String otp, final Dialog dialog, GenerateOTPResponse response_tv_otp) {
        if (context == null)
            return;
        connectionHelper.showProgress();
        ValidateVASOTPRequest object = new ValidateVASOTPRequest();
        // subscriber is dereferenced here, so this step needs a non-null subscriber.
        object.setsMSId(String.valueOf(subscriber.getSmsId()));
        object.setIsd2h(1);
        object.setoTP(otp);
        object.setSmsAutoRead(0);
        object.setSource("m");
        object.setAppTypeId(ChannelIds.retryLimit);
        object.setProcessID(processId);
        object.setMobileNo(response_tv_otp.getResult().getRMN());
        object.setUserId(sessionHelper.getDecryptedString(PrefKeys.userId()));
        object.setSubUserType(sessionHelper.getDecryptedString(PrefKeys.userType()));
        // This second setSource replaces the "m" set above, so dealerAppName is the value sent.
        object.setSource(AppConstants.dealerAppName);
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String jsonRequest = jsonMapper.toJson(object);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(desCipher.desENC(jsonRequest));
        ApiClientFactory.getRxClient(context).create(ApiService.class).validateUserOTP_V1(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            // An empty result string is skipped with no change to the UI.
                            if (!result.isEmpty()) {
                                connectionHelper.dismissProgress();
                                String decryptedString = new String(desCipher.desDC(result));
                                com.google.gson.Gson mapper = new com.google.gson.Gson();
                                ValidateVASOTPResponse response_tv_otp = mapper.fromJson(decryptedString, ValidateVASOTPResponse.class);
                                if (response_tv_otp != null) {
                                    if (response_tv_otp.getErrorCode() == 0) {
                                        connectionHelper.dismissProgress();
                                        dialog.dismiss();
                                        if (connectionHelper.isConnected() && subscriber != null) {
                                            submitPackChange();
                                        } else {
                                            if (connectionHelper != null) {
                                                if (networkDialog == null)
                                                    networkDialog = connectionHelper.buildInternetDialog();
                                                if (networkDialog != null && !networkDialog.isShowing())
                                                    networkDialog.show();
                                            } else {
                                                Toast.makeText(context, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        connectionHelper.dismissProgress();
                                        Toast.makeText(context, "Please enter valid Dish Key", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(context, getString(R.string.unable_to_proceed), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions here are only printed, and the OTP dialog stays as it is.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (context != null) {
                            connectionHelper.dismissProgress();
                            DialogHelper2.showErrorDialog(e.getMessage(), context);
                        }
                    }
                });

    }

    /**
     * Requests a happy code for the subscriber's SMS id and VC number from generateDelightCodeV1,
     * and shows the code dialog on result code 0. The dialog's Submit needs at least four
     * characters and calls validateHappyCode. Resend is refused until two minutes after the dialog
     * was built.
     */
    private void requestHappyCode() {
        if (connectionHelper.isConnected()) {
            HashMap<String, String> requestMap = new HashMap<>();
            requestMap.put("SMSID", subscriber != null ? String.valueOf(subscriber.getSmsId()) : "");
            requestMap.put("VCNO", subscriber != null ? String.valueOf(subscriber.getVcNo()) : "");
            requestMap.put("Source", "MA");
            requestMap.put("organization", "DISH");

            com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
            String request = jsonMapper.toJson(requestMap);
            EncodedRequestt encodedRequest = new EncodedRequestt();
            AY cipher = new AY();
            encodedRequest.setInputData(cipher.desENC(request));
            authResponse = null;
            ApiClientFactory.getDelightClient(context)
                    .create(ApiService.class)
                    .generateDelightCodeV1(encodedRequest)
                    .enqueue(new Callback<String>() {

                        @Override
                        public void onFailure(retrofit2.Call<String> call, Throwable t) {
                            connectionHelper.showDialogBox(t.getLocalizedMessage());
                        }

                        @Override
                        public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                            if (!response.isSuccessful()) {
                                connectionHelper.showDialogBox(context.getResources().getString(R.string.please_try_again));
                                return;
                            }
                            String encryptedResponse = response.body();
                            String plainString = new String(cipher.desDC(encryptedResponse));
                            DebugLog.logWarning("OTP response", plainString);
                            com.google.gson.Gson mMapper = new com.google.gson.Gson();
                            Response_TV_OTP mOTPResponse = mMapper.fromJson(plainString, Response_TV_OTP.class);
                            if (mOTPResponse != null) {
                                if (mOTPResponse.getResultCode() == 0) {
                                    // Timestamp for the resend limit, captured once per dialog.
                                    final Long mCurrentTime = System.currentTimeMillis();
                                    Dialog dialog = new Dialog(context);
                                    dialog.setContentView(R.layout.otp_pack_change);
                                    EditText msg = dialog.findViewById(R.id.edt_otp);
                                    TextView tvInvalidOtpMessage = dialog.findViewById(R.id.textView11);
                                    Button btnSubmit = dialog.findViewById(R.id.otpSubmitButton_new);
                                    TextView btnResend = dialog.findViewById(R.id.btn_resend);
                                    ImageView imgBtnCancel = dialog.findViewById(R.id.imgBtnClose);

                                    imgBtnCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    // Only outside touches are blocked here, so the back key can
                                    // still cancel this dialog, unlike the VAS OTP dialog.
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();

                                    // The server description is shown when present; otherwise a
                                    // fixed sent-on-TV text is shown.
                                    if (mOTPResponse.getResultDesc() != null && !mOTPResponse.getResultDesc().isEmpty()) {
                                        tvInvalidOtpMessage.setText(mOTPResponse.getResultDesc());
                                    } else {
                                        tvInvalidOtpMessage.setText("Happy code sent on TV.");
                                    }
                                    btnResend.setOnClickListener(view -> resendOtp(mCurrentTime, dialog, view));

                                    btnSubmit.setOnClickListener(view -> submitHappyCode(msg, dialog, view));
                                } else {
                                    String errorString = mOTPResponse.getResultDesc();
                                    connectionHelper.showDialogBox("" + errorString);
                                }
                            } else {
                                connectionHelper.showDialogBox(context.getResources()
                                        .getString(R.string.please_try_again));
                            }
                        }

                        private void submitHappyCode(EditText msg, Dialog dialog, View view) {
                            // Example: "123" is rejected, while " 1234 " trims to four characters
                            // and is sent.
                            if (msg.getText().toString().trim().length() >= 4) {
                                if (connectionHelper.isConnected()) {
                                    validateHappyCode(msg.getText().toString().trim(), dialog);
                                } else {
                                    Toast toast = Toast.makeText(context, "Please Connect to Internet", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            } else {
                                Toast.makeText(context, "Please enter valid Happy Code", Toast.LENGTH_LONG).show();
                            }
                        }

                        // Example: a click 90000 ms after the dialog was built is refused, being
                        // under 120000. At 125000 ms the dialog closes and a new code is
                        // requested, and that request builds a new dialog with a new timestamp.
                        private void resendOtp(Long mCurrentTime, Dialog dialog, View view) {
                            Long mTimeAfterClick = System.currentTimeMillis();
                            if (mTimeAfterClick - mCurrentTime < 120000) {
                                Toast.makeText(context, "Please wait for 2 min before resend!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            dialog.dismiss();
                            requestHappyCode();
                        }
                    });
        } else {
            Toast toast = Toast.makeText(context, "Please Connect to Internet", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Applies the filter screen's result list, carried in the 'al' extra. Request code 2 replaces
     * lossChannels, 3 replaces gainChannels and 4 replaces contentChannels. For each, an empty
     * list shows "No Record found", more than four shows the first four with an Expand toggle, and
     * one to four shows all; the count labels are refreshed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK replaces the list, so a cancelled filter keeps the current one.
                lossChannels = data.getParcelableArrayListExtra("al");
                if (lossChannels.size() == 0) {
                    tvFragmentPaymentGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentPaymentLoss.setText("(0)");
                    mTextView_ContentInfo.setText("(" + contentChannels.size() + ")");
                    mTextView_ContentInfo.setVisibility(View.GONE);
                    recycler_view_list_Content_info_cons.setVisibility(View.GONE);
                    filter_loss.setVisibility(View.GONE);
                    tv_loss.setVisibility(View.GONE);
                    tv_loss_record.setVisibility(View.VISIBLE);
                    tv_loss_record.setText("No Record found");
                } else if (lossChannels.size() > 4) {
                    tvFragmentPaymentGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentPaymentLoss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfo.setVisibility(View.GONE);
                    mTextView_ContentInfo.setText("(" + contentChannels.size() + ")");
                    recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                    filter_loss.setVisibility(View.VISIBLE);
                    tv_loss.setVisibility(View.VISIBLE);

                    tv_loss.setText("Expand");
                    tv_loss_record.setVisibility(View.GONE);

                    // The size is above four in this branch, so the adapter gets a limit of 4.
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());
                    RecyclerView.LayoutManager layoutManagerLoss = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(layoutManagerLoss);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);

                } else {
                    recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                    filter_loss.setVisibility(View.VISIBLE);
                    tv_loss.setVisibility(View.GONE);
                    tv_loss_record.setVisibility(View.GONE);
                    tvFragmentPaymentGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentPaymentLoss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfo.setText("(" + contentChannels.size() + ")");
                    mTextView_ContentInfo.setVisibility(View.GONE);
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());
                    RecyclerView.LayoutManager layoutManagerLoss = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(layoutManagerLoss);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // Gain result: the same three layouts as for the loss list, applied to the gain
                // grid.
                gainChannels = data.getParcelableArrayListExtra("al");
                if (gainChannels.size() == 0) {
                    tvFragmentPaymentGain.setText("(0)");
                    tvFragmentPaymentLoss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfo.setText("(" + contentChannels.size() + ")");
                    mTextView_ContentInfo.setVisibility(View.GONE);
                    recycler_view_list_Content_info_pros.setVisibility(View.GONE);
                    filter_gain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                    tv_gain_record.setVisibility(View.VISIBLE);
                    tv_gain_record.setText("No Record found");
                } else if (gainChannels.size() > 4) {
                    tvFragmentPaymentGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentPaymentLoss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfo.setText("(" + contentChannels.size() + ")");
                    recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                    filter_gain.setVisibility(View.VISIBLE);
                    tv_gain.setVisibility(View.VISIBLE);
                    tv_gain.setText("Expand");
                    tv_gain_record.setVisibility(View.GONE);
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());
                    RecyclerView.LayoutManager layoutManagerGain = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(layoutManagerGain);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);

                } else {
                    tvFragmentPaymentGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentPaymentLoss.setText("(" + lossChannels.size() + ")");
                    mTextView_ContentInfo.setText("(" + contentChannels.size() + ")");
                    mTextView_ContentInfo.setVisibility(View.GONE);
                    recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                    filter_gain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                    tv_gain_record.setVisibility(View.GONE);
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());
                    RecyclerView.LayoutManager layoutManagerGain = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(layoutManagerGain);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                }
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // Content result: the same three layouts, with this fragment as the adapter's
            // listener.
            contentChannels = data.getParcelableArrayListExtra("al");
            if (contentChannels.size() == 0) {
                tvFragmentPaymentGain.setText("(" + gainChannels.size() + ")");
                tvFragmentPaymentLoss.setText("(" + lossChannels.size() + ")");
                mTextView_ContentInfo.setText("(0)");
                mTextView_ContentInfo.setVisibility(View.GONE);
                mRecyclerViewListContentInfo.setVisibility(View.GONE);
                mtvViewAllContentInfo.setVisibility(View.GONE);
                filter_content.setVisibility(View.GONE);
                no_rec_content.setVisibility(View.VISIBLE);
                no_rec_content.setText("No Record found");
            } else if (contentChannels.size() > 4) {
                tvFragmentPaymentGain.setText("(" + gainChannels.size() + ")");
                tvFragmentPaymentLoss.setText("(" + lossChannels.size() + ")");
                mTextView_ContentInfo.setText("(" + contentChannels.size() + ")");
                mTextView_ContentInfo.setVisibility(View.GONE);
                mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                no_rec_content.setVisibility(View.GONE);
                mtvViewAllContentInfo.setText("Expand");
                mtvViewAllContentInfo.setVisibility(View.VISIBLE);
                contentAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size(), this);
                RecyclerView.LayoutManager layoutManagerContent = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                mRecyclerViewListContentInfo.setLayoutManager(layoutManagerContent);
                mRecyclerViewListContentInfo.invalidate();
                mRecyclerViewListContentInfo.setAdapter(contentAdapter);
                mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
            } else {
                tvFragmentPaymentGain.setText("(" + gainChannels.size() + ")");
                tvFragmentPaymentLoss.setText("(" + lossChannels.size() + ")");
                mTextView_ContentInfo.setText("(" + contentChannels.size() + ")");
                mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                no_rec_content.setVisibility(View.GONE);
                mtvViewAllContentInfo.setVisibility(View.GONE);
                contentAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size(), this);
                RecyclerView.LayoutManager layoutManagerContent = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                mRecyclerViewListContentInfo.setLayoutManager(layoutManagerContent);
                mRecyclerViewListContentInfo.invalidate();
                mRecyclerViewListContentInfo.setAdapter(contentAdapter);
                mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
            }
        }
    }

    /**
     * Listener hook with an empty body; a selected channel changes nothing on this screen.
     */
    @Override
    public void onChannelSelected(Channel channel) {

    }

    /**
     * Stores the context. onCreate casts it to ActivitySummaryNew, and callbacks test it for null
     * to detect detachment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Reads the shared session and the arguments, and creates the state that does not depend on
     * views. Without subscriber info in SubscriptionSession, the screen exits with an error and
     * none of the adapters, repositories or the loading dialog are created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // The host must be ActivitySummaryNew, or this cast throws.
        activity = (ActivitySummaryNew) context;
        sessionHelper = SessionManager.obtain(context);
        addOns = new ArrayList<>();
        originalLossChannels = new ArrayList<>();
        vasPackages = new ArrayList<>();
        newVasPackages = new ArrayList<>();
        originalContentChannels = new ArrayList<>();
        originalGainChannels = new ArrayList<>();
        packNames = new ArrayList<>();
        packageList = new ArrayList<>();
        ncfDetails = new ArrayList<>();
        connectionHelper = new DialogHelper2(context);

        if (SubscriptionSession.getInstance() == null || SubscriptionSession.getInstance().getSubscriberInfo() == null || SubscriptionSession.getInstance().getSubscriberInfo().getResult() == null) {
            connectionHelper.showErrorAndExit("Details not found");
        } else {
            GetSubscriberInfoForPackageChange mSubscriberInfo = SubscriptionSession.getInstance().getSubscriberInfo();
            // When the subscriber has packages, their VAS entries are collected for the later
            // comparison with the summary reply, and the zing flag is copied.
            if (mSubscriberInfo != null && mSubscriberInfo.getResult() != null && mSubscriberInfo.getResult().getSubscriber() != null
                    && mSubscriberInfo.getResult().getSubscriber().getSubscriberPackages() != null &&
                    !mSubscriberInfo.getResult().getSubscriber().getSubscriberPackages().getPackages().isEmpty()) {
                isZingFtaSub = mSubscriberInfo.getResult().getSubscriber().getIsZingFTASub();

                DebugLog.logInfo("isZingFlag", "zing: " + mSubscriberInfo.getResult().getSubscriber().getIsZingFTASub());

                vasPackages = new ArrayList<>();
                for (int i = 0; i < mSubscriberInfo.getResult().getSubscriber().getSubscriberPackages().getPackages().size(); i++) {
                    if (mSubscriberInfo.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getPackageCategory().equalsIgnoreCase("VAS"))
                        vasPackages.add(mSubscriberInfo.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i));
                }
            }

            if (b != null) {
                excludedPacks = b.getString("strExcluded");
                selectedPackIds = b.getString("packageid");
                bundlePackageId = b.getString("packageid");
                selectedType = b.getString("strType");
                subscriber = (Subscriber) b.getSerializable("data");
                hdBouquet = b.getParcelable("hd99");
                // With no 'packageid' argument, the scheme id becomes the starting id list.
                if (selectedPackIds == null || selectedPackIds.isEmpty()) {
                    selectedPackIds = AppConstants.schemeId;
                }
                selectedPackPrice = b.getString("selectedPackPrice");
                selectedPackName = b.getString("selectedPackName");
                priceWithoutTax = b.getString("strPriceWithoutTax");
                String ncf = b.getString("NCF");
                if (ncf != null && !ncf.isEmpty()) {
                    try {
                        // The NCF argument is parsed as a float. Example: "130.50" gives 130.5. A
                        // value that does not parse sets ncfAmount to 0.
                        ncfAmount = Float.parseFloat(ncf);
                    } catch (Exception ignored) {
                        ncfAmount = 0;
                    }
                }
                if (b.containsKey("flexi_addon"))
                    flexiAddOns = b.getParcelableArrayList("flexi_addon");
                // Normalises the type and sets the global AppConstants.packTypeCode, which later
                // captions and best-fit handling read. Example: "ft" becomes FP. For BF,
                // selectedType becomes empty, so the switch in onCreateView matches no case.
                if (selectedType != null && selectedType.equalsIgnoreCase("FT")) {
                    selectedType = "FP";
                    AppConstants.packTypeCode = "FP";
                } else if (selectedType != null && selectedType.equalsIgnoreCase("DP")) {
                    selectedType = "DP";
                    AppConstants.packTypeCode = "DP";
                } else if (selectedType != null && selectedType.equalsIgnoreCase("BF")) {
                    selectedType = "";
                    AppConstants.packTypeCode = "BF";
                }
            }
            ncfChildDetails = new ArrayList<>();
            packRepository = new AddsOnRepository(activity);
            optimizerRequest = new RequestOptimizerPackChange();
            selectionStore = new SelectionRepository(activity);
            alacarteRequest = new AlacrteOptimizedPackRequest();
            // Starting adapters built on the current lists; populateSummary replaces them once
            // data arrive.
            lossAdapter = new ComparissionLossAdapter(context, lossChannels, lossChannels.size());
            gainAdapter = new ComparissionGainAdapter(context, gainChannels, gainChannels.size());
            packAdapter = new RecyclerViewOptimizeAdapter(context, optimizedPacks, optimizedPacks.size(), 1);
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("Loading...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Binds views, sets the copy-to-all checkbox and starts the first summary fetch. With a pack
     * name argument, it shows that pack and requests the summary and the channels. Otherwise it
     * requests the summary for the packages saved in SelectionRepository, or for the best-fit
     * defaults alone when none are saved.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_summary, container, false);
        ButterKnife.bind(this, rootView);


        fullHdLayout = rootView.findViewById(R.id.ll_full_hd);
        fullHdToggle = rootView.findViewById(R.id.toggle_full_hd);
        fullHdAmount = rootView.findViewById(R.id.tv_full_hd_amount);
        displayMessage = rootView.findViewById(R.id.display_message);
        desCipher = new AY();
        animateTextColor(displayMessage, true);
        fullHdLayout.setVisibility(View.GONE);
        // The listener is set before the setChecked call below; onFullHdToggled ignores that call
        // because the view is not shown yet.
        fullHdToggle.setOnCheckedChangeListener(this::onFullHdToggled);

        // Submit stays disabled and grey until populateSummary has data.
        btn_pay_submit.setClickable(false);
        btn_pay_submit.setEnabled(false);
        btn_pay_submit.setBackgroundColor(this.getResources().getColor(R.color.material_dark_grey));

        // The checkbox is offered only to a subscriber with child cards and a blank parent VC
        // number, and copy-to-all starts off.
        if (subscriber != null && subscriber.getChildCount() > 0) {
            if (NullSafe.nullToEmpty(subscriber.getParentVCNo()).trim().isEmpty()) {
                mcheckBox_CopyAll.setVisibility(View.VISIBLE);
                copyToAllFlag = 0;
            } else {
                mcheckBox_CopyAll.setVisibility(View.GONE);
                mcheckBox_CopyAll.setChecked(false);
                copyToAllFlag = 0;
            }
        } else {
            mcheckBox_CopyAll.setVisibility(View.GONE);
            mcheckBox_CopyAll.setChecked(false);
            copyToAllFlag = 0;
        }

        if (subscriber != null) {

            String isNewRegime = NullSafe.emptyToZero(subscriber.getIsNewRegime());
            // Child cards together with isNewRegime "0" turn copy-to-all on and lock the checkbox,
            // overriding the settings just above.
            if (subscriber != null && NullSafe.intOrZero(subscriber.getChildCount()) > 0 && isNewRegime.equals("0")) {
                mcheckBox_CopyAll.setVisibility(View.VISIBLE);
                copyToAllFlag = 1;
                mcheckBox_CopyAll.setChecked(true);
                mcheckBox_CopyAll.setClickable(false);
                mcheckBox_CopyAll.setEnabled(false);
            }
        }


        mcheckBox_CopyAll.setOnClickListener(view -> onCopyAllClicked(view));
        btn_pay_submit.setText("Submit");
        mBtnApply.setVisibility(View.GONE);
        mTextView_Name.setText("Summary");
        // Lists are reset here, so each view creation starts from empty selections and an empty
        // content list.
        optimizedPacks.clear();
        contentChannels.clear();
        selectedChannels = new ArrayList<>();
        subscriberResults = new ArrayList<>();
        selectedModels = new ArrayList<>();
        layoutComparission.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager layoutManagerLoss = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
        recycler_view_list_Content_info_cons.setLayoutManager(layoutManagerLoss);
        recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
        recycler_view_list_Content_info_cons.setAdapter(lossAdapter);

        apiService = ApiClientFactory.getClient(context).create(ApiService.class);
        observeAddOns();

        if (selectedPackName != null && !selectedPackName.isEmpty()) {
            layoutComparission.setVisibility(View.VISIBLE);
            mLinear_layout_Description_Detail.setVisibility(View.VISIBLE);
            mTextView_GrandTotal.setText(buildGrandTotalText(new String[]{mTextView_GrandTotal.getText().toString(), "(Including GST)"}));
            laySubtotal.setVisibility(View.GONE);
            mTextView_Packs.setVisibility(View.VISIBLE);
            mTextView_Packs.setText(selectedPackName);
            tvpacktypetitle.setText("DPO/FTA Price");

            mTextView_Bouquet.setVisibility(View.GONE);
            mTextView_Bouquet_price.setVisibility(View.GONE);
            // selectedType holds "" for BF after onCreate, so only the DP and FP cases set a
            // caption here.
            switch (selectedType) {
                case "DP":
                    mTextView_BestFit.setText("DRC Price");
                    AppConstants.packTypeCode = "DP";
                    break;

                case "BF":
                    mTextView_BestFit.setText("Best Fit Price");
                    AppConstants.packTypeCode = "BF";
                    break;
                case "FP":
                    mTextView_BestFit.setText("FTA Price");
                    AppConstants.packTypeCode = "FP";
                    break;

            }

            packsRequest = new NTOPacksRequest();
            packsRequest.setZoneId(String.valueOf(AppConstants.langZoneId));
            packageRequestList.clear();
            // selectedModels is the empty list created above, so in this branch the request
            // carries only the best-fit defaults, plus the flexi add-ons added in
            // fetchOptimizedPacks.
            for (int i = 0; i < selectedModels.size(); i++) {
                Package aPackage = new Package();
                aPackage.setPackageId(selectedModels.get(i).getPackageId());
                aPackage.setPackageType(selectedModels.get(i).getPackageType());
                if (!packageRequestList.contains(aPackage))
                    packageRequestList.add(aPackage);
            }
            if (AppConstants.packTypeCode.equalsIgnoreCase("BF")) {
                String[] bestFitPacks = AppConstants.defaultCodeString.split(",");
                if (bestFitPacks.length > 0 && !bestFitPacks[0].isEmpty()) {
                    for (String bestFitPack : bestFitPacks) {
                        Package aPackage = new Package();
                        aPackage.setPackageId(bestFitPack);
                        aPackage.setPackageType("");
                        if (!packageRequestList.contains(aPackage))
                            packageRequestList.add(aPackage);
                    }
                }
            }
            packsRequest.setPackages(packageRequestList);
            packsRequest.setZoneId(String.valueOf(AppConstants.zoneId));
            packsRequest.setAreaID(String.valueOf(AppConstants.st2Flag));
            if (!NullSafe.nullToZero(AppConstants.schemeId).isEmpty()) {
                packsRequest.setSchemeId(AppConstants.schemeId);
            } else {
                packsRequest.setSchemeId("0");
            }
            packsRequest.setSmsID(String.valueOf(AppConstants.smsId));

            if (subscriber != null && subscriber.getChildCount() > 0) {

                if ((subscriber.getParentVCNo() != null) && (subscriber.getParentVCNo().isEmpty())) {
                    if (copyToAllFlag == 1) {
                        packsRequest.setCopyToAll(copyToAllFlag);
                    } else {
                        packsRequest.setCopyToAll(0);
                    }
                } else {
                    packsRequest.setCopyToAll(0);
                }
            } else {
                packsRequest.setCopyToAll(0);
            }

            // fetchPackageChannels starts here while optimizedPacks is still empty, and runs again
            // from the summary callback once rows are kept.
            fetchOptimizedPacks(packsRequest);
            fetchPackageChannels();
        } else {
            // No pack name: the selections saved in SelectionRepository replace selectedModels.
            selectionStore = new SelectionRepository(context);
            selectedModels = selectionStore.getAll();
            if (selectedModels != null && !selectedModels.isEmpty()) {

                packsRequest = new NTOPacksRequest();
                packsRequest.setZoneId(String.valueOf(AppConstants.langZoneId));
                packageRequestList.clear();
                // The HD switch is shown only when an HD bouquet was passed. It is checked when a
                // saved selection has category HDUPGRADE, and that selection becomes
                // hdUpgradeSelection.
                boolean hdPackSelected = hdBouquet != null;
                boolean isFullHD = false;
                for (int i = 0; i < selectedModels.size(); i++) {
                    String category = selectedModels.get(i).getPackageCategory();
                    if (category != null && category.equals("HDUPGRADE")) {
                        hdUpgradeSelection = selectedModels.get(i);
                        isFullHD = true;
                    }
                    Package aPackage = new Package();
                    aPackage.setPackageId(selectedModels.get(i).getPackageId());
                    aPackage.setPackageType(selectedModels.get(i).getPackageType());
                    if (!packageRequestList.contains(aPackage))
                        packageRequestList.add(aPackage);
                }
                if (hdPackSelected) {
                    // Math.round on the parsed float gives a whole number that is shown with one
                    // decimal. Example: "299.5" shows ₹ 300.0.
                    float price = Math.round(Float.parseFloat(hdBouquet.getPriceWithTax()));
                    fullHdAmount.setText("₹ " + price);
                    fullHdToggle.setChecked(isFullHD);
                }
                fullHdLayout.setVisibility(hdPackSelected ? View.VISIBLE : View.GONE);
                if (AppConstants.packTypeCode.equalsIgnoreCase("BF")) {
                    String[] bestFitPacks = AppConstants.defaultCodeString.split(",");
                    if (bestFitPacks.length > 0 && !bestFitPacks[0].isEmpty()) {
                        for (String bestFitPack : bestFitPacks) {
                            Package aPackage = new Package();
                            aPackage.setPackageId(bestFitPack);
                            aPackage.setPackageType("");
                            if (!packageRequestList.contains(aPackage))
                                packageRequestList.add(aPackage);
                        }
                    }
                }
                packsRequest.setPackages(packageRequestList);
                packsRequest.setZoneId(String.valueOf(AppConstants.zoneId));
                packsRequest.setAreaID(String.valueOf(AppConstants.st2Flag));
                if (NullSafe.nullToZero(AppConstants.schemeId).isEmpty()) {
                    packsRequest.setSchemeId("0");

                } else {
                    packsRequest.setSchemeId(AppConstants.schemeId);
                }

                packsRequest.setSmsID(String.valueOf(AppConstants.smsId));

                if (subscriber != null && subscriber.getChildCount() > 0) {

                    if ((subscriber.getParentVCNo() != null) && (subscriber.getParentVCNo().isEmpty())) {
                        if (copyToAllFlag == 1) {
                            packsRequest.setCopyToAll(copyToAllFlag);
                        } else {
                            packsRequest.setCopyToAll(0);
                        }
                    } else {
                        packsRequest.setCopyToAll(0);
                    }
                } else {
                    packsRequest.setCopyToAll(0);
                }

                fetchOptimizedPacks(packsRequest);
            } else {

                // Nothing saved: only the best-fit defaults are requested. When offline, the
                // no-internet dialog is shown instead of fetching.
                packsRequest = new NTOPacksRequest();
                packsRequest.setZoneId(String.valueOf(AppConstants.langZoneId));
                packageRequestList.clear();
                if (AppConstants.packTypeCode.equalsIgnoreCase("BF")) {
                    String[] bestFitPacks = AppConstants.defaultCodeString.split(",");
                    if (bestFitPacks.length > 0 && !bestFitPacks[0].isEmpty()) {
                        for (String bestFitPack : bestFitPacks) {
                            Package aPackage = new Package();
                            aPackage.setPackageId(bestFitPack);
                            aPackage.setPackageType("");
                            if (!packageRequestList.contains(aPackage))
                                packageRequestList.add(aPackage);
                        }
                    }
                }
                packsRequest.setPackages(packageRequestList);
                packsRequest.setZoneId(String.valueOf(AppConstants.zoneId));
                packsRequest.setAreaID(String.valueOf(AppConstants.st2Flag));
                if (NullSafe.nullToZero(AppConstants.schemeId).isEmpty()) {
                    packsRequest.setSchemeId("0");
                } else {
                    packsRequest.setSchemeId(AppConstants.schemeId);
                }
                packsRequest.setSmsID(String.valueOf(AppConstants.smsId));


                if (subscriber != null && subscriber.getChildCount() > 0) {
                    if ((subscriber.getParentVCNo() != null) && (subscriber.getParentVCNo().isEmpty())) {
                        if (copyToAllFlag == 1) {
                            packsRequest.setCopyToAll(copyToAllFlag);
                        } else {
                            packsRequest.setCopyToAll(0);
                        }
                    } else {
                        packsRequest.setCopyToAll(0);
                    }
                } else {
                    packsRequest.setCopyToAll(0);
                }
                // The fetch runs only when online, after any no-internet dialog is hidden.
                if (connectionHelper != null && connectionHelper.isConnected()) {
                    if (networkDialog != null && networkDialog.isShowing()) {
                        networkDialog.dismiss();
                    }
                    if (packsRequest != null) {
                        fetchOptimizedPacks(packsRequest);
                    }
                } else {
                    if (connectionHelper != null) {
                        if (networkDialog == null)
                            networkDialog = connectionHelper.buildInternetDialog();
                        if (networkDialog != null && !networkDialog.isShowing())
                            networkDialog.show();
                    } else {
                        Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        mTextView_NCF_price.setVisibility(View.VISIBLE);
        // The GST row is hidden, and the search box is kept invisible but still wired to this
        // listener.
        layGst.setVisibility(View.GONE);
        mSearchView.setVisibility(View.INVISIBLE);
        mSearchView.setOnQueryTextListener(this);
        return rootView;
    }

    /**
     * Sends the request to getPackageSummary and turns the reply into the summary's prices and
     * pack lists. Rows are kept only when their CopyToAll matches the current mode. Each kept row
     * overwrites ncfAmount, channelCount, packPrice and grandTotal, so the last kept row supplies
     * the totals, and it also joins optimizedPacks and packageList. Channels are then requested
     * and populateSummary runs. Nothing happens when the activity is finishing or request is null.
     */
    void fetchOptimizedPacks(NTOPacksRequest request) {
        if (activity != null && !activity.isFinishing() && request != null) {
            // Flexi add-ons go into the request's own package list. The contains check keeps a
            // resent request from gaining them twice.
            if (flexiAddOns != null) {
                for (AddWatchoPlanResModel.Result addOn : flexiAddOns) {
                    Package aPackage = new Package();
                    aPackage.setPackageType(NullSafe.nullToEmpty(addOn.getPackageType()));
                    aPackage.setPackageId("" + addOn.getPackageID());
                    if (!request.getPackages().contains(aPackage)) {
                        request.getPackages().add(aPackage);
                    }
                }
            }
            DebugLog.logWarning("New List", request.getPackages() + "");
            btn_pay_submit.setText("Submit");
            packNames.clear();
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            mTextView_Packs.setText("Packs");
            final com.google.gson.Gson mapper = new com.google.gson.Gson();
            final AY cipher = new AY();
            DebugLog.logWarning("Request", mapper.toJson(request));
            String encryptedRequest = cipher.desENC(mapper.toJson(request));
            EncodedRequestt encodedRequest = new EncodedRequestt();
            encodedRequest.setInputData(encryptedRequest);

            ApiClientFactory.getSummaryClient(context)
                    .create(ApiService.class)
                    .getPackageSummary(encodedRequest)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(retrofit2.Call<String> call, Throwable t) {
                            if (context != null && isAdded()) {
                                if (loadingDialog != null && loadingDialog.isShowing())
                                    loadingDialog.dismiss();
                                System.err.println(t.getLocalizedMessage() + "");
                                Toast.makeText(context, NullSafe.serverMessageOrDefault(t.getLocalizedMessage()), Toast.LENGTH_LONG).show();
                                // A network failure ends the screen after the toast.
                                activity.finish();

                            }
                        }

                        @Override
                        public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                            if (context != null) {
                                // No body: the HTTP reason goes to showResultDialog, which
                                // finishes the activity on OK.
                                if (response.body() == null) {
                                    if (loadingDialog != null && loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                    showResultDialog(NullSafe.serverMessageOrDefault(response.message()));
                                } else {
                                    String result = response.body();
                                    // The body is decoded before the status check, so error
                                    // replies that have a body are parsed as well.
                                    String plainString = new String(cipher.desDC(result));
                                    DebugLog.logWarning("Response", plainString);
                                    GetNTOUpdate tradePkgResponse = mapper.fromJson(plainString, GetNTOUpdate.class);

                                    if (response.isSuccessful()) {
                                        // selectedPackIds restarts here and is rebuilt from the
                                        // kept rows.
                                        selectedPackIds = "";
                                        if (tradePkgResponse != null && tradePkgResponse.getResult() != null && tradePkgResponse.getResultCode() == 0) {
                                            // The first row's message is shown only when its
                                            // display flag is 1.
                                            if (tradePkgResponse.getResult().size() > 0 && tradePkgResponse.getResult().get(0).getMessageForRequest() != null && tradePkgResponse.getResult().get(0).getMessageForRequest().getIsMsgToBeDisplayed() == 1) {
                                                displayMessage.setText(tradePkgResponse.getResult().get(0).getMessageForRequest().getMsgText());
                                            }
                                            mLinear_layout_Description_Detail.setVisibility(View.VISIBLE);
                                            packPrice = 0;
                                            bouquetPrice = 0;
                                            packageList.clear();
                                            optimizedPacks.clear();
                                            optimizedResults.clear();
                                            optimizedResults.addAll(tradePkgResponse.getResult());
                                            newVasPackages = new ArrayList<>();
                                            for (int i = 0; i < tradePkgResponse.getResult().size(); i++) {
                                                in.evrolor.Model.GetSubscriberInfoForPackageChange.Package mPack = new in.evrolor.Model.GetSubscriberInfoForPackageChange.Package();
                                                // Every row, kept or not, feeds newVasPackages when
                                                // its category is VAS, and schemeId when its type is
                                                // ZONAL; the last ZONAL row wins.
                                                if (tradePkgResponse.getResult().get(i).getPackageCategory().equalsIgnoreCase("VAS")) {
                                                    mPack.setPackageID(tradePkgResponse.getResult().get(i).getPackageID());
                                                    newVasPackages.add(mPack);
                                                }

                                                if (tradePkgResponse.getResult().get(i).getPackageType().equalsIgnoreCase("ZONAL")) {
                                                    schemeId = tradePkgResponse.getResult().get(i).getSchemeID();
                                                }

                                                // All-cards rows are kept only for a subscriber with
                                                // children, a blank parent VC number and
                                                // copyToAllFlag 1. Otherwise rows with CopyToAll 0
                                                // are kept when the flag is 0, and with flag 1 and
                                                // any other subscriber no row is kept. Example: rows
                                                // A (CopyToAll 0, price 200) and B (1, price 260)
                                                // with flag 0 keep only A, so packPrice is 200.
                                                if (subscriber != null && NullSafe.intOrZero(subscriber.getChildCount()) > 0
                                                        && NullSafe.toStringOrEmpty(subscriber.getParentVCNo()).isEmpty()
                                                        && copyToAllFlag == 1) {
                                                    if (copyToAllFlag == 1 && tradePkgResponse.getResult().get(i).getCopyToAll() == 1) {
                                                        ncfAmount = tradePkgResponse.getResult().get(i).getNCF();
                                                        channelCount = tradePkgResponse.getResult().get(i).getChannelCount();

                                                        selectedPackIds += tradePkgResponse.getResult().get(i).getPackageID() + ",";
                                                        packPrice = tradePkgResponse.getResult().get(i).getTotalOptimizedPackgesPriceWithoutTax();
                                                        if (!optimizedPacks.contains(tradePkgResponse.getResult().get(i)))
                                                            optimizedPacks.add(tradePkgResponse.getResult().get(i));
                                                        if (tradePkgResponse.getResult().get(i).getMultiChildVCDetails() != null) {
                                                            // The child list is cleared for each kept row that
                                                            // has details, so it ends with the last such row's
                                                            // entries, minus duplicates and nulls.
                                                            ncfChildDetails.clear();

                                                            for (int k = 0; k < tradePkgResponse.getResult().get(i).getMultiChildVCDetails().size(); k++) {
                                                                if (tradePkgResponse.getResult().get(i) != null && tradePkgResponse.getResult().get(i).getMultiChildVCDetails() != null && tradePkgResponse.getResult().get(i).getMultiChildVCDetails().get(k) != null && !ncfChildDetails.contains(tradePkgResponse.getResult().get(i).getMultiChildVCDetails().get(k)))
                                                                    ncfChildDetails.add(tradePkgResponse.getResult().get(i).getMultiChildVCDetails().get(k));
                                                            }
                                                        }
                                                        // The grand total is rounded to a whole value before
                                                        // display; for example 449.6 becomes 450.
                                                        grandTotal = Float.valueOf(Math.round(tradePkgResponse.getResult().get(i).getTotalOptimizedPackgesPriceWithTax()));
                                                        Package aPackage = new Package();
                                                        aPackage.setPackageId(String.valueOf(tradePkgResponse.getResult().get(i).getPackageID()));
                                                        aPackage.setPackageType(tradePkgResponse.getResult().get(i).getPackageType());
                                                        packageList.add(aPackage);
                                                    }
                                                } else if (copyToAllFlag == 0 && tradePkgResponse.getResult().get(i).getCopyToAll() == 0) {
                                                    ncfAmount = tradePkgResponse.getResult().get(i).getNCF();
                                                    channelCount = tradePkgResponse.getResult().get(i).getChannelCount();
                                                    selectedPackIds += tradePkgResponse.getResult().get(i).getPackageID() + ",";
                                                    packPrice = tradePkgResponse.getResult().get(i).getTotalOptimizedPackgesPriceWithoutTax();
                                                    grandTotal = Float.valueOf(Math.round(tradePkgResponse.getResult().get(i).getTotalOptimizedPackgesPriceWithTax()));

                                                    if (!optimizedPacks.contains(tradePkgResponse.getResult().get(i)))
                                                        optimizedPacks.add(tradePkgResponse.getResult().get(i));
                                                    if (tradePkgResponse.getResult().get(i).getMultiChildVCDetails() != null) {
                                                        ncfDetails.clear();
                                                        for (int k = 0; k < tradePkgResponse.getResult().get(i).getMultiChildVCDetails().size(); k++) {
                                                            if (tradePkgResponse.getResult().get(i).getMultiChildVCDetails().get(k) != null && !ncfDetails.contains(tradePkgResponse.getResult().get(i).getMultiChildVCDetails().get(k)))
                                                                ncfDetails.add(tradePkgResponse.getResult().get(i).getMultiChildVCDetails().get(k));
                                                        }
                                                    }
                                                    if (tradePkgResponse.getResult().get(i) != null) {

                                                        Package aPackage = new Package();
                                                        aPackage.setPackageId(String.valueOf(tradePkgResponse.getResult().get(i).getPackageID()));
                                                        aPackage.setPackageType(tradePkgResponse.getResult().get(i).getPackageType());
                                                        packageList.add(aPackage);
                                                    }
                                                }
                                            }
                                            // The NCF list matches the mode: per-card rows when
                                            // copy-to-all is off, child rows when it is on.
                                            if (copyToAllFlag == 0 && (ncfDetails != null && !ncfDetails.isEmpty())) {
                                                mRecyclerviewNCF.setVisibility(View.VISIBLE);
                                                mNCF_Amount_layout.setVisibility(View.VISIBLE);
                                                RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                                                mRecyclerviewNCF.setLayoutManager(gridLayoutManager);
                                                ncfAdapter = new MultiVCNCFDisplayAdapter(context, ncfDetails);
                                                mRecyclerviewNCF.setAdapter(ncfAdapter);
                                            } else if (copyToAllFlag == 1 && (ncfChildDetails != null && !ncfChildDetails.isEmpty())) {
                                                mRecyclerviewNCF.setVisibility(View.VISIBLE);
                                                mNCF_Amount_layout.setVisibility(View.VISIBLE);
                                                RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                                                mRecyclerviewNCF.setLayoutManager(gridLayoutManager);
                                                ncfAdapter = new MultiVCNCFDisplayAdapter(context, ncfChildDetails);
                                                mRecyclerviewNCF.setAdapter(ncfAdapter);
                                            }

                                            // When both detail lists are empty, the NCF amount
                                            // block is hidden.
                                            if (ncfDetails != null && ncfChildDetails != null && ncfChildDetails.isEmpty() && ncfDetails.isEmpty()) {
                                                mNCF_Amount_layout.setVisibility(View.GONE);
                                            }

                                            mTextView_GrandTotal_price.setText("₹" + String.format("%.2f", grandTotal));
                                            laySubtotal.setVisibility(View.VISIBLE);
                                            tvpacktypetitle.setText("Pack Price");
                                            mTextView_Subtotal_price.setText("₹" + String.format("%.2f", packPrice));
                                            // packPrice takes in NCF after the subtotal text is
                                            // set. Example: 300 and 130 show ₹300.00 and later
                                            // send 430 as the wish-to-pay amount.
                                            packPrice += ncfAmount;
                                            tvGst.setText("₹" + String.format("%.2f", gstAmount));
                                            mTextView_GrandTotal.setText(buildGrandTotalText(new String[]{"Grand Total", "(Including GST)"}));
                                            mTextView_BestFit.setVisibility(View.VISIBLE);
                                            mTextView_BestFit.setVisibility(View.GONE);
                                            mTextView_Bestfit_price.setText("₹" + String.format("%.2f", 0.00));
                                            mTextView_Bestfit_price.setVisibility(View.GONE);
                                            mTextView_NCF_price.setText("₹" + String.format("%.2f", ncfAmount));
                                            if (bouquetPrice != 0) {
                                                mTextView_Bouquet_price.setText("₹" + String.format("%.2f", bouquetPrice));
                                            } else {
                                                mTextView_Bouquet_price.setVisibility(View.GONE);
                                                mTextView_Bouquet.setVisibility(View.GONE);
                                            }

                                            if (AppConstants.packTypeCode.equals("FP")) {
                                                mTextView_BestFit.setText("FTA Price");
                                            } else if (AppConstants.packTypeCode.equals("BF")) {
                                                mTextView_BestFit.setText("Best Fit Price");
                                            } else if (AppConstants.packTypeCode.equals("DP")) {
                                                mTextView_BestFit.setText("DRC Price");
                                            }

                                            // Channels are requested for the kept packs.
                                            // populateSummary runs now and again when the channel
                                            // reply arrives.
                                            fetchPackageChannels();
                                            populateSummary();
                                        } else {
                                            // A non-zero result code, or a missing result, shows
                                            // the server description or a communication error; OK
                                            // finishes the activity.
                                            if (context != null && isAdded()) {
                                                if (loadingDialog != null && loadingDialog.isShowing())
                                                    loadingDialog.dismiss();

                                                if (tradePkgResponse != null && tradePkgResponse.getResultDesc() != null) {
                                                    showResultDialog(tradePkgResponse.getResultDesc());
                                                } else
                                                    showResultDialog(getString(R.string.server_communication));
                                            }
                                        }
                                    } else {
                                        // Non-2xx with a parsed body shows its description; the
                                        // result dialog then finishes the activity.
                                        if (context != null && isAdded()) {
                                            if (tradePkgResponse != null) {
                                                showResultDialog(tradePkgResponse.getResultDesc());
                                            }
                                            if (loadingDialog != null && loadingDialog.isShowing())
                                                loadingDialog.dismiss();
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Submitting a query switches the content toggle label to Less. Returning false lets the
     * SearchView do its default handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        mtvViewAllContentInfo.setVisibility(View.VISIBLE);
        mtvViewAllContentInfo.setText("Less");
        return false;
    }

    /**
     * Empty text restores the first four channels and the count. Other text goes to the adapter's
     * filter, which reports counts through onCountChanged. Returns true because the change is
     * handled here.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (contentAdapter != null && contentChannels.size() != 0) {
            if (newText.isEmpty()) {
                contentAdapter.updateChannels(contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size());
                mtvViewAllContentInfo.setVisibility(View.GONE);
                mtvViewAllContentInfo.setText("Expand");
                mTextView_ContentInfo.setText("(" + contentChannels.size() + ")");
            } else {
                contentAdapter.getFilter().filter(newText);
                mtvViewAllContentInfo.setVisibility(View.GONE);
            }
        }
        return true;
    }

    /**
     * Count reported by ContentInfoAdapter after filtering; the label is updated but kept hidden.
     */
    @Override
    public void onCountChanged(int count) {
        mTextView_ContentInfo.setVisibility(View.GONE);
        mTextView_ContentInfo.setText("(" + count + ")");
    }

    /**
     * Unregisters the receiver registered in onResume, keeping each registration paired with a
     * removal, and hides the no-internet dialog.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (activity != null && networkReceiver != null) {
            activity.unregisterReceiver(networkReceiver);
        }
        if (networkDialog != null && networkDialog.isShowing())
            networkDialog.dismiss();
    }

    /**
     * Listener hook with an empty body; removal events from the content adapter change nothing
     * here.
     */
    @Override
    public void onServiceRemoved(String packageID, int position) {

    }

    /**
     * Registers a fresh NetworkChangeReceiver for Wi-Fi state and connectivity broadcasts, with
     * this fragment as its IntCallback. It then shows or hides the no-internet dialog according to
     * the current connectivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // From API 33 the overload with an export flag is used; RECEIVER_EXPORTED makes the
        // receiver visible to broadcasts from outside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(networkReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(networkReceiver, filter);
        }

        if (connectionHelper != null && connectionHelper.isConnected()) {
            if (networkDialog != null && networkDialog.isShowing()) {
                networkDialog.dismiss();
            }
        } else {
            if (connectionHelper != null) {
                if (networkDialog == null)
                    networkDialog = connectionHelper.buildInternetDialog();
                if (networkDialog != null && !networkDialog.isShowing())
                    networkDialog.show();
            } else {
                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Clearing context makes pending network callbacks skip their UI work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
    }

    /**
     * Cancels the endlessly repeating colour animator, which would otherwise keep running on the
     * removed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (colorAnimator != null)
            colorAnimator.cancel();
    }

    /**
     * Clearing context on detach makes callbacks that arrive later skip their UI work.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * Routes clicks bound by ButterKnife. Submit starts checkLockInPolicy when online. The filter
     * buttons open FilterScreenGeneric with request codes 4, 3 and 2. The Expand/Less labels
     * toggle each grid between four items and all items, using the label text as the state.
     */
    @OnClick({R.id.tv_ViewAll, R.id.tv_gain, R.id.tv_loss, R.id.filter_gain, R.id.filter_loss, R.id.filter_content,
            R.id.tv_ViewAll_Pack, R.id.btn_pay_back, R.id.btn_pay_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_back:
                if (context != null) {
                    activity.onBackPressed();
                }
                break;
            case R.id.btn_pay_submit:
                if (connectionHelper != null && connectionHelper.isConnected()) {
                    checkLockInPolicy();
                } else {
                    if (connectionHelper != null) {
                        if (networkDialog == null)
                            networkDialog = connectionHelper.buildInternetDialog();
                        if (networkDialog != null && !networkDialog.isShowing())
                            networkDialog.show();
                    } else {
                        Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.filter_content: {
                Intent in = new Intent(activity, FilterScreenGeneric.class);
                // An empty filtered list is first refilled from the originals, so the filter
                // screen receives the full list as the previous selection.
                if (contentChannels.size() < 1)
                    contentChannels.addAll(originalContentChannels);
                // 'al' carries the full list and 'PrevFilteredAl' the current one; the chosen list
                // comes back in onActivityResult under 'al'.
                in.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) originalContentChannels);
                in.putParcelableArrayListExtra("PrevFilteredAl", contentChannels);
                startActivityForResult(in, 4);
                break;
            }
            case R.id.filter_gain: {
                Intent ingain = new Intent(activity, FilterScreenGeneric.class);
                if (gainChannels.size() < 1)
                    gainChannels.addAll(originalGainChannels);
                ingain.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) originalGainChannels);
                ingain.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) gainChannels);
                startActivityForResult(ingain, 3);
                break;
            }
            case R.id.filter_loss: {
                Intent inloss = new Intent(activity, FilterScreenGeneric.class);
                if (lossChannels.size() < 1)
                    lossChannels.addAll(originalLossChannels);
                inloss.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) originalLossChannels);
                inloss.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) lossChannels);
                startActivityForResult(inloss, 2);
                break;
            }
            case R.id.tv_ViewAll_Pack:

                // The label text is the toggle state. "Expand" shows all packs and switches the
                // label to Less; any other text shows up to four and switches it back.
                if (mTextView_ViewAll_Pack.getText().toString().equals("Expand")) {
                    mTextView_ViewAll_Pack.setText("Less");
                    mTextView_ViewAll_Pack.setVisibility(View.VISIBLE);
                    packAdapter = new RecyclerViewOptimizeAdapter(context, optimizedPacks, optimizedPacks.size(), 1);
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewPacks.setVisibility(View.VISIBLE);
                    mRecyclerViewPacks.setLayoutManager(layoutManager);
                } else {

                    mTextView_ViewAll_Pack.setText("Expand");
                    mTextView_ViewAll_Pack.setVisibility(View.VISIBLE);
                    packAdapter = new RecyclerViewOptimizeAdapter(context, optimizedPacks, optimizedPacks.size() > 4 ? 4 : optimizedPacks.size(), 1);
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewPacks.setVisibility(View.VISIBLE);
                    mRecyclerViewPacks.setLayoutManager(layoutManager);

                }
                mRecyclerViewPacks.setAdapter(packAdapter);
                mRecyclerViewPacks.setNestedScrollingEnabled(false);
                break;
            case R.id.tv_ViewAll:
                if (mtvViewAllContentInfo.getText().toString().equals("Expand")) {
                    mtvViewAllContentInfo.setText(context.getString(R.string.less));
                    // The full content adapter also receives selectedModels and addOns, with this
                    // fragment as both its listeners.
                    contentAdapter = new ContentInfoAdapter(context, contentChannels, selectedModels, true, this, contentChannels.size(), addOns, this);
                    RecyclerView.LayoutManager layoutManagerContent = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(layoutManagerContent);
                } else {
                    mtvViewAllContentInfo.setText("Expand");
                    contentAdapter = new ContentInfoAdapter(context, contentChannels, selectedModels, true, this, contentChannels.size() > 4 ? 4 : contentChannels.size(), addOns, this);
                    RecyclerView.LayoutManager layoutManagerContent = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(layoutManagerContent);
                }
                mRecyclerViewListContentInfo.invalidate();
                mRecyclerViewListContentInfo.setAdapter(contentAdapter);
                mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                break;
            case R.id.tv_gain:
                // Gain toggle: "Expand" shows every gain channel, and the other state limits the
                // grid to four.
                if (tv_gain.getText().toString().equals("Expand")) {
                    tv_gain.setText(context.getString(R.string.less));
                    gainAdapter = new ComparissionGainAdapter(context, gainChannels, gainChannels.size());
                    RecyclerView.LayoutManager layoutManagerGain = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(layoutManagerGain);
                } else {
                    tv_gain.setText("Expand");
                    gainAdapter = new ComparissionGainAdapter(context, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());
                    RecyclerView.LayoutManager layoutManagerGain = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(layoutManagerGain);
                }
                recycler_view_list_Content_info_pros.invalidate();
                recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                break;
            case R.id.tv_loss:
                if (tv_loss.getText().toString().equals("Expand")) {
                    tv_loss.setText(context.getString(R.string.less));
                    recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                    // The loss adapter also receives selectedModels, addOns and this fragment as
                    // its listener.
                    lossAdapter = new ComparissionLossAdapter(context, lossChannels, selectedModels, true, this, lossChannels.size(), addOns);
                    RecyclerView.LayoutManager layoutManagerLoss = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(layoutManagerLoss);
                } else {
                    tv_loss.setText("Expand");

                    lossAdapter = new ComparissionLossAdapter(context, lossChannels, selectedModels, true, this, lossChannels.size() > 4 ? 4 : lossChannels.size(), addOns);
                    RecyclerView.LayoutManager layoutManagerLoss = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(layoutManagerLoss);
                }
                recycler_view_list_Content_info_cons.invalidate();
                recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Joins the first two strings with a newline and makes the second line normal weight at 65%
     * size. Example: "Grand Total" and "(Including GST)" give a 27-character text, and start = 27
     * − 1 − 15 = 11, the index of the newline, so the spans cover the newline and the second line.
     * A single string comes back unstyled, and strings after the second are ignored.
     */
    public SpannableString buildGrandTotalText(String[] s) {
        SpannableString text = new SpannableString(s[0]);
        if (s.length > 1) {
            String join = s[0] + "\n" + s[1];
            text = new SpannableString(join);
            int start = join.length() - 1 - s[1].length();
            text.setSpan(new StyleSpan(Typeface.NORMAL), start, join.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            text.setSpan(new RelativeSizeSpan(0.65f), start, join.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * Posts the submit request to packChangeAuthenticationWithOTP. A result of "1" asks for
     * pack-change confirmation with processId 5, which leads to an OTP. Any other parsed result
     * submits the pack change directly. Missing bodies, HTTP errors and exceptions exit the screen
     * with an error.
     */
    public void authorizePackChange() {
        if (activity != null && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        ApiService apiService = ApiClientFactory.getAuthClient(context).create(ApiService.class);
        AY nativeDes = new AY();
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        RequestSubmitPackChange packChangeRequest = buildSubmitRequest();
        String jsonRequest = jsonMapper.toJson(packChangeRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(nativeDes.desENC(jsonRequest));
        authResponse = null;
        apiService.packChangeAuthenticationWithOTP(encodedRequest).enqueue(new Callback<String>() {
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                // On failure, the error-and-exit path runs only when the loading dialog was still
                // showing.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    connectionHelper.showErrorAndExit(t.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                try {
                    if (response != null && response.isSuccessful()) {
                        if (response.body() != null) {
                            String encryptedResponse = response.body();
                            String decryptPlain = new String(nativeDes.desDC(encryptedResponse));
                            authResponse = jsonMapper.fromJson(decryptPlain, PackChangeAuthResponse.class);
                            if (authResponse != null && authResponse.getResult() != null && authResponse.getResult().equalsIgnoreCase("1")) {
                                showConfirmDialog(true);
                            } else submitPackChange();
                        } else {
                            connectionHelper.showErrorAndExit(context.getResources().getString(R.string.errorhandler));
                        }
                    } else {
                        connectionHelper.showErrorAndExit(context.getResources().getString(R.string.errorhandler));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (context != null)
                        connectionHelper.showErrorAndExit(context.getResources().getString(R.string.errorhandler));
                }
            }
        });
    }

    /**
     * Builds the pack-change request from the subscriber, the totals and packageList left by the
     * last summary fetch. It dereferences subscriber at once, so a non-null subscriber is
     * required; checkLockInPolicy, authorizePackChange and submitPackChange all call it.
     */
    public RequestSubmitPackChange buildSubmitRequest() {
        List<in.evrolor.Model.SubmitPackChange.Package> packageList = new ArrayList<>();
        RequestSubmitPackChange packChangeRequest = new RequestSubmitPackChange();
        packChangeRequest.setSMSID(String.valueOf(NullSafe.objectOrZero(subscriber.getSmsId())));
        packChangeRequest.setVCNo(NullSafe.nullToZero(subscriber.getVcNo()));
        packChangeRequest.setMobileNo("");
        packChangeRequest.setZoneID(String.valueOf(NullSafe.objectOrZero(subscriber.getLangZoneId())));
        packChangeRequest.setApplicableOfferID(String.valueOf(NullSafe.objectOrZero(subscriber.getOfferId())));
        // Scheme id order of preference: the ZONAL row's id when above zero, then
        // AppConstants.schemeId, then "0".
        if (schemeId > 0) {
            packChangeRequest.setSchemeID("" + schemeId);
        } else {
            if (!NullSafe.nullToEmpty(AppConstants.schemeId).isEmpty()) {
                packChangeRequest.setSchemeID(AppConstants.schemeId);
            } else {
                packChangeRequest.setSchemeID("0");
            }
        }
        // TotalAmount is the rounded grand total and WishToPayAmount is packPrice, which includes
        // NCF after a fetch. Example: 450.0 and 430.0 are sent as "450.0" and "430.0".
        packChangeRequest.setTotalAmount(NullSafe.nullToEmpty(String.valueOf(grandTotal)));
        packChangeRequest.setWishToPayAmount(NullSafe.nullToEmpty(String.valueOf(packPrice)));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String formattedDate = dateFormat.format(Calendar.getInstance().getTime());

        // The form number is "UA-", then today's date in yyyy-MM-dd, then a trailing hyphen.
        packChangeRequest.setFormNo("UA-" + formattedDate + "-");
        packChangeRequest.setPaymentModeID("18");
        packChangeRequest.setPaymentType("R");
        packChangeRequest.setRenewalProcessType("1");
        packChangeRequest.setProcessID("1");
        packChangeRequest.setProcessFlag("R");
        packChangeRequest.setUserID(String.valueOf(NullSafe.objectOrZero(PreferenceReader.getStoredInt(activity))));
        packChangeRequest.setInternalUserID(String.valueOf(NullSafe.objectOrZero(PreferenceReader.getStoredInt(activity))));
        packChangeRequest.setEntitySubType("DL");
        packChangeRequest.setSource("MT");
        packChangeRequest.setIPAddress("0.0.0.0");
        packChangeRequest.setBrowserDetail("APP -1");
        // A checked full-HD switch adds the HDUpgrade marker to BrowserDetail.
        if (fullHdToggle.isChecked()) {
            packChangeRequest.setBrowserDetail("HDUpgrade|APP -1");
        }
        packChangeRequest.setCopyToAll(copyToAllFlag);
        // A blank parent VC number marks the request as for the parent card (0); anything else
        // marks it as a child request (1).
        if (subscriber != null && NullSafe.nullToEmpty(subscriber.getParentVCNo()).isEmpty()) {
            packChangeRequest.setIsRequestForChild(0);
        } else
            packChangeRequest.setIsRequestForChild(1);
        // this.packageList is the field, while the local list of the same name holds the request
        // packages. A ZONAL package also sets OfferPackageID, with the last ZONAL package winning.
        if (this.packageList != null && !this.packageList.isEmpty()) {
            for (int j = 0; j < this.packageList.size(); j++) {
                in.evrolor.Model.SubmitPackChange.Package mPackage = new in.evrolor.Model.SubmitPackChange.Package();
                mPackage.setPackageType(NullSafe.nullToEmpty(this.packageList.get(j).getPackageType()));
                mPackage.setPackageID(NullSafe.nullToZero(this.packageList.get(j).getPackageId()));
                if (this.packageList.get(j).getPackageType().equalsIgnoreCase("ZONAL")) {
                    packChangeRequest.setOfferPackageID(this.packageList.get(j).getPackageId());
                }
                if (!packageList.contains(mPackage))
                    packageList.add(mPackage);
            }
        }
        packChangeRequest.setPackages(packageList);


        return packChangeRequest;
    }

    /**
     * Shows a non-cancellable message whose OK closes it and finishes the host activity, so every
     * result or error routed here ends the screen. Nothing is shown once context is null.
     */
    public void showResultDialog(String message) {
        if (context != null) {
            final Dialog resultDialog = new Dialog(context);
            resultDialog.setCancelable(false);
            resultDialog.setCanceledOnTouchOutside(false);
            resultDialog.setContentView(R.layout.custom_dialog_show);
            TextView dialogText = resultDialog.findViewById(R.id.tv_dialog);
            dialogText.setText(message);
            Button okButton = resultDialog.findViewById(R.id.ok);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (resultDialog != null && resultDialog.isShowing()) {
                        resultDialog.dismiss();
                    }
                    activity.finish();
                }
            });
            if (context != null && !resultDialog.isShowing()) {
                resultDialog.show();
            }
        }
    }


    /**
     * Requests the channels of every pack in optimizedPacks, with SchemeID "0". From the reply it
     * rebuilds contentChannels as unique channels sorted by name, counts the SD and HD channel
     * types, copies the list to originalContentChannels for the filter screen, and calls
     * populateSummary. A failure goes to showResultDialog, which finishes the activity.
     */
    public void fetchPackageChannels() {
        optimizedPacks.size();
        PackagewiseChannelRequest packagewiseChannel = new PackagewiseChannelRequest();
        packagewiseChannel.setSMSID(NullSafe.nullToZero(String.valueOf(AppConstants.smsId)));
        packagewiseChannel.setAreaID(NullSafe.nullToZero(String.valueOf(AppConstants.st2Flag)));
        packagewiseChannel.setSchemeID("0");
        List<Packages> list = new ArrayList<>();
        for (int i = 0; i < optimizedPacks.size(); i++) {
            Packages packge = new Packages();
            packge.setPackageId(String.valueOf(optimizedPacks.get(i).getPackageID()));
            packge.setPackageType(optimizedPacks.get(i).getPackageType());
            list.add(packge);
        }
        packagewiseChannel.setmList(list);
        final com.google.gson.Gson mapper = new com.google.gson.Gson();

        final AY cipher = new AY();
        String jsonRequest = mapper.toJson(packagewiseChannel);
        String encryptedRequest = cipher.desENC(jsonRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(encryptedRequest);

        new ApiClientFactory().getChannelClient(context)
                .create(ApiService.class)
                .getAllPackagewiseChannels(encodedRequest)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        if (context != null) {
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            showResultDialog(t.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                        if (context != null) {
                            // contentChannels is cleared before the status is checked, so an
                            // unsuccessful reply leaves the list empty.
                            contentChannels.clear();

                            if (response.body() != null && response.isSuccessful()) {
                                String decryptedString = new String(cipher.desDC(response.body()));
                                GetAllPackagewiseChannels getAllPackagewiseChannels = mapper.fromJson(decryptedString, GetAllPackagewiseChannels.class);

                                List<in.evrolor.Model.GetAllPackagewiseChannels.Result> channelsList = new ArrayList<>();
                                channelsList.addAll(getAllPackagewiseChannels.getResult());
                                // Both counters restart at zero for each reply.
                                sdChannelCount = hdChannelCount = 0;
                                for (int i = 0; i < channelsList.size(); i++) {
                                    Channel channels = new Channel();
                                    channels.setChannelName(channelsList.get(i).getChannel().getChannelName());
                                    channels.setChannelNameHD(channelsList.get(i).getChannel().getChannelNameHD());
                                    channels.setChannelType(channelsList.get(i).getChannel().getChannelType());
                                    channels.setChannelID(channelsList.get(i).getChannel().getChannelID());
                                    channels.setChannelType(channelsList.get(i).getChannel().getChannelType());
                                    channels.setChannelCategory(channelsList.get(i).getChannel().getGenre().getGenreName());
                                    // contains uses Channel equality to skip a channel already
                                    // seen in another pack. The SD and HD counters below still
                                    // count every row.
                                    if (!contentChannels.contains(channels)) {
                                        contentChannels.add(channels);
                                    }

                                    if (NullSafe.nullToEmpty(channels.getChannelType()).equals("SD")) {
                                        sdChannelCount++;
                                    } else if (NullSafe.nullToEmpty(channels.getChannelType()).equals("HD")) {
                                        hdChannelCount++;
                                    }
                                }
                                // Sorted by channel name in natural string order, so uppercase
                                // names come before lowercase ones.
                                Collections.sort(contentChannels, new Comparator<Channel>() {
                                    @Override
                                    public int compare(Channel left, Channel right) {
                                        return left.getChannelName().compareTo(right.getChannelName());
                                    }
                                });
                                mTextView_ContentInfo.setVisibility(View.GONE);
                                mTextView_ContentInfo.setText("(" + contentChannels.size() + ")");
                                if (loadingDialog != null && loadingDialog.isShowing())
                                    loadingDialog.dismiss();
                                // The unfiltered copy is what the filter screen receives as its
                                // full list.
                                originalContentChannels.clear();
                                originalContentChannels.addAll(contentChannels);

                                populateSummary();
                            } else {
                                // An unsuccessful reply that has a body only closes the loading
                                // dialog.
                                if (response.body() != null) {
                                    if (loadingDialog != null && loadingDialog.isShowing())
                                        loadingDialog.dismiss();
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Fills the packs, content, gain and loss grids and enables Submit. Each grid shows four items
     * with an Expand toggle when it holds more than four, all items otherwise, and a no-record
     * text when it is empty. Nothing happens when the activity is finishing or the fragment is not
     * added.
     */
    public void populateSummary() {

        if (activity != null && !activity.isFinishing() && isAdded()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            layout_continue.setVisibility(View.VISIBLE);
            layoutComparission.setVisibility(View.VISIBLE);
            mTextView_BestFit.setText("Pack Price");
            mTextView_BestFit.setVisibility(View.GONE);
            // Paid channel count from the kept summary row, with the HD and SD counts beside it;
            // for example "( HD :3 SD :12 )".
            mTextView_PaidChannelCount.setText(String.valueOf(channelCount));
            tv_FragmentPayment_HD_Count.setText("( " + "HD :" + hdChannelCount + " SD :" + sdChannelCount + " )");

            // More than four packs: the first four are shown, and the Expand label toggles to the
            // full list in onClick.
            if (optimizedPacks.size() > 4) {
                mTextView_ViewAll_Pack.setText("Expand");
                mTextView_ViewAll_Pack.setVisibility(View.VISIBLE);
                packAdapter = new RecyclerViewOptimizeAdapter(context, optimizedPacks, optimizedPacks.size() > 4 ? 4 : optimizedPacks.size(), 1);
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                mRecyclerViewPacks.setVisibility(View.VISIBLE);
                mRecyclerViewPacks.setLayoutManager(layoutManager);
                mRecyclerViewPacks.setAdapter(packAdapter);
                mRecyclerViewPacks.setNestedScrollingEnabled(false);
            } else {
                mTextView_ViewAll_Pack.setVisibility(View.GONE);
                mRecyclerViewPacks.setVisibility(View.VISIBLE);
                packAdapter = new RecyclerViewOptimizeAdapter(context, optimizedPacks, optimizedPacks.size() > 4 ? 4 : optimizedPacks.size(), 1);
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                mRecyclerViewPacks.setLayoutManager(layoutManager);
                mRecyclerViewPacks.invalidate();
                mRecyclerViewPacks.setAdapter(packAdapter);
                mRecyclerViewPacks.setNestedScrollingEnabled(false);
            }
            // With no content channels, the grid and its toggles are hidden and the count label
            // shows "No Record found".
            if (contentChannels.size() == 0) {
                mRecyclerViewListContentInfo.setVisibility(View.GONE);
                mtvViewAllContentInfo.setVisibility(View.GONE);
                filter_content.setVisibility(View.GONE);
                mTextView_ContentInfo.setVisibility(View.VISIBLE);
                mTextView_ContentInfo.setText("No Record found");
            } else if (contentChannels.size() > 4) {
                mtvViewAllContentInfo.setText("Expand");
                mtvViewAllContentInfo.setVisibility(View.VISIBLE);
                contentAdapter = new ContentInfoAdapter(context, contentChannels, selectedModels, true, this, contentChannels.size() > 4 ? 4 : contentChannels.size(), addOns, this);
                RecyclerView.LayoutManager layoutManagerContent = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                filter_content.setVisibility(View.VISIBLE);
                mRecyclerViewListContentInfo.setLayoutManager(layoutManagerContent);
                mRecyclerViewListContentInfo.invalidate();
                mRecyclerViewListContentInfo.setAdapter(contentAdapter);
                mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
            } else {
                mtvViewAllContentInfo.setVisibility(View.GONE);
                mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                contentAdapter = new ContentInfoAdapter(context, contentChannels, selectedModels, true, this, contentChannels.size(), addOns, this);
                RecyclerView.LayoutManager layoutManagerContent = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                filter_content.setVisibility(View.VISIBLE);
                mRecyclerViewListContentInfo.setLayoutManager(layoutManagerContent);
                mRecyclerViewListContentInfo.invalidate();
                mRecyclerViewListContentInfo.setAdapter(contentAdapter);
                mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
            }

            // The gain and loss grids start visible and are hidden below only when their list is
            // empty.
            recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
            tv_gain.setVisibility(View.VISIBLE);
            if (gainChannels.size() == 0) {
                recycler_view_list_Content_info_pros.setVisibility(View.GONE);
                filter_gain.setVisibility(View.GONE);
                tv_gain.setVisibility(View.GONE);
                tv_gain_record.setVisibility(View.VISIBLE);
                tv_gain_record.setText("No Record found");
            } else if (gainChannels.size() > 4) {
                recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                filter_gain.setVisibility(View.GONE);
                tv_gain.setVisibility(View.VISIBLE);
                tv_gain.setText("Expand");
                tv_gain_record.setVisibility(View.GONE);
                gainAdapter = new ComparissionGainAdapter(context, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());
                RecyclerView.LayoutManager layoutManagerGain = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                filter_gain.setVisibility(View.VISIBLE);
                recycler_view_list_Content_info_pros.setLayoutManager(layoutManagerGain);
                recycler_view_list_Content_info_pros.invalidate();
                recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);

            } else {
                recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                filter_gain.setVisibility(View.GONE);
                tv_gain.setVisibility(View.GONE);
                tv_gain_record.setVisibility(View.GONE);
                gainAdapter = new ComparissionGainAdapter(context, gainChannels, gainChannels.size());
                RecyclerView.LayoutManager layoutManagerGain = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                filter_gain.setVisibility(View.VISIBLE);
                recycler_view_list_Content_info_pros.setLayoutManager(layoutManagerGain);
                recycler_view_list_Content_info_pros.invalidate();
                recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
            }
            recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
            if (lossChannels.size() == 0) {
                recycler_view_list_Content_info_cons.setVisibility(View.GONE);
                filter_loss.setVisibility(View.GONE);
                tv_loss.setVisibility(View.GONE);
                tv_loss_record.setVisibility(View.VISIBLE);
                tv_loss_record.setText("No Record found");
            } else if (lossChannels.size() > 4) {
                recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                filter_loss.setVisibility(View.GONE);
                tv_loss.setVisibility(View.VISIBLE);
                tv_loss.setText("Expand");
                tv_loss_record.setVisibility(View.GONE);
                lossAdapter = new ComparissionLossAdapter(context, lossChannels, selectedModels, true, this, lossChannels.size() > 4 ? 4 : lossChannels.size(), addOns);
                RecyclerView.LayoutManager layoutManagerLoss = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                filter_loss.setVisibility(View.VISIBLE);
                tv_loss.setVisibility(View.VISIBLE);
                recycler_view_list_Content_info_cons.setLayoutManager(layoutManagerLoss);
                recycler_view_list_Content_info_cons.invalidate();
                recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);

            } else {
                recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                filter_loss.setVisibility(View.GONE);
                tv_loss.setVisibility(View.GONE);
                tv_loss_record.setVisibility(View.GONE);
                lossAdapter = new ComparissionLossAdapter(context, lossChannels, selectedModels, true, this, lossChannels.size(), addOns);
                RecyclerView.LayoutManager layoutManagerLoss = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                filter_loss.setVisibility(View.VISIBLE);
                tv_loss.setVisibility(View.VISIBLE);
                recycler_view_list_Content_info_cons.setLayoutManager(layoutManagerLoss);
                recycler_view_list_Content_info_cons.invalidate();
                recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
            }
            // getResources throws once the fragment is detached; the catch then leaves Submit as
            // it was.
            try {
                btn_pay_submit.setClickable(true);
                btn_pay_submit.setEnabled(true);
                btn_pay_submit.setBackgroundColor(this.getResources().getColor(R.color.orange));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows a non-cancellable alert whose Okay closes it and runs listener with a null view. A No
     * button that only closes the alert is added when a listener is given and the message lacks
     * the no-extra-cost phrase, so that message can only be accepted. Nothing is shown once the
     * fragment has no context.
     */
    public void showMessageDialog(String message, View.OnClickListener listener) {
        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton("Okay", (dialog, which) -> dismissAndRun(listener, dialog, which));
            // The phrase test is a substring match on the server text, so any message containing
            // it gets Okay alone.
            if (!message.contains("channels with your pack at no extra cost") && listener != null)
                builder.setNegativeButton("No", (dialog, which) -> dismissOnly(dialog, which));

            builder.show();

        }
    }
}
