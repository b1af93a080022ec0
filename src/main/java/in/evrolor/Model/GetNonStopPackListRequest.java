/*
 * Bundles nine lookup parameters into one request object through its only constructor, which
 * copies each argument into the field of the same name unchecked; the fields are package-private
 * with no getters, so outside this package they are reachable only by reflection.
 */
package in.evrolor.model;

public class GetNonStopPackListRequest {
	int OfferId ;

	int ZoneId ;

	int StateId ;

	int SchemeId ;

	int BoxType ;

	int OfferPackageId ;

	String PinCode ;

	String Source ;

	String ModuleType ;

	public GetNonStopPackListRequest(int OfferId,int ZoneId,int StateId,
									 int SchemeId,int BoxType,int OfferPackageId,
									 String PinCode,String Source,
									 String ModuleType) {
		this.OfferId = OfferId ;
        this.ZoneId = ZoneId ;
        this.StateId = StateId ;
        this.SchemeId = SchemeId ;
        this.BoxType = BoxType ;
        this.OfferPackageId = OfferPackageId ;
        this.PinCode = PinCode ;
        this.Source = Source ;
        this.ModuleType = ModuleType ;
	}


}
