/*
 * Builds a recharge request of fifteen public string fields that Gson sends under the
 * @SerializedName keys and that can also pass between Android components as a Parcelable. toString
 * renders the object as its JSON form, so logging it or joining it into a string yields the
 * request body. The Parcel writer and reader follow their own field order, from CompanyID first to
 * VoucherMode last, which differs from the declaration order and must stay identical in both
 * methods.
 */
package in.evrolor.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SVCRechargeRequest implements Parcelable {
    public static final Parcelable.Creator<SVCRechargeRequest> CREATOR = new Parcelable.Creator<SVCRechargeRequest>() {
        public SVCRechargeRequest createFromParcel(Parcel source) {
            return new SVCRechargeRequest(source);
        }

        public SVCRechargeRequest[] newArray(int size) {
            return new SVCRechargeRequest[size];
        }
    };

    @SerializedName("Amount")
    @Expose
    public String Amount;

    @SerializedName("CompanyID")
    @Expose
    public String CompanyID;

    @SerializedName("EntityID")
    @Expose
    public String EntityID;

    @SerializedName("EntityPassword")
    @Expose
    public String EntityPassword;

    @SerializedName("ItemNo")
    @Expose
    public String ItemNo;

    @SerializedName("ItemType")
    @Expose
    public String ItemType;

    @SerializedName("Process")
    @Expose
    public String Process;

    @SerializedName("Remarks")
    @Expose
    public String Remarks;

    @SerializedName("Source")
    @Expose
    public String Source;

    @SerializedName("UtilizationType")
    @Expose
    public String UtilizationType;

    @SerializedName("VoucherMRP")
    @Expose
    public String VoucherMRP;

    @SerializedName("VoucherMode")
    @Expose
    public String VoucherMode;

    @SerializedName("VoucherNo")
    @Expose
    public String VoucherNo;

    @SerializedName("VoucherPin")
    @Expose
    public String VoucherPin;

    @SerializedName("VoucherType")
    @Expose
    public String VoucherType;

    /**
     * Builds a new default Gson on each call and serializes against the declared class. A default
     * Gson omits null fields, so an unset field is left out of the text rather than printed as
     * null.
     */
    public String toString() {
        Gson gson = new GsonBuilder().create();

        return gson.toJson(this, SVCRechargeRequest.class);
    }

    public SVCRechargeRequest() {
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen strings in a fixed order. writeString accepts null, so unset fields pass
     * through and come back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CompanyID);
        dest.writeString(this.Process);
        dest.writeString(this.UtilizationType);
        dest.writeString(this.Source);
        dest.writeString(this.EntityID);
        dest.writeString(this.EntityPassword);
        dest.writeString(this.ItemType);
        dest.writeString(this.ItemNo);
        dest.writeString(this.Amount);
        dest.writeString(this.Remarks);
        dest.writeString(this.VoucherType);
        dest.writeString(this.VoucherNo);
        dest.writeString(this.VoucherMRP);
        dest.writeString(this.VoucherPin);
        dest.writeString(this.VoucherMode);
    }

    /**
     * Must read in exactly the order writeToParcel wrote. If two lines were swapped, the Amount
     * value could, for example, land in ItemNo with no error raised.
     */
    protected SVCRechargeRequest(Parcel in) {
        this.CompanyID = in.readString();
        this.Process = in.readString();
        this.UtilizationType = in.readString();
        this.Source = in.readString();
        this.EntityID = in.readString();
        this.EntityPassword = in.readString();
        this.ItemType = in.readString();
        this.ItemNo = in.readString();
        this.Amount = in.readString();
        this.Remarks = in.readString();
        this.VoucherType = in.readString();
        this.VoucherNo = in.readString();
        this.VoucherMRP = in.readString();
        this.VoucherPin = in.readString();
        this.VoucherMode = in.readString();
    }
}
