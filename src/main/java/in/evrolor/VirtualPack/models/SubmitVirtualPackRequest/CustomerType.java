/*
 * Holds a customer type's numeric id and name as Gson reads them from JSON, and lets the pair be
 * passed through a Parcel. The id is a primitive int, so a missing CustomerTypeID stays 0 and
 * cannot be told apart from an explicit 0. writeToParcel and the Parcel constructor keep the
 * id-then-name order.
 */
package in.evrolor.VirtualPack.models.SubmitVirtualPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerType implements Parcelable {

    @SerializedName("CustomerTypeID")
    @Expose
    private int customerTypeId;

    @SerializedName("CustomerTypeName")
    @Expose
    private String customerTypeName;

    public CustomerType() {}

    protected CustomerType(Parcel in) {
        customerTypeId = in.readInt();
        customerTypeName = in.readString();
    }

    public static final Creator<CustomerType> CREATOR = new Creator<CustomerType>() {
        @Override
        public CustomerType createFromParcel(Parcel in) {
            return new CustomerType(in);
        }

        @Override
        public CustomerType[] newArray(int size) {
            return new CustomerType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(customerTypeId);
        dest.writeString(customerTypeName);
    }
}
