/*
 * Carries one TOC entry with its name, voucher type, offer and TOC ids, number-count limits and
 * two nullable flags. The entry can be sent between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same twelve fields in one fixed order, so
 * the two must change together.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TocDetails implements Parcelable {
    public String voucherType;
    public String tocName;
    public String displayName;
    public int offerID;
    public int offerTOCID;
    public int corpFlag;
    public int tocID;
    public int minimumNumberCount;
    public int mobileNumberCount;
    public int otherNumberCount;
    public Boolean corpVoucharRequired;
    public Boolean isToBeChild;
        /**
         * Returns displayName alone, so any code that renders this object as text shows that name,
         * or the text "null" if it was never set.
         */
        @Override
        public String toString() {
                return displayName;
        }


        public TocDetails() {
        }


        /**
         * Returns 0 because no field holds a file descriptor or other special object.
         */
        @Override
        public int describeContents() {
                return 0;
        }



        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(voucherType);
                dest.writeString(tocName);
                dest.writeString(displayName);
                // writeValue is used for the two Boolean fields instead of a primitive write
                // because it records a type tag, so a null flag survives the round trip as null.
                dest.writeValue(corpVoucharRequired);
                dest.writeValue(isToBeChild);


                // The ints are written with offerTOCID before offerID, and the constructor reads
                // them back in that same order. Swapping either side would silently exchange the
                // two ids.
                dest.writeInt(offerTOCID);
                dest.writeInt(offerID);
                dest.writeInt(tocID);
                dest.writeInt(corpFlag);
                dest.writeInt(minimumNumberCount);
                dest.writeInt(mobileNumberCount);
                dest.writeInt(otherNumberCount);
        }

        public static final Parcelable.Creator<TocDetails> CREATOR = new Parcelable.Creator<TocDetails>() {
                @Override
                public TocDetails createFromParcel(Parcel in) {
                        return new TocDetails(in);
                }

                @Override
                public TocDetails[] newArray(int size) {
                        return new TocDetails[size];
                }
        };

        /**
         * Reads the fields in exactly the order writeToParcel wrote them: three strings, two
         * Booleans, then seven ints. Any mismatch shifts every later value.
         */
        protected TocDetails(Parcel in) {
                voucherType = in.readString();
                tocName = in.readString();
                displayName = in.readString();
                // readValue returns Object, so the result is cast back to Boolean. The class
                // loader argument lets the parcel resolve the stored type.
                corpVoucharRequired = (Boolean) in.readValue(Boolean.class.getClassLoader());
                isToBeChild = (Boolean) in.readValue(Boolean.class.getClassLoader());


                offerTOCID = in.readInt();
                offerID = in.readInt();
                tocID = in.readInt();
                corpFlag = in.readInt();
                minimumNumberCount = in.readInt();
                mobileNumberCount = in.readInt();
                otherNumberCount = in.readInt();
        }
}
