/*
 * Request body whose field names serve as its JSON keys. Source is fixed at "MT", and EntityID is
 * 0 until set.
 */
package in.evrolor.Model;

public class SecondDLSubmitRequest {

     int EntityID;
     String Source="MT";
     String MapEntityID;
     String DeviceId;

    public void setEntityID(int entityID) {
        EntityID = entityID;
    }

    public void setMapEntityID(String mapEntityID) {
        MapEntityID = mapEntityID;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }
}
