/*
 * Holds one event's code, duration, start and end times and three integer amounts, and lets it
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order, because a Parcel is read back by position.
 */
package `in`.evrolor.fenlabex.movielist.model

import android.os.Parcel
import android.os.Parcelable

data class EventDetails(
        val EventCode: String,
        val EventDuration: Int,
        val EventEndDateTime: String,
        val EventStartDateTime: String,
        val MRP: Int,
        val Price: Int,
        val TaxAmount: Int
) : Parcelable {
        /**
         * Reads fields in the order writeToParcel wrote them; a null string in the Parcel makes
         * the !! throw.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(EventCode)
                parcel.writeInt(EventDuration)
                parcel.writeString(EventEndDateTime)
                parcel.writeString(EventStartDateTime)
                parcel.writeInt(MRP)
                parcel.writeInt(Price)
                parcel.writeInt(TaxAmount)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android looks up this object by the name CREATOR to rebuild instances and arrays from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<EventDetails> {
                override fun createFromParcel(parcel: Parcel): EventDetails {
                        return EventDetails(parcel)
                }

                override fun newArray(size: Int): Array<EventDetails?> {
                        return arrayOfNulls(size)
                }
        }
}
