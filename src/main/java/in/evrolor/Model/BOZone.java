/*
 * Holds a zone's code and name and exposes them to ksoap2 through KvmSerializable. Index 0 is
 * ZoneCode as an integer and index 1 is ZoneName as a string, consistently in getProperty,
 * setProperty and getPropertyInfo. Instances come from the default constructor or from a
 * SoapObject response, which falls back to defaults on any failed read.
 */
package in.evrolor.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BOZone implements KvmSerializable
{
    public static Class BOZone_CLASS = BOZone.class;

    private Integer _zoneCode;
    private String _zoneName;




    public BOZone()
    {
        _zoneCode = 0;
        // The default name is a single space, not empty; the SOAP constructor uses the same value
        // when reading ZoneName fails.
        _zoneName = " ";
    }

    public Integer ZoneCode() {
        return _zoneCode;
    }

    public String ZoneName() {
        return _zoneName;
    }

    @Override
    public Object getProperty(int i)
    {
        Object  dbObj = null;
        switch (i) {
            case 0:
                dbObj   =   _zoneCode;
                break;
            case 1:
                dbObj   =   _zoneName;
                break;
            // Indexes other than 0 and 1 leave dbObj null, so null is returned.
            default:
                break;
        }

        return  dbObj;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes handled in the three switch methods.
        return 2;
    }

    @Override
    public void setProperty(int i, Object o) {
        switch (i) {
            case 0:
                // Throws NumberFormatException for a non-integer value and NullPointerException
                // for a null o.
                _zoneCode = Integer.parseInt(o.toString());
                break;
            case 1:
                _zoneName = o.toString();
                break;
            default:
                break;
        }

    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i) {
            case 0:
                propertyInfo.name   =   "ZoneCode";
                propertyInfo.type   =   PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                propertyInfo.name   =   "ZoneName";
                propertyInfo.type   =   PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }
    }

    public void setZoneCode(Integer zoneCode) {
        _zoneCode = zoneCode;
    }

    public void setZoneName(String zoneName) {
        _zoneName = zoneName;
    }


    public BOZone(SoapObject _soapObject)
    {
        this._zoneCode = 0;
        this._zoneName = " ";
        try
        {
            this._zoneCode = Integer.parseInt(_soapObject.getProperty("ZoneCode").toString());
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            _zoneCode = 0;
        }
        try
        {
            // An empty ZoneName arrives as anyType{} and is stored as "", while a failed read
            // stores " ", so the two cases stay distinguishable.
            if(_soapObject.getProperty("ZoneName").toString().equals("anyType{}"))
            {
                this._zoneName = "";
            }
            else
            {
                this._zoneName = _soapObject.getProperty("ZoneName").toString();
            }

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            _zoneName = " ";
        }

    }


}
