package model;

import com.google.gson.annotations.SerializedName;

/** The FTA connection request that ZingSuperHotalActivity sends (SubmitFtaRequest), one field a constructor argument. */
public class FtaRequest {
    @SerializedName("VCNo") private final String vcNo;
    @SerializedName("STBLastDigits") private final String stbLastDigits;
    @SerializedName("CustomerName") private final String customerName;
    @SerializedName("MobileNo") private final String mobileNo;
    @SerializedName("InquiryToken") private final String inquiryToken;
    @SerializedName("PinCode") private final String pinCode;
    @SerializedName("ZoneName") private final String zoneName;
    @SerializedName("NoOfCalApprovedCon") private final Integer noOfCalApprovedCon;
    @SerializedName("NoOfEntitleCon") private final Integer noOfEntitleCon;
    @SerializedName("AgentCode") private final String agentCode;
    @SerializedName("DeviceIMEI") private final String deviceImei;
    @SerializedName("TransactionNo") private final String transactionNo;
    @SerializedName("ApplicationType") private final String applicationType;
    @SerializedName("HouseNo") private final String houseNo;
    @SerializedName("StreetNo") private final String streetNo;
    @SerializedName("Landmark") private final String landmark;

    public FtaRequest(String vcNo, String stbLastDigits, String customerName, String mobileNo, String inquiryToken,
                      String pinCode, String zoneName, Integer noOfCalApprovedCon, Integer noOfEntitleCon, String agentCode,
                      String deviceImei, String transactionNo, String applicationType, String houseNo, String streetNo,
                      String landmark) {
        this.vcNo = vcNo;
        this.stbLastDigits = stbLastDigits;
        this.customerName = customerName;
        this.mobileNo = mobileNo;
        this.inquiryToken = inquiryToken;
        this.pinCode = pinCode;
        this.zoneName = zoneName;
        this.noOfCalApprovedCon = noOfCalApprovedCon;
        this.noOfEntitleCon = noOfEntitleCon;
        this.agentCode = agentCode;
        this.deviceImei = deviceImei;
        this.transactionNo = transactionNo;
        this.applicationType = applicationType;
        this.houseNo = houseNo;
        this.streetNo = streetNo;
        this.landmark = landmark;
    }
}
