/*
 * Holds one payment gateway's settings as a Gson-mapped JSON object. Each private field is bound
 * to a fixed JSON key by @SerializedName, and each getter and setter only reads or replaces that
 * field, with no checks.
 */
package in.evrolor.VirtualPack.models.SubmitVirtualPackRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentGateway {

    @SerializedName("ID")
    @Expose
    private int iD;
    @SerializedName("BankRowID")
    @Expose
    private int bankRowID;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("PGURL")
    @Expose
    private String pGURL;
    @SerializedName("PGUserName")
    @Expose
    private String pGUserName;
    @SerializedName("PGAccountNo")
    @Expose
    private String pGAccountNo;
    /**
     * Serialized like every other exposed field, so this value appears under PGPassword whenever
     * the object is written out with it set.
     */
    @SerializedName("PGPassword")
    @Expose
    private String pGPassword;
    @SerializedName("PGReturnUrl")
    @Expose
    private String pGReturnUrl;

    public int getID() {
        return iD;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public int getBankRowID() {
        return bankRowID;
    }

    public void setBankRowID(int bankRowID) {
        this.bankRowID = bankRowID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPGURL() {
        return pGURL;
    }

    public void setPGURL(String pGURL) {
        this.pGURL = pGURL;
    }

    public String getPGUserName() {
        return pGUserName;
    }

    public void setPGUserName(String pGUserName) {
        this.pGUserName = pGUserName;
    }

    public String getPGAccountNo() {
        return pGAccountNo;
    }

    public void setPGAccountNo(String pGAccountNo) {
        this.pGAccountNo = pGAccountNo;
    }

    public String getPGPassword() {
        return pGPassword;
    }

    public void setPGPassword(String pGPassword) {
        this.pGPassword = pGPassword;
    }

    public String getPGReturnUrl() {
        return pGReturnUrl;
    }

    public void setPGReturnUrl(String pGReturnUrl) {
        this.pGReturnUrl = pGReturnUrl;
    }
}
