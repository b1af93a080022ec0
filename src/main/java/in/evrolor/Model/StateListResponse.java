/*
 * Holds a state-list reply: an error code and message plus a list of StateItem entries read from
 * the Result key.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StateListResponse {

    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;

    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;

    @Expose
    @SerializedName("Result")
    private ArrayList<StateItem> commonItems;

    public ArrayList<StateItem> getCommonItems() {
        return commonItems;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public static class StateItem {
        private int RowID = 0;
        private String StateName = "";

        public int getRowID() {
            return RowID;
        }

        public String getStateName() {
            return StateName;
        }

        /**
         * Returns only the name, so any list adapter or view that renders items through toString
         * shows the state name.
         */
        @Override
        public String toString() {
            return StateName;
        }
    }
}
