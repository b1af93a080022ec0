/*
 * Carries an agent ID and an SMS ID as a Gson-mapped request body. It can also be passed between
 * Android components through a Parcel, because writeToParcel and the Parcel constructor handle the
 * same two fields in the same order.
 */
package in.evrolor.Model.taggingFR;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestAgentID implements Parcelable {

    @Expose
    @SerializedName("AgentID")
    String AgentID;

    @Expose
    @SerializedName("SMSID")
    String SMSID;

    public RequestAgentID()
    {
    }

    public String getSMSID()
    {
        return SMSID;
    }

    /**
     * This accessor pair reads and writes the field sent under the JSON key AgentID.
     */
    public String getUserID()
    {
        return AgentID;
    }

    public void setSMSID(String value)
    {
        this.SMSID = value;
    }

    public void setUserID(String value)
    {
        this.AgentID = value;
    }



    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match the reads in the Parcel constructor, AgentID first, or the
        // two values come back swapped.
        dest.writeString(AgentID);
        dest.writeString(SMSID);
    }

    protected RequestAgentID(Parcel in)
    {
        this.AgentID = in.readString();
        this.SMSID = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<RequestAgentID> CREATOR = new Parcelable.Creator<RequestAgentID>() {
        @Override
        public RequestAgentID createFromParcel(Parcel source) {
            return new RequestAgentID(source);
        }

        @Override
        public RequestAgentID[] newArray(int size) {
            return new RequestAgentID[size];
        }
    };
}
