package in.evrolor.models.ominiwatcho;

import g9.a_2;
import g9.c_2;

/**
 * Every value here, including ids and flags, is carried as a String. Any field left unset stays
 * null.
 */
public class GetDthAddonRequest {

    @c_2("IsHDSubs")
    @a_2
    public String IsHDSubs;
    @c_2("InernalUserID")
    @a_2
    public String InernalUserID;
    /**
     * PackageIDToExcluded and PackageIDsToExcluded are separate fields. Setting one leaves the
     * other untouched.
     */
    @c_2("PackageIDToExcluded")
    @a_2
    public String PackageIDToExcluded;
    @c_2("PackageIDsToExcluded")
    @a_2
    public String PackageIDsToExcluded;
    @c_2("PackageType")
    @a_2
    public String PackageType;
    @c_2("PayTerm")
    @a_2
    public String PayTerm;
    @c_2("SMSID")
    @a_2
    public String SMSID;
    @c_2("SchemeID")
    @a_2
    public String SchemeID;
    @c_2("Source")
    @a_2
    public String Source;
    @c_2("organization")
    @a_2
    public String Organization;
    @c_2("SourceFlag")
    @a_2
    public String SourceFlag;
    @c_2("StateID")
    @a_2
    public String StateID;
    @c_2("UserID")
    @a_2
    public String UserID;
    @c_2("VirtualPackID")
    @a_2
    public String VirtualPackID;
    @c_2("ZoneID")
    @a_2
    public String ZoneID;

}
