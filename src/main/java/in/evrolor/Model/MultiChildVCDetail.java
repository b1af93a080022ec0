/*
 * Holds the details of one VC entry: a scheme code, area and SMS IDs, a package details string, an
 * IDU with the VC number, a location and type, package and NCF prices, and a channel count. equals
 * and hashCode both key on the IDU's VC number, so sets and maps treat two details with the same
 * VC number as one entry.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultiChildVCDetail {

	@Expose
	@SerializedName("SchemeCode")
	private int schemeCode;
	@Expose
	@SerializedName("AreaID")
	private int areaID;
	@Expose
	@SerializedName("SMSID")
	private int sMSID;
	@Expose
	@SerializedName("SubscriberPackageDetails")
	private String subscriberPackageDetails;
	@Expose
	@SerializedName("IDU")
	private IDU iDU;
	@Expose
	@SerializedName("AssociatedLocation")
	private String associatedLocation;
	@Expose
	@SerializedName("AssociatedType")
	private String associatedType;
	/**
	 * Both prices are doubles that stay at 0 when the reply leaves them out.
	 */
	@Expose
	@SerializedName("TotalPackagePrice")
	private double totalPackagePrice=0;
	@Expose
	@SerializedName("TotalChannelCount")
	private int totalChannelCount;
    @Expose
    @SerializedName("NCFPrice")
    private double nCFPrice=0;

	// Two details are equal when both carry the same VC number
	@Override
	public boolean equals(Object object)
	{
		boolean sameSame = false;
		try {
			// The cast throws for an object of another class, and the empty catch then leaves the
			// result false.
			MultiChildVCDetail multiChild =(MultiChildVCDetail) object;
			// getVCNo turns a null or empty VC number into "0", so two details whose IDU has no VC
			// number compare equal. A null IDU on either side gives false.
			if (multiChild != null && multiChild.getIDU() != null && multiChild.getIDU().getVCNo() != null && iDU != null && iDU.getVCNo() != null){
				sameSame = multiChild.getIDU().getVCNo().equals(this.iDU.getVCNo());
			}
		}catch (Exception e){
		}

		return sameSame;
	}

	// Consistent with equals: derived from the VC number only
	@Override
	public int hashCode()
	{
		// When the IDU exists, getVCNo never returns null, so a missing VC number hashes as "0",
		// matching the equals case. Only a null IDU falls through to 0.
		if (iDU != null && iDU.getVCNo() != null) {
			return iDU.getVCNo().hashCode();
		}
		return 0;
	}

	public int getAreaID() {
		return areaID;
	}

	public String getAssociatedLocation() {
		return associatedLocation;
	}

	public String getAssociatedType() {
		return associatedType;
	}

	public IDU getIDU() {
		return iDU;
	}

	public double getNCFPrice() {
		return nCFPrice;
	}

	public int getSMSID() {
		return sMSID;
	}

	public int getSchemeCode() {
		return schemeCode;
	}

	public String getSubscriberPackageDetails() {
		return subscriberPackageDetails;
	}

	public int getTotalChannelCount() {
		return totalChannelCount;
	}

	public double getTotalPackagePrice() {
		return totalPackagePrice;
	}

	public void setAreaID(int areaID) {
		this.areaID = areaID;
	}

	public void setAssociatedLocation(String associatedLocation) {
		this.associatedLocation = associatedLocation;
	}

	public void setAssociatedType(String associatedType) {
		this.associatedType = associatedType;
	}

	public void setIDU(IDU iDU) {
		this.iDU = iDU;
	}

	public void setNCFPrice(double nCFPrice) {
		this.nCFPrice = nCFPrice;
	}

	public void setSMSID(int sMSID) {
		this.sMSID = sMSID;
	}

	public void setSchemeCode(int schemeCode) {
		this.schemeCode = schemeCode;
	}

	public void setSubscriberPackageDetails(String subscriberPackageDetails) {
		this.subscriberPackageDetails = subscriberPackageDetails;
	}

	public void setTotalChannelCount(int totalChannelCount) {
		this.totalChannelCount = totalChannelCount;
	}

	public void setTotalPackagePrice(double totalPackagePrice) {
		this.totalPackagePrice = totalPackagePrice;
	}

}
