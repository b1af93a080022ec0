/*
 * Sends the device location and session identity to a remote service and stores the token it
 * returns. The request is filled from stored preferences and the app's version name, serialized
 * with Gson, passed through AY's desENC and set as the input data of an EncodedRequestt. The call
 * runs on the RxJava IO scheduler and its callbacks on the main thread. There the response goes
 * through desDC and is parsed with the same Gson instance, then saved as the SSO token or reported
 * in a dialog. The optional loader view is hidden on every outcome.
 */
package app.util;

import util.PrefKeys;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import app.session.PreferenceReader;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.config2.ChannelIds;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.SmartBharatRequest;
import in.evrolor.Model.SmartBharatResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;

public class SmartBharatRequester {

    public static void sendLocationRequest(
            final Context context,
            double latitude,
            double longitude,
            final View loader
    ) {
        PackageInfo pInfo;
        try {
            // Flag 0 asks only for basic package data, and only versionName is used; if the lookup
            // fails, the catch just logs and no request is sent.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String appversion = pInfo.versionName;

            SmartBharatRequest request = new SmartBharatRequest();
            request.setEntityType(PreferenceReader.getStoredStringThree(context));
            // The stored int becomes its decimal string, e.g. 1024 becomes "1024".
            request.setEntityId(String.valueOf(PreferenceReader.getStoredInt(context)));
            request.setCompanyID("1");
            request.setMacAddress("");
            request.setAppVersion(appversion);
            // AppType is the decimal string of ChannelIds.retryLimit.
            request.setAppType(String.valueOf(ChannelIds.retryLimit));
            request.setLatitude(String.valueOf(latitude));
            // String.valueOf(double) keeps a trailing ".0" for whole numbers, e.g. 77.0 becomes
            // "77.0" and 28.6139 stays "28.6139".
            request.setLongitude(String.valueOf(longitude));

            com.google.gson.Gson jsonMapper = new com.google.gson.Gson();

            EncodedRequestt requestt = new EncodedRequestt();
            requestt.setInputData(
                    new AY().desENC(jsonMapper.toJson(request))
            );

            ApiClientFactory.createSimpleClient(context)
                    .create(TradeAppService.class)
                    .fetchEntitySsoValue(requestt)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<String>() {
                        // The Disposable is not kept, so this code has no handle to cancel the
                        // call.
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                        }

                        @Override
                        public void onNext(String encryptedResponse) {
                            // The loader is hidden before parsing, so it disappears even when the
                            // response turns out invalid.
                            if (loader != null) loader.setVisibility(View.GONE);
                            try {
                                String decrypted = new String(new AY().desDC(encryptedResponse));

                                SmartBharatResponse response =
                                        jsonMapper.fromJson(
                                                decrypted,
                                                SmartBharatResponse.class
                                        );

                                // A result code of 0 counts as success; if getResult() is null at
                                // that point, the catch below shows "Invalid response from
                                // server.".
                                if (response != null && response.getResultCode() == 0) {
                                    String ssoToken = response.getResult().getSsoToken();

                                    // The token is stored under ssoTokenKey exactly as received,
                                    // null included.
                                    SessionManager.obtain(context)
                                            .putString(PrefKeys.ssoTokenKey(), ssoToken);
                                } else {
                                    // A non-zero code shows the server's description, or "Unknown
                                    // error" when the response or its description is null.
                                    String errorMsg = (response != null && response.getResultDesc() != null)
                                            ? response.getResultDesc()
                                            : "Unknown error";

                                    new DialogHelper2(context).showDialogBox(errorMsg);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Failures in desDC, in JSON parsing and in the success branch all
                                // end here and show the same fixed message.
                                new DialogHelper2(context).showDialogBox("Invalid response from server.");
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (loader != null) loader.setVisibility(View.GONE);
                            throwable.printStackTrace();
                            // Network and HTTP failures arrive here instead of onNext, so only the
                            // generic server_communication string is shown.
                            new DialogHelper2(context).showDialogBox(context.getString(R.string.server_communication));
                        }

                        @Override
                        public void onComplete() {
                            // Also hides the loader, so a stream that completes without emitting
                            // still clears it.
                            if (loader != null) loader.setVisibility(View.GONE);
                        }
                    });

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
