package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details of a dealer found by a dealer search: IDs, contact, balance and the DS/FOS above it.
 */
public class DealerDetails {

    @SerializedName("AccountBal")
    @Expose
    private Double accountBal;

    @SerializedName("Address")
    @Expose
    private String address;

    @SerializedName("DealerName")
    @Expose
    private String dealerName;

    @SerializedName("DsID")
    @Expose
    private Integer dsID;

    @SerializedName("DsName")
    @Expose
    private String dsName;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("EntityId")
    @Expose
    private Integer entityId;

    @SerializedName("FosID")
    @Expose
    private Integer fosID;

    @SerializedName("FosName")
    @Expose
    private String fosName;

    @SerializedName("MobielNoTrans")
    @Expose
    private String mobielNoTrans;

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    public Double getAccountBal() {
        return accountBal;
    }

    public void setAccountBal(Double accountBal) {
        this.accountBal = accountBal;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public Integer getDsID() {
        return dsID;
    }

    public void setDsID(Integer dsID) {
        this.dsID = dsID;
    }

    public String getDsName() {
        return dsName;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getEntityId() {
        return entityId;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public Integer getFosID() {
        return fosID;
    }

    public void setFosID(Integer fosID) {
        this.fosID = fosID;
    }

    public String getFosName() {
        return fosName;
    }

    public void setFosName(String fosName) {
        this.fosName = fosName;
    }

    public String getMobielNoTrans() {
        return mobielNoTrans;
    }

    public void setMobielNoTrans(String mobielNoTrans) {
        this.mobielNoTrans = mobielNoTrans;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
