package app.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import concurrency.IoScheduler;
import app.config2.AppSession;
import app.config2.ChannelIds;
import in.evrolor.Model.BSPVoucherValidateResponse;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.MapAddOnEligbilityResponse;
import in.evrolor.Model.MapAddOnEligibilityRequest;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.VideoViewActivity;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.BannerDashboard.BannerDashboardRequest;
import in.evrolor.model.BannerDashboard.BannerPopuoResponse;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.EntityAccountBalanceRequest;
import in.evrolor.model.EntityAccountBalanceResponse;
import in.evrolor.model.EntityTaggingbyRMNResponse;
import in.evrolor.model.Subscriber;
import java.util.ArrayList;
import app.json.JsonMapper;
import listener.ActionListener;
import listener.OnQuestionOptionSelectedListener;
import network.ApiResponse;
import observer.ResponseObserver;
import org.json.JSONException;
import org.json.JSONObject;
import app.session.PreferenceReader;
import ui.MainScheduler;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.VcItemsCallback;

public class DashboardFragment extends Fragment implements View.OnClickListener, RequestCallback, VcItemsCallback, OnQuestionOptionSelectedListener, ActionListener, FaceVerificationActivity.FaceVerificationListener {
    private String vcNumber;
    private DialogHelper2 dialogHelper;
    private Subscriber subscriber = null;
    private double currentBalance = 0.0;
    private Handler handler = null;
    String pendingValue;
    Dialog loadingDialog;
    String selectedAnswer;
    BaseDashboardActivity dashboardActivity;
    LinearLayout loadingLayout;

    ProgressBar progressBar;
    ArrayList<Integer> pendingIds;
    double pendingAmount;

    private boolean awaitingBalance = false;
    private int voucherPrice = 0;
    private String pendingText = "";
    private String dlType = "";

    private TextView statusText;
    private TextView infoText;
    private ImageView iconImage;
    private TextView autoRenewText;
    private TradeAppService tradeAppService;
    private String[] cityOptions;
    private String subscriberName;
    String noteText;

    public void requestAddOnEligibility() {
        MapAddOnEligibilityRequest eligibilityRequest = new MapAddOnEligibilityRequest
                (subscriber.getSmsId(),
                        Integer.parseInt(subscriber.getSchemeCode()),
                        subscriber.getLangZoneId(),
                        subscriber.getToc());
        JsonMapper jsonMapper = new JsonMapper();
        String dataJson = jsonMapper.toJson(eligibilityRequest);

        EncodedRequestt body = new EncodedRequestt();
        body.setInputData(new AY().desENC(dataJson));
        ApiClientFactory
                .createSvcClientAlt(dashboardActivity)
                .create(TradeAppService.class)
                .getMapAddOnEligibility(body)
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(MainScheduler.getInstance())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSubscribe(pb.b_2 disposable) {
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

    private EditText vcNumberInput2;

    @Override
    public void onSuccess2(ApiResponse<String> data) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        try {

            if (O() != null) {
                if (data != null && data.isSuccessful()) {

                    String response = data.getBody();
                    String json = new String(new AY().desDC(response));
                    BSPVoucherValidateResponse validateResponse = new JsonMapper().fromJson(json, BSPVoucherValidateResponse.class);

                    if (response != null) {
                        if (validateResponse.getErrorCode() == 0) {
                            loadingDialog.dismiss();
                            paymentMode = "M";
                            voucherPrice = validateResponse.getData().getVoucherPrice();
                            subscriberName = selectedAnswer;
                            vcNumber = voucherPin;
                            subscriberNameView.setText(subscriberName);
                            balanceText.setText(vcNumber);
                            voucherLayout.setVisibility(View.VISIBLE);

                        } else if (validateResponse.getErrorCode() != 0) {
                            DialogHelper2.showErrorDialog(validateResponse.getErrorMsg(), dashboardActivity);
                        }
                    } else {
                        Toast.makeText(O(), validateResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(O(), "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                }
            }


        } catch (Exception e) {
            Toast.makeText(O(), "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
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

        JsonMapper jsonMapper = new JsonMapper();
        EncodedRequestt requestt = new EncodedRequestt();
        requestt.setInputData(new AY().desENC(postData.toString()));
        ApiClientFactory
                .createApiClientWithSvc(dashboardActivity)
                .create(TradeAppService.class)

                .getEntityTaggingByRmn(requestt)
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(MainScheduler.getInstance())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSubscribe(pb.b_2 disposable) {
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

    String latitude;
    String longitude;
    String paymentMode = "";

    String cardNumber;
    public TextView subscriberNameView;
    public TextView balanceText;
    public LinearLayout voucherLayout;

    String voucherPin;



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
        JsonMapper jsonMapper = new JsonMapper();
        String dataJson = jsonMapper.toJson(entityAccountBalanceRequest);

        EncodedRequestt body = new EncodedRequestt();
        body.setInputData(new AY().desENC(dataJson));
        ApiClientFactory
                .createApiClientWithSvc(dashboardActivity)
                .create(TradeAppService.class)
                .getEntityAccountBalance(body)
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(MainScheduler.getInstance())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSubscribe(pb.b_2 disposable) {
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
                                    if (entityAccountBalanceResponse.getResult().getData().get(2) != null) {
                                        Log.d("check_json_request_et", "c");
                                        dashboardActivity.balanceValue.setText(""+String.format("%.02f", entityAccountBalanceResponse.getResult().getData().get(2).getAccountBalance()));
                                        ChannelIds.scaleA = entityAccountBalanceResponse.getResult().getData().get(2).getAccountBalance();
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

                    }

                    @Override
                    public void onComplete() {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });


    }

    @Override
    public void m1() {
        super.m1();
        if (DialogHelper2.closeRequested) {
            autoRenewText.setVisibility(View.GONE);
        }
        dashboardActivity = (BaseDashboardActivity) F();
        handler = new Handler();


        fetchDashBoardDetails();
        if (dashboardActivity.checkInternet()) {
            fetchAccountBalance(1, PreferenceReader.getStoredInt(dashboardActivity), "", "", "");


        } else {
            dashboardActivity.showAlert(j0().getString(R.string.msg_no_Internet));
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

        JsonMapper jsonMapper = new JsonMapper();
        String dataJson = jsonMapper.toJson(bannerDashboardRequest);

        EncodedRequestt body = new EncodedRequestt();
        body.setInputData(new AY().desENC(dataJson));
        ApiClientFactory
                .createApiClientWithSvc(dashboardActivity)
                .create(TradeAppService.class)
                .getBannerPopup(body)
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(MainScheduler.getInstance())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSubscribe(pb.b_2 disposable) {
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

    private String message = "";
    private String orderId = "";

    private SessionManager preferenceStore;

}
