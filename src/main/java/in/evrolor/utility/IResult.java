package in.evrolor.utility;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Callback for RestHelper requests; requestType names the request that answered.
 */
public interface IResult {
    void notifySuccess(String requestType, String response);

    void notifyObjSuccess(String requestType, JSONObject response);

    void notifyError(String requestType, VolleyError error);
}
