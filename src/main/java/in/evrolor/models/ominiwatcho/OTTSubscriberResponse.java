/*
 * Gson model of a response envelope whose Result is a single OTTSubscriberResult, so the nested
 * details arrive already parsed. AccessToken and TokenType are typed Object and accept any JSON
 * value.
 */
package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTTSubscriberResponse {

    @SerializedName("AccessToken")
    @Expose
    public Object accessToken;
    @SerializedName("Result")
    @Expose
    public OTTSubscriberResult result;
    @SerializedName("ResultCode")
    @Expose
    public Integer resultCode;
    @SerializedName("ResultDesc")
    @Expose
    public String resultDesc;
    @SerializedName("ResultType")
    @Expose
    public Integer resultType;
    @SerializedName("TokenType")
    @Expose
    public Object tokenType;

}
