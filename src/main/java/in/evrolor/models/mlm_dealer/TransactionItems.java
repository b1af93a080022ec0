package in.evrolor.models.mlm_dealer;

import g9.a_2;
import g9.c_2;

/**
 * One row of the transaction list. Subscriber details and dates are kept as text and are not
 * parsed here.
 */
public class TransactionItems {

    /**
     * CompanyID and EntityIDTo are ints here, while HDFCTransactionRequest sends CompanyID as
     * text.
     */
    @c_2("CompanyID")
    @a_2
    public int CompanyID;

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }



    @c_2("EntityIDTo")
    @a_2
    public int EntityIDTo;

    public int getEntityIDTo() {
        return EntityIDTo;
    }

    public void setEntityIDTo(int entityIDTo) {
        EntityIDTo = entityIDTo;
    }



    @c_2("PackageName")
    @a_2
    public String PackageName;

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }


    @c_2("SubscriberName")
    @a_2
    public String SubscriberName;

    public String getSubscriberName() {
        return SubscriberName;
    }

    public void setSubscriberName(String subscriberName) {
        SubscriberName = subscriberName;
    }


    @c_2("SubscriberRMN")
    @a_2
    public String SubscriberRMN;

    public String getSubscriberRMN() {
        return SubscriberRMN;
    }

    public void setSubscriberRMN(String subscriberRMN) {
        SubscriberRMN = subscriberRMN;
    }


    /**
     * SwitchOffDate and VoucherDate are raw text. Comparing them as strings orders correctly only
     * for a fixed-width, year-first format.
     */
    @c_2("SwitchOffDate")
    @a_2
    public String SwitchOffDate;

    public String getSwitchOffDate() {
        return SwitchOffDate;
    }

    public void setSwitchOffDate(String switchOffDate) {
        SwitchOffDate = switchOffDate;
    }


    /**
     * TotalAmount is a double, so totals may carry binary rounding error. Format it before
     * display.
     */
    @c_2("TotalAmount")
    @a_2
    public double TotalAmount;

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }


    @c_2("VoucherDate")
    @a_2
    public String VoucherDate;

    public String getVoucherDate() {
        return VoucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        VoucherDate = voucherDate;
    }



    @c_2("VoucherFormNo")
    @a_2
    public String VoucherFormNo;

    public String getVoucherFormNo() {
        return VoucherFormNo;
    }

    public void setVoucherFormNo(String voucherFormNo) {
        VoucherFormNo = voucherFormNo;
    }



}
