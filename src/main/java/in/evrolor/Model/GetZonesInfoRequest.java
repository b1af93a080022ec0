/*
 * Holds six string parameters of a request: a renewal process type, process and business operation
 * IDs, a source, an ST2 flag and a zone code. Each is stored under a JSON key named after its
 * field. toString prints the object as JSON, and the object can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share one fixed field
 * order, and CREATOR ties that constructor to Android's unparceling.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetZonesInfoRequest implements Parcelable{

    /**
     * This empty constructor lets callers build an instance and fill it with setters. CREATOR uses
     * the protected constructor below to restore an instance from a Parcel.
     */
    public GetZonesInfoRequest(){
    }

    @Expose
    @SerializedName("RenewalProcessType")
    String RenewalProcessType;

    @Expose
    @SerializedName("ProcessID")
    String ProcessID;

    @Expose
    @SerializedName("BizOperationID")
    String BizOperationID;

    @Expose
    @SerializedName("Source")
    String Source;

    @Expose
    @SerializedName("ST2Flag")
    String ST2Flag;

    @Expose
    @SerializedName("ZoneCode")
    String ZoneCode;

    public String getBizOperationID(){
        return BizOperationID;
    }

    public String getProcessID(){
        return ProcessID;
    }

    public String getRenewalProcessType(){
        return RenewalProcessType;
    }

    public String getST2Flag(){
        return ST2Flag;
    }

    public String getSource(){
        return Source;
    }

    public String getZoneCode(){
        return ZoneCode;
    }

    public void setBizOperationID(String BizOperationID){
        this.BizOperationID = BizOperationID;
    }

    public void setProcessID(String ProcessID){
        this.ProcessID = ProcessID;
    }

    public void setRenewalProcessType(String RenewalProcessType){
        this.RenewalProcessType = RenewalProcessType;
    }

    public void setST2Flag(String ST2Flag){
        this.ST2Flag = ST2Flag;
    }

    public void setSource(String Source){
        this.Source = Source;
    }

    public void setZoneCode(String ZoneCode){
        this.ZoneCode = ZoneCode;
    }

    @Override
    public String toString(){
        // Uses a default Gson, so all six fields are written whether or not they have @Expose, and
        // null fields are left out. Setting only ZoneCode to "Z1" gives {"ZoneCode":"Z1"}.
        GsonBuilder provider = new GsonBuilder();
        Gson gson = provider.create();
        return gson.toJson(this, GetZonesInfoRequest.class);
    }

    /*****************************************************
     * Parcel Implementation
     *****************************************************/

    @Override
    public void writeToParcel(Parcel out, int flag){
        // The order here must match the reads in the Parcel constructor exactly. Swapping two
        // writes would silently put each value into the other's field on restore.
        out.writeString(RenewalProcessType);
        out.writeString(ProcessID);
        out.writeString(BizOperationID);
        out.writeString(Source);
        out.writeString(ST2Flag);
        out.writeString(ZoneCode);
    }

    @Override
    public int describeContents(){
        return 0;
    }

    protected GetZonesInfoRequest(Parcel in){
        this.RenewalProcessType = in.readString();
        this.ProcessID = in.readString();
        this.BizOperationID = in.readString();
        this.Source = in.readString();
        this.ST2Flag = in.readString();
        this.ZoneCode = in.readString();
    }

    /**
     * CREATOR must be public static final for Android to find it. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<GetZonesInfoRequest> CREATOR = new Creator<GetZonesInfoRequest>(){
        @Override
        public GetZonesInfoRequest createFromParcel(Parcel source){
            return new GetZonesInfoRequest(source);
        }

        @Override
        public GetZonesInfoRequest[] newArray(int size){
            return new GetZonesInfoRequest[size];
        }
    };

    /*****************************************************
     * Parcel Implementation
     *****************************************************/
}
