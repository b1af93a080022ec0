/*
 * Holds one add-on record with channel, service, type, an id and an int opted flag, and is
 * Serializable so Java serialization can write it whole. toString renders it as JSON whose keys
 * are the Java field names, since no field carries SerializedName.
 */
package in.evrolor.Model;

import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class AddsONModel implements Serializable {
    int ChannelID;
    private int IsOpted;
    int ServiceID;
    String Type;
    int id;

    public int getChannelID() {
        return this.ChannelID;
    }

    public int getId() {
        return this.id;
    }

    public int getIsOpted() {
        return this.IsOpted;
    }

    public int getServiceID() {
        return this.ServiceID;
    }

    public String getType() {
        return this.Type;
    }

    public void setChannelID(int ChannelID) {
        this.ChannelID = ChannelID;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOpted(int IsOpted) {
        this.IsOpted = IsOpted;
    }

    public void setServiceID(int ServiceID) {
        this.ServiceID = ServiceID;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    @Override
    public String toString() {
        // A new Gson is built on every call; the private IsOpted field is written too.
        return new GsonBuilder().create().toJson(this, AddsONModel.class);
    }
}
