/*
 * Wraps a list of package entries in one request. Gson writes it as JSON under the key Packages,
 * and Android can pass it between components as a Parcelable. The list starts empty. writeToParcel
 * and the Parcel constructor move it through the generic list methods, and toString renders the
 * whole request as JSON.
 */
package in.evrolor.model.BAlacrteOptimizedPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AlacrteOptimizedPackRequest implements Parcelable {

    @SerializedName("Packages")
    @Expose
    private List<BAlacarteOptimizedPackRequestPackage> packages = new ArrayList<>();

    public AlacrteOptimizedPackRequest() {
    }

    public List<BAlacarteOptimizedPackRequestPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<BAlacarteOptimizedPackRequestPackage> packages) {
        this.packages = packages;
    }

    public static final Parcelable.Creator<AlacrteOptimizedPackRequest> CREATOR = new Parcelable.Creator<AlacrteOptimizedPackRequest>() {
        @Override
        public AlacrteOptimizedPackRequest createFromParcel(Parcel source) {
            return new AlacrteOptimizedPackRequest(source);
        }

        @Override
        public AlacrteOptimizedPackRequest[] newArray(int size) {
            return new AlacrteOptimizedPackRequest[size];
        }
    };

    @Override
    public String toString() {
        // Builds a fresh Gson on each call with default settings. Those settings ignore @Expose,
        // so every non-transient field is written.
        return new GsonBuilder().create().toJson(this, AlacrteOptimizedPackRequest.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.packages);
    }

    protected AlacrteOptimizedPackRequest(Parcel in) {
        this.packages = new ArrayList<BAlacarteOptimizedPackRequestPackage>();
        // Reads back the entries that writeToParcel wrote. It uses the package class's loader so
        // each entry is rebuilt through its own CREATOR.
        in.readList(this.packages, BAlacarteOptimizedPackRequestPackage.class.getClassLoader());
    }
}
