package in.evrolor.Model.dealerfailedcase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A failed-case notice for a dealer: the flag and the message to show.
 */
public class DealerFailedCaseResult {

    @SerializedName("Flag")
    @Expose
    private int flag;

    @SerializedName("Message")
    @Expose
    private String message;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
