package in.evrolor.Model.SubmitPackChange.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Lock-in policy answer of a pack change: whether and which message to show, and the process flag to send on.
 */
public class ResultLockinPolicy implements Parcelable {

    @SerializedName("IsMsgToBeDisplayed")
    @Expose
    private Integer isMsgToBeDisplayed;

    @SerializedName("MsgText")
    @Expose
    private String msgText;

    @SerializedName("ProcessFlag")
    @Expose
    private String processFlag;

    public ResultLockinPolicy() {
    }

    protected ResultLockinPolicy(Parcel in) {
        this.isMsgToBeDisplayed = (Integer) in.readValue(ResultLockinPolicy.class.getClassLoader());
        this.msgText = in.readString();
        this.processFlag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isMsgToBeDisplayed);
        dest.writeString(this.msgText);
        dest.writeString(this.processFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultLockinPolicy> CREATOR = new Creator<ResultLockinPolicy>() {
        @Override
        public ResultLockinPolicy createFromParcel(Parcel in) {
            return new ResultLockinPolicy(in);
        }

        @Override
        public ResultLockinPolicy[] newArray(int size) {
            return new ResultLockinPolicy[size];
        }
    };

    public Integer getIsMsgToBeDisplayed() {
        return isMsgToBeDisplayed;
    }

    public void setIsMsgToBeDisplayed(Integer isMsgToBeDisplayed) {
        this.isMsgToBeDisplayed = isMsgToBeDisplayed;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public String getProcessFlag() {
        return processFlag;
    }

    public void setProcessFlag(String processFlag) {
        this.processFlag = processFlag;
    }
}
