/*
 * Carries the bid, bid detail and winning entity identifiers between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * and the framework uses CREATOR to rebuild instances.
 */
package in.evrolor.models.winnerdetails;

import android.os.Parcel;
import android.os.Parcelable;

public final class BidWinnerDetailRequest implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR();

    private Integer bidId;

    private Integer bidDetailId;

    private Integer winningEntityId;

    public BidWinnerDetailRequest() {
    }

    public final Integer getBidDetailId() {
        return bidDetailId;
    }

    public final Integer getBidId() {
        return bidId;
    }

    public final Integer getWinningEntityId() {
        return winningEntityId;
    }

    public final void setBidDetailId(Integer bidDetailId) {
        this.bidDetailId = bidDetailId;
    }

    public final void setBidId(Integer bidId) {
        this.bidId = bidId;
    }

    public final void setWinningEntityId(Integer winningEntityId) {
        this.winningEntityId = winningEntityId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is bidId, winningEntityId, bidDetailId, which matches the read order in
        // the Parcel constructor; writeValue accepts null, so unset fields survive the round trip.
        dest.writeValue(bidId);
        dest.writeValue(winningEntityId);
        dest.writeValue(bidDetailId);
    }

    public static final class CREATOR implements Parcelable.Creator<BidWinnerDetailRequest> {
        private CREATOR() {
        }

        @Override
        public BidWinnerDetailRequest createFromParcel(Parcel parcel) {
            return new BidWinnerDetailRequest(parcel);
        }

        @Override
        public BidWinnerDetailRequest[] newArray(int size) {
            return new BidWinnerDetailRequest[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public BidWinnerDetailRequest(Parcel parcel) {
        this();
        Class intType = Integer.TYPE;
        // getClassLoader on the primitive int class returns null, so readValue gets no explicit
        // loader.
        Object value = parcel.readValue(intType.getClassLoader());
        // A value that is null or not an Integer leaves the field null instead of failing the
        // cast.
        bidId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(intType.getClassLoader());
        winningEntityId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(intType.getClassLoader());
        bidDetailId = value instanceof Integer ? (Integer) value : null;
    }
}
