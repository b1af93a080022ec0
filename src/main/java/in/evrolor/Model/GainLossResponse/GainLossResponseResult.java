/*
 * Holds one package entry as Gson reads it: package id, name, price, a GainOrLoss string, a hide
 * flag and one nested channel object. It only stores values, and the channel details live in
 * GainLossResponseChannel.
 */
package in.evrolor.Model.GainLossResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GainLossResponseResult {

    @SerializedName("PackageID")
    @Expose
    private Integer packageID;
    /**
     * Typed as Object, so Gson yields a String, Double, map, list or null depending on the JSON
     * value at PackageType.
     */
    @SerializedName("PackageType")
    @Expose
    private Object packageType;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    @SerializedName("GainOrLoss")
    @Expose
    private String gainOrLoss;
    /**
     * Typed as Integer, so a whole-number JSON value such as 150 parses, while a fractional one
     * such as 150.5 makes Gson's parse fail. The field is null when the key is absent.
     */
    @SerializedName("PackagePrice")
    @Expose
    private Integer packagePrice;
    @SerializedName("IsHideCHK")
    @Expose
    private Integer isHideCHK;
    /**
     * Holds a single channel object, not a list. If the JSON holds an array under Channel, Gson's
     * parse fails.
     */
    @SerializedName("Channel")
    @Expose
    private GainLossResponseChannel channel;

    public GainLossResponseChannel getChannel() {
        return channel;
    }

    public String getGainOrLoss() {
        return gainOrLoss;
    }

    public Integer getIsHideCHK() {
        return isHideCHK;
    }

    public Integer getPackageID() {
        return packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public Integer getPackagePrice() {
        return packagePrice;
    }

    public Object getPackageType() {
        return packageType;
    }

    public void setChannel(GainLossResponseChannel channel) {
        this.channel = channel;
    }

    public void setGainOrLoss(String gainOrLoss) {
        this.gainOrLoss = gainOrLoss;
    }

    public void setIsHideCHK(Integer isHideCHK) {
        this.isHideCHK = isHideCHK;
    }

    public void setPackageID(Integer packageID) {
        this.packageID = packageID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackagePrice(Integer packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPackageType(Object packageType) {
        this.packageType = packageType;
    }
}
