package app.dashboard;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.config2.AppConstants;
import app.json.JsonMapper;
import app.session.PreferenceReader;
import app.util.DialogHelper2;
import app.util.NullSafe;
import app.util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.VcItemsCallback;
import iothread.IoScheduler;
import in.evrolor.Model.BSPVoucherValidateRequest;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetSubscriberInfoForPackageChange.GetSubscriberInfoForPackageChange;
import in.evrolor.Model.MapAddOnEligbilityResponse;
import in.evrolor.Model.RenewalProcessInfo2;
import in.evrolor.Model.SubscriberInfoForPackageChangeRequest;
import in.evrolor.Model.SubscriberInfoRequestNew;
import in.evrolor.Model.ValidateRMNDetailsRequest;
import in.evrolor.Model.ValidateRMNDetailsResponse;
import in.evrolor.Model.dealerfailedcase.DealerFailedCaseRequest;
import in.evrolor.Model.dealerfailedcase.DealerFailedCaseResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.models.SVCPlanRequest;
import in.evrolor.models.svceligibilityresponse.SVCEligibilityResponse;
import java.util.ArrayList;
import observers.ResponseObserver;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import uithread.MainScheduler;
import disposables.Disposable;
import listeners.ActionListener;
import listeners.OnQuestionOptionSelectedListener;

public class DashboardFragment extends Fragment implements
        View.OnClickListener, RequestCallback, VcItemsCallback, OnQuestionOptionSelectedListener, ActionListener,
        FaceVerificationActivity.FaceVerificationListener {

    public LinearLayout contentLayout;
    public LinearLayout actionLayout;
    private TextView statusTextView;
    private ImageView iconImageView;
    private TextView titleTextView;
    private Context fragmentContext;
    private TextView messageTextView;
    String selectedValue;
    double selectedAmount;

    BaseDashboardActivity dashboardActivity;

    private Subscriber subscriber = null;
    private ArrayList<OfferPackageDetail> alacartePackages = new ArrayList<>();
    private String taxMessage = "";
    private int taxDisplayFlag = 0;

    int dealerId = 0;

    String appliedOffer;

    private Button boxUpgradeButton;
    private int changeType;
    private boolean isRmnSelected;
    private DialogHelper2 dialogHelper;

    private SessionManager preferenceStore;
    private String dlId = "";

    private String statusDescription = "";
    private boolean isBspEnabled = false;

    private TradeAppService apiService;

    ProgressBar progressBar;
    LinearLayout loadingLayout;
    double offerAmount = 0;

    private void checkSvcEligibility2() {
        JsonMapper jsonMapper = new JsonMapper();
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
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new ResponseObserver<String>() {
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
        JsonMapper jsonMapper = new JsonMapper();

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
        return true;
    }

    final void validateBspVoucher() {
        AY descipher = new AY();
        JsonMapper jsonMapper = new JsonMapper();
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
        dialogHelper.postEncodedRequest(O(), encodedRequestt);

    }

    String voucherPin;
    String selectedAnswer;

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
        user.setUserType(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredUserType(dashboardActivity))));
        WifiManager wifiManager = (WifiManager) dashboardActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = wifiManager != null ? Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress()) : null;
        user.setIPAddress(ip);
        subscriberInfoRequestNew.setUser(user);

        JsonMapper jsonMapper = new JsonMapper();
        AY cipher = new AY();
        String serializeGetSubscriberRequest = jsonMapper.toJson(subscriberInfoRequestNew);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(cipher.desENC(serializeGetSubscriberRequest));

        apiService.getSubscriberInfoForPackageChangeV2(encodedRequestt)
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

                        if (subscriber != null && subscriber.getVcNo().length() > 0) {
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

    private int failedCaseFlag;
    private String failedCaseMessage;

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


    private GDInstallation installation;

    private void openAddonPicker(MapAddOnEligbilityResponse.Result response) {
        if (response.getIsEligible() == 1) {
            if (response.getIsAvailed() == 0) {

                installation = new GDInstallation();
                installation.setFreeMapVisibiityFlag(response.getIsEligible());
                FreeMeraApnaFragment fragment = new FreeMeraApnaFragment();


                FragmentManager fragmentManager = W();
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
                    FragmentTransaction fragmentTransaction = fragmentManager.l();
                    fragment.b2(fragmentBundle);
                    fragmentTransaction.r(in.evrolor.activity.R.id.container_place_holder, fragment, "mFragmentAddAlacartePickByChannel");
                    fragmentTransaction.g("mFragmentAddAlacartePickByChannel");
                    fragmentTransaction.i();
                }

            }
        }

    }

    private void fetchDealerFailedCase(final String type) {

        if (dialogHelper != null)
            dialogHelper.showProgress();

        dealerId = PreferenceReader.getStoredInt(dashboardActivity);
        appliedOffer = PreferenceReader.getStoredUserType(dashboardActivity);

        DealerFailedCaseRequest dealerFailedCaseRequest = new DealerFailedCaseRequest();
        dealerFailedCaseRequest.setDealerId(String.valueOf(dealerId));
        dealerFailedCaseRequest.setDealerType(appliedOffer);
        dealerFailedCaseRequest.setOrganization("AcmeTV");
        JsonMapper jsonMapper = new JsonMapper();
        String serializeDealerFailedCaseRequest = jsonMapper.toJson(dealerFailedCaseRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(new AY().desENC(serializeDealerFailedCaseRequest));
        ApiClientFactory.createApiClientWithSvc(dashboardActivity).create(TradeAppService.class)
                .getWobDealerFailedCases(encodedRequestt)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new ResponseObserver<String>() {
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

}
