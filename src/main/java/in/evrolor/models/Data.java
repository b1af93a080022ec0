/*
 * Wraps a single "Message" string that Gson reads or writes; it is null until set.
 */
package in.evrolor.models;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Message")
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

}
