/*
 * Holds an entity's registration details, including an error code and description, and passes them
 * between Android components as a Parcelable. It has no Gson annotations and no field
 * initializers, so its strings are null and its ints 0 until set. writeToParcel and the Parcel
 * constructor copy all eight fields in one fixed order.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EntityRegistrationDetails implements Parcelable {
    /**
     * ErrorCode is a String here, unlike the int ErrorCode of the balance response, so it compares
     * as text, for example with equals.
     */
    private String ErrorCode;
    private String ErrorDescription;
    private String EntityType;
    private int EntityID;
    private String SchemeType;
    private String TranSource;
    private String RegistrationDate;
    private int CreatedBy;

    public int getCreatedBy() {
        return CreatedBy;
    }

    public int getEntityID() {
        return EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getErrorDescription() {
        return ErrorDescription;
    }

    public String getRegistrationDate() {
        return RegistrationDate;
    }

    public String getSchemeType() {
        return SchemeType;
    }

    public String getTranSource() {
        return TranSource;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public void setEntityID(int entityID) {
        EntityID = entityID;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        ErrorDescription = errorDescription;
    }

    public void setRegistrationDate(String registrationDate) {
        RegistrationDate = registrationDate;
    }

    public void setSchemeType(String schemeType) {
        SchemeType = schemeType;
    }

    public void setTranSource(String tranSource) {
        TranSource = tranSource;
    }

    public EntityRegistrationDetails() {

    }

    /**
     * Reads the values in exactly the order writeToParcel writes them: three Strings, an int,
     * three Strings, an int. Changing the order in only one place makes, for example, readInt
     * consume data written for a String.
     */
    protected EntityRegistrationDetails(Parcel in) {
        ErrorCode = in.readString();
        ErrorDescription = in.readString();
        EntityType = in.readString();
        EntityID = in.readInt();
        SchemeType = in.readString();
        TranSource = in.readString();
        RegistrationDate = in.readString();
        CreatedBy = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero marks that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ErrorCode);
        dest.writeString(ErrorDescription);
        dest.writeString(EntityType);
        dest.writeInt(EntityID);
        dest.writeString(SchemeType);
        dest.writeString(TranSource);
        dest.writeString(RegistrationDate);
        dest.writeInt(CreatedBy);
    }

    /**
     * Must stay public, static and named CREATOR for the platform to rebuild instances from a
     * Parcel.
     */
    public static final Creator<EntityRegistrationDetails> CREATOR = new Creator<EntityRegistrationDetails>() {
        @Override
        public EntityRegistrationDetails createFromParcel(Parcel in) {
            return new EntityRegistrationDetails(in);
        }

        @Override
        public EntityRegistrationDetails[] newArray(int size) {
            return new EntityRegistrationDetails[size];
        }
    };
}
