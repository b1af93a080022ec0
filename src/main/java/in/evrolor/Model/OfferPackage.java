package in.evrolor.model;

import g9.c_2;

public class OfferPackage {

    @c_2("OfferPackageName")
    public String offerPackageName;
    @c_2("PackageType")
    public String packageType;
    @c_2("LokinDays")
    public int lokinDays;
    @c_2("AdditionalRegionalPackageCount")
    public int additionalRegionalPackageCount;
    @c_2("OfferPackageDetailID")
    public int offerPackageDetailId;
    @c_2("PackageCategory")
    public String PackageCategory;

    public boolean isAlaCarteExists;
    public int conaxPackageId;
    public int swPackageCodeZT;
    public String error = "";


}
