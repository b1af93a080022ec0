package in.evrolor.Model;

import com.google.gson.GsonBuilder;

import java.io.Serializable;

/**
 * Until set, every int field reads 0 and Type reads null.
 */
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

    public void setChannelID(int i) {
        this.ChannelID = i;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setIsOpted(int i) {
        this.IsOpted = i;
    }

    public void setServiceID(int i) {
        this.ServiceID = i;
    }

    public void setType(String str) {
        this.Type = str;
    }

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this, AddsONModel.class);
    }
}
