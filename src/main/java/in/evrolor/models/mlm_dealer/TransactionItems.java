/*
 * One row of the "Result" array in TransactionResponse: company and target entity ids, package and
 * subscriber details, switch-off and voucher dates, a voucher form number and a total amount.
 * Dates stay as the JSON strings, with no parsing.
 */
package in.evrolor.models.mlm_dealer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionItems {

    @SerializedName("CompanyID")
    @Expose
    public int CompanyID;

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }



    @SerializedName("EntityIDTo")
    @Expose
    public int EntityIDTo;

    public int getEntityIDTo() {
        return EntityIDTo;
    }

    public void setEntityIDTo(int entityIDTo) {
        EntityIDTo = entityIDTo;
    }



    @SerializedName("PackageName")
    @Expose
    public String PackageName;

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }


    @SerializedName("SubscriberName")
    @Expose
    public String SubscriberName;

    public String getSubscriberName() {
        return SubscriberName;
    }

    public void setSubscriberName(String subscriberName) {
        SubscriberName = subscriberName;
    }


    @SerializedName("SubscriberRMN")
    @Expose
    public String SubscriberRMN;

    public String getSubscriberRMN() {
        return SubscriberRMN;
    }

    public void setSubscriberRMN(String subscriberRMN) {
        SubscriberRMN = subscriberRMN;
    }


    @SerializedName("SwitchOffDate")
    @Expose
    public String SwitchOffDate;

    public String getSwitchOffDate() {
        return SwitchOffDate;
    }

    public void setSwitchOffDate(String switchOffDate) {
        SwitchOffDate = switchOffDate;
    }


    @SerializedName("TotalAmount")
    @Expose
    public double TotalAmount;

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }


    @SerializedName("VoucherDate")
    @Expose
    public String VoucherDate;

    public String getVoucherDate() {
        return VoucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        VoucherDate = voucherDate;
    }



    @SerializedName("VoucherFormNo")
    @Expose
    public String VoucherFormNo;

    public String getVoucherFormNo() {
        return VoucherFormNo;
    }

    public void setVoucherFormNo(String voucherFormNo) {
        VoucherFormNo = voucherFormNo;
    }



}
