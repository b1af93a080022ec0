package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One optimized package of the NTO update, with NCF and the totals of all optimized packages.
 */
public class GetNTOUpdateResult {

    @SerializedName("PackageID")
    @Expose
    private Integer packageID;

    @SerializedName("PackageName")
    @Expose
    private String packageName;

    @SerializedName("PackageType")
    @Expose
    private String packageType;

    @SerializedName("PackageCategory")
    @Expose
    private String packageCategory;

    @SerializedName("PriceWithTax")
    @Expose
    private Double priceWithTax;

    @SerializedName("PriceWithoutTax")
    @Expose
    private Double priceWithoutTax;

    @SerializedName("ChannelCount")
    @Expose
    private Integer channelCount;

    @SerializedName("CopyToAll")
    @Expose
    private Integer copyToAll;

    @SerializedName("NCF")
    @Expose
    private double nCF;

    @SerializedName("NCFWithTax")
    @Expose
    private double nCFWithTax;

    @SerializedName("TotalOptimizedPackgesPriceWithTax")
    @Expose
    private double totalOptimizedPackgesPriceWithTax;

    @SerializedName("TotalOptimizedPackgesPriceWithoutTax")
    @Expose
    private double totalOptimizedPackgesPriceWithoutTax;

    @SerializedName("SchemeID")
    @Expose
    private int schemeID;

    @SerializedName("MessageForRequest")
    @Expose
    private MessageForRequest messageForRequest;

    @SerializedName("MultiChildVCDetails")
    @Expose
    private List<MultiChildVCDetail> multiChildVCDetails;

    public Integer getPackageID() {
        return packageID;
    }

    public void setPackageID(Integer packageID) {
        this.packageID = packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageCategory() {
        return packageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        this.packageCategory = packageCategory;
    }

    public Double getPriceWithTax() {
        return priceWithTax;
    }

    public void setPriceWithTax(Double priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public Double getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public void setPriceWithoutTax(Double priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public Integer getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(Integer channelCount) {
        this.channelCount = channelCount;
    }

    public Integer getCopyToAll() {
        return copyToAll;
    }

    public void setCopyToAll(Integer copyToAll) {
        this.copyToAll = copyToAll;
    }

    public double getNCF() {
        return nCF;
    }

    public void setNCF(double nCF) {
        this.nCF = nCF;
    }

    public double getNCFWithTax() {
        return nCFWithTax;
    }

    public void setNCFWithTax(double nCFWithTax) {
        this.nCFWithTax = nCFWithTax;
    }

    public double getTotalOptimizedPackgesPriceWithTax() {
        return totalOptimizedPackgesPriceWithTax;
    }

    public void setTotalOptimizedPackgesPriceWithTax(double totalOptimizedPackgesPriceWithTax) {
        this.totalOptimizedPackgesPriceWithTax = totalOptimizedPackgesPriceWithTax;
    }

    public double getTotalOptimizedPackgesPriceWithoutTax() {
        return totalOptimizedPackgesPriceWithoutTax;
    }

    public void setTotalOptimizedPackgesPriceWithoutTax(double totalOptimizedPackgesPriceWithoutTax) {
        this.totalOptimizedPackgesPriceWithoutTax = totalOptimizedPackgesPriceWithoutTax;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public MessageForRequest getMessageForRequest() {
        return messageForRequest;
    }

    public List<MultiChildVCDetail> getMultiChildVCDetails() {
        return multiChildVCDetails;
    }

}
