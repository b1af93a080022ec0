/*
 * Holds one entry of the warranty status "Result" array, with the same three keys as
 * GetWarrentyRecordResult. Unlike that class it does not implement Serializable, so it cannot be
 * placed in a Parcel list that way. Each getter returns the text as Gson read it, or null when the
 * key is absent.
 */
package in.evrolor.models.warranty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("FinalStatus")
    @Expose
    private String finalStatus;
    @SerializedName("FinalWarrantyUpTo")
    @Expose
    private String finalWarrantyUpTo;
    @SerializedName("ItemType")
    @Expose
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
