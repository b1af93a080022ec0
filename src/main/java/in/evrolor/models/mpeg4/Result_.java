package in.evrolor.models.mpeg4;

import g9.a_2;
import g9.c_2;

public class Result_ {

    /**
     * The Double and Integer fields are null until set. Reading one into a double or an int
     * unboxes it and throws on null.
     */
    @c_2("Amount")
    @a_2
    private Double amount;
    @c_2("IsMPEG2OfferApplicable")
    @a_2
    private Integer isMPEG2OfferApplicable;
    @c_2("MessageText")
    @a_2
    private String messageText;
    @c_2("MessageType")
    @a_2
    private String messageType;

    public Double getAmount() {
        return amount;
    }

    /**
     * The accessor keeps the "Is" prefix: the name is getIsMPEG2OfferApplicable, not
     * isMPEG2OfferApplicable.
     */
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
