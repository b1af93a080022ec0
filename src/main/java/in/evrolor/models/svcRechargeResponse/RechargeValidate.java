/*
 * Plain holder for a recharge reply's amount, resulting balance and transaction identifier.
 */
package in.evrolor.models.svcRechargeResponse;

public class RechargeValidate {
    public double Amount;
    public double CurrentBalance;
    public String TransactionID;

    public RechargeValidate(){}

    public double getAmount() {
        return Amount;
    }

    public double getCurrentBalance() {
        return CurrentBalance;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCurrentBalance(double currentBalance) {
        CurrentBalance = currentBalance;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }
}
