/*
 * Four public string fields that Gson serializes as "VCNO", "MobileNo", "SMSID" and "source";
 * callers assign them directly, since there are no accessors.
 */
package in.evrolor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestGenerateOTP {

    @Expose
    @SerializedName("VCNO")
    public String vCNO;
    @Expose
    @SerializedName("MobileNo")
    public String mobileNo;
    @Expose
    @SerializedName("SMSID")
    public String sMSID;
    @Expose
    @SerializedName("source")
    public String source;
}
