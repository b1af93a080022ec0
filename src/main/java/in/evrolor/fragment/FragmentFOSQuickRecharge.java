/*
 * Drives a quick-recharge screen: the user types a VC number or a ten-digit mobile number, looks
 * up the subscriber, sees a summary, and pays through a PIN-checked dialog. Go runs lookupVc,
 * which either calls fetchSubscriber directly or asks DishApiClient for the VCs on a mobile
 * number; that answer comes back through onVcItemsLoaded and may open a chooser before
 * fetchSubscriber runs. A successful lookup stores the shared subscriber field and fills the
 * summary. It may also load the à la carte list into offerPackages and, when the Remote Config
 * flag allows, check eligibility for the dishSmart row. Calls made here through TradeAppService
 * share one pattern: a JSON body passed through AY.desENC, the request on the io scheduler, and
 * callbacks on the main thread that pass the reply through AY.desDC before Gson parses it. The
 * EPRS dialog and the details dialog both store themselves in the one dialog field, which
 * submitFocTransaction cancels when its reply arrives.
 */
package in.evrolor.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import app.adapter.AlaCarteAdapter;
import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;
import app.config2.AppConstants;
import app.config2.AppSession;
import app.session.PinStore;
import app.session.PreferenceReader;
import app.util.DialogHelper2;
import app.util.ListViewSizer;
import util.PrefKeys;
import app.util.SessionManager;
import app.util.VcItemsCallback;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetExistingAlaCarteListResponse;
import in.evrolor.Model.GetExistingPackageListRequest;
import in.evrolor.Model.GetExistingPackageListResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.DishSmart.DishSmartEligibilityResponse;
import in.evrolor.model.DishSmart.SendSmsResponse;
import in.evrolor.model.InsertProcessForwordTrans.FocDealerTransacResponse;
import in.evrolor.model.InsertProcessForwordTrans.FocDealerTransactionRequest;
import in.evrolor.model.OfferPackage;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.OnlyForUOffer.OnlyforUOfferRequest;
import in.evrolor.model.OnlyForUOffer.OnlyforUResponse;
import in.evrolor.model.SliderImge_ORM;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.utilities.CustomException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so bindViews can route the dashboard activity's notification and
 * logout views here. Implements VcItemsCallback so DishApiClient can hand back the VC list found
 * for a mobile number.
 */
public class FragmentFOSQuickRecharge extends Fragment implements View.OnClickListener,VcItemsCallback {

  /**
   * Set in onCreate by casting getActivity(), so the host must be a BaseDashboardActivity or
   * onCreate throws ClassCastException.
   */
  private BaseDashboardActivity dashboardActivity;
  /**
   * Kept across onCreateView calls so the layout is inflated and bindViews runs only the first
   * time.
   */
  private View rootView;
  /**
   * Progress overlay for the main screen, shown while a request is in flight and hidden by the
   * callbacks.
   */
  private LinearLayout loadProgressBox;
  /**
   * Made visible in onVcItemsLoaded when a VC list arrives and hidden when that lookup fails.
   */
  ProgressBar vcProgressBar;
  /**
   * The form area that setViewTreeEnabled turns off during lookups and back on when the reply or
   * error arrives.
   */
  private LinearLayout resultLayout;
  /**
   * Points into the EPRS dialog built most recently; submitFocTransaction re-enables it after a
   * reply.
   */
  private LinearLayout paymentHolder;
  /**
   * Stored in onAttach; submitFocTransaction hands it to PinStore to read the entity password.
   */
  Context context;
  /**
   * Cleared when a lookupType 0 lookup starts and set after the package list is shown.
   */
  private boolean shouldRefresh = false;
  /**
   * Shared by the EPRS dialog and the details dialog, so it holds whichever was shown last;
   * dialog.cancel() in submitFocTransaction closes that one.
   */
  private AlertDialog dialog;
  /**
   * mobileInput holds the VC or mobile number typed on the main screen, and its text is sent as
   * itemNo when paying; amountInput is copied into the EPRS dialog and then cleared.
   */
  private EditText mobileInput, amountInput;
  private Button goButton, submitButton;
  /**
   * Last subscriber looked up; fetchSubscriber sets it to null before each lookup, and the buttons
   * check it for null before acting.
   */
  private Subscriber subscriber;
  private boolean manualLookup = false;
  /**
   * Copied from subscriber.currentAmntBalance after a successful lookup.
   */
  private double currentBalance = 0.0;
  /**
   * Login id read from the session in onCreate and given to the DishApiClient kept in
   * subscriberApi.
   */
  private String userId;
  private Button onlyForYouButton;
  private LinearLayout paymentProgressBox;
  private Button submitEprsButton, cancelEprsButton;
  private Animation expandAnimation;
  private ProgressBar paymentProgressBar;
  /**
   * Mobile number typed in the EPRS dialog, saved once every check in its submit handler has
   * passed.
   */
  private String rechargeMobile="";
  private TextView vcValue, nameValue, totalAmountValue,
      switchOffValue;
  private ImageButton moreButton;
  ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
  private int delayMs = 2000;
  private int retryCount = 0;
  private SessionManager sessionManager;
  /**
   * Client used by lookupVc for mobile-number lookups; fetchSubscriber builds its own local client
   * instead.
   */
  DishApiClient subscriberApi;
  private TextView dishSmartLabel, dishSmartColon;
  private AppCompatTextView dishSmartValue;
  private LinearLayout dishSmartValueBox;
  private ImageView dishSmartInfoAction, dishSmartSendAction;
  private ArrayList<SliderImge_ORM> sliderImages = null;
  /**
   * Chooses the branch in fetchSubscriber: 0 runs the direct subscriber lookup, 1 requests the
   * existing package list.
   */
  private int lookupType = 0;
  /**
   * Filled by fetchAlaCarteList together with offerTotalPrice, the sum of the package prices; both
   * are read by showSubscriberDetailsDialog.
   */
  private ArrayList<OfferPackageDetail> offerPackages = null;
  private int offerTotalPrice = 0;
  /**
   * Read from the session when the EPRS form is submitted and passed to submitFocTransaction as
   * its source argument.
   */
  private String sourceRefNo = "";
  /**
   * Stays false until the Remote Config fetch started in bindViews succeeds, so a lookup finished
   * before then skips the eligibility check.
   */
  private boolean dishSmartEnabled = false;
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Kept for PinStore calls that need a Context.
    this.context = context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    dashboardActivity = (BaseDashboardActivity) getActivity();
    sessionManager = SessionManager.obtain(dashboardActivity);
    // When PrefKeys.loginIdKey() returns null, an empty key is passed instead so the lookup still
    // runs.
    userId = sessionManager.getDecryptedString(PrefKeys.loginIdKey() != null ? PrefKeys.loginIdKey() : "");

