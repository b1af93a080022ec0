/*
 * A screen that checks an inquiry token and then submits a request built from it, using the agent
 * data kept in the session. The search button checks the token field and calls verifyInquiryToken.
 * A successful reply fills the details card, stores the mobile number, connection count and
 * address parts in fields, and sets verified; editing the token clears the card and verified
 * again. The submit button requires verified, checks inputThree, inputTwo and a zone picked from a
 * spinner filled from Firebase Remote Config, then calls sendFtaRequest, which combines form
 * values and stored fields into an FtaRequest. Both requests send Gson JSON passed through AY and
 * run as RxJava calls on the IO scheduler, with their callbacks on the main thread.
 */
package in.evrolor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.config2.AppConstants;
import app.databinding.SuperHotelBinding;
import app.util.DeviceIdUtil;
import app.util.DialogUtils;
import app.util.DialogHelper2;
import app.util.NetworkUtils;
import util.PrefKeys;
import app.util.SessionManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import io.reactivex.Observer;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.hotelsuperzing.VerifyInqTokenRequest;
import in.evrolor.Model.hotelsuperzing.VerifyInqTokenResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import model.FtaRequest;
import model.StbResponse;

/**
 * Holds the state that verification hands on to submission; the click handlers and the observer
 * callbacks, which are moved to the main thread, are the only code shown that reads or changes
 * these fields.
 */
