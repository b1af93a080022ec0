/*
 * Request body pairing a consIdentifier with an OTP, both kept as strings so leading zeros in the
 * code survive. The key consIdentifier starts in lower case while OTP is upper case, and each must
 * match the server's spelling because Gson matches keys case-sensitively.
 */
package in.evrolor.Model.Model180;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestValidateOTP {

    @SerializedName("consIdentifier")
    @Expose
    private String consIdentifier;
    @SerializedName("OTP")
    @Expose
    private String oTP;

    /**
     * 
     * @return
     *     The consIdentifier
     */
    public String getConsIdentifier() {
        return consIdentifier;
    }

    /**
     * 
     * @param consIdentifier
     *     The consIdentifier
     */
    public void setConsIdentifier(String consIdentifier) {
        this.consIdentifier = consIdentifier;
    }

    /**
     * 
     * @return
     *     The oTP
     */
    public String getOTP() {
        return oTP;
    }

    /**
     * 
     * @param oTP
     *     The OTP
     */
    public void setOTP(String oTP) {
        this.oTP = oTP;
    }

}
