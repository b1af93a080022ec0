package in.evrolor.Model;

/**
 * Response of the broadcaster optimized pack requests. No caller reads its fields.
 */
public class OptimizePackageList {
}
