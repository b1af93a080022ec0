package in.evrolor.models.ISD.submit;

import g9.a_2;
import g9.c_2;

import java.util.List;

/**
 * Submission body combining own TV sales counts and competitor sales. Both lists stay null until
 * set.
 */
public class RequestSubmitISD {

    @c_2("CompetitionSales")
    @a_2
    private List<CompetitionSale> competitionSales = null;
    @c_2("CountofTVSold")
    @a_2
    private List<CountofTVSold> countofTVSold = null;
    @c_2("DeviceId")
    @a_2
    private String DeviceId;
    @c_2("Source")
    @a_2
    private String source;
    @c_2("UserId")
    @a_2
    private Integer userId;
    @c_2("UserType")
    @a_2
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

    /**
     * The field is spelled with a capital D, so it is assigned without this. Naming the parameter
     * DeviceId would turn this into a self-assignment.
     */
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
