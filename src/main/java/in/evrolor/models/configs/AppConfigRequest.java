/*
 * Request body describing the app for a configuration call: fixed app name and type, an optional
 * user id, the device model, the app version and a signature. The constructor captures the
 * signature, version and device model once, when the request is created. Setters can replace these
 * values afterwards.
 */
package in.evrolor.models.configs;

import androidx.annotation.Keep;

import app.config2.ChannelIds;

import app.util.SessionManager;
import app.util.SignatureVerifier;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class AppConfigRequest {
    @SerializedName("AppName")
    private final String AppName = "dishTradeApp";

    @SerializedName("AppType")
    private final String appType = "" + ChannelIds.retryLimit;

    /**
     * Starts as an empty string rather than null, so Gson, which skips null fields by default,
     * still sends the key before setUserId is called.
     */
    @SerializedName("UserID")
    private String userId = "";

    @SerializedName("DeviceModel")
    private String DeviceModel;

    @SerializedName("AppVersion")
    private String AppVersion;

    @SerializedName("AppSignature")
    private String AppSignature;

    public AppConfigRequest() {
        String validSignature = new SignatureVerifier().getValidSignature();
        // Throws if the verifier returns null, so a request is never built without a signature
        // value.
        Intrinsics.checkNotNullExpressionValue(validSignature, "TamperCheck().getAppSignature()");
        this.AppSignature = validSignature;
        this.AppVersion = "9.9.59";
        this.DeviceModel = SessionManager.factory.getDeviceModel();
    }

    public final String getAppName() {
        return this.AppName;
    }

    public final String getAppSignature() {
        return this.AppSignature;
    }

    public final String getAppType() {
        return this.appType;
    }

    public final String getAppVersion() {
        return this.AppVersion;
    }

    public final String getDeviceModel() {
        return this.DeviceModel;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * This setter and the other two Intrinsics-checked setters reject null with an exception;
     * setUserId alone accepts null.
     */
    public final void setAppSignature(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.AppSignature = str;
    }

    public final void setAppVersion(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.AppVersion = str;
    }

    public final void setDeviceModel(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.DeviceModel = str;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }
}
