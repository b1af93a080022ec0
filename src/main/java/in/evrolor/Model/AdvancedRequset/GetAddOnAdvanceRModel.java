/*
 * Bundles the parameters of an add-on lookup, mostly int IDs plus a few free-text strings, into a
 * mutable Parcelable so the set can travel in an Intent or Bundle. Callers fill it through setters
 * after the no-argument constructor. Nothing is checked, so unset ints stay 0 and unset strings
 * stay null. writeToParcel and the Parcel constructor form a pair that must agree field by field
 * on order and type.
 */
package in.evrolor.Model.AdvancedRequset;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAddOnAdvanceRModel implements Parcelable {
    public int SchemeId;
    public int LangZoneId;
    public int StateId;
    public int BizOps;
    public int BoxType;
    public int VirtualPackId;
    public String SelectedAlacarte;
    public String Filter;
    public int TicketNo;
    public String Source;
    /**
     * Pincode is an int here, unlike the String in AdvancedRequestModel, so callers must parse it
     * before setting it, and leading zeros are not kept.
     */
    public int Pincode;

    public int getPincode() {
        return Pincode;
    }

    public void setPincode(int pincode) {
        Pincode = pincode;
    }

    public GetAddOnAdvanceRModel() {
    }

    public int getBizOps() {
        return BizOps;
    }

    public int getBoxType() {
        return BoxType;
    }

    public String getFilter() {
        return Filter;
    }

    public int getLangZoneId() {
        return LangZoneId;
    }

    public String getSource() {
        return Source;
    }

    public int getStateId() {
        return StateId;
    }

    public int getTicketNo() {
        return TicketNo;
    }

    public int getVirtualPackId() {
        return VirtualPackId;
    }

    public void setBizOps(int bizOps) {
        BizOps = bizOps;
    }

    public void setBoxType(int boxType) {
        BoxType = boxType;
    }

    public void setFilter(String filter) {
        Filter = filter;
    }

    public void setLangZoneId(int langZoneId) {
        LangZoneId = langZoneId;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setStateId(int stateId) {
        StateId = stateId;
    }

    public void setTicketNo(int ticketNo) {
        TicketNo = ticketNo;
    }

    public void setVirtualPackId(int virtualPackId) {
        VirtualPackId = virtualPackId;
    }

    public int getSchemeId() {
        return SchemeId;
    }

    public String getSelectedAlacarte() {
        return SelectedAlacarte;
    }

    public void setSchemeId(int schemeId) {
        SchemeId = schemeId;
    }

    public void setSelectedAlacarte(String selectedAlacarte) {
        SelectedAlacarte = selectedAlacarte;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values in a fixed sequence: six ints, two strings, an int, a string and an
     * int. The constructor below must read the same sequence. Swapping Filter and TicketNo on one
     * side only would misalign every read after them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.SchemeId);
        dest.writeInt(this.LangZoneId);
        dest.writeInt(this.StateId);
        dest.writeInt(this.BizOps);
        dest.writeInt(this.BoxType);
        dest.writeInt(this.VirtualPackId);
        dest.writeString(this.SelectedAlacarte);
        dest.writeString(this.Filter);
        dest.writeInt(this.TicketNo);
        dest.writeString(this.Source);
        dest.writeInt(this.Pincode);
    }

    /**
     * Rebuilds an instance purely by position, so each read call mirrors the write call at the
     * same place in writeToParcel.
     */
    protected GetAddOnAdvanceRModel(Parcel in) {
        this.SchemeId = in.readInt();
        this.LangZoneId = in.readInt();
        this.StateId = in.readInt();
        this.BizOps = in.readInt();
        this.BoxType = in.readInt();
        this.VirtualPackId = in.readInt();
        this.SelectedAlacarte = in.readString();
        this.Filter = in.readString();
        this.TicketNo = in.readInt();
        this.Source = in.readString();
        this.Pincode = in.readInt();
    }

    /**
     * CREATOR is the static field the Android framework looks up by name to unparcel this class.
     * It must stay public static final under this exact name. newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<GetAddOnAdvanceRModel> CREATOR = new Parcelable.Creator<GetAddOnAdvanceRModel>() {
        @Override
        public GetAddOnAdvanceRModel createFromParcel(Parcel source) {
            return new GetAddOnAdvanceRModel(source);
        }

        @Override
        public GetAddOnAdvanceRModel[] newArray(int size) {
            return new GetAddOnAdvanceRModel[size];
        }
    };
}
