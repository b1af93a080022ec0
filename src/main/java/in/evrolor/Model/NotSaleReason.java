package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reason for not making a sale: ID and text.
 */
public class NotSaleReason {

    @SerializedName("Detail")
    @Expose
    private String detail;

    @SerializedName("Id")
    @Expose
    private int id;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
