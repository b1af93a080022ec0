/*
 * Carries a booking result's text, code, description and type as a Parcelable. The constructor
 * reads the Parcel in exactly the order writeToParcel writes it: string, int, string, int.
 */
package `in`.evrolor.fenlabex.movielist.model

import android.os.Parcel
import android.os.Parcelable

data class MovieBookingResponse(
        val Result: String,
        val ResultCode: Int,
        val ResultDesc: String,
        val ResultType: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Result)
        parcel.writeInt(ResultCode)
        parcel.writeString(ResultDesc)
        parcel.writeInt(ResultType)
    }

    /**
     * Zero means the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MovieBookingResponse> {
        override fun createFromParcel(parcel: Parcel): MovieBookingResponse {
            return MovieBookingResponse(parcel)
        }

        override fun newArray(size: Int): Array<MovieBookingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
