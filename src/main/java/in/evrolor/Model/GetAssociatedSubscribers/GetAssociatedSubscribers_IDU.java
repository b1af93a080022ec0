/*
 * Holds two string identifiers from the JSON "IDU" object and lets them pass between Android
 * components as a Parcelable. Gson fills the fields through the no-argument constructor. For
 * Parcel transport, writeToParcel flattens the object and CREATOR rebuilds it through the Parcel
 * constructor, which must read values in the order they were written.
 */
package in.evrolor.Model.GetAssociatedSubscribers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAssociatedSubscribers_IDU implements Parcelable {

@SerializedName("VCNo")
@Expose
private String vCNo;
@SerializedName("STBNo")
@Expose
private String sTBNo;

/**
 * Android finds this static field by name when unparcelling the class, and Gson skips it because
 * it is static.
 */
public final static Creator<GetAssociatedSubscribers_IDU> CREATOR = new Creator<GetAssociatedSubscribers_IDU>() {


@SuppressWarnings({ "unchecked" })
public GetAssociatedSubscribers_IDU createFromParcel(Parcel in) {
return new GetAssociatedSubscribers_IDU(in);
}

public GetAssociatedSubscribers_IDU[] newArray(int size) {
return (new GetAssociatedSubscribers_IDU[size]);
}

}
;

/**
 * Reads vCNo then sTBNo, mirroring writeToParcel; since both are strings, swapping the order on
 * one side would silently exchange the two values with no error.
 */
protected GetAssociatedSubscribers_IDU(Parcel in) {
this.vCNo = in.readString();
this.sTBNo = in.readString();
}

/**
* No args constructor for use in serialization
*
*/
public GetAssociatedSubscribers_IDU() {
}

/**
*
* @return
* The sTBNo
*/
public String getSTBNo() {
return sTBNo;
}

/**
*
* @param sTBNo
* The STBNo
*/
public void setSTBNo(String sTBNo) {
this.sTBNo = sTBNo;
}

/**
*
* @return
* The vCNo
*/
public String getVCNo() {
return vCNo;
}

/**
*
* @param vCNo
* The VCNo
*/
public void setVCNo(String vCNo) {
this.vCNo = vCNo;
}

@Override
public int describeContents() {
// Returning 0 declares that the parcel carries no file descriptors.
return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
dest.writeString(vCNo);
dest.writeString(sTBNo);
}

}
