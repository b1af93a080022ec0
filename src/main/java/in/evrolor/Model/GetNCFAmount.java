package in.evrolor.Model;

/**
 * Response of getNCFAmount. No caller reads its fields.
 */
public class GetNCFAmount {
}
