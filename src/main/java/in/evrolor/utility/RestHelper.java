package in.evrolor.utility;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import in.evrolor.utilities.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley calls to the demo regional pack endpoints under Configuration.WEB_API_URL. Each request
 * posts its values as a JSON object; the reply body goes to IResult.notifySuccess as text,
 * tagged with the requestType the caller gave, and failures go to notifyError.
 */
public class RestHelper {

    private final IResult mResultCallback;
    private final Context mContext;

    public RestHelper(IResult resultCallback, Context context) {
        this.mResultCallback = resultCallback;
        this.mContext = context;
    }

    public void getEligibilityForDemoBySMSId(Context context, String requestType, int smsId) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("SMSId", smsId);
        post(context, requestType, Configuration.EligibilityDemoBySMSId, body);
    }

    public void getDemopackageListbySMSId(Context context, String requestType, int smsId) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("SMSId", smsId);
        post(context, requestType, Configuration.DemopackageListbySMSId, body);
    }

    public void saveDemoPolicyDetails(Context context, String requestType, int smsId, int dealerId,
                                      String source, String packageIds) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("SMSId", smsId);
        body.put("DealerId", dealerId);
        body.put("Source", source);
        body.put("PackageIds", packageIds);
        post(context, requestType, Configuration.SaveDemoPolicyDetails, body);
    }

    private void post(Context context, final String requestType, String url, JSONObject body) {
        RequestQueue queue = Volley.newRequestQueue(context != null ? context : mContext);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (mResultCallback != null) {
                            mResultCallback.notifySuccess(requestType, response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mResultCallback != null) {
                            mResultCallback.notifyError(requestType, error);
                        }
                    }
                });
        queue.add(request);
    }
}
