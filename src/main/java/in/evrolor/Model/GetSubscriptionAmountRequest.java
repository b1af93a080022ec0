/*
 * Wraps one scheme ID, which the only constructor always sets.
 */
package in.evrolor.Model;

public class GetSubscriptionAmountRequest {
	int ScehmeID=0;
	public GetSubscriptionAmountRequest(int scehmeID)
	{
		this.ScehmeID=scehmeID;
	}
}
