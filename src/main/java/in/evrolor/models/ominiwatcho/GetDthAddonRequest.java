/*
 * Request body of fifteen public String fields, each sent under the JSON key in its
 * @SerializedName, which callers assign directly. Values that look numeric, such as IDs and flags,
 * are held as strings, so they go out as JSON strings.
 */
package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDthAddonRequest {

    @SerializedName("IsHDSubs")
    @Expose
    public String IsHDSubs;
    @SerializedName("InernalUserID")
    @Expose
    public String InernalUserID;
    /**
     * The singular and plural keys are separate, and each is written only from its own field. With
     * Gson's default settings, a field left null is omitted from the JSON.
     */
    @SerializedName("PackageIDToExcluded")
    @Expose
    public String PackageIDToExcluded;
    @SerializedName("PackageIDsToExcluded")
    @Expose
    public String PackageIDsToExcluded;
    @SerializedName("PackageType")
    @Expose
    public String PackageType;
    @SerializedName("PayTerm")
    @Expose
    public String PayTerm;
    @SerializedName("SMSID")
    @Expose
    public String SMSID;
    @SerializedName("SchemeID")
    @Expose
    public String SchemeID;
    @SerializedName("Source")
    @Expose
    public String Source;
    @SerializedName("organization")
    @Expose
    public String Organization;
    @SerializedName("SourceFlag")
    @Expose
    public String SourceFlag;
    @SerializedName("StateID")
    @Expose
    public String StateID;
    @SerializedName("UserID")
    @Expose
    public String UserID;
    @SerializedName("VirtualPackID")
    @Expose
    public String VirtualPackID;
    @SerializedName("ZoneID")
    @Expose
    public String ZoneID;

}
