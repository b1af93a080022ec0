package in.evrolor.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * A competitor entry sent to the SOAP service in a CompetitorList. ksoap2 reads it by index:
 * 0 is CompID, 1 is CompRemarks and 2 is CompName. getProperty, setProperty and getPropertyInfo
 * must use the same indices, and getPropertyCount must match them.
 */
public class Competitor implements KvmSerializable {

    private Integer compID;
    private String compRemarks;
    private String compName;

    public Integer getCompID() {
        return compID;
    }

    public void setCompID(Integer compID) {
        this.compID = compID;
    }

    public String getCompRemarks() {
        return compRemarks;
    }

    public void setCompRemarks(String compRemarks) {
        this.compRemarks = compRemarks;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return compID;
            case 1:
                return compRemarks;
            case 2:
                return compName;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int i, Object o) {
        switch (i) {
            case 0:
                compID = o == null ? null : Integer.valueOf(o.toString());
                break;
            case 1:
                compRemarks = o == null ? null : o.toString();
                break;
            case 2:
                compName = o == null ? null : o.toString();
                break;
            default:
                break;
        }
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i) {
            case 0:
                propertyInfo.name = "CompID";
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                propertyInfo.name = "CompRemarks";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                propertyInfo.name = "CompName";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }
    }
}
