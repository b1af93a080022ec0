/*
 * Receives a reply whose Data array Gson turns into a list of Dealers, alongside an error code and
 * message.
 */
package in.evrolor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.Dealers;

import java.util.ArrayList;

public class TaggedDealerResponse {



/**
 * Starts null and stays null when the reply has no Data key, so callers must check for null before
 * iterating.
 */
@SerializedName("Data")
@Expose
public ArrayList<Dealers> result = null;
/**
 * Integer, so a missing code reads as null, not 0.
 */
@SerializedName("ErrorCode")
@Expose
public Integer errorCode;
@SerializedName("ErrorMsg")
@Expose
public String errorMsg;

public Integer getErrorCode() {
        return errorCode;
    }

public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

public String getErrorMsg() {
        return errorMsg;
    }

public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

public ArrayList<Dealers> getResult() {
        return result;
    }

public void setResult(ArrayList<Dealers> result) {
        this.result = result;
    }

}
