/*
 * Holds a response code, a response message and a list of ScriptData entries, read from the
 * ResponseCode, ResponseMessage and Data keys. The list field is declared as ArrayList, so Gson
 * builds that type. A reply without Data leaves the list null rather than empty, and a missing
 * ResponseCode leaves null rather than 0.
 */
package in.evrolor.models.instant_script;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScriptResult {
    @Expose
    @SerializedName("ResponseMessage")
    private String ResponseMessage;

    @Expose
    @SerializedName("ResponseCode")
    private Integer ResponseCode;

    @Expose
    @SerializedName("Data")
    private ArrayList<ScriptData> scriptData;

    public Integer getResponseCode() { return ResponseCode; }

    public ArrayList<ScriptData> getScriptData() { return scriptData; }

    public String getResponseMessage() { return ResponseMessage; }

    public void setResponseCode(Integer responseCode) { ResponseCode = responseCode; }

    public void setScriptData(ArrayList<ScriptData> scriptData) { this.scriptData = scriptData; }

    public void setResponseMessage(String responseMessage) { ResponseMessage = responseMessage; }
}
