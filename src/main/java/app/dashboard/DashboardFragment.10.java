package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.adapter.RechargeDialogFragment;
import app.adapter.SliderAdapter;
import app.adapter2.ActivationDetailAdapter;
import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;
import app.json.JsonMapper;
import app.listener.ActionListener;
import app.listener.OnQuestionOptionSelectedListener;
import app.network.ApiDomain;
import app.network.NetworkRequestClient;
import app.network.ResponseCallback;
import app.session.PreferenceReader;
import app.util.DialogHelper2;
import app.util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.VcItemsCallback;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.AutoScrollViewPager;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.BitmapClass;
import in.evrolor.model.SliderImge_New;
import in.evrolor.model.Subscriber;
import in.evrolor.models.ISD.RequestGetActivation;
import in.evrolor.models.ISD.ResponseGetActivation;
import in.evrolor.models.RequestMpeg4;
import in.evrolor.models.ResponseBuilder;
import in.evrolor.models.mpeg4.ResopnseMpeg4;
import in.evrolor.models.survey_question.QuestionResult;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardFragment extends Fragment implements View.OnClickListener, RequestCallback, VcItemsCallback, OnQuestionOptionSelectedListener, ActionListener, FaceVerificationActivity.FaceVerificationListener {
    int dealerId;
    String appliedOffer;
    BaseDashboardActivity dashboardActivity;
    Activity hostActivity;
    private SessionManager preferenceStore;
    ArrayList<BitmapClass> bitmapList = new ArrayList<>();
    WeakReference<Context> activityRef = null;
    private DialogHelper2 dialogHelper;
    private TradeAppService svcApiService, altApiService;
    private ArrayList<SliderImge_New> sliderImages = null;
    private Subscriber subscriber = null;
    String entityType = "";
    private Context context;
    private int secAllow = 0, eprsFlag = 0, eprsConfigured = 0;
    private int entityId = 0, flagIndex = 0;
    Button submitButton;
    private View rootView, loadingOverlay, rootView2;
    private TextView nameText, addressText2, conditionText, areaLabelView, balanceText2, updateText, laterText, beatPlanText;
    private Button boxUpgradeButton, earnMoreButton, onlyForYouButton, submitButton3;
    Button confirmButton2;
    private EditText vcNumberInput2, amountEdit;
    EditText answerInput;
    private RelativeLayout updateLayout;
    private ImageButton closeImageButton, moreButton;
    private AutoScrollViewPager sliderPager;
    ProgressBar sliderProgressBar;
    private LinearLayout customerDetailsLayout, accountsLayout, addressLayout, bannerContainer, eprsSettingsLayout, installationLayout;
    private ImageView logoImage;
    private String pendingKey, pendingText = "";
    int payableAmount;
    private String bizMessage;
    private TextView alertText;
    private int conditionFlag;
    Button answerSubmitButton;
    String messageText;
    ArrayList<QuestionResult> questionResults;
    LinearLayout loadingLayout;
    double pendingAmount;
    ProgressBar progressBar;
    VcItemsCallback listener;
    FrameLayout containerLayout;
    DishApiClient dishApiClient;
    ResopnseMpeg4 mpegResponse;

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
    public void onAttach(Context context1) {
        super.onAttach(context1);
        context = context1;
        try {
            listener = (VcItemsCallback) context1;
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
            balanceText2.setText(sdf.format(subscriber.switchofDate));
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
        JsonMapper gson = new  JsonMapper();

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
                        String body = response.getBody();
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

        new NetworkRequestClient().sendRequest(requestGetActivation, ApiDomain.ISD_DOMAIN, "GetActiviation", new ResponseCallback() {
            @Override
            public void onSuccess(ResponseBuilder serviceData) {

                if (serviceData.getResponseCode() == 200) {

                    JsonMapper gson = new JsonMapper();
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

            // Inflate the layout for this fragment
            if (entityType != null && entityType.equalsIgnoreCase("FOS")) {
                if (preferenceStore.getDecryptedString(PrefKeys.userRoleKey()) != null
                        && (preferenceStore.getDecryptedString(PrefKeys.userRoleKey()).equalsIgnoreCase("ISDRT") || preferenceStore.getDecryptedString(PrefKeys.userRoleKey()).equalsIgnoreCase("ISDRO"))) {
                    rootView = inflater.inflate(R.layout.fragment_isd_dashboard, container, false);
                    setupMenuButtons(rootView);
                } else {
                    rootView = inflater.inflate(R.layout.fragment_base_dashboard_fos, container, false);
                    bindFosViews(rootView);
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
                            .addToBackStack("FragmentDlDstype").j();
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
    public void Z0() {
        super.Z0();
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
    public void onQuestionChecked(QuestionResult questionResult) {
        submitButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.bidding_round_corner_orange));
        submitButton.setEnabled(true);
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
                submitButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.bidding_round_corner_orange));
                submitButton.setEnabled(true);
            } else {
                submitButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.bidding_round_corner_gray));
                submitButton.setEnabled(false);
            }
        }
    }

}
