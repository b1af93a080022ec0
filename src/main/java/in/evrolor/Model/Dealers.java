/*
 * Carries a dealer's entity id, entity type and company name. An instance can be created directly,
 * by Gson from JSON, or from a Parcel, and toString prints it as JSON. writeToParcel and the
 * Parcel constructor use the same three-value order.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dealers implements Parcelable {

    /**
     * EntityId is a boxed Integer, so it can be null; the Parcel methods use writeValue and
     * readValue, which record a type tag and so carry null through.
     */
    @Expose
    @SerializedName("EntityId")
    Integer EntityId;
    @Expose
    @SerializedName("EntityType")
    String EntityType;
    @Expose
    @SerializedName("Companyname")
    String Companyname;

    public Dealers(){

    }

    public Dealers(int entity_id,String entity_type,String Company_name){
        this.EntityId = entity_id;
        this.EntityType = entity_type;
        this.Companyname = Company_name;
    }

    protected Dealers(Parcel in) {
        EntityId = (Integer) in.readValue(Integer.class.getClassLoader());
        EntityType = in.readString();
        Companyname = in.readString();
    }

    public static final Creator<Dealers> CREATOR = new Creator<Dealers>() {
        @Override
        public Dealers createFromParcel(Parcel in) {
            return new Dealers(in);
        }

        @Override
        public Dealers[] newArray(int size) {
            return new Dealers[size];
        }
    };

    public String getCompanyname() {
        return Companyname;
    }

    public Integer getEntityId() {
        return EntityId;
    }

    public String getEntityType() {
        return EntityType;
    }

    public void setCompanyname(String companyname) {
        Companyname = companyname;
    }

    public void setEntityId(Integer entityId) {
        EntityId = entityId;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    @Override
    public String toString() {
        // A plain GsonBuilder ignores @Expose and, without serializeNulls, drops null fields. For
        // example, id 7 with a null type and company "A" prints {"EntityId":7,"Companyname":"A"}.
        return new GsonBuilder().create().toJson(this,Dealers.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(EntityId);
        dest.writeString(EntityType);
        dest.writeString(Companyname);
    }
}
