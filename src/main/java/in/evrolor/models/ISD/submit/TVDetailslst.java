/*
 * Describes one detail row of a brand's sale count: a row id, a size and a quantity. Equality and
 * hashing use the row id and the size only, and both stay null-safe through Objects.
 */
package in.evrolor.models.ISD.submit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TVDetailslst {

    @SerializedName("TVBrandRowId")
    @Expose
    private Integer tVBrandRowId;
    @SerializedName("TVSalesQty")
    @Expose
    private Integer tVSalesQty;
    @SerializedName("TVSize")
    @Expose
    private String tVSize;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TVDetailslst))
            return false;
        TVDetailslst tvDetails = (TVDetailslst) obj;
        // Quantity is left out, so rows (5, "32", 2) and (5, "32", 4) are equal, and a HashSet
        // keeps only the first one added.
        return Objects.equals(this.tVBrandRowId, tvDetails.tVBrandRowId) && Objects.equals(this.tVSize, tvDetails.tVSize);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps equal rows in the same hash
        // bucket.
        return Objects.hash(tVBrandRowId, tVSize);
    }

    public Integer getTVBrandRowId() {
        return tVBrandRowId;
    }

    public void setTVBrandRowId(Integer tVBrandRowId) {
        this.tVBrandRowId = tVBrandRowId;
    }

    public Integer getTVSalesQty() {
        return tVSalesQty;
    }

    public void setTVSalesQty(Integer tVSalesQty) {
        this.tVSalesQty = tVSalesQty;
    }

    public String getTVSize() {
        return tVSize;
    }

    public void setTVSize(String tVSize) {
        this.tVSize = tVSize;
    }

}
