package in.evrolor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of GetNotificationMsgList: error code and message, result text and the messages. */
public class NotificationMsgResponse {
    @SerializedName("ErrorCode")
    private String errorCode;
    @SerializedName("ErrorMsg")
    private String errorMsg;
    @SerializedName("Result")
    private String result;
    @SerializedName("MsgList")
    private List<MsgList> msgList;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<MsgList> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MsgList> msgList) {
        this.msgList = msgList;
    }
}
