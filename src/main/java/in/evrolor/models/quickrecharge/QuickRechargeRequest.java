/*
 * Recharge request body: Gson writes its seven String fields under ItemNo, EntityID,
 * EntityPassword, EntityType, RechargeAmount, RechargeType and Source, and toString returns that
 * JSON text. It also has code to write the fields to an Android Parcel and read them back. That
 * code depends on both sides using a single field order.
 */
package in.evrolor.models.quickrecharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickRechargeRequest {

    /**
     * The Java name and the JSON key differ: the value set through setvCRMN goes out as ItemNo,
     * the key GetCustomerResult reads in the lookup reply.
     */
    @Expose
    @SerializedName("ItemNo")
    private String vCRMN;

    @Expose
    @SerializedName("EntityID")
    private String entityID;

    /**
     * The password is written as plain text in the JSON body and is also part of the toString
     * output, so logging the request prints it.
     */
    @Expose
    @SerializedName("EntityPassword")
    private String entityPassword;

    @Expose
    @SerializedName("EntityType")
    private String entityType;

    /**
     * The amount travels as a String, so no number format or rounding is applied here; whatever
     * text the caller sets is sent as is.
     */
    @Expose
    @SerializedName("RechargeAmount")
    private String rechargeAmount;

    @Expose
    @SerializedName("RechargeType")
    private String rechargeType;

    @Expose
    @SerializedName("Source")
    private String source;

    public QuickRechargeRequest() {
    }

    public String getEntityID() {
        return entityID;
    }

    public String getEntityPassword() {
        return entityPassword;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getSource() {
        return source;
    }

    public String getvCRMN() {
        return vCRMN;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public void setEntityPassword(String entityPassword) {
        this.entityPassword = entityPassword;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setvCRMN(String vCRMN) {
        this.vCRMN = vCRMN;
    }

    @Override
    public String toString() {
        // A default Gson ignores @Expose and skips the static CREATOR, so every instance field is
        // written. Fields left null are dropped, e.g. a request with only EntityID set prints as a
        // one-key object.
        return new GsonBuilder().create().toJson(QuickRechargeRequest.this, QuickRechargeRequest.class);
    }

    // ****************parcelable

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The order is vCRMN first, then the other fields in declaration order. The Parcel
        // constructor must read them in exactly this sequence, or values land in the wrong fields.
        dest.writeValue(vCRMN);
        dest.writeValue(entityID);
        dest.writeValue(entityPassword);
        dest.writeValue(entityType);
        dest.writeValue(rechargeAmount);
        dest.writeValue(rechargeType);
        dest.writeValue(source);
    }

    protected QuickRechargeRequest(Parcel in) {
        // Each readValue returns the String, or null, that was written at the same position.
        this.vCRMN = (String) in.readValue(String.class.getClassLoader());
        this.entityID = (String) in.readValue(String.class.getClassLoader());
        this.entityPassword = (String) in.readValue(String.class.getClassLoader());
        this.entityType = (String) in.readValue(String.class.getClassLoader());
        this.rechargeAmount = (String) in.readValue(String.class.getClassLoader());
        this.rechargeType = (String) in.readValue(String.class.getClassLoader());
        this.source = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<QuickRechargeRequest> CREATOR = new Parcelable.Creator<QuickRechargeRequest>() {

        public QuickRechargeRequest createFromParcel(Parcel in) {
            return new QuickRechargeRequest(in);
        }

        public QuickRechargeRequest[] newArray(int size) {
            return (new QuickRechargeRequest[size]);
        }

    };
}
