package in.evrolor.Model.Model180;

import g9.a_2;
import g9.c_2;

/**
 * The keys are "consIdentifier", with a lowercase first letter, and "OTP". The OTP is a String, so
 * leading zeros are kept.
 */
public class RequestValidateOTP {

    @c_2("consIdentifier")
    @a_2
    private String consIdentifier;
    @c_2("OTP")
    @a_2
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
