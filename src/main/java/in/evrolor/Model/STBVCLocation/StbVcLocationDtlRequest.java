/*
 * A request for STB and VC location details over an item range, given as an itemCode plus
 * startItemNo and endItemNo strings; the class sets no order between the two bounds.
 */
package in.evrolor.model.STBVCLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StbVcLocationDtlRequest {

    @Expose
    @SerializedName("endItemNo")
    private String endItemNo;
    @Expose
    @SerializedName("itemCode")
    private String itemCode;
    @Expose
    @SerializedName("startItemNo")
    private String startItemNo;
    private String Brand = "SampleBrand";

    public String getEndItemNo() {
        return endItemNo;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getStartItemNo() {
        return startItemNo;
    }

    public void setEndItemNo(String endItemNo) {
        this.endItemNo = endItemNo;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setStartItemNo(String startItemNo) {
        this.startItemNo = startItemNo;
    }
}
