/*
 * Carries the fields of a recharge payment as a ksoap2 complex object, so one instance can be sent
 * in a SOAP request and refilled from a reply. ksoap2 walks it by index: getPropertyCount gives
 * the bound, getPropertyInfo supplies the element name and type for each index, getProperty reads
 * the value to write, and setProperty stores a parsed value back. The index-to-field mapping in
 * those three switches must stay identical. The typed getters and setters work on the same fields
 * directly and do no parsing. Implementing Serializable also lets the whole object pass through
 * Java serialization.
 */
package in.evrolor.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RechargePaymentRequest implements KvmSerializable, Serializable {

    /**
     * Every field starts at 0, 0.0 or an empty string, so a freshly built request serializes
     * without nulls unless a setter is handed null.
     */
    private int smsID = 0;
    private String txtVcno = "";
    private String txtRechargeType = "";
    private String txtWishToPay = "";
    private String txtScheme = "";
    private String txtZone = "";
    private String txtRegional1 = "";
    private String txtRegional2 = "";
    private String txtOptionalAlaCarte = "";
    private String txtAlaCarte = "";
    private String appVersion = "";
    private int appType = 0;
    private String txtProcessType = "";
    /**
     * The two amounts are the only doubles. They travel under the element names BasePackAmt and
     * AlacarteAmt and are declared to ksoap2 as Double.class rather than as one of the
     * PropertyInfo constants.
     */
    private double basePackAmt = 0.0;
    private double alacarteAmt = 0.0;
    /**
     * response and responseId sit in the property list at indices 15 and 16, so they are sent
     * along with the request and can be refilled by setProperty from a reply.
     */
    private String response = "";
    private int responseId = 0;
    private String flag = "";
    private int isAnuualPackSub = 0;
    private String paymentGatewayBank = "";
    private String source = "";

    public double getAlacarteAmt() {
        return alacarteAmt;
    }

    public int getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public double getBasePackAmt() {
        return basePackAmt;
    }

    public String getFlag() {
        return flag;
    }

    public int getIsAnuualPackSub() {
        return isAnuualPackSub;
    }

    public String getPaymentGatewayBank() {
        return paymentGatewayBank;
    }

    /**
     * Returns the field bound to propertyIndex, with int and double fields autoboxed to Integer
     * and Double; index 13, for example, yields basePackAmt as a Double. The numbering here is the
     * same one that getPropertyInfo and setProperty use.
     */
    @Override
    public Object getProperty(int propertyIndex) {

        switch (propertyIndex) {

            case 0:
                return this.smsID;
            case 1:
                return this.txtVcno;
            case 2:
                return this.txtRechargeType;
            case 3:
                return this.txtWishToPay;
            case 4:
                return this.txtScheme;
            case 5:
                return this.txtZone;
            case 6:
                return this.txtRegional1;
            case 7:
                return this.txtRegional2;
            case 8:
                return this.txtOptionalAlaCarte;
            case 9:
                return this.txtAlaCarte;
            case 10:
                return this.appVersion;
            case 11:
                return this.appType;
            case 12:
                return this.txtProcessType;

            case 13:
                return this.basePackAmt;
            case 14:
                return this.alacarteAmt;
            case 15:
                return this.response;
            case 16:
                return this.responseId;
            case 17:
                return this.flag;

            case 18:
                return this.isAnuualPackSub;
            case 19:
                return this.paymentGatewayBank;
            case 20:
                return this.source;

        }

        // Reached only for an index outside 0 to 20; a caller that iterates up to getPropertyCount
        // never gets here.
        return null;
    }

    /**
     * Must equal the number of cases in the three switches: with 21, ksoap2 visits indices 0 to
     * 20. Adding a field means adding a case to getProperty, getPropertyInfo and setProperty and
     * raising this count, or ksoap2 never visits the new index.
     */
    @Override
    public int getPropertyCount() {
        return 21;
    }

    public String getResponse() {
        return response;
    }

    public int getResponseId() {
        return responseId;
    }

    public int getSmsID() {
        return smsID;
    }

    public String getSource() {
        return source;
    }

    public String getTxtAlaCarte() {
        return txtAlaCarte;
    }

    public String getTxtOptionalAlaCarte() {
        return txtOptionalAlaCarte;
    }

    public String getTxtProcessType() {
        return txtProcessType;
    }

    public String getTxtRechargeType() {
        return txtRechargeType;
    }

    public String getTxtRegional1() {
        return txtRegional1;
    }

    public String getTxtRegional2() {
        return txtRegional2;
    }

    public String getTxtScheme() {
        return txtScheme;
    }

    public String getTxtVcno() {
        return txtVcno;
    }

    public String getTxtWishToPay() {
        return txtWishToPay;
    }

    public String getTxtZone() {
        return txtZone;
    }

    /**
     * Fills the supplied PropertyInfo with the element name and type ksoap2 should use for index
     * i; the hashtable argument is not read. Most names match the field names, but some differ in
     * case, such as SMSID, Response, Flag and Source. For an index outside 0 to 20 the
     * PropertyInfo is left as it was passed in.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {

        switch (i) {
            case 0:
                // Element names here are what appears in the SOAP message and are kept as strings
                // separate from the Java field names, so index 0 is sent as SMSID although the
                // field is smsID.
                propertyInfo.name = "SMSID";
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                propertyInfo.name = "txtVcno";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                propertyInfo.name = "txtRechargeType";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                propertyInfo.name = "txtWishToPay";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 4:
                propertyInfo.name = "txtScheme";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 5:
                propertyInfo.name = "txtZone";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 6:
                propertyInfo.name = "txtRegional1";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 7:
                propertyInfo.name = "txtRegional2";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 8:
                propertyInfo.name = "txtOptionalAlaCarte";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 9:
                propertyInfo.name = "txtAlaCarte";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;

            case 10:
                propertyInfo.name = "appVersion";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 11:
                propertyInfo.name = "appType";
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 12:
                propertyInfo.name = "txtProcessType";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;

            case 13:
                propertyInfo.name = "BasePackAmt";
                // Declared as Double.class so ksoap2 treats the amount as a double, matching the
                // Double that getProperty returns for this index.
                propertyInfo.type = Double.class;
                break;
            case 14:
                propertyInfo.name = "AlacarteAmt";
                propertyInfo.type = Double.class;
                break;
            case 15:
                propertyInfo.name = "Response";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 16:
                propertyInfo.name = "ResponseId";
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 17:
                propertyInfo.name = "Flag";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 18:
                propertyInfo.name = "isAnuualPackSub";
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 19:
                propertyInfo.name = "PaymentGatewayBank";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
            case 20:
                propertyInfo.name = "Source";
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                break;
        }
    }

    public void setAlacarteAmt(double alacarteAmt) {
        this.alacarteAmt = alacarteAmt;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBasePackAmt(double basePackAmt) {
        this.basePackAmt = basePackAmt;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIsAnuualPackSub(int isAnuualPackSub) {
        this.isAnuualPackSub = isAnuualPackSub;
    }

    public void setPaymentGatewayBank(String paymentGatewayBank) {
        this.paymentGatewayBank = paymentGatewayBank;
    }

    /**
     * Stores a value ksoap2 decoded for index i by converting it to text first and, for numeric
     * fields, parsing that text. For example, an object whose toString is 149.5 at index 14 sets
     * alacarteAmt to 149.5. A null o throws NullPointerException, and an index outside 0 to 20
     * changes nothing.
     */
    @Override
    public void setProperty(int i, Object o) {
        switch (i) {
            case 0:
                // Integer.parseInt accepts only whole-number text, so 12 becomes 12, while 12.0 or
                // an empty string throws NumberFormatException. The same holds for appType,
                // responseId and isAnuualPackSub.
                this.smsID = Integer.parseInt(o.toString());
                break;
            case 1:
                this.txtVcno = o.toString();
                break;
            case 2:
                this.txtRechargeType = o.toString();
                break;
            case 3:
                this.txtWishToPay = o.toString();
                break;
            case 4:
                this.txtScheme = o.toString();
                break;
            case 5:
                this.txtZone = o.toString();
                break;
            case 6:
                this.txtRegional1 = o.toString();
                break;
            case 7:
                this.txtRegional2 = o.toString();
                break;
            case 8:
                this.txtOptionalAlaCarte = o.toString();
                break;
            case 9:
                this.txtAlaCarte = o.toString();
                break;

            case 10:
                this.appVersion = o.toString();
                break;
            case 11:
                this.appType = Integer.parseInt(o.toString());
                break;
            case 12:
                this.txtProcessType = o.toString();
                break;

            case 13:
                // Double.parseDouble accepts forms such as 199, 199.50 or 1e2, giving 199.0, 199.5
                // and 100.0; non-numeric text throws NumberFormatException.
                this.basePackAmt = Double.parseDouble(o.toString());
                break;
            case 14:
                this.alacarteAmt = Double.parseDouble(o.toString());
                break;
            case 15:
                this.response = o.toString();
                break;
            case 16:
                this.responseId = Integer.parseInt(o.toString());
                break;
            case 17:
                this.flag = o.toString();
                break;

            case 18:
                this.isAnuualPackSub = Integer.parseInt(o.toString());
                break;
            case 19:
                this.paymentGatewayBank = o.toString();
                break;
            case 20:
                this.source = o.toString();
                break;
        }
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseId(int responseId) {
        this.responseId = responseId;
    }

    /**
     * The typed setters assign directly without parsing, so they build a request in code, while
     * setProperty is the route ksoap2 takes when it fills the object.
     */
    public void setSmsID(int smsID) {
        this.smsID = smsID;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTxtAlaCarte(String txtAlaCarte) {
        this.txtAlaCarte = txtAlaCarte;
    }

    public void setTxtOptionalAlaCarte(String txtOptionalAlaCarte) {
        this.txtOptionalAlaCarte = txtOptionalAlaCarte;
    }

    public void setTxtProcessType(String txtProcessType) {
        this.txtProcessType = txtProcessType;
    }

    public void setTxtRechargeType(String txtRechargeType) {
        this.txtRechargeType = txtRechargeType;
    }

    public void setTxtRegional1(String txtRegional1) {
        this.txtRegional1 = txtRegional1;
    }

    public void setTxtRegional2(String txtRegional2) {
        this.txtRegional2 = txtRegional2;
    }

    public void setTxtScheme(String txtScheme) {
        this.txtScheme = txtScheme;
    }

    public void setTxtVcno(String txtVcno) {
        this.txtVcno = txtVcno;
    }

    public void setTxtWishToPay(String txtWishToPay) {
        this.txtWishToPay = txtWishToPay;
    }

    public void setTxtZone(String txtZone) {
        this.txtZone = txtZone;
    }
}
