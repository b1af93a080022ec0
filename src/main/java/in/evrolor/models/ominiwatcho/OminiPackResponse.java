package in.evrolor.models.ominiwatcho;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;

public class OminiPackResponse {

    @c_2("ResultCode")
    @a_2
    public Integer resultCode;
    @c_2("ResultDesc")
    @a_2
    public String resultDesc;
    @c_2("ResultType")
    @a_2
    public Integer resultType;
    /**
     * Starts as null, not as an empty list. Check for null before iterating.
     */
    @c_2("Result")
    @a_2
    public ArrayList<Result> result = null;

}
