/*
 * Holds one transaction record: source reference, target entity, amounts, balances, wallet and
 * item numbers, an optional voucher date and id, and a free-text detail. It travels between
 * Android components as a Parcelable. The fifteen fields are written and read in one fixed order,
 * and the nullable Date is encoded as a long.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TransactonDetails implements Parcelable {
   /**
    * Every String field starts as "" and every number as 0, so a freshly built object has no null
    * text until a setter passes null.
    */
   private String sourceRefNo="";
 private String sourceRefDate="";
 private String entityTypeTo="";
 private int entityIDTo=0;
 private String entityToName="";
 private double totalAmount=0.0;
 private String walletName="";
 private String itemNo="";
 private String webRequestFormNo="";
 private double entityFromCurrentBalance=0.0;
 private double entityToCurrentBalance=0.0;
 private long itemRequestLogID=0;



    public  String getBasicDetail(){
        return basicDetail;
    }
    public void setBasicDetail(String basicDetail) {
        this.basicDetail = basicDetail;
    }

 public String getSourceRefNo() {
	return sourceRefNo;
}
public String getSourceRefDate() {
	return sourceRefDate;
}
public String getEntityTypeTo() {
	return entityTypeTo;
}
public int getEntityIDTo() {
	return entityIDTo;
}
public String getEntityToName() {
	return entityToName;
}
public double getTotalAmount() {
	return totalAmount;
}
public String getWalletName() {
	return walletName;
}
public String getItemNo() {
	return itemNo;
}
public String getWebRequestFormNo() {
	return webRequestFormNo;
}
public double getEntityFromCurrentBalance() {
	return entityFromCurrentBalance;
}
public double getEntityToCurrentBalance() {
	return entityToCurrentBalance;
}
public long getItemRequestLogID() {
	return itemRequestLogID;
}
public void setSourceRefNo(String sourceRefNo) {
	this.sourceRefNo = sourceRefNo;
}
public void setSourceRefDate(String sourceRefDate) {
	this.sourceRefDate = sourceRefDate;
}
public void setEntityTypeTo(String entityTypeTo) {
	this.entityTypeTo = entityTypeTo;
}
public void setEntityIDTo(int entityIDTo) {
	this.entityIDTo = entityIDTo;
}
public void setEntityToName(String entityToName) {
	this.entityToName = entityToName;
}
public void setTotalAmount(double totalAmount) {
	this.totalAmount = totalAmount;
}
public void setWalletName(String walletName) {
	this.walletName = walletName;
}
public void setItemNo(String itemNo) {
	this.itemNo = itemNo;
}
public void setWebRequestFormNo(String webRequestFormNo) {
	this.webRequestFormNo = webRequestFormNo;
}
public void setEntityFromCurrentBalance(double entityFromCurrentBalance) {
	this.entityFromCurrentBalance = entityFromCurrentBalance;
}
public void setEntityToCurrentBalance(double entityToCurrentBalance) {
	this.entityToCurrentBalance = entityToCurrentBalance;
}
public void setItemRequestLogID(long itemRequestLogID) {
	this.itemRequestLogID = itemRequestLogID;
}
public Date getVoucherDate() {
	return voucherDate;
}
public long getVoucherID() {
	return voucherID;
}
public void setVoucherDate(Date voucherDate) {
	this.voucherDate = voucherDate;
}
public void setVoucherID(long voucherID) {
	this.voucherID = voucherID;
}
	/**
	 * These three fields are declared after the accessors but are still part of the parcel.
	 * voucherDate is the only field that starts out null.
	 */
	private Date voucherDate=null;
	private long voucherID=0;
	private String basicDetail="";



	public TransactonDetails() {
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}



	/**
	 * Write order: six strings and numbers for source and target, the amount, three strings, two
	 * balances, the log id, the voucher date as epoch milliseconds, the voucher id, then
	 * basicDetail. The Parcel constructor must mirror this order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(sourceRefNo);
		dest.writeString(sourceRefDate);
		dest.writeString(entityTypeTo);
		dest.writeInt(entityIDTo);
		dest.writeString(entityToName);
		dest.writeDouble(totalAmount);
		dest.writeString(walletName);
		dest.writeString(itemNo);
		dest.writeString(webRequestFormNo);
		dest.writeDouble(entityFromCurrentBalance);
		dest.writeDouble(entityToCurrentBalance);
		dest.writeLong(itemRequestLogID);
		// -1 marks a missing voucher date
		dest.writeLong(voucherDate!=null ? voucherDate.getTime() : -1);
		dest.writeLong(voucherID);
		dest.writeString(basicDetail);
	}
	
	public static final Parcelable.Creator<TransactonDetails> CREATOR = new Parcelable.Creator<TransactonDetails>() {
		@Override
		public TransactonDetails createFromParcel(Parcel in) {
			return new TransactonDetails(in);
		}

		@Override
		public TransactonDetails[] newArray(int size) {
			return new TransactonDetails[size];
		}
	};

	/**
	 * Rebuilds an instance by reading fields in the same sequence writeToParcel used. Each read
	 * consumes the next value, so the order, not the name, decides which field gets which value.
	 */
	protected TransactonDetails(Parcel in) {
		sourceRefNo = in.readString();
		sourceRefDate = in.readString();
		entityTypeTo = in.readString();
		entityIDTo = in.readInt();
		entityToName = in.readString();
		totalAmount = in.readDouble();
		walletName = in.readString();
		itemNo = in.readString();
		webRequestFormNo = in.readString();
		entityFromCurrentBalance = in.readDouble();
		entityToCurrentBalance = in.readDouble();
		itemRequestLogID = in.readLong();
		// The date arrives as a long because Parcel has no Date type. A value of -1 becomes null;
		// any other value, such as 1700000000000, becomes new Date(1700000000000).
		long tmpVoucherDate  = in.readLong();
		// Because -1 is the marker, a Date whose getTime() is exactly -1 (one millisecond before
		// the epoch) also reads back as null.
		this.voucherDate = tmpVoucherDate!= -1 ? new Date(tmpVoucherDate) : null;
		voucherID = in.readLong();
		basicDetail = in.readString();
	}
}
