/*
 * One entry of the ResponseGetAllVC "Result" array, filled by Gson from the JSON keys named in
 * each @SerializedName. All five fields are strings with matching getters and setters and no other
 * logic, so a key missing from the reply simply leaves its field null.
 */
package in.evrolor.Model.GetAllVCOnSingleRmn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

/**
 * Gson matches the key "VCNo" through the annotation, not the field name, so a field can be
 * renamed freely but changing the annotation string breaks parsing.
 */
@SerializedName("VCNo")
@Expose
private String vCNo;
@SerializedName("SMSId")
@Expose
private String sMSId;
@SerializedName("Location")
@Expose
private String location;
@SerializedName("SubscriberName")
@Expose
private String subscriberName;
@SerializedName("ConnectionType")
@Expose
private String connectionType;

public String getVCNo() {
return vCNo;
}

public void setVCNo(String vCNo) {
this.vCNo = vCNo;
}

public String getSMSId() {
return sMSId;
}

public void setSMSId(String sMSId) {
this.sMSId = sMSId;
}

public String getLocation() {
return location;
}

public void setLocation(String location) {
this.location = location;
}

public String getSubscriberName() {
return subscriberName;
}

public void setSubscriberName(String subscriberName) {
this.subscriberName = subscriberName;
}

public String getConnectionType() {
return connectionType;
}

public void setConnectionType(String connectionType) {
this.connectionType = connectionType;
}

}
