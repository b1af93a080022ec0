/*
 * Holds five text values of a request, and Gson maps each one to a fixed JSON key, for example
 * SMSID to SmsID. Callers fill the object through setters, and toString renders it as JSON.
 */
package in.evrolor.Model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPackageWiseChannelsGainLossRequest{

    @Expose
    @SerializedName("SmsID")
    String SMSID;
    @Expose
    @SerializedName("ZoneID")
    String ZoneID;
    @Expose
    @SerializedName("CurrentChannelList")
    String CurrentChannelList;
    @Expose
    @SerializedName("OptimizerChannelsList")
    String OptimizerChannelsList;

    @Expose
    @SerializedName("ISComparedWithCurrent")
    String ISComparedWithCurrent;

    public String getCurrentChannelList(){
        return CurrentChannelList;
    }

    public String getISComparedWithCurrent(){
        return ISComparedWithCurrent;
    }

    public String getOptimizerChannelsList(){
        return OptimizerChannelsList;
    }

    public String getSMSID(){
        return SMSID;
    }

    public String getZoneID(){
        return ZoneID;
    }

    public void setCurrentChannelList(String CurrentChannelList){
        this.CurrentChannelList = CurrentChannelList;
    }

    public void setISComparedWithCurrent(String ISComparedWithCurrent){
        this.ISComparedWithCurrent = ISComparedWithCurrent;
    }

    public void setOptimizerChannelsList(String OptimizerChannelsList){
        this.OptimizerChannelsList = OptimizerChannelsList;
    }

    public void setSMSID(String SMSID){
        this.SMSID = SMSID;
    }

    public void setZoneID(String ZoneID){
        this.ZoneID = ZoneID;
    }

    @Override
    public String toString(){
        // A new default Gson is built on each call, so excludeFieldsWithoutExposeAnnotation is off
        // and every field is written whether or not it has @Expose. Gson drops null fields by
        // default, so with only ZoneID set to "7" the result is {"ZoneID":"7"}.
        GsonBuilder provider = new GsonBuilder();
        Gson gson = provider.create();
        return gson.toJson(this, GetPackageWiseChannelsGainLossRequest.class);
    }
}
