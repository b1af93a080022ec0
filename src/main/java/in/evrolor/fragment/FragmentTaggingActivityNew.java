/*
 * Shows a help screen whose text comes from Firebase Remote Config and lets the subscriber passed
 * in the starting intent ask for a call back. onCreate loads the subscriber from the intent
 * bundle, fetches the Service_Call_Data entry into the description view and wires the call-back
 * button. After checks on the mobile number and the network, submitRequest builds a
 * RequestService, serializes it with Gson, passes it through desENC and posts it; the reply is
 * passed through desDC and parsed. Every outcome is reported through showAlert, and the OK button
 * of that dialog closes the screen.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import com.google.gson.Gson;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.util.DialogUtils;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;
import in.evrolor.model.Subscriber;
import in.evrolor.models.RequestService;
import in.evrolor.models.ResponseService;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class FragmentTaggingActivityNew extends AppCompatActivity {

    private TextView descriptionView;
    private Button callBackButton;
    private Subscriber subscriber;
    private Activity activity;

    /**
     * Reads the Subscriber serialized under customer_data inside the data bundle. With no bundle,
     * subscriber stays null, and the call-back click handler then reports an unregistered mobile
     * number.
     */
    private void loadSubscriber() {
        Bundle bundleExtra = this.getIntent().getBundleExtra("data");

        if (bundleExtra != null) {
            subscriber = (Subscriber) bundleExtra.getSerializable("customer_data");
        }
    }

    /**
     * Relies on subscriber being set, which the click handler checks before calling this;
     * subscriber.vcNo is read directly.
     */
    public void submitRequest() {
        SessionManager session = SessionManager.obtain(activity);
        Gson mapper = new Gson();
        TradeAppService tradeService = ApiClientFactory.createApiCallClientBase(this).create(TradeAppService.class);
        AY nativeDes = new AY();
        RequestService fetchRequest = new RequestService();
        fetchRequest.setRemarks("FR login");
        fetchRequest.setSource("MT");
        // User type and user id are read from the session store through getDecryptedString, using
        // their PrefKeys keys.
        fetchRequest.setUserType(session.getDecryptedString(PrefKeys.userTypeKey()));
        fetchRequest.setUserID(session.getDecryptedString(PrefKeys.userIdKey()));
        fetchRequest.setVcno(subscriber.vcNo);
        String requestJson = mapper.toJson(fetchRequest);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        // The request JSON is passed through desENC, and the result becomes the input data of the
        // body that is sent.
        encodedRequest.setInputData(nativeDes.desENC(requestJson));

        // enqueue runs the call asynchronously, and each callback path ends in showAlert, so each
        // request finishes with a dialog.
        tradeService.submitRequestForClickToCallV1(encodedRequest).enqueue(new ApiCallback<String>() {
            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                if (FragmentTaggingActivityNew.this != null) {
                    if (response != null && response.isSuccessful()) {
                        String data = response.body();

                        if (data != null) {
                            AY nativeD = new AY();
                            String decryptedJson = new String(nativeD.desDC(data));
                            ResponseService object = mapper.fromJson(decryptedJson, ResponseService.class);

                            if (object != null) {
                                // Success needs errorCode 0 and a non-null result, and the result
                                // text itself is then shown. Otherwise errorMsg is shown, and if
                                // that is null or empty showAlert opens no dialog at all.
                                if (object.getErrorCode() == 0 && object.getResult() != null) {
                                    showAlert(object.getResult());
                                } else {
                                    showAlert(object.getErrorMsg());
                                }
                            } else {
                                // A failed parse, an empty body and an unsuccessful HTTP status
                                // all lead to the same generic unable_to_proceed message.
                                showAlert(getString(R.string.unable_to_proceed));
                            }
                        } else {
                            showAlert(getString(R.string.unable_to_proceed));
                        }
                    } else {
                        showAlert(getString(R.string.unable_to_proceed));
                    }
                }
            }

            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                // Joining with an empty string makes the text non-null even when getMessage
                // returns null, so a transport failure still reaches the dialog code.
                showAlert("" + t.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tagging_dialog_activity);
        descriptionView = findViewById(R.ViewIds.txt_description);
        TextView toolbarTitle = findViewById(R.ViewIds.toolbarTitle);

        LinearLayout layMenu = findViewById(R.ViewIds.lay_menu);
        // The toolbar's menu area is hidden on this screen.
        layMenu.setVisibility(View.GONE);

        activity = FragmentTaggingActivityNew.this;
        callBackButton = findViewById(R.ViewIds.btn_Request_Call_Back);

        // The subscriber is loaded here, before the click listener that reads it is attached.
        loadSubscriber();
        toolbarTitle.setText("Technical Issue");

        com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of zero lets fetchAndActivate go to the server each time
        // instead of reusing recently fetched values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        firebaseRemoteConfig.fetchAndActivate().addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                String serviceCallData = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("Service_Call_Data");
                // Html.fromHtml renders markup in the remote value as styled text. If the fetch
                // fails, the generic error is shown instead, and its OK button closes the screen.
                descriptionView.setText(Html.fromHtml(serviceCallData));
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                showAlert(getString(R.string.unable_to_proceed));
            }
        });

        callBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null subscriber or a null or empty mobile number stops the request before any
                // network check.
                if (subscriber != null && subscriber.getMobileNo() != null && !subscriber.getMobileNo().equalsIgnoreCase("")) {
                    if (DialogUtils.isNetworkAvailable(activity))
                        submitRequest();
                    else
                        showAlert(getString(R.string.no_internet));
                } else {
                    showAlert("Request cannot be processed as Mobile number is not registered on your connection");
                }

            }
        });
    }

    /**
     * Null or empty input shows no dialog. A message holding one of three markers is split on '|'
     * and only the second piece is shown: "CustomErrMsg|Card expired|7" displays "Card expired".
     * The markers are tested in order, and all three branches extract the same piece.
     */
    public void showAlert(String inputMessage) {
        String finalMessage = "";

        if (inputMessage != null && !inputMessage.equalsIgnoreCase("")) {

            if (inputMessage.contains("CustomErrMsg")) {
                String[] response = inputMessage.split("\\|");
                finalMessage = response[1];
            } else if (inputMessage.contains("CustomErrCode")) {
                String[] response = inputMessage.split("\\|");
                finalMessage = response[1];
            } else if (inputMessage.contains("CustomErrorCode")) {
                String[] response = inputMessage.split("\\|");
                finalMessage = response[1];
            } else {
                finalMessage = inputMessage;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Back presses and outside taps cannot dismiss the dialog, so OK is the only way out.
            // OK cancels the dialog and finishes the activity, even after a successful request.
            builder.setCancelable(false);
            builder.setMessage(finalMessage)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                            finish();
                        }
                    });

            final AlertDialog alert = builder.create();

            if (alert != null) {

                // show can throw if the activity's window is gone by the time an async callback
                // arrives. The exception is then printed and no dialog appears.
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

    }
}
