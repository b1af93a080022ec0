/*
 * Carries the brand, dealer, SMS, source, VCNO and row identifiers together with a list of
 * OBOAddAlaCarteList entries, each bound to a JSON key for Gson. The same object can be passed as
 * a Parcelable. writeToParcel writes seven values in a fixed order, and the protected Parcel
 * constructor reads them back in exactly that order, with the list going through writeList and
 * readList. The framework calls CREATOR to rebuild instances from a Parcel.
 */
package in.evrolor.models.submitChannelRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubmitChannelRequest implements Parcelable{

    @SerializedName("Brand")
    @Expose
    private String brand;
    @SerializedName("DealerID")
    @Expose
    private String dealerID;
    /**
     * Unlike the other keys, this JSON key starts with a lower-case letter. The field stays null
     * when Gson finds no such key or when the setter is never called.
     */
    @SerializedName("oBOAddAlaCarteList")
    @Expose
    private List<OBOAddAlaCarteList> oBOAddAlaCarteList = null;
    @SerializedName("SMSID")
    @Expose
    private String sMSID;
    @SerializedName("SOURCE")
    @Expose
    private String sOURCE;
    @SerializedName("VCNO")
    @Expose
    private String vCNO;
    @SerializedName("ZtRowID")
    @Expose
    private String ztRowID;

    public SubmitChannelRequest() {}

    public String getBrand() {
        return brand;
    }

    public String getDealerID() {
        return dealerID;
    }

    public List<OBOAddAlaCarteList> getOBOAddAlaCarteList() {
        return oBOAddAlaCarteList;
    }

    public String getSMSID() {
        return sMSID;
    }

    public String getSOURCE() {
        return sOURCE;
    }

    public String getVCNO() {
        return vCNO;
    }

    public String getZtRowID() {
        return ztRowID;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDealerID(String dealerID) {
        this.dealerID = dealerID;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list also show up in
     * this request.
     */
    public void setOBOAddAlaCarteList(List<OBOAddAlaCarteList> oBOAddAlaCarteList) {
        this.oBOAddAlaCarteList = oBOAddAlaCarteList;
    }

    public void setSMSID(String sMSID) {
        this.sMSID = sMSID;
    }

    public void setSOURCE(String sOURCE) {
        this.sOURCE = sOURCE;
    }

    public void setVCNO(String vCNO) {
        this.vCNO = vCNO;
    }

    public void setZtRowID(String ztRowID) {
        this.ztRowID = ztRowID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order differs from the field declarations, with SOURCE written second. It must stay
        // in step with the Parcel constructor, because reading is by position only.
        parcel.writeString(brand);
        parcel.writeString(sOURCE);
        parcel.writeString(dealerID);
        // writeList writes each element through writeValue, so the OBOAddAlaCarteList items go in
        // as Parcelables, and reading them back needs a class loader.
        parcel.writeList(oBOAddAlaCarteList);
        parcel.writeString(sMSID);
        parcel.writeString(vCNO);
        parcel.writeString(ztRowID);
    }

    protected SubmitChannelRequest(Parcel in) {
        brand = in.readString();
        sOURCE = in.readString();
        dealerID = in.readString();
        // readList appends into the list it is given instead of returning a new one, so a fresh
        // ArrayList must exist first. The class loader lets each entry be rebuilt through
        // OBOAddAlaCarteList's CREATOR.
        oBOAddAlaCarteList = new ArrayList();
        in.readList(oBOAddAlaCarteList, OBOAddAlaCarteList.class.getClassLoader());
        sMSID = in.readString();
        vCNO = in.readString();
        ztRowID = in.readString();
    }

    public static final Parcelable.Creator<SubmitChannelRequest> CREATOR = new Parcelable.Creator<SubmitChannelRequest>() {
        @Override
        public SubmitChannelRequest createFromParcel(Parcel in) {
            return new SubmitChannelRequest(in);
        }

        @Override
        public SubmitChannelRequest[] newArray(int size) {
            return new SubmitChannelRequest[size];
        }
    };
}
