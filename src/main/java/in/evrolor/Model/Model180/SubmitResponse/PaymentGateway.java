package in.evrolor.Model.Model180.SubmitResponse;

import g9.a_2;
import g9.c_2;

/**
 * Plain holder: setters store their arguments unchanged, null included, and getters return the
 * same references.
 */
public class PaymentGateway {

    /**
     * Both IDs are boxed Integer and may be null. Compare them with equals, not ==, because ==
     * compares references outside Integer's small cached range.
     */
    @c_2("BankRowID")
    @a_2
    private Integer bankRowID;
    @c_2("ID")
    @a_2
    private Integer iD;
    /**
     * Name, PGReturnUrl and PGUserName are typed Object, unlike the String PG fields, so check
     * their type before casting.
     */
    @c_2("Name")
    @a_2
    private Object name;
    @c_2("PGAccountNo")
    @a_2
    private String pGAccountNo;
    @c_2("PGPassword")
    @a_2
    private String pGPassword;
    @c_2("PGReturnUrl")
    @a_2
    private Object pGReturnUrl;
    @c_2("PGURL")
    @a_2
    private String pGURL;
    @c_2("PGUserName")
    @a_2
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
