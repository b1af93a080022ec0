package app.dashboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.dordatra.sales.hotelrefresh.model.AllHoteldetailsResponce;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.adapter.GalleryPagerAdapter;
import app.adapter.SliderAdapter;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.config2.AppConstants;
import app.json.JsonMapper;
import app.listeners.ActionListener;
import app.listeners.OnQuestionOptionSelectedListener;
import app.rx.IoScheduler;
import app.rx.MainScheduler;
import app.rx.ResponseObserver;
import app.session.PreferenceReader;
import app.survey.SurveyRequest;
import app.survey.SurveyResponse;
import app.survey.SurveyUser;
import app.util.DialogHelper2;
import app.util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.VcItemsCallback;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.ResponseZTRow;
import in.evrolor.Model.UpdateRmnRequest;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.AutoScrollViewPager;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.BannerDashboard.BannerDashboardRequest;
import in.evrolor.model.BannerDashboard.BannerDashboardResponse;
import in.evrolor.model.BitmapClass;
import in.evrolor.model.OnlyForUOffer.OnlyforUOfferRequest;
import in.evrolor.model.OnlyForUOffer.OnlyforUResponse;
import in.evrolor.model.SliderImge_New;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.models.survey_question.QuestionResult;
import java.util.ArrayList;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardFragment extends Fragment implements View.OnClickListener, RequestCallback, VcItemsCallback, OnQuestionOptionSelectedListener, ActionListener, FaceVerificationActivity.FaceVerificationListener {

    private LinearLayout bannerContainer;
    private EditText vcNumberInput2;
    private TextView discountView;
    private TextView hotelNameText;
    private TextView addressText;
    private ImageView logoImage;
    private Button actionButton, submitButton3, actionButton3;
    public LinearLayout locationLayout;
    AllHoteldetailsResponce hotelDetailsResponse;
    LinearLayout bottomLayout;
    private TextView activeConnectionText;
    private EditText amountEdit;
    ArrayList<BitmapClass> bitmapList = new ArrayList<>();
    private Subscriber subscriber = null;
    private Context context;
    private GalleryPagerAdapter sliderAdapter;
    private TextInputEditText vcNumberInput;
    private Handler handler = null;
    private SessionManager preferenceStore;
    private AutoScrollViewPager sliderPager;
    LinearLayout loadingLayout;
    ProgressBar progressBar;
    private DialogHelper2 dialogHelper;
    String entityType = "";
    private TextView ltrText;
    private AlertDialog alertDialogTwo = null;
    private boolean fromOffers = false;
    private String pendingText = "";
    private int isNewRmn;
    private String pendingValue;
    String newMobileNo;
    private AlertDialog alertDialog2;
    private EditText extraInput;
    private TextView titleText;
    private ImageView editIcon;
    BaseDashboardActivity dashboardActivity;
    String savedText;
    ArrayList<QuestionResult> questionResults;
    ArrayList<Integer> optionIds;
    double total;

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
                        String str = subscriber.mobileNo;
                        try {
                            str = DialogHelper2.maskString(str, 2, str.length() - 2, '*');
                            titleText.setText(str);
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

        JsonMapper parser = new JsonMapper();
        String request_str = parser.toJson(onlyforUOfferRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(request_str));

        TradeAppService dthDTVAppService = ApiClientFactory.createSvcClientAlt(
                dashboardActivity).b(TradeAppService.class);
        dthDTVAppService.getOnlyForYouOfferV1(encodedRequest)
                .i(IoScheduler.scheduler())
                .d(MainScheduler.scheduler())
                .a(new ResponseObserver<String>() {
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
                                ltrText.setVisibility(View.VISIBLE);
                                if (dashboardActivity != null && (z0() || H0()) &&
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
                                    if (dashboardActivity != null && (z0() || H0()) &&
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
                    public void onSubscribe(pb.b_2 d) {
                    }
                });
    }

    public void updateRmn(String mobileNo, boolean skipOTP, String otp, String otpNew, boolean internal, AlertDialog dialog) {
        if (dialogHelper != null) {
            dialogHelper.showProgress();
        }
        ApiClientFactory apiClientFactory = new ApiClientFactory();
        TradeAppService service = apiClientFactory.createVoucherClientFromContext(dashboardActivity).b(TradeAppService.class);
        AY des = new AY();
        JsonMapper mapper = new JsonMapper();
        UpdateRmnRequest updateRmnRequest = new UpdateRmnRequest();
        updateRmnRequest.setAltMobileNo(mobileNo);
        updateRmnRequest.setVCNO(subscriber.getVcNo());
        updateRmnRequest.setSource("MT");
        String ztRowId_str = SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.ztRowIdKey());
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
                            String str = mobileNo;
                            try {
                                str = DialogHelper2.maskString(str, 2, str.length() - 2, '*');
                                titleText.setText(str);
                                subscriber.mobileNo = str;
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
                .b(TradeAppService.class);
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
        JsonMapper jsonMapper = new JsonMapper();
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
                if (preferenceStore.getDecryptedString(PrefKeys.userTypeKey()) != null
                        && !preferenceStore.getDecryptedString(PrefKeys.userTypeKey()).trim().isEmpty()
                        && (preferenceStore.getDecryptedString(PrefKeys.userTypeKey()).equalsIgnoreCase("ISDRT") ||
                        preferenceStore.getDecryptedString(PrefKeys.userTypeKey()).equalsIgnoreCase("ISDRO"))) {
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

        JsonMapper parser = new JsonMapper();
        String request_str = parser.toJson(bannerDashboardRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(request_str));

        TradeAppService dthDTVAppService = ApiClientFactory.createApiClientWithSvc(
                dashboardActivity).b(TradeAppService.class);
        dthDTVAppService.getBannerDashboard(encodedRequest)
                .i(IoScheduler.scheduler())
                .d(MainScheduler.scheduler())
                .a(new ResponseObserver<String>() {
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
                                    remoteConfig.j().e(fetchTask -> {
                                        if (fetchTask.r()) {
                                            String json = remoteConfig.getString(AppConstants.BANNER_CONFIG_KEY);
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
                    public void onSubscribe(pb.b_2 d) {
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
        listView.setAdapter(new VcListAdapter(dashboardActivity, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                vcNumberInput2.setText(items.get(position).getVcNO());
                new SubscriberSearchTask().execute("0", items.get(position).getVcNO().trim());
            }
        });
        dialog.show();
    }
}
