/*
 * OkHttp interceptor that sends each request and, when the answer is 401 or 403, tries one token
 * refresh before returning. The refresh goes through a separate Retrofit client whose own
 * interceptor adds the APP_TYPE_ID, ENTITYID, OTP and APP_VERSION headers read from
 * SessionManager. The refresh body is passed to nativeDes.desDC and parsed as JSON. If its
 * ErrorCode is "0", the Result string is stored as the new access token and the original request
 * is sent again once. Otherwise the original 401/403 response is returned.
 */
package app.api;

import android.content.Context;

import app.config2.AppConstants;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import api.ApiService;
import in.evrolor.Model.RequsetRefreshToken;
import in.evrolor.activity.AY;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Retrofit;

public class AuthInterceptor implements Interceptor {

    /**
     * Source of the header values and of the stored access token, which the refresh reads and
     * overwrites.
     */
    private SessionManager sessionManager;
    Context context;

    private AY nativeDes;

    public AuthInterceptor(Context context) {
        this.sessionManager = SessionManager.obtain(context);
        this.context = context;
        nativeDes = new AY();
    }

    /**
     * Records the reason as an analytics event, then sends an unaltered copy of the chain's
     * request, so the refresh call still goes out, only without the client headers.
     */
    private Response logoutAndProceed(Context context, Interceptor.Chain chain, String reason, String extraString) throws IOException {

        String fullMsg = "logout reason " + reason;
        DialogHelper2.logAnalyticsEvent(context, fullMsg, "dish_trade_logout_occurrence");
        Request newRequest = chain.request().newBuilder()
                .build();

        return chain.proceed(newRequest);
    }

    /**
     * A new client is built on every 401/403. Its interceptor reads the stored values at request
     * time, so it sees the latest preferences.
     */
    public OkHttpClient buildTokenRefreshClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Mapping null to "" lets the single length check below treat missing and
                        // empty preferences alike.
                        String sAPP_TYPE_ID = nonNullOrEmpty( sessionManager.getDecryptedString( PrefKeys.appTypeIdKey() ));
                        String sENTITYID = nonNullOrEmpty( sessionManager.getDecryptedString( PrefKeys.entityIdKey() ));
                        String sOTP = nonNullOrEmpty( sessionManager.getDecryptedString( PrefKeys.otpKey() ));
                        String sAPP_VERSION = nonNullOrEmpty( sessionManager.getDecryptedString( PrefKeys.appVersionKey() ));


                        String extraString =
                                "APP_TYPE_ID " + sAPP_TYPE_ID + ", ENTITYID : " + sENTITYID + ", OTP " + sOTP + ", APP_VERSION " + sAPP_VERSION;

                        // All four values must be non-empty. For example, an empty OTP sends the
                        // request through the EmptyClientParamValue path with no headers added.
                        if (sAPP_TYPE_ID.length() > 0 && sENTITYID.length() > 0 && sOTP.length() > 0 && sAPP_VERSION.length() > 0) {
                            Request newRequest = null;
                            try {
                                newRequest = chain.request().newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", sAPP_TYPE_ID)
                                        .addHeader("ENTITYID", sENTITYID)
                                        .addHeader("OTP", sOTP)
                                        .addHeader("APP_VERSION", sAPP_VERSION)
                                        .build();
                                return chain.proceed(newRequest);
                            } catch (IllegalArgumentException iae) {
                                return logoutAndProceed(context,
                                        chain, "IllegalArgumentException",
                                        "Calling method : getAuthorizationHeader, " + iae.getLocalizedMessage() + ", " + extraString);
                            }
                        } else {

                            return logoutAndProceed(context,
                                    chain, "EmptyClientParamValue",
                                    "Calling method : getAuthorizationHeader, " + ", " + extraString);

                        }
                    }
                }).build();
    }

    @Override
    public synchronized Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request(); // Origin Request
        // The request is always sent first. The refresh runs only after an actual response has
        // been received.
        Response response = chain.proceed(request);

        Request originRequest = chain.request(); // Origin Request

        if(response.code() == 401 || response.code() == 403)
        {
                ApiService getRefereshTokenService = new Retrofit.Builder()
                        .client(buildTokenRefreshClient())
                        .baseUrl(AppConstants.apiUrlN)
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                        .build()
                        .create(ApiService.class);

                RequsetRefreshToken requsetRefreshToken = new RequsetRefreshToken();
                // The refresh request carries the currently stored, rejected token.
                requsetRefreshToken.setExpiredToken( sessionManager.getDecryptedString( PrefKeys.accessTokenKey() ));

                // The refresh runs synchronously on the interceptor's thread. An IOException here
                // propagates out of intercept instead of returning the 401/403.
                retrofit2.Response<String> tokenRefreshResponse = getRefereshTokenService.reGenerateToken( requsetRefreshToken ).execute(); // Refresh Token API call
                if (tokenRefreshResponse.isSuccessful()) {
                    String data = tokenRefreshResponse.body();

                    try {
                        byte[] arrayOfBytes =  nativeDes.desDC( data );
                        String validData = new String(arrayOfBytes);
                        JSONObject jsonResponse = new JSONObject(validData);
                        // The default "" and trim mean a missing ErrorCode fails the check below,
                        // while " 0 " passes it.
                        String errorCode = jsonResponse.optString("ErrorCode", "").trim();

                        if (errorCode.equalsIgnoreCase("0")) {
                            // A missing Result stores "" as the access token.
                            String newAccessToken = jsonResponse.optString("Result","");
                            sessionManager.putString(PrefKeys.accessTokenKey() , newAccessToken );

                            originRequest = originRequest.newBuilder()
                                    .method(originRequest.method(), originRequest.body())
                                    .build();
                            // Single retry with the same method and body. A second 401 from it is
                            // returned as is. The rejected response is closed to release its
                            // connection before the chain is used again.
                            response.close();
                            response = chain.proceed(originRequest);
                        }

                    } catch (Exception e) {
                        // Any failure in desDC, JSON parsing or storing is swallowed here, and the
                        // original rejected response is returned.
                        e.printStackTrace();
                    }

                }
        }

        return response;
    }

    private String nonNullOrEmpty(String value) {
        if (value == null) {
            return "";
        } else {
            return value;
        }
    }

}
