/*
 * Holds five string fields from a payment reply: "id", "txnid", "mode", "addedon" and "field9".
 * Each is marked @Expose, so it stays in use even with a Gson that requires that annotation.
 * Values are kept as raw text, and nothing here parses "addedon" or checks "mode".
 */
package in.evrolor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayUResponseModel {

    /**
     * The fields are package-private, so code in this package can reach them directly as well as
     * through the setters.
     */
    @Expose
    @SerializedName("id")
    String id;
    @Expose
    @SerializedName("txnid")
    String txnid;
    @Expose
    @SerializedName("mode")
    String mode;
    @Expose
    @SerializedName("addedon")
    String addedon;
    @Expose
    @SerializedName("field9")
    String field9;

    public String getId() {
        return id;
    }

    public String getTxnid() {
        return txnid;
    }

    public String getMode() {
        return mode;
    }

    public String getAddedon() {
        return addedon;
    }

    public String getField9() {
        return field9;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }

    public void setField9(String field9) {
        this.field9 = field9;
    }

}
