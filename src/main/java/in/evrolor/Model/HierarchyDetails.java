/*
 * Holds one record of names, mobile numbers, IDs and contact details for a chain of roles. Gson
 * fills it from JSON keys that match each field's @SerializedName, and it is passed between
 * Android components as a Parcelable. Gson populates the fields, callers read them through the
 * getters, and writeToParcel and the Parcel constructor copy all twenty-eight values in one fixed
 * order. Apart from CompanyID, every field is a String, so a key missing from the JSON leaves it
 * null while CompanyID stays 0.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HierarchyDetails implements Parcelable {

    /**
     * The JSON key must match this string exactly, including case, so renaming the Java field does
     * not change the wire format. A missing key leaves this int at its default of 0.
     */
    @SerializedName("CompanyID")
    private int CompanyID;
    @SerializedName("ZMName")
    private String ZMName;
    @SerializedName("ZMMobileNo")
    private String ZMMobileNo;
    @SerializedName("DBMName")
    private String DBMName;
    @SerializedName("DBMMobileNo")
    private String DBMMobileNo;
    @SerializedName("RSMName")
    private String RSMName;
    @SerializedName("RSMMobileNo")
    private String RSMMobileNo;
    @SerializedName("ASEName")
    private String ASEName;
    @SerializedName("ASEMobileNo")
    private String ASEMobileNo;
    @SerializedName("DSID")
    private String DSID;
    @SerializedName("DSName")
    private String DSName;
    @SerializedName("DSOwnerName")
    private String DSOwnerName;
    @SerializedName("DSMobileNo")
    private String DSMobileNo;
    @SerializedName("FOSID")
    private String FOSID;
    @SerializedName("FOSName")
    private String FOSName;
    @SerializedName("FOSMobileNo")
    private String FOSMobileNo;
    @SerializedName("DLName")
    private String DLName;
    @SerializedName("DLMobileNo")
    private String DLMobileNo;
    @SerializedName("DLEmail")
    private String DLEmail;
    @SerializedName("DLAddress")
    private String DLAddress;
    @SerializedName("SFID")
    private String SFID;
    @SerializedName("SFName")
    private String SFName;
    @SerializedName("SFMobileNo")
    private String SFMobileNo;
    @SerializedName("SVTID")
    private String SVTID;
    @SerializedName("SVTName")
    private String SVTName;
    @SerializedName("SVTMobileNo")
    private String SVTMobileNo;
    @SerializedName("SVTEmail")
    private String SVTEmail;
    /**
     * Kept as a String rather than a number, so any parsing, formatting or arithmetic on the
     * balance is left to the caller.
     */
    @SerializedName("SVTBalance")
    private String SVTBalance;

    /**
     * No-argument constructor for building an empty instance, such as one Gson creates before
     * assigning fields from JSON; all String fields start null.
     */
    public HierarchyDetails() {
    }


    public String getASEMobileNo() {
        return ASEMobileNo;
    }

    public String getASEName() {
        return ASEName;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public String getDBMMobileNo() {
        return DBMMobileNo;
    }

    public String getDBMName() {
        return DBMName;
    }

    public String getDLAddress() {
        return DLAddress;
    }

    public String getDLEmail() {
        return DLEmail;
    }

    public String getDLMobileNo() {
        return DLMobileNo;
    }

    public String getDLName() {
        return DLName;
    }

    public String getDSID() {
        return DSID;
    }

    public String getDSMobileNo() {
        return DSMobileNo;
    }

    public String getDSName() {
        return DSName;
    }

    public String getDSOwnerName() {
        return DSOwnerName;
    }

    public String getFOSID() {
        return FOSID;
    }

    public String getFOSMobileNo() {
        return FOSMobileNo;
    }

    public String getFOSName() {
        return FOSName;
    }

    public String getRSMMobileNo() {
        return RSMMobileNo;
    }

    public String getRSMName() {
        return RSMName;
    }

    public String getSFID() {
        return SFID;
    }

    public String getSFMobileNo() {
        return SFMobileNo;
    }

    public String getSFName() {
        return SFName;
    }

    public String getSVTBalance() {
        return SVTBalance;
    }

    public String getSVTEmail() {
        return SVTEmail;
    }

    public String getSVTID() {
        return SVTID;
    }

    public String getSVTMobileNo() {
        return SVTMobileNo;
    }

    public String getSVTName() {
        return SVTName;
    }

    public String getZMMobileNo() {
        return ZMMobileNo;
    }

    public String getZMName() {
        return ZMName;
    }

    public void setASEMobileNo(String ASEMobileNo) {
        this.ASEMobileNo = ASEMobileNo;
    }

    public void setASEName(String ASEName) {
        this.ASEName = ASEName;
    }

    /**
     * Unlike the other setters, the parameter name differs from the field, so the assignment needs
     * no this qualifier.
     */
    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public void setDBMMobileNo(String DBMMobileNo) {
        this.DBMMobileNo = DBMMobileNo;
    }

    public void setDBMName(String DBMName) {
        this.DBMName = DBMName;
    }

    public void setDLAddress(String DLAddress) {
        this.DLAddress = DLAddress;
    }

    public void setDLEmail(String DLEmail) {
        this.DLEmail = DLEmail;
    }

    public void setDLMobileNo(String DLMobileNo) {
        this.DLMobileNo = DLMobileNo;
    }

    public void setDLName(String DLName) {
        this.DLName = DLName;
    }

    public void setDSID(String DSID) {
        this.DSID = DSID;
    }

    public void setDSMobileNo(String DSMobileNo) {
        this.DSMobileNo = DSMobileNo;
    }

    public void setDSName(String DSName) {
        this.DSName = DSName;
    }

    public void setDSOwnerName(String DSOwnerName) {
        this.DSOwnerName = DSOwnerName;
    }

    public void setFOSID(String FOSID) {
        this.FOSID = FOSID;
    }

    public void setFOSMobileNo(String FOSMobileNo) {
        this.FOSMobileNo = FOSMobileNo;
    }

    public void setFOSName(String FOSName) {
        this.FOSName = FOSName;
    }

    public void setRSMMobileNo(String RSMMobileNo) {
        this.RSMMobileNo = RSMMobileNo;
    }

    public void setRSMName(String RSMName) {
        this.RSMName = RSMName;
    }

    public void setSFID(String SFID) {
        this.SFID = SFID;
    }

    public void setSFMobileNo(String SFMobileNo) {
        this.SFMobileNo = SFMobileNo;
    }

    public void setSFName(String SFName) {
        this.SFName = SFName;
    }

    public void setSVTBalance(String SVTBalance) {
        this.SVTBalance = SVTBalance;
    }

    public void setSVTEmail(String SVTEmail) {
        this.SVTEmail = SVTEmail;
    }

    public void setSVTID(String SVTID) {
        this.SVTID = SVTID;
    }

    public void setSVTMobileNo(String SVTMobileNo) {
        this.SVTMobileNo = SVTMobileNo;
    }

    public void setSVTName(String SVTName) {
        this.SVTName = SVTName;
    }

    public void setZMMobileNo(String ZMMobileNo) {
        this.ZMMobileNo = ZMMobileNo;
    }

    public void setZMName(String ZMName) {
        this.ZMName = ZMName;
    }

    /**
     * Required by Parcelable: the framework calls createFromParcel to rebuild an instance through
     * the protected Parcel constructor, and newArray to allocate typed arrays when an array of
     * these is unparcelled.
     */
    public static final Creator<HierarchyDetails> CREATOR = new Creator<HierarchyDetails>() {
        @Override
        public HierarchyDetails createFromParcel(Parcel in) {
            return new HierarchyDetails(in);
        }

        @Override
        public HierarchyDetails[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework then fills
            // itself.
            return new HierarchyDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes the int first and then the 27 Strings in a fixed sequence. The Parcel carries no
     * field names, so this sequence is the only thing that lets the reading constructor put each
     * value back in the right field. Adding, removing or reordering a write without the same
     * change in the constructor shifts every later value into the wrong field. A null String is
     * written as a null marker and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CompanyID goes through writeInt, so it must be read back with readInt at the same
        // position.
        dest.writeInt(this.CompanyID);
        dest.writeString(this.ZMName);
        dest.writeString(this.ZMMobileNo);
        dest.writeString(this.DBMName);
        dest.writeString(this.DBMMobileNo);
        dest.writeString(this.RSMName);
        dest.writeString(this.RSMMobileNo);
        dest.writeString(this.ASEName);
        dest.writeString(this.ASEMobileNo);

        // The blank-line groups are only visual: the stream is one continuous sequence with no
        // separators between them.
        dest.writeString(this.DSID);
        dest.writeString(this.DSName);
        dest.writeString(this.DSOwnerName);
        dest.writeString(this.DSMobileNo);
        dest.writeString(this.FOSID);
        dest.writeString(this.FOSName);
        dest.writeString(this.FOSMobileNo);
        dest.writeString(this.DLName);
        dest.writeString(this.DLMobileNo);
        dest.writeString(this.DLEmail);
        dest.writeString(this.DLAddress);

        dest.writeString(this.SFID);
        dest.writeString(this.SFName);
        dest.writeString(this.SFMobileNo);
        dest.writeString(this.SVTID);
        dest.writeString(this.SVTName);
        dest.writeString(this.SVTMobileNo);
        dest.writeString(this.SVTEmail);
        dest.writeString(this.SVTBalance);



    }
    /**
     * Reads the values in exactly the order writeToParcel wrote them, the int first and then the
     * Strings. Each read consumes the next value, so one extra or missing read misaligns all
     * following fields. CREATOR calls this when rebuilding an instance, and it is protected rather
     * than public.
     */
    protected HierarchyDetails(Parcel in) {
        this.CompanyID = in.readInt();
        this.ZMName = in.readString();
        this.ZMMobileNo = in.readString();
        this.DBMName = in.readString();
        this.DBMMobileNo = in.readString();
        this.RSMName = in.readString();
        this.RSMMobileNo = in.readString();
        this.ASEName = in.readString();
        this.ASEMobileNo = in.readString();


        this.DSID = in.readString();
        this.DSName = in.readString();
        this.DSOwnerName = in.readString();
        this.DSMobileNo = in.readString();
        this.FOSID = in.readString();
        this.FOSName = in.readString();
        this.FOSMobileNo = in.readString();
        this.DLName = in.readString();
        this.DLMobileNo = in.readString();
        this.DLEmail = in.readString();
        this.DLAddress = in.readString();

        this.SFID = in.readString();
        this.SFName = in.readString();
        this.SFMobileNo = in.readString();
        this.SVTID = in.readString();
        this.SVTName = in.readString();
        this.SVTMobileNo = in.readString();
        this.SVTEmail = in.readString();
        this.SVTBalance = in.readString();
    }

}
