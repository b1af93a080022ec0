/*
 * Gson target for a reply made of an error code, an error message and a list of
 * ConfirmationMessage results. It has getters only and is filled by reflection.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

import in.evrolor.model.ConfirmationMessage;

import java.util.ArrayList;

public class EnrollConfirmationMessageResponse {
    /**
     * Declared as Integer rather than int, so a missing ErrorCode stays null instead of 0, and
     * unboxing a null into an int throws.
     */
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    private String errorMsg;
    /**
     * The list is null when the Result key is absent or null, so callers check it before
     * iterating.
     */
    @SerializedName("Result")
    private ArrayList<ConfirmationMessage> result;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ArrayList<ConfirmationMessage> getResult() {
        return result;
    }

}
