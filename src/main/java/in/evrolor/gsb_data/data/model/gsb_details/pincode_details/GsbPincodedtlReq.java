/*
 * Request body holding one value, which Gson writes under the key Pincode even though the field
 * and its accessors are called name.
 */
package in.evrolor.gsb_data.data.model.gsb_details.pincode_details;

import com.google.gson.annotations.SerializedName;

public final class GsbPincodedtlReq {
    @SerializedName("Pincode")
    private String name;

    public GsbPincodedtlReq(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
