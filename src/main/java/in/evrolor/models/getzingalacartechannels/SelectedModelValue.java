package in.evrolor.models.getzingalacartechannels;

/**
 * A package picked on the Zing pack screen.
 */
public class SelectedModelValue {

    private String id;

    private String packageName;

    private double priceWithTax;

    private int isInLockIn;

    private String packageType;

    private String packageCategory;

    public SelectedModelValue() {
    }

    public SelectedModelValue(String id, String packageName, double priceWithTax, int isInLockIn, String packageType, String packageCategory) {
        this.id = id;
        this.packageName = packageName;
        this.priceWithTax = priceWithTax;
        this.isInLockIn = isInLockIn;
        this.packageType = packageType;
        this.packageCategory = packageCategory;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public double getPriceWithTax() {
        return priceWithTax;
    }

    public void setPriceWithTax(double priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public int getIsInLockIn() {
        return isInLockIn;
    }

    public void setIsInLockIn(int isInLockIn) {
        this.isInLockIn = isInLockIn;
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
}
