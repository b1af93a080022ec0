/*
 * Carries a search value and a parent type under the JSON keys SearchBy and parentType, and can be
 * passed between Android components as a Parcelable.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetParentConnectionsRequest implements Parcelable {

    @Expose
    @SerializedName("SearchBy")
    String mSearchBy;

    @Expose
    @SerializedName("parentType")
    String mParentType;

    public String getmParentType() {
        return mParentType;
    }

    public String getmSearchBy() {
        return mSearchBy;
    }

    public void setmParentType(String mParentType) {
        this.mParentType = mParentType;
    }

    public void setmSearchBy(String mSearchBy) {
        this.mSearchBy = mSearchBy;
    }

    /**
     * The empty public constructor lets callers create a blank instance and fill it with setters.
     * The protected Parcel constructor below is the one CREATOR uses.
     */
    public GetParentConnectionsRequest(){}

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags){
        // Writes mSearchBy and then mParentType. The Parcel constructor reads them in that same
        // order, so a new field must go at the same position in both.
        out.writeString(mSearchBy);
        out.writeString(mParentType);
    }

    protected GetParentConnectionsRequest(Parcel in){
        mSearchBy = in.readString();
        mParentType = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<GetParentConnectionsRequest> CREATOR = new Parcelable.Creator<GetParentConnectionsRequest>(){
        @Override
        public GetParentConnectionsRequest createFromParcel(Parcel source){
            return new GetParentConnectionsRequest(source);
        }

        @Override
        public GetParentConnectionsRequest[] newArray(int size){
            return new GetParentConnectionsRequest[size];
        }
    };
}
