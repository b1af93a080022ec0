/*
 * Single-field request body for checking a mobile number.
 */
package in.evrolor.gsb_data.data.model.gsb_details.verifyrmn;

import com.google.gson.annotations.SerializedName;

//use for RMN Validate Request
public final class GsbVerifyrmnReq {

 /**
  * The Java field is called name, but Gson writes it under RMN, so that is the only key in the
  * JSON.
  */
 @SerializedName("RMN")
    private String name;

    public GsbVerifyrmnReq(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

}
