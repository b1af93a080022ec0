package app.dashboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import app.adapter.GalleryPagerAdapter;
import app.api.ApiClientFactory;
import app.api.ApiService;
import app.config2.ChannelIds;
import app.listener.ActionListener;
import app.listener.OnQuestionOptionSelectedListener;
import app.util.DialogHelper2;
import app.util.LocationHelper;
import app.util.NullSafe;
import app.util.PrefKeys;
import app.util.RequestCallback;
import app.util.SessionManager;
import app.util.SmartBharatRequester;
import app.util.VcItemsCallback;
import in.evrolor.Model.BoxUpgradePlanRequest;
import in.evrolor.Model.BoxUpgradeResponse;
import in.evrolor.Model.BoxUpgradeResult;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.Offer;
import in.evrolor.Model.upgrade_offer.UpgradeOfferRequest;
import in.evrolor.Model.upgrade_offer.UpgradeOfferResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.BoxUpgradeActivity;
import in.evrolor.component.AutoScrollViewPager;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.BitmapClass;
import in.evrolor.model.DishSmart.SendSmsResponse;
import in.evrolor.model.Subscriber;
import in.evrolor.models.configs.AppConfigs;
import in.evrolor.models.survey_question.QuestionResult;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardFragment extends Fragment implements
        View.OnClickListener, RequestCallback, VcItemsCallback,
        OnQuestionOptionSelectedListener, ActionListener, FaceVerificationActivity.FaceStatusListener {
  BaseDashboardActivity dashboardActivity;
  LinearLayout loadingLayout;
  ProgressBar progressBar;
  private SessionManager preferenceStore;

  private TextView titleText;
  private EditText pinCodeInput;
  private TextView headerText;
  private EditText cityField;
  EditText noteField;
  private Context context;

  private ApiService apiService;

  private ImageView logoImage;
  private ConstraintLayout galleryLayout;

  VcItemsCallback listener;
  private GalleryPagerAdapter sliderAdapter;
  private DialogHelper2 dialogHelper;
  private ImageView editIcon;
  private Dialog offerDialog;

  // For autoscrolling Images
  private AutoScrollViewPager sliderPager;
  ArrayList<BitmapClass> bitmapList = new ArrayList<>();

  private boolean upgradeInProgress = false;

  private Subscriber subscriber = null;
  private String pinCodeResult = "";
  private String[] pinCodeParts;
  String[] permissionList;
  private String pendingText = ""; // field to store the text

  private ImageView smsSendIcon;

  String messageText;
  private TextView ltrText;
  private Button onlyForYouButton;
  private AlertDialog alertDialog2;
  private boolean active;
  private int isNewRmn;
  private boolean isRmnSelected;
  double pendingAmount;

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
      ltrText.setVisibility(View.INVISIBLE);
      ltrText.setTextColor(Color.parseColor("#303F9F"));
      ltrText.setText(content);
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
    f9.e_2 mapper = new f9.e_2();
    String jsonString = mapper.t(upgradeOfferRequest);
    EncodedRequestt encodedRequestt = new EncodedRequestt();
    encodedRequestt.setInputData(new AY().desENC(jsonString));

      ApiClientFactory.createVoucherClient().b(ApiService.class)
              .upgradeConsentLogDetails(encodedRequestt)
              .i(dc.a_2.a())
              .d(ob.a_2.a())
              .a(new mb.g_2<String>() {
                @Override
                public void onSubscribe(pb.b_2 d) {

                }

                @Override
                public void b(String encryptedResponse) {

                  try {
                    if (dashboardActivity != null) {
                      progressBar.setVisibility(View.GONE);
                      String json = new String(new AY().desDC(encryptedResponse));
                      UpgradeOfferResponse response = mapper.j(json, UpgradeOfferResponse.class);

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
                public void a() {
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

    f9.e_2 mapper = new f9.e_2();
    String jsonString = mapper.t(boxUpgradePlanRequest);
    EncodedRequestt encodedRequestt = new EncodedRequestt();
    encodedRequestt.setInputData(new AY().desENC(jsonString));

      ApiClientFactory.createBoxUpgradeClient(dashboardActivity).b(ApiService.class)
              .validateVcNo(encodedRequestt)
              .i(dc.a_2.a())
              .d(ob.a_2.a())
              .a(new mb.g_2<String>() {
                @Override
                public void a() {

                }

                @Override
                public void onSubscribe(pb.b_2 d) {

                }

                @Override
                public void b(String encryptedResponse) {

                  if (dashboardActivity != null) {
                    String json = new String(new AY().desDC(encryptedResponse));
                    Log.d("jsonString", "onNext: " + json);
                    if (dialogHelper != null) dialogHelper.dismissProgress();


                    BoxUpgradeResponse boxUpgradeResponse = mapper.j(json, BoxUpgradeResponse.class);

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
                        Intent intent = new Intent(F(), BoxUpgradeActivity.class);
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
    f9.e_2 mapper = new f9.e_2();
    String jsonString = mapper.t(requestBody);

    /*Prepare Encoded Request*/
    EncodedRequestt encodedRequest=new EncodedRequestt();
    encodedRequest.setInputData(new AY().desENC(jsonString));


      ApiClientFactory.createVoucherClient4().b(ApiService.class)
              .insertSmsDetails(encodedRequest)
              .i(dc.a_2.a())
              .d(ob.a_2.a())
              .a(new mb.g_2<String>() {

                private void enableSendIconWithDelay() {
                  int delayMillis = 10 * 6000;

                  new Handler().postDelayed(() -> smsSendIcon.setEnabled(true), delayMillis);
                }

                @Override
                public void a() {

                }
                @Override
                public void onSubscribe(pb.b_2 d) {

                }

                @Override
                public void b(String encryptedResponse) {
                  enableSendIconWithDelay();
                  try {
                    if (encryptedResponse != null) {
                      String json = new String(new AY().desDC(encryptedResponse));
                      ApiClientFactory.logEvent("jsonString",json);
                      SendSmsResponse response = mapper.j(json, SendSmsResponse.class);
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
        f9.e_2 mapper = new f9.e_2();
        String jsonString = mapper.t(requestBody);

        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(des.desENC(jsonString));

        ApiClientFactory.createApiCallClientAltHttps(context).b(ApiService.class)
                .getNonContactableSubsCityPinByPinCodeName(encodedRequestt)
                .o0(new sf.d_2<String>() {

          private void showResult() {
            if (pinCodeResult != null && !pinCodeResult.isEmpty()) {
              pinCodeParts = pinCodeResult.split(",");
              try {
                if(pinCodeParts != null && pinCodeParts[0] != null &&pinCodeParts[0].equalsIgnoreCase("0")){
                  pinCodeInput.setText("");
                  dialogHelper.showDialogOnly("PIN code is not serviceable");
                }else if (pinCodeParts != null && pinCodeParts[3] != null) {
                  cityField.setText(pinCodeParts[3]);
                }
              } catch (Exception e) {
                pinCodeInput.setText("");
                dialogHelper.showDialogOnly("PIN code is not serviceable");
              }
            } else {
              dialogHelper.showDialogOnly(getString(in.evrolor.activity.R.string.unable_to_process));
            }
          }

          @Override
          public void b(
                  sf.b_2<String> call,
                  sf.s_2<String> response
          ) {

            if (response.e()) {

              if (response.a() != null && !response.a().isEmpty()) {
                String decrypted =
                        new String(des.desDC(response.a()));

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

                pinCodeInput.setText("");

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
          public void a(
                  sf.b_2<String> call,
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




}
