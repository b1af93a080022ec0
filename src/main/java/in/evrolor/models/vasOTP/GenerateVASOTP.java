/*
 * Carries the fields of a request to generate a one-time password, sent as JSON through Gson with
 * the keys named in each SerializedName. Besides getters and setters it can flatten itself into an
 * Android Parcel and be rebuilt from one: writeToParcel writes the ten fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that
 * same order. toString yields the JSON form of the current field values. The public no-argument
 * constructor builds an empty object for callers that fill it through setters.
 */
package in.evrolor.models.vasOTP;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateVASOTP {

    @Expose
    @SerializedName("isd2h")
    private String isd2h;

    @Expose
    @SerializedName("SMSId")
    private String sMSId;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("SubUserType")
    private String subUserType;

    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("UserType")
    private String userType;

    /**
     * ProcessID, AppTypeId and DordatraFlag are primitive ints, so they are serialized as 0 when
     * never set, while unset String fields are left out of the JSON.
     */
    @Expose
    @SerializedName("ProcessID")
    private int processID;

    @Expose
    @SerializedName("AppTypeId")
    private int appTypeId;

    @Expose
    @SerializedName("DeviceID")
    private String deviceID;

    @Expose
    @SerializedName("DordatraFlag")
    private int dordatraFlag;

    /**
     * @return The isd2h
     */
    public String getIsd2h() {
        return isd2h;
    }

    /**
     * @param isd2h The isd2h
     */
    public void setIsd2h(String isd2h) {
        this.isd2h = isd2h;
    }

    /**
     * @return The sMSId
     */
    public String getSMSId() {
        return sMSId;
    }

    /**
     * @param sMSId The SMSId
     */
    public void setSMSId(String sMSId) {
        this.sMSId = sMSId;
    }

    /**
     * @return The source
     */
    public String getSource() {
        return source;
    }

    /**
     * @param source The source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * @return The subUserType
     */
    public String getSubUserType() {
        return subUserType;
    }

    /**
     * @param subUserType The SubUserType
     */
    public void setSubUserType(String subUserType) {
        this.subUserType = subUserType;
    }

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The UserId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return The userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     * @param userType The UserType
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * @return The processID
     */
    public int getProcessID() {
        return processID;
    }

    /**
     * @param processID The ProcessID
     */
    public void setProcessID(int processID) {
        this.processID = processID;
    }

    /**
     * @return The appTypeId
     */
    public int getAppTypeId() {
        return appTypeId;
    }

    /**
     * @param appTypeId The AppTypeId
     */
    public void setAppTypeId(int appTypeId) {
        this.appTypeId = appTypeId;
    }

    /**
     * @return The deviceID
     */
    public String getDeviceID() {
        return deviceID;
    }

    /**
     * @param deviceID The DeviceID
     */
    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * @return The dordatraFlag
     */
    public int getDordatraFlag() {
        return dordatraFlag;
    }

    /**
     * @param dordatraFlag The DordatraFlag
     */
    public void setDordatraFlag(int dordatraFlag) {
        this.dordatraFlag = dordatraFlag;
    }

    @Override
    public String toString() {
        // A plain Gson instance serializes every non-transient field, @Expose or not, under its
        // SerializedName key and skips nulls, so an object with only userId set to u1 prints as
        // {"UserId":"u1","ProcessID":0,"AppTypeId":0,"DordatraFlag":0}.
        return new GsonBuilder().create().toJson(this, GenerateVASOTP.class);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel values carry no names,
     * so moving or adding one read without the matching write shifts every later field onto the
     * wrong slot and the casts can fail with ClassCastException.
     */
    protected GenerateVASOTP(Parcel in) {
        isd2h = (String) in.readValue(String.class.getClassLoader());
        sMSId = (String) in.readValue(String.class.getClassLoader());
        source = (String) in.readValue(String.class.getClassLoader());
        subUserType = (String) in.readValue(String.class.getClassLoader());
        userId = (String) in.readValue(String.class.getClassLoader());
        userType = (String) in.readValue(String.class.getClassLoader());
        // The int was written boxed as an Integer, so the value comes back as an Integer and is
        // unboxed into the primitive field.
        processID = (Integer) in.readValue(int.class.getClassLoader());
        appTypeId = (Integer) in.readValue(int.class.getClassLoader());
        deviceID = (String) in.readValue(String.class.getClassLoader());
        dordatraFlag = (Integer) in.readValue(int.class.getClassLoader());
    }

    /**
     * Writes each field as a tagged value, so null Strings survive the round trip as null; the
     * flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isd2h);
        dest.writeValue(sMSId);
        dest.writeValue(source);
        dest.writeValue(subUserType);
        dest.writeValue(userId);
        dest.writeValue(userType);
        dest.writeValue(processID);
        dest.writeValue(appTypeId);
        dest.writeValue(deviceID);
        dest.writeValue(dordatraFlag);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GenerateVASOTP> CREATOR = new Parcelable.Creator<GenerateVASOTP>() {

        @Override
        public GenerateVASOTP createFromParcel(Parcel in) {
            return new GenerateVASOTP(in);
        }

        @Override
        public GenerateVASOTP[] newArray(int size) {
            return new GenerateVASOTP[size];
        }
    };

    public GenerateVASOTP() {}
}
