package app.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dordatra.sales.hotelrefresh.model.AllHoteldetailsResponce;
import com.google.android.material.textfield.TextInputEditText;

import app.adapter.GalleryPagerAdapter;
import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;
import app.config2.AppConstants;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.customerDashboard.request.PackageTypeByMobileNoLogRequest;
import in.evrolor.Model.customerDashboard.request.PackageTypeByMobileNoRequest;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.AutoScrollViewPager;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.BitmapClass;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.SliderImge_New;
import in.evrolor.model.Subscriber;
import in.evrolor.models.SVCPlanRequest;
import in.evrolor.models.mpeg4.ResopnseMpeg4;
import in.evrolor.models.survey_question.QuestionResult;
import in.evrolor.models.svceligibilityresponse.SVCEligibilityResponse;
import in.evrolor.models.user_coordinates.UserCoordinateRequest;
import in.evrolor.models.user_coordinates.UserCoordinatesResponse;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import listener.ActionListener;
import listener.OnQuestionOptionSelectedListener;
import org.json.JSONException;
import org.json.JSONObject;
import app.store.LcnOrmStore;
import util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.VcItemsCallback;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.AlaCarteAdapter;
import app.adapter.OnlyForUAdapter;
import app.adapter.OnlyForUOfferAdapter;
import app.adapter.RechargeDialogFragment;
import app.adapter.SliderAdapter;
import app.adapter2.ActivationDetailAdapter;
import app.adapter2.QuestionOptionAdapter;
import app.api.ApiService;
import app.config2.AppSession;
import app.config2.ChannelIds;
import app.ids.RmtDealerListFragment;
import com.google.gson.Gson;
import app.network.ApiDomain;
import app.network.ResponseCallback;
import app.session.PinStore;
import app.session.PreferenceReader;
import app.survey.SurveyRequest;
import app.survey.SurveyResponse;
import app.survey.SurveyUser;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import app.util.DialogHelper2;
import app.util.DialogHelper;
import app.util.DialogUtils;
import app.util.ListViewSizer;
import app.util.LocationHelper;
import app.util.NullSafe;
import app.util.ShareDialogHelper;
import app.util.SmartBharatRequester;
import com.dordatra.sales.hotelrefresh.model.GetAllHotelDetailsReqModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import io.reactivex.disposables.Disposable;
import in.evrolor.Model.BSPAutoRenewal.BSPAutoRenewalRequest;
import in.evrolor.Model.BSPAutoRenewal.BSPAutoRenewalResponse;
import in.evrolor.Model.BSPAutoRenewal.BSPAutoRenewalResult;
import in.evrolor.Model.BSPVoucherValidateRequest;
import in.evrolor.Model.BSPVoucherValidateResponse;
import in.evrolor.Model.BoxUpgradePlanRequest;
import in.evrolor.Model.BoxUpgradeResponse;
import in.evrolor.Model.BoxUpgradeResult;
import in.evrolor.Model.EnrollConfirmationMessageRequest;
import in.evrolor.Model.GetSubscriberBoxDetailsResponse;
import in.evrolor.Model.GetSubscriberInfoForPackageChange.GetSubscriberInfoForPackageChange;
import in.evrolor.Model.InstallationSubmit.ResponseGetVoucherForSVC;
import in.evrolor.Model.MapAddOnEligbilityResponse;
import in.evrolor.Model.MapAddOnEligibilityRequest;
import in.evrolor.Model.Offer;
import in.evrolor.Model.RenewalProcessInfo2;
import in.evrolor.Model.ResponseZTRow;
import in.evrolor.Model.SubscriberInfoForPackageChangeRequest;
import in.evrolor.Model.SubscriberInfoRequestNew;
import in.evrolor.Model.UpdateRmnRequest;
import in.evrolor.Model.ValidateRMNDetailsRequest;
import in.evrolor.Model.ValidateRMNDetailsResponse;
import in.evrolor.Model.customerDashboard.response.PackageTypeByMobileNoLogResponse;
import in.evrolor.Model.customerDashboard.response.PackageTypeByMobileNoResponse;
import in.evrolor.Model.dealerfailedcase.DealerFailedCaseRequest;
import in.evrolor.Model.dealerfailedcase.DealerFailedCaseResponse;
import in.evrolor.Model.upgrade_offer.UpgradeOfferRequest;
import in.evrolor.Model.upgrade_offer.UpgradeOfferResponse;
import in.evrolor.activity.ActivationSearchActivity;
import in.evrolor.activity.AddChannelActivity;
import in.evrolor.activity.BoxUpgradeActivity;
import in.evrolor.activity.EPRSKittyRechargeActivity;
import in.evrolor.activity.EPRSRechargeActivity;
import in.evrolor.activity.EarnMoreActivity;
import in.evrolor.activity.FTAActivation;
import in.evrolor.activity.OminiPackActivity;
import in.evrolor.activity.RMTCustomerStatusActivity;
import in.evrolor.activity.SuperFTAAddonActivity;
import in.evrolor.activity.VideoViewActivity;
import in.evrolor.model.BannerDashboard.BannerDashboardRequest;
import in.evrolor.model.BannerDashboard.BannerDashboardResponse;
import in.evrolor.model.BannerDashboard.BannerPopuoResponse;
import in.evrolor.model.DishSmart.DishSmartEligibilityResponse;
import in.evrolor.model.DishSmart.SendSmsResponse;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.EntityAccountBalanceRequest;
import in.evrolor.model.EntityAccountBalanceResponse;
import in.evrolor.model.EntityRegistration.EntityRegistationDtlRequest;
import in.evrolor.model.EntityRegistration.EntityRegistrationDtlResponse;
import in.evrolor.model.EntityTaggingbyRMNResponse;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.model.OnlyForUOffer.OnlyforUOfferRequest;
import in.evrolor.model.OnlyForUOffer.OnlyforUResponse;
import in.evrolor.model.VCItem;
import in.evrolor.model.samsung_producttype.SamsungProductTypeRequest;
import in.evrolor.model.samsung_producttype.SamsungProductTypeResponse;
import in.evrolor.models.GetAttendanceResponse;
import in.evrolor.models.ISD.RequestGetActivation;
import in.evrolor.models.ISD.ResponseGetActivation;
import in.evrolor.models.IsdDataRequest;
import in.evrolor.models.LTRPaytermOfferResponse;
import in.evrolor.models.RequestMpeg4;
import in.evrolor.models.ResponseBuilder;
import in.evrolor.models.configs.AppConfigs;
import in.evrolor.models.faceverification.GetTechCoordinatorPicResponse;
import in.evrolor.models.faceverification.GetTechCoordinatorRequest;
import in.evrolor.models.instant_script.InstantScriptRequest;
import in.evrolor.models.instant_script.InstantScriptResponse;
import in.evrolor.models.instantrecharge.InstantRechargeMainResponse;
import in.evrolor.models.instantrecharge.InstantRechargeRequest;
import in.evrolor.models.mpeg2tompeg4.ValidateIfMPEG2VCRequest;
import in.evrolor.models.mpeg2tompeg4.ValidateIfMPEG2VCResponse;
import in.evrolor.models.survey_question.GetQuestionRequest;
import in.evrolor.models.survey_question.GetQuestionResponse;
import in.evrolor.models.survey_question.SubmitQuestionRequest;
import in.evrolor.models.survey_question.SubmitQuestionResponse;
import in.evrolor.models.unused_bal.AcquisitionCashbackRequest;
import in.evrolor.models.unused_bal.AcquisitionCashbackResponse;
import in.evrolor.utilities.CustomException;
import instock.InStockFragment;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import io.reactivex.Observer;
import org.json.JSONArray;
import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DashboardFragment extends Fragment implements View.OnClickListener, RequestCallback, VcItemsCallback, OnQuestionOptionSelectedListener, ActionListener, FaceVerificationActivity.FaceStatusListener
{
    private Button rechargeButton;
    private String offerId;
    private Button packageButton;
    private Button offersButton;
    private com.google.android.gms.location.FusedLocationProviderClient locationClient;
    private Button upgradeButton;
    public TextView surveyTitleText;
    private LinearLayoutCompat consentLayout;
    private Button addOnButton;
    public TextView surveyQuestionText;
    private TextView offerTitleText;
    private Button complaintButton;
    private LinearLayoutCompat offerLayout;
    public LinearLayout surveyLayout;
    LinearLayout hotelLayout;
    private Button statusButton;
    public TextView balanceText;
    public LinearLayout surveyOptionsLayout;
    TextView hotelNameText;
    private Button historyButton;
    private LinearLayout packageLayout;
    public LinearLayout surveyYesNoLayout;
    ImageView hotelImage;
    private Button activationButton;
    private LinearLayout balanceLayout;
    public LinearLayout surveyRemarksLayout;
    private TextInputEditText remarksInput;
    private Button retentionButton;
    private LinearLayout detailsLayout;
    public CheckBox consentCheckBox;
    private TextView customerNameText;
    private Button renewalButton;
    private TextView packNameText;
    private ImageButton scanButton;
    private TextView expiryText;
    private EditText vcNumberEdit;
    private View dividerView;
    private TextView switchOffText;
    private TextView statusText;
    Button confirmButton;
    private TextView lastRechargeText;
    private TextView amountText;
    Button cancelButton;
    private RelativeLayout headerLayout;
    Button hotelDetailsButton;
    Activity hostActivity;
    AllHoteldetailsResponce hotelDetails;
    private View rootView;
    private GDInstallation installation;
    String messageText;
    BaseDashboardActivity dashboardActivity;
    Dialog surveyDialog;
    private EditText searchEdit;
    private EditText phoneNumberEdit;
    RadioButton yesRadio;
    private TextView vcNumberText;
    private EditText alternatePhoneEdit;
    RadioButton noRadio;
    private TextView subscriberNameText;
    private EditText pinCodeEdit;
    FrameLayout containerLayout;
    private EditText areaEdit;
    String vcStatus;
    private TextView mobileText;
    private EditText cityEdit;
    String boxType;
    LinearLayout mobileLayout;
    private TextView addressText;
    private EditText stateEdit;
    private TextView planText;
    private EditText landmarkEdit;
    EditText mobileNumberEdit;
    private TextView validityText;
    private EditText houseNumberEdit;
    private TextView mpegText;
    EditText otpEdit;
    public ConstraintLayout mainLayout;
    Button submitButton;
    private String mpegStatus;
    Button mobileSubmitButton;
    private GalleryPagerAdapter sliderAdapter;
    private Button resetButton;
    private int attemptCount;
    TextView mobileErrorText;
    boolean isRegistered;
    QuestionResult currentQuestion;
    private DialogHelper2 dialogHelper;
    private ImageView profileImage;
    private AutoScrollViewPager sliderPager;
    private String[] coordinates;
    private ImageView verifiedImage;
    private EditText newMobileEdit;
    String remarks;
    private View sliderView;
    private String[] packageNames;
    private Button closeButton;
    private AlertDialog.Builder vcDetailBuilder;
    private long lastClickTime;
    private AlertDialog alertDialog;
    private AlertDialog vcDetailDialog;
    private TextView consentText;
    LinearLayout rechargeLayout;
    LinearLayout upgradeLayout;
    private SessionManager sessionManager;
    LinearLayout complaintLayout;
    LinearLayout svcLayout;
    LinearLayout progressLayout;
    private String[] menuItems;
    LinearLayout faceLayout;
    private LinearLayout sliderLayout;
    int questionIndex;
    public LinearLayout locationLayout;
    private Context context;
    private LinearLayout subscriberLayout;
    private TradeAppService tradeService;
    String hotelId;
    private TradeAppService voucherService;
    String hotelName;
    private ImageButton infoButton;
    ProgressBar progressBar;
    private LinearLayout installationLayout;
    ProgressBar sliderProgressBar;
    DishApiClient apiClient;
    VcItemsCallback vcItemsCallback;
    private TextView offerText;
    private TextView infoLabelText;
    ResopnseMpeg4 mpegResponse;
    private LinearLayout vcInfoLayout;
    private String packageName;
    private TextView infoValueText;
    private Button consentButton;
    private Button searchButton;
    private TextView installationText;
    private AppCompatTextView infoDetailText;
    private Dialog consentDialog;
    private Button fetchDetailsButton;
    private TextView installationDateText;
    private LinearLayout infoLayout;
    private Button proceedVcButton;
    private ImageView infoIconImage;
    Button refreshButton;
    private String schemeId;
    private ImageView infoArrowImage;
    ArrayList<BitmapClass> bitmaps = new ArrayList<>();
    ArrayList<String> imageUrls = new ArrayList<>();
    WeakReference<Context> contextRef = null;
    private boolean isLoading = false;
    private int sliderDelay = 2000;
    private int currentPage = 0;
    private ArrayList<SliderImge_New> sliderImages = null;
    private boolean isSliderStarted = false;
    private Subscriber subscriber = null;
    private double balance = 0.0d;
    private int offerIndex = 0;
    private ArrayList<OfferPackageDetail> offerPackages = new ArrayList<>();
    private int selectedPackageId = 0;
    private String offerName = "";
    private int selectedSchemeId = 0;
    private String rechargeAmount = "";
    private int zoneId = 0;
    private Handler handler = null;
    private LcnOrmStore ormStore = null;
    String selectedVcNo = "";
    private int schemeCount = 0;
    private int addOnCount = 0;
    private int channelCount = 0;
    private int bouquetCount = 0;
    private String subscriberStatus = "";
    private boolean isDialogShown = false;
    private AlertDialog messageDialog = null;
    int selectedIndex = 0;
    private int retryLimit = 2;
    private int packageCount = 0;
    private String pinCode = "";
    private String cityName = "";
    private boolean isOfferSelected = false;
    private String stateName = "";
    private String zoneName = "";
    private String offerCode = "";
    private String offerType = "";
    private boolean isSvcChecked = false;
    double svcOfferAmount = 0.0d;
    private int offerCount = 0;
    boolean isSurveyDone = false;
    boolean isSurveyShown = false;
    RequestCallback requestCallback = null;
    String faceFlag = "";
    Boolean isMobileVerified = false;
    private boolean isFirstLoad = true;
    String verifiedStatus = "";
    private int faceAttempts = 0;
    private int locationAttempts = 0;
    private boolean isFaceVerified = false;
    private Long startTime = 0L;
    String selfieUrl = "";
    String userName = "";
    String userType = "";
    String faceImage = "";
    private boolean isHotelUser = false;
    private boolean isLocationFetched = false;
    private String surveyId = "";
    private Boolean isConsentGiven = false;
    String consentScript = "";
    String consentStatus = "";
    String smsId = "";
    String mobileNo = "";
    private String otp = "";
    ArrayList<QuestionResult> questionResults = new ArrayList<>();
    ArrayList<Integer> selectedOptions = new ArrayList<>();
    int answeredCount = 0;
    Boolean isSurveyMandatory = false;
    private String requestId = "";
    int surveyStep = 0;
    double currentLatitude = 0.0d;
    double currentLongitude = 0.0d;
    private int permissionRequests = 0;
    private String deviceId = "";
    int retryCount = 0;
    String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};

    public LinearLayout contentLayout;
    public LinearLayout actionLayout;
    private TextView statusTextView;
    private ImageView iconImageView;
    private TextView titleTextView;
    private Context fragmentContext;
    private TextView messageTextView;
    String selectedValue;
    double selectedAmount;
    private ArrayList<OfferPackageDetail> alacartePackages = new ArrayList<>();
    private boolean detailsPending; // the details dialog opens on the answer that lists this subscriber's add-ons
    private String taxMessage = "";
    private int taxDisplayFlag = 0;

    int dealerId = 0;

    String appliedOffer;

    private Button boxUpgradeButton;
    private int changeType;
    private boolean isRmnSelected;

    private SessionManager preferenceStore;
    private String dlId = "";

    private String statusDescription = "";
    private boolean isBspEnabled = false;

    private TradeAppService apiService;
    LinearLayout loadingLayout;
    double offerAmount = 0;

    String voucherPin;
    String selectedAnswer;

    private int failedCaseFlag;
    private String failedCaseMessage;

    private RelativeLayout updateLayout;
    private TextInputEditText vcNumberInput;

    private EditText vcNumberInput2;

    private ImageView logoImage;

    // --- View Hooks ---
    private TextView titleText, discountView, activeConnectionText;
    private Button submitButton1, submitButton2;
    private Button onlyForYouButton;
    String entityType = "";


    private TextView packageNameView, autoRenewText;
    private String lastRequest;
    private Boolean lastResult = false;
    String hotelAddress, hotelRooms, activeConnectionValue;

    ArrayList<BitmapClass> bitmapList = new ArrayList<>();

    LinearLayout bottomLayout, vcStatusLayout, checkLayout, buttonLayout, bottomLayout2, footerLayout, completeLayout, extraLayout;

    ImageView vcStatusIcon;
    TextView vcStatusText;
    private AlertDialog alertDialog2;

    DishApiClient accountResponse;

    private String lastVcNumber = "";
    private String errorDescription = "";

    private View rootView2;
    private String[] permissionsArray;
    double pendingAmount;
    private EditText extraInput;
    private TextView descText;
    private ImageView editIcon;
    private boolean active;
    private int requestState = 0;
    private Button nextStepButton, secondButton;
    String cardNumber;
    private String productType;
    String pendingValue, pendingText = "";
    private boolean featureEnabled;
    QuestionResult selectedQuestion;
    EditText answerInput, noteField;
    ArrayList<Integer> pendingIds;
    private TextView ltrText;
    double amount;
    public TextView quantityValue;
    Button confirmButton2;
    private LinearLayout contentLayout3;
    private EditText amountEdit;
    private EditText mobileInput;
    private EditText altMobileInput;
    private EditText pinCodeInput;
    private TextView nameText;
    private TextView addressText2;
    private TextView balanceText2;
    private TextView areaLabelView;
    private boolean awaitingBalance = false;
    private int voucherPrice = 0;
    boolean bspApplied = false;
    boolean isSelected = false;
    boolean acceptedFlag;

    String paymentMode = "";
    int dialogAction = 0;



    String imagePath;

    TextView rateView;

    int questionCount;
    Button answerSubmitButton;
  private TextView headerText;
  private EditText cityField;
  private ConstraintLayout galleryLayout;

  VcItemsCallback listener;
  private Dialog offerDialog;

  private boolean upgradeInProgress = false;
  private String pinCodeResult = "";
  private String[] pinCodeParts;
  String[] permissionList = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA}; // what hasLocationAndCameraPermission checks

  private ImageView smsSendIcon;
  private int isNewRmn;
    private Button actionButton;
    public LinearLayout contentLayout2;
    private TextView scriptMarqueeText;
    private TextView scriptMessageText;
    private EditText commentEdit;
    private ImageView backImageView;
    String dealerCode;
    private TextView titleView;
    private AppCompatTextView dishSmartValueText;
    private Button submitButton3;
    private ImageView dishSmartInfoIcon;
    private ImageView dishSmartSendIcon;
    private AlertDialog alertDialogTwo = null;
    String addOnLabel;

    private LinearLayout bannerContainer;
    private Button actionButton3;
    AllHoteldetailsResponce hotelDetailsResponse;
    private boolean fromOffers = false;
    String newMobileNo;
    String savedText;
    ArrayList<Integer> optionIds;
    double total;

    private TextView updateText, laterText;
    private ImageButton moreButton, zingButton;
    private Button customerDetailsButton, activationDetailsButton, actionButton2, earnMoreButton, retryButton, editButton, finishButton;
    private TextView cityView;

    private TextView dishSmartText, dishSmartColonText;
    private LinearLayout dishSmartValueLayout;
    /**
     * Instant script flag as read from remote config in bindViews.
     */
    private boolean isRunning;
    private TextView balanceView;
    /**
     * Set only inside the remote-config success callback, so it stays false until that callback
     * runs.
     */
    boolean isEligible;
    private TextView alertText;
    String statusMessage;
    private TextView textviewLTR;
    WeakReference<Context> activityRef = null;
    private TradeAppService svcApiService, altApiService;
    private int secAllow = 0, eprsFlag = 0, eprsConfigured = 0;
    private int entityId = 0, flagIndex = 0;
    private View loadingOverlay;
    private TextView conditionText, beatPlanText;
    private ImageButton closeImageButton;
    private LinearLayout customerDetailsLayout, accountsLayout, addressLayout, eprsSettingsLayout;
    private String pendingKey;
    int payableAmount;
    private String bizMessage;
    private int conditionFlag;
    DishApiClient dishApiClient;
    private String vcNumber;
    private double currentBalance = 0.0;
    Dialog loadingDialog;
    private String dlType = "";
    private TextView infoText;
    private ImageView iconImage;
    private TradeAppService tradeAppService;
    private String[] cityOptions;
    private String subscriberName;
    String noteText;

    String latitude;
    String longitude;
    public TextView subscriberNameView;
    public LinearLayout voucherLayout;

    private String message = "";
    private String orderId = "";
    private int enrollMode = 2;

    public CheckBox bspCheckBox;
    public TextView fieldFlagOne;
    RadioButton eprsRadio;

    String displayText;
    private AlertDialog secondDialog;
    private boolean lookupStarted = false;
    private TextView statusView;
    private LinearLayout secondaryLayout;
    private int lookupMode = 0;

    public DashboardFragment() {
    }

    private void fetchVcDetails(String vcNo) {
        if (dashboardActivity.checkInternet()) {
            if (context != null) {
                loadingLayout.setVisibility(View.VISIBLE);
                Map<String, String> objectlistNew4 = new HashMap<>();
                objectlistNew4.put("VCNo", vcNo);
                AY encriptData = new AY();
                Gson jsonMapper = new Gson();
                String rawJason = jsonMapper.toJson(objectlistNew4);
                EncodedRequestt request = new EncodedRequestt();
                request.setInputData(encriptData.desENC(rawJason));
                retrofit2.Call<String> ltrCall = ApiClientFactory.createLtrJsonClient()
                    .create(TradeAppService.class)
                    .checkNonContactableSubsByVcNo(request);
                ltrCall.enqueue(new retrofit2.Callback<String>() {

                    @Override
                    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null && ! response.body()        . isEmpty()) {
                                String decryptData = new String(encriptData.desDC(response.body()));
                                try {
                                    JSONObject jsonObject = new JSONObject(decryptData);

                                    if (jsonObject.getInt("ErrorCode") == 0) {
                                        if (jsonObject.getJSONObject("Result") != null &&
                                                jsonObject.getJSONObject("Result").has("Data")) {
                                            int nonContactableSubs = jsonObject.getJSONObject("Result").getInt("Data");
                                            if (subscriber != null) {
                                                subscriber  . setNonContactableSubs(nonContactableSubs);
                                            }
                                            dashboardActivity.runOnUiThread(() -> {
                                                showVcDetailDialog();
                                            });
                                        }
                                        else {
                                            showAlertIfActive(context.getResources().getString(R.string.something_wrong));
                                        }
                                    }
                                    else {
                                        String ResposeDescription = jsonObject.getString("ResultDesc");
                                        showAlertIfActive(ResposeDescription);
                                    }
                                } catch (final JSONException e) {
                                }

                            }
                            else {
                                showAlertIfActive(context.getResources().getString(R.string.something_wrong));
                            }
                        }
                        else {
                            showAlertIfActive(context.getResources().getString(R.string.something_wrong));
                        }
                        loadingLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);
                        showAlertIfActive(context.getResources().getString(R.string.something_wrong));
                    }

                    private void showVcDetailDialog() {
                        if (getActivity() != null && isAdded()) {

                            if (subscriber != null && subscriber.getNonContactableSubs() != 0) {
                                vcDetailBuilder = new AlertDialog.Builder(dashboardActivity);
                                View popupInputDialogView = getLayoutInflater().inflate(R.layout.vc_detail_new, null);
                                vcDetailBuilder.setView(popupInputDialogView);
                                vcDetailDialog = vcDetailBuilder.create();
                                vcDetailDialog.setCanceledOnTouchOutside(false);
                                vcDetailDialog.setCancelable(true);
                                vcDetailDialog.show();

                                phoneNumberEdit = (EditText) popupInputDialogView.findViewById(R.id.Edittext_PhoneNumber);
                                alternatePhoneEdit = (EditText) popupInputDialogView.findViewById(R.id.Edittext_AlterNativePhoneNumber);
                                areaEdit = (EditText) popupInputDialogView.findViewById(R.id.Edittext_Area);
                                cityEdit = (EditText) popupInputDialogView.findViewById(R.id.Edittext_City);
                                pinCodeEdit = (EditText) popupInputDialogView.findViewById(R.id.Edittext_PinCode);
                                landmarkEdit = (EditText) popupInputDialogView.findViewById(R.id.Edittext_Landmark);
                                stateEdit = (EditText) popupInputDialogView.findViewById(R.id.Edittext_State);
                                houseNumberEdit = (EditText) popupInputDialogView.findViewById(R.id.Edittext_HouseNumber);
                                submitButton = (Button) popupInputDialogView.findViewById(R.id.btn_Submit);

                                pinCodeEdit.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        // no need to implement this method
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        if (s.length() == 6) {
                                            String inputText = s.toString();
                                            checkPinCode(inputText);
                                        }
                                        else {
                                            cityEdit.setText("");
                                        }
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // no need to implement this method
                                    }
                                });

                                submitButton.setOnClickListener(view -> {
                                    onSubmitClicked(view);
                                });

                                vcDetailDialog.setOnDismissListener(dialog -> {
                                    onDialogDismissed(dialog);
                                });
                            }
                            else if (subscriber != null) {
                                sendAmountRequest(0);
                                alacartePackages.clear(); // the details list this subscriber's add-ons only
                                detailsPending = AppSession.getInstance().pageCount == 1 && !NullSafe.nullToZero(subscriber.getVcNo()).equalsIgnoreCase("0");
                                if (detailsPending)
                                    fetchPackageChangeInfo(subscriber.getVcNo(), subscriber.getBizOperationType());
                                else
                                    continueWithSubscriber();
                            }
                            else {
                                dialogHelper.showMessage(getString(R.string.details_not_found));
                            }
                        }
                    }
                    private void onDialogDismissed(DialogInterface dialog) {
                        refreshSubscriberStatus();

                        if (loadingLayout != null)
                            loadingLayout.setVisibility(View.GONE);

                        // Disable buttons and input after dialog is dismissed
                        submitButton3.setEnabled(false);
                        submitButton3.setClickable(false);
                        amountEdit.setEnabled(false);
                        amountEdit.setClickable(false);
                        submitButton3.setBackgroundColor(getResources().getColor(R.color.material_dark_grey));


                        onlyForYouButton.setEnabled(false);
                        onlyForYouButton.setClickable(false);
                        onlyForYouButton.setBackgroundColor(getResources().getColor(R.color.material_dark_grey));
                    }
                    private void onSubmitClicked(View view) {
                        if (validateInputs()) {
                            if (pinCodeParts == null || pinCodeParts.length < 2) {
                                pinCodeEdit.setError("Enter Proper PinCode");
                                return;
                            }
                            try {
                                submitNonContactableUpdate("" + subscriber  . getNonContactableSubs(),
                                        subscriber.getVcNo(), phoneNumberEdit.getText().toString(),
                                        alternatePhoneEdit.getText().toString(),
                                        houseNumberEdit.getText() != null && !houseNumberEdit.getText().toString().isEmpty() ? houseNumberEdit.getText().toString() : "N.A.",
                                        areaEdit.getText() != null && ! areaEdit.getText().toString()    . isEmpty() ? areaEdit.getText().toString() : "N.A.",
                                        landmarkEdit.getText() != null && ! landmarkEdit.getText().toString()    . isEmpty() ? landmarkEdit.getText().toString() : "N.A.",
                                        pinCodeParts[0], pinCodeParts[1]);
                            }
                            catch (Exception ignored) {
                            }
                        }
                    }

                });
            }
        }
        else {
            showAlertIfActive(context.getResources().getString(R.string.Check_internet));
        }
    }

    private void openFaceVerification(boolean isBypass, String activity) {
        FaceVerificationActivity faceVerificationActivity = new FaceVerificationActivity();
        faceVerificationActivity.setFaceStatusListener(this);
        Intent intent = new Intent(dashboardActivity, FaceVerificationActivity.class);
        intent.putExtra("image", faceImage);
        intent.putExtra("flag", activity);
        intent.putExtra("isBypass", isBypass);
        startActivity(intent);
    }

    private String buildPackageTypeRequest() {
        PackageTypeByMobileNoRequest mobileNoRequest = new PackageTypeByMobileNoRequest();
        mobileNoRequest.setSMSID(String.valueOf(subscriber.smsId));
        mobileNoRequest.setMobileNoNew(extraInput.getText().toString());
        mobileNoRequest.setSource("MT");
        mobileNoRequest.setOrganization("DishTV");
        Gson jsonMapper = new Gson();
        return jsonMapper.toJson(mobileNoRequest);
    }

    private String buildPackageTypeLogRequest(String subscriberConsent, String script) {
        PackageTypeByMobileNoLogRequest mobileNoRequest = new PackageTypeByMobileNoLogRequest();
        mobileNoRequest.setSmsId(String.valueOf(subscriber.smsId));
        mobileNoRequest.setMobileNoNew(extraInput.getText().toString());
        mobileNoRequest.setSource("MT");
        mobileNoRequest.setSubsConsent(subscriberConsent);
        mobileNoRequest.setScript(script);
        mobileNoRequest.setOrganization("DishTV");
        Gson jsonMapper = new Gson();
        return jsonMapper.toJson(mobileNoRequest);
    }

    private void submitLocation(String lat,String longi,String isfaceverified,int attempts) {
        AY nativeDes = new AY();

        String device_id = Settings.Secure.getString(dashboardActivity  . getContentResolver(),
                Settings.Secure.ANDROID_ID);

        UserCoordinateRequest usercoordinate = new UserCoordinateRequest();
        usercoordinate.setUserID(Integer.parseInt(SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userIdKey())));
        usercoordinate.setUsertype(SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userTypeKey()));
        usercoordinate.setSource("MA");
        usercoordinate.setCurrentlat(""+lat);
        usercoordinate.setCurrentlong(""+longi);
        usercoordinate.setDeviceID(device_id);
        usercoordinate.setOrganization("1");
        usercoordinate.setAttempts(attempts);

        if(isfaceverified.equalsIgnoreCase("true")){
            usercoordinate.setVerified(1);
        }else{
            usercoordinate.setVerified(0);
        }

        Gson jsonMapper = new Gson();
        String rowJson = jsonMapper.toJson(usercoordinate);
        EncodedRequestt encrequest = new EncodedRequestt();
        encrequest.setInputData(nativeDes.desENC(rowJson));
        TradeAppService tradeAppService = ApiClientFactory.createVoucherClient4().create(TradeAppService.class);
        tradeAppService.saveUserCoordinates(encrequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {


            }

            @Override
            public void onNext(String response) {

                try {
                    if (response != null) {
                        dialogHelper.hideProgress();
                        AY nativeDes = new AY();
                        String decrypedData = new String(nativeDes.desDC(response));
                        ApiClientFactory.logEvent("jsonString", decrypedData);
                        UserCoordinatesResponse ssoResponse = jsonMapper.fromJson(decrypedData, UserCoordinatesResponse.class);
                        if (ssoResponse.getErrorCode() == 0) {
                            dashboardActivity.showAlert( ssoResponse.getResult());

                        } else {
                            dashboardActivity.showAlert(ssoResponse.getErrorMsg());

                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Throwable e) {


            }
            @Override
            public void onComplete() {

            }

        });
    }

    private void checkSvcEligibility() {
        dialogHelper.showProgress();
        SVCPlanRequest eligibilityRequest = new SVCPlanRequest();
        eligibilityRequest.setOrgType("1");
        eligibilityRequest.setSource(AppConstants.dealerAppName);
        eligibilityRequest.setSMSID(String.valueOf(subscriber.smsId));
        eligibilityRequest.setVCNO(subscriber.vcNo);
        Gson jsonMapper = new Gson();
        String rowJson = jsonMapper.toJson(eligibilityRequest);
        EncodedRequestt encrequest = new EncodedRequestt();
        encrequest.setInputData(new AY().desENC(rowJson));
        TradeAppService tradeAppService = ApiClientFactory.createLtrJsonClient().create(TradeAppService.class);
        tradeAppService.getBoxServicePlanDetail(encrequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(String response) {
                if (dashboardActivity != null){

                        AY nativeDes = new AY();
                        String decrypedData = new String(nativeDes.desDC(response));

                        dialogHelper.hideProgress();
                        SVCEligibilityResponse eligibilityResponse = jsonMapper.fromJson(decrypedData, SVCEligibilityResponse.class);
                        if (eligibilityResponse.getErrorCode()== 0 ){
                            if (eligibilityResponse.getResult().getIsApplicable().equalsIgnoreCase("true")){
                                svcOfferAmount = eligibilityResponse.getResult().getOfferAmount();

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("data",eligibilityResponse);
                                bundle.putSerializable("Subscriber", subscriber);
                                SvcDialogFragment svcPlanFragment = new SvcDialogFragment();
                                svcPlanFragment.setArguments(bundle);
                                FragmentManager fragmentManager = getFragmentManager();
                                if (fragmentManager != null) {
                                    try {
                                        svcPlanFragment.show(fragmentManager, "FragmentSVC");
                                    } catch (Exception ignored) {}
                                }
                            }
                        }else {
                            dialogHelper.showMessage(eligibilityResponse.getErrorMsg());
                        }

                }
            }

            @Override
            public void onError(Throwable e) {
                if (dashboardActivity != null){
                    dialogHelper.hideProgress();
                    dialogHelper.showMessage(e.getLocalizedMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void setInfoViewsVisible(boolean visible) {
        if (visible) {
            dishSmartText.setVisibility(View.VISIBLE);
            dishSmartColonText.setVisibility(View.VISIBLE);
            dishSmartValueText.setVisibility(View.VISIBLE);
            dishSmartValueLayout.setVisibility(View.VISIBLE);
        } else {
            dishSmartText.setVisibility(View.GONE);
            dishSmartColonText.setVisibility(View.GONE);
            dishSmartValueText.setVisibility(View.GONE);
            dishSmartValueLayout.setVisibility(View.GONE);
            dishSmartInfoIcon.setVisibility(View.GONE);
            dishSmartSendIcon.setVisibility(View.GONE);
        }
    }


    private void checkSvcEligibility2() {
        Gson jsonMapper = new Gson();
        SVCPlanRequest svcEligibilityRequest = new SVCPlanRequest();
        svcEligibilityRequest.setOrgType("1");
        svcEligibilityRequest.setSource(AppConstants.dealerAppName);
        svcEligibilityRequest.setSMSID(String.valueOf(subscriber.smsId));
        svcEligibilityRequest.setVCNO(subscriber.vcNo);

        String serializeSVCPlanDetailRequest = jsonMapper.toJson(svcEligibilityRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(new AY().desENC(serializeSVCPlanDetailRequest));

        ApiClientFactory.createLtrJsonClient().create(TradeAppService.class)
                .getBoxServicePlanDetail(encodedRequestt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        BaseDashboardActivity dashboardActivity = DashboardFragment.this.dashboardActivity;
                    }

                    @Override
                    public void onNext(String encodedResponse) {
                        if (DashboardFragment.this.dashboardActivity != null) {
                            byte[] decodedBytes = new AY().desDC(encodedResponse);
                            String decodedString = new String(decodedBytes);
                            SVCEligibilityResponse svcEligibilityResponse = jsonMapper.fromJson(decodedString, SVCEligibilityResponse.class);
                            if (svcEligibilityResponse.getErrorCode() == 0) {
                                if (svcEligibilityResponse.getResult().getIsApplicable().equalsIgnoreCase("true")) {
                                    isBspEnabled = true;
                                    offerAmount = svcEligibilityResponse.getResult().getOfferAmount();
                                } else
                                    isBspEnabled = false;
                            } else
                                isBspEnabled = false;
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        BaseDashboardActivity dashboardActivity = DashboardFragment.this.dashboardActivity;
                    }

                    @Override
                    public void onSubscribe(Disposable disposableResponse) {
                    }
                });
    }

    private void validateRmnDetails() {
        if (loadingLayout != null && loadingLayout.getVisibility() != View.VISIBLE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        TradeAppService apiService = new ApiClientFactory().createClient(dashboardActivity).create(TradeAppService.class);
        Gson jsonMapper = new Gson();

        ValidateRMNDetailsRequest validateRMNDetailsRequest = new ValidateRMNDetailsRequest();
        validateRMNDetailsRequest.setBrand("ACMETV");
        validateRMNDetailsRequest.setActionType("U");
        validateRMNDetailsRequest.setMobileType("P");
        validateRMNDetailsRequest.setSmsid(String.valueOf(subscriber.smsId));
        String confirmRequestString = jsonMapper.toJson(validateRMNDetailsRequest);

        AY cipher = new AY();
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(cipher.desENC(confirmRequestString));

        apiService.validateRmnDetails(encodedRequestt)
                .enqueue(new ApiCallback<String>() {
                    @Override
                    public void onFailure(ApiCall<String> call, Throwable throwable) {
                        if (loadingLayout != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                        dashboardActivity.showAlert(throwable.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                        if (loadingLayout != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                        if (dashboardActivity != null) {
                            String encodedResponse = response.body();
                            if (encodedResponse != null) {
                                byte[] decodedBytes = new AY().desDC(encodedResponse);
                                String decodedString = new String(decodedBytes);
                                ValidateRMNDetailsResponse confirmRMNResponse = jsonMapper.fromJson(decodedString, ValidateRMNDetailsResponse.class);
                                if (confirmRMNResponse != null && confirmRMNResponse.getErrorCode().equals("0")) {
                                    updateMobileNumber();
                                } else if (confirmRMNResponse.getErrorCode().equals("1")) {
                                    dashboardActivity.showAlert(confirmRMNResponse.getResult());
                                }
                            }
                        }
                    }
                });
    }

    private Boolean validateMobileNumber(String rmn) {
        if (!rmn.trim().equals("")) {
            if (rmn.startsWith("9") || rmn.startsWith("8") || rmn.startsWith("7") || rmn.startsWith("6")) {
                if (rmn.length() == 10) {
                    return true;
                } else {
                    DialogHelper2.showErrorDialog("Please enter valid mobile number", dashboardActivity);
                    return false;
                }
            } else {
                DialogHelper2.showErrorDialog("Please enter valid mobile number", dashboardActivity);
                return false;
            }
        }
        DialogHelper2.showErrorDialog("Please enter valid mobile number", dashboardActivity);
        return false;
    }

    final void validateBspVoucher() {
        AY descipher = new AY();
        Gson jsonMapper = new Gson();
        BSPVoucherValidateRequest validateVoucherRequest = new BSPVoucherValidateRequest();
        try {
            validateVoucherRequest.setUserId(Integer.parseInt(preferenceStore.getDecryptedString(PrefKeys
                    .userIdKey())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        validateVoucherRequest.setVoucherNumber(selectedAnswer);
        validateVoucherRequest.setVoucherPin(voucherPin);
        validateVoucherRequest.setOrganization("1");
        String serializeSVCPlanDetailRequest = jsonMapper.toJson(validateVoucherRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(descipher.desENC(serializeSVCPlanDetailRequest));
        dialogHelper.postEncodedRequest(getContext(), encodedRequestt);

    }

    private void fetchPackageChangeInfo(String vcNumber, int type) {

        if (loadingLayout != null && loadingLayout.getVisibility() != View.VISIBLE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        SubscriberInfoRequestNew subscriberInfoRequestNew = new SubscriberInfoRequestNew();
        subscriberInfoRequestNew.setSearchedSmsId("0");
        subscriberInfoRequestNew.setSearchedVCNo(NullSafe.nullToZero(vcNumber));
        RenewalProcessInfo2 renewalProcessInfo2 = new RenewalProcessInfo2();
        renewalProcessInfo2.setRenewalProcessType("10");
        renewalProcessInfo2.setProcessID(10);
        renewalProcessInfo2.setSource("MT");
        subscriberInfoRequestNew.setRenewalProcessInfo(renewalProcessInfo2);
        SubscriberInfoForPackageChangeRequest user = new SubscriberInfoForPackageChangeRequest();
        user.setBizOperationID(String.valueOf(NullSafe.toIntOrMinusOne(type)));
        user.setVcNo(NullSafe.nullToZero(vcNumber));
        user.setSmsID("0");
        user.setEntitySubType("");
        user.setInternalUserID("0");
        user.setUserID(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredInt(dashboardActivity))));
        user.setUserType(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredStringThree(dashboardActivity))));
        WifiManager wifiManager = (WifiManager) dashboardActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = wifiManager != null ? Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress()) : null;
        user.setIPAddress(ip);
        subscriberInfoRequestNew.setUser(user);

        Gson jsonMapper = new Gson();
        AY cipher = new AY();
        String serializeGetSubscriberRequest = jsonMapper.toJson(subscriberInfoRequestNew);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(cipher.desENC(serializeGetSubscriberRequest));

        svcApiService.getSubscriberInfoForPackageChangeV2(encodedRequestt)
                .enqueue(new ApiCallback<String>() {

                    @Override
                    public void onFailure(ApiCall<String> call, Throwable throwable) {
                        detailsPending = false;
                        if (loadingLayout != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }

                        dashboardActivity.showAlert(throwable.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                        if (loadingLayout != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                        if (alacartePackages == null) {
                            alacartePackages = new ArrayList<>();
                        } else if (alacartePackages != null && alacartePackages.size() > 0) {
                            alacartePackages.clear();
                        }
                        try {
                            if (response.isSuccessful()) {
                                String encodedResponse = response.body();
                                if (encodedResponse != null) {
                                    byte[] decodedBytes = cipher.desDC(encodedResponse);
                                    String decodedString = new String(decodedBytes);
                                    GetSubscriberInfoForPackageChange base = jsonMapper.fromJson(decodedString, GetSubscriberInfoForPackageChange.class);
                                    if (base != null && base.getResult() != null && base.getResult().getSubscriber() != null &&
                                            base.getResult().getSubscriber().getSubscriberPackages() != null && base.getResult().getSubscriber().getSubscriberPackages().getPackages() != null &&
                                            base.getResult().getSubscriber().getSubscriberPackages().getPackages().size() > 0) {
                                        for (int i = 0; i < base.getResult().getSubscriber().getSubscriberPackages().getPackages().size(); i++) {
                                            if (!base.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getPackageCategory().equalsIgnoreCase("ZONAL")
                                                    && !base.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getPackageCategory().equalsIgnoreCase("DPO") &&
                                                    !base.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getPackageCategory().equalsIgnoreCase("BST")) {
                                                OfferPackageDetail offerPackageDetail = new OfferPackageDetail();
                                                offerPackageDetail.setPrintAlaCarteName(base.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getDisplayName() + "-(RS." + base.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getPriceWithoutTax() + " +18%GST)=RS." + base.getResult().getSubscriber().getSubscriberPackages().getPackages().get(i).getPriceWithTax());
                                                alacartePackages.add(offerPackageDetail);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        if (detailsPending) { // the lookup's details, then the offers on closing them
                            detailsPending = false;
                            continueWithSubscriber();
                        } else if (subscriber != null && subscriber.getVcNo().length() > 0) {
                            String vcNo = "" + NullSafe.nullToZero(subscriber.getVcNo());
                            loadOnlyForUOffers(vcNo, 3);
                        } else {
                            if (loadingLayout != null) {
                                loadingLayout.setVisibility(View.GONE);
                            }
                            dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                        }
                    }
                });
    }

    private void showRmnOtpDialog(final String rmn, final boolean fromFaceVerification, final boolean isOldRmn) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
            final View view = LayoutInflater.from(dashboardActivity).inflate(in.evrolor.activity.R.layout.rmn_change_otp_validate_layout, null);
            builder.setView(view);

            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.show();
            final Button submitButton = (Button) view.findViewById(in.evrolor.activity.R.id.otpSubmitButton_new);
            final TextView resendButton = (TextView) view.findViewById(in.evrolor.activity.R.id.btn_resend);
            final TextView resendMsgTV = (TextView) view.findViewById(in.evrolor.activity.R.id.message_tv);
            final EditText oldOTPTV = (EditText) view.findViewById(in.evrolor.activity.R.id.edt_old_otp);
            final EditText newOTPTV = (EditText) view.findViewById(in.evrolor.activity.R.id.edt_new_otp);
            final TextView descriptionTV = (TextView) view.findViewById(in.evrolor.activity.R.id.header_tv);
            if (changeType == 1) {
                if (isRmnSelected) {
                    String header = "Dish Key received on ";
                    if (isOldRmn) {
                        oldOTPTV.setHint("Enter Old RMN Dish Key");
                        String oldRmnToCheckDapRestriction = subscriber.mobileNo;

                        header += DialogHelper2.maskString(oldRmnToCheckDapRestriction, 2, oldRmnToCheckDapRestriction.length() - 2, '*');
                        header += " \nand\n ";
                    } else {
                        oldOTPTV.setHint("Enter TV Dish Key");
                        header += "your TV \nand\n ";
                    }
                    newOTPTV.setHint("Enter New RMN Dish Key");

                    final String newRMNMobileNo;
                    newRMNMobileNo = "Dish Key received on " + DialogHelper2.maskString(rmn, 2, rmn.length() - 2, '*');
                    header += newRMNMobileNo;
                    descriptionTV.setText(header);
                } else {
                    oldOTPTV.setVisibility(View.GONE);
                    newOTPTV.setHint("Enter the Dish Key");
                    String header = "";
                    final String newRMNMobileNo = "Dish Key received on " + DialogHelper2.maskString(rmn, 2, rmn.length() - 2, '*');
                    header += newRMNMobileNo;
                    descriptionTV.setText(header);
                }
            } else {
                if (isOldRmn) {
                    oldOTPTV.setHint("Enter Old RMN Dish Key");
                } else {
                    oldOTPTV.setHint("Enter TV Dish Key");
                }
                newOTPTV.setHint("Enter New RMN Dish Key");

                String mobileToDisplay = "Dish Key received on ";
                if (isOldRmn) {
                    String oldRmnToCheckDapRestriction = subscriber.mobileNo;
                    mobileToDisplay += DialogHelper2.maskString(oldRmnToCheckDapRestriction, 2, oldRmnToCheckDapRestriction.length() - 2, '*');
                    mobileToDisplay += " \nand\n ";
                } else {
                    mobileToDisplay += "your TV \nand\n ";
                }
                final String newRMNMobileNo = "Dish Key received on " + DialogHelper2.maskString(rmn, 2, rmn.length() - 2, '*');
                mobileToDisplay += newRMNMobileNo;
                descriptionTV.setText(mobileToDisplay);
            }
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String oldRMNOTP = oldOTPTV.getText().toString().trim();
                    final String newRMNOTP = newOTPTV.getText().toString().trim();
                    if (changeType == 1 && !isRmnSelected) {
                        if (newRMNOTP.isEmpty()) {
                            dashboardActivity.showAlert("Dish Key cannot be blank");
                        } else if (newRMNOTP.length() < 4) {
                            dashboardActivity.showAlert("Invalid Dish Key");
                        } else if (newRMNOTP.equalsIgnoreCase("0000")) {
                            dashboardActivity.showAlert("Invalid Dish Key");
                        } else {
                            updateRmn(rmn, false, "0", newRMNOTP, isOldRmn, dialog);
                        }
                    } else {
                        if (oldRMNOTP.isEmpty()) {
                            dashboardActivity.showAlert("Dish Key cannot be blank");
                        } else if (oldRMNOTP.length() < 4) {
                            dashboardActivity.showAlert("Invalid Dish Key");
                        } else if (newRMNOTP.isEmpty()) {
                            dashboardActivity.showAlert("Dish Key cannot be blank");
                        } else if (newRMNOTP.length() < 4) {
                            dashboardActivity.showAlert("Invalid Dish Key");
                        } else {
                            if (oldRMNOTP.equalsIgnoreCase("0000")) {
                                dashboardActivity.showAlert("Invalid Dish Key");
                            } else if (newRMNOTP.equalsIgnoreCase("0000")) {
                                dashboardActivity.showAlert("Invalid Dish Key");
                            } else {
                                updateRmn(rmn, false, oldRMNOTP, newRMNOTP, isOldRmn, dialog);
                            }

                        }
                    }
                }
            });

            resendButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dismissAndProceed(dialog, rmn, fromFaceVerification, isOldRmn, view);
                }
            });
            resendButton.setBackgroundResource(in.evrolor.activity.R.drawable.small_button_gray);
            resendButton.setEnabled(false);
            final int RESEND_OTP_TIMEOUT_SECONDS = 120;
            final CountDownTimer countDownTimer = new CountDownTimer(RESEND_OTP_TIMEOUT_SECONDS * 1000L, 1000) {
                public void onTick(long millisUntilFinished) {
                    resendMsgTV.setText("Resend Dish Key in " + millisUntilFinished / 1000 + " seconds");
                }

                public void onFinish() {
                    resendButton.setBackgroundResource(in.evrolor.activity.R.color.toolbar_background);
                    resendButton.setEnabled(true);
                    resendMsgTV.setText("");
                }
            };
            countDownTimer.start();

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    cancelCountdown(countDownTimer, dialog);
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelCountdownOnCancel(countDownTimer, dialog);
                }
            });

        } catch (Exception e) {

        }
    }

    private void openAddonPicker(MapAddOnEligbilityResponse.Result response) {
        if (response.getIsEligible() == 1) {
            if (response.getIsAvailed() == 0) {

                installation = new GDInstallation();
                installation.setFreeMapVisibiityFlag(response.getIsEligible());
                AlacartePickFragment fragment = new AlacartePickFragment();


                FragmentManager fragmentManager = getFragmentManager();
                Bundle fragmentBundle = new Bundle();

                fragmentBundle.putString("LableMessage", response.getRemarks());
                fragmentBundle.putString("optionFlag", "R");
                fragmentBundle.putString("rechargeType", "ALACARTE");
                fragmentBundle.putInt("IsFreeMode", 1);
                fragmentBundle.putInt("IsVirtualAddonMandatory", 0);
                fragmentBundle.putInt("VirtualPackID", 0);
                fragmentBundle.putString("Source", "ADDONS");
                fragmentBundle.putInt("InternalUserid", 1);
                fragmentBundle.putInt("PayTermFlag", 1);
                fragmentBundle.putBoolean("isHDSubs", subscriber.getIsHDSubs());
                fragmentBundle.putInt("langZoneID", subscriber.getLangZoneId());
                fragmentBundle.putInt("schemeId", Integer.parseInt(subscriber.getSchemeCode()));
                fragmentBundle.putString("alacartePackList", "");
                fragmentBundle.putInt("smsID", subscriber.getSmsId());
                fragmentBundle.putString("taxMessage", taxMessage);
                fragmentBundle.putInt("isTAXDisplayFlag", taxDisplayFlag);
                fragmentBundle.putSerializable("RequiredGetMAPAddOnEligibilityResult", response);
                fragmentBundle.putString("rechargeProcessType", "R");
                fragmentBundle.putInt("requiredPackCount", response.getRequiredPack());
                fragmentBundle.putSerializable("CUSTOMER_INFO", installation);
                fragmentBundle.putString("vcNoIs", subscriber.getVcNo());
                fragmentBundle.putInt("IsfromInstallationRequestScreen", 4);
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragment.setArguments(fragmentBundle);
                    fragmentTransaction.replace(in.evrolor.activity.R.id.container_place_holder, fragment, "mFragmentAddAlacartePickByChannel");
                    fragmentTransaction.addToBackStack("mFragmentAddAlacartePickByChannel");
                    fragmentTransaction.commit();
                }

            }
        }

    }

    private void fetchDealerFailedCase(final String type) {

        if (dialogHelper != null)
            dialogHelper.showProgress();

        dealerId = PreferenceReader.getStoredInt(dashboardActivity);
        appliedOffer = PreferenceReader.getStoredStringThree(dashboardActivity);

        DealerFailedCaseRequest dealerFailedCaseRequest = new DealerFailedCaseRequest();
        dealerFailedCaseRequest.setDealerId(String.valueOf(dealerId));
        dealerFailedCaseRequest.setDealerType(appliedOffer);
        dealerFailedCaseRequest.setOrganization("AcmeTV");
        Gson jsonMapper = new Gson();
        String serializeDealerFailedCaseRequest = jsonMapper.toJson(dealerFailedCaseRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(new AY().desENC(serializeDealerFailedCaseRequest));
        ApiClientFactory.createApiClientWithSvc(dashboardActivity).create(TradeAppService.class)
                .getWobDealerFailedCases(encodedRequestt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (dialogHelper != null)
                            dialogHelper.dismissProgress();
                    }

                    @Override
                    public void onNext(String encodedResponse) {
                        try {
                            if (dialogHelper != null)
                                dialogHelper.dismissProgress();
                            if (encodedResponse != null) {

                                dialogHelper.dismissProgress();
                                byte[] decodedBytes = new AY().desDC(encodedResponse);
                                String jsonString = new String(decodedBytes);
                                ApiClientFactory.logEvent("jsonString", jsonString);
                                DealerFailedCaseResponse getCaseResp = jsonMapper.fromJson(jsonString, DealerFailedCaseResponse.class);
                                if (getCaseResp.getResultCode() == 0) {
                                    if ((getCaseResp.getDealerFailedCaseResult() != null) && (getCaseResp.getDealerFailedCaseResult().size() > 0)) {

                                        if (getCaseResp.getDealerFailedCaseResult().get(0).getMessage() != null) {
                                            failedCaseFlag = getCaseResp.getDealerFailedCaseResult().get(0).getFlag();
                                            failedCaseMessage = getCaseResp.getDealerFailedCaseResult().get(0).getMessage();
                                            if (type != null && !type.equalsIgnoreCase("")) {
                                                if (type.equalsIgnoreCase("DST")) {
                                                    dialogHelper.showDcrDialog("dst", failedCaseFlag, failedCaseMessage);
                                                } else if (type.equalsIgnoreCase("DL")) {
                                                    if (failedCaseFlag == 1)// pop up to be shown
                                                        dialogHelper.showDcrDialog("dl", failedCaseFlag, failedCaseMessage);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            if (dialogHelper != null)
                                dialogHelper.dismissProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (dialogHelper != null)
                            dialogHelper.dismissProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable disposableResponse) {
                    }
                });
    }


    /**
     * Binds VC search input, validates entered number, fetches hotel details,
     * and updates UI when VC changes or searching hotel information.
     */
    private void bindVcSearchViews(View rootView)
    {
        vcNumberInput = rootView.findViewById(R.id.etVcNumber);
        packageNameView = rootView.findViewById(R.id.ivSearchHotel);

        hotelNameText = rootView.findViewById(R.id.txthotelname);
        addressText = rootView.findViewById(R.id.txthotelAddress);
        discountView = rootView.findViewById(R.id.txthotelrooms);
        activeConnectionText = rootView.findViewById(R.id.txthotelactiveconn);
        refreshButton = rootView.findViewById(R.id.btnRefresh);
        bottomLayout = rootView.findViewById(R.id.details_layout);
        vcStatusLayout = rootView.findViewById(R.id.ll_vc_status);
        vcStatusText = rootView.findViewById(R.id.vcstatustxt);
        vcStatusIcon = rootView.findViewById(R.id.ivstatus);
        bottomLayout.setVisibility(View.GONE);
        vcNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (lastResult && lastRequest != null && !lastRequest.isEmpty() && lastRequest.equals(s.toString())) {
                    hotelNameText.setText(hotelName);
                    addressText.setText(hotelAddress);
                    discountView.setText(hotelRooms);
                    activeConnectionText.setText(activeConnectionValue);
                    bottomLayout.setVisibility(View.VISIBLE);
                    vcStatusLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    vcStatusLayout.setVisibility(View.GONE);
                    hotelNameText.setText("");
                    addressText.setText("");
                    discountView.setText("");
                    activeConnectionText.setText("");
                }
            }
        });
        packageNameView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (vcNumberInput.getText() != null && !vcNumberInput.getText().toString().isEmpty() && isValidVcNumber(vcNumberInput.getText().toString())) {
                    loadHotelDetails(vcNumberInput.getText().toString());
                } else {
                    dashboardActivity.showAlert("Please enter a valid VC Number");
                }
            }
        });
        refreshButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (hotelNameText.getText().toString() != null && !hotelNameText.getText().toString().isEmpty()) {
                    submitSurvey();
                } else {
                    dashboardActivity.showAlert("Please search hotel details first");
                }
            }
        });

    }

    /**
     * Setup menu click before marking attendance,
     * Validates camera permission status and either
     * starts Face Verification or shows permission dialogs.
     */
    private void setupMenuButtons(View rootView)
    {
        bottomLayout2 = rootView.findViewById(R.id.lyMarkAttandance);
        footerLayout = rootView.findViewById(R.id.lynewInstallation);
        buttonLayout = rootView.findViewById(R.id.lyEprsLogin);
        checkLayout = rootView.findViewById(R.id.lyEprsRecharge);
        completeLayout = rootView.findViewById(R.id.lyRmtlead);
        extraLayout = rootView.findViewById(R.id.lyKittyRecharge);

        if (preferenceStore.getDecryptedString(PrefKeys.userRoleKey()).equalsIgnoreCase("ISDRT") || preferenceStore.getDecryptedString(PrefKeys.userRoleKey()).equalsIgnoreCase("ISDRO")) {
            completeLayout.setVisibility(View.VISIBLE);
        } else {
            completeLayout.setVisibility(View.GONE);
        }

        // Request permission at runtime if not already granted
        if (ContextCompat.checkSelfPermission(dashboardActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(dashboardActivity, new String[]{Manifest.permission.CAMERA}, 100);
        }


        bottomLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(dashboardActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // If permission is denied, check if we should show a rationale
                    if (ActivityCompat.shouldShowRequestPermissionRationale(dashboardActivity, Manifest.permission.CAMERA)) {
                        // If we should show a rationale, ask for permission again
                        ActivityCompat.requestPermissions(dashboardActivity, new String[]{Manifest.permission.CAMERA}, 100);
                    } else {
                        // User denied with "Don’t ask again", show dialog to guide to app settings
                        new AlertDialog.Builder(dashboardActivity)
                                .setMessage("Camera permission is needed, but you've denied it permanently. Please enable it from the app settings.")
                                .setPositiveButton("Go to Settings", (dialog, which) -> openAppSettings(dialog, which))
                                .setNegativeButton("Cancel", (dialog, which) -> showCameraRequiredMessage(dialog, which))
                                .create()
                                .show();
                    }
                } else {
                    // Permission is granted, proceed with marking attendance
                    if (preferenceStore.getDecryptedString(PrefKeys.profilePicKey())!=null && !preferenceStore.getDecryptedString(PrefKeys.profilePicKey()).trim().isEmpty()) {
                        openFaceVerification(false, "isISDUser");
                    } else {
                        DialogHelper2.showErrorDialog("Please Upload your profile pic first.", dashboardActivity);
                    }
                }
            }

            // Function to open app settings
            private void openAppSettings(DialogInterface dialog, int which) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", dashboardActivity.getPackageName(), null));
                startActivity(intent);
            }

            // Function to show message if user cancels
            private void showCameraRequiredMessage(DialogInterface dialog, int which) {
                Toast.makeText(dashboardActivity, "Camera permission is required to use this feature.", Toast.LENGTH_SHORT).show();
            }
        });


        footerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentManager fem = getParentFragmentManager();
                Fragment toFragment = new RmtDealerListFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("entityType", entityType);
                toFragment.setArguments(bundle);
                if (fem != null) {
                    fem.beginTransaction().replace(R.id.container_place_holder, toFragment, "FragmentRMTDL").
                            addToBackStack("FragmentRMTDL").commit();

                }


            }
        });
        checkLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dashboardActivity != null) {
                    startActivity(new Intent(dashboardActivity, EPRSRechargeActivity.class));
                }
            }
        });
        buttonLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Fragment toFragment = new EprsSettingsFragment();
                FragmentManager fragmentManager = getParentFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("EntityType", "ISD");
                toFragment.setArguments(bundle);
                if (fragmentManager != null) {
                    fragmentManager.beginTransaction().replace(R.id.container_place_holder, toFragment, "FragmentSetting").addToBackStack("FragmentSetting").commit();
                }
            }
        });

        extraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PinStore.hasSavedIndex(dashboardActivity)) {
                    dashboardActivity.showAlertEPRSSetting(getString(R.string.account_not_configured));
                    return;
                }
                startActivity(new Intent(dashboardActivity, EPRSKittyRechargeActivity.class));
            }
        });


        completeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(dashboardActivity, RMTCustomerStatusActivity.class));
            }
        });
        loadAttendance();
    }

    /**
     * Refreshes data for the current subscriber, or shows an invalid VC message
     * when no usable VC number is available.
     */
    private void refreshSubscriberStatus()
    {
        refreshOffers();
        loadSubscriberDetails();

    }

    /** The offers part of refreshSubscriberStatus(): loads the current subscriber's offers, which unlock the amount and Submit. */
    private void refreshOffers() {
        if (AppSession.getInstance().pageCount == 1 && subscriber != null) {
            if (NullSafe.nullToZero(subscriber.getVcNo()).equalsIgnoreCase("0")) {
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                Toast.makeText(getContext(), getString(R.string.invalid_vc), Toast.LENGTH_SHORT).show();
            } else {
                fetchPackageChangeInfo(subscriber.getVcNo(), subscriber.getBizOperationType());
            }
        } else {
            if (subscriber != null && subscriber.getVcNo().length() > 0) {
                loadOnlyForUOffers("" + NullSafe.nullToZero(subscriber.getVcNo()), 3);
            } else {
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }
                dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
            }
        }
    }

    /**
     * Binds dashboard UI components, loads slider images, and sets up click listeners for various dashboard actions.
     */
    private void bindDashboardViews(View rootView)
    {
        try {
            updateLayout = rootView.findViewById(R.id.newupdateLayout);
            loadingLayout = rootView.findViewById(R.id.loadProgressBarBox);
            TextView tvMarkAttandance = rootView.findViewById(R.id.attendance_tv);
            TextView tvInstallation = rootView.findViewById(R.id.installation_tv);

            RecyclerView recyclerDash = rootView.findViewById(R.id.recycler_dashboard);
            ShimmerFrameLayout shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
            shimmerLayout.setVisibility(View.VISIBLE);
            recyclerDash.setVisibility(View.GONE);

            sliderProgressBar = rootView.findViewById(R.id.loadProgressBarSlider);

            loadActivations(recyclerDash, shimmerLayout);

            tvMarkAttandance.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    FragmentManager fragmentManager = getParentFragmentManager();
                    MarkAttendanceFragment markAttendanceFragment = MarkAttendanceFragment.newInstance();
                    if (fragmentManager != null) {
                        fragmentManager.beginTransaction().replace(R.id.container_place_holder, markAttendanceFragment,
                                "ISDMarkAttendanceFragment").addToBackStack("ISDMarkAttendanceFragment").commit();
                    }

                }
            });
            tvInstallation.setOnClickListener(clickedView -> onStockTypeClick(clickedView));
            rootView2 = rootView;


            setupImageSlider(rootView); // Setup image slider


            if (sliderImages != null && dashboardActivity != null) {
                if (sliderImages.size() > 0) {
                    SliderAdapter adapter = new SliderAdapter(dashboardActivity, sliderImages);
                    sliderPager.setAdapter(adapter);
                }

                // Load banner data for the dashboard
                loadBannerDashboard(dealerId, appliedOffer);

            } else {
                // Load banner data for the dashboard
                loadBannerDashboard(dealerId, appliedOffer);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Validates the entered VC or mobile number and starts the matching subscriber lookup.
     */
    private void searchSubscriber()
    {
        submitButton2.setEnabled(false);
        setInfoViewsVisible(false);

        if (autoRenewText != null) {
            autoRenewText.setVisibility(View.GONE);
        }
        clearForm();

        String lookupKey = vcNumberInput2.getText().toString().trim();

        if (lookupKey.length() >= 11 && lookupKey.length() <= 30) {
            new SubscriberLookupTask().execute("", lookupKey);
        } else if ((lookupKey.startsWith("0") || lookupKey.startsWith("1")) && lookupKey.length() >= 11) {
            new SubscriberLookupTask().execute("", lookupKey);
        } else if ((lookupKey.startsWith("9") || lookupKey.startsWith("8") || lookupKey.startsWith("7") || lookupKey.startsWith("6")) &&
                lookupKey.length() == 10) {
            try {
                dishApiClient.loadVcItemsByNumber(lookupKey, this);
            } catch (CustomException e) {
                throw new RuntimeException(e);
            }
        } else {
            dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
            submitButton2.setEnabled(true);
        }
    }

    /**
     * Calls API to insert non-contactable subscriber details and processes the response.
     */
    private void submitNonContactableUpdate(String subscriberId,
                                            String subscriberItemNo,
                                            String mobileNo,
                                            String alternateMobileNo,
                                            String address1,
                                            String address2,
                                            String landmark,
                                            String pinCodeId,
                                            String cityId) {

        if (dashboardActivity.checkInternet()) {
            if (context != null) {
                loadingLayout.setVisibility(View.VISIBLE);
                HashMap<String, String> valuesMap = new HashMap<>();
                valuesMap.put("NonContactableSubsID", subscriberId);
                valuesMap.put("SubscriberItemNo", subscriberItemNo);
                valuesMap.put("EntityType", PreferenceReader.getStoredStringThree(dashboardActivity));
                valuesMap.put("EntityID", "" + (PreferenceReader.getStoredInt(dashboardActivity)));
                valuesMap.put("TranSource", "M");
                valuesMap.put("SubscriberMobileNo", mobileNo);
                valuesMap.put("SubscriberAlternateMobileNo", alternateMobileNo);
                valuesMap.put("SubscriberAddress1", address1);
                valuesMap.put("SubscriberAddress2", address2);
                valuesMap.put("SubscriberLandmark", landmark);
                valuesMap.put("SubscriberPinCodeID", pinCodeId);
                valuesMap.put("SubscriberCityID", cityId);

                AY nativeDes = new AY();
                String json = new Gson().toJson(valuesMap);

                EncodedRequestt encodedRequest = new EncodedRequestt();
                encodedRequest.setInputData(nativeDes.desENC(json));

                ApiCall<String> call = ApiClientFactory
                        .createApiCallClientAltHttps(context)
                        .create(TradeAppService.class)
                        .insertNonContactableSubsDetails(encodedRequest);

                call.enqueue(new ApiCallback<String>() {

                    @Override
                    public void onResponse(ApiCall<String> apiCall, ApiResponse<String> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null && !response.body().isEmpty()) {

                                String encrypted = response.body();
                                String decrypted = new String(nativeDes.desDC(encrypted));

                                try {
                                    JSONObject jsonObject = new JSONObject(decrypted);
                                    if(jsonObject.getInt("ErrorCode")==0)
                                    {
                                        String resultData = jsonObject.getJSONObject("Result").getJSONObject("Data").getInt("ErrorCode") + "";
                                        if (resultData.equalsIgnoreCase("0")) {
                                            errorDescription = jsonObject.getJSONObject("Result").getJSONObject("Data").getString("ErrorDescription");
                                            if (!errorDescription.isEmpty()) {
                                                permissionsArray = errorDescription.split(",");
                                                onlyForYouButton.setEnabled(true);
                                                onlyForYouButton.setClickable(true);
                                                onlyForYouButton.setBackgroundColor(getResources().getColor(R.color.orange));
                                                if (permissionsArray != null && permissionsArray[0].equalsIgnoreCase("Success") && vcDetailDialog != null) {
                                                    vcDetailDialog.dismiss();
                                                    Toast.makeText(getContext(), getString(R.string.request_successfull), Toast.LENGTH_SHORT).show();

                                                }
                                            } else {
                                                if (vcDetailDialog != null) {
                                                    vcDetailDialog.dismiss();
                                                }
                                                dialogHelper.showDialogOnly(getString(R.string.unable_to_process));
                                            }

                                        } else {
                                            dialogHelper.showDialogOnly(jsonObject.getString("ResultDesc"));
                                        }
                                    } else {
                                        dialogHelper.showDialogOnly(jsonObject.getString("ResultDesc"));
                                    }

                                } catch (JSONException e) {
                                }
                            } else {
                                showAlertIfActive(context.getResources().getString(R.string.something_wrong));
                            }
                        } else {
                            showAlertIfActive(context.getResources().getString(R.string.something_wrong));
                        }
                        loadingLayout.setVisibility(View.GONE);
                        onlyForYouButton.setEnabled(true);
                        onlyForYouButton.setClickable(true);
                        onlyForYouButton.setBackgroundColor(getResources().getColor(R.color.orange));
                        sendAmountRequest(0);
                    }

                    @Override
                    public void onFailure(ApiCall<String> apiCall, Throwable throwable) {
                        loadingLayout.setVisibility(View.GONE);
                        showAlertIfActive(context.getResources().getString(R.string.something_wrong));
                    }
                });
            }
        } else {
            showAlertIfActive(context.getResources().getString(R.string.Check_internet));
        }
    }

    public static boolean isValidVcNumber(String phone) {
        if (phone.startsWith("015") || phone.startsWith("01") || phone.startsWith("02") || phone.startsWith("03") || phone.startsWith("07")) {
            if (isNumeric(phone))
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    public static boolean isValidMobileNumber(CharSequence phone) {
        if (phone.length() != 10) {
            return false;
        }
        if ((phone.toString().startsWith("9") || phone.toString().startsWith("8") || phone.toString().startsWith("7") || phone.toString().startsWith("6")) && phone.toString().length() == 10) {
            return android.util.Patterns.PHONE.matcher(phone)
                    .matches();
        } else {
            return false;
        }
    }

    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        return java.util.regex.Pattern.compile("[0-9]+").matcher(str).matches();
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) dashboardActivity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void sendAutoRenewalRequest(Double balanceCheck) {
        BSPAutoRenewalRequest request = new BSPAutoRenewalRequest();

        if (subscriber != null) {
            request.setSmsid(String.valueOf(subscriber.smsId));
        } else {
            request.setSmsid(DialogHelper2.lastMessage);
        }
        request.setOrganization("DishTV");
        request.setCurrentBalance(balanceCheck);
        Gson mapper = new Gson();
        String json = mapper.toJson(request);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(json));

        ApiClientFactory
                .createServiceRequestClient()
                .create(TradeAppService.class)
                .getBspRenewalRemainingDay(encodedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            if (subscriber != null) {
                                DialogHelper2.lastMessage = String.valueOf(subscriber.smsId);
                                String decrypted = new String(new AY().desDC(response));

                                BSPAutoRenewalResponse apiResponse = mapper.fromJson(decrypted, BSPAutoRenewalResponse.class);

                                if (apiResponse.getErrorCode() == 0) {
                                    if (apiResponse.getData() != null) {
                                        BSPAutoRenewalResult data = apiResponse.getData();
                                        if (data.getMsg() != null && !data.getMsg().isEmpty()) {
                                            autoRenewText.setVisibility(View.VISIBLE);
                                            autoRenewText.setText(data.getMsg());
                                        } else {
                                            autoRenewText.setVisibility(View.GONE);
                                        }
                                    } else {
                                        autoRenewText.setVisibility(View.GONE);
                                    }
                                } else {
                                    autoRenewText.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        autoRenewText.setVisibility(View.GONE);
                    }
                });
    }

    private void updateMobileNumber() {
        String mobileNo = extraInput.getText().toString().trim();
        if (validateMobileNumber(mobileNo)) {
            boolean checkValidation = true;
            try {
                if (subscriber.mobileNo != null && !subscriber.mobileNo.isEmpty()) {
                    String maskedRmn = DialogHelper2.maskString(mobileNo, 2, mobileNo.length() - 2, '*');
                    active = true;
                    checkValidation = !subscriber.mobileNo.equalsIgnoreCase(maskedRmn);
                } else {
                    active = false;
                }
            } catch (Exception e) {
            }

            if (checkValidation) {
                if (dialogHelper != null) {
                    dialogHelper.showProgress();
                }
                ApiClientFactory factory = new ApiClientFactory();
                TradeAppService service = factory.createVoucherClientFromContext(dashboardActivity).create(TradeAppService.class);
                AY nativeDes = new AY();
                Gson mapper = new Gson();
                UpdateRmnRequest updateRmnRequest = new UpdateRmnRequest();
                updateRmnRequest.setAltMobileNo(null);
                updateRmnRequest.setVCNO(subscriber.getVcNo());
                SessionManager preferenceStore = SessionManager.obtain(dashboardActivity);
                int zerhubId = Integer.parseInt(preferenceStore.getDecryptedString(PrefKeys.entityIdKey()));
                updateRmnRequest.setZTRowid(zerhubId);
                updateRmnRequest.setSource("MT");
                updateRmnRequest.setSMSID(null);
                updateRmnRequest.setBrand(null);
                updateRmnRequest.setOTP(null);
                updateRmnRequest.setOTPNew(null);
                updateRmnRequest.setInfrontOfTv(null);
                updateRmnRequest.setMobileType(null);
                updateRmnRequest.setIsNewRMN(null);
                String payload = mapper.toJson(updateRmnRequest);
                String encryptedPayload = nativeDes.desENC(payload != null ? payload : "");
                EncodedRequestt request = new EncodedRequestt();
                request.setInputData(encryptedPayload);
                ApiCall<String> checkRmnApiCall = service.getSubscriberBoxDetails(request);

                ApiCall<String> clonedCall = checkRmnApiCall.clone();
                clonedCall.enqueue(new ApiCallback<String>() {
                    @Override
                    public void onFailure(ApiCall<String> apiCall, Throwable throwable) {
                        if (dialogHelper != null) {
                            dialogHelper.dismissProgress();
                        }
                        changeType = 0;
                        dashboardActivity.showAlert(throwable.getLocalizedMessage());
                        Log.d("Nilo:", "Resposne: " + throwable.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(ApiCall<String> apiCall, ApiResponse<String> apiResponse) {
                        ApiResponse<String> apiResponse1 = apiResponse;
                        if (dialogHelper != null) {
                            dialogHelper.dismissProgress();
                        }
                        String parsedString = apiResponse1.body();
                        String data = new String(nativeDes.desDC(parsedString));
                        Log.d("MobileUpdate", "Resposne: " + data);
                        GetSubscriberBoxDetailsResponse response = mapper.fromJson(data, GetSubscriberBoxDetailsResponse.class);

                        if (response != null) {
                            if (response.getErrorCode() == 0) {
                                if (response.getResult() != null && response.getResult().size() > 0) {
                                    int boxCategory = response.getResult().get(0).getBoxCategory();
                                    if (boxCategory == 1) {
                                        changeType = 1;
                                        showRmnChangeOptionDialog(mobileNo);
                                    } else {
                                        changeType = 0;
                                        showRmnChangeDialog();
                                    }
                                }
                            } else {
                                dashboardActivity.showAlert(response.getErrorMsg() != null ? response.getErrorMsg() : "Something went wrong");
                            }
                        } else {
                            dashboardActivity.showAlert("" + getString(R.string.unable_to_proceed));
                        }
                    }
                });
            } else {
                DialogHelper2.showErrorDialog("Please enter your new RMN", dashboardActivity);
            }
        }
    }

    // Mock locations are only detectable (and rejected) from API 31 on.
    private void sendLocation(String requestSource, int requestType, Task task) {
        if (task.isSuccessful()) {
            Location location = (Location) task.getResult();
            if (location != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!location.isMock()) {
                        submitLocation("" + location.getLatitude(), "" + location.getLongitude(), requestSource, requestType);
                    } else {
                        dashboardActivity.showAlert("Please uninstall fake location app and try again.");
                    }
                } else {
                    submitLocation("" + location.getLatitude(), "" + location.getLongitude(), requestSource, requestType);
                }
            }
        }
    }

    private void openStockTypeFragment() {
        FragmentManager manager = getFragmentManager();
        GoDirectStockTypeFragment fragment = new GoDirectStockTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entityType", entityType);
        fragment.setArguments(bundle);
        if (manager != null) {
            manager.beginTransaction().replace(R.id.container_place_holder, fragment, "FragmentStockType").addToBackStack("FragmentStockType").commitAllowingStateLoss();
        }
    }

    private void loadPaytermOffer(View view) {
        if (view != null) {
            if (dashboardActivity != null) {
                ApiClientFactory factory = new ApiClientFactory();
                TradeAppService service = factory.createVoucherClientFromContext(dashboardActivity).create(TradeAppService.class);
                HashMap<String, String> hashMap = new HashMap<>();
                if (subscriber != null) {
                    hashMap.put("SMSID", String.valueOf(subscriber.getSmsId()));
                    hashMap.put("Brand", AppConstants.brandCode);
                    hashMap.put("Source", AppConstants.dealerAppName);
                    Gson jsonMapper = new Gson();
                    String strPayload = jsonMapper.toJson(hashMap);
                    AY nativeDes = new AY();
                    EncodedRequestt helper = new EncodedRequestt();
                    helper.setInputData(nativeDes.desENC(strPayload));
                    ApiCall<String> callTermOffer = service.getLtrPaytermOffer(helper);
                    callTermOffer.enqueue(new ApiCallback<String>() {
                        @Override
                        public void onFailure(ApiCall<String> apiCall, Throwable throwable) {
                            textviewLTR.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onResponse(ApiCall<String> apiCall, ApiResponse<String> apiResponse) {
                            if (dashboardActivity != null) {
                                String responseString = apiResponse.body();
                                if (responseString != null) {
                                    AY nativeDes = new AY();
                                    String decryptedResponse = new String(nativeDes.desDC(responseString));
                                    LTRPaytermOfferResponse offerResponse = jsonMapper.fromJson(decryptedResponse, LTRPaytermOfferResponse.class);
                                    if (offerResponse != null) {
                                        if (offerResponse.getResult() != null) {
                                            textviewLTR.setText(NullSafe.validOrNA(offerResponse.getResult()));
                                            textviewLTR.setTextColor(Color.parseColor("#000000"));
                                        }
                                    }
                                }

                            }
                        }
                    });
                }
            }
        }

    }

    private void loadPackageInfo() {
        String data = buildPackageTypeRequest();
        AY nativeDes = new AY();
        String encryptedData = nativeDes.desENC(data);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(encryptedData);
        ApiClientFactory factory = new ApiClientFactory();
        TradeAppService tradeAppService = factory.createApiCallClientFromContext(dashboardActivity).create(TradeAppService.class);
        loadingLayout.setVisibility(View.VISIBLE);
        tradeAppService.getPackageTypeByMobileNo(encodedRequestt).enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> apiCall, Throwable throwable) {
                loadingLayout.setVisibility(View.GONE);
                Log.d("errorexception", throwable.getMessage());
                dashboardActivity.showAlert(getString(R.string.something_wrong));
            }

            @Override
            public void onResponse(ApiCall<String> apiCall, ApiResponse<String> apiResponse) {
                loadingLayout.setVisibility(View.GONE);
                ApiResponse<String> response = apiResponse;
                if (response != null) {
                    String responseString = response.body();
                    if (responseString != null) {
                        AY nativeDes = new AY();
                        String decryptedResponse = new String(nativeDes.desDC(responseString));
                        PackageTypeByMobileNoResponse packageTypeByMobileNoResponse = new Gson().fromJson(decryptedResponse, PackageTypeByMobileNoResponse.class);
                        if (packageTypeByMobileNoResponse != null && packageTypeByMobileNoResponse.getResultCode() != null) {
                            if (packageTypeByMobileNoResponse.getResultCode().equals("0")) {
                                if ((packageTypeByMobileNoResponse.getResult() != null && !packageTypeByMobileNoResponse.getResult().isEmpty())) {
                                    dialogHelper.showTwoButtonDialog(true,"Information", packageTypeByMobileNoResponse.getResult(), new DialogHelper2.ResultCallback() {
                                        @Override
                                        public void onResult(int result) {
                                            if (result == 0) {
                                                submitPackageChoice("1", packageTypeByMobileNoResponse.getResult());
                                            } else {
                                                submitPackageChoice("0", packageTypeByMobileNoResponse.getResult());
                                            }
                                        }
                                    },"Yes","No");
                                } else {
                                    validateRmnDetails();
                                }
                            } else {
                                dashboardActivity.showAlert(packageTypeByMobileNoResponse.getResultDesc());
                            }
                        } else {
                            dashboardActivity.showAlert(getString(R.string.something_wrong));
                        }

                    }
                }
            }
        });
    }


    private void loadFeatureFlag(Task results) {
        if (results.isSuccessful()) {
            featureEnabled = FirebaseRemoteConfig.getInstance().getBoolean(AppConstants.dishSmartVisibilityKey);
        }
    }

    /*
     * USER DECIDE - flag = 0 and flag = 1
     * */

    private void submitPackageChoice(String flag, String packType) {
        String data = buildPackageTypeLogRequest(flag, packType);
        AY nativeDes = new AY();
        String encryptedData = nativeDes.desENC(data);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(encryptedData);
        ApiClientFactory factory = new ApiClientFactory();
        TradeAppService tradeAppService = factory.createApiCallClientFromContext(dashboardActivity).create(TradeAppService.class);
        loadingLayout.setVisibility(View.VISIBLE);
        tradeAppService.getPackageTypeByMobileNoLog(encodedRequestt).enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> apiCall, Throwable throwable) {
                loadingLayout.setVisibility(View.GONE);
                Log.d("errorexception", throwable.getMessage());
                dashboardActivity.showAlert(getString(R.string.something_wrong));
            }

            @Override
            public void onResponse(ApiCall<String> apiCall, ApiResponse<String> apiResponse) {
                loadingLayout.setVisibility(View.GONE);
                ApiResponse<String> response = apiResponse;
                if (response != null) {
                    String responseString = response.body();
                    if (responseString != null) {
                        AY nativeDes = new AY();
                        String decryptedResponse = new String(nativeDes.desDC(responseString));
                        PackageTypeByMobileNoLogResponse packTypeByMobileNoLogResponse = new Gson().fromJson(decryptedResponse, PackageTypeByMobileNoLogResponse.class);
                        if (packTypeByMobileNoLogResponse != null && packTypeByMobileNoLogResponse.getResultCode() != null) {
                            if (packTypeByMobileNoLogResponse.getResultCode().equals("0")) {
                                if (flag.equalsIgnoreCase("1")) {
                                    validateRmnDetails();
                                } else {
                                    extraInput.setText("");
                                    extraInput.setVisibility(View.GONE);
                                    editIcon.setVisibility(View.GONE);
                                    titleText.setVisibility(View.VISIBLE);
                                    logoImage.setVisibility(View.VISIBLE);
                                }
                            } else {
                                dashboardActivity.showAlert(packTypeByMobileNoLogResponse.getResultDesc());
                            }
                        } else {
                            dashboardActivity.showAlert(getString(R.string.something_wrong));
                        }

                    }
                }
            }
        });
    }

    private void onStockTypeClick(View view) {
        openStockTypeFragment();
    }

    private void loadProductType(Subscriber sub) {
        progressBar.setVisibility(View.VISIBLE);
        productType = null;
        SamsungProductTypeRequest samsungProductTypeRequest = new SamsungProductTypeRequest();
        samsungProductTypeRequest.setVCno(sub.vcNo);
        samsungProductTypeRequest.setOrganization(1);

        Gson mapper = new Gson();
        String payloadJson = mapper.toJson(samsungProductTypeRequest);
        AY nativeDes = new AY();
        String encryptedPayload = nativeDes.desENC(payloadJson);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(encryptedPayload);

        TradeAppService tradeAppService = ApiClientFactory.createLtrJsonClient().create(TradeAppService.class);
        tradeAppService.getProductType(encodedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String body) {
                        try {
                            if (dashboardActivity != null) {
                                progressBar.setVisibility(View.GONE);
                                AY nativeDes = new AY();
                                String decryptedProducts = new String(nativeDes.desDC(body));
                                SamsungProductTypeResponse productTypeResponse = mapper.fromJson(decryptedProducts, SamsungProductTypeResponse.class);
                                if (productTypeResponse != null && productTypeResponse.getErrorCode() == 0) {
                                    if (productTypeResponse.getData() != null && productTypeResponse.getData().equalsIgnoreCase("VSTB")) {
                                        productType = productTypeResponse.getData();
                                        secondButton.setClickable(false);
                                        secondButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
                                        nextStepButton.setClickable(false);
                                        nextStepButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
                                    } else {
                                        productType = productTypeResponse.getData();
                                        secondButton.setClickable(true);
                                        secondButton.setBackgroundColor(Color.parseColor("#ff7701"));
                                        nextStepButton.setClickable(true);
                                        nextStepButton.setBackgroundColor(Color.parseColor("#ff7701"));
                                    }
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void onDialogCancel(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        submitButton2.setEnabled(true);
    }

    private void submitSurveyAnswers(ArrayList<QuestionResult> questionResults, int isSkip, Dialog dialog) {
        dialogHelper.showProgress();
        TradeAppService tradeAppService2 = ApiClientFactory.createApiCallClientAltHttps(dashboardActivity).create(TradeAppService.class);
        AY nativeDes = new AY();
        Gson mapper = new Gson();
        SubmitQuestionRequest submitQuestionRequest = new SubmitQuestionRequest();
        int entityId = Integer.parseInt(preferenceStore.getDecryptedString(PrefKeys.entityIdKey()));
        submitQuestionRequest.setEntityID(entityId);
        String entityType2 = preferenceStore.getDecryptedString(PrefKeys.entityTypeKey());
        submitQuestionRequest.setEntityType(entityType2);
        String a_id = Settings.Secure.getString(dashboardActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        submitQuestionRequest.setDeviceID(a_id);
        submitQuestionRequest.setTranSource("MT");
        submitQuestionRequest.setOrganization(1);
        submitQuestionRequest.setEntityQuestionnaireID(questionResults.get(0).getEntityQuestionnaireID());
        if (isSkip == 1) {
            submitQuestionRequest.setIsSkip(1);
            submitQuestionRequest.setAnswerText("NA");
            submitQuestionRequest.setEntityQuestionnaireOptionID("0");
        } else {
            submitQuestionRequest.setIsSkip(0);
            if (questionResults.get(0).getQuestionType() != null) {
                if (questionResults.get(0).getQuestionType().equalsIgnoreCase("O")) {
                    if (questionResults.get(0).getQuestionAnswertype() != null) {
                        if (questionResults.get(0).getQuestionAnswertype().equalsIgnoreCase("S")) {
                            if (selectedQuestion != null) {
                                submitQuestionRequest.setEntityQuestionnaireOptionID(String.valueOf(selectedQuestion.getEntityQuestionnaireOptionID()));
                                if (selectedQuestion.getAnswerType() == 1) {
                                    submitQuestionRequest.setAnswerText(answerInput.getText().toString());
                                } else {
                                    submitQuestionRequest.setAnswerText("NA");
                                }
                            }
                        } else if (questionResults.get(0).getQuestionAnswertype().equalsIgnoreCase("M")) {
                            // multiple choice: the selected options are kept in the field, not in the parameter
                            if (this.questionResults != null) {
                                pendingIds = new ArrayList<>();
                                for (int i = 0; i < this.questionResults.size(); i++) {
                                    pendingIds.add(this.questionResults.get(i).getEntityQuestionnaireOptionID());
                                    if (this.questionResults.get(i).getAnswerType() == 1) {
                                        submitQuestionRequest.setAnswerText(answerInput.getText().toString());
                                    } else {
                                        submitQuestionRequest.setAnswerText("NA");
                                    }
                                }
                                cardNumber = TextUtils.join(",", pendingIds);
                                submitQuestionRequest.setEntityQuestionnaireOptionID(cardNumber);
                            }

                        }
                    }
                } else if (questionResults.get(0).getQuestionType().equalsIgnoreCase("S")) {
                    submitQuestionRequest.setEntityQuestionnaireOptionID("0");
                    submitQuestionRequest.setAnswerText(noteField.getText().toString());

                }

            }
        }
        String payload = mapper.toJson(submitQuestionRequest);
        EncodedRequestt request = new EncodedRequestt();
        String encryptedPayload = nativeDes.desENC(payload);
        request.setInputData(encryptedPayload);
        ApiCall<String> checkRmnApiCall = tradeAppService2.insertSurveyEntityQuestionnaireAnswer(request);

        checkRmnApiCall.enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> apiCall, Throwable throwable) {
                dialogHelper.dismissProgress();
            }

            @Override
            public void onResponse(ApiCall<String> apiCall, ApiResponse<String> apiResponse) {
                dialogHelper.dismissProgress();
                try {
                    if (dashboardActivity != null) {
                        if (apiResponse != null && apiResponse.isSuccessful() && apiResponse.body() != null) {
                            String encryptedResponse = apiResponse.body();
                            String decryptedJson = new String(new AY().desDC(encryptedResponse));
                            SubmitQuestionResponse submitQuestionResponse = mapper.fromJson(decryptedJson, SubmitQuestionResponse.class);
                            if (submitQuestionResponse != null && submitQuestionResponse.getErrorCode() == 0) {
                                dialog.dismiss();
                                ChannelIds.countO = 0;
                                if (isSkip == 1) {
                                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.skipsuccess), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.questionsave), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void shareReferralImage(ConstraintLayout detailsCardView, View view) {
        try {
            Bitmap bitmap = viewToBitmap(detailsCardView);
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String formattedDate = sdf.format(new Date(timestamp));
            String filename = "wathco_referral_" + formattedDate + ".png";
            try {
                FileOutputStream fout = context.openFileOutput(filename, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            File imageFile = new File(context.getFilesDir(), filename);
            Uri imageURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", imageFile);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");

            share.putExtra(Intent.EXTRA_STREAM, imageURI);

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            context.startActivity(Intent.createChooser(share, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCashback() {
        loadingLayout.setVisibility(View.VISIBLE);
        if (subscriber != null) {
            AcquisitionCashbackRequest obj = new AcquisitionCashbackRequest();
            try {

                obj.setSMSID(subscriber.smsId + "");
                obj.setOrganization(1);
                String jsonExampleApp = new Gson().toJson(obj);
                EncodedRequestt ob = new EncodedRequestt();
                AY nativeDes = new AY();
                String respUA = nativeDes.desENC(jsonExampleApp);
                ob.setInputData(respUA);

                TradeAppService tradeService = ApiClientFactory.createBoxUpgradeClientForActivity(dashboardActivity).create(TradeAppService.class);
                final Gson mapper = new Gson();
                tradeService.getUnusedCashbackAmount(ob).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                        if (dashboardActivity != null) {
                            try {
                                byte[] respBytes = new AY().desDC(s);
                                String jsonResponse = new String(respBytes);
                                AcquisitionCashbackResponse response = mapper.fromJson(jsonResponse, AcquisitionCashbackResponse.class);
                                if (response != null && response.getErrorCode() == 0) {
                                    if (response.getAcquisitionCashbackResult() != null) {
                                        if (response.getAcquisitionCashbackResult().getEligibleCashbackAmount() != 0.0 ||
                                                response.getAcquisitionCashbackResult().getEligibleCashbackAmount() != 0.00) {
                                            double a = response.getAcquisitionCashbackResult().getEligibleCashbackAmount() - response.getAcquisitionCashbackResult().getAmtCredited();
                                            DecimalFormat format = new DecimalFormat("#.##");
                                            float b = Float.valueOf(format.format(a));
                                            messageText = dashboardActivity.getResources().getString(R.string.Rs) + " " + (b<0f?0f:b);
                                        } else messageText = dashboardActivity.getResources().getString(R.string.unusedbal_val);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                messageText = dashboardActivity.getResources().getString(R.string.unusedbal_val);

                            }
                        } else {
                            dashboardActivity.showAlert(getResources().getString(R.string.something_wrong));
                        }
                        loadingLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        loadingLayout.setVisibility(View.GONE);
                        messageText = dashboardActivity.getResources().getString(R.string.unusedbal_val);
                    }

                    @Override
                    public void onComplete() {
                        loadingLayout.setVisibility(View.GONE);

                    }
                });
            } catch (Exception e) {

            }
        }
    }

    private void reload() {
        refreshSubscriberStatus();

    }

    private void validateMpeg2Vc() {
        ValidateIfMPEG2VCRequest request = new ValidateIfMPEG2VCRequest();
        request.setOrganization("1");
        if (subscriber != null) {
            request.setSmsid(String.valueOf(subscriber.smsId));
            request.setVcNo(subscriber.vcNo);
        }

        Gson mapper = new Gson();
        String jsonRequestString = mapper.toJson(request);
        Log.e("MPEG2 to MPEG4 Request:", jsonRequestString + "");
        EncodedRequestt ob = new EncodedRequestt();
        AY nativeDes = new AY();
        String encryptedRequest = nativeDes.desENC(jsonRequestString);
        Log.e("MPEG2 to MPEG4 En Rq:", encryptedRequest + "");
        ob.setInputData(encryptedRequest);
        if (dialogHelper != null && !dashboardActivity.isFinishing()) {
            dialogHelper.showProgress();
        }
        TradeAppService tradeService = ApiClientFactory.createLtrJsonClient().create(TradeAppService.class);

        tradeService.validateIfMpeg2Vc(ob).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {

                if (!dashboardActivity.isFinishing()) {
                    dialogHelper.dismissProgress();
                }

                byte[] respBytes = new AY().desDC(s);
                String jsonResponse = new String(respBytes);

                ValidateIfMPEG2VCResponse response = mapper.fromJson(jsonResponse, ValidateIfMPEG2VCResponse.class);
                if (response.getErrorCode() == 0) {
                        checkBoxUpgradeEligibility(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!dashboardActivity.isFinishing()) {
                    dialogHelper.dismissProgress();
                }
                Log.e("Error: ", e.getMessage() + "");
                dialogHelper.showDialogOnly("Something went wrong! Please try again later.");

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void onSecondaryChoice(Subscriber sub, View anchor) {
        submitUpgradeInterest(sub, "2", alertDialog);
    }

    private void fetchQuestions() {
        if (dashboardActivity.checkInternet() && context != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            GetQuestionRequest obj = new GetQuestionRequest();
             obj.setEntityID(Integer.parseInt(preferenceStore.getDecryptedString(PrefKeys.entityIdKey())));
            obj.setEntityType(preferenceStore.getDecryptedString(PrefKeys.entityTypeKey()));
            String android_id = Settings.Secure.getString(dashboardActivity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            obj.setDeviceID(android_id);
            obj.setTranSource("MT");
            obj.setOrganization(1);
            final AY nativeDes = new AY();
            final Gson mapper = new Gson();
            String jsonExampleApp = mapper.toJson(obj);
            EncodedRequestt ob = new EncodedRequestt();

            ob.setInputData(nativeDes.desENC(jsonExampleApp));
            ApiCall<String> obNotification = ApiClientFactory.createApiCallClientAltHttps(context).create(TradeAppService.class)
                    .getSurveyEntityQuestionnaireDetails(ob);
            obNotification.enqueue(new ApiCallback<String>() {

                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {
                     loadingLayout.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    try {
                        loadingLayout.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (!response.body().isEmpty()) {
                                    byte[] respBytes = nativeDes.desDC(response.body());
                                    String jsonResponse = new String(respBytes);
                                    GetQuestionResponse cr = mapper.fromJson(jsonResponse, GetQuestionResponse.class);
                                    if (cr != null) {
                                        if (cr.getErrorCode() == 0) {
                                            if (cr.getResult() != null) {
                                                if (cr.getResult().getResponseCode() == 200) {
                                                    if (cr.getResult().getQuestionResults() != null) {
                                                        if (cr.getResult().getQuestionResults().size() > 0) {
                                                            showQuestionnaire(cr.getResult().getQuestionResults());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }



    private void onPrimaryChoice(Subscriber sub, View anchor) {
        submitUpgradeInterest(sub, "1", alertDialog);
    }


    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    private boolean hasLocationAndCameraPermission() {
        return ContextCompat.checkSelfPermission(dashboardActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(dashboardActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(dashboardActivity,
                        Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED;
    }


    private void dismissAndProceed(AlertDialog dialog, String tx, boolean isPM, boolean eligible, View anchor) {
        if (dialog.isShowing()) dialog.dismiss();
        updateRmn(tx, isPM, "", "", eligible, null);
    }


    private boolean validateInputs() {
        if (phoneNumberEdit != null) {
            if (phoneNumberEdit.getText().toString().trim().isEmpty() || !isValidMobileNumber(phoneNumberEdit.getText().toString().trim())) {
                phoneNumberEdit.setError("Enter Proper Mobile Number");
                return false;
            }
        }
        if (alternatePhoneEdit != null) {
            if (alternatePhoneEdit.getText().toString().trim().isEmpty() || !isValidMobileNumber(alternatePhoneEdit.getText().toString().trim())) {
                alternatePhoneEdit.setError("Enter Proper Mobile Number");
                return false;
            }
        }
        if (pinCodeEdit != null) {
            if (pinCodeEdit.getText().toString().trim().isEmpty() || pinCodeEdit.getText().toString().trim().length() < 6) {
                pinCodeEdit.setError("Enter Proper PinCode");
                return false;
            }
        }
        return true;
    }


    private static void cancelCountdown(CountDownTimer t, DialogInterface d) {
        try { t.cancel(); } catch (Exception e) { e.printStackTrace(); }
    }

    private static void cancelCountdownOnCancel(CountDownTimer t, DialogInterface d) {
        try { t.cancel(); } catch (Exception e) { e.printStackTrace(); }
    }

    private void clearForm() {
        balanceText2.setText("");
        areaLabelView.setText("");
        nameText.setText("");
        addressText2.setText("");
        amountEdit.setText("");
        subscriber = null;
    }


    private void showMessageDialog(String message, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (dialogAction == 1) {
                            showEasyPayDialog(url);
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


    private void showQuestionnaire(final ArrayList<QuestionResult> questions) {
        final Dialog dialog = new Dialog(dashboardActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_questioniar_layout);
        LinearLayout layoutO = dialog.findViewById(R.id.mcq_ll);
        LinearLayout layoutS = dialog.findViewById(R.id.subjectq_ll);
        TextView textViewE = dialog.findViewById(R.id.questiontitle);
        TextView textViewHi = dialog.findViewById(R.id.questionhindititle);
        answerInput = dialog.findViewById(R.id.otherstxt);
        answerSubmitButton = dialog.findViewById(R.id.btn_ques_submit);
        rateView = dialog.findViewById(R.id.skipClick);

        answerSubmitButton.setEnabled(false);


        RecyclerView recyclerView = dialog.findViewById(R.id.rvquestionoption);


        recyclerView.setLayoutManager(new GridLayoutManager(dashboardActivity, 2));


        if (questions.get(0).getQuestionText() != null) {
            if (!questions.get(0).getQuestionText().isEmpty())
                textViewE.setText(questions.get(0).getQuestionText());
        }

        if (questions.get(0).getQuestionTextHindi() != null) {
            if (!questions.get(0).getQuestionTextHindi().isEmpty())
                textViewHi.setText(questions.get(0).getQuestionTextHindi());
        }

        if (questions.get(0).getSkipOption() == 0) {
            rateView.setVisibility(View.VISIBLE);
        } else {
            rateView.setVisibility(View.GONE);
        }

        if (questions.get(0).getQuestionType().equalsIgnoreCase("O")) {
            if (questions.size() > 0) {
                layoutO.setVisibility(View.VISIBLE);
                layoutS.setVisibility(View.GONE);
                QuestionOptionAdapter adapter = new QuestionOptionAdapter(questions, dashboardActivity, DashboardFragment.this, DashboardFragment.this);
                recyclerView.setAdapter(adapter);
            }
        } else if (questions.get(0).getQuestionType().equalsIgnoreCase("S")) {
            showSurveyQuestion(dialog, layoutO, layoutS, textViewE, textViewHi, questions);
        } else {
            if (questions.size() > 0) {
                layoutO.setVisibility(View.VISIBLE);
                layoutS.setVisibility(View.GONE);
                QuestionOptionAdapter adapter = new QuestionOptionAdapter(questions, dashboardActivity, DashboardFragment.this, DashboardFragment.this);
                recyclerView.setAdapter(adapter);
            }
        }


        answerSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questions != null) {
                    if (questions.get(0).getQuestionType().equalsIgnoreCase("S")) {
                        answerSubmitButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.bidding_round_corner_orange));
                    }
                    if (dashboardActivity.checkInternet()) {
                        questionCount = 0;
                        submitSurveyAnswers(questions, 0, dialog);

                    } else {
                        dialogHelper.showDialogBox(dashboardActivity.getResources().getString(R.string.no_internet));
                    }
                }
            }
        });

        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (dashboardActivity.checkInternet()) {
                    questionCount = 1;
                    submitSurveyAnswers(questions, 1, dialog);

                } else {
                    dialogHelper.showDialogBox(dashboardActivity.getResources().getString(R.string.no_internet));
                }
            }
        });


        ChannelIds.countO = 0;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                dashboardActivity.finish();

            }
        });
        dialog.show();
    }



     final void performInstantRecharge(int amount, int isPrepaid) {
        if (dialogHelper.isConnected()) {

            dialogHelper.showProgress();
            int amt = voucherPrice;
            String _pin = "";
            try {
                _pin = PinStore.getPinPartTwo(dashboardActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Voucher details depend on whether a BSP voucher is applied or selected
            String voucherMRP = "0", cardType = "BSP", cardNumber = "NA";
            if (bspApplied) {
                voucherMRP = amt + "";
            } else {

            if (isSelected && !quantityValue.getText().toString().equalsIgnoreCase("")) {
                voucherMRP = amt + "";
                cardType = "BSP";
                cardNumber =  quantityValue.getText().toString();

            } else {
                voucherMRP = "0";
                cardType = "NA";
                cardNumber = "NA";
            }
            }

            InstantRechargeRequest req = new InstantRechargeRequest();

            if (subscriber != null)
                if (subscriber.getVcNo() != null)
                    req.setvCRMN(subscriber.getVcNo());
            req.setEntityID(preferenceStore.getDecryptedString(PrefKeys.entityIdKey()));
            req.setEntityPassword(_pin);
            req.setProcess("UTL");
            req.setRechargeAmount(amount + "");
            req.setCompanyID("1");
            req.setSource("MA");
            req.setVoucherType(cardType);
            req.setUtilizationType("1");
            req.setItemType("1");
            req.setRemarks("");
            req.setVoucherNo(cardNumber);
            req.setVoucherMRP(voucherMRP);
            if (paymentMode == "P") {
                req.setVoucherMode("P");
                req.setVoucherPin("");
            } else if (paymentMode == "M") {
                req.setVoucherMode("M");
                req.setVoucherPin(voucherPin);
            } else {
                req.setVoucherMode("");
                req.setVoucherPin("");
            }

            Gson json = new Gson();
            String jsonReq = json.toJson(req);
            EncodedRequestt encodedRequest = new EncodedRequestt();
            AY nativeDes = new AY();


            encodedRequest.setInputData(nativeDes.desENC(jsonReq));

            TradeAppService t = ApiClientFactory
                    .createApiCallClientAltHttps(dashboardActivity)
                    .create(TradeAppService.class);
            t.getCustomerTransactionAlt(encodedRequest).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<String>() {
                        @Override
                        public void onError(Throwable e) {
                            vcNumberInput2.setText("");
                            loadingLayout.setVisibility(View.GONE);
                            dashboardActivity.setViewTreeEnabled(contentLayout3, true);
                            submitButton.setEnabled(true);
                            confirmButton2.setEnabled(true);

                            dialogHelper.dismissProgress();
                            DialogHelper2.showErrorDialog(e.getMessage(), dashboardActivity);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(String s) {
                            dialogHelper.dismissProgress();
                            if (s != null) {
                                byte[] respBytes = new AY().desDC(s);
                                String jsonResponse = new String(respBytes);
                                Gson obj = new Gson();

                                InstantRechargeMainResponse response = obj.fromJson(jsonResponse, InstantRechargeMainResponse.class);
                                if (response != null && response.getErrorCode() == 0) {

                                    if (response.getResult() != null && response.getResult().getResultCode() == 200) {
                                        if (response.getResult().getResult() != null) {
                                            BigDecimal bd = new BigDecimal(Double.parseDouble(response.getResult().getResult().getAmount()));
                                            String transtAmt = String.format("%.2f", bd);
                                            String entityId_ = "";
                                            if (preferenceStore.getDecryptedString(PrefKeys.entityIdKey()) != null) {
                                                entityId_ = preferenceStore.getDecryptedString(PrefKeys.entityIdKey());
                                            }
                                            int entityId = entityId_ != null ? Integer.parseInt(entityId_) : 0;
                                            String msgg = "Your recharge has been completed successfully" + System.getProperty("line.separator") + System.getProperty("line.separator") + "Order Id: " + response.getResult().getResult().getTransactionID() + System.getProperty("line.separator")
                                                    + "Vc Number: " + vcNumberInput2.getText().toString() + System.getProperty("line.separator") + "Entity Id: " + entityId + System.getProperty("line.separator") + "Recharge Amount: " + transtAmt;
                                            awaitingBalance = true;
                                            if (response.getResult().getResult().getTransactionID() != null) {

                                                if (dashboardActivity.checkInternet()) {
                                                    if (subscriber != null && subscriber.getVcNo() != null)
                                                        fetchAccountBalance(1, PreferenceReader.getStoredInt(dashboardActivity), subscriber.getVcNo(), "", "");
                                                    else {
                                                        DialogHelper2.showErrorDialog(getResources().getString(R.string.errorhandler), getActivity());
                                                    }
                                                }
                                                isSelected = false;
                                                bspApplied = false;
                                                clearForm();
                                                vcNumberInput2.setText("");
                                                loadingLayout.setVisibility(View.GONE);
                                                dashboardActivity.setViewTreeEnabled(contentLayout3, true);
                                                submitButton.setEnabled(true);
                                                confirmButton2.setEnabled(true);
                                                alertDialog.cancel();
                                                ShareDialogHelper.instance.showShareDialog(dashboardActivity, "Thank you for recharge", msgg,"Recharge");
                                            } else {
                                                loadingLayout.setVisibility(View.GONE);
                                                dashboardActivity.setViewTreeEnabled(contentLayout3, true);
                                                submitButton.setEnabled(true);
                                                confirmButton2.setEnabled(true);
                                                DialogHelper2.showErrorDialog(response.getResult().getResultDesc(), dashboardActivity);
                                            }

                                        }


                                    } else {
                                        awaitingBalance = false;
                                        loadingLayout.setVisibility(View.GONE);
                                        dashboardActivity.setViewTreeEnabled(contentLayout3, true);
                                        submitButton.setEnabled(true);
                                        confirmButton2.setEnabled(true);
                                        DialogHelper2.showErrorDialog(response.getResult().getResultDesc(), dashboardActivity);
                                    }


                                } else {
                                    submitButton.setEnabled(true);
                                    confirmButton2.setEnabled(true);
                                    DialogHelper2.showErrorDialog(response.getResultDesc(), dashboardActivity);
                                }
                            } else {
                                submitButton.setEnabled(true);
                                confirmButton2.setEnabled(true);
                                DialogHelper2.showErrorDialog(getResources().getString(R.string.something_wrong), dashboardActivity);
                            }

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });


        } else {
            if (dialogHelper != null){
                DialogHelper2.showErrorDialog("Please connect to internet.", dashboardActivity);
            }else
                Toast.makeText(dashboardActivity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }

  private void showSurveyQuestion(Dialog json,
                                  LinearLayout answer1,
                                  LinearLayout answer2,
                                  TextView text2,
                                  TextView pendingAmountText,
                                  ArrayList<QuestionResult> questionList
  ) {
    answer1.setVisibility(View.GONE);
    answer2.setVisibility(View.VISIBLE);
    noteField = json.findViewById(in.evrolor.activity.R.id.subAnswer);
    if (questionList.get(0).getQuestionText() != null && !questionList.get(0).getQuestionText().equalsIgnoreCase(""))
      text2.setText(questionList.get(0).getQuestionText());
  }
  private void fetchLocation() {
    LocationHelper helper = new LocationHelper(dashboardActivity);
    helper.requestLocation(new LocationHelper.LocationCallback() {
      @Override
      public void onLocation(double latitude, double longitude) {
        SmartBharatRequester.sendLocationRequest(dashboardActivity, latitude, longitude, progressBar);
        openShopzopApp();
        progressBar.setVisibility(View.GONE);
      }

      @Override
      public void onLocationDisabled() {
        Toast.makeText(dashboardActivity, "Please turn on location", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        progressBar.setVisibility(View.GONE);
        startActivity(intent);
      }

      @Override
      public void onError(String message) {
        Toast.makeText(dashboardActivity, message, Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
      }
    });
  }

  private void showUpgradeOfferDialog(Subscriber subscriber) {


    // Close existing dialog
    if (offerDialog != null && offerDialog.isShowing()) {
      offerDialog.dismiss();
    }

    offerDialog = new Dialog(dashboardActivity);
    offerDialog.setCancelable(true);
    offerDialog.setContentView(in.evrolor.activity.R.layout.upgrade_offer_dialog);

    if (offerDialog.getWindow() != null) {
      offerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      offerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      offerDialog.setCancelable(false);
      offerDialog.setCanceledOnTouchOutside(false);

    }

    TextView offer = offerDialog.findViewById(in.evrolor.activity.R.id.offermsg);
    Button btnYes = offerDialog.findViewById(in.evrolor.activity.R.id.btnYes);
    Button btnNo = offerDialog.findViewById(in.evrolor.activity.R.id.btnNo);

    if (!subscriber.getPopupMsg().isEmpty()) {
      offer.setText(subscriber.getPopupMsg());
    } else {
      offer.setText(getResources().getString(in.evrolor.activity.R.string.offercontent));
    }
    btnNo.setOnClickListener(v -> onSecondaryChoice(subscriber, v));
    btnYes.setOnClickListener(v -> onPrimaryChoice(subscriber, v));
    offerDialog.show();
  }
  private void showSsoLink() {
    upgradeInProgress = false;
    SessionManager.obtain(dashboardActivity).putString("update", "0");
    DialogHelper2.lastMessage = "";

    if (dashboardActivity.checkInternet()) {
      String text = getString(in.evrolor.activity.R.string.ltrflag);

      SpannableString content = new SpannableString(text);
      // Apply underline
      content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
      textviewLTR.setVisibility(View.INVISIBLE);
      textviewLTR.setTextColor(Color.parseColor("#303F9F"));
      textviewLTR.setText(content);
      searchSubscriber();
    } else {
      // Show error
      dashboardActivity.showAlert(getResources().getString(in.evrolor.activity.R.string.msg_no_Internet));
    }
  }

    private void openShopzopApp() {
      String ssoToken = preferenceStore.getDecryptedString(PrefKeys.ssoTokenKey());

      if (ssoToken != null && !ssoToken.isEmpty()) {
        // Try launching the app directly
        PackageManager pm = dashboardActivity.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage("com.shopzop");
        try {
          String encodedToken = URLEncoder.encode(ssoToken, "UTF-8");

          if (intent != null) {
            intent.putExtra("sso_token", encodedToken);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
          } else {
            // If the app is not installed, open the Play Store
            try {
              Uri marketUri = Uri.parse("market://details?id=com.shopzop&referrer=sso_token=" + encodedToken);
              startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
            } catch (ActivityNotFoundException anfe) {
              // Fallback: Open the Play Store in a browser
              Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=com.shopzop&referrer=sso_token=" + encodedToken);
              startActivity(new Intent(Intent.ACTION_VIEW, webUri));
            }
          }

        } catch (UnsupportedEncodingException e) {
          Log.e("URLEncodingError", "Error encoding SSO token: " + e.getMessage());
        }
      } else {
        // SSO Token is empty, fetch the location first
        Log.e("SSOTokenError", "SSO Token is empty. Cannot proceed.");
        fetchLocation();
      }

    }

  private void requestStoragePermission() {

    ActivityCompat.requestPermissions(dashboardActivity, permissionList, 2);

  }
  public static Bitmap viewToBitmap(View view) {
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    view.draw(canvas);
    return bitmap;
  }

  private void submitUpgradeInterest(Subscriber subscriber, String txt, Dialog offerDialog) {
    progressBar.setVisibility(View.VISIBLE);
    UpgradeOfferRequest upgradeOfferRequest = new UpgradeOfferRequest();
    upgradeOfferRequest.setUserId(SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userIdKey()));
    upgradeOfferRequest.setUserType(SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userTypeKey()));
    upgradeOfferRequest.setInterestedFlag(txt);
    upgradeOfferRequest.setSMSID(String.valueOf(subscriber.getSmsId()));
    upgradeOfferRequest.setUpgradeFlag(String.valueOf(subscriber.getUpgradeFlag()));
    upgradeOfferRequest.setSource("MT");
    upgradeOfferRequest.setDeviceId(Settings.Secure.getString(dashboardActivity.getContentResolver(), Settings.Secure.ANDROID_ID));
    upgradeOfferRequest.setBrandName("ACMEVISION");
    Gson mapper = new Gson();
    String jsonString = mapper.toJson(upgradeOfferRequest);
    EncodedRequestt encodedRequestt = new EncodedRequestt();
    encodedRequestt.setInputData(new AY().desENC(jsonString));

      ApiClientFactory.createVoucherClient().create(ApiService.class)
              .upgradeConsentLogDetails(encodedRequestt)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new io.reactivex.Observer<String>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onNext(String encryptedResponse) {

                  try {
                    if (dashboardActivity != null) {
                      progressBar.setVisibility(View.GONE);
                      String json = new String(new AY().desDC(encryptedResponse));
                      UpgradeOfferResponse response = mapper.fromJson(json, UpgradeOfferResponse.class);

                      DashboardFragment.this.subscriber = null;
                      showSsoLink();
                      if (response.getErrorCode() == 0 && response.getOfferresult() != null) {
                        dialogHelper.showDialogBox(response.getOfferresult());
                      } else if (response.getErrorMsg() != null) {
                        dialogHelper.showDialogBox(response.getErrorMsg());
                      } else {
                        dialogHelper.showDialogBox(getResources().getString(in.evrolor.activity.R.string.something_wrong));
                      }
                      DashboardFragment.this.offerDialog.dismiss();
                    }


                  } catch (Exception e) {
                    e.printStackTrace();
                    dialogHelper.showDialogBox(getResources().getString(in.evrolor.activity.R.string.something_wrong));

                  }
                }

                @Override
                public void onError(Throwable e) {
                  if (dashboardActivity != null) {
                    progressBar.setVisibility(View.GONE);
                    dialogHelper.showDialogBox(getResources().getString(in.evrolor.activity.R.string.something_wrong));
                    DashboardFragment.this.offerDialog.dismiss();
                  }
                }

                @Override
                public void onComplete() {
                  if (dashboardActivity != null) {
                    progressBar.setVisibility(View.GONE);
                  }
                }
              });

  }

  private void checkBoxUpgradeEligibility(boolean mpegUpgrade) {

    if(dialogHelper!=null) {
      dialogHelper.showProgress();
    }
    BoxUpgradePlanRequest boxUpgradePlanRequest=new BoxUpgradePlanRequest();

    boxUpgradePlanRequest.setOrganization("1");
    boxUpgradePlanRequest.setSmsid(subscriber.smsId);

    Log.d("smsId", "getBoxUpgradeEligibility: "+subscriber.smsId);
    boxUpgradePlanRequest.setVcNo(subscriber.vcNo);

    Gson mapper = new Gson();
    String jsonString = mapper.toJson(boxUpgradePlanRequest);
    EncodedRequestt encodedRequestt = new EncodedRequestt();
    encodedRequestt.setInputData(new AY().desENC(jsonString));

      ApiClientFactory.createBoxUpgradeClient(dashboardActivity).create(ApiService.class)
              .validateVcNo(encodedRequestt)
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
                public void onNext(String encryptedResponse) {

                  if (dashboardActivity != null) {
                    String json = new String(new AY().desDC(encryptedResponse));
                    Log.d("jsonString", "onNext: " + json);
                    if (dialogHelper != null) dialogHelper.dismissProgress();


                    BoxUpgradeResponse boxUpgradeResponse = mapper.fromJson(json, BoxUpgradeResponse.class);

                    Log.d("boxUpgradeResponse", json);
                    if(boxUpgradeResponse!=null&&boxUpgradeResponse.getData()!=null&& boxUpgradeResponse.getData().size()>0&&boxUpgradeResponse.getErrorCode()!=null&&boxUpgradeResponse.getErrorCode()==0){

                      if(mpegUpgrade){
                        ArrayList arr=new ArrayList();

                        for(int i=0;i< boxUpgradeResponse.getData().size();i++){
                         ArrayList<Offer> offerList=((BoxUpgradeResult) boxUpgradeResponse.getData().get(i)).getOffer();

                          for(int j=0;j<offerList.size();j++){
                            if(offerList.get(j).getOfferType().equals("MPEG2HD")||offerList.get(j).getOfferType().equals("MPEG2MPEG4")){
                              arr.add(offerList.get(j).getOfferName());
                            }
                          }
                        }
                        if(arr.size()>0) {

                          showMpegOffersDialog(arr);

                        }

                      }else {
                        Intent intent = new Intent(getActivity(), BoxUpgradeActivity.class);
                        intent.putParcelableArrayListExtra("resultData", boxUpgradeResponse.getData());

                        startActivity(intent);
                      }

                    }else {
                      dialogHelper.showDialogBox(boxUpgradeResponse.getErrorMsg());
                    }

                  }
                }

                @Override
                public void onError(Throwable e) {

                  if (dashboardActivity != null) {
                    dialogHelper.dismissProgress();
                    dialogHelper.showDialogOnly(e.getLocalizedMessage());
                  }
                }
              });

  }

  // ---------------------- Other utility methods ----------------------
  private void clearPreferenceFlags() {
    preferenceStore.putString(PrefKeys.primaryFlagKey(), "0");
    preferenceStore.putString(PrefKeys.secondaryFlagKey(), "0");
  }

  private long currentTimeSeconds() {
    return System.currentTimeMillis() / 1000L;
  }



  private void sendSmsToRmn(String rmn,String smsId,String text){
    HashMap<String, String> requestBody = new HashMap<>();
    requestBody.put("SMSID", smsId);
    requestBody.put("RMNMobileNo", rmn);
    requestBody.put("MSGText", text);
    requestBody.put("Source","MT");
    requestBody.put("Organization", "AcmeVision");
    requestBody.put("Flag", "222");
    requestBody.put("UserID", SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userIdKey()));
    Gson mapper = new Gson();
    String jsonString = mapper.toJson(requestBody);

    /*Prepare Encoded Request*/
    EncodedRequestt encodedRequest=new EncodedRequestt();
    encodedRequest.setInputData(new AY().desENC(jsonString));


      ApiClientFactory.createVoucherClient4().create(ApiService.class)
              .insertSmsDetails(encodedRequest)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new io.reactivex.Observer<String>() {

                private void enableSendIconWithDelay() {
                  int delayMillis = 10 * 6000;

                  new Handler().postDelayed(() -> smsSendIcon.setEnabled(true), delayMillis);
                }

                @Override
                public void onComplete() {

                }
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onNext(String encryptedResponse) {
                  enableSendIconWithDelay();
                  try {
                    if (encryptedResponse != null) {
                      String json = new String(new AY().desDC(encryptedResponse));
                      ApiClientFactory.logEvent("jsonString",json);
                      SendSmsResponse response = mapper.fromJson(json, SendSmsResponse.class);
                      if (response.getErrorCode() != null && response.getErrorCode() == 0) {
                        if (response.getData() != null && response.getData().getSmstextout() != null)
                          dashboardActivity.showAlert(response.getData().getSmstextout());
                        else
                          dashboardActivity.showAlert(dashboardActivity.getResources().getString(in.evrolor.activity.R.string.something_wrong));
                      } else {
                        smsSendIcon.setEnabled(true);
                        dashboardActivity.showAlert(response.getErrorMsg());
                      }
                    }else {
                      smsSendIcon.setEnabled(true);
                    }

                  } catch (Exception e) {
                    e.printStackTrace();
                    smsSendIcon.setEnabled(true);
                  }
                }

                @Override
                public void onError(Throwable e) {

                }
              });

  }
  private void loadDesEncryptionConfig() {
    try {
      String configJson = AppConfigs.Companion.getVerifyKeysConfigs("DESEncryptionDetails");

      if (configJson != null) {
        JSONObject json = new JSONObject(configJson);
        ChannelIds.desKey = json.getString("key");
        ChannelIds.desFactory = json.getString("factory");
        ChannelIds.desPadding = json.getString("padding");
        if(json.has("ApiKey"))
          ChannelIds.apiKey = json.getString("ApiKey");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }


  }
  private void setupImageSlider(View view) {
    galleryLayout = view.findViewById(in.evrolor.activity.R.id.imageGallery);
    sliderPager = view.findViewById(in.evrolor.activity.R.id.imageviewPager);
    // Scroll hit duration between 2 images.
    sliderPager.startAutoScroll(10000);
    bitmapList = new ArrayList<>();
    BitmapClass bc;
    bc = new BitmapClass();
    bc.setmBitmap(BitmapFactory.decodeResource(getResources(), in.evrolor.activity.R.drawable.slider1_big));
    bc.setLcnDetailsClickableId(1);
    bitmapList.add(bc);
    sliderAdapter = new GalleryPagerAdapter(dashboardActivity, bitmapList);
    // Set up Auto-scroll slider
    sliderPager.setAdapter(sliderAdapter);
  }

  private void checkPinCode(String pinCode) {
    boolean isInternetAvailable = dashboardActivity.checkInternet();
    if (isInternetAvailable) {
      if (context != null) {
        loadingLayout.setVisibility(View.VISIBLE);

        HashMap<String, String> requestBody = new HashMap<>();
        requestBody.put("PinCodeName", pinCode);
        AY des = new AY();
        Gson mapper = new Gson();
        String jsonString = mapper.toJson(requestBody);

        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(des.desENC(jsonString));

        ApiClientFactory.createApiCallClientAltHttps(context).create(ApiService.class)
                .getNonContactableSubsCityPinByPinCodeName(encodedRequestt)
                .enqueue(new retrofit2.Callback<String>() {

          private void showResult() {
            if (pinCodeResult != null && !pinCodeResult.isEmpty()) {
              pinCodeParts = pinCodeResult.split(",");
              try {
                if(pinCodeParts != null && pinCodeParts[0] != null &&pinCodeParts[0].equalsIgnoreCase("0")){
                  pinCodeEdit.setText("");
                  dialogHelper.showDialogOnly("PIN code is not serviceable");
                }else if (pinCodeParts != null && pinCodeParts[3] != null) {
                  cityEdit.setText(pinCodeParts[3]);
                }
              } catch (Exception e) {
                pinCodeEdit.setText("");
                dialogHelper.showDialogOnly("PIN code is not serviceable");
              }
            } else {
              dialogHelper.showDialogOnly(getString(in.evrolor.activity.R.string.unable_to_process));
            }
          }

          @Override
          public void onResponse(
                  retrofit2.Call<String> call,
                  retrofit2.Response<String> response
          ) {

            if (response.isSuccessful()) {

              if (response.body() != null && !response.body().isEmpty()) {
                String decrypted =
                        new String(des.desDC(response.body()));

                try {
                  JSONObject jsonResponse =
                          new JSONObject(decrypted);

                  int errorCode =
                          jsonResponse.getInt("ErrorCode");

                  if (errorCode == 0) {

                    JSONObject resultObject =
                            jsonResponse.getJSONObject("Result");

                    pinCodeResult =
                            NullSafe.nullToEmpty(
                                    resultObject.getString("Data")
                            );
                    dashboardActivity.runOnUiThread(() ->
                            showResult());

                  } else {

                    String error =
                            jsonResponse.getString("ResultDesc");

                    dialogHelper.showDialogOnly(error);
                  }

                } catch (JSONException e) {
                  // Ignore parsing error
                }

              } else {

                pinCodeEdit.setText("");

                dialogHelper.showDialogOnly(pinCodeResult);
              }

            } else {

              showAlertIfActive(
                      context.getResources()
                              .getString(in.evrolor.activity.R.string.something_wrong)
              );
            }

            loadingLayout.setVisibility(View.GONE);
          }

          @Override
          public void onFailure(
                  retrofit2.Call<String> call,
                  Throwable t
          ) {

            loadingLayout.setVisibility(View.GONE);

            showAlertIfActive(
                    context.getResources()
                            .getString(in.evrolor.activity.R.string.something_wrong)
            );
          }
        });

      }
    } else {
      showAlertIfActive(context.getResources().getString(in.evrolor.activity.R.string.Check_internet));
    }
  }
  private void showRmnChangeOptionDialog(String newRmn) {
    AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);

    View view = LayoutInflater.from(dashboardActivity).inflate(in.evrolor.activity.R.layout.rmn_change_option_layout, null);

    builder.setView(view);

    AlertDialog optionDialog = builder.create();
    optionDialog.setCanceledOnTouchOutside(false);
    optionDialog.setCancelable(true);
    optionDialog.show();
    TextView title_tv = view.findViewById(in.evrolor.activity.R.id.title_tv);
    TextView messge = view.findViewById(in.evrolor.activity.R.id.message_tv);
    LinearLayout selector_rg = view.findViewById(in.evrolor.activity.R.id.selector_rg);
    ImageView tv_select = view.findViewById(in.evrolor.activity.R.id.tv_rbt);
    ImageView mobile_select = view.findViewById(in.evrolor.activity.R.id.mobile_rbt);
    LinearLayout button_container_ll = view.findViewById(in.evrolor.activity.R.id.button_container_ll);
    Button ok_btn = view.findViewById(in.evrolor.activity.R.id.ok_btn);
    Button cancel_btn = view.findViewById(in.evrolor.activity.R.id.cancel_btn);
    messge.setText("Subscriber is having the RMN (New & Last Updated)?");
    button_container_ll.setVisibility(View.VISIBLE);
    selector_rg.setVisibility(View.GONE);
    ok_btn.setText("Yes");
    cancel_btn.setText("No");
    ok_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (optionDialog != null && optionDialog.isShowing()) {
          optionDialog.dismiss();
        }
        isNewRmn=0;
        isRmnSelected=true;
        updateRmn(newRmn, true,"","",true,null);

      }
    });
    cancel_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (optionDialog != null && optionDialog.isShowing()) {
          optionDialog.dismiss();
        }
        isRmnSelected=false;
        if(active){
          isNewRmn = 1;
        }else {
          isNewRmn = 0;
        }
        updateRmn(newRmn, true,"","",true,null);

      }
    });








  }

    private void checkDishSmartEligibility(String msisdn, String service) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SMSID", service);
        map.put("MobileNo", msisdn);
        map.put("Organization", "Northwind");

        Gson json = new Gson();
        String jsonStr = json.toJson(map);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(jsonStr));

        ApiClientFactory.createVoucherClient4().create(TradeAppService.class)
                .obtbSubscriberEligibility(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(String responseString) {
                        try {
                            if (responseString != null) {

                                AY nativeDes = new AY();
                                String decryptResponse = new String(nativeDes.desDC(responseString));
                                ApiClientFactory.logEvent("jsonString", decryptResponse);

                                Gson json = new Gson();
                                DishSmartEligibilityResponse response = json.fromJson(decryptResponse, DishSmartEligibilityResponse.class);


                                if (response.getErrorCode() == 0) {

                                    if (response.getData() != null && response.getData().getEligibleFlag() == 0) {
                                        dishSmartValueText.setText("Not Eligible");

                                        dishSmartValueText.setBackgroundColor(Color.parseColor("#FAE7E2"));
                                        dishSmartValueText.setTextColor(Color.parseColor("#AA4F33"));
                                        dishSmartInfoIcon.setVisibility(View.VISIBLE);
                                        dishSmartSendIcon.setVisibility(View.GONE);
                                        dishSmartInfoIcon.setOnClickListener(v -> {
                                            dashboardActivity.showAlert(response.getData().getRemark());
                                        });
                                        setInfoViewsVisible(true);
                                    } else if (response.getData() != null && response.getData().getEligibleFlag() == 1) {
                                        dishSmartValueText.setText("Eligible");

                                        dishSmartValueText.setBackgroundColor(Color.parseColor("#EDFBDC"));
                                        dishSmartValueText.setTextColor(Color.parseColor("#659C24"));
                                        dishSmartInfoIcon.setVisibility(View.GONE);
                                        dishSmartSendIcon.setVisibility(View.VISIBLE);
                                        dishSmartSendIcon.setEnabled(true);
                                        dishSmartSendIcon.setOnClickListener(v -> {
                                            DialogHelper2.showSendSmsDialog(response.getData().getRemark(), dashboardActivity, () -> {
                                                if (response.getData() != null && response.getData().getMobileno().length() >= 10) {
                                                    dishSmartSendIcon.setEnabled(false);
                                                    sendSmsToRmn(response.getData().getMobileno(), service, response.getData().getSMSTEXT());
                                                } else {
                                                    dashboardActivity.showAlert("Please update your mobile number.");
                                                }
                                            });
                                        });
                                        setInfoViewsVisible(true);
                                    } else if (response.getData() != null && response.getData().getEligibleFlag() == 2) {
                                        dishSmartValueText.setText("Availed");

                                        dishSmartValueText.setBackgroundColor(Color.parseColor("#EDFBDC"));
                                        dishSmartValueText.setTextColor(Color.parseColor("#659C24"));
                                        dishSmartInfoIcon.setVisibility(View.GONE);
                                        dishSmartSendIcon.setVisibility(View.GONE);
                                        setInfoViewsVisible(true);
                                    } else {
                                        setInfoViewsVisible(false);
                                    }

                                }

                            } else {
                                setInfoViewsVisible(false);
                            }
                        } catch (Exception ex) {
                            setInfoViewsVisible(false);
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        setInfoViewsVisible(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showEligibilityDialog(MapAddOnEligbilityResponse.Result result) {

        AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
        builder.setMessage("Customer are eligible for subscription of any " + result.getRequiredPack() + " Mera Apna Pack channels FREE. Tap OK to choose now. ")
                .setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();

                        if (dashboardActivity.checkInternet()) {
                            openAddonPicker(result);
                        } else {
                            dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));
                        }
                    }
                });
        AlertDialog mAlertDialog = builder.create();
        try {
            mAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadTechCoordinatorPic() {

        GetTechCoordinatorRequest request = new GetTechCoordinatorRequest();
        request.setUserID(SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userIdKey()));
        request.setUsertype(SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userTypeKey()));
        request.setOrganization(1);

        Gson json = new Gson();
        String jsonStr = json.toJson(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(jsonStr));

        ApiClientFactory.createVoucherClient4().create(TradeAppService.class)
                .getDstUserPic(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(String responseString) {
                        if (responseString != null) {
                            try {
                                dialogHelper.dismissProgress();

                                AY nativeDes = new AY();
                                String decryptResponse = new String(nativeDes.desDC(responseString));
                                ApiClientFactory.logEvent("jsonString", decryptResponse);
                                Gson json = new Gson();
                                GetTechCoordinatorPicResponse response = json.fromJson(decryptResponse, GetTechCoordinatorPicResponse.class);
                                if (response.getErrorCode() == 0) {
                                    Log.d("hycdbb", "profileimage: " + response.getData().get(0).getImage());
                                    if (!response.getData().isEmpty()) {
                                        preferenceStore.putString(PrefKeys.profileImageKey(), response.getData().get(0).getImage());
                                    }
                                } else {
                                    dashboardActivity.showAlert(response.getErrorMsg());
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showMpegOffersDialog(ArrayList<String> specialOffsersList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
        LayoutInflater inflater = dashboardActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_listview_mpeg_offers, null);

        builder.setView(dialogView);
        ListView listView = dialogView.findViewById(R.id.attendeesListView);
        TextView offerTypeView = dialogView.findViewById(R.id.txtofferType);

        offerTypeView.setText("MPEG2 Offers");

        OnlyForUAdapter onlyForUAdapter = new OnlyForUAdapter(dashboardActivity, specialOffsersList);
        listView.setAdapter(onlyForUAdapter);


        builder.setPositiveButton("OK", (dialog, which) -> {
            dismissDialog(dialog, which);
        });

        try {
            alertDialogTwo = builder.create();
            if (dashboardActivity != null && alertDialogTwo != null) {
                if (isAdded() || isResumed()) {
                    if (!dashboardActivity.isFinishing())
                        alertDialogTwo.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showAlertIfActive(String message) {

        if (dashboardActivity != null && !dashboardActivity.isFinishing())
            dashboardActivity.showAlert(message);

    }

    private void fetchLocationIfOnline(final String code, int brand) {
        if (dashboardActivity.checkInternet())
            withLocation(code, brand);
        else
            dialogHelper.showDialogBox(dashboardActivity.getResources().getString(R.string.no_internet));
    }

    private void showOfferListDialog(ArrayList<OfferOnlyforU> offers) {

        if (dashboardActivity.isFinishing())
            return;

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(dashboardActivity);
        LayoutInflater inflater = dashboardActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_listview_ofu, null);

        builder.setView(dialogView);

        ListView listView = dialogView.findViewById(R.id.attendeesListView);
        TextView offerTypeView = dialogView.findViewById(R.id.txtofferType);

        if (offers.size() > 0 && offers.get(0) != null && offers.get(0).getOfferType() != null) {
            offerTypeView.setText(offers.get(0).getOfferType() + " Offer");

        }
        amountEdit.setEnabled(true);
        amountEdit.setClickable(true);
        submitButton3.setEnabled(true);
        submitButton3.setClickable(true);
        submitButton3.setBackgroundColor(getResources().getColor(R.color.orange));

        listView.setAdapter(new OnlyForUOfferAdapter(dashboardActivity, offers, 3));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                alertDialogTwo.dismiss();

                try {
                    amountEdit.setText("" + (int) offers.get(position).getAmount());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (loadingLayout != null)
                    loadingLayout.setVisibility(View.GONE);

            }
        });

        try {
            alertDialogTwo = builder.create();
            if (dashboardActivity != null && alertDialogTwo != null) {

                if (isAdded() || isResumed()) {

                    if (!dashboardActivity.isFinishing())
                        alertDialogTwo.show();
                }

            }
        } catch (Exception e) {

        }
    }

    // Loads today's attendance record to cache the user's name and profile image.
    private void loadAttendance() {
        DialogHelper2 helper = dialogHelper;
        if (helper != null) {
            helper.showProgress();
        }
        String androidId = Settings.Secure.getString(dashboardActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        Calendar calendar = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        WifiManager wifiManager = (WifiManager) dashboardActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ipAddress = wifiManager != null ? Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress())
                : null;
        dealerId = PreferenceReader.getStoredInt(dashboardActivity);
        dealerCode = SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userTypeKey());
        IsdDataRequest request = new IsdDataRequest(dealerId, dealerCode, androidId, ipAddress, today + " 00:00:00.000",
                today + " 23:59:59", "1", "MT");

        Gson json = new Gson();
        String jsonStr = json.toJson(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(jsonStr));

        ApiClientFactory.createVoucherClient4().create(TradeAppService.class)
                .getAttendance(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (dialogHelper != null) {
                            dialogHelper.dismissProgress();
                        }
                    }

                    @Override
                    public void onNext(String responseString) {
                        try {
                            if (dialogHelper != null) {
                                dialogHelper.dismissProgress();
                            }
                            if (responseString != null) {
                                dialogHelper.dismissProgress();
                                String decryptResponse = new String(new AY().desDC(responseString));
                                ApiClientFactory.logEvent("jsonString", decryptResponse);
                                GetAttendanceResponse response = new Gson().fromJson(decryptResponse, GetAttendanceResponse.class);
                                int errorCode = response.getErrorCode();
                                String empty = "";
                                if (errorCode == 0 && response.getData() != null) {
                                    preferenceStore.putString(PrefKeys.userNameKey(),
                                            response.getData().get(0).getName() != null
                                                    ? response.getData().get(0).getName() : "");
                                }
                                if (response.getErrorCode() == 0 && response.getData() != null) {
                                    preferenceStore.putString(PrefKeys.profileImageKey(),
                                            response.getData().get(0).getImageData() != null
                                                    ? response.getData().get(0).getImageData() : empty);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            if (dialogHelper != null) {
                                dialogHelper.dismissProgress();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (dialogHelper != null) {
                            dialogHelper.dismissProgress();
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    private void loadInstantScript() {
        InstantScriptRequest request = new InstantScriptRequest();
        String userId = SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userIdKey());
        if (userId != null && !userId.isBlank()) {
            int id = 0;
            try {
                id = Integer.parseInt(userId.trim());
            } catch (Exception e) {
            }
            request.setUserID(id);
        }
        request.setUserType(SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userTypeKey()));
        request.setSource("MT");
        request.setBrand(1);

        Gson json = new Gson();
        String jsonStr = json.toJson(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(jsonStr));

        ApiClientFactory.createApiClient().create(TradeAppService.class)
                .getInstantScript(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onNext(String responseString) {
                        if (responseString != null) {
                            try {
                                String decryptResponse = new String(new AY().desDC(responseString));
                                ApiClientFactory.logEvent("jsonString", decryptResponse);
                                InstantScriptResponse response = new Gson().fromJson(decryptResponse, InstantScriptResponse.class);
                                if (response != null && response.getErrorCode() == 0) {
                                    if (response.getResult() != null && response.getResult().getResponseCode() == 200) {
                                        if (response.getResult().getScriptData() != null
                                                && response.getResult().getScriptData().size() > 0) {
                                            containerLayout.setVisibility(View.VISIBLE);
                                            if (response.getResult().getScriptData().get(0).getScrollMessage() != null) {
                                                scriptMessageText.setText(response.getResult().getScriptData().get(0).getScrollMessage());
                                                scriptMarqueeText.setText(response.getResult().getScriptData().get(0).getScrollMessage());
                                            } else {
                                                containerLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            containerLayout.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    containerLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                containerLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.d("error", "error: " + t.getMessage());
                        containerLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    @SuppressLint("MissingPermission")
    private void withLocation(final String code, int brand) {
        if (isLocationEnabled()) {
            dialogHelper.showProgress();
            locationClient.getLastLocation().addOnCompleteListener(task -> sendLocation(code, brand, task));
        } else {
            Toast.makeText(dashboardActivity, "Please turn on location", Toast.LENGTH_LONG).show();
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    private void showRmnChangeDialog() {
        newMobileNo = extraInput.getText().toString().trim();
        if (validateMobileNumber(newMobileNo)) {
            boolean showDialog = true;
            try {
                // The stored number is masked, so the masked form of the new one is compared
                if (subscriber.mobileNo != null && !subscriber.mobileNo.isEmpty()) {
                    String masked = DialogHelper2.maskString(newMobileNo, 2, newMobileNo.length() - 2, '*');
                    if (subscriber.mobileNo.equalsIgnoreCase(masked)) {
                        showDialog = false;
                    }
                }
            } catch (Exception e) {
                showDialog = true;
            }
            if (showDialog) {
                AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
                View view = LayoutInflater.from(dashboardActivity)
                        .inflate(R.layout.rmn_change_option_layout, null);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.show();
                TextView title_tv = view.findViewById(R.id.title_tv);
                TextView message_tv = view.findViewById(R.id.message_tv);
                LinearLayout selectorRg = view.findViewById(R.id.selector_rg);
                ImageView tv_rbt = view.findViewById(R.id.tv_rbt);
                ImageView mobile_rbt = view.findViewById(R.id.mobile_rbt);
                LinearLayout button_containerLL = view.findViewById(R.id.button_container_ll);
                Button ok_btn = view.findViewById(R.id.ok_btn);
                Button cancel_btn = view.findViewById(R.id.cancel_btn);
                if (subscriber.mobileNo != null && !subscriber.mobileNo.isEmpty()) {
                    button_containerLL.setVisibility(View.GONE);
                    selectorRg.setVisibility(View.VISIBLE);
                    message_tv.setText("Are you sure, you want to change your mobile number. Please select Dish Key received mode.");
                } else {
                    button_containerLL.setVisibility(View.VISIBLE);
                    selectorRg.setVisibility(View.GONE);
                }
                mobile_rbt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        updateRmn(newMobileNo, true, "", "", true, null);
                    }
                });
                tv_rbt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        updateRmn(newMobileNo, true, "", "", false, null);
                    }
                });
                ok_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        updateRmn(newMobileNo, true, "", "", false, null);
                    }
                });
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        String maskedMobile = subscriber.mobileNo;
                        try {
                            maskedMobile = DialogHelper2.maskString(maskedMobile, 2, maskedMobile.length() - 2, '*');
                            titleText.setText(maskedMobile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        extraInput.setVisibility(View.GONE);
                        logoImage.setVisibility(View.GONE);
                        editIcon.setVisibility(View.VISIBLE);
                        titleText.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                DialogHelper2.showErrorDialog("Please enter your new RMN", dashboardActivity);
            }
        }
    }

    public void loadOnlyForUOffers(String smsID, int showType) {
        loadingLayout.setVisibility(View.VISIBLE);
        OnlyforUOfferRequest onlyforUOfferRequest = new OnlyforUOfferRequest();
        onlyforUOfferRequest.setSMSID(smsID);
        onlyforUOfferRequest.setShowType(String.valueOf(showType));
        onlyforUOfferRequest.setSourceType("Mob_TradeApp");

        Gson parser = new Gson();
        String request_str = parser.toJson(onlyforUOfferRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(request_str));

        TradeAppService dthDTVAppService = ApiClientFactory.createSvcClientAlt(
                dashboardActivity).create(TradeAppService.class);
        dthDTVAppService.getOnlyForYouOfferV1(encodedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            if (dashboardActivity != null) {
                                loadingLayout.setVisibility(View.GONE);
                                String response_de = new String(new AY().desDC(response));
                                Log.d("check_json", "" + response_de);
                                OnlyforUResponse onlyforUResponse = parser.fromJson(response_de, OnlyforUResponse.class);
                                if (loadingLayout != null) {
                                    loadingLayout.setVisibility(View.GONE);
                                }
                                textviewLTR.setVisibility(View.VISIBLE);
                                if (dashboardActivity != null && (isAdded() || isResumed()) &&
                                        !dashboardActivity.isFinishing()) {
                                    if (onlyforUResponse.getData() != null
                                            && onlyforUResponse.getData().size() > 0) {
                                        showOfferListDialog(onlyforUResponse.getData());
                                    } else {
                                        amountEdit.setEnabled(true);
                                        amountEdit.setClickable(true);
                                        submitButton3.setEnabled(true);
                                        submitButton3.setClickable(true);
                                        submitButton3.setBackgroundColor(getResources().getColor(R.color.orange));
                                        if (fromOffers) {
                                            if (dashboardActivity != null) {
                                                fromOffers = false;
                                                dashboardActivity.showAlert("offer not available.");
                                            }
                                        }
                                    }
                                    if (dashboardActivity != null && (isAdded() || isResumed()) &&
                                            !dashboardActivity.isFinishing()) {
                                        dashboardActivity.setViewTreeEnabled(bannerContainer, true);
                                        loadingLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (dashboardActivity != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                        amountEdit.setEnabled(true);
                        amountEdit.setClickable(true);
                        submitButton3.setEnabled(true);
                        submitButton3.setClickable(true);
                        submitButton3.setBackgroundColor(context.getResources().getColor(R.color.orange));
                        if (fromOffers) {
                            if (dashboardActivity != null) {
                                fromOffers = false;
                                dashboardActivity.showAlert("offer not available.");
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    public void updateRmn(String mobileNo, boolean skipOTP, String otp, String otpNew, boolean internal, AlertDialog dialog) {
        if (dialogHelper != null) {
            dialogHelper.showProgress();
        }
        ApiClientFactory apiClientFactory = new ApiClientFactory();
        TradeAppService service = apiClientFactory.createVoucherClientFromContext(dashboardActivity).create(TradeAppService.class);
        AY des = new AY();
        Gson mapper = new Gson();
        UpdateRmnRequest updateRmnRequest = new UpdateRmnRequest();
        updateRmnRequest.setAltMobileNo(mobileNo);
        updateRmnRequest.setVCNO(subscriber.getVcNo());
        updateRmnRequest.setSource("MT");
        String ztRowId_str = SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.entityIdKey());
        int ztRowId = Integer.parseInt(ztRowId_str);
        updateRmnRequest.setZTRowid(ztRowId);
        updateRmnRequest.setSMSID(subscriber.getSmsId());
        updateRmnRequest.setBrand("DISHTV");
        if (skipOTP) {
            updateRmnRequest.setOTP("0");
            updateRmnRequest.setOTPNew("0");
        } else {
            updateRmnRequest.setOTP(otp);
            updateRmnRequest.setOTPNew(otpNew);
        }
        updateRmnRequest.setInfrontOfTv(internal ? "0" : "1");
        updateRmnRequest.setMobileType("P");
        updateRmnRequest.setIsNewRMN(isNewRmn);
        String request_str = mapper.toJson(updateRmnRequest);
        String encodedData = request_str;
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(des.desENC(encodedData == null ? "" : encodedData));
        service.insertUpdateCustomerRmnWithOtp(encodedRequest).clone().enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                if (dialogHelper != null) {
                    dialogHelper.hideProgress();
                }
                dashboardActivity.showAlert(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> ht) {
                String result = ht.body();
                if (dialogHelper != null) {
                    dialogHelper.hideProgress();
                }
                String decodeRes = new String(des.desDC(result));
                ResponseZTRow response = mapper.fromJson(decodeRes, ResponseZTRow.class);
                if (response != null) {
                    if (response.getErrorCode().equalsIgnoreCase("0")) {
                        if (skipOTP) {
                            showRmnOtpDialog(mobileNo, skipOTP, internal);
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            String maskedMobile = mobileNo;
                            try {
                                maskedMobile = DialogHelper2.maskString(maskedMobile, 2, maskedMobile.length() - 2, '*');
                                titleText.setText(maskedMobile);
                                subscriber.mobileNo = maskedMobile;
                                mapper.toJson(subscriber);
                                extraInput.setVisibility(View.GONE);
                                logoImage.setVisibility(View.GONE);
                                editIcon.setVisibility(View.VISIBLE);
                                titleText.setVisibility(View.VISIBLE);
                                dashboardActivity.showAlert(response.getResult());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        dashboardActivity.showAlert(response.getResult() == null ? response.getErrorMsg() : response.getResult());
                    }
                } else {
                    dashboardActivity.showAlert("" + getString(R.string.unable_to_proceed));
                }
            }
        });
    }

    public void submitSurvey() {
        ApiClientFactory apiClientFactory = new ApiClientFactory();
        TradeAppService dthDTVAppService = apiClientFactory
                .createVoucherClientFromContext(dashboardActivity)
                .create(TradeAppService.class);
        SurveyRequest surveyRequest;
        String userid = PreferenceReader.getStoredStringThree(context);
        int entityId = PreferenceReader.getStoredInt(context);
        String entityIdStr = String.valueOf(entityId);
        SurveyUser surveyUser = new SurveyUser(userid, entityIdStr, "0", "0");
        String smsid = null;
        if (hotelDetailsResponse.getResult() != null) {
            smsid = hotelDetailsResponse.getResult().getSMSID();
        }
        surveyRequest = new SurveyRequest(smsid, vcNumberInput.getText().toString(), "1",
                entityIdStr, surveyUser);
        // Encryption
        Gson jsonMapper = new Gson();
        String req_Str = jsonMapper.toJson(surveyRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(req_Str));
        if (dialogHelper != null) {
            dialogHelper.showProgress();
        }
        dthDTVAppService.reconfirmPackages(encodedRequest)
                .enqueue(new ApiCallback<String>() {
                    @Override
                    public void onFailure(ApiCall<String> call, Throwable t) {
                        if (dialogHelper != null) {
                            dialogHelper.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(ApiCall<String> call, ApiResponse<String> ht) {
                        try {
                            if (dashboardActivity != null) {
                                if (dialogHelper != null) {
                                    dialogHelper.hideProgress();
                                }
                                if (ht.body() != null && !ht.body().isEmpty()) {
                                    String decryptString = new String(new AY().desDC(ht.body()));
                                    String errorMessage;
                                    SurveyResponse surveyResponse = jsonMapper.fromJson(decryptString, SurveyResponse.class);
                                    if (surveyResponse.getErrorCode() == 0) {
                                        bottomLayout.setVisibility(View.GONE);
                                        dialogHelper.showMessage(surveyResponse.getMessage());
                                        vcNumberInput.setText("");
                                        hotelNameText.setText("");
                                        addressText.setText("");
                                        discountView.setText("");
                                        activeConnectionText.setText("");
                                    } else {
                                        if (!surveyResponse.getMessage().isEmpty()) {
                                            errorMessage = surveyResponse.getMessage();
                                            dialogHelper.showMessage(errorMessage);
                                        } else {
                                            errorMessage = dashboardActivity.getResources().getString(R.string.try_again_after_some_time);
                                            dialogHelper.showMessage(errorMessage);
                                        }
                                    }
                                } else {
                                    String errorMessage = dashboardActivity.getResources().getString(R.string.try_again_after_some_time);
                                    dialogHelper.showMessage(errorMessage);
                                }
                            }
                        } catch (Exception e) {
                            String error = e.getMessage();
                            Toast.makeText(context, error + "", Toast.LENGTH_SHORT).show();
                            if (dialogHelper != null) {
                                dialogHelper.hideProgress();
                            }
                        }
                    }
                });
    }

    public void updateDashboardTabs() {
        if (dashboardActivity != null) {
            dashboardActivity.toolbarTitle.setVisibility(View.GONE);
            dashboardActivity.notificationView.setVisibility(View.VISIBLE);
            dashboardActivity.balanceLabel.setVisibility(View.VISIBLE);
            dashboardActivity.balanceValue.setVisibility(View.VISIBLE);
            dashboardActivity.logoutButton.setVisibility(View.VISIBLE);
            if (entityType != null && entityType.equalsIgnoreCase("ADL")) {
                dashboardActivity.balanceLabel.setVisibility(View.GONE);
                dashboardActivity.balanceValue.setVisibility(View.GONE);
                dashboardActivity.notificationView.setOnClickListener(this);
                dashboardActivity.logoutButton.setOnClickListener(this);
            } else if (entityType != null && entityType.equals("HM")) {
                dashboardActivity.balanceLabel.setVisibility(View.GONE);
                dashboardActivity.balanceValue.setVisibility(View.GONE);
                dashboardActivity.notificationView.setVisibility(View.GONE);
                dashboardActivity.logoutButton.setOnClickListener(this);
            } else {
                if (preferenceStore.getDecryptedString(PrefKeys.userRoleKey()) != null
                        && !preferenceStore.getDecryptedString(PrefKeys.userRoleKey()).trim().isEmpty()
                        && (preferenceStore.getDecryptedString(PrefKeys.userRoleKey()).equalsIgnoreCase("ISDRT") ||
                        preferenceStore.getDecryptedString(PrefKeys.userRoleKey()).equalsIgnoreCase("ISDRO"))) {
                    dashboardActivity.balanceLabel.setVisibility(View.VISIBLE);
                    dashboardActivity.balanceValue.setVisibility(View.VISIBLE);
                    dashboardActivity.notificationView.setVisibility(View.GONE);
                    dashboardActivity.logoutButton.setOnClickListener(this);
                }
            }
        }
    }

    public void loadBannerDashboard(int entityID, String entityType) {
        loadingLayout.setVisibility(View.VISIBLE);
        BannerDashboardRequest bannerDashboardRequest = new BannerDashboardRequest();
        bannerDashboardRequest.setEntityID("" + entityID);
        bannerDashboardRequest.setEntityType(entityType);

        Gson parser = new Gson();
        String request_str = parser.toJson(bannerDashboardRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(request_str));

        TradeAppService dthDTVAppService = ApiClientFactory.createApiClientWithSvc(
                dashboardActivity).create(TradeAppService.class);
        dthDTVAppService.getBannerDashboard(encodedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String response) {
                        loadingLayout.setVisibility(View.GONE);
                        try {
                            if (dashboardActivity != null) {
                                String response_de = new String(new AY().desDC(response));
                                Log.d("check_banner_res", "" + response_de);
                                BannerDashboardResponse bannerDashboardResponse = parser.fromJson(response_de, BannerDashboardResponse.class);
                                if (bannerDashboardResponse != null
                                        && bannerDashboardResponse.getErrorCode() == 0
                                        && bannerDashboardResponse.getResult().getData().size() >= 0) {
                                    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                                    // Trigger fetch & merge with API data when complete
                                    remoteConfig.fetchAndActivate().addOnCompleteListener(fetchTask -> {
                                        if (fetchTask.isSuccessful()) {
                                            String json = remoteConfig.getString(AppConstants.ssoBannerDataKey);
                                            Log.d("RemoteConfig", "Fetched: " + json);
                                            try {
                                                JSONObject jsonObject = new JSONObject(json);
                                                JSONArray jsonArrayRemotest = jsonObject.getJSONArray("Data");
                                                // 1. Parse remote config data → array
                                                JSONArray dataRemote = jsonArrayRemotest;
                                                // 2. Parse API response → array
                                                JSONArray apiArray = new JSONArray(parser.toJson(bannerDashboardResponse.getResult().getData()));
                                                // 3. Append remote entries after the API entries
                                                for (int i = 0; i < dataRemote.length(); i++) {
                                                    apiArray.put(dataRemote.getJSONObject(i));
                                                }
                                                // 4. Convert combined array → list of SliderImge_New
                                                ArrayList<SliderImge_New> sliderImgeNews = new ArrayList<>();
                                                try {
                                                    for (int i = 0; i < apiArray.length(); i++) {
                                                        sliderImgeNews.add(parser.fromJson(apiArray.getJSONObject(i).toString(), SliderImge_New.class));
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                SliderAdapter adapter = new SliderAdapter(dashboardActivity, sliderImgeNews);
                                                sliderPager.setAdapter(adapter);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Log.e("RemoteConfig", "Failed to merge Remote Config data");
                                            }
                                        } else {
                                            Log.e("RemoteConfig", "Fetch failed");
                                        }
                                    });

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (dashboardActivity != null) {
                            loadingLayout.setVisibility(View.GONE);
                            sliderAdapter = new GalleryPagerAdapter(dashboardActivity, bitmapList);
                            sliderPager.setAdapter(sliderAdapter);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    public void showVcListDialog(ArrayList<VCItem> items) {
        if (dashboardActivity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(dashboardActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.multivc_dialog);
        ListView listView = (ListView) dialog.findViewById(R.id.list);
        listView.setAdapter(new VcItemAdapter(dashboardActivity, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                vcNumberInput2.setText(items.get(position).getVcNO());
                new SubscriberLookupTask().execute("0", items.get(position).getVcNO().trim());
            }
        });
        dialog.show();
    }

    /**
     * Wires every dashboard view and sets its initial state. preferenceStore and dashboardActivity
     * must be set before this is called. The layout must contain every ID used here, since most
     * views are dereferenced without a null check.
     */
    public void bindViews(View view) {
        // Bind views by ID
        updateText = view.findViewById(R.id.update);
        laterText = view.findViewById(R.id.later);
        updateLayout = view.findViewById(R.id.newupdateLayout);

        nameText = view.findViewById(R.id.txtname_value);
        addressText2 = view.findViewById(R.id.txtvc_value);
        areaLabelView = view.findViewById(R.id.txttr_value);
        balanceText2 = view.findViewById(R.id.txtswitchoff_value);

        vcNumberInput2 = view.findViewById(R.id.enter_mobileno);
        vcNumberInput2.setMovementMethod(LinkMovementMethod.getInstance());
        amountEdit = view.findViewById(R.id.edit_amount);
        amountEdit.setMovementMethod(LinkMovementMethod.getInstance());

        onlyForYouButton = view.findViewById(R.id.btnOnlyforyouOffers);
        onlyForYouButton.setOnClickListener(this);
        submitButton3 = view.findViewById(R.id.submit_button);
        actionButton3 = view.findViewById(R.id.pack_change);
        boxUpgradeButton = view.findViewById(R.id.box_upgrade);
        cancelButton = view.findViewById(R.id.eprs_settings);
        earnMoreButton = view.findViewById(R.id.earn_more);
        closeButton = view.findViewById(R.id.ominiOffer);
        activationDetailsButton = view.findViewById(R.id.activationDetails);
        customerDetailsButton = view.findViewById(R.id.customer_details);
        editButton = view.findViewById(R.id.inst_request);
        confirmButton = view.findViewById(R.id.refresh);
        containerLayout = view.findViewById(R.id.instentscriptll);
        cityView = view.findViewById(R.id.instentscripttxt);
        headerText = view.findViewById(R.id.instentscripttxtmain);
        retryButton = view.findViewById(R.id.super_fta);
        actionButton = view.findViewById(R.id.myaccount);

        // B2B_zing livetv
        zingButton = view.findViewById(R.id.zing);
        actionButton2 = view.findViewById(R.id.btnSuperftaAddon);

        // Scrolling Text
        alertText = view.findViewById(R.id.marqueeText);
        // A marquee TextView only scrolls while it is selected.
        alertText.setSelected(true);
        finishButton = view.findViewById(R.id.btnInStock);
        // The stored entity type must be non-null here, because equals is called on it. Only "DL"
        // shows finishButton and attaches its listener. Any other value hides it and leaves it
        // without a listener.
        if (preferenceStore.getDecryptedString(PrefKeys.keyEntityType()).equals("DL")) {
            finishButton.setVisibility(View.VISIBLE);
            finishButton.setOnClickListener(this);
        } else {
            finishButton.setVisibility(View.GONE);
        }
        submitButton2 = view.findViewById(R.id.goButton);
        updateText = view.findViewById(R.id.update);
        submitButton2.setOnClickListener(this);
        moreButton = view.findViewById(R.id.btnMore);
        moreButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        boxUpgradeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        earnMoreButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        actionButton2.setOnClickListener(this);

        loadingLayout = view.findViewById(R.id.loadProgressBarBox);
        progressBar = view.findViewById(R.id.loadProgressBar);
        sliderProgressBar = view.findViewById(R.id.loadProgressBarSlider);
        bannerContainer = view.findViewById(R.id.mainblock);
        dishSmartText = view.findViewById(R.id.tvDishSmart);
        dishSmartColonText = view.findViewById(R.id.tvDishSmartColon);
        dishSmartValueText = view.findViewById(R.id.tvDishSmartValue);
        dishSmartValueLayout = view.findViewById(R.id.llDishSmartValue);
        dishSmartInfoIcon = view.findViewById(R.id.ivDishSmartInfoAction);
        dishSmartSendIcon = view.findViewById(R.id.ivDishSmartSendMessageAction);
        offerLayout = view.findViewById(R.id.llUpgradeOffer);
        balanceView = view.findViewById(R.id.upgradeoffer_text);
        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(dashboardActivity);

        Button addChannelButton = secondButton = view.findViewById(R.id.Button_AddChannel);
        addChannelButton.setOnClickListener(this);
        nextStepButton = view.findViewById(R.id.Button_SVC);

        Button btnWatchoQR = view.findViewById(R.id.btnWatchoQR);
        LinearLayout llWatchoQR = view.findViewById(R.id.llWatchoQR);
        View watchoView = view.findViewById(R.id.watchoView);

        Button btnUpdateLocation = view.findViewById(R.id.btnUpdateLocation);

        btnWatchoQR.setOnClickListener(this);
        btnUpdateLocation.setOnClickListener(this);

        autoRenewText = view.findViewById(R.id.tv_bsp_auto_ren);
        nextStepButton.setOnClickListener(this);

        try {
            // The value is compared case-insensitively to "true", so any other value, including an
            // empty one, hides the QR entry. If an exception is thrown, both views keep their
            // layout visibility.
            if (FirebaseRemoteConfig.getInstance().getString("IS_WATCHO_REFERRAL_ENABLE_PROD").equalsIgnoreCase("true")) {
                llWatchoQR.setVisibility(View.VISIBLE);
                btnWatchoQR.setVisibility(View.VISIBLE);
            } else {
                llWatchoQR.setVisibility(View.GONE);
                btnWatchoQR.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("hacshb", "nontrans: " + preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()));
        // Objects.equals handles a null flag, and only the exact value "1" shows the marquee.
        if (Objects.equals(preferenceStore.getDecryptedString(PrefKeys.keyMarqueeFlag()), "1")) {
            alertText.setVisibility(View.VISIBLE);
        } else {
            alertText.setVisibility(View.GONE);
        }
        fetchDealerFailedCase(SessionManager.obtain(getActivity()).getDecryptedString(PrefKeys.keyEntityType()));

        // Only "DST" users get the location button and the QR layout. watchoView appears only if
        // the remote-config check above already made btnWatchoQR visible, so that check must run
        // first.
        if (preferenceStore.getDecryptedString(PrefKeys.keyUserType()) != null && !preferenceStore.getDecryptedString(PrefKeys.keyUserType()).equalsIgnoreCase("")) {
            if (preferenceStore.getDecryptedString(PrefKeys.keyUserType()).equalsIgnoreCase("DST")) {
                btnUpdateLocation.setVisibility(View.VISIBLE);
                llWatchoQR.setVisibility(View.VISIBLE);
                if (btnWatchoQR.getVisibility() == View.VISIBLE) {
                    watchoView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Scrolls the instant script text in an endless loop
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(6000L); // adjust the duration as needed
        animator.addUpdateListener(animation -> {
            float value = ((Float) (animation.getAnimatedValue())).floatValue();
            float width = cityView.getWidth();
            float translationX = width * value;
            cityView.setTranslationX(translationX);
            headerText.setTranslationX(translationX - width);
        });
        animator.start();

        /* START Instant Script CODE */
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build());

        // Reads the value that is active now. A fetch started later in this method does not change
        // this decision.
        isRunning = mFirebaseRemoteConfig.getBoolean(AppConstants.instantScriptKey);

        if (isRunning) {
            // Checks the entityType field, which starts as an empty string, not the stored entity
            // type read above.
            if (entityType != null && entityType.equalsIgnoreCase("DL")) {
                if (DialogUtils.isNetworkAvailable(dashboardActivity)) {
                    loadInstantScript();
                } else {
                    Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.msg_no_Internet), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            containerLayout.setVisibility(View.GONE);
        }
        /* END Instant Script CODE*/

        textviewLTR = view.findViewById(R.id.textviewLTR);
        textviewLTR.setOnClickListener(clickedView -> {
            loadPaytermOffer(clickedView);
        });

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build());
        // This callback and the synchronous block below both set closeButton's clickability. The
        // value left is whichever runs last. Mode "3" always grays the button here, whatever the
        // eligibility flag says.
        mFirebaseRemoteConfig.fetchAndActivate().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                FirebaseRemoteConfig.getInstance().getString("Quick_Link_Visibility");
                isEligible = FirebaseRemoteConfig.getInstance().getBoolean("Watcho_One_Visibility_PROD");
                Log.e("Watcho_One_Visibility", isEligible + "");
                if (preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()) != null && preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()).equalsIgnoreCase("3")) {
                    closeButton.setClickable(false);
                    closeButton.setText("Watcho One");
                    closeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
                } else if (closeButton != null) {
                    if (isEligible) {
                        closeButton.setClickable(true);
                        closeButton.setText("Watcho One");
                        closeButton.setBackgroundColor(Color.parseColor("#ffa601"));
                    } else {
                        closeButton.setClickable(false);
                        closeButton.setText("Coming Soon");
                        closeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
                    }
                }
            }

        });

        //FEATURE FLAG CHANGES FOR DASHBOARD PROD
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build());
        // loadFeatureFlag receives the completed task whether it succeeded or failed.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> loadFeatureFlag(task));
        submitButton3.setOnClickListener(this);
        actionButton3.setOnClickListener(this);
        alertText.setOnClickListener(this);

        boxUpgradeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        activationDetailsButton.setOnClickListener(this);
        customerDetailsButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        zingButton.setOnClickListener(this);
        // Only notificationView is null-checked. logoutButton is expected to be present whenever
        // notificationView is.
        if (dashboardActivity.notificationView != null) {
            dashboardActivity.notificationView.setOnClickListener(this);
            dashboardActivity.logoutButton.setOnClickListener(this);
        }
        // Page index 1 or 2 disables the zing button. Otherwise pageCount 1 or 2 swaps the icons
        // between that button and the toolbar logo. Any other pageCount leaves both icons
        // unchanged.
        if (AppSession.getInstance().pageIndex == 1 || AppSession.getInstance().pageIndex == 2) {
            zingButton.setEnabled(false);
            zingButton.setBackgroundColor(getResources().getColor(R.color.material_darkest_grey));
        } else {
            zingButton.setEnabled(true);
            if (AppSession.getInstance().pageCount == 1) {
                zingButton.setImageResource(R.drawable.ic_zing);
                dashboardActivity.toolbar.setLogo(R.drawable.icon_dish_logo);
            } else if (AppSession.getInstance().pageCount == 2) {
                zingButton.setImageResource(R.drawable.ic_dish_grey);
                dashboardActivity.toolbar.setLogo(R.drawable.ic_zing);
            }
        }
        // Exceptions from the slider setup are logged and swallowed, so the button states below
        // are still applied.
        try {
            rootView2 = view;
            setupImageSlider(view);
            if (sliderImages != null && dashboardActivity != null) {
                // The adapter is attached only for a non-empty list. A null or empty list still
                // reaches loadBannerDashboard in both branches.
                if (sliderImages.size() > 0) {
                    SliderAdapter adapterView = new SliderAdapter(dashboardActivity, sliderImages);
                    sliderPager.setAdapter(adapterView);
                }
                loadBannerDashboard(dealerId, appliedOffer);
            } else {
                loadBannerDashboard(dealerId, appliedOffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each branch sets clickability after the click listeners above are attached.
        // View.setOnClickListener makes a view clickable again, so attaching a listener after this
        // block would undo the setClickable(false) calls.
        if (preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()) != null && preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()).equalsIgnoreCase("1")) {
            activationDetailsButton.setClickable(true);
            activationDetailsButton.setBackgroundColor(Color.parseColor("#ffa601"));

            actionButton3.setClickable(true);
            actionButton3.setBackgroundColor(Color.parseColor("#ff7701"));

            boxUpgradeButton.setClickable(true);
            boxUpgradeButton.setBackgroundColor(Color.parseColor("#ffa601"));

            cancelButton.setClickable(true);
            cancelButton.setBackgroundColor(Color.parseColor("#ff7701"));

            earnMoreButton.setClickable(true);

            // In mode "1", closeButton is the one action left unclickable. earnMoreButton becomes
            // clickable but keeps its current background.
            closeButton.setClickable(false);

            confirmButton.setClickable(true);
            confirmButton.setBackgroundColor(Color.parseColor("#ff7701"));

            retryButton.setClickable(true);
            retryButton.setBackgroundColor(Color.parseColor("#ff7701"));

            actionButton.setClickable(true);
            actionButton.setBackgroundColor(Color.parseColor("#ffa601"));

            zingButton.setClickable(true);
            zingButton.setBackgroundColor(Color.parseColor("#ff7701"));

            addChannelButton.setClickable(true);
            addChannelButton.setBackgroundColor(Color.parseColor("#ffa601"));

            nextStepButton.setClickable(true);
            nextStepButton.setBackgroundColor(Color.parseColor("#ff7701"));

            btnWatchoQR.setClickable(true);
            btnWatchoQR.setBackgroundColor(Color.parseColor("#ef4723"));

            customerDetailsButton.setClickable(true);
            customerDetailsButton.setBackgroundColor(Color.parseColor("#ff7701"));
            moreButton.setClickable(true);
            moreButton.setBackgroundColor(Color.parseColor("#ff7701"));

        } else if (preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()) != null && preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()).equalsIgnoreCase("2")) {
            closeButton.setClickable(true);
            closeButton.setBackgroundColor(Color.parseColor("#ffa601"));

            cancelButton.setClickable(true);
            cancelButton.setBackgroundColor(Color.parseColor("#ff7701"));

            actionButton.setClickable(true);
            actionButton.setBackgroundColor(Color.parseColor("#ffa601"));

            activationDetailsButton.setClickable(false);
            activationDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            actionButton3.setClickable(false);
            actionButton3.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            boxUpgradeButton.setClickable(false);
            boxUpgradeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            earnMoreButton.setClickable(false);
            earnMoreButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            confirmButton.setClickable(false);
            confirmButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            retryButton.setClickable(false);
            retryButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            zingButton.setClickable(false);
            zingButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            addChannelButton.setClickable(false);
            addChannelButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            nextStepButton.setClickable(false);
            nextStepButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            customerDetailsButton.setClickable(false);
            customerDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            moreButton.setClickable(false);
            moreButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            editButton.setClickable(false);
            editButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            submitButton2.setClickable(false);
            submitButton2.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

        } else if (preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()) != null && preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()).equalsIgnoreCase("3")) {
            Log.d("jhbcd", "hjdhs: " + preferenceStore.getDecryptedString(PrefKeys.keyNonTransaction()));
            dashboardActivity.showAlert(preferenceStore.getDecryptedString(PrefKeys.keyAlertMessage().toString()));

            activationDetailsButton.setClickable(false);
            activationDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            actionButton3.setClickable(false);
            actionButton3.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            boxUpgradeButton.setClickable(false);
            boxUpgradeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            earnMoreButton.setClickable(false);
            earnMoreButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            nextStepButton.setClickable(false);
            nextStepButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            btnWatchoQR.setClickable(false);
            btnWatchoQR.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            zingButton.setClickable(false);
            zingButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            addChannelButton.setClickable(false);
            addChannelButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            editButton.setClickable(false);
            editButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            retryButton.setClickable(false);
            retryButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            confirmButton.setClickable(false);
            confirmButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

        } else {
            dashboardActivity.showAlert(preferenceStore.getDecryptedString(PrefKeys.keyAlertMessage().toString()));

            activationDetailsButton.setClickable(false);
            activationDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            actionButton3.setClickable(false);
            actionButton3.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            boxUpgradeButton.setClickable(false);
            boxUpgradeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            cancelButton.setClickable(false);
            cancelButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            earnMoreButton.setClickable(false);
            earnMoreButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));


            customerDetailsButton.setClickable(false);
            customerDetailsButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            moreButton.setClickable(false);
            moreButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            closeButton.setClickable(false);
            closeButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
            zingButton.setClickable(false);
            zingButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));

            addChannelButton.setClickable(false);
            addChannelButton.setBackgroundColor(dashboardActivity.getResources().getColor(R.color.gray));
        }

        // The technician picture is requested only when the network is available. Otherwise the
        // same no-internet toast as above is shown.
        if (DialogUtils.isNetworkAvailable(dashboardActivity)) {
            loadTechCoordinatorPic();
        } else {
            Toast.makeText(dashboardActivity, dashboardActivity.getResources().getString(R.string.msg_no_Internet), Toast.LENGTH_LONG).show();
        }
    }

    public void bindFosViews(View view) {

        updateLayout = (RelativeLayout) view.findViewById(R.id.newupdateLayout);

        loadingOverlay = view.findViewById(R.id.VCrecharge);
        nameText = (TextView) view.findViewById(R.id.txtname_value);
        addressText2 = (TextView) view.findViewById(R.id.txtvc_value);
        areaLabelView = (TextView) view.findViewById(R.id.txttr_value);
        balanceText2 = (TextView) view.findViewById(R.id.txtswitchoff_value);

        boxUpgradeButton = (Button) view.findViewById(R.id.box_upgrade);
        eprsSettingsLayout = (LinearLayout) view.findViewById(R.id.eprs_settings);

        updateText = (TextView) view.findViewById(R.id.update);
        laterText = (TextView) view.findViewById(R.id.later);
        updateText = (TextView) view.findViewById(R.id.update);
        laterText = (TextView) view.findViewById(R.id.later);
        closeImageButton = (ImageButton) view.findViewById(R.id.ImageButton_fos_request);

        installationLayout = (LinearLayout) view.findViewById(R.id.linear_installation);

        vcNumberInput2 = (EditText) view.findViewById(R.id.enter_mobileno);
        amountEdit = (EditText) view.findViewById(R.id.edit_amount);
        onlyForYouButton = (Button) view.findViewById(R.id.btnOnlyforyouOffers);
        submitButton3 = (Button) view.findViewById(R.id.submit_button);
        customerDetailsLayout = (LinearLayout) view.findViewById(R.id.customer_details);
        accountsLayout = (LinearLayout) view.findViewById(R.id.accounts);
        addressLayout = (LinearLayout) view.findViewById(R.id.beatPlan);
        beatPlanText = (TextView) view.findViewById(R.id.beatPlantxt);
        sliderProgressBar = (ProgressBar) view.findViewById(R.id.loadProgressBarSlider);

        if (eprsFlag == 1 && eprsConfigured == 1) {
            beatPlanText.setText("Service Recharge");
        } else {
            beatPlanText.setText("Beat Plan");
        }
        moreButton = (ImageButton) view.findViewById(R.id.btnMore);
        loadingLayout = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        progressBar = (ProgressBar) view.findViewById(R.id.loadProgressBar);
        bannerContainer = (LinearLayout) view.findViewById(R.id.mainblock);
        addressLayout.setOnClickListener(this);
        customerDetailsLayout.setOnClickListener(this);
        accountsLayout.setOnClickListener(this);
        eprsSettingsLayout.setOnClickListener(this);
        closeImageButton.setOnClickListener(this);
        installationLayout.setOnClickListener(this);


        dashboardActivity.primaryActionView.setOnClickListener(this);
        dashboardActivity.secondaryActionView.setOnClickListener(this);


        try {
            rootView2 = view;
            setupImageSlider(view);


            if (sliderImages != null && dashboardActivity != null) {
                if (sliderImages.size() > 0) {
                    SliderAdapter adapter = new SliderAdapter(dashboardActivity, sliderImages);
                    sliderPager.setAdapter(adapter);
                }
                loadBannerDashboard(dealerId, appliedOffer);
            } else {
                loadBannerDashboard(dealerId, appliedOffer);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        if (secAllow == 1) {
            loadingOverlay.setVisibility(View.GONE);
        } else {
            loadingOverlay.setVisibility(View.VISIBLE);
        }

        fetchEntityTagging();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public void onAttach(Context attachedContext) {
        super.onAttach(attachedContext);
        context = attachedContext;
        try {
            listener = (VcItemsCallback) attachedContext;
        } catch (Exception e) {
            System.err.println(e.getMessage());

        }
    }

    public void loadSubscriberDetails() {


        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            if (dashboardActivity.checkInternet()) {

                checkSvcEligibility2();
            }
            final int bizOperationType = subscriber.bizOperationType;
            addressText2.setText("" + subscriber.vcNo);
            nameText.setText(subscriber.name);

            if (subscriber.getSwitchofDate() != null) {

                String dateStr = sdf.format(subscriber.getSwitchofDate());
                balanceText2.setText("" + dateStr);
            }
            payableAmount = (int) (subscriber.totalAlacartePrice == 0 ? Math.ceil(subscriber.packagePrice) : Math.ceil(subscriber.packagePrice + subscriber.totalAlacartePrice));


            String data = FirebaseRemoteConfig.getInstance().getString("TermsAndCondition");
            try {
                JSONObject jsonObject = new JSONObject(data);

                conditionFlag = jsonObject.getInt("showText");
                bizMessage = jsonObject.getString("text");

                if (conditionFlag == 1) {
                    conditionText.setVisibility(View.VISIBLE);
                    conditionText.setText(bizMessage);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


            if (conditionFlag == 1) {
                areaLabelView.setText("Rs. " + payableAmount + "**");

            } else {
                areaLabelView.setText("Rs. " + payableAmount);

            }


            if (dashboardActivity.checkInternet()) {
                requestAddOnEligibility();
            } else {
                dashboardActivity.showAlert("" + getResources().getString(R.string.msg_no_Internet));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void sendAmountRequest(int amt) {
        TradeAppService apiService = ApiClientFactory.createApiCallClientBase(dashboardActivity).create(TradeAppService.class);
        AY cipherRefrance = new AY();
        Gson gson = new  Gson();

        RequestMpeg4 requestmpeg4 = new RequestMpeg4();

        requestmpeg4.setAmount("" + amt);

        if (subscriber != null) {
            requestmpeg4.setSMSID("" + subscriber.getSmsId());
        } else {
            requestmpeg4.setSMSID("");
        }
        requestmpeg4.setUserType(preferenceStore.getDecryptedString(PrefKeys.userTypeKey()));
        requestmpeg4.setUserID(preferenceStore.getDecryptedString(PrefKeys.userIdKey()));

        requestmpeg4.setSource("DealerApp");

        String data = gson.toJson(requestmpeg4);

        EncodedRequestt request = new EncodedRequestt();
        request.setInputData(cipherRefrance.desENC(data));
        ApiCall<String> call = apiService.getMpeg4OfferEligibility(request);
        mpegResponse = null;
        call.enqueue(new ApiCallback<String>() {
            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {


                if (dashboardActivity != null && response != null) {
                    if (response.isSuccessful()) {
                        String body = response.body();
                        if (body != null) {
                            String DecryptedResponse = new String(new AY().desDC(body));
                            mpegResponse = gson.fromJson(DecryptedResponse, ResopnseMpeg4.class);
                        }
                    }
                }


            }

            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dashboardActivity = (BaseDashboardActivity) getActivity();
        activityRef = new WeakReference<>(getContext());

        preferenceStore = SessionManager.obtain(dashboardActivity);
        svcApiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        altApiService = ApiClientFactory.createPrimaryClientAlt(dashboardActivity).create(TradeAppService.class);
        dialogHelper = new DialogHelper2(dashboardActivity, this);
        pendingKey = preferenceStore.getDecryptedString(PrefKeys.pendingKeyName() != null ? PrefKeys.pendingKeyName() : "");
        dishApiClient = new DishApiClient(getActivity(), pendingKey);
        String from = "";
        Bundle b = getArguments();
        if (b != null) {
            from = b.getString("fromWhere");
        }

        try {
            if (getArguments() != null) {
                entityType = getArguments().getString("EntityType", "");
                secAllow = getArguments().getInt("SecAllow", 0);
                eprsFlag = getArguments().getInt("UTLAllow", 0);
                eprsConfigured = getArguments().getInt("SVCAllow", 0);
                entityId = getArguments().getInt("EntityId", 0);
                flagIndex = getArguments().getInt("RespectiveMasterID", 0);
                preferenceStore.putString(PrefKeys.secAllowKey(), String.valueOf(secAllow));
                preferenceStore.putString(PrefKeys.utlAllowKey(), String.valueOf(eprsFlag));
                preferenceStore.putString(PrefKeys.svcAllowKey(), String.valueOf(eprsConfigured));
                if (entityId != 0 && !entityType.isEmpty()) {
                    preferenceStore.putString(PrefKeys.entityTypeKey(), entityType);
                    preferenceStore.putString(PrefKeys.entityIdKey(), String.valueOf(entityId));
                    preferenceStore.putString(PrefKeys.respectiveMasterIdKey(), String.valueOf(flagIndex));
                }
            } else {
                entityType = "";
                secAllow = 0;
                eprsFlag = 0;
                eprsConfigured = 0;
                entityId = 0;
                flagIndex = 0;
                preferenceStore.putString(PrefKeys.secAllowKey(), String.valueOf(secAllow));
                preferenceStore.putString(PrefKeys.utlAllowKey(), String.valueOf(eprsFlag));
                preferenceStore.putString(PrefKeys.svcAllowKey(), String.valueOf(eprsConfigured));
            }

            try {
                if (PreferenceReader.getStoredStringThree(dashboardActivity).equalsIgnoreCase("DL")) {
                    if (from != null && from.equalsIgnoreCase("fromFMAP")) {
                    } else {
                        loadEntityRegistration(PreferenceReader.getStoredInt(dashboardActivity));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadActivations(RecyclerView activationDetails, ShimmerFrameLayout shimmerLayout) {

        RequestGetActivation requestGetActivation = new RequestGetActivation();
        requestGetActivation.setBrand("1");
        requestGetActivation.setUserID(SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userIdKey()));
        requestGetActivation.setUserType(SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userTypeKey()));

        new app.network.DishApiClient().sendRequest(requestGetActivation, ApiDomain.ISD_DOMAIN, "GetActiviation", new ResponseCallback() {
            @Override
            public void onResponse(ResponseBuilder serviceData) {

                if (serviceData.getResponseCode() == 200) {

                    Gson gson = new Gson();
                    ResponseGetActivation responseGetActivation = gson.fromJson(serviceData.getResponse().toString(), ResponseGetActivation.class);
                    if (responseGetActivation.getResult() != null && responseGetActivation.getResult().getActivationDetails() != null) {
                        ActivationDetailAdapter adapter = new ActivationDetailAdapter(dashboardActivity, responseGetActivation.getResult().getActivationDetails());
                        //Setup the RecyclerView
                        activationDetails.setLayoutManager(new LinearLayoutManager(dashboardActivity));
                        activationDetails.setAdapter(adapter);

                        shimmerLayout.setVisibility(View.GONE);
                        activationDetails.setVisibility(View.VISIBLE);
                    } else {
                        dashboardActivity.showAlert(getString(R.string.no_data_found));
                        shimmerLayout.setVisibility(View.VISIBLE);
                        activationDetails.setVisibility(View.GONE);
                    }
                } else {
                    dashboardActivity.showAlert("" + serviceData.getResponseMessage().toString());
                    shimmerLayout.setVisibility(View.VISIBLE);
                    activationDetails.setVisibility(View.GONE);
                }
            }
        });


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            clearPreferenceFlags();
            dealerId = PreferenceReader.getStoredInt(dashboardActivity);
            appliedOffer = PreferenceReader.getStoredStringThree(dashboardActivity);
            loadDesEncryptionConfig(); // the portal links' DES settings, stored from the app config at login

            // Inflate the layout for this fragment
            if (entityType != null && entityType.equalsIgnoreCase("FOS")) {
                if (preferenceStore.getDecryptedString(PrefKeys.userRoleKey()) != null
                        && (preferenceStore.getDecryptedString(PrefKeys.userRoleKey()).equalsIgnoreCase("ISDRT") || preferenceStore.getDecryptedString(PrefKeys.userRoleKey()).equalsIgnoreCase("ISDRO"))) {
                    rootView = inflater.inflate(R.layout.fragment_isd_dashboard, container, false);
                    setupMenuButtons(rootView);
                } else {
                    rootView = inflater.inflate(R.layout.fragment_base_dashboard_fos, container, false);
                    bindFosViews(rootView);
                    setupUpdatePrompt();
                }
            } else if (entityType != null && entityType.equalsIgnoreCase("ADL")) {
                rootView = inflater.inflate(R.layout.fragment_dashboard_isd_attandance_layout, container, false);
                bindDashboardViews(rootView);
            } else if (entityType != null && entityType.equalsIgnoreCase("HM")) {
                rootView = inflater.inflate(R.layout.fragment_hotel_refresh, container, false);
                bindVcSearchViews(rootView);
            } else if (dashboardActivity != null && (entityType != null && entityType.equalsIgnoreCase("SA-E"))) {
                FragmentManager fm = getFragmentManager();
                DlDsSearchFragment dlDsFragment = new DlDsSearchFragment();
                dlDsFragment.setFilterName(entityType);
                Bundle bt = new Bundle();
                bt.putSerializable("entityType", entityType);
                dlDsFragment.setArguments(bt);
                if (fm != null) {
                    fm.beginTransaction()
                            .replace(R.id.container_place_holder, dlDsFragment, "FragmentDlDstype")
                            .addToBackStack("FragmentDlDstype").commitAllowingStateLoss();
                }
            } else {
                rootView = inflater.inflate(R.layout.fragment_base_dash_board, container, false);
                bindViews(rootView);
                setupUpdatePrompt();
            }

            if (entityType != null && entityType.equalsIgnoreCase("DL")) {
                fetchBannerPopup(PreferenceReader.getStoredInt(dashboardActivity), PreferenceReader.getStoredStringThree(dashboardActivity));
            }

            if (rootView != null) {
                conditionText = (TextView) rootView.findViewById(R.id.condition_text);
            }


        }
        return rootView;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void handleUpdateNow() {
        preferenceStore.putString(PrefKeys.lastPromptTimeKey(), String.valueOf(currentTimeSeconds()));
    }

    public void setupUpdatePrompt() {
        String updateFlag = preferenceStore.getDecryptedString(PrefKeys.updateFlagKey());
        String forceUpdate = preferenceStore.getDecryptedString(PrefKeys.forcedUpdateKey());
        long lastPrompted = 0;
        try {
            lastPrompted = Long.parseLong(preferenceStore.getDecryptedString(PrefKeys.lastPromptTimeKey()));
        } catch (Exception e) {
        }
        final long currentTime = currentTimeSeconds();
        long oneDay = TimeUnit.DAYS.toMillis(1) / 1000; // one day in seconds
        if (updateFlag != null && updateFlag.equals("0") && forceUpdate != null && forceUpdate.equals("1") && currentTime > (lastPrompted + oneDay) && updateLayout != null) {
            updateLayout.setVisibility(View.VISIBLE);
        } else {
            updateLayout.setVisibility(View.GONE);
        }
        // DO LATER
        if (laterText != null) {
            laterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (updateLayout != null) {
                        updateLayout.setVisibility(View.GONE);
                    } else {
                        Log.e("devtag", "newupdateLayout is null");
                    }
                    preferenceStore.putString(PrefKeys.lastPromptTimeKey(), String.valueOf(currentTimeSeconds()));
                }
            });
        }

        // DO NOW
        if (updateText != null) {
            updateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (updateLayout != null) {
                        updateLayout.setVisibility(View.GONE);
                        handleUpdateNow();
                    } else {
                        Log.e("devtag", "newupdateLayout is null");
                    }
                    if (hostActivity != null) {
                        if (hostActivity instanceof BaseDashboardActivity) {
                            ((BaseDashboardActivity) hostActivity).logAnalyticsEvent("", "In App Update Click Flexible", "dish_trade_inappupdate_click_flexible");
                            ((BaseDashboardActivity) hostActivity).startUpdateCheck(Boolean.TRUE);
                        }
                    }
                }
            });
        }
    }

    public void showEasyPayDialog(String s) {
        if (!dashboardActivity.isFinishing()) {
            RechargeDialogFragment easyPayDialogFragment = new RechargeDialogFragment();
            Bundle args = new Bundle();
            args.putString("howmuchbutton", "two");
            args.putString("vcNo", s);
            easyPayDialogFragment.setArguments(args);
            easyPayDialogFragment.show(dashboardActivity.getSupportFragmentManager(), "EasyPayDialog");
        }
    }

    @Override
    public void onOptionChecked(QuestionResult questionResult) {
        answerSubmitButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.bidding_round_corner_orange));
        answerSubmitButton.setEnabled(true);
        if (questionResult.isChecked()) {
            questionResults.add(questionResult);
            answerInput.setVisibility(View.GONE);
            if (questionResult.getAnswerType() == 1) {
                answerInput.setVisibility(View.VISIBLE);
            }
        } else {
            questionResults.remove(questionResult);
            if (questionResult.getAnswerType() == 1) {
                answerInput.setVisibility(View.GONE);
            }

            if (questionResults.size() > 0) {
                answerSubmitButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.bidding_round_corner_orange));
                answerSubmitButton.setEnabled(true);
            } else {
                answerSubmitButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.bidding_round_corner_gray));
                answerSubmitButton.setEnabled(false);
            }
        }
    }

    public void requestAddOnEligibility() {
        MapAddOnEligibilityRequest eligibilityRequest = new MapAddOnEligibilityRequest
                (subscriber.getSmsId(),
                        Integer.parseInt(subscriber.getSchemeCode()),
                        subscriber.getLangZoneId(),
                        subscriber.getToc());
        Gson jsonMapper = new Gson();
        String dataJson = jsonMapper.toJson(eligibilityRequest);

        EncodedRequestt body = new EncodedRequestt();
        body.setInputData(new AY().desENC(dataJson));
        ApiClientFactory
                .createSvcClientAlt(dashboardActivity)
                .create(TradeAppService.class)
                .getMapAddOnEligibility(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(String data) {
                        try {
                            if (dashboardActivity != null) {
                                loadingLayout.setVisibility(View.GONE);
                                String json = new String(new AY().desDC(data));
                                MapAddOnEligbilityResponse eligibilityResponse = jsonMapper.fromJson(json, MapAddOnEligbilityResponse.class);
                                if (eligibilityResponse.getErrorCode() == 0 && eligibilityResponse.getResult() != null) {
                                    if (dashboardActivity == null ||
                                            dashboardActivity.isFinishing() ||
                                            loadingLayout == null) {

                                    } else {
                                        loadingLayout.setVisibility(View.GONE);
                                        if (eligibilityResponse.getResult().getIsEligible() == 1
                                                && eligibilityResponse.getResult().getRequiredPack() > 0
                                                && eligibilityResponse.getResult().getIsPaymentRequired() == 0) {

                                            showEligibilityDialog(eligibilityResponse.getResult());
                                        }
                                    }
                                } else {
                                    if (eligibilityResponse.getErrorMsg() != null && !eligibilityResponse.getErrorMsg().equals("")) {
                                        dashboardActivity.showAlert(eligibilityResponse.getErrorMsg());
                                    } else {
                                        dashboardActivity.showAlert(dashboardActivity.getResources().getString(R.string.something_wrong));
                                    }

                                }
                            } else {
                                dashboardActivity.showAlert(dashboardActivity.getResources().getString(R.string.something_wrong));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onSuccess(ApiResponse<String> data) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        try {

            if (getContext() != null) {
                if (data != null && data.isSuccessful()) {

                    String response = data.body();
                    String json = new String(new AY().desDC(response));
                    BSPVoucherValidateResponse validateResponse = new Gson().fromJson(json, BSPVoucherValidateResponse.class);

                    if (response != null) {
                        if (validateResponse.getErrorCode() == 0) {
                            loadingDialog.dismiss();
                            paymentMode = "M";
                            voucherPrice = validateResponse.getData().getVoucherPrice();
                            subscriberName = selectedAnswer;
                            vcNumber = voucherPin;
                            quantityValue.setText(subscriberName);
                            fieldFlagOne.setText(vcNumber);
                            voucherLayout.setVisibility(View.VISIBLE);

                        } else if (validateResponse.getErrorCode() != 0) {
                            DialogHelper2.showErrorDialog(validateResponse.getErrorMsg(), dashboardActivity);
                        }
                    } else {
                        Toast.makeText(getContext(), validateResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                }
            }


        } catch (Exception e) {
            Toast.makeText(getContext(), "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
        }

    }

    public void fetchEntityTagging() {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject postData = new JSONObject();
        try {
            postData.put("RMN", preferenceStore.getDecryptedString(PrefKeys.rmnKey()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Gson jsonMapper = new Gson();
        EncodedRequestt requestt = new EncodedRequestt();
        requestt.setInputData(new AY().desENC(postData.toString()));
        ApiClientFactory
                .createApiClientWithSvc(dashboardActivity)
                .create(TradeAppService.class)

                .getEntityTaggingByRmn(requestt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            String decodeString = new String(new AY().desDC(response));
                            Log.d("check_entity_tag",""+decodeString);
                            EntityTaggingbyRMNResponse entityTaggingResponse = jsonMapper.fromJson(decodeString,EntityTaggingbyRMNResponse.class);
                            if (entityTaggingResponse!=null && entityTaggingResponse.getErrorCode()==0){
                                if (entityTaggingResponse.getResult().getData()!=null){
                                    pendingText = ""+entityTaggingResponse.getResult().getData().getTagEntityID();
                                    dlType = ""+entityTaggingResponse.getResult().getData().getTagEntityType();
                                }else if(entityTaggingResponse.getResultDesc()!=null){
                                    dialogHelper.showDialogBox(entityTaggingResponse.getResultDesc());
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.GONE);
                    }
                });

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(dashboardActivity, "Camera permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(dashboardActivity, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getFacialVerificationStatus(String message, int status, boolean isLocation, String pagetype) {
        if (pagetype.equals("isCoordinates")) {
            if (message.equals("true")) {
                fetchLocationIfOnline(message, status);
            } else {
                if (isLocation) {
                    fetchLocationIfOnline(message, status);
                }
            }
        }

    }


    public void fetchAccountBalance(int companyId, int entityId, String statusMessage, String latitudeValue, String longitudeValue) {
        pendingValue = "";
        if (!statusMessage.equalsIgnoreCase("") && statusMessage.length() > 0) {
            latitude = latitudeValue == null ? "" : latitudeValue;
            longitude = longitudeValue == null ? "" : longitudeValue;
        }
        final JSONObject dataObject = new JSONObject();
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }

        try {
            dataObject.put("CompanyID", "" + companyId);
            dataObject.put("EntityID", "" + entityId);

        } catch (final JSONException e) {
            // Do nothing.
        }
        final EntityAccountBalanceRequest entityAccountBalanceRequest = new EntityAccountBalanceRequest();
        entityAccountBalanceRequest.setEntityID("" + entityId);
        entityAccountBalanceRequest.setCompanyID("" + companyId);
        Gson jsonMapper = new Gson();
        String dataJson = jsonMapper.toJson(entityAccountBalanceRequest);

        EncodedRequestt body = new EncodedRequestt();
        body.setInputData(new AY().desENC(dataJson));
        ApiClientFactory
                .createApiClientWithSvc(dashboardActivity)
                .create(TradeAppService.class)
                .getEntityAccountBalance(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(String balance) {
                        try {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }

                            String decodeString = new String(new AY().desDC(balance));
                            Log.d("check_json_request_et", "" + decodeString);
                            EntityAccountBalanceResponse entityAccountBalanceResponse = jsonMapper.fromJson(decodeString, EntityAccountBalanceResponse.class);
                            if (entityAccountBalanceResponse != null && entityAccountBalanceResponse.getErrorCode() == 0) {
                                Log.d("check_json_request_et", "a");
                                if (entityAccountBalanceResponse.getResult() != null && entityAccountBalanceResponse.getResult().getData().size() > 0) {
                                    Log.d("check_json_request_et", "b");
                                    if (entityAccountBalanceResponse.getResult().getData().size() > 2 && entityAccountBalanceResponse.getResult().getData().get(2) != null) {
                                        Log.d("check_json_request_et", "c");
                                        dashboardActivity.balanceValue.setText(""+String.format("%.02f", entityAccountBalanceResponse.getResult().getData().get(2).getAccountBalance()));
                                        ChannelIds.accountBalance = entityAccountBalanceResponse.getResult().getData().get(2).getAccountBalance();
                                        EntityAccountBalanceInfo.currentBalance = entityAccountBalanceResponse.getResult().getData().get(2).getAccountBalance();
                                    }
                                    if (awaitingBalance) {
                                        awaitingBalance = false;
                                        if (EntityAccountBalanceInfo.currentBalance > 0) {
                                            if (dialogHelper != null && longitude != null && longitude.equalsIgnoreCase("1")) {
                                                try {
                                                    cityOptions = message.split("order id is");
                                                    orderId = cityOptions[1];
                                                    orderId = orderId.substring(0, orderId.length() - 1);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                            } else {
                                                showMessageDialog(message + "\nRemaining Balance In Wallet: Rs. " + EntityAccountBalanceInfo.currentBalance, pendingValue);
                                            }
                                        } else {
                                            if (dialogHelper != null && latitude != null && latitude.trim().length() > 0) {

                                            } else {
                                                showMessageDialog(message, pendingValue);
                                            }
                                        }

                                    }
                                } else {
                                    if (awaitingBalance) {
                                        awaitingBalance = false;
                                        if (EntityAccountBalanceInfo.currentBalance > 0) {
                                            dashboardActivity.showAlert(message + "\nRemaining Balance In Wallet: RS " + EntityAccountBalanceInfo.currentBalance);

                                        } else {

                                            showMessageDialog(message, pendingValue);
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (loadingLayout != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onComplete() {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (loadingLayout != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                });


    }

    @Override
    public void onResume() {
        super.onResume();
        if (DialogHelper2.closeRequested) {
            autoRenewText.setVisibility(View.GONE);
        }
        dashboardActivity = (BaseDashboardActivity) getActivity();
        handler = new Handler();


        updateDashboardTabs();
        if (dashboardActivity.checkInternet()) {
            fetchAccountBalance(1, PreferenceReader.getStoredInt(dashboardActivity), "", "", "");


        } else {
            dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));
        }
        if (AppSession.getInstance().pageCount == 2) {
            dashboardActivity.toolbar.setLogo(R.drawable.ic_zing);
        } else {
            dashboardActivity.toolbar.setLogo(R.drawable.icon_dish_logo);
        }
        if (preferenceStore != null && vcNumberInput2 != null) {

            if (preferenceStore.getDecryptedString("MobileNumber") != null) {
                vcNumberInput2.setText(preferenceStore.getDecryptedString("MobileNumber"));
            }
            preferenceStore.remove("MobileNumber");

        }
        Log.d("isBanner", "bannerflag: " + ChannelIds.countO);
        if (ChannelIds.countO == 1 && PreferenceReader.getStoredStringThree(dashboardActivity).equalsIgnoreCase("DL")) {
            fetchQuestions();
        }
    }

    public void fetchBannerPopup(int entityId, String entityType) {
        loadingLayout.setVisibility(View.VISIBLE);
        BannerDashboardRequest bannerDashboardRequest = new BannerDashboardRequest();
        bannerDashboardRequest.setEntityID(entityId + "");
        bannerDashboardRequest.setEntityType(entityType);

        Gson jsonMapper = new Gson();
        String dataJson = jsonMapper.toJson(bannerDashboardRequest);

        EncodedRequestt body = new EncodedRequestt();
        body.setInputData(new AY().desENC(dataJson));
        ApiClientFactory
                .createApiClientWithSvc(dashboardActivity)
                .create(TradeAppService.class)
                .getBannerPopup(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onNext(String balance) {
                        try {
                            if (dashboardActivity != null) {
                                loadingLayout.setVisibility(View.GONE);
                                String decodeString = new String(new AY().desDC(balance));

                                BannerPopuoResponse bannerPopuoResponse = jsonMapper.fromJson(decodeString, BannerPopuoResponse.class);
                                if (bannerPopuoResponse != null && bannerPopuoResponse.getErrorCode() == 0) {
                                    if (bannerPopuoResponse.getBannerPopupInnerResponse().getInterstitialBannerRes() != null && bannerPopuoResponse.getBannerPopupInnerResponse().getInterstitialBannerRes().size() > 0) {
                                        if (bannerPopuoResponse.getBannerPopupInnerResponse().getInterstitialBannerRes().get(0).getResponseCode().equalsIgnoreCase("0")) {
                                            Intent i = new Intent(dashboardActivity, VideoViewActivity.class);
                                            i.putExtra("IdisplayURL", bannerPopuoResponse.getBannerPopupInnerResponse().getInterstitialBannerRes().get(0).getImageUrl());
                                            i.putExtra("IredirectionURL", "");
                                            i.putExtra("ILinkType", "");

                                            startActivity(i);
                                        } else {
                                            if (PreferenceReader.getStoredStringThree(dashboardActivity).equalsIgnoreCase("DL")) {
                                                fetchQuestions();
                                            }
                                        }
                                    }else {
                                        if (PreferenceReader.getStoredStringThree(dashboardActivity).equalsIgnoreCase("DL")) {
                                            fetchQuestions();
                                        }
                                    }
                                } else {
                                    if (PreferenceReader.getStoredStringThree(dashboardActivity).equalsIgnoreCase("DL")) {
                                        fetchQuestions();
                                    }

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (PreferenceReader.getStoredStringThree(dashboardActivity).equalsIgnoreCase("DL")) {
                                fetchQuestions();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadingLayout.setVisibility(View.GONE);
                            if (PreferenceReader.getStoredStringThree(dashboardActivity).equalsIgnoreCase("DL")) {
                                fetchQuestions();
                            }

                        }

                    }

                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

        if (getActivity() == null || getActivity().isFinishing()) return;
        FragmentManager obFM = getFragmentManager();
        switch (v.getId()) {
            case R.id.Button_AddChannel:
                // An smsId above zero is what counts as a searched subscriber. A null subscriber
                // or an smsId of zero or below both get the search-first alert.
                if (subscriber != null && subscriber.smsId > 0) {
                    // toc values 52 through 57 inclusive are refused here. The same range is
                    // checked for Button_SVC and box_upgrade, so keep the three checks in step.
                    if (subscriber.getToc() >= 52 && subscriber.getToc() <= 57) {
                        dialogHelper.showDialogBox("Sorry we are unable to process your request. This VC does not belong to your ID.");
                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", subscriber);
                        Intent intent = new Intent(dashboardActivity, AddChannelActivity.class).putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    dashboardActivity.showAlert("Please search VC/RMN first...");
                }
                break;
            case R.id.ImageButton_fos_request:
            case R.id.linear_installation: {
                Fragment obFrag = new GoDirectStockTypeFragment();
                // Arguments are attached only when pendingText is non-empty; otherwise the
                // fragment gets no bundle. DL_ID carries pendingText, not dlId.
                if (pendingText != null && pendingText.length() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entityType", entityType);
                    bundle.putSerializable("DL_ID", "" + pendingText);
                    bundle.putSerializable("DL_TYPE", dlType);
                    obFrag.setArguments(bundle);
                }
                if (obFM != null) {
                    obFM.beginTransaction().replace(R.id.container_place_holder, obFrag, "FragmentStockType").addToBackStack("FragmentStockType").commitAllowingStateLoss();
                }
                break;
            }
            case R.id.accounts: {
                Fragment obFrag = new AccountsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("secAllow", secAllow);
                obFrag.setArguments(bundle);
                if (obFM != null) {
                    obFM.beginTransaction().replace(R.id.container_place_holder, obFrag, "FragmentReports").addToBackStack("FragmentMyAccount").commitAllowingStateLoss();
                }
                break;
            }
            case R.id.activationDetails:
                dashboardActivity.startActivity(new Intent(dashboardActivity, ActivationSearchActivity.class));
                break;
            case R.id.beatPlan: {
                // The complaint screen needs both flags equal to 1. Every other combination takes
                // the beat-plan path. On either path a missing saved PIN index shows the EPRS
                // setting alert, and the break exits the whole switch.
                if (eprsFlag == 1 && eprsConfigured == 1) {
                    if (dashboardActivity != null && !dashboardActivity.isFinishing()) {
                        PinStore obPinStore = new PinStore();
                        if (!obPinStore.hasSavedIndex(dashboardActivity)) {
                            String strMsg = "EPRS a/c is not configured. Please go to setting to configure EPRS a/c.";
                            dashboardActivity.showAlertEPRSSetting(strMsg);
                            break;
                        }
                    }
                    Fragment obFrag = new ServiceComplaintFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("EntityId", entityId);
                    obFrag.setArguments(bundle);
                    dashboardActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container_place_holder, obFrag, "FragmentComplainSearch").addToBackStack("FragmentComplainSearch").commitAllowingStateLoss();
                } else {
                    // Only an FOS entity type, compared ignoring case, with secAllow 0 is refused.
                    // A null entityType counts as allowed.
                    if (!(secAllow == 0 && (entityType != null && entityType.equalsIgnoreCase("FOS")))) {
                        if (dashboardActivity != null && !dashboardActivity.isFinishing()) {
                            PinStore obPinStore = new PinStore();
                            if (!obPinStore.hasSavedIndex(dashboardActivity)) {
                                String strMsg = "EPRS a/c is not configured. Please go to setting to configure EPRS a/c.";
                                dashboardActivity.showAlertEPRSSetting(strMsg);
                                break;
                            }
                        }
                        BeatPlanFragment obFrag = new BeatPlanFragment();
                        if (obFM != null) {
                            obFM.beginTransaction().replace(R.id.container_place_holder, obFrag, "AddAlacarteFragment").addToBackStack(null).commitAllowingStateLoss();
                        }
                    } else {
                        if (dashboardActivity != null && !dashboardActivity.isFinishing()) {
                            dashboardActivity.showAlert("Not Allowed");
                            break;
                        }
                    }
                }
                break;
            }
            case R.id.btnInStock: {
                InStockFragment obFrag = InStockFragment.newInstance();
                if (obFM != null) {
                    obFM.beginTransaction().replace(R.id.container_place_holder, obFrag, "InStockSTB").addToBackStack("FragmentInStockSTB").commitAllowingStateLoss();
                }
                break;
            }
            case R.id.btnLogout: {
                if (dashboardActivity != null && !dashboardActivity.isFinishing()) {
                    dashboardActivity.logout();
                }
                break;
            }
            case R.id.pack_change: {
                Fragment obFrag = new RechargeUpgradeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("optionFlag", "R");
                bundle.putString("rechargeType", "N");
                // The balance kept in currentBalance goes to RechargeUpgradeFragment as
                // currentAmntBalance, with option flag "R" and recharge type "N".
                bundle.putDouble("currentAmntBalance", currentBalance);
                obFrag.setArguments(bundle);
                if (obFM != null) {
                    obFM.beginTransaction().replace(R.id.container_place_holder, obFrag, "FragmentRechargeUpgradeSelPack").addToBackStack("FragmentRechargeUpgradeSelPack").commitAllowingStateLoss();
                }
                break;
            }
            case R.id.customer_details: {
                Fragment obFrag = new CustomerDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("oSubscriber", subscriber);
                obFrag.setArguments(bundle);
                if (obFM != null) {
                    obFM.beginTransaction().replace(R.id.container_place_holder, obFrag, "FragmentCustomerDetails").addToBackStack(null).commitAllowingStateLoss();
                }
                break;
            }
            case R.id.eprs_settings: {
                Fragment obFrag = new EprsSettingsFragment();
                Bundle bundle = new Bundle();
                // A null decrypted entity type is sent as an empty string.
                bundle.putString("EntityType", preferenceStore.getDecryptedString(PrefKeys.entityTypeKey()) != null ? preferenceStore.getDecryptedString(PrefKeys.entityTypeKey()) : "");
                obFrag.setArguments(bundle);
                if (obFM != null) {
                    obFM.beginTransaction().replace(R.id.container_place_holder, obFrag, "FragmentSetting").addToBackStack("FragmentSetting").commitAllowingStateLoss();
                }
                break;
            }
            case R.id.inst_request: {
                GoDirectStockTypeFragment obFrag = new GoDirectStockTypeFragment();
                if (obFM != null) {
                    obFM.beginTransaction().replace(R.id.container_place_holder, obFrag, "FragmentStockType").addToBackStack("FragmentStockType").commitAllowingStateLoss();
                }
                break;
            }
            case R.id.refresh: {
                Fragment obFrag = new ReconfirmFragment();
                if (obFM != null) {
                    obFM.beginTransaction().replace(R.id.container_place_holder, obFrag, "FragmentReConfRequest").addToBackStack("FragmentReConfRequest").commitAllowingStateLoss();
                }
                break;
            }
            case R.id.notification: {
                try {
                    Fragment obFrag = new NotificationUpdatesFragment();
                    if (obFM != null) {
                        obFM.beginTransaction().replace(R.id.container_place_holder, obFrag, "notificationFragment").addToBackStack(null).commit();
                    }
                } catch (Exception e) {
                    // If the first attempt throws, a fresh fragment is built and the transaction
                    // is retried with the other call.
                    Fragment obFrag = new NotificationUpdatesFragment();
                    if (obFM != null) {
                        obFM.beginTransaction().replace(R.id.container_place_holder, obFrag, "notificationFragment").addToBackStack(null).commitAllowingStateLoss();
                    }
                }
                break;
            }
            case R.id.super_fta: {
                Intent intent = new Intent(getActivity(), FTAActivation.class);
                startActivity(intent);
                break;
            }
            case R.id.Button_SVC:
                if (subscriber != null && subscriber.smsId > 0) {
                    if (subscriber.getToc() >= 52 && subscriber.getToc() <= 57) {
                        dialogHelper.showDialogBox("Sorry we are unable to process your request. This VC does not belong to your ID.");
                    } else {
                        checkSvcEligibility();
                    }
                } else {
                    dashboardActivity.showAlert("Please search VC/RMN first...");
                }
                break;
            case R.id.box_upgrade: {
                if (subscriber != null && subscriber.smsId > 0) {
                    if (subscriber.getToc() >= 52 && subscriber.getToc() <= 57) {
                        dialogHelper.showDialogBox("Sorry we are unable to process your request. This VC does not belong to your ID.");
                    } else {
                        int iEprsStatus = 0;
                        try {
                            PinStore obPinStore = new PinStore();
                            // Any exception leaves the status at 0, which is treated the same as
                            // no PIN set. The break below then leaves the switch before the
                            // network check.
                            iEprsStatus = obPinStore.getSavedIndex(getActivity());
                        } catch (Exception e) {
                        }

                        if (iEprsStatus == 0) {
                            String strMsg = "Please set EPRS PIN.";
                            dashboardActivity.showAlertEPRSSetting(strMsg);
                            break;
                        }
                        if (DialogHelper2.isNetworkAvailable(dashboardActivity)) {
                            checkBoxUpgradeEligibility(false);
                        } else {
                            DialogHelper2.showErrorDialog(getResources().getString(R.string.Check_internet), dashboardActivity);
                        }
                    }
                } else {
                    dashboardActivity.showAlert("Please search VC/RMN first...");
                }
                break;
            }
            case R.id.myaccount: {
                Bundle bundle = new Bundle();
                bundle.putInt("EntityId", entityId);
                Fragment obFrag = new MyAccountFragment();
                obFrag.setArguments(bundle);
                if (obFM != null) {
                    obFM.beginTransaction().replace(R.id.container_place_holder, obFrag, "FragmentMyAccount").addToBackStack("FragmentMyAccount").commitAllowingStateLoss();
                }
                break;
            }
            case R.id.submit_button:
                // The checks run in this order: non-empty text, then a found subscriber, then a
                // positive amount. Empty text is therefore reported as an invalid amount even when
                // no subscriber was found.
                if (amountEdit.getText().toString().length() > 0) {
                    if (subscriber != null) {
                        int iTxtAmt = 0;
                        try {
                            // Text that is not a whole number, such as "10.5", or a value above
                            // Integer.MAX_VALUE fails to parse and leaves 0. A parsed value like
                            // "-5" also fails the positive check, so all of these get the
                            // correct-amount alert.
                            iTxtAmt = Integer.parseInt(amountEdit.getText().toString());
                        } catch (Exception e) {
                        }

                        if (iTxtAmt > 0) {
                            if (!PinStore.hasSavedIndex(dashboardActivity)) {
                                String strMsg = getString(R.string.account_not_configured);
                                dashboardActivity.showAlertEPRSSetting(strMsg);
                            } else {
                                showEprsDialog();
                            }
                        } else {
                            dashboardActivity.showAlert("Please enter correct amount.");
                        }
                    } else {
                        dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                } else {
                    dashboardActivity.showAlert("Invalid recharge amount.");
                }
                break;
            case R.id.btnMore: {
                Log.d("hbwd", "khbcw");
                if (subscriber != null) {
                    // Posting defers reload to the handler instead of running it inside this
                    // click.
                    handler.post(this::reload);

                } else {
                    dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                }
                break;
            }
            case R.id.zing: {
                // pageCount toggles between 1 and 2, swapping the icon and restarting the app. Any
                // other value is left as it is, with no restart.
                if (AppSession.getInstance().pageCount == 1) {
                    zingButton.setImageResource(R.drawable.ic_zing);
                    AppSession.getInstance().pageCount = 2;
                    dashboardActivity.restartApp();

                } else if (AppSession.getInstance().pageCount == 2) {
                    zingButton.setImageResource(R.drawable.ic_dish_grey);
                    AppSession.getInstance().pageCount = 1;
                    dashboardActivity.restartApp();
                }
                // Whatever the value ends up as is stored as text; for example, 2 becomes "2". It
                // is written even when neither branch above ran.
                String strPagetVal = ("" + AppSession.getInstance().pageCount);
                preferenceStore.putString(PrefKeys.pageKey(), strPagetVal);
                break;
            }
            case R.id.btnWatchoQR: {
                Dialog dialog = new Dialog(context);
                dialog.setCancelable(false);
                // setCanceledOnTouchOutside(true) also turns cancelable back on, so after these
                // two calls both back and outside taps dismiss the dialog. Swapping the calls
                // would leave it cancelable as well, since setCancelable(false) would then switch
                // both off.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.custom_qr_layout);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                ImageView qrImageView = dialog.findViewById(R.id.idIVQrcode);
                FloatingActionButton fab = dialog.findViewById(R.id.fab);
                ConstraintLayout constraintLayout = dialog.findViewById(R.id.qrConstraint);
                String url;
                try {
                    url = "https://www.video-app.example/apps.html?referrervalue=ds-" + String.valueOf(SessionManager.obtain(context).getDecryptedString(PrefKeys.rmn())) + "&source=tvapp&campaign=tradeqr&medium=aquisition";
                    QRCodeWriter qrCodeWriter = new QRCodeWriter();
                    BitMatrix bitMatrix = null;
                    try {
                        bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, 300, 300);
                    } catch (WriterException e) {
                        // The rethrown exception is caught by the outer catch below, so an
                        // encoding failure still shows the dialog, only without an image.
                        throw new RuntimeException(e);
                    }

                    // The size is read back from the matrix rather than assumed to be 300, since
                    // the writer may return a different size than requested.
                    int width = bitMatrix.getWidth();
                    int height = bitMatrix.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                    // This loop paints one pixel per module on the calling thread: 300 x 300 is
                    // 90,000 setPixel calls.
                    for (int x = 0; x < width; x++) {
                        for (int y = 0; y < height; y++) {
                            bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                        }
                    }
                    qrImageView.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (context != null) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
                fab.setOnClickListener(view -> {
                    shareReferralImage(constraintLayout, view);
                });
                break;
            }
            case R.id.btnOnlyforyouOffers: {
                if (subscriber != null && subscriber.getVcNo().length() > 0) {
                    fromOffers = true;
                    // fromOffers is set before the load starts.
                    loadOnlyForUOffers("" + subscriber.getVcNo(), 3);
                } else {
                    if (dashboardActivity != null && !dashboardActivity.isFinishing()) {
                        dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
                break;
            }
            case R.id.goButton: {
                showSsoLink();
                break;
            }
            case R.id.btnUpdateLocation: {
                // Ignore repeated taps within one second
                long clickTime = SystemClock.uptimeMillis();
                // SystemClock.uptimeMillis is used so a change to the wall clock cannot skew the
                // gap. lastClickTime is overwritten on every tap, ignored ones included, so taps
                // at 5000, 5600 and 6300 ms let only the first through: the later gaps are 600 and
                // 700, both within 1000.
                long timeDiff = clickTime - lastClickTime;
                lastClickTime = clickTime;
                if (timeDiff > 1000) {
                    if (hasLocationAndCameraPermission()) {
                        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                        // A minimum fetch interval of zero is asked for on every accepted tap, so
                        // the flag read below reflects the latest fetch rather than an older
                        // cached value.
                        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
                        remoteConfig.setConfigSettingsAsync(configSettings);
                        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                            @Override
                            public void onComplete(Task<Boolean> task) {
                                // The flag is compared as text. "0" always goes to the location
                                // fetch. "1" opens face verification with true only when a profile
                                // image is stored, otherwise it falls back to the location fetch.
                                // "2" opens it with false and has no fallback. Any other value
                                // gets the no-profile-picture message.
                                String isCamDL = FirebaseRemoteConfig.getInstance().getString(AppConstants.dstFaceVerificationStatusKey);
                                if (isCamDL.equalsIgnoreCase("0")) {
                                    fetchLocationIfOnline("false", 0);
                                } else if (isCamDL.equalsIgnoreCase("1")) {
                                    if (preferenceStore.getDecryptedString(PrefKeys.profileImageKey()) != null && !preferenceStore.getDecryptedString(PrefKeys.profileImageKey()).isEmpty()) {
                                        openFaceVerification(true, "isCoordinates");
                                    } else {
                                        fetchLocationIfOnline("false", 0);
                                    }
                                } else if (isCamDL.equalsIgnoreCase("2")) {
                                    if (preferenceStore.getDecryptedString(PrefKeys.profileImageKey()) != null && !preferenceStore.getDecryptedString(PrefKeys.profileImageKey()).isEmpty()) {
                                        openFaceVerification(false, "isCoordinates");
                                    } else {
                                        // A duration of -1 is Snackbar.LENGTH_SHORT.
                                        Snackbar.make(rootView.getRootView(), getResources().getString(R.string.no_profile_pic_msg), -1).show();
                                    }
                                } else {
                                    Snackbar.make(rootView.getRootView(), getResources().getString(R.string.no_profile_pic_msg), -1).show();
                                }
                            }
                        })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@androidx.annotation.NonNull Exception e) {
                                        Toast.makeText(getActivity(), "Could not be fetched remote config, Please retry again", Toast.LENGTH_LONG).show();
                                    }
                                });
                    } else {
                        requestStoragePermission();
                    }
                } else {
                    return;
                }
                break;
            }
            case R.id.ominiOffer: {
                Intent intent = new Intent(context, OminiPackActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.btnSuperftaAddon: {
                Intent intent = new Intent(getActivity(), SuperFTAAddonActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.earn_more: {
                Intent intent = new Intent(context, EarnMoreActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.marqueeText:
                LocationHelper locationHelper = new LocationHelper(dashboardActivity);
                locationHelper.requestLocation(new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocation(double lat, double lon) {
                        // The location request is sent before the other app is opened, both inside
                        // this callback, so neither runs without a fix.
                        SmartBharatRequester.sendLocationRequest(dashboardActivity, lat, lon, progressBar);
                        openShopzopApp();


                    }

                    @Override
                    public void onLocationDisabled() {
                        Toast.makeText(dashboardActivity, "Please turn on location", Toast.LENGTH_LONG).show();

                        // Fallback: open location settings
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(dashboardActivity, message, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @Override
    public void onVcItemsLoaded(ArrayList<VCItem> vcItemList, Boolean success) {
        // A successful load shows the loading layout and re-enables submit in every case. No items
        // hides the layout again and gives an alert, exactly one item starts the lookup directly, and
        // more than one lets the user choose from a dialog.
        if (vcItemList != null && success) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (vcItemList.size() == 0) {
                loadingLayout.setVisibility(View.GONE);
                submitButton2.setEnabled(true);
                dashboardActivity.showAlert("Please enter proper VC No. or Mobile no.");
            } else if (vcItemList.size() == 1) {
                SubscriberLookupTask subscriberLookupTask = new SubscriberLookupTask();
                // The lookup receives "0" followed by the trimmed VC number, and the same trimmed
                // value is written back into the input.
                subscriberLookupTask.execute(new String[]{"0", vcItemList.get(0).getVcNO().trim()});
                vcNumberInput2.setText(vcItemList.get(0).getVcNO().trim());
            } else {
                showVcListDialog(vcItemList);
            }
            submitButton2.setEnabled(true);
        } else {
            loadingLayout.setVisibility(View.GONE);
            // The dialog is built only while the activity is not finishing. show() is still
            // wrapped, so a failure there is logged instead of thrown.
            if (!dashboardActivity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
                builder.setMessage(dashboardActivity.getResources().getString(R.string.net_prob_msg)).setCancelable(false).setPositiveButton("Ok", ((dialog, which) -> onDialogCancel(dialog, which)));
                final AlertDialog alert = builder.create();
                try {
                    alert.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onFailure(Throwable t) {
        // Every failure gets the same generic message after the loading dialog is closed.
        loadingDialog.dismiss();
        dashboardActivity.showAlert("Something went wrong. Please try again");
    }

    public void loadHotelDetails(String encodedVcNo) {
        lastRequest = "";
        lastResult = false;
        ApiClientFactory client = new ApiClientFactory();
        TradeAppService service = client
                .getClient(dashboardActivity)
                .create(TradeAppService.class);
        GetAllHotelDetailsReqModel hotelDetailRequest = new GetAllHotelDetailsReqModel(encodedVcNo, "" + PreferenceReader.getStoredInt(context), PreferenceReader.getStoredStringThree(context), "1");
        Gson upd = new Gson();
        String jsonData = upd.toJson(hotelDetailRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        String encrypted = new AY().desENC(jsonData);
        encodedRequestt.setInputData(encrypted);

        if (dialogHelper != null) {
            dialogHelper.showProgress();
        }
        network.ApiCall<String> call = service.getHotelDetails(encodedRequestt);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                lastRequest = "";
                lastResult = false;
                bottomLayout.setVisibility(View.GONE);
                vcStatusLayout.setVisibility(View.GONE);
                if (dialogHelper != null) {
                    dialogHelper.dismissProgress();
                }
            }

            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                try {
                if (dashboardActivity == null) return;
                if (dialogHelper != null) {
                    dialogHelper.dismissProgress();
                }
                if (response.body() != null && !response.body().isEmpty()) {
                    String decryptedData = new String(new AY().desDC(response.body()));
                    hotelDetailsResponse = upd.fromJson(decryptedData, AllHoteldetailsResponce.class);
                    if (hotelDetailsResponse.getErrorCode() == 0 && hotelDetailsResponse.getResult() != null) {
                        bottomLayout.setVisibility(View.VISIBLE);
                        hotelNameText.setText(hotelDetailsResponse.getResult().getHotelName());
                        addressText.setText(hotelDetailsResponse.getResult().getHotelAdress());
                        discountView.setText(hotelDetailsResponse.getResult().getHotelRoomCount().toString());
                        activeConnectionText.setText(hotelDetailsResponse.getResult().getHotelActiveConnectionCount());
                        lastRequest = vcNumberInput.getText().toString();
                        lastResult = true;

                        hotelName = hotelDetailsResponse.getResult().getHotelName();
                        hotelAddress = hotelDetailsResponse.getResult().getHotelAdress();
                        hotelRooms = hotelDetailsResponse.getResult().getHotelRoomCount().toString();
                        activeConnectionValue = hotelDetailsResponse.getResult().getHotelActiveConnectionCount();

                        vcStatusLayout.setVisibility(View.VISIBLE);
                        if (hotelDetailsResponse.getResult().getVCStatus() == 1) {
                            vcStatusText.setText(getResources().getString(R.string.vcactive));
                            vcStatusText.setTextColor(getResources().getColor(R.color.green));
                            vcStatusIcon.setBackground(getResources().getDrawable(R.drawable.check));
                            refreshButton.setEnabled(true);
                            refreshButton.setBackground(getResources().getDrawable(R.drawable.bidding_round_corner_orange));
                        } else {
                            vcStatusText.setText(getResources().getString(R.string.vcdeactive));
                            vcStatusText.setTextColor(getResources().getColor(R.color.red));
                            vcStatusIcon.setBackground(getResources().getDrawable(R.drawable.ic_cancel_new));
                            refreshButton.setEnabled(false);
                            refreshButton.setBackground(getResources().getDrawable(R.drawable.bidding_round_corner_gray));
                        }

                    } else {
                        lastRequest = "";
                        lastResult = false;
                        dialogHelper.showDialogBox(hotelDetailsResponse.getErrorMsg() != null && !hotelDetailsResponse.getErrorMsg().isEmpty() ? hotelDetailsResponse.getErrorMsg() : dashboardActivity.getString(R.string.try_again_after_some_time));
                        bottomLayout.setVisibility(View.GONE);
                        vcStatusLayout.setVisibility(View.GONE);
                    }
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    vcStatusLayout.setVisibility(View.GONE);
                    lastRequest = "";
                    lastResult = false;
                    dialogHelper.showDialogBox(dashboardActivity.getString(R.string.try_again_after_some_time));
                }
                } catch (Exception e) {
                    bottomLayout.setVisibility(View.GONE);
                    vcStatusLayout.setVisibility(View.GONE);
                    lastRequest = "";
                    lastResult = false;
                    if (dialogHelper != null) dialogHelper.dismissProgress();
                }
            }
        });
    }

    public void submitEprsRecharge(final int amountToAdd, final int bonusValue) {
        loadingLayout.setVisibility(View.VISIBLE);
        EnrollConfirmationMessageRequest confirmationRequest = new EnrollConfirmationMessageRequest(
                subscriber.getSmsId(),
                amountToAdd,
                PreferenceReader.getStoredInt(dashboardActivity),
                enrollMode,
                "DISHTV");
        Gson jsonMapper = new Gson();
        String requestJson = jsonMapper.toJson(confirmationRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        String encrypted = new AY().desENC(requestJson);
        encodedRequest.setInputData(encrypted);
        ApiClientFactory.getRxClient(dashboardActivity)
                .create(TradeAppService.class)
                .sendEnrollConfirmation(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EnrollResponseCallback(this, jsonMapper, amountToAdd, bonusValue));
    }

    public void loadEntityRegistration(int agentCode) {
        EntityRegistationDtlRequest request = new EntityRegistationDtlRequest();
        request.setEntityID("" + agentCode);
        Gson mapper = new Gson();
        String json = mapper.toJson(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        String encrypted = new AY().desENC(json);
        encodedRequest.setInputData(encrypted);
        ApiClientFactory.getRegistrationClient(dashboardActivity)
                .create(TradeAppService.class)
                .getEntityRegistrationDetails(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                        }
                    }

                    @Override
                    public void onNext(String body) {
                        try {
                            if (dashboardActivity == null) return;
                            String decryptedStr = new String(new AY().desDC(body));
                            EntityRegistrationDtlResponse response = mapper.fromJson(decryptedStr, EntityRegistrationDtlResponse.class);
                            if (response == null || response.getErrorCode() != 0 || response.getResult() == null) {
                                if (response.getResultDesc() != null) {
                                    dashboardActivity.showAlert(response.getResultDesc());
                                }
                                return;
                            }
                            if (response.getResult() != null && response.getResult().getData().size() > 0) {
                                enrollMode = 2;
                            } else {
                                if (dashboardActivity == null || dashboardActivity.isFinishing()) return;
                                enrollMode = 1;
                                Fragment dialog = new RechargeDialogFragment();
                                Bundle args = new Bundle();
                                args.putString("howmuchbutton", "one");
                                dialog.setArguments(args);
                                dashboardActivity.getSupportFragmentManager().beginTransaction().add(dialog, "EasyPayDialog").commitAllowingStateLoss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (dashboardActivity == null) return;
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    @Override
    public void onOptionSelected(QuestionResult question, int position) {
        answerSubmitButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.bidding_round_corner_orange));
        answerSubmitButton.setEnabled(true);
        selectedQuestion = question;
        if (question.getAnswerType() == 1) {
            answerInput.setVisibility(View.VISIBLE);
        } else {
            answerInput.setVisibility(View.GONE);
            selectedQuestion = question;
        }
    }

    public void showEprsDialog() {
        LayoutInflater inflater = LayoutInflater.from(dashboardActivity);
        View eprsDialog = inflater.inflate(R.layout.eprs_transaction_new, null);

        TextView txtTotalPrice = eprsDialog.findViewById(R.id.txtTotalAmount);
        EditText edtAmount = eprsDialog.findViewById(R.id.txtWishtoPay);
        EditText editEpin = eprsDialog.findViewById(R.id.txtEPRSPIN);
        EditText edtMobile = eprsDialog.findViewById(R.id.txtMobileNo);

        LinearLayout layTax = eprsDialog.findViewById(R.id.layoutTax);
        TextView lblAmount = eprsDialog.findViewById(R.id.lblTotalAmount);
        LinearLayout layoutBonus = eprsDialog.findViewById(R.id.layoutBonus);
        contentLayout3 = eprsDialog.findViewById(R.id.holderBlock);

        EditText edtBonus = eprsDialog.findViewById(R.id.edtBonus);

        loadingLayout = eprsDialog.findViewById(R.id.loadProgressBarBox);
        loadingLayout.setVisibility(View.GONE);

        bspCheckBox = eprsDialog.findViewById(R.id.bspChk);
        bspApplied = false;
        TextView pickVoucher = eprsDialog.findViewById(R.id.pickVoucher);
        LinearLayout llbspchk = eprsDialog.findViewById(R.id.ll_bspChk);
        quantityValue = eprsDialog.findViewById(R.id.txtvouchercode);
        fieldFlagOne = eprsDialog.findViewById(R.id.txtvouchersubcode);
        voucherLayout = eprsDialog.findViewById(R.id.llsvcvoucher);
        contentLayout = eprsDialog.findViewById(R.id.llsvcvouchercode);
        locationLayout = eprsDialog.findViewById(R.id.layoutrechargeamt);
        contentLayout2 = eprsDialog.findViewById(R.id.llrechargeamt);
        LinearLayout layoutbsp = eprsDialog.findViewById(R.id.llbsp);
        RadioGroup modeRadioGroup = eprsDialog.findViewById(R.id.radio_group);
        TextView rechargeAmt = eprsDialog.findViewById(R.id.txtrechargeamt);
        TextView BspAmt = eprsDialog.findViewById(R.id.txtbspamt);
        RadioButton direct = eprsDialog.findViewById(R.id.addbspeprs);
        RadioButton indirect = eprsDialog.findViewById(R.id.addbspvoucher);

        float amount = Float.parseFloat(amountEdit.getText().toString());
        int price = (int) Math.ceil(amount);

        layTax.setVisibility(View.GONE);
        lblAmount.setText("FMR (Rs)");
        edtAmount.setText("" + price);
        rechargeAmt.setText("" + price);

        // Show FMR total
        if (payableAmount > 0) {
            txtTotalPrice.setText(dashboardActivity.getString(R.string.rs_symbol) + " " + payableAmount);
        } else {
            txtTotalPrice.setText("");
        }

        if (isBspEnabled) {
            if ("VSTB".equalsIgnoreCase(productType)) {
                llbspchk.setVisibility(View.GONE);
            } else {
                llbspchk.setVisibility(View.VISIBLE);
            }
        } else {
            llbspchk.setVisibility(View.GONE);
        }

        submitButton = eprsDialog.findViewById(R.id.btnSubmiteprs);
        confirmButton2 = eprsDialog.findViewById(R.id.btnCanceleprs);

        LinearLayout lynfooter = eprsDialog.findViewById(R.id.infoLayout);
        lynfooter.setVisibility(View.VISIBLE);

        modeRadioGroup.setOnCheckedChangeListener(new BspModeListener(this, eprsDialog, BspAmt, rechargeAmt, edtAmount, modeRadioGroup));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.disableViewBriefly(v);
                int value = 0;
                int bonusVal = 0;


                try {
                    if (!edtBonus.getText().toString().isEmpty()) {
                        bonusVal = Integer.parseInt(edtBonus.getText().toString());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                try {
                    if (!edtAmount.getText().toString().isEmpty()) {
                        value = Integer.parseInt(edtAmount.getText().toString().trim());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                int epin = 0;

                try {
                    new PinStore();
                    epin = PinStore.getSavedIndex(dashboardActivity);

                } catch (Exception ex) {
                }

                String Mobileno = "";
                int subsLCOID = 0;

                if (subscriber != null) {
                    try {
                        subsLCOID = subscriber.getSmsId();
                        Mobileno = subscriber.getVcNo();
                    } catch (Exception ex) {
                        subsLCOID = 0;
                        Mobileno = "";
                    }
                }
                int epinFromEditText = 0;

                try {
                    if (!editEpin.getText().toString().trim().equalsIgnoreCase(""))
                        epinFromEditText = Integer.parseInt(editEpin.getText().toString().trim());
                } catch (Exception ex) {

                }

                if (edtAmount.getText().toString().trim().equalsIgnoreCase("") && value == 0) {
                    dashboardActivity.showAlert("Please enter valid amount.");
                } else if (!edtAmount.getText().toString().trim().equalsIgnoreCase("") && value == 0) {
                    dashboardActivity.showAlert("Please enter valid amount.");
                } else if (epin == 0) {
                    dashboardActivity.showAlertEPRSSetting("Please set EPRS PIN.");
                } else if (bonusVal > 0 && bonusVal != 100 && bonusVal != 200 && bonusVal != 300 && bonusVal != 400 && bonusVal != 500 && bonusVal != 95) {
                    dashboardActivity.showAlert("Re-acquisition offer point should be 95/100/200/300/400/500 only.");
                } else if (editEpin.getText().toString().trim().contentEquals("")) {
                    dashboardActivity.showAlert("Enter EPIN.");
                } else {
                    new PinStore();

                    boolean isEpinValid = PinStore.matchesSavedIndex(epinFromEditText, dashboardActivity);


                    if (!isEpinValid) {
                        dashboardActivity.showAlert("Invalid EPIN.");
                    } else if (subsLCOID != 0 && !Mobileno.equalsIgnoreCase("")) {
                        lastVcNumber = edtMobile.getText().toString().trim();
                        submitEprsRecharge(value, bonusVal);
                    } else {
                        dashboardActivity.showAlert("Please reprocess vc no again.");
                    }

                }
            }
        });

        // Close button
        confirmButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.GONE);
                alertDialog.cancel();
            }
        });

        pickVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        bspCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layoutbsp.setVisibility(View.VISIBLE);

                    if (isSelected == false)
                        voucherLayout.setVisibility(View.GONE);
                } else {
                    layoutbsp.setVisibility(View.GONE);
                    int selectedId = modeRadioGroup.getCheckedRadioButtonId();

                    if (selectedId == R.id.addbspeprs) {
                        try {
                            // Subtract offer amount from displayed amount
                            int newValue = (int) (Double.parseDouble(edtAmount.getText().toString()) - offerAmount);

                            edtAmount.setText("" + newValue);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            edtAmount.setText("0");
                        }
                        modeRadioGroup.clearCheck();
                    }
                    else if (selectedId == R.id.addbspvoucher) {
                        modeRadioGroup.clearCheck();
                    }

                    isSelected = false;
                    bspApplied = false;
                    voucherLayout.setVisibility(View.GONE);
                }
            }
        });


        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss(); // Close the existing dialog if it's open
        }

        alertDialog = new AlertDialog.Builder(dashboardActivity)
                .setView(eprsDialog)
                .create();
        alertDialog.setOnDismissListener(dialog -> loadingLayout = rootView.findViewById(R.id.loadProgressBarBox));
        try {
            alertDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Builds and opens the details dialog from the current subscriber and the fields that the
     * lookup filled (tax flag and message, cashback text, a-la-carte list, condition flag). If any
     * step throws, the error is printed and the dialog still opens with whatever was filled before
     * the throw.
     */
    public void continueWithSubscriber() {
        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(dashboardActivity);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View dialogView = inflater.inflate(R.layout.subscriber_details_dialog, null);
        final TextView smsIdView = (TextView) dialogView.findViewById(R.id.smsId_value);
        final TextView statusTextView = (TextView) dialogView.findViewById(R.id.status_value);
        final TextView vcNoView = (TextView) dialogView.findViewById(R.id.vc_value);
        final TextView stbNoView = (TextView) dialogView.findViewById(R.id.stbno_value);
        final TextView nameView = (TextView) dialogView.findViewById(R.id.name_value);
        titleText = (TextView) dialogView.findViewById(R.id.mobileno_value);
        final TextView cityView = (TextView) dialogView.findViewById(R.id.city_value);
        final TextView stateView = (TextView) dialogView.findViewById(R.id.state_value);
        final TextView districtId = (TextView) dialogView.findViewById(R.id.dealer_id_value);
        final TextView zoneView = (TextView) dialogView.findViewById(R.id.languageZone_value);
        final TextView activationDate = (TextView) dialogView.findViewById(R.id.activatedOn_value);
        final TextView childCount = (TextView) dialogView.findViewById(R.id.childCon_value);
        final TextView baseAmntTopup = (TextView) dialogView.findViewById(R.id.packprice_value);
        final TextView nextRenewalDate = (TextView) dialogView.findViewById(R.id.nextRecharge_value);
        final TextView lastRechargeDateView = (TextView) dialogView.findViewById(R.id.lastRecharge_value);
        final TextView acqExpDate = (TextView) dialogView.findViewById(R.id.acquisation_value);
        final TextView dis_id = (TextView) dialogView.findViewById(R.id.distributerId_value);
        final TextView alacartePrice = (TextView) dialogView.findViewById(R.id.txv_pck_alakarte_value);
        final TextView totalPrice = (TextView) dialogView.findViewById(R.id.txv_total_price_value);
        final TextView tv_alacartelistHead = (TextView) dialogView.findViewById(R.id.alacarte_list_head);
        final TextView conditionText = (TextView) dialogView.findViewById(R.id.condition_text);

        final TextView txtTaxVal = (TextView) dialogView.findViewById(R.id.txvtax_value);
        statusView = (TextView) dialogView.findViewById(R.id.txtTaxLabel);
        secondaryLayout = (LinearLayout) dialogView.findViewById(R.id.layoutTax);
        LinearLayout linearMainTax = (LinearLayout) dialogView.findViewById(R.id.totaltax_layout);


        final TextView lastRechargeAmnt = (TextView) dialogView.findViewById(R.id.lastRechargeamount_value);
        editIcon = (ImageView) dialogView.findViewById(R.id.Imagemobileupdate);
        extraInput = (EditText) dialogView.findViewById(R.id.Edittext_MobileNumber);
        logoImage = (ImageView) dialogView.findViewById(R.id.ImageView_CorrectRTN);
        editIcon.setVisibility(View.VISIBLE);
        final TextView st2Flag = (TextView) dialogView.findViewById(R.id.st2Flag_value);


        final TextView cashback = (TextView) dialogView.findViewById(R.id.unused_cashback);

        // The tax row is shown only when the flag is exactly 1. Any other value, including -1 for
        // a missing flag, hides it and clears the label.
        if (taxDisplayFlag == 1) {
            secondaryLayout.setVisibility(View.VISIBLE);
            statusView.setText("" + taxMessage);
        } else {
            secondaryLayout.setVisibility(View.GONE);
            statusView.setText("");
        }

        final Button exitButton = (Button) dialogView.findViewById(R.id.closeBtn);

        try {
            cashback.setText(messageText);

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String operatorType = "";
            // Codes 1 to 3 map to a label. Any other code leaves the brackets empty, so the status
            // reads like "Active []".
            switch (subscriber.bizOperationType) {
                case 1:
                    operatorType = "DISH";
                    break;
                case 2:
                    operatorType = "ZING";
                    break;
                case 3:
                    operatorType = "DISH-Zing";
                    break;
                default:
                    operatorType = "";
                    break;
            }
            smsIdView.setText("" + subscriber.smsId);
            statusTextView.setText("" + subscriber.statusName + " [" + operatorType + "]");
            vcNoView.setText("" + subscriber.vcNo);
            stbNoView.setText(subscriber.stbNo);
            nameView.setText(subscriber.subscriberName);
            titleText.setText(subscriber.mobileNo);
            cityView.setText("" + subscriber.city);
            stateView.setText(subscriber.state);
            districtId.setText("" + subscriber.dealerId);
            dis_id.setText("" + subscriber.distributorId);

            // Dates are written only when present. A null date leaves whatever text the layout
            // already holds.
            if (subscriber.acquisitionExpDate != null)
                acqExpDate.setText(sdf.format(subscriber.acquisitionExpDate));

            zoneView.setText(subscriber.zoneName);
            if (subscriber.activatedOn != null)
                activationDate.setText(sdf.format(subscriber.activatedOn));
            if (subscriber.lastRechargeDate != null)
                lastRechargeDateView.setText(sdf.format(subscriber.lastRechargeDate));
            if (subscriber.lastFTDate != null)
                nextRenewalDate.setText(sdf.format(subscriber.lastFTDate));

            childCount.setText("" + subscriber.childCount);
            loadingLayout.setVisibility(View.GONE);
            // The cast truncates rather than rounds, so 199.99 shows as "Rs. 199".
            baseAmntTopup.setText("Rs. " + (int) subscriber.getPackagePriceWithoutTax());
            ListView attendeesListView = (ListView) dialogView.findViewById(R.id.attendeesListView);
            if (alacartePackages != null && alacartePackages.size() > 0) {
                // The asterisk marks the a-la-carte figure as tax-exclusive. A zero or negative
                // total shows "NA" even when packages are listed.
                if (subscriber.getTotalAlaCartePriceWithoutTax() > 0)
                    alacartePrice.setText("Rs. " + (int) subscriber.getTotalAlaCartePriceWithoutTax() + "*");
                else
                    alacartePrice.setText("NA");

                tv_alacartelistHead.setVisibility(View.VISIBLE);
                attendeesListView.setAdapter(new AlaCarteAdapter(dashboardActivity, alacartePackages));
                // makes listview full height
                ListViewSizer.fitHeightToContent(attendeesListView);
            }
            else {
                alacartePrice.setText("NA");
                tv_alacartelistHead.setVisibility(View.GONE);
            }

            // The total uses the tax-inclusive prices and rounds up, so 199.5 + 50.2 = 249.7 shows
            // as "Rs. 250".
            int totals = (int) Math.ceil(subscriber.packagePrice + subscriber.totalAlacartePrice);
            // The double asterisk ties the total to the condition message shown only in this case.
            if (conditionFlag == 1) {
                conditionText.setVisibility(View.VISIBLE);
                conditionText.setText(bizMessage);
                totalPrice.setText("Rs. " + totals + "**");
            } else {
                totalPrice.setText("Rs. " + totals);

            }

            // Tax is the gap between the inclusive and exclusive prices. For example, 236 - 200
            // gives 36 for the pack.
            double packTax = subscriber.getPackagePrice() - subscriber.getPackagePriceWithoutTax();

            double alCrtTax = subscriber.getTotalAlacartePrice() - subscriber.getTotalAlaCartePriceWithoutTax();

            double netTotalTax = packTax + alCrtTax;

            DecimalFormat df = new DecimalFormat("#.##");
            // This trims the sum to at most two decimals before the zero test, so 36.004 becomes
            // 36.0.
            netTotalTax = Double.valueOf(df.format(netTotalTax));

            // The tax row is hidden when the rounded tax is zero or negative.
            if (netTotalTax > 0)
                linearMainTax.setVisibility(View.VISIBLE);
            else
                linearMainTax.setVisibility(View.GONE);

            txtTaxVal.setText("Rs. " + String.format("%.02f", netTotalTax));
            lastRechargeAmnt.setText("Rs. " + String.format("%.02f", subscriber.getLastRechargeAmount()));
            // Flag 0 shows as SES8 on orange. Any other value shows as ST2 on purple.
            st2Flag.setText(subscriber.st2Flag == 0 ? "SES8" : "ST2");

            if (subscriber.st2Flag == 0)
                st2Flag.setBackgroundColor(Color.parseColor("#ff6600"));
            else
                st2Flag.setBackgroundColor(Color.parseColor("#a26ee6"));

            st2Flag.setTextColor(Color.parseColor("#FFFFFF"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is kept in a field so the close button can cancel it. Listeners are attached
        // after show() and work because they only fire later on user taps.
        alertDialog = new AlertDialog.Builder(dashboardActivity).setView(dialogView).create();
        alertDialog.show();
        alertDialog.setOnDismissListener(dialog -> refreshOffers()); // the lookup answer has loaded the details (and the add-on eligibility)
        exitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        // Swaps the read-only mobile number for the input box and its confirm image.
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extraInput.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);
                editIcon.setVisibility(View.GONE);
                titleText.setVisibility(View.GONE);
            }
        });
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - lastClickTime > 2000) {

                    // The timestamp is taken before the load starts, so further taps inside the
                    // window are dropped even while the load is running.
                    lastClickTime = SystemClock.elapsedRealtime();
                    loadPackageInfo();
                }

            }

        });

    }

    /**
     * Fetches a service voucher off the main thread. Failures are recorded in the background and
     * reported in onPostExecute on the UI thread.
     */
    class VoucherTask extends AsyncTask<Void, Void, ResponseGetVoucherForSVC> {

        private boolean voucherError;
        private String errorMessage;

        @Override
        protected ResponseGetVoucherForSVC doInBackground(Void... voids) {
            try {
                String encryptedVal = preferenceStore.getDecryptedString(PrefKeys.voucherApiKey() != null ? PrefKeys.voucherApiKey() : "");
                DishApiClient dishApiClient = new DishApiClient(getActivity(), encryptedVal);
               return dishApiClient.getVoucherForSvc(dashboardActivity);
            } catch (CustomException customException) {
                voucherError = true;
                errorMessage = customException.getMessage();

            } catch (Exception e) {
                voucherError = true;
                errorMessage = e.getMessage();
            }
            // This point is reached only after a caught exception, so a null result always comes
            // with voucherError set.
            return null;
        }

        @Override
        protected void onPostExecute(ResponseGetVoucherForSVC result) {

            // The error branch must be tested first, because on error the result is null.
            if (voucherError) {
                dashboardActivity.showAlert(errorMessage);
            } else {

                // The voucher panel appears only when a voucher number comes back. Without one,
                // the panel is left as it was.
                if (result.getResult().getVoucherResult().getBSPVoucherNo() != null) {
                    pendingValue = result.getResult().getVoucherResult().getBSPVoucherNo();
                    voucherPrice = result.getResult().getVoucherResult().getVoucherPrice();

                    quantityValue.setText(pendingValue);
                    fieldFlagOne.setText(vcNumber);
                    voucherLayout.setVisibility(View.VISIBLE);
                }
            }
            // The spinner is hidden on every path, both success and error.
            if (loadingLayout != null)
                loadingLayout.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            if (loadingLayout != null)
                loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter for the rows of the multi-VC list. getItem returns the position rather than the
     * VCItem, so callers must index vcItems themselves.
     */
    class VcItemAdapter extends BaseAdapter {
        StringBuilder textBuilder = new StringBuilder();
        Boolean selected = true;
        private Activity activity;
        private ArrayList<VCItem> vcItems;
        private LayoutInflater inflater = null;
        private int selectedIndex = 0;

        public VcItemAdapter(Activity a, ArrayList<VCItem> d) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vcItems = d;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View vi;

            // Reuses the recycled row when the list supplies one and inflates a new row only when
            // it does not.
            if (convertView == null)
                vi = inflater.inflate(R.layout.multivc_row, null);
            else
                vi = convertView;

            final TextView vcNo = (TextView) vi.findViewById(R.id.vcno);
            final TextView name = (TextView) vi.findViewById(R.id.name);
            final TextView location = (TextView) vi.findViewById(R.id.location);
            final TextView smsId = (TextView) vi.findViewById(R.id.smsid);

            vcNo.setText("" + vcItems.get(position).getVcNO() + " [" + vcItems.get(position).getConnectionType() + "]");
            name.setText(vcItems.get(position).getSubscriberName());
            location.setText(vcItems.get(position).getLocation());
            smsId.setText("" + vcItems.get(position).getSMSId());

            return vi;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }

    /**
     * Looks up a subscriber using params[1] as the search text, so at least two arguments are
     * required. Only lookupMode 0 does any work. Other modes leave subscriber null, and
     * onPostExecute then only re-enables the submit button.
     */
    class SubscriberLookupTask extends AsyncTask<String, Void, Void> {

        private String errorMessage;
        private boolean hasError;

        private LinearLayout progressBox;

        @Override
        protected Void doInBackground(String... params) {

            // Cleared first so a failed lookup never leaves the previous subscriber in place.
            subscriber = null;
            if (lookupMode == 0) {
                lookupStarted = false;
                try {
                    // The reset means the following check always passes, so the count comes from
                    // the stored preference and is 1 when that preference is absent. A non-numeric
                    // value throws and ends up in the error dialog.
                    AppSession.getInstance().pageCount = 0;
                    String packApi = preferenceStore.getDecryptedString(PrefKeys.packApiKey());
                    if (AppSession.getInstance().pageCount == 0)
                        AppSession.getInstance().pageCount = (packApi != null) ? Integer.parseInt(packApi) : 1;
                    subscriber = dishApiClient.getSubscriberInfo(0, params[1].trim(), AppSession.getInstance().pageCount,
                            PreferenceReader.getStoredInt(dashboardActivity), PreferenceReader.getStoredString(dashboardActivity));
                } catch (Exception e) {
                    errorMessage = e.getMessage();
                    hasError = true;
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Re-enabled before any branch so the user can retry whatever the outcome.
            submitButton2.setEnabled(true);
            if (hasError) {
                if (dashboardActivity == null || dashboardActivity.isFinishing()) {
                    // If the hosting activity is already finished -> skip dialog
                    return;
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dashboardActivity);
                if (errorMessage == null) {
                    errorMessage = "Unknown Exception";
                }

                String message = errorMessage;
                alertDialogBuilder
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Dismissing the error restores the form and hides the spinner.
                                submitButton2.setEnabled(true);
                                if (progressBox != null)
                                    progressBox.setVisibility(View.GONE);
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                try {
                    alertDialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                if (lookupMode == 0) {
                    if (subscriber != null) {
                        // Type codes 52 to 57 inclusive are rejected. The subscriber is dropped
                        // and the input cleared before returning, so none of the follow-up loads
                        // run.
                        if (subscriber.getToc() >= 52 && subscriber.getToc() <= 57) {
                            if (progressBox != null)
                                progressBox.setVisibility(View.GONE);

                            dialogHelper.showDialogBox("Sorry we are unable to process your request. This VC does not belong to your ID.");
                            subscriber = null;
                            vcNumberInput2.setText("");
                            return;
                        }

                        if (featureEnabled) {
                            // "0" is sent as the RMN unless both the mobile number and RMN1 are
                            // present. The SMS id is sent as an empty string unless it is
                            // positive.
                            String rmnN = "0";
                            if (subscriber != null) {
                                // Check conditions based on mobile number, RMN, and SMS ID
                                if (subscriber.getMobileNo() != null && subscriber.getRmn1() != null)
                                    rmnN = subscriber.getRmn1();

                                String smsId = "";
                                // Check if SMS ID is valid (greater than 0)
                                if (subscriber.getSmsId() > 0)
                                    smsId = subscriber.getSmsId() + "";

                                checkDishSmartEligibility(rmnN, smsId);
                            } else {
                                checkDishSmartEligibility("0", "0");
                            }
                        }

                        loadSubscriberDetails();
                        validateMpeg2Vc();

                        if (subscriber != null) {
                            loadProductType(subscriber);
                        }

                        if (subscriber != null) {
                            sendAutoRenewalRequest(subscriber.currentAmntBalance);
                        }
                        if (subscriber != null && subscriber.getVcNo() != null && !subscriber.getVcNo().isEmpty())
                            fetchVcDetails(NullSafe.nullToZero(subscriber.getVcNo()));

                        // The balance falls back to 0 when the subscriber is missing or the stored
                        // value cannot be read as a Double.
                        try {
                            if (subscriber != null)
                                currentBalance = (Double) NullSafe.objectOrZero(subscriber.currentAmntBalance);
                            else
                                currentBalance = 0;
                        } catch (Exception ex) {
                            currentBalance = 0;
                        }
                        // The offer panel is shown only when IsEligible is exactly 1 and the popup
                        // message is non-empty.
                        if (offerLayout != null && balanceView != null) {
                            if (subscriber != null && subscriber.IsEligible == 1 &&
                                    subscriber.getPopupMsg() != null && !subscriber.getPopupMsg().isEmpty()) {
                                offerLayout.setVisibility(View.VISIBLE);

                                balanceView.setOnClickListener(SubscriberLookupTask.this::onPopupClicked);
                            } else {
                                offerLayout.setVisibility(View.GONE);
                            }
                        }
                        // The activity is given the same subscriber reference that this fragment
                        // keeps.
                        dashboardActivity.subscriber = subscriber;
                        if (subscriber != null) {
                            // -1 stands for a missing flag, and the details dialog treats it as
                            // hidden.
                            taxDisplayFlag = NullSafe.toIntOrMinusOne(subscriber.getIsTAXDisplayFlag());
                            if (subscriber.getTaxMessage() == null) {
                                taxMessage = "";
                            } else if (subscriber.getTaxMessage() != null) {
                                taxMessage = NullSafe.nullToEmpty(subscriber.getTaxMessage());
                            }
                        }
                        loadCashback();
                    } else {
                        dashboardActivity.showAlert("Please enter proper VC No. or Mobile no.");
                        submitButton2.setEnabled(true);
                        if (progressBox != null)
                            progressBox.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * Reads the field when the click happens, so it shows whichever subscriber is current at
         * that moment.
         */
        private void onPopupClicked(View view) {
            showUpgradeOfferDialog(subscriber);
        }

        /**
         * Locks the amount field and the submit button for the duration of the lookup.
         */
        @Override
        protected void onPreExecute() {
            try {
                submitButton3.setEnabled(false);
                submitButton3.setClickable(false);
                amountEdit.setEnabled(false);
                amountEdit.setClickable(false);
                submitButton3.setBackgroundColor(getResources().getColor(R.color.material_dark_grey));

                progressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
                progressBox.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                // If locking the form throws, this still tries to show the spinner. A failure here
                // is ignored so the lookup itself can go ahead.
                try {
                    progressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
                    progressBox.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                }
            }
        }
    }
}
