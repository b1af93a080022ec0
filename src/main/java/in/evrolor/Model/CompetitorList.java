package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A competitor brand on the feedback screen, with the remark entered and whether it is ticked.
 */
public class CompetitorList {

    @SerializedName("CompID")
    @Expose
    private Integer compID;

    @SerializedName("CompName")
    @Expose
    private String compName;

    @SerializedName("CompRemarks")
    @Expose
    private String compRemarks;

    @SerializedName("Checked")
    @Expose
    private boolean checked;

    public Integer getCompID() {
        return compID;
    }

    public void setCompID(Integer compID) {
        this.compID = compID;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getCompRemarks() {
        return compRemarks;
    }

    public void setCompRemarks(String compRemarks) {
        this.compRemarks = compRemarks;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