    subscriberApi = new DishApiClient(getActivity(), userId);
  }

  @Override
  public View onCreateView(LayoutInflater
      inflater, ViewGroup container, Bundle savedInstanceState) {
    // The null check keeps the views, listeners and the Remote Config fetch from being set up
    // again when the fragment's view is rebuilt.
    if (rootView == null) {
      //get main view in rootView
      rootView = inflater.inflate(R.layout.fos_quick_recharge_reusable, container,
          false);
      bindViews(rootView);
    }

    return rootView;
  }




  /**
   * Function to fetch A-La-Carte list for the subscriber
   */
  public void fetchAlaCarteList() {
    //disable form
    dashboardActivity.setViewTreeEnabled(resultLayout, false);
    // The form was disabled just above; onNext and onError turn it back on, while onComplete only
    // hides the progress box.
    loadProgressBox.setVisibility(View.VISIBLE);
    JSONObject jsonObject = new JSONObject();
    // A JSONException here is swallowed, and the request is then sent without VCNo; subscriber
    // must be non-null, as it is after a successful lookup.
    try {
      jsonObject.put("VCNo", subscriber.vcNo);
    } catch (JSONException e) {
    }
    final Gson mapper = new Gson();
    EncodedRequestt body = new EncodedRequestt();
    AY m_crypt = new AY();
    // The JSON text goes through AY.desENC and the result becomes the request's InputData.
    body.setInputData(m_crypt.desENC(jsonObject.toString()));
    // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) lets the
    // callbacks touch views directly.
    ApiClientFactory.createApiClientWithSvc(
        dashboardActivity)
        .create(TradeAppService.class)
        .getExistingAlaCarteListV1(body)
        .subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<String>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onComplete() {
            if (dashboardActivity != null) {
              loadProgressBox.setVisibility(View.GONE);
            }
          }

          @Override
          public void onNext(String responsedes) {
            try {
              loadProgressBox.setVisibility(View.GONE);
              if (dashboardActivity != null) {
                // The raw reply goes through AY.desDC before Gson parses it.
                String jsonString = new String(new AY().desDC(responsedes));

                GetExistingAlaCarteListResponse response = mapper.fromJson(jsonString, GetExistingAlaCarteListResponse.class);
                // An error code of 0 is success; any other code shows the server's message.
                if (response.getErrorCode() == 0) {
                  try {
                    ArrayList<OfferPackageDetail> packages = response.getResult();

                    // With packages priced 25, 30 and 45, the loop leaves offerTotalPrice at 100;
                    // it is reset first so that a second lookup does not add to the previous
                    // total.
                    if (packages != null && packages.size() > 0) {
                      offerPackages = packages;
                      offerTotalPrice=0;
                      for (int i = 0; i < offerPackages.size(); i++) {
                        offerTotalPrice += offerPackages.get(i).getPrice();
                      }
                    } else {
                      // A null or empty list sets the total to 0 and stores the list as it is, so
                      // the details dialog then shows NA.
                      offerTotalPrice = 0;
                      offerPackages = packages;
                    }

                  }catch (Exception e){
                    e.printStackTrace();
                  }
                } else {
                    // An empty message falls back to the generic string; a null message throws,
                    // which the outer catch swallows without showing any alert.
                    if (!response.getErrorMsg().isEmpty()) {
                      dashboardActivity.showAlert(response.getErrorMsg());
                    }else {
                      dashboardActivity.showAlert(getString(R.string.something_wrong));
                    }


                }

              }
            } catch (Exception e) {
            }
            // Sits after the try/catch, so the form is re-enabled even when decoding or parsing
            // fails.
            dashboardActivity.setViewTreeEnabled(resultLayout, true);
            loadProgressBox.setVisibility(View.GONE);
          }

          @Override
          public void onError(Throwable e) {
            if (dashboardActivity != null) {
              loadProgressBox.setVisibility(View.GONE);
              dashboardActivity.setViewTreeEnabled(resultLayout, true);
            }
          }
        });
  }


  /**
   * Function to show subscriber details
   *
   */
  public void populateSubscriberDetails() {
    // Dates are shown as day/month/four-digit year.
    @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
    if (subscriber != null) {
      if (subscriber.bizOperationType == 1) {

      }


      vcValue.setText("" + subscriber.vcNo);
      nameValue.setText(subscriber.subscriberName);
      // Runs only when the Remote Config flag is on; a null rmn1 is sent as "0", and an SMS id of
      // zero or less is sent as "0".
      if (dishSmartEnabled) {
        String mobileNo = subscriber.getRmn1() != null ? subscriber.getRmn1() : "0";
        String smsId = subscriber.getSmsId() > 0 ? "" + subscriber.getSmsId() : "0";
        checkDishSmartEligibility(mobileNo, smsId);
      }
      // A null lastFTDate leaves whatever text the field already had.
      if (subscriber.lastFTDate != null) {
        switchOffValue.setText(df.format(subscriber.lastFTDate));
      }
      // With no à la carte price the package price is used alone; otherwise the sum is cast to
      // int, so a sum of 349.5 shows as 349.
      int totalAmount = 0;
      if (subscriber.totalAlacartePrice == 0) {
        totalAmount = subscriber.packagePrice;
      } else {
        totalAmount = (int) (subscriber.packagePrice + subscriber.totalAlacartePrice);
      }
      totalAmountValue.setText("" + totalAmount);


    }
  }

  /**
   * Api call to check the subscriber's DishSmart eligibility and show the result
   *
   * @param mobileNo registered mobile no.
   * @param smsId    subscriber SMS id
   */
  private void checkDishSmartEligibility(String mobileNo, String smsId) {
    // Builds a plain map, serialises it with Gson and passes the JSON through AY.desENC, the same
    // way as the other requests.
    HashMap<String, String> map = new HashMap();
    map.put("SMSID", smsId);
    map.put("MobileNo", mobileNo);
    map.put("Organization", "DishTV");
    Gson mapper = new Gson();
    String body = mapper.toJson(map);
    EncodedRequestt encodedRequest = new EncodedRequestt();
    AY mcrypt = new AY();
    encodedRequest.setInputData(mcrypt.desENC(body));
    // Uses createVoucherClient4 rather than the createApiClientWithSvc client used by the other
    // calls here.
    ApiClientFactory.createVoucherClient4()
        .create(TradeAppService.class)
        .getDishSmartEligibility(encodedRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<String>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onComplete() {
          }

          @Override
          public void onNext(String response) {
            try {
              // A null reply hides the dishSmart row; a non-zero error code leaves it as
              // fetchSubscriber left it, which is hidden.
              if (response != null) {
                AY mcrypt = new AY();
                String jsonString = new String(mcrypt.desDC(response));
                ApiClientFactory.logEvent("jsonString", jsonString);
                DishSmartEligibilityResponse result = mapper.fromJson(jsonString, DishSmartEligibilityResponse.class);
                if (result.getErrorCode() == 0) {
                  // Flag 0 means not eligible: only the info icon is shown, and tapping it opens
                  // an alert with the server's remark.
                  if (result.getData() != null && result.getData().getEligibleFlag() == 0) {
                    dishSmartValue.setText("Not Eligible");
                    dishSmartValue.setBackgroundColor(Color.parseColor("#FAE7E2"));
                    dishSmartValue.setTextColor(Color.parseColor("#AA4F33"));
                    dishSmartInfoAction.setVisibility(View.VISIBLE);
                    dishSmartSendAction.setVisibility(View.GONE);
                    dishSmartInfoAction.setOnClickListener(view -> {
                      showRemark(result, view);
                    });
                    setDishSmartVisible(true);
                  } else if (result.getData() != null && result.getData().getEligibleFlag() == 1) {
                    dishSmartValue.setText("Eligible");
                    dishSmartValue.setBackgroundColor(Color.parseColor("#EDFBDC"));
                    dishSmartValue.setTextColor(Color.parseColor("#659C24"));
                    dishSmartInfoAction.setVisibility(View.GONE);
                    dishSmartSendAction.setVisibility(View.VISIBLE);
                    dishSmartSendAction.setEnabled(true);
                    dishSmartSendAction.setOnClickListener(view -> {
                      confirmSend(result, smsId, view);
                    });
                    setDishSmartVisible(true);
                  } else if (result.getData() != null && result.getData().getEligibleFlag() == 2) {
                    dishSmartValue.setText("Availed");
                    dishSmartValue.setBackgroundColor(Color.parseColor("#EDFBDC"));
                    dishSmartValue.setTextColor(Color.parseColor("#659C24"));
                    dishSmartInfoAction.setVisibility(View.GONE);
                    dishSmartSendAction.setVisibility(View.GONE);
                    setDishSmartVisible(true);
                  } else {
                    setDishSmartVisible(false);
                  }
                }
              } else {
                setDishSmartVisible(false);
              }
            } catch (Exception e) {
              setDishSmartVisible(false);
              e.printStackTrace();
            }
          }

          // The remark is shown in DialogHelper2's send dialog, and the lambda passed to it calls
          // sendSms with the same result and SMS id.
          private void confirmSend(DishSmartEligibilityResponse result, String smsId, View view) {
            DialogHelper2.showSendSmsDialog(
                result.getData().getRemark(),
                dashboardActivity,
                () -> {
                  sendSms(result, smsId);

                }
            );
          }

          private void sendSms(DishSmartEligibilityResponse result, String smsId) {
            // Needs a mobile number of at least 10 characters; shorter ones ask the user to update
            // it instead of sending.
            if (result.getData() != null && result.getData().getMobileno().length() >= 10) {
              // The icon is disabled before the request so that a second tap cannot send the SMS
              // again while the first is pending.
              dishSmartSendAction.setEnabled(false);
              sendDishSmartSms(result.getData().getMobileno(), smsId, result.getData().getSMSTEXT());
            } else {
              dashboardActivity.showAlert("Please update your mobile number.");
            }
          }

          private void showRemark(DishSmartEligibilityResponse result, View view) {
            dashboardActivity.showAlert(result.getData().getRemark());
          }

          @Override
          public void onError(Throwable e) {
            setDishSmartVisible(false);
          }
        });
  }


  /**
   * Sends the SMS text to the registered mobile; UserID is read with userIdKey, a different
   * session key from the loginIdKey used for lookups.
   */
  private void sendDishSmartSms(String mobileNo, String smsId, String data) {
    HashMap<String, String> map = new HashMap();
    map.put("SMSID", smsId);
    map.put("RMNMobileNo", mobileNo);
    map.put("SMSText", data);
    map.put("Source", "MT");
    map.put("Organization", "DishTV");
    map.put("Flag", "222");
    map.put("UserID", SessionManager.obtain(dashboardActivity).getDecryptedString(PrefKeys.userIdKey()));
    Gson mapper = new Gson();
    String body = mapper.toJson(map);
    EncodedRequestt encodedRequest = new EncodedRequestt();
    AY mcrypt = new AY();
    encodedRequest.setInputData(mcrypt.desENC(body));
    ApiClientFactory.createVoucherClient4()
        .create(TradeAppService.class)
        .sendDishSmartSms(encodedRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<String>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onComplete() {
          }

          @Override
          public void onNext(String response) {
            // re-enable the send action after one minute
            new Handler().postDelayed(() -> enableSendButton(), 60000);
            try {
              if (response != null) {
                AY mcrypt = new AY();
                String jsonString = new String(mcrypt.desDC(response));
                ApiClientFactory.logEvent("jsonString", jsonString);
                SendSmsResponse result = mapper.fromJson(jsonString, SendSmsResponse.class);
                // On success the icon stays disabled until the delayed re-enable; the other
                // outcomes re-enable it at once.
                if (result.getErrorCode() == 0) {
                  dashboardActivity.showAlert(result.getErrorMsg());
                } else {
                  dishSmartSendAction.setEnabled(true);
                  dashboardActivity.showAlert(result.getErrorMsg());
                }
              } else {
                dishSmartSendAction.setEnabled(true);
              }
            } catch (Exception e) {
              e.printStackTrace();
              dishSmartSendAction.setEnabled(true);
            }
          }

          @Override
          public void onError(Throwable e) {
            // A transport error re-enables the icon at once, and no delayed re-enable is
            // scheduled.
            dishSmartSendAction.setEnabled(true);
            dashboardActivity.showAlert(getString(R.string.something_wrong));
          }
        });
  }

  private void enableSendButton() {
    dishSmartSendAction.setEnabled(true);
  }

  /**
   * Showing the row leaves both action icons as they are, because checkDishSmartEligibility picks
   * which icon to show; hiding the row hides both icons too.
   */
  private void setDishSmartVisible(boolean dishSmartVisible) {
    if (dishSmartVisible) {
      dishSmartLabel.setVisibility(View.VISIBLE);
      dishSmartColon.setVisibility(View.VISIBLE);
      dishSmartValue.setVisibility(View.VISIBLE);
      dishSmartValueBox.setVisibility(View.VISIBLE);
    } else {
      dishSmartLabel.setVisibility(View.GONE);
      dishSmartColon.setVisibility(View.GONE);
      dishSmartValue.setVisibility(View.GONE);
      dishSmartValueBox.setVisibility(View.GONE);
      dishSmartInfoAction.setVisibility(View.GONE);
      dishSmartSendAction.setVisibility(View.GONE);
    }
  }



  /**
   * Function to submit the recharge transaction via REST API
   */
  public void submitFocTransaction(int companyID, int entityIDFrom,
                                   int entityIDTo, int utlizationType,
                                   int itemType, String itemNo, String process,
                                   double amount, String remarks, String source) {
    // The overlay is hidden again by onComplete or onError.
    loadProgressBox.setVisibility(View.VISIBLE);

    // Each value becomes a string through concatenation, so an amount of 500 arrives as the double
    // 500.0 and is sent as "500.0".
    FocDealerTransactionRequest foc = new FocDealerTransactionRequest();
    foc.setCompanyID(companyID + "");
    foc.setEntityIDFrom(entityIDFrom + "");
    foc.setEntityIDTo(entityIDTo + "");
    foc.setUtilizationType(utlizationType + "");
    foc.setItemType(itemType + "");
    foc.setItemNo(itemNo + "");
    foc.setProcess(process + "");
    foc.setAmount(amount + "");
    foc.setRemarks("source");
    // If PinStore throws, the exception is swallowed and the request goes out without an entity
    // password.
    try {
      foc.setEntityPassword(PinStore.getPinPartTwo(context));
    } catch (Exception e) {
    }

    final Gson mapper = new Gson();
    // Gson serialises the whole request object, which then takes the same desENC and InputData
    // path as the other calls.
    String body = mapper.toJson(foc);
    EncodedRequestt encodedRequest = new EncodedRequestt();
    AY mcrypt = new AY();
    encodedRequest.setInputData(mcrypt.desENC(body));
    ApiClientFactory.createApiClientWithSvc(
        dashboardActivity)
        .create(TradeAppService.class)
        .insertProcessForwardTransaction(encodedRequest)
        .subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<String>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onComplete() {
            if (dashboardActivity != null) {
              loadProgressBox.setVisibility(View.GONE);
            }
          }

          @Override
          public void onNext(String response) {
            try {
              if (dashboardActivity != null) {
                String jsonString = new String(new AY().desDC(response));
                FocDealerTransacResponse model = mapper.fromJson(jsonString, FocDealerTransacResponse.class);
                // Success needs a parsed model and error code 0; the alert then shows the source
                // reference number from the result data.
                if (model != null && model.getErrorCode() == 0) {
                    dashboardActivity.showAlert("Transaction succeed.Your transaction ID is :"+model.getResult().getData().getSourceRefNo());
                    // Clears the summary and both inputs, but the subscriber field stays set, so
                    // Submit passes its null check until the next lookup.
                    nameValue.setText("");
                    vcValue.setText("");
                    totalAmountValue.setText("");
                    switchOffValue.setText("");
                    mobileInput.setText("");
                    amountInput.setText("");

                  } else {
                    dashboardActivity.showAlert("Transaction Unsuccessful");
                  }
              }
              // Runs after either outcome: it hides the dialog's progress box, re-enables the
              // dialog and its buttons, and cancels whichever dialog the shared field holds.
              paymentProgressBox.setVisibility(View.GONE);

              dashboardActivity.setViewTreeEnabled(paymentHolder, true);
              submitEprsButton.setEnabled(true);
              cancelEprsButton.setEnabled(true);

              dialog.cancel();
            } catch (Exception e) {
              // A failure here, for example from reading result data, leaves the dialog open and
              // its buttons in their current state.
              e.printStackTrace();
            }
          }

          @Override
          public void onError(Throwable e) {
            // On a transport error the dialog stays open with both buttons enabled, so the user
            // can try again.
            if (dashboardActivity != null) {
              loadProgressBox.setVisibility(View.GONE);
              paymentProgressBox.setVisibility(View.GONE);
              submitEprsButton.setEnabled(true);
              cancelEprsButton.setEnabled(true);
              dashboardActivity.showAlert("Transaction Unsuccessful");
            }
          }
        });
  }
  /**
   * Function to check whether an only-for-you offer is available for the customer
   *
   * @param smsId         customer id sent as SMSID
   * @param showOfferType offer show type
   */
  public void checkOnlyForUOffers(String smsId, int showOfferType) {
    // Hidden again by onNext, onComplete or onError.
    loadProgressBox.setVisibility(View.VISIBLE);
    //prepare request param
    OnlyforUOfferRequest q = new OnlyforUOfferRequest();
    q.setSMSID("" + smsId);
    q.setShowType("" + showOfferType);
    // The request carries the given id as SMSID, the show type as text, and a fixed source type.
    q.setSourceType("Mob_TradeApp");
    final Gson mapper = new Gson();
    String body = mapper.toJson(q);
    EncodedRequestt encodedRequest = new EncodedRequestt();
    AY mcrypt = new AY();
    encodedRequest.setInputData(mcrypt.desENC(body));
    ApiClientFactory.createApiClientWithSvc(
        dashboardActivity)
        .create(TradeAppService.class)
        .getOnlyForYouOfferV1(encodedRequest)
        .subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<String>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onComplete() {
            if (dashboardActivity != null) {
              loadProgressBox.setVisibility(View.GONE);
            }
          }

          @Override
          public void onNext(String response) {
            try {
              if (dashboardActivity != null) {
                loadProgressBox.setVisibility(View.GONE);
                String jsonString = new String(new AY().desDC(response));
                OnlyforUResponse model = mapper.fromJson(jsonString, OnlyforUResponse.class);
                // Any failure or an empty offer list gives a single alert; when offers exist,
                // nothing further is shown here.
                if (model == null || model.getErrorCode() != 0 || model.getData() == null
                    || model.getData().size() <= 0) {
                  dashboardActivity.showAlert("offer not available.");
                }


              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onError(Throwable e) {
            if (dashboardActivity != null) {
              loadProgressBox.setVisibility(View.GONE);
            }
          }
        });
  }
  /**
   * Function to fetch subscriber details from REST API
   *
   * @param vcType        TYPE
   * @param vcno          VC NO.
   *
   */
  public void fetchSubscriber(String vcType, String vcno) {
    // Hides the previous subscriber's eligibility row before the new lookup starts.
    setDishSmartVisible(false);
    ViewCompat.setElevation(loadProgressBox, 4);
    loadProgressBox.setVisibility(View.VISIBLE);
    dashboardActivity.setViewTreeEnabled(resultLayout, false);
    // Builds a fresh session reader and client on each call, re-reading the login id instead of
    // using the fields set in onCreate.
    SessionManager sessionManager = SessionManager.obtain(getActivity());
    String userId = sessionManager.getDecryptedString(PrefKeys.loginIdKey() != null ? PrefKeys.loginIdKey() : "");
    DishApiClient subscriberApi = new DishApiClient(getActivity(), userId);
    // Cleared first so that a failed lookup does not leave the previous subscriber in place.
    subscriber = null;

    if (lookupType == 0) {
      shouldRefresh = false;
      try {
        // If the third stored string is not "FOS", the stored page count, stored int and stored
        // string are passed as they are; otherwise the page count is taken from the session SMS id
        // and fixed values are passed.
        if(!PreferenceReader.getStoredStringThree(dashboardActivity).equals("FOS")) {
          // getSubscriberInfo returns the subscriber directly, so the code below runs only after
          // the lookup has finished, on the thread that called fetchSubscriber.
          subscriber = subscriberApi.getSubscriberInfo(0, vcno, AppSession.getInstance().pageCount, PreferenceReader.getStoredInt(dashboardActivity), PreferenceReader.getStoredStringThree(dashboardActivity));
        }else
          {
            String smsId = sessionManager.getDecryptedString(PrefKeys.smsIdKey());
            // A null SMS id gives 0; a non-numeric one throws NumberFormatException, which is
            // caught below and leaves subscriber null. An id of "1" sets pageCount to 1, which
            // later triggers the à la carte fetch.
            AppSession.getInstance().pageCount = smsId != null ? Integer.parseInt(smsId):0;
            subscriber = subscriberApi.getSubscriberInfo(0,vcno,
              AppSession.getInstance().pageCount, 112237,
                    "DL");
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Restores the progress box, the Go button and the form before the result is looked at,
      // whatever the outcome.
      loadProgressBox.setVisibility(View.GONE);
      goButton.setEnabled(true);
      dashboardActivity.setViewTreeEnabled(resultLayout, true);
      // An empty error string marks success; the record is then shared with the activity and
      // shown.
      if (subscriber != null && subscriber.error.equals("")) {
        currentBalance = subscriber.currentAmntBalance;
        dashboardActivity.subscriber = subscriber;
        populateSubscriberDetails();
        // The à la carte list is fetched only when pageCount is 1 and a VC number is present.
        if (AppSession.getInstance().pageCount == 1 && subscriber.getVcNo() != null) {
          fetchAlaCarteList();
        }
      } else {
        // Shows the server's error text, or a generic prompt when no subscriber came back.
        dashboardActivity.showAlert(subscriber != null ? subscriber.error : "Please enter proper VC No. or Mobile no.");
      }
    } else if (lookupType == 1) {
      try {
        // The request is keyed by the subscriber's SMS id and sent through the same desENC and
        // TradeAppService path.
        GetExistingPackageListRequest q = new GetExistingPackageListRequest(subscriber.getSmsId());
        final Gson mapper = new Gson();
        String body = mapper.toJson(q);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY mcrypt = new AY();
        encodedRequest.setInputData(mcrypt.desENC(body));
        ApiClientFactory.createApiClientWithSvc(
            dashboardActivity)
            .create(TradeAppService.class)
            .getExistingPackageList(encodedRequest)
            .subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<String>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onComplete() {
                if (dashboardActivity != null) {
                  loadProgressBox.setVisibility(View.GONE);
                }
              }

              @Override
              public void onNext(String responsedes) {
                try {
                  loadProgressBox.setVisibility(View.GONE);
                  if (dashboardActivity != null) {
                    String jsonString = new String(new AY().desDC(responsedes));

                    GetExistingPackageListResponse response = mapper.fromJson(jsonString, GetExistingPackageListResponse.class);
                    // lookupType is read again when the reply arrives, so the branch taken follows
                    // its value at that moment.
                    if (response.getErrorCode() == 0) {
                      if (lookupType == 0) {
                        if (subscriber != null) {
                          if (subscriber.error.equals("")) {

                            currentBalance = subscriber.currentAmntBalance;
                            dashboardActivity.subscriber = subscriber;
                            dashboardActivity.setViewTreeEnabled(resultLayout, true);

                            // With pageCount 1, a missing VC number gives a toast instead of the à
                            // la carte fetch; other page counts just hide the progress box.
                            if (AppSession.getInstance().pageCount == 1) {
                              if (subscriber.getVcNo() != null) {
                                fetchAlaCarteList();
                              } else {
                                Toast.makeText(dashboardActivity,
                                    R.string.invalid_vc,
                                    Toast.LENGTH_SHORT).show();
                              }
                            } else {
                              loadProgressBox.setVisibility(View.GONE);
                            }

                            populateSubscriberDetails();


                          } else {
                            dashboardActivity.showAlert(subscriber.error);

                            goButton.setEnabled(true);
                            dashboardActivity.setViewTreeEnabled(resultLayout, true);

                            loadProgressBox.setVisibility(View.GONE);
                          }
                        } else {
                          dashboardActivity.showAlert("Please enter proper VC No. or Mobile no.");

                          goButton.setEnabled(true);
                          dashboardActivity.setViewTreeEnabled(resultLayout, true);
                          loadProgressBox.setVisibility(View.GONE);
                        }
                      } else if (lookupType == 1) {
                        // For the package-list lookup the form is re-enabled, the rows are built,
                        // and shouldRefresh is set.
                        dashboardActivity.setViewTreeEnabled(resultLayout, true);

                        loadProgressBox.setVisibility(
                            View.GONE);
                        showPackageList();
                        shouldRefresh = true;
                      }


                    } else {
                      // A null message falls back to the generic string; the alert cannot be
                      // dismissed except through Ok, which re-enables Go and the form.
                      String errMsg = null;
                      if (response.getErrorMsg() == null) {
                        errMsg = getString(R.string.something_wrong);
                      } else {
                        errMsg = response.getErrorMsg();
                      }
                      AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
                      builder.setMessage(errMsg)
                          .setCancelable(false)
                          .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog,
                                                final int id) {
                              dialog.cancel();
                              goButton.setEnabled(true);

                              dashboardActivity.setViewTreeEnabled(resultLayout, true);

                              loadProgressBox.setVisibility(
                                  View.GONE);
                            }
                          });
                      final AlertDialog alert = builder.create();
                      // show() is guarded so that a failure to open the window is only logged.
                      try {
                        alert.show();
                      } catch (Exception e) {
                        e.printStackTrace();
                      }


                    }

                  }
                } catch (Exception e) {
                }
              }

              @Override
              public void onError(Throwable e) {
                if (dashboardActivity != null) {
                  loadProgressBox.setVisibility(View.GONE);
                }
              }
            });

      } catch (Exception e) {

      }
    }
  }


  /**
   * Function to bind views
   *
   * @param rootView RootView
   */
  public void bindViews(View rootView) {
    nameValue = rootView.findViewById(R.id.txtname_value);
    vcValue = rootView.findViewById(R.id.txtvc_value);
    totalAmountValue = rootView.findViewById(R.id.txttr_value);
    switchOffValue = rootView.findViewById(R.id.txtswitchoff_value);
    mobileInput = rootView.findViewById(R.id.enter_mobileno);
    resultLayout = rootView.findViewById(R.id.qrlayout);
    submitButton = rootView.findViewById(R.id.submit_button);

    amountInput = rootView.findViewById(R.id.edit_amount);
    loadProgressBox = rootView.findViewById(R.id.loadProgressBarBox);
    vcProgressBar = rootView.findViewById(R.id.loadProgressBar);
    // Raises the overlay so it draws above the form.
    ViewCompat.setElevation(loadProgressBox, 4);
    onlyForYouButton = rootView.findViewById(R.id.btnOnlyforyouOffers);

    dishSmartLabel = rootView.findViewById(R.id.tvDishSmart);
    dishSmartColon = rootView.findViewById(R.id.tvDishSmartColon);
    dishSmartValue = rootView.findViewById(R.id.tvDishSmartValue);
    dishSmartValueBox = rootView.findViewById(R.id.llDishSmartValue);
    dishSmartInfoAction = rootView.findViewById(R.id.ivDishSmartInfoAction);
    dishSmartSendAction = rootView.findViewById(R.id.ivDishSmartSendMessageAction);

    onlyForYouButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Offers are checked only for a subscriber with a non-empty VC number, which is passed
        // with show type 5.
        if(subscriber!=null && subscriber.getVcNo().length() > 0) {

          checkOnlyForUOffers(subscriber.getVcNo(), 5);
        }

        else
        {
          dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
        }
      }
    });
    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        PinStore storedPin = new PinStore();
        // Without a saved PIN index the user is sent toward settings; with an empty amount nothing
        // happens; without a subscriber an alert is shown.
        if (!PinStore.hasSavedIndex(dashboardActivity)) {
          dashboardActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
        } else {

          if (amountInput.getText().toString().length() > 0) {
            if (subscriber == null) {
              dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
            } else {

              showEprsRechargeDialog();

            }
          }


        }
      }
    });
    goButton = rootView.findViewById(R.id.goButton);
    goButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        manualLookup = false;
        // The lookup runs only when the activity reports a connection.
        if (dashboardActivity.checkInternet()) {
          lookupVc();

        } else {
          dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));
        }
      }
    });
    moreButton = rootView.findViewById(R.id.btnMore);
    moreButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (subscriber != null) {
          showSubscriberDetailsDialog();
        } else {

          dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
        }
      }
    });


    // setOnClickListener replaces any listener these activity views had, so their clicks now reach
    // this fragment's onClick.
    dashboardActivity.notificationView.setOnClickListener(this);
    dashboardActivity.logoutButton.setOnClickListener(this);

    // A minimum fetch interval of 0 lets each fetch ask the server rather than reuse cached
    // values; the flag is read in onRemoteConfigFetched once the task completes.
    FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(0L)
        .build();

    firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

    firebaseRemoteConfig.fetchAndActivate()
        .addOnCompleteListener(task -> onRemoteConfigFetched(task));
  }

  private void lookupVc() {
    // Trimmed input selects the lookup: 11 to 30 characters is treated as a VC number, for example
    // "12345678901".
    String vcOrMobileNo = mobileInput.getText().toString().trim();

    if (vcOrMobileNo.length() >= 11 && vcOrMobileNo.length() <= 30) {
      fetchSubscriber("", vcOrMobileNo);
    } else if ((vcOrMobileNo.startsWith("0") || vcOrMobileNo.startsWith("1")) && (vcOrMobileNo.length() >= 11 && vcOrMobileNo.length() <= 30)) {
      fetchSubscriber("", vcOrMobileNo);
    } else if ((vcOrMobileNo.startsWith("9") || vcOrMobileNo.startsWith("8") || vcOrMobileNo.startsWith("7") || vcOrMobileNo.startsWith("6")) && (vcOrMobileNo.length() == 10)) {
      //fetch VCs list by mobile no.
      try {
        // A 10-character input starting with 6, 7, 8 or 9, such as "9876543210", is looked up as a
        // mobile number; the result arrives in onVcItemsLoaded.
        subscriberApi.loadVcItemsByNumber(vcOrMobileNo, FragmentFOSQuickRecharge.this);
      } catch (CustomException e) {
        // The checked CustomException is rethrown unchecked.
        throw new RuntimeException(e);
      }
    } else {
      // Any other input, for example 10 characters starting with 5, or fewer than 10 characters,
      // is rejected.
      dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
    }
  }

  private void onRemoteConfigFetched(Task<Boolean> task) {
    // Only a successful fetch updates the flag; a failed one leaves the previous value, which
    // starts as false.
    if (task.isSuccessful()) {
      FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
      dishSmartEnabled = firebaseRemoteConfig.getBoolean(AppConstants.dishSmartVisibilityKey);
    }
  }

  /**
   * Function to inflate rows for the subscriber's offer packages
   */
  public void showPackageList() {
    // A null or empty package list does nothing; a single entry that carries an error text shows
    // that text instead of rows.
    if (subscriber.packageList != null && subscriber.packageList.size() > 0) {

      if (subscriber.packageList.size() == 1 && !subscriber.packageList.get(0).error.equals("")) {
        dashboardActivity.showAlert(subscriber.packageList.get(0).error);
      } else {

        LayoutInflater inflater = (LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < subscriber.packageList.size(); i++) {
          // Each row is inflated from offer_package_item with a null parent and filled with the
          // package type and name.
          LinearLayout holderBox = (LinearLayout) inflater.inflate(R.layout.offer_package_item, null);
          TextView packTypeTxt = (TextView) holderBox.findViewById(R.id.packTypeTxt);
          TextView packNameTxt = (TextView) holderBox.findViewById(R.id.packNameTxt);

          OfferPackage offerPackage = subscriber.packageList.get(i);
          packTypeTxt.setText(offerPackage.packageType);
          packNameTxt.setText(offerPackage.offerPackageName);
        }

        // The expand animation is loaded into a field after the rows are built.
        expandAnimation = AnimationUtils.loadAnimation(dashboardActivity, R.anim.expand);
      }


    }

  }

  /**
   * Function to initiate eprs transaction
   */
  public void showEprsRechargeDialog() {

    // The layout is inflated fresh on each call, so the payment fields point at the newest dialog.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.eprs_transaction_new, null);

    TextView txtTotalAmount = view.findViewById(R.id.txtTotalAmount);
    EditText txtWistoPay = view.findViewById(R.id.txtWishtoPay);
    EditText txtEprsPin = view.findViewById(R.id.txtEPRSPIN);
    EditText txtMobileNo = view.findViewById(R.id.txtMobileNo);

    LinearLayout layoutBonus = view.findViewById(R.id.layoutBonus);
    paymentHolder = view.findViewById(R.id.holderBlock);


    EditText txtBonus = view.findViewById(R.id.edtBonus);

    // paymentProgressBox and paymentProgressBar are re-pointed at this dialog, which is where
    // submitFocTransaction finds them.
    paymentProgressBox = view.findViewById(R.id.loadProgressBarBox);
    paymentProgressBar = view.findViewById(R.id.loadProgressBar);
    ViewCompat.setElevation(loadProgressBox, 4);
    LinearLayout layoutTax = view.findViewById(R.id.layoutTax);
    TextView lblTotalAmount = view.findViewById(R.id.lblTotalAmount);

    // Tax and bonus rows are hidden, and the total is copied from the summary text on the main
    // screen.
    layoutTax.setVisibility(View.GONE);
    layoutBonus.setVisibility(View.GONE);
    lblTotalAmount.setText("Total Amt (Rs)");
    txtTotalAmount.setText(totalAmountValue.getText().toString());
    // The amount moves from the main screen into the dialog and the screen field is cleared, so
    // after a cancel the screen field stays empty.
    txtWistoPay.setText(amountInput.getText().toString());
    amountInput.setText("");

    submitEprsButton = view.findViewById(R.id.btnSubmiteprs);
    cancelEprsButton = view.findViewById(R.id.btnCanceleprs);
    // Checks run in a fixed order and each failure returns early: amount, saved PIN index, mobile
    // present, mobile length, PIN present, PIN match, subscriber ids, connection.
    submitEprsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //Function to perform payment
        int amt = 0;
        int savedPinIndex = 0;
        int iEprsPIN = 0;

        try {
          // A non-numeric amount such as "12.5" leaves amt at 0, which is then rejected as an
          // invalid amount.
          amt = Integer.parseInt(txtWistoPay.getText().toString().trim());
        } catch (Exception e) {
          e.printStackTrace();
        }

        try {
          PinStore storedPin = new PinStore();
          savedPinIndex = PinStore.getSavedIndex(dashboardActivity);

          // An empty PIN becomes 0; a non-numeric PIN throws, and the catch shows "Invalid EPIN."
          // before any other check runs.
          String epin = txtEprsPin.getText().toString().trim();
          if (!epin.equalsIgnoreCase("")) {
            iEprsPIN = Integer.parseInt(epin);
          } else {
            iEprsPIN = 0;
          }


        } catch (Exception ex) {
          dashboardActivity.showAlert("Invalid EPIN.");
          return;
        }

        if (txtWistoPay.getText().toString().trim().contentEquals("") || amt == 0) {
          dashboardActivity.showAlert(
              "Please enter valid amount.");

          return;
        } else if (savedPinIndex == 0) {
          dashboardActivity.showAlertEPRSSetting(
              "Please set EPRS PIN.");

          return;
        }
          else if (txtMobileNo.getText().toString().trim().equalsIgnoreCase("")) {

          dashboardActivity.showAlert("please enter mobile no.");
          return;

        }
        else if (!txtMobileNo.getText().toString().trim().equalsIgnoreCase("") && txtMobileNo.getText().toString().trim().length() < 10) {

          dashboardActivity.showAlert("please enter correct mobile no.");
          return;

        }
        else if (txtEprsPin.getText().toString().trim().contentEquals("")) {
          dashboardActivity.showAlert(
              "Enter EPIN.");

          return;
        } else {
          PinStore storedPin = new PinStore();
          // The PIN parsed above is compared through PinStore with the stored one.
          if (!PinStore.matchesSavedIndex(iEprsPIN, dashboardActivity)) {
            dashboardActivity.showAlert(
                "Invalid EPIN.");

            return;
          }
        }

        // An SMS id of 0 or a blank VC number asks for a fresh lookup before paying.
        if (subscriber.getSmsId() == 0 || subscriber.getVcNo().trim().equalsIgnoreCase("")) {
          dashboardActivity.showAlert("Please reprocess vc no again.");

          return;
        }

        if (!dashboardActivity.checkInternet()) {
          dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));

          return;
        }

        // Both buttons stay disabled until submitFocTransaction's reply or error turns them back
        // on.
        submitEprsButton.setEnabled(false);
        cancelEprsButton.setEnabled(false);

        rechargeMobile = txtMobileNo.getText().toString().trim();
        // A null stored reference becomes an empty string.
        sourceRefNo = sessionManager.getDecryptedString(PrefKeys.sourceRefKey())!=null ? sessionManager.getDecryptedString(PrefKeys.sourceRefKey()):"";
        // itemNo is the main screen's input text, not the dialog's mobile number; the int amount
        // goes through String.valueOf and parseDouble, so 500 becomes 500.0.
        submitFocTransaction(1,
            PreferenceReader.getStoredInt(dashboardActivity), 0, 1, 1, mobileInput.getText().toString(),
            "UTL", Double.parseDouble(String.valueOf(amt)), "", sourceRefNo);

      }
    });
    cancelEprsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.cancel();
      }
    });

    // Stored in the shared field so that the cancel button and submitFocTransaction can close it.
    dialog = new AlertDialog.Builder(getContext()).setView(view).create();
    dialog.show();


  }


  @Override
  public void onClick(View view) {

    // bindViews registers this listener only on the activity's notification and logout views; the
    // More and Go buttons have their own listeners, whose logic the first two cases repeat.
    switch (view.getId()) {
      case R.id.btnMore:
        if (subscriber != null) {
          showSubscriberDetailsDialog();
        } else {

          dashboardActivity.showAlert("Invalid VC No./Registered Mobile No.");
        }
        break;
      case R.id.goButton:
        manualLookup = false;
        if (dashboardActivity.checkInternet()) {
          lookupVc();

        } else {
          dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));

        }
        break;
      case R.id.btnLogout:
        dashboardActivity.logout();
        break;
      case R.id.notification:
        // The notification click is passed on to the activity's own handler.
        dashboardActivity.onClick(view);
        break;
      default:
        break;
    }

  }

  /**
   * Function to show subscriber details from dialog
   */
  public void showSubscriberDetailsDialog() {


    View view = LayoutInflater.from(getContext()).inflate(R.layout.subscriber_details_dialog, null);
    TextView smsIdValue = (TextView) view.findViewById(R.id.smsId_value);
    TextView statusValue = (TextView) view.findViewById(R.id.status_value);
    TextView vcValue = (TextView) view.findViewById(R.id.vc_value);
    TextView stbNoValue = (TextView) view.findViewById(R.id.stbno_value);
    TextView nameValue = (TextView) view.findViewById(R.id.name_value);
    TextView mobileNoValue = (TextView) view.findViewById(R.id.mobileno_value);
    TextView cityValue = (TextView) view.findViewById(R.id.city_value);
    TextView stateValue = (TextView) view.findViewById(R.id.state_value);
    TextView dealerIdValue = (TextView) view.findViewById(R.id.dealer_id_value);
    TextView languagezoneValue = (TextView) view.findViewById(R.id.languageZone_value);
    TextView activatedOnValue = (TextView) view.findViewById(R.id.activatedOn_value);
    TextView childConValue = (TextView) view.findViewById(R.id.childCon_value);
    TextView packPriceValue = (TextView) view.findViewById(R.id.packprice_value);
    TextView nextRechargeValue = (TextView) view.findViewById(R.id.nextRecharge_value);
    TextView lastRechargeValue = (TextView) view.findViewById(R.id.lastRecharge_value);
    TextView acquisitionValue = (TextView) view.findViewById(R.id.acquisation_value);
    TextView distributerIDValue = (TextView) view.findViewById(R.id.distributerId_value);
    TextView txvPckAlaKarteValue = (TextView) view.findViewById(R.id.txv_pck_alakarte_value);
    TextView txvTotalPriceValue = (TextView) view.findViewById(R.id.txv_total_price_value);
    TextView lblalacartelist = (TextView) view.findViewById(R.id.alacarte_list_head);

    Button closeBtn = (Button) view.findViewById(R.id.closeBtn);
    @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
    String bizType = "";
    // Types 1, 2 and 3 map to labels; any other value shows the status followed by empty brackets.
    if (subscriber.bizOperationType == 1) {
      bizType = "DISH";
    } else if (subscriber.bizOperationType == 2) {
      bizType = "ZING";
    } else if (subscriber.bizOperationType == 3) {
      bizType = "DISH-Zing";
    }
    smsIdValue.setText("" + subscriber.smsId);
    statusValue.setText(subscriber.statusName + " [" + bizType + "]");
    vcValue.setText("" + subscriber.vcNo);
    stbNoValue.setText(subscriber.stbNo);
    nameValue.setText(subscriber.subscriberName);
    mobileNoValue.setText(subscriber.mobileNo);
    cityValue.setText("" + subscriber.city);
    stateValue.setText(subscriber.state);
    dealerIdValue.setText("" + subscriber.dealerId);
    distributerIDValue.setText("" + subscriber.distributorId);
    if (subscriber.acquisitionExpDate != null) {
      acquisitionValue.setText(df.format(subscriber.acquisitionExpDate));
    }
    languagezoneValue.setText(subscriber.zoneName);
    if (subscriber.activatedOn != null) {
      activatedOnValue.setText(df.format(subscriber.activatedOn));
    }
    if (subscriber.lastDeReDate != null) {
      lastRechargeValue.setText(df.format(subscriber.lastDeReDate));
    }
    // The next-recharge field shows lastFTDate, the same date the main screen shows as switch-off.
    if (subscriber.lastFTDate != null) {
      nextRechargeValue.setText(df.format(subscriber.lastFTDate));
    }
    childConValue.setText("" + subscriber.childCount);
    // Hides the main screen's overlay in case a lookup left it visible.
    loadProgressBox.setVisibility(View.GONE);

    packPriceValue.setText("" + subscriber.packagePrice);
    txvPckAlaKarteValue.setText("" + subscriber.totalAlacartePrice);

    // When pageCount is 1, the à la carte list from fetchAlaCarteList is shown with
    // offerTotalPrice, or the value becomes NA when there are no packages.
    if(AppSession.getInstance().pageCount == 1)
    {
      ListView lvAttendees = (ListView) view.findViewById(R.id.attendeesListView);

      if (offerPackages != null && offerPackages.size() > 0) {
        txvPckAlaKarteValue.setText("Rs." + offerTotalPrice);
          lblalacartelist.setVisibility(View.VISIBLE);
          lvAttendees.setAdapter(new AlaCarteAdapter(dashboardActivity, offerPackages));
          ListViewSizer.fitHeightToContent(lvAttendees);
      } else {
        txvPckAlaKarteValue.setText("NA");
        lblalacartelist.setVisibility(View.GONE);
      }
    }
    // NA counts only the package price; otherwise the sum uses subscriber.totalAlacartePrice, not
    // offerTotalPrice. For example, 300 plus 50 shows "Rs. 350".
    double totalPrice = 0;
    if (txvPckAlaKarteValue.getText().toString().contains("NA")) {
      totalPrice = subscriber.packagePrice;
    } else {
      totalPrice = subscriber.packagePrice + subscriber.totalAlacartePrice;
    }
    txvTotalPriceValue.setText("Rs. " + (int) totalPrice);



    // Replaces the shared dialog field, so a later transaction reply would cancel this dialog.
    dialog = new AlertDialog.Builder(getContext()).setView(view).create();
    dialog.show();
    closeBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.cancel();
      }
    });


  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onVcItemsLoaded(ArrayList<VCItem> subscribers, Boolean status) {

    if (subscribers != null && status) {
      vcProgressBar.setVisibility(View.VISIBLE);
      if(subscribers.size() == 0) {

        goButton.setEnabled(true);
        dashboardActivity.showAlert("Please enter proper VC No. or Mobile no.");

      }
      else if(subscribers.size()==1) {
        // The lookup runs first; the input then shows the VC number, so a later payment sends that
        // VC number as itemNo.
        fetchSubscriber("0", subscribers.get(0).getVcNO().trim());
        mobileInput.setText(subscribers.get(0).getVcNO().trim());

      }
      else
        showVcChooser(subscribers);
      // Go is re-enabled after any non-failure outcome, including while the chooser is still open.
      goButton.setEnabled(true);

    } else {
      vcProgressBar.setVisibility(View.GONE);
      // The failure alert cannot be cancelled except through Ok, which re-enables Go.
      AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
      builder.setMessage(dashboardActivity.getResources().getString(R.string.net_prob_msg))
          .setCancelable(false)
          .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
              dialog.cancel();
              goButton.setEnabled(true);
            }
          });
      final AlertDialog alert = builder.create();
      try {
        alert.show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void showVcChooser(final ArrayList<VCItem> vcItems) {
    // Skips the chooser when the activity is gone or finishing, since the dialog needs a live
    // window.
    if (getActivity() != null && !getActivity().isFinishing()) {
      final Dialog dialog = new Dialog(dashboardActivity);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.multivc_dialog);
      ListView lv = (ListView) dialog.findViewById(R.id.list);

      VcListAdapter vcListAdapter = new VcListAdapter(dashboardActivity, vcItems);

      lv.setAdapter(vcListAdapter);
      lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View view,
                                int position, long arg3) {
          dialog.dismiss();
          // The chosen VC number is written to the input before the lookup, and the lookup is
          // skipped if the activity is finishing.
          mobileInput.setText(vcItems.get(position).getVcNO());
          if (getActivity() != null && !getActivity().isFinishing())
            fetchSubscriber("0", vcItems.get(position).getVcNO().trim());
        }

      });
      dialog.show();

    }
  }


  /**
   * Lists the VCs found for one mobile number, one multivc_row per item.
   */
  class VcListAdapter extends BaseAdapter {
    StringBuilder sb = new StringBuilder();
    Boolean b = true;
    private Activity activity;
    private LayoutInflater inflater = null;
    private ArrayList<VCItem> data;
    private int i = 0;

    public VcListAdapter(Activity a, ArrayList<VCItem> b) {
      activity = a;
      inflater = (LayoutInflater) activity
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      data = b;
    }

    public int getCount() {
      return data.size();
    }

    public Object getItem(int position) {
      // Returns the position itself rather than the VCItem; callers read vcItems directly.
      return position;
    }

    public long getItemId(int position) {
      return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      // Reuses a recycled row when one is given and inflates a new one otherwise.
      if (convertView == null)
        convertView = inflater.inflate(R.layout.multivc_row, null);
      TextView Vcno = (TextView) convertView.findViewById(R.id.vcno);
      TextView Name = (TextView) convertView.findViewById(R.id.name);
      TextView Location = (TextView) convertView
          .findViewById(R.id.location);
      TextView smsId = (TextView) convertView
          .findViewById(R.id.smsid);

      // Each row shows the VC number with its connection type in brackets, then the name, location
      // and SMS id.
      Vcno.setText(data.get(position).getVcNO() + " [" + data.get(position).getConnectionType() + "]");

      Name.setText(data.get(position).getSubscriberName());

      Location.setText(data.get(position).getLocation());
      smsId.setText("" + data.get(position).getSMSId());
      return convertView;
    }

    public void notifyDataSetChanged() {
      super.notifyDataSetChanged();
    }

  }
}
