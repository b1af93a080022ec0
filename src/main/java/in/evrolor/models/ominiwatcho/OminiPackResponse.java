/*
 * Public-field Gson model with a result code, type and description, plus a Result list that stays
 * null when the JSON has no Result key.
 */
package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OminiPackResponse {

    @SerializedName("ResultCode")
    @Expose
    public Integer resultCode;
    @SerializedName("ResultDesc")
    @Expose
    public String resultDesc;
    @SerializedName("ResultType")
    @Expose
    public Integer resultType;
    @SerializedName("Result")
    @Expose
    public ArrayList<Result> result = null;

}
