/*
 * Declares a class with no members, so anything mapped into it keeps no data.
 */
package in.evrolor.Model;

public class VocherPinResponse {
}
