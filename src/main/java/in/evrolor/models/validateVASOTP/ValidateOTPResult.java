/*
 * Holds the UserID returned after an OTP check; the boxed Long stays null when the key is missing.
 */
package in.evrolor.models.validateVASOTP;

import com.google.gson.annotations.SerializedName;

public class ValidateOTPResult {

    @SerializedName("UserID")
    private Long mUserID;

    public Long getUserID() {
        return mUserID;
    }

    public void setUserID(Long userID) {
        mUserID = userID;
    }

}
