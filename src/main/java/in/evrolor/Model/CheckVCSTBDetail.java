/*
 * Bundles company login details, subscriber details and offer, scheme and zone ids with several
 * yes/no switches into one object that can be passed through a Parcel. All fields are public and
 * set directly, with no accessors. writeToParcel writes them in one fixed sequence, the Parcel
 * constructor reads them back in the same sequence, and CREATOR invokes that constructor. Any
 * change to the field list has to be made identically in both methods.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckVCSTBDetail implements Parcelable {
    /**
     * With no initializers, String fields start as null, ints as 0 and booleans as false until a
     * caller assigns them; null strings are written to and read from the Parcel as null.
     */
    public String loginIdCompany;
    public String loginIdAddress1;
    public String loginIdAddress2;
    public String loginIdCity;
    public int offerId;
    public int schemeId;
    public int zoneId;
    public int customerTypeId;
    public int dealerId;
    public int smsId;
    public String loginIdPinCode;
    public int winBackSubs;
    public int status;
    public String vcNo;
    public String subscriberName;
    public String statusName;
    public String customerTypeName;
    public String subscriberAddress1;
    public String subscriberCity;
    public String subscriberState;
    public int subscriberStateId;
    public String currentPackage;
    public int demoToIndividualFlag;
    public boolean isHDSubs;
    public boolean isPayLaterAllowed;
    public boolean isFTRAllowed;
    public boolean isPkgMigAllowed;
    public String acquisitionExpiryDate;
    public String subscriptionMode;
    public String rmnText;
    public boolean isSPGSFlag;
    public boolean isOutSideIndiaSubs;
    public boolean isSamsungHDSubs;

    public CheckVCSTBDetail() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: strings, ints and flag bytes are interleaved exactly
        // as listed, and the constructor relies on this sequence rather than on names.
        dest.writeString(this.loginIdCompany);
        dest.writeString(this.loginIdAddress1);
        dest.writeString(this.loginIdAddress2);
        dest.writeString(this.loginIdCity);
        dest.writeInt(this.offerId);
        dest.writeInt(this.schemeId);
        dest.writeInt(this.zoneId);
        dest.writeInt(this.customerTypeId);
        dest.writeInt(this.dealerId);
        dest.writeInt(this.smsId);
        dest.writeString(this.loginIdPinCode);
        dest.writeInt(this.winBackSubs);
        dest.writeInt(this.status);
        dest.writeString(this.vcNo);
        dest.writeString(this.subscriberName);
        dest.writeString(this.statusName);
        dest.writeString(this.customerTypeName);
        dest.writeString(this.subscriberAddress1);
        dest.writeString(this.subscriberCity);
        dest.writeString(this.subscriberState);
        dest.writeInt(this.subscriberStateId);
        dest.writeString(this.currentPackage);
        dest.writeInt(this.demoToIndividualFlag);
        // Parcel has no boolean writer used here, so each flag is written as one byte, 1 for true
        // and 0 for false.
        dest.writeByte(this.isHDSubs ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPayLaterAllowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFTRAllowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPkgMigAllowed ? (byte) 1 : (byte) 0);
        dest.writeString(this.acquisitionExpiryDate);
        dest.writeString(this.subscriptionMode);
        dest.writeString(this.rmnText);
        dest.writeByte(this.isSPGSFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOutSideIndiaSubs ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSamsungHDSubs ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step for step; reading one value out of turn would shift every later
     * field, for example reading an int where a string was written.
     */
    protected CheckVCSTBDetail(Parcel in) {
        this.loginIdCompany = in.readString();
        this.loginIdAddress1 = in.readString();
        this.loginIdAddress2 = in.readString();
        this.loginIdCity = in.readString();
        this.offerId = in.readInt();
        this.schemeId = in.readInt();
        this.zoneId = in.readInt();
        this.customerTypeId = in.readInt();
        this.dealerId = in.readInt();
        this.smsId = in.readInt();
        this.loginIdPinCode = in.readString();
        this.winBackSubs = in.readInt();
        this.status = in.readInt();
        this.vcNo = in.readString();
        this.subscriberName = in.readString();
        this.statusName = in.readString();
        this.customerTypeName = in.readString();
        this.subscriberAddress1 = in.readString();
        this.subscriberCity = in.readString();
        this.subscriberState = in.readString();
        this.subscriberStateId = in.readInt();
        this.currentPackage = in.readString();
        this.demoToIndividualFlag = in.readInt();
        // Any nonzero byte decodes as true, so a written 1 becomes true and 0 becomes false.
        this.isHDSubs = in.readByte() != 0;
        this.isPayLaterAllowed = in.readByte() != 0;
        this.isFTRAllowed = in.readByte() != 0;
        this.isPkgMigAllowed = in.readByte() != 0;
        this.acquisitionExpiryDate = in.readString();
        this.subscriptionMode = in.readString();
        this.rmnText = in.readString();
        this.isSPGSFlag = in.readByte() != 0;
        this.isOutSideIndiaSubs = in.readByte() != 0;
        this.isSamsungHDSubs = in.readByte() != 0;
    }

    /**
     * The platform looks this static field up by name when unparcelling; createFromParcel hands
     * the Parcel to the protected constructor, and newArray makes an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<CheckVCSTBDetail> CREATOR = new Parcelable.Creator<CheckVCSTBDetail>() {
        @Override
        public CheckVCSTBDetail createFromParcel(Parcel source) {
            return new CheckVCSTBDetail(source);
        }

        @Override
        public CheckVCSTBDetail[] newArray(int size) {
            return new CheckVCSTBDetail[size];
        }
    };
}
