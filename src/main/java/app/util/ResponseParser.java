/*
 * Extracts the ResultDesc string from a response's Result object; for example,
 * {"Result":{"ResultDesc":"OK"}} gives "OK".
 */
package app.util;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    public static String parseResultDesc(String response) {
        String resultDesc = "";
        try {
            resultDesc = new JSONObject(response)
                    .getJSONObject("Result")
                    .getString("ResultDesc");
        } catch (JSONException e) {
            // Malformed JSON, or a missing Result or ResultDesc, is printed, and the method
            // returns the empty string.
            e.printStackTrace();
        }
        return resultDesc;
    }
}
