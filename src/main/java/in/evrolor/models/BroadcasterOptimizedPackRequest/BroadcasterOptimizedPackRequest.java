/*
 * Carries a list of package entries that Gson turns into JSON under the key "Packages", and that
 * Android can pass between components as a Parcelable. writeToParcel writes the whole list with
 * writeList. The Parcel constructor, reached through CREATOR, reads that list back into the field,
 * so the write and the read must stay in step.
 */
package in.evrolor.models.BroadcasterOptimizedPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for a list of packages. The element type is the same-named class in the
 * in.evrolor.model package, not the one in this file's package.
 */
public class BroadcasterOptimizedPackRequest implements Parcelable {

    /**
     * Starts as an empty ArrayList so the Parcel constructor has a list for readList to fill.
     * setPackages can replace it with any list, including null.
     */
    @SerializedName("Packages")
    @Expose
    private List<in.evrolor.model.BroadcasterOptimizedPackRequest.BroadcasterOptimizedPackRequestPackage> packages = new ArrayList<>();

    public List<in.evrolor.model.BroadcasterOptimizedPackRequest.BroadcasterOptimizedPackRequestPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<in.evrolor.model.BroadcasterOptimizedPackRequest.BroadcasterOptimizedPackRequestPackage> packages) {
        this.packages = packages;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call. With default settings Gson writes every non-transient
        // field, using the SerializedName keys, so @Expose has no effect here.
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

    public BroadcasterOptimizedPackRequest() {
    }

    protected BroadcasterOptimizedPackRequest(Parcel in) {
        // readList appends into the preset empty list. It uses the element class's loader to
        // rebuild each entry that writeList stored.
        in.readList(this.packages, in.evrolor.model.BroadcasterOptimizedPackRequest.BroadcasterOptimizedPackRequestPackage.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name when it rebuilds the object from a Parcel.
     */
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
