/*
 * Holds one row of a target-versus-achievement result: several integer ids, a KPI name, entity
 * names and types, an integer target and three decimal achievement figures. Gson fills the fields
 * from the JSON keys named in @SerializedName. Parcelable lets a row travel through an Android
 * Parcel. The Parcel constructor must read the fields in exactly the order writeToParcel writes
 * them, so the two methods have to change together.
 */
package in.evrolor.target_vs_actual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TargerResultData implements Parcelable {

    /**
     * Numbers use wrapper types, so a key that is missing from the JSON stays null instead of
     * turning into 0.
     */
    @Expose
    @SerializedName("TargetVsAchievementID")
    private Integer targetVsAchievementID;
    @Expose
    @SerializedName("TargetVsAchievementWebID")
    private Integer targetVsAchievementWebID;
    @Expose
    @SerializedName("KPIName")
    private String kPIName;
    @Expose
    @SerializedName("ReferenceMasterID")
    private Integer referenceMasterID;
    @Expose
    @SerializedName("EntityID")
    private Integer entityID;
    @Expose
    @SerializedName("EntityName")
    private String entityName;
    @Expose
    @SerializedName("TargetCM")
    private Integer targetCM;

    /**
     * The target is a whole number (Integer), while the three achievement figures are Doubles. A
     * caller comparing them has to convert one side.
     */
    @Expose
    @SerializedName("AchievementCM")
    private Double achievementCM;

    @Expose
    @SerializedName("AchievementLM")
    private Double achievementLM;

    @Expose
    @SerializedName("AchievementL2LM")
    private Double achievementL2LM;
    @Expose
    @SerializedName("MainEntityType")
    private String MainEntityType;
    @Expose
    @SerializedName("SubEntityType")
    private String SubEntityType;
    @Expose
    @SerializedName("SubEntityName")
    private String SubEntityName;
    @Expose
    @SerializedName("MainEntityID")
    private Integer MainEntityID;
    @Expose
    @SerializedName("SubEntityID")
    private Integer SubEntityID;

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel. It passes reading to the protected constructor and also builds arrays of rows.
     */
    public final static Creator<TargerResultData> CREATOR = new Creator<TargerResultData>() {
        public TargerResultData createFromParcel(Parcel in) {
            return new TargerResultData(in);
        }

        public TargerResultData[] newArray(int size) {
            return (new TargerResultData[size]);
        }

    }
            ;

    /**
     * Reads values in exactly the order writeToParcel wrote them. Numbers come back through
     * readValue, which restores the type tag that writeValue stored, so a null Integer or Double
     * survives. Swapping two reads would put values in the wrong fields or throw
     * ClassCastException.
     */
    protected TargerResultData(Parcel in) {
        this.targetVsAchievementID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.targetVsAchievementWebID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.kPIName = ((String) in.readString());
        this.referenceMasterID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.entityID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.entityName = ((String) in.readString());
        this.targetCM = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.achievementCM = (Double) (in.readValue((Double.class.getClassLoader())));
        this.achievementLM = (Double) (in.readValue((Double.class.getClassLoader())));
        this.achievementL2LM = (Double) (in.readValue((Double.class.getClassLoader())));
        this.MainEntityType = ((String) in.readString());
        this.SubEntityType = ((String) in.readString());
        this.SubEntityName = ((String) in.readString());
        this.MainEntityID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.SubEntityID = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * Gson and other callers start from this no-arg constructor, and every field begins as null.
     */
    public TargerResultData() {
    }

    public Double getAchievementCM() {
        return achievementCM;
    }

    public Double getAchievementL2LM() {
        return achievementL2LM;
    }

    public Double getAchievementLM() {
        return achievementLM;
    }

    public Integer getEntityID() {
        return entityID;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getKPIName() {
        return kPIName;
    }

    public Integer getMainEntityID() {
        return MainEntityID;
    }

    public String getMainEntityType() {
        return MainEntityType;
    }

    public Integer getReferenceMasterID() {
        return referenceMasterID;
    }

    public Integer getSubEntityID() {
        return SubEntityID;
    }

    public String getSubEntityName() {
        return SubEntityName;
    }

    public String getSubEntityType() {
        return SubEntityType;
    }

    public Integer getTargetCM() {
        return targetCM;
    }

    public Integer getTargetVsAchievementID() {
        return targetVsAchievementID;
    }

    public Integer getTargetVsAchievementWebID() {
        return targetVsAchievementWebID;
    }

    public void setAchievementCM(Double achievementCM) {
        this.achievementCM = achievementCM;
    }

    public void setAchievementL2LM(Double achievementL2LM) {
        this.achievementL2LM = achievementL2LM;
    }

    public void setAchievementLM(Double achievementLM) {
        this.achievementLM = achievementLM;
    }

    public void setEntityID(Integer entityID) {
        this.entityID = entityID;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setKPIName(String kPIName) {
        this.kPIName = kPIName;
    }

    public void setMainEntityID(Integer MainEntityID) {
        this.MainEntityID = MainEntityID;
    }

    public void setMainEntityType(String MainEntityType) {
        this.MainEntityType = MainEntityType;
    }

    public void setReferenceMasterID(Integer referenceMasterID) {
        this.referenceMasterID = referenceMasterID;
    }

    public void setSubEntityID(Integer SubEntityID) {
        this.SubEntityID = SubEntityID;
    }

    public void setSubEntityName(String SubEntityName) {
        this.SubEntityName = SubEntityName;
    }

    public void setSubEntityType(String SubEntityType) {
        this.SubEntityType = SubEntityType;
    }

    public void setTargetCM(Integer targetCM) {
        this.targetCM = targetCM;
    }

    public void setTargetVsAchievementID(Integer targetVsAchievementID) {
        this.targetVsAchievementID = targetVsAchievementID;
    }

    public void setTargetVsAchievementWebID(Integer targetVsAchievementWebID) {
        this.targetVsAchievementWebID = targetVsAchievementWebID;
    }

    /**
     * Builds the text through GsonBuilder rather than listing the fields here.
     */
    @Override
    public String toString() {
        // A new Gson is built on every call. With default settings it leaves null fields out of
        // the output.
        return new GsonBuilder().create().toJson(this, TargerResultData.class);
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Numeric wrappers go through writeValue so nulls can be restored, and strings go through
        // writeString. The sequence must match the Parcel constructor field for field.
        dest.writeValue(targetVsAchievementID);
        dest.writeValue(targetVsAchievementWebID);
        dest.writeString(kPIName);
        dest.writeValue(referenceMasterID);
        dest.writeValue(entityID);
        dest.writeString(entityName);
        dest.writeValue(targetCM);
        dest.writeValue(achievementCM);
        dest.writeValue(achievementLM);
        dest.writeValue(achievementL2LM);
        dest.writeString(MainEntityType);
        dest.writeString(SubEntityType);
        dest.writeString(SubEntityName);
        dest.writeValue(MainEntityID);
        dest.writeValue(SubEntityID);
    }
}
