/*
 * Holds an error report that Gson maps to JSON and Android can carry in a Parcel. The five string
 * fields go through the Parcel in one fixed order: appName, appVersion, userId, errorType,
 * errorDescription. Two fields leave under different JSON names: errorType as "exceptionType" and
 * errorDescription as "exceptionDetail".
 */
package in.evrolor.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ApiErrorLog implements Parcelable {

    /**
     * This public Parcel constructor reads the strings in the same order that writeToParcel writes
     * them; reordering either side swaps the values between fields.
     */
    public ApiErrorLog(Parcel source) {
        this.appName = source.readString();
        this.appVersion = source.readString();
        this.userId = source.readString();
        this.errorType = source.readString();
        this.errorDescription = source.readString();
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @SerializedName("appName")
    String appName;
    @SerializedName("appVersion")
    String appVersion;
    @SerializedName("userId")
    String userId;
    /**
     * Renaming this key, or the one on errorDescription, changes the JSON that is produced.
     */
    @SerializedName("exceptionType")
    String errorType;
    @SerializedName("exceptionDetail")
    String errorDescription;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appName);
        dest.writeString(this.appVersion);
        dest.writeString(this.userId);
        dest.writeString(this.errorType);
        dest.writeString(this.errorDescription);
    }

    /**
     * The no-argument constructor leaves every field null until it is set.
     */
    public ApiErrorLog() {
    }


    public static final Creator<ApiErrorLog> CREATOR = new Creator<ApiErrorLog>() {
        @Override
        public ApiErrorLog createFromParcel(Parcel source) {
            return new ApiErrorLog(source);
        }

        @Override
        public ApiErrorLog[] newArray(int size) {
            return new ApiErrorLog[size];
        }
    };
}
