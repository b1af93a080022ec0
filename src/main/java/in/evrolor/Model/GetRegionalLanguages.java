/*
 * Groups one offer package's ID and name with two lists of OfferPackageDetail, one for SD and one
 * for HD, and can travel by Java serialization or as a Parcel. Parcelling writes the ID, the name,
 * the SD list and then the HD list, and the Parcel constructor reads them back in that order.
 * toString returns only the package name, so any adapter or log that prints the object shows that
 * name.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRegionalLanguages implements Serializable,Parcelable {
    private int offerPackageDetailID = 0;
    private String offerPackageName = "";
    /**
     * Both lists start empty rather than null, which the Parcel constructor depends on because
     * readList adds into an existing list.
     */
    ArrayList<OfferPackageDetail> sdRegionalList = new ArrayList<OfferPackageDetail>();
    ArrayList<OfferPackageDetail> hdRegionalList = new ArrayList<OfferPackageDetail>();

    public GetRegionalLanguages() {
    }

    protected GetRegionalLanguages(Parcel in) {
        offerPackageDetailID = in.readInt();
        offerPackageName = in.readString();
        // The class loader lets Parcel rebuild elements of the OfferPackageDetail type, and the
        // elements are appended to the list created by the field initializer.
        in.readList(sdRegionalList, OfferPackageDetail.class.getClassLoader());
        in.readList(hdRegionalList, OfferPackageDetail.class.getClassLoader());
    }

    public static final Creator<GetRegionalLanguages> CREATOR = new Creator<GetRegionalLanguages>() {
        @Override
        public GetRegionalLanguages createFromParcel(Parcel in) {
            return new GetRegionalLanguages(in);
        }

        @Override
        public GetRegionalLanguages[] newArray(int size) {
            return new GetRegionalLanguages[size];
        }
    };

    public ArrayList<OfferPackageDetail> getHdRegionalList() {
        return hdRegionalList;
    }

    public int getOfferPackageDetailID() {
        return offerPackageDetailID;
    }

    public String getOfferPackageName() {
        return offerPackageName;
    }

    public ArrayList<OfferPackageDetail> getSdRegionalList() {
        return sdRegionalList;
    }

    public void setHdRegionalList(ArrayList<OfferPackageDetail> hdRegionalList) {
        this.hdRegionalList = hdRegionalList;
    }

    public void setOfferPackageDetailID(int offerPackageDetailID) {
        this.offerPackageDetailID = offerPackageDetailID;
    }

    public void setOfferPackageName(String offerPackageName) {
        this.offerPackageName = offerPackageName;
    }

    public void setSdRegionalList(ArrayList<OfferPackageDetail> sdRegionalList) {
        this.sdRegionalList = sdRegionalList;
    }

    @Override
    public String toString() {

        return offerPackageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(offerPackageDetailID);
        dest.writeString(offerPackageName);
        // writeList writes the size and then each element as a typed value, so every element must
        // be of a type Parcel can write.
        dest.writeList(sdRegionalList);
        dest.writeList(hdRegionalList);
    }
}
