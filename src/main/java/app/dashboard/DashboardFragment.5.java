package app.dashboard;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter2.QuestionOptionAdapter;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.config2.ChannelIds;
import app.disposable.Disposable;
import app.http.ApiCall;
import app.http.ApiCallback;
import app.http.ApiResponse;
import app.json.JsonMapper;
import app.mainthread.MainScheduler;
import app.observer.ResponseObserver;
import app.scheduler.IoScheduler;
import app.session.PinStore;
import app.session.PreferenceReader;
import app.survey.ActionListener;
import app.survey.OnQuestionOptionSelectedListener;
import app.util.DialogHelper2;
import app.util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.ShareDialogHelper;
import app.util.VcItemsCallback;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.Subscriber;
import in.evrolor.models.instantrecharge.InstantRechargeMainResponse;
import in.evrolor.models.instantrecharge.InstantRechargeRequest;
import in.evrolor.models.mpeg2tompeg4.ValidateIfMPEG2VCRequest;
import in.evrolor.models.mpeg2tompeg4.ValidateIfMPEG2VCResponse;
import in.evrolor.models.survey_question.GetQuestionRequest;
import in.evrolor.models.survey_question.GetQuestionResponse;
import in.evrolor.models.survey_question.QuestionResult;
import in.evrolor.models.unused_bal.AcquisitionCashbackRequest;
import in.evrolor.models.unused_bal.AcquisitionCashbackResponse;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class DashboardFragment extends Fragment implements View.OnClickListener, RequestCallback, VcItemsCallback,
        OnQuestionOptionSelectedListener, ActionListener, FaceVerificationActivity.FaceVerificationListener {
    public TextView quantityValue;
    BaseDashboardActivity dashboardActivity;
    FrameLayout containerLayout;
    ProgressBar progressBar;
    LinearLayout loadingLayout, bottomLayout2;
    Button submitButton;
    Button confirmButton2;
    private View rootView;
    private LinearLayout contentLayout3;
    private EditText vcNumberInput2;
    private EditText amountEdit;
    private ImageView editIcon;
    private EditText mobileInput;
    private EditText altMobileInput;
    private EditText pinCodeInput;
    private TextView nameText;
    private TextView addressText2;
    private TextView activeConnectionText;
    private TextView balanceText2;
    private TextView areaLabelView;
    private DialogHelper2 dialogHelper;
    private Subscriber subscriber = null;

    private Context context;
    private ImageView logoImage;
    private EditText extraInput;
    private SessionManager preferenceStore;
    private String pendingValue;
    private AlertDialog alertDialog;
    private boolean awaitingBalance = false;



    private String pendingText = "";
    private int voucherPrice = 0;
    boolean bspApplied = false;
    boolean isSelected = false;

    String paymentMode = "";
    String voucherPin;

    String messageText;
    int dialogAction = 0;



    String imagePath;

    TextView rateView;

    int questionCount;

    double pendingAmount;
    EditText answerInput;
    Button answerSubmitButton;

    private void loadCashback() {
        loadingLayout.setVisibility(View.VISIBLE);
        if (subscriber != null) {
            AcquisitionCashbackRequest obj = new AcquisitionCashbackRequest();
            try {

                obj.setSMSID(subscriber.smsId + "");
                obj.setOrganization(1);
                String jsonExampleApp = new JsonMapper().toJson(obj);
                EncodedRequestt ob = new EncodedRequestt();
                AY nativeDes = new AY();
                String respUA = nativeDes.desENC(jsonExampleApp);
                ob.setInputData(respUA);

                TradeAppService tradeService = ApiClientFactory.createBoxUpgradeClientForActivity(dashboardActivity).create(TradeAppService.class);
                final JsonMapper mapper = new JsonMapper();
                tradeService.getUnusedCashbackAmount(ob).subscribeOn(IoScheduler.get()).
                        observeOn(MainScheduler.get()).subscribe(new ResponseObserver<String>() {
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
                            dashboardActivity.showAlert(j0().getString(R.string.something_wrong));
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
        refreshDashboard();

    }

    private void validateMpeg2Vc() {
        ValidateIfMPEG2VCRequest request = new ValidateIfMPEG2VCRequest();
        request.setOrganization("1");
        if (subscriber != null) {
            request.setSmsid(String.valueOf(subscriber.smsId));
            request.setVcNo(subscriber.vcNo);
        }

        JsonMapper mapper = new JsonMapper();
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

        tradeService.validateIfMpeg2Vc(ob).subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get()).subscribe(new ResponseObserver<String>() {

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
                        updateRmnFlagOnly(true);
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
            final JsonMapper mapper = new JsonMapper();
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
        if (mobileInput != null) {
            if (mobileInput.getText().toString().trim().isEmpty() || !isValidMobileNumber(mobileInput.getText().toString().trim())) {
                mobileInput.setError("Enter Proper Mobile Number");
                return false;
            }
        }
        if (altMobileInput != null) {
            if (altMobileInput.getText().toString().trim().isEmpty() || !isValidMobileNumber(altMobileInput.getText().toString().trim())) {
                altMobileInput.setError("Enter Proper Mobile Number");
                return false;
            }
        }
        if (pinCodeInput != null) {
            if (pinCodeInput.getText().toString().trim().isEmpty() || pinCodeInput.getText().toString().trim().length() < 6) {
                pinCodeInput.setError("Enter Proper PinCode");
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

            JsonMapper json = new JsonMapper();
            String jsonReq = json.toJson(req);
            EncodedRequestt encodedRequest = new EncodedRequestt();
            AY nativeDes = new AY();


            encodedRequest.setInputData(nativeDes.desENC(jsonReq));

            TradeAppService t = ApiClientFactory
                    .createApiCallClientAltHttps(dashboardActivity)
                    .create(TradeAppService.class);
            t.getCustomerTransactionAlt(encodedRequest).subscribeOn(IoScheduler.get()).
                    observeOn(MainScheduler.get()).
                    subscribe(new ResponseObserver<String>() {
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
                                JsonMapper obj = new JsonMapper();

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
                                                        DialogHelper2.showErrorDialog(j0().getString(R.string.errorhandler), F());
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
                                                ShareDialogHelper.INSTANCE.showShareDialog(dashboardActivity, "Thank you for recharge", msgg,"Recharge");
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
                                DialogHelper2.showErrorDialog(j0().getString(R.string.something_wrong), dashboardActivity);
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
}
