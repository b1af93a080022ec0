/*
 * Carries one associated-subscriber record parsed by Gson: three numeric IDs, four strings and a
 * nested GetAssociatedSubscribers_IDU object. As a Parcelable it can travel in an Intent or
 * Bundle; writeToParcel flattens it and CREATOR rebuilds it through the protected Parcel
 * constructor. Both use one fixed order: the three ints, then the nested IDU, then the four
 * strings. This order differs from the field declaration order, so a new field must be written and
 * read at the same position in both methods.
 */
package in.evrolor.Model.GetAssociatedSubscribers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAssociatedSubscribers_Result implements Parcelable
{

/**
 * Primitive int, so a reply without "SMSID" leaves it 0; a missing ID cannot be told apart from an
 * ID of 0. The same holds for SchemeCode and AreaID.
 */
@SerializedName("SMSID")
@Expose
private int sMSID;
@SerializedName("SchemeCode")
@Expose
private int schemeCode;
@SerializedName("AreaID")
@Expose
private int areaID;

@SerializedName("AssociatedType")
@Expose
private String associatedType;
@SerializedName("AssociatedLocation")
@Expose
private String associatedLocation;

@SerializedName("IsNewRegime")
@Expose
private String isNewRegime;

/**
 * Kept as one raw string; nothing in this class parses its contents.
 */
@SerializedName("SubscriberPackageDetails")
@Expose
private String SubscriberPackageDetails;
@SerializedName("IDU")
@Expose
private GetAssociatedSubscribers_IDU iDU;

public final static Creator<GetAssociatedSubscribers_Result> CREATOR = new Creator<GetAssociatedSubscribers_Result>() {


@SuppressWarnings({
"unchecked"
})
public GetAssociatedSubscribers_Result createFromParcel(Parcel in) {
return new GetAssociatedSubscribers_Result(in);
}

public GetAssociatedSubscribers_Result[] newArray(int size) {
return (new GetAssociatedSubscribers_Result[size]);
}

}
;

protected GetAssociatedSubscribers_Result(Parcel in) {
this.sMSID = in.readInt();
this.schemeCode = in.readInt();
this.areaID = in.readInt();
// Passing GetAssociatedSubscribers_IDU's class loader lets readParcelable find that class's
// CREATOR. writeParcelable records a null IDU so it comes back as null here.
this.iDU = ((GetAssociatedSubscribers_IDU) in.readParcelable((GetAssociatedSubscribers_IDU.class.getClassLoader())));
this.associatedType = in.readString();
this.associatedLocation = in.readString();
this.SubscriberPackageDetails = in.readString();
// Read last to match writeToParcel, even though it is declared before SubscriberPackageDetails.
this.isNewRegime = in.readString();
}

/**
* No args constructor for use in serialization
*
*/
public GetAssociatedSubscribers_Result() {
}



/**
*
* @return
* The areaID
*/
public int getAreaID() {
return areaID;
}

/**
*
* @param areaID
* The AreaID
*/
public void setAreaID(int areaID) {
this.areaID = areaID;
}


/**
*
* @return
* The associatedType
*/
public String getAssociatedType() {
return associatedType;
}

/**
*
* @param associatedType
* The associatedType
*/
public void setAssociatedType(String associatedType) {
this.associatedType = associatedType;
}

/**
*
* @return
* The associatedLocation
*/
public String getAssociatedLocation() {
return associatedLocation;
}

/**
*
* @param associatedLocation
* The associatedLocation
*/
public void setAssociatedLocation(String associatedLocation) {
this.associatedLocation = associatedLocation;
}

/**
*
* @return
* The idu
*/
public GetAssociatedSubscribers_IDU getIDU() {
return iDU;
}

/**
*
* @param iDU
* The IDU
*/
public void setIDU(GetAssociatedSubscribers_IDU iDU) {
this.iDU = iDU;
}

/**
 *
 * @return
 * The isNewRegime
 */
public String getIsNewRegime() {
    return isNewRegime;
}

/**
 *
 * @param isNewRegime
 * The IsNewRegime
 */
public void setIsNewRegime(String isNewRegime) {
    this.isNewRegime = isNewRegime;
}

/**
 *
 * @return
 * The SubscriberPackageDetails
 */
public String getSubscriberPackageDetails() {
    return SubscriberPackageDetails;
}

/**
 *
 * @param packagesID
 * The SubscriberPackageDetails
 */
public void setSubscriberPackageDetails(String packagesID) {
    this.SubscriberPackageDetails = packagesID;
}
/**
*
* @return
* The sMSID
*/
public int getSMSID() {
return sMSID;
}

/**
*
* @param sMSID
* The SMSID
*/
public void setSMSID(int sMSID) {
this.sMSID = sMSID;
}

/**
*
* @return
* The schemeCode
*/
public int getSchemeCode() {
return schemeCode;
}

/**
*
* @param schemeCode
* The SchemeCode
*/
public void setSchemeCode(int schemeCode) {
this.schemeCode = schemeCode;
}

@Override
public int describeContents() {
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeInt(sMSID);
dest.writeInt(schemeCode);
dest.writeInt(areaID);
// Passes the same flags down so the nested IDU is written in the same context as this object.
dest.writeParcelable(iDU, flags);
dest.writeString(associatedType);
dest.writeString(associatedLocation);
dest.writeString(SubscriberPackageDetails);
dest.writeString(isNewRegime);
    }

}
