/*
 * Carries the settings of one payment gateway entry, numeric identifiers plus name, URL, user
 * name, account number, password and return URL strings, mapped to JSON keys through
 * SerializedName for Gson. Between Android components it travels as a Parcel, with writeToParcel
 * and the Parcel constructor handling the two ints and six strings in the same order, and CREATOR
 * rebuilding instances for the framework. Unlike the request classes it has no toString override,
 * so printing it gives the default Object form rather than JSON.
 */
package in.evrolor.Model.SubmitBroadcasterOptimizedPackt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentGateway implements Parcelable {


@SerializedName("ID")
@Expose
private int iD;
@SerializedName("BankRowID")
@Expose
private int bankRowID;
@SerializedName("Name")
@Expose
private String name;
@SerializedName("PGURL")
@Expose
private String pGURL;
@SerializedName("PGUserName")
@Expose
private String pGUserName;
@SerializedName("PGAccountNo")
@Expose
private String pGAccountNo;
@SerializedName("PGPassword")
@Expose
private String pGPassword;
@SerializedName("PGReturnUrl")
@Expose
private String pGReturnUrl;

public int getBankRowID() {
return bankRowID;
}

public int getID() {
return iD;
}

public String getName() {
return name;
}

public String getPGAccountNo() {
return pGAccountNo;
}

public String getPGPassword() {
return pGPassword;
}

public String getPGReturnUrl() {
return pGReturnUrl;
}

public String getPGURL() {
return pGURL;
}

public String getPGUserName() {
return pGUserName;
}

public void setBankRowID(int bankRowID) {
this.bankRowID = bankRowID;
}

public void setID(int iD) {
this.iD = iD;
}

public void setName(String name) {
this.name = name;
}

public void setPGAccountNo(String pGAccountNo) {
this.pGAccountNo = pGAccountNo;
}

public void setPGPassword(String pGPassword) {
this.pGPassword = pGPassword;
}

public void setPGReturnUrl(String pGReturnUrl) {
this.pGReturnUrl = pGReturnUrl;
}

public void setPGURL(String pGURL) {
this.pGURL = pGURL;
}

public void setPGUserName(String pGUserName) {
this.pGUserName = pGUserName;
}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two ints come first, then six strings; the Parcel constructor must read them in exactly
        // this order, because a Parcel is a flat sequence and a shift of one entry misassigns
        // every later field.
        dest.writeInt(this.iD);
        dest.writeInt(this.bankRowID);
        dest.writeString(this.name);
        dest.writeString(this.pGURL);
        dest.writeString(this.pGUserName);
        dest.writeString(this.pGAccountNo);
        dest.writeString(this.pGPassword);
        dest.writeString(this.pGReturnUrl);
    }

    public PaymentGateway() {
    }

    protected PaymentGateway(Parcel in) {
        this.iD = in.readInt();
        this.bankRowID = in.readInt();
        this.name = in.readString();
        this.pGURL = in.readString();
        this.pGUserName = in.readString();
        this.pGAccountNo = in.readString();
        this.pGPassword = in.readString();
        this.pGReturnUrl = in.readString();
    }

    /**
     * The framework looks up this static field by name to rebuild a PaymentGateway, and newArray
     * supplies correctly typed arrays when several are unparceled together.
     */
    public static final Parcelable.Creator<PaymentGateway> CREATOR = new Parcelable.Creator<PaymentGateway>() {
        @Override
        public PaymentGateway createFromParcel(Parcel source) {
            return new PaymentGateway(source);
        }

        @Override
        public PaymentGateway[] newArray(int size) {
            return new PaymentGateway[size];
        }
    };
}
