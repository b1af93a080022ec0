/*
 * Gathers user, entity and process identifiers for one subscriber request as string fields. Gson
 * serializes them under the @SerializedName keys, and the class can pass between Android
 * components as a Parcelable. toString returns the JSON form, and the parcel methods carry all
 * eleven fields in declaration order. ProcessID and RenewalProcessType have setters but no
 * getters.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriberInfoForPackageChangeRequest implements Parcelable {

    /**
     * These fields are package-private rather than private, so classes in the same package can
     * read and write them directly, without the accessors.
     */
    @SerializedName("SmsID")
    @Expose
    String SmsID;

    @SerializedName("VcNo")
    @Expose
    String VcNo;

    @SerializedName("UserID")
    @Expose
    String UserID;

    /**
     * The Java name UserType maps to the JSON key EntityUserType, which is the key that appears in
     * the serialized JSON.
     */
    @SerializedName("EntityUserType")
    @Expose
    String UserType;


    @SerializedName("EntitySubType")
    @Expose
    String EntitySubType;

    @SerializedName("InternalUserID")
    @Expose
    String InternalUserID;

    @SerializedName("IPAddress")
    @Expose
    String IPAddress;


    @SerializedName("BizOperationID")
    @Expose
    String BizOperationID;

    @SerializedName("Source")
    @Expose
    String Source;

    @SerializedName("ProcessID")
    @Expose
    String ProcessID;

    @SerializedName("RenewalProcessType")
    @Expose
    String RenewalProcessType;


    /**
     * No-argument constructor for callers that fill the object through setters. Gson can also use
     * it to create instances when reading JSON.
     */
    public SubscriberInfoForPackageChangeRequest() {
    }

    public String getBizOperationID() {
        return BizOperationID;
    }

    public String getEntitySubType() {
        return EntitySubType;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public String getInternalUserID() {
        return InternalUserID;
    }

    public String getSmsID() {
        return SmsID;
    }

    public String getSource() {
        return Source;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserType() {
        return UserType;
    }

    public String getVcNo() {
        return VcNo;
    }

    public void setBizOperationID(String bizOperationID) {
        BizOperationID = bizOperationID;
    }

    public void setEntitySubType(String entitySubType) {
        EntitySubType = entitySubType;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public void setInternalUserID(String internalUserID) {
        InternalUserID = internalUserID;
    }

    public void setSmsID(String smsID) {
        SmsID = smsID;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public void setProcessID(String processID) {
        ProcessID = processID;
    }

    public void setRenewalProcessType(String renewalProcessType) {
        RenewalProcessType = renewalProcessType;
    }

    public void setVcNo(String vcNo) {
        VcNo = vcNo;
    }

    @Override
    public String toString() {
        // Creates a Gson on each call and writes every non-static field under its annotated key.
        // Fields that are still null are left out by Gson's default, and the static CREATOR is
        // never written.
        return new GsonBuilder().create().toJson(this, SubscriberInfoForPackageChangeRequest.class);
    }


    /**
     * Writes eleven strings, in the same order as the declarations. The constructor below reads them
     * back in this order. Reordering either one alone shifts every later value into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SmsID);
        dest.writeString(this.VcNo);
        dest.writeString(this.UserID);
        dest.writeString(this.UserType);
        dest.writeString(this.EntitySubType);
        dest.writeString(this.InternalUserID);
        dest.writeString(this.IPAddress);
        dest.writeString(this.BizOperationID);
        dest.writeString(this.Source);
        dest.writeString(this.ProcessID);
        dest.writeString(this.RenewalProcessType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the eleven strings in the order writeToParcel wrote them, and a string written as null
     * comes back as null.
     */
    protected SubscriberInfoForPackageChangeRequest(Parcel in) {
        this.SmsID = in.readString();
        this.VcNo = in.readString();
        this.UserID = in.readString();
        this.UserType = in.readString();
        this.EntitySubType = in.readString();
        this.InternalUserID = in.readString();
        this.IPAddress = in.readString();
        this.BizOperationID = in.readString();
        this.Source = in.readString();
        this.ProcessID = in.readString();
        this.RenewalProcessType = in.readString();
    }

    /**
     * Android calls this CREATOR to rebuild instances through the protected constructor and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<SubscriberInfoForPackageChangeRequest> CREATOR = new Parcelable.Creator<SubscriberInfoForPackageChangeRequest>() {
        @Override
        public SubscriberInfoForPackageChangeRequest createFromParcel(Parcel source) {
            return new SubscriberInfoForPackageChangeRequest(source);
        }

        @Override
        public SubscriberInfoForPackageChangeRequest[] newArray(int size) {
            return new SubscriberInfoForPackageChangeRequest[size];
        }
    };
}
