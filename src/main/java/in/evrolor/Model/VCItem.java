package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable item holding a vcNO with location, connection type, smsId, SchemeID and subscriber
 * name.
 */
public class VCItem implements Parcelable {
    private String vcNO="";
    private String location="";
    private String connectionType="";
    private String smsId="";
    /**
     * SchemeID is capitalized, unlike the other fields. Its setter relies on that case difference
     * to assign it without "this".
     */
    private String SchemeID="";
    private String subscriberName="";
//************************Implements for Parcelable**********************************************
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings are written in a fixed order that the Parcel constructor reads back one
        // for one. Adding a field means changing both methods.
        dest.writeString(vcNO);
        dest.writeString(location);
        dest.writeString(connectionType );
        dest.writeString(smsId);
        dest.writeString(SchemeID);
        dest.writeString(subscriberName);
    }

    /**
     * Android locates this field by the name CREATOR when rebuilding the object from a parcel.
     */
    public static final Parcelable.Creator<VCItem> CREATOR = new Parcelable.Creator<VCItem>() {
        @Override
        public VCItem createFromParcel(Parcel in) {
            return new VCItem(in);
        }

        @Override
        public VCItem[] newArray(int size) {
            return new VCItem[size];
        }
    };

    protected VCItem(Parcel in) {
        vcNO = in.readString();
        location = in.readString();
        connectionType = in.readString();
        smsId = in.readString();
        SchemeID = in.readString();
        // subscriberName is read last because it was written last. Reordering either side shifts
        // the values.
        subscriberName=in.readString();
    }
//*********************End for Parcelable********************************************************


    public VCItem() {
    }

    /**
     * @return the vcNO
     */
    public String getVcNO() {
        return vcNO;
    }
    /**
     * @param vcNO the vcNO to set
     */
    public void setVcNO(String vcNO) {
        this.vcNO = vcNO;
    }
    /**
     * @return the location
     */
    public String getLocation() {
        return location;
    }
    /**
     * @param location the location to set
     */
    public void setLocation(String location) {
        this.location = location;
    }
    /**
     * @return the connectionType
     */
    public String getConnectionType() {
        return connectionType;
    }
    /**
     * @param connectionType the connectionType to set
     */
    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }
    /**
     * @return the smsId
     */
    public String getSMSId() {
        return smsId;
    }
    /**
     * @param smsId the smsId to set
     */
    public void setSMSId(String smsId) {
        this.smsId = smsId;
    }
    /**
     * @return the schemeID
     */
    public String getSchemeID() {
        return SchemeID;
    }
    /**
     * @param schemeID the schemeID to set
     */
    public void setSchemeID(String schemeID) {
        SchemeID = schemeID;
    }
    /**
     * @return the subscriberName
     */
    public String getSubscriberName() {
        return subscriberName;
    }
    /**
     * @param subscriberName the subscriberName to set
     */
    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }
}
