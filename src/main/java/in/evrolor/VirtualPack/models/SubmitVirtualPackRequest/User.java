package in.evrolor.VirtualPack.models.SubmitVirtualPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Who submits a virtual pack: the user, the dealer and the source of the request.
 */
public class User implements Parcelable {

    @SerializedName("UserID")
    @Expose
    private String userId;
    @SerializedName("DealerType")
    @Expose
    private String dealerType;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("DealerID")
    @Expose
    private String dealerId;

    public User() {}

    /** Reads the four strings in the order writeToParcel writes them. */
    protected User(Parcel in) {
        userId = in.readString();
        dealerType = in.readString();
        source = in.readString();
        dealerId = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDealerType(String dealerType) {
        this.dealerType = dealerType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(dealerType);
        dest.writeString(source);
        dest.writeString(dealerId);
    }
}
