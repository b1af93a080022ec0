/*
 * Holds subscriber details that Gson parses from JSON, and implements Parcelable so they can be
 * passed between Android components. writeToParcel and the protected constructor form one wire
 * format: fields are written and read in the same fixed order, each Integer as a presence byte
 * followed by an int when present, and each String through writeString. CREATOR rebuilds instances
 * from a Parcel through that constructor. Any field that is added, removed or reordered must
 * change both methods together, or every later field is read from the wrong bytes.
 */
package in.evrolor.models.ominiwatcho;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTTSubscriberResult implements Parcelable {

    @SerializedName("ExistingSMSID")
    @Expose
    public Integer existingSMSID;
    @SerializedName("ExistingVCNO")
    @Expose
    public String existingVCNO;
    @SerializedName("CustomerCategory")
    @Expose
    public Integer customerCategory;
    @SerializedName("SubscriptionPlanID")
    @Expose
    public Integer subscriptionPlanID;
    @SerializedName("SubscriptionPlanName")
    @Expose
    public String subscriptionPlanName;
    @SerializedName("MobileNo")
    @Expose
    public String mobileNo;
    @SerializedName("SubscriberName")
    @Expose
    public String subscriberName;
    @SerializedName("Status")
    @Expose
    public Integer status;
    @SerializedName("SubscriptionID")
    @Expose
    public String subscriptionID;
    @SerializedName("DealerID")
    @Expose
    public Integer dealerID;
    @SerializedName("CustomerID")
    @Expose
    public Integer customerID;
    @SerializedName("ResultCode")
    @Expose
    public Integer resultCode;
    @SerializedName("ResultDescription")
    @Expose
    public String resultDescription;
    @SerializedName("SubscribePack")
    @Expose
    public Integer subscribePack;
    @SerializedName("OTTSMSID")
    @Expose
    public Integer ottsmsid;
    @SerializedName("IsAcquisition")
    @Expose
    public Integer IsAcquisition;
    @SerializedName("IsHybrid")
    @Expose
    public Integer IsHybrid;
    /**
     * Initialized to 0 rather than null, and the Parcel constructor also maps an absent value back
     * to 0.
     */
    @SerializedName("IsSubscribed")
    @Expose
    public Integer isSubscribed = 0;
    @SerializedName("HybridMsgText")
    @Expose
    public String HybridMsgText;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For each Integer, a byte of
     * 0 means null and any other byte means an int follows. For a status of 7 the parcel holds
     * byte 1 then int 7, and for a null status it holds byte 0 alone.
     */
    protected OTTSubscriberResult(Parcel in) {
        if (in.readByte() == 0) {
            existingSMSID = null;
        } else {
            existingSMSID = in.readInt();
        }
        // Strings carry their own null marker inside writeString and readString, so no presence
        // byte comes before them.
        existingVCNO = in.readString();
        if (in.readByte() == 0) {
            customerCategory = null;
        } else {
            customerCategory = in.readInt();
        }
        if (in.readByte() == 0) {
            subscriptionPlanID = null;
        } else {
            subscriptionPlanID = in.readInt();
        }
        subscriptionPlanName = in.readString();
        mobileNo = in.readString();
        subscriberName = in.readString();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        subscriptionID = in.readString();
        if (in.readByte() == 0) {
            dealerID = null;
        } else {
            dealerID = in.readInt();
        }
        if (in.readByte() == 0) {
            customerID = null;
        } else {
            customerID = in.readInt();
        }
        if (in.readByte() == 0) {
            resultCode = null;
        } else {
            resultCode = in.readInt();
        }
        resultDescription = in.readString();
        if (in.readByte() == 0) {
            subscribePack = null;
        } else {
            subscribePack = in.readInt();
        }
        if (in.readByte() == 0) {
            ottsmsid = null;
        } else {
            ottsmsid = in.readInt();
        }
        if (in.readByte() == 0) {
            IsAcquisition = null;
        } else {
            IsAcquisition = in.readInt();
        }
        if (in.readByte() == 0) {
            IsHybrid = null;
        } else {
            IsHybrid = in.readInt();
        }
        // HybridMsgText is read before isSubscribed here, which matches the write side, where it
        // is also written second to last.
        HybridMsgText = in.readString();
        // Unlike the other Integer fields, an absent isSubscribed becomes 0 instead of null, so a
        // null written by writeToParcel comes back as 0.
        if (in.readByte() == 0) {
            isSubscribed = 0;
        } else {
            isSubscribed = in.readInt();
        }
    }

    /**
     * Required by the Parcelable contract, which looks up a field named CREATOR to rebuild objects
     * from a Parcel.
     */
    public static final Creator<OTTSubscriberResult> CREATOR = new Creator<OTTSubscriberResult>() {
        @Override
        public OTTSubscriberResult createFromParcel(Parcel in) {
            return new OTTSubscriberResult(in);
        }

        // The framework calls this to allocate typed arrays when it unparcels arrays of these
        // objects.
        @Override
        public OTTSubscriberResult[] newArray(int size) {
            return new OTTSubscriberResult[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them, and the flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes presence byte 1 followed by the int when the value is set, or byte 0 alone when
        // it is null, so an id of 0 stays distinct from a missing id.
        if (existingSMSID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(existingSMSID);
        }
        dest.writeString(existingVCNO);
        if (customerCategory == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerCategory);
        }
        if (subscriptionPlanID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subscriptionPlanID);
        }
        dest.writeString(subscriptionPlanName);
        dest.writeString(mobileNo);
        dest.writeString(subscriberName);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(subscriptionID);
        if (dealerID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dealerID);
        }
        if (customerID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerID);
        }
        if (resultCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(resultCode);
        }
        dest.writeString(resultDescription);
        if (subscribePack == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subscribePack);
        }
        if (ottsmsid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ottsmsid);
        }
        if (IsAcquisition == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(IsAcquisition);
        }
        if (IsHybrid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(IsHybrid);
        }
        dest.writeString(HybridMsgText);
        // isSubscribed is written last, and on reading, a 0 byte here restores 0, not null.
        if (isSubscribed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSubscribed);
        }
    }
}
