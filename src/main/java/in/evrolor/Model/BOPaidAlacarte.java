package in.evrolor.model;

import org.ksoap2.serialization.SoapObject;

/**
 * An a-la-carte pack the subscriber already has (GetExistingAlaCarteList); AlaCarteType is PA for
 * paid and FA for free.
 */
public class BOPaidAlacarte
{
    private String _alaCartePackageName = "";
    private String _alaCarteType = "";

    public BOPaidAlacarte()
    {
    }

    /** Reads the row's fields by name; a field that is missing or unreadable keeps its default. */
    public BOPaidAlacarte(SoapObject soapObject)
    {
        try {
            String value = soapObject.getProperty("AlaCartePackageName").toString();
            this._alaCartePackageName = value.equals("anyType{}") ? "" : value;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            String value = soapObject.getProperty("AlaCarteType").toString();
            this._alaCarteType = value.equals("anyType{}") ? "" : value;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String AlaCartePackageName()
    {
        return _alaCartePackageName;
    }

    public String AlaCarteType()
    {
        return _alaCarteType;
    }
}
