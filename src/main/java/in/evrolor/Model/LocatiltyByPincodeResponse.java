/*
 * Declares no fields or methods, so an instance carries no data.
 */
package in.evrolor.model;

public class LocatiltyByPincodeResponse {

}
