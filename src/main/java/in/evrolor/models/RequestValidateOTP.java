/*
 * Holds an OTP validation payload of four public fields mapped to JSON keys, with accessors only
 * for the update flag and source; the identifier and OTP are set on the fields directly.
 */
package in.evrolor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestValidateOTP {



/**
 * As a primitive int, this defaults to 0 and is written to the JSON even if never set.
 */
@SerializedName("IsUpdate")
@Expose
public int IsUpdate;
@SerializedName("consIdentifier")
@Expose
public String consIdentifier;
@SerializedName("OTP")
@Expose
public String oTP;
@SerializedName("source")
@Expose
public String source;

public int getIsUpdate() {
        return IsUpdate;
    }

public void setIsUpdate(int isUpdate) {
        this.IsUpdate = isUpdate;
    }

public String getSource() {
        return source;
    }

public void setSource(String source) {
        this.source = source;
    }

}
