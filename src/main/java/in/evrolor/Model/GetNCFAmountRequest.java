/*
 * Holds four request values that Gson maps to and from JSON under the capitalised keys given by
 * @SerializedName. Callers fill it through the setters, and nothing is checked or defaulted, so
 * unset fields stay null.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNCFAmountRequest {
    @Expose
    @SerializedName("Mode")
    private String mode;

    /**
     * Boxed Integer, so the package ID can be null, and Gson leaves null fields out by default.
     */
    @Expose
    @SerializedName("OfferPackageID")
    private Integer offerPackageID;

    /**
     * The amount is kept as text and never parsed here.
     */
    @Expose
    @SerializedName("TotalAmountWithoutGST")
    private String totalAmountWithoutGST;

    public String getVASAmountWithoutTax() {
        return vASAmountWithoutTax;
    }

    @Expose
    @SerializedName(value = "VASAmountWithoutTax")
    private String vASAmountWithoutTax;

    public String getMode() {
        return mode;
    }

    public Integer getOfferPackageID() {
        return offerPackageID;
    }

    public String getTotalAmountWithoutGST() {
        return totalAmountWithoutGST;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOfferPackageID(Integer offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public void setTotalAmountWithoutGST(String totalAmountWithoutGST) {
        this.totalAmountWithoutGST = totalAmountWithoutGST;
    }

    public void setVASAmountWithoutTax(String vASAmountWithoutTax) {
        this.vASAmountWithoutTax = vASAmountWithoutTax;
    }
}
