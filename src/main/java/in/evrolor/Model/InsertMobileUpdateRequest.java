/*
 * Bundles an entity type and ID with a new mobile number and remarks, all set once by the
 * constructor.
 */
package in.evrolor.Model;

public class InsertMobileUpdateRequest
{
	String EntityType;
	int EntityID;
	String NewMobileNo;
	String Remarks;
	public InsertMobileUpdateRequest(String EntityType, int EntityID, String NewMobileNo, String Remarks)
	{
		this.EntityType=EntityType;
		this.EntityID=EntityID;
		this.NewMobileNo=NewMobileNo;
		this.Remarks=Remarks;
	}
}
