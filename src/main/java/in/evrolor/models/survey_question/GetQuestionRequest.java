/*
 * Request body for fetching survey questions. It carries device, entity, organization and
 * transaction-source values, each bound to a JSON key by @SerializedName. It has no logic: a
 * caller fills it through the setters and Gson serializes it.
 */
package in.evrolor.models.survey_question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetQuestionRequest {

    @SerializedName("DeviceID")
    @Expose
    private String deviceID;
    /**
     * entityID and organization are primitive ints, so an unset value is sent as 0. Unset strings
     * stay null, and under Gson's defaults they are left out of the JSON.
     */
    @SerializedName("EntityID")
    @Expose
    private int entityID;
    @SerializedName("EntityType")
    @Expose
    private String entityType;
    /**
     * JSON key matching is case-sensitive, so this lower-case "organization" key must stay exactly
     * as written, unlike the capitalized keys around it.
     */
    @SerializedName("organization")
    @Expose
    private int organization;
    @SerializedName("TranSource")
    @Expose
    private String tranSource;

    public String getDeviceID() {
        return deviceID;
    }

    public int getEntityID() {
        return entityID;
    }

    public String getEntityType() {
        return entityType;
    }

    public int getOrganization() {
        return organization;
    }

    public String getTranSource() {
        return tranSource;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setOrganization(int organization) {
        this.organization = organization;
    }

    public void setTranSource(String tranSource) {
        this.tranSource = tranSource;
    }
}
