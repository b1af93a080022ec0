/*
 * Gson fills this from a zone list reply. "Result" becomes a list of ZoneResponse items, and
 * "ResultCode" and "ResultDesc" are stored as ErrorCode and ErrorMsg. The nested items have no
 * setters, so only reflection fills them, and an absent key leaves 0 or an empty name.
 */
package in.evrolor.model.zone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ZoneListResponse {

    @Expose
    @SerializedName("Result")
    private ArrayList<ZoneResponse> commonItems;
    @Expose
    @SerializedName("ResultCode")
    private Integer ErrorCode;
    @Expose
    @SerializedName("ResultDesc")
    private String ErrorMsg;

    public void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    /**
     * Returns the list itself, not a copy, which is null when "Result" was missing from the reply.
     */
    public ArrayList<ZoneResponse> getCommonItems() {
        return commonItems;
    }

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public static class ZoneResponse {

        private int ZoneID = 0;
        private String ZoneName = "";

        public int getZoneID() {
            return ZoneID;
        }

        public String getZoneName() {
            return ZoneName;
        }

        /**
         * Returns only the name, so any code that renders an item as text, such as an
         * ArrayAdapter, shows the zone name.
         */
        @Override
        public String toString() {
            return ZoneName;
        }
    }
}
