/*
 * Models a zone-list response: an error code, an error message and a list of inner Result entries,
 * each holding a zone name and a numeric zone ID. All of these are bound to JSON keys through
 * @SerializedName.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllOfferUniversalZoneResponse {

    @SerializedName("ErrorCode")
    int ErrorCode;
    @SerializedName("ErrorMsg")
    String ErrorMsg;
    /**
     * The list element type here is the inner Result class declared below, so each array item maps
     * to one zone name and ID pair. A missing key leaves the list null.
     */
    @SerializedName("Result")
    List<Result> Result;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResult(List<Result> result) {
        Result = result;
    }

    /**
     * This is a non-static inner class, so Java code must build it through an enclosing
     * GetAllOfferUniversalZoneResponse instance.
     */
    public class Result {
        @SerializedName("ZoneName")
        String ZoneName;
        @SerializedName("ZoneID")
        int ZoneID;

        public int getZoneID() {
            return ZoneID;
        }

        public String getZoneName() {
            return ZoneName;
        }

        public void setZoneID(int zoneID) {
            ZoneID = zoneID;
        }

        public void setZoneName(String zoneName) {
            ZoneName = zoneName;
        }
    }
}
