/*
 * Assembles the body of a submit call: the competition sales list, the per-brand TV counts, and
 * device, source and user fields. Callers fill it through the setters and hand it to Gson for
 * serialization; by default Gson omits fields left null unless it is configured to serialize
 * nulls.
 */
package in.evrolor.models.ISD.submit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSubmitISD {

    @SerializedName("CompetitionSales")
    @Expose
    private List<CompetitionSale> competitionSales = null;
    @SerializedName("CountofTVSold")
    @Expose
    private List<CountofTVSold> countofTVSold = null;
    @SerializedName("DeviceId")
    @Expose
    private String DeviceId;
    @SerializedName("Source")
    @Expose
    private String source;
    /**
     * Boxed so it can stay unset; an unset id is omitted or sent as null rather than as 0.
     */
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("UserType")
    @Expose
    private String userType;

    public List<CompetitionSale> getCompetitionSales() {
        return competitionSales;
    }

    public void setCompetitionSales(List<CompetitionSale> competitionSales) {
        this.competitionSales = competitionSales;
    }

    public List<CountofTVSold> getCountofTVSold() {
        return countofTVSold;
    }

    public void setCountofTVSold(List<CountofTVSold> countofTVSold) {
        this.countofTVSold = countofTVSold;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
