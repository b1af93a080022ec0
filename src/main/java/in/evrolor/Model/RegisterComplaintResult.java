/*
 * Wraps the single string result of a complaint registration so it can be passed either through
 * Java serialization or as an Android Parcelable.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RegisterComplaintResult implements Serializable, Parcelable
{
    private String registerComplaintNewResult;

    /**
     * Starts the result as an empty string rather than null, so a caller reading it before it is
     * set gets an empty string.
     */
    public RegisterComplaintResult()
    {
        registerComplaintNewResult = "";
    }

    public String getRegisterComplaintNewResult() {
        return registerComplaintNewResult;
    }

    public void setRegisterComplaintNewResult(String registerComplaintNewResult) {
        this.registerComplaintNewResult = registerComplaintNewResult;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.registerComplaintNewResult);
    }

    /**
     * Reads back the one string that writeToParcel wrote; a null written there comes back null.
     */
    protected RegisterComplaintResult(Parcel in)
    {
        this.registerComplaintNewResult = in.readString();
    }

    public static final Creator<RegisterComplaintResult> CREATOR = new Creator<RegisterComplaintResult>()
    {
        @Override
        public RegisterComplaintResult createFromParcel(Parcel source)
        {
            return new RegisterComplaintResult(source);
        }

        @Override
        public RegisterComplaintResult[] newArray(int size)
        {
            return new RegisterComplaintResult[size];
        }
    };
}
