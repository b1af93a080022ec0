/*
 * Builds a request body holding SMS, zone, scheme and area IDs as strings plus a list of packages,
 * with Gson keys taken from each @SerializedName. As a Parcelable, writeToParcel writes the four
 * strings in declaration order followed by the list. The Parcel constructor reads them back in
 * that same order, so both methods must change together.
 */
package in.evrolor.Model.GetBroadcasterOptimizedPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.utility.Package;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body with the IDs as strings plus a package list. Package here is
 * in.evrolor.utility.Package, not the in.evrolor.Model.Package used by
 * GetBroadcasterOptimizedPackRequest.
 */
public class GetAllOptimizedPacksRequest implements Parcelable {

@SerializedName("SmsID")
@Expose
private String SmsID;
@SerializedName("ZoneId")
@Expose
private String ZoneId;
@SerializedName("SchemeId")
@Expose
private String SchemeId;
@SerializedName("AreaID")
@Expose
private String AreaID;


@SerializedName("Packages")
@Expose
private List<Package> packages = null;
public final static Creator<GetAllOptimizedPacksRequest> CREATOR = new Creator<GetAllOptimizedPacksRequest>() {


@SuppressWarnings({
"unchecked"
})
public GetAllOptimizedPacksRequest createFromParcel(Parcel in) {
return new GetAllOptimizedPacksRequest(in);
}

public GetAllOptimizedPacksRequest[] newArray(int size) {
return (new GetAllOptimizedPacksRequest[size]);
}

}
;

protected GetAllOptimizedPacksRequest(Parcel in) {
this.SmsID = in.readString();
this.ZoneId = in.readString();
this.SchemeId = in.readString();
this.AreaID = in.readString();
// The assignment inside the call creates the list that readList appends into, and Package's class
// loader lets Parcel rebuild each element.
in.readList(this.packages = new ArrayList<Package>(), Package.class.getClassLoader());
}

/**
* No args constructor for use in serialization
*
*/
public GetAllOptimizedPacksRequest() {
}

    public String getSmsID() {
        return SmsID;
    }

    public void setSmsID(String smsID) {
        SmsID = smsID;
    }

    public String getZoneId() {
        return ZoneId;
    }

    public void setZoneId(String zoneId) {
        ZoneId = zoneId;
    }

    /**
     *
     * @return
     * The SchemeId
     */
    public String getSchemeId() {
        return SchemeId;
    }

    public void setSchemeId(String schemeId) {
        SchemeId = schemeId;
    }

    /**
     *
     * @return
     * The AreaID
     */
    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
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
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeString(SmsID);
dest.writeString(ZoneId);
dest.writeString(SchemeId);
dest.writeString(AreaID);
// Written last, so the Parcel constructor must also read it last.
dest.writeList(packages);
}

}
