/*
 * A two-field request that names an item by itemCode and itemNo, both serialized by Gson as
 * strings under those same keys.
 */
package in.evrolor.model.STBVCLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StbVcDtlRequest {
    @Expose
    @SerializedName("itemCode")
    private String itemCode;
    @Expose
    @SerializedName("itemNo")
    private String itemNo;

    public String getItemCode() {
        return itemCode;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }
}
