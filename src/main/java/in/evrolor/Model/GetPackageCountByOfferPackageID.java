/*
 * Carries offer package counts, net charges, identifiers, two strings and a base-pack opt-out
 * flag, and moves them between Android components as a Parcel. A getter and a setter exist for
 * every field, and the fields themselves are package-private. Defaults are set in three places:
 * the field initializers, the no-argument constructor and the top of the Parcel constructor all
 * give 0 for ints and "" for the two strings, while BasePackOptOut relies on Java's default of
 * false. The Parcel layout is thirteen ints, two strings, then one byte, and writeToParcel and the
 * Parcel constructor must keep that order identical.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetPackageCountByOfferPackageID implements Parcelable {

	/**
	 * Fields have no access modifier, so code in the same package can assign them directly and
	 * skip the setters.
	 */
	int OfferPackageID=0 ;
	int SchemeID=0 ;
	int OfferSchemeName=0 ;
	int ZonalPackageCount =0  ;
	int AdditionalZonalPackageCount =0  ;
	int AdditionalPackageCount = 0 ;
	int FreeAlaCarteCount =0  ;
	int ActivationChargeNet =0  ;
	int SubscriptionChargeNet =0  ;
	int Days =0  ;
	int OfferID =0  ;
	int ZoneID =0  ;
	int HWValidFor = 0 ;
	String OfferCodeZT ="" ;
	String SmsRecievedMobileNo ="" ;
	/**
	 * Has no initializer, so it starts false on every construction path until a setter or a Parcel
	 * read changes it.
	 */
	boolean BasePackOptOut ;
	
	public int getActivationChargeNet() {
		return ActivationChargeNet;
	}
	public int getAdditionalPackageCount() {
		return AdditionalPackageCount;
	}
	public int getAdditionalZonalPackageCount() {
		return AdditionalZonalPackageCount;
	}
	public int getDays() {
		return Days;
	}
	public int getFreeAlaCarteCount() {
		return FreeAlaCarteCount;
	}
	public int getHWValidFor() {
		return HWValidFor;
	}
	
	
	
	public String getOfferCodeZT() {
		return OfferCodeZT;
	}
	
	public int getOfferID() {
		return OfferID;
	}
	public int getOfferPackageID() {
		return OfferPackageID;
	}
	
	public int getOfferSchemeName() {
		return OfferSchemeName;
	}
	public int getSchemeID() {
		return SchemeID;
	}
	public String getSmsRecievedMobileNo() {
		return SmsRecievedMobileNo;
	}
	public int getSubscriptionChargeNet() {
		return SubscriptionChargeNet;
	}
	public int getZonalPackageCount() {
		return ZonalPackageCount;
	}
	public int getZoneID() {
		return ZoneID;
	}
	public boolean isBasePackOptOut() {
		return BasePackOptOut;
	}
	public void setActivationChargeNet(int activationChargeNet) {
		ActivationChargeNet = activationChargeNet;
	}
	public void setAdditionalPackageCount(int additionalPackageCount) {
		AdditionalPackageCount = additionalPackageCount;
	}
	public void setAdditionalZonalPackageCount(int additionalZonalPackageCount) {
		AdditionalZonalPackageCount = additionalZonalPackageCount;
	}
	public void setBasePackOptOut(boolean basePackOptOut) {
		BasePackOptOut = basePackOptOut;
	}
	public void setDays(int days) {
		Days = days;
	}
	public void setFreeAlaCarteCount(int freeAlaCarteCount) {
		FreeAlaCarteCount = freeAlaCarteCount;
	}
	public void setHWValidFor(int hWValidFor) {
		HWValidFor = hWValidFor;
	}
	
	
	public void setOfferCodeZT(String offerCodeZT) {
		OfferCodeZT = offerCodeZT;
	}
	public void setOfferID(int offerID) {
		OfferID = offerID;
	}
	public void setOfferPackageID(int offerPackageID) {
		OfferPackageID = offerPackageID;
	}
	public void setOfferSchemeName(int offerSchemeName) {
		OfferSchemeName = offerSchemeName;
	}
	public void setSchemeID(int schemeID) {
		SchemeID = schemeID;
	}
	public void setSmsRecievedMobileNo(String smsRecievedMobileNo) {
		SmsRecievedMobileNo = smsRecievedMobileNo;
	}
	public void setSubscriptionChargeNet(int subscriptionChargeNet) {
		SubscriptionChargeNet = subscriptionChargeNet;
	}
	public void setZonalPackageCount(int zonalPackageCount) {
		ZonalPackageCount = zonalPackageCount;
	}
	public void setZoneID(int zoneID) {
		ZoneID = zoneID;
	}


	/**
	 * Reassigns every field except BasePackOptOut to the values the initializers already gave, so
	 * a fresh instance reports zero counts and empty strings rather than nulls.
	 */
	public GetPackageCountByOfferPackageID() {

		OfferPackageID=0 ;
		SchemeID=0 ;
		OfferSchemeName=0 ;
		ZonalPackageCount =0  ;
		AdditionalZonalPackageCount =0  ;
		AdditionalPackageCount = 0 ;
		FreeAlaCarteCount =0  ;
		ActivationChargeNet =0  ;
		SubscriptionChargeNet =0  ;
		Days =0  ;
		OfferID =0  ;
		ZoneID =0  ;
		HWValidFor = 0 ;
		OfferCodeZT ="" ;
		SmsRecievedMobileNo ="" ;




	}



	/**
	 * Creator constructor to read data from parcel
	 * **/
	protected GetPackageCountByOfferPackageID(Parcel in) {


		// These defaults are overwritten by the reads below, so after unparcelling OfferCodeZT and
		// SmsRecievedMobileNo hold whatever was written, which is null rather than "" if null was
		// written.
		OfferPackageID=0 ;
		SchemeID=0 ;
		OfferSchemeName=0 ;
		ZonalPackageCount =0  ;
		AdditionalZonalPackageCount =0  ;
		AdditionalPackageCount = 0 ;
		FreeAlaCarteCount =0  ;
		ActivationChargeNet =0  ;
		SubscriptionChargeNet =0  ;
		Days =0  ;
		OfferID =0  ;
		ZoneID =0  ;
		HWValidFor = 0 ;
		OfferCodeZT ="" ;
		SmsRecievedMobileNo ="" ;

		// Each read must line up with the matching write in writeToParcel: thirteen ints first,
		// then the two strings, then the flag byte.
		this.OfferPackageID = in.readInt() ;
		this.SchemeID = in.readInt() ;
		this.OfferSchemeName = in.readInt() ;
		this.ZonalPackageCount = in.readInt() ;
		this.AdditionalZonalPackageCount = in.readInt() ;
		this.AdditionalPackageCount = in.readInt() ;
		this.FreeAlaCarteCount = in.readInt() ;
		this.ActivationChargeNet = in.readInt() ;
		this.SubscriptionChargeNet = in.readInt() ;
		this.Days = in.readInt() ;
		this.OfferID = in.readInt() ;
		this.ZoneID = in.readInt() ;
		this.HWValidFor = in.readInt() ;
		this.OfferCodeZT = in.readString() ;
		this.SmsRecievedMobileNo = in.readString() ;
		// Any nonzero byte reads as true; writeToParcel only emits 1 or 0, so true travels as 1
		// and false as 0.
		this.BasePackOptOut = in.readByte() != 0;
	}



	/**
	 * Android finds this CREATOR field by name when unparcelling; createFromParcel delegates to
	 * the protected Parcel constructor, and newArray allocates typed arrays.
	 */
	public static final Creator<GetPackageCountByOfferPackageID> CREATOR = new Creator<GetPackageCountByOfferPackageID>() {
		@Override
		public GetPackageCountByOfferPackageID createFromParcel(Parcel in) {
			return new GetPackageCountByOfferPackageID(in);
		}

		@Override
		public GetPackageCountByOfferPackageID[] newArray(int size) {
			return new GetPackageCountByOfferPackageID[size];
		}
	};

	/**
	 * Returns 0 because none of the fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(this.OfferPackageID);
		parcel.writeInt(this.SchemeID);
		parcel.writeInt(this.OfferSchemeName);
		parcel.writeInt(this.ZonalPackageCount);
		parcel.writeInt(this.AdditionalZonalPackageCount);
		parcel.writeInt(this.AdditionalPackageCount);
		parcel.writeInt(this.FreeAlaCarteCount);
		parcel.writeInt(this.ActivationChargeNet);
		parcel.writeInt(this.SubscriptionChargeNet);
		parcel.writeInt(this.Days);
		parcel.writeInt(this.OfferID);
		parcel.writeInt(this.ZoneID);
		parcel.writeInt(this.HWValidFor);
		parcel.writeString(this.OfferCodeZT);
		parcel.writeString(this.SmsRecievedMobileNo);
		// The flag goes out as a byte, 1 for true and 0 for false, which the != 0 check on the
		// read side turns back into a boolean.
		parcel.writeByte((byte) (this.BasePackOptOut ? 1 : 0));
	}
}
