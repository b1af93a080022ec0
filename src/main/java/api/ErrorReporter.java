package api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import app.api.ApiClientFactory;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.models.ApiErrorLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one error report (an {@link ApiErrorLog}, encrypted like every request) to the
 * AppErrorLog endpoint. The reply is only logged; reporting never affects the screen.
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private final Context context;

    public ErrorReporter(Context context) {
        this.context = context;
    }

    public void report(Context context, String appName, String appVersion, String userId,
                       String errorType, String errorDescription) {
        Context ctx = context != null ? context : this.context;
        ApiErrorLog log = new ApiErrorLog();
        log.setAppName(appName);
        log.setAppVersion(appVersion);
        log.setUserId(userId);
        log.setErrorType(errorType);
        log.setErrorDescription(errorDescription);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(new Gson().toJson(log)));

        try {
            ApiClientFactory.createAcceptOnlyClient(ctx).create(ApiService.class)
                    .logAppError(encodedRequest).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Log.d(TAG, "error log sent: " + response.code());
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Log.w(TAG, "error log not sent", t);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
