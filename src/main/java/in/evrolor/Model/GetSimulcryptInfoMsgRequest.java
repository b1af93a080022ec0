/*
 * Request body built through setters alone; its fields are package-private with no getters, so a
 * reflection-based serializer is what reads them, under their field names as written.
 */
package in.evrolor.model;

import app.config2.AppSession;

public class GetSimulcryptInfoMsgRequest {
	int zoneID;
	int schemeID;
	int stateID;
	int OfferId;
	int BoxType;
	int OfferPackageID;
	int UserID;
	int parentOfferPackageId=0;
	String PinCode;
	String isHDSubs;
	String VCNO;
	String ParentVCNo;
	/**
	 * Defaults to "ChildActivation" and has no setter, so every request carries this value.
	 */
	String Source="ChildActivation";
	/**
	 * Captured once, when the object is created, from the session's pageCount and turned into text
	 * by the empty-string concatenation; a count of 3 gives "3", and later changes to pageCount do
	 * not reach this instance.
	 */
	String BizOps=""+ AppSession.getInstance().pageCount;



	public void setBoxType(int boxType) {
		BoxType = boxType;
	}



	public void setIsHDSubs(String isHDSubs) {
		this.isHDSubs = isHDSubs;
	}

	public void setOfferId(int offerId) {
		OfferId = offerId;
	}



	public void setOfferPackageID(int offerPackageID) {
		OfferPackageID = offerPackageID;
	}

	public void setParentOfferPackageId(int parentOfferPackageId) {
		this.parentOfferPackageId = parentOfferPackageId;
	}

	public void setParentVCNo(String parentVCNo) {
		ParentVCNo = parentVCNo;
	}

	public void setPinCode(String pinCode) {
		PinCode = pinCode;
	}

	public void setSchemeID(int schemeID) {
		this.schemeID = schemeID;
	}

	public void setStateID(int stateID) {
		this.stateID = stateID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

	public void setVCNO(String vCNO) {
		VCNO = vCNO;
	}

	public void setZoneID(int zoneID) {
		this.zoneID = zoneID;
	}



}
