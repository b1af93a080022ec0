/*
 * Holds one TV brand with its ID, name and the list of size entries that belong to it. Each
 * TVDetailslst entry also carries a TVBranId exactly as the server sent it. Nothing here compares
 * that value with the brand's own ID.
 */
package in.evrolor.models.ISD.TvBrand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {
    @SerializedName("TVBranId")
    @Expose
    private Integer tVBranId;
    /**
     * The list is null if the key is absent, so code that loops over getTVDetailslst() must guard
     * against null.
     */
    @SerializedName("TVDetailslst")
    @Expose
    private List<TVDetailslst> tVDetailslst = null;
    @SerializedName("TVName")
    @Expose
    private String tVName;

    public Integer getTVBranId() {
        return tVBranId;
    }

    public List<TVDetailslst> getTVDetailslst() {
        return tVDetailslst;
    }

    public String getTVName() {
        return tVName;
    }

    public void setTVBranId(Integer tVBranId) {
        this.tVBranId = tVBranId;
    }

    public void setTVDetailslst(List<TVDetailslst> tVDetailslst) {
        this.tVDetailslst = tVDetailslst;
    }

    public void setTVName(String tVName) {
        this.tVName = tVName;
    }

}
