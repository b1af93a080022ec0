/*
 * Pairs an account number with a password under the PGAccountNo and PGPassword keys.
 * RequestSubmit180 nests one of these under its PaymentGateway key, so both values travel inside
 * that request's JSON.
 */
package in.evrolor.Model.Model180;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentGateway {

    @SerializedName("PGAccountNo")
    @Expose
    private String pGAccountNo;
    @SerializedName("PGPassword")
    @Expose
    private String pGPassword;

    /**
     *
     * @return
     * The pGAccountNo
     */
    public String getPGAccountNo() {
        return pGAccountNo;
    }

    /**
     *
     * @param pGAccountNo
     * The PGAccountNo
     */
    public void setPGAccountNo(String pGAccountNo) {
        this.pGAccountNo = pGAccountNo;
    }

    /**
     *
     * @return
     * The pGPassword
     */
    public String getPGPassword() {
        return pGPassword;
    }

    /**
     *
     * @param pGPassword
     * The PGPassword
     */
    public void setPGPassword(String pGPassword) {
        this.pGPassword = pGPassword;
    }

}
