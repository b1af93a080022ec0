/*
 * Holds a package ID and an amount as a Parcelable value so the two can be passed between Android
 * components; writeToParcel writes the int and then the double, and the Parcel constructor reads
 * them back in that same order.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KittyEMI implements Parcelable {

	private int swapOfferPackageID = 0;
	/**
	 * A double, so an amount such as 0.1 is stored as the nearest binary value rather than
	 * exactly.
	 */
	private double swapReqKittyAmount = 0;
	public KittyEMI() {

	}

	protected KittyEMI(Parcel in) {
		swapOfferPackageID = in.readInt();
		swapReqKittyAmount = in.readDouble();
	}

	public static final Creator<KittyEMI> CREATOR = new Creator<KittyEMI>() {
		@Override
		public KittyEMI createFromParcel(Parcel in) {
			return new KittyEMI(in);
		}

		@Override
		public KittyEMI[] newArray(int size) {
			return new KittyEMI[size];
		}
	};

	public int getSwapOfferPackageID() {
		return swapOfferPackageID;
	}

	public double getSwapReqKittyAmount() {
		return swapReqKittyAmount;
	}

	public void setSwapOfferPackageID(int swapOfferPackageID) {
		this.swapOfferPackageID = swapOfferPackageID;
	}

	public void setSwapReqKittyAmount(double swapReqKittyAmount) {
		this.swapReqKittyAmount = swapReqKittyAmount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(swapOfferPackageID);
		dest.writeDouble(swapReqKittyAmount);
	}
}
