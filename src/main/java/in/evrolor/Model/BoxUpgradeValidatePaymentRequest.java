/*
 * Request body for validating a box-upgrade payment, carrying the account, device, payment type,
 * amount and an alternate mobile number, all serialized by Gson under the keys shown. Callers
 * build it with the no-arg constructor and setters. As a Parcelable, it is written and read in one
 * fixed sequence: process, amount (presence byte plus double), deviceID, entityType, eprsPassword,
 * eprsid, organization, paymentType, smsid, source, upgradeType, vcNo, altMobileNo. That sequence
 * is the contract between the Parcel constructor and writeToParcel.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  BoxUpgradeValidatePaymentRequest  implements Parcelable {

  /**
   * The JSON key is lower-case "vcNo", while BoxUpgradeResult reads a "VCNo" key, so the two
   * classes differ in key casing.
   */
  @Expose
  @SerializedName("vcNo")
  private String vcNo;
  @Expose
  @SerializedName("upgradeType")
  private String upgradeType;
  @Expose
  @SerializedName("source")
  private String source;
  @Expose
  @SerializedName("smsid")
  private String smsid;
  @Expose
  @SerializedName("paymentType")
  private String paymentType;
  @Expose
  @SerializedName("organization")
  private String organization;
  /**
   * Stored as a plain String, and writeToParcel copies it into the parcel along with every other
   * field.
   */
  @Expose
  @SerializedName("eprsPassword")
  private String eprsPassword;
  @Expose
  @SerializedName("eprsid")
  private String eprsid;
  @Expose
  @SerializedName("entityType")
  private String entityType;
  @Expose
  @SerializedName("deviceID")
  private String deviceID;
  /**
   * A Double wrapper, so an unset amount stays null and needs a presence byte in the parcel. A
   * primitive double would default to 0.0.
   */
  @Expose
  @SerializedName("amount")
  private Double amount;
  @Expose
  @SerializedName("process")
  private String process;
  @Expose
  @SerializedName("altMobileNo")
  private String altMobileNo;

  /**
   * Reads fields in the same sequence writeToParcel writes them. Adding a field means inserting it
   * at the same position on both sides.
   */
  public BoxUpgradeValidatePaymentRequest( Parcel in) {
    process = in.readString();
    // A zero byte restores a null amount. For example, 199.5 is written as byte 1 followed by the
    // double 199.5.
    if (in.readByte() == 0) {
      amount = null;
    } else {
      amount = in.readDouble();
    }
    deviceID = in.readString();
    entityType = in.readString();
    eprsPassword = in.readString();
    eprsid = in.readString();
    organization = in.readString();
    paymentType = in.readString();
    smsid = in.readString();
    source = in.readString();
    upgradeType = in.readString();
    vcNo = in.readString();
    // Read last because it was written last. If it moved on only one side, the strings before it
    // would shift.
    altMobileNo= in.readString();
  }

  /**
   * One-line accessors for the alternate mobile number, behaving like the other getters and
   * setters here.
   */
  public String getAltMobileNo() { return altMobileNo; }

  public void setAltMobileNo(String altMobileNo) { this.altMobileNo = altMobileNo; }

  public Double getAmount() {
    return amount;
  }

  public void setAmount(Double amount) {
    this.amount = amount;
  }

  public String getDeviceID() {
    return deviceID;
  }

  public void setDeviceID(String deviceID) {
    this.deviceID = deviceID;
  }

  public String getEntityType() {
    return entityType;
  }

  public void setEntityType(String entityType) {
    this.entityType = entityType;
  }

  public String getEprsPassword() {
    return eprsPassword;
  }

  public void setEprsPassword(String eprsPassword) {
    this.eprsPassword = eprsPassword;
  }

  public String getEprsid() {
    return eprsid;
  }

  public void setEprsid(String eprsid) {
    this.eprsid = eprsid;
  }

  public String getOrganization() {
    return organization;
  }

  public void setOrganization(String organization) {
    this.organization = organization;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }

  public String getProcess() {
    return process;
  }

  public void setProcess(String process) {
    this.process = process;
  }

  public String getSmsid() {
    return smsid;
  }

  public void setSmsid(String smsid) {
    this.smsid = smsid;
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public String getUpgradeType() {
    return upgradeType;
  }

  public void setUpgradeType(String upgradeType) {
    this.upgradeType = upgradeType;
  }

  public String getVcNo() {
    return vcNo;
  }

  public void setVcNo(String vcNo) {
    this.vcNo = vcNo;
  }



  @Override
  public int describeContents() {
        return 0;
    }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Starts with process and then amount, matching the first two reads in the Parcel constructor.
    parcel.writeString(process);
    if (amount == null) {
      parcel.writeByte((byte) 0);
    } else {
      parcel.writeByte((byte) 1);
      parcel.writeDouble(amount);
    }
    parcel.writeString(deviceID);
    parcel.writeString(entityType);
    parcel.writeString(eprsPassword);
    parcel.writeString(eprsid);
    parcel.writeString(organization);
    parcel.writeString(paymentType);
    parcel.writeString(smsid);
    parcel.writeString(source);
    parcel.writeString(upgradeType);
    parcel.writeString(vcNo);
    parcel.writeString(altMobileNo);
  }

  /**
   * It can sit after writeToParcel because Android finds it by its name and by its public static
   * final modifiers, not by its position in the class.
   */
  public static final Creator<BoxUpgradeValidatePaymentRequest> CREATOR = new Creator<BoxUpgradeValidatePaymentRequest>() {
    @Override
    public BoxUpgradeValidatePaymentRequest createFromParcel(Parcel in) {
      return new BoxUpgradeValidatePaymentRequest(in);
    }

    @Override
    public BoxUpgradeValidatePaymentRequest[] newArray(int size) {
      return new BoxUpgradeValidatePaymentRequest[size];
    }
  };

  /**
   * Starting point for building a request with setters before serialization.
   */
  public BoxUpgradeValidatePaymentRequest( ) {

    }
}
