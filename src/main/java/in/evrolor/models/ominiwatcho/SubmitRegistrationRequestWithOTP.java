package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request to register a Watcho user.
 */
public class SubmitRegistrationRequestWithOTP {

    @SerializedName("Organization")
    @Expose
    private String organization;

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("Password")
    @Expose
    private String password;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;

    @SerializedName("Gender")
    @Expose
    private String gender;

    @SerializedName("UserCategory")
    @Expose
    private String userCategory;

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserCategory() {
        return userCategory;
    }

    public void setUserCategory(String userCategory) {
        this.userCategory = userCategory;
    }

    @SerializedName("Source")
    @Expose
    public String Source;

    @SerializedName("deviceID")
    @Expose
    public String deviceID;

    @SerializedName("userId")
    @Expose
    public String userId;

    @SerializedName("userType")
    @Expose
    public String userType;
}
