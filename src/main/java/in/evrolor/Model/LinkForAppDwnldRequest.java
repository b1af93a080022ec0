/*
 * Holds a user ID, an app type ID and a user type as strings under the JSON keys UserId, AppTypeId
 * and UserType. Each getter and setter only reads or writes its own field.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkForAppDwnldRequest {
    @Expose
    @SerializedName("UserId")
    String UserId;
    @Expose
    @SerializedName("AppTypeId")
    String AppTypeId;
    @Expose
    @SerializedName("UserType")
    String UserType;

    public String getAppTypeId(){
        return AppTypeId;
    }

    public String getUserId(){
        return UserId;
    }

    public String getUserType(){
        return UserType;
    }

    public void setAppTypeId(String AppTypeId){
        this.AppTypeId = AppTypeId;
    }

    public void setUserId(String UserId){
        this.UserId = UserId;
    }

    public void setUserType(String UserType){
        this.UserType = UserType;
    }
}
