package in.evrolor.models;

import g9.a_2;
import g9.c_2;

/**
 * Public fields with no accessors; the key "source" is lower-case here.
 */
public class RequestGenerateOTP {

    @a_2
    @c_2("VCNO")
    public String vCNO;
    @a_2
    @c_2("MobileNo")
    public String mobileNo;
    @a_2
    @c_2("SMSID")
    public String sMSID;
    @a_2
    @c_2("source")
    public String source;
}
