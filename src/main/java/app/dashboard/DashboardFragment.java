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
import util.DialogHelper;
import util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.VcItemsCallback;

public class DashboardFragment extends Fragment implements View.OnClickListener, RequestCallback, VcItemsCallback, OnQuestionOptionSelectedListener, ActionListener, FaceVerificationActivity.FaceStatusListener
{
    private Button rechargeButton;
    private String offerId;
    private Button packageButton;
    private Button offersButton;
    private i6.b_2 locationClient;
    private Button upgradeButton;
    public TextView surveyTitleText;
    private LinearLayoutCompat consentLayout;
    private Button addOnButton;
    public TextView surveyQuestionText;
    private TextView offerTitleText;
    private Button complaintButton;
    private LinearLayout offerLayout;
    public LinearLayout surveyLayout;
    LinearLayout hotelLayout;
    private Button statusButton;
    private TextView balanceText;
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
    private TextView messageText;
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
    private ConstraintLayout mainLayout;
    private Button submitButton;
    private String mpegStatus;
    Button mobileSubmitButton;
    private GalleryPagerAdapter sliderAdapter;
    private Button resetButton;
    private int attemptCount;
    TextView mobileErrorText;
    boolean isRegistered;
    QuestionResult currentQuestion;
    private DialogHelper dialogHelper;
    private ImageView profileImage;
    private AutoScrollViewPager sliderPager;
    private String[] coordinates;
    private ImageView verifiedImage;
    private EditText newMobileEdit;
    String remarks;
    private View sliderView;
    private String[] packageNames;
    private ImageButton closeButton;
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
    LinearLayout locationLayout;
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
    private Button refreshButton;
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

    public DashboardFragment() {
    }

