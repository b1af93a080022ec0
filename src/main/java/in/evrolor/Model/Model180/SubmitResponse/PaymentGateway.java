/*
 * Binds the gateway block that the submit reply nests inside Result_ under the key
 * "PaymentGateway"; Gson sets each field from its SerializedName key, and the accessors pass
 * values through unchanged. Most fields are Strings or Integers, while Name, PGReturnUrl and
 * PGUserName are Object and take whatever JSON type arrives.
 */
package in.evrolor.Model.Model180.SubmitResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentGateway {

    /**
     * BankRowID and ID are boxed Integers that stay null when their keys are missing, so
     * null-check them before unboxing to int.
     */
    @SerializedName("BankRowID")
    @Expose
    private Integer bankRowID;
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Name")
    @Expose
    private Object name;
    @SerializedName("PGAccountNo")
    @Expose
    private String pGAccountNo;
    @SerializedName("PGPassword")
    @Expose
    private String pGPassword;
    @SerializedName("PGReturnUrl")
    @Expose
    private Object pGReturnUrl;
    /**
     * PGURL is a String while PGReturnUrl is Object, so only this one can be read without a cast;
     * null here means the key was absent or sent as JSON null.
     */
    @SerializedName("PGURL")
    @Expose
    private String pGURL;
    @SerializedName("PGUserName")
    @Expose
    private Object pGUserName;

    public Integer getBankRowID() {
        return bankRowID;
    }

    public Integer getID() {
        return iD;
    }

    public Object getName() {
        return name;
    }

    public String getPGAccountNo() {
        return pGAccountNo;
    }

    public String getPGPassword() {
        return pGPassword;
    }

    public Object getPGReturnUrl() {
        return pGReturnUrl;
    }

    public String getPGURL() {
        return pGURL;
    }

    public Object getPGUserName() {
        return pGUserName;
    }

    public void setBankRowID(Integer bankRowID) {
        this.bankRowID = bankRowID;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setPGAccountNo(String pGAccountNo) {
        this.pGAccountNo = pGAccountNo;
    }

    public void setPGPassword(String pGPassword) {
        this.pGPassword = pGPassword;
    }

    public void setPGReturnUrl(Object pGReturnUrl) {
        this.pGReturnUrl = pGReturnUrl;
    }

    public void setPGURL(String pGURL) {
        this.pGURL = pGURL;
    }

    public void setPGUserName(Object pGUserName) {
        this.pGUserName = pGUserName;
    }

}
