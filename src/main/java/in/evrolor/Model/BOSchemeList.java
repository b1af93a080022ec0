package in.evrolor.model;

import org.ksoap2.serialization.SoapObject;

/**
 * A package (scheme) available to a subscriber, read from the available package list reply.
 */
public class BOSchemeList
{
    private Integer _schemeID = 0;
    private String _schemeName = "";

    public BOSchemeList()
    {
    }

    /** Reads the row's fields by name; a field that is missing or unreadable keeps its default. */
    public BOSchemeList(SoapObject soapObject)
    {
        try {
            this._schemeID = Integer.parseInt(soapObject.getProperty("SchemeID").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            String value = soapObject.getProperty("SchemeName").toString();
            this._schemeName = value.equals("anyType{}") ? "" : value;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Integer schemeID()
    {
        return _schemeID;
    }

    public String schemeName()
    {
        return _schemeName;
    }
}
