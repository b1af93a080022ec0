package request;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The fields of a request body. toString gives them as a JSON object, which the callers encrypt
 * and send as the input data.
 */
public class RequestParams extends HashMap<String, Object> {

    @Override
    public String toString() {
        return new JSONObject(this).toString();
    }
}
