package in.evrolor.model;

/**
 * Response of the NCF requests. No caller reads its fields.
 */
public class NCFModel {
}
