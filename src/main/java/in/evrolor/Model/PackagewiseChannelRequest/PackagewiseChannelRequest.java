/*
 * Request body holding SMS, area and scheme ids and a list of Packages, which toString turns into
 * JSON and which travels as a Parcelable. Callers fill the list through getmList() or replace it
 * with setmList(). The Parcel layout puts the list between AreaID and SchemeID, and the
 * constructor reads that same order.
 */
package in.evrolor.Model.PackagewiseChannelRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PackagewiseChannelRequest implements Parcelable {

    public static final Parcelable.Creator<PackagewiseChannelRequest> CREATOR = new Parcelable.Creator<PackagewiseChannelRequest>() {
        @Override
        public PackagewiseChannelRequest createFromParcel(Parcel source) {
            return new PackagewiseChannelRequest(source);
        }

        @Override
        public PackagewiseChannelRequest[] newArray(int size) {
            return new PackagewiseChannelRequest[size];
        }
    };
    /**
     * Starts as an empty ArrayList, so a request with no packages still serialises as
     * "Packages":[] unless setmList passes null.
     */
    @Expose
    @SerializedName("Packages")
    private List<Packages> mList = new ArrayList<>();
    @Expose
    @SerializedName("SMSID")
    private String SMSID;
    @Expose
    @SerializedName("AreaID")
    private String AreaID;
    @Expose
    @SerializedName("SchemeID")
    private String SchemeID;


    public PackagewiseChannelRequest() {
    }

    public String getAreaID() {
        return AreaID;
    }

    public String getSMSID() {
        return SMSID;
    }

    public String getSchemeID() {
        return SchemeID;
    }

    public List<Packages> getmList() {
        return mList;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }

    public void setSchemeID(String schemeID) {
        SchemeID = schemeID;
    }

    public void setmList(List<Packages> mList) {
        this.mList = mList;
    }

    @Override
    public String toString() {
        // A plain GsonBuilder without excludeFieldsWithoutExposeAnnotation, so @Expose has no
        // effect here. Every non-static, non-transient field is written and null ones are left
        // out. For example, with only SMSID "12" set, the JSON holds "Packages":[] and
        // "SMSID":"12" and no other keys.
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this, PackagewiseChannelRequest.class);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SMSID);
        dest.writeString(this.AreaID);
        dest.writeList(this.mList);
        dest.writeString(this.SchemeID);
    }

    protected PackagewiseChannelRequest(Parcel in) {
        this.SMSID = in.readString();
        this.AreaID = in.readString();
        this.mList = new ArrayList<Packages>();
        // The Packages class loader lets readList find the Packages CREATOR for each element. The
        // list is created just before because readList appends into an existing list.
        in.readList(this.mList, Packages.class.getClassLoader());
        this.SchemeID = in.readString();
    }
}
