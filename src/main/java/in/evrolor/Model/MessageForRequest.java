/*
 * Holds a message category, a display flag and the message text, which Gson reads from
 * MsgTypeCategory, IsMsgToBeDisplayed and MsgText. The object can be passed between Android
 * components as a Parcelable.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageForRequest implements Parcelable {
	@Expose
	@SerializedName("MsgTypeCategory")
	private String msgTypeCategory;
	@Expose
	@SerializedName("IsMsgToBeDisplayed")
	private Integer isMsgToBeDisplayed;
	@Expose
	@SerializedName("MsgText")
	private String msgText;

	/**
	 * Returns the same CREATOR instance that the static field holds.
	 */
	public static Parcelable.Creator<MessageForRequest> getCREATOR() {
		return CREATOR;
	}

	public String getMsgTypeCategory() {
		return msgTypeCategory;
	}

	public void setMsgTypeCategory(String msgTypeCategory) {
		this.msgTypeCategory = msgTypeCategory;
	}

	public Integer getIsMsgToBeDisplayed() {
		return isMsgToBeDisplayed;
	}

	public void setIsMsgToBeDisplayed(Integer isMsgToBeDisplayed) {
		this.isMsgToBeDisplayed = isMsgToBeDisplayed;
	}

	public String getMsgText() {
		return msgText;
	}

	public void setMsgText(String msgText) {
		this.msgText = msgText;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel cannot hold a null int, so a marker byte goes first. A null flag writes only
		// 0x00, while a flag of 1 writes 0x01 and then the int 1.
		if (isMsgToBeDisplayed == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeInt(isMsgToBeDisplayed);
		}
		dest.writeString(msgText);
		dest.writeString(msgTypeCategory);
	}

	protected MessageForRequest(Parcel in) {
		// Reads the marker byte before anything else, mirroring writeToParcel. The text and then
		// the category follow in the order they were written.
		if (in.readByte() == 0x00) {
			isMsgToBeDisplayed = null;
		} else {
			isMsgToBeDisplayed = in.readInt();
		}
		msgText = in.readString();
		msgTypeCategory = in.readString();
	}

	public static final Creator<MessageForRequest> CREATOR = new Creator<MessageForRequest>() {
		@Override
		public MessageForRequest createFromParcel(Parcel in) {
			return new MessageForRequest(in);
		}

		@Override
		public MessageForRequest[] newArray(int size) {
			return new MessageForRequest[size];
		}
	};
}
