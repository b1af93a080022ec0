package in.evrolor.models.ISD.submit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandModel implements Comparable<BrandModel> {

    @SerializedName("TVBranId")
    @Expose
    private int tVBranId;

    @SerializedName("TVName")
    @Expose
    private String tVName;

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

    /**
     * Returns 0 only for equal ids and names equal ignoring case, otherwise orders by id and
     * then by name ignoring case. A null name on this side throws.
     */
    @Override
    public int compareTo(BrandModel brandModel) {
        if (this.tVBranId == brandModel.tVBranId && this.tVName.equalsIgnoreCase(brandModel.tVName)){
            return 0;
        } else {
            int byId = Integer.compare(this.tVBranId, brandModel.tVBranId);
            return byId != 0 ? byId : brandModel.tVName == null ? 1 : this.tVName.compareToIgnoreCase(brandModel.tVName);
        }
    }
}
