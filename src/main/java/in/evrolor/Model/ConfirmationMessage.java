package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A confirmation message for a dealer: its type, text, offer name and whether the feedback form is enabled.
 */
public class ConfirmationMessage {

    @SerializedName("FeedBackFormEnableFlag")
    @Expose
    private int feedBackFormEnableFlag;

    @SerializedName("MessageText")
    @Expose
    private String messageText;

    @SerializedName("MessageType")
    @Expose
    private String messageType;

    @SerializedName("OfferName")
    @Expose
    private String offerName;

    public int getFeedBackFormEnableFlag() {
        return feedBackFormEnableFlag;
    }

    public void setFeedBackFormEnableFlag(int feedBackFormEnableFlag) {
        this.feedBackFormEnableFlag = feedBackFormEnableFlag;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }
}
