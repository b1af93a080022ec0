package in.evrolor.models.hdfc_upi;

import g9.a_2;
import g9.c_2;

/**
 * Fields are public with no accessors; each stays null until assigned.
 */
public class HDFC_Config {

    @c_2("hdfc_terminal_id")
    @a_2
    public String hdfcTerminalId;

    @c_2("payment_mode")
    @a_2
    public String payment_mode;



    @c_2("hdfc_merchant_vpa")
    @a_2
    public String hdfcMerchantVpa;


    @c_2("hdfc_merchant_name")
    @a_2
    public String hdfcMerchantName;
}
