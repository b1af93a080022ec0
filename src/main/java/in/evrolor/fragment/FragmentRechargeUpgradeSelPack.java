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

/*
 * Handles package selection during recharge and upgrade.
 */
public class FragmentRechargeUpgradeSelPack extends BaseContainerFragment implements MultiVCSelectionAdapter.RadioButtonClickListner {

    public  Subscriber subscriber;
    Spinner ddlExistingPaidAlacarte;
    Spinner ddlExistingFreeAlacarte;
    /**
     * Static, so one adapter is shared by every instance of this fragment and outlives any single
     * one.
     */
    public static ArrayAdapter<String> adapterZone;
    /**
     * Starts null, unlike the counters, so it must be null-checked before any read until it is
     * filled.
     */
    ArrayList<OfferPackageDetail> mOfferPackageDetailRP = null;
    private int applicableOfferID = 0;
    private int SubscriberStateID = 0;
    private BLSubscriberInfo oBLSubscriberInfo;
    private int bizOperationType = 0;
    private int isDish = 0;
    private BOOfferPackage oBOOfferPackage;
    private BOOfferPackageDetail[] listOfferPackageDetail;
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
    private BOLangZone[] oBOLangZone;
    private int langZoneID = 0;
    private int isHDSubs = 0;
    private ArrayAdapter<String> adapterZonalPack;
    private String subscriberSchemeName = "";
    private int zonalPackID = 0;
    private LinearLayout layoutZonalandRegionalPack;
    private TextView lblSubsName;
    private TextView lblVCNo;
    private TextView lblBasePackCurrentData;
    private int southRegionalPackTotalCount = 0;
    private int southRegionalPackageCount = 0;
    private List<VCItem> mListVCItem;
    /**
     * Boxed Integer starting at 0, so it never unboxes to null unless null is assigned.
     */
    private Integer subscriberCurrentSchemeID = 0;
    private String userType = "";
    private Integer subscriberSchemeID = 0;
    private Integer userId = 0;
    private Context mContext;
    private int selectedRegionalPackCount = 0;
    private ApiInterface apiInterface;
    private int offerPackageID = 0;
    private int virtualPackID = 0;
    private LinearLayout zonalLayout;
    private int subscriberSMSID = 0;
    private String langZoneName = "";
    private String rechargeProcessType = "";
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
     * Null until filled; check before iterating.
     */
    private ArrayList<BOOfferPackageDetail> listOfferPackageDetailAdditionRegionalPack = null;
    private BOSchemeList[] oBOSchemeList;
    /**
     * Created with each fragment instance rather than in onCreate, so it exists before arguments
     * are read.
     */
    private BLRecharge oBLRecharge = new BLRecharge();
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
     * Boxed Boolean starting at false, so unboxing only throws if null is later assigned.
     */
    private Boolean running = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * posted runnables run on that thread. Constructing on a thread with no Looper throws.
     */
    private Handler h = new Handler();
    private String rechargeType = "";
    private Runnable runnable;
    private Dialog mAlertDialog;
    private boolean hdStatus = false;
    private int flag = 0;
    private String flagMessage = "";
    private BaseDashboardActivity mBaseActivity;
    private Bundle mBundle;
    private View mView;
    private String regionalPackName1 = "-";
    private String regionalPackName2 = "-";
    private Button btnUpgrade;
    private Button btnReset;
    private Button btnDowngrade;
    private Button btnProceed;
    private double mSelectedAlacartePrice = 0.0;
    private List<GetAssociatedSubscribers_Result> mListMultiVC;
    private String rechargeOfferType = "";
    private PackagePriceDetails mPackagePriceDetails = null;
    private RelativeLayout onlyforuLayout;
    private ImageView goImage;
    private Button btnAnnual;
    private TextView txtSwitchOfDate;
    /**
     * Starts at 1, not 0 like the other IDs here.
     */
    private Integer paytermID = 1;
    private double paytermDiscount = 0.0;
    /**
     * These two codes tell the two kinds of web service call apart, so they must keep different
     * values.
     */
    private int WEBSERVICE_FOR_BASEPACK= 1;
    private int WEBSERVICE_FOR_OFFERPACK_DETAILS= 2;
    private Button btn_recharge;
    private int isEMIChecked = 0;
    private int rentalScheme = 0;
    private int isAnuualPackSub = 0;
    private int isEMIDisplay = 0;
    private double totalRemainingEMIAmnt = 0.0;
    private int bgFlag = 0;
    private boolean hasPackageData = false;
    /**
     * Null until filled; check before iterating.
     */
    private ArrayList<OfferPackageDetail> mAlacarteList = null;
    private TextView alacarteListHead;
    private double currentAmntBalance = 0.0;
    private ArrayList<OfferPackageDetail> offerPackageDetail;
    private boolean morecalled = false;
    private int mAllAddonPrice = 0;
    private double taxAmount = 0.0;
    private double taxpercentage = 0.0;
    private String taxMessage = "";
    private int isTAXDisplayFlag = 0;
    private int monoBlock = 0;
    /**
     * Stays null until assigned, so it must be checked before posting to it.
     */
    private Handler mHandler = null;
    private MapaddonEligibleDataTask mMapaddonEligibleDataTask = null;
    private int isCustomerTypeID = 0;
    private int st2Flag = 0;
    private int isRegime = 0;
    private boolean isAdv;
    private int basePackAPICallFlag = 1;
    private String packages = "";
    private TextView lblNewPackInfo;

    /**
     * Android requires super.onCreate to run first; a fragment that skips it fails with
     * SuperNotCalledException. Everything below depends only on arguments and the host activity,
     * not on any view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments returns null when the fragment was created without arguments, so mBundle
        // can be null and readers must check it.
        Bundle from_bundle = this.getArguments();
        mBundle = from_bundle;

        // The cast throws ClassCastException if the host is not a BaseDashboardActivity. The
        // activity is attached by onCreate, so getActivity is non-null here.
        mBaseActivity = ((BaseDashboardActivity) getActivity());
        // mContext is the activity itself, so it is only valid while this fragment stays attached
        // to it.
        mContext = mBaseActivity;
        // The service proxy is built once per onCreate from the getClientAnother client. It
        // therefore exists before onCreateView or any request made from the view stage.
        apiInterface = ApiClients.getClientAnother().create(ApiInterface.class);
    }

}
