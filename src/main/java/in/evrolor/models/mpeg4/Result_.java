/*
 * One payload entry inside Result's list, mapping an amount, an offer flag and a message text and
 * type from the JSON keys in each @SerializedName. All fields are boxed types, so any key missing
 * from the JSON leaves its field null rather than zero.
 */
package in.evrolor.models.mpeg4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result_ {

    @SerializedName("Amount")
    @Expose
    private Double amount;
    /**
     * This is an Integer, not a boolean, so the JSON carries it as a number and callers compare
     * its value instead of testing it as true or false.
     */
    @SerializedName("IsMPEG2OfferApplicable")
    @Expose
    private Integer isMPEG2OfferApplicable;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    @SerializedName("MessageType")
    @Expose
    private String messageType;

    public Double getAmount() {
        return amount;
    }

    public Integer getIsMPEG2OfferApplicable() {
        return isMPEG2OfferApplicable;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setIsMPEG2OfferApplicable(Integer isMPEG2OfferApplicable) {
        this.isMPEG2OfferApplicable = isMPEG2OfferApplicable;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

}
