package in.evrolor.model;

import org.ksoap2.serialization.SoapObject;

/**
 * A language zone offered for a subscriber, read from the GetLanguageZoneList reply.
 */
public class BOLangZone
{
    private Integer _zoneID = 0;
    private String _zoneName = "";

    public BOLangZone()
    {
    }

    /** Reads the row's fields by name; a field that is missing or unreadable keeps its default. */
    public BOLangZone(SoapObject soapObject)
    {
        try {
            this._zoneID = Integer.parseInt(soapObject.getProperty("ZoneID").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            String value = soapObject.getProperty("ZoneName").toString();
            this._zoneName = value.equals("anyType{}") ? "" : value;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Integer zoneID()
    {
        return _zoneID;
    }

    public String zoneName()
    {
        return _zoneName;
    }
}
