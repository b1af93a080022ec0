package in.evrolor.VirtualPack.models.SubmitVirtualPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

/**
 * Customer type with a primitive id, so an absent or null id stays 0 rather than null.
 */
public class CustomerType implements Parcelable {

    @c_2("CustomerTypeID")
    @a_2
    private int customerTypeId;

    @c_2("CustomerTypeName")
    @a_2
    private String customerTypeName;

    public CustomerType() {}

    /**
     * Reads the int and then the string, matching writeToParcel; swapping either side breaks
     * unparcelling.
     */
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
