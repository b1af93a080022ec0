package in.evrolor.Model;

/**
 * Response of getNCFAmount. No caller reads its fields yet.
 */
public class GetNCFAmount {
}
