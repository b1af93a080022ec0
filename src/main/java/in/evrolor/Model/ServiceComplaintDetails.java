/*
 * Carries one complaint's details, four strings and a ticket number, between Android components as
 * a Parcel. The Parcel constructor reads the fields in the order writeToParcel writes them, and
 * the getters and setters pass values through unchanged.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceComplaintDetails implements Parcelable {

    public static final Creator<ServiceComplaintDetails> CREATOR = new Creator<ServiceComplaintDetails>() {
        @Override
        public ServiceComplaintDetails createFromParcel(Parcel in) {
            return new ServiceComplaintDetails(in);
        }

        @Override
        public ServiceComplaintDetails[] newArray(int size) {
            return new ServiceComplaintDetails[size];
        }
    };
    private String vcNo;
    private String name;
    private String switchoff;
    private String callPhone;
    /**
     * Starts at 0 for instances built with the no-arg constructor, and the Parcel constructor
     * overwrites it with whatever was written.
     */
    private int ticketNo = 0;

    public ServiceComplaintDetails() {
    }

    /**
     * Order must match writeToParcel: vcNo, name, switchoff and callPhone as strings, then the
     * int. Reordering only one side would put each string into the wrong field.
     */
    protected ServiceComplaintDetails(Parcel in) {
        vcNo = in.readString();
        name = in.readString();
        switchoff = in.readString();
        callPhone = in.readString();
        ticketNo = in.readInt();
    }

    public String getCallPhone() {
        return callPhone;
    }

    public String getName() {
        return name;
    }

    public String getSwitchoff() {
        return switchoff;
    }

    public int getTicketNo() {
        return ticketNo;
    }

    public String getVcNo() {
        return vcNo;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSwitchoff(String switchoff) {
        this.switchoff = switchoff;
    }

    public void setTicketNo(int ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vcNo);
        dest.writeString(name);
        dest.writeString(switchoff);
        dest.writeString(callPhone);
        dest.writeInt(ticketNo);
    }
}
