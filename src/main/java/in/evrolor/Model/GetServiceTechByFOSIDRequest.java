/*
 * Pairs a numeric entity ID with an entity type, both set once through the constructor.
 */
package in.evrolor.Model;

public class GetServiceTechByFOSIDRequest {

    int EntityID;
    String EntityType;
    public GetServiceTechByFOSIDRequest(int entityID,String entityType)
    {
        this.EntityID=entityID;
        this.EntityType=entityType;
    }
}
