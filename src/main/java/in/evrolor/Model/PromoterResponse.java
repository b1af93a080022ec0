package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Response listing the promoters of a city.
 */
public class PromoterResponse {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;

    @SerializedName("PromoterResult")
    @Expose
    private ArrayList<Promoter> promoterResult;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public ArrayList<Promoter> getPromoterResult() {
        return promoterResult;
    }

    public void setPromoterResult(ArrayList<Promoter> promoterResult) {
        this.promoterResult = promoterResult;
    }
}
