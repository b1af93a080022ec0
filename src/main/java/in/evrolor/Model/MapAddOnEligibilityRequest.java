/*
 * Takes the SMS, scheme and zone IDs and TOC from the constructor, while Brand keeps its fixed
 * preset value.
 */
package in.evrolor.Model;

public class MapAddOnEligibilityRequest {
    int SMSID;
    int SchemeID;
    int ZoneID;
    String Brand="DISHTV";
    int TOC;

    public MapAddOnEligibilityRequest(int SMSID,int SchemeID,int ZoneID,int TOC){
        this.SMSID=SMSID;
        this.SchemeID=SchemeID;
        this.ZoneID=ZoneID;
        this.TOC=TOC;
    }
}
