/*
 * Maps one row of a package channel reply: package id, name, type and prices with and without GST,
 * plus a GainOrLoss text, an IsHideCHK integer and one nested Channel object. Data holds a list of
 * these rows, so each row pairs a single Channel with those package details.
 */
package in.evrolor.Model.packagewisechannel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * A row holds one Channel object, not a list, and the field stays null when the Channel key is
     * missing.
     */
    @SerializedName("Channel")
    @Expose
    private Channel channel;
    @SerializedName("GainOrLoss")
    @Expose
    private String gainOrLoss;
    @SerializedName("IsHideCHK")
    @Expose
    private Integer isHideCHK;
    /**
     * PackageID is an Integer here, while PackageWiseChanel and PackageWiseChanelRequest hold
     * package ids as Strings, so matching them needs a conversion.
     */
    @SerializedName("PackageID")
    @Expose
    private Integer packageID;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    /**
     * Both prices are kept as received, and neither one is computed from the other here.
     */
    @SerializedName("PackagePrice")
    @Expose
    private Double packagePrice;
    @SerializedName("PackagePriceWithGst")
    @Expose
    private Double packagePriceWithGst;
    @SerializedName("PackageType")
    @Expose
    private String packageType;

    public Channel getChannel() {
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

    public Double getPackagePrice() {
        return packagePrice;
    }

    public Double getPackagePriceWithGst() {
        return packagePriceWithGst;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setChannel(Channel channel) {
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

    public void setPackagePrice(Double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPackagePriceWithGst(Double packagePriceWithGst) {
        this.packagePriceWithGst = packagePriceWithGst;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }
}
