package app.dashboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.config2.AppConstants;
import app.config2.ChannelIds;
import disposables.Disposable;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetSubscriberBoxDetailsResponse;
import in.evrolor.Model.UpdateRmnRequest;
import in.evrolor.Model.customerDashboard.response.PackageTypeByMobileNoLogResponse;
import in.evrolor.Model.customerDashboard.response.PackageTypeByMobileNoResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.BitmapClass;
import in.evrolor.model.Subscriber;
import in.evrolor.model.samsung_producttype.SamsungProductTypeRequest;
import in.evrolor.model.samsung_producttype.SamsungProductTypeResponse;
import in.evrolor.models.LTRPaytermOfferResponse;
import in.evrolor.models.survey_question.QuestionResult;
import in.evrolor.models.survey_question.SubmitQuestionRequest;
import in.evrolor.models.survey_question.SubmitQuestionResponse;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import app.json.JsonMapper;
import listeners.ActionListener;
import listeners.OnQuestionOptionSelectedListener;
import mainthread.MainScheduler;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import observers.ResponseObserver;
import schedulers.IoScheduler;
import app.tasks.LocationTask;
import app.util.DialogHelper2;
import app.util.NullSafe;
import util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.VcItemsCallback;

public class DashboardFragment extends Fragment implements View.OnClickListener, RequestCallback, VcItemsCallback, OnQuestionOptionSelectedListener, ActionListener, FaceVerificationActivity.FaceVerificationListener {
    BaseDashboardActivity dashboardActivity;
    private Subscriber subscriber = null;
    public LinearLayout contentLayout;
    public TextView balanceText;
    private EditText extraInput;
    private TextView titleText, descText;
    private ImageView editIcon;
    private boolean active;
    private int requestState = 0;
    String messageText;
    private Button nextStepButton, secondButton;
    ArrayList<BitmapClass> bitmapList = new ArrayList<>();
    LinearLayout loadingLayout;
    String cardNumber;
    private int changeType;
    private String productType;
    private String pendingValue, pendingText = "";
    private boolean featureEnabled;
    private Context context;
    private Button submitButton2;
    private ImageView logoImage;
    ArrayList<QuestionResult> questionResults;
    QuestionResult selectedQuestion;
    EditText answerInput, noteField;
    private SessionManager preferenceStore;
    ArrayList<Integer> pendingIds;
    private TextView ltrText;
    private AlertDialog alertDialog2;
    String entityType = "";
    private DialogHelper2 dialogHelper;
    ProgressBar progressBar;
    double amount;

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
                JsonMapper mapper = new JsonMapper();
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
    private void onLocationResult(String requestSource, int requestType, LocationTask task) {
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
        FragmentManager manager = W();
        StockTypeFragment fragment = new StockTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entityType", entityType);
        fragment.setArguments(bundle);
        if (manager != null) {
            manager.l().r(R.id.container_place_holder, fragment, "FragmentStockType").addToBackStack("FragmentStockType").j();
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
                    JsonMapper jsonMapper = new JsonMapper();
                    String strPayload = jsonMapper.toJson(hashMap);
                    AY nativeDes = new AY();
                    EncodedRequestt helper = new EncodedRequestt();
                    helper.setInputData(nativeDes.desENC(strPayload));
                    ApiCall<String> callTermOffer = service.getLtrPaytermOffer(helper);
                    callTermOffer.enqueue(new ApiCallback<String>() {
                        @Override
                        public void onFailure(ApiCall<String> apiCall, Throwable throwable) {
                            ltrText.setVisibility(View.INVISIBLE);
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
                                            ltrText.setText(NullSafe.validOrNA(offerResponse.getResult()));
                                            ltrText.setTextColor(Color.parseColor("#000000"));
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
                        PackageTypeByMobileNoResponse packageTypeByMobileNoResponse = new JsonMapper().fromJson(decryptedResponse, PackageTypeByMobileNoResponse.class);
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


    private void loadFeatureFlag(LocationTask results) {
        if (results.isSuccessful()) {
            featureEnabled = FirebaseRemoteConfig.getInstance().getBoolean(AppConstants.smartVisibilityKey);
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
                        PackageTypeByMobileNoLogResponse packTypeByMobileNoLogResponse = new JsonMapper().fromJson(decryptedResponse, PackageTypeByMobileNoLogResponse.class);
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
        SamsungProductTypeRequest samsungProductTypeRequest = new SamsungProductTypeRequest();
        samsungProductTypeRequest.setVCno(sub.vcNo);
        samsungProductTypeRequest.setOrganization(1);

        JsonMapper mapper = new JsonMapper();
        String payloadJson = mapper.toJson(samsungProductTypeRequest);
        AY nativeDes = new AY();
        String encryptedPayload = nativeDes.desENC(payloadJson);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(encryptedPayload);

        TradeAppService tradeAppService = ApiClientFactory.createLtrJsonClient().create(TradeAppService.class);
        tradeAppService.getProductType(encodedRequest)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ResponseObserver<String>() {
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
        JsonMapper mapper = new JsonMapper();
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
}
