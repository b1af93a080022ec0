/*
 * Holds an entity type and id together with a tag entity type and id, and passes them between
 * Android components as a Parcelable; it has no Gson or ORMLite annotations.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FosTaggedInfo implements Parcelable {

    /**
     * Strings start as "" and ints as 0, but the setters accept null, and a null String is
     * parcelled and read back as null.
     */
    private String EntityType = "";
    public String getEntityType() {
        return EntityType;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

  private String TagEntityType = "";
    public String getTagEntityType() {
        return TagEntityType;
    }

    private int EntityID = 0;

    public int getEntityID() {
        return EntityID;
    }

    public void setEntityID(int entityID) {
        EntityID = entityID;
    }

    private int TagEntityID = 0;

    public void setTagEntityType(String tagEntityType) {
        TagEntityType = tagEntityType;
    }

    public int getTagEntityID() {
        return TagEntityID;
    }

    public void setTagEntityID(int tagEntityID) {
        TagEntityID = tagEntityID;
    }

    public FosTaggedInfo(){
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes both strings before both ints rather than in declaration order; the Parcel
     * constructor reads them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EntityType);
        dest.writeString(TagEntityType);
        dest.writeInt(EntityID);
        dest.writeInt(TagEntityID);
    }

    protected FosTaggedInfo(Parcel in) {
        EntityType = in.readString();
        TagEntityType = in.readString();
        EntityID = in.readInt();
        TagEntityID = in.readInt();
    }

    /**
     * Parcelable requires the name CREATOR; createFromParcel goes through the protected Parcel
     * constructor.
     */
    public static final Creator<FosTaggedInfo> CREATOR = new Creator<FosTaggedInfo>() {
        @Override
        public FosTaggedInfo createFromParcel(Parcel in) {
            return new FosTaggedInfo(in);
        }

        @Override
        public FosTaggedInfo[] newArray(int size) {
            return new FosTaggedInfo[size];
        }
    };
}
