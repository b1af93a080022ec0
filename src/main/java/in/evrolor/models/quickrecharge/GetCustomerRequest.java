/*
 * Two-field request body whose toString returns its JSON text through Gson, with entityID and
 * vCRMN under keys of the same names. It also holds Parcel writing and reading code, which only
 * works while both sides handle the two fields in the same order.
 */
package in.evrolor.models.quickrecharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCustomerRequest {

    @Expose
    @SerializedName("entityID")
    private String entityID;

    @Expose
    @SerializedName("vCRMN")
    private String vCRMN;

    public GetCustomerRequest() {
    }

    public String getentityID() {
        return entityID;
    }

    public String getvCRMN() {
        return vCRMN;
    }

    public void setentityID(String entityID) {
        this.entityID = entityID;
    }

    public void setvCRMN(String vCRMN) {
        this.vCRMN = vCRMN;
    }

    @Override
    public String toString() {
        // A default Gson ignores @Expose and skips static fields, so only the two instance fields
        // are written; a field left null is omitted, e.g. setting only entityID gives a one-key
        // object.
        return new GsonBuilder().create().toJson(GetCustomerRequest.this, GetCustomerRequest.class);
    }

    // ****************parcelable

    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so a null field is written as a null marker and
     * read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(entityID);
        dest.writeValue(vCRMN);
    }

    /**
     * This reads in the order writeToParcel wrote; swapping either side silently exchanges
     * entityID and vCRMN.
     */
    protected GetCustomerRequest(Parcel in) {
        this.entityID = (String) in.readValue(String.class.getClassLoader());
        this.vCRMN = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetCustomerRequest> CREATOR = new Parcelable.Creator<GetCustomerRequest>() {

        public GetCustomerRequest createFromParcel(Parcel in) {
            return new GetCustomerRequest(in);
        }

        public GetCustomerRequest[] newArray(int size) {
            return (new GetCustomerRequest[size]);
        }
    };

}
