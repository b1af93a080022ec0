/*
 * Carries the nine inputs of a bind request in package-private fields set once by the constructor;
 * there are no getters or annotations, so a serializer such as Gson would use the Java field names
 * as they stand.
 */
package in.evrolor.model;

public class BindFreeMeraApanPackGridRquest {
    int offerID;
    int schemeID;
    int zoneID;
    int stateID;
    int operationTypeID;
    int subSegmentID;
    int boxType;
    int toc;
    String pinCode;

    public BindFreeMeraApanPackGridRquest(int offerID,int schemeID,int zoneID, int stateID, int operationTypeID, int subSegmentID, int boxType, int toc, String pinCode) {
        this.offerID = offerID;
        this.schemeID = schemeID;
        this.zoneID = zoneID;
        this.stateID = stateID;
        this.operationTypeID = operationTypeID;
        this.subSegmentID = subSegmentID;
        this.boxType = boxType;
        this.toc = toc;
        this.pinCode = pinCode;
    }
}
