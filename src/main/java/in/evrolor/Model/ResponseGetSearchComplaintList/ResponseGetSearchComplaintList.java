package in.evrolor.Model.ResponseGetSearchComplaintList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response listing the complaints found for a search.
 */
public class ResponseGetSearchComplaintList {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;

    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;

    @SerializedName("Result")
    @Expose
    private List<Result> result;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("TicketNo")
        @Expose
        private String ticketNo;

        @SerializedName("VcNo")
        @Expose
        private String vcNo;

        @SerializedName("ComplaintDate")
        @Expose
        private String complaintDate;

        @SerializedName("SubscriberName")
        @Expose
        private String subscriberName;

        @SerializedName("CallPhone")
        @Expose
        private String callPhone;

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getVcNo() {
            return vcNo;
        }

        public void setVcNo(String vcNo) {
            this.vcNo = vcNo;
        }

        public String getComplaintDate() {
            return complaintDate;
        }

        public void setComplaintDate(String complaintDate) {
            this.complaintDate = complaintDate;
        }

        public String getSubscriberName() {
            return subscriberName;
        }

        public void setSubscriberName(String subscriberName) {
            this.subscriberName = subscriberName;
        }

        public String getCallPhone() {
            return callPhone;
        }

        public void setCallPhone(String callPhone) {
            this.callPhone = callPhone;
        }
    }
}
