/*
 * Carries the list of packages for a broadcaster-optimized pack request under the JSON key
 * "Packages", and can be passed between Android components as a Parcelable. writeToParcel flattens
 * the list with writeList, and CREATOR rebuilds it through the protected Parcel constructor,
 * resolving each element with the package class's loader.
 */
package in.evrolor.model.BroadcasterOptimizedPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BroadcasterOptimizedPackRequest implements Parcelable {
    @SerializedName("Packages")
    @Expose
    private List<BroadcasterOptimizedPackRequestPackage> packages = new ArrayList<BroadcasterOptimizedPackRequestPackage>();

    public BroadcasterOptimizedPackRequest() {

    }

    public List<BroadcasterOptimizedPackRequestPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<BroadcasterOptimizedPackRequestPackage> packages) {
        this.packages = packages;
    }

    @Override
    public String toString() {
        // A fresh default Gson is built on each call, and it leaves null fields out of the output.
        return new GsonBuilder().create().toJson(this, BroadcasterOptimizedPackRequest.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.packages);
    }

    protected BroadcasterOptimizedPackRequest(Parcel in) {
        // readList only appends into the list it is given, so a list must exist before the read.
        this.packages = new ArrayList<BroadcasterOptimizedPackRequestPackage>();
        in.readList(this.packages, BroadcasterOptimizedPackRequestPackage.class.getClassLoader());
    }

    public static final Parcelable.Creator<BroadcasterOptimizedPackRequest> CREATOR = new Parcelable.Creator<BroadcasterOptimizedPackRequest>() {
        @Override
        public BroadcasterOptimizedPackRequest createFromParcel(Parcel source) {
            return new BroadcasterOptimizedPackRequest(source);
        }

        @Override
        public BroadcasterOptimizedPackRequest[] newArray(int size) {
            return new BroadcasterOptimizedPackRequest[size];
        }
    };
}
