/*
 * Holds the int entity ID and entity type string for a hierarchy lookup, fixed at construction.
 */
package in.evrolor.Model;

public class EntityHierarchyDetailRequest{
	int EntityID;
	String EntityType;

	public EntityHierarchyDetailRequest(int entityID, String entityType) {
		EntityID = entityID;
		EntityType = entityType;
	}
}
