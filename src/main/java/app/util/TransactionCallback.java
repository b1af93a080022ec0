/*
 * Two-stage callback for transaction details: onDetailsReady passes six strings, and
 * onDetailsConfirmed passes the same six plus a balance.
 */
package app.util;

public interface TransactionCallback {

        void onDetailsReady(String amount, String issueDate, String expiryDate,
                            String custName, String voucherCode, String transID);

        void onDetailsConfirmed(String amount, String issueDate, String expiryDate,
                                String custName, String voucherCode, String transID,String balance);
}
