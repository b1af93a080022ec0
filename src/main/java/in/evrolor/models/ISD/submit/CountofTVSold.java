package in.evrolor.models.ISD.submit;

import g9.a_2;
import g9.c_2;

import java.util.List;

public class CountofTVSold {

    @c_2("TVBranId")
    @a_2
    private int tVBranId;
    @c_2("TVName")
    @a_2
    private String tVName;
    @c_2("TVDetailslst")
    @a_2
    private List<TVDetailslst> tVDetailslst = null;

    /**
     * Equal when id and name match exactly, case-sensitive unlike BrandModel. The details list is
     * ignored, and a null name on this side throws.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CountofTVSold))
            return false;
        CountofTVSold countofTVSold = (CountofTVSold) obj;
        return this.tVBranId == countofTVSold.tVBranId && this.tVName.equals(countofTVSold.tVName);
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