public final class ZingSuperHotalActivity extends AppCompatActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();


    /**
     * Inflated in onCreate before any listener is attached; every widget access goes through it.
     */
    private SuperHotelBinding binding;
    private Context context;
    private DialogHelper2 utilities;
    /**
     * elapsedRealtime of the last accepted submit tap, used for the two-second debounce in
     * onSubmitClick; starts at 0.
     */
    private long lastClickTime;

    public SessionManager mSessionManager;

    /**
     * The current spinner choice; it stays empty until onItemSelected runs, and submit refuses an
     * empty zone.
     */
    private String zone = "";
    private Integer pendingCount = 0;
    /**
     * The connection count from the last successful verification, shown in textThree and sent as
     * the approved count in sendFtaRequest.
     */
    private int noOfConnection;
    /**
     * Set true only at the end of a successful verification, and reset when the token text changes
     * or a later verification fails; submit checks it first.
     */
    private boolean verified;

    /**
     * Address parts copied from the verify result and sent as house number, street and landmark;
     * resetting verified does not clear them, so they keep the last values.
     */
    private String address1 = "";
    private String address2 = "";
    private String address3 = "";

    /**
     * Builds the FTA payload from the arguments plus session values and fields, then posts it; the
     * caller has already checked the inputs and connectivity. The progress dialog shown here is
     * dismissed in both onNext and onError.
     */
    private void sendFtaRequest(String vCno, String customerName, String mobileNo, String stbLastDigits, String inquiryToken, String pinCode, Integer noOfCalApprovedCon) {
        String zoneName = zone;
        Objects.requireNonNull(noOfCalApprovedCon);
        // The stored connection count becomes the entitled count; requireNonNull throws if the
        // session returns null and parseInt throws NumberFormatException for non-integer text,
        // both before any request is made.
        String value = getSessionManager().getDecryptedString(PrefKeys.getConnectionCountKey());
        Objects.requireNonNull(value);
        Integer noOfEntitleCon = Integer.parseInt(value);
        String agentCode = getSessionManager().getDecryptedString(PrefKeys.getAgentCodeKey());
        String deviceImei = DeviceIdUtil.getDeviceId(this);

        String transactionNo = "1"; //constant
        String applicationType = "MT"; //constant
        // The address fields come from the last successful verification, not from the form.
        String houseNo = address1;
        String streetNo = address2;
        String landmark = address3;


        FtaRequest request = new FtaRequest(vCno, stbLastDigits, customerName, mobileNo, inquiryToken, pinCode, zoneName, noOfCalApprovedCon, noOfEntitleCon, agentCode, deviceImei, transactionNo, applicationType, houseNo, streetNo, landmark);

        Gson gson = new Gson();
        // Gson turns the FtaRequest fields into JSON; the same gson instance later parses the
        // reply inside the observer.
        String requestParameters = gson.toJson(request);




        EncodedRequestt encodedRequest1 = new EncodedRequestt();
        AY nativeDes = new AY();
        // Only AY's desENC output of the JSON is sent, set as the input data of EncodedRequestt.
        encodedRequest1.setInputData(nativeDes.desENC(requestParameters));
        Log.d("requestFTA", requestParameters);
        utilities.showProgress();
        // subscribeOn runs the network call on the IO scheduler and observeOn brings the callbacks
        // back to the main thread, which they need because they change views and show dialogs.
        ApiClientFactory.createVoucherClient2()
                .create(TradeAppService.class)
                .submitFtaRequest(encodedRequest1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(String responce) {
                        utilities.dismissProgress();
                        try {
                            // The reply is passed through AY's desDC and its bytes read as UTF-8
                            // before Gson parses them; any failure here, including a null parse
                            // result, goes to the catch below.
                            String resstb = new String(new AY().desDC(responce), kotlin.text.Charsets.UTF_8);
                            Log.d("stbresponse", "resstb: " + resstb);

                            StbResponse addonsPackageRes = gson.fromJson(resstb, StbResponse.class);

                            // Success needs a non-null errorCode equal to 0 and a non-null result;
                            // for example, errorCode 0 with a null result takes the else branch
                            // and shows errorMsg.
                            if (addonsPackageRes.getErrorCode() != null && addonsPackageRes.getErrorCode() == 0 && addonsPackageRes.getResult() != null) {
                                // The submit button hidden in onSubmitClick is shown again here,
                                // in the else branch, in the catch and in onError.
                                binding.buttonOne.setVisibility(View.VISIBLE);
                                utilities.showErrorAndExit(addonsPackageRes.getResult());
                            } else {
                                binding.buttonOne.setVisibility(View.VISIBLE);
                                DialogUtils.Companion.showAlertMessage(ZingSuperHotalActivity.this, addonsPackageRes.getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.buttonOne.setVisibility(View.VISIBLE);
                            DialogUtils.Companion.showAlertMessage(ZingSuperHotalActivity.this, getResources().getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors show the throwable's message, and the button comes back
                        // so the user can retry.
                        binding.buttonOne.setVisibility(View.VISIBLE);
                        utilities.dismissProgress();
                        DialogUtils.Companion.showAlertMessage(ZingSuperHotalActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }


    @Override
    @SuppressLint("MissingInflatedId")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = SuperHotelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        setupToolbar();
        // The session manager must be set before any click, since both requests read the
        // connection count and agent code from it.
        setSessionManager(SessionManager.factory.getInstance(this));
        utilities = new DialogHelper2(this);

        binding.inputOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing a verified token invalidates the shown details
                if (isVerified()) {
                    binding.cardView.setVisibility(View.GONE);
                    binding.textSeven.setText("");
                    binding.textOne.setText("");
                    binding.textFive.setText("");
                    binding.textThree.setText("");
                    // Resetting verified makes onSubmitClick refuse until the search runs again;
                    // the stored mobile number, count and addresses are left as they are.
                    setVerified(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The handlers are static methods that take the activity explicitly; this inside the
        // lambda is the activity.
        binding.buttonTwo.setOnClickListener(view -> onSearchClick(this, view));

        binding.buttonOne.setOnClickListener(view -> onSubmitClick(this, view));


        // The zone choices come from a Remote Config string that must be a JSON array; if it does
        // not parse, the JSONException is rethrown unchecked and onCreate fails.
        String tt1 = FirebaseRemoteConfig.getInstance().getString(AppConstants.hotelZingDirectionKey);
        JSONArray jsonarray;
        try {
            jsonarray = new JSONArray(tt1);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        final ArrayList<String> spinnerArrayList = new ArrayList<>();
        int length = jsonarray.length();
        for (int i = 0; i < length; i++) {
            try {
                // Each element becomes text by concatenation, so numbers turn into their string
                // form; for example ["North",2] gives "North" and "2".
                spinnerArrayList.add("" + jsonarray.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArrayList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(spinnerArrayAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected view can be null, so the colour is set only when one is present.
                if (view != null) {
                    TextView tex = (TextView) view;
                    tex.setTextColor(Color.BLACK);
                }
                // The zone is read from the same list that backs the adapter, so the position
                // matches; with an empty array nothing is selected and zone stays empty.
                setZone(spinnerArrayList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }



    /**
     * Sends the token with the session's connection count and agent code and, on success, fills
     * the details card and the fields that sendFtaRequest later reads. Every failure path hides
     * the card, clears the four texts and resets verified.
     */
    private void verifyInquiryToken(String inqToken) {
        String noOfCalApprovedCon = getSessionManager().getDecryptedString(PrefKeys.getConnectionCountKey());
        Objects.requireNonNull(noOfCalApprovedCon);
        // The stored count must parse as an integer, or NumberFormatException escapes to the click
        // handler before the progress dialog appears.
        Integer value = Integer.parseInt(noOfCalApprovedCon);
        String agentCode = getSessionManager().getDecryptedString(PrefKeys.getAgentCodeKey());

        String transactionNo = "1"; //constant
        VerifyInqTokenRequest request = new VerifyInqTokenRequest(inqToken, value, agentCode, transactionNo);
        Gson gson = new Gson();
        String requestParameters = gson.toJson(request);
        EncodedRequestt encodedRequest1 = new EncodedRequestt();
        AY nativeDes = new AY();
        encodedRequest1.setInputData(nativeDes.desENC(requestParameters));
        Log.d("requestHotel", requestParameters);
        utilities.showProgress();
        ApiClientFactory.createVoucherClient2()
                .create(TradeAppService.class)
                .verifyInqToken(encodedRequest1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(String responce) {
                        utilities.dismissProgress();
                        try {
                            String resstb = new String(new AY().desDC(responce), kotlin.text.Charsets.UTF_8);
                            Log.d("stbresponse", "resstb: " + resstb);

                            VerifyInqTokenResponse verifyInqTokenResponse = gson.fromJson(resstb, VerifyInqTokenResponse.class);

                            // The same success test as the FTA reply: errorCode equal to 0 and a
                            // non-null result.
                            if (verifyInqTokenResponse.getErrorCode() != null && verifyInqTokenResponse.getErrorCode() == 0 && verifyInqTokenResponse.getResult() != null) {

                                if (verifyInqTokenResponse.getResult().getUserName() != null) {
                                    binding.textSeven.setText(verifyInqTokenResponse.getResult().getUserName());
                                }
                                if (verifyInqTokenResponse.getResult().getMobileNo() != null) {
                                    // The raw number is kept for the FTA request, while the card
                                    // shows only the masked form.
                                    setMobileNo(verifyInqTokenResponse.getResult().getMobileNo());
                                }
                                // The card shows DialogHelper2.maskString of the number, called
                                // with 2, 7 and '*'.
                                binding.textOne.setText(DialogHelper2.maskString(verifyInqTokenResponse.getResult().getMobileNo(), 2, 7, '*'));
                                if (verifyInqTokenResponse.getResult().getPinCode() != null) {
                                    binding.textFive.setText(verifyInqTokenResponse.getResult().getPinCode());
                                }
                                // A null noOfConnection makes requireNonNull throw, and the catch
                                // handles that like a bad reply: card hidden, texts cleared,
                                // verified false.
                                setNoOfConnection(Objects.requireNonNull(verifyInqTokenResponse.getResult().getNoOfConnection()));
                                binding.textThree.setText(String.valueOf(getNoOfConnection()));

                                // address1 is updated only when at least one address part is
                                // present, while address2 and address3 are always overwritten,
                                // with null turned into an empty string.
                                if (verifyInqTokenResponse.getResult().getAddress1() != null ||
                                        verifyInqTokenResponse.getResult().getAddress2() != null ||
                                        verifyInqTokenResponse.getResult().getAddress3() != null) {
                                    setAddress1(Objects.toString(verifyInqTokenResponse.getResult().getAddress1(), ""));
                                }

                                setAddress2(Objects.toString(verifyInqTokenResponse.getResult().getAddress2(), ""));
                                setAddress3(Objects.toString(verifyInqTokenResponse.getResult().getAddress3(), ""));

                                binding.cardView.setVisibility(View.VISIBLE);
                                // verified becomes true only after every field above is filled, so
                                // a throw earlier leaves it false.
                                setVerified(true);

                            } else {
                                binding.cardView.setVisibility(View.GONE);
                                DialogUtils.Companion.showAlertMessage(ZingSuperHotalActivity.this, verifyInqTokenResponse.getErrorMsg());
                                binding.textSeven.setText("");
                                binding.textOne.setText("");
                                binding.textFive.setText("");
                                binding.textThree.setText("");
                                setVerified(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.cardView.setVisibility(View.GONE);
                            DialogUtils.Companion.showAlertMessage(ZingSuperHotalActivity.this, getResources().getString(R.string.something_wrong));
                            binding.textSeven.setText("");
                            binding.textOne.setText("");
                            binding.textFive.setText("");
                            binding.textThree.setText("");
                            setVerified(false);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error resets the card and verified just like a rejected
                        // token.
                        utilities.dismissProgress();
                        DialogUtils.Companion.showAlertMessage(ZingSuperHotalActivity.this, e.getMessage());
                        binding.cardView.setVisibility(View.GONE);
                        setVerified(false);
                        binding.textSeven.setText("");
                        binding.textOne.setText("");
                        binding.textFive.setText("");
                        binding.textThree.setText("");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * A case-insensitive comparison with the empty string is true only for empty text, so any
     * non-empty token, even spaces, is sent.
     */
    private static void onSearchClick(ZingSuperHotalActivity activity, View view) {
        if (!kotlin.text.StringsKt.equals(String.valueOf(activity.binding.inputOne.getText()), "", true)) {
            if (NetworkUtils.isNetworkConnected(activity)) {
                activity.verifyInquiryToken(String.valueOf(activity.binding.inputOne.getText()));
            } else {
                DialogHelper2.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } else {
            activity.binding.inputOne.setError(activity.getResources().getString(R.string.valinqtokenno));
        }
    }

    /**
     * Runs the submit checks in order and stops at the first failure, marking that field and
     * showing the button again.
     */
    private static void onSubmitClick(ZingSuperHotalActivity activity, View view) {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 2000L) {
            return;
        }
        // The time is stored before validation, so even a tap that fails a check blocks the next
        // one; for example, taps at 1000 ms and 2500 ms differ by 1500, so the second is ignored.
        activity.lastClickTime = SystemClock.elapsedRealtime();

        // Hiding the button blocks a second submission while the checks and request run; each
        // early return below shows it again.
        activity.binding.buttonOne.setVisibility(View.GONE);

        if (!activity.verified) {

            DialogUtils.Companion.showAlertMessage(activity, activity.getResources().getString(R.string.validateInqmsg));
            activity.binding.buttonOne.setVisibility(View.VISIBLE);
            return;
        }

        // An empty token field is rejected even while verified is true.
        if ((String.valueOf(activity.binding.inputOne.getText())).length() == 0) {
            activity.binding.inputOne.setError(activity.getResources().getString(R.string.valinqtokenno));
            activity.binding.inputOne.requestFocus();
            activity.binding.buttonOne.setVisibility(View.VISIBLE);
            return;
        }
        // inputThree must be non-empty and longer than 10 characters; for example, exactly 10
        // characters falls through to the vcnoval error at the end.
        if ((String.valueOf(activity.binding.inputThree.getText())).length() != 0) {
            if ((String.valueOf(activity.binding.inputThree.getText())).length() > 10) {
                if ((String.valueOf(activity.binding.inputTwo.getText())).length() == 0) {
                    activity.binding.inputTwo.setError(activity.getResources().getString(R.string.enter_stb));
                    activity.binding.inputTwo.requestFocus();
                    activity.binding.buttonOne.setVisibility(View.VISIBLE);
                    return;
                } else if ((String.valueOf(activity.binding.inputTwo.getText())).length() != 5) {
                    activity.binding.inputTwo.setError(activity.getResources().getString(R.string.enter_stb_digi));
                    activity.binding.inputTwo.requestFocus();
                    activity.binding.buttonOne.setVisibility(View.VISIBLE);
                    return;
                }

                if ((String.valueOf(activity.zone).length() == 0)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.valzone), Toast.LENGTH_SHORT).show();
                    activity.binding.buttonOne.setVisibility(View.VISIBLE);
                    return;
                }
                if (NetworkUtils.isNetworkConnected(activity)) {
                    // Name and pin code are read from the card texts filled by verification, and
                    // the mobile number and count from fields, so they reflect the last successful
                    // verification.
                    activity.sendFtaRequest(String.valueOf(activity.binding.inputThree.getText()), activity.binding.textSeven.getText().toString(), activity.mobileNo, String.valueOf(activity.binding.inputTwo.getText()), String.valueOf(activity.binding.inputOne.getText()), activity.binding.textFive.getText().toString(), activity.noOfConnection);
                } else {
                    DialogHelper2.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
                // This return stops the fall-through to the inputThree error below.
                return;
            }
        }
        // Reached only when inputThree is empty or at most 10 characters long.
        activity.binding.inputThree.setError(activity.getResources().getString(R.string.vcnoval));
        activity.binding.inputThree.requestFocus();
        activity.binding.buttonOne.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow enabled in setupToolbar arrives as android.R.id.home and is handled
        // as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        // The toolbar is found with findViewById rather than through the binding, so the layout
        // must contain R.id.toolbar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Objects.requireNonNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar = getSupportActionBar();
            Objects.requireNonNull(supportActionBar);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
    }

    public final SessionManager getSessionManager() {
        return this.mSessionManager;
    }

    public final int getNoOfConnection() {
        return noOfConnection;
    }

    public final boolean isVerified() {
        return verified;
    }


    public final void setAddress1(String address1) {
        this.address1 = address1;
    }

    public final void setAddress2(String address2) {
        this.address2 = address2;
    }

    public final void setAddress3(String address3) {
        this.address3 = address3;
    }

    public final void setVerified(boolean verified) {
        this.verified = verified;
    }


    public final void setSessionManager(SessionManager sessionManager) {
        this.mSessionManager = sessionManager;
    }


    /**
     * The unmasked mobile number from verification, passed to sendFtaRequest while only the masked
     * form is shown.
     */
    private String mobileNo = "";

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final void setNoOfConnection(int noOfConnection) {
        this.noOfConnection = noOfConnection;
    }


    public final void setZone(String zone) {
        this.zone = zone;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception object is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so that the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }
}
