/*
 * Holds one size option for a TV brand, with a row ID, the owning brand ID and the size as text.
 */
package in.evrolor.models.ISD.TvBrand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TVDetailslst {

    @SerializedName("RowId")
    @Expose
    private Integer RowId;
    @SerializedName("TVBranId")
    @Expose
    private Integer tVBranId;
    @SerializedName("TVSize")
    @Expose
    private String tVSize;

    public Integer getRowId() {
        return RowId;
    }

    public Integer getTVBranId() {
        return tVBranId;
    }

    public String getTVSize() {
        return tVSize;
    }

    /**
     * The parameter rowId differs in case from the field RowId, so the bare assignment sets the
     * field without needing this.
     */
    public void setRowId(Integer rowId) {
        RowId = rowId;
    }

    public void setTVBranId(Integer tVBranId) {
        this.tVBranId = tVBranId;
    }

    public void setTVSize(String tVSize) {
        this.tVSize = tVSize;
    }
}
