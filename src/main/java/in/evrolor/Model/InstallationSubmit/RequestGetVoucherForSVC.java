package in.evrolor.Model.InstallationSubmit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for the voucher of a service visit charge.
 */
public class RequestGetVoucherForSVC {

    @SerializedName("UserID")
    @Expose
    private String userID;

    @SerializedName("SelectedOrganization")
    @Expose
    private String selectedOrganization;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setSelectedOrganization(String selectedOrganization) {
        this.selectedOrganization = selectedOrganization;
    }
}
