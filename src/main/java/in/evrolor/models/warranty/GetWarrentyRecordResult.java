/*
 * Holds one warranty entry from the "Result" array of GetWarrentyRecord: status, end-of-warranty
 * text and item type, all as strings. It implements Serializable so GetWarrentyRecord can write it
 * into a Parcel list, and its fields must stay serializable for that to keep working.
 */
package in.evrolor.models.warranty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetWarrentyRecordResult implements Serializable
{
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
