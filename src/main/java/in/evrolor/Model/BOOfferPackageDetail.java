/*
 * Holds one offer package's details as a mutable value object that can be filled in three ways:
 * field defaults from the no-argument constructor, a ksoap2 SoapObject from a web service
 * response, or an Android Parcel. The SoapObject constructor reads each property in its own try
 * block, so one bad value resets only that field. writeToParcel and the Parcel constructor move
 * all fifteen fields in one fixed order, which lets the object pass between Android components.
 * CREATOR is the entry point Android uses to rebuild it.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.ksoap2.serialization.SoapObject;

/**
 * Every setter stores the reference as given without checks, so null can enter any field, and it
 * then goes through a Parcel as null.
 */
public class BOOfferPackageDetail implements android.os.Parcelable {
    /**
     * These initial values stay in place when the no-argument constructor is used, or when an
     * optional SOAP property guarded by hasProperty is absent.
     */
    private Integer _offerPackageDetailID = 0;
    private String _offerPackageDetailIDWithConaxID = "";
    private String _offerPackageName = "";
    private String _offerPackageNameWithPrice = "";
    private String _offerPackageNameWithPriceURL = "";
    private String _packageType = "";
    private Integer _sWPackageCodeZT = 0;
    private Integer _conaxPackageID = 0;
    /**
     * valueOf(0.0) gives a zero with scale 1, so it prints as 0.0 rather than 0.
     */
    private BigDecimal _price = BigDecimal.valueOf(0.0);
    private String _clientArgs = "";
    private Integer _isAlaCarteExists = 0;
    private Integer _additionalRegionalPackageCount = 0;
    private Integer _lokinDays = 0;
    private String _printAlaCarteName="";
    private String _alaCarteColor = "";

    public static Class BOOfferPackageDetail_CLASS = BOOfferPackageDetail.class;

    public BOOfferPackageDetail() {
    }

    public Integer AdditionalRegionalPackageCount() {
        return _additionalRegionalPackageCount;
    }

    public String AlaCarteColor()
    {
        return _alaCarteColor;

    }
    public String ClientArgs() {
        return _clientArgs;
    }

    public Integer ConaxPackageID() {
        return _conaxPackageID;
    }

    public Integer IsAlaCarteExists() {
        return _isAlaCarteExists;
    }

    public Integer LokinDays() {
        return _lokinDays;
    }

    public Integer OfferPackageDetailID() {
        return _offerPackageDetailID;
    }

    public String OfferPackageDetailIDWithConaxID() {
        return _offerPackageDetailIDWithConaxID;
    }


    public String OfferPackageName() {
        return _offerPackageName;
    }

    public String OfferPackageNameWithPrice() {
        return _offerPackageNameWithPrice;
    }

    public String OfferPackageNameWithPriceURL() {
        return _offerPackageNameWithPriceURL;
    }

    public String PackageType() {
        return _packageType;
    }

    public BigDecimal Price() {
        return _price;
    }

    public String PrintAlaCarteName() {
        return _printAlaCarteName;
    }

    public Integer SWPackageCodeZT() {
        return _sWPackageCodeZT;
    }

    public void setAdditionalRegionalPackageCount(Integer value) {
        _additionalRegionalPackageCount = value;
    }

    public void setAlaCarteColor(String value)
    {
        _alaCarteColor = value;
    }
    public void setClientArgs(String value) {
        _clientArgs = value;
    }

    public void setConaxPackageID(Integer value) {
        _conaxPackageID = value;
    }

    public void setIsAlaCarteExists(Integer value) {
        _isAlaCarteExists = value;
    }

    public void setLokinDays(Integer value) {
        _lokinDays = value;
    }

    public void setOfferPackageDetailID(Integer value) {
        this._offerPackageDetailID = value;
    }

    public void setOfferPackageDetailIDWithConaxID(String value) {
        this._offerPackageDetailIDWithConaxID = value;
    }

    public void setOfferPackageName(String value) {
        this._offerPackageName = value;
    }

    public void setOfferPackageNameWithPrice(String value) {
        this._offerPackageNameWithPrice = value;
    }

    public void setOfferPackageNameWithPriceURL(String value) {
        this._offerPackageNameWithPriceURL = value;
    }

    public void setPackageType(String value) {
        this._packageType = value;
    }

    public void setPrice(BigDecimal value) {
        this._price = value;
    }

    public void setPrintAlaCarteName(String value) {
        this._printAlaCarteName = value;
    }

