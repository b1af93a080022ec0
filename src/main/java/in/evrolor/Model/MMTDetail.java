package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Material transfer of a searched item: form number, scheme and the companies it moved between.
 */
public class MMTDetail {

    @SerializedName("FromCompany")
    @Expose
    private String fromCompany;

    @SerializedName("MmFormNumber")
    @Expose
    private String mmFormNumber;

    @SerializedName("SchemeId")
    @Expose
    private int schemeId;

    @SerializedName("ToCompany")
    @Expose
    private String toCompany;

    public String getFromCompany() {
        return fromCompany;
    }

    public void setFromCompany(String fromCompany) {
        this.fromCompany = fromCompany;
    }

    public String getMmFormNumber() {
        return mmFormNumber;
    }

    public void setMmFormNumber(String mmFormNumber) {
        this.mmFormNumber = mmFormNumber;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public String getToCompany() {
        return toCompany;
    }

    public void setToCompany(String toCompany) {
        this.toCompany = toCompany;
    }
}
