/*
 * Gson-serialized request body with the keys VCNo, PackageFlag, Organization, ZoneName and
 * PinCode. The fields are final and have no getters, so values are fixed in the constructor and
 * leave the object only through serialization.
 */
package in.evrolor.Model.ftaactivation;

import com.google.gson.annotations.SerializedName;

public final class SagunRechargeReq {
    @SerializedName("VCNo")
    private final String vCNo;
    @SerializedName("PackageFlag")
    private final Integer packageFlag;
    @SerializedName("Organization")
    private final Integer orgnization;
    @SerializedName("ZoneName")
    private final String zoneName;
    @SerializedName("PinCode")
    private final String pinCode;

    public SagunRechargeReq(String vCNo, Integer packageFlag,
                         Integer orgnization, String zoneName, String pinCode) {
        this.vCNo = vCNo;
        this.packageFlag = packageFlag;
        this.orgnization = orgnization;
        this.zoneName = zoneName;
        this.pinCode = pinCode;
    }
}
