/*
 * Carries the filter for a target-versus-achievement request: a main entity and a sub entity, each
 * with a type, an id and a search id, all held as strings. Gson maps the fields to the JSON keys
 * named in @SerializedName. Parcelable lets the request pass through a Parcel. The Parcel
 * constructor and writeToParcel must keep the same six-field order.
 */
package in.evrolor.target_vs_actual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TargetRequest implements Parcelable {

    /**
     * All six fields are Strings, ids included. Gson therefore writes them as quoted JSON strings.
     */
    @Expose
    @SerializedName("MainEntityType")
    private String MainEntityType;
    @Expose
    @SerializedName("MainEntityID")
    private String MainEntityID;
    @Expose
    @SerializedName("MainSearchID")
    private String MainSearchID;
    @Expose
    @SerializedName("SubEntityType")
    private String SubEntityType;
    @Expose
    @SerializedName("SubEntityID")
    private String SubEntityID;
    @Expose
    @SerializedName("SubSearchID")
    private String SubSearchID;
    /**
     * Android finds this field by name when it unparcels a request. It passes reading to the
     * protected constructor.
     */
    public final static Creator<TargetRequest> CREATOR = new Creator<TargetRequest>() {
        public TargetRequest createFromParcel(Parcel in) {
            return new TargetRequest(in);
        }

        public TargetRequest[] newArray(int size) {
            return (new TargetRequest[size]);
        }
    }
            ;

    /**
     * Reads the six strings in the order writeToParcel wrote them. readString gives back null
     * wherever null was written.
     */
    protected TargetRequest(final Parcel in) {
        this.MainEntityType = ((String) in.readString());
        this.MainEntityID = ((String) in.readString());
        this.MainSearchID = ((String) in.readString());
        this.SubEntityType = ((String) in.readString());
        this.SubEntityID = ((String) in.readString());
        this.SubSearchID = ((String) in.readString());
    }

    /**
     * New requests start with every field null. Gson leaves null fields out of toString output by
     * default.
     */
    public TargetRequest() {
    }

    public String getMainEntityID() {
        return MainEntityID;
    }

    public String getMainEntityType() {
        return MainEntityType;
    }

    public String getMainSearchID() {
        return MainSearchID;
    }

    public String getSubEntityID() {
        return SubEntityID;
    }

    public String getSubEntityType() {
        return SubEntityType;
    }

    public String getSubSearchID() {
        return SubSearchID;
    }

    public void setMainEntityID(String MainEntityID) {
        this.MainEntityID = MainEntityID;
    }

    public void setMainEntityType(String MainEntityType) {
        this.MainEntityType = MainEntityType;
    }

    public void setMainSearchID(String MainSearchID) {
        this.MainSearchID = MainSearchID;
    }

    public void setSubEntityID(String SubEntityID) {
        this.SubEntityID = SubEntityID;
    }

    public void setSubEntityType(String SubEntityType) {
        this.SubEntityType = SubEntityType;
    }

    public void setSubSearchID(String SubSearchID) {
        this.SubSearchID = SubSearchID;
    }

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this, TargetRequest.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the reads in the Parcel constructor, from main entity type
        // through to sub search id.
        dest.writeString(MainEntityType);
        dest.writeString(MainEntityID);
        dest.writeString(MainSearchID);
        dest.writeString(SubEntityType);
        dest.writeString(SubEntityID);
        dest.writeString(SubSearchID);
    }
}
