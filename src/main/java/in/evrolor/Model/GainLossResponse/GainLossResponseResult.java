package in.evrolor.Model.GainLossResponse;

import g9.a_2;
import g9.c_2;

/**
 * Each result holds exactly one channel, not a list. gainOrLoss is a String and packageType an
 * untyped Object, so callers must check the actual values instead of assuming a fixed set.
 */
public class GainLossResponseResult {

    @c_2("PackageID")
    @a_2
    private Integer packageID;
    @c_2("PackageType")
    @a_2
    private Object packageType;
    @c_2("PackageName")
    @a_2
    private String packageName;
    @c_2("GainOrLoss")
    @a_2
    private String gainOrLoss;
    /**
     * packagePrice and isHideCHK are boxed Integers with no default, so unboxing one that was
     * never set throws NullPointerException.
     */
    @c_2("PackagePrice")
    @a_2
    private Integer packagePrice;
    @c_2("IsHideCHK")
    @a_2
    private Integer isHideCHK;
    @c_2("Channel")
    @a_2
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
