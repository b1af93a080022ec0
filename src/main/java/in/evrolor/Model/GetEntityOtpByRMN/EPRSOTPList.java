/*
 * Represents one entity entry from an OTP-by-RMN reply and can travel both as Gson-parsed JSON and
 * as an Android Parcel. Gson fills the fields by key through the public no-arg constructor.
 * writeToParcel and the protected Parcel constructor must handle the twelve fields in the same
 * order and with matching read and write calls, or each later field is read from the wrong bytes.
 * CREATOR is the factory Android uses to rebuild instances. GetEntityOTPbyRMNResult relies on it
 * for both its list and its single data entry.
 */
package in.evrolor.Model.GetEntityOtpByRMN;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EPRSOTPList implements Parcelable {

   @SerializedName("EntityID")
   @Expose
   private Integer entityID;
   @SerializedName("RespectiveMasterID")
   @Expose
   private Integer respectiveMasterID;
   @SerializedName("EntityType")
   @Expose
   private String entityType;
   @SerializedName("RMN")
   @Expose
   private String rMN;
   @SerializedName("OTP")
   @Expose
   private String oTP;
   /**
    * The five *Allow flags are kept as nullable Integers exactly as received, and this class
    * attaches no meaning to their values.
    */
   @SerializedName("SecAllow")
   @Expose
   private Integer secAllow;
   @SerializedName("UTLAllow")
   @Expose
   private Integer uTLAllow;
   @SerializedName("PRIAllow")
   @Expose
   private Integer pRIAllow;
   @SerializedName("TRFAllow")
   @Expose
   private Integer tRFAllow;
   @SerializedName("SVCAllow")
   @Expose
   private Integer sVCAllow;
   @SerializedName("TechWebRowID")
   @Expose
   private Integer techWebRowID;
   @SerializedName("EntitySubType")
   @Expose
   private String entitySubType;

   /**
    * Needed for plain construction, since the only other constructor takes a Parcel.
    */
   public EPRSOTPList() {
   }

   /**
    * Reads fields in exactly the order writeToParcel writes them. readValue restores the type tag
    * that writeValue stored, so a null Integer comes back as null: a null entityID is written as a
    * null tag and read back as null rather than 0.
    */
   protected EPRSOTPList(Parcel in) {
      entityID = (Integer) in.readValue(Integer.class.getClassLoader());
      respectiveMasterID = (Integer) in.readValue(Integer.class.getClassLoader());
      // readString pairs with writeString and likewise keeps null Strings as null.
      entityType = in.readString();
      rMN = in.readString();
      oTP = in.readString();
      secAllow = (Integer) in.readValue(Integer.class.getClassLoader());
      uTLAllow = (Integer) in.readValue(Integer.class.getClassLoader());
      pRIAllow = (Integer) in.readValue(Integer.class.getClassLoader());
      tRFAllow = (Integer) in.readValue(Integer.class.getClassLoader());
      sVCAllow = (Integer) in.readValue(Integer.class.getClassLoader());
      techWebRowID = (Integer) in.readValue(Integer.class.getClassLoader());
      entitySubType = in.readString();
   }

   public Integer getEntityID() {
      return entityID;
   }

   public void setEntityID(Integer entityID) {
      this.entityID = entityID;
   }

   public Integer getRespectiveMasterID() {
      return respectiveMasterID;
   }

   public void setRespectiveMasterID(Integer respectiveMasterID) {
      this.respectiveMasterID = respectiveMasterID;
   }

   public String getEntityType() {
      return entityType;
   }

   public void setEntityType(String entityType) {
      this.entityType = entityType;
   }

   public String getRMN() {
      return rMN;
   }

   public void setRMN(String rMN) {
      this.rMN = rMN;
   }

   public String getOTP() {
      return oTP;
   }

   public void setOTP(String oTP) {
      this.oTP = oTP;
   }

   public Integer getSecAllow() {
      return secAllow;
   }

   public void setSecAllow(Integer secAllow) {
      this.secAllow = secAllow;
   }

   public Integer getUTLAllow() {
      return uTLAllow;
   }

   public void setUTLAllow(Integer uTLAllow) {
      this.uTLAllow = uTLAllow;
   }

   public Integer getPRIAllow() {
      return pRIAllow;
   }

   public void setPRIAllow(Integer pRIAllow) {
      this.pRIAllow = pRIAllow;
   }

   public Integer getTRFAllow() {
      return tRFAllow;
   }

   public void setTRFAllow(Integer tRFAllow) {
      this.tRFAllow = tRFAllow;
   }

   public Integer getSVCAllow() {
      return sVCAllow;
   }

   public void setSVCAllow(Integer sVCAllow) {
      this.sVCAllow = sVCAllow;
   }

   public Integer getTechWebRowID() {
      return techWebRowID;
   }

   public void setTechWebRowID(Integer techWebRowID) {
      this.techWebRowID = techWebRowID;
   }

   public String getEntitySubType() {
      return entitySubType;
   }

   public void setEntitySubType(String entitySubType) {
      this.entitySubType = entitySubType;
   }

   /**
    * Android looks up this static field by name when unparcelling, and createTypedArrayList in
    * GetEntityOTPbyRMNResult passes it in directly, so it must stay public static final with this
    * name.
    */
   public static final Creator<EPRSOTPList> CREATOR = new Creator<EPRSOTPList>() {
      @Override
      public EPRSOTPList createFromParcel(Parcel in) {
         return new EPRSOTPList(in);
      }

      @Override
      public EPRSOTPList[] newArray(int size) {
         return new EPRSOTPList[size];
      }
   };

   /**
    * Returns 0 because no field holds a file descriptor.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * The write order here defines the Parcel layout. Adding, removing or reordering a field means
    * making the same change in the Parcel constructor.
    */
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(entityID);
      dest.writeValue(respectiveMasterID);
      dest.writeString(entityType);
      dest.writeString(rMN);
      dest.writeString(oTP);
      dest.writeValue(secAllow);
      dest.writeValue(uTLAllow);
      dest.writeValue(pRIAllow);
      dest.writeValue(tRFAllow);
      dest.writeValue(sVCAllow);
      dest.writeValue(techWebRowID);
      dest.writeString(entitySubType);
   }
}
