/*
 * Groups sale detail rows under one brand id and name, and serves as an element of the submit
 * request's CountofTVSold list. Equality and hashing use only the id and the name, so the detail
 * list never affects matching.
 */
package in.evrolor.models.ISD.submit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountofTVSold {

    @SerializedName("TVBranId")
    @Expose
    private int tVBranId;
    @SerializedName("TVName")
    @Expose
    private String tVName;
    @SerializedName("TVDetailslst")
    @Expose
    private List<TVDetailslst> tVDetailslst = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CountofTVSold))
            return false;
        CountofTVSold countofTVSold = (CountofTVSold) obj;
        return this.tVBranId == countofTVSold.tVBranId && this.tVName.equals(countofTVSold.tVName);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal objects share a hash; for id
        // 3 with a null name this gives 31 * 3 + 0 = 93.
        return 31 * tVBranId + (tVName == null ? 0 : tVName.hashCode());
    }

    public int getTVBranId() {
        return tVBranId;
    }

    public void setTVBranId(int tVBranId) {
        this.tVBranId = tVBranId;
    }

    public String getTVName() {
        return tVName;
    }

    public void setTVName(String tVName) {
        this.tVName = tVName;
    }

    public List<TVDetailslst> getTVDetailslst() {
        return tVDetailslst;
    }

    public void setTVDetailslst(List<TVDetailslst> tVDetailslst) {
        this.tVDetailslst = tVDetailslst;
    }

}
