/*
 * Represents one a-la-carte package line: ids, names, price with and without tax, a display
 * colour, and HD, mandatory and section-header flags. Most instances come from the SoapObject
 * constructor. It reads each SOAP property in its own try block, so one bad or missing value falls
 * back to a default without stopping the rest. The item can then pass between Android components
 * through Serializable or Parcelable. The no-argument constructor gives a blank item that keeps
 * the field initializers until the setters fill it.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

public class BOAlacarteItem implements Serializable, Parcelable {

    public static Class BOAlacarteItems_CLASS = BOAlacarteItem.class;


    /**
     * The no-argument constructor leaves these initializers in place, such as package type "PA"
     * and single-space names. The SoapObject constructor overwrites all nine of these underscore
     * fields on every path, in either its try or its catch.
     */
    private Integer _offerPackageDetailID = 0;
    private String _offerPackageName = " ";
    private String _packageType = "PA";
    private Integer _sWPackageCodeZT = 0;
    private Integer _conaxPackageID = 0;
    private double _price = 0;
    private String _printAlaCarteName = " ";
    private String _alaCarteColor = " ";
    private Boolean _isAlaCarteExists = false;

    private String alaCarteType = "";
    private String alaCartePackageNameWithoutTax = "";


    private String type = "";
    private double alacartePriceWithoutTax = 0D;
    private int isHD = 0;
    /**
     * Never read from SOAP, so it stays 0 unless setIsSectionHeader or a Parcel sets it.
     */
    private int isSectionHeader = 0;
    /**
     * Defaults to 1, so an item whose SOAP data lacks isMandatory counts as mandatory. Only an
     * unparsable value turns it to 0.
     */
    private int isMandatory = 1;


    public String getAlaCarteColor() {
        return _alaCarteColor;
    }

    public String getAlaCartePackageNameWithoutTax() {
        return alaCartePackageNameWithoutTax;
    }

    public String getAlaCarteType() {
        return alaCarteType;
    }


    public double getAlacartePriceWithoutTax() {
        return alacartePriceWithoutTax;
    }

    public Integer getConaxPackageID() {
        return _conaxPackageID;
    }

    public Boolean getIsAlaCarteExists() {
        return _isAlaCarteExists;
    }

    public int getIsHD() {
        return isHD;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public int getIsSectionHeader() {
        return isSectionHeader;
    }

    public Integer getOfferPackageDetailID() {
        return _offerPackageDetailID;
    }

    public String getOfferPackageName() {
        return _offerPackageName;
    }

    public String getPackageType() {
        return _packageType;
    }

    public double getPrice() {
        return _price;
    }

    public String getPrintAlaCarteName() {
        return _printAlaCarteName;
    }

    public Integer getSWPackageCodeZT() {
        return _sWPackageCodeZT;
    }

    public String getType() {
        return type;
    }


    public void setAlaCarteColor(String alacartecolor) {
        _alaCarteColor = alacartecolor;
    }

    public void setAlaCartePackageNameWithoutTax(String alaCartePackageNameWithoutTax) {
        this.alaCartePackageNameWithoutTax = alaCartePackageNameWithoutTax;
    }

    public void setAlaCarteType(String alaCarteType) {
        this.alaCarteType = alaCarteType;
    }

    public void setAlacartePriceWithoutTax(double alacartePriceWithoutTax) {
        this.alacartePriceWithoutTax = alacartePriceWithoutTax;
    }

    public void setConaxPackageID(Integer conaxpackageid) {
        _conaxPackageID = conaxpackageid;
    }

    public void setIsHD(int isHD) {
        this.isHD = isHD;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsSectionHeader(int isSectionHeader) {
        this.isSectionHeader = isSectionHeader;
    }

    public void setOfferPackageDetailID(Integer offerpackagedetailid) {
        _offerPackageDetailID = offerpackagedetailid;
    }

    public void setOfferPackageName(String offerpackagename) {
        _offerPackageName = offerpackagename;
    }

    public void setPackageType(String packagetype) {
        _packageType = packagetype;
    }

    public void setPrice(double price) {
        _price = price;
    }

    public void setPrintAlaCarteName(String printAlaCarteName) {
        _printAlaCarteName = printAlaCarteName;
    }

    public void setSWPackageCodeZT(Integer swpackagecodezt) {
        _sWPackageCodeZT = swpackagecodezt;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sixteen values go out in a fixed order that the Parcel constructor reads back one for
        // one. Boxed Integer and Boolean fields use writeValue, which also records null, while
        // primitives use typed writes. A field added here must be added at the same position
        // there.
        dest.writeValue(this._offerPackageDetailID);
        dest.writeString(this._offerPackageName);
        dest.writeString(this._packageType);
        dest.writeValue(this._sWPackageCodeZT);
        dest.writeValue(this._conaxPackageID);
        dest.writeDouble(this._price);
        dest.writeString(this._printAlaCarteName);

        dest.writeString(this._alaCarteColor);
        dest.writeValue(this._isAlaCarteExists);


        dest.writeString(this.alaCarteType);
        dest.writeString(this.alaCartePackageNameWithoutTax);
        dest.writeDouble(this.alacartePriceWithoutTax);
        dest.writeInt(this.isHD);
        dest.writeInt(this.isSectionHeader);
        dest.writeString(this.type);
        dest.writeInt(this.isMandatory);
    }

    public BOAlacarteItem(SoapObject data) {
        try {
            // Each property is parsed in its own try block, so a failure prints the stack trace
            // and resets only this field. For example, an OfferPackageDetailID of "42" gives 42,
            // while a non-numeric value throws NumberFormatException and gives 0.
            _offerPackageDetailID = Integer.parseInt(data.getProperty("OfferPackageDetailID").toString());
        } catch (Exception e) {
            e.printStackTrace();
            _offerPackageDetailID = 0;
        }
        try {
            _offerPackageName = data.getProperty("OfferPackageName").toString();
        } catch (Exception e) {
            e.printStackTrace();
            _offerPackageName = "";
        }
        try {
            // A value whose text is "anyType{}" is stored as "", but an exception stores a single
            // space. Callers can therefore meet either form for a blank type. No hasProperty check
            // precedes this read.
            if (!data.getProperty("PackageType").toString().equals("anyType{}")) {
                _packageType = data.getProperty("PackageType").toString();
            } else
                _packageType = "";
        } catch (Exception e) {
            e.printStackTrace();
            _packageType = " ";
        }
        try {
            _sWPackageCodeZT = Integer.parseInt(data.getProperty("SWPackageCodeZT").toString());
        } catch (Exception e) {
            e.printStackTrace();
            _sWPackageCodeZT = 0;
        }
        try {
            _conaxPackageID = Integer.parseInt(data.getProperty("ConaxPackageID").toString());
        } catch (Exception e) {
            e.printStackTrace();
            _conaxPackageID = 0;
        }
        try {
            // Parsed with Double.parseDouble, so "149.50" gives 149.5. Any failure leaves a price
            // of 0.
            _price = Double.parseDouble(data.getProperty("Price").toString());
        } catch (Exception e) {
            e.printStackTrace();
            _price = 0;
        }
        try {
            // hasProperty is checked first here. A missing property therefore takes the else
            // branch and yields "", instead of reaching the catch and yielding a single space.
            if (data.hasProperty("PrintAlaCarteName") && !data.getProperty("PrintAlaCarteName").toString().equals("anyType{}")) {
                _printAlaCarteName = data.getProperty("PrintAlaCarteName").toString();
            } else
                _printAlaCarteName = "";
        } catch (Exception e) {
            e.printStackTrace();
            _printAlaCarteName = " ";
        }
        try {
            if (data.hasProperty("AlaCarteColor") && !data.getProperty("AlaCarteColor").toString().equals("anyType{}")) {
                _alaCarteColor = data.getProperty("AlaCarteColor").toString();
            } else
                _alaCarteColor = "";
        } catch (Exception e) {
            e.printStackTrace();
            _alaCarteColor = " ";
        }
        try {
            String AlaCarteExists = data.getProperty("IsAlaCarteExists").toString();
            // Only the text "1" makes this true. "0", "true" or any other text gives false, and so
            // does an exception.
            if (AlaCarteExists.equalsIgnoreCase("1"))
                _isAlaCarteExists = true;
            else
                _isAlaCarteExists = false;

        } catch (Exception e) {
            e.printStackTrace();
            _isAlaCarteExists = false;
        }

        try {
            // Read under the key spelled AlacarteType, with the same "anyType{}" and single-space
            // rules as PackageType.
            if (!data.getProperty("AlacarteType").toString().equals("anyType{}")) {
                alaCarteType = data.getProperty("AlacarteType").toString();
            } else
                alaCarteType = "";
        } catch (Exception e) {
            e.printStackTrace();
            alaCarteType = " ";
        }

        try {
            // From here on, a missing or null property leaves the field at its initializer, which
            // is 1 here. Only a parse failure changes it, to 0. For example, "0" gives 0 and "1"
            // gives 1.
            if (data.hasProperty("isMandatory") && data.getProperty("isMandatory") != null) {
                isMandatory = Integer.parseInt(data.getPrimitivePropertyAsString("isMandatory").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            isMandatory = 0;
        }

        try {
            if (data.hasProperty("AlacartePriceWithoutTax") && data.getProperty("AlacartePriceWithoutTax") != null) {
                // Same absent-versus-failure rule: with no AlacartePriceWithoutTax the initializer
                // 0 stays, and "127.12" becomes 127.12.
                alacartePriceWithoutTax = Double.parseDouble(data.getPrimitivePropertyAsString("AlacartePriceWithoutTax").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            alacartePriceWithoutTax = 0;
        }

        try {
            if (data.hasProperty("AlaCartePackageNameWithoutTax") && data.getProperty("AlaCartePackageNameWithoutTax") != null) {
                // When the property is absent, the initializer "" remains; a present value is
                // copied as its primitive string form.
                alaCartePackageNameWithoutTax = data.getPrimitivePropertyAsString("AlaCartePackageNameWithoutTax").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            alaCartePackageNameWithoutTax = "";
        }

        try {
            if (data.hasProperty("IsHD") && data.getProperty("IsHD") != null) {
                // Same pattern as isMandatory, but it falls back to 0. A text such as "true" fails
                // Integer.parseInt and gives 0.
                isHD = Integer.parseInt(data.getPrimitivePropertyAsString("IsHD").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            isHD = 0;
        }

        try {
            if (data.hasProperty("Type") && data.getProperty("Type") != null) {
                // When absent, the initializer "" remains.
                type = data.getPrimitivePropertyAsString("Type").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            type = "";
        }

    }

    /**
     * Leaves every field at its initializer, so the setters must supply the real values.
     */
    public BOAlacarteItem() {
    }


    protected BOAlacarteItem(Parcel in) {
        // readValue with the Integer or Boolean class loader returns the boxed value, or null if
        // null was written, and the cast restores the field type. Every read here must stay in
        // writeToParcel's order.
        this._offerPackageDetailID = (Integer) in.readValue(Integer.class.getClassLoader());
        this._offerPackageName = in.readString();
        this._packageType = in.readString();
        this._sWPackageCodeZT = (Integer) in.readValue(Integer.class.getClassLoader());
        this._conaxPackageID = (Integer) in.readValue(Integer.class.getClassLoader());
        this._price = in.readDouble();
        this._printAlaCarteName = in.readString();
        this._alaCarteColor = in.readString();
        this._isAlaCarteExists = (Boolean) in.readValue(Boolean.class.getClassLoader());

        this.alaCarteType = in.readString();
        this.alaCartePackageNameWithoutTax = in.readString();
        this.alacartePriceWithoutTax = in.readDouble();
        this.isHD = in.readInt();
        this.isSectionHeader = in.readInt();
        this.type = in.readString();
        this.isMandatory = in.readInt();
    }

    public static final Parcelable.Creator<BOAlacarteItem> CREATOR = new Parcelable.Creator<BOAlacarteItem>() {
        @Override
        public BOAlacarteItem createFromParcel(Parcel source) {
            return new BOAlacarteItem(source);
        }

        @Override
        public BOAlacarteItem[] newArray(int size) {
            return new BOAlacarteItem[size];
        }
    };
}
