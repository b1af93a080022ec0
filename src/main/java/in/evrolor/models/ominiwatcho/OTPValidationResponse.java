package in.evrolor.models.ominiwatcho;

import g9.a_2;
import g9.c_2;

public class OTPValidationResponse {

    @c_2("AccessToken")
    @a_2
    public Object accessToken;
    /**
     * Here result is a String, unlike the Object or typed Result used by the other responses.
     */
    @c_2("Result")
    @a_2
    public String result;
    @c_2("ResultCode")
    @a_2
    public Integer resultCode;
    @c_2("ResultDesc")
    @a_2
    public String resultDesc;
    @c_2("ResultType")
    @a_2
    public Integer resultType;
    @c_2("TokenType")
    @a_2
    public Object tokenType;

}
