/*
 * Holds two whole-number amounts that Gson reads: the package price before tax and an NCF value.
 * Both are Integer, so a missing key leaves null rather than 0.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NCFResult {

	@Expose
	@SerializedName("PackagePriceWithoutTax")
	private Integer packagePriceWithoutTax;
	@Expose
	@SerializedName("NCF")
	private Integer nCF;

	public Integer getNCF() {
		return nCF;
	}

	public Integer getPackagePriceWithoutTax() {
		return packagePriceWithoutTax;
	}

	public void setNCF(Integer nCF) {
		this.nCF = nCF;
	}

	public void setPackagePriceWithoutTax(Integer packagePriceWithoutTax) {
		this.packagePriceWithoutTax = packagePriceWithoutTax;
	}

}
