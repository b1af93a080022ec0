/*
 * Carries the parameters of an offer-details request as a JSON body. A single constructor fills
 * every field positionally and fixes Organization. The @SerializedName keys decide the JSON names,
 * and the class has no getters or setters.
 */
package in.evrolor.model;

import com.google.gson.annotations.SerializedName;

public class GetAllOfferDetailsRequest {

    /**
     * Boxed Integer fields may be null; with Gson's default settings a null field is left out of
     * the JSON rather than sent as null.
     */
    @SerializedName("StateID")
    private Integer StateID;
    @SerializedName("CityID")
    private Integer CityID;
    @SerializedName("DistrictID")
    private Integer DistrictID;
    @SerializedName("PinID")
    private Integer PinID;
    @SerializedName("TOC")
    private Integer TOC;
    @SerializedName("LoginID")
    private Integer LoginID;
    @SerializedName("InternalID")
    private Integer InternalID;
    @SerializedName("ActivationType")
    private String ActivationType;
    @SerializedName("BoxType")
    private String BoxType;
    @SerializedName("BoxNo")
    private String BoxNo;
    @SerializedName("BoxCode")
    private String BoxCode;
    @SerializedName("BoxSchemeID")
    private String BoxSchemeID;
    @SerializedName("VCNo")
    private String VCNo;
    @SerializedName("CustType")
    private String CustType;
    @SerializedName("ParentType")
    private String ParentType;
    @SerializedName("ParentNo")
    private String ParentNo;
    @SerializedName("ParentOfferPackageID")
    private int ParentOfferPackageID;
    @SerializedName("ISExchange")
    private Boolean ISExchange;
    @SerializedName("OldVC")
    private String OldVC;
    @SerializedName("OldSTB")
    private String OldSTB;
    /**
     * The JSON key here is lower-case isRetarget while its neighbours are capitalised, so field
     * name and wire name must not be assumed to match.
     */
    @SerializedName("isRetarget")
    private Boolean IsRetarget;
    @SerializedName("Source")
    private String Source;
    @SerializedName("IsForPreBooking")
    private String IsForPreBooking;
    @SerializedName("InstallationType")
    private String InstallationType;
    @SerializedName("PromoterID")
    private int PromoterID;
    @SerializedName("Version")
    private int Version;
    @SerializedName("Bizops")
    private int Bizops;
    @SerializedName("SKUNo")
    private String SKUNo;
    /**
     * Serialized under HiveSTBNo, so the constructor argument STBNo reaches the JSON as HiveSTBNo.
     */
    @SerializedName("HiveSTBNo")
    private String STBNo;
    @SerializedName("Organization")
    private String Organization;


    /**
     * Arguments are positional and many share the type String, so swapping, say, boxNo and boxCode
     * still compiles; callers must follow this signature's order exactly. The boolean parameters
     * are boxed into Boolean fields and so are never null, unlike the Integer ones.
     */
    public GetAllOfferDetailsRequest(Integer StateID, Integer CityID, Integer DistrictID, Integer PinID, Integer TOC, Integer LoginID, Integer InternalID, String ActivationType, String BoxType, String boxNo, String boxCode, String boxSchemeID, String vCNo, String custType, String parentType, String parentNo, int parentOfferPackageID, boolean ISExchange, String oldVC, String oldSTB, boolean isRetarget, String source, String isForPreBooking, String installationType, int promoterID, int version, int Bizops, String SKUNo, String STBNo) {
        this.StateID = StateID;
        this.CityID = CityID;
        this.DistrictID = DistrictID;
        this.PinID = PinID;
        this.TOC = TOC;
        this.LoginID = LoginID;
        this.InternalID = InternalID;
        this.ActivationType = ActivationType;
        this.BoxType = BoxType;
        BoxNo = boxNo;
        BoxCode = boxCode;
        BoxSchemeID = boxSchemeID;
        VCNo = vCNo;
        CustType = custType;
        ParentType = parentType;
        ParentNo = parentNo;
        ParentOfferPackageID = parentOfferPackageID;
        this.ISExchange = ISExchange;
        OldVC = oldVC;
        OldSTB = oldSTB;
        IsRetarget = isRetarget;
        Source = source;
        IsForPreBooking = isForPreBooking;
        InstallationType = installationType;
        PromoterID = promoterID;
        Version = version;
        this.Bizops = Bizops;
        this.SKUNo = SKUNo;
        this.STBNo = STBNo;
        // Organization is not a parameter; every request built here sends the string "1".
        this.Organization = "1";
    }


}
