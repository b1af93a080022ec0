/*
 * Empty holder with only a no-argument constructor; it carries no values.
 */
package in.evrolor.models.svcRechargeResponse;

public class ResponseHeaderData {

    public ResponseHeaderData(){}
}
