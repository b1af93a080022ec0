/*
 * Holds one private string that starts as "", so getValue returns empty rather than null.
 */
package app.session;

public class StringHolder {
	private String str = "";

	public String getValue() {
		return str;
	}
}
