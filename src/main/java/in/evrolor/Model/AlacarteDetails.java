package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Paid a-la-carte selection of an activation: the total amount and the selected list.
 */
public class AlacarteDetails implements Serializable {

    @SerializedName("AllAlacarteAmnt")
    @Expose
    private int allAlacarteAmnt;

    @SerializedName("AllAlacarteList")
    @Expose
    private String allAlacarteList;

    public int getAllAlacarteAmnt() {
        return allAlacarteAmnt;
    }

    public void setAllAlacarteAmnt(int allAlacarteAmnt) {
        this.allAlacarteAmnt = allAlacarteAmnt;
    }

    public String getAllAlacarteList() {
        return allAlacarteList;
    }

    public void setAllAlacarteList(String allAlacarteList) {
        this.allAlacarteList = allAlacarteList;
    }
}
