/*
 * Describes a JSON response that Gson maps through the SerializedName keys, holding an error code,
 * an error message and a list of detail records. Each record also implements Parcelable so it can
 * travel in a Parcel. writeToParcel writes its 24 fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two sides share
 * nothing but the Parcel, so the order of writes and reads is the only contract between them.
 */
package `in`.evrolor.gsb_data.data.model.dst

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the JSON key Data into the property named result.
 */
data class GetDstDetailResModel(
    @SerializedName("ErrorCode")
    var errorCode: Int,
    @SerializedName("ErrorMsg")
    var errorMsg: String,
    @SerializedName("Data")
    var result: ArrayList<DstDetailData>
) {
    /**
     * Every field is nullable, so values from Gson and from readString, which returns String?,
     * pass through as they are. IsBroadbandUser is the only Int field, and it is parcelled with a
     * separate int read and write.
     */
    data class DstDetailData(
        @SerializedName("UserID")
        var UserID: String?,
        @SerializedName("UserType")
        var UserType: String?,
        @SerializedName("CustomerMobileNumber")
        var CustomerMobileNumber: String?,
        @SerializedName("CustomerName")
        var CustomerName: String?,
        @SerializedName("CustomerAddress")
        var CustomerAddress: String?,
        @SerializedName("Landmark")
        var Landmark: String?,
        @SerializedName("Pincode")
        var Pincode: String?,
        @SerializedName("City")
        var City: String?,
        @SerializedName("District")
        var District: String?,
        @SerializedName("State")
        var State: String?,
        @SerializedName("UserLatitude")
        var UserLatitude: String?,
        @SerializedName("UserLongitude")
        var UserLongitude: String?,
        @SerializedName("Remarks")
        var Remarks: String?,
        @SerializedName("DeviceId")
        var DeviceId: String?,
        @SerializedName("IPAddress")
        var IPAddress: String?,
        @SerializedName("GeoLocation")
        var Geolocation: String?,
        @SerializedName("LeadType")
        var LeadType: String?,
        @SerializedName("ServiceProvider")
        var ServiceProvider: String?,
        @SerializedName("OperatorName")
        var OperatorName: String?,
        @SerializedName("OperatorPlanExpiryDate")
        var OperatorPlanExpiryDate: String?,
        @SerializedName("IsBroadbandUser")
        var IsBroadbandUser: Int?,
        @SerializedName("BroadbandProviderName")
        var BroadbandProviderName: String?,
        @SerializedName("NextFollowUpDate")
        var NextFollowUpDate: String?,
        @SerializedName("Organization")
        var Organization: String?
    ) : Parcelable {
        // Reads strictly in the order writeToParcel wrote: twenty strings, one int for
        // IsBroadbandUser, then three strings. Adding, removing or reordering a field without the
        // matching change in writeToParcel shifts every later read onto the wrong value. Because
        // the int goes through readInt, a record sent with IsBroadbandUser = null comes back with
        // 0, so null and 0 cannot be told apart after a round trip.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        // Writes each field in declaration order to match the reads in the Parcel constructor. The
        // flags value is not used.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(UserID)
            parcel.writeString(UserType)
            parcel.writeString(CustomerMobileNumber)
            parcel.writeString(CustomerName)
            parcel.writeString(CustomerAddress)
            parcel.writeString(Landmark)
            parcel.writeString(Pincode)
            parcel.writeString(City)
            parcel.writeString(District)
            parcel.writeString(State)
            parcel.writeString(UserLatitude)
            parcel.writeString(UserLongitude)
            parcel.writeString(Remarks)
            parcel.writeString(DeviceId)
            parcel.writeString(IPAddress)
            parcel.writeString(Geolocation)
            parcel.writeString(LeadType)
            parcel.writeString(ServiceProvider)
            parcel.writeString(OperatorName)
            parcel.writeString(OperatorPlanExpiryDate)
            // Always write an int so the reader, which always reads one, stays aligned
            parcel.writeInt(IsBroadbandUser ?: 0)
            parcel.writeString(BroadbandProviderName)
            parcel.writeString(NextFollowUpDate)
            parcel.writeString(Organization)
        }

        // Returning 0 declares that the parcelled data holds no special objects such as file
        // descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Android finds this CREATOR object to rebuild records from a Parcel, and createFromParcel
        // hands the Parcel to the secondary constructor.
        companion object CREATOR : Parcelable.Creator<DstDetailData> {
            override fun createFromParcel(parcel: Parcel): DstDetailData {
                return DstDetailData(parcel)
            }

            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<DstDetailData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
