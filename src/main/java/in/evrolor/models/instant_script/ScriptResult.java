package in.evrolor.models.instant_script;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;

public class ScriptResult {
    @a_2
    @c_2("ResponseMessage")
    private String ResponseMessage;

    @a_2
    @c_2("ResponseCode")
    private Integer ResponseCode;

    @a_2
    @c_2("Data")
    private ArrayList<ScriptData> scriptData;

    public Integer getResponseCode() { return ResponseCode; }

    public ArrayList<ScriptData> getScriptData() { return scriptData; }

    public String getResponseMessage() { return ResponseMessage; }

    /**
     * Parameters differ from the capitalized fields only by case. Giving a parameter the field's
     * exact name would shadow the field and turn the assignment into a no-op.
     */
    public void setResponseCode(Integer responseCode) { ResponseCode = responseCode; }

    public void setScriptData(ArrayList<ScriptData> scriptData) { this.scriptData = scriptData; }

    public void setResponseMessage(String responseMessage) { ResponseMessage = responseMessage; }
}
