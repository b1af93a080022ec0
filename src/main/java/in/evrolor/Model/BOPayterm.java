package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.ksoap2.serialization.SoapObject;

/**
 * A pay term of a recharge: its name, its length in months and its discount. Read from the
 * GetPayTermV2 SOAP reply or, with Gson, from the PayTermV2 JSON reply.
 */
public class BOPayterm
{
    @SerializedName("PayTermName")
    @Expose
    private String _payTermName = "";
    @SerializedName("NoOfMonth")
    @Expose
    private Integer _noOfMonth = 0;
    @SerializedName("Discount")
    @Expose
    private double discount = 0;

    public BOPayterm()
    {
    }

    /** Reads the row's fields by name; a field that is missing or unreadable keeps its default. */
    public BOPayterm(SoapObject soapObject)
    {
        try {
            String value = soapObject.getProperty("PayTermName").toString();
            this._payTermName = value.equals("anyType{}") ? "" : value;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            this._noOfMonth = Integer.parseInt(soapObject.getProperty("NoOfMonth").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            this.discount = Double.parseDouble(soapObject.getProperty("Discount").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String get_payTermName()
    {
        return _payTermName;
    }

    public Integer get_noOfMonth()
    {
        return _noOfMonth;
    }

    public double getDiscount()
    {
        return discount;
    }
}
