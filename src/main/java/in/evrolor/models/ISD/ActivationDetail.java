/*
 * Holds one row of activation figures for a single brand. All five values are kept as Strings, so
 * any arithmetic needs explicit parsing by the caller.
 */
package in.evrolor.models.ISD;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationDetail {
    @SerializedName("Brand")
    @Expose
    private String brand;
    /**
     * Gson's String handling also accepts a bare JSON number here, so both 7 and "7" arrive as the
     * String "7". An empty or non-numeric value would make Integer.parseInt throw a
     * NumberFormatException.
     */
    @SerializedName("FTD")
    @Expose
    private String ftd;
    @SerializedName("LMTD")
    @Expose
    private String lmtd;
    @SerializedName("MTD")
    @Expose
    private String mtd;
    @SerializedName("YTD")
    @Expose
    private String ytd;

    public String getBrand() {
        return brand;
    }

    public String getFtd() {
        return ftd;
    }

    public String getLmtd() {
        return lmtd;
    }

    public String getMtd() {
        return mtd;
    }

    public String getYtd() {
        return ytd;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setFtd(String ftd) {
        this.ftd = ftd;
    }

    public void setLmtd(String lmtd) {
        this.lmtd = lmtd;
    }

    public void setMtd(String mtd) {
        this.mtd = mtd;
    }

    public void setYtd(String ytd) {
        this.ytd = ytd;
    }
}
