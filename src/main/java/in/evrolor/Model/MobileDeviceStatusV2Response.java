/*
 * Holds a response envelope with an error code, an error message and a nested result describing a
 * mobile device and its login, with each JSON key mapped for Gson by @SerializedName. The outer
 * object owns one MobileDeviceStatusResult. That result's fields are plain values read and written
 * through getters and setters, with no checks or derived values.
 */
package in.evrolor.model;

import com.google.gson.annotations.SerializedName;

public class MobileDeviceStatusV2Response {

    @SerializedName("ErrorCode")
    int ErrorCode;
    @SerializedName("ErrorMsg")
    String ErrorMsg;
    @SerializedName("Result")
    MobileDeviceStatusResult Result;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public MobileDeviceStatusResult getResult() {
        return Result;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResult(MobileDeviceStatusResult result) {
        Result = result;
    }

    /**
     * A non-static inner class. Outside Gson it can only be constructed through an enclosing
     * instance, as in response.new MobileDeviceStatusResult().
     */
    public class MobileDeviceStatusResult {
        @SerializedName("AppType")
        String AppType;
        @SerializedName("BizOps")
        int BizOps;
        @SerializedName("CellIMEINo")
        String CellIMEINo;
        @SerializedName("CellIMSINo")
        String CellIMSINo;
        @SerializedName("CellMFRName")
        String CellMFRName;
        @SerializedName("CellMODELNo")
        String CellMODELNo;
        @SerializedName("LoginID")
        int LoginID;
        @SerializedName("MobileDeviceStatus")
        String MobileDeviceStatus;
        @SerializedName("MobileNo")
        String MobileNo;
        /**
         * As an int it keeps no leading zeros and has no empty state, so an absent OTP key reads
         * back as 0.
         */
        @SerializedName("OTP")
        int OTP;

        public String getAppType() {
            return AppType;
        }

        public int getBizOps() {
            return BizOps;
        }

        public String getCellIMEINo() {
            return CellIMEINo;
        }

        public String getCellIMSINo() {
            return CellIMSINo;
        }

        public String getCellMFRName() {
            return CellMFRName;
        }

        public String getCellMODELNo() {
            return CellMODELNo;
        }

        public int getLoginID() {
            return LoginID;
        }

        public String getMobileDeviceStatus() {
            return MobileDeviceStatus;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public int getOTP() {
            return OTP;
        }

        public void setAppType(String appType) {
            AppType = appType;
        }

        public void setBizOps(int bizOps) {
            BizOps = bizOps;
        }

        public void setCellIMEINo(String cellIMEINo) {
            CellIMEINo = cellIMEINo;
        }

        public void setCellIMSINo(String cellIMSINo) {
            CellIMSINo = cellIMSINo;
        }

        public void setCellMFRName(String cellMFRName) {
            CellMFRName = cellMFRName;
        }

        public void setCellMODELNo(String cellMODELNo) {
            CellMODELNo = cellMODELNo;
        }

        public void setLoginID(int loginID) {
            LoginID = loginID;
        }

        public void setMobileDeviceStatus(String mobileDeviceStatus) {
            MobileDeviceStatus = mobileDeviceStatus;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public void setOTP(int otp) {
            OTP = otp;
        }
    }
}
