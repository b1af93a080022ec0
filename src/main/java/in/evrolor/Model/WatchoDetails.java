/*
 * Holds a VC number, an existence flag kept as text, and remarks. The three strings are passed
 * through a Parcel, written and read in the same order: VCNO, IsExists, Remarks.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WatchoDetails implements Parcelable  {
	private String VCNO = "";
	private String IsExists = "";
    private String Remarks="";
    public WatchoDetails() {
    }
	public String getVCNO() {
		return VCNO;
	}
	public void setVCNO(String vcno) {
		VCNO = vcno;
	}
	/**
	 * IsExists is a String, not a boolean, so callers compare its text rather than test it
	 * directly. Its default is "".
	 */
	public String getIsExists() {
		return IsExists;
	}
	public void setIsExists(String isExists) {
		IsExists = isExists;
	}
	public String getRemarks() {
            return Remarks;
        }
        public void setRemarks(String remarks) {
            Remarks = remarks;
        }
    //************************Implements for Parcelable**********************************************
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(VCNO);
        dest.writeString(IsExists);
        dest.writeString(Remarks);
    }

    public static final Parcelable.Creator<WatchoDetails> CREATOR = new Parcelable.Creator<WatchoDetails>() {
        @Override
        public WatchoDetails createFromParcel(Parcel in) {
            return new WatchoDetails(in);
        }

        @Override
        public WatchoDetails[] newArray(int size) {
            return new WatchoDetails[size];
        }
    };

    /**
     * Reads the three strings in the order writeToParcel wrote them.
     */
    protected WatchoDetails(Parcel in) {
        VCNO = in.readString();
        IsExists = in.readString();
        Remarks = in.readString();
    }
}
