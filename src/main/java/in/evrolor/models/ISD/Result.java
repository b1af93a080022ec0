/*
 * Holds the body of an activation reply as a list of per-brand rows. The list is null when
 * "ActivationDetails" is missing and empty when the array is [].
 */
package in.evrolor.models.ISD;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {
    @SerializedName("ActivationDetails")
    @Expose
    private List<ActivationDetail> activationDetails = null;

    public List<ActivationDetail> getActivationDetails() {
        return activationDetails;
    }

    public void setActivationDetails(List<ActivationDetail> activationDetails) {
        this.activationDetails = activationDetails;
    }
}
