package in.evrolor.Model.GetAllOptimizedPacks;

/**
 * Response of getAllOptimizedPacks. No caller reads its fields.
 */
public class GetAllOptimizedPacks {
}