    public void setSWPackageCodeZT(Integer value) {
        this._sWPackageCodeZT = value;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract with the Parcel constructor below. Adding, removing or
     * reordering a field in one place but not the other shifts every later read onto the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type, so a null Integer comes back as null.
        dest.writeValue(this._offerPackageDetailID);
        dest.writeString(this._offerPackageDetailIDWithConaxID);
        dest.writeString(this._offerPackageName);
        dest.writeString(this._offerPackageNameWithPrice);
        dest.writeString(this._offerPackageNameWithPriceURL);
        dest.writeString(this._packageType);
        dest.writeValue(this._sWPackageCodeZT);
        dest.writeValue(this._conaxPackageID);
        // The BigDecimal goes through Java serialization, which keeps both its unscaled value and
        // its scale.
        dest.writeSerializable(this._price);
        dest.writeString(this._clientArgs);
        dest.writeValue(this._isAlaCarteExists);
        dest.writeValue(this._additionalRegionalPackageCount);
        dest.writeValue(this._lokinDays);
        dest.writeString(this._printAlaCarteName);
        dest.writeString(this._alaCarteColor);
    }

    /**
     * Each property is parsed on its own, and a failure prints a stack trace and gives that field
     * a fallback. Numeric fields fall back to 0: "12" yields 12, while "12.0" or empty text makes
     * Integer.parseInt throw and leaves 0.
     */
    public BOOfferPackageDetail(SoapObject detailSoapObject )
    {

        try {
            _offerPackageDetailID = Integer.parseInt(detailSoapObject.getProperty("OfferPackageDetailID").toString());
         } catch (Exception e) {
            e.printStackTrace();
            _offerPackageDetailID = 0;
        }

        // Properties checked with hasProperty are optional, and when one is absent the field keeps
        // its initializer, the empty string. The text anyType{} is how ksoap2 renders an element
        // with no content, and it is mapped to the empty string.
        if(detailSoapObject.hasProperty("OfferPackageDetailIDWithConaxID")){
            try {
                if(!detailSoapObject.getProperty("OfferPackageDetailIDWithConaxID").toString().equals("anyType{}")){
                    _offerPackageDetailIDWithConaxID = detailSoapObject.getProperty("OfferPackageDetailIDWithConaxID").toString();
                }else
                {
                    _offerPackageDetailIDWithConaxID="";
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception while reading stores a single space, which differs from the empty
                // string stored for anyType{}.
                _offerPackageDetailIDWithConaxID=" ";
            }
        }
        // OfferPackageName has no hasProperty guard. Any exception from getProperty or toString
        // for it lands in the catch and yields a single space.
        try {

            if(!detailSoapObject.getProperty("OfferPackageName").toString().equals("anyType{}")){
                _offerPackageName = detailSoapObject.getProperty("OfferPackageName").toString();
            }else
            {
                _offerPackageName="";
            }
        } catch (Exception e) {
            e.printStackTrace();
            _offerPackageName=" ";
        }
        if(detailSoapObject.hasProperty("OfferPackageNameWithPrice")){
            try {
                if(!detailSoapObject.getProperty("OfferPackageNameWithPrice").toString().equals("anyType{}")){
                    _offerPackageNameWithPrice = detailSoapObject.getProperty("OfferPackageNameWithPrice").toString();
                }else
                {
                    _offerPackageNameWithPrice="";
                }
            } catch (Exception e) {
                e.printStackTrace();
                _offerPackageNameWithPrice=" ";
            }
        }
        if(detailSoapObject.hasProperty("OfferPackageNameWithPriceURL")){
            try {
                if(!detailSoapObject.getProperty("OfferPackageNameWithPriceURL").toString().equals("anyType{}")){
                    _offerPackageNameWithPriceURL = detailSoapObject.getProperty("OfferPackageNameWithPriceURL").toString();
                }else
                {
                    _offerPackageNameWithPriceURL="";
                }
            } catch (Exception e) {
                e.printStackTrace();
                _offerPackageNameWithPriceURL=" ";
            }
        }
        // PackageType is unguarded like OfferPackageName, with the same mapping: anyType{} gives
        // the empty string and a failure gives a single space.
        try {
            if(!detailSoapObject.getProperty("PackageType").toString().equals("anyType{}")){
                _packageType = detailSoapObject.getProperty("PackageType").toString();
            }else
            {
                _packageType="";
            }
        } catch (Exception e) {
            e.printStackTrace();
            _packageType=" ";
        }
        // SWPackageCodeZT and ConaxPackageID are looked up without a hasProperty check, so an
        // absent or non-numeric value gives 0 through the catch.
        try {
            _sWPackageCodeZT = Integer.parseInt(detailSoapObject.getProperty("SWPackageCodeZT").toString());
        } catch (Exception e) {
            e.printStackTrace();
            _sWPackageCodeZT = 0;
        }
        try {
            _conaxPackageID = Integer.parseInt(detailSoapObject.getProperty("ConaxPackageID").toString());
        } catch (Exception e) {
            e.printStackTrace();
            _conaxPackageID = 0;
        }
        try {
            // Parsing goes through double before BigDecimal.valueOf(double), which takes the
            // shortest decimal form of the double: "10.1" becomes 10.1.
            _price = BigDecimal.valueOf(Double.parseDouble(detailSoapObject.getProperty("Price").toString()));
        } catch (Exception e) {
            e.printStackTrace();
            // A failed price read resets to 0.0, the same value as the field initializer.
            _price = BigDecimal.valueOf(0.0);
        }
        if(detailSoapObject.hasProperty("ClientArgs")){
            try {
                if(!detailSoapObject.getProperty("ClientArgs").toString().equals("anyType{}")){
                    _clientArgs = detailSoapObject.getProperty("ClientArgs").toString();
                }else
                {
                    _clientArgs="";
                }
            } catch (Exception e) {
                e.printStackTrace();
                _clientArgs=" ";
            }
        }
        // IsAlaCarteExists is parsed as an integer, so text such as true makes parseInt throw and
        // gives 0.
        try {
            _isAlaCarteExists = Integer.parseInt(detailSoapObject.getProperty("IsAlaCarteExists").toString());
        } catch (Exception e) {
            e.printStackTrace();
            _isAlaCarteExists = 0;
        }
        try {
            _additionalRegionalPackageCount = Integer.parseInt(detailSoapObject.getProperty("AdditionalRegionalPackageCount").toString());
        } catch (Exception e) {
            e.printStackTrace();
            _additionalRegionalPackageCount = 0;
        }
        try {
            _lokinDays = Integer.parseInt(detailSoapObject.getProperty("LokinDays").toString());
        } catch (Exception e) {
            e.printStackTrace();
            _lokinDays = 0;
        }
        // PrintAlaCarteName and AlaCarteColor map anyType{} to a single space rather than the
        // empty string, so for these two fields an empty element and a read failure give the same
        // value.
        if(detailSoapObject.hasProperty("PrintAlaCarteName")){
            try {
                if(!detailSoapObject.getProperty("PrintAlaCarteName").toString().equals("anyType{}")){
                    _printAlaCarteName = detailSoapObject.getProperty("PrintAlaCarteName").toString();
                }else
                {
                    _printAlaCarteName=" ";
                }
            } catch (Exception e) {
                e.printStackTrace();
                _printAlaCarteName=" ";
            }
        }
        if(detailSoapObject.hasProperty("AlaCarteColor")){
            try {
                if(!detailSoapObject.getProperty("AlaCarteColor").toString().equals("anyType{}")){
                    _alaCarteColor = detailSoapObject.getProperty("AlaCarteColor").toString();
                }else
                {
                    _alaCarteColor=" ";
                }
            } catch (Exception e) {
                e.printStackTrace();
                _alaCarteColor=" ";
            }
        }

    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays
     * when unmarshalling arrays or lists of this type.
     */
    public static final Parcelable.Creator<BOOfferPackageDetail> CREATOR = new Parcelable.Creator<BOOfferPackageDetail>() {
        @Override
        public BOOfferPackageDetail createFromParcel(Parcel in) {
            return new BOOfferPackageDetail(in);
        }

        @Override
        public BOOfferPackageDetail[] newArray(int size) {
            return new BOOfferPackageDetail[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The casts depend on that
     * order, so a mismatch shows up as a ClassCastException or as values landing in the wrong
     * fields.
     */
    protected BOOfferPackageDetail(Parcel in) {
        // Integer's class loader is enough here, because readValue only has to resolve the boxed
        // Integer type.
        this._offerPackageDetailID = (Integer) in.readValue(Integer.class.getClassLoader());
        this._offerPackageDetailIDWithConaxID = in.readString();
        this._offerPackageName = in.readString();
        this._offerPackageNameWithPrice = in.readString();
        this._offerPackageNameWithPriceURL = in.readString();
        this._packageType = in.readString();
        this._sWPackageCodeZT = (Integer) in.readValue(Integer.class.getClassLoader());
        this._conaxPackageID = (Integer) in.readValue(Integer.class.getClassLoader());
        // readSerializable returns the BigDecimal rebuilt from the stream, or null if a null price
        // was written.
        this._price = (BigDecimal) in.readSerializable();
        this._clientArgs=in.readString();
        this._isAlaCarteExists=(Integer)in.readValue(Integer.class.getClassLoader());
        this._additionalRegionalPackageCount=(Integer)in.readValue(Integer.class.getClassLoader());
        this._lokinDays = (Integer)in.readValue(Integer.class.getClassLoader());
        this._printAlaCarteName=in.readString();
        this._alaCarteColor=in.readString();
    }


}
