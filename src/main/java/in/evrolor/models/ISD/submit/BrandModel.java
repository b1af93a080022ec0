package in.evrolor.models.ISD.submit;

import g9.a_2;
import g9.c_2;

public class BrandModel implements Comparable<BrandModel> {

    @c_2("TVBranId")
    @a_2
    private int tVBranId;

    @c_2("TVName")
    @a_2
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
     * Returns 0 only for equal ids and names equal ignoring case, otherwise always 1, never
     * negative. A null name on this side throws.
     */
    @Override
    public int compareTo(BrandModel brandModel) {
        if (this.tVBranId == brandModel.tVBranId && this.tVName.equalsIgnoreCase(brandModel.tVName)){
            return 0;
        } else {
            return 1;
        }
    }
}