    private void fetchVcDetails(String vcNo) {
        if (dashboardActivity.checkInternet()) {
            if (context != null) {
                progressLayout.setVisibility(View.VISIBLE);
                Map<String, String> objectlistNew4 = new HashMap<>();
                objectlistNew4.put("VCNo", vcNo);
                AY encriptData = new AY();
                f9.e_2 jsonMapper = new f9.e_2();
                String rawJason = jsonMapper.t(objectlistNew4);
                EncodedRequestt request = new EncodedRequestt();
                request.setInputData(encriptData.desENC(rawJason));
                sf.b_2<String> call9 = ApiClientFactory.createLtrJsonClient()
                    .createService(TradeAppService.class)
                    .checkNonContactableSubsByVcNo(request);
                call9.o0(new sf.d_2<String>() {

                    @Override
                    public void b(sf.b_2<String> call, sf.s_2<String> response) {
                        if (response.e()) {
                            if (response.a() != null && ! response.a()        . isEmpty()) {
                                String decryptData = new String(encriptData.desDC(response.a()));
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
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void a(sf.b_2<String> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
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
                                continueWithSubscriber();
                            }
                            else {
                                dialogHelper.showMessage(getString(R.string.details_not_found));
                            }
                        }
                    }
                    private void onDialogDismissed(DialogInterface dialog) {
                        refreshSubscriberStatus();

                        if (progressLayout != null)
                            progressLayout.setVisibility(View.GONE);

                        // Disable buttons and input after dialog is dismissed
                        fetchDetailsButton.setEnabled(false);
                        fetchDetailsButton.setClickable(false);
                        vcNumberEdit.setEnabled(false);
                        vcNumberEdit.setClickable(false);
                        fetchDetailsButton.setBackgroundColor(getResources().getColor(R.color.material_dark_grey));


                        proceedVcButton.setEnabled(false);
                        proceedVcButton.setClickable(false);
                        proceedVcButton.setBackgroundColor(getResources().getColor(R.color.material_dark_grey));
                    }
                    private void onSubmitClicked(View view) {
                        if (validateInputs()) {
                            try {
                                submitNonContactableUpdate("" + subscriber  . getNonContactableSubs(),
                                        subscriber.getVcNo(), phoneNumberEdit.getText().toString(),
                                        alternatePhoneEdit.getText().toString(),
                                        houseNumberEdit.getText() != null && !houseNumberEdit.getText().toString().isEmpty() ? houseNumberEdit.getText().toString() : "N.A.",
                                        areaEdit.getText() != null && ! areaEdit.getText().toString()    . isEmpty() ? areaEdit.getText().toString() : "N.A.",
                                        landmarkEdit.getText() != null && ! landmarkEdit.getText().toString()    . isEmpty() ? landmarkEdit.getText().toString() : "N.A.",
                                        coordinates[0], coordinates[1]);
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
        mobileNoRequest.setMobileNoNew(newMobileEdit.getText().toString());
        mobileNoRequest.setSource("MT");
        mobileNoRequest.setOrganization("DishTV");
        f9.e_2 jsonMapper = new f9.e_2();
        return jsonMapper.t(mobileNoRequest);
    }

    private String buildPackageTypeLogRequest(String subscriberConsent, String script) {
        PackageTypeByMobileNoLogRequest mobileNoRequest = new PackageTypeByMobileNoLogRequest();
        mobileNoRequest.setSmsId(String.valueOf(subscriber.smsId));
        mobileNoRequest.setMobileNoNew(newMobileEdit.getText().toString());
        mobileNoRequest.setSource("MT");
        mobileNoRequest.setSubsConsent(subscriberConsent);
        mobileNoRequest.setScript(script);
        mobileNoRequest.setOrganization("DishTV");
        f9.e_2 jsonMapper = new f9.e_2();
        return jsonMapper.t(mobileNoRequest);
    }

    private void sendUserCoordinates(String lat,String longi,String isfaceverified,int attempts) {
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

        f9.e_2 jsonMapper = new f9.e_2();
        String rowJson = jsonMapper.t(usercoordinate);
        EncodedRequestt encrequest = new EncodedRequestt();
        encrequest.setInputData(nativeDes.desENC(rowJson));
        TradeAppService tradeAppService = ApiClientFactory.createVoucherClient4().createService(TradeAppService.class);
        tradeAppService.saveUserCoordinates(encrequest).i(dc.a_2.a()).d(ob.a_2.a()).a(new mb.g_2<String>() {
            @Override
            public void onSubscribe(pb.b_2 d) {


            }

            @Override
            public void b(String response) {

                try {
                    if (response != null) {
                        dialogHelper.hideProgress();
                        AY nativeDes = new AY();
                        String decrypedData = new String(nativeDes.desDC(response));
                        ApiClientFactory.logEvent("jsonString", decrypedData);
                        UserCoordinatesResponse ssoResponse = jsonMapper.j(decrypedData, UserCoordinatesResponse.class);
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
            public void a() {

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
        f9.e_2 jsonMapper = new f9.e_2();
        String rowJson = jsonMapper.t(eligibilityRequest);
        EncodedRequestt encrequest = new EncodedRequestt();
        encrequest.setInputData(new AY().desENC(rowJson));
        TradeAppService tradeAppService = ApiClientFactory.createLtrJsonClient().createService(TradeAppService.class);
        tradeAppService.getBoxServicePlanDetail(encrequest).i(dc.a_2.a()).d(ob.a_2.a()).a(new mb.g_2<String>() {
            @Override
            public void onSubscribe(pb.b_2 d) {

            }

            @Override
            public void b(String response) {
                if (dashboardActivity != null){

                        AY nativeDes = new AY();
                        String decrypedData = new String(nativeDes.desDC(response));

                        dialogHelper.hideProgress();
                        SVCEligibilityResponse eligibilityResponse = jsonMapper.j(decrypedData, SVCEligibilityResponse.class);
                        if (eligibilityResponse.getErrorCode()== 0 ){
                            if (eligibilityResponse.getResult().getIsApplicable().equalsIgnoreCase("true")){
                                svcOfferAmount = eligibilityResponse.getResult().getOfferAmount();

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("data",eligibilityResponse);
                                bundle.putSerializable("Subscriber", subscriber);
                                SvcPlanFragment svcPlanFragment = new SvcPlanFragment();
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
            public void a() {
            }
        });
    }

    private void setInfoViewsVisible(boolean visible) {
        if (visible) {
            infoLabelText.setVisibility(View.VISIBLE);
            infoValueText.setVisibility(View.VISIBLE);
            infoDetailText.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
        } else {
            infoLabelText.setVisibility(View.GONE);
            infoValueText.setVisibility(View.GONE);
            infoDetailText.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            infoIconImage.setVisibility(View.GONE);
            infoArrowImage.setVisibility(View.GONE);
        }
    }
}
