package in.evrolor.models.warranty;

import g9.a_2;
import g9.c_2;

/**
 * One warranty row with the same keys as GetWarrentyRecordResult. All three values are raw
 * Strings, and status and end date are not parsed here.
 */
public class Result {

    @c_2("FinalStatus")
    @a_2
    private String finalStatus;
    @c_2("FinalWarrantyUpTo")
    @a_2
    private String finalWarrantyUpTo;
    @c_2("ItemType")
    @a_2
    private String itemType;

    public String getFinalStatus() {
        return finalStatus;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public String getFinalWarrantyUpTo() {
        return finalWarrantyUpTo;
    }

    public void setFinalWarrantyUpTo(String finalWarrantyUpTo) {
        this.finalWarrantyUpTo = finalWarrantyUpTo;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

}
