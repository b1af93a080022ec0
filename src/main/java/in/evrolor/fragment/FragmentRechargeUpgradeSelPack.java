/*
 * Runs the pack-change screen. The user searches by VC number or mobile number, the matching
 * subscriber and any associated VCs are loaded, and an upgrade, downgrade, annual or advance
 * button sets the mode strings that later service calls read. Choosing a mode runs
 * checkVCSTBDetailandFillData on a worker thread. That call copies the subscriber's offer, SMS and
 * scheme data into fields and fills the language and pay-term spinners; makeAvailablePack fills
 * the base-pack spinner, and choosing a base pack loads the zonal and regional add-on choices and
 * the offer package. Worker threads, AsyncTasks and Retrofit callbacks all write the same fields
 * and pass view work to the main thread, while the running flag and the shared runnable show or
 * hide the progress box. Continue checks those fields in a fixed order, and MakeDowngrade packs
 * them into a Bundle for the next fragment, so subscriber and oBOOfferPackage must already be
 * loaded by then.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import in.evrolor.Adapter.MultiVCSelectionAdapter;
import in.evrolor.Model.GetAssociatedSubscribers.GetAssociatedSubscribers_Result;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.apihelper.ApiClients;
import in.evrolor.apihelper.ApiInterface;
import in.evrolor.model.BOCheckVCSTB;
import in.evrolor.model.BOLangZone;
import in.evrolor.model.BOOfferPackage;
import in.evrolor.model.BOOfferPackageDetail;
import in.evrolor.model.BOPaidAlacarte;
import in.evrolor.model.BOPayterm;
import in.evrolor.model.BOSchemeList;
import in.evrolor.model.EMIDetails;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.services.BLDowngrade;
import in.evrolor.services.BLRecharge;
import in.evrolor.services.BLSubscriberInfo;
import java.util.ArrayList;
import java.util.List;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import in.evrolor.Model.GetAssociatedSubscribers.GetAssociatedSubscribers;
import in.evrolor.Model.GetSubscriberInfoForPackageChange.GetSubscriberInfoForPackageChange;
import in.evrolor.Model.SubscriberInfoForPackageChangeRequest;
import in.evrolor.Model.SubscriberPackageDetails.SubscriberPackageDetails;
import in.evrolor.activity.PackChangeRequestActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.RecommendedPackActivity;
import in.evrolor.component.CustomEMIAdapter;
import in.evrolor.component.ExistingAlacarteAdapter;
import in.evrolor.component.OnlyForUAdapter;
import in.evrolor.model.GainLossChannel;
import in.evrolor.model.GetMAPAddOnEligibilityResult;
import in.evrolor.model.GetSubscriberPackagesInfo.GetSubscriberPackagesInfo;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.model.OfferPackage;
import in.evrolor.model.RegisterComplaintResult;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SubscriberDetailService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.General;
import in.evrolor.utility.ListUtility;
import in.evrolor.utility.UserValidation;
import in.evrolor.utility.Utilities;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Handles package selection during recharge and upgrade.
 */
public class FragmentRechargeUpgradeSelPack extends BaseContainerFragment implements MultiVCSelectionAdapter.SelectionListener {

    /**
     * Set on a worker thread by GetSubsDetailsDataTask or GetMultipleVCDetails, filled in further
     * by getSubscriberPackageInfo, and set to null by dataReset when a new search starts. Most
     * click handlers treat null as an invalid VC and show an alert instead of going on. It is
     * public, so a caller can set it before the view exists; onCreateView then shows its summary
     * at once.
     */
    public  Subscriber subscriber;
    /**
     * Filled by fillExistingPackInfo during a downgrade with the subscriber's current paid ("PA")
     * add-ons, for reference only. It is enabled only when it has at least one entry beyond the
     * "-Click to View-" placeholder.
     */
    Spinner ddlExistingPaidAlacarte;
    /**
     * Like the paid list above, but for the subscriber's existing free ("FA") add-ons, also filled
     * by fillExistingPackInfo.
     */
    Spinner ddlExistingFreeAlacarte;
    /**
     * Static, so one adapter is shared by every instance of this fragment; it is cleared when the
     * fragment that built it is destroyed.
     */
    public static ArrayAdapter<String> adapterZone;
    /**
     * Holds the entries that showAdditionalZing keeps (package type "PA", a-la-carte type "RP").
     * Their SW package codes are also the tags of the check boxes built for them, which is how
     * getSelectedAlacarteRPWithPrice and getselectedZingAdditionalID find what the user ticked.
     */
    ArrayList<OfferPackageDetail> mOfferPackageDetailRP = null;
    /**
     * Copied from oBOCheckVCSTB.OfferID() once checkVCSTBDetailandFillData succeeds, and passed to
     * the offer, pack and price services. It stays 0 until that load has run.
     */
    private int applicableOfferID = 0;
    /**
     * Taken from subscriber.getStateId() after a successful lookup. It is passed to makeLangZone
     * and sent on in the Bundle.
     */
    private int SubscriberStateID = 0;
    private BLSubscriberInfo oBLSubscriberInfo;
    /**
     * Copied from oBOCheckVCSTB. The value 3 decides which dish argument makeLangZone receives
     * and, when SWITCH_APP is 1, shows the Dish/Zing radio row.
     */
    private int bizOperationType = 0;
    /**
     * Pack type from oBOCheckVCSTB.getIsDish(). On the first load, 1 ticks the Dish radio and 2
     * ticks the Zing radio.
     */
    private int isDish = 0;
    /**
     * Written on worker threads by makeZonalandRegionalPacks or pickAdditionalLanguagePackForZing
     * after a base pack is chosen. MakeDowngrade and enableEMICheckBox read SubscriptionChargeNet
     * from it, so Continue depends on that load having finished.
     */
    private BOOfferPackage oBOOfferPackage;
    private BOOfferPackageDetail[] listOfferPackageDetail;
    /**
     * Sized to the whole detail list but filled from the front with the "Z" entries only. Zonal
     * spinner position i therefore maps to index i - 1, and the trailing slots stay null.
     */
    private BOOfferPackageDetail[] listOfferPackageDetailZonalPack;
    private LinearLayout Linear_layout_Offers;
    private LinearLayout layoutContinue;
    private LinearLayout layoutSwitchPacks;
    private LinearLayout layoutPackChange;
    private LinearLayout mobileBlock;
    private LinearLayout layoutExistingPackageInfo;
    private ImageButton btnMore;
    private Button btnContinue;
    private Button btn_rechargeUpgrade_PackChange;
    private Button switchToNewScheme;
    private EditText mobileNoETxt;
    private Animation anim;
    private BOCheckVCSTB oBOCheckVCSTB;
    /**
     * Language zones returned by makeLangZone. The language spinner lists their zone names after a
     * "--Select--" entry.
     */
    private BOLangZone[] oBOLangZone;
    /**
     * 0 means no language. CheckToIndentifyChangePack copies subscriber.langZoneId into it when it
     * is 0. The value 11 switches the regional add-on rules in several methods, and btnContinue
     * stops while it is 0.
     */
    private int langZoneID = 0;
    /**
     * From oBOCheckVCSTB.IsHDSubs(). When it is 1 and Constant.ISHDPACK is set, zonal and regional
     * choices send OfferPackageDetailID instead of the SW package code.
     */
    private int isHDSubs = 0;
    /**
     * Built by regionalPack1List with "--Select--" at position 0. The reset paths and a new
     * base-pack choice clear it.
     */
    private ArrayAdapter<String> adapterZonalPack;
    /**
     * Name of the chosen base pack. It is used in the channel-loss dialog text and the gain/loss
     * link, sent on in the Bundle, and emptied when the base pack goes back to the placeholder.
     */
    private String subscriberSchemeName = "";
    /**
     * The zonal pack picked in ddlZonalPack; 0 means none. CollectRegionalPackListDataTask sends
     * it to the service. Continue is blocked while it is 0 and a zonal pick is still owed.
     */
    private int zonalPackID = 0;
    private LinearLayout layoutZonalandRegionalPack;
    private TextView lblSubsName;
    private TextView lblVCNo;
    private TextView lblBasePackCurrentData;
    /**
     * Set to southRegionalPackageCount + 1 by regionalPackList and
     * regionalPack2AdditionalZonalList. A count of 2 gives a total of 3 and the label "Choose your
     * 3 free Add-On Pack(s)". The base-pack listener sets both counts back to 0.
     */
    private int southRegionalPackTotalCount = 0;
    /**
     * The most regional add-on boxes the user may tick, read from AdditionalRegionalPackageCount
     * of the first offer detail returned.
     */
    private int southRegionalPackageCount = 0;
    /**
     * VC list created in onCreateView and cleared when getAssociatedSubscribers returns more than
     * one VC.
     */
    private List<VCItem> mListVCItem;
    /**
     * The scheme the subscriber is on now. It comes from oBOCheckVCSTB or, in the annual price
     * path, from PackagePriceDetails. It is passed as the physical pack when base packs are listed
     * and sent on in the Bundle.
     */
    private Integer subscriberCurrentSchemeID = 0;
    private String userType = "";
    /**
     * The chosen base pack, 0 when none. checkVCSTBDetailandFillData first sets it to the current
     * scheme, the base-pack listener replaces it with the user's choice, and
     * getVirtualsubscriberSchemeID replaces IDs above 10000 with the resolved one.
     */
    private Integer subscriberSchemeID = 0;
    /**
     * The logged-in user's ID, read in initControl. It is passed as the channel partner argument
     * of checkVCSTBDetailandFillData.
     */
    private Integer userId = 0;
    private Context mContext;
    /**
     * How many regional add-on boxes are ticked now. Each box's listener raises or lowers it and
     * refuses a tick that would go past southRegionalPackageCount, so every rebuild or reset of
     * the list sets it back to 0.
     */
    private int selectedRegionalPackCount = 0;
    private ApiInterface apiInterface;
    /**
     * Copied from oBOOfferPackage.OfferPackageID(). It is set to 0 when a new base pack is picked
     * and sent on in the Bundle.
     */
    private int offerPackageID = 0;
    /**
     * Keeps the base-pack ID above 10000 that was resolved to another scheme, so the Bundle
     * carries both the original and the resolved ID.
     */
    private int virtualPackID = 0;
    private LinearLayout zonalLayout;
    /**
     * SMS ID returned inside oBOCheckVCSTB. Most service calls use it instead of
     * subscriber.getSmsId().
     */
    private int subscriberSMSID = 0;
    private String langZoneName = "";
    /**
     * The mode string. "R" is upgrade or annual, "D" is downgrade, "UD" is advance, "HS" is set
     * after the SD-pack link, and it is empty after resetData. "D" selects the downgrade check
     * service, the existing-pack info and the channel-loss rules.
     */
    private String rechargeProcessType = "";
    /**
     * Pay terms loaded by makePayterm. The spinner has no placeholder, so a spinner position is
     * also the array index.
     */
    private BOPayterm[] oBOPayterm;
    private TextView recharge_price;
    private Spinner spinnerPayterm;
    private Spinner spinnerLangZone;
    private Spinner spinnerBasepack;
    private Button btnSubmit;
    private Button btnCancel;
    private LinearLayout layoutPayterm;
    private LinearLayout loadProgressBarBox;
    private LinearLayout layoutIsEMI;
    private CheckBox chkIsEMI;
    private TextView btnemiDetails;
    /**
     * Rebuilt by enableEMICheckBox. GetEMIDetailsListDataTask adds the fetched instalments to this
     * same list, so enableEMICheckBox must have created it first.
     */
    private ArrayList<EMIDetails> emiArrayList;
    private Button btnNormalOrPerDayPack;
    private ImageButton btnGo;
    private RadioButton rbtDishPacks,rbtZingPacks;
    private LinearLayout layoutAvailSDPack;
    private TextView btnAvailSDPack;
    private Spinner ddlZonalPack;
    private Button btnAdvanceUpgradeZing;
    private LinearLayout freeAlaCarteLayout;
    private LinearLayout layoutAdditionalZonalPack;
    private LinearLayout layoutAdditionalZonalPackList;
    private LinearLayout flagMessageLayout;
    private TextView lblSouthRegionalPackageRemarks;
    private TextView lblSouthRegionalPackRemarks;
    private TextView lblflageMessage;
    /**
     * Offer details for the regional add-on check boxes, in the same order. Each box's tag is the
     * entry's SWPackageCodeZT, which GetSelectedAdditionalPackageList and
     * disableRegionalCheckBoxItem use to find the box again.
     */
    private ArrayList<BOOfferPackageDetail> listOfferPackageDetailAdditionRegionalPack = null;
    private BOSchemeList[] oBOSchemeList;
    /**
     * One instance shared by worker threads and view code. When a call returns null, its
     * getErrCode() text decides whether an alert is shown.
     */
    private BLRecharge oBLRecharge = new BLRecharge();
    /**
     * Used only by checkVCSTBDetailandFillData in downgrade mode; it keeps its own error code,
     * separate from oBLRecharge.
     */
    private BLDowngrade oBLDowngrade = new BLDowngrade();
    private BOPaidAlacarte[] oBOPaidAlacartes;
    private TextView txtTaxLabelDialog;
    private LinearLayout layoutTaxDialog;

    TextView dialog_txv_tax_value;

    private AlertDialog dialog;
    private ScrollView dialog_scrollblock;
    private LinearLayout mainblock;
    private EditText edtSearchVC;
    private TextView dialog_activatedOnTxt;
    private TextView dialog_aquisitionExpDateTxt;
    private TextView dialog_childConnTxt;
    private TextView dialog_cityTxt;
    private TextView dialog_dealerIdTxt;
    private TextView dialog_distributorIdTxt;
    private TextView dialog_languageZoneTxt;
    private TextView dialog_lastRechargeAmountTxt;
    private TextView dialog_lastRechargeTxt;
    private TextView dialog_mobileNoTxt;
    private TextView dialog_nameTxt;
    private TextView dialog_nextRechargeTxt;
    private TextView dialog_recharge_price;
    private TextView dialog_smsIDTxt;
    private TextView dialog_stateTxt;
    private TextView dialog_statusTxt;
    private TextView dialog_stbNoTxt;
    private TextView dialog_switchoffDate;
    private TextView dialog_txv_pck_alakarte_value;
    private TextView dialog_txv_pck_price_value;
    private TextView dialog_txv_st2Flag_value;
    private TextView dialog_txv_total_price_value;
    private TextView dialog_vcNoTxt;

    /**
     * Progress flag read by runnable. Work sets it true before starting and false when done, and
     * each change is followed by h.post(runnable) so the box follows the latest value.
     */
    private Boolean running = false;
    private Handler h = new Handler();
    /**
     * Set to "N" by the mode buttons and otherwise taken from the arguments. "T" makes
     * makeAvailablePack ask for the Titanium list and shows a warning to HD subscribers.
     */
    private String rechargeType = "";
    private Runnable runnable;
    private Dialog mAlertDialog;
    private boolean hdStatus = false;
    /**
     * Flag and message copied from oBOCheckVCSTB on each successful check.
     */
    private int flag = 0;
    private String flagMessage = "";
    private BaseDashboardActivity mBaseActivity;
    private Bundle mBundle;
    private View mView;
    /**
     * Names of the chosen zonal pack (and, in the Zing path, the ticked RP packs) for the next
     * screen; "-" means none.
     */
    private String regionalPackName1 = "-";
    /**
     * Comma-joined names of the ticked regional add-ons, rebuilt by
     * GetSelectedAdditionalPackageList; "-" when none is ticked.
     */
    private String regionalPackName2 = "-";
    private Button btnUpgrade;
    private Button btnReset;
    private Button btnDowngrade;
    private Button btnProceed;
    /**
     * Sum from getSelectedAlacarteRPWithPrice. MakeDowngrade adds it to the base price to give
     * totalAmnt.
     */
    private double mSelectedAlacartePrice = 0.0;
    /**
     * The associated VCs, kept when getAssociatedSubscribers returns more than one.
     * onSubscriberSelected searches it for the parent entry.
     */
    private List<GetAssociatedSubscribers_Result> mListMultiVC;
    /**
     * "L" marks the annual flow. It changes the offer-package call, the regional list layout and
     * which ID GetSelectedAdditionalPackageList sends; it is empty in the other modes.
     */
    private String rechargeOfferType = "";
    /**
     * Price details from AnnualPackageDetailsListDataTask. Both of its service types overwrite it,
     * and it is sent to the next screen as a Parcelable.
     */
    private PackagePriceDetails mPackagePriceDetails = null;
    private RelativeLayout onlyforuLayout;
    private ImageView goImage;
    private Button btnAnnual;
    private TextView txtSwitchOfDate;
    /**
     * Set from the chosen pay term's get_noOfMonth() rather than an ID field. It stays 1 until the
     * spinner reports a selection.
     */
    private Integer paytermID = 1;
    private double paytermDiscount = 0.0;
    /**
     * Service-type codes sent as params[1] to AnnualPackageDetailsListDataTask; its onPostExecute
     * branches on the same numbers.
     */
    private int WEBSERVICE_FOR_BASEPACK= 1;
    private int WEBSERVICE_FOR_OFFERPACK_DETAILS= 2;
    private Button btn_recharge;
    /**
     * 1 when EMI is chosen. User taps set it through isEMIRequiredChk; enableEMICheckBox sets it
     * when it ticks the box itself.
     */
    private int isEMIChecked = 0;
    private int rentalScheme = 0;
    /**
     * Annual-subscription flag from PackagePriceDetails. Together with rentalScheme it decides how
     * enableEMICheckBox shows the EMI row.
     */
    private int isAnuualPackSub = 0;
    /**
     * 1 makes enableEMICheckBox hide the EMI row whatever the other flags are.
     */
    private int isEMIDisplay = 0;
    /**
     * Loan amount minus the instalments already received, worked out by GetEMIDetailsListDataTask
     * and sent on in the Bundle.
     */
    private double totalRemainingEMIAmnt = 0.0;
    /**
     * Branch selector for the lookup tasks: 0 looks up the subscriber and 1 loads the existing
     * package list.
     */
    private int bgFlag = 0;
    private boolean hasPackageData = false;
    private ArrayList<OfferPackageDetail> mAlacarteList = null;
    private TextView alacarteListHead;
    private double currentAmntBalance = 0.0;
    private ArrayList<OfferPackageDetail> offerPackageDetail;
    private boolean morecalled = false;
    /**
     * Sum of the existing add-on prices set by AllAlacarteDataTask, with the running total cut to
     * an int after each price.
     */
    private int mAllAddonPrice = 0;
    private double taxAmount = 0.0;
    private double taxpercentage = 0.0;
    private String taxMessage = "";
    private int isTAXDisplayFlag = 0;
    private int monoBlock = 0;
    /**
     * Created in onResume. btnMore posts to it, so it exists only once the fragment has resumed.
     */
    private Handler mHandler = null;
    private MapaddonEligibleDataTask mMapaddonEligibleDataTask = null;
    private int isCustomerTypeID = 0;
    private int st2Flag = 0;
    /**
     * Scheme-switch mode sent to getAvailablePackageList. 0 is the default, 1 or 2 come from the
     * old/new scheme button, and 3 or 4 come from the per-day/normal button.
     */
    private int isRegime = 0;
    /**
     * True only in the advance flow. It makes a mobile number required in btnContinue and changes
     * the CheckVCSTB call when SWITCH_APP is 2.
     */
    private boolean isAdv;
    private int basePackAPICallFlag = 1;
    /**
     * Package IDs built by getSubscriberNTOInfo, each with a leading comma.
     */
    private String packages = "";
    /**
     * Heading that names the active mode. resetData makes it invisible, and the mode buttons set
     * its text.
     */
    private TextView lblNewPackInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are kept here; onCreateView reads them again when it builds the view.
        Bundle from_bundle = this.getArguments();
        mBundle = from_bundle;

