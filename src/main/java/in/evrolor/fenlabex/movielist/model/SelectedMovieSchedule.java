/*
 * Parcelable model of one chosen movie showing: product details such as name, price, discount and
 * availability window, plus the schedule's date, start and end times and event code. Every String
 * field starts empty, each setter rejects null, and the Parcel constructor rejects a null read, so
 * the ways of setting a String field shown here never leave it null. writeToParcel and the Parcel
 * constructor exchange two ints and then sixteen strings in one fixed order, and CREATOR is the
 * entry Android uses to rebuild the object.
 */
package in.evrolor.fenlabex.movielist.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectedMovieSchedule implements Parcelable {
    /**
     * Android finds the parcel factory through this static field named CREATOR; it holds an
     * instance of the nested CREATOR class, built through the marker constructor with null.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String EventCode;
    /**
     * IsActive and Language are not set in the constructor, so they start at Java's default of 0.
     */
    private int IsActive;
    private int Language;
    private String MovieName;
    private String PPVProductID;
    private String ProductCode;
    private String ProductDiscount;
    private String ProductDiscription;
    private String ProductDuration;
    private String ProductImageURL;
    private String ProductName;
    private String ProductPrice;
    private String ProductWindowFrom;
    private String ProductWindowTo;
    private String Resolution;
    private String movieDate;
    private String movieEndTime;
    private String movieStartTime;

    /**
     * Because every String starts as "", a fresh object can be parcelled and read back without
     * failing the reader's null checks.
     */
    public SelectedMovieSchedule() {
        this.MovieName = "";
        this.PPVProductID = "";
        this.ProductCode = "";
        this.ProductDiscount = "";
        this.ProductDiscription = "";
        this.ProductDuration = "";
        this.ProductImageURL = "";
        this.ProductName = "";
        this.ProductPrice = "";
        this.ProductWindowFrom = "";
        this.ProductWindowTo = "";
        this.Resolution = "";
        this.movieDate = "";
        this.movieStartTime = "";
        this.movieEndTime = "";
        this.EventCode = "";
    }

    /**
     * Getters return the stored value; for String fields this is "" until a setter or parcel read
     * replaces it.
     */
    public final String getEventCode() {
        return this.EventCode;
    }

    public final int getIsActive() {
        return this.IsActive;
    }

    public final int getLanguage() {
        return this.Language;
    }

    public final String getMovieDate() {
        return this.movieDate;
    }

    public final String getMovieEndTime() {
        return this.movieEndTime;
    }

    public final String getMovieName() {
        return this.MovieName;
    }

    public final String getMovieStartTime() {
        return this.movieStartTime;
    }

    public final String getPPVProductID() {
        return this.PPVProductID;
    }

    public final String getProductCode() {
        return this.ProductCode;
    }

    public final String getProductDiscount() {
        return this.ProductDiscount;
    }

    public final String getProductDiscription() {
        return this.ProductDiscription;
    }

    public final String getProductDuration() {
        return this.ProductDuration;
    }

    public final String getProductImageURL() {
        return this.ProductImageURL;
    }

    public final String getProductName() {
        return this.ProductName;
    }

    public final String getProductPrice() {
        return this.ProductPrice;
    }

    public final String getProductWindowFrom() {
        return this.ProductWindowFrom;
    }

    public final String getProductWindowTo() {
        return this.ProductWindowTo;
    }

    public final String getResolution() {
        return this.Resolution;
    }

    /**
     * Each String setter runs checkNotNullParameter, which throws on null before the field
     * changes, so the non-null rule set up by the constructor holds.
     */
    public final void setEventCode(final String eventCode) {
        Intrinsics.checkNotNullParameter(eventCode, "<set-?>");
        this.EventCode = eventCode;
    }

    /**
     * Int setters take any value; nothing limits IsActive or Language to a range.
     */
    public final void setIsActive(final int isActive) {
        this.IsActive = isActive;
    }

    public final void setLanguage(final int language) {
        this.Language = language;
    }

    /**
     * movieDate and the start and end times are free-form strings; no date or time format is
     * enforced.
     */
    public final void setMovieDate(final String movieDate) {
        Intrinsics.checkNotNullParameter(movieDate, "<set-?>");
        this.movieDate = movieDate;
    }

    public final void setMovieEndTime(final String movieEndTime) {
        Intrinsics.checkNotNullParameter(movieEndTime, "<set-?>");
        this.movieEndTime = movieEndTime;
    }

    public final void setMovieName(final String movieName) {
        Intrinsics.checkNotNullParameter(movieName, "<set-?>");
        this.MovieName = movieName;
    }

    public final void setMovieStartTime(final String movieStartTime) {
        Intrinsics.checkNotNullParameter(movieStartTime, "<set-?>");
        this.movieStartTime = movieStartTime;
    }

    public final void setPPVProductID(final String pPVProductID) {
        Intrinsics.checkNotNullParameter(pPVProductID, "<set-?>");
        this.PPVProductID = pPVProductID;
    }

    public final void setProductCode(final String productCode) {
        Intrinsics.checkNotNullParameter(productCode, "<set-?>");
        this.ProductCode = productCode;
    }

    public final void setProductDiscount(final String productDiscount) {
        Intrinsics.checkNotNullParameter(productDiscount, "<set-?>");
        this.ProductDiscount = productDiscount;
    }

    public final void setProductDiscription(final String productDiscription) {
        Intrinsics.checkNotNullParameter(productDiscription, "<set-?>");
        this.ProductDiscription = productDiscription;
    }

    public final void setProductDuration(final String productDuration) {
        Intrinsics.checkNotNullParameter(productDuration, "<set-?>");
        this.ProductDuration = productDuration;
    }

    /**
     * ProductImageURL is stored as given, with no check that it forms a URL.
     */
    public final void setProductImageURL(final String productImageURL) {
        Intrinsics.checkNotNullParameter(productImageURL, "<set-?>");
        this.ProductImageURL = productImageURL;
    }

    public final void setProductName(final String productName) {
        Intrinsics.checkNotNullParameter(productName, "<set-?>");
        this.ProductName = productName;
    }

    /**
     * Price, discount and duration are held as strings; nothing here parses or checks them, so any
     * non-null text is accepted, including "".
     */
    public final void setProductPrice(final String productPrice) {
        Intrinsics.checkNotNullParameter(productPrice, "<set-?>");
        this.ProductPrice = productPrice;
    }

    /**
     * The window's from and to values are stored independently; nothing checks that from comes
     * before to.
     */
    public final void setProductWindowFrom(final String productWindowFrom) {
        Intrinsics.checkNotNullParameter(productWindowFrom, "<set-?>");
        this.ProductWindowFrom = productWindowFrom;
    }

    public final void setProductWindowTo(final String productWindowTo) {
        Intrinsics.checkNotNullParameter(productWindowTo, "<set-?>");
        this.ProductWindowTo = productWindowTo;
    }

    public final void setResolution(final String resolution) {
        Intrinsics.checkNotNullParameter(resolution, "<set-?>");
        this.Resolution = resolution;
    }

    @Override
    public int describeContents() {
        // Zero: the object holds no file descriptors, only ints and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The two ints go first and EventCode goes last, even though EventCode is declared first;
        // the Parcel constructor depends on this write order, not on declaration order.
        parcel.writeInt(this.IsActive);
        parcel.writeInt(this.Language);
        parcel.writeString(this.MovieName);
        parcel.writeString(this.PPVProductID);
        parcel.writeString(this.ProductCode);
        parcel.writeString(this.ProductDiscount);
        parcel.writeString(this.ProductDiscription);
        parcel.writeString(this.ProductDuration);
        parcel.writeString(this.ProductImageURL);
        parcel.writeString(this.ProductName);
        parcel.writeString(this.ProductPrice);
        parcel.writeString(this.ProductWindowFrom);
        parcel.writeString(this.ProductWindowTo);
        parcel.writeString(this.Resolution);
        parcel.writeString(this.movieDate);
        parcel.writeString(this.movieStartTime);
        parcel.writeString(this.movieEndTime);
        parcel.writeString(this.EventCode);
    }

    /**
     * A private no-argument constructor plus a public one that takes a DefaultConstructorMarker
     * and only delegates to it; the marker argument is ignored, so passing null is enough.
     */
    public static final class CREATOR implements Creator<SelectedMovieSchedule> {
        private CREATOR() {
        }

        @Override
        public SelectedMovieSchedule createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which does the reads and the null checks.
            return new SelectedMovieSchedule(parcel);
        }

        @Override
        public SelectedMovieSchedule[] newArray(final int size) {
            return new SelectedMovieSchedule[size];
        }

        public CREATOR(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * this() first fills every String with "", then each read replaces one field in write order.
     * checkNotNull throws if a read yields null, so a parcel whose string slot holds null fails
     * here instead of storing null.
     */
    public SelectedMovieSchedule(final Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Example: an object with IsActive 1 and Language 2 is written as 1, 2, then MovieName and
        // the other strings, and these two reads take back 1 and 2 before any string.
        this.IsActive = parcel.readInt();
        this.Language = parcel.readInt();
        String readString = parcel.readString();
        Intrinsics.checkNotNull(readString);
        this.MovieName = readString;
        String readString2 = parcel.readString();
        Intrinsics.checkNotNull(readString2);
        this.PPVProductID = readString2;
        String readString3 = parcel.readString();
        Intrinsics.checkNotNull(readString3);
        this.ProductCode = readString3;
        String readString4 = parcel.readString();
        Intrinsics.checkNotNull(readString4);
        this.ProductDiscount = readString4;
        String readString5 = parcel.readString();
        Intrinsics.checkNotNull(readString5);
        this.ProductDiscription = readString5;
        String readString6 = parcel.readString();
        Intrinsics.checkNotNull(readString6);
        this.ProductDuration = readString6;
        String readString7 = parcel.readString();
        Intrinsics.checkNotNull(readString7);
        this.ProductImageURL = readString7;
        String readString8 = parcel.readString();
        Intrinsics.checkNotNull(readString8);
        this.ProductName = readString8;
        String readString9 = parcel.readString();
        Intrinsics.checkNotNull(readString9);
        this.ProductPrice = readString9;
        String readString10 = parcel.readString();
        Intrinsics.checkNotNull(readString10);
        this.ProductWindowFrom = readString10;
        String readString11 = parcel.readString();
        Intrinsics.checkNotNull(readString11);
        this.ProductWindowTo = readString11;
        String readString12 = parcel.readString();
        Intrinsics.checkNotNull(readString12);
        this.Resolution = readString12;
        String readString13 = parcel.readString();
        Intrinsics.checkNotNull(readString13);
        this.movieDate = readString13;
        String readString14 = parcel.readString();
        Intrinsics.checkNotNull(readString14);
        this.movieStartTime = readString14;
        String readString15 = parcel.readString();
        Intrinsics.checkNotNull(readString15);
        this.movieEndTime = readString15;
        String readString16 = parcel.readString();
        Intrinsics.checkNotNull(readString16);
        // EventCode is the sixteenth and last string read; a field added to writeToParcel must be
        // read at the same position here.
        this.EventCode = readString16;
    }
}
