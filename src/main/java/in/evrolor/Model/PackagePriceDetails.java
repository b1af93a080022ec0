package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The price details of a subscriber's package for the recharge screens, which pass it on as a
 * Parcelable.
 */
public class PackagePriceDetails implements Serializable, Parcelable
{

    private int isEntAddOn;
    private int isRegionalAddOn;
    private int alaCarteMinLimit;
    private int schemeID;
    private int monthCount;
    private double minPriceValueWithoutTax;
    private double unusedBalance;
    private int isAnuualPackSub;
    private int isEMIDisplay;
    private String packageName;
    private int smsID;
    private int packageID;
    private double packagePrice;
    private int childCount;
    private double alacartePrice;
    private String sourceName;
    private int alaCarteMaxLimit;

    public int getIsEntAddOn()
    {
        return isEntAddOn;
    }

    public void setIsEntAddOn(int isEntAddOn)
    {
        this.isEntAddOn = isEntAddOn;
    }

    public int getIsRegionalAddOn()
    {
        return isRegionalAddOn;
    }

    public void setIsRegionalAddOn(int isRegionalAddOn)
    {
        this.isRegionalAddOn = isRegionalAddOn;
    }

    public int getAlaCarteMinLimit()
    {
        return alaCarteMinLimit;
    }

    public void setAlaCarteMinLimit(int alaCarteMinLimit)
    {
        this.alaCarteMinLimit = alaCarteMinLimit;
    }

    public int getSchemeID()
    {
        return schemeID;
    }

    public void setSchemeID(int schemeID)
    {
        this.schemeID = schemeID;
    }

    public int getMonthCount()
    {
        return monthCount;
    }

    public void setMonthCount(int monthCount)
    {
        this.monthCount = monthCount;
    }

    public double getMinPriceValueWithoutTax()
    {
        return minPriceValueWithoutTax;
    }

    public void setMinPriceValueWithoutTax(double minPriceValueWithoutTax)
    {
        this.minPriceValueWithoutTax = minPriceValueWithoutTax;
    }

    public double getUnusedBalance()
    {
        return unusedBalance;
    }

    public void setUnusedBalance(double unusedBalance)
    {
        this.unusedBalance = unusedBalance;
    }

    public int getIsAnuualPackSub()
    {
        return isAnuualPackSub;
    }

    public void setIsAnuualPackSub(int isAnuualPackSub)
    {
        this.isAnuualPackSub = isAnuualPackSub;
    }

    public int getIsEMIDisplay()
    {
        return isEMIDisplay;
    }

    public void setIsEMIDisplay(int isEMIDisplay)
    {
        this.isEMIDisplay = isEMIDisplay;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public int getSmsID()
    {
        return smsID;
    }

    public void setSmsID(int smsID)
    {
        this.smsID = smsID;
    }

    public int getPackageID()
    {
        return packageID;
    }

    public void setPackageID(int packageID)
    {
        this.packageID = packageID;
    }

    public double getPackagePrice()
    {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice)
    {
        this.packagePrice = packagePrice;
    }

    public int getChildCount()
    {
        return childCount;
    }

    public void setChildCount(int childCount)
    {
        this.childCount = childCount;
    }

    public double getAlacartePrice()
    {
        return alacartePrice;
    }

    public void setAlacartePrice(double alacartePrice)
    {
        this.alacartePrice = alacartePrice;
    }

    public String getSourceName()
    {
        return sourceName;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public int getAlaCarteMaxLimit()
    {
        return alaCarteMaxLimit;
    }

    public void setAlaCarteMaxLimit(int alaCarteMaxLimit)
    {
        this.alaCarteMaxLimit = alaCarteMaxLimit;
    }


    public PackagePriceDetails()
    {
    }

    protected PackagePriceDetails(Parcel in)
    {
        isEntAddOn = in.readInt();
        isRegionalAddOn = in.readInt();
        alaCarteMinLimit = in.readInt();
        schemeID = in.readInt();
        monthCount = in.readInt();
        minPriceValueWithoutTax = in.readDouble();
        unusedBalance = in.readDouble();
        isAnuualPackSub = in.readInt();
        isEMIDisplay = in.readInt();
        packageName = in.readString();
        smsID = in.readInt();
        packageID = in.readInt();
        packagePrice = in.readDouble();
        childCount = in.readInt();
        alacartePrice = in.readDouble();
        sourceName = in.readString();
        alaCarteMaxLimit = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(isEntAddOn);
        dest.writeInt(isRegionalAddOn);
        dest.writeInt(alaCarteMinLimit);
        dest.writeInt(schemeID);
        dest.writeInt(monthCount);
        dest.writeDouble(minPriceValueWithoutTax);
        dest.writeDouble(unusedBalance);
        dest.writeInt(isAnuualPackSub);
        dest.writeInt(isEMIDisplay);
        dest.writeString(packageName);
        dest.writeInt(smsID);
        dest.writeInt(packageID);
        dest.writeDouble(packagePrice);
        dest.writeInt(childCount);
        dest.writeDouble(alacartePrice);
        dest.writeString(sourceName);
        dest.writeInt(alaCarteMaxLimit);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<PackagePriceDetails> CREATOR = new Creator<PackagePriceDetails>() {
        @Override
        public PackagePriceDetails createFromParcel(Parcel in)
        {
            return new PackagePriceDetails(in);
        }

        @Override
        public PackagePriceDetails[] newArray(int size)
        {
            return new PackagePriceDetails[size];
        }
    };
}
