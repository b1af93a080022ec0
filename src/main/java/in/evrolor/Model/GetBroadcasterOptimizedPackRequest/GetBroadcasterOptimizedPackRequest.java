/*
 * Builds a request body with a zonal package ID, an exclusion string and a list of model Package
 * entries, and toString renders it as JSON. As a Parcelable it writes the list first and the two
 * strings after it, and the Parcel constructor reads them back in that exact order. This order
 * differs from the field declaration order, so any new field has to sit at the same position in
 * both methods.
 */
package in.evrolor.Model.GetBroadcasterOptimizedPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.Model.Package;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body holding a zonal package ID, an exclusion list kept as one string, and
 * in.evrolor.Model.Package entries.
 */
public class GetBroadcasterOptimizedPackRequest implements Parcelable {

    @SerializedName("ZonalPackageID")
    @Expose
    private String ZonalPackageID;

    /**
     * One string rather than a list; nothing here splits or checks its contents.
     */
    @SerializedName("ExclusionList")
    @Expose
    private String ExclusionList;

@SerializedName("Packages")
@Expose
private List<Package> packages = null;
public final static Creator<GetBroadcasterOptimizedPackRequest> CREATOR = new Creator<GetBroadcasterOptimizedPackRequest>() {


@SuppressWarnings({
"unchecked"
})
public GetBroadcasterOptimizedPackRequest createFromParcel(Parcel in) {
return new GetBroadcasterOptimizedPackRequest(in);
}

public GetBroadcasterOptimizedPackRequest[] newArray(int size) {
return (new GetBroadcasterOptimizedPackRequest[size]);
}

}
;

protected GetBroadcasterOptimizedPackRequest(Parcel in) {
// Reads the list before the strings because writeToParcel writes it first. readList appends into
// the ArrayList created in the same expression and uses Package's class loader for the elements.
in.readList(this.packages = new ArrayList<Package>(), Package.class.getClassLoader());
this.ZonalPackageID = in.readString();
this.ExclusionList = in.readString();
}

/**
* No args constructor for use in serialization
*
*/
public GetBroadcasterOptimizedPackRequest() {
}

    /**
     *
     * @return
     * The ExclusionList
     */
    public String getExclusionList() {
        return ExclusionList;
    }

    /**
     *
     * @param ExclusionList
     * The ExclusionList
     */
    public void setExclusionList(String ExclusionList) {
        this.ExclusionList = ExclusionList;
    }

    /**
     *
     * @return
     * The ZonalPackageID
     */
    public String getZonalPackageID() {
        return ZonalPackageID;
    }

    /**
     *
     * @param ZonalPackageID
     * The ZonalPackageID
     */
    public void setZonalPackageID(String ZonalPackageID) {
        this.ZonalPackageID = ZonalPackageID;
    }

/**
*
* @return
* The packages
*/
public List<Package> getPackages() {
return packages;
}

/**
*
* @param packages
* The Packages
*/
public void setPackages(List<Package> packages) {
this.packages = packages;
}

@Override
public String toString() {
// A fresh default Gson is built on every call. It uses the @SerializedName keys, does not filter
// by @Expose, omits null fields and skips the static CREATOR. For example, with only
// ZonalPackageID set to "Z1", the output is {"ZonalPackageID":"Z1"}.
return (new GsonBuilder()).create().toJson(this, GetBroadcasterOptimizedPackRequest.class);
}

@Override
public int describeContents() {
// Returning 0 declares that no file descriptors are inside the parcel.
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
// The list goes first here and must stay first in the Parcel constructor.
dest.writeList(packages);
dest.writeString(ZonalPackageID);
dest.writeString(ExclusionList);
}

}