        // The host must be a BaseDashboardActivity or this cast throws. mContext refers to the
        // same activity, and initControl reads login data through it.
        mBaseActivity = ((BaseDashboardActivity) getActivity());
        mContext = mBaseActivity;
        // Retrofit interface used by getSubscriberNTOInfo, getSubscriberPackageInfo,
        // getSubscriberDetail and getAssociatedSubscribers. On Android its callbacks arrive on the
        // main thread, so they update views directly.
        apiInterface = ApiClients.getClientAnother().create(ApiInterface.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once per fragment instance. When the fragment comes
        // back from the back stack, the same view tree is returned with its listeners and
        // selections as they were.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_recharge_upgrade_sel_pack, container, false);

            // initControl must run first, because every listener set up below uses the views it
            // looks up.
            initControl(mView);

            mListVCItem = new ArrayList<VCItem>();

            mBundle = getArguments();
            if(mBundle!=null){
                // optionFlag becomes the starting rechargeProcessType, and currentAmntBalance
                // defaults to 0.0. The mode buttons later overwrite these values.
                rechargeProcessType = mBundle.getString("optionFlag","");
                rechargeType = mBundle.getString("rechargeType");
                isAdv = mBundle.getBoolean("isAdv", false);
                currentAmntBalance = mBundle.getDouble("currentAmntBalance", 0.0);
            }

            // A subscriber placed in the public field before the view was built is shown at once
            // in the header card.
            if (subscriber != null) {
                briefSubscriberDetails();
            }
            // With SWITCH_APP 1 the offers link and the annual button are shown and advance is
            // hidden; any other value shows advance only.
            if(ApplicationProperties.getInstance().SWITCH_APP == 1) {
                onlyforuLayout.setVisibility(View.VISIBLE);
                btnAdvanceUpgradeZing.setVisibility(View.GONE);
                btnAnnual.setVisibility(View.VISIBLE);
            }else{
                onlyforuLayout.setVisibility(View.GONE);
                btnAdvanceUpgradeZing.setVisibility(View.VISIBLE);
                btnAnnual.setVisibility(View.GONE);
            }

            // The link text is stored as HTML in resources. Html.fromHtml renders it and
            // LinkMovementMethod makes its anchors clickable.
            String text =getResources().getString(R.string.AvaiSDlink);
            btnAvailSDPack.setClickable(true);
            btnAvailSDPack.setMovementMethod(LinkMovementMethod.getInstance());
            btnAvailSDPack.setText(Html.fromHtml(text));

            edtSearchVC.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit hides the pack-change button and the progress box, so actions for
                    // the subscriber found earlier are not offered for a number that has not been
                    // searched yet.
                    btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                    loadProgressBarBox.setVisibility(View.GONE);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });


            // Shows or hides the progress box on the UI thread depending on the running flag
            runnable = new Runnable() {
                @Override
                public void run() {
                    // The else branch checks running again on the UI thread. A newer task may have
                    // set it true between the post and this block running, and hiding the box then
                    // would be wrong.
                    if (running) {
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadProgressBarBox.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!running) {
                                    loadProgressBarBox.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            };



            // Proceed starts CollectHDStatusTask and getSubscriberNTOInfo(1) side by side. The HD
            // task reloads the CheckVCSTB data, while the NTO result opens RecommendedPackActivity
            // with the subscriber.
            btnProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    layoutExistingPackageInfo.setVisibility(View.GONE);
                    if (subscriber != null){
                        new CollectHDStatusTask().execute();
                    }
                    if (subscriber == null) {
                        if (mBaseActivity != null)
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                        else if (mBaseActivity != null && !mBaseActivity.checkInternet())
                            mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    } else {
                        // Shown here and hidden again by getSubscriberNTOInfo on each of its
                        // outcomes.
                        loadProgressBarBox.setVisibility(View.VISIBLE);
                        getSubscriberNTOInfo(1);

                    }
                }
            });

            // Upgrade toggles its own selection. When it ends up selected, it resets the pack
            // section, sets mode "R"/"N" with no offer type, loads the CheckVCSTB data and asks
            // whether the scheme and per-day switches apply.
            btnUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Upgrade uses pay terms, so that row is shown; the mobile block is hidden and
                    // emptied because only downgrade and advance need it.
                    layoutPayterm.setVisibility(View.VISIBLE);
                    mobileBlock.setVisibility(View.GONE);
                    mobileNoETxt.setText("");
                    layoutExistingPackageInfo.setVisibility(View.GONE);
                    if (subscriber == null) {
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    } else if (!mBaseActivity.checkInternet())
                        mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    else {

                        // The tap flips the selection, so a second tap on an active Upgrade
                        // deselects it and ends in the invalid-input alert further down.
                        view.setSelected(!view.isSelected());

                        // Clearing the other mode buttons keeps only one of them selected.
                        btnDowngrade.setSelected(false);
                        btnAnnual.setSelected(false);
                        btnAdvanceUpgradeZing.setSelected(false);


                        if(btnUpgrade.isSelected()) {
                            // resetData clears rechargeProcessType and rechargeType, so the
                            // upgrade values must be set after it.
                            resetData();
                            rechargeProcessType = "R";
                            rechargeType = "N";
                            rechargeOfferType = "";
                            isAdv = false;
                            layoutIsEMI.setVisibility(View.GONE);
                            lblNewPackInfo.setText("Upgrade Your Pack");

                            switchToNewScheme.setVisibility(View.GONE);

                            if (subscriber != null) {

                                // With SWITCH_APP 1 the HD-status task runs first and calls
                                // checkVCSTBDetailandFillData itself once hdStatus is known; other
                                // builds call it directly.
                                if(ApplicationProperties.getInstance().SWITCH_APP == 1)
                                {
                                    new CollectHDStatusTask().execute();
                                }else {
                                    checkVCSTBDetailandFillData(subscriber.getVcNo(), subscriber.getSmsId(), userId,
                                            userType, 0, rechargeProcessType,0);
                                }

                                // isRegime goes back to 0 so the scheme switch starts from its
                                // default state for this mode.
                                isRegime = 0;
                                // Flag 2 only refreshes the scheme-switch and per-day buttons. The
                                // task loads base packs only when its flag is 1.
                                new CheckToIndentifyChangePack(2).execute();

                            } else {
                                view.setSelected(!view.isSelected());
                                Toast.makeText(mBaseActivity, "Already in Upgrade Your Pack Section", Toast.LENGTH_SHORT).show();
                            }

                        }else
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }

                }
            });

            // Downgrade follows the same pattern as Upgrade with mode "D". It hides the pay-term
            // row and fills the mobile field, because btnContinue requires a mobile number for
            // this mode.
            btnDowngrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (subscriber == null){
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    } else if (!mBaseActivity.checkInternet()) {
                        mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    } else {

                        layoutPayterm.setVisibility(View.GONE);
                        // Filled in advance from the shared Constant.MOBILENO value; the user can
                        // edit it before Continue.
                        mobileNoETxt.setText(Constant.MOBILENO);
                        btnUpgrade.setSelected(false);
                        btnAnnual.setSelected(false);
                        btnAdvanceUpgradeZing.setSelected(false);
                        v.setSelected(!v.isSelected());
                        if (btnDowngrade.isSelected()) {
                            resetData();
                            rechargeProcessType = "D";
                            rechargeType = "N";
                            rechargeOfferType = "";
                            isAdv = false;
                            layoutIsEMI.setVisibility(View.GONE);
                            lblNewPackInfo.setText("Downgrade Your Pack");

                            switchToNewScheme.setVisibility(View.GONE);

                            if (subscriber != null) {

                                if(ApplicationProperties.getInstance().SWITCH_APP == 1)
                                {
                                    new CollectHDStatusTask().execute();
                                }else {
                                    checkVCSTBDetailandFillData(subscriber.getVcNo(), subscriber.getSmsId(), userId,
                                            userType, 0, rechargeProcessType,0);
                                }

                                isRegime = 0;
                                new CheckToIndentifyChangePack(2).execute();

                            } else {
                                v.setSelected(!v.isSelected());
                                Toast.makeText(mBaseActivity, "Already in Downgrade Your Pack Section", Toast.LENGTH_SHORT).show();
                            }

                        }else
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }

                }
            });

            // Annual uses mode "R" with offer type "L". That type later sends
            // makeZonalandRegionalPacks to the annual offer-package call and the EMI-display
            // lookup. CheckToIndentifyChangePack is not started here.
            btnAnnual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutPayterm.setVisibility(View.GONE);
                    mobileBlock.setVisibility(View.GONE);
                    mobileNoETxt.setText("");
                    layoutExistingPackageInfo.setVisibility(View.GONE);
                    if (subscriber == null){
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }else if (!mBaseActivity.checkInternet())
                        mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    else {
                        btnUpgrade.setSelected(false);
                        btnDowngrade.setSelected(false);
                        btnAdvanceUpgradeZing.setSelected(false);
                        v.setSelected(!v.isSelected());

                        if(btnAnnual.isSelected()) {
                            resetData();
                            rechargeProcessType = "R";
                            rechargeType = "N";
                            rechargeOfferType = "L";
                            isAdv = false;
                            lblNewPackInfo.setText("Get Annual Pack");
                            if (subscriber != null) {
                                // Re-asserts the selection that the toggle above just gave it.
                                btnAnnual.setSelected(true);

                                if(ApplicationProperties.getInstance().SWITCH_APP == 1)
                                {
                                    new CollectHDStatusTask().execute();
                                }else {
                                    checkVCSTBDetailandFillData(subscriber.getVcNo(), subscriber.getSmsId(), userId,
                                            userType, 0, rechargeProcessType,0);
                                }
                            } else {
                                v.setSelected(!v.isSelected());
                                Toast.makeText(mBaseActivity, "Already in Annual Pack Section", Toast.LENGTH_SHORT).show();
                            }

                        }else
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }

                }
            });

            // Advance sets isAdv, which makes a mobile number required and, with SWITCH_APP 2,
            // changes the CheckVCSTB call. The field is filled from the subscriber's own mobile
            // number.
            btnAdvanceUpgradeZing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutPayterm.setVisibility(View.VISIBLE);
                    mobileBlock.setVisibility(View.GONE);
                    layoutExistingPackageInfo.setVisibility(View.GONE);
                    if (subscriber == null){
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }else if (!mBaseActivity.checkInternet())
                        mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    else {
                        mobileNoETxt.setText(subscriber.getMobileNo());

                        btnUpgrade.setSelected(false);
                        btnDowngrade.setSelected(false);
                        btnAnnual.setSelected(false);
                        v.setSelected(!v.isSelected());

                        if(btnAdvanceUpgradeZing.isSelected()) {
                            resetData();
                            rechargeProcessType = "R";
                            rechargeType = "N";
                            isAdv = true;
                            // rechargeProcessType is set twice; "UD" is the value that stays.
                            rechargeProcessType = "UD";
                            rechargeOfferType = "";

                            layoutIsEMI.setVisibility(View.GONE);
                            lblNewPackInfo.setText("Advance Upgrade/Downgrade");
                            if (subscriber != null) {

                                if(ApplicationProperties.getInstance().SWITCH_APP == 1)
                                {
                                    new CollectHDStatusTask().execute();
                                }else {
                                    checkVCSTBDetailandFillData(subscriber.getVcNo(), subscriber.getSmsId(),
                                            userId, userType, 0, rechargeProcessType,0);
                                }


                            } else {
                                v.setSelected(!v.isSelected());
                                Toast.makeText(mBaseActivity, "Already in Adv Upgrade/Downgrade Pack Section", Toast.LENGTH_SHORT).show();
                            }
                        }else
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
            });

            onlyforuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subscriber != null) {
                        // The SMS ID goes to GetOnlyForUOfferListTask as a string; that task sends
                        // it with the fixed value 8.
                        new GetOnlyForUOfferListTask().execute(""+subscriber.getSmsId());
                    }
                    else {
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
            });



            btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (subscriber != null) {
                           // mHandler comes from onResume. Posting moves the dialog build until
                           // after this click has been handled.
                           mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showSubscriberDetails();
                                }
                            });
                    }
                    else {
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
            });

            btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Go starts a fresh search. Mode buttons, switch buttons and the pack section
                    // are all cleared before the lookup, and morecalled is reset.
                    resetData();
                    btnUpgrade.setSelected(false);
                    btnDowngrade.setSelected(false);
                    btnAnnual.setSelected(false);
                    btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                    btnAdvanceUpgradeZing.setSelected(false);
                    layoutExistingPackageInfo.setVisibility(View.GONE);
                    switchToNewScheme.setVisibility(View.GONE);
                    btnNormalOrPerDayPack.setVisibility(View.GONE);

                    morecalled = false;
                    if (mBaseActivity.checkInternet()) {
                        getcustomerdetails();
                    }
                    else {
                        mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    }
                }
            });


            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets the language, base-pack, pay-term and zonal choices and removes the
                    // regional boxes. Resetting a spinner's position can fire its listener, which
                    // clears further state.
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnContinue.setEnabled(true);
                            btnCancel.setEnabled(true);
                            spinnerLangZone.setEnabled(true);
                            spinnerLangZone.setSelection(0);
                            spinnerBasepack.setSelection(0);
                            spinnerBasepack.setEnabled(false);
                            spinnerPayterm.setSelection(0);
                            spinnerPayterm.setEnabled(true);
                            if (adapterZonalPack != null) {
                                adapterZonalPack.clear();
                            }
                            ddlZonalPack.setEnabled(false);
                            layoutAdditionalZonalPackList.removeAllViews();
                            layoutZonalandRegionalPack.setVisibility(View.GONE);
                            selectedRegionalPackCount = 0;

                        }
                    });
                }
            });


            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnContinue();
                }
            });


            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel removes this screen from the back stack.
                    mBaseActivity.getSupportFragmentManager().popBackStack();
                }
            });

            rbtDishPacks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The two radios uncheck each other here. When checkVCSTBDetailandFillData
                    // ticks one on the first load, this listener runs and calls it again with
                    // switchId 1, so makeLangZone receives the Dish choice.
                    if(isChecked)
                    {
                        // Gives all three spinners one placeholder adapter, so none shows entries
                        // for the other pack type while the reload runs.
                        emptySpinners();
                        rbtZingPacks.setChecked(false);
                        if (subscriber != null) {
                            if(mBaseActivity.checkInternet())
                                checkVCSTBDetailandFillData(subscriber.getVcNo(),subscriber.getSmsId(),
                                        userId, userType, 0, rechargeProcessType,1);
                            else
                                mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
                        } else
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
            });

            rbtZingPacks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Zing works like Dish but passes switchId 2.
                    if(isChecked)
                    {
                        emptySpinners();
                        rbtDishPacks.setChecked(false);
                        if (subscriber != null) {
                            if(mBaseActivity.checkInternet())
                                checkVCSTBDetailandFillData(subscriber.getVcNo(),subscriber.getSmsId(),
                                        userId, userType, 0, rechargeProcessType,2);
                            else
                                mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
                        } else
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
            });

            // Wires the EMI box once; isEMIChecked then follows user taps.
            isEMIRequiredChk();
            btnemiDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EMIDialogList(emiArrayList);
                }
            });

            switchToNewScheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // && binds tighter than ||, so this reads as (regime flag 0 and state 14) or
                    // (regime flag 0 and state 75). For those subscribers each tap flips the label
                    // and moves isRegime between 2 (while "SWITCH TO OLD" is shown) and 1.
                    if(subscriber.getRegimeFlag()==0 && subscriber.stateId==14||subscriber.getRegimeFlag()==0 && subscriber.stateId==75)
                    {
                        if(switchToNewScheme.getText().toString().equalsIgnoreCase("SWITCH TO NEW"))
                        {
                            switchToNewScheme.setText("SWITCH TO OLD");
                            isRegime = 2;
                        }
                        else
                        {
                            isRegime = 1;
                            switchToNewScheme.setText("SWITCH TO NEW");
                        }
                    }
                    else
                    {
                        // Other subscribers toggle only when the regime flag is 0, the language
                        // zone is not 11 and st2Flag is 1; otherwise isRegime keeps its value.
                        if(subscriber.getRegimeFlag()==0 && subscriber.langZoneId!=11 && subscriber.st2Flag==1)
                        {
                            if(switchToNewScheme.getText().toString().equalsIgnoreCase("SWITCH TO NEW"))
                            {
                                switchToNewScheme.setText("SWITCH TO OLD");
                                isRegime = 2;
                            }
                            else
                            {
                                isRegime = 1;
                                switchToNewScheme.setText("SWITCH TO NEW");
                            }
                        }
                    }
                    // Language and base pack are reset so the next choice is made under the new
                    // isRegime.
                    spinnerLangZone.setEnabled(true);
                    spinnerLangZone.setSelection(0);
                    spinnerBasepack.setSelection(0);
                    spinnerBasepack.setEnabled(false);
                }
            });

            btnNormalOrPerDayPack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The scheme button's label is reset here, but isRegime is not; the lines
                    // below overwrite it with 3 or 4.
                    if(switchToNewScheme.getVisibility() == View.VISIBLE )
                    {
                        switchToNewScheme.setText("SWITCH TO NEW");
                    }
                    // The label names the next action. Tapping "Switch to Per Day Pack" sets
                    // isRegime 3 and the label then offers the normal pack; tapping that sets 4.
                    if(btnNormalOrPerDayPack.getText().toString().equalsIgnoreCase("Switch to Per Day Pack"))
                    {
                        btnNormalOrPerDayPack.setText("Switch to Normal Pack");

                        isRegime = 3;
                    }
                    else if(btnNormalOrPerDayPack.getText().toString().equalsIgnoreCase("Switch to Normal Pack"))
                    {
                        btnNormalOrPerDayPack.setText("Switch to Per Day Pack");

                        isRegime = 4;
                    }
                    spinnerLangZone.setEnabled(true);
                    spinnerLangZone.setSelection(0);
                    spinnerBasepack.setSelection(0);
                    spinnerBasepack.setEnabled(false);
                }
            });

        }
        return mView;
    }
    /**
     * Fetches the subscriber's packages, stores them as a pack ID CSV on subscriber, then opens
     * the screen that flag selects: 1 opens RecommendedPackActivity and 2 opens
     * PackChangeRequestActivity. It needs a non-null subscriber. Each outcome hides the progress
     * box, and errors go to an alert.
     */
    private void getSubscriberNTOInfo(final int flag) {
        Call<GetSubscriberPackagesInfo> call = apiInterface.getSubscriberPackagesInfo(subscriber.getSmsId());
        call.enqueue(new Callback<GetSubscriberPackagesInfo>() {
            @Override
            public void onResponse(@NonNull Call<GetSubscriberPackagesInfo> call,
                                   @NonNull Response<GetSubscriberPackagesInfo> response) {
                if (response.isSuccessful()) {
                    GetSubscriberPackagesInfo getSubscriberPackagesInfo = response.body();
                    if (getSubscriberPackagesInfo != null
                            && getSubscriberPackagesInfo.getResult() != null && getSubscriberPackagesInfo.getResult().getPackages() != null) {
                        // Emptied first so that calling this again does not add to the earlier
                        // list.
                        packages = "";
                        for (int i = 0; i < getSubscriberPackagesInfo.getResult().getPackages().size(); i++) {

                            // Each package ID is added with a leading comma: IDs 101 and 202 give
                            // ",101,202", and that value goes into the subscriber's pack ID CSV.
                            packages += "," + getSubscriberPackagesInfo.getResult().getPackages().get(i).getPackageID();
                        }
                        if (packages == null) {
                            subscriber.setPackIdCSV("");
                        } else {
                            subscriber.setPackIdCSV(packages);
                        }
                        loadProgressBarBox.setVisibility(View.GONE);
                        if (flag == 1) {
                            if (mBaseActivity != null) {
                                Intent gotoRecommendedPackActivity = new Intent(mBaseActivity, RecommendedPackActivity.class);
                                // The subscriber goes through the Intent under "data", with "type"
                                // set empty.
                                gotoRecommendedPackActivity.putExtra("data", subscriber);
                                gotoRecommendedPackActivity.putExtra("type", "");
                                mBaseActivity.startActivity(gotoRecommendedPackActivity);
                            }
                        } else if (flag == 2) {
                            if (mBaseActivity != null) {
                                // Status 1 or 2 may go on, 3 gets the terminated message, and any
                                // other status gets the generic message.
                                if (subscriber.getStatus() == 1 || subscriber.getStatus() == 2) {
                                    Intent gotoRecommendedPackActivity = new Intent(mBaseActivity, PackChangeRequestActivity.class);
                                    gotoRecommendedPackActivity.putExtra("data", subscriber);
                                    gotoRecommendedPackActivity.putExtra("type", "");
                                    mBaseActivity.startActivity(gotoRecommendedPackActivity);
                                } else if (subscriber.getStatus() == 3) {
                                    mBaseActivity.showAlert(mBaseActivity.getString(R.string.terminated));
                                } else {
                                    mBaseActivity.showAlert(mBaseActivity.getString(R.string.proceed_further));
                                }


                            }
                        }

                    } else {
                        // A successful HTTP response without a result or package list is shown as
                        // a retry alert.
                        loadProgressBarBox.setVisibility(View.GONE);
                        mBaseActivity.showAlert(mBaseActivity.getString(R.string.tryagain));
                    }
                } else {
                    loadProgressBarBox.setVisibility(View.GONE);
                    mBaseActivity.showAlert(getResources().getString(R.string.tryagain));
                }

            }

            @Override
            public void onFailure(@NonNull Call<GetSubscriberPackagesInfo> call, @NonNull Throwable t) {
                loadProgressBarBox.setVisibility(View.GONE);
                // The exception's own message is shown when it has one; otherwise a generic
                // resource string is used.
                if (t.getLocalizedMessage() != null && !t.getLocalizedMessage().isEmpty()) {
                    mBaseActivity.showAlert(t.getLocalizedMessage());
                } else {
                    mBaseActivity.showAlert(getResources().getString(R.string.might_be_some_problem));
                }

            }
        });
    }
    /**
     * Clears the mode strings and returns the pack section to its starting state. langZoneID,
     * subscriberSchemeID and the offer fields are left for the next load to overwrite.
     */
    private void resetData() {
        rechargeProcessType = "";
        rechargeType = "";
        layoutPackChange.setVisibility(View.GONE);
        layoutContinue.setVisibility(View.GONE);
        lblNewPackInfo.setVisibility(View.INVISIBLE);
        layoutIsEMI.setVisibility(View.GONE);
        btnContinue.setEnabled(true);
        btnCancel.setEnabled(true);

        spinnerLangZone.setEnabled(true);

        // Resetting the spinner positions can fire their listeners. The base-pack listener, for
        // example, sets subscriberSchemeID and the regional counts back to 0.
        spinnerLangZone.setSelection(0);

        spinnerBasepack.setSelection(0);
        spinnerBasepack.setEnabled(false);
        if (adapterZonalPack != null) adapterZonalPack.clear();
        ddlZonalPack.setEnabled(false);
        if (layoutAdditionalZonalPackList.getChildCount() > 0)
            layoutAdditionalZonalPackList.removeAllViews();

        layoutZonalandRegionalPack.setVisibility(View.GONE);
        // Goes back to 0 because the regional boxes are removed above.
        selectedRegionalPackCount = 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Refreshed on every attach so that callbacks reach the current host activity.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new Handler is made on every resume; btnMore posts to it.
        mHandler = new Handler();
        mBaseActivity.setToolbarContent("Pack Changes");
        // Continue and Cancel are enabled again, so coming back from the next screen finds them
        // usable.
        btnContinue.setEnabled(true);
        btnCancel.setEnabled(true);
    }

    /**
     * Looks up every view the fragment uses and hides the offers, pack-change, continue and zonal
     * sections until a flow shows them. It reads the user ID and type through mContext, so
     * onCreate must already have set it.
     */
    private void initControl(View view) {
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        this.layoutPackChange = ((LinearLayout) view.findViewById(R.id.layoutPackChange));
        this.btn_rechargeUpgrade_PackChange = ((Button) view.findViewById(R.id.btn_rechargeUpgrade_PackChange));
        Linear_layout_Offers = (LinearLayout) view.findViewById(R.id.Linear_layout_Offers);
        Linear_layout_Offers.setVisibility(View.GONE);
        this.layoutPackChange.setVisibility(View.GONE);
        this.layoutContinue = ((LinearLayout) view.findViewById(R.id.layoutContinue));
        this.layoutContinue.setVisibility(View.GONE);

        mobileNoETxt = (EditText) view.findViewById(R.id.mobileNoETxt);
        lblflageMessage = (TextView) view.findViewById(R.id.lblflageMessage);
        flagMessageLayout = (LinearLayout) view.findViewById(R.id.flagMessageLayout);
        freeAlaCarteLayout = ((LinearLayout) view.findViewById(R.id.freeAlaCarteLayout));
        zonalLayout = ((LinearLayout) view.findViewById(R.id.zonalLayout));

        onlyforuLayout = ((RelativeLayout) view.findViewById(R.id.onlyforuLayout));

        spinnerPayterm = (Spinner) view.findViewById(R.id.spinnerPayterm);
        layoutPayterm = (LinearLayout) view.findViewById(R.id.layoutPayterm);

        mainblock = (LinearLayout) view.findViewById(R.id.mainblock);

        rbtDishPacks = (RadioButton) view.findViewById(R.id.rbtDishPacks);
        rbtZingPacks = (RadioButton) view.findViewById(R.id.rbtZingPacks);
        layoutSwitchPacks = (LinearLayout) view.findViewById(R.id.layoutSwitchPacks);

        layoutIsEMI = (LinearLayout) view.findViewById(R.id.layoutIsEMI);
        chkIsEMI = (CheckBox) view.findViewById(R.id.chkIsEMI);
        btnemiDetails = (TextView) view.findViewById(R.id.btnemiDetails);
        lblNewPackInfo = (TextView) view.findViewById(R.id.lblNewPackInfo);
        lblNewPackInfo.setVisibility(View.INVISIBLE);

        btnAvailSDPack = (TextView) view.findViewById(R.id.btnAvailSDPack);
        layoutAvailSDPack = (LinearLayout) view.findViewById(R.id.layoutAvailSDPack);
        mobileBlock = (LinearLayout) view.findViewById(R.id.mobileBlock);

        lblVCNo = (TextView) view.findViewById(R.id.lblVCNoData);
        lblSubsName = (TextView) view.findViewById(R.id.lblSubsNameData);
        recharge_price = (TextView) view.findViewById(R.id.tr_value);
        txtSwitchOfDate = (TextView) view.findViewById(R.id.txtSwitchOfDate);
        lblSouthRegionalPackRemarks = (TextView) view.findViewById(R.id.lblSouthRegionalPackRemarks);
        lblSouthRegionalPackageRemarks = (TextView) view.findViewById(R.id.lblSouthRegionalPackageRemarks);

        spinnerLangZone = (Spinner) view.findViewById(R.id.spinnerLangZone);
        spinnerBasepack = (Spinner) view.findViewById(R.id.spinnerBasepack);
        spinnerBasepack.setEnabled(false);
        ddlZonalPack = (Spinner) view.findViewById(R.id.ddlZonalPack);
        ddlZonalPack.setEnabled(false);
        layoutExistingPackageInfo = (LinearLayout) view.findViewById(R.id.layoutExistingPackageInfo);
        layoutAdditionalZonalPack = (LinearLayout) view.findViewById(R.id.layoutAdditionalZonalPack);
        layoutAdditionalZonalPackList = (LinearLayout) view.findViewById(R.id.layoutAdditionalZonalPackList);
        layoutZonalandRegionalPack = (LinearLayout) view.findViewById(R.id.layoutZonalandRegionalPack);
        layoutZonalandRegionalPack.setVisibility(View.GONE);

        btnContinue = (Button) view.findViewById(R.id.btnContinue);
        btnReset = (Button) view.findViewById(R.id.btnReset);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnUpgrade = (Button) view.findViewById(R.id.btnUpgrade);
        btnProceed = (Button) view.findViewById(R.id.b_recharge_proceed);
        btnDowngrade = (Button) view.findViewById(R.id.btnDowngrade);
        btnAnnual = (Button) view.findViewById(R.id.btnAnnual_pack);
        btnGo = (ImageButton) view.findViewById(R.id.btnGo);

        btnMore = (ImageButton) view.findViewById(R.id.btnMore);
        btnAdvanceUpgradeZing = (Button) view.findViewById(R.id.btnAdvanceUpgradeZing);
        ddlExistingPaidAlacarte = (Spinner) view.findViewById(R.id.ddlExistingPaidAlacarte);

        lblBasePackCurrentData = (TextView) view.findViewById(R.id.lblBasePackCurrentData);
        ddlExistingFreeAlacarte = (Spinner) view.findViewById(R.id.ddlExistingFreeAlacarte);
        this.edtSearchVC = ((EditText) view.findViewById(R.id.edtSearchVC));

        switchToNewScheme = (Button) view.findViewById(R.id.switchToNewScheme);

        btnNormalOrPerDayPack = (Button) view.findViewById(R.id.btnNormalOrPerDayPack);
        userId = LoginServices.getUserId(mContext);
        userType = LoginServices.getUserType(mContext);
        // Pack-change request. When the subscriber may change packs and getEligibilityFlag() is 0,
        // getSubscriberNTOInfo(2) checks the status and opens the request screen. A non-zero
        // eligibility shows the server's user message, or a fixed one when that message is empty.
        InstrumentationCallbacks.setOnClickListenerCalled(btn_rechargeUpgrade_PackChange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutExistingPackageInfo.setVisibility(View.GONE);
                loadProgressBarBox.setVisibility(View.VISIBLE);

                if (subscriber == null) {
                    if (mBaseActivity != null) {
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    } else {
                        if (mBaseActivity != null
                                && !mBaseActivity.checkInternet()) {
                            loadProgressBarBox.setVisibility(View.GONE);
                            mBaseActivity.showAlert(
                                    getResources().getString(R.string.msg_noInternet));
                        }
                    }

                } else if (subscriber != null && subscriber.getPackChangedPermissionAllowed() == 1) {
                    if (subscriber.getEligibilityFlag() == 0) {
                        getSubscriberNTOInfo(2);
                    } else {
                        Utilities objUtilities = new Utilities(mContext);
                        if (subscriber.getUserMessage() != null && !TextUtils.isEmpty(subscriber.getUserMessage())) {
                            btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                            objUtilities.AlertDialog(subscriber.getUserMessage());
                        } else {
                            objUtilities.AlertDialog(getString(R.string.unable_to_proceed));
                        }
                    }
                } else {
                    loadProgressBarBox.setVisibility(View.GONE);
                    mBaseActivity.showAlert(getString(R.string.packChange_permission));
                }

            }
        });
    }


    /**
     * One placeholder adapter is shared by the language, base-pack and zonal spinners, so each
     * shows only "--Select--" until reloaded.
     */
    private void emptySpinners() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                R.layout.twoline_spinner_item_bold);
        adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
        adapter.add("--Select--");
        spinnerLangZone.setAdapter(adapter);
        spinnerBasepack.setAdapter(adapter);
        ddlZonalPack.setAdapter(adapter);
    }


    /**
     * Checks in a fixed order and stops at the first failure: mobile number for downgrade or
     * advance, its first digit, language, base pack, then an owed zonal pick. A downgrade goes to
     * MakeDowngrade only when the CheckVCSTB data allows it or its status is 2; otherwise the
     * channel-loss dialog opens. Every other mode goes straight to MakeDowngrade.
     */
    private void btnContinue() {
        // The buttons are disabled while checking and hand-off run, and enabled again at the end;
        // the exception path also enables them.
        btnContinue.setEnabled(false);
        btnCancel.setEnabled(false);
        String validationMsg = "";
        try {

            // An empty entry, or fewer than 10 characters after trimming such as "98765", fails
            // here for downgrade or advance.
            if ((rechargeProcessType.equalsIgnoreCase("D") || isAdv)
                    && (mobileNoETxt.getText().toString().trim().equals("") || mobileNoETxt.getText().toString().trim().length() < 10)) {
                validationMsg = "Please enter mobile number.";
            } else if ((rechargeProcessType.equalsIgnoreCase("D") || isAdv)
                    && !mobileNoETxt.getText().toString().trim().equals("") && !mBaseActivity.mobiValidate(mobileNoETxt.getText().toString())) {
                // This message is shown directly and validationMsg stays empty, so no second alert
                // follows.
                mBaseActivity.showAlert("Mobile number should start with 9,8,7,6.");


            } else if (langZoneID == 0) {
                validationMsg = "Please select Language.";
            } else if (subscriberSchemeID == 0) {
                validationMsg = "Please select Base Pack.";
            } else if (langZoneID != 11 && !rechargeOfferType.equalsIgnoreCase("L") && zonalPackID == 0 && (southRegionalPackTotalCount - southRegionalPackageCount) > 0) {
                validationMsg = "Please pick 1 zonal pack change.";
            } else if (rechargeProcessType.equalsIgnoreCase("D")) {
                // getiSDonwgradeAllow() of 1, or Status() of 2, skips the channel-loss warning and
                // goes straight on.
                if (oBOCheckVCSTB != null && oBOCheckVCSTB.getiSDonwgradeAllow() == 1) {
                    MakeDowngrade();
                } else if (oBOCheckVCSTB != null && oBOCheckVCSTB.Status() == 2) {
                    MakeDowngrade();
                } else {
                    ChannelLossInfoAlert(0);
                }
            } else {
                MakeDowngrade();
            }
        } catch (Exception e) {
            // Any exception from the checks or from building the next screen is only logged; the
            // user sees no alert.
            Log.d("exception", "exception==" + e.getMessage());
            btnContinue.setEnabled(true);
            btnCancel.setEnabled(true);
        }
        // A message collected by the chain is shown once, after it has finished.
        if (!validationMsg.equals("")) {
            mBaseActivity.showAlertFromThread(validationMsg);
        }
        btnContinue.setEnabled(true);
        btnCancel.setEnabled(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared adapter holds this fragment's activity, so it is dropped with the fragment.
        if (adapterZone != null && adapterZone.getContext() == mContext) {
            adapterZone = null;
        }
    }


	/**
	 * Reuses the multi-VC dialog layout with its title changed to EMI details. CustomEMIAdapter
	 * gets taxpercentage along with the rows, and tapping any row closes the dialog.
	 */
	public void EMIDialogList(final ArrayList<EMIDetails> emiDetails
	) {

		final Dialog dialog = new Dialog(mBaseActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.multivc_dialog);
		dialog.setCancelable(true);
		ListView lv = (ListView) dialog.findViewById(R.id.list);
		TextView title = (TextView) dialog.findViewById(R.id.title4);
		title.setText("EMI Details");
		lv.setAdapter(new CustomEMIAdapter(mBaseActivity, emiDetails, taxpercentage));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Builds a comma list of the ticked regional packs and adds "0" as the last entry: ticked
	 * codes 12 and 34 give "12,34,0", and none ticked gives "0". The annual flow sends
	 * SWPackageCodeZT; other flows send OfferPackageDetailID for HD subscribers when
	 * Constant.ISHDPACK is set. It also rebuilds regionalPackName2 from the ticked names.
	 */
	private String GetSelectedAdditionalPackageList() {
		String contentlist = "";
		regionalPackName2 = "";

		if (listOfferPackageDetailAdditionRegionalPack != null) {
			for (int j = 0; j < listOfferPackageDetailAdditionRegionalPack
					.size(); j++) {

				// Each box is found by its tag, which regionalPack2AdditionalZonalList set to this
				// same SWPackageCodeZT value; an entry with no box is skipped.
				CheckBox chk = (CheckBox) layoutAdditionalZonalPackList
						.findViewWithTag(listOfferPackageDetailAdditionRegionalPack
								.get(j).SWPackageCodeZT());

				if (chk != null && chk.isChecked()) {
					if (rechargeOfferType.equalsIgnoreCase("L")) {
						contentlist += listOfferPackageDetailAdditionRegionalPack
								.get(j).SWPackageCodeZT().toString()
								+ ",";
					} else {
						if (isHDSubs == 1 && Constant.ISHDPACK) {
							contentlist += listOfferPackageDetailAdditionRegionalPack
									.get(j).OfferPackageDetailID()
									.toString()
									+ ",";
						} else {
							contentlist += listOfferPackageDetailAdditionRegionalPack
									.get(j).SWPackageCodeZT().toString()
									+ ",";
						}
					}

					if(!regionalPackName2.equalsIgnoreCase(""))
						regionalPackName2 += ",";

					regionalPackName2
							+= listOfferPackageDetailAdditionRegionalPack
							.get(j).OfferPackageName().toString();
				}
			}
		}
		if(regionalPackName2.equalsIgnoreCase(""))
			regionalPackName2 = "-";
		return contentlist += "0";
	}

	/**
	 * Adds up the prices of the ticked "RP" boxes into mSelectedAlacartePrice and returns it. A
	 * ticked pack the subscriber already has always adds its price and is counted in cnt. A ticked
	 * new pack adds its price, except with SWITCH_APP 2, zone 30 and scheme 475, 476 or 477, where
	 * new packs add nothing and each existing pack from the second on also adds 15. Three existing
	 * packs at 20 each there give 20 + 35 + 35 = 90.
	 */
	private double getSelectedAlacarteRPWithPrice() {
		mSelectedAlacartePrice = 0.0;
		int cnt=0;
		if (mOfferPackageDetailRP != null) {
			for (int j = 0; j < mOfferPackageDetailRP.size(); j++) {
				CheckBox chk = (CheckBox) layoutAdditionalZonalPackList
						.findViewWithTag(mOfferPackageDetailRP.get(j).getSwPackageCodeZT());
				if (chk != null && chk.isChecked()) {
					if (mOfferPackageDetailRP.get(j).isAlaCarteExists()) {
						cnt++;
						mSelectedAlacartePrice += mOfferPackageDetailRP.get(j)
								.getPrice();
					}
					if(ApplicationProperties.getInstance().SWITCH_APP ==2 && langZoneID==30){
						List<String> subsForDualBill = Arrays.asList("475", "476", "477");
						if(subsForDualBill.contains(subscriberSchemeID.toString())){
							// these schemes add a flat charge from the second existing pack on
							if(cnt>=2)
								mSelectedAlacartePrice+=15;
						}else if (!mOfferPackageDetailRP.get(j).isAlaCarteExists()) {
							mSelectedAlacartePrice+=mOfferPackageDetailRP.get(j)
									.getPrice();
						}
					}else if (!mOfferPackageDetailRP.get(j).isAlaCarteExists()) {
						mSelectedAlacartePrice+=mOfferPackageDetailRP.get(j)
								.getPrice();
					}

				}
			}
		}
		return mSelectedAlacartePrice;
	}

	/**
	 * Keeps only entries of package type "PA" with a-la-carte type "RP" and adds a check box for
	 * each one, ticked when the subscriber already has that pack. It sets the remarks label from
	 * the first entry. The caller must pass a non-empty list; the list view is not cleared here,
	 * and the base-pack listener empties it beforehand.
	 */
	private void showAdditionalZing(ArrayList<OfferPackageDetail> oBOOfferPackageDetails) {
		mOfferPackageDetailRP = new ArrayList<>();
		for (int j = 0; j < oBOOfferPackageDetails.size(); j++) {
				if (oBOOfferPackageDetails.get(j)
						.getPackageType().toString().trim()
						.equalsIgnoreCase("PA")
						&& oBOOfferPackageDetails.get(j).getAlaCarteType().equalsIgnoreCase("RP")) {
					mOfferPackageDetailRP
							.add(oBOOfferPackageDetails.get(j));
				}
		}

		for (int j = 0; j < mOfferPackageDetailRP.size(); j++) {
			CheckBox chkAdditionRegionalPachList = new CheckBox(
					mBaseActivity);

			if (mOfferPackageDetailRP.get(j).isAlaCarteExists())
				chkAdditionRegionalPachList.setChecked(true);

			// This listener does nothing, so these boxes have no tick limit; pricing and ID
			// collection read their state only when Continue runs.
			chkAdditionRegionalPachList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
											 boolean isChecked) {
				}
			});
			chkAdditionRegionalPachList.setText(mOfferPackageDetailRP.get(j)
					.getOfferPackageName().toString());

			// The tag is the boxed SW code, the same value later lookups pass to findViewWithTag.
			chkAdditionRegionalPachList
					.setTag(Integer.valueOf(mOfferPackageDetailRP.get(j).getSwPackageCodeZT()));

			chkAdditionRegionalPachList.setTextColor(Color.BLACK);
			layoutAdditionalZonalPackList.addView(chkAdditionRegionalPachList);
		}

		// Both branches set the same label text. In the other case an empty label is hidden, and
		// the text is still set.
		if(ApplicationProperties.getInstance().SWITCH_APP ==2 &&  langZoneID == 30) {
			List<String> subsForDualBill = Arrays.asList("475", "476", "477");
			if(subsForDualBill.contains(subscriberSchemeID.toString())){
				lblSouthRegionalPackageRemarks
						.setText(oBOOfferPackageDetails.get(0).getZingRegionalLabel());
			}else
				lblSouthRegionalPackageRemarks
						.setText(oBOOfferPackageDetails.get(0).getZingRegionalLabel());
		}else {
			if (oBOOfferPackageDetails.get(0).getZingRegionalLabel().equalsIgnoreCase("")) {
				lblSouthRegionalPackageRemarks
						.setVisibility(View.GONE);
			}
			lblSouthRegionalPackageRemarks
					.setText(oBOOfferPackageDetails.get(0).getZingRegionalLabel());
		}

	}

	/**
	 * On a worker thread, loads the offer-package details for the chosen scheme and passes them to
	 * regionalPackList. It then loads the offer package itself, in its annual or normal form, and
	 * stores offerPackageID. The progress box stays up until both loads have run.
	 */
	public void makeZonalandRegionalPacks(final Integer applicableOfferID, Integer subscriberSchemeID) {
		running = true;
		h.post(runnable);

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					listOfferPackageDetail = oBLRecharge
							.getOfferPackageDetailList(applicableOfferID,
									langZoneID, subscriberSchemeID, isHDSubs,
									zonalPackID,isAdv,subscriber.getSmsId());
					// A null list with no error code still goes to regionalPackList. The zonal
					// adapter then holds only its placeholder and nothing new is shown.
					if (listOfferPackageDetail == null
							&& oBLRecharge.getErrCode().toString().length() != 0) {
						mBaseActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mBaseActivity.showAlert(oBLRecharge.getErrCode()
										.toString());
							}
						});
					} else {
						regionalPackList(listOfferPackageDetail);
					}

				} catch (Exception ex) {
					// A failure here is only printed; the offer-package load below still runs.
					ex.printStackTrace();
				}


				// The annual flow also starts the EMI-display lookup (service type 2) and uses
				// getOfferPackageDetailForAnnual.
				if (rechargeOfferType.equalsIgnoreCase("L")) {
					new AnnualPackageDetailsListDataTask().execute(
							String.valueOf(""+subscriberSchemeID),
							""+WEBSERVICE_FOR_OFFERPACK_DETAILS);
					oBOOfferPackage = oBLRecharge.getOfferPackageDetailForAnnual(mContext,
							subscriberSMSID,
							langZoneID, subscriberSchemeID,
							applicableOfferID,
							isHDSubs,isAdv);
				} else {
					oBOOfferPackage = oBLRecharge.getOfferPackageDetail(mContext,
							subscriberSMSID,
							langZoneID, subscriberSchemeID,
							applicableOfferID,
							isHDSubs,isAdv);
				}

				if (oBOOfferPackage == null
						&& oBLRecharge.getErrCode().toString().length() != 0) {
					// This runs on the worker thread, so the alert goes through
					// showAlertFromThread.
					mBaseActivity.showAlertFromThread(oBLRecharge.getErrCode()
							.toString());
				} else if (oBOOfferPackage != null) {
					offerPackageID = oBOOfferPackage.OfferPackageID();

				}

				running = false;
				h.post(runnable);

			}
		}).start();
	}

	/**
	 * Rebuilds emiArrayList and sets up the EMI row from isEMIDisplay, isAnuualPackSub and
	 * rentalScheme. A display flag of 1, or annual 0 with rental 1, hides the row. An annual
	 * rental scheme shows the box ticked and locked, sets isEMIChecked to 1 and fetches the real
	 * schedule. The other two cases show an unticked box and four placeholder instalments. It must
	 * run on the UI thread after oBOOfferPackage has loaded.
	 */
	private void enableEMICheckBox() {
		emiArrayList = new ArrayList<>();
		SimpleDateFormat dateFormat;
		try {
			if (isEMIDisplay == 1) {
				layoutIsEMI.setVisibility(View.GONE);
			} else {

				if (isAnuualPackSub == 1
						&& rentalScheme == 1 && isEMIDisplay == 0) {
					layoutIsEMI.setVisibility(View.VISIBLE);
					chkIsEMI.setChecked(true);
					chkIsEMI.setEnabled(false);
					chkIsEMI.setClickable(true);
					isEMIChecked = 1;
					new GetEMIDetailsListDataTask().execute();
				}else if(isAnuualPackSub == 0
						&& rentalScheme == 0 && isEMIDisplay == 0){
					layoutIsEMI.setVisibility(View.VISIBLE);
					chkIsEMI.setChecked(false);
					chkIsEMI.setClickable(true);
					// Each placeholder instalment is a quarter of SubscriptionChargeNet, so 1200
					// gives four instalments of 300. Each has received amount 0 and, for both
					// dates, the fixed date parsed below.
					double emiamount = oBOOfferPackage.SubscriptionChargeNet()/4;
					dateFormat = new SimpleDateFormat("MM/dd/yyyy");
					Date date = null;
					try {
						date = dateFormat.parse("1/1/1753");
					} catch (ParseException e) {
						e.printStackTrace();
					}

					// four equal instalments with placeholder dates
					for( int i = 0;i<4;i++){
						EMIDetails emiDetails = new EMIDetails(i+1,emiamount,0,date,date);
						emiArrayList.add(emiDetails);
					}
				}else if(isAnuualPackSub == 1
						&& rentalScheme == 0 && isEMIDisplay == 0){
					layoutIsEMI.setVisibility(View.VISIBLE);
					chkIsEMI.setChecked(false);
					chkIsEMI.setClickable(true);
					double emiamount = oBOOfferPackage.SubscriptionChargeNet()/4;
					dateFormat = new SimpleDateFormat("MM/dd/yyyy");
					Date date = null;
					try {
						date = dateFormat.parse("1/1/1753");
					} catch (ParseException e) {
						e.printStackTrace();
					}

					for( int i = 0;i<4;i++){
						EMIDetails emiDetails = new EMIDetails(i+1,emiamount,0,date,date);
						emiArrayList.add(emiDetails);
					}
				}else {
					layoutIsEMI.setVisibility(View.GONE);
				}
			}
		}catch (Exception ex){
			// Any failure, such as a missing oBOOfferPackage, is printed, and the EMI row keeps
			// whatever visibility was set before it.
			ex.printStackTrace();
		}
	}

	/**
	 * Runs on the worker thread. It reads the regional add-on count from the first detail, sets
	 * the total to one more, and passes the list to regionalPack1List on the UI thread. A null or
	 * empty list leaves both counts as the base-pack listener set them.
	 */
	private void regionalPackList(
			final BOOfferPackageDetail[] OfferPackageDetailList) {
		if (OfferPackageDetailList != null
				&& OfferPackageDetailList.length > 0
				&& !OfferPackageDetailList.equals("")) {
			southRegionalPackageCount = OfferPackageDetailList[0]
					.AdditionalRegionalPackageCount();
			// A count of 2 gives a total of 3; the extra one is the zonal pick btnContinue asks
			// for.
			southRegionalPackTotalCount = southRegionalPackageCount + 1; 
		}

		mBaseActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				regionalPack1List(OfferPackageDetailList);
			}
		});

	}

	/**
	 * Chooses how the detail list is shown. Zone 11, or no regional total, shows the add-on boxes
	 * directly; the annual flow does the same. Otherwise the "Z" entries fill ddlZonalPack, and
	 * picking one reloads the add-on boxes for that zonal pack. Runs on the UI thread.
	 */
	private void regionalPack1List(BOOfferPackageDetail[] OfferPackageDetailList) {

		adapterZonalPack = new ArrayAdapter<String>(mBaseActivity,
				R.layout.simple_spinner_item_bold);
		adapterZonalPack.setDropDownViewResource(R.layout.twoline_spinner_item_bold);

		adapterZonalPack.add("--Select--");
		// The array is empty for a null list, so the loop below adds nothing.
		listOfferPackageDetailZonalPack = new BOOfferPackageDetail[OfferPackageDetailList == null ? 0 : OfferPackageDetailList.length];

		if (langZoneID == 11
				|| southRegionalPackTotalCount <= 0) {
			if (OfferPackageDetailList != null
					&& OfferPackageDetailList.length > 0) {


				if (layoutAdditionalZonalPackList.getChildCount() > 0)
					layoutAdditionalZonalPackList.removeAllViews();
				freeAlaCarteLayout.setVisibility(View.GONE);
				flagMessageLayout.setVisibility(View.GONE);
				zonalLayout.setVisibility(View.GONE);
				layoutZonalandRegionalPack.setVisibility(View.VISIBLE);
				layoutAdditionalZonalPackList.setVisibility(View.VISIBLE);
				layoutAdditionalZonalPack.setVisibility(View.VISIBLE);

				regionalPack2AdditionalZonalList(OfferPackageDetailList);
			}
		} else if (btnAnnual.isSelected()) {
			if (OfferPackageDetailList != null
					&& OfferPackageDetailList.length > 0) {
				if (layoutAdditionalZonalPackList.getChildCount() > 0)
					layoutAdditionalZonalPackList.removeAllViews();
				freeAlaCarteLayout.setVisibility(View.GONE);
				flagMessageLayout.setVisibility(View.GONE);
				zonalLayout.setVisibility(View.GONE);
				layoutZonalandRegionalPack.setVisibility(View.VISIBLE);
				layoutAdditionalZonalPackList.setVisibility(View.VISIBLE);
				layoutAdditionalZonalPack.setVisibility(View.VISIBLE);

				regionalPack2AdditionalZonalList(OfferPackageDetailList);
			}
		} else if (langZoneID != 11) {
			int dataCount = 0;

			for (int i = 0; OfferPackageDetailList != null && i < OfferPackageDetailList.length; i++) {
				// Total minus count is 1 whenever regionalPackList has set the counts, so every
				// "Z" entry is listed.
				if (OfferPackageDetailList[i].PackageType().toString()
						.equalsIgnoreCase("Z")
						&& (southRegionalPackTotalCount - southRegionalPackageCount) > 0) {
					adapterZonalPack
							.add(OfferPackageDetailList[i].OfferPackageName());
					listOfferPackageDetailZonalPack[dataCount] = OfferPackageDetailList[i];
					dataCount++;
				}
			}

			// With only the placeholder, the spinner is left as it was and the section is not
			// shown.
			if (adapterZonalPack.getCount() > 1) {
				ddlZonalPack.setEnabled(true);
				ddlZonalPack.setAdapter(adapterZonalPack);
				ddlZonalPack
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							public void onItemSelected(AdapterView<?> adapter,
									View v, int i, long lng) {
								// position 0 is the "--Select--" entry
								if (i == 0) {
									// Position 0 clears the choice, so Continue sees that no zonal
									// pack was picked.
									zonalPackID = 0;
									regionalPackName1 = "-";
								} else {
									// HD subscribers with Constant.ISHDPACK send
									// OfferPackageDetailID; everyone else sends the SW code.
									if (isHDSubs == 1 && Constant.ISHDPACK) {
										zonalPackID = listOfferPackageDetailZonalPack[i - 1]
												.OfferPackageDetailID();
									}else {
										zonalPackID = listOfferPackageDetailZonalPack[i - 1]
												.SWPackageCodeZT();
									}
									regionalPackName1 = listOfferPackageDetailZonalPack[i - 1]
											.OfferPackageName();

									// Disables the regional box whose name matches the zonal pack
									// and unticks every box. Those unticks run the box listeners
									// and lower the count, which is why selectedRegionalPackCount
									// is set back to 0 afterwards.
									disableRegionalCheckBoxItem(listOfferPackageDetailZonalPack[i - 1]
											.OfferPackageName().trim());
									// Reloads the details with the new zonalPackID; the result
									// rebuilds the add-on boxes.
									new CollectRegionalPackListDataTask()
											.execute();
								}
								selectedRegionalPackCount = 0;
							}

							public void onNothingSelected(
									AdapterView<?> adapterView) {
								zonalPackID = 0;
								regionalPackName1 = "-";
							}
						});

				layoutZonalandRegionalPack.setVisibility(View.VISIBLE);

			}
		}
	}


    // Builds the regional add-on pack check boxes and their remarks.
    private void regionalPack2AdditionalZonalList(BOOfferPackageDetail[] oBOfferPackageDetails) {
        // Reads the counts from element 0, so callers must pass a non-empty array. An "AZ" entry
        // gets a box when regional picks are allowed, the zone is not 11 and its name differs from
        // the zonal pack shown in ddlZonalPack. For zone 11 or the annual flow, every other entry
        // gets a box as well. Each box's detail is added to
        // listOfferPackageDetailAdditionRegionalPack.
        listOfferPackageDetailAdditionRegionalPack = new ArrayList<>();
        BOOfferPackageDetail[] oBOfferPackageDetailRegionalPack = new BOOfferPackageDetail[oBOfferPackageDetails.length];

        southRegionalPackageCount = oBOfferPackageDetails[0].AdditionalRegionalPackageCount();
        southRegionalPackTotalCount = southRegionalPackageCount + 1;

        for (int p = 0; p < oBOfferPackageDetails.length; p++) {
            if (oBOfferPackageDetails[p].PackageType().toString().trim().equalsIgnoreCase("AZ")
                    && southRegionalPackageCount > 0 && langZoneID != 11
                    && !ddlZonalPack.getSelectedItem().toString().trim().equalsIgnoreCase(
                    oBOfferPackageDetails[p].OfferPackageName().toString().trim())) {
                final CheckBox chkAdditionalPack = new CheckBox(mBaseActivity);
                // Tick limit. With southRegionalPackageCount 2, ticking a third box finds the
                // count already at 2. The listener then detaches itself, unticks the box,
                // reattaches and shows an alert; detaching keeps that untick from lowering the
                // count.
                chkAdditionalPack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (compoundButton.isChecked() && selectedRegionalPackCount >= southRegionalPackageCount) {
                            compoundButton.setOnCheckedChangeListener(null);
                            compoundButton.setChecked(false);
                            compoundButton.setOnCheckedChangeListener(this);
                            mBaseActivity.showAlertFromThread("You can select only " + southRegionalPackageCount + " item(s) from Regional Add-On Pack(s).");
                        } else if (compoundButton.isChecked()) {
                            selectedRegionalPackCount++;
                        } else {
                            selectedRegionalPackCount--;
                        }
                    }
                });
                // Entries whose Price() is 1 start ticked. The tick runs the listener above, so
                // these boxes count toward the limit.
                if (oBOfferPackageDetails[p].Price().intValue() == 1) {
                    chkAdditionalPack.setChecked(true);
                    Log.d("chkAdditionalPack", "chkAdditionalPack==" + oBOfferPackageDetails[p].SWPackageCodeZT());
                }
                // The tag lets later code find this box from its offer detail.
                chkAdditionalPack.setTag(oBOfferPackageDetails[p].SWPackageCodeZT());
                chkAdditionalPack.setText(oBOfferPackageDetails[p].OfferPackageName().toString());
                chkAdditionalPack.setTextColor(Color.BLACK);
                layoutAdditionalZonalPackList.addView(chkAdditionalPack);

                listOfferPackageDetailAdditionRegionalPack.add(oBOfferPackageDetails[p]);
            } else {
                // The same box setup as above, for zone 11 or the annual flow, where entries that
                // are not "AZ" are offered too.
                if (langZoneID == 11 || btnAnnual.isSelected()) {
                    final CheckBox chkAdditionalPack = new CheckBox(mBaseActivity);
                    chkAdditionalPack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (compoundButton.isChecked() && selectedRegionalPackCount >= southRegionalPackageCount) {
                                compoundButton.setOnCheckedChangeListener(null);
                                compoundButton.setChecked(false);
                                compoundButton.setOnCheckedChangeListener(this);
                                mBaseActivity.showAlertFromThread("You can select only " + southRegionalPackageCount + " item(s) from Regional Add-On Pack(s).");
                            } else if (compoundButton.isChecked()) {
                                selectedRegionalPackCount++;
                            } else {
                                selectedRegionalPackCount--;
                            }
                        }
                    });

                    if (oBOfferPackageDetails[p].Price().intValue() == 1) {
                        chkAdditionalPack.setChecked(true);
                        Log.d("chkAdditionalPack", "chkAdditionalPack==" + oBOfferPackageDetails[p].SWPackageCodeZT());
                    }

                    chkAdditionalPack.setTag(oBOfferPackageDetails[p].SWPackageCodeZT());
                    chkAdditionalPack.setText(oBOfferPackageDetails[p].OfferPackageName().toString());
                    chkAdditionalPack.setTextColor(Color.BLACK);
                    layoutAdditionalZonalPackList.addView(chkAdditionalPack);

                    listOfferPackageDetailAdditionRegionalPack.add(oBOfferPackageDetails[p]);
                }
            }
        }


        try {
            // The add-on section is hidden when no box was added.
            if (layoutAdditionalZonalPackList.getChildCount() > 0)
                layoutAdditionalZonalPack.setVisibility(View.VISIBLE);
            else
                layoutAdditionalZonalPack.setVisibility(View.GONE);

            String strSouthRegionalPackTotalCount;
            // A count of 2 gives "Choose your 3 free Add-On Pack(s)..." here and "Pick 2 Regional
            // Add-On Pack(s)" below.
            strSouthRegionalPackTotalCount = 	"Choose your " + southRegionalPackTotalCount + " free Add-On Pack(s) [Only Applicable with SOUTH languages]";
            lblSouthRegionalPackRemarks.setText(strSouthRegionalPackTotalCount);
            String strSouthRegionalPackCount = "Pick " + southRegionalPackageCount + " Regional Add-On Pack(s)";
            lblSouthRegionalPackageRemarks.setText(strSouthRegionalPackCount);
        }
        catch (Exception ee) {
            // If the labels cannot be set, the whole zonal and regional section is hidden.
            layoutZonalandRegionalPack.setVisibility(View.GONE);
        }
    }

    // To disable Regional Pack CheckBoxItem.
    private void disableRegionalCheckBoxItem(String strZonalPackName) {
        CheckBox chkRegionalPack;
        // For each tracked regional box: "ALL" disables every box, text matching the zonal name
        // (trimmed, case ignored) disables just that box, and the others are enabled.
        if (listOfferPackageDetailAdditionRegionalPack != null) {
            for (int p = 0; p < listOfferPackageDetailAdditionRegionalPack.size(); p++) {
                if (listOfferPackageDetailAdditionRegionalPack.get(p) != null) {
                    listOfferPackageDetailAdditionRegionalPack.get(p).OfferPackageName().trim();
                    chkRegionalPack = (CheckBox) layoutAdditionalZonalPackList.findViewWithTag(listOfferPackageDetailAdditionRegionalPack.get(p).SWPackageCodeZT());

                    if (chkRegionalPack != null) {
                        if (strZonalPackName.equalsIgnoreCase("ALL")) {
                            chkRegionalPack.setEnabled(false);
                        } else if (strZonalPackName.equalsIgnoreCase(chkRegionalPack.getText().toString().trim())) {
                            chkRegionalPack.setEnabled(false);
                        } else {
                            chkRegionalPack.setEnabled(true);
                        }
                        // Every box found is unticked, whether or not it was disabled.
                        chkRegionalPack.setChecked(false);
                    }
                }
            }
        }
    }


    // For Set isEMI Required
    private void isEMIRequiredChk() {
        // A click listener rather than a checked-change listener, so only user taps update
        // isEMIChecked. setChecked calls in enableEMICheckBox do not fire it, which is why that
        // method sets isEMIChecked itself.
        InstrumentationCallbacks.setOnClickListenerCalled(chkIsEMI, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    isEMIChecked = 1;
                } else {
                    isEMIChecked = 0;
                }
            }
        });
    }
    /**
     * Shows the offers in an AlertDialog through OnlyForUAdapter, and OK closes it. The 8 passed
     * here matches the value GetOnlyForUOfferListTask sends.
     */
    private void showOnlyForUList(ArrayList<OfferOnlyforU> listData) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mBaseActivity);
        View convertView = mBaseActivity.getLayoutInflater().inflate(R.layout.dialog_listview, null);
        dialogBuilder.setView(convertView);
        dialogBuilder.setTitle("Offers for you");

        ListView lv = (ListView) convertView.findViewById(R.id.attendeesListView);
        lv.setAdapter(new OnlyForUAdapter(mBaseActivity, listData, 8));
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }


    /**
     * On a worker thread, fetches the base packs for the zone and physical pack, then fills
     * spinnerBasepack on the UI thread and sets its listener. Mode "T" asks for the Titanium list;
     * the annual refresh ("L") asks for the normal list with process type "AR" instead of
     * rechargeProcessType. Choosing a pack clears all regional state and starts loading the
     * add-ons.
     */
    public void makeAvailablePack(final int LangZonID, final int physicalPackID, final String currentRefreshPackStatus) {
        running = true;
        h.post(runnable);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (rechargeType.equalsIgnoreCase("T")) {
                        oBOSchemeList = oBLRecharge.getPackageListForTitanium(mContext, subscriberSMSID, LangZonID, physicalPackID, applicableOfferID, rechargeProcessType);
                    } else {
                        if (currentRefreshPackStatus.equalsIgnoreCase("L")) {
                            oBOSchemeList = oBLRecharge.getAvailablePackageList(mContext, subscriberSMSID, LangZonID, physicalPackID, applicableOfferID, "AR", isHDSubs , hdStatus, ApplicationProperties.getInstance().SWITCH_APP, userId, userType, isRegime);
                        }
                        else {
                            oBOSchemeList = oBLRecharge.getAvailablePackageList(mContext, subscriberSMSID, LangZonID, physicalPackID, applicableOfferID, rechargeProcessType, isHDSubs , hdStatus, ApplicationProperties.getInstance().SWITCH_APP, userId, userType, isRegime);
                        }
                    }
                } catch (final Exception ex) {
                    // A thrown error is shown and the list set to null. The check below then shows
                    // a second alert only if the helper also holds an error code; otherwise the
                    // empty-list branch runs.
                    oBOSchemeList = null;
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBaseActivity.showAlert(ex.getMessage());
                        }
                    });
                }

                if (oBOSchemeList == null && oBLRecharge.getErrCode().toString().length() != 0) {
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBaseActivity.showAlert(oBLRecharge.getErrCode().toString());
                        }
                    });
                } else {
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<String> myResArray = new ArrayList<String>();
                            // Uses a subclass so that dropdown rows can wrap long scheme names.
                            ArrayAdapter<String> adapterBasePack = new ArrayAdapter<String>(mBaseActivity, R.layout.spinner_item, android.R.id.text1, myResArray) {
                                @Override
                                public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                                    final View v = super.getDropDownView(position, convertView, parent);
                                    // Posting lets the row finish binding before single-line mode
                                    // is turned off, so the wrap setting sticks.
                                    v.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            (((TextView) v.findViewById(android.R.id.text1))).setSingleLine(false);
                                        }
                                    });
                                    return v;
                                }
                            };
                            adapterBasePack.setDropDownViewResource(R.layout.simple_spinner_item_bold);
                            adapterBasePack.add("--Select--");
                            if (oBOSchemeList != null && oBOSchemeList.length > 0) {
                                final ArrayList<String> SchemeArray = new ArrayList<String>();
                                for (int i = 0; i < oBOSchemeList.length; i++) {
                                    adapterBasePack.add((oBOSchemeList[i]).schemeName());
                                    SchemeArray.add((oBOSchemeList[i]).schemeName());
                                }
                                try {
                                    // The spinner gets this adapter only when there is at least
                                    // one scheme beyond the placeholder.
                                    if (adapterBasePack.getCount() > 1) {
                                        spinnerBasepack.setEnabled(true);
                                        spinnerBasepack.setAdapter(adapterBasePack);
                                    } else {
                                        spinnerBasepack.setEnabled(false);
                                    }
                                    spinnerBasepack.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // Every new choice, including the placeholder, clears
                                            // the add-on boxes, counts, offer ID and zonal
                                            // adapter, so nothing from the earlier pack carries
                                            // over.
                                            layoutAdditionalZonalPackList.removeAllViews();
                                            southRegionalPackTotalCount = 0;
                                            southRegionalPackageCount = 0;
                                            selectedRegionalPackCount = 0;
                                            offerPackageID = 0;
                                            layoutZonalandRegionalPack.setVisibility(View.GONE);
                                            if (adapterZonalPack != null)
                                                adapterZonalPack.clear();
                                            if (position == 0) {
                                                subscriberSchemeID = 0;
                                                subscriberSchemeName = "";
                                                ddlZonalPack.setEnabled(false);
                                            } else if (oBOSchemeList != null && oBOSchemeList.length > 0) {
                                                // Spinner position p maps to oBOSchemeList[p - 1],
                                                // so position 2 reads index 1.
                                                subscriberSchemeID = oBOSchemeList[position - 1].schemeID();
                                                subscriberSchemeName = oBOSchemeList[position - 1].schemeName();
                                                // IDs above 10000 are first resolved through
                                                // getVirtualsubscriberSchemeID, with the original
                                                // kept in virtualPackID. That task then takes the
                                                // same SWITCH_APP branch as below.
                                                if (subscriberSchemeID != null && subscriberSchemeID > 10000) {
                                                    virtualPackID = subscriberSchemeID;
                                                    new getVirtualsubscriberSchemeID().execute();
                                                } else {
                                                    if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
                                                        makeZonalandRegionalPacks(applicableOfferID, subscriberSchemeID);
                                                    } else {
                                                        pickAdditionalLanguagePackForZing();
                                                    }
                                                }
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> parentView) {
                                            subscriberSchemeID = 0;
                                            subscriberSchemeName = "";
                                            ddlZonalPack.setEnabled(false);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // With no schemes, the choice is cleared and the spinner is locked
                                // on its placeholder.
                                subscriberSchemeID = 0;
                                subscriberSchemeName = "";
                                spinnerBasepack.setSelection(0);
                                spinnerBasepack.setEnabled(false);
                                // An empty list in per-day mode (isRegime 3) gets its own alert.
                                if (isRegime == 3) {
                                    mBaseActivity.showAlert("There is no higher per day pack in system than your current pack.");
                                }
                            }
                        }
                    });
                }
                running = false;
                h.post(runnable);
            }
        });
        thread.start();
    }

	/**
	 * On a worker thread, fetches the CheckVCSTB data for the mode and copies it into fields and
	 * static Constant flags. It then loads existing packs for downgrades, the language zones and
	 * the pay terms. channelPartnerID receives the user ID and webServiceSource the user type.
	 * switchId 0 marks a first load; 1 and 2 come from the Dish and Zing radios.
	 */
	public void checkVCSTBDetailandFillData(final String vcNo,
			final Integer subsSmsID, final Integer channelPartnerID,
			final String webServiceSource, final Integer pinCode,
			final String rechargeProcessType, final int switchId) {
		running = true;
		h.post(runnable);
		new Thread(new Runnable() {
			public void run() {
				String ErrMsg = "";
				// Advance with SWITCH_APP 2 passes true to checkVCSTBDetail. ErrMsg stays empty on
				// that path, so a null result ends without an alert.
				if (isAdv
						&& ApplicationProperties.getInstance().SWITCH_APP == 2) {
					oBOCheckVCSTB = oBLRecharge.checkVCSTBDetail(vcNo,
							subsSmsID, channelPartnerID, webServiceSource,
							pinCode, rechargeProcessType,
							ApplicationProperties.getInstance().SWITCH_APP,
							true);
				} else if (rechargeProcessType.equalsIgnoreCase("D")) {
					// Downgrade uses its own helper, and its error code is read from that helper.
					oBOCheckVCSTB = oBLDowngrade
							.checkVCSTBDetailForDowngrade(vcNo, subsSmsID,
									channelPartnerID, webServiceSource);
					ErrMsg = oBLDowngrade.getErrCode().toString();
				} else {
					oBOCheckVCSTB = oBLRecharge.checkVCSTBDetail(vcNo,
							subsSmsID, channelPartnerID, webServiceSource,
							pinCode, rechargeProcessType,
							ApplicationProperties.getInstance().SWITCH_APP,
							false);
					ErrMsg = oBLRecharge.getErrCode().toString();
				}
				// With no data and an error message, the scheme button is hidden and the message
				// shown; nothing else is loaded.
				if (oBOCheckVCSTB == null && ErrMsg.length() != 0) {
					final String ErrMsg1 = ErrMsg;
					mBaseActivity.runOnUiThread(new Runnable() {
						public void run() {
							switchToNewScheme.setVisibility(View.GONE);
							mBaseActivity.showAlert(ErrMsg1);
						}
					});
				} else if (oBOCheckVCSTB != null) {
					// The values below are read by the later add-on, offer and hand-off steps.
					isHDSubs = oBOCheckVCSTB.IsHDSubs();
					if (isHDSubs == 1) {
						// The Constant flags are static, so other screens see the latest
						// subscriber's values.
						Constant.ISHDSUBS = true;
					} else {
						Constant.ISHDSUBS = false;
					}
					Constant.WINBACKSUBS = oBOCheckVCSTB.WinBackSubs();
					Constant.STATUS = oBOCheckVCSTB.Status();
					subscriberSchemeID = oBOCheckVCSTB.SchemeID();
					subscriberCurrentSchemeID = oBOCheckVCSTB.SchemeID();
					applicableOfferID = oBOCheckVCSTB.OfferID();
					flag = oBOCheckVCSTB.getFlag();
					flagMessage = oBOCheckVCSTB.getFlagMessage();
					subscriberSMSID = oBOCheckVCSTB.SMSID();
					bizOperationType = oBOCheckVCSTB.getBizOperationType();
					isDish = oBOCheckVCSTB.getIsDish();
					rentalScheme = oBOCheckVCSTB.getRentalScheme();
					// fillExistingPackInfo makes its own service call on this same worker thread.
					if (rechargeProcessType.equalsIgnoreCase("D")) {
						fillExistingPackInfo();
					}
					if (Constant.ISHDSUBS && rechargeType.equalsIgnoreCase("T")) {
						mBaseActivity.runOnUiThread(new Runnable() {
							public void run() {
								mBaseActivity
										.showAlert("Titanium pack_change is not available for HD subscriber.");
							}
						});
					}
					// The language zones need the subscriber's VC number; without it the user is
					// asked to search again.
					if (subscriber != null && subscriber.getVcNo() != null
							&& !subscriber.getVcNo().equalsIgnoreCase("")) {
						// A first load passes the server's isDish field, a radio change passes 1
						// or 2, and anything other than bizOperationType 3 passes SWITCH_APP in
						// that place.
						if (bizOperationType == 3 && switchId == 0) {
							makeLangZone(subscriberSchemeID, SubscriberStateID,
									isDish, st2Flag);
						} else if (bizOperationType == 3 && switchId != 0
								&& subscriber != null) {
							makeLangZone(subscriberSchemeID, SubscriberStateID,
									switchId, st2Flag);

						} else {
							makeLangZone(subscriberSchemeID, SubscriberStateID,
									ApplicationProperties.getInstance().SWITCH_APP,
									st2Flag);

						}

					} else {
						mBaseActivity
								.showAlertFromThread("Please enter VC No/Mobile No again and process it.");
					}
					mBaseActivity.runOnUiThread(new Runnable() {
						public void run() {
							if (bizOperationType == 3
									&& ApplicationProperties.getInstance().SWITCH_APP == 1) {
								layoutSwitchPacks.setVisibility(View.VISIBLE);
								// On a first load the radio matching isDish is ticked. If that
								// changes the radio, its listener empties the spinners and calls
								// this method again with switchId 1 or 2.
								if (switchId == 0) {
									isDish = oBOCheckVCSTB.getIsDish();
									if (isDish == 1) {
										rbtDishPacks.setChecked(true);
									} else if (isDish == 2) {
										rbtZingPacks.setChecked(true);
									}
								}

							}

						}
					});
					// Pay terms are loaded on this same worker thread, after the language zones.
					makePayterm();
				}

				running = false;// stop the loop
				h.post(runnable);
			}
		}).start();
	}

	/**
	 * Path for builds where SWITCH_APP is not 1, after a base pack is chosen. The section is shown
	 * on the calling UI thread; a worker then fetches the paid add-ons, passes a non-empty result
	 * to showAdditionalZing and loads the offer package. Only CustomException is caught.
	 */
	private void pickAdditionalLanguagePackForZing() {
		zonalLayout.setVisibility(View.GONE);
		freeAlaCarteLayout.setVisibility(View.GONE);
		flagMessageLayout.setVisibility(View.GONE);
		layoutZonalandRegionalPack.setVisibility(View.VISIBLE);
		layoutAdditionalZonalPack.setVisibility(View.VISIBLE);
		running = true;// To Start Handler
		h.post(runnable);

		new Thread(new Runnable() {
			public void run() {
				RechargeService oRechargeService = new RechargeService();
				try {
					int userID = LoginServices.getUserId(mBaseActivity);
					// calling the service for getting paidalacartepacks
					offerPackageDetail = oRechargeService
							.getPaidAlaCartePackageListSouth(
									subscriber.getSmsId(), subscriberSchemeID,
									langZoneID, isHDSubs, 0, "", 0, userID,subscriberSchemeID);
					// The boxes are built on the UI thread; an empty result adds nothing.
					if (offerPackageDetail != null
							&& offerPackageDetail.size() > 0) {
						mBaseActivity.runOnUiThread(new Runnable() {
							public void run() {
								showAdditionalZing(offerPackageDetail);
							}
						});
					}

					// Loaded after the add-ons; MakeDowngrade reads the price from it.
					oBOOfferPackage = oBLRecharge.getOfferPackageDetail(
							mContext, subscriberSMSID, langZoneID,
							subscriberSchemeID, applicableOfferID, isHDSubs,
							isAdv);
					if (oBOOfferPackage == null
							&& oBLRecharge.getErrCode().toString().length() != 0) {
						mBaseActivity.showAlertFromThread(oBLRecharge
								.getErrCode().toString());
					} else if (oBOOfferPackage != null) {
						offerPackageID = oBOOfferPackage.OfferPackageID();
					}

				} catch (CustomException e) {

					e.printStackTrace();
				}
				running = false;// stop the loop
				h.post(runnable);
			}
		}).start();
	}

	/**
	 * Returns the ticked RP codes, each followed by a comma, with no "0" at the end: 12 and 34
	 * give "12,34,", and none gives "". It also replaces regionalPackName1 with the ticked names
	 * in the same form, so the zonal name is not sent in these flows.
	 */
	private String getselectedZingAdditionalID() {
		String selectedID = "";
		regionalPackName1= "";
		if (mOfferPackageDetailRP != null) {
			
			for (int i = 0; i < mOfferPackageDetailRP.size(); i++) {
				CheckBox chkBox = (CheckBox) layoutAdditionalZonalPackList
						.findViewWithTag(mOfferPackageDetailRP.get(i).getSwPackageCodeZT());

				if (chkBox != null && chkBox.isChecked()) {
					selectedID = selectedID
							+ mOfferPackageDetailRP.get(i).getSwPackageCodeZT() + ",";
					regionalPackName1 = regionalPackName1
							+ mOfferPackageDetailRP.get(i).getOfferPackageName()+ ",";
				}
			}
		}
		return selectedID;
	}

	/**
	 * Fetches the zones on the calling thread, here the CheckVCSTB worker, then builds the
	 * language spinner on the UI thread with "--Select--" first. The adapter goes into the static
	 * adapterZone, which onDestroy drops for this fragment's context.
	 */
	public void makeLangZone(int schemeID, int SubsStateID, int isDish, int st2Flag) {
		oBOLangZone = oBLRecharge.getLanguageZoneList(mBaseActivity,
				subscriber.getVcNo(), SubsStateID, isDish, st2Flag);
		if (oBOLangZone == null
				&& oBLRecharge.getErrCode().toString().length() != 0) {
			mBaseActivity.runOnUiThread(new Runnable() {
				public void run() {
					mBaseActivity.showAlert(oBLRecharge.getErrCode()
							.toString());
				}
			});
		} else {
			mBaseActivity.runOnUiThread(new Runnable() {
				public void run() {
					// The spinner lists only names; zone i is at spinner position i + 1.
					adapterZone = new ArrayAdapter<String>(mContext,
							R.layout.simple_spinner_item_bold);
					adapterZone
							.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
					adapterZone.add("--Select--");
					if (oBOLangZone != null && oBOLangZone.length > 0) {
						for (int i = 0; i < oBOLangZone.length; i++) {
							adapterZone.add(oBOLangZone[i].zoneName());
						}
						try {
							spinnerLangZone.setAdapter(adapterZone);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			});
		}

	}

	public void fillExistingPackInfo() {
		// A fresh helper each call; this runs on the calling worker thread, which makes the
		// network call here.
		oBLSubscriberInfo = new BLSubscriberInfo();
		oBOPaidAlacartes = oBLSubscriberInfo
				.getExistingAlaCarteList(oBOCheckVCSTB.SMSID());
		mBaseActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Shows the current base pack; this needs oBOCheckVCSTB to be set.
				lblBasePackCurrentData.setText(oBOCheckVCSTB
						.CurrentPackage().toString());
				if (oBOLangZone == null
						&& oBLRecharge.getErrCode().toString().length() != 0) {
					mBaseActivity
							.showAlert(oBLRecharge.getErrCode().toString());
				} else {
					ArrayAdapter<String> paidAlacarteAdapter = new ArrayAdapter<String>(
							mContext, R.layout.simple_spinner_item_bold);
					paidAlacarteAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
					paidAlacarteAdapter.add("-Click to View-");
					ArrayAdapter<String> freeAlacarteAdapter = new ArrayAdapter<String>(
							mContext, R.layout.simple_spinner_item_bold);
					freeAlacarteAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
					freeAlacarteAdapter.add("-Click to View-");
					// Entries are sorted by a-la-carte type: "PA" goes to the paid list, "FA" to
					// the free list, and other types are left out.
					if (oBOPaidAlacartes != null && oBOPaidAlacartes.length > 0) {
						int length = oBOPaidAlacartes.length;

						if (length > 0) {
							for (int i = 0; i < length; i++) {

								if (oBOPaidAlacartes[i].AlaCarteType()
										.equalsIgnoreCase("PA")) {
									paidAlacarteAdapter.add(oBOPaidAlacartes[i]
											.AlaCartePackageName().toString());
								} else if (oBOPaidAlacartes[i].AlaCarteType()
										.equalsIgnoreCase("FA")) {
									freeAlacarteAdapter.add(oBOPaidAlacartes[i]
											.AlaCartePackageName().toString());
								}
							}
							ddlExistingPaidAlacarte.setEnabled(false);
							ddlExistingFreeAlacarte.setEnabled(false);
							// Each spinner gets its adapter and is enabled only when it holds more
							// than the placeholder.
							if (paidAlacarteAdapter.getCount() > 1) {
								ddlExistingPaidAlacarte.setEnabled(true);
								ddlExistingPaidAlacarte.setAdapter(paidAlacarteAdapter);
							}
							if (freeAlacarteAdapter.getCount() > 1) {
								ddlExistingFreeAlacarte.setEnabled(true);
								ddlExistingFreeAlacarte.setAdapter(freeAlacarteAdapter);
							}
						}
					} else {
						mBaseActivity
								.showAlertFromThread("Existing Add-On Pack(s) are not available!");
					}
				}
			}
		});
	}

    /**
     * Works from subscriber.packageList as loaded by GetSubsDetailsDataTask with bgFlag 1, and
     * needs a non-null subscriber. A list holding exactly one entry with a non-empty error stands
     * for a failure, and only that error is shown. Otherwise a row view is inflated and filled for
     * each package, and the expand animation is loaded into anim.
     */
    public void populatePackages() {
        // check if there is any result
        if (subscriber.packageList != null && subscriber.packageList.size() > 0) {
            // check if error has been encountered
            if (subscriber.packageList.size() == 1 && !subscriber.packageList.get(0).error.equals("")) {
                new General().showAlert(getContext(), subscriber.packageList.get(0).error);
            } else {

                LayoutInflater inflator = (LayoutInflater) mBaseActivity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = 0; i < subscriber.packageList.size(); i++) {
                    LinearLayout offerLayout = (LinearLayout) inflator.inflate(
                            R.layout.offer_package_item, null);
                    TextView packTypeTxt = (TextView) offerLayout.findViewById(R.id.packTypeTxt);
                    TextView packNameTxt = (TextView) offerLayout.findViewById(R.id.packNameTxt);
                    OfferPackage currentOfferPack = subscriber.packageList.get(i);
                    packTypeTxt.setText(currentOfferPack.packageType);
                    packNameTxt.setText(currentOfferPack.offerPackageName);
                }
                anim = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.expand);

            }
        }
    }

    /**
     * Loads the pay terms on the calling thread and fills spinnerPayterm on the UI thread. A null
     * result shows the helper's error text instead.
     */
    public void makePayterm() {
        oBOPayterm = oBLRecharge.getPaytermList((Integer) UserValidation.validateResponseAndCheckEmptyForObject(subscriber.getSmsId()));
        if (oBOPayterm == null) {
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBaseActivity.showAlert(oBLRecharge.getErrCode().toString());
                }
            });

        } else {
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // No placeholder is added, so spinner positions line up one-to-one with
                    // oBOPayterm.
                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item_bold);
                    arrayAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);

                    if (oBOPayterm != null && oBOPayterm.length > 0) {
                        for (int lint = 0; lint < oBOPayterm.length; lint++) {
                            arrayAdapter.add(oBOPayterm[lint].get_payTermName());
                        }

                        try {
                            spinnerPayterm.setAdapter(arrayAdapter);
                            spinnerPayterm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Position p sets paytermID from oBOPayterm[p].get_noOfMonth()
                                    // and the discount from the same entry.
                                    paytermID = oBOPayterm[position].get_noOfMonth();
                                    paytermDiscount = oBOPayterm[position].getDiscount();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }
                }

            });

        }
    }

    /**
     * Sorts the search text by its shape. Eleven characters starting with 0 or 1, such as
     * "01234567890", are a VC number. Ten characters starting with 6 to 9, such as "9876543210",
     * are a mobile number. Anything else is rejected.
     */
    private void getcustomerdetails() {

        // hide the keyboard
        InputMethodManager imm = (InputMethodManager) mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(btnGo.getWindowToken(), 0);
        }

        // dataReset sets subscriber to null first, so no handler acts on the earlier subscriber
        // while the lookup runs.
        dataReset();

        String vcno = edtSearchVC.getText().toString().trim();

        if ((vcno.startsWith("0") || vcno.startsWith("1")) && vcno.length() == 11) {

            // The VC goes in the second slot, which is the index GetSubsDetailsDataTask reads.
            new GetSubsDetailsDataTask().execute(new String[]{"", vcno});

        } else if ((vcno.startsWith("9") || vcno.startsWith("8") || vcno.startsWith("7") || vcno.startsWith("6")) && vcno.length() == 10) {

            new GetMultipleVCDetails().execute(new String[]{vcno});

        } else {
            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
        }

    }

    /**
     * Dialog listing the VCItems. Tapping one closes it, puts that VC in the search box and looks
     * it up.
     */
    public void MultiVCList(final ArrayList<VCItem> vclist) {

        final Dialog dialog = new Dialog(mBaseActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.multivc_dialog);

        ListView multilist = (ListView) dialog.findViewById(R.id.list);
        multilist.setAdapter(new customAdapter(mBaseActivity, vclist));
        multilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                edtSearchVC.setText(vclist.get(position).getVcNO());
                new GetSubsDetailsDataTask().execute(new String[]{"0", vclist.get(position).getVcNO().trim()});
            }
        });
        dialog.show();

    }

    /**
     * Builds a new details dialog each time. The tax row follows isTAXDisplayFlag, and with
     * SWITCH_APP 1 the existing add-on list comes from mAlacarteList. Must run on the UI thread;
     * the dialog is stored in the dialog field.
     */
    public void showSubscriberDetails() {
        // create the layout
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialog_view = inflater.inflate(R.layout.subscriber_details_dialog, null);

        // get all the view objects

        dialog_smsIDTxt = (TextView) dialog_view.findViewById(R.id.smsId_value);
        dialog_statusTxt = (TextView) dialog_view.findViewById(R.id.status_value);
        dialog_vcNoTxt = (TextView) dialog_view.findViewById(R.id.vc_value);
        dialog_stbNoTxt = (TextView) dialog_view.findViewById(R.id.stbno_value);
        dialog_nameTxt = (TextView) dialog_view.findViewById(R.id.name_value);
        dialog_mobileNoTxt = (TextView) dialog_view.findViewById(R.id.mobileno_value);
        dialog_cityTxt = (TextView) dialog_view.findViewById(R.id.city_value);
        dialog_stateTxt = (TextView) dialog_view.findViewById(R.id.state_value);
        dialog_dealerIdTxt = (TextView) dialog_view.findViewById(R.id.dealer_id_value);
        dialog_languageZoneTxt = (TextView) dialog_view.findViewById(R.id.languageZone_value);
        dialog_activatedOnTxt = (TextView) dialog_view.findViewById(R.id.activatedOn_value);
        dialog_childConnTxt = (TextView) dialog_view.findViewById(R.id.childCon_value);
        dialog_txv_pck_price_value = (TextView) dialog_view.findViewById(R.id.packprice_value);
        dialog_txv_total_price_value = (TextView) dialog_view.findViewById(R.id.total_monthly_value);
        dialog_nextRechargeTxt = (TextView) dialog_view.findViewById(R.id.nextRecharge_value);
        dialog_lastRechargeTxt = (TextView) dialog_view.findViewById(R.id.lastRecharge_value);
        dialog_aquisitionExpDateTxt = (TextView) dialog_view.findViewById(R.id.acquisation_value);
        dialog_distributorIdTxt = (TextView) dialog_view.findViewById(R.id.distributerId_value);
        dialog_recharge_price = (TextView) dialog_view.findViewById(R.id.tr_value);
        dialog_switchoffDate = (TextView) dialog_view.findViewById(R.id.switchoff_value);
        dialog_txv_pck_alakarte_value = (TextView) dialog_view.findViewById(R.id.txv_pck_alakarte_value);
        // Looked up again with a second ID; this is the view populateSubscriberDetails writes the
        // total to.
        dialog_txv_total_price_value = (TextView) dialog_view.findViewById(R.id.txv_total_price_value);
        dialog_txv_tax_value = (TextView) dialog_view.findViewById(R.id.txvtax_value);

        txtTaxLabelDialog = (TextView) dialog_view.findViewById(R.id.txtTaxLabel);
        layoutTaxDialog = (LinearLayout) dialog_view.findViewById(R.id.layoutTax);


        dialog_lastRechargeAmountTxt = (TextView) dialog_view.findViewById(R.id.lastRechargeamount_value);
        dialog_txv_st2Flag_value = (TextView) dialog_view.findViewById(R.id.st2Flag_value);

        if (isTAXDisplayFlag == 1)
        {
            layoutTaxDialog.setVisibility(View.VISIBLE);
            txtTaxLabelDialog.setText("" + taxMessage);
        }
        else
        {
            layoutTaxDialog.setVisibility(View.GONE);
            txtTaxLabelDialog.setText("");
        }

        Button closeBtn = (Button) dialog_view.findViewById(R.id.closeBtn);
        TextView alacarte_list_head= (TextView) dialog_view.findViewById(R.id.alacarte_list_head);
        // existing a-la-carte packs
        if(ApplicationProperties.getInstance().SWITCH_APP == 1) {
            // The add-on list and price come from the AllAlacarteDataTask results; with none, the
            // price shows "NA".
            ListView alacarteListView = (ListView) dialog_view.findViewById(R.id.attendeesListView);
            if (mAlacarteList != null && mAlacarteList.size() > 0) {
                int TotalAddOnPrice = mAllAddonPrice;

                if (subscriber.getTotalAlaCartePriceWithoutTax() > 0){
                    // Shown as a whole number with a trailing "*": 99.9 shows "Rs. 99*".
                    dialog_txv_pck_alakarte_value.setText("Rs. " + (int)subscriber.getTotalAlaCartePriceWithoutTax() + "*");
                }
                else{
                    dialog_txv_pck_alakarte_value.setText("NA");
                }
                alacarte_list_head.setVisibility(View.VISIBLE);
                alacarte_list_head.setVisibility(View.VISIBLE);
                alacarteListView.setAdapter(new ExistingAlacarteAdapter(mBaseActivity,mAlacarteList));
                // Gives the list the full height of its rows so it lays out inside the dialog.
                ListUtility.setListViewHeightBasedOnChildren(alacarteListView);

            } else {
                dialog_txv_pck_alakarte_value.setText("NA");
                alacarte_list_head.setVisibility(View.GONE);
            }
        }

        // Must come after the add-on block, because populateSubscriberDetails checks whether that
        // text contains "NA".
        populateSubscriberDetails();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext())

                .setView(dialog_view);
        dialog = alertDialogBuilder.create();
        dialog.show();

        closeBtn.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }

    /**
     * Fills the header card with VC number, name, switch-off date (dd/MM/yyyy) and monthly price,
     * and shows the pack-change button. The price is packagePrice plus totalAlacartePrice cut to
     * an int, so 299.5 + 50.75 shows "Rs. 350".
     */
    public void briefSubscriberDetails() {
        btn_rechargeUpgrade_PackChange.setVisibility(View.VISIBLE);
        DateFormat rechargeExpiryDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        loadProgressBarBox.setVisibility(View.GONE);

        if (subscriber != null) {
            if (subscriber.bizOperationType != 1 && subscriber.bizOperationType != 2) {
                int bizOperationType = subscriber.bizOperationType;
            }
            lblVCNo.setText("" + subscriber.vcNo);
            lblSubsName.setText(subscriber.subscriberName);
            if (subscriber.getSwitchofDate() != null)
                txtSwitchOfDate.setText("" + rechargeExpiryDateFormat.format(subscriber.getSwitchofDate()));
            int lint = 0;
            if (subscriber.totalAlacartePrice == 0) {
                lint = (int) subscriber.packagePrice;
            } else {
                lint = (int) (subscriber.packagePrice + subscriber.totalAlacartePrice);
            }

            recharge_price.setText("Rs. " + lint);


        }
    }

    /**
     * Clears the header card and sets subscriber to null, so handlers treat the screen as having
     * no subscriber until the next lookup.
     */
    private void dataReset() {
        recharge_price.setText("");
        txtSwitchOfDate.setText("");
        lblSubsName.setText("");
        lblVCNo.setText("");
        subscriber = null;
    }

    /**
     * Writes the subscriber into the dialog views that showSubscriberDetails looked up, so it must
     * run after them. Dates use dd/MM/yyyy and are skipped when null. Any exception is printed,
     * and the fields after it stay unset.
     */
    public void populateSubscriberDetails() {
        try {
            DateFormat rechargeExpiryDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // The scope is "DISH", "ZING" or "DISH-Zing" for bizOperationType 1, 2 or 3, and empty
            // brackets otherwise.
            String lstrScope = "";
            //DISH-Zing
            if (subscriber.bizOperationType == 1) {
                lstrScope = "DISH";
            } else if (subscriber.bizOperationType == 2) {
                lstrScope = "ZING";
            }else if (subscriber.bizOperationType == 3) {
                lstrScope = "DISH-Zing";
            }
            dialog_smsIDTxt.setText("" + subscriber.smsId);
            dialog_statusTxt.setText(subscriber.statusName + " [" + lstrScope + "]");
            dialog_vcNoTxt.setText("" + subscriber.vcNo);
            dialog_stbNoTxt.setText(subscriber.stbNo);
            dialog_nameTxt.setText(subscriber.subscriberName);
            dialog_mobileNoTxt.setText(subscriber.mobileNo);
            dialog_cityTxt.setText("" + subscriber.city);
            dialog_stateTxt.setText(subscriber.state);
            dialog_dealerIdTxt.setText("" + subscriber.dealerId);
            dialog_distributorIdTxt.setText("" + subscriber.distributorId);
            if (subscriber.acquisitionExpDate != null)
                dialog_aquisitionExpDateTxt.setText(rechargeExpiryDateFormat.format(subscriber.acquisitionExpDate));
            dialog_languageZoneTxt.setText(subscriber.zoneName);
            if (subscriber.activatedOn != null)
                dialog_activatedOnTxt.setText(rechargeExpiryDateFormat.format(subscriber.activatedOn));
            if (subscriber.lastRechargeDate != null)
                dialog_lastRechargeTxt.setText(rechargeExpiryDateFormat.format(subscriber.lastRechargeDate));
            if (subscriber.lastFTDate != null)
                dialog_nextRechargeTxt.setText(rechargeExpiryDateFormat.format(subscriber.lastFTDate));
            dialog_childConnTxt.setText("" + subscriber.childCount);

            dialog_txv_pck_price_value.setText("Rs. " + (int) subscriber.getPackagePriceWithoutTax() + "*");
            double lastRechargeAmount = subscriber.getLastRechargeAmount();
            dialog_lastRechargeAmountTxt.setText("Rs. " + String.format("%.02f",lastRechargeAmount));

            int totalprice_int =0;
            // The add-on price is counted only when the a-la-carte text is not "NA".
            if (dialog_txv_pck_alakarte_value.getText().toString().contains("NA")) {
                totalprice_int = (int) subscriber.packagePrice ;
            } else {
                totalprice_int = (int) (subscriber.packagePrice + subscriber.totalAlacartePrice);
            }
            dialog_txv_total_price_value.setText("Rs. " + totalprice_int);

            double totalPackPriceWithTax = 0;
            double totalPackPriceWithoutTax = 0;
            double totalAlacartePriceWithTax = 0;
            double totalAlacartePriceWithoutTax = 0;
            double totalTax = 0;

            totalPackPriceWithTax = subscriber.getPackagePrice();
            totalPackPriceWithoutTax = subscriber.getPackagePriceWithoutTax();
            totalAlacartePriceWithTax = subscriber.getTotalAlacartePrice();
            totalAlacartePriceWithoutTax = subscriber.getTotalAlaCartePriceWithoutTax();

            // Tax is (pack with tax minus without) plus (add-ons with tax minus without): 354 -
            // 300 plus 118 - 100 gives 72.
            totalTax = (totalPackPriceWithTax - totalPackPriceWithoutTax) + (totalAlacartePriceWithTax - totalAlacartePriceWithoutTax);
            // Rounded to two places through DecimalFormat and parsed back, then printed with two
            // decimals: 72.456 becomes "Rs. 72.46".
            DecimalFormat df = new DecimalFormat("#.##");
            String totalTaxTxt = df.format(totalTax);

            totalTax = Double.valueOf(totalTaxTxt);

            dialog_txv_tax_value.setText("Rs. " + String.format("%.02f",totalTax));

            dialog_txv_st2Flag_value.setText("" + subscriber.getSt2Flag());

            loadProgressBarBox.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }


    /**
     * Chooses the next screen from the first eligibility result. A downgrade goes to
     * FreeMeraApnaPack when eligible, not yet availed and needing no payment. Process type "L"
     * goes to FragmentRechargeUpgradeSelAlacarte. Other types need only eligible and not availed.
     * The caller must pass a non-empty list, since element 0 is read first.
     */
    private void ValidateFreeMeraApnaPack(ArrayList<GetMAPAddOnEligibilityResult> listGetMAPAddOnEligibilityResult, Bundle lBundle) {

        FragmentRechargeUpgradeSelAlacarte gstrFragment = new FragmentRechargeUpgradeSelAlacarte();
        FragmentManager fm = mBaseActivity.getSupportFragmentManager();
        if (rechargeProcessType.equalsIgnoreCase("D")) {
            if (listGetMAPAddOnEligibilityResult.get(0).getIsEligible() == 1 && listGetMAPAddOnEligibilityResult.get(0).getIsAvailed() == 0 &&
                    listGetMAPAddOnEligibilityResult.get(0).getIsPaymentRequired() == 0) {
                // The qualifying route adds the result list, its first remarks and screen 0 to the
                // Bundle.
                lBundle.putSerializable("RequiredGetMAPAddOnEligibilityResult", listGetMAPAddOnEligibilityResult);
                if (listGetMAPAddOnEligibilityResult != null && listGetMAPAddOnEligibilityResult.size() > 0) {
                    lBundle.putString("LableMessage", listGetMAPAddOnEligibilityResult.get(0).getRemarks());
                }

                lBundle.putInt("screen", 0);

                FreeMeraApnaPack lFreeMeraApnaPack = new FreeMeraApnaPack();
                lFreeMeraApnaPack.setArguments(lBundle);
                mBaseActivity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_place_holder, lFreeMeraApnaPack, "FreeMeraApnaPack")
                        .addToBackStack("FreeMeraApnaPack").commit();
            } else {
                gstrFragment.setArguments(lBundle);
                fm.beginTransaction().replace(R.id.container_place_holder, gstrFragment, "FragmentRechargeUpgradeSelAlacarte")
                        .addToBackStack("FragmentRechargeUpgradeSelAlacarte").commit();
            }
        } else if (rechargeProcessType.equalsIgnoreCase("L")) {
            gstrFragment.setArguments(lBundle);
            fm.beginTransaction().replace(R.id.container_place_holder, gstrFragment, "FragmentRechargeUpgradeSelAlacarte")
                    .addToBackStack("FragmentRechargeUpgradeSelAlacarte").commit();
        } else {
            if (listGetMAPAddOnEligibilityResult.get(0).getIsEligible() == 1 && listGetMAPAddOnEligibilityResult.get(0).getIsAvailed() == 0) {
                lBundle.putSerializable("RequiredGetMAPAddOnEligibilityResult", listGetMAPAddOnEligibilityResult);
                if (listGetMAPAddOnEligibilityResult != null && listGetMAPAddOnEligibilityResult.size() > 0) {
                    lBundle.putString("LableMessage", listGetMAPAddOnEligibilityResult.get(0).getRemarks());
                }

                lBundle.putInt("screen", 0);

                FreeMeraApnaPack lFreeMeraApnaPack = new FreeMeraApnaPack();
                lFreeMeraApnaPack.setArguments(lBundle);
                mBaseActivity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_place_holder, lFreeMeraApnaPack, "FreeMeraApnaPack")
                        .addToBackStack("FreeMeraApnaPack").commit();
            } else {
                gstrFragment.setArguments(lBundle);
                fm.beginTransaction().replace(R.id.container_place_holder, gstrFragment, "FragmentRechargeUpgradeSelAlacarte")
                        .addToBackStack("FragmentRechargeUpgradeSelAlacarte").commit();
            }
        }
    }


    /**
     * Confirmation dialog for a downgrade that loses channels; confirming registers a complaint.
     *
     * @param actid activation id
     */
    private void ChannelLossInfoAlert(int actid) {

        // Dialog with no title bar and a clear background around the downgrade layout. Only its
        // two buttons close it, because it is made non-cancellable below.
        final Dialog paytermConfirmationDialog = new Dialog(mBaseActivity);
        paytermConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        paytermConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paytermConfirmationDialog.setContentView(R.layout.dialog_downgrade);
        paytermConfirmationDialog.setTitle("");

        TextView text = (TextView) paytermConfirmationDialog.findViewById(R.id.dialog_tv);
        text.setText("You are about to move to " + subscriberSchemeName + " By doing this you will Loss Channels.");

        final TextView linkurl = (TextView) paytermConfirmationDialog.findViewById(R.id.linkurlclick);
        linkurl.setPaintFlags(linkurl.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        Button optButton = (Button) paytermConfirmationDialog.findViewById(R.id.dialog_positive_btn);
        Button cancelButton = (Button) paytermConfirmationDialog.findViewById(R.id.dialog_negative_btn);

        cancelButton.setTextSize(12);
        optButton.setTextSize(12);

        // The link opens the gain/loss page with scheme ID, scheme name and SMS ID, each UTF-8
        // encoded then Base64 without line breaks; scheme ID 123 becomes "MTIz".
        linkurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Encoded String
                String encoded_subscriberSchemeID = "";
                String encoded_subscriberSmsID = "";
                String encoded_subscriberSchemename= "";

                //Encode Subcriber Schemeid.
                byte[] data = new byte[0];
                try {
                    data= String.valueOf(subscriberSchemeID).getBytes("UTF-8");
                    encoded_subscriberSchemeID = Base64.encodeToString(data, Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                //Encode Subscriber Sms ID.
                byte[] smsIdBytes = new byte[0];
                try {
                    smsIdBytes= String.valueOf(subscriberSMSID).getBytes("UTF-8");
                    encoded_subscriberSmsID = Base64.encodeToString(smsIdBytes, Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                //Encode Subscriber Scheme name.
                byte[] schemeNameBytes = new byte[0];
                try {
                    schemeNameBytes= String.valueOf(subscriberSchemeName).getBytes("UTF-8");
                    encoded_subscriberSchemename = Base64.encodeToString(schemeNameBytes, Base64.NO_WRAP);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Configuration.GainLossChannel_page+"f="+encoded_subscriberSchemeID+"&packname="+encoded_subscriberSchemename+"&smsid="+encoded_subscriberSmsID));
                mBaseActivity.startActivity(browserIntent);

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paytermConfirmationDialog.dismiss();

            }
        });

        // Confirming closes the dialog and registers the complaint; it does not go on to the next
        // screen.
        optButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paytermConfirmationDialog.dismiss();

                new ComplainAgainstDowngradeDataTask().execute();
            }
        });

        // Not shown while the activity is finishing, since a dialog cannot be shown then.
        if (!mBaseActivity.isFinishing()) {
            paytermConfirmationDialog.setCancelable(false);
            paytermConfirmationDialog.show();
        }
    }

    /**
     * The hand-off for every mode, despite its name. It gathers the add-on choices and all the
     * fields the next screen needs into a Bundle, then replaces the container:
     * FragmentRechargeUpgradeOptionalAlaCarte for SWITCH_APP 1, FragmentRechargeUpgradeSelAlacarte
     * otherwise. Both are added to the back stack. It needs subscriber and oBOOfferPackage to be
     * loaded.
     */
    public void MakeDowngrade() {

        String selectedAdditionalPackageList = "0";

        regionalPackName2 = "";
        // Zones other than 11 take the regional list, but with SWITCH_APP 2 it is replaced by the
        // Zing RP codes (no trailing "0") and their price is worked out. Zone 11 keeps the
        // regional list.
        if (langZoneID != 11) {
            selectedAdditionalPackageList = GetSelectedAdditionalPackageList();

            // Only this branch works out mSelectedAlacartePrice again.
            if(ApplicationProperties.getInstance().SWITCH_APP==2) {
                mSelectedAlacartePrice=getSelectedAlacarteRPWithPrice();
                selectedAdditionalPackageList=getselectedZingAdditionalID();
            }

        } else {
            if(langZoneID == 11) {
                selectedAdditionalPackageList = GetSelectedAdditionalPackageList();
            }
        }


        FragmentRechargeUpgradeOptionalAlaCarte mFragmentRechargeUpgradeOptionalAlaCarte = new FragmentRechargeUpgradeOptionalAlaCarte();

        FragmentManager fmgr = mBaseActivity.getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("vcno", subscriber.getVcNo());
        bundle.putInt("smsID", subscriber.getSmsId());
        bundle.putInt("subscriberSchemeID", subscriberSchemeID);
        bundle.putInt("virtualPackID", virtualPackID);
        bundle.putString("subscriberSchemeName", subscriberSchemeName);
        bundle.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeID);
        bundle.putInt("langZoneID", langZoneID);
        bundle.putString("langZoneName", langZoneName);
        bundle.putInt("applicableOfferID", applicableOfferID);
        bundle.putInt("zonalPackID", zonalPackID);
        bundle.putString("regionalPackName1", regionalPackName1);
        bundle.putString("regionalPackName2", regionalPackName2);
        bundle.putInt("offerPackageID", offerPackageID);
        bundle.putString("selectedAdditionalPackageList", selectedAdditionalPackageList);
        bundle.putString("rechargeProcessType", rechargeProcessType);
        bundle.putString("rechargeType", rechargeType);
        bundle.putString("rechargeOfferType", rechargeOfferType);


        // totalAmnt is the add-on price plus the base price, so 45 + 299 gives 344; an add-on sum
        // of zero or less counts as 0.
        double mmSelectedAlacartePrice=0.0;
        if(mSelectedAlacartePrice>0){
            mmSelectedAlacartePrice=mSelectedAlacartePrice;
        }

        bundle.putDouble("totalAmnt", mmSelectedAlacartePrice + oBOOfferPackage.SubscriptionChargeNet());
        bundle.putString("selectedOptionalAlacarte", "");
        // The mobile number is sent only for downgrade or advance, the same modes that btnContinue
        // made enter it.
        if (rechargeProcessType.equalsIgnoreCase("D") || isAdv) {
            bundle.putString("mobileNo", mobileNoETxt.getText().toString().trim());
        }
        bundle.putBoolean("isAdv", isAdv);
        bundle.putInt("schemeid", subscriberSchemeID);
        bundle.putParcelable("PackagePriceDetails", mPackagePriceDetails);
        bundle.putInt("paytermID", paytermID);

        bundle.putDouble("BasePackPrice", oBOOfferPackage.SubscriptionChargeNet());
        bundle.putInt("bizOperationType", bizOperationType);
        bundle.putInt("SubscriberStateID", SubscriberStateID);

        Log.d("SubscriberStateID", "SubscriberStateID==" + SubscriberStateID);

        bundle.putInt("isAnuualPackSub", isAnuualPackSub);
        bundle.putInt("isEMIChecked", isEMIChecked);
        bundle.putDouble("totalRemainingEMIAmnt", totalRemainingEMIAmnt);
        bundle.putDouble("currentAmntBalance", currentAmntBalance);

        bundle.putSerializable("oSubscriber", subscriber);

        //tax calculation
        Log.d("SubscriptionChargeNet", "SubscriptionChargeNet==" + oBOOfferPackage.getSubscriptionChargeNetWithoutTax() + "/" + oBOOfferPackage.SubscriptionChargeNet());

        // Tax is the base price with tax minus without: 354 - 300 gives 54.
        taxAmount = oBOOfferPackage.SubscriptionChargeNet() - oBOOfferPackage.getSubscriptionChargeNetWithoutTax();
        bundle.putDouble("taxAmount", taxAmount);
        bundle.putDouble("basePackPriceWithoutTax", oBOOfferPackage.getSubscriptionChargeNetWithoutTax());
        bundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        bundle.putString("taxMessage", taxMessage);
        bundle.putDouble("paytermDiscount", paytermDiscount);

        // The customer type is added only when CheckVCSTB data exists; otherwise the key is left
        // out.
        if (oBOCheckVCSTB != null) {
            isCustomerTypeID = oBOCheckVCSTB.CustomerTypeID();
            bundle.putInt("isCustomerTypeID", isCustomerTypeID);
        }
        if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
            mFragmentRechargeUpgradeOptionalAlaCarte.setArguments(bundle);
            fmgr.beginTransaction()
                    .replace(R.id.container_place_holder, mFragmentRechargeUpgradeOptionalAlaCarte, "FragmentRechargeUpgradeOptionalAlaCarte")
                    .addToBackStack("FragmentRechargeUpgradeOptionalAlaCarte")
                    .commit();
        } else {
            FragmentRechargeUpgradeSelAlacarte fragment = new FragmentRechargeUpgradeSelAlacarte();
            fragment.setArguments(bundle);
            fmgr.beginTransaction()
                    .replace(R.id.container_place_holder, fragment, "FragmentRechargeUpgradeSelAlacarte")
                    .addToBackStack("FragmentRechargeUpgradeSelAlacarte")
                    .commit();
        }

    }


    /**
     * Fetches the subscriber's details for a package change and stores them in the subscriber.
     *
     * @param vcNo subscriber VC number
     */
    private void getSubscriberPackageInfo(String vcNo) {
        // Builds a request with fixed values (SMS ID "0", source "MT", process and renewal type
        // "10") plus the user ID and device IP. The result is copied onto subscriber, which is
        // created if needed. Active subscribers (status 1 or 2) go on to getSubscriberDetail, and
        // others get the terminated alert. The pack-change button is hidden on each outcome.
        final SubscriberInfoForPackageChangeRequest mSubscriberInfoForPackageChangeRequest = new SubscriberInfoForPackageChangeRequest();
        mSubscriberInfoForPackageChangeRequest.setBizOperationID(String.valueOf(UserValidation.validateResponseAndCheckEmpty(Integer.valueOf(subscriber.getBizOperationType()))));
        mSubscriberInfoForPackageChangeRequest.setVcNo(UserValidation.validateResponseAndCheckEmpty(vcNo));
        mSubscriberInfoForPackageChangeRequest.setSmsID("0");
        mSubscriberInfoForPackageChangeRequest.setEntitySubType("");
        mSubscriberInfoForPackageChangeRequest.setInternalUserID("0");
        mSubscriberInfoForPackageChangeRequest.setSource("MT");
        mSubscriberInfoForPackageChangeRequest.setProcessID("10");
        mSubscriberInfoForPackageChangeRequest.setRenewalProcessType("10");
        mSubscriberInfoForPackageChangeRequest.setUserID(UserValidation.validateResponseAndCheckEmpty(String.valueOf(LoginServices.getUserId(mContext))));
        WifiManager wm = (WifiManager) mBaseActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        mSubscriberInfoForPackageChangeRequest.setIPAddress(ip);

        System.out.println("Request --->" + mSubscriberInfoForPackageChangeRequest.toString());

        Call<GetSubscriberInfoForPackageChange> mCallback = apiInterface.getSubscriberInfoForPackageChange(mSubscriberInfoForPackageChangeRequest);
        mCallback.enqueue(new Callback<GetSubscriberInfoForPackageChange>() {
            @Override
            public void onResponse(@NonNull Call<GetSubscriberInfoForPackageChange> call, @NonNull Response<GetSubscriberInfoForPackageChange> response) {
                GetSubscriberInfoForPackageChange mGetSubscriberInfoForPackageChange = response.body();
                if (response.isSuccessful() && response.code() == 200) {
                    btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                    if (mGetSubscriberInfoForPackageChange != null && mGetSubscriberInfoForPackageChange.getResult()!=null) {
                        System.out.println("mGetSubscriberInfoForPackageChange :" + mGetSubscriberInfoForPackageChange.toString());
                        if (subscriber == null) {
                            subscriber = new Subscriber();
                        }
                        subscriber.setSchemeCode(String.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getScheme().getSchemeID()));
                        subscriber.setOfferId((Integer) UserValidation.validateResponseAndCheckEmptyForObject(mGetSubscriberInfoForPackageChange.getResult().getOfferID()));
                        subscriber.setPayterm(String.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getAccount().getPayTermID()));
                        subscriber.setStateId(UserValidation.validateResponseAndCheckEmpty(Integer.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getCommunication().getAddress().getState().getStateID())));
                        subscriber.setTRAIBestFit(String.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getTraiMigrationStatus()));
                        subscriber.setFTA(mGetSubscriberInfoForPackageChange.getResult().getIsFTASub());
                        subscriber.setSmsId(UserValidation.validateResponseAndCheckEmpty(Integer.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getSMSID())));
                        subscriber.setChildCount(mGetSubscriberInfoForPackageChange.getResult().getChildVCCount());
                        subscriber.setScreenSecquence(mGetSubscriberInfoForPackageChange.getResult().getScreenSequence());
                        subscriber.setSchemeCodeParentVC(UserValidation.validateResponseAndCheckEmpty(String.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSchemeCode())));
                        subscriber.setEligibilityFlag(mGetSubscriberInfoForPackageChange.getResult().getEligibilityFlag());
                        subscriber.setStbNo(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getIDU().getSTBNo());
                        subscriber.setStatus(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getStatusID());
                        subscriber.setStatusName(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getStatusName());
                        subscriber.setSmsId(UserValidation.validateResponseAndCheckEmpty(Integer.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getSMSID())));
                        subscriber.setUserMessage(mGetSubscriberInfoForPackageChange.getResult().getUserMessage());
                        subscriber.setDealerId(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getDealerID());
                        subscriber.setHideShowScreenControl(mGetSubscriberInfoForPackageChange.getResult().getHideShowScreenControl());
                        subscriber.setSchemeType(UserValidation.validateStringSendEmpty(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getScheme().getSchemeType()));
                        subscriber.setCurrentBalance(UserValidation.validateResponseAndCheckEmptyForInt(String.valueOf(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getAccount().getAccountBalance())));

                        if (mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getIsHDSub() == 1) {
                            subscriber.setIsHDSubs(true);
                        } else {
                            subscriber.setIsHDSubs(false);
                        }

                        // If parsing fails, the renewal date keeps its earlier value.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-dd-MM'T'hh:mm:ss");

                        SimpleDateFormat ddMMyyyyhhmmss = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS");

                        try {
                            subscriber.setRenewalDate(sdf.parse(mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getAccount().getNextRechargeDate()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        // A parent VC that is already set (onSubscriberSelected stores one for a
                        // child) is kept; otherwise the server's parent VC, or "", is used.
                        if (subscriber.getParentVCNo() != null) {
                            if (subscriber.getParentVCNo().isEmpty()) {
                                if (mGetSubscriberInfoForPackageChange.getResult().getParentVC() != null && !mGetSubscriberInfoForPackageChange.getResult().getParentVC().isEmpty()) {
                                    subscriber.setParentVCNo(mGetSubscriberInfoForPackageChange.getResult().getParentVC());
                                } else
                                    subscriber.setParentVCNo("");
                            }
                        } else {
                            if (mGetSubscriberInfoForPackageChange.getResult().getParentVC() != null && !mGetSubscriberInfoForPackageChange.getResult().getParentVC().isEmpty()) {
                                subscriber.setParentVCNo(mGetSubscriberInfoForPackageChange.getResult().getParentVC());
                            } else
                                subscriber.setParentVCNo("");
                        }

                        // The VC that was searched is stored on subscriber under both fields.
                        subscriber.setVc(vcNo);
                        subscriber.setVcNo(vcNo);

                        if (mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getStatusID() == 1 || mGetSubscriberInfoForPackageChange.getResult().getSubscriber().getStatusID() == 2) {
                            btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                            getSubscriberDetail();
                        } else {
                            mBaseActivity.showAlert(mBaseActivity.getString(R.string.terminated));
                            btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                        }

                    } else {
                        loadProgressBarBox.setVisibility(View.GONE);

                        // A body result code of -100 shows the server's description.
                        if ((response.code() == -100 || (response.body() != null && response.body().getResultCode() == -100)) && response.body() != null) {
                            btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                            mBaseActivity.showAlert(response.body().getResultDesc());
                        }

                    }

                } else {
                    loadProgressBarBox.setVisibility(View.GONE);

                    if (response.code() == -100) {
                        btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                        mBaseActivity.showAlert(mBaseActivity.getString(R.string.server_communication));
                    } else {
                        btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                        mBaseActivity.showAlert("Invalid data.");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetSubscriberInfoForPackageChange> call, @NonNull Throwable t) {
                loadProgressBarBox.setVisibility(View.GONE);
                btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                mBaseActivity.showAlert(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Called by MultiVCSelectionAdapter when a VC is picked. A child is redirected to its parent
     * when the first returned entry's IsNewRegime is "0". Otherwise a child's parent VC is
     * recorded and the chosen VC is looked up. It relies on subscriber having been set by the
     * lookup that started getAssociatedSubscribers.
     */
    @Override
    public void onSubscriberSelected(GetAssociatedSubscribers_Result result) {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        if (result.getAssociatedType().equalsIgnoreCase("Child") && mListMultiVC.get(0).getIsNewRegime().equalsIgnoreCase("0")) {
            // A child on the old regime is redirected to its parent VC
            mBaseActivity.showAlert(mBaseActivity.getString(R.string.parent_Check));
            // The first "Parent" entry is used: its VC fills the search box and is looked up
            // instead of the child.
            for (int i = 0; i < mListMultiVC.size(); i++) {
                String value = UserValidation.validateResponseAndCheckEmpty(mListMultiVC.get(i).getAssociatedType());
                if (value.equalsIgnoreCase("Parent")) {
                    edtSearchVC.setText(UserValidation.validateResponseAndCheckEmpty(mListMultiVC.get(i).getIDU().getVCNo()));
                    if (mListMultiVC.get(i) != null) {
                        subscriber.setIsNewRegime(UserValidation.validateResponseAndCheckEmpty(mListMultiVC.get(i).getIsNewRegime()));
                    } else {
                        subscriber.setIsNewRegime("0");
                    }
                    getSubscriberPackageInfo(UserValidation.validateResponseAndCheckEmpty(mListMultiVC.get(i).getIDU().getVCNo()));
                    break;
                }
            }
            return;
        }

        if (result.getAssociatedType().equalsIgnoreCase("Child")) {
            for (int i = 0; i < mListMultiVC.size(); i++) {
                String value = UserValidation.validateResponseAndCheckEmpty(mListMultiVC.get(i).getAssociatedType());
                if (value.equalsIgnoreCase("Parent")) {
                    subscriber.setParentVCNo(UserValidation.validateResponseAndCheckEmpty(mListMultiVC.get(i).getIDU().getVCNo()));
                    break;
                }
            }
        }
        // The chosen entry's regime flag is stored before its VC is looked up.
        subscriber.setIsNewRegime(UserValidation.validateResponseAndCheckEmpty(result.getIsNewRegime()));
        edtSearchVC.setText(UserValidation.validateResponseAndCheckEmpty(result.getIDU().getVCNo()));
        getSubscriberPackageInfo(UserValidation.validateResponseAndCheckEmpty(result.getIDU().getVCNo()));
    }

    /**
     * Loads the package details. Each package ID is added with a trailing comma to the static
     * Configuration.SELECTEDPACK, so IDs 5 and 7 on an empty value give "5,7,". The payterm flag
     * is set from each package in turn, so the last package decides it. The header card is shown
     * afterwards. The static value is not cleared here, so it carries over to later lookups.
     */
    private void getSubscriberDetail() {
        apiInterface.getSubscriberPackageDetails(String.valueOf(UserValidation.validateResponseAndCheckEmpty(subscriber.getSmsId()))).enqueue(new Callback<SubscriberPackageDetails>() {
            @Override
            public void onResponse(@NonNull Call<SubscriberPackageDetails> call, @NonNull Response<SubscriberPackageDetails> response) {

                if (response.isSuccessful() && response.code() == 200) {
                    SubscriberPackageDetails result = response.body();
                    btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                    if (result != null && result.getResult() != null) {
                        if (result.getResult() != null && result.getResult().getPackages() != null) {
                            if (!result.getResult().getPackages().isEmpty()) {
                                if (Configuration.SELECTEDPACK == null)
                                    Configuration.SELECTEDPACK = "";
                                // Collect the subscriber's current package IDs as a comma-separated list
                                for (int i = 0; i < result.getResult().getPackages().size(); i++) {
                                    if (Configuration.SELECTEDPACK.isEmpty()) {
                                        Configuration.SELECTEDPACK = result.getResult().getPackages().get(i).getPackageID() + ",";
                                    } else {
                                        Configuration.SELECTEDPACK = Configuration.SELECTEDPACK + result.getResult().getPackages().get(i).getPackageID() + ",";
                                    }
                                    if (subscriber != null) {
                                        if (result.getResult().getPackages().get(i).isIsPayingTermApplicable()) {
                                            subscriber.setPayterm("1");
                                        } else {
                                            subscriber.setPayterm("0");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    briefSubscriberDetails();
                } else {
                    loadProgressBarBox.setVisibility(View.GONE);
                    btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                    mBaseActivity.showAlert(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SubscriberPackageDetails> call, @NonNull Throwable t) {
                loadProgressBarBox.setVisibility(View.GONE);
                btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                mBaseActivity.showAlert(t.getLocalizedMessage());
            }
        });
    }


    /**
     * Fetches the VCs linked to the number. More than one opens the selection dialog, exactly one
     * stores its regime and loads the package info, and none goes straight to the package info. A
     * VC of "0" skips the call.
     */
    private void getAssociatedSubscribers(String vcNo) {

        if (!vcNo.equalsIgnoreCase("0")) {
            apiInterface.getAssociatedSubscribers(vcNo).enqueue(new Callback<GetAssociatedSubscribers>() {
                @Override
                public void onResponse(@NonNull Call<GetAssociatedSubscribers> call, @NonNull Response<GetAssociatedSubscribers> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                        GetAssociatedSubscribers result = response.body();
                        if (result != null && result.getResult() != null && result.getResult().size() > 0) {
                            if (result.getResult().size() > 1) {
                                mListVCItem.clear();
                                mListMultiVC = new ArrayList<>();
                                mListMultiVC.addAll(result.getResult());
                                MultiVCDisplay(mListMultiVC);
                            } else {
                                String validVCNo = UserValidation.validateStringSendEmpty(vcNo);
                                if (!validVCNo.isEmpty()) {
                                    GetAssociatedSubscribers_Result res = result.getResult().get(0);
                                    if (res != null) {
                                        if (subscriber == null)
                                            subscriber = new Subscriber();
                                        subscriber.setIsNewRegime(UserValidation.validateResponseAndCheckEmpty(res.getIsNewRegime()));
                                    } else {
                                        if (subscriber == null)
                                            subscriber = new Subscriber();
                                        subscriber.setIsNewRegime("0");
                                    }
                                    getSubscriberPackageInfo(vcNo);
                                }

                            }
                        } else getSubscriberPackageInfo(vcNo);
                    } else {
                        loadProgressBarBox.setVisibility(View.GONE);
                        if (response.code() == -100) {
                            mBaseActivity.showAlert(mBaseActivity.getString(R.string.server_communication));
                        } else {
                            mBaseActivity.showAlert("Invalid data.");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetAssociatedSubscribers> call, @NonNull Throwable t) {
                    loadProgressBarBox.setVisibility(View.GONE);
                    btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                    mBaseActivity.showAlert(t.getLocalizedMessage());
                }
            });
        } else {
            String validVCNo = UserValidation.validateStringSendEmpty(vcNo);
            if (!validVCNo.isEmpty())
                getSubscriberPackageInfo(vcNo);
        }
    }

    private void MultiVCDisplay(List<GetAssociatedSubscribers_Result> list) {

        if (mBaseActivity != null) {
            // One column laid out vertically, not reversed.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 1, 1, false);
            mAlertDialog = new Dialog(mBaseActivity);
            mAlertDialog.setContentView(R.layout.channellist_activity);
            // Not cancellable and with its cancel icon hidden, so it closes only through
            // onSubscriberSelected.
            mAlertDialog.setCancelable(false);
            if (mAlertDialog.getWindow() != null) {
                mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mAlertDialog.setCanceledOnTouchOutside(false);
            RecyclerView recyclerView = mAlertDialog.findViewById(R.id.RecyclerView);
            ImageView mImageview_Cancel = mAlertDialog.findViewById(R.id.Imageview_Cancel);
            mImageview_Cancel.setVisibility(View.GONE);
            recyclerView.setLayoutManager(gridLayoutManager);
            loadProgressBarBox.setVisibility(View.GONE);
            MultiVCSelectionAdapter adapter = new MultiVCSelectionAdapter(mBaseActivity, list, this);
            recyclerView.setAdapter(adapter);
            mAlertDialog.show();
            mAlertDialog.setCancelable(false);
        }

    }

    /**
     * In the background, asks whether a scheme change applies to this subscriber. On the UI thread
     * it then shows or hides the scheme and per-day buttons and may reset isRegime. With flag 1 it
     * also loads the base packs.
     */
    class CheckToIndentifyChangePack extends AsyncTask<Void, Void, String> {

        private String errorStr;
        private boolean isError;
        /**
         * This is the task's own flag, separate from the fragment's field of the same name; the
         * constructor sets it.
         */
        private int basePackAPICallFlag = 1;

        CheckToIndentifyChangePack(int flag) {
            this.basePackAPICallFlag = flag;
        }

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            InstallationRequest service = new InstallationRequest();
            try {
                // When no language is chosen yet, the subscriber's zone is used and stays in
                // langZoneID.
                if (langZoneID == 0 || Integer.toString(langZoneID).equalsIgnoreCase("0"))
                    langZoneID = subscriber.langZoneId;
                // schemeCode must parse as an integer; a parse failure goes to the generic catch
                // and sets isError.
                return service.checkToIdentifyChangePack(mBaseActivity, subscriber.getSmsId(), Integer.parseInt(subscriber.schemeCode), langZoneID, subscriber.st2Flag, subscriber.stateId, subscriber.regimeFlag, "M");
            } catch (CustomException ex) {
                isError = true;
                errorStr = ex.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // isError is checked first, so a null result from a failed call is not read.
            if (!isError && !result.equalsIgnoreCase("")) {
                int r = Integer.parseInt(result);
                // A result of 1 shows the scheme button, labelled from isRegime.
                if (r == 1) {
                    if (isRegime == 2) {
                        switchToNewScheme.setText("SWITCH TO OLD");
                    } else
                        switchToNewScheme.setText("SWITCH TO NEW");

                    switchToNewScheme.setVisibility(View.VISIBLE);
                } else {
                    switchToNewScheme.setVisibility(View.GONE);
                }
            }
            // Outside zone 11, a subscriber already on regime flag 1 with no scheme button gets
            // isRegime 0.
            if (langZoneID != 11 && subscriber.getRegimeFlag() == 1 && switchToNewScheme.getVisibility() != View.VISIBLE) {
                isRegime = 0;
            }
            // Only flag 1 loads base packs, using the current scheme as the physical pack.
            if (basePackAPICallFlag == 1) {
                makeAvailablePack(langZoneID, subscriberCurrentSchemeID, "");
            }
            // The per-day button is offered outside zone 11 when st2Flag is 1.
            if (langZoneID != 11 && subscriber.st2Flag == 1) {
                btnNormalOrPerDayPack.setVisibility(View.VISIBLE);
            }
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * Registers a complaint for a downgrade that loses channels, then ends the screen with the
     * reference number the service returns.
     */
    class ComplainAgainstDowngradeDataTask extends AsyncTask<Void, Void, RegisterComplaintResult> {
        private String errorStr;
        private boolean isError;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected RegisterComplaintResult doInBackground(Void... voids) {
            RechargeService service = new RechargeService();
            try {
                // Sends the SMS ID, the VC number, the fixed code 1951 and the chosen scheme ID as
                // text.
                return service.RegisterComplaintDowngrade(subscriberSMSID, subscriber.getVcNo(), 1951, "" + String.valueOf(subscriberSchemeID));
            } catch (CustomException ex) {
                isError = true;
                errorStr = ex.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();

            }
            return null;
        }

        @Override
        protected void onPostExecute(RegisterComplaintResult result) {
            try {
                loadProgressBarBox.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Skips all feedback once the fragment is detached, because the alerts need its
            // activity.
            if (isAdded()) {
                if (isError) {
                    mBaseActivity.showAlert(errorStr);
                } else if (result != null) {
                    mBaseActivity.showAlertFragmentFinish("Your request has been registered. Reference number for your request is " + result.getRegisterComplaintNewResult() + ". You will soon get a callback from us.");
                }
            }
        }
    }

    /**
     * Fetches the channels gained or lost with the chosen scheme. A non-empty list opens the
     * channel-loss dialog, and an empty one shows "Response is blank!".
     */
    class GainLossChannelListDataTask extends AsyncTask<Void, Void, ArrayList<GainLossChannel>> {
        private String errorStr;
        private boolean isError;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<GainLossChannel> doInBackground(Void... voids) {
            RechargeService service = new RechargeService();
            try {
                return service.getGainLossChannelList(subscriberSMSID, subscriberSchemeID, 0);
            } catch (CustomException ex) {
                isError = true;
                errorStr = ex.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();

            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<GainLossChannel> result) {
            if (isAdded()) {
                if (isError) {
                    mBaseActivity.showAlert(errorStr);
                } else if (result != null && result.size() > 0) {
                    try {
                        loadProgressBarBox.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ChannelLossInfoAlert(result.size());
                } else {
                    mBaseActivity.showAlert("Response is blank!");
                }
            }
        }
    }
    
    
    /**
     * In the background, asks getMAPAddOnEligibility about the chosen scheme, zone and customer
     * type, then lets ValidateFreeMeraApnaPack choose the next screen with the Bundle given to the
     * constructor.
     */
    class MapaddonEligibleDataTask extends AsyncTask<Integer, Void, ArrayList<GetMAPAddOnEligibilityResult>>
    {
        private String errorStr;
        private boolean isError=false;
        /**
         * The Bundle handed over at construction, separate from the fragment's own mBundle.
         */
        private Bundle mBundle;
        
        public MapaddonEligibleDataTask(Bundle bundle) {
            mBundle=bundle;
        }
        
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            
            if(loadProgressBarBox != null){
                loadProgressBarBox.setVisibility(View.VISIBLE);
            
            }
        }
        
        @Override
        protected ArrayList<GetMAPAddOnEligibilityResult> doInBackground(Integer... params) {
            
            InstallationRequest installationRequest=new InstallationRequest();
            ArrayList<GetMAPAddOnEligibilityResult> result=null;
            // Connectivity is checked on the worker thread; with no network, only the error
            // message is set.
            if(mBaseActivity.hasInternetWithRetry())
            {   
                try {
                    installationRequest = new InstallationRequest();
                    result=new ArrayList<GetMAPAddOnEligibilityResult>();
                    result=installationRequest.getMAPAddOnEligibility(subscriberSMSID, subscriberSchemeID, langZoneID, isCustomerTypeID);
                    
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                    result = null;
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                    result = null;
                }
                
            }else{
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);        
            }
            return result;
        }
        
        @Override
        protected void onPostExecute(ArrayList<GetMAPAddOnEligibilityResult> result) {
            if(loadProgressBarBox != null){
                loadProgressBarBox.setVisibility(View.GONE);
            
            }
            
            if(isError)
            {
                mBaseActivity.showAlert(errorStr);
            }else{
                // An empty result is shown as the blank add-on message instead of opening a
                // screen.
                if(result!=null && result.size()>0){
                    ValidateFreeMeraApnaPack(result,mBundle);
                }else{
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
            
            
        }
        
    }
    
    /**
     * Disables the main block, fetches the existing add-ons for the VC, and stores them in
     * mAlacarteList with their summed price in mAllAddonPrice. The block is enabled again on each
     * outcome.
     */
    class AllAlacarteDataTask extends AsyncTask<String, Void, ArrayList<OfferPackageDetail>>{
        private String errorStr;
        private boolean isError;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            
            mBaseActivity.enableDisableView(mainblock, false);
        }
        
        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(String... params) {
            RechargeService installationRequest=new RechargeService();
            ArrayList<OfferPackageDetail> result=null;
            if(mBaseActivity.hasInternetWithRetry())
            {   
                try {
                    // Only CustomException is caught; the outcome is held in isError and errorStr
                    // for onPostExecute.
                    result=installationRequest.getExistingAlaCarteList(subscriber.vcNo);
                } catch (CustomException e) {
                    isError=true;
                    errorStr=e.getMessage();
                }
                
            }else{
                isError=true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return result;
        }
        
        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> result) {
            
            if(isError)
            {
                mBaseActivity.showAlert(errorStr);
            }else{
                if(result!=null && result.size()>0){
                    mAlacarteList=result;
                    mAllAddonPrice=0;
                    // the running total is truncated to int after each price is added
                    for(int i=0;i<mAlacarteList.size();i++){
                        // Prices 10.5 then 20.7 give 10, then (int)(10 + 20.7) = 30.
                        mAllAddonPrice=(int)(mAllAddonPrice+mAlacarteList.get(i).getPrice());
                    }
                    
                    
                }else{
                    mAllAddonPrice=0;
                    mAlacarteList=result;
                    
                }
            }
            
            mBaseActivity.enableDisableView(mainblock, true);
            loadProgressBarBox.setVisibility(View.GONE);
        }
        
    }
    
    
    /**
     * With bgFlag 0, looks up the subscriber by the VC in params[1]; with bgFlag 1, loads the
     * existing package list for the current subscriber. Errors show a dialog; a successful lookup
     * starts the associated-VC check and copies the tax, state and balance fields.
     */
    class GetSubsDetailsDataTask extends AsyncTask<String, Void, Void>
    {
        private String errorStr;
        private boolean isError;
        
        ArrayList<OfferPackageDetail> offerPackageDetail;
        
        @Override
        protected void onPreExecute()
        {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }
        
        @Override
        protected Void doInBackground(String... params) 
        {
            
            SubscriberDetailService detailService = new SubscriberDetailService();
            if(bgFlag == 0)
            {
                hasPackageData=false;
                try
                {
                    SharedPreferences loginSharedPreferences = mBaseActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
                    // SWITCH_APP 0 means no value has been set, so it is read from the "login"
                    // preferences key "BIZOOPS", defaulting to 1.
                    if (ApplicationProperties.getInstance().SWITCH_APP == 0){
                        ApplicationProperties.getInstance().SWITCH_APP = loginSharedPreferences.getInt("BIZOOPS", 1);    
                    }
                    subscriber=detailService.getSubscriberInfo(0,params[1].trim(), ApplicationProperties.getInstance().SWITCH_APP,LoginServices.getUserId(mBaseActivity),LoginServices.getUserType(mBaseActivity));

                    
                }catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            }
            else if(bgFlag == 1)
            {
                try
                {
                    subscriber.packageList=detailService.getExistingPackageList(subscriber.getSmsId());
                }
                catch (CustomException e)
                {
                    isError = true;
                    errorStr = e.getMessage();
                    
                }
                catch (Exception e)
                {
                    isError = true;
                    errorStr = e.getMessage();
                }
            }
            
            return null;
        }
        
        @Override
        protected void onPostExecute(Void result)
        {
            if(isError)
            {
                AlertDialog.Builder builder =  new AlertDialog.Builder(mBaseActivity);
                // The error dialog's OK button enables Go again and hides the progress box.
                builder.setMessage(errorStr).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                        btnGo.setEnabled(true);
                        loadProgressBarBox.setVisibility(View.GONE);
                    }
                });

                AlertDialog errDialog = builder.create();
                
                try
                {
                    errDialog.show();
                    
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                
            }
            else
            {
                if(bgFlag == 0)
                {
                    if(subscriber!=null)
                    {
                        // Associated VCs are requested before the error string is checked, so that
                        // call runs even when the lookup reported an error.
                        getAssociatedSubscribers(UserValidation.validateResponseAndCheckEmpty(subscriber.getVcNo()));
                        // An empty error string means the lookup succeeded; these fields feed the
                        // language, tax and hand-off steps.
                        if(subscriber.error.equals(""))
                        {
                            currentAmntBalance = subscriber.currentAmntBalance;
                            SubscriberStateID = subscriber.getStateId();
                            isTAXDisplayFlag = subscriber.getIsTAXDisplayFlag();
                            taxMessage = subscriber.getTaxMessage();
                            taxpercentage = subscriber.getTaxpercentage();
                            monoBlock = subscriber.getMonoblock();
                            st2Flag=subscriber.getSt2Flag();
                            
                        }
                        else
                        {
                            
                            Log.d("Error", "Error");
                            mBaseActivity.showAlert(subscriber.error);
                            btnGo.setEnabled(true);
                            loadProgressBarBox.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
                        btnGo.setEnabled(true);
                        loadProgressBarBox.setVisibility(View.GONE);
                    }
                } 
                else if(bgFlag == 1)
                {
                    loadProgressBarBox.setVisibility(View.GONE);
                    populatePackages();
                    hasPackageData=true;
                }
            }
        }
    }
    
    /**
     * Looks up the subscriber by the mobile number in params[0], then follows the same steps as
     * GetSubsDetailsDataTask. It does not show errorStr: after an exception subscriber stays null,
     * since dataReset cleared it, so the re-entry alert appears instead.
     */
    class GetMultipleVCDetails extends AsyncTask<String, Void, Void>
    {
        private String errorStr;
        private boolean isError;
        ArrayList<VCItem> oCommonItem;
        
        @Override
        protected void onPreExecute()
        {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }
        
        @Override
        protected Void doInBackground(String... params) 
        {
            SubscriberDetailService detailService = new SubscriberDetailService();
            
            try
            {
                subscriber = detailService.getSubscriberInfo(0,params[0].trim(), ApplicationProperties.getInstance().SWITCH_APP,LoginServices.getUserId(mBaseActivity),LoginServices.getUserType(mBaseActivity));
            
            }
            catch(Exception ex)
            {
                isError = true;
                errorStr = ex.getMessage();
                
            }
            
            return null;
        }
        
        @Override
        protected void onPostExecute(Void result)
        {
            loadProgressBarBox.setVisibility(View.GONE);
            if(bgFlag == 0)
            {
                if(subscriber != null)
                {
                    getAssociatedSubscribers(UserValidation.validateResponseAndCheckEmpty(subscriber.getVcNo()));
                    if(subscriber.error.equals(""))
                    {
                        currentAmntBalance = subscriber.currentAmntBalance;
                        SubscriberStateID = subscriber.getStateId();
                        isTAXDisplayFlag = subscriber.getIsTAXDisplayFlag();
                        taxMessage = subscriber.getTaxMessage();
                        taxpercentage = subscriber.getTaxpercentage();
                        monoBlock = subscriber.getMonoblock();
                        st2Flag = subscriber.getSt2Flag();
                    }
                    else
                    {
                        Log.d("Error", "Error");
                        mBaseActivity.showAlert(subscriber.error);
                        btnGo.setEnabled(true);
                        loadProgressBarBox.setVisibility(View.GONE);
                    }
                }
                else
                {
                    mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
                    btnGo.setEnabled(true);
                    loadProgressBarBox.setVisibility(View.GONE);
                }
            }
            else if(bgFlag == 1)
            {
                loadProgressBarBox.setVisibility(View.GONE);
                populatePackages();
                hasPackageData=true;
            }
        }
    }
    
   
    
    /**
     * Rows for the MultiVCList dialog. Each shows "VC [connection type]", name, location and SMS
     * ID, reusing convertView when one is passed.
     */
    class customAdapter extends BaseAdapter 
    {
        StringBuilder sb = new StringBuilder();
        Boolean clickable = true;
        private LayoutInflater inflater=null;
        private int type=0;
        private Activity activity;
        private  ArrayList<VCItem> commonitemlist;
        public customAdapter(Activity a,ArrayList<VCItem> commonitemlist)
        {
            activity = a;
            inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.commonitemlist=commonitemlist;
        }
        
        @Override
        public int getCount() 
        {
            return commonitemlist.size();
        }
        
        @Override
        public Object getItem(int position) 
        {
            // Returns the position itself; the click handler reads the item from the list by
            // position.
            return position;
        }
        
        @Override
        public long getItemId(int position) 
        {
            return position;
        }
        
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View vi;
            vi = convertView;
            
            if (convertView == null)
            {
                vi = inflater.inflate(R.layout.multivc_row, null);
            }

            TextView vcnoView = (TextView)vi.findViewById(R.id.vcno);
            TextView nameView = (TextView)vi.findViewById(R.id.name);
            TextView locationView = (TextView)vi.findViewById(R.id.location);
            TextView smsidView = (TextView)vi.findViewById(R.id.smsid);
            
            // The connection type is shown in brackets after the VC number.
            vcnoView.setText(commonitemlist.get(position).getVcNO() + " [" +commonitemlist.get(position).getConnectionType() + "]");
            nameView.setText(commonitemlist.get(position).getSubscriberName());
            locationView.setText(commonitemlist.get(position).getLocation());
            smsidView.setText("" + commonitemlist.get(position).getSMSId());
            
            return vi;
        }
        
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
        
        
    }

    /**
     * Reloads the offer details with the current zonalPackID after a zonal choice. A non-empty
     * result rebuilds the add-on boxes, and an error hides the whole section.
     */
    class CollectRegionalPackListDataTask extends AsyncTask<Void, Void, BOOfferPackageDetail[]> {

        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            h.post(runnable);

        }

        @Override
        protected BOOfferPackageDetail[] doInBackground(Void... params) {
            BOOfferPackageDetail[] oBOfferPackageDetailLst=null;
            try {
                oBOfferPackageDetailLst = oBLRecharge.getOfferPackageDetailList(applicableOfferID, langZoneID, subscriberSchemeID,
                        isHDSubs, zonalPackID, isAdv, subscriber.getSmsId());

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();


            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return oBOfferPackageDetailLst;
        }

        @Override
        protected void onPostExecute(BOOfferPackageDetail[] oBOfferPackageDetailLst) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
                layoutZonalandRegionalPack.setVisibility(View.GONE);
            } else {
                if (oBOfferPackageDetailLst != null && oBOfferPackageDetailLst.length > 0) {


                    // Old boxes are removed before the new list is built, so boxes are not
                    // duplicated.
                    if (layoutAdditionalZonalPackList.getChildCount() > 0) {
                        layoutAdditionalZonalPackList.removeAllViews();
                    }
                    regionalPack2AdditionalZonalList(oBOfferPackageDetailLst);
                }
            }

            running = false;
            h.post(runnable);

        }

    }

    /**
     * Gets the HD status for the VC with its own BLRecharge, so its error code is separate from
     * the shared helper. It stores the result in hdStatus and the static Constant.ISHDPACK, offers
     * the SD-pack link on downgrade, and then runs checkVCSTBDetailandFillData. subscriber must be
     * non-null when it finishes.
     */
    class CollectHDStatusTask extends AsyncTask<Void, Void, Boolean> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            h.post(runnable);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            BLRecharge oBLRecharge = new BLRecharge();
            boolean hdStatusResponse = false;
            try {
                if (subscriber != null) {
                    hdStatusResponse = oBLRecharge.getHDStatus(subscriber.getVcNo());
                }

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();

            }
            return hdStatusResponse;
        }

        @Override
        protected void onPostExecute(Boolean hdStatusResponse) {
            running = false;
            h.post(runnable);
            Log.d("", "hdStatusResponse==" + hdStatusResponse);

            hdStatus = hdStatusResponse;

            // Static, so GetSelectedAdditionalPackageList and the zonal listener read this when
            // choosing which ID to send.
            Constant.ISHDPACK = hdStatusResponse;

            if (hdStatus && rechargeProcessType.equalsIgnoreCase("D")) {
                layoutAvailSDPack.setVisibility(View.VISIBLE);
                InstrumentationCallbacks.setOnClickListenerCalled(btnAvailSDPack, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        spinnerLangZone.setSelection(0);
                        spinnerBasepack.setSelection(0);
                        // The link switches the mode to "HS" and resets the spinners. The
                        // CheckVCSTB load below has already started with the earlier mode.
                        rechargeProcessType = "HS";
                        layoutAvailSDPack.setVisibility(View.GONE);

                    }
                });

            }


            // Always runs after the HD status is known, with switchId 0 as a first load.
            checkVCSTBDetailandFillData(subscriber.getVcNo(), subscriber.getSmsId(), userId, userType, 0, rechargeProcessType, 0);


        }

    }

    /**
     * Fetches the real EMI schedule and adds it to emiArrayList. The remaining amount is the first
     * entry's loan amount minus the total received: 1200 - (300 + 300) gives 600.
     */
    class GetEMIDetailsListDataTask extends AsyncTask<Void, Void, ArrayList<EMIDetails>> {

        private boolean isError;
        private String errorStr;
        private int serviceType = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            h.post(runnable);

        }

        @Override
        protected ArrayList<EMIDetails> doInBackground(Void... params) {
            RechargeService oBLogin = new RechargeService();
            try {
                return oBLogin.getEMIDetailsList(subscriberSMSID, LoginServices.getUserId(mBaseActivity));

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();

            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<EMIDetails> oEMIDetailsLst) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (oEMIDetailsLst != null && oEMIDetailsLst.size() > 0) {
                    double totalReceivedAmount = 0.0;
                    for (int i = 0; i < oEMIDetailsLst.size(); i++) {
                        EMIDetails emiDetails = new EMIDetails(i + 1, oEMIDetailsLst.get(i).getDueAmount(), oEMIDetailsLst.get(i).getReceivedAmount(),
                                oEMIDetailsLst.get(i).getEmiDate(), oEMIDetailsLst.get(i).getEmiReceivedDate());
                        // Added to the list that enableEMICheckBox created, after any entries
                        // already in it.
                        emiArrayList.add(emiDetails);
                        totalReceivedAmount = totalReceivedAmount + oEMIDetailsLst.get(i).getReceivedAmount();

                    }


                    totalRemainingEMIAmnt = oEMIDetailsLst.get(0).getLoanAmount() - totalReceivedAmount;

                }
            }
            running = false;
            h.post(runnable);

        }

    }

    /* serviceType 1 loads the current scheme details, serviceType 2 loads the EMI display flag */
    class AnnualPackageDetailsListDataTask extends AsyncTask<String, Void, PackagePriceDetails> {

        private boolean isError;
        private String errorStr;
        private int serviceType = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            h.post(runnable);
        }

        @Override
        protected PackagePriceDetails doInBackground(String... params) {
            RechargeService oBLogin = new RechargeService();
            try {

                // params[1] is the service type and params[0] the scheme ID; both must parse as
                // integers, or the generic catch sets isError.
                serviceType = Integer.parseInt(params[1]);
                return oBLogin.getPackagePriceDetails(subscriberSMSID, subscriber.getVcNo(),
                        langZoneID, Integer.parseInt(params[0]), Integer.parseInt(params[1]), applicableOfferID);

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(PackagePriceDetails oPackagePriceDetails) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (oPackagePriceDetails != null) {
                    if (serviceType == 1) {
                        // Service type 1 stores the current scheme and annual flag, then lists
                        // base packs in annual refresh mode ("L").
                        mPackagePriceDetails = oPackagePriceDetails;
                        subscriberCurrentSchemeID = mPackagePriceDetails.getSchemeID();
                        isAnuualPackSub = mPackagePriceDetails.getIsAnuualPackSub();

                        makeAvailablePack(langZoneID, subscriberCurrentSchemeID, "L");

                    } else if (serviceType == 2) {
                        // Service type 2 also overwrites mPackagePriceDetails, so the Bundle
                        // carries whichever result came last.
                        mPackagePriceDetails = oPackagePriceDetails;
                        isEMIDisplay = oPackagePriceDetails.getIsEMIDisplay();
                        enableEMICheckBox();
                    }
                }
            }
            running = false;
            h.post(runnable);

        }

    }

    /**
     * Fetches the offers for the SMS ID in params[0] with the fixed value 8. A non-empty list
     * opens the offers dialog, and an empty one shows "offer not available.".
     */
    class GetOnlyForUOfferListTask extends AsyncTask<String, Void, ArrayList<OfferOnlyforU>> {

        private boolean isError;
        private String errorStr;
        ArrayList<OfferOnlyforU> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            h.post(runnable);

        }

        @Override
        protected ArrayList<OfferOnlyforU> doInBackground(String... params) {

            RechargeService oBLogin = new RechargeService();
            Log.d("doing", "doing back");
            try {
                return oBLogin.getOnlyForUOffer(params[0], 8);

            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferOnlyforU> offerPackageDetail) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (offerPackageDetail != null && offerPackageDetail.size() > 0) {

                    showOnlyForUList(offerPackageDetail);
                } else {
                    mBaseActivity.showAlert("offer not available.");
                }
            }
            running = false;
            h.post(runnable);

        }

    }

    /**
     * Resolves a base-pack ID above 10000 to the scheme ID to use. On error it shows the message
     * and stops, leaving subscriberSchemeID at the original value. On success it replaces the ID
     * and continues exactly as the base-pack listener does for ordinary IDs.
     */
    class getVirtualsubscriberSchemeID extends AsyncTask<Void, Void, Integer> {

        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            h.post(runnable);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            int virtualSchemeID;
            try {
                // Sends the chosen scheme, zone, SMS ID and HD flag with the fixed source
                // "Trade_Mob"; any failure yields 0 along with isError.
                virtualSchemeID = oBLRecharge.getVirtualsubscriberSchemeID(subscriberSchemeID, "", langZoneID,
                        subscriber.getSmsId(), isHDSubs, "Trade_Mob");
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                virtualSchemeID = 0;
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
                virtualSchemeID = 0;
            }
            return virtualSchemeID;
        }

        @Override
        protected void onPostExecute(Integer virtualSchemeID) {

            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // The resolved ID replaces the chosen one; virtualPackID still holds the original
                // for the Bundle.
                subscriberSchemeID = virtualSchemeID;
                if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
                    makeZonalandRegionalPacks(applicableOfferID, subscriberSchemeID);
                } else {
                    pickAdditionalLanguagePackForZing();
                }
            }

        }

    }
}
