package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.Date;

/**
 * An EPRS amount request with its form number, amount, date and status.
 */
public class EPRSRequest {

    @SerializedName("Amount")
    @Expose
    private double amount;

    @SerializedName("CreatedOn")
    @Expose
    private Date createdOn;

    @SerializedName("RequestFormNo")
    @Expose
    private String requestFormNo;

    @SerializedName("RequestType")
    @Expose
    private String requestType;

    @SerializedName("Source")
    @Expose
    private String source;

    @SerializedName("Status")
    @Expose
    private int status;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public String getRequestFormNo() {
        return requestFormNo;
    }

    public void setRequestFormNo(String requestFormNo) {
        this.requestFormNo = requestFormNo;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
