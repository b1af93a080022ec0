/*
 * Plain holder for one selectable OTT package entry (category, numeric ID, name, type and an int
 * isRemoved value), read and written through getters and setters.
 */
package in.evrolor.models.WatchoFlexi;

public class WatchoOttSelect {

   /**
    * Fields are package-private, so other classes in this package can read or change them directly
    * without going through the setters.
    */
   String PackageCategory;
   int PackageID;
   String PackageName;
   String PackageType;
   int isRemoved;

    public int getIsRemoved() {
        return isRemoved;
    }

    public String getPackageCategory() {
        return PackageCategory;
    }

    public int getPackageID() {
        return PackageID;
    }

    public String getPackageName() {
        return PackageName;
    }

    public String getPackageType() {
        return PackageType;
    }

    public void setIsRemoved(int isRemoved) {
        this.isRemoved = isRemoved;
    }

    public void setPackageCategory(String packageCategory) {
        PackageCategory = packageCategory;
    }

    public void setPackageID(int packageID) {
        PackageID = packageID;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public void setPackageType(String packageType) {
        PackageType = packageType;
    }
}
