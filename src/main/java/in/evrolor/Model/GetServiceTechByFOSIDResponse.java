/*
 * Receives a reply that Gson fills with an error code, a message read from the ResultDesc key and
 * a nested HierarchyData read from Result. It has getters only, no setters.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

public class GetServiceTechByFOSIDResponse {

    @SerializedName("ErrorCode")
    private Integer errorCode;
    @SerializedName("ResultDesc")
    private String errorMsg;
    @SerializedName("Result")
    private HierarchyData hierarchyData;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public HierarchyData getHierarchyData() {
        return hierarchyData;
    }

}
