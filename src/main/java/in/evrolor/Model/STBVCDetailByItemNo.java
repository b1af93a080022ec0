/*
 * Maps a JSON object for one item, with its number and code plus three lists of detail, pairing
 * and location records, through Gson's SerializedName keys. It has getters for everything but
 * setters only for the three lists.
 */
package in.evrolor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class STBVCDetailByItemNo {
    @SerializedName("itemNo")
    String itemNo;

    @SerializedName("itemCode")
    int itemCode;

    /**
     * Gson leaves a list null when its key is absent from the JSON, so any of the three list
     * getters can return null.
     */
    @SerializedName("MMTDetail")
    private ArrayList<MMTDetail> mmtDetail;

    @SerializedName("STBVCParingInfo")
    private ArrayList<MMTSTBVCParingInfo> stbVCParingInfo;

    @SerializedName("ItemLocationList")
    private ArrayList<MMTItemLocation> itemLocationList;

    public int getItemCode() {
        return itemCode;
    }

    public ArrayList<MMTItemLocation> getItemLocationList() {
        return itemLocationList;
    }

    public String getItemNo() {
        return itemNo;
    }

    public ArrayList<MMTDetail> getMmtDetail() {
        return mmtDetail;
    }

    public ArrayList<MMTSTBVCParingInfo> getStbVCParingInfo() {
        return stbVCParingInfo;
    }

    public void setItemLocationList(ArrayList<MMTItemLocation> itemLocationList) {
        this.itemLocationList = itemLocationList;
    }

    public void setMmtDetail(ArrayList<MMTDetail> mmtDetail) {
        this.mmtDetail = mmtDetail;
    }

    public void setStbVCParingInfo(ArrayList<MMTSTBVCParingInfo> stbVCParingInfo) {
        this.stbVCParingInfo = stbVCParingInfo;
    }
}
